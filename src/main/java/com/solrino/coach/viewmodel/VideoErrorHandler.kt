/*
 * Acts as the error callback for loading accident videos: any throwable makes it emit null into
 * accidentVideoModel within viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class VideoErrorHandler(private val model: CourseCenterViewModel): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.accidentVideoModel.emit(null)
        }
    }
}
