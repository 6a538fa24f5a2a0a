package com.solrino.coach.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.DialogBindcarChangeBinding
import cn.evvitra.ad.inland.util.OnCarChangeListener
import com.gyf.cactus.core.bean.BindCar
import com.solrino.coach.activities.CarListActivity
import com.solrino.coach.adapters.BindCarAdapter
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.viewmodel.BindCarViewModel
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing the user's bound cars; tapping one hands it to the listener and closes.
 * With no car bound it offers to bind one.
 */
class CarChangeDialog : BaseDialogFragment<DialogBindcarChangeBinding>() {

    companion object {
        fun newInstance(listener: OnCarChangeListener?): CarChangeDialog {
            val dialog = CarChangeDialog()
            dialog.listener = listener
            return dialog
        }
    }

    var listener: OnCarChangeListener? = null
    private val bindCarViewModel by viewModels<BindCarViewModel>()
    // sourceType 1 hides the unbind button.
    private val carAdapter by lazy { BindCarAdapter(1) }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogBindcarChangeBinding {
        return DialogBindcarChangeBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.velviren.core.R.style.BottomSheetDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvBindCar.layoutManager = LinearLayoutManager(requireContext())
        binding.rvBindCar.adapter = carAdapter
        carAdapter.setOnItemChildClickListener { adapter, clicked, position ->
            if (clicked.id == R.id.root_car) {
                listener?.changeCar(adapter.data[position] as BindCar)
                dismissAllowingStateLoss()
            }
        }
        binding.flClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnBindCar.setOnClickListener {
            startActivity(Intent(requireContext(), CarListActivity::class.java))
            dismissAllowingStateLoss()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindCarViewModel.carModelListMode.flow.collect { cars ->
                    if (cars.isNullOrEmpty()) {
                        binding.statusBindCar.show()
                        binding.statusBindCar.setHint("暂无绑定车辆")
                        binding.btnBindCar.visibility = View.VISIBLE
                    } else {
                        binding.statusBindCar.hide()
                        binding.btnBindCar.visibility = View.GONE
                    }
                    carAdapter.setNewData(cars)
                }
            }
        }
        bindCarViewModel.getBindCar()
    }
}
