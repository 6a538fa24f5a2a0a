package com.velviren.core.widget

import android.content.Context
import com.velviren.core.base.BaseDialog
import com.velviren.core.databinding.ProgressDialogBinding

/**
 * The progress dialog of the base screens: the progress_dialog layout, a spinner and a message.
 */
class ProgressDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {
    private val binding = ProgressDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    override fun setMessage(message: CharSequence) {
        binding.mMessageView.text = message
    }
}
