/*
 * Returns the activity's ViewModelStore on each call, so ViewModels kept there share the
 * activity's scope.
 */
package com.solrino.coach.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 依赖于 Activity 的 ViewModelStore 的实现。
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
