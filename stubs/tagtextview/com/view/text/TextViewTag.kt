// Stand-in for TagTextView (com.view.text, not served on Maven Central): only the members this app calls.
package com.view.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.view.text.config.TagConfig
import com.view.text.view.TagItemView

/**
 * Puts a tag in front of the text: a TagItemView built from the config (on a rounded background of
 * its color, inside its paddings) is drawn into an image and inserted as the first character, followed
 * by marginRight pixels of space.
 */
fun TextView.addTag(config: TagConfig) {
    val tagView = TagItemView(context)
    tagView.setConfig(config)
    tagView.background = GradientDrawable().apply {
        setColor(config.backgroundColor)
        cornerRadius = config.radius
    }
    tagView.setPadding(config.leftPadding, 0, config.rightPadding, config.bottomPadding)
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    tagView.measure(unspecified, unspecified)
    val width = tagView.measuredWidth
    val height = tagView.measuredHeight
    if (width <= 0 || height <= 0) return
    tagView.layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    tagView.draw(Canvas(bitmap))
    val image = InsetDrawable(BitmapDrawable(resources, bitmap), 0, 0, config.marginRight, 0)
    image.setBounds(0, 0, width + config.marginRight, height)
    val tagged = SpannableStringBuilder(" ").append(text)
    tagged.setSpan(ImageSpan(image, ImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = tagged
}
