/*
 * Draws a menu row whose icon, arrow, divider, text and text colour come from XML attributes. init
 * reads the attributes, inflates the layout and then applies them through updateViews. setMessage
 * shows or hides an unread count in parentheses, with the number in red. A toggle callback can be
 * stored through setToggleListener.
 */
package app.dallatra.com.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.dallatra.com.R
import app.dallatra.com.databinding.LayoutCommonMeItemBinding

class MeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr:Int = 0
) : ConstraintLayout(context,attrs,defStyleAttr){
    private var binding: LayoutCommonMeItemBinding
    private var showMessage:Boolean = false
    private var showArrow:Boolean = false
    private var showLeftIcon:Boolean = false
    private var toggleListener: ((Boolean,Boolean) -> Unit)?=null
    private var showLine:Boolean = false
    private var textColor: Int = Color.parseColor("#7C7C7C")
    private var text:String?=""
    private var leftIconResId = -1
    private var hasCallback = true

    init {
        // Attributes must be read before updateViews runs. Missing flags default to false, the
        // colour defaults to grey, and getString returns null for missing text.
        context.obtainStyledAttributes(attrs, R.styleable.MeItemView).apply {
            showMessage = getBoolean(R.styleable.MeItemView_mivMessageVisible,false)
            showArrow = getBoolean(R.styleable.MeItemView_mivArrowVisible,false)
            showLeftIcon = getBoolean(R.styleable.MeItemView_mivIconVisible,false)
            showLine = getBoolean(R.styleable.MeItemView_mivLineVisible,false)
            textColor = getColor(R.styleable.MeItemView_mivTextColor,Color.parseColor("#7C7C7C"))
            text = getString(R.styleable.MeItemView_mivText)
            // -1 means no icon attribute, and the icon the layout already has is kept.
            leftIconResId = getResourceId(R.styleable.MeItemView_mivLeftIcon,-1)
            recycle()
        }

        binding = LayoutCommonMeItemBinding.inflate(LayoutInflater.from(context),this,true)
        updateViews()
    }
    fun reset(){
    }
    fun setToggleListener(callback:(Boolean,Boolean) -> Unit){
        hasCallback = true
        toggleListener = callback
    }
    /**
     * 数据更新.
     *
     */
    internal fun updateViews() {
        // The image is set even when showLeftIcon is false, because visibility is handled on the
        // next line.
        if (leftIconResId != -1) binding.ivMeLeft?.setImageResource(leftIconResId)
        binding.ivMeLeft?.isVisible = showLeftIcon
        binding.ivMeArrow?.isVisible = showArrow
        // isInvisible keeps the divider's space when it is hidden, where isVisible would collapse
        // it.
        binding.meLine?.isInvisible = !showLine
        binding.tvMe?.text = text
        binding.tvMe?.setTextColor(textColor)

    }
    fun setMessage(messages:Int){
        if (messages > 0){
            binding.tvMeMessage?.isVisible = true
            // The builder holds full-width parentheses around the number and a two-character
            // suffix. With 5 the text has 5 characters, and the span runs from 1 to 2, covering
            // just the digit. With 12 it runs from 1 to 3, covering "12".
            val builder = SpannableStringBuilder().append("（").append(messages.toString()).append("未读）")
            // The span is set on a second builder, and the result is wrapped in a SpannedString so
            // the view receives fixed text.
            binding.tvMeMessage?.text = SpannedString(SpannableStringBuilder().apply {
                append(builder)
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF452A")),1,builder.length-3,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            })
        }else{
            // A zero or negative count hides the label entirely.
            binding.tvMeMessage?.isVisible = false
        }
    }
}
