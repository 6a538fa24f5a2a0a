/*
 * Bottom-sheet version of the safe show. BottomSheetDialogFragment inherits from DialogFragment,
 * so the same private fields exist on this instance and can be set by reflection before a commit
 * that allows state loss. If reflection fails, it falls back to the inherited show().
 */
package app.dallatra.com.base

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseSheetDialogFragment : BottomSheetDialogFragment() {

    open fun showSafely(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            // Mark the dialog as shown the way DialogFragment.show() does, then commit allowing state loss;
            // if reflection fails, fall back to the regular show()
            var showFallback = false
            try {
                // The fields are looked up on DialogFragment, not on this class, since
                // getDeclaredField only sees fields declared by the exact class named.
                val dfClass = Class.forName("androidx.fragment.app.DialogFragment")
                val dismissedField = dfClass.getDeclaredField("mDismissed")
                dismissedField.isAccessible = true
                dismissedField[this] = false
                val shownByMeField = dfClass.getDeclaredField("mShownByMe")
                shownByMeField.isAccessible = true
                shownByMeField[this] = true
            } catch (e: Exception) {
                e.printStackTrace()
                showFallback = true
            } finally {
                if (!showFallback) {
                    val transaction = manager.beginTransaction()
                    transaction.add(this, tag)
                    transaction.commitAllowingStateLoss()
                }
            }
            if (showFallback) {
                // This show() comes from DialogFragment, so it commits normally and throws when
                // called after state is saved.
                super.show(manager, tag)
            }
        }
    }

}
