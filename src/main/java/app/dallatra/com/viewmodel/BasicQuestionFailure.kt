/*
 * Failure callback that sets basicQuestionLiveData to null for any Throwable, without reading the
 * error.
 */
package app.dallatra.com.viewmodel

internal class BasicQuestionFailure(private val model: DraViewModel) : Function1<Throwable,Unit> {
    override fun invoke(it: Throwable) {
        model.basicQuestionLiveData.value = null
    }
}
