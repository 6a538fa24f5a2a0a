package com.velviren.core.ext

import android.view.View

// Receiver forms of visible(view) / gone(view) in ViewExt.kt.

fun View?.visible() = visible(this)

fun View?.vis() = visible(this)

fun View?.show() = visible(this)

fun View?.gone() = gone(this)

fun View?.hide() = gone(this)
