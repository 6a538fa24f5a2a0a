package app.dallatra.com.bean.dra

/**
 * One step of the assessment guide on the DRA home.
 */
class DRAStepBean {
    var step: Int = 0
    var complete: Boolean = false
    var title: String? = null
    var content: String? = null
    var icon: Int = 0
    var bg: Int = 0
}
