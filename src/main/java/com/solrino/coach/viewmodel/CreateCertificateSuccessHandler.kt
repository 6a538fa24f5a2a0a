/*
 * Publishes a response's success flag to courseLicenseStatusModel from viewModelScope, so
 * subscribers receive false as well as true; the payload is never read.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CreateCertificateSuccessHandler(
    private val model: CourseCenterViewModel,
) : (ZMResponse<Any>) -> Unit {
    override fun invoke(response: ZMResponse<Any>) {
        model.viewModelScope.launch {
            model.courseLicenseStatusModel.emit(response.success)
        }
    }
}
