package cn.evvitra.ad.inland.util

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/** The app-pay fields of an order, read from the server's WeChat payment JSON. */
class WeChatPayParams(json: JSONObject) {
    val appId: String = json.optString("appid")
    val partnerId: String = json.optString("partnerid")
    val prepayId: String = json.optString("prepayid")
    val packageValue: String = json.optString("package")
    val nonceStr: String = json.optString("noncestr")
    val timeStamp: String = json.optString("timestamp")
    val sign: String = json.optString("sign")
}


/**
 * WeChat app payment: pay() hands the order to WeChat, whose answer comes back through the wxapi entry
 * activity to onResp(), which tells the waiting callback (0 paid, -2 cancelled, else failed).
 */
class WeChatPay private constructor(context: Context, appId: String) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, appId).apply { registerApp(appId) }
    private var id: String? = null

    fun getWXApi(): IWXAPI = api

    fun pay(params: WeChatPayParams, orderId: String, id: String, resultCallback: ResultCallback) {
        callback = resultCallback
        this.id = id
        val request = PayReq()
        request.appId = params.appId
        request.partnerId = params.partnerId
        request.prepayId = params.prepayId
        request.packageValue = params.packageValue
        request.nonceStr = params.nonceStr
        request.timeStamp = params.timeStamp
        request.sign = params.sign
        request.extData = orderId
        if (!api.sendReq(request)) {
            resultCallback.failed(-1, id, orderId)
        }
    }

    fun onResp(extData: String?, errCode: Int) {
        val target = callback ?: return
        when (errCode) {
            0 -> target.success(id, extData)
            -2 -> target.cancel(id, extData)
            else -> target.failed(errCode, id, extData)
        }
    }

    companion object {
        private var instance: WeChatPay? = null
        private var callback: ResultCallback? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, appId: String): WeChatPay =
            instance ?: WeChatPay(context, appId).also { instance = it }

        /** Forgets the waiting callback, so a screen that is gone is not called. */
        @JvmStatic
        fun destroyCallback() {
            callback = null
        }
    }
}
