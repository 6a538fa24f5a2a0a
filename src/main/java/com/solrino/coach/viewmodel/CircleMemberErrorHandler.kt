/*
 * Failure callback for a circle member request. On any throwable it launches in viewModelScope and
 * emits null to updateCircleMemberModel when isUpdate is true, otherwise to circleMemberModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class CircleMemberErrorHandler(private val model: CircleViewModel, private val isUpdate: Boolean) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            if (isUpdate) {
                model.updateCircleMemberModel.emit(null)
            } else {
                model.circleMemberModel.emit(null)
            }
        }
    }
}
