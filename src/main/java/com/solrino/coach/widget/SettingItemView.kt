/*
 * A settings row that reads its title, content and divider and arrow visibility from XML
 * attributes once in the constructor, inflates its layout into itself, and applies those values.
 * Callers can then switch the row between a leading content text and a trailing content text: each
 * update method hides the other text view, so the two are never shown together. The dot and count
 * badges stay hidden whenever MainManager.isDriving() returns true at the time of the call.
 */
package com.solrino.coach.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dallatra.com.R
import app.dallatra.com.databinding.ItemSettingBinding
import com.gyf.cactus.core.manager.MainManager

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var iconResId: Int = -1
    private var title: String? = ""
    private var content: String? = ""
    private var lineVisible: Boolean = true
    private var arrowVisible: Boolean = true
    private lateinit var binding: ItemSettingBinding

    init {
        // Attributes are read before inflation so the fields are ready when applyViewState runs,
        // and the array is recycled right after.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)

        iconResId = typedArray.getResourceId(R.styleable.SettingItemView_settingIcon, -1)
        // getString returns null when the attribute is absent; TextUtils.isEmpty treats null
        // content as empty, so the content view is hidden.
        title = typedArray.getString(R.styleable.SettingItemView_settingTitle)
        content = typedArray.getString(R.styleable.SettingItemView_settingContent)
        lineVisible = typedArray.getBoolean(R.styleable.SettingItemView_settingLineVisibility, false)
        // This read is the one kept, so the divider defaults to visible when the attribute is
        // absent.
        lineVisible = typedArray.getBoolean(R.styleable.SettingItemView_settingLineVisibility, true)
        arrowVisible = typedArray.getBoolean(R.styleable.SettingItemView_settingArrowVisibility, true)

        typedArray.recycle()

        // attachToRoot is true, so the inflated views become children of this layout; binding must
        // exist before applyViewState.
        binding = ItemSettingBinding.inflate(LayoutInflater.from(context), this, true)

        applyViewState()
        setUp()
    }

    private fun setUp() {
    }

    private fun applyViewState() {

        binding.tvSettingTitle?.text = title

        if(TextUtils.isEmpty(content)) {
            binding.tvSettingContent?.visibility = View.GONE
        }else{
            binding.tvSettingContent?.visibility = View.VISIBLE
        }
        binding.tvSettingContent?.text = content



        if(lineVisible) {
            binding.ivSettingLine?.visibility = View.VISIBLE
        }else{
            binding.ivSettingLine?.visibility = View.GONE
        }
        if(arrowVisible) {
            binding.ivSettingArrow?.visibility = View.VISIBLE
        }else{
            binding.ivSettingArrow?.visibility = View.GONE
        }
    }

    /**
     * Hides the trailing text first, so after updateTrailingContent("x") a call to
     * updateContent("") leaves both texts hidden.
     */
    fun updateContent(content: String) {
        binding.tvSettingTrailingContent?.visibility = View.GONE
        binding.tvSettingContent?.text = content
        if(TextUtils.isEmpty(content)) {
            binding.tvSettingContent?.visibility = View.GONE
        }else{
            binding.tvSettingContent?.visibility = View.VISIBLE
        }

    }

    fun updateDot(show: Boolean) {
        // Not re-checked when the driving state changes; for example show=true while driving gives
        // GONE until the caller calls again.
        binding.viewUpdateDot?.visibility = if (show && !MainManager.isDriving()) View.VISIBLE else View.GONE
    }

    fun updateRedPoint(count: Int) {
        // Only counts above zero show the badge, but the text is always set, so count=0 still
        // stores "0".
        binding.tvMsgNumberMulti?.visibility = if (count>0 && !MainManager.isDriving()) View.VISIBLE else View.GONE
        binding.tvMsgNumberMulti?.text = count.toString()
    }

    fun updateTrailingContent(content: String) {
        binding.tvSettingContent?.visibility = View.GONE
        binding.tvSettingTrailingContent?.text = content
        if(TextUtils.isEmpty(content)) {
            binding.tvSettingTrailingContent?.visibility = View.GONE
        }else{
            binding.tvSettingTrailingContent?.visibility = View.VISIBLE
        }
    }

}
