/*
 * Base for dialog fragments whose content comes from a view binding. onCreateView calls the
 * subclass's inflate function and keeps the result, and viewBinding casts it back to the
 * subclass's binding type. showSafely first sets the internal flags that DialogFragment.show()
 * sets. It then adds the dialog in a transaction committed with state loss allowed, so it can be
 * shown after the host's state is saved.
 */
package app.dallatra.com.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    var _binding: ViewBinding? = null
    /**
     * Called with attachToParent false, so the dialog machinery attaches the root rather than the
     * inflater.
     */
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * Reading this before onCreateView has run fails, because a null _binding cannot be cast to
     * the non-null VB.
     */
    @Suppress("UNCHECKED_CAST")
    val viewBinding: VB
        get() = _binding as VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getBindingInflater().invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    open fun showSafely(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            // Mark the dialog as shown the way DialogFragment.show() does, then commit allowing state loss;
            // if reflection fails, fall back to the regular show()
            var showFallback = false
            try {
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
                // The commit runs only when both fields were set. After a reflection failure, the
                // plain show() below is used instead, and it throws if the manager's state is
                // already saved.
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

    companion object {
        @JvmStatic
        fun noOp() {}
    }
}
