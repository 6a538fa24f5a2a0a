/*
 * Wires the update check into RequestCallbacks: the request runs requestUpdateCall on the IO
 * dispatcher, and the result is published through the view model's updateBean.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.dra.UpdateBean
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestUpdateLaunch(
    private val viewModel: DraViewModel,
    private val brand: String?
) : (RequestCallbacks<ZMResponse<UpdateBean>>) -> Unit {
    override fun invoke(rxLaunch: RequestCallbacks<ZMResponse<UpdateBean>>) {
        rxLaunch.onRequest = {
            withContext(Dispatchers.IO) {
                viewModel.requestUpdateCall(brand)
            }
        }
        // Only a response flagged success exposes its data; any other response clears updateBean
        // to null, as an error does.
        rxLaunch.onSuccess = {
            viewModel.updateBean.value = if (it.success) it.data else null
        }
        rxLaunch.onError = {
            viewModel.updateBean.value = null
        }
    }
}
