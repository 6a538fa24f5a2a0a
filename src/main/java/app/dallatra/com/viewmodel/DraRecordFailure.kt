/*
 * Clears the view model's record LiveData to null on any error passed in.
 */
package app.dallatra.com.viewmodel

internal class DraRecordFailure(
    private val viewModel: DraViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.recordLiveData.value = null
    }
}
