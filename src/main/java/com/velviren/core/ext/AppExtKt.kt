@file:JvmName("AppExtKt")

package com.velviren.core.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 作用：监听livedata数据
 */
fun <T> MutableLiveData<T>.zmObserve(owner: LifecycleOwner, observe: (T) -> Unit){
    this.observe(owner, Observer<T> { observe(it) })
}
