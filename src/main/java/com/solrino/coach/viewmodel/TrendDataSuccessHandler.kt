/*
 * Passes the loaded HomeTrendBean, which may be null, to the view model's trendModel from
 * viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.HomeTrendBean
import kotlinx.coroutines.launch

/** 趋势数据成功回调 */
class TrendDataSuccessHandler(private val viewModel: HomeViewModel) : (HomeTrendBean?) -> Unit {
    override fun invoke(response: HomeTrendBean?) {
        viewModel.viewModelScope.launch {
            viewModel.trendModel.emit(response)
        }
    }
}
