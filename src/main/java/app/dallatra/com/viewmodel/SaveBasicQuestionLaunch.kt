package app.dallatra.com.viewmodel

import app.dallatra.com.bean.dra.DRAQuestionBody
import com.gyf.cactus.core.ext.a_2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveBasicQuestionLaunch(
    private val viewModel: DraViewModel,
    private val body: DRAQuestionBody
) : (a_2<ZMResponse<Any>>) -> Unit {
    override fun invoke(rxLaunch: a_2<ZMResponse<Any>>) {
        // The save runs on Dispatchers.IO, and its outcome is written to saveSuccess.
        rxLaunch.a = {
            withContext(Dispatchers.IO) {
                viewModel.saveBasicQuestionCall(body)
            }
        }
        // saveSuccess mirrors the success flag, so a non-200 response sets it to false.
        rxLaunch.b = {
            viewModel.saveSuccess.value = it.success
        }
        // This block sets false, the same value an unsuccessful response gives.
        rxLaunch.c = {
            viewModel.saveSuccess.value = false
        }
    }
}
