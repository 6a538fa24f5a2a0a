package app.dallatra.com.bean

/**
 * Bus event posted when an appeal on a journey behaviour was sent; the journey screens reload on it.
 */
class AppealType(val type: Int? = null)
