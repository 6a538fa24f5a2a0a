package app.dallatra.com.base

import okhttp3.RequestBody

/**
 * The view model base of the DRA screens: the app's base with the JSON body builder under the names
 * these view models call it.
 */
open class BaseViewModel : com.solrino.coach.base.BaseViewModel() {

    fun buildRequestBody(body: Any): RequestBody = requestBody(body)

    fun toRequestBody(body: Any): RequestBody = requestBody(body)
}
