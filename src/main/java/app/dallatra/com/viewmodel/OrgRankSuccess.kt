/*
 * Writes the company rank payload to the view model's company LiveData when the response succeeds,
 * and clears it to null otherwise.
 */
package app.dallatra.com.viewmodel

import app.dallatra.com.bean.dra.DRACompanyBean
import com.velviren.core.network.ZMResponse

internal class OrgRankSuccess(
    private val viewModel: DraViewModel,
) : (ZMResponse<DRACompanyBean>) -> Unit {
    override fun invoke(data: ZMResponse<DRACompanyBean>) {
        if (data.success) {
            viewModel.companyLiveData.value = data.data
        } else {
            viewModel.companyLiveData.value = null
        }
    }
}
