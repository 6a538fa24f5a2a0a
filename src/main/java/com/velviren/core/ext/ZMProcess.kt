/*
 * Parses a JSON response body with Gson into a ZMResponse whose data type is the type argument a
 * concrete subclass gives ZMProcess. That argument is read by reflection once per instance, and
 * invoke pairs it with ZMResponse's raw class to build the full generic type.
 */
package com.velviren.core.ext

import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.velviren.core.network.ZMResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody

abstract class ZMProcess<T>(val responseBody: ResponseBody) : (ResponseBody) -> ZMResponse<T> {

    val gson: Gson by lazy {
        Gson()
    }
    //API接口的实体bean
    val type: Type? = getSuperclassTypeParameter(javaClass)

    override fun invoke(body: ResponseBody): ZMResponse<T> {
        val parameterized = TypeToken.getParameterized(ZMResponseTypeToken().rawType,
            type)
        return gson.fromJson<ZMResponse<T>>(body.charStream(), parameterized.type)
    }

    fun getSuperclassTypeParameter(subclass: Class<*>): Type? {
        val superclass = subclass.genericSuperclass
        if (superclass is Class<*>) {
            return null
        }
        // Takes the first type argument of the runtime class's direct superclass, so an object :
        // ZMProcess<Foo>(body) yields Foo, while a non-generic superclass yields null.
        return `$Gson$Types`.canonicalize((superclass as ParameterizedType).actualTypeArguments[0])
    }

    class ZMResponseTypeToken : TypeToken<ZMResponse<*>>()

}
