/*
 * Base screen for in-app web pages, built on AgentWeb. onCreate inflates the layout, sets up the
 * status bar and title bar, and loads the subclass's url into a full-size AgentWeb. It then
 * exposes the subclass's JS object to the page under the name android. The page title and the end
 * of loading come back through the two client fields. The back key and the pause, resume and
 * destroy events are passed to AgentWeb.
 */
package com.solrino.coach.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityWebBinding
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

/**
 * In-app web page: subclasses give the url and the object the page calls as "android".
 */
abstract class BaseWebActivity : AppCompatActivity() {

    /**
     * Set in onCreate, so titleView and anything else that reads binding must only be used after
     * that.
     */
    lateinit var binding: ActivityWebBinding
    var mAgentWeb: AgentWeb? = null

    val titleView: AppCompatTextView get() = binding.tvTitle

    abstract fun getUrl(): String?

    abstract fun getJsListener(): Any

    /** Called when the page has finished loading. */
    open fun onPageReady() {}

    /** Full screen pages have no title bar. */
    open fun enableFullScreen(): Boolean = false

    /** Whether the title bar shows the page's own title. */
    open fun enableShowTitle(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Transparent status bar with dark icons; a full-screen page hides the title bar, and
        // otherwise titleBar keeps the title bar clear of the status bar.
        val immersionBar = ImmersionBar.with(this).statusBarColor(R.color.tran).statusBarDarkFont(true)
        if (enableFullScreen()) {
            binding.llTitle.isVisible = false
            immersionBar.init()
        } else {
            immersionBar.titleBar(binding.llTitle).init()
        }
        binding.root.findViewById<View>(R.id.fl_left).setOnClickListener { finish() }
        // LayoutParams(-1, -1) fills the container both ways; go loads getUrl() at once.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.container, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(chromeClient)
            .setWebViewClient(pageClient)
            .createAgentWeb()
            .ready()
            .go(getUrl())
        // Page script reaches the subclass's object under the name android.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", getJsListener())
    }

    /**
     * Both clients are property initializers, so they already exist when onCreate hands them to
     * AgentWeb, even though they are declared further down.
     */
    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (enableShowTitle()) {
                titleView.text = title
            }
        }
    }

    private val pageClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            onPageReady()
        }
    }

    /**
     * Back and other keys go to AgentWeb first, such as going back in web history; only keys it
     * does not handle reach the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return mAgentWeb?.handleKeyEvent(keyCode, event) == true || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The web view is paused, resumed and destroyed together with the activity, each time
        // before the super call.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }
}
