/*
 * Shows one tag as a LinearLayout holding an image child and a text child, built from a TagConfig.
 * setConfig drives every step: it rebuilds child order and direction, sizes the image, then shows,
 * hides and fills each child by the config's type. Both child views are created lazily and reused
 * across setConfig calls.
 */
package com.view.text.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.view.text.config.Orientation
import com.view.text.config.TagConfig
import com.view.text.config.Type

class TagItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val imageViewLazy = lazy {
        AppCompatImageView(context)
    }

    private val imageView by imageViewLazy

    private val textViewLazy = lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFFFFFFFF.toInt())
            textSize = 12F
        }
    }

    private val textView by textViewLazy

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Uses the first non-null source in the order resource, drawable, bitmap. When all three are
     * null, the image view keeps whatever it showed before.
     */
    private fun setImage(config: TagConfig) {
        val imageResource = config.imageResource
        val imageDrawable = config.imageDrawable
        val imageBitmap = config.imageBitmap
        if (imageResource != null) {
            imageView.setImageResource(imageResource)
        } else if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable)
        } else if (imageBitmap != null) {
            imageView.setImageBitmap(imageBitmap)
        }
    }

    // Spaces image and text with a transparent divider of the given size
    private fun setMargin(size: Int) {
        // A middle divider is drawn only between children, so its size becomes the gap. Width and
        // height are both set, so it works in either orientation.
        showDividers = SHOW_DIVIDER_MIDDLE
        val dividerDrawable = GradientDrawable()
        dividerDrawable.setSize(size, size)
        dividerDrawable.setColor(Color.TRANSPARENT)
        this@TagItemView.dividerDrawable = dividerDrawable
    }

    private fun setOrientation(orientation: Orientation?) {
        // Clearing first lets repeated calls re-add the same reused views, which would throw if
        // they still had a parent. A null orientation leaves the view with no children.
        removeAllViews()
        when (orientation) {
            Orientation.LEFT -> {
                this@TagItemView.orientation = HORIZONTAL
                addView(imageView)
                addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            Orientation.TOP -> {
                this@TagItemView.orientation = VERTICAL
                addView(imageView)
                addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            Orientation.RIGHT -> {
                this@TagItemView.orientation = HORIZONTAL
                addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }

            Orientation.BOTTOM -> {
                this@TagItemView.orientation = VERTICAL
                addView(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }
            else -> {}
        }
    }

    private fun setTextView(config: TagConfig) {
        textView.text = config.text
        textView.setTextColor(config.textColor)
        // textSize reads back in pixels, so a null config size keeps the current size, which is
        // 12sp from the lazy initialiser on first use.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize ?: textView.textSize)
        config.typeface?.let {
            textView.typeface = it
        }
    }

    fun setImageSize(imageWidth: Int?, imageHeight: Int?) {
        // Missing dimensions fall back to the text view's pixel text size. For example, 12sp at
        // density 2.0 gives a 24 px square.
        val params = LayoutParams(
            imageWidth ?: textView.textSize.toInt(),
            imageHeight ?: textView.textSize.toInt()
        )
        imageView.layoutParams = params
    }

    fun setConfig(config: TagConfig) {
        setOrientation(config.imageAlignText)
        // This runs before setTextView, so the size fallback uses the text size left by the
        // previous config, not this config's textSize.
        setImageSize(config.imageWidth, config.imageHeight)
        // Each branch sets both visibilities, so a reused view hides a child shown by an earlier
        // config. Only TEXT_IMAGE installs the divider gap.
        when (config.type) {
            Type.TEXT -> {
                textView.visibility = VISIBLE
                imageView.visibility = GONE
                setTextView(config)
            }

            Type.TEXT_IMAGE -> {
                textView.visibility = VISIBLE
                imageView.visibility = VISIBLE
                setImage(config)
                setTextView(config)
                setMargin(config.textMarginImage)
            }

            Type.IMAGE -> {
                textView.visibility = GONE
                imageView.visibility = VISIBLE
                setImage(config)
            }

            else -> throw IllegalArgumentException("${TagItemView::class.java.simpleName}不支持此类型")
        }
    }
}
