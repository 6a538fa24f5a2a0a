/*
 * Gathers Rx subscriptions passed to addDisposable into one lazily created CompositeDisposable,
 * and clears it when the ViewModel is cleared or when dispose() is called.
 */
package com.velviren.core.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseRxViewModel : ViewModel() {

    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }


    fun getCompositeDisposable(): CompositeDisposable {
        return mCompositeDisposable
    }

    fun addDisposable(disposable: Disposable) {
        getCompositeDisposable().add(disposable)
    }


    fun dispose() {
        onCleared()
    }

    override fun onCleared() {
        super.onCleared()
        // clear() rather than dispose() leaves the container open, so disposables added afterwards
        // are still tracked.
        getCompositeDisposable().clear()
    }

}
