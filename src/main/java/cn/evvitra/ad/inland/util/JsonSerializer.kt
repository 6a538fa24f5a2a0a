/*
 * Holds two lenient Gson instances that read untyped numbers as Long or Double. gson backs most
 * helpers, while configJson, used only by fromJsonSafeV2, also drops fields and classes whose type
 * names look like Android or binder types. The Safe variants return null on blank input, a null
 * type or a syntax error; fromJson lets errors reach the caller.
 */
package cn.evvitra.ad.inland.util

import android.text.TextUtils
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.ToNumberPolicy
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

object JsonSerializer {
    // 建立一个gson的对象
    var gson: Gson = GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .setLenient()// 设置gson的宽容度 例如一些不规范的json（TypeToken泛型，json格式数据）
        .create()

    // config 配置 gson 主要用于config的一些数据JSON处理
    var configJson: Gson = GsonBuilder()
        .setLenient()// 设置gson的宽容度 例如一些不规范的json（TypeToken泛型，json格式数据）
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .setExclusionStrategies(object : ExclusionStrategy {
            // Matches on the type's string form, so a field is skipped when its type name starts
            // with android. or contains Binder; the Binder test already covers IBinder.
            override fun shouldSkipField(field: FieldAttributes): Boolean {
                val declaredType = field.declaredType.toString()
                return declaredType.startsWith("android.") ||
                        declaredType.startsWith("com.android.") ||
                        declaredType.contains("IIntentExt") ||
                        declaredType.contains("Binder") ||
                        declaredType.contains("IBinder") ||
                        declaredType.contains("IInterface")
            }

            // Same name tests for whole classes, so values of such a class are left out wherever
            // they appear.
            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                val className = clazz.name
                return className.startsWith("android.") ||
                        className.startsWith("com.android.") ||
                        className.contains("IIntentExt") ||
                        className.contains("Binder") ||
                        className.contains("IBinder") ||
                        className.contains("IInterface")
            }
        })
        .create()

    /**
     * 将Json数据解析成相应的映射对象
     *
     * @param json
     * Json数据(有格式的,如{"id":1,},非{1,2,3,4,.....}这种)
     * @param clazz clazz
     * @return 相应的映射对象
     */
    fun <T> fromJsonSafe(json: String, clazz: Class<T>?): T? {
        var result: T? = null
        // Only JsonSyntaxException is caught; other runtime exceptions from Gson still propagate.
        try {
            if (clazz != null) {
                // An empty string returns null without calling Gson.
                if (!TextUtils.isEmpty(json)) {
                    result = gson.fromJson(json, clazz)
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 将Json数据解析成相应的映射对象
     */
    fun <T> fromJsonSafe(json: String, typeOfT: Type?): T? {
        var result: T? = null
        try {
            if (typeOfT != null) {
                if (!TextUtils.isEmpty(json)) {
                    // Taking a Type lets callers pass a TypeToken type for generic targets such as
                    // lists.
                    result = gson.fromJson<T>(json, typeOfT)
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 将对象转换json串
     *
     * @param src
     * 实际对象
     * @return 对应解析json串
     */
    fun buildJsonStr(src: Any?): String{
        // A null src gives the JSON text null, not an empty string.
        return gson.toJson(src)
    }

    /**
     * 将Json数据解析成相应的映射对象
     *
     * @param json
     * Json数据(有格式的,如{"id":1,},非{1,2,3,4,.....}这种)
     * @param clazz clazz
     * @return 相应的映射对象
     */
    fun <T> fromJson(json: String, clazz: Class<T>): T {
        // Unlike fromJsonSafe, parse errors reach the caller.
        return gson.fromJson(json, clazz)
    }

    /**
     * 这个函数是为了解析List<T>
     */
    fun <T> fromJsonList(json: String?, clazz: Class<T>): MutableList<T>? {
        return try {
            // A root that is not an array throws here and falls to the catch, returning null.
            val jsonArray = JsonParser.parseString(json).asJsonArray
            gson.run {
                val mutableListOf = mutableListOf<T>()
                jsonArray.forEach {
                    // Each element is mapped with the same class, keeping the array's order.
                    mutableListOf.add(fromJson(it, clazz))
                }
                // Returns from the whole function, not only from the run block.
                return mutableListOf
            }
        } catch (e: Exception) {
            DrivingLog.e("did_coach", "fromJsonList:$e")
            null
        }
    }

    fun <T> fromJsonSafeV2(json: String, clazz: Class<T>?): T? {
        var result: T? = null
        try {
            if (clazz != null) {
                if (!TextUtils.isEmpty(json)) {
                    result = configJson.fromJson(json, clazz)
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            // Also reports the failing json text and target class name to Bugly as a caught
            // exception.
            CrashReport.postCatchedException(Exception("fromJsonSafe error json:$json,clazz:${clazz?.name}"))
        }
        return result
    }

    fun getJsonValue(json: String, key: String): String? {
        return try {
            val jsonOBJ = JSONObject(json)
            // An absent key throws JSONException, giving null; non-string values come back in
            // string form.
            jsonOBJ.getString(key)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}
