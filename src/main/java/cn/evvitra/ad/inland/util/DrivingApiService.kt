/*
 * Declares the suspend Retrofit endpoints the app calls on its driving backend: trips, scores and
 * rankings, messages, circles, courses, inspections, accidents, vehicles, approvals, risk points
 * and Bluetooth devices. Each method binds a GET or POST to a relative path, which Retrofit
 * resolves against the base URL of whichever Retrofit instance creates the interface, and each
 * declares its payload inside a ZMResponse wrapper. Most POSTs take a prebuilt RequestBody that is
 * sent unchanged. The rest take typed DTOs, which the Retrofit instance's converter serializes.
 * The interface holds no state and imposes no call order. Some paths are declared twice with
 * different result types, so the server's reply must fit whichever type the caller picked.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.bean.ApprovalCount
import com.gyf.cactus.core.bean.ApprovalModel
import com.gyf.cactus.core.bean.ApproveConfig
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.bean.CarBrand
import com.gyf.cactus.core.bean.CarModel
import com.gyf.cactus.core.bean.CarSeries
import com.gyf.cactus.core.bean.CompanyGoldenRule
import com.gyf.cactus.core.bean.CompanyStatement
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.gyf.cactus.core.bean.DriverAuthModel
import com.gyf.cactus.core.bean.DriverBluetoothResponse
import com.gyf.cactus.core.bean.DriverConfig
import com.gyf.cactus.core.bean.DriverModel
import com.gyf.cactus.core.bean.GetBasic
import com.gyf.cactus.core.bean.MenuConfig
import com.gyf.cactus.core.bean.MessageV2Model
import com.gyf.cactus.core.bean.MileageBean
import com.gyf.cactus.core.bean.PrivacyBean
import com.gyf.cactus.core.bean.ProductResponse
import com.gyf.cactus.core.bean.RRACategoryBody
import com.gyf.cactus.core.bean.RRAPicBean
import com.gyf.cactus.core.bean.RRARiskCategoryBean
import com.gyf.cactus.core.bean.RRARiskPointDTO
import com.gyf.cactus.core.bean.RRARiskPointDetailBean
import com.gyf.cactus.core.bean.RRARiskSourceBean
import com.gyf.cactus.core.bean.RRARiskSourceBody
import com.gyf.cactus.core.bean.SafeQuestionConfig
import com.gyf.cactus.core.bean.ScoreTrend
import com.gyf.cactus.core.bean.ServerVoiceBean
import com.gyf.cactus.core.bean.SpeedConfig
import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.bean.UserDriverMode
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.gyf.cactus.core.bean.VehicleRiskConfig
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.bean.dto.CombineCarDTO
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
import com.gyf.cactus.core.bean.dto.SafetyObservationDTO
import com.gyf.cactus.core.bean.dto.VehicleReturnDTO
import com.gyf.cactus.core.net.driving.bean.AccidentDetailEntity
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.gyf.cactus.core.net.driving.bean.AccidentListBean
import com.gyf.cactus.core.net.driving.bean.ActivityInfo
import com.gyf.cactus.core.net.driving.bean.AdvanceRankResponse
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.AnnouncementPageData
import com.gyf.cactus.core.net.driving.bean.AppHomeResponse
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.CheckImprove
import com.gyf.cactus.core.net.driving.bean.CircleBean
import com.gyf.cactus.core.net.driving.bean.CircleMember
import com.gyf.cactus.core.net.driving.bean.CircleUser
import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.gyf.cactus.core.net.driving.bean.DrivingReport
import com.gyf.cactus.core.net.driving.bean.ImproveResponse
import com.gyf.cactus.core.net.driving.bean.InspectionBean
import com.gyf.cactus.core.net.driving.bean.InspectionListBean
import com.gyf.cactus.core.net.driving.bean.LastScoreBean
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.gyf.cactus.core.net.driving.bean.MedalBean
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.gyf.cactus.core.net.driving.bean.OverviewShare
import com.gyf.cactus.core.net.driving.bean.PeakAnnouncementDTO
import com.gyf.cactus.core.net.driving.bean.QuestionBean
import com.gyf.cactus.core.net.driving.bean.RankingBean
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.gyf.cactus.core.net.driving.bean.UpdateInspectionBean
import com.solrino.coach.model.InviteCodeBean
import com.velviren.core.network.ZMResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 驾驶API服务接口
 * 提供驾驶行为分析、路线管理、设备监控等相关网络服务
 */
interface DrivingApiService {
    // ==================== 基础信息相关 ====================

    /**
     * 获取用户当前驾驶配置
     */
    @GET("api/app/journey/getUserTodayJourney")
    suspend fun getUserTodayJourney(): ZMResponse<DriverConfig>

    /**
     * 收集驾驶数据
     */
    @POST("api/app/journey/collectData")
    suspend fun collectData(@Body request: RequestBody): ZMResponse<Any>

    /**
     * 获取最后一次驾驶分数
     */
    @GET("api/app/journey/getLastScoreNew")
    suspend fun getLastScore(): ZMResponse<LastScoreBean>

    // ==================== 核心运动监测 ====================

    /**
     * 获取核心运动监测配置
     */
    @GET("api/app/coreMotion/getCoreMotion")
    suspend fun getCoreMotion(): ZMResponse<CoreMotion>

    /**
     * 获取API密钥
     */
    @GET("api/app/coreMotion/getApiKey")
    suspend fun getApiKey(): ZMResponse<String>

    // ==================== 路线管理相关 ====================

    /**
     * 保存路线
     */
    @POST("api/app/journey/saveJourney")
    suspend fun saveJourney(@Body request: RequestBody): ZMResponse<Any>

    /**
     * 更新路线状态
     */
    @POST("api/app/journey/updateJourneyState")
    suspend fun updateJourneyState(@Body request: RequestBody): ZMResponse<Boolean>

    /**
     * 开始记录坐标
     */
    @POST("api/app/journey/startRecordCoordinate")
    suspend fun startRecordCoordinate(@Body request: RequestBody): ZMResponse<Any>

    /**
     * 上传坐标
     */
    @POST("api/app/journey/uploadCoordinate")
    suspend fun uploadCoordinate(@Body request: RequestBody): ZMResponse<Any>

    /**
     * 更新最后评分
     */
    @GET("api/app/journey/updateLastScore")
    suspend fun updateLastScore(@Query("id") id: Int?): ZMResponse<Any>

    /**
     * 更新状态申诉
     */
    @GET("api/app/journey/updateStateApprove")
    suspend fun updateStateApprove(
        @Query("id") id: Int?,
        @Query("type") type: Int?,
        @Query("reason") reason: String?
    ): ZMResponse<Boolean>

    /**
     * 路线申诉
     */
    @POST("api/app/journey/appealJourney")
    suspend fun appealJourney(@Body request: RequestBody): ZMResponse<Boolean>

    /**
     * 分享路线
     */
    @POST("api/app/journey/journeyShare")
    suspend fun journeyShare(@Body request: RequestBody): ZMResponse<OverviewShare>

    /**
     * 根据活动id获取里程
     */
    @GET("api/app/journey/getDistanceByActivityId")
    suspend fun getDistanceByActivityId(@Query("id") id: Int?): ZMResponse<ActivityInfo>

    // ==================== 驾驶记录查询相关 ====================

    /**
     * 分页查询路线
     */
    @POST("api/app/journey/queryJourney")
    suspend fun queryJourney(@Body request: RequestBody): ZMResponse<RouteModel>

    /**
     * 批量查询路线详情
     */
    @POST("api/app/journey/queryJourneyDetailByList")
    suspend fun queryJourneyDetailByList(@Body request: RequestBody): ZMResponse<RouteDetailModel>

    /**
     * 查询首页路线统计
     */
    @POST("api/app/journey/queryHome")
    suspend fun queryHome(@Body request: RequestBody): ZMResponse<RouteTopNumber>

    /**
     * 查询用户路线首页
     */
    @POST("api/app/journey/queryJourneyHome")
    suspend fun queryJourneyHome(@Body request: RequestBody): ZMResponse<List<Records>>

    /**
     * 根据时间查询路线首页数据
     */
    @POST("api/app/journey/queryJourneyHomeByTime")
    suspend fun queryJourneyHomeByTime(@Body request: RequestBody): ZMResponse<List<Records>>

    // ==================== 统计排名相关 ====================

    /**
     * 当天评分统计
     */
    @GET("api/userStat/currentDayStat")
    suspend fun currentDayStat(): ZMResponse<List<ScoreTrend>>

    /**
     * 近7天评分统计
     */
    @GET("api/userStat/last7DaysStat")
    suspend fun last7DaysStat(): ZMResponse<List<ScoreTrend>>

    /**
     * 近一个月评分统计
     */
    @GET("api/userStat/lastMonthStat")
    suspend fun lastMonthStat(): ZMResponse<List<ScoreTrend>>

    /**
     * 近六个月评分统计
     */
    @GET("api/userStat/lastSixMonthsStat")
    suspend fun lastSixMonthsStat(): ZMResponse<List<ScoreTrend>>

    /**
     * 近12个月评分统计
     */
    @GET("api/userStat/last12MonthsStat")
    suspend fun last12MonthsStat(): ZMResponse<List<ScoreTrend>>

    /**
     * 查询当前用户排名
     */
    @GET("api/app/analysis/queryRankingByUserId")
    suspend fun queryRankingByUserId(): ZMResponse<RankingBean>

    /**
     * 根据终端类型查询算法配置
     */
    @GET("api/app/modeDetail/queryByTermType")
    suspend fun queryAlgorithmConfig(@Query("termType") id: Int?): ZMResponse<BaseAlgorithmConfig>

    /**
     * 查询驾驶模式
     */
    @GET("api/app/drivingMode/queryDrivingMode")
    suspend fun queryDrivingMode(): ZMResponse<UserDriverMode>

    // ==================== 评分记录相关 ====================

    /**
     * 查询总分
     */
    @GET("api/app/score/queryScoreTotal")
    suspend fun queryScoreTotal(): ZMResponse<CenterTotalModel>


    // ==================== 里程统计相关 ====================

    /**
     * 查询里程统计
     */
    @POST("api/app/journey/queryMileage")
    suspend fun queryMileage(@Body request: RequestBody): ZMResponse<MileageBean>

    /**
     * 发送里程报告
     */
    @POST("api/app/journey/sendMileageReport")
    suspend fun sendMileageReport(@Body request: RequestBody): ZMResponse<Boolean>



    // ==================== 账户相关 ====================


    /**
     * 完成用户时间统计
     */
    @POST("api/app/user/finishUserTime")
    suspend fun finishUserTime(): ZMResponse<Any>

    /**
     * 增加用户完成时间
     */
    @POST("api/app/user/addFinishUserTime")
    suspend fun addFinishUserTime(@Body request: RequestBody): ZMResponse<Any>



    /**
     * 更新用户信息
     */
    @POST("api/app/user/updateUser")
    suspend fun updateUser(@Body request: RequestBody): ZMResponse<Any>

    /**
     * 保存用户隐私设置
     */
    @POST("api/app/user/privacy/saveUserPrivacy")
    suspend fun saveUserPrivacy(@Body request: RequestBody): ZMResponse<Boolean>

    /**
     * 更新用户隐私设置
     */
    @POST("api/app/user/privacy/updateUserPrivacy")
    suspend fun updateUserPrivacy(@Body request: RequestBody): ZMResponse<Boolean>

    /**
     * 上传应用权限
     */
    @POST("api/app/driver/uploadAppPurview")
    suspend fun uploadAppPurview(@Body request: RequestBody): ZMResponse<Any>

    /**
     * 上传应用状态
     */
    @GET("api/app/driver/uploadAppStatus")
    suspend fun uploadAppStatus(@Query("status") status: String): ZMResponse<Any>

    // ==================== 文件上传相关 ====================

    /**
     * 上传文件
     */
    @Multipart
    @POST("api/oss/uploadWithFileName")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part?,
        @Query("fileName") fileName: String?
    ): ZMResponse<String>

    /**
     * 上传文件（web）
     */
    @Multipart
    @POST("api/oss/uploadForWeb")
    suspend fun uploadWithFileNameForWeb(
        @Part file: MultipartBody.Part,
        @Query("fileName") fileName: String?
    ): ZMResponse<String>

    /**
     * 上传图片（匹配服务器接口 api/app/inspect/upload）
     */
    @Multipart
    @POST("api/app/inspect/upload")
    suspend fun uploadPic(
        @Part file:  List<MultipartBody.Part>?,
    ): ZMResponse<List<String>>

    // ==================== 其他功能相关 ====================

    /**
     * 获取文章列表
     */
    @POST("api/article/getArticle")
    suspend fun getArticle(@Body request: RequestBody): ZMResponse<ArticleResponse>

    /**
     * 获取公告列表数据
     */
    @POST("api/app/announcement/listAllAnnouncement")
    suspend fun listAllAnnouncement(@Body request: RequestBody): ZMResponse<AnnouncementPageData>

    /**
     * 获取应用首页
     */
    @POST("api/app/home/queryAppHome")
    suspend fun queryAppHome(@Body request: RequestBody): ZMResponse<AppHomeResponse>

    /**
     * 提交意见反馈
     */
    @POST("api/app/feedback/add")
    suspend fun feedback(@Body request: RequestBody): ZMResponse<Any>

    /**
     * 应用申诉
     */
    @POST("api/app/journey/appeal")
    suspend fun appeal(@Body request: RequestBody): ZMResponse<Any>

    /**
     * 分页查询积分兑换产品
     */
    @POST("api/prize/prizePage")
    suspend fun productList(@Body request: RequestBody): ZMResponse<ProductResponse>

    /**
     * 按分组名获取平台配置
     */
    @GET("api/app/platform/getByGroupName/{type}")
    suspend fun getByGroupName(@Path("type") type: String): ZMResponse<MeItemInfoModel>

    /**
     * 获取公司配置
     */
    @POST("api/app/companyConfig/getCompanyConfig")
    suspend fun getCompanyConfig(): ZMResponse<ApproveConfig>

    /**
     * 获取系统问题列表
     */
    @GET("api/app/systemQuestion/getList")
    suspend fun getQuestionList(@QueryMap map: Map<String, String>): ZMResponse<List<QuestionBean>>

    /**
     * 上传传感器数据
     */
    @POST("api/sensor/insertSensor")
    suspend fun insertSensor(@Body request: RequestBody): ZMResponse<Boolean>


    // ==================== 气象预警 ====================

    @POST("api/app/weather/getWeather")
    suspend fun requestDisasterWeather(@Body request: RequestBody): ZMResponse<List<DistasterWeatherInfo>>

    /**
     * 获取每日安全驾驶小贴士
     */
    @GET("api/app/broadcast/getBroadcastAndroid")
    suspend fun requestDailyTips(): ZMResponse<String>

    /**
     * 根据用户id，获取 勋章列表
     */
    @GET("api/app/achieve/getUserAchieve")
    suspend fun requestMedal(@Query("userId") id: Int?): ZMResponse<MedalBean>

    /**
     * 根据用户id，获取 勋章列表 （圈子）
     */
    @GET("api/app/achieve/getUserAchieveForCircle")
    suspend fun getUserAchieveForCircle(@Query("userId") id: Int?): ZMResponse<MedalBean>



    /**
     * 驾驶排名
     */
    @GET("api/app/analysis/getDriverRanking")
    suspend fun getDriverRanking(): ZMResponse<RankingUiBean>

    /**
     * 根据类型获取驾驶排名
     */
    @GET("api/app/analysis/getDriverRankingByType")
    suspend fun getDriverRankingByType(@Query("type") type: Int?): ZMResponse<RankingUiBean>


    /**
     * 获取基础数据
     */
    @GET("api/app/basicData/getBasic")
    suspend fun requestConfig(): ZMResponse<GetBasic>


    /**
     * Posts the caller's body and decodes a list of AnalyseNewBean. getDriverAnalysis and
     * getAnalysisDict below decode the same element type, so one piece of list-handling code can
     * render any of the three results.
     */
    @POST("api/app/analysis/getDriverAnalysisForCircle")
    suspend fun getDriverAnalysisForCircle(@Body request: RequestBody): ZMResponse<List<AnalyseNewBean>>

    /**
     * 获取驾驶分析
     */
    @GET("api/app/analysis/getDriverAnalysis")
    suspend fun getDriverAnalysis(@Query("userId") id: Int?): ZMResponse<List<AnalyseNewBean>>

    /**
     * 获取分析字典
     */
    @GET("api/app/analysis/getAnalysisDict")
    suspend fun getAnalysisDict(): ZMResponse<List<AnalyseNewBean>>

    /**
     * 分页查询用户消息
     */
    @POST("api/app/userMsg/pageMsg")
    suspend fun listPage(@Body request: RequestBody): ZMResponse<MessageData>

    /**
     * 分页查询用户消息（新版）
     */
    @POST("api/app/userMsg/pageMsg")
    suspend fun getNewMsg(@Body request: RequestBody): ZMResponse<MessageV2Model>

    /**
     * 获取消息数量
     */
    @GET("api/app/userMsg/getNumCount")
    suspend fun getNumCount(): ZMResponse<MessageCount>


    /**
     * 标记消息已读
     */
    @POST("api/app/userMsg/readMsg")
    suspend fun readMsg(@Body request: RequestBody): ZMResponse<Boolean>

    /**
     * 按类型全部标记已读
     */
    @GET("api/app/notice/readAll")
    suspend fun readAllMessage(@Query("type") type: Int?): ZMResponse<Boolean>

    /**
     * 删除消息
     */
    @POST("api/app/userMsg/deleteMsg")
    suspend fun deleteMsg(@Body request: RequestBody): ZMResponse<Boolean>


    /**
     * 查询用户圈子信息
     */
    @GET("api/app/circle/getCircleMembers")
    suspend fun getCircleMembersAndName(): ZMResponse<CircleBean>


    /**
     * 查询用户圈子
     */
    @POST("api/app/circle/userCircle")
    suspend fun getUserCircle(@Body request: RequestBody): ZMResponse<CircleUser>

    /**
     * 生成邀请码
     */
    @GET("api/app/circle/genInviteCode")
    suspend fun genInviteCode(): ZMResponse<String>

    /** The same code for a circle of the given type (CircleViewModel passes 5). */
    @GET("api/app/circle/genInviteCode")
    suspend fun genInviteCode(@Query("type") type: Int): ZMResponse<InviteCodeBean>

    /**
     * 重新生成邀请码
     */
    @GET("api/app/circle/reGenInviteCode")
    suspend fun reGenInviteCode(@Query("type") type: Int): ZMResponse<InviteCodeBean>

    /**
     * 获取圈子成员
     */
    @GET("api/app/circle/circleMembers")
    suspend fun getCircleMembers(): ZMResponse<List<CircleMember>>

    /**
     * 修改成员信息
     */
    @POST("api/app/circle/updateMemberInfo")
    suspend fun updateMemberInfo(@Body request: RequestBody): ZMResponse<Boolean>


    /**
     * 移除成员
     */
    @GET("api/app/circle/removeMember")
    suspend fun removeMember(@Query("userId") id: Int?): ZMResponse<Boolean>


    /**
     * 加入圈子
     */
    @GET("api/app/circle/joinCircle")
    suspend fun joinCircle(@Query("inviteCode")inviteCode: String?): ZMResponse<Boolean>

    /**
     * 退出圈子
     */
    @GET("api/app/circle/exitCircle")
    suspend fun exitCircle(): ZMResponse<Boolean>


    /**
     * 解散圈子
     */
    @GET("api/app/circle/disbandCircle")
    suspend fun disbandCircle(): ZMResponse<Boolean>

    /**
     * 获取天气预警
     */
    @POST("api/app/weather/getWeather")
    suspend fun getWeather(@Body request: RequestBody): ZMResponse<List<DistasterWeatherInfo>>

    /**
     * 分页查询天气预警
     */
    @POST("api/app/userMsg/listPageWeather")
    suspend fun listPageWeather(@Body request: RequestBody): ZMResponse<MessageData>

    /**
     * 获取天气推送详情
     */
    @GET("api/app/notice/getWeatherPushInfo")
    suspend fun getWeatherPushInfo(@Query("id")id: String): ZMResponse<MessageBean>


    /**
     * 推送通知
     */
    @GET("api/app/notice/pushNotice")
    suspend fun pushNotice(@QueryMap map: Map<String, String>): ZMResponse<Any>

    /**
     * 获取日出日落时间
     */
    @GET("api/app/weather/getSunriseAndSunset")
    suspend fun getSunriseAndSunset(@QueryMap map: Map<String, String>): ZMResponse<String>


    /**
     * 分页查询 用户积分历史
     */
    @POST("api/app/userMsg/listPageScore")
    suspend fun listPageScore(@Body request: RequestBody): ZMResponse<MessageData>

    /**
     * 获取播报信息
     */
    @GET("api/app/broadcast/getBroadcastInfo")
    suspend fun getBroadcastInfo(): ZMResponse<Map<String, ServerVoiceBean>>


    /**
     * 查询菜单配置
     */
    @GET("api/app/menuConfig/queryMenuConfig")
    suspend fun queryMenuConfig(): ZMResponse<MenuConfig>


    /**
     * 查询证书
     */
    @GET("api/app/certificate/queryCertificate")
    suspend fun queryCertificate():ZMResponse<List<LicenseBean>>


    /**
     * 删除证书
     */
    @GET("api/app/certificate/delete/{id}")
    suspend fun deleteCertificate(@Path("id") id: Int):ZMResponse<Boolean>


    /**
     * 提交新的证书
     */
    @POST("api/app/certificate/addCertificate")
    suspend fun addCertificate(@Body request: RequestBody):ZMResponse<Boolean>

    /**
     * 更改证书
     */
    @POST("api/app/certificate/update")
    suspend fun updateCertificate(@Body request: RequestBody):ZMResponse<Boolean>

    /**
     * 所有的课程
     */
    @POST("api/app/course/queryCourse")
    suspend fun queryCourse(@Body request: RequestBody):ZMResponse<CourseModel>

    /**
     * 查询未学习的课程
     */
    @POST("api/app/course/queryCouseNoLean")
    suspend fun queryCouseNoLean(@Body request: RequestBody):ZMResponse<CourseModel>

    /**
     * The String id is placed into the {id} path segment, and Retrofit URL-encodes it there. The
     * payload is typed Any, so a caller can use only the wrapper's own fields, not a typed result.
     */
    @GET("api/app/course/learningCourseCare/{id}")
    suspend fun learningCourseCare(@Path("id")id: String):ZMResponse<Any>

    /**
     * Sends the caller's prebuilt RequestBody as is, so the JSON shape is the caller's
     * responsibility. Like learningCourseCare above, it yields an untyped payload.
     */
    @POST("api/app/course/learningCourse")
    suspend fun learningCourse(@Body request: RequestBody):ZMResponse<Any>

    /**
     * 查询课程题目
     */
    @GET("api/app/course/queryQuestion/{id}")
    suspend fun queryQuestion(@Path("id")id: String):ZMResponse<MutableList<CourseContentModel>>

    /**
     * 解锁内容
     */
    @POST("api/app/content/unlock")
    suspend fun unlockContent(@Body request: RequestBody):ZMResponse<Boolean>

    /**
     * 是否启用广告
     */
    @GET("api/app/content/adEnabled")
    suspend fun adEnabled():ZMResponse<Boolean>


    /**
     * 查询车辆评分排名
     */
    @POST("api/vehicleScore/queryVehicleScoreRank")
    suspend fun queryVehicleScoreRank(@Body request: RequestBody):ZMResponse<AdvanceRankResponse>


    /**
     * 发送报告到邮箱
     */
    @POST("api/app/journey/sendReportToEmail")
    suspend fun sendReportToEmail(@Body request: RequestBody):ZMResponse<Boolean>


    /**
     * 保存工时
     */
    @POST("api/app/workingHour/saveWorkingHours")
    suspend fun saveWorkingHours(@Body request: RequestBody):ZMResponse<Any>


    /**
     * 获取工时
     */
    @GET("api/app/workingHour/getWorkingHours")
    suspend fun getWorkingHours():ZMResponse<MutableList<WorkHour>>

    /**
     * 删除工时记录
     */
    @GET("api/app/workingHour/delWorkingHours")
    suspend fun delWorkingHours(@Query("id")id: Int?):ZMResponse<Boolean>


    /**
     * 检查成就
     */
    @GET("api/app/achieve/checkAchieve")
    suspend fun checkAchieve():ZMResponse<Any>


    /**
     * 修改记录方式
     */
    @POST("api/app/workingHour/editRecordWay")
    suspend fun editRecordWay(@Body request: RequestBody):ZMResponse<Boolean>

    /**
     * 更新状态
     */
    @GET("api/app/journey/updateState")
    suspend fun updateState(@Query("id")id: Int,@Query("type")type: Int):ZMResponse<Any>


    /**
     * 新增路线
     */
    @POST("api/app/journey/insertJourney")
    suspend fun insertJourney(@Body request: RequestBody):ZMResponse<Int>


    /**
     * 获取活动列表
     */
    @GET("api/activity/getActivity")
    suspend fun getActivity(): ZMResponse<MutableList<DrivingActivity>>

    /**
     * 获取用车检查配置
     */
    @GET("api/app/vehicleUsageConfig/getConfig")
    suspend fun getVehicleUsageInspectConfig(): ZMResponse<List<VehicleInspectConfig>>

    /**
     * 获取车辆信息配置
     */
    @GET("api/app/vehicleInfoConfig/getConfig")
    suspend fun getVehicleInfoConfig(): ZMResponse<MutableList<VehicleInspectConfig>>

    /**
     * 提交事故记录
     */
    @POST("api/app/accident/add")
    suspend fun updateAccident(@Body request: RequestBody): ZMResponse<Any>


    /**
     * 分页查询事故信息
     */
    @POST("api/app/accident/query")
    suspend fun getAccidentList(@Body request: RequestBody): ZMResponse<AccidentListBean>


    /**
     * 根据id获取事故类型
     */
    @GET("api/app/accident/getAccidentType/{id}")
    suspend fun getAccidentTypeById(@Path("id") id: Int): ZMResponse<MutableList<AccidentEntity>>

    /**
     * Both values go into the path in the order type, then id. For example, type 2 and id 15
     * request api/app/accident/getAccidentInfo/2/15. Both parameters are non-null Ints, so the
     * path is always complete.
     */
    @GET("api/app/accident/getAccidentInfo/{type}/{id}")
    suspend fun getAccidentInfoByTypeAndId(@Path("type") type: Int,@Path("id") id: Int): ZMResponse<AccidentDetailEntity>


    /**
     * Adds an inspection record from a caller-built body. It shares the api/app/inspect prefix
     * with uploadPic, getInspectList, getInspectInfoById, updateInspect and getInspectAll.
     */
    @POST("api/app/inspect/add")
    suspend fun uploadInspect(@Body request: RequestBody): ZMResponse<Any>


    /**
     * Pages inspection records by whatever paging fields the caller puts in the body. The result
     * is decoded as InspectionListBean, not as a plain list.
     */
    @POST("api/app/inspect/query")
    suspend fun getInspectList(@Body request: RequestBody): ZMResponse<InspectionListBean>

    /**
     * Lives under the journey path but returns a DrivingReport, not RouteModel or Records. The
     * month or range to report on must be carried in the caller's body.
     */
    @POST("api/app/journey/getMonthReport")
    suspend fun getMonthReport(@Body request: RequestBody): ZMResponse<DrivingReport>

    /**
     * The id is a non-null Int, so the query parameter is always sent. The result type is
     * UpdateInspectionBean, the same name family as the record that updateInspect sends back.
     */
    @GET("api/app/inspect/getInspectInfo")
    suspend fun getInspectInfoById(@Query("id") id: Int): ZMResponse<UpdateInspectionBean>

    /**
     * Posts a caller-built body to the inspection update path and returns an untyped payload. It
     * is the write-side partner of getInspectInfoById.
     */
    @POST("api/app/inspect/update")
    suspend fun updateInspect(@Body request: RequestBody): ZMResponse<Any>

    /**
     * Takes no arguments, so what it returns is decided by the server for the current session,
     * decoded as a single InspectionBean.
     */
    @GET("api/app/inspect/getInspectAll")
    suspend fun getInspectAll(): ZMResponse<InspectionBean>

    /**
     * 获取疲劳驾驶配置
     */
    @GET("api/app/triedTime/getTriedTime")
    suspend fun getTriedTime(): ZMResponse<TiredConfig>


    /**
     * 获取安全问答配置
     */
    @GET("api/app/safetyQuestionConfig/getConfig")
    suspend fun getSafetyQuestionConfig(): ZMResponse<MutableList<SafeQuestionConfig>>


    /**
     * 获取公司限速配置
     */
    @GET("api/app/speed/getCompanySpeed")
    suspend fun getCompanySpeed(): ZMResponse<MutableList<SpeedConfig>>


    /**
     * 检查用车权限
     */
    @GET("api/app/vehicleUsage/checkAuth")
    suspend fun checkAuth(): ZMResponse<Boolean>

    /**
     * 获取展示中的公告
     */
    @GET("api/app/announcement/listDisplayAnnouncement")
    suspend fun listDisplayAnnouncement(): ZMResponse<MutableList<PeakAnnouncementDTO>>


    /**
     * Takes no arguments and decodes one ApprovalCount object.
     */
    @GET("api/app/approval/approvalsCount")
    suspend fun approvalsCount():  ZMResponse<ApprovalCount>

    /**
     * Posts paging or filter fields and decodes ApprovalModel, the same type getApprovals returns.
     * List code can therefore treat pending approvals and the user's own approvals alike.
     */
    @POST("api/app/approval/pendingApprovals")
    suspend fun getPendingApprovals(@Body request: RequestBody): ZMResponse<ApprovalModel>

    /**
     * type is nullable. When it is null, Retrofit leaves the type query parameter out entirely
     * rather than sending an empty value.
     */
    @GET("api/app/driverVehicleAssoc/assocList")
    suspend fun getAssocList(@Query("type") type: Int?): ZMResponse<List<CarRegDTO>>

    @POST("api/app/driverVehicleAssoc/applyAssoc")
    suspend fun applyAssoc(@Body request: CombineCarDTO?): ZMResponse<Boolean>

    /**
     * Removes a driver-vehicle association by id using a GET request. A null id omits the query
     * parameter.
     */
    @GET("api/app/driverVehicleAssoc/unbindAssoc")
    suspend fun unbindAssoc(@Query("id") id: Int?): ZMResponse<Boolean>

    /**
     * Deletion is done with a GET, and the record is named only by the id query parameter. With a
     * null id the request is sent with no id at all.
     */
    @GET("api/app/journey/delJourney")
    suspend fun delJourney(@Query("id") id: Int?): ZMResponse<Boolean>

    /**
     * The path says pageVehicle, but the result is decoded straight into a List<CarRegDTO> with no
     * page wrapper. Any paging data must therefore come from the request body, not the reply.
     */
    @POST("api/app/vehicleInfo/pageVehicle")
    suspend fun getVehicleList(@Body request: RequestBody): ZMResponse<List<CarRegDTO>>

    /**
     * Returns one CarRegDTO, the same type that registerVehicle and updateVehicle send. A fetched
     * detail can be edited and posted back without conversion.
     */
    @GET("api/app/vehicleInfo/vehicleDetail")
    suspend fun getVehicleDetail(@Query("id") id: Int?): ZMResponse<CarRegDTO>

    /**
     * Posts a body and decodes DriverAuthModel under the approval path. It differs from
     * getAuthDriverDetail, which uses a GET with an id and decodes DriverAuthDetail.
     */
    @POST("api/app/approval/authDetail")
    suspend fun getAuthDetail(@Body request: RequestBody): ZMResponse<DriverAuthModel>

    /**
     * Same ApprovalModel result as getPendingApprovals, but served from the myApprovals path.
     * Which set is returned depends on the server, not on the type.
     */
    @POST("api/app/approval/myApprovals")
    suspend fun getApprovals(@Body request: RequestBody): ZMResponse<ApprovalModel>

    /**
     * Looks up by plate using a POST body rather than a query string. The result is a single
     * CarRegDTO, not a list.
     */
    @POST("api/app/vehicleInfo/queryVehicleByPlate")
    suspend fun queryVehicleByPlate(@Body request: RequestBody): ZMResponse<CarRegDTO>

    /**
     * Sends a CarRegDTO serialized by the configured converter and reports success as a Boolean. A
     * null argument is rejected by Retrofit before any request is made.
     */
    @POST("api/app/vehicleInfo/registerVehicle")
    suspend fun registerVehicle(@Body request: CarRegDTO?): ZMResponse<Boolean>

    /**
     * The query key is first_letter, in snake case, so the server sees that name regardless of the
     * Kotlin parameter name. A null letter drops the parameter.
     */
    @GET("api/vehicleType/getBrand")
    suspend fun getBrand(@Query("first_letter") firstLetter: String?): ZMResponse<List<CarBrand>>

    /**
     * Sends brandid and levelid as string query parameters. Either may be null, in which case
     * Retrofit omits that key. For example, a brandid of 12 and a null levelid produce ?brandid=12
     * only.
     */
    @GET("api/vehicleType/getSeries")
    suspend fun getSeries(@Query("brandid") brandid: String?, @Query("levelid") levelid: String?): ZMResponse<List<CarSeries>>

    /**
     * series_id and year are both strings. Each key is sent only when its value is non-null.
     */
    @GET("api/vehicleType/getModels")
    suspend fun getModels(@Query("series_id") seriesId: String?, @Query("year") year: String?): ZMResponse<List<CarModel>>

    /**
     * Posts the full CarRegDTO, not a partial patch. Fields left unset go out as the converter
     * serializes unset values.
     */
    @POST("api/app/vehicleInfo/updateVehicle")
    suspend fun updateVehicle(@Body dto: CarRegDTO?): ZMResponse<Boolean>

    /**
     * Submits a vehicle-usage request as a serialized CarUseDTO. vehicleInUse and getVehicleInWork
     * read results back in the same CarUseDTO type.
     */
    @POST("api/app/vehicleUsage/usageVehicle")
    suspend fun requestUsageVehicle(@Body dto: CarUseDTO?): ZMResponse<Boolean>

    /**
     * Takes no arguments and lists CarUseDTO records, so the server decides the scope from the
     * session.
     */
    @GET("api/app/vehicleUsage/vehicleInUse")
    suspend fun vehicleInUse(): ZMResponse<List<CarUseDTO>>

    /**
     * The CarUseDTO here acts as the filter sent in the body. The return type is nullable, so
     * callers must handle a null response object as well as an unsuccessful wrapper.
     */
    @POST("api/app/vehicleUsage/vehicleInWork")
    suspend fun getVehicleInWork(@Body dto: CarUseDTO?): ZMResponse<List<CarUseDTO>>?


    @POST("api/app/vehicleReturn/returnVehicle")
    suspend fun returnVehicle(@Body dto: VehicleReturnDTO?): ZMResponse<Boolean>

    /**
     * Uses the api/userVehicle prefix, which is separate from api/app/driverVehicleAssoc. Binding
     * here does not go through applyAssoc, and the request is a raw body, not a DTO.
     */
    @POST("api/userVehicle/bindVehicle")
    suspend fun bindVehicle(@Body request: RequestBody): ZMResponse<Boolean>

    /**
     * The counterpart to bindVehicle, using a GET with an id query parameter. A null id omits the
     * parameter.
     */
    @GET("api/userVehicle/unbindVehicle")
    suspend fun unbindVehicle(@Query("id") id: Int?): ZMResponse<Boolean>

    /**
     * Returns the bound vehicles as BindCar, not CarRegDTO, so they cannot be passed directly to
     * updateVehicle.
     */
    @GET("api/userVehicle/userVehicleList")
    suspend fun userVehicleList(): ZMResponse<List<BindCar>>

    /**
     * The Kotlin parameter is requestId, but the query key sent is id, because Retrofit takes the
     * name from the annotation.
     */
    @GET("api/app/driverAuth/authDriverDetail")
    suspend fun getAuthDriverDetail(@Query("id") requestId: Int?): ZMResponse<DriverAuthDetail>

    /**
     * Sends an ApprovalDTO through the converter and returns a Boolean outcome.
     */
    @POST("api/app/approval/processApproval")
    suspend fun processApproval(@Body request: ApprovalDTO?): ZMResponse<Boolean>

    /**
     * Posts paging fields and decodes DriverModel, the paged list of driver authorizations.
     */
    @POST("api/app/driverAuth/pageAuthDriver")
    suspend fun getAuthDrive(@Body request: RequestBody): ZMResponse<DriverModel>

    /**
     * Submits a DriverAuthDTO serialized by the converter. Retrofit refuses a null body.
     */
    @POST("api/app/driverAuth/applyAuth")
    suspend fun applyAuth(@Body request: DriverAuthDTO?): ZMResponse<Boolean>

    /**
     * Here the query key really is requestId, unlike getAuthDriverDetail, whose key is id. The
     * server must accept whichever name each path expects.
     */
    @GET("api/app/approval/cancelApproval")
    suspend fun cancelApproval(@Query("requestId") requestId: Int?): ZMResponse<Boolean>

    /**
     * 查询风险源分类
     */
    @GET("api/app/peakRiskSource/getRiskCategory/{id}")
    suspend fun getRiskCategory(@Path("id")id: Int?): ZMResponse<MutableList<RRARiskCategoryBean>>?

    /**
     * 保存自定义的分类
     */
    @POST("api/app/peakRiskSource/saveCustomCategory")
    suspend fun saveCustomCategory(@Body body: RRACategoryBody?): ZMResponse<Any>?


    /**
     * 查询风险源
     */
    @GET("api/app/peakRiskSource/getRiskSource/{id}")
    suspend fun getRiskSource(@Path("id")id: Int?): ZMResponse<MutableList<RRARiskSourceBean>>?


    /**
     * 保存自定义风险源
     */
    @POST("api/app/peakRiskSource/saveCustomSource")
    suspend fun saveCustomSource(@Body body: RRARiskSourceBody?): ZMResponse<Any>?

    /**
     * 保存风险点的参数给后端
     */
    @POST("api/app/peakRiskPoint/saveRiskPoint")
    suspend fun saveRiskPoint(@Body body: RRARiskPointDTO?): ZMResponse<String>


    /**
     * 上传图片文件
     */
    @Multipart
    @POST("api/app/peakRiskPoint/uploadPicture")
    suspend fun uploadPicture(@Part file: MultipartBody.Part?, @PartMap map: MutableMap<String, RequestBody>): ZMResponse<RRAPicBean>?


    /**
     * 获取风险点列表
     */
    @GET("api/app/peakRiskPoint/getriskPointList/{id}")
    suspend fun getRiskPointList(@Path("id")id: Int?): ZMResponse<MutableList<RRARiskPointDTO>>?

    /**
     * 获取风险点详情
     */
    @GET("api/app/peakRiskPoint/getriskPointDetail/{id}")
    suspend fun getRiskPointDetail(@Path("id") id: Long?): ZMResponse<RRARiskPointDetailBean>

    /**
     * 删除风险点
     */
    @GET("api/app/peakRiskPoint/deleteRiskPoint/{id}")
    suspend fun deleteRiskPoint(@Path("id") id: Int?): ZMResponse<Any>?

    /**
     * 更新风险点
     */
    @POST("api/app/peakRiskPoint/updateRiskPoint")
    suspend fun updateRiskPoint(@Body body: RRARiskPointDTO?): ZMResponse<Boolean>



    /**
     * Sends a typed SafetyObservationDTO rather than a raw body and reports acceptance as a
     * Boolean. A null DTO is rejected by Retrofit before sending.
     */
    @POST("api/app/safetyObservation/answer")
    suspend fun safetyObservationAnswer(@Body request: SafetyObservationDTO?): ZMResponse<Boolean>

    /**
     * 获取蓝牙列表
     */
    @POST("api/bluetooth/pageBluetooth")
    suspend fun getBluetoothList(@Body request: RequestBody): ZMResponse<DriverBluetoothResponse>


    /**
     * 获取新版本列表
     */
    @POST("api/app/version/getNewVersionList")
    suspend fun getNewVersionList(@Body request: RequestBody): ZMResponse<UpdateBean>


    /**
     * 获取用车风险配置
     */
    @GET("api/app/vehicleUsageRiskConfig/getConfig")
    suspend fun getRiskConfig(): ZMResponse<List<VehicleRiskConfig>>

    /**
     * 添加蓝牙设备
     */
    @POST("api/bluetooth/addBluetooth")
    suspend fun addBluetooth(@Body request: RequestBody): ZMResponse<Boolean>

    /**
     * 更新蓝牙设备
     */
    @POST("api/bluetooth/updateBluetooth")
    suspend fun updateBluetooth(@Body request: RequestBody): ZMResponse<Boolean>

    /**
     * 我的蓝牙：是否所有设备都已展示
     */
    @GET("api/bluetooth/areAllDevicesDisplayed")
    suspend fun areAllDevicesDisplayed(): ZMResponse<Boolean>

    /**
     * 检查改进提醒
     */
    @GET("api/userImprove/checkImprove")
    suspend fun checkImprove(): ZMResponse<CheckImprove?>

    /**
     * 保存改进提醒
     */
    @POST("api/userImprove/saveUserImprove")
    suspend fun saveUserImprove(@Body request: RequestBody): ZMResponse<Boolean>

    /**
     * 获取改进提醒
     */
    @POST("api/improve/pageImprove")
    suspend fun getImproveList(@Body request: RequestBody): ZMResponse<ImproveResponse>

    /**
     * 批量上传文件
     */
    @Multipart
    @POST("api/oss/batchUploadForWeb")
    suspend fun batchUploadWithFileNameForWeb(
        @Part file: MutableList<MultipartBody.Part>?,
        @Query("filePath") fileName: String?
    ): ZMResponse<List<String>>

    /**
     * 查询隐私的内容
     */
    @GET("api/app/privacy/getLatestPrivacy")
    suspend fun getLatestPrivacy(): ZMResponse<PrivacyBean>

    /**
     * 获取公司黄金法则
     */
    @GET("api/app/goldenRule/getCompanyGoldenRule")
    suspend fun getCompanyGoldenRule(): ZMResponse<MutableList<CompanyGoldenRule>>

    /**
     * 获取公司声明
     */
    @GET("api/app/statement/getCompanyStatement")
    suspend fun getCompanyStatement(): ZMResponse<CompanyStatement?>
}
