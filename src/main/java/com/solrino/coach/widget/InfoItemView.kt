/*
 * Custom XML attributes supply a title, a content text and two visibility flags, and the view then
 * inflates ItemInfoBinding as its own child and copies those values into the bound views.
 * updateContent later changes only the displayed content text.
 */
package com.solrino.coach.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dallatra.com.R
import app.dallatra.com.databinding.ItemInfoBinding
import kotlin.jvm.JvmOverloads

/**
 * 实现自定义View
 * 主要实现：
 * 1.使用view binding绑定布局
 * 2.处理自定义属性
 */
class InfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned in init, so it is ready before any public method can be called.
     */
    lateinit var binding: ItemInfoBinding

    /**
     * Holds null when the attribute is absent from XML, because getString returns null in that
     * case.
     */
    private var titleText: String? = ""
    private var contentText: String? = ""
    private var lineVisible: Boolean = true
    private var arrowVisible: Boolean = true

    init {
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.InfoItemView)
        titleText = styledAttrs.getString(R.styleable.InfoItemView_infoTitle)
        contentText = styledAttrs.getString(R.styleable.InfoItemView_infoContent)
        lineVisible = styledAttrs.getBoolean(R.styleable.InfoItemView_infoLineVisibility, true)
        arrowVisible = styledAttrs.getBoolean(R.styleable.InfoItemView_arrowVisibility, true)
        // The TypedArray must not be read after recycle, so every attribute is copied out first.
        styledAttrs.recycle()

        // attachToRoot true adds the inflated layout directly under this ConstraintLayout.
        binding = ItemInfoBinding.inflate(LayoutInflater.from(context), this, true)
        refreshViews()
        onBindComplete()
    }

    /**
     * Called once, last in init, after the views are filled; the body is empty.
     */
    fun onBindComplete() {}

    fun refreshViews() {
        binding.tvInfoTitle?.text = titleText
        binding.tvInfo?.text = contentText

        // GONE also removes the line's space from the layout, unlike INVISIBLE.
        if (lineVisible) {
            binding.ivSettingLine?.visibility = View.VISIBLE
        } else {
            binding.ivSettingLine?.visibility = View.GONE
        }

        if (arrowVisible) {
            binding.ivInfoArrow?.visibility = View.VISIBLE
        } else {
            binding.ivInfoArrow?.visibility = View.GONE
        }
    }

    /**
     * The contentText field is left unchanged, so a later refreshViews shows the XML content
     * again.
     */
    fun updateContent(content: String) {
        binding.tvInfo?.text = content
    }
}
