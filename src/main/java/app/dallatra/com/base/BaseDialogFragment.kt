/*
 * Base dialog fragment that adds showSafely. The method sets DialogFragment's private mDismissed
 * and mShownByMe fields by reflection, as show() itself would. It then adds the fragment through a
 * transaction committed with state loss allowed. If either field cannot be reached, it falls back
 * to the ordinary show().
 */
package app.dallatra.com.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class BaseDialogFragment : DialogFragment() {
    open fun showSafely(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            // Mark the dialog as shown the way DialogFragment.show() does, then commit allowing state loss;
            // if reflection fails, fall back to the regular show()
            var showFallback = false
            try {
                // The class is named explicitly because getDeclaredField does not search
                // superclasses, and both fields live on DialogFragment rather than on a subclass.
                val dfClass = Class.forName("androidx.fragment.app.DialogFragment")
                val dismissedField = dfClass.getDeclaredField("mDismissed")
                dismissedField.isAccessible = true
                // Clearing mDismissed and setting mShownByMe gives a later dismiss the same state
                // it would have after a normal show().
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
                super.show(manager, tag)
            }
        }
    }

}
