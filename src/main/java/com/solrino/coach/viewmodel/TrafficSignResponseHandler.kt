package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import app.dallatra.com.bean.TrafficSignBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 交通标志响应处理程序类，用于处理交通标志的响应数据
 *
 * @param model TrafficViewModel实例，用于处理视图模型中的数据
 */
internal class TrafficSignResponseHandler(private val model: TrafficViewModel) :
    (ZMResponse<List<TrafficSignBean>>) -> Unit {

    /**
     * 处理交通标志响应数据的方法
     *
     * @param response 包含交通标志数据列表的ZMResponse对象
     */
    override fun invoke(response: ZMResponse<List<TrafficSignBean>>) {
        // emit suspends, so it needs a coroutine; viewModelScope cancels it once the ViewModel is
        // cleared.
        model.viewModelScope.launch {
            // 拿到数据如果为成功，通知更新数据
            if (response.success) {
                // response.data is emitted as is, so collectors still need a null check because failures
                // also emit null.
                model.trafficSignModel.emit(response.data)
            } else {
                // 数据失败通知更新数据为空
                model.trafficSignModel.emit(null)
            }
        }
    }
}
