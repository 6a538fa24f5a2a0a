/*
 * Shows a web page whose URL, title and display flags come from intent extras, and reacts to page
 * events arriving over a shared Rx bus. String events close the page, open FAQ or VIP screens,
 * show the share dialog, or pass the param extra to the page's getUserInfo function. WebJsEvent
 * objects either request a month's journey overview from RouteViewModel or open a nested
 * WebViewActivity. The overview result is collected while started and shown as a share dialog or a
 * no-trips toast. reportTitle and reportMonth are state shared by onCreate, the event handler and
 * the collector.
 */
package com.solrino.coach.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import cn.hutool.core.date.DateUtil
import cn.evvitra.ad.inland.util.DateHelper
import com.velviren.stepcounter.utils.RxLifecycleBinder as RxBusHelper
import cn.evvitra.ad.inland.util.TimeFormatter
import cn.evvitra.ad.inland.util.WebJsListener
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseWebActivity
import com.solrino.coach.dialogs.RouteShareDialog
import com.solrino.coach.dialogs.ShareReportDialog
import com.solrino.coach.manager.VipManager
import com.solrino.coach.viewmodel.RouteViewModel
import com.gyf.cactus.core.net.driving.bean.OverviewShare
import com.gyf.cactus.core.net.driving.bean.WebJsEvent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.velviren.stepcounter.utils.RxNPBusUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * 功能描述：内置Webview页面
 *
 */
class WebViewActivity : BaseWebActivity(), UMShareListener {

    /**
     * Year-month key "year-month". onCreate stores the month padded by padZero, while a type 0
     * WebJsEvent stores it as received, so readers pad it again.
     */
    var reportMonth: String = "" //分享月份

    override fun onPageReady() {

    }

    override fun enableFullScreen(): Boolean = isFullScreen

    override fun enableShowTitle(): Boolean = showWebTitle

    /**
     * Throws if mAgentWeb is still null when this is called.
     */
    override fun getJsListener() = WebJsListener(this, mAgentWeb!!)

    /**
     * With no url extra the page gets an empty string.
     */
    override fun getUrl() = urlExtra ?: ""

    /**
     * Each extra is read from the intent on first access. Missing string extras are null, and the
     * flags default to not full screen and showing the web title.
     */
    val urlExtra: String? by lazy { intent.getStringExtra("url") }
    val paramExtra: String? by lazy { intent.getStringExtra("param") }
    val titleExtra: String? by lazy { intent.getStringExtra("title") }
    val isFullScreen: Boolean by lazy { intent.getBooleanExtra("fullScreen", false) }
    val showWebTitle: Boolean by lazy { intent.getBooleanExtra("showWebTitle", true) }
    /**
     * Scoped to this activity, so the share request and the collector below use the same instance.
     */
    val routeViewModel by viewModels<RouteViewModel>()

    /**
     * Title in the form "year年MM月", read by OverviewShareCollector when it builds the
     * RouteShareDialog.
     */
    var reportTitle: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start from today, so before any page event the report targets the current year and
        // month.
        val current = DateUtil.date().toDateStr()
        val month = DateHelper.getMonth(current)
        val year = DateHelper.getYear(current)
        val monthS = TimeFormatter.padZero(month)
        reportTitle = "${year}年${monthS}月"
        reportMonth = "${year}-${monthS}"
        // The native title view is filled only when the web title is turned off and a title extra
        // was given.
        if (!TextUtils.isEmpty(titleExtra) && !showWebTitle) {
            titleView.text = titleExtra
        }
        //注册监听
        val disposable: Disposable =
            RxNPBusUtils.rxBus.ofType(String::class.java).subscribe(Consumer {
                // Dispatches string commands from the page. String values not listed are ignored,
                // and ErrorConsumer swallows stream errors.
                when (it) {
                    "WEB_JS_NOTIFY_JS_READY" -> {
                        // The param extra is pushed only after the page reports that its JS is
                        // ready, and only if it is non-empty.
                        if (!TextUtils.isEmpty(paramExtra)) {
                            mAgentWeb!!.jsAccessEntrace.quickCallJs("getUserInfo", paramExtra)
                        }
                    }
                    "WEB_JS_BACK", "WEB_JS_FINISH" -> {
                        // Back and finish both just close this activity.
                        finish()
                    }
                    "WEB_JS_FAQ" -> {
                        // Opens another instance of this activity on the FAQ address taken from
                        // resources.
                        startActivity(createWebIntent(
                            "url" to resources.getString(R.string.not_record_question))
                        )
                    }
                    "WEB_JS_SHARE" -> { //分享
                        // The callback gets this activity so it can call shareToPlatform or
                        // copyToClipboard once a channel is picked.
                        ShareReportDialog.show(supportFragmentManager,
                            ReportShareCallback(this)
                        )
                    }
                    "WEB_JS_SHOW_VIP_PAGE" -> {
                        VipManager.showVipDialog(supportFragmentManager)
                    }

                }
            }, ErrorConsumer)
        // Registered under this activity, and onDestroy passes the same activity to
        // RxNPBusUtils.unRegister.
        RxBusHelper.registerInBus(disposable, this)
        val disposable1 = RxNPBusUtils.rxBus.ofType(
            WebJsEvent::class.java
        ).subscribe { event ->
            if (event != null) {
                when (event.type) {
                    // time is split on "-" and needs at least two parts. For example, "Y-3" sets
                    // the title to Y年 plus padZero("3") plus 月 and the key to "Y-3", then asks the
                    // view model for that month's overview, whose result reaches
                    // OverviewShareCollector.
                    0-> { //发行报告
                        val date: String? = event.time
                        val arr = date?.split("-")
                        if (arr != null && arr.size >= 2) {
                           val y = arr[0]
                           val m = arr[1]
                           reportTitle = "${y}年${TimeFormatter.padZero(m)}月"
                           reportMonth = "$y-$m"
                           routeViewModel.journeyShare("$y-$m")
                       }
                    }
                    // Opens a nested page on the event's URL. showWebTitle is false, so the event
                    // title goes into the native title view. Event types other than 0 and 1 are
                    // ignored.
                    1-> {
                        startActivity(createWebIntent(
                            "url" to event.url.toString(),
                            "title" to event.title,
                            "showWebTitle" to false)
                        )
                    }
                }
            }
        }
        RxBusHelper.registerInBus(disposable1, this)
        // Collection runs only while the activity is at least STARTED and restarts after each
        // stop. The year and month captured here are the fallback for the no-trips toast.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                //collect 行程总览
                routeViewModel.overShareModel.flow.collect(
                    OverviewShareCollector(
                        activity = this@WebViewActivity,
                        currentYear = year,
                        currentMonth = month
                    )
                )
            }
        }

    }

    /**
     * 创建打开本页面的Intent，按参数值的类型放入extra
     */
    private fun createWebIntent(vararg params: Pair<String, Any?>): Intent {
        val intent = Intent(this, WebViewActivity::class.java)
        for ((name, value) in params) {
            // Order matters: String is checked before CharSequence, and Parcelable before
            // Serializable. Object arrays and ArrayList are sent as Serializable, and an Intent as
            // Parcelable. Null values and unlisted types match no branch, so no extra is added;
            // for example, "title" to null leaves titleExtra null.
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
                else -> Unit
            }
        }
        return intent
    }


    override fun onDestroy() {
        // Bus subscriptions keyed by this activity are released before the base class is
        // destroyed.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

    /**
     * This activity is the share callback, and start, result, error and cancel are all ignored.
     */
    override fun onStart(media: SHARE_MEDIA?) {
    }

    override fun onResult(media: SHARE_MEDIA?) {
    }

    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
    }

    override fun onCancel(media: SHARE_MEDIA?) {
    }

    /**
     * 复制分享链接到剪切板
     */
    fun copyToClipboard(shareUrl: String) {
        // The text goes onto the system clipboard as plain text under a fixed label, replacing the
        // current primary clip.
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Share Link", shareUrl)
        clipboard.setPrimaryClip(clip)
        toast("链接复制成功，快去分享给好友吧")
    }

    /**
     * 分享到平台
     */
    fun shareToPlatform(shareUrl: String, platform: SHARE_MEDIA) {
        // 设置分享的内容
        val web = UMWeb(shareUrl)
        // shareUrl becomes the link, while the title, description and thumbnail are fixed whatever
        // month is being reported.
        web.title = "星途出行｜总结报告来啦！"
        web.description = "感谢您与星途出行一起记录每一段旅程"

        // 设置分享图标
        web.setThumb(UMImage(this, R.mipmap.ic_share))

        // 使用ShareAction对象进行分享
        ShareAction(this)
            .withMedia(web)
            .setPlatform(platform)
            .setCallback(this)
            .share()
    }
    /**
     * Receives overview results: null values are dropped, results with drivingTimes open a share
     * dialog, and results without them show a toast that no trips exist. reportTitle and
     * reportMonth are read from the activity when each value arrives, not when the collector is
     * created.
     */
    class OverviewShareCollector(
        private val activity: WebViewActivity,
        private val currentYear: Int,
        private val currentMonth: Int,
    ) : FlowCollector<OverviewShare?> {
        override suspend fun emit(value: OverviewShare?) {
            if (value != null) {
                // A non-null drivingTimes counts as having trips in that period.
                if (value.drivingTimes != null) {
                    //这一期间有行程
                    val dialog = RouteShareDialog.newInstance(activity.reportTitle, value)
                    dialog.showSelf(activity.supportFragmentManager, "RouteShareDialog")
                } else {
                    // Uses the month the page last asked for, splitting the key and padding the
                    // month because the event handler stores it unpadded.
                    if (!TextUtils.isEmpty(activity.reportMonth)){
                        val arr = activity.reportMonth.split("-")
                        if(arr.size >= 2) {
                            val y = arr[0]
                            val m = arr[1]
                            val month = TimeFormatter.padZero(m) //补0
                            activity.toast("${y}年${month}月暂无行程")
                        }
                    } else {
                        // Reached only when reportMonth is empty, and falls back to the year and
                        // month from onCreate, with the month not padded.
                        activity.toast("$currentYear"+"年${currentMonth}月暂无行程")
                    }

                }
            }
        }

    }
}
