/*
 * Clears the user list when the user-source request throws.
 */
package app.dallatra.com.viewmodel

internal class UserSourceError(private val model: UserViewModel) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        model.loginUserList.value = null
    }

}
