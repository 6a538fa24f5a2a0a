package app.dallatra.com.viewmodel

import app.dallatra.com.bean.dra.UpdateBean
import com.gyf.cactus.core.ext.a_2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RequestUpdateLaunch(
    private val viewModel: DraViewModel,
    private val brand: String?
) : (a_2<ZMResponse<UpdateBean>>) -> Unit {
    override fun invoke(rxLaunch: a_2<ZMResponse<UpdateBean>>) {
        // The request runs on Dispatchers.IO, and the blocks assigned to b and c write the result
        // back to updateBean.
        rxLaunch.a = {
            withContext(Dispatchers.IO) {
                viewModel.requestUpdateCall(brand)
            }
        }
        // updateBean gets the data only when success is true; otherwise it is set to null.
        rxLaunch.b = {
            viewModel.updateBean.value = if (it.success) it.data else null
        }
        rxLaunch.c = {
            viewModel.updateBean.value = null
        }
    }
}
