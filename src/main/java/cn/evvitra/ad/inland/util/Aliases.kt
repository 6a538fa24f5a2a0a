/*
 * Declares type aliases, so each name here is the same type as its target at compile time and
 * either name can be used anywhere. No new types or behaviour come from this file.
 */
package cn.evvitra.ad.inland.util

import com.app.hubert.guide.NewbieGuide

// Other names the app uses for the classes below.
typealias LogUtil = DrivingLog
typealias StatusAction = PageHost
typealias GuideHelper = NewbieGuide
typealias GuideManager = NewbieGuide
/**
 * These six names and CommonMessageListener further down all resolve to ConfirmDialogListener, so
 * an object typed by one fits any of them.
 */
typealias ConfirmListener = ConfirmDialogListener
typealias ConfirmCallback = ConfirmDialogListener
typealias DialogCallback = ConfirmDialogListener
typealias OnConfirmListener = ConfirmDialogListener
typealias DialogConfirmListener = ConfirmDialogListener
typealias DialogClickListener = ConfirmDialogListener
typealias RouteStore = RouteDetailStore
/**
 * PermissionRequester, PermissionHelper and PermissionRequest all name PermissionChecker, while
 * PermissionListener, PermissionCallback and PermissionResultCallback all name
 * OnPermissionCallback.
 */
typealias PermissionRequester = PermissionChecker
typealias PermissionHelper = PermissionChecker
typealias PermissionListener = OnPermissionCallback
typealias PermissionRequest = PermissionChecker
typealias PermissionCallback = OnPermissionCallback
typealias PermissionResultCallback = OnPermissionCallback
/**
 * PermissionSettings and PermissionUtil both resolve to DeviceInfo2.
 */
typealias PermissionSettings = DeviceInfo2
typealias PermissionUtil = DeviceInfo2
typealias PictureImageEngine = GlideEngine
typealias ImageEngine = GlideEngine
typealias JsonUtils = JsonSerializer
typealias RetrofitHolder = ApiClientManager
typealias DrivingApi = DrivingApiService
typealias TimeUtils = DateHelper
typealias CommonMessageListener = ConfirmDialogListener
typealias NumberFormatUtils = NumberFormatHelper
typealias TimeFormatUtils = TimeFormatHelper
/**
 * These five load-more names share one type, CustomLoadMoreView.
 */
typealias CourseLoadMoreView = CustomLoadMoreView
typealias RouteLoadMoreView = CustomLoadMoreView
typealias CommonLoadMoreView = CustomLoadMoreView
typealias AppLoadMoreView = CustomLoadMoreView
typealias LoadMoreFooter = CustomLoadMoreView
typealias AlignedData = AlignmentResult
typealias DrivingEventRecord = DriveReplayDetectedEvent

// The tag text view library's tag settings, under the names the app's adapters use.
typealias TagConfig = com.view.text.config.TagConfig
typealias TextTagConfig = com.view.text.config.TagConfig
typealias TagStyle = com.view.text.config.TagConfig
