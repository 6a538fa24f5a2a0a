@file:JvmName("CollectionExtKt")

package com.velviren.core.ext

import android.util.Base64
import cn.evvitra.ad.inland.util.md5
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 作用：集合工具
 */
fun Map<String, Any>.toRequestBody(): RequestBody {
    val mediaType = MediaType.parse("application/json; charset=utf-8")
    return RequestBody.create(mediaType, Gson().toJson(this))
}


/**
 * 自定义 json 转换策略（例如：格式化、排序等）
 *
 * @receiver Map<String, Any> key:value
 * @param strategy Map<String, Any>.() -> String 方法
 * @return RequestBody
 */
fun Map<String, Any>.toRequestBody(strategy: Map<String, Any>.() -> String): RequestBody {
    val bodyStr: String = strategy(this)
    val mediaType = MediaType.parse("application/json; charset=utf-8")
    return RequestBody.create(mediaType, bodyStr)
}

/**
 * 将集合的变量元素使用 分隔符 拼接成一个字符串, 例如[element1, element2, element3, ...]
 *
 * @param with String 分隔符
 * @return String 拼接后的字符串
 * @usage:
 * var list = ["1", "2", "3"]
 * list.concat(",")
 * "1,2,3"
 */
fun <E> Collection<E>.concat(with: String): String {
    var concat: String = ""
    this.forEachIndexed { index, it ->
        if (index == 0) {
            concat = it.toString()
        } else {
            concat += with + it.toString()
        }
    }
    return concat
}

/**
 * 保持集合元素数据 同步。
 * 如果集合List 初始有两个元素, 需要保持元素数据与临时变量T 同步。
 * T 变量只有三个元素，满足条件：
 *  1、所以创建一个List 来保持与T 同步，即 长度大小一致，且值保持同步
 *  2、这时List 就需要根据 T 末尾小标来 删除 末尾元素。
 *  3、且存在已有元素需要更新, 通过#index 比较 更新元素
 *
 * 比如：
 * 原 List 长度大小2, 更新后 List 长度大小3 且修改索引1 的元素的值
 * 新 List 会新增 索引2 元素
 *
 * @param E
 * @param T
 * @receiver MutableList<E>
 * @param collection Collection<T>
 * @param map (T) -> E
 * @param update (E, T) -> Unit
 */
fun <E, T> MutableList<E>.keepEqualMap(
    collection: Collection<T>,
    map: (T) -> E,
    update: (E, T) -> Unit = { _, _ -> },
) {
    // 由于多余的元素，直接删除
    while (this.size > collection.size) {
        // 直接删除 原来存放元素的集合
        this.removeAt(this.size - 1)
    }

    var index = 0
    for (i in collection) {
        if (index >= this.size) {
            val newSingleModel = map(i)
            this.add(newSingleModel)
        }
        val existModel = this[index]
        update(existModel, i)
        index++
    }
}

/**
 * json 字符化 & MD5签名
 *
 * @Desc: 1、json 字符串 Base64 编码后作为 object 字段；
 *        2、Base64 字符串拼接 key 后计算 MD5 值，作为 sign 字段
 *
 * @receiver Map<String, Any>
 * @param key String 签名拼接的字符串
 * @return RequestBody
 */
fun Map<String, Any>.zmSign(key: String): RequestBody {
    val strMap = Gson().toJson(this)
    val base64ByteArray = strMap.toByteArray().let {
        Base64.encodeToString(it, Base64.NO_WRAP)
    }
    val results = mapOf(
        "object" to base64ByteArray,
        "sign" to md5(base64ByteArray + key),
    )
    val jsonString = Gson().toJson(results)
    return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
}
