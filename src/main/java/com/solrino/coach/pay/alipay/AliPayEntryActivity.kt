/*
 * Runs an Alipay payment in a short-lived activity and reports the outcome to one static callback.
 * startAliPay stores the callback and launches the activity with the order string, trade id and
 * extra. onCreate (first creation only) or onNewIntent reads those extras and starts a background
 * thread, which calls PayTask.payV2, wraps the returned map and posts it to a main-looper Handler.
 * The handler maps the status code to success, cancel or failed, then finishes the shown instance.
 * The companion's callBack and current are shared across instances, so startAliPay must set the
 * callback before launch, and onDestroy clears both.
 */
package com.solrino.coach.pay.alipay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import cn.evvitra.ad.inland.util.AliPayResult
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.ResultCallback
import com.alipay.sdk.app.PayTask

class AliPayEntryActivity : AppCompatActivity() {
    private val logTag = AliPayEntryActivity::class.java.simpleName

    /**
     * Filled by readIntentExtras from the latest intent. payAndNotify sends orderInfo to Alipay,
     * and the handler passes tradeId and extra back unchanged.
     */
    private var orderInfo = ""
    private var tradeId = ""
    private var extra = ""

    private fun clearCallBack() {
        callBack = null
    }

    private fun startPay() {
        // payV2 waits for the payment to end, so it runs on its own thread; every call starts
        // another thread.
        Thread { payAndNotify() }.start()
    }

    private fun payAndNotify() {
        val task = PayTask(this)
        val map = task.payV2(orderInfo, true)
        val payResult = AliPayResult(map)
        DrivingLog.debug(logTag, "pay payResult = $payResult")
        val message = Message()
        message.what = PAY_RESULT_WHAT
        message.obj = payResult
        // Hands the result back to the main thread, where the callback and finish run.
        resultHandler?.sendMessage(message)
    }

    private var resultHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                PAY_RESULT_WHAT -> try {
                    val payResult = msg.obj as AliPayResult
                    // A non-numeric status throws here and is reported as failed with code 1. For
                    // example, "9000" gives success, "6001" gives cancel, and "4000" gives
                    // failed(4000, …).
                    val resultStatus = Integer.parseInt(payResult.resultStatus)
                    DrivingLog.debug(logTag, "handleMessage payResult = $payResult")
                    when (resultStatus) {
                        9000 -> {
                            callBack?.success(tradeId, extra)
                        }

                        6001 -> {
                            callBack?.cancel(tradeId, extra)
                        }

                        else -> {
                            // 其他错误码只判断失败，不给出具体提示
                            callBack?.failed(resultStatus, tradeId, extra)
                        }
                    }
                } catch (e: Exception) {
                    // Also covers a failed cast of msg.obj.
                    DrivingLog.debug(logTag, "handleMessage exception = $e")
                    callBack?.failed(1, tradeId, extra)
                } finally {
                    // Runs after every outcome, including exceptions, so the activity always
                    // finishes once a result arrives; after a recreation that is the new instance.
                    (current ?: this@AliPayEntryActivity).finish()
                }
            }
        }
    }


    /**
     * A null intent or a missing extra leaves the field as "".
     */
    private fun readIntentExtras(intent: Intent?) {
        orderInfo = intent?.getStringExtra(orderInfoKey) ?: ""
        tradeId = intent?.getStringExtra(tradeIdKey) ?: ""
        extra = intent?.getStringExtra(extraKey) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras(intent)
        current = this
        // A non-null bundle means the activity was recreated while the first instance's payment is
        // still running. Its handler finishes the new instance through current, so no second
        // payment starts.
        if (savedInstanceState == null) {
            startPay()
        }
    }

    override fun onDestroy() {
        // callBack is static, so it is cleared here, unless the activity is only being recreated,
        // and the companion does not keep the caller's callback once the activity is gone.
        if (!isChangingConfigurations) {
            clearCallBack()
        }
        // The identity check keeps an older instance, destroyed after a newer one took over, from
        // clearing the newer reference.
        if (current === this) current = null
        super.onDestroy()
    }

    /**
     * Re-reads the extras and starts another payment. Each result is reported with the tradeId and
     * extra the fields hold when the message is handled.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        readIntentExtras(intent)
        startPay()
    }

    companion object {
        private var callBack: ResultCallback? = null

        /** The shown instance, which a payment started by an earlier, recreated one closes. */
        private var current: AliPayEntryActivity? = null
        /**
         * Message tag for a payment result; messages with any other what are ignored by the
         * handler.
         */
        const val PAY_RESULT_WHAT = 10000

        const val tradeIdKey = "key_trade_id"

        // 额外字段
        const val extraKey = "key_extra"

        // 阿里支付订单串
        const val orderInfoKey = "key_order_info"

        /**
         * Replaces any earlier callback before the launch. A null extra reaches the activity as
         * "".
         */
        fun startAliPay(
            context: Context,
            orderInfo: String,
            tradeId: String,
            extra: String?,
            callBack: ResultCallback
        ) {
            Companion.callBack = callBack
            val intent = Intent(context, AliPayEntryActivity::class.java)
            intent.putExtra(orderInfoKey, orderInfo)
            intent.putExtra(tradeIdKey, tradeId)
            intent.putExtra(extraKey, extra)
            context.startActivity(intent)
        }
    }
}
