/*
 * Lists the car models of one series and lets the user bind one of them to their account. The
 * series id, brand name and brand logo come in as intent extras, with an empty string when an
 * extra is absent. Pull-to-refresh asks UserViewModel for the models, and the list is filled when
 * its flow emits. Tapping a model opens a confirm dialog, and confirming asks BindCarViewModel to
 * bind. Its result flow decides whether the screen closes.
 */
package com.solrino.coach.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCarModelBinding
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import com.solrino.coach.adapters.CarModelAdapter
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.viewmodel.BindCarViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.gyf.cactus.core.bean.CarModel
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

class CarModelActivity : BaseActivity<ActivityCarModelBinding>(ActivityCarModelBinding::inflate) {

    private val userViewModel by viewModels<UserViewModel>()
    private val bindCarViewModel by viewModels<BindCarViewModel>()
    private val carModelAdapter by lazy { CarModelAdapter() }
    private val seriesId by lazy { intent.getStringExtra("seriesId") ?: "" }
    private val brandName by lazy { intent.getStringExtra("name") ?: "" }
    private val brandLogo by lazy { intent.getStringExtra("brandLogo") ?: "" }

    override fun getTitleTitle(): String = brandName

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.recycler.layoutManager = LinearLayoutManager(this)
        mViewBinding.recycler.adapter = carModelAdapter
    }

    override fun initListeners() {
        // Each pull scrolls back to the top before fetching. Load-more is turned off because the
        // whole list arrives in one request, and the content is disabled while a refresh runs.
        mViewBinding.carModelRefresh.setOnRefreshListener { refreshLayout ->
            mViewBinding.recycler.scrollToPosition(0)
            userViewModel.getCarBySeriesId(seriesId)
        }.setEnableLoadMore(false).setReboundDuration(150).setHeaderTriggerRate(0.4f)
            .setHeaderMaxDragRate(1f).setDisableContentWhenRefresh(true)
            .setEnableAutoLoadMore(false)

        carModelAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as CarModel
            // Only clicks on the row's root_model view react, so other child views of the row do
            // nothing.
            if (view.id == R.id.root_model) {
                val commonDialogFragment = CommonDialogFragment.newInstance(
                    title = "您确定绑定 ${brandName}${item.name} 吗？",
                    listener = object : ConfirmDialogListener {
                        override fun onCancel() {
                        }

                        // The progress dialog shown here is dismissed by the bind-status collector
                        // in initData.
                        override fun onConfirm() {
                            showPD()
                            bindCarViewModel.bindCar(brandLogo, brandName, item.name)
                        }
                    })
                commonDialogFragment.showSelf(
                    supportFragmentManager, "CommonDialogFragment"
                )
            }
        }
    }

    override fun initData() {
        // autoRefresh fires the refresh listener from initListeners, so the first load uses the
        // same path as a manual pull.
        mViewBinding.carModelRefresh.autoRefresh()

        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.carModelListMode.flow.collect {
                    // Every emission ends the refresh animation and the progress dialog, then
                    // replaces the whole list.
                    mViewBinding.carModelRefresh.finishRefresh()
                    dismissPD()
                    carModelAdapter.setNewData(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bindCarViewModel.carBindStatusMode.flow.collect {
                    dismissPD()
                    // On false the dialog closes but the screen stays, so the user can pick again.
                    // On true the bus event is sent before finishing.
                    if (it) {
                        RxNPBusUtils.send("UPDATE_BIND_CAR")
                        finish()
                    }
                }
            }
        }
    }
}
