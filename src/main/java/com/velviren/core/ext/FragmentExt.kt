/*
 * Extension helpers for a Fragment: running suspend work tied to its lifecycle, opening the dialer
 * for a phone number, and reading the host activity's version code and name, with safe defaults
 * when the fragment has no activity.
 */
package com.velviren.core.ext

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Fragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // The outer coroutine lives in the view lifecycle scope, while the block reruns each time
        // the fragment's own lifecycle reaches minActiveState and is cancelled each time it drops
        // below it.
        lifecycle.repeatOnLifecycle(state = minActiveState) {
            block()
        }
    }
}

/**
 * 打电话
 */
fun Fragment.call(phone: String) {
    val intent = Intent()
    // ACTION_DIAL only fills in the number in the dialer; the user still has to place the call.
    intent.action = Intent.ACTION_DIAL
    intent.data = Uri.parse("tel:$phone")
    startActivity(intent)
}

/**
 * A detached fragment has no activity, so it yields 0 here and an empty string below.
 */
fun Fragment.getVersionCode(): Long = activity?.getVersionCode() ?: 0L

fun Fragment.getVersionName(): String = activity?.getVersionName() ?: ""
