package cn.evvitra.ad.inland.util

/** Colour and text size of a span of SpannableTextBuilder. */
data class TextAttr(val color: Int, val size: Int)
