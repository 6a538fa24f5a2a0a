package app.dallatra.com.bean.dra

/**
 * One journey of the assessment; isDeal is 1 once its risk behaviours were appealed.
 */
class DRAHomeJourney {
    var id: Long? = null
    var startingPoint: String? = null
    var endPoint: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var score: Int? = null
    var detailNumber: Int? = null
    var duration: Double? = null
    var distance: Double? = null
    var isDeal: Int? = null
    var type: Int? = null
    var isDetail: Int? = null
}
