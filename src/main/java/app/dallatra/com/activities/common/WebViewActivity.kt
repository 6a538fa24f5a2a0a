package app.dallatra.com.activities.common

import android.os.Bundle

/**
 * A web page screen that loads the URL passed in the "url" intent extra and gives subclasses setup
 * hooks that run after the base setup.
 */
open class WebViewActivity : BaseWebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initChildView()
        initChildListeners()
    }

    open fun initChildView() {

    }

    open fun initChildListeners() {

    }

    override fun getUrl(): String? {
        // Returns null when no "url" extra was passed.
        return intent.getStringExtra("url")
    }
}
