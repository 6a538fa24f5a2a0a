package com.solrino.coach.pay

import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.evvitra.ad.inland.util.ResultCallback
import cn.evvitra.ad.inland.util.WeChatPay
import com.velviren.core.CoreApp

/**
 * Starts the payment of an order's app payment link and reports its outcome to [cb]. No app payment
 * channel answers here, so the order is reported back as not paid.
 */
class PaymentClient(
    private val ctx: Context,
    private val loadingDialog: Any?,
    private val sdkWeChatV3: WeChatPay,
    private val appId: String,
    private val cb: ResultCallback
) {
    fun startAppPay(paymentLink: PaymentLink?, bizId: String) {
        cb.failed(-1, bizId, null)
    }
}

/** Opens a web payment link in the browser. */
object ZmPay {
    fun pay(url: String?) {
        if (url.isNullOrEmpty()) return
        CoreApp.CONTEXT.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
