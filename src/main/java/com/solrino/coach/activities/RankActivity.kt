/*
 * Shows a driver ranking page: the current driver's own rank card at the top, a podium for the
 * first three entries, and a list for the entries after them. initData sends a request through
 * RankViewModel for the current filterType and collects rankModel.flow while the activity is at
 * least STARTED. Each emitted RankingUiBean goes to RankDataCollector, which picks a layout by
 * list size and calls back into the activity's binding helpers. filterType is shared state: the
 * tab listener sets it before each request, and every formatter reads it when the response
 * arrives. When it is 0 the score fills the large score slot; otherwise kilometres and score trade
 * places.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityRankBinding
import cn.evvitra.ad.inland.util.KeywordShrinker
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.toFixed
import com.bumptech.glide.Glide
import com.solrino.coach.adapters.RankAdapter
import com.solrino.coach.dialogs.RankRulerDialog
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.RankViewModel
import com.solrino.coach.widget.TopIndicatorView
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.driving.bean.RankingBean
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * 排行榜界面
 */
class RankActivity : BaseActivity<ActivityRankBinding>(ActivityRankBinding::inflate), PageHost {

    override fun getTitleTitle(): String {
        return ""
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    /**
     * The rankStatus view from the layout binding is returned as the status layout.
     */
    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.rankStatus
    }

    //排行榜viewModel
    private val rankViewModel: RankViewModel by viewModels()

    //筛选器-综合排行和最多公里的筛选器
    private var filterType = 0

    //adapter
    private val adapter by lazy { RankAdapter() }

    //显示数据的收集受生命周期感知
    private class RankDataCollector(private val activity: RankActivity) :
        FlowCollector<RankingUiBean?> {
        /**
         * Every emission dismisses the progress dialog first, so a request started by loadRankData
         * or a tab change always ends the spinner, whatever the response holds.
         */
        override suspend fun emit(value: RankingUiBean?) {
            activity.dismissPD()
            // Connectivity is checked when the value arrives, not per request. While offline the
            // emitted value is ignored and the data already on screen is left as it is.
            if (NetWorkUtils.isNetworkAvailable()) {
                val data = value?.list ?: listOf()
                val driver = value?.driver
                activity.bindDriverInfo(driver)
                activity.showRankRuler(driver)

                // Three or fewer entries leave some slots unfilled, so all slots and the list are
                // wiped first. Otherwise a change from a 5-entry list to a 2-entry list would keep
                // the old third-place name and avatar.
                if (data.size <= 3) activity.clearRankSlots()
                if (data.size > 3) {
                    //加载前三名的数据
                    activity.bindTopThree(data)
                    //准备adapter的数据
                    val rest = data.subList(3, data.size).toMutableList()
                    //一个特殊的bean
                    val special = RankingBean().apply {
                        // A blank bean with type 1 is added after the ranked rows. With 5 entries,
                        // rest holds ranks 4 and 5 plus this bean, so the adapter gets 3 items.
                        type = 1
                    }
                    rest.add(special)
                    // apply changes each bean in place and returns the same object. The list items
                    // therefore carry the activity's filterType and can swap score and distance
                    // the same way the podium does.
                    val restWithFilter = rest.map {
                        it.apply {
                            filterType = activity.filterType
                        }
                    }
                    activity.adapter.setNewData(restWithFilter)
                    activity.showComplete()
                } else if (data.size == 3) {
                    activity.bindTopThree(data)
                    activity.showEmpty()
                } else if (data.size == 2) {
                    val first = data[0]
                    val second = data[1]
                    activity.mViewBinding.tvRank1.text = first.name
                    activity.mViewBinding.tvRank2.text = second.name
                    // For filterType 0, a newestScore of 87.6 becomes "87分" because toInt drops
                    // the fraction, and a totalKms of 12.34 goes to the distance slot as "12.3公里"
                    // with toFixed(1). A null field prints as the text null inside the template.
                    if (activity.filterType == 0) {
                        // KeywordShrinker gets the full text, the unit keyword and 0.6f. The call
                        // is made with the unit substring each time the text has a unit.
                        KeywordShrinker.applyShrinkToKeywords(
                            activity.mViewBinding.tvScore1,
                            "${first.newestScore?.toInt()}分",
                            listOf("分"),
                            0.6f
                        )
                        KeywordShrinker.applyShrinkToKeywords(
                            activity.mViewBinding.tvScore2,
                            "${second.newestScore?.toInt()}分",
                            listOf("分"),
                            0.6f
                        )
                        activity.mViewBinding.tvDistance1.text = "${first.totalKms?.toFixed(1)}公里"
                        activity.mViewBinding.tvDistance2.text = "${second.totalKms?.toFixed(1)}公里"
                    } else {
                        KeywordShrinker.applyShrinkToKeywords(
                            activity.mViewBinding.tvScore1,
                            "${first.totalKms?.toFixed(1)}公里",
                            listOf("公里"),
                            0.6f
                        )
                        KeywordShrinker.applyShrinkToKeywords(
                            activity.mViewBinding.tvScore2,
                            "${second.totalKms?.toFixed(1)}公里",
                            listOf("公里"),
                            0.6f
                        )
                        activity.mViewBinding.tvDistance1.text = "${first.newestScore?.toInt()}分"
                        activity.mViewBinding.tvDistance2.text = "${second.newestScore?.toInt()}分"
                    }
                    Glide.with(activity).load(first.headImg).into(activity.mViewBinding.ivRank1)
                    Glide.with(activity).load(second.headImg).into(activity.mViewBinding.ivRank2)
                    activity.showEmpty()
                } else if (data.size == 1) {
                    val first = data[0]
                    activity.mViewBinding.tvRank1.text = first.name
                    if (activity.filterType == 0) {
                        KeywordShrinker.applyShrinkToKeywords(
                            activity.mViewBinding.tvScore1,
                            "${first.newestScore?.toInt()}分",
                            listOf("分"),
                            0.6f
                        )
                        activity.mViewBinding.tvDistance1.text = "${first.totalKms?.toFixed(1)}公里"
                    } else {
                        KeywordShrinker.applyShrinkToKeywords(
                            activity.mViewBinding.tvScore1,
                            "${first.totalKms?.toFixed(1)}公里",
                            listOf("公里"),
                            0.6f
                        )
                        activity.mViewBinding.tvDistance1.text = "${first.newestScore?.toInt()}分"
                    }
                    Glide.with(activity).load(first.headImg).into(activity.mViewBinding.ivRank1)
                    activity.showEmpty()
                } else {
                    activity.showEmpty()
                }
            } else {
                // If the list has never been filled, offline shows the error state with a retry
                // action. If rows are already shown, they stay visible.
                if (activity.adapter.data.isEmpty()) {
                    activity.showError(RetryCallback(activity))
                } else {
                    activity.showComplete()
                }
            }
        }

        /**
         * A retry reloads through loadRankData, which shows the progress dialog and requests the
         * current filterType.
         */
        class RetryCallback(private val activity: RankActivity) : StatusLayout.OnRetryListener {
            /**
             * A retry runs loadRankData, which shows the progress dialog again and asks for the
             * current filterType.
             */
            override fun onRetry(layout: StatusLayout?) {
                activity.loadRankData()
            }
        }

    }


    override fun initView(savedInstanceState: Bundle?) {
        // Makes the status bar transparent with dark icons and uses rankBg as the title bar.
        immersionBar.statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBar(mViewBinding.rankBg)
            .init()

        // The adapter is lazy, so it is created here. The collector later writes data into this
        // same instance.
        mViewBinding.rvRank.apply {
            layoutManager = LinearLayoutManager(this@RankActivity)
            adapter = this@RankActivity.adapter
        }

    }

    /**
     * This requests the current filterType and does not change it.
     */
    private fun loadRankData() {
        // The dialog shown here is closed only by the collector's next emission.
        showPD()
        rankViewModel.getDriverRankingByType(filterType)
    }

    private fun clearRankSlots() {
        // Empties the list and clears every podium text view. Pending Glide loads on the three
        // avatars are cancelled before the drawable is cleared, so a late image cannot reappear.
        adapter.setNewData(mutableListOf())
        listOf(
            mViewBinding.tvRank1, mViewBinding.tvRank2, mViewBinding.tvRank3,
            mViewBinding.tvScore1, mViewBinding.tvScore2, mViewBinding.tvScore3,
            mViewBinding.tvDistance1, mViewBinding.tvDistance2, mViewBinding.tvDistance3
        ).forEach { it.text = "" }
        listOf(mViewBinding.ivRank1, mViewBinding.ivRank2, mViewBinding.ivRank3).forEach {
            Glide.with(this).clear(it)
            it.setImageDrawable(null)
        }
    }

    override fun initData() {
        // The request goes out before collection begins. A fresh RankDataCollector is created each
        // time the lifecycle reaches STARTED again, and collection is cancelled when the activity
        // falls below STARTED.
        loadRankData()
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                rankViewModel.rankModel.flow
                    .collect(RankDataCollector(this@RankActivity))
            }
        }
    }

    override fun initListeners() {
        mViewBinding.flBack.setOnClickListener(this::goBack)
        mViewBinding.btnRuler.setOnClickListener(this::showRankRule)
        mViewBinding.rankFilter.setOnNavigationItemSelectedListener(object :
            TopIndicatorView.NavigationItemListener {
            override fun onNavigationItemSelected(index: Int) {
                // filterType must be stored before the request. The collector reads it when the
                // response is formatted, not when the request is made.
                this@RankActivity.filterType = index
                this@RankActivity.showPD()
                rankViewModel.getDriverRankingByType(index)
            }
        })
    }

    private fun goBack(view: View) {
        finish()
    }

    private fun showRankRule(view: View) {
        // The only extra is the rule page URL, passed under the key "url" to WebViewActivity.
        val pairs = arrayOf<Pair<String, Any?>>("url" to resources.getString(R.string.rank_ruler_url))
        val params = ArrayList<Pair<String, Any?>>()
        params.addAll(pairs)
        val intent = Intent(this, WebViewActivity::class.java)
        //按参数类型放入intent
        for ((name, value) in params) {
            // The when checks each value's runtime type and calls the matching putExtra overload.
            // Because the branches are tested in order, a String matches before CharSequence, and
            // a Parcelable before Serializable. Object arrays and ArrayLists are cast to
            // Serializable. Any other type, null included, is skipped without an error.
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
        startActivity(intent)
    }

    /**
     * 绑定用户信息
     */
    private fun bindDriverInfo(driver: RankingBean?) {
        val num = driver?.num
        // num null shows "--", 1000 shows "999+", and 999 shows "999".
        if (num == null) {
            mViewBinding.tvRank.text = "--"
        } else if (num > 999) {
            mViewBinding.tvRank.text = "999+"
        } else {
            mViewBinding.tvRank.text = "${driver?.num}"
        }
        // If the response has no driver name, the nickname stored in TripContext is used instead.
        mViewBinding.tvRankName.text = driver?.name ?: TripContext.nickName
        val score = driver?.newestScore?.toInt()
        mViewBinding.tvRankScore.text = "$score"
        mViewBinding.tvRankDistance.text = "${driver?.totalKms?.toFixed(1)}公里"
        // The same rule as the podium applies: filterType 0 puts the score in tvRankScore and
        // kilometres in tvRankDistance, and any other value swaps them.
        if (filterType == 0) {
            KeywordShrinker.applyShrinkToKeywords(
                mViewBinding.tvRankScore,
                "${score}分",
                listOf("分"),
                0.6f
            )
            mViewBinding.tvRankDistance.text = "${driver?.totalKms?.toFixed(1)}公里"
        } else {
            KeywordShrinker.applyShrinkToKeywords(
                mViewBinding.tvRankScore,
                "${driver?.totalKms?.toFixed(1)}公里",
                listOf("公里"),
                0.6f
            )
            mViewBinding.tvRankDistance.text = "${score}分"
        }
        // If the avatar URL is null or still loading, the default avatar mipmap is shown.
        Glide.with(this@RankActivity)
            .load(driver?.headImg)
            .placeholder(R.mipmap.ic_avatar_default)
            .into(mViewBinding.ivRankHeader)
    }

    /**
     * 展示排名规则
     */
    private fun showRankRuler(driver: RankingBean?) {
        // TripContext.showRankRuler acts as a one-shot flag. It is cleared before the dialog
        // opens, so later emissions, including tab changes and retries, skip the dialog unless
        // something sets the flag to true again.
        if (TripContext.showRankRuler) {
            TripContext.showRankRuler = false
            RankRulerDialog.show(supportFragmentManager, driver?.num)
        }
    }

    /**
     * 绑定前三名
     */
    private fun bindTopThree(data: List<RankingBean>) {
        // Needs at least three entries. Callers reach this only when the list size is 3 or more,
        // and ranks 4 and later go to the adapter, not here.
        val first = data[0]
        val second = data[1]
        val third = data[2]

        mViewBinding.tvRank1.text = first.name
        mViewBinding.tvRank2.text = second.name
        mViewBinding.tvRank3.text = third.name

        if (filterType == 0) {
            KeywordShrinker.applyShrinkToKeywords(
                mViewBinding.tvScore1,
                "${first.newestScore?.toInt()}分",
                listOf("分"),
                0.6f
            )
            KeywordShrinker.applyShrinkToKeywords(
                mViewBinding.tvScore2,
                "${second.newestScore?.toInt()}分",
                listOf("分"),
                0.6f
            )
            KeywordShrinker.applyShrinkToKeywords(
                mViewBinding.tvScore3,
                "${third.newestScore?.toInt()}分",
                listOf("分"),
                0.6f
            )
            mViewBinding.tvDistance1.text = "${first.totalKms?.toFixed(1)}公里"
            mViewBinding.tvDistance2.text = "${second.totalKms?.toFixed(1)}公里"
            mViewBinding.tvDistance3.text = "${third.totalKms?.toFixed(1)}公里"
        } else {
            KeywordShrinker.applyShrinkToKeywords(
                mViewBinding.tvScore1,
                "${first.totalKms?.toFixed(1)}公里",
                listOf("公里"),
                0.6f
            )
            KeywordShrinker.applyShrinkToKeywords(
                mViewBinding.tvScore2,
                "${second.totalKms?.toFixed(1)}公里",
                listOf("公里"),
                0.6f
            )
            KeywordShrinker.applyShrinkToKeywords(
                mViewBinding.tvScore3,
                "${third.totalKms?.toFixed(1)}公里",
                listOf("公里"),
                0.6f
            )
            mViewBinding.tvDistance1.text = "${first.newestScore?.toInt()}分"
            mViewBinding.tvDistance2.text = "${second.newestScore?.toInt()}分"
            mViewBinding.tvDistance3.text = "${third.newestScore?.toInt()}分"
        }
        Glide.with(this@RankActivity).load(first.headImg).into(mViewBinding.ivRank1)
        Glide.with(this@RankActivity).load(second.headImg).into(mViewBinding.ivRank2)
        Glide.with(this@RankActivity).load(third.headImg).into(mViewBinding.ivRank3)
    }
}
