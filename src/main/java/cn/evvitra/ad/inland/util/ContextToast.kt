package cn.evvitra.ad.inland.util

import android.content.Context

/** ToastKt's toast for callers that name the context as an argument. */
fun toast(context: Context, message: CharSequence) = context.toast(message)
