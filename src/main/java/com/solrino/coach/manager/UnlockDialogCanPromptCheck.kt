/*
 * Reports whether the unlock dialog may still prompt. This is true only when the user has not
 * closed it, the dialog is still added, and the activity is still reachable.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import com.solrino.coach.dialogs.UnlockDialogFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal class UnlockDialogCanPromptCheck(
    private val manuallyClosed: Ref.BooleanRef,
    private val dialogRef: Ref.ObjectRef<WeakReference<UnlockDialogFragment>?>,
    private val activityRef: WeakReference<FragmentActivity?>
) : () -> Boolean {
    override fun invoke(): Boolean = !manuallyClosed.element &&
        dialogRef.element?.get()?.isAdded == true &&
        activityRef.get() != null
}
