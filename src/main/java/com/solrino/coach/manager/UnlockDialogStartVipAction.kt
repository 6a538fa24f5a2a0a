/*
 * Sends the user from the unlock dialog to VipActivity and closes the dialog.
 */
package com.solrino.coach.manager

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.solrino.coach.dialogs.UnlockDialogFragment
import com.solrino.coach.pay.VipActivity
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal class UnlockDialogStartVipAction(
    private val activityRef: WeakReference<FragmentActivity?>,
    private val dialogRef: Ref.ObjectRef<WeakReference<UnlockDialogFragment>?>,
    private val listenerRegistered: Ref.BooleanRef,
    private val adStateListener: Ref.ObjectRef<((Boolean) -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        // If the activity is gone, nothing happens here: the listener stays attached and the
        // dialog reference is kept.
        val activity = activityRef.get() ?: return
        RewardAdUnlockManager.detachAdStateListener(listenerRegistered, adStateListener)
        activity.startActivity(Intent(activity, VipActivity::class.java))
        // Dismissal comes after the new activity has been started, and clearing the reference
        // leaves later callbacks with no dialog to touch.
        dialogRef.element?.get()?.dismissAllowingStateLoss()
        dialogRef.element = null
    }
}
