/*
 * Displays a fixed permission tip, with its content text, setting text and optional icon, taken
 * once from XML attributes; no method changes it after construction.
 */
package app.dallatra.com.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dallatra.com.R
import app.dallatra.com.databinding.ViewPermissionTipsBinding
import kotlin.jvm.JvmOverloads

class PermissionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewPermissionTipsBinding

    private var contentText: String? = ""
    private var settingText: String? = ""
    private var iconVisible: Boolean = false

    /**
     * Attributes are copied and the TypedArray recycled before inflating. refreshViews needs the
     * binding, so it runs last.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PermissionView)
        iconVisible = ta.getBoolean(R.styleable.PermissionView_pvIconVisible, false)
        contentText = ta.getString(R.styleable.PermissionView_pvContentText)
        settingText = ta.getString(R.styleable.PermissionView_pvSettingText)
        ta.recycle()
        binding = ViewPermissionTipsBinding.inflate(LayoutInflater.from(context), this, true)
        refreshViews()
    }

    /**
     * Missing text attributes leave the fields null. The icon is GONE rather than INVISIBLE, so
     * the text reflows when it is hidden.
     */
    private fun refreshViews() {
        binding.tvContent?.text = contentText
        binding.tvSetting?.text = settingText
        binding.icPermission?.visibility = if (iconVisible) View.VISIBLE else View.GONE
    }
}
