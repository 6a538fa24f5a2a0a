package app.dallatra.com.bean.dra

/**
 * One analysed behaviour: this month's value against the thresholds, the last ten journeys and
 * all journeys.
 */
class DRAAnalyseBean {
    var analyseType: String? = null
    var analyseImg: String? = null
    var tenExplain: String? = null
    var allExplain: String? = null
    var monthData: Double? = null
    var redData: Double = 0.0
    var yellowData: Double = 0.0
    var tenData: Double? = null
    var allData: Double? = null
    var unit: String? = null
    var analyseExplain: String? = null
}
