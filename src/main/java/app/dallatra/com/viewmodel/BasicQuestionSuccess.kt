/*
 * Success callback that puts the response data into basicQuestionLiveData when the response
 * reports success, and null otherwise, so observers get null for every failed load.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.dra.DRAQuestionBean
import com.velviren.core.network.ZMResponse

internal class BasicQuestionSuccess(private val model: DraViewModel) : Function1<ZMResponse<List<DRAQuestionBean>>,Unit> {
    override fun invoke(it: ZMResponse<List<DRAQuestionBean>>) {
        if (it.success) {
            model.basicQuestionLiveData.value = it.data
        } else {
            model.basicQuestionLiveData.value = null
        }
    }
}
