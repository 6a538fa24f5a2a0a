/*
 * Shows a web page, taken from the intent's "url" extra, inside an AgentWeb view placed in the
 * layout's container, under a toolbar titled from the "title" extra. The page reaches back through
 * a JavaScript object named "android" and through string events on a shared Rx bus: a back event
 * finishes the activity, and a save-answer event asks the view model to record an answer for the
 * course's category. When the view model's answer flow emits true while the activity is at least
 * started, the activity broadcasts "COMPLETE_CORE_COURSE" on the same bus. onDestroy unregisters
 * from the bus and closes the progress dialog.
 */
package com.solrino.coach.course.corecourse

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.AndroidInterface
import com.velviren.stepcounter.utils.RxLifecycleBinder as RxBusRegistry
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.NestedScrollAgentWebView
import com.velviren.core.base.BaseDialog
import com.velviren.core.widget.ProgressDialog
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

class LandScapeWebViewActivity : AppCompatActivity() {

    private val courseCenterViewModel by viewModels<CourseCenterViewModel>()

    private var toolbar: Toolbar? = null
    private var container: LinearLayout? = null
    /**
     * Read on first access, which happens in onCreate. A missing extra becomes an empty string.
     */
    val url: String by lazy {
        intent.getStringExtra("url") ?: ""
    }

    private val mTitle: String by lazy {
        intent.getStringExtra("title") ?: ""
    }

    private val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * The cast throws if "data" is missing or holds another type. Because the value is lazy, this
     * only happens when the first "WEB_JS_SAVE_ANSWER" event arrives.
     */
    private val courseDetail: CoreCourseDetailBean by lazy {
        intent.getSerializableExtra("data") as CoreCourseDetailBean
    }

    private var agentWeb: AgentWeb? = null

    /**
     * The dialog is built on first use. dismissPD in onDestroy touches this property, so it is
     * built there even if it was never shown.
     */
    private val progressDialog: BaseDialog by lazy {
        createProgressDialog()
    }


    fun createProgressDialog(): BaseDialog {
        val progressDialog = ProgressDialog(this, com.velviren.core.R.style.Theme_ProgressDialog)
        return progressDialog
    }


    fun dismissPD() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_hiden_toolbar)
        toolbar = findViewById(R.id.toolbar)
        container = findViewById(R.id.main)

        val webView = NestedScrollAgentWebView(this)

        ImmersionBar.with(this)
            .statusBarColor(R.color.color_363636)
            .statusBarDarkFont(true)
            .keyboardEnable(true).titleBar(container)
            .init()

        toolbar?.setTitleTextColor(Color.WHITE)
        toolbar?.title = mTitle
        setSupportActionBar(toolbar)
        // The back beside the toolbar carries its word (返回) instead of the toolbar's up arrow.
        findViewById<View>(R.id.tv_toolbar_back).setOnClickListener { v -> onNavigationClick(v) }

        // Index 1 makes the web view the container's second child. The -1 values are MATCH_PARENT
        // for both width and height. container!! throws if the layout has no R.id.main.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                container!!,
                1,
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator()
            .setWebView(webView)
            .createAgentWeb()
            .ready()
            .go(url)
        // agentWeb was assigned just above, so the !! does not fail here. The page's scripts see
        // the interface under the name "android".
        agentWeb?.jsInterfaceHolder?.addJavaObject("android", AndroidInterface(this, agentWeb!!))


        //订阅消息
        RxBusRegistry.registerInBus(
            RxNPBusUtils.rxBus.ofType(String::class.java)
                .subscribe({
                    when (it) {
                        "WEB_JS_BACK" -> finish()
                        "WEB_JS_SAVE_ANSWER" -> {
                            // The outcome is not returned here. It arrives through
                            // courseAnswerModel.flow, which is collected below.
                            courseCenterViewModel.coreCourseAnswer(
                                courseDetail.categoryId, null, null, 1, null
                            )
                        }
                        "WEB_JS_GET_VIP_COMPLETE" -> {
                        }

                    }

                }, {
                    //失败
                }),
            this
        )


        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again when it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseCenterViewModel.courseAnswerModel.flow.collect {
                    if (it) {
                        RxNPBusUtils.send("COMPLETE_CORE_COURSE")
                    }
                }
            }
        }


    }


    override fun onDestroy() {
        RxNPBusUtils.unRegister(this)
        dismissPD()
        super.onDestroy()
    }


    /**
     * With the defaults, the dialog shows "加载中..." and cannot be dismissed by the back key or by
     * touching outside it.
     */
    fun showPD(msg: String = "加载中...", cancelable: Boolean = false) {
        if (!cancelable) {
            progressDialog.setOnCancelListener { di: DialogInterface? -> onDialogCancel(di ?: return@setOnCancelListener) }
        } else {
            progressDialog.setOnCancelListener(null)
        }
        progressDialog.setCanceledOnTouchOutside(cancelable)
        progressDialog.setCancelable(cancelable)
        progressDialog.setMessage(msg)
        // Skips the call when the dialog is already up, and does not show a window for an activity
        // that is finishing.
        if (!progressDialog.isShowing && !isFinishing) {
            progressDialog.show()
        }
    }

    private fun onDialogCancel(di: DialogInterface) {

    }

    private fun onNavigationClick(v: View?) {
        finish()
    }

}
