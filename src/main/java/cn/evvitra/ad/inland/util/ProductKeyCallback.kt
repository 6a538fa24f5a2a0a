package cn.evvitra.ad.inland.util

/** Buttons of ProductKeyDialog, the card-key dialog. */
interface ProductKeyCallback {
    fun onCancel()
    fun onConfirm()
}
