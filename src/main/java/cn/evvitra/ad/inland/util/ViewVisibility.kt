/*
 * Builds an RxJava Consumer bound to a view that shows the view on true and applies the chosen
 * hidden state, GONE by default, on false.
 */
package cn.evvitra.ad.inland.util

import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.functions.Consumer

@CheckResult
@JvmOverloads
fun View.visibility(visibility: Int = View.GONE): Consumer<in Boolean> {
    // Bad arguments throw IllegalArgumentException when the consumer is built, not when it
    // receives a value.
    require(visibility != View.VISIBLE) { "Setting visibility to VISIBLE when false would have no effect." }
    require(visibility == View.INVISIBLE || visibility == View.GONE) { "Must set visibility to INVISIBLE or GONE when false." }

    return Consumer { value ->
        this.visibility = if (value) {
            View.VISIBLE
        } else {
            visibility
        }
    }
}
