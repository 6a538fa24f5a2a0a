/*
 * Extension helpers for Android screens: build explicit intents with typed extras and launch them
 * from an Activity or Fragment, read the app's own version, open the dialer, resolve colors, wire
 * clicks, show or hide the soft keyboard, finish with a result and run coroutines tied to the
 * lifecycle. The four intent builders repeat one `when` dispatch that picks the `putExtra`
 * overload from each value's runtime type. A bundle is copied in first and the pairs are written
 * after it, so a pair overrides a bundle entry with the same key. No helper keeps state between
 * calls.
 */
package com.velviren.core.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.evvitra.ad.inland.util.InputMethodUtil
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 获取 activity 的 intent
 */
inline fun <reified T : Context> Context.getIntent(
        list: List<Pair<String, Any?>>? = null
        , bundle: Bundle? = null)
: Intent {
    // The reified type parameter makes this an explicit intent to class T in this app, with no
    // string class name needed.
    val intent = Intent(this, T::class.java)
    // Bundle extras go in before the pairs, so on a duplicate key the pair's value is the one
    // kept.
    bundle?.let { intent.putExtras(it) }
    // A null list adds nothing, so the intent carries only the target class and any bundle extras.
    list?.let {
        it.forEach { item ->
            val value = item.second
            // Branch order matters because the first match wins: String is tested before
            // CharSequence and ArrayList before Serializable. A null value or a type not listed
            // matches no branch and is dropped without error.
            when (value) {
                is Int -> intent.putExtra(item.first, value)
                is Byte -> intent.putExtra(item.first, value)
                is Char -> intent.putExtra(item.first, value)
                is Short -> intent.putExtra(item.first, value)
                is Boolean -> intent.putExtra(item.first, value)
                is Long -> intent.putExtra(item.first, value)
                is Float -> intent.putExtra(item.first, value)
                is Double -> intent.putExtra(item.first, value)
                is String -> intent.putExtra(item.first, value)
                is CharSequence -> intent.putExtra(item.first, value)
                is Parcelable -> intent.putExtra(item.first, value)
                is Array<*> -> intent.putExtra(item.first, value as Serializable)
                is ArrayList<*> -> intent.putExtra(item.first, value as Serializable)
                is Serializable -> intent.putExtra(item.first, value)
                is BooleanArray -> intent.putExtra(item.first, value)
                is ByteArray -> intent.putExtra(item.first, value)
                is ShortArray -> intent.putExtra(item.first, value)
                is CharArray -> intent.putExtra(item.first, value)
                is IntArray -> intent.putExtra(item.first, value)
                is LongArray -> intent.putExtra(item.first, value)
                is FloatArray -> intent.putExtra(item.first, value)
                is DoubleArray -> intent.putExtra(item.first, value)
                is Bundle -> intent.putExtra(item.first, value)
                is Intent -> intent.putExtra(item.first, value)
            }
        }
    }
    // The caller still has to start the returned intent.
    return intent
}

/**
 * Reads versionName from this app's own package entry, and returns "--" when the name is missing
 * or the lookup throws.
 */
fun Activity.getVersionName(): String {
    return try {
        val pm: PackageManager = packageManager
        val packageInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
        // versionName may be null in the manifest, so "--" keeps the result non-null.
        packageInfo.versionName ?: "--"
    } catch (e: Exception) {
        e.printStackTrace()
        "--"
    }
}

/**
 * The suppression covers the deprecated int versionCode, which is read only on older platforms.
 */
@Suppress("DEPRECATION")
fun Activity.getVersionCode(): Long {
    try {
        val pm: PackageManager = packageManager
        val packageInfo = pm.getPackageInfo(packageName, 0)
        // From API 28 (P) longVersionCode is the full 64-bit code; below that the old int code is
        // widened, so 42 becomes 42L.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // 0 means the lookup failed.
        return 0
    }
}

/**
 * Activity 转换 KTXActivity
 * 例： startKtxActivity<TestActivity>("key_int" to 10, "key_boolean" to false,  bundle = bundle)
 *
 * @param values
 * @param bundle
 */
inline fun <reified T : Activity> Activity.startKtxActivity(
    vararg values: Pair<String, Any?>,
    bundle: Bundle? = null
) {
    // Copying the vararg into a list gives the same dispatch loop as getIntent.
    val list = mutableListOf<Pair<String, Any?>>()
    list.addAll(values)
    val intent = Intent(this, T::class.java)
    // Bundle extras first, so a pair with the same key replaces the bundle's value.
    bundle?.let { intent.putExtras(it) }
    list.forEach {
        val value = it.second
        // Same first-match order as getIntent; null or unlisted values are skipped and nothing is
        // reported.
        when (value) {
            is Int -> intent.putExtra(it.first, value)
            is Byte -> intent.putExtra(it.first, value)
            is Char -> intent.putExtra(it.first, value)
            is Short -> intent.putExtra(it.first, value)
            is Boolean -> intent.putExtra(it.first, value)
            is Long -> intent.putExtra(it.first, value)
            is Float -> intent.putExtra(it.first, value)
            is Double -> intent.putExtra(it.first, value)
            is String -> intent.putExtra(it.first, value)
            is CharSequence -> intent.putExtra(it.first, value)
            is Parcelable -> intent.putExtra(it.first, value)
            is Array<*> -> intent.putExtra(it.first, value as Serializable)
            is ArrayList<*> -> intent.putExtra(it.first, value)
            is Serializable -> intent.putExtra(it.first, value)
            is BooleanArray -> intent.putExtra(it.first, value)
            is ByteArray -> intent.putExtra(it.first, value)
            is ShortArray -> intent.putExtra(it.first, value)
            is CharArray -> intent.putExtra(it.first, value)
            is IntArray -> intent.putExtra(it.first, value)
            is LongArray -> intent.putExtra(it.first, value)
            is FloatArray -> intent.putExtra(it.first, value)
            is DoubleArray -> intent.putExtra(it.first, value)
            is Bundle -> intent.putExtra(it.first, value)
            is Intent -> intent.putExtra(it.first, value)
        }
    }
    // Launches right away from this activity, with no request code and no result.
    startActivity(intent)
}

/**
 * Fragment 转换 KTXActivity
 * 例： startKtxActivity<TestActivity>("key_int" to 10, "key_boolean" to false,  bundle = bundle)
 *
 * @param values
 * @param bundle
 */
inline fun <reified T : Activity> Fragment.startKtxActivity(
    vararg values: Pair<String, Any?>,
    bundle: Bundle? = null
) = activity?.let {
        // The whole body runs only while the fragment is attached; detached, `activity` is null
        // and the call does nothing and returns null.
        val list = mutableListOf<Pair<String, Any?>>()
        list.addAll(values)
        // The attached activity is the context the explicit intent is built from.
        val intent = Intent(it, T::class.java)
        // The bundle is named `b` so it doesn't shadow the activity held in `it`.
        bundle?.let { b -> intent.putExtras(b) }
        list.forEach { item ->
            val value = item.second
            // Same first-match dispatch as the other builders; null or unlisted values are
            // dropped.
            when (value) {
                is Int -> intent.putExtra(item.first, value)
                is Byte -> intent.putExtra(item.first, value)
                is Char -> intent.putExtra(item.first, value)
                is Short -> intent.putExtra(item.first, value)
                is Boolean -> intent.putExtra(item.first, value)
                is Long -> intent.putExtra(item.first, value)
                is Float -> intent.putExtra(item.first, value)
                is Double -> intent.putExtra(item.first, value)
                is String -> intent.putExtra(item.first, value)
                is CharSequence -> intent.putExtra(item.first, value)
                is Parcelable -> intent.putExtra(item.first, value)
                is Array<*> -> intent.putExtra(item.first, value as Serializable)
                is ArrayList<*> -> intent.putExtra(item.first, value as Serializable)
                is Serializable -> intent.putExtra(item.first, value)
                is BooleanArray -> intent.putExtra(item.first, value)
                is ByteArray -> intent.putExtra(item.first, value)
                is ShortArray -> intent.putExtra(item.first, value)
                is CharArray -> intent.putExtra(item.first, value)
                is IntArray -> intent.putExtra(item.first, value)
                is LongArray -> intent.putExtra(item.first, value)
                is FloatArray -> intent.putExtra(item.first, value)
                is DoubleArray -> intent.putExtra(item.first, value)
                is Bundle -> intent.putExtra(item.first, value)
                is Intent -> intent.putExtra(item.first, value)
            }
        }
        // This resolves to the Fragment's own startActivity, because the activity is only the
        // `let` argument and not a receiver.
        startActivity(intent)
    }

/**
 * Activity 转换 KTXActivity（返回数据）
 * 例： startKtxActivity<TestActivity>("key_int" to 10, "key_boolean" to false,  bundle = bundle)
 *
 * @param values
 * @param bundle
 */
inline fun <reified T : Activity> Activity.startKtxActivityForResult(
    requestCode: Int,
    vararg values: Pair<String, Any?>,
    bundle: Bundle? = null
) {
    // Builds the intent the same way as startKtxActivity; only the launch call differs.
    val list = mutableListOf<Pair<String, Any?>>()
    list.addAll(values)
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    list.forEach {
        val value = it.second
        // First-match dispatch; a null value adds no extra under its key.
        when (value) {
            is Int -> intent.putExtra(it.first, value)
            is Byte -> intent.putExtra(it.first, value)
            is Char -> intent.putExtra(it.first, value)
            is Short -> intent.putExtra(it.first, value)
            is Boolean -> intent.putExtra(it.first, value)
            is Long -> intent.putExtra(it.first, value)
            is Float -> intent.putExtra(it.first, value)
            is Double -> intent.putExtra(it.first, value)
            is String -> intent.putExtra(it.first, value)
            is CharSequence -> intent.putExtra(it.first, value)
            is Parcelable -> intent.putExtra(it.first, value)
            is Array<*> -> intent.putExtra(it.first, value as Serializable)
            is ArrayList<*> -> intent.putExtra(it.first, value)
            is Serializable -> intent.putExtra(it.first, value)
            is BooleanArray -> intent.putExtra(it.first, value)
            is ByteArray -> intent.putExtra(it.first, value)
            is ShortArray -> intent.putExtra(it.first, value)
            is CharArray -> intent.putExtra(it.first, value)
            is IntArray -> intent.putExtra(it.first, value)
            is LongArray -> intent.putExtra(it.first, value)
            is FloatArray -> intent.putExtra(it.first, value)
            is DoubleArray -> intent.putExtra(it.first, value)
            is Bundle -> intent.putExtra(it.first, value)
            is Intent -> intent.putExtra(it.first, value)
        }
    }
    // The result comes back through this activity's onActivityResult, tagged with requestCode.
    startActivityForResult(intent, requestCode)
}

/**
 * 拨打电话
 */
fun Activity.call(phone: String) {
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    val intent = Intent(Intent.ACTION_DIAL)
    // The number is put after the tel: scheme as given, so "123" becomes tel:123.
    intent.data = Uri.parse("tel:$phone")
    startActivity(intent)
}

/**
 * 获取 context 颜色
 */
fun Activity.color(@ColorRes id: Int): Int {
    // ContextCompat resolves the color against this activity's theme on every API level.
    return ContextCompat.getColor(this, id)
}

/**
 * 点击事件
 */
fun Activity.setClickEvent(@IdRes id: Int) {
    // Wiring happens only if this activity implements View.OnClickListener itself; otherwise the
    // call does nothing.
    if (this is View.OnClickListener) {
        // The id must exist in the current content view.
        findViewById<View>(id).setOnClickListener(this)
    }
}

/**
 * Gives the field focus, then asks the input method to show the keyboard. It does nothing when the
 * helper returns no manager.
 */
fun Activity.showKeyboard(et: EditText) {
    // Focus comes first so the keyboard opens on this field.
    et.requestFocus()
    (InputMethodUtil.getInputMethodManager(this))?.showSoftInput(
        et, InputMethodManager.SHOW_IMPLICIT
    )
}

/**
 * 关闭输入法
 */
fun Activity.hideKeyboard(view: View) {
    (InputMethodUtil.getInputMethodManager(this))?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * 关闭输入法
 */
fun Activity.hideKeyboard() {
    // May be null, in which case both hide requests below are skipped.
    val imm = InputMethodUtil.getInputMethodManager(this)
    // When nothing has focus, a new unattached View stands in so there is still a view to read a
    // window token from.
    imm?.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken,
        0,
    )
    // Sets the window's soft-input state to always hidden, so the keyboard also stays down when
    // the window regains focus; this setting stays on the window after the call.
    window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    // Clearing focus last keeps a focused field from asking for the keyboard again.
    currentFocus?.clearFocus()
}

/**
 * 设置结果为 RESULT_OK 并关闭 Activity
 */
fun Activity.finishWithOk() {
    // The result has to be set before finish() for the caller to receive RESULT_OK.
    setResult(Activity.RESULT_OK)
    finish()
}

/**
 * 当 viewLifecycle 处于 minActiveState(state 为一个 When 循环的最小状态) 时发射到 repeatOnLifecycle 中协程内实现重复调用
 */
fun AppCompatActivity.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
) {
    // lifecycleScope is cancelled when the activity is destroyed, which ends the whole loop.
    this.lifecycleScope.launch {
        // Despite the function's name, this uses the activity's own lifecycle. With the default
        // STARTED, block starts on each onStart, is cancelled on onStop, and starts again fresh on
        // the next onStart.
        this@launchAndRepeatWithViewLifecycle.lifecycle.repeatOnLifecycle(minActiveState) {
            // Each time block runs it is a new coroutine, so any state inside it is rebuilt on
            // each start.
            block()
        }
    }
}
