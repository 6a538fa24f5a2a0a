package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.bean.BindCar

/** Told which of the user's bound cars was picked in the car change dialog. */
interface OnCarChangeListener {
    fun changeCar(bindCar: BindCar)
}
