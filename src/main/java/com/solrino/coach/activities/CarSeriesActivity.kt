/*
 * Lists the car series of one brand, whose id, name and logo arrive as intent extras. Pulling to
 * refresh calls getCarByBrandId, and the list comes back on carSeriesListMode. Tapping a series
 * stores it in selectedSeries and requests its models. The reply on carModelListMode either opens
 * a confirm dialog that binds the series directly (empty list) or starts CarModelActivity. A
 * successful bind broadcasts "UPDATE_BIND_CAR" and finishes, and any such broadcast received here
 * also finishes this screen, so a bind made on a later screen closes this one too.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCarSeriesBinding
import cn.evvitra.ad.inland.util.ConfirmListener
import cn.evvitra.ad.inland.util.registerInBus
import com.solrino.coach.adapters.CarSeriesAdapter
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.viewmodel.BindCarViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.gyf.cactus.core.bean.CarSeries
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import java.io.Serializable

class CarSeriesActivity : BaseActivity<ActivityCarSeriesBinding>(ActivityCarSeriesBinding::inflate) {

    private val userViewModel by viewModels<UserViewModel>()
    private val bindCarViewModel by viewModels<BindCarViewModel>()
    /**
     * A missing extra becomes an empty string, and that empty id is still sent to getCarByBrandId
     * on each refresh.
     */
    private val brandId by lazy { intent.getStringExtra("brandId") ?: "" }
    private val brandLogo by lazy { intent.getStringExtra("brandLogo") ?: "" }
    /**
     * Set on each tap before the model request goes out, so the model-list reply is always read
     * against the most recently tapped series.
     */
    private var selectedSeries: CarSeries? = null
    private val carSeriesAdapter by lazy { CarSeriesAdapter() }

    override fun initListeners() {
        // autoRefresh in initData goes through this listener, so the first load and manual pulls
        // share reloadCarSeries.
        mViewBinding.carBrandDetailRefresh?.setOnRefreshListener { reloadCarSeries(it) }
        mViewBinding.carBrandDetailRefresh?.setEnableLoadMore(false)
        mViewBinding.carBrandDetailRefresh?.setReboundDuration(150)
        mViewBinding.carBrandDetailRefresh?.setHeaderTriggerRate(0.4f)
        mViewBinding.carBrandDetailRefresh?.setHeaderMaxDragRate(1f)
        // Blocks interaction with the list while a refresh runs, so a tap cannot hit a row that is
        // about to be replaced.
        mViewBinding.carBrandDetailRefresh?.setDisableContentWhenRefresh(true)
        mViewBinding.carBrandDetailRefresh?.setEnableAutoLoadMore(false)
        // The row is looked up by position in the adapter's current data. Only taps on root_series
        // act; the progress shown here is dismissed by the carModelListMode collector.
        carSeriesAdapter.setOnItemChildClickListener { adapter, view, position ->
            val carSeries = adapter.data[position] as CarSeries
            selectedSeries = carSeries
            when (view.id) {
                R.id.root_series -> {
                    showPD()
                    userViewModel.getCarBySeriesId(carSeries.id.toString())
                }
            }
        }
        // Registered against this activity so that unRegister in onDestroy can drop it.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "UPDATE_BIND_CAR" -> {
                    finish()
                }
            }
        }.registerInBus(this)
    }

    private fun reloadCarSeries(refreshLayout: RefreshLayout) {
        // Scrolling to the top first means the reloaded list is shown from its first row.
        mViewBinding.recycler?.scrollToPosition(0)
        userViewModel.getCarByBrandId(brandId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.recycler.layoutManager = LinearLayoutManager(this)
        mViewBinding.recycler.adapter = carSeriesAdapter
    }

    /**
     * Falls back to an empty title when no brandName extra was passed.
     */
    override fun getTitleTitle(): String = intent.getStringExtra("brandName") ?: ""

    override fun initData() {
        mViewBinding.carBrandDetailRefresh.autoRefresh()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission ends the refresh header and replaces the whole adapter list, so
                // an empty result clears the rows.
                userViewModel.carSeriesListMode.flow.collect { list ->
                    mViewBinding.carBrandDetailRefresh.finishRefresh()
                    carSeriesAdapter.setNewData(list)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.carModelListMode.flow.collect { list ->
                    dismissPD()
                    // A null list is not empty, so it also falls to the else branch and opens the
                    // model screen.
                    if (list != null && list.isEmpty()) {
                        // The series name is interpolated into the prompt, so with no selection
                        // the text shows "null".
                        CommonDialogFragment.newInstance("您确定绑定 ${selectedSeries?.name} 吗？", listener = object : ConfirmListener {
                            override fun onConfirm() {
                                showPD()
                                // Passes the brand logo, the series name and an empty string. The
                                // progress shown here is dismissed when carBindStatusMode emits.
                                bindCarViewModel.bindCar(brandLogo, selectedSeries?.name, "")
                            }

                            override fun onCancel() {
                            }

                        }).showSelf(supportFragmentManager, "CommonDialogFragment")
                    } else {
                        // If selectedSeries is null, seriesId becomes the string "null". A null
                        // name matches no type branch below, so no "name" extra is put. The model
                        // screen binds "name" as the car's brand.
                        val params = arrayOf<Pair<String, Any?>>(
                            "seriesId" to selectedSeries?.id.toString(),
                            "name" to intent.getStringExtra("brandName"),
                            "brandLogo" to brandLogo
                        )
                        // This local shadows the activity's intent; brandName above was read
                        // before it, so it came from the incoming intent.
                        val intent = Intent(this@CarSeriesActivity, CarModelActivity::class.java)
                        // Put each extra with the overload matching its runtime type
                        params.forEach { (key, value) ->
                            when (value) {
                                is Int -> intent.putExtra(key, value)
                                is Byte -> intent.putExtra(key, value)
                                is Char -> intent.putExtra(key, value)
                                is Short -> intent.putExtra(key, value)
                                is Boolean -> intent.putExtra(key, value)
                                is Long -> intent.putExtra(key, value)
                                is Float -> intent.putExtra(key, value)
                                is Double -> intent.putExtra(key, value)
                                is String -> intent.putExtra(key, value)
                                is CharSequence -> intent.putExtra(key, value)
                                is Parcelable -> intent.putExtra(key, value)
                                is Array<*> -> intent.putExtra(key, value as Serializable)
                                is ArrayList<*> -> intent.putExtra(key, value)
                                is Serializable -> intent.putExtra(key, value)
                                is BooleanArray -> intent.putExtra(key, value)
                                is ByteArray -> intent.putExtra(key, value)
                                is ShortArray -> intent.putExtra(key, value)
                                is CharArray -> intent.putExtra(key, value)
                                is IntArray -> intent.putExtra(key, value)
                                is LongArray -> intent.putExtra(key, value)
                                is FloatArray -> intent.putExtra(key, value)
                                is DoubleArray -> intent.putExtra(key, value)
                                is Bundle -> intent.putExtra(key, value)
                                is Intent -> intent.putExtra(key, value)
                                else -> Unit
                            }
                        }
                        // The model screen receives seriesId, brandName as "name", and brandLogo.
                        startActivity(intent)
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On false only the progress is dismissed, and the user stays on the list to try
                // again.
                bindCarViewModel.carBindStatusMode.flow.collect { bindSuccess ->
                    dismissPD()
                    if (bindSuccess) {
                        //绑定成功后，发送通知返回主页面，改变各种状态
                        RxNPBusUtils.send("UPDATE_BIND_CAR")
                        finish()
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        // Drops the bus subscription from initListeners before the activity is torn down.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

}
