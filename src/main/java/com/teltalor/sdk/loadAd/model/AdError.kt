/*
 * Error code and message, both nullable and defaulting to empty strings.
 */
package com.teltalor.sdk.loadAd.model

class AdError(var errorCode: String? = "", var errorMsg: String? = "")
