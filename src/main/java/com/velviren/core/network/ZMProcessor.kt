/*
 * Parses a response body into ZMResponse<T> using the type argument a concrete subclass passes to
 * ZMProcessor, and emits it on an Observable only when success holds. The argument is resolved by
 * reflection in init, once per instance, and combined with ZMResponse's raw class for Gson.
 */
package com.velviren.core.network

import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody

/**
 *
 * 数据解析处理器，根据获取到的T去实例化一个List或者Entity, 然后进行解析
 */
abstract class ZMProcessor<T> : (ResponseBody) -> Observable<ZMResponse<T>> {
    private val mGson : Gson by lazy {
        Gson()
    }

    //API接口的实体bean
    private val type: Type?


     override fun invoke(body: ResponseBody): Observable<ZMResponse<T>> {
        val parameterized = TypeToken.getParameterized(
            object : TypeToken<ZMResponse<T>>()  {}.rawType,
            type
        )
        val response = mGson.fromJson<ZMResponse<T>>(body.charStream(), parameterized.type)

        return when(response.success){
            true -> Observable.just(response)
            else -> {
                // Codes other than 200 throw ZMApiError with the server code and msg;
                // ZMErrorHandle turns that type back into a ZMResponse with the same code.
                throw ZMApiError(response.code,response.msg)
            }
        }
    }

    init {
        val type = javaClass
        this.type = getSuperclassTypeParameter(type)
    }

    private fun getSuperclassTypeParameter(subclass: Class<*>): Type? {
        val superclass = subclass.genericSuperclass
        if (superclass is Class<*>) {
            return null
        }
        return  `$Gson$Types`.canonicalize((superclass as ParameterizedType).actualTypeArguments[0])
    }
}
