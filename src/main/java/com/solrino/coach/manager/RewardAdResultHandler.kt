/*
 * Handles the finished reward video for an unlock flow: it stops the dialog's loading state,
 * dismisses the dialog, then either asks RewardAdUnlockManager to unlock the content or shows an
 * error toast. Its Ref holders are shared with the other unlock callbacks, so the flags it writes
 * are read by them.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import com.solrino.coach.ads.TosinAdManager
import com.solrino.coach.dialogs.UnlockDialogFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal class RewardAdResultHandler(
    private val manuallyClosed: Ref.BooleanRef,
    private val activityRef: WeakReference<FragmentActivity?>,
    private val dialogRef: Ref.ObjectRef<WeakReference<UnlockDialogFragment>?>,
    private val completed: Ref.BooleanRef,
    private val contentType: Int,
    private val contentId: Long,
    private val expireDays: Int?,
    private val listenerRegistered: Ref.BooleanRef,
    private val adStateListener: Ref.ObjectRef<((Boolean) -> Unit)?>,
    private val onReward: () -> Unit
) : (TosinAdManager.RewardResult) -> Unit {
    override fun invoke(result: TosinAdManager.RewardResult) {
        // A manual close wins: once the user has closed the flow, neither the dialog nor the
        // unlock is touched.
        if (manuallyClosed.element) return
        val currentActivity = activityRef.get() ?: return
        dialogRef.element?.get()?.setLoading(false)
        // This is set before dismissing, so the dismiss callbacks see a finished flow and skip
        // their own close handling.
        completed.element = true
        dialogRef.element?.get()?.let { if (it.isAdded) it.dismissAllowingStateLoss() }
        dialogRef.element = null
        RewardAdUnlockManager.detachAdStateListener(listenerRegistered, adStateListener)
        if (result.rewarded) {
            RewardAdUnlockManager.unlockContent(
                currentActivity, contentType, contentId, expireDays,
                UnlockResultHandler(manuallyClosed, currentActivity, onReward)
            )
        } else {
            RewardAdUnlockManager.showToast(currentActivity, RewardAdUnlockManager.rewardErrorMessage(result.message))
        }
    }
}
