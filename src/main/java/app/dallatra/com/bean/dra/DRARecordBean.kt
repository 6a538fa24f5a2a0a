package app.dallatra.com.bean.dra

/**
 * One page of assessment journeys.
 */
class DRARecordBean {
    var records: MutableList<DRAHomeJourney>? = null
    var total: Int? = null
}
