/*
 * Filter of a record page request, by driver and type.
 */
package app.dallatra.com.bean.dra

class SearchBody {
    var driverId: Int? = null
    var type: Int? = null
}
