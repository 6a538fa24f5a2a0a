/*
 * Shows a full-screen reminder dialog for distraction that lets the user end driving, close the
 * dialog, or switch between silent and voice-broadcast mode. The caller supplies an end-driving
 * listener through newInstance, and the end-driving button calls it. While the view exists, the
 * dialog listens on the app's Rx bus for string commands that close it. The silence switch shows
 * the inverse of MainManager.isSilence(). A change to the switch applies the new mode locally,
 * redraws the status views and broadcasts a SilenceBean so other listeners can follow.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dallatra.com.databinding.DialogDistractedBinding
import cn.evvitra.ad.inland.util.OnEndDrivingListener
import cn.evvitra.ad.inland.util.registerInBus
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.utils.VoiceMuteConfigs
import com.gyf.cactus.core.bean.rx.SilenceBean
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.R
import com.velviren.stepcounter.utils.RxNPBusUtils

/**
 * 分心提示
 */
class DistractedDialog : BaseDialogFragment<DialogDistractedBinding>() {
    /**
     * Set only through newInstance and held on the instance rather than in the fragment arguments;
     * when it is null, the end-driving button just closes the dialog.
     */
    private var endDrivingListener: OnEndDrivingListener? = null

    companion object {
        val TAG: String = DistractedDialog::class.java.simpleName
        fun newInstance(endDrivingListener: OnEndDrivingListener?): DistractedDialog {
            val fragment = DistractedDialog()
            fragment.endDrivingListener = endDrivingListener
            return fragment
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogDistractedBinding
        get() = DialogDistractedBinding::inflate

    /**
     * Runs after the dialog exists, so the window is stretched to the full screen and centred
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerInBus(this) in onViewCreated, which ties the bus subscription to this
        // fragment and releases it here.
        RxNPBusUtils.unRegister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either of the two string commands closes the dialog; any other string posted on the bus
        // is ignored.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe { event ->
            when (event) {
                "DISSMISS_DIALOG" -> {
                    dismissAllowingStateLoss()
                }

                "END_DRIVING_ACTION" -> {
                    dismissAllowingStateLoss()
                }
            }
        }.registerInBus(this)
        binding.btnCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnEndDriving?.setOnClickListener {
            endDrivingListener?.onEndDriving()
            dismissAllowingStateLoss()
        }
        //初始化状态
        binding.swSilence?.isChecked = !MainManager.isSilence()
        refreshSilenceStatus()
        binding.swSilence.setOnCheckedChangeListener { buttonView, checked ->
            val isSilence = checked.not()
            setSilenceMode(isSilence)
        }
        // Tapping the whole row toggles the switch, and the toggle then goes through the same
        // change listener.
        binding.clSilence?.setOnClickListener {
            binding.swSilence?.toggle()
        }
    }

    /**
     * 切换静音模式
     */
    private fun setSilenceMode(isSilence: Boolean) {
        // The local config is updated first so that refreshSilenceStatus, which reads MainManager,
        // and the bus message both follow the new choice.
        VoiceMuteConfigs.applyLocal(isSilence)
        refreshSilenceStatus()
        RxNPBusUtils.send(SilenceBean(isSilence))
    }

    /**
     * 刷新静音状态
     */
    fun refreshSilenceStatus() {
        // Example: unchecking the switch calls setSilenceMode(true), and if MainManager then
        // reports silence, the view shows the no-voice icon and the silent-mode texts.
        if (MainManager.isSilence()) {
            binding.ivSilence?.setImageResource(app.dallatra.com.R.mipmap.ic_no_voice)
            binding.tvMessageStatus?.text = "当前处于：静音模式"
            binding.btnSilence?.text = "行程为静音状态"
        } else {
            binding.ivSilence?.setImageResource(app.dallatra.com.R.mipmap.ic_voice)
            binding.tvMessageStatus?.text = "当前处于：播报模式"
            binding.btnSilence?.text = "行程为播报状态"
        }
    }
}
