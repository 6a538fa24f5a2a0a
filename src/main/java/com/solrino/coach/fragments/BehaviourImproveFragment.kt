/*
 * Shows a driving-behaviour improvement page built from two ImproveStyleData rows: a header with a
 * title and text, and a course row holding records, both passed to ImproveBehaviourAdapter.
 * initData picks the source from analyseType: type 5 asks the view model for the list, and any
 * other type parses the "improveData" JSON argument and keeps only selected items. Results from
 * the view model reach ImproveResponseCollector while the fragment is at least STARTED. Both paths
 * normally show llVideo and hide llComplete. When the only selected item is the "其他" scene, the
 * completion view is shown instead.
 */
package com.solrino.coach.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.databinding.FragmentBehaviourImproveBinding
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.util.PageHost
import com.solrino.coach.adapters.ImproveBehaviourAdapter
import com.solrino.coach.decoration.SpacesVerItemDecoration
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.BehaviourImproveViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.driving.bean.ImproveData
import com.gyf.cactus.core.net.driving.bean.ImproveResponse
import com.gyf.cactus.core.net.driving.bean.ImproveStyleData
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.countDown
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BehaviourImproveFragment : BaseFragment<FragmentBehaviourImproveBinding>(), PageHost {

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentBehaviourImproveBinding {
        return FragmentBehaviourImproveBinding.inflate(inflater, container, false)
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.statusImproveVideo
    }

    val viewModel by viewModels<BehaviourImproveViewModel>()
    val mAdapter by lazy {
        ImproveBehaviourAdapter()
    }

    /**
     * Length of the countdown in seconds, also used for the back button's first label before any
     * tick value arrives.
     */
    val countdownSeconds = 5

    override fun initData() {
        val improveData = arguments?.getString("improveData")
        // Bundle.getInt returns 0 for a missing key, so analyseType is null only when there are no
        // arguments; 0 goes to handleNormalCondition and gets empty header texts.
        val analyseType = arguments?.getInt("analyseType")
        // Type 5 loads its courses from the server, the other types read them from the arguments
        if (analyseType == null || analyseType != 5) {
            handleNormalCondition(improveData, analyseType)
        } else {
            requestImproveList()
        }

        // The scope follows the view lifecycle, but repeatOnLifecycle here uses the fragment's own
        // lifecycle, so collection restarts with a new collector each time it re-enters STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs for every analyseType, so any value the flow emits replaces the
                // rows that handleNormalCondition set.
                viewModel.improveListModel.flow.collect(ImproveResponseCollector(this@BehaviourImproveFragment))
            }
        }
    }

    override fun initListeners() {
        mViewBinding.btnBack.setOnClickListener {
            onBackClicked(it)
        }
        mViewBinding.btnNext.setOnClickListener {
            onNextClicked(it)
        }
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.rvVideo.run {
            // initView can run again on an existing RecyclerView, and this check keeps the 10 dp
            // spacing from being added twice.
            if (itemDecorationCount == 0) {
                val space = DensityUtils.dip2px(requireContext(), 10.0)
                addItemDecoration(SpacesVerItemDecoration(space))
            }
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    private fun onBackClicked(view: View) {
        // activity is null once the fragment is detached, and then the click does nothing.
        activity?.finish()
    }

    private fun onNextClicked(view: View) {
        activity?.finish()
    }

    fun handleNormalCondition(improveJson: String?, analyseType: Int?) {
        // Only types 1, 2, 3, 4 and 6 have header texts; any other value, such as 0 from a missing
        // argument, gives empty strings, and initData never passes 5.
        val (title, content) = when (analyseType) {
            1 -> Pair(
                "频繁急刹，安全与钱包的双重损耗",
                "急刹车不仅是追尾事故的前兆，更会让油耗和刹车片磨损急剧上升。我们为您定制了预判性驾驶课程，帮您告别顿挫，实现平稳省心的出行。"
            )
            6 -> Pair(
                "紧急制动，G值超标，风险极高",
                "这次完美的制动反应救了您，但下次呢？真正的安全不在于最后的补救，而在于从一开始就避免陷入险境。让我们帮您打造驾驶预判力，观看课程，告别最后的防线。"
            )
            2 -> Pair(
                "一脚油门，一杯咖啡？",
                "不必要的急加速正在悄悄浪费您的油钱。学会线性加速，不仅更安全，每月还能省下不少开销。立即观看以下课程开始改变。"
            )
            3 -> Pair(
                "您可能低估了弯道的风险",
                "高速过弯是导致车辆侧滑和失控的主要原因之一。以下课程将教您专业的弯道控制技术，大幅提升过弯安全性。"
            )
            4 -> Pair(
                "“手机依赖”是驾驶的隐形杀手",
                "大脑并不擅长 multitasking（多任务处理），开车使用手机会使事故风险提高数倍。学会这些方法，有效戒除驾驶时的手机瘾。"
            )
            else -> Pair(
                "",
                ""
            )
        }
        // A null result from fromJsonList becomes an empty list; for example, three items with one
        // selected leave a list of one.
        val improveData = JsonUtils.fromJsonList(improveJson, ImproveData::class.java)
            ?.filter { it.isSelected }
            ?.toMutableList() ?: mutableListOf()
        mViewBinding.run {
            // Only the "other" scene was selected: show the completion page and close after a countdown
            if (improveData.size == 1 && improveData.last().scene == "其他") {
                llVideo.gone()
                llComplete.visible()

                // The lambdas label the back button with the full count, finish the activity, and
                // relabel the button with each value passed to the last one.
                countDown(
                    countdownSeconds,
                    {
                        mViewBinding.btnBack.text = "返回（${countdownSeconds}s）"
                    },
                    {
                        activity?.finish()
                    }
                ) {
                    mViewBinding.btnBack.text = "返回（${it}s）"
                }
            } else {
                // Only items with a non-empty videoUrl become courses; an empty selection still
                // shows the header above an empty course row.
                val suggestList = improveData.filter { !TextUtils.isEmpty(it.videoUrl) }.toMutableList()
                // The header row carries title and content under uiType 1, while the course row
                // carries records under uiType 0.
                val headerRow = ImproveStyleData().apply {
                    uiType = 1
                    this.title = title
                    this.content = content
                }
                val courseRow = ImproveStyleData().apply {
                    uiType = 0
                    records = suggestList
                }
                mAdapter.setNewData(mutableListOf(headerRow, courseRow))

                llVideo.visible()
                llComplete.gone()
            }
        }
    }

    fun requestImproveList() {
        // A missing subAnalyseType is passed on as null together with the fixed type 5.
        val subAnalyseType = arguments?.getString("subAnalyseType")
        showPD()
        viewModel.getImproveList(5, subAnalyseType)
    }

    private class ImproveResponseCollector(private val fragment: BehaviourImproveFragment) :
        FlowCollector<ImproveResponse?> {
        /**
         * Progress is dismissed before anything else, and the network check is made when the value
         * arrives rather than by looking at the response.
         */
        override suspend fun emit(value: ImproveResponse?) {
            fragment.dismissPD()
            if (NetWorkUtils.isNetworkAvailable()) {
                fragment.showComplete()
                // Each returned record is marked selected in place, and map hands back the same
                // objects; a null response or null records leaves the course row's records null.
                val records = value?.records?.map {
                    it.isSelected = true
                    it
                }
                val headerRow = ImproveStyleData().apply {
                    uiType = 1
                    title = "听见身体发出的“休息信号”了吗？"
                    content = "频繁眨眼、点头、车道偏离？这是身体在求救！我们为您准备了科学预防疲劳驾驶的指南，安全比准时更重要"
                }
                val courseRow = ImproveStyleData().apply {
                    uiType = 0
                    this.records = records?.toMutableList()
                }
                fragment.mAdapter.setNewData(mutableListOf(headerRow, courseRow))

                fragment.mViewBinding.llVideo.visible()
                fragment.mViewBinding.llComplete.gone()
            } else {
                // Retrying calls requestImproveList again, which shows progress and sends the
                // result back through the same collector.
                fragment.showError(RetryListener(fragment))
            }
        }

        private class RetryListener(private val fragment: BehaviourImproveFragment) :
            StatusLayout.OnRetryListener {
            override fun onRetry(statusLayout: StatusLayout) {
                fragment.requestImproveList()
            }
        }

    }

}
