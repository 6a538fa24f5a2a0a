/*
 * Closes the unlock dialog to make way for the reward ad. It acts at most once per flow, and only
 * if the user has not closed the flow and it is not completed.
 */
package com.solrino.coach.manager

import cn.evvitra.ad.inland.util.DrivingLog
import com.solrino.coach.dialogs.UnlockDialogFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal class UnlockDialogAdDismissAction(
    private val manuallyClosed: Ref.BooleanRef,
    private val completed: Ref.BooleanRef,
    private val dismissedForAd: Ref.BooleanRef,
    private val dialogRef: Ref.ObjectRef<WeakReference<UnlockDialogFragment>?>
) : () -> Unit {
    override fun invoke() {
        if (!manuallyClosed.element && !completed.element && !dismissedForAd.element) {
            // This is set first, so the dismiss callback treats this close as ad-driven and does
            // not cancel the video.
            dismissedForAd.element = true
            dialogRef.element?.get()?.let { it.setLoading(false); DrivingLog.d("RewardAdUnlock", "dismiss unlock dialog for reward ad"); if (it.isAdded) it.dismissAllowingStateLoss() }
            dialogRef.element = null
        }
    }
}
