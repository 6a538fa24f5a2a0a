package cn.evvitra.ad.inland.util

import com.velviren.core.CoreApp

/**
 * The icon for each weather name the weather service reports: the mipmap ic_weather_<pinyin>, looked up by
 * name, so a name whose icon the app does not hold has no entry.
 */
object WeatherConstants {
    private val iconNames: Map<String?, String> = mapOf(
        "晴" to "qing",
        "多云" to "duoyun",
        "阴" to "yin",
        "阵雨" to "zhenyu",
        "雷阵雨" to "leizhenyu",
        "雷阵雨伴有冰雹" to "leizhenyubanyoubingbao",
        "雨夹雪" to "yujiaxue",
        "小雨" to "xiaoyu",
        "中雨" to "zhongyu",
        "大雨" to "dayu",
        "暴雨" to "baoyu",
        "大暴雨" to "dabaoyu",
        "特大暴雨" to "tedabaoyu",
        "阵雪" to "zhenxue",
        "小雪" to "xiaoxue",
        "中雪" to "zhongxue",
        "大雪" to "daxue",
        "暴雪" to "baoxue",
        "雾" to "wu",
        "冻雨" to "dongyu",
        "沙尘暴" to "shachenbao",
        "小到中雨" to "xiaodaozhongyu",
        "中到大雨" to "zhongdaodayu",
        "大到暴雨" to "dadaobaoyu",
        "暴雨到大暴雨" to "baoyudaodabaoyu",
        "大暴雨到特大暴雨" to "dabaoyudaotedabaoyu",
        "小到中雪" to "xiaodaozhongxue",
        "中到大雪" to "zhongdaodaxue",
        "大到暴雪" to "dadaobaoxue",
        "浮尘" to "fuchen",
        "扬沙" to "yangsha",
        "强沙尘暴" to "qiangshachenbao",
        "霾" to "mai",
    )

    val weatherMap: Map<String?, Int> by lazy {
        val context = CoreApp.CONTEXT
        iconNames.mapValues { context.resources.getIdentifier("ic_weather_${it.value}", "mipmap", context.packageName) }
            .filterValues { it != 0 }
    }
}
