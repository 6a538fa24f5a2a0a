package cn.evvitra.ad.inland.util

/** Told whether a selected reason tag asks for the free-text "other" input. */
interface OnShowOtherListener {
    fun onShowOther(show: Boolean)
}
