/*
 * OkHttp interceptor that forwards each request unchanged and rebuilds successful responses so the
 * body can be inspected here and still be read downstream. decrypt buffers the whole body, decodes
 * it with the declared charset, checks its JSON code, then wraps the same text in a fresh
 * ResponseBody; unsuccessful responses pass through untouched.
 */
package com.velviren.core.network

import android.util.Log
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class EncryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val url = request.url().toString()
        val method = request.method()

        val t1 = System.nanoTime()//请求发起的时间
        var response = chain.proceed(request)
        val t2 = System.nanoTime()//收到响应的时间

        // Callers further up the chain only see this returned response, not the one from proceed.
        response = decrypt(response)

        return response
    }

    /**
     * 请求正文配置后,对正文进行加密
     */
    @Throws(IOException::class)
    private fun encrypt(request: Request): Request {
        return request.body()?.let {

            val buffer = Buffer()
            it.writeTo(buffer)
            val charset = Charset.forName("UTF-8")
            val contentType = it.contentType()
            val bodyStr = buffer.readString(contentType?.charset(charset) ?: charset)

            val encrybodyStr = Cipher.str2HexStr(bodyStr)
            Log.e("TAg---->encryptStr", encrybodyStr + "adsasssaad")

            val requestBodyNew = RequestBody.create(contentType, encrybodyStr)
            request.newBuilder().post(requestBodyNew).build()

        } ?: request
    }

    /**
     * 收到响应的时机,检查响应体并重新封装
     */
    @Throws(IOException::class)
    private fun decrypt(response: Response): Response {
        var response = response
        if (response.isSuccessful) {
            val responseBody = response.body()!!

            // The source is asked for Long.MAX_VALUE bytes next, which loads the whole body into
            // its buffer; otherwise the buffer holds only what already arrived.
            val source = responseBody.source()
            //请求正文同样的方式去获取
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()
            // The platform default applies unless Content-Type names a charset, e.g.
            // application/json; charset=UTF-8 gives UTF-8.
            var charset = Charset.defaultCharset()
            val contentType = responseBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            // Reading from a clone leaves the source buffer unread; this text also becomes the
            // replacement body.
            val responseBodyForLog  = buffer.clone().readString(charset!!)
            try{
                val jsonObject  = JSONObject(responseBodyForLog)
                val code = jsonObject.getInt("code")
                if (code != 200) {
                    if (response.body() != null) {
                        try {
                            val data = jsonObject.getString("data")
                            // data counts as JSON when it starts and ends with matching braces or
                            // brackets, e.g. "{}" or "[1,2]"; a missing data or message key throws
                            // JSONException, caught by the outer handler.
                            if (data.startsWith("{") && data.endsWith("}") || data.startsWith("[") && data.endsWith("]")) {
                                Log.e("TAG----解析", "是json")
                            } else {
                                val jObject = JSONObject()
                                jObject.put("code", jsonObject.getInt("code"))
                                jObject.put("message", jsonObject.getString("message"))
                                jObject.put("data", JSONObject())
                                Log.e("TAG----解析", jObject.toString())
                            }
                        } catch (e: IOException) {
                        }

                    }

                    jsonObject.optInt("code")
                }
            }catch (e: JSONException) {
                // Reached when the body isn't a JSON object or lacks a needed key; the response is
                // still rewrapped below.
                e.printStackTrace()
            }

            val newResponseBody = ResponseBody.create(contentType, responseBodyForLog)
            response = response.newBuilder().body(newResponseBody).build()
        }
        return response
    }
}
