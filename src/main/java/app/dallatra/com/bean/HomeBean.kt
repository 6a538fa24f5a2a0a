package app.dallatra.com.bean

/**
 * One card of the home study and tools lists.
 */
class HomeBean(var title: String? = null, var content: String? = null, var icon: Int = 0, var bg: Int = 0)
