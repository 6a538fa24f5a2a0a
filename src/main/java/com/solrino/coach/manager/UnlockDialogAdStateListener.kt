/*
 * Reacts to changes in ad availability. When an ad becomes unavailable before the flow finishes
 * and without a manual close, it ends the flow and closes the dialog.
 */
package com.solrino.coach.manager

import com.solrino.coach.dialogs.UnlockDialogFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal class UnlockDialogAdStateListener(
    private val completed: Ref.BooleanRef,
    private val manuallyClosed: Ref.BooleanRef,
    private val dialogRef: Ref.ObjectRef<WeakReference<UnlockDialogFragment>?>,
    private val listenerRegistered: Ref.BooleanRef,
    private val adStateListener: Ref.ObjectRef<((Boolean) -> Unit)?>
) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        if (
            !available &&
            !completed.element &&
            !manuallyClosed.element
        ) {
            // Both flags are set, so the result handler and the dismiss callback ignore this flow
            // afterwards, and later calls here do nothing.
            manuallyClosed.element = true
            completed.element = true
            RewardAdUnlockManager.detachAdStateListener(listenerRegistered, adStateListener)
            dialogRef.element?.get()?.let { it.setLoading(false); if (it.isAdded) it.dismissAllowingStateLoss() }
            dialogRef.element = null
        }
    }
}
