package app.dallatra.com.bean.dra

/**
 * The user's assessment state: 0 not bought, 1 info missing, 2 running, 3 complete, 4 the company
 * has not bought the service.
 */
class DRAStatusBean {
    var status: Int? = null
    var driverId: Int? = null
}
