/*
 * A no-argument callback that shows the progress dialog and asks the circle view model to join
 * with the given invite code.
 */
package com.solrino.coach

internal class JoinCircleAction(
    private val activity: MainActivity,
    private val inviteCode: String
) : () -> Unit {
    override fun invoke() {
        joinInvitedCircle()
    }

    private fun joinInvitedCircle() {
        activity.showPD()
        activity.circleViewModel.joinCircle(inviteCode)
    }
}
