/*
 * Shows a vehicle score ranking screen. loadRankData shows a progress dialog and asks
 * RankViewModel to run the ranking query, and a coroutine tied to the activity lifecycle passes
 * each AdvanceRankResponse from the view model's flow to RankResponseCollector. The collector
 * dismisses the dialog, drops null records and fills up to three podium slots, either through
 * bindTopThree or inline. It gives any records after the third to AdvanceRankAdapter and switches
 * the status layout between complete, empty and error. The retry action in the error state calls
 * loadRankData again, so retries take the same path as the first load.
 */
package com.solrino.coach.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityAdvanceRankBinding
import cn.evvitra.ad.inland.util.KeywordShrinker
import cn.evvitra.ad.inland.util.PageHost
import com.bumptech.glide.Glide
import com.solrino.coach.adapters.AdvanceRankAdapter
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.RankViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.driving.bean.AdvanceRankResponse
import com.gyf.cactus.core.net.driving.bean.AdvanceRankingBean
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AdvanceRankActivity : BaseActivity<ActivityAdvanceRankBinding>( ActivityAdvanceRankBinding::inflate), PageHost {

    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: RankViewModel by viewModels()

    /**
     * The adapter is created on first access. initView attaches it to the RecyclerView, and the
     * collector later replaces its rows.
     */
    val mAdapter: AdvanceRankAdapter by lazy { AdvanceRankAdapter() }

    override fun isShowTitle() = false

    override fun getTitleTitle(): String = ""

    override fun getStatusLayout(): StatusLayout = mViewBinding.rankStatus

    override fun initView(savedInstanceState: Bundle?) {

        // Makes the status bar transparent with dark icons, and registers rankBg as the title bar
        // so the header is offset below the status bar.
        mImmersionBar.statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBar(mViewBinding.rankBg).init()

        mViewBinding.rvRank.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvRank.adapter = mAdapter

    }

    override fun initData() {
        // The query is started first, and collection of its results begins in the coroutine
        // launched below.
        loadRankData()

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and resumes when it starts again. A
            // new RankResponseCollector is created on each restart, so the UI is not updated in
            // the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.advanceRankModel.flow.collect(RankResponseCollector(this@AdvanceRankActivity))
            }
        }

    }

    // The first three entries fill the podium views, the rest go to the list.
    class RankResponseCollector(private val activity: AdvanceRankActivity) :
        FlowCollector<AdvanceRankResponse?> {

        @SuppressLint("SetTextI18n")
        override suspend fun emit(value: AdvanceRankResponse?) {
            activity.dismissPD()
            // A null response or null record list becomes an empty list, and null entries are
            // removed, so the index reads below only ever see non-null beans.
            val data = value?.records?.filterNotNull() ?: emptyList()
            // Network state is checked after the response arrives. When offline, the received data
            // is ignored entirely.
            if (NetWorkUtils.isNetworkAvailable()) {
                if (data.size > 3) {
                    activity.bindTopThree(data)
                    // For example, with 5 records, indexes 0 to 2 fill the podium, and subList(3,
                    // 5) is copied into a new two-row list for the adapter.
                    val remain = data.subList(3, data.size).toMutableList()
                    activity.mAdapter.setNewData(remain)
                    activity.showComplete()
                } else if (data.size == 3) {
                    activity.bindTopThree(data)
                    activity.showEmpty()
                } else if (data.size == 2) {
                    val first = data[0]
                    val second = data[1]
                    activity.mViewBinding.tvRank1.text = first.vehicleName
                    activity.mViewBinding.tvRank2.text = second.vehicleName
                    // avgScore is truncated by toInt, so 87.9 becomes "87分", and a null score
                    // renders as "null分". Only the suffix is scaled to 0.6 of the text size.
                    val shrinkKeywords = listOf("分")
                    KeywordShrinker.applyShrinkToKeywords(
                        activity.mViewBinding.tvScore1,
                        "${first.avgScore?.toInt()}分",
                        shrinkKeywords,
                        0.6f
                    )
                    KeywordShrinker.applyShrinkToKeywords(
                        activity.mViewBinding.tvScore2,
                        "${second.avgScore?.toInt()}分",
                        shrinkKeywords,
                        0.6f
                    )
                    activity.mViewBinding.tvDistance1.text = first.vehicleSeries
                    activity.mViewBinding.tvDistance2.text = second.vehicleSeries
                    // Glide loads each logo asynchronously, bound to the activity's lifecycle.
                    Glide.with(activity).load(first.vehicleLogo).into(activity.mViewBinding.ivRank1)
                    Glide.with(activity).load(second.vehicleLogo).into(activity.mViewBinding.ivRank2)
                    activity.showEmpty()
                } else if (data.size == 1) {
                    val first = data[0]
                    activity.mViewBinding.tvRank1.text = first.vehicleName
                    val shrinkKeywords = listOf("分")
                    KeywordShrinker.applyShrinkToKeywords(
                        activity.mViewBinding.tvScore1,
                        "${first.avgScore?.toInt()}分",
                        shrinkKeywords,
                        0.6f
                    )
                    activity.mViewBinding.tvDistance1.text = first.vehicleSeries
                    Glide.with(activity).load(first.vehicleLogo).into(activity.mViewBinding.ivRank1)
                    activity.showEmpty()
                } else {
                    activity.showEmpty()
                }
            } else {
                // Offline with rows already in the list, the earlier results stay visible. With no
                // rows, an error view with a retry action is shown instead.
                if (activity.mAdapter.data.isEmpty()) {
                    activity.showError(@SuppressLint("SetTextI18n") object :
                        StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            // Retrying reopens the progress dialog and re-runs the query, and the
                            // next emission dismisses the dialog again.
                            activity.loadRankData()
                        }
                    })
                }  else {
                    activity.showComplete()
                }
            }
        }

    }

    override fun initListeners() {
        mViewBinding.flBack.setOnClickListener { onBackClick(it) }
        mViewBinding.btnRuler.setOnClickListener { openRankRuler(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun openRankRuler(view: View) {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            // The ranking rules page URL comes from a string resource and is passed to
            // WebViewActivity under the "url" extra.
            val url =   resources.getString(R.string.smart_rank_ruler_url)
            putExtra("url", url)
        }
        startActivity(intent)
    }

    fun loadRankData() {
        // The dialog opened here is closed at the start of the collector's emit, so each query
        // must produce an emission to dismiss it.
        showPD()
        viewModel.queryVehicleScoreRank()
    }

    /**
     * Requires at least three entries, since indexes 0 to 2 are read directly. A shorter list
     * throws IndexOutOfBoundsException.
     */
    fun bindTopThree(data: List<AdvanceRankingBean>) {
        val first = data[0]
        val second = data[1]
        val third = data[2]

        mViewBinding.tvRank1.text = first.vehicleName
        mViewBinding.tvRank2.text = second.vehicleName
        mViewBinding.tvRank3.text = third.vehicleName

        val shrinkKeywords = listOf("分")
        KeywordShrinker.applyShrinkToKeywords(
            mViewBinding.tvScore1,
            "${first.avgScore?.toInt()}分",
            shrinkKeywords,
            0.6f
        )
        KeywordShrinker.applyShrinkToKeywords(
            mViewBinding.tvScore2,
            "${second.avgScore?.toInt()}分",
            shrinkKeywords,
            0.6f
        )
        KeywordShrinker.applyShrinkToKeywords(
            mViewBinding.tvScore3,
            "${third.avgScore?.toInt()}分",
            shrinkKeywords,
            0.6f
        )

        mViewBinding.tvDistance1.text = first.vehicleSeries
        mViewBinding.tvDistance2.text = second.vehicleSeries
        mViewBinding.tvDistance3.text = third.vehicleSeries

        Glide.with(this).load(first.vehicleLogo).into(mViewBinding.ivRank1)
        Glide.with(this).load(second.vehicleLogo).into(mViewBinding.ivRank2)
        Glide.with(this).load(third.vehicleLogo).into(mViewBinding.ivRank3)
    }

}
