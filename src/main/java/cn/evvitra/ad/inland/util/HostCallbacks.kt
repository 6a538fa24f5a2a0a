package cn.evvitra.ad.inland.util

import androidx.fragment.app.DialogFragment

/** Marks the app's base activity (com.velviren.core.base.BaseActivity implements it). */
interface BaseActivityMarker

/** A host activity told by BaseDialogFragment before that dialog is dismissed. */
interface FragmentCloseHost {
    fun closeFragment(fragment: DialogFragment)
}
