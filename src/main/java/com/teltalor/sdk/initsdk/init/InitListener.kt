/*
 * Callback pair through which SDK start-up reports success or a failure message.
 */
package com.teltalor.sdk.initsdk.init

interface InitListener {

    fun onInitSuccess()

    fun onInitFail(fail: String?)

}
