/*
 * Exception carrying an optional code and a required stage; message also goes to Exception.
 */
package com.gyf.cactus.core.bean

class JourneyUploadException(
    val code: Int?,
    val stage: String,
    override val message: String
) : Exception(message)
