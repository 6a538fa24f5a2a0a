package com.solrino.coach.viewmodel

import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Brand -> series -> model as CarBrandActivity, CarSeriesActivity and CarModelActivity ask for them, then the bind. */
@RunWith(RobolectricTestRunner::class)
class BindCarViewModelTest {

    @Test
    fun bindsTheChosenModel() {
        StubServer.start()
        StubServer.signIn("13700001001")
        val cars = UserViewModel()
        val binding = BindCarViewModel()

        cars.getBrandCar()
        val brand = awaitEvent(cars.carBrandListMode.flow)!!.first { it.id != null }
        cars.getCarByBrandId(brand.id.toString())
        val series = awaitEvent(cars.carSeriesListMode.flow)!!.first()
        cars.getCarBySeriesId(series.id.toString())
        val model = awaitEvent(cars.carModelListMode.flow)!!.first()

        binding.bindCar(brand.brandLogo, brand.brandName, model.name)
        assertTrue(awaitEvent(binding.carBindStatusMode.flow))
        binding.getBindCar()
        val bound = awaitEvent(binding.carModelListMode.flow)!!.single()
        assertEquals(brand.brandName, bound.vehicleName)
        assertEquals(model.name, bound.vehicleSeries)
    }
}
