package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.CircleBean
import com.gyf.cactus.core.net.driving.bean.CircleInfo
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Each request posts its outcome to its own SingleEventChannel, which the UI observes instead of
 * reading return values.
 */
class CircleViewModel : BaseViewModel() {

    /**
     * 邀请码
     */
    var circleInviteModel = SingleEventChannel<String>()

    /**
     * 单纯取邀请码
     */
    var inviteCodeModel = SingleEventChannel<String>()

    /**
     * 请求学员数据
     */
    var circleMemberModel = SingleEventChannel<CircleBean>()

    /**
     * 请求学员数据
     */
    var updateCircleMemberModel = SingleEventChannel<CircleBean>()

    /**
     * 请求全家桶数据
     */
    var circleAllInfoModel = SingleEventChannel<CircleInfo>()

    /**
     * 成功回调
     */
    var updateInfoModel = SingleEventChannel<Boolean>()

    /**
     * 加入车圈
     */
    var joinCircleModel = SingleEventChannel<Boolean>()

    /**
     * 移除 member
     */
    var removeMemberModel = SingleEventChannel<Boolean>()

    /**
     * 退出车圈
     */
    var exitCircleModel = SingleEventChannel<Boolean>()

    /**
     * 教练解散车圈
     */
    var disbandCircleModel = SingleEventChannel<Boolean>()


    /**
     * 教练解散车圈
     */
    fun disbandCircle() {
        // Unlike the other requests here, this one catches its own failures inside onRequest and
        // turns them into a response.
        rxLaunch(viewModelScope) {
            onRequest = {
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = drivingApi.disbandCircle()
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // Only code 200 counts as OK here. Any other code can show the server
                        // message as a toast.
                        val intArrayOf = intArrayOf(200)
                        // The toast is skipped when msg is empty or contains "接口". The response is
                        // returned either way, so rxLaunch still decides between onSuccess and
                        // onError.
                        if (zmResponse.code !in intArrayOf && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains(
                                "接口"
                            )
                        )
                            // This block runs on Dispatchers.IO, so the toast is posted to
                            // sHandler.
                            CoreApp.CONTEXT.sHandler.post {
                                toast(CoreApp.CONTEXT, zmResponse.msg)
                            }
                        return@withContext zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Every exception is mapped to a user-facing text and wrapped in a
                        // response with code 110. This block never rethrows. A
                        // CancellationException maps to an empty message.
                        val error = when (e) {
                            is HttpException, is ConnectException -> {
                                "网络连接失败，请稍后尝试"
                            }

                            is SocketTimeoutException -> {
                                "网络连接超时"
                            }

                            is JsonParseException -> {
                                "数据解析异常"
                            }

                            is CancellationException -> {
                                ""
                            }

                            else -> {
                                // Uses a fixed text when the exception carries no message.
                                e.message ?: "No Message Error"
                            }
                        }
                        return@withContext ZMResponse(error, 110, null, null, null)
                    }
                }
            }
            // onSuccess and onError both send true to disbandCircleModel.
            onSuccess = {
                disbandCircleModel.sendSync(true)
            }
            onError = {
                disbandCircleModel.sendSync(true)
            }
        }
    }


    /**
     * 生成并修改邀请码
     */
    fun reGenInviteCode() {
        rxLaunch(viewModelScope) {
            onRequest = {
                drivingApi.reGenInviteCode(5)
            }
            onSuccess = {
                circleInviteModel.sendLiveData(it.generatedInvitationCode)
            }
            onError = {
                toastInUiError(this.error)
                circleInviteModel.sendSync(ERROR_CODE)
            }
        }
    }

    /**
     * 生成并获取我的邀请码
     */
    fun genInviteCode() {
        rxLaunch(viewModelScope) {
            onRequest = {
                drivingApi.genInviteCode(5)
            }
            onSuccess = {
                inviteCodeModel.sendLiveData(it.generatedInvitationCode)
            }
            onError = {
                toastInUiError(this.error)
                inviteCodeModel.sendSync(ERROR_CODE)
            }
        }
    }

    /**
     * 移除成员
     */
    fun removeMember(userId: Int?) {
        // userId may be null and is passed to the API unchanged.
        rxLaunch(viewModelScope) {
            onRequest = {
                drivingApi.removeMember(userId)
            }
            onSuccess = {
                removeMemberModel.sendLiveData(true)
            }
            onError = {
                toastReceiverError(error)
                removeMemberModel.sendSync(false)
            }
        }
    }

    /**
     * 请求成员
     */
    fun requestCircleMember(isUpdate: Boolean = false) {
        rxLaunch(viewModelScope) {
            onRequest = { drivingApi.getCircleMembersAndName() }
            // isUpdate picks the channel, so a refresh and a first load reach different observers.
            onSuccess = {
                if (isUpdate) {
                    updateCircleMemberModel.sendLiveData(it)
                } else {
                    circleMemberModel.sendLiveData(it)
                }
            }
            // A failure goes to the same channel that isUpdate selected, so each observer only
            // sees failures of its own kind of request.
            onError = {
                toastInUiError(this.error)
                if (isUpdate) {
                    updateCircleMemberModel.sendSync(ERROR_CODE)
                } else {
                    circleMemberModel.sendSync(ERROR_CODE)
                }
            }
        }
    }


    /**
     * 学员退出车圈
     */
    fun exitCircle() {
        rxLaunch(viewModelScope) {
            onRequest = { drivingApi.exitCircle() }
            onSuccess = {
                exitCircleModel.sendLiveData(true)
            }
            onError = {
                toastReceiverError(error)
                exitCircleModel.sendSync(ERROR_CODE)
            }
        }
    }


    /**
     * 修改成员信息
     */
    fun updateMemberInfo(
        name: String? = null,
        avatar: String? = null,
        remark: String? = null
    ) {
        // Null arguments are passed to the API unchanged.
        rxLaunch(viewModelScope) {
            onRequest = { drivingApi.updateMemberInfo(name, avatar, remark) }
            onSuccess = {
                updateInfoModel.sendLiveData(true)
            }
            onError = {
                toastReceiverError(error)
                updateInfoModel.sendSync(false)
            }
        }
    }

    /**
     * 加入当前邀请码的学车圈
     */
    fun joinCircle(inviteCode: String?) {
        rxLaunch(viewModelScope) {
            onRequest = { drivingApi.joinCircle(inviteCode, 5) }
            onSuccess = {
                joinCircleModel.sendLiveData(true)
            }
            onError = {
                toastReceiverError(error)
                joinCircleModel.sendSync(ERROR_CODE)
            }
        }
    }

    /**
     * 请求全家桶数据
     */
    fun requestCoreCircleInfo(userId: Int?) {
        rxLaunch(viewModelScope) {
            // userId may be null and is passed through as is.
            onRequest = { CircleInfoLoadBlock(this@CircleViewModel, userId).invoke() }
            onSuccess = {
                circleAllInfoModel.sendLiveData(it)
            }
            // On failure this channel receives null rather than ERROR_CODE.
            onError = {
                toastReceiverError(error)
                circleAllInfoModel.sendSync(null)
            }
        }
    }

}
