/*
 * Sets bindCompanyResult to false whenever the update-user call fails.
 */
package app.dallatra.com.viewmodel

internal class UpdateUserErrorHandler(private val model: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.bindCompanyResult.value = false
    }
}
