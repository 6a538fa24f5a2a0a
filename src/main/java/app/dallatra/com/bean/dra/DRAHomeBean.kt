package app.dallatra.com.bean.dra

/**
 * The assessment home: status, course state, driven distance against the target and the journeys.
 */
class DRAHomeBean {
    var status: Int? = null
    var courseStatus: Int? = null
    var driverId: Int? = null
    var distance: Double? = null
    var targetDistance: Double? = null
    var duration: Double? = null
    var score: Double? = null
    var journeySum: Int = 0
    var unclassifiedNum: Int? = null
    var journeyDTOS: MutableList<DRAHomeJourney>? = null
}
