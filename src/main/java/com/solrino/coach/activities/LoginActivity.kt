/*
 * Shows a login entry screen whose single button opens LoginPhoneActivity. The click handler
 * copies name/value pairs into Intent extras, choosing the putExtra overload by each value's
 * runtime type. The pair array is created empty, so the started Intent carries no extras. The
 * remaining lifecycle hooks do nothing beyond the base class.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.dallatra.com.databinding.ActivityLoginBinding
import com.velviren.core.base.BaseActivity
import java.io.Serializable

class LoginActivity : BaseActivity<ActivityLoginBinding>(
    ActivityLoginBinding::inflate
) {
    override fun getTitleTitle(): String = ""

    override fun isShowTitle(): Boolean = false

    override fun initListeners() {
        mViewBinding.btnLogin.setOnClickListener {
            // To pass data to LoginPhoneActivity, add pairs here. Each value must match one of the
            // types below or it is dropped.
            val pairs = emptyArray<Pair<String, Any?>>()
            val intent = Intent(this, LoginPhoneActivity::class.java)
            for ((name, value) in pairs) {
                // The first matching branch wins, so a String goes in as a String rather than a
                // CharSequence. Object arrays and ArrayLists are cast to Serializable before the
                // general Serializable branch. A value of no listed type, including null, matches
                // nothing, and since there is no else branch it is skipped without error.
                when (value) {
                    is Int -> intent.putExtra(name, value)
                    is Byte -> intent.putExtra(name, value)
                    is Char -> intent.putExtra(name, value)
                    is Short -> intent.putExtra(name, value)
                    is Boolean -> intent.putExtra(name, value)
                    is Long -> intent.putExtra(name, value)
                    is Float -> intent.putExtra(name, value)
                    is Double -> intent.putExtra(name, value)
                    is String -> intent.putExtra(name, value)
                    is CharSequence -> intent.putExtra(name, value)
                    is Parcelable -> intent.putExtra(name, value)
                    is Array<*> -> intent.putExtra(name, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                    is Serializable -> intent.putExtra(name, value)
                    is BooleanArray -> intent.putExtra(name, value)
                    is ByteArray -> intent.putExtra(name, value)
                    is ShortArray -> intent.putExtra(name, value)
                    is CharArray -> intent.putExtra(name, value)
                    is IntArray -> intent.putExtra(name, value)
                    is LongArray -> intent.putExtra(name, value)
                    is FloatArray -> intent.putExtra(name, value)
                    is DoubleArray -> intent.putExtra(name, value)
                    is Bundle -> intent.putExtra(name, value)
                    is Intent -> intent.putExtra(name, value as Parcelable)
                }
            }
            // This activity is not finished, so it stays on the back stack under the phone login
            // screen.
            startActivity(intent)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
