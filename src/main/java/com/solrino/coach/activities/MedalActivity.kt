/*
 * Shows a user's medal page, with the latest achievement at the top and a three-column grid of
 * earned achievements below, and opens a detail page when either is tapped. Loading runs in two
 * steps: loadAchieve shows a progress dialog and asks the view model to check achievements.
 * AchieveCollector answers each check result by requesting medal data for userId, and
 * MedalCollector then fills the header and grid. recentAchieve is state shared between
 * MedalCollector, which writes it, and the header click, which reads it. Both collectors run only
 * while the activity is at least STARTED.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityMedalBinding
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.PageHost
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.adapters.MedalAdapter
import app.dallatra.com.widget.GridDecoration
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.MedalViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.driving.bean.Achieve
import com.gyf.cactus.core.net.driving.bean.MedalBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MedalActivity : BaseActivity<ActivityMedalBinding>(ActivityMedalBinding::inflate), PageHost {

    val adapter: MedalAdapter by lazy { MedalAdapter() }
    /**
     * Falls back to -1 when the launching intent has no userId extra, and that -1 is still passed
     * to requestMedal unchanged.
     */
    @get:JvmName("userIdExtra") // Context has a hidden getUserId() in android-all
    val userId by lazy { intent.getIntExtra("userId", -1) }
    /**
     * Stays null until the first online result arrives, and again whenever the result has no
     * recent achievement; a header tap then opens the detail page with no extras, since
     * openMedalDetail drops nulls.
     */
    var recentAchieve: Achieve? = null // 用于临时保存勋章信息，方便参数传递

    val viewModel by viewModels<MedalViewModel>()

    inner class MedalCollector(private val activity: MedalActivity) : FlowCollector<MedalBean?> {
        // The progress dialog is dismissed on every emission. Connectivity is checked when the
        // result arrives: when offline, the emitted value is ignored, and the list already shown
        // is kept if it has items.
        override suspend fun emit(value: MedalBean?) {
            activity.dismissPD()

            if (NetWorkUtils.isNetworkAvailable()) {
                activity.recentAchieve = value?.recentAchieve
                val userAchieveList = value?.userAchieveList
                activity.apply {
                    // This reads the activity's recentAchieve that was assigned a few lines above,
                    // so the header always matches the latest emission.
                    if (recentAchieve == null) {
                        mViewBinding.ivMedal.setImageResource(R.mipmap.ic_no_medal)
                        mViewBinding.tvTips.gone()
                        mViewBinding.tvName.text = "暂无成就"
                        mViewBinding.tvName.setTextColor(resources.getColor(R.color.white))
                    } else {
                        Glide.with(this).load(recentAchieve?.imgUrl)
                            .into(mViewBinding.ivMedal)

                        mViewBinding.tvTips.visible()
                        mViewBinding.tvName.text = recentAchieve?.title
                        mViewBinding.tvName.setTextColor(Color.parseColor("#FFDFB5"))
                    }

                    adapter.setNewData(userAchieveList)
                    showComplete()
                }
            } else {
                // An empty grid while offline shows the error state with a retry hook instead of a
                // blank page.
                if (activity.adapter.data.isEmpty()) {
                    activity.showError(RetryListener(activity))
                } else {
                    activity.showComplete()
                }
            }
        }

        // Retrying restarts the whole chain through loadAchieve, so the progress dialog and the
        // achievement check both run again before medals are requested.
        inner class RetryListener(private val activity: MedalActivity) : StatusLayout.OnRetryListener {
            override fun onRetry(layout: StatusLayout) {
                activity.loadAchieve()
            }
        }

    }

    inner class AchieveCollector(private val activity: MedalActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The Boolean is ignored, so a true or false check result both trigger a medal
            // request.
            activity.viewModel.requestMedal(activity.userId)
        }
    }

    // 事件方法
    fun onBackClicked(view: View) {
        finish()
    }

    fun onMedalItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is an Achieve, and position comes from the adapter's
        // own click callback.
        val bean = adapter.data[position] as Achieve
        openMedalDetail(
            "url" to bean.imgUrl,
            "title" to bean.title,
            "achieveCond" to bean.achieveCond
        )
    }


    fun onMedalImageClick(view: View) {
        // 跳转到详情页
        openMedalDetail(
            "url" to recentAchieve?.imgUrl,
            "title" to recentAchieve?.title,
            "achieveCond" to recentAchieve?.achieveCond
        )
    }

    // 按参数类型放入 Intent 后打开勋章详情页，空值不放入
    private fun openMedalDetail(vararg params: Pair<String, Any?>) {
        val intent = Intent(this, MedalDetailActivity::class.java)
        for ((name, value) in params) {
            // Branch order matters: String is tested before CharSequence, and arrays and ArrayList
            // are cast to Serializable before the general Serializable case. A null or unlisted
            // type matches no branch and is skipped. For example, ("title", null) adds no title
            // extra at all.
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

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.medalStatus
    }

    /**
     * Returns an empty title because isShowTitle turns the shared title bar off for this page.
     */
    override fun getTitleTitle(): String {
        return ""
    }

    override fun initData() {
        loadAchieve()

        // 勋章数据结果回调
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarts on the next start, with
            // a new MedalCollector each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.medalModel.flow.collect(MedalCollector(this@MedalActivity))
            }
        }

        // 成就检查结果回调，之后请求勋章数据
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This collector must be active for a check result to turn into a medal request,
                // because requestMedal is only called from AchieveCollector.
                viewModel.achieveModel.flow.collect(AchieveCollector(this@MedalActivity))
            }
        }
    }

    override fun initListeners() {
        mViewBinding.flBack.setOnClickListener {
            onBackClicked(it)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            // 处理点击事件
            onMedalItemChildClick(adapter, view, position)
        }
        // 在 Activity 中设置点击监听
        mViewBinding.ivMedal.setOnClickListener { v ->
            onMedalImageClick(v)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarDarkFont(true).titleBar(mViewBinding.llMedal).init()

        // 设置 recyclerView 的布局管理器和 decoration
        mViewBinding.rvMedal.apply {
            layoutManager = GridLayoutManager(this@MedalActivity, 3)
            // The check stops a second GridDecoration from stacking extra spacing if initView runs
            // again on the same RecyclerView.
            if (itemDecorationCount == 0) {
                // The 3 here must match the GridLayoutManager span count, and the 10 dp gap is
                // converted to pixels for this screen.
                addItemDecoration(GridDecoration(3, DensityUtils.dip2px(this@MedalActivity, 10.0)))
            }
            adapter = this@MedalActivity.adapter
        }
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    fun loadAchieve() {
        showPD()
        // The result comes back through achieveModel's flow, not as a return value, and the
        // progress dialog stays up until MedalCollector dismisses it.
        viewModel.checkAchieve()
    }
}
