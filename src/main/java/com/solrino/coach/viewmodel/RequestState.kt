package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

/**
 * A request as the tab screens collect it: loading until it finishes, then its response (null after
 * a failed request).
 */
class RequestState<T>(val isLoading: Boolean, val response: ZMResponse<T>? = null)
