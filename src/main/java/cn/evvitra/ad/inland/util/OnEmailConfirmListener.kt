package cn.evvitra.ad.inland.util

/** EmailDialog hands a checked e-mail address to its caller. */
interface OnEmailConfirmListener {
    fun onConfirmSuccess(email: String)
}
