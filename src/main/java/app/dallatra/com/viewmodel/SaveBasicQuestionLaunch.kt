/*
 * Connects saving a basic question to RequestCallbacks: the save runs on the IO dispatcher through
 * saveBasicQuestionCall, and the view model's saveSuccess reports the result.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.dra.DRAQuestionBody
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveBasicQuestionLaunch(
    private val viewModel: DraViewModel,
    private val body: DRAQuestionBody
) : (RequestCallbacks<ZMResponse<Any>>) -> Unit {
    override fun invoke(rxLaunch: RequestCallbacks<ZMResponse<Any>>) {
        rxLaunch.onRequest = {
            withContext(Dispatchers.IO) {
                viewModel.saveBasicQuestionCall(body)
            }
        }
        rxLaunch.onSuccess = {
            viewModel.saveSuccess.value = it.success
        }
        // An error callback reports false, the same value a response without the success flag
        // produces.
        rxLaunch.onError = {
            viewModel.saveSuccess.value = false
        }
    }
}
