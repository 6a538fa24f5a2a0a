package app.dallatra.com.utils

import android.os.CountDownTimer
import android.widget.TextView

/**
 * The verification code button: disabled and counting down the seconds until it may send again.
 */
class CodeCountDownTimer(private val button: TextView, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        button.isEnabled = false
        button.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        button.isEnabled = true
        button.text = "重新获取"
    }
}
