/*
 * Runs when the unlock dialog is dismissed and tells a user's own close apart from closes made by
 * the flow itself.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import com.solrino.coach.ads.TosinAdManager
import com.solrino.coach.dialogs.UnlockDialogFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal class UnlockDialogDismissAction(
    private val completed: Ref.BooleanRef,
    private val dismissedForAd: Ref.BooleanRef,
    private val manuallyClosed: Ref.BooleanRef,
    private val activityRef: WeakReference<FragmentActivity?>,
    private val dialogRef: Ref.ObjectRef<WeakReference<UnlockDialogFragment>?>,
    private val listenerRegistered: Ref.BooleanRef,
    private val adStateListener: Ref.ObjectRef<((Boolean) -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        // Only a dismiss with neither completion nor an ad-driven close counts as manual, and that
        // flag then stops the result handlers from acting on a late reward.
        if (!completed.element && !dismissedForAd.element) {
            manuallyClosed.element = true
            // 用户手动关闭解锁弹窗时，取消可能正在加载的激励视频
            activityRef.get()?.let { act ->
                TosinAdManager.cancelRewardVideo(act)
            }
        }
        // Listener cleanup and clearing the dialog reference happen on every dismiss path.
        RewardAdUnlockManager.detachAdStateListener(listenerRegistered, adStateListener)
        dialogRef.element = null
    }
}
