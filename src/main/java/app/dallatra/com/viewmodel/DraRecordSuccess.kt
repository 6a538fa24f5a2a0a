/*
 * Publishes the record payload to the view model's record LiveData on a successful response, and
 * null otherwise, so observers always get a value.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.dra.DRARecordBean
import com.velviren.core.network.ZMResponse

internal class DraRecordSuccess(
    private val viewModel: DraViewModel,
) : (ZMResponse<DRARecordBean>) -> Unit {
    override fun invoke(zmResponse: ZMResponse<DRARecordBean>) {
        // 修改ViewModel中的LiveData
        if (zmResponse.success) {
            // Setting LiveData.value must happen on the main thread, so this callback has to run
            // there.
            viewModel.recordLiveData.value = zmResponse.data
        } else {
            viewModel.recordLiveData.value = null
        }
    }
}
