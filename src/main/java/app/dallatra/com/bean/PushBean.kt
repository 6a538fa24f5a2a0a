package app.dallatra.com.bean

/**
 * The JSON carried by a push notification; type 1 means an assessment report is ready.
 */
class PushBean {
    var type: Int? = null
    var url: String? = null
}
