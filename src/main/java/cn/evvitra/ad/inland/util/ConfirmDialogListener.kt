package cn.evvitra.ad.inland.util

/** The two buttons of a confirm dialog; either may be left as it is. */
interface ConfirmDialogListener {
    fun onConfirm() {}
    fun onCancel() {}
}
