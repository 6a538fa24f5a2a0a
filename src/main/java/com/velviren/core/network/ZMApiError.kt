/*
 * Error carrying a numeric server code alongside its message.
 */
package com.velviren.core.network

class ZMApiError(val code: Int, message: String) : Error(message)
