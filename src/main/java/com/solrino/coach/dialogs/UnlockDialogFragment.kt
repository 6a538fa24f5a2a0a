/*
 * Presents a full-screen unlock prompt that cannot be cancelled, and hands its two actions, buying
 * VIP or watching a video, to callbacks supplied through newInstance. The host turns loading on
 * while an action runs. The setter repaints the buttons through refreshButtons once a view exists,
 * and onViewCreated repaints them again, so a value set before the view exists still takes effect.
 * Clicks are ignored while loading, and listeners and callbacks are released in onDestroyView and
 * onDestroy.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.dallatra.com.R
import app.dallatra.com.databinding.DialogUnlockContentBinding
import com.solrino.coach.base.BaseDialogFragment

class UnlockDialogFragment : BaseDialogFragment<DialogUnlockContentBinding>() {

    var loading: Boolean = false
        set(value) {
            field = value
            // The view check lets callers set this before or after the view exists; before it
            // exists, the value is only stored and applied later in onViewCreated.
            if (view?.let { true } == true) {
                refreshButtons()
            }
        }

    /**
     * Read only in onViewCreated, so a change made after the view is created has no visible
     * effect.
     */
    @DrawableRes
    var backgroundResId: Int = R.mipmap.dialog_unlock

    var onBuyVipCallback: (() -> Unit)? = null

    var onWatchVideoCallback: (() -> Unit)? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogUnlockContentBinding
        get() = DialogUnlockContentBinding::inflate

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onBuyVipClick(view: View) {
        // Checked here in addition to the disabled state set by refreshButtons.
        if (!loading) {
            onBuyVipCallback?.invoke()
        }
    }

    private fun onWatchVideoClick(view: View) {
        if (!loading) {
            onWatchVideoCallback?.invoke()
        }
    }

    fun refreshButtons() {
        if (view == null) {
            return
        }
        binding.flBuyVip.isEnabled = !loading
        binding.flWatchVideo.isEnabled = !loading
        // While loading, the buy VIP button drops to 45% opacity, the watch video button drops to
        // 65%, and the progress bar appears; the watch video icon stays visible in both states.
        binding.flBuyVip.alpha = if (loading) 0.45f else 1f
        binding.flWatchVideo.alpha = if (loading) 0.65f else 1f
        binding.ivWatchVideo.visibility = View.VISIBLE
        binding.pbLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setDimAmount(0.45f)
        // Neither outside taps nor the back key close the dialog, so the close icon is the only
        // way inside the dialog to leave it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, com.velviren.core.R.style.BaseDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivUnlockContent.setImageResource(backgroundResId)

        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.flBuyVip.setOnClickListener(this::onBuyVipClick)
        binding.flWatchVideo.setOnClickListener(this::onWatchVideoClick)
        refreshButtons()
    }

    override fun onDestroyView() {
        binding.ivClose.setOnClickListener(null)
        binding.flBuyVip.setOnClickListener(null)
        binding.flWatchVideo.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        onBuyVipCallback = null
        onWatchVideoCallback = null
        // onDismissCallback is declared outside this class and is cleared here too, so none of the
        // callbacks outlives the fragment.
        onDismissCallback = null
        super.onDestroy()
    }

    companion object {
        fun newInstance(
            onBuyVip: () -> Unit,
            onWatchVideo: () -> Unit,
            @DrawableRes backgroundResId: Int = R.mipmap.dialog_unlock,
        ): UnlockDialogFragment {
            return UnlockDialogFragment().apply {
                onBuyVipCallback = onBuyVip
                onWatchVideoCallback = onWatchVideo
                this.backgroundResId = backgroundResId
            }
        }
    }
}
