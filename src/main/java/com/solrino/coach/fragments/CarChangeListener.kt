/*
 * Forwards each car change unchanged to the fragment's selectCar handler.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.OnCarChangeListener
import com.gyf.cactus.core.bean.BindCar

internal class CarChangeListener(private val fragment: HomeFragment) : OnCarChangeListener {

    override fun changeCar(bindCar: BindCar) {
        fragment.selectCar(bindCar)
    }
}
