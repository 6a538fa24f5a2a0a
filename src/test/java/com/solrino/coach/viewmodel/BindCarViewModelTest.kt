/*
 * Binds a car for a signed-in user on StubServer, once through the view models and once through
 * the screens. The first test walks UserViewModel's brand, series and model lists, each request
 * taking an id from the previous answer. It then binds with BindCarViewModel and reads the bound
 * car back. The second test picks a series and a model in CarSeriesActivity and CarModelActivity
 * and confirms in the dialog.
 */
package com.solrino.coach.viewmodel

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.activities.CarModelActivity
import com.solrino.coach.activities.CarSeriesActivity
import com.solrino.coach.dialogs.CommonDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        // Brands without an id are skipped, since the id is what the series request needs.
        val brand = awaitEvent(cars.carBrandListMode.flow)!!.first { it.id != null }
        cars.getCarByBrandId(brand.id.toString())
        val series = awaitEvent(cars.carSeriesListMode.flow)!!.first()
        cars.getCarBySeriesId(series.id.toString())
        val model = awaitEvent(cars.carModelListMode.flow)!!.first()

        // The bound car is read back with the brand name as vehicleName and the model name as
        // vehicleSeries.
        binding.bindCar(brand.brandLogo, brand.brandName, model.name)
        assertTrue(awaitEvent(binding.carBindStatusMode.flow))
        binding.getBindCar()
        val bound = awaitEvent(binding.carModelListMode.flow)!!.single()
        assertEquals(brand.brandName, bound.vehicleName)
        assertEquals(model.name, bound.vehicleSeries)
    }

    private fun tapRow(list: RecyclerView, position: Int, id: Int) {
        // Rows are laid out after the list loads, so the holder is awaited before its view is
        // clicked.
        awaitThat { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun theSecondModelOfTheSecondSeriesIsBoundWithItsBrand() {
        StubServer.start()
        StubServer.signIn("13785000001")
        val series = Robolectric.buildActivity(CarSeriesActivity::class.java, Intent()
            .putExtra("brandId", "1").putExtra("brandName", "奥迪").putExtra("brandLogo", "")).setup().get()
        tapRow(series.findViewById(R.id.recycler), 1, R.id.root_series)
        // peek leaves the intent in place for the next line to take.
        awaitThat { shadowOf(series).peekNextStartedActivity() != null }
        val models = Robolectric.buildActivity(CarModelActivity::class.java, shadowOf(series).nextStartedActivity).setup().get()
        tapRow(models.findViewById(R.id.recycler), 1, R.id.root_model)
        // The choice is confirmed with fl_right of the CommonDialogFragment, after which the model
        // screen must finish.
        awaitThat { models.supportFragmentManager.findFragmentByTag("CommonDialogFragment")?.view != null }
        (models.supportFragmentManager.findFragmentByTag("CommonDialogFragment") as CommonDialogFragment)
            .requireView().findViewById<View>(R.id.fl_right).performClick()
        awaitThat { models.isFinishing }

        val binding = BindCarViewModel()
        binding.getBindCar()
        val bound = awaitEvent(binding.carModelListMode.flow)!!.single()
        // Row 1 of each list is expected to be brand 1's second series and that series' second
        // model.
        assertEquals("奥迪", bound.vehicleName)
        assertEquals("Q5L 2025款 豪华型", bound.vehicleSeries)
    }
}
