/*
 * Draws one settings row from XML attributes: an optional icon, title, optional content, divider
 * and arrow. Only setContent changes the row after construction, updating the content text and
 * showing or hiding it by whether it is empty.
 */
package app.dallatra.com.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dallatra.com.R
import app.dallatra.com.databinding.ItemSettingBinding
import kotlin.jvm.JvmOverloads

class SettingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemSettingBinding

    /**
     * -1 is the sentinel for "no icon"; refreshViews hides ivSetting when it is seen.
     */
    private var iconRes: Int = -1
    private var titleText: String? = ""
    private var contentText: String? = ""
    private var showLine: Boolean = true
    private var showArrow: Boolean = true

    init {
        // The indexes below are positions in the R.styleable.SettingItemView array, so they depend
        // on that array's attribute order rather than on attribute names.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        iconRes = ta.getResourceId(2, -1)
        titleText = ta.getString(4)
        contentText = ta.getString(1)
        showLine = ta.getBoolean(3, false)
        // This read is the value showLine keeps, so the divider shows by default when the
        // attribute is absent.
        showLine = ta.getBoolean(3, true)
        showArrow = ta.getBoolean(0, true)
        ta.recycle()
        binding = ItemSettingBinding.inflate(LayoutInflater.from(context), this, true)
        refreshViews()
    }

    /**
     * Icon, content, divider and arrow all use GONE when hidden, so hidden parts give their space
     * back to the title.
     */
    private fun refreshViews() {
        if (iconRes == -1) {
            binding.ivSetting?.visibility = View.GONE
        } else {
            binding.ivSetting?.visibility = View.VISIBLE
            binding.ivSetting?.setImageResource(iconRes)
        }
        binding.tvSettingTitle?.text = titleText

        if (TextUtils.isEmpty(contentText)) {
            binding.tvSettingContent?.visibility = View.GONE
        } else {
            binding.tvSettingContent?.visibility = View.VISIBLE
        }
        binding.tvSettingContent?.text = contentText
        binding.ivSettingLine?.visibility = if (showLine) View.VISIBLE else View.GONE
        binding.ivSettingArrow?.visibility = if (showArrow) View.VISIBLE else View.GONE
    }

    /**
     * Text and visibility are both updated. For example, setContent("") hides the content view,
     * and any non-empty string shows it again.
     */
    fun setContent(content: String) {
        binding.tvSettingContent?.text = content
        if (TextUtils.isEmpty(content)) {
            binding.tvSettingContent?.visibility = View.GONE
        } else {
            binding.tvSettingContent?.visibility = View.VISIBLE
        }
    }

    fun placeholder() {

    }
}
