/*
 * Holds one weather disaster warning as nine nullable strings, filled by Gson through the
 * serialized names and passed between Android components as a Parcelable; the companion adds
 * Chinese text constants for four colour grades and twelve hazard kinds.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Each property defaults to null, so a key missing from the JSON leaves that property null.
 */
@Parcelize
data class DistasterWeatherInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("level")
    val level: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("content")
    val content: String? = null
) : Parcelable {
    /**
     * The printed label is WeatherInfo, not the class name, followed by all nine fields in
     * declaration order.
     */
    override fun toString(): String {
        return "WeatherInfo(id=$id, title=$title, level=$level, type=$type, time=$time, province=$province, city=$city, district=$district, content=$content)"
    }

    companion object {
        const val YELLOW = "黄色"
        const val BLUE = "蓝色"
        const val ORANGE = "橙色"
        const val RED = "红色"

        const val BAOYU = "暴雨"
        const val BAOXUE = "暴雪"
        const val LEIDIAN = "雷电"
        const val DAWU = "大雾"
        const val DAFENG = "大风"
        const val LEIYUDAFENG = "雷雨大风"
        const val SHACHENBAO = "沙尘暴"
        const val TAIFENG = "台风"
        const val BINGBAO = "冰雹"
        const val DUILIU = "强对流"
        const val JIEBING = "结冰"
        const val GAOWEN = "高温"
    }
}
