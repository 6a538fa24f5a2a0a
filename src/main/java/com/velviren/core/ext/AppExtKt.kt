/*
 * Helpers for observing LiveData, reaching one lazily created main-looper Handler and showing
 * short toasts; every toast variant ends in showToast(Context?, String?), which does nothing when
 * the context is null or the message is null or empty.
 */
@file:JvmName("AppExtKt")

package com.velviren.core.ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velviren.core.CoreApp

/**
 * 作用：监听livedata数据
 */
fun <T> MutableLiveData<T>.zmObserve(owner: LifecycleOwner, observe: (T) -> Unit){
    this.observe(owner, Observer<T> { observe(it) })
}

/** A Handler on the main looper. */
val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

fun mainHandler(): Handler = mainHandler

/**
 * Renamed on the JVM because getMainHandler() would otherwise clash with the getter generated for
 * the mainHandler property.
 */
@JvmName("mainHandlerOf")
fun getMainHandler(): Handler = mainHandler

/** A short toast; a null or empty message shows nothing. */
fun showToast(context: Context?, msg: String?) {
    if (context != null && !msg.isNullOrEmpty()) Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
}

fun showToast(msg: String?) = showToast(CoreApp.CONTEXT, msg)

/**
 * The extension compiles to showToast(Context, String), clashing with the two-argument function,
 * hence the JVM rename; toastOn below exists for the same reason.
 */
@JvmName("showToastOn")
fun Context.showToast(msg: String?) = showToast(this, msg)

fun toast(context: Context?, msg: String?) = showToast(context, msg)

fun toast(msg: String?) = showToast(msg)

@JvmName("toastOn")
infix fun Context.toast(msg: String?) = showToast(this, msg)
