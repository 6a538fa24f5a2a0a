/*
 * Loads the data for the "me" screen and turns it into list rows. requestMeData runs fetchMeBean,
 * which starts four requests at once on the IO dispatcher and merges their results into one
 * MeBean. On success the unread counts are saved to DrivingPrefs and shown as the launcher badge
 * before the bean is emitted. On failure or a bad result, null is emitted instead. meItems maps
 * each emitted value into row items, so the screen gets rows either way. Every request goes
 * through requestShowingErrors, which turns thrown errors into an ERROR_CODE response instead of
 * rethrowing.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.flow.map
import com.gyf.cactus.core.bean.MeMultiItem
import com.gyf.cactus.core.manager.MainManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.BadgeUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.UserApiService
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.App
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.MeBean
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.gyf.cactus.core.net.driving.bean.MedalBean
import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class MeViewModel : BaseViewModel() {

    /**
     * Retrofit client for the user service, built under the "/love-ddt/" path; the other three
     * requests use drivingApi.
     */
    val userApi: UserApiService = ApiClientManager.buildRetrofit("/love-ddt/")
        .create(UserApiService::class.java)

    /**
     * Each loaded MeBean, or null when loading failed, goes through this channel to meItems.
     */
    val meBeanModel = SingleEventChannel<MeBean?>()

    /**
     * The "me" list rows built from each loaded MeBean: 0, 1 unless lifetime VIP, 5 with activities,
     * then 2, 3, 4. A null MeBean still gives the rows, without data. Also stores the user and passes
     * the unread counts on to UserViewModel.messageCount.
     */
    val meItems = meBeanModel.flow.map { bean ->
        if (bean != null) MainManager.userInfo = bean.userInfo
        // The counts are forwarded even when bean is null, so UserViewModel then receives null.
        UserViewModel.messageCountModel.tryEmit(bean?.messageBean)
        val activityList = bean?.activityBean?.toMutableList()
        // Worked example: a user who is not a lifetime VIP and has activities gets types [0, 1, 5,
        // 2, 3, 4], which gives six items.
        val types = mutableListOf(0)
        if (!MainManager.isLifeTimeVip()) types.add(1)
        if (!activityList.isNullOrEmpty()) types.add(5)
        types.addAll(listOf(2, 3, 4))
        types.map { itemType ->
            MeMultiItem().apply {
                userInfo = bean?.userInfo
                medalBean = bean?.medalBean
                activityBean = activityList
                type = itemType
            }
        }
    }

    fun requestMeData(userId: Int?) {
        rxLaunch(viewModelScope) {
            onRequest = {
                fetchMeBean(userId)
            }
            onSuccess = {
                viewModelScope.launch {
                    // A null result or one with success false still emits, as null, so the list is
                    // rebuilt without data.
                    if (it != null && it.success){
                        // Each count falls back to 0 when messageBean is null. totalCount must be
                        // set before the badge call below reads it.
                        DrivingPrefs.noticeCount = it.messageBean?.noticeCount ?: 0
                        DrivingPrefs.scoreCount = it.messageBean?.scoreCount ?: 0
                        DrivingPrefs.weatherCount = it.messageBean?.weatherCount ?: 0
                        DrivingPrefs.systemCount = it.messageBean?.systemMsgCount ?: 0
                        DrivingPrefs.totalCount  = it.messageBean?.unreadMsgCount ?: 0

                        // 设置桌面角标
                        BadgeUtils.setBadgeCount(App.instance(), DrivingPrefs.totalCount)
                        meBeanModel.emit(it)
                    }else{
                        meBeanModel.emit(null)
                    }

                }
            }
            onError = {
                viewModelScope.launch {
                    meBeanModel.emit(null)
                }
            }
        }
    }

    /**
     * Four requests run at once. Because requestShowingErrors catches failures, a failed request
     * gives a response with null data rather than an exception here.
     */
    private suspend fun fetchMeBean(userId: Int?) = withContext(Dispatchers.IO) {
        // 并发请求
        val userDeferred = async { fetchUserInfo() }            // 我的信息
        val medalDeferred = async { fetchMedalInfo(userId) }    // 我的称号
        val messageDeferred = async { fetchMessageInfo() }      // 我的消息
        val activityDeferred = async { fetchActivityInfo() }    // 正常活动

        // 拼装为我的数据模型
        MeBean().apply {
            val medalResponse = medalDeferred.await()
            val userResponse = userDeferred.await()
            val messageResponse = messageDeferred.await()
            val activityResponse = activityDeferred.await()

            this.medalBean = medalResponse.data
            this.userInfo = userResponse.data
            this.messageBean = messageResponse.data
            this.activityBean = activityResponse.data

            // Only the medal and user responses decide success. A failed message or activity
            // request still counts as success, with null messageBean or activityBean.
            this.success = medalResponse.success && userResponse.success
        }
    }

    // 【我的信息】
    private suspend fun fetchUserInfo(): ZMResponse<UserInfoData> = requestShowingErrors {
        userApi.getUserInfo()
    }

    // 【我的称号】
    private suspend fun fetchMedalInfo(userId: Int?): ZMResponse<MedalBean> = requestShowingErrors {
        drivingApi.getUserAchieveForCircle(userId)
    }

    // 【我的消息】
    private suspend fun fetchMessageInfo(): ZMResponse<MessageCount> = requestShowingErrors {
        drivingApi.getNumCount()
    }

    // 【正常活动】
    private suspend fun fetchActivityInfo(): ZMResponse<List<DrivingActivity>> = requestShowingErrors {
        drivingApi.getActivity()
    }

    // Runs the call, toasts server error messages and maps failures to a code-110 response
    private suspend fun <T> requestShowingErrors(call: suspend () -> ZMResponse<T>): ZMResponse<T> {
        // This set is empty, so only code 200 and the message checks below stop the toast.
        val ignoreCodes = emptySet<Int>()
        return try {
            val response = call()
            Log.d("zmResponse", "TypeToken = " + response.code)
            // A toast is shown only for a non-200 code whose msg is non-empty and does not contain
            // the given substring.
            if (response.code != 200 && !ignoreCodes.contains(response.code)
                && !TextUtils.isEmpty(response.msg)
                && !response.msg.contains("\u63a5\u53e3")
            ) {
                // The request runs on the IO dispatcher, so the toast is posted through sHandler.
                CoreApp.CONTEXT.sHandler.post {
                    CoreApp.CONTEXT.toast(response.msg)
                }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Each known exception type gets a fixed message. Cancellation gets an empty message.
            val msg = when (e) {
                is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // The failure becomes a response with ERROR_CODE and null data, so callers read it
            // like any other failed response.
            ZMResponse(msg, ERROR_CODE, null, null, null)
        }
    }
}
