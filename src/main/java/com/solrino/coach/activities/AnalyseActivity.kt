/*
 * Loads an analysis list for the current user and shows it in a RecyclerView. Taps inside a row
 * either toast comparison figures or open a web page. initData asks AnalyseViewModel to load data
 * for TripContext's user id, then collects its flow and replaces the adapter's data on each
 * emission. initView attaches the adapter, and initListeners routes clicks on row children to
 * onAnalyseItemChildClick. For the improve action, it builds a JSON payload and hands it, with a
 * URL, to WebViewActivity as intent extras.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityAnalyseBinding
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.toFixed
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.DeviceInfo2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.App
import com.solrino.coach.adapters.AnalyseAdapter
import com.solrino.coach.viewmodel.AnalyseViewModel
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.velviren.core.base.BaseActivity
import java.io.Serializable
import kotlinx.coroutines.launch

class AnalyseActivity : BaseActivity<ActivityAnalyseBinding>({ActivityAnalyseBinding.inflate(it)}) {

    // Created on first access in initView, with a fixed label string passed to the adapter.
    val mAdapter by lazy {
        AnalyseAdapter("我")
    }

    val mAnalyseViewModel by lazy { AnalyseViewModel() }

    override fun initData() {
        // The request is issued once per initData call. Results arrive only through the flow
        // collected below.
        mAnalyseViewModel.requestAnalyse(TripContext.INSTANCE.userId)
        lifecycleScope.launch {
            // Collection stops when the activity falls below STARTED and restarts on return, so
            // the adapter is not updated in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mAnalyseViewModel.analyseModel.flow.collect {
                    mAdapter.setNewData(it)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the status bar transparent with dark icons. titleBar offsets analyseBg so it is
        // not drawn under the status bar.
        immersionBar.statusBarColor(com.hjq.base.R.color.transparent)
            .statusBarDarkFont(true)
            .titleBar(mViewBinding.analyseBg)
            .init()

        mViewBinding.rvAnalyse.apply {
            layoutManager = LinearLayoutManager(this@AnalyseActivity)
            adapter = mAdapter
        }
    }

    override fun initListeners() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onAnalyseItemChildClick(adapter, view, position)
        }
        mViewBinding.apply {
            flBack.setOnClickListener { onBackClicked(it) }
        }
    }

    override fun getTitleTitle(): String {
        return "分析"
    }

    // The base title bar is hidden, so flBack is the on-screen way back.
    override fun isShowTitle(): Boolean = false

    /**
     * 列表项子控件点击
     * */
    private fun onAnalyseItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter row is an AnalyseNewBean. Any other row type throws
        // ClassCastException here.
        val bean = adapter.data[position] as AnalyseNewBean

        // Maps the row's label to a numeric code 1–6 that is sent to the web page. An unmatched
        // label falls back to 1, the same code as the first label.
        val type = when (bean.analyseType) {
            "急刹车" -> 1
            "急加速" -> 2
            "急转弯" -> 3
            "手机分神" -> 4
            "疲劳驾驶" -> 5
            "紧急制动" -> 6
            else -> 1
        }
        // The unit is appended directly after the number, with no space, in both toasts.
        val unit = bean.unit

        when (view.id) {
            R.id.ll_all -> {
                toast("所用用户表现：${bean.allData.toFixed(2)}$unit")
            }

            R.id.ll_10_percent -> {
                toast("前10%表现：${bean.tenData.toFixed(2)}$unit")
            }

            R.id.ll_improve -> { // 改善
                // The page address comes from a string resource resolved through ApiClientManager.
                val url = ApiClientManager.getWebUrl(getString(R.string.behaviour_improve))
                // Shadows the row bean above. From here on, bean is the payload sent to the page.
                val bean = ActivityShare()
                bean.token = TripContext.INSTANCE.token
                bean.analyseType = type
                bean.deviceId = DeviceInfo2.getDeviceId(App.instance())
                bean.brand = "${Build.BRAND}-${Build.MODEL}"
                // The payload is serialized to a JSON string and sent as the "param" extra. The
                // token therefore reaches the page both in the query string and inside this JSON.
                val webParam = JsonSerializer.buildJsonStr(bean)

                val params = arrayOf<Pair<String, Any?>>(
                    "url" to "$url?token=${TripContext.INSTANCE.token}",
                    "fullScreen" to false,
                    "showWebTitle" to false,
                    "param" to webParam
                )
                val intent = Intent(this@AnalyseActivity, WebViewActivity::class.java)
                // 按值的类型放入对应的 extra，不支持的类型忽略
                for ((name, value) in params) {
                    // Branch order picks the putExtra overload. String is tested before
                    // CharSequence, and arrays before the Serializable catch-all. The values here
                    // use only the String and Boolean branches, e.g. fullScreen false goes in as a
                    // Boolean extra.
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
                    }
                }
                startActivity(intent)
            }
        }


    }

    private fun onBackClicked(v: View?) {
        // Closes this screen and returns to whatever started it.
        finish()
    }
}
