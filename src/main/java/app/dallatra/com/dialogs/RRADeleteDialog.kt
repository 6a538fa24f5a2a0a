/*
 * Asks the user to confirm or cancel under a title, and each button calls the matching
 * ConfirmCallback method before closing the dialog. newInstance puts the listener on the instance
 * and the title in the companion, and onViewCreated copies that shared title into tvMessageTitle.
 * The window fills the whole screen and cannot be cancelled by back or outside touches, so the
 * buttons are the only way out.
 */
package app.dallatra.com.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import app.dallatra.com.R
import app.dallatra.com.databinding.DialogRraDeleteBinding
import cn.evvitra.ad.inland.util.ConfirmCallback

class RRADeleteDialog : DialogFragment() {

    companion object {
        fun newInstance(
            title: String? = "",
            listener: ConfirmCallback? = null
        ): RRADeleteDialog {
            return RRADeleteDialog().also {
                it.listener = listener
                // The title is stored in the companion, not on the instance, so every instance
                // shows the title from the most recent newInstance call.
                messageTitle = title
            }
        }

        private const val TITLE_KEY = "MESSAGE_TITLE"

        private const val CONTENT_KEY = "MESSAGE_CONTENT"

        private val TAG = RRADeleteDialog::class.java.simpleName
        /**
         * This outlives every dialog. The newInstance default of an empty string clears it, and an
         * explicit null leaves the title blank.
         */
        var messageTitle: String? = null

        /**
         * Returns the simple class name, RRADeleteDialog.
         */
        fun getTag(): String {
            return TAG
        }

    }

    private lateinit var mViewBinding: DialogRraDeleteBinding

    /**
     * The listener is not saved in the arguments, so a dialog rebuilt by the fragment manager has
     * none and its buttons only dismiss.
     */
    private var listener: ConfirmCallback? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)

        // setCanceledOnTouchOutside(true) also turns cancelling on, so this call must come after
        // it to leave the dialog non-cancelable.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogRraDeleteBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.tvMessageTitle.text = messageTitle
        mViewBinding.btnCancel?.setOnClickListener(this::onCancelClick)
        mViewBinding.btnConfirm?.setOnClickListener(this::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        // The callback runs before the dismiss, while the dialog is still attached. With a null
        // listener the button only closes the dialog.
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }


}
