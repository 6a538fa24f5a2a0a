/*
 * Reports whether the wrapped activity is still usable, meaning it is neither finishing nor
 * destroyed.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity

private class ActivityAliveCheck(
    private val activity: FragmentActivity
) : () -> Boolean {
    override fun invoke(): Boolean = !activity.isFinishing && !activity.isDestroyed
}
