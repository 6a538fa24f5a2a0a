package app.dallatra.com.bean.dra

import java.io.Serializable

/**
 * One risk behaviour of a journey (where, when, how fast) and its appeal state; the DRA service
 * sends the measures as text.
 */
class DRARecordRoute : Serializable {
    var id: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var happenTime: String? = null
    var address: String? = null
    var speed: String? = null
    var gravityValue: String? = null
    var limitSpeed: String? = null
    var callTime: Int = 0
    var dangerousBehavior: Int? = null
    var isAppeal: Int? = null
    var isDispose: Int? = null
    var appealReson: Int? = null
}
