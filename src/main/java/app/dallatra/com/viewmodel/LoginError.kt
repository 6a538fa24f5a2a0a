/*
 * Clears the view model's login result when the login call throws.
 */
package app.dallatra.com.viewmodel

internal class LoginError(private val model: UserViewModel) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        model.loginModel.value = null
    }

}
