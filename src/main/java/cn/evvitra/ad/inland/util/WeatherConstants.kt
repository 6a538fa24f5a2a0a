package cn.evvitra.ad.inland.util

import app.dallatra.com.R

/** The icon for each weather name the weather service reports. */
object WeatherConstants {
    val weatherMap: Map<String?, Int> = mapOf(
        "晴" to R.mipmap.ic_weather_qing,
        "多云" to R.mipmap.ic_weather_duoyun,
        "阴" to R.mipmap.ic_weather_yin,
        "阵雨" to R.mipmap.ic_weather_zhenyu,
        "雷阵雨" to R.mipmap.ic_weather_leizhenyu,
        "雷阵雨伴有冰雹" to R.mipmap.ic_weather_leizhenyubanyoubingbao,
        "雨夹雪" to R.mipmap.ic_weather_yujiaxue,
        "小雨" to R.mipmap.ic_weather_xiaoyu,
        "中雨" to R.mipmap.ic_weather_zhongyu,
        "大雨" to R.mipmap.ic_weather_dayu,
        "暴雨" to R.mipmap.ic_weather_baoyu,
        "大暴雨" to R.mipmap.ic_weather_dabaoyu,
        "特大暴雨" to R.mipmap.ic_weather_tedabaoyu,
        "阵雪" to R.mipmap.ic_weather_zhenxue,
        "小雪" to R.mipmap.ic_weather_xiaoxue,
        "中雪" to R.mipmap.ic_weather_zhongxue,
        "大雪" to R.mipmap.ic_weather_daxue,
        "暴雪" to R.mipmap.ic_weather_baoxue,
        "雾" to R.mipmap.ic_weather_wu,
        "冻雨" to R.mipmap.ic_weather_dongyu,
        "沙尘暴" to R.mipmap.ic_weather_shachenbao,
        "小到中雨" to R.mipmap.ic_weather_xiaodaozhongyu,
        "中到大雨" to R.mipmap.ic_weather_zhongdaodayu,
        "大到暴雨" to R.mipmap.ic_weather_dadaobaoyu,
        "暴雨到大暴雨" to R.mipmap.ic_weather_baoyudaodabaoyu,
        "大暴雨到特大暴雨" to R.mipmap.ic_weather_dabaoyudaotedabaoyu,
        "小到中雪" to R.mipmap.ic_weather_xiaodaozhongxue,
        "中到大雪" to R.mipmap.ic_weather_zhongdaodaxue,
        "大到暴雪" to R.mipmap.ic_weather_dadaobaoxue,
        "浮尘" to R.mipmap.ic_weather_fuchen,
        "扬沙" to R.mipmap.ic_weather_yangsha,
        "强沙尘暴" to R.mipmap.ic_weather_qiangshachenbao,
        "霾" to R.mipmap.ic_weather_mai,
    )
}
