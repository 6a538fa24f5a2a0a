package cn.evvitra.ad.inland.util

import com.app.hubert.guide.NewbieGuide

// Other names the app uses for the classes below.
typealias i75 = DrivingLog
typealias Logger2 = DrivingLog
typealias LogUtil = DrivingLog
typealias fu0 = DateHelper
typealias vf3 = TimeFormatter
typealias xv1 = Grouping<Any?, Any>
typealias ag5 = KeywordShrinker
typealias dt5 = DensityUtils
typealias tj4 = RxViewClicks
typealias us3 = TextChangedWatcher
typealias mf5 = TextChangedCallback
typealias StatusAction = PageHost
typealias GuideHelper = NewbieGuide
typealias GuideManager = NewbieGuide
typealias j52 = ConfirmDialogListener
typealias p42 = ConfirmDialogListener
typealias l32 = ConfirmDialogListener
typealias ConfirmListener = ConfirmDialogListener
typealias ConfirmCallback = ConfirmDialogListener
typealias DialogCallback = ConfirmDialogListener
typealias OnConfirmListener = ConfirmDialogListener
typealias DialogConfirmListener = ConfirmDialogListener
typealias DialogClickListener = ConfirmDialogListener
typealias RouteStore = RouteDetailStore
typealias PermissionRequester = PermissionChecker
typealias PermissionHelper = PermissionChecker
typealias xb6 = PermissionChecker
typealias PermissionListener = OnPermissionCallback
typealias PermissionRequest = PermissionChecker
typealias PermissionCallback = OnPermissionCallback
typealias PermissionResultCallback = OnPermissionCallback
typealias PermissionSettings = DeviceInfo2
typealias PermissionUtil = DeviceInfo2
typealias qr3 = DeviceInfo2
typealias PictureImageEngine = GlideEngine
typealias ImageEngine = GlideEngine
typealias JsonUtils = JsonSerializer
typealias ra3 = JsonSerializer
typealias ea4 = ApiClientManager
typealias RetrofitHolder = ApiClientManager
typealias DrivingApi = DrivingApiService
typealias k81 = DrivingApiService
typealias TimeUtils = DateHelper
typealias vj3 = OnPermissionCallback
typealias CommonMessageListener = ConfirmDialogListener
typealias NumberFormatUtils = NumberFormatHelper
typealias TimeFormatUtils = TimeFormatHelper
typealias xt1 = TimeFormatHelper
typealias uf3 = NumberFormatHelper
typealias x81 = CustomLoadMoreView
typealias CourseLoadMoreView = CustomLoadMoreView
typealias RouteLoadMoreView = CustomLoadMoreView
typealias CommonLoadMoreView = CustomLoadMoreView
typealias AppLoadMoreView = CustomLoadMoreView
typealias LoadMoreFooter = CustomLoadMoreView
typealias vz = DeviceInfo2
typealias a75 = PageHost
typealias AlignedData = AlignmentResult
typealias DrivingEventRecord = DriveReplayDetectedEvent

// The tag text view library's tag settings, under the names the app's adapters use.
typealias TagConfig = com.view.text.config.TagConfig
typealias TextTagConfig = com.view.text.config.TagConfig
typealias TagStyle = com.view.text.config.TagConfig
