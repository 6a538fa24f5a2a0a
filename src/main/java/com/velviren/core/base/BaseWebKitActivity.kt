/*
 * Shows a WebView page under a title bar, driven by intent extras: "content" is rendered as inline
 * HTML, otherwise "url" is loaded, and "title" sets the header. Without a title extra, the page's
 * own title fills the header when loading finishes. The back area finishes the activity, and the
 * WebView is destroyed in onDestroy.
 */
package com.velviren.core.base

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velviren.core.databinding.BaseActivityWebviewKitLayoutBinding

open class BaseWebKitActivity : BaseActivity<BaseActivityWebviewKitLayoutBinding>(BaseActivityWebviewKitLayoutBinding::inflate) {


    private var pageTitle: String? = null

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun getTitleTitle(): String {
        return ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because Android requires window-level hardware acceleration
        // to be enabled before the content view is attached.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        super.onCreate(savedInstanceState)
        getImmersionBar().statusBarDarkFont(true).titleBar(getBinding().titleBar).init()
        pageTitle = intent.getStringExtra("title")
        if (pageTitle != null) {
            getBinding().tvTitleName.setText(pageTitle!!)
        }
        getBinding().titleBackLayout.setOnClickListener {
            finish()
        }
        val url: String? = intent.getStringExtra("url")
        val content = intent.getStringExtra("content")
        // Inline content wins when both extras are present, and with neither, nothing is loaded.
        if (!TextUtils.isEmpty(content)) {
            getBinding().webview.loadDataWithBaseURL(null, content!!, "text/html", "UTF-8", null)
        } else if (!TextUtils.isEmpty(url)) {
            getBinding().webview.loadMessageUrl(url!!)
        }

        getBinding().webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // When the title extra is empty or missing, the header follows the loaded page's
                // title.
                if (TextUtils.isEmpty(pageTitle)) {
                    getBinding().tvTitleName.setText(view?.title)
                }
            }
        }
    }

    override fun onDestroy() {
        getBinding().webview.destroy()
        super.onDestroy()
    }
}
