package app.dallatra.com.bean.dra

/**
 * One page request of the assessment records.
 */
class DRARecordBody {
    var page: Int = 1
    var pageSize: Int = 20
    var search: SearchBody? = null
}
