/*
 * Shows a full-screen message dialog with a title, a body, confirm and cancel buttons and a close
 * icon, and relays confirm or cancel to an optional ConfirmCallback. newInstance puts the texts in
 * the arguments and the callback in a field, and onViewCreated fills in and wires the binding that
 * onCreateView inflates. The dialog also listens on RxNPBusUtils.rxBus for a dismiss string so
 * that other code can close it, and it calls RxNPBusUtils.unregister in onDestroy.
 */
package app.dallatra.com.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dallatra.com.R
import app.dallatra.com.databinding.DialogModeMessageBinding
import com.velviren.stepcounter.utils.RxLifecycleBinder
import com.velviren.stepcounter.utils.RxNPBusUtils
import cn.evvitra.ad.inland.util.ConfirmCallback
import io.reactivex.rxjava3.functions.Consumer

class CommonMessageDialog : DialogFragment() {

    companion object {
        private val tag = CommonMessageDialog::class.java.simpleName

        fun getTag(): String{
            return tag
        }

        const val titleKey = "MESSAGE_TITLE"
        const val contentKey = "MESSAGE_CONTENT"

        fun newInstance(title: String? = null, content: String? = null, callback: ConfirmCallback? = null): CommonMessageDialog{
            val dialog = CommonMessageDialog()
            // Only the strings go into the arguments, while the callback lives in the field, so it
            // exists only on the instance built here and is null on one the system recreates.
            dialog.listener = callback
            val bundle = Bundle()
            bundle.putString(titleKey, title)
            bundle.putString(contentKey, content)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogModeMessageBinding
    private var listener : ConfirmCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // In Dialog, setCanceledOnTouchOutside(true) also turns cancelable on, so
        // setCancelable(false) must come after it to leave the dialog not cancelable.
        dialog?.setCanceledOnTouchOutside(true)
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
        // binding is lateinit and is set here, and onViewCreated runs after this, so it is
        // initialized before it is used there.
        binding = DialogModeMessageBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        RxNPBusUtils.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessageTitle.text = arguments?.getString(titleKey)
        binding.tvMessageContent.text = arguments?.getString(contentKey)

        // Close the dialog when the bus broadcasts the dismiss event
        RxLifecycleBinder.bind(
            RxNPBusUtils
                .rxBus
                .ofType(String::class.java)
                .subscribe(object : Consumer<String> {
                    override fun accept(event: String) {
                        // ofType(String) passes only String events, and any string other than this
                        // exact one is ignored.
                        if (event == "DISSMISS_DIALOG") {
                            dismissAllowingStateLoss()
                        }
                    }
                }), this)

        // Cancel and confirm notify the callback first and then dismiss, while the close icon
        // dismisses without calling it.
        binding.btnCancel.setOnClickListener {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }

        binding.icClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.setOnClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
    }
}
