/*
 * Shows the reasons that can cause one driving behaviour, lets the user pick some, and moves the
 * host activity to the next step. initData reads the behaviour type, asks the view model for the
 * reason list, and collects two view-model flows while the view is at least STARTED.
 * ImproveResponseCollector turns the response into two adapter items: a selectable reason list
 * that ends with an "其他" entry, and a free-text input row. When "其他" is picked, btnNext saves the
 * typed text through the view model first, and SaveResultCollector then calls navigateToNext;
 * otherwise it navigates directly.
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
import app.dallatra.com.databinding.FragmentBehaviourResaonBinding
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.OnShowOtherListener
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.activities.ImproveBehaviourActivity
import com.solrino.coach.adapters.BehaviourTagReasonAdapter
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.BehaviourImproveViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.driving.bean.ImproveData
import com.gyf.cactus.core.net.driving.bean.ImproveResponse
import com.gyf.cactus.core.net.driving.bean.ImproveStyleData
import com.velviren.core.base.BaseFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// 行为诱因页面
class BehaviourReasonFragment : BaseFragment<FragmentBehaviourResaonBinding>(), PageHost {

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentBehaviourResaonBinding {
        return FragmentBehaviourResaonBinding.inflate(inflater,container, false)
    }

    /**
     * The adapter only gets data later, when ImproveResponseCollector calls setNewData after the
     * list request answers.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.rvTag.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvTag.adapter = adapter
    }

    val adapter: BehaviourTagReasonAdapter by lazy { BehaviourTagReasonAdapter() }
    /**
     * Scoped to this fragment, so both flows and both requests share one view model instance.
     */
    val viewModel: BehaviourImproveViewModel by viewModels()

    override fun initData() {
        // With no arguments the type stays 0, so the title is empty and the request uses type 0.
        behaviourType = arguments?.getInt("analyseType") ?: 0
        loadImproveList()
        // Example: analyseType 2 gives "急加速", so tvType reads "选择产生急加速的原因".
        val title = when (behaviourType) {
            1 -> "急刹车"
            2 -> "急加速"
            3 -> "急转弯"
            4 -> "分神"
            5 -> "疲劳"
            6 -> "紧急制动"
            else -> ""
        }
        mViewBinding.tvType.text = "选择产生${title}的原因"
        // Each collector is cancelled below STARTED and re-subscribed on return, so emit can run
        // more than once per screen.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.improveListModel.flow.collect(ImproveResponseCollector(this@BehaviourReasonFragment, title))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.saveImproveModel.flow.collect(SaveResultCollector(this@BehaviourReasonFragment))
            }
        }
    }

    override fun initListeners() {
        adapter.bindListener(object : OnShowOtherListener {
            override fun onShowOther(show: Boolean) {
                // The size check skips the update until both items from ImproveResponseCollector
                // exist; the input row is the second item, hence position 1.
                if (adapter.data.size >= 2) {
                    adapter.data.findLast { it.uiType == 1 }?.let {
                        it.isShowOther = show
                    }
                    adapter.notifyItemChanged(1)
                }
            }

        })
        binding@ mViewBinding.btnNext.setOnClickListener { v: View? ->
            if (adapter.data.size >= 2) {
                // A missing list falls back to empty, which leads to the "请选择具体原因" toast.
                val records =
                    adapter.data.findLast { it.uiType == 0 }?.records ?: arrayListOf()
                val otherContent = adapter.data.findLast { it.uiType == 1 }?.inputContent

                val selectedList = records.filter { it.isSelected }
                if (selectedList.isEmpty()) {
                    toast("请选择具体原因")
                } else if (selectedList.firstOrNull { it.scene == "其他" } != null) {
                    if (TextUtils.isEmpty(otherContent)) {
                        toast("请填写原因")
                        return@setOnClickListener
                    }
                    showPD()
                    viewModel.saveUserImprove(behaviourType, otherContent)
                } else {
                    // 下一步
                    navigateToNext()
                }
            }
        }
    }

    fun navigateToNext() {
        // Under any other host activity this does nothing.
        if (activity is ImproveBehaviourActivity) {
            val list = adapter.data.findLast { it.uiType == 0 }?.records
            (activity as ImproveBehaviourActivity).goToNext(list?.toMutableList())
        }
    }

    private var behaviourType = 0
    /**
     * StatusLayout used by showComplete and showError in ImproveResponseCollector.
     */
    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.statusImprove
    }

    fun loadImproveList() {
        // The progress dialog is closed in ImproveResponseCollector.emit.
        showPD()
        // Type 6 fetches the same list as type 1. Only the request uses 1; behaviourType keeps
        // its value for the title and saveUserImprove.
        var requestType = behaviourType
        if (requestType == 6) {
            requestType = 1
        }
        viewModel.getImproveList(requestType)
    }

    /**
     * The constructor's behaviourType receives the title text, such as "急刹车", not the numeric
     * type.
     */
    class ImproveResponseCollector(
        private val fragment: BehaviourReasonFragment,
        private val behaviourType: String
    ) : FlowCollector<ImproveResponse?> {
        override suspend fun emit(value: ImproveResponse?) {
            fragment.dismissPD()
            val records = value?.records?.toMutableList()
            // Network state is checked when the response arrives, not by looking at the response,
            // so a null response with the network up still yields the "其他" entry and the input
            // row.
            if (NetWorkUtils.isNetworkAvailable()) {
                fragment.showComplete()
                val dataList = arrayListOf<ImproveStyleData>()
                // Records are copied before the "其他" entry is added at the end, so value.records
                // itself is left as it was.
                val styleDatas = (records?.toMutableList() ?: mutableListOf()) as MutableList<ImproveData>
                styleDatas.add(ImproveData().apply {
                    this.scene = "其他"
                })
                dataList.add(ImproveStyleData().apply {
                    this.uiType = 0
                    this.records = styleDatas
                })
                dataList.add(ImproveStyleData().apply {
                    this.uiType = 1
                    this.content = "请输入您产生$behaviourType" + "的原因"
                })
                // The RecyclerView's current measured height is handed to the adapter before the
                // new data is set.
                fragment.adapter.measuredHeight = fragment.mViewBinding.rvTag.measuredHeight
                fragment.adapter.setNewData(dataList)
            } else {
                fragment.showError(object : StatusLayout.OnRetryListener{
                    override fun onRetry(statusLayout: StatusLayout) {
                        // Retry repeats the whole request path, including the progress dialog and
                        // the type 6 mapping.
                        fragment.loadImproveList()
                    }
                })
            }
        }
    }

    class SaveResultCollector(
        private val fragment: BehaviourReasonFragment
    ) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            fragment.dismissPD()
            // Called for every emission, whatever the Boolean value is.
            fragment.navigateToNext()
        }
    }
}
