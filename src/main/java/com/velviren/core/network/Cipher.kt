package com.velviren.core.network

/**
 * The body encoding of EncryptInterceptor: a string's UTF-8 bytes as upper-case hex digits.
 */
object Cipher {
    @JvmStatic
    fun str2HexStr(str: String): String = str.toByteArray(Charsets.UTF_8).joinToString("") { "%02X".format(it) }
}
