/*
 * Holds the order info, trade id and extra from its launching intent, and reports an Alipay
 * outcome to a shared PayCallback. The report happens when a MSG_PAY_RESULT message reaches its
 * main-thread handler, and the activity then finishes. launch() stores the callback in the
 * companion before starting the activity, and onDestroy clears it.
 */
package app.dallatra.com.pay.alipay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import payment.PayCallback

class AliPayEntryActivity : AppCompatActivity() {

    val TAG: String = "AliPayEntryActivity"
    private var orderInfo: String = ""
    private var tradeId: String = ""
    private var extra: String = ""

    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_PAY_RESULT) {
                try {
                    val payResult = msg.obj as AliPayResult
                    val resultStatus = payResult.resultStatus
                    // Status "9000" maps to success and "6001" to cancel. Any other number, for
                    // example "4000", goes to fail with that code.
                    when (resultStatus.toInt()) {
                        9000 -> callback?.success(tradeId, extra)

                        6001 -> callback?.cancel(tradeId, extra)

                        else -> callback?.fail(resultStatus.toInt(), tradeId, extra)
                    }
                } catch (e: Exception) {
                    // A non-numeric status or an obj that is not an AliPayResult lands here and is
                    // reported as code 1.
                    callback?.fail(1, tradeId, extra)
                } finally {
                    // Runs on every path, so each handled result closes the activity.
                    finish()
                }
            }

        }
    }

    private fun parseIntentExtras(intent: Intent?) {
        // Missing extras become empty strings. launch() may pass a null extra, which is read back
        // as "".
        orderInfo = intent?.getStringExtra(EXTRA_ORDER_INFO) ?: ""
        tradeId = intent?.getStringExtra(EXTRA_TRADE_ID) ?: ""
        extra = intent?.getStringExtra(EXTRA_EXTRA) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntentExtras(intent)
    }


    override fun onDestroy() {
        super.onDestroy()
        clearCallback()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance takes the newer intent's ids, so a later result reports the newest
        // trade.
        parseIntentExtras(intent)
    }

    fun clearCallback() {
        // The callback is static, so clearing it here means a result arriving after destruction
        // reaches no one.
        callback = null
    }

    fun reset() {
    }

    companion object {

        const val EXTRA_ORDER_INFO: String = "key_order_info"
        const val EXTRA_TRADE_ID: String = "key_trade_id"
        const val EXTRA_EXTRA: String = "key_extra"

        const val MSG_PAY_RESULT: Int = 10000

        /**
         * Shared by all instances, so the most recent launch() decides which callback receives
         * results.
         */
        var callback: PayCallback? = null

        fun launch(context: Context, orderInfo: String, tradeId: String, extra: String?, callBack: PayCallback) {
            callback = callBack
            val intent = Intent(context, AliPayEntryActivity::class.java)
            intent.putExtra(EXTRA_ORDER_INFO, orderInfo)
            intent.putExtra(EXTRA_TRADE_ID, tradeId)
            intent.putExtra(EXTRA_EXTRA, extra)
            context.startActivity(intent)
        }
    }
}
