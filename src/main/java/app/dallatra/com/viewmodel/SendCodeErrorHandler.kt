/*
 * On any send-code failure, sets the model's cancellationResult to false.
 */
package app.dallatra.com.viewmodel

internal class SendCodeErrorHandler(private val model: UserViewModel) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        model.cancellationResult.value = false
    }
}
