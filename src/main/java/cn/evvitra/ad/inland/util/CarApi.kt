package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.bean.CarBrand
import com.gyf.cactus.core.bean.CarModel
import com.gyf.cactus.core.bean.CarSeries
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.velviren.core.network.JHZMResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 汽车相关API
 * 车型数据
 */
interface CarApi {
    /**
     * 车型数据
     */
    @GET("cxdq/brand")
    suspend fun requestCar(
        @Query("key") key: String?,
        @Query("first_letter") firstLetter: String?
    ): JHZMResponse<List<CarBrand>>

    /**
     * 车型厂家
     */
    @GET("cxdq/series")
    suspend fun requestCarByBrandId(
        @Query("key") key: String?,
        @Query("brandid") brandid: String?
    ): JHZMResponse<List<CarSeries>>

    /**
     * 车型
     */
    @GET("cxdq/models")
    suspend fun requestCarBySeriesId(
        @Query("key") key: String?,
        @Query("series_id") seriesId: String?
    ): JHZMResponse<List<CarModel>>

    /**
     *
     * 实时天气数据
     * key    是    string    请求key
     * city    是    string    查询城市名称（例如：北京）
     */
    @GET("simpleWeather/query")
    suspend fun requestWeather(
        @Query("key") key: String?,
        @Query("city") city: String?
    ): WeatherBeanInfo

}
