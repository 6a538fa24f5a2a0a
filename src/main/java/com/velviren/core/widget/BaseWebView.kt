/*
 * Turns a WebView into a page host that applies its settings once at construction, loads URLs with
 * an optional thin progress bar, and calls finishCallback when a page finishes without having been
 * redirected. Loading goes through loadMessageUrl. It optionally calls barInit, which creates the
 * bar and installs ProgressChromeClient to drive it. It then starts the load and installs a
 * WebViewClient. That client's three callbacks share the isRedirect and isLoadingFinished flags to
 * tell a real finish from one cut short by a redirect. On destroy, the cache is cleared before the
 * view is torn down.
 */
package com.velviren.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.velviren.core.R

@SuppressLint("SetJavaScriptEnabled")
class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    private lateinit var progressBar: ProgressBar
    /**
     * Set when a URL is intercepted while a page is still loading, so that page's onPageFinished
     * skips the callback and resets this flag.
     */
    private var isRedirect = false
    /**
     * Starts true and is cleared on every page start and every intercepted URL; only a
     * non-redirected onPageFinished sets it again.
     */
    private var isLoadingFinished = true
    /**
     * Runs once per finished, non-redirected page; null means nothing is notified.
     */
    var finishCallback: (()->Unit)? = null

    init {
        this.webViewInit()
    }

    /**
     * 进度条颜色 样式
     */
    private fun barInit() {
        // Created only once, so repeated loads reuse one bar instead of adding another child view.
        if (!::progressBar.isInitialized) {
            progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            // Five pixels high, full width, placed at the top-left corner over the page content.
            val params = AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 5, 0, 0
            )
            progressBar.layoutParams = params
            val drawable = ContextCompat.getDrawable(context, R.drawable.view_webview_progress_layer)
            progressBar.progressDrawable = drawable
            addView(progressBar)
        }
        // The chrome client is installed only after the bar exists, so onProgressChanged never
        // reads the lateinit bar before it is set.
        webChromeClient = ProgressChromeClient()
        progressBar.visibility = VISIBLE
        // Starts the bar at a floor of 20 so it shows at once.
        progressBar.progress = 20
    }

    private fun clearWebCache() {
        try {
            // Failures are swallowed so destroy still reaches super.destroy().
            clearCache(true)
        } catch (e: Exception) {
        }
    }

    override fun destroy() {
        clearWebCache()
        super.destroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun webViewInit() {
        requestFocus(FOCUS_DOWN)
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        // Pages are always fetched from the network rather than the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.loadsImagesAutomatically = true
        //兼容模式支持https和http混合加载
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.blockNetworkImage = false
    }
    fun loadMessageUrl(url: String,progress: Boolean = true ) {
        if(progress) this.barInit()
        super.loadUrl(url)
        // Trace for A redirecting to B: onPageStarted(A) clears the finished flag, the intercept
        // of B sets isRedirect, and onPageFinished(A) only resets isRedirect. onPageFinished(B)
        // then fires the callback once.
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (!isRedirect) {
                    isLoadingFinished = true
                }
                if (isLoadingFinished && !isRedirect) {
                    finishCallback?.invoke()
                } else {
                    isRedirect = false
                }
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                isLoadingFinished = false
            }
            // Returning true after loading the URL here keeps every navigation inside this view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!isLoadingFinished) {
                    isRedirect = true
                }
                isLoadingFinished = false
                view.loadUrl(url)
                return true
            }
        }
    }
    /**
     * 进度条样式
     */
    inner class ProgressChromeClient : WebChromeClient() {
        /**
         * Supplies the placeholder drawable as the video poster and falls back to the default if
         * decoding throws.
         */
        override fun getDefaultVideoPoster(): Bitmap? { //设置加载时的背景图
            return try {
                return BitmapFactory.decodeResource(resources, R.drawable.base_load_placeholder)
            } catch (e: Exception) {
                super.getDefaultVideoPoster()
            }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress >= 100) {//结束
                // At 100 the bar is hidden; a later load below 100 shows it again.
                progressBar.visibility = GONE
            } else {
                if (progressBar.visibility != VISIBLE) {
                    progressBar.visibility = VISIBLE
                }
                // Values at or below the floor leave the bar at 20; for example, 10 keeps 20 and
                // 45 shows 45.
                if (newProgress > 20) {//20是底数
                    progressBar.progress = newProgress
                }
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    companion object{
        @JvmField
        val webCacheDir: String = Environment.getExternalStorageDirectory().toString() +"/webCache/"
    }
}
