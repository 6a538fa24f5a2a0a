/*
 * Extension helpers that build and immediately show toasts on the application context, from text
 * or a string resource, for Context and Fragment receivers; JvmName fixes the Java-facing class
 * name.
 */
@file:JvmName("ToastKt")

package cn.evvitra.ad.inland.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun Context.toast(message: CharSequence): Toast? = when {
    // An empty message shows nothing and yields null.
    message.isEmpty() -> null
    else -> Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).apply { show() }
}

// The toast is shown with the given duration.
fun Context.toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast? = when {
    message.isEmpty() -> null
    else -> Toast.makeText(applicationContext, message, duration).apply { show() }
}

/**
 * Has no empty check and always returns a Toast; an unknown id makes getString throw.
 */
fun Context.toast(id: Int): Toast =
    Toast.makeText(applicationContext, applicationContext.resources.getString(id), Toast.LENGTH_SHORT).apply { show() }

/**
 * Gives null when the fragment has no activity, so nothing is shown.
 */
fun Fragment.toast(message: CharSequence) = activity?.toast(message)

fun Fragment.toast(id: Int) = activity?.toast(id)
