/*
 * Provides a DialogFragment base that inflates a ViewBinding through bindingInflater and holds it
 * only between onCreateView and onDestroyView. It runs a dismiss callback at most once per
 * assignment. showSelf shows the dialog by setting DialogFragment's private shown flags through
 * reflection and adding itself with commitAllowingStateLoss, and falls back to show() when
 * reflection throws.
 */
package com.solrino.coach.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Field

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    /**
     * Nulled in onDestroyView, so the view tree is not held once the view is gone.
     */
    private var _binding: ViewBinding? = null
    var onDismissCallback: (() -> Unit)? = null

    /**
     * 创建 ViewBinding 的高阶函数
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * 获取 ViewBinding，视图销毁后访问会抛出异常
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater(inflater, container, false)
        return requireNotNull(_binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The field is cleared before the callback runs, so a callback fires on one dismiss only,
        // and a new callback assigned inside it stays for the next dismiss.
        onDismissCallback.also { callback ->
            onDismissCallback = null
            callback?.invoke()
        }
    }

    /**
     * 显示弹窗：通过反射重置 mDismissed / mShownByMe 后以 commitAllowingStateLoss 添加，
     * 反射失败时回退到 show()。
     */
    open fun showSelf(manager: FragmentManager, tag: String?) {
        // A fragment that is already added is not added a second time.
        if (isAdded) return
        var reflectionFailed = false
        try {
            val mDismissedField: Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            // The add below uses commitAllowingStateLoss, which, unlike commit, does not throw
            // after the manager has saved its state.
            mDismissedField[this] = false
            val mShownByMeField: Field =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField[this] = true
        } catch (e: Exception) {
            e.printStackTrace()
            reflectionFailed = true
        } finally {
            if (!reflectionFailed) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            }
        }
        // The fallback runs after the finally block, once the reflection error has been printed.
        if (reflectionFailed) super.show(manager, tag)
    }

    companion object {
        @JvmStatic
        fun noOp() {}
    }
}
