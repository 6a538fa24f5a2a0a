/*
 * Gives bottom-sheet dialogs the same showSelf as BaseDialogFragment. It sets DialogFragment's
 * private mDismissed and mShownByMe flags through reflection, then adds itself with
 * commitAllowingStateLoss, or calls show() if reflection fails.
 */
package com.solrino.coach.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.Field

open class BaseSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * 显示弹窗：通过反射重置 mDismissed / mShownByMe 后以 commitAllowingStateLoss 添加，
     * 反射失败时回退到 show()。
     */
    open fun showSelf(manager: FragmentManager, tag: String?) {
        if (isAdded) return
        var reflectionFailed = false
        try {
            val mDismissedField: Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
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
        if (reflectionFailed) super.show(manager, tag)
    }
}
