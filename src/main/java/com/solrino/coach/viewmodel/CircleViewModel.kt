/*
 * Runs the learner-circle network requests on viewModelScope through rxLaunch and reports each
 * outcome by emitting into a SingleEventChannel that the screen observes. Each public method pairs
 * one drivingApi call with one channel. On success it posts the payload or flag. On failure the
 * inline handlers report the error through errorResponse(...).notifyIfError() and then post null
 * or false, so the observer still gets an answer. Disbanding, exiting, joining and member-info
 * updates hand their callbacks to helper objects that receive this view model. Every emission goes
 * through the private post extension.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.flow.filter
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Each channel carries one-shot events, and the inline error paths post null or false to the same
 * channel that carries success results.
 */
class CircleViewModel : BaseViewModel() {

    /**
     * 邀请码
     */
    var circleInviteModel = SingleEventChannel<String?>()

    /**
     * 单纯取邀请码
     */
    var inviteCodeModel = SingleEventChannel<String?>()

    /**
     * 请求学员数据
     */
    var circleMemberModel = SingleEventChannel<CircleBean?>()

    /**
     * 请求学员数据
     */
    var updateCircleMemberModel = SingleEventChannel<CircleBean?>()

    /**
     * 请求全家桶数据
     */
    var circleAllInfoModel = SingleEventChannel<CircleInfo?>()

    /**
     * 成功回调
     */
    var updateInfoModel = SingleEventChannel<Boolean>()

    /**
     * 加入车圈
     */
    var joinCircleModel = SingleEventChannel<Boolean>()
    // Successful joins only.
    val joinCircleResult get() = joinCircleModel.flow.filter { it }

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
        rxLaunch(viewModelScope) {
            // The request body runs on Dispatchers.IO and never throws out, so every failure comes
            // back as a ZMResponse value.
            onRequest = {
                withContext(Dispatchers.IO) {
                    try {
                        val zmResponse = drivingApi.disbandCircle()
                        Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                        // Only code 200 counts as accepted here. Any other code with a non-empty
                        // message triggers a toast.
                        val intArrayOf = intArrayOf(200)
                        // For example, code 500 with a non-empty message lacking "接口" shows a
                        // toast. The same code with an empty message, or one containing "接口",
                        // stays silent.
                        if (zmResponse.code !in intArrayOf && !TextUtils.isEmpty(zmResponse.msg) && !zmResponse.msg.contains(
                                "接口"
                            )
                        )
                            // The toast is handed to CoreApp's handler rather than shown from the
                            // IO thread.
                            CoreApp.CONTEXT.sHandler.post {
                                toast(CoreApp.CONTEXT, zmResponse.msg)
                            }
                        // The response is returned whatever its code, so a non-200 reply still
                        // reaches the onSuccess handler.
                        return@withContext zmResponse
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // The exception type picks the user-facing text. For example,
                        // SocketTimeoutException gives "网络连接超时", and a cancellation gives an empty
                        // string.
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
                                e.message ?: "No Message Error"
                            }
                        }
                        // The failure is wrapped with ERROR_CODE so that downstream handlers can
                        // tell it apart from a server reply.
                        return@withContext ZMResponse(error, ERROR_CODE, null, null, null)
                    }
                }
            }
            onSuccess = DisbandCircleSuccessHandler(this@CircleViewModel)
            onError = DisbandCircleErrorHandler(this@CircleViewModel)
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
            // If the response has no data, null is posted, the same value the error path posts.
            onSuccess = {
                circleInviteModel.post(it.data?.generatedInvitationCode)
            }
            onError = {
                errorResponse<Any>(it).notifyIfError()
                circleInviteModel.post(null)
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
                inviteCodeModel.post(it.data?.generatedInvitationCode)
            }
            onError = {
                errorResponse<Any>(it).notifyIfError()
                inviteCodeModel.post(null)
            }
        }
    }

    /**
     * 移除成员
     */
    fun removeMember(userId: Int?) {
        rxLaunch(viewModelScope) {
            onRequest = {
                drivingApi.removeMember(userId)
            }
            // The server's success flag is forwarded as is, so a reply with success false reads
            // the same as a failed request.
            onSuccess = {
                removeMemberModel.post(it.success)
            }
            onError = {
                errorResponse<Any>(it).notifyIfError()
                removeMemberModel.post(false)
            }
        }
    }

    /**
     * 请求成员
     */
    fun requestCircleMember(isUpdate: Boolean = false) {
        // isUpdate picks the channel, which keeps refresh results apart from the first load. For
        // example, requestCircleMember(true) only ever posts to updateCircleMemberModel.
        rxLaunch(viewModelScope) {
            onRequest = { drivingApi.getCircleMembersAndName() }
            onSuccess = {
                if (isUpdate) {
                    updateCircleMemberModel.post(it.data)
                } else {
                    circleMemberModel.post(it.data)
                }
            }
            // The error goes to the same channel the success branch would have used, so each
            // caller waits on only one stream.
            onError = {
                errorResponse<Any>(it).notifyIfError()
                if (isUpdate) {
                    updateCircleMemberModel.post(null)
                } else {
                    circleMemberModel.post(null)
                }
            }
        }
    }


    /**
     * 学员退出车圈
     */
    fun exitCircle() {
        rxLaunch(viewModelScope) {
            // exitCircleRequest does the call, and the handler objects below get this view model
            // so they can post their results.
            onRequest = { exitCircleRequest() }
            onSuccess = ExitCircleSuccessHandler(this@CircleViewModel)
            onError = ExitCircleErrorHandler(this@CircleViewModel)
        }
    }


    /** The creator dissolves the circle; a member leaves it. */
    fun quitCircle(isCreated: Boolean) {
        // Creators disband the whole circle, and other members only leave it.
        if (isCreated) disbandCircle() else exitCircle()
    }

    /**
     * 修改成员信息
     */
    fun updateMemberInfo(
        name: String? = null,
        avatar: String? = null,
        circleName: String? = null
    ) {
        // Empty fields are left out of the request.
        rxLaunch(viewModelScope, CircleViewModelUpdateMemberInfo(name ?: "", avatar ?: "", circleName ?: "", this))
    }

    /**
     * 加入当前邀请码的学车圈
     */
    fun joinCircle(inviteCode: String?) {
        rxLaunch(viewModelScope) {
            // A null invite code is sent as an empty string, not skipped.
            onRequest = JoinCircleWork(this@CircleViewModel, inviteCode ?: "")
            onSuccess = JoinCircleResponseHandler(this@CircleViewModel)
            onError = JoinCircleErrorHandler(this@CircleViewModel)
        }
    }

    /**
     * 请求全家桶数据
     */
    fun requestCoreCircleInfo(userId: Int?) {
        rxLaunch(viewModelScope) {
            onRequest = { CircleInfoLoadBlock(this@CircleViewModel, userId).invoke() }
            // The response object is itself the channel value. It is posted only when its success
            // flag is set, and null is posted otherwise.
            onSuccess = {
                circleAllInfoModel.post(if (it.success) it else null)
            }
            // On failure this channel receives null.
            onError = {
                errorResponse<Any>(it).notifyIfError()
                circleAllInfoModel.post(null)
            }
        }
    }

    /** Hands a result to its channel from a request callback. */
    private fun <T> SingleEventChannel<T>.post(value: T) {
        // emit runs in a new coroutine on viewModelScope, so the callback does not wait for it,
        // and no emission starts once the scope is cancelled.
        viewModelScope.launch { emit(value) }
    }

}
