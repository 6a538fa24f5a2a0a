/*
 * Action for the watch-ad button of an unlock dialog whose state is held in shared Ref objects. It
 * does nothing once the dialog was closed by hand or the unlock has completed, or if the activity
 * or dialog is no longer reachable. Otherwise it detaches the ad-state listener, puts the dialog
 * into its loading state and starts a reward video. Start, dismiss and result are handled by
 * RewardStartCallback, RewardDismissCallback and RewardResultCallback, which receive the same Ref
 * objects, so a flag set by one is seen by all.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import com.solrino.coach.dialogs.UnlockDialogFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

private class UnlockDialogAction(
    private val manuallyClosed: Ref.BooleanRef,
    private val completed: Ref.BooleanRef,
    private val activityRef: WeakReference<FragmentActivity>,
    private val dialogRef: Ref.ObjectRef<WeakReference<UnlockDialogFragment>?>,
    private val adId: String,
    private val ext: Map<String, Any>,
    private val listenerRegistered: Ref.BooleanRef,
    private val adStateListener: Ref.ObjectRef<((Boolean) -> Unit)?>,
    private val dismissedForAd: Ref.BooleanRef,
    private val contentType: Int,
    private val contentId: Long,
    private val expireDays: Int?,
    private val onReward: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // These flags can change after this object is built, so they are read on every invocation
        // rather than captured as values.
        if (manuallyClosed.element || completed.element) return
        val activity = activityRef.get() ?: return
        val fragment = dialogRef.element?.get() ?: return
        RewardAdUnlockManager.detachAdStateListener(listenerRegistered, adStateListener)
        fragment.setLoading(true)
        RewardAdUnlockManager.showRewardVideo(
            activity = activity,
            adId = adId,
            ext = ext,
            onStart = RewardStartCallback(manuallyClosed, dialogRef, activityRef),
            fallbackFinish = RewardDismissCallback(manuallyClosed, completed, dismissedForAd, dialogRef),
            allowHintDialog = false,
            onResult = RewardResultCallback(
                manuallyClosed = manuallyClosed,
                activityRef = activityRef,
                dialogRef = dialogRef,
                completed = completed,
                contentType = contentType,
                contentId = contentId,
                expireDays = expireDays,
                listenerRegistered = listenerRegistered,
                adStateListener = adStateListener,
                onReward = onReward
            )
        )
    }
}
