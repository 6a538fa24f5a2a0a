package cn.evvitra.ad.inland.util

import androidx.fragment.app.DialogFragment

/** Marks the app's base activity (com.velviren.core.base.BaseActivity implements it). */
interface uy1

/** A host activity told by BaseDialogFragment before that dialog is dismissed. */
interface eu2 {
    fun closeFragment(fragment: DialogFragment)
}
