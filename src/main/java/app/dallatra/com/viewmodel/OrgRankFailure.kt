/*
 * Clears the view model's company LiveData to null on any error passed in.
 */
package app.dallatra.com.viewmodel

internal class OrgRankFailure(
    private val viewModel: DraViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.companyLiveData.value = null
    }
}
