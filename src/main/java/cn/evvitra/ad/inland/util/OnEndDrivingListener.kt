package cn.evvitra.ad.inland.util

/** DistractedDialog's end button: the user ends the running journey. */
interface OnEndDrivingListener {
    fun onEndDriving()
}
