/*
 * Binds each form question to either a free-text field or an option picker. Typed text is written
 * straight back into the question's bean, so an answer is restored when a recycled row is bound
 * again. Each bind first detaches the text watcher that the previous bind left in the EditText's
 * tag, so an old watcher cannot write this row's text into another item. It then sets the text
 * before attaching a fresh watcher.
 */
package app.dallatra.com.activities.dra.adapters

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.dallatra.com.R
import app.dallatra.com.bean.dra.DRAQuestionBean
import app.dallatra.com.widget.DRASelectInfoView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The questionnaire: type 1 rows are typed in (inputType null = name, 2 = email, 1 = age) and the
 * text is kept in that field of the row's bean; other rows pick an option through DRASelectInfoView.
 */
class DRAInfoAdapter : BaseQuickAdapter<DRAQuestionBean, BaseViewHolder>(R.layout.item_dra_info) {
    override fun convert(holder: BaseViewHolder, item: DRAQuestionBean?) {
        // A null item leaves the recycled row as it was.
        item ?: return
        val editText = holder.getView<EditText>(R.id.et_info)
        val selectView = holder.getView<DRASelectInfoView>(R.id.select_info)
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        if (item.type == 1) {
            selectView.visibility = View.GONE
            editText.visibility = View.VISIBLE
            holder.setText(R.id.tv_info_title, item.title)
            holder.setGone(R.id.tv_info_title, true)
            editText.hint = item.hint
            // This uses the same key as the text and the watcher below: 1 gives a number pad, 2 an
            // email keyboard, and anything else, null included, plain text.
            editText.inputType = when (item.inputType) {
                1 -> InputType.TYPE_CLASS_NUMBER
                2 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                else -> InputType.TYPE_CLASS_TEXT
            }
            // This runs before the new watcher is added, so filling the field does not write back
            // into the bean.
            editText.setText(
                when (item.inputType) {
                    1 -> item.age
                    2 -> item.email
                    else -> item.name
                }
            )
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString()?.trim()
                    when (item.inputType) {
                        1 -> item.age = text
                        2 -> item.email = text
                        else -> item.name = text
                    }
                }
            }
            editText.addTextChangedListener(watcher)
            editText.tag = watcher
        } else {
            editText.visibility = View.GONE
            holder.setGone(R.id.tv_info_title, false)
            selectView.visibility = View.VISIBLE
            selectView.bindQuestion(item)
        }
    }
}
