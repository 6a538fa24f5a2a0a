/*
 * Shows a centred, non-cancelable dialog that lists the given RecordRoute items so the user can
 * tick some or all of them, choose one of three risk types, and confirm. Confirming sends the
 * appealId, the ids of the ticked routes and the chosen riskType to RouteViewModel.appealJourney.
 * The dialog then collects RouteViewModel's appealRiskModel flow. Each Boolean it emits is passed
 * to appealCallback, and the dialog closes. Row taps, the select-all row and the adapter's
 * isSelected flags share the allSelected field, and that field sets the select-all icon.
 */
package com.solrino.coach.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.DialogRiskChangeBinding
import app.dallatra.com.dialogs.AppUpdateDialog
import cn.evvitra.ad.inland.util.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.adapters.RiskChangeAdapter
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.utils.TextWeightUtils
import com.solrino.coach.viewmodel.RouteViewModel
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RiskChangeDialog : BaseDialogFragment<DialogRiskChangeBinding>() {
    /**
     * Set to 0, 1 or 2 only by the three type buttons. It starts at 0 and is passed as is to
     * appealJourney on confirm.
     */
    private var riskType = 0
    /**
     * Tracks whether every row is ticked. Row clicks recompute it, and onSelectAllClick flips it.
     */
    private var allSelected = false

    /**
     * Filled only by newInstance as plain fields, not fragment arguments. routes goes to the
     * adapter in onViewCreated, and appealId is forwarded, even when null, on confirm.
     */
    private var routes: List<RecordRoute>? = null
    private var appealId: Int? = null
    var appealCallback: ((Boolean) -> Unit)? = null

    private val adapter: RiskChangeAdapter by lazy { RiskChangeAdapter() }

    private val viewModel by viewModels<RouteViewModel>()

    companion object {
        val TAG = RiskChangeDialog::class.java.simpleName
        fun newInstance(
            appealId: Int?,
            routes: List<RecordRoute>?, appealCallback: ((Boolean) -> Unit)
        ): RiskChangeDialog {
            val fragment = RiskChangeDialog()
            fragment.appealCallback = appealCallback
            fragment.appealId = appealId
            fragment.routes = routes
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRiskChangeBinding
        get() = { inflater, container, attachToParent ->
            DialogRiskChangeBinding.inflate(
                inflater,
                container,
                attachToParent
            )
        }

    /**
     * Centres the window at full width and content height. It also turns off both outside-touch
     * and back-key cancelling, so only the close button or an appeal result dismisses the dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //设置Dialog位置
        dialog?.window?.setGravity(Gravity.CENTER)
        //外部可否点击
        dialog?.setCanceledOnTouchOutside(false)
        //设置宽高
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.attributes = layoutParams
        //返回键是否可以消失
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.velviren.core.R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter works directly on the RecordRoute objects from routes. Toggling isSelected
        // therefore changes those same objects.
        binding.rvRisk.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.rvRisk.adapter = adapter
        adapter.setNewData(routes)
        // Flips the tapped row's isSelected flag and redraws only that row. It then recomputes
        // allSelected. For example, with 3 rows where 2 are already ticked, ticking the third
        // gives a count of 3, which equals itemCount of 3, so the icon switches to selected.
        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val route = adapter.data[position] as RecordRoute
            route.isSelected = !route.isSelected
            adapter.notifyItemChanged(position)
            allSelected = adapter.data.count { (it as RecordRoute).isSelected } == adapter.itemCount
            binding.ivChecked.setImageResource(if (allSelected) R.mipmap.ic_agreement_selected else R.mipmap.ic_agreement_default)
        })
        binding.llAll.setOnClickListener { onSelectAllClick(it) }
        binding.btnBusiness.setOnClickListener { onBusinessClick(it) }
        binding.btnPersonal.setOnClickListener { onPersonalClick(it) }
        binding.btnOther.setOnClickListener { onOtherClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }

        // Collection runs only while the view is at least STARTED and restarts when it returns
        // there. It is cancelled when the view lifecycle ends, so no result is delivered to a
        // destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.appealRiskModel.flow.collect(AppealResultCollector(this@RiskChangeDialog))
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // mapNotNull drops selected routes whose id is null. If every selected route lacks an id,
        // ids is empty and the toast is shown instead of calling appealJourney.
        val ids = adapter.data.filter { (it as RecordRoute).isSelected }.mapNotNull { it.id }
        if (ids.isNotEmpty()) {
            viewModel.appealJourney(appealId, ids, riskType)
        } else {
            toast("请选择需要申诉的风险行为")
        }
    }

    /**
     * Applies the flipped flag to every row. The icon is chosen by whether any row ended up
     * ticked, so with an empty list it stays on the default image even when allSelected is true.
     */
    private fun onSelectAllClick(view: View) {
        allSelected = !allSelected
        adapter.data.forEach { (it as RecordRoute).isSelected = allSelected }
        val item = adapter.data.find { (it as RecordRoute).isSelected }
        if (null == item) {
            binding.ivChecked.setImageResource(R.mipmap.ic_agreement_default)
        } else {
            binding.ivChecked.setImageResource(R.mipmap.ic_agreement_selected)
        }
        // A full refresh is used because every row's flag may have changed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Each of the three type handlers stores its number in riskType and restyles the buttons to
     * match, so the highlighted button always matches the value sent on confirm.
     */
    private fun onBusinessClick(view: View) {
        riskType = 0
        updateTabStyles(0)
    }

    private fun onPersonalClick(view: View) {
        riskType = 1
        updateTabStyles(1)
    }

    private fun onOtherClick(view: View) {
        riskType = 2
        updateTabStyles(2)
    }

    /**
     * Receives each emitted Boolean. It invokes the callback before dismissing, so the caller gets
     * the result even though the dialog closes right after. dismissAllowingStateLoss lets this run
     * even after state has been saved.
     */
    private class AppealResultCollector(private val dialog: RiskChangeDialog) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            dialog.appealCallback?.invoke(value)
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * 0 highlights the first button and 1 the second. Any other value, including null, falls to
     * the else branch and highlights btnOther. The highlighted button gets MEDIUM weight, the
     * fixed colour and shape_route_filter, while the other two get NORMAL weight, black60 and
     * shape_route_personal.
     */
    private fun updateTabStyles(type: Int?) {
        when (type) {
            0 -> { // 公务
                TextWeightUtils.applyFontWeight(binding.btnBusiness, TextWeightUtils.FontWeight.MEDIUM)
                TextWeightUtils.applyFontWeight(binding.btnPersonal, TextWeightUtils.FontWeight.NORMAL)
                TextWeightUtils.applyFontWeight(binding.btnOther, TextWeightUtils.FontWeight.NORMAL)
                binding.btnBusiness.setTextColor(Color.parseColor("#487408"))
                binding.btnBusiness.setBackgroundResource(R.drawable.shape_route_filter)
                binding.btnPersonal.setTextColor(requireContext().getColor(com.hjq.base.R.color.black60))
                binding.btnPersonal.setBackgroundResource(R.drawable.shape_route_personal)
                binding.btnOther.setTextColor(requireContext().getColor(com.hjq.base.R.color.black60))
                binding.btnOther.setBackgroundResource(R.drawable.shape_route_personal)
            }

            1 -> { // 个人
                TextWeightUtils.applyFontWeight(binding.btnBusiness, TextWeightUtils.FontWeight.NORMAL)
                TextWeightUtils.applyFontWeight(binding.btnPersonal, TextWeightUtils.FontWeight.MEDIUM)
                TextWeightUtils.applyFontWeight(binding.btnOther, TextWeightUtils.FontWeight.NORMAL)
                binding.btnBusiness.setTextColor(requireContext().getColor(com.hjq.base.R.color.black60))
                binding.btnBusiness.setBackgroundResource(R.drawable.shape_route_personal)
                binding.btnPersonal.setTextColor(Color.parseColor("#487408"))
                binding.btnPersonal.setBackgroundResource(R.drawable.shape_route_filter)
                binding.btnOther.setTextColor(requireContext().getColor(com.hjq.base.R.color.black60))
                binding.btnOther.setBackgroundResource(R.drawable.shape_route_personal)
            }

            else -> { // 其他
                TextWeightUtils.applyFontWeight(binding.btnBusiness, TextWeightUtils.FontWeight.NORMAL)
                TextWeightUtils.applyFontWeight(binding.btnPersonal, TextWeightUtils.FontWeight.NORMAL)
                TextWeightUtils.applyFontWeight(binding.btnOther, TextWeightUtils.FontWeight.MEDIUM)
                binding.btnBusiness.setTextColor(requireContext().getColor(com.hjq.base.R.color.black60))
                binding.btnBusiness.setBackgroundResource(R.drawable.shape_route_personal)
                binding.btnPersonal.setTextColor(requireContext().getColor(com.hjq.base.R.color.black60))
                binding.btnPersonal.setBackgroundResource(R.drawable.shape_route_personal)
                binding.btnOther.setTextColor(Color.parseColor("#487408"))
                binding.btnOther.setBackgroundResource(R.drawable.shape_route_filter)
            }
        }
    }
}
