/*
 * Runs fetchSaveRecord for a course and status on Dispatchers.IO and returns its response to the
 * caller.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CourseCenterViewModel.requestSaveRecord(courseId: Int, status: Int): ZMResponse<Boolean> = withContext(Dispatchers.IO) { fetchSaveRecord(courseId, status) }
