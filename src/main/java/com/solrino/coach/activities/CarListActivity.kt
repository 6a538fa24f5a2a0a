/*
 * Shows the user's bound vehicles in a pull-to-refresh list and lets them bind a new one or unbind
 * an existing one. Pull-to-refresh, the error retry and a bus message all call
 * viewModel.getBindCar. Its result arrives on carModelListMode.flow, which ends the refresh, hides
 * the progress dialog and picks the empty, content or error state. Unbinding goes through a
 * confirm dialog to viewModel.unbindCar. A true value on carBindStatusMode.flow then sets the
 * personal flag on TripContext and sends "UPDATE_BIND_CAR", which this screen's own bus
 * subscription turns into another list reload.
 */
package com.solrino.coach.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCarListBinding
import cn.evvitra.ad.inland.util.DialogConfirmListener
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.registerInBus
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.adapters.BindCarAdapter
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.dialogs.CommonMessageDialog
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.BindCarViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import java.io.Serializable

class CarListActivity : BaseActivity<ActivityCarListBinding>(ActivityCarListBinding::inflate), PageHost{

    override fun getTitleTitle(): String {
        return "绑定智驾车辆"
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.statusBindCar
    }

    val viewModel: BindCarViewModel by viewModels()
    val mAdapter by lazy { BindCarAdapter() }

    @SuppressLint("CheckResult")
    override fun initData() {
        // The refresh header started here is closed by finishRefresh in the list collector below.
        mViewBinding.carBrandRefresh.autoRefresh()
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and resumes on return, so
            // results are not applied to a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carModelListMode.flow.collect {
                    mViewBinding.carBrandRefresh.finishRefresh()
                    dismissPD()
                    // Network is checked after a result arrives. When offline, the received value
                    // is dropped and the list stays as it was, and the error state's retry shows
                    // the progress dialog and reloads.
                    if(NetWorkUtils.isNetworkAvailable()){
                        // Null and an empty list both show the empty state, yet setNewData still
                        // receives the value.
                        if (it.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            showComplete()
                        }
                        mAdapter.setNewData(it)
                    }else{
                        showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(layout: StatusLayout) {
                                showPD()
                                viewModel.getBindCar()
                            }
                        })
                    }

                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carBindStatusMode.flow.collect {
                    // This closes the progress dialog opened by showPD when an unbind is
                    // confirmed.
                    dismissPD()
                    // False leaves the list untouched; true sends the bus message that the
                    // subscription in initListeners turns into a reload.
                    if(it){
                        TripContext.setPersonal(true)
                        RxNPBusUtils.send("UPDATE_BIND_CAR")
                    }
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Scrolling back to the top before reloading makes the refreshed list start at its first
        // item.
        mViewBinding.carBrandRefresh?.setOnRefreshListener {
            mViewBinding.recycler?.scrollToPosition(0)
            viewModel.getBindCar()
        }
        // The header's end area opens an explanation dialog that states the five-car limit.
        layoutEnd.setOnClickListener {
            CommonMessageDialog.newInstance(
                resources.getString(R.string.dialog_1),
                "一个用户最多可绑定 5 辆车"
            )
                .showSelf(supportFragmentManager, "CommonDialogFragment")
        }
        // Pull-down refresh only: load-more and auto load-more are both off, and content is
        // blocked while refreshing.
        mViewBinding.carBrandRefresh?.run {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
        mViewBinding.btnBindCar.setOnClickListener {
            // The limit is checked against MainManager's list rather than the adapter's data: with
            // 4 cars the brand screen opens, with 5 or more only a toast is shown.
            if (MainManager.getBindCarList().size >= 5) {
                toast("您绑定的车辆已达上限")
            } else {
                val pairs = arrayOf<Pair<String, Any?>>()
                val params = ArrayList<Pair<String, Any?>>()
                params.addAll(pairs)
                val intent = Intent(this, CarBrandActivity::class.java)
                // Copy each extra into the intent according to its runtime type
                for (pair in params) {
                    val name = pair.first
                    // Branches are tested top to bottom, so a String takes the String overload
                    // before the CharSequence branch, and arrays and ArrayLists are passed as
                    // Serializable. A null value or a value of any unlisted type is skipped.
                    when (val value = pair.second) {
                        is Int -> intent.putExtra(name, value)
                        is Byte -> intent.putExtra(name, value)
                        is Char -> intent.putExtra(name, value)
                        is Short -> intent.putExtra(name, value)
                        is Boolean -> intent.putExtra(name, value)
                        is Long -> intent.putExtra(name, value)
                        is Float -> intent.putExtra(name, value)
                        is Double -> intent.putExtra(name, value)
                        is String -> intent.putExtra(name, value)
                        is CharSequence -> intent.putExtra(name, value)
                        is Parcelable -> intent.putExtra(name, value)
                        is Array<*> -> intent.putExtra(name, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                        is Serializable -> intent.putExtra(name, value)
                        is BooleanArray -> intent.putExtra(name, value)
                        is ByteArray -> intent.putExtra(name, value)
                        is ShortArray -> intent.putExtra(name, value)
                        is CharArray -> intent.putExtra(name, value)
                        is IntArray -> intent.putExtra(name, value)
                        is LongArray -> intent.putExtra(name, value)
                        is FloatArray -> intent.putExtra(name, value)
                        is DoubleArray -> intent.putExtra(name, value)
                        is Bundle -> intent.putExtra(name, value)
                        is Intent -> intent.putExtra(name, value as Parcelable)
                        else -> Unit
                    }
                }
                // Opens the brand selection screen to begin binding a car.
                startActivity(intent)
            }
        }
        // Only the unbind button in a row reacts. The cast assumes every adapter item is a
        // BindCar.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bindCar = adapter.data[position] as BindCar
            if (view.id == R.id.btn_unbind) {
                CommonDialogFragment.newInstance(
                    "您确定解绑 ${bindCar.vehicleName}${bindCar.vehicleSeries} 吗？",
                    listener = object : DialogConfirmListener{
                        override fun onCancel() {

                        }

                        // The unbind result comes back through carBindStatusMode.flow, whose
                        // collector dismisses this progress dialog.
                        override fun onConfirm() {
                            showPD()
                            viewModel.unbindCar(bindCar.id)
                        }
                    }
                ).showSelf(supportFragmentManager, "CommonDialogFragment")
            }
        }
        // Only String events are taken, and only "UPDATE_BIND_CAR" triggers a reload.
        // registerInBus ties the subscription to this activity, and onDestroy releases it.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            if(it == "UPDATE_BIND_CAR"){
                viewModel.getBindCar()
            }
        }.registerInBus(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.recycler.run {
            setAdapter(mAdapter)
            layoutManager = LinearLayoutManager(this@CarListActivity)
        }
        // The header's right icon and text are hidden until set here.
        commonIcon.setImageResource(R.mipmap.ic_question)
        commonIcon.visible()
        rightText.text = "说明"
        rightText.visible()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops bus messages from reaching the destroyed
        // activity and its view model calls.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }
}
