/*
 * Hosts a full-screen AgentWeb page under a toolbar, and each subclass supplies only the address
 * through getUrl. onCreate inflates the layout, finds the container, toolbar and title views,
 * attaches AgentWeb to the container with the chrome and URL clients, then loads getUrl(). The
 * chrome client copies each received page title into the toolbar title view. Pause, resume and
 * destroy are forwarded to AgentWeb's lifecycle, and key events go to AgentWeb first, reaching the
 * activity only when AgentWeb does not consume them.
 */
package app.dallatra.com.activities.common

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import app.dallatra.com.R
import app.dallatra.com.widget.WebLayoutImpl
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

abstract class BaseWebActivity : AppCompatActivity() {

    var agentWeb: AgentWeb? = null
    var webContainer: LinearLayout? = null
    var toolbar: Toolbar? = null
    var toolbarTitle: TextView? = null
    var webIcon: AppCompatImageView? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("Info", "onResult:$requestCode onResult:$resultCode")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        webContainer = findViewById<View>(R.id.container) as LinearLayout
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar?.setTitleTextColor(Color.WHITE)
        // The built-in title is blanked so that only toolbarTitle, filled from the page title,
        // shows text.
        toolbar?.title = ""
        toolbarTitle = findViewById<View>(R.id.toolbar_title) as TextView
        webIcon = findViewById(R.id.web_common)
        ImmersionBar.r3(this).H2(R.color.color_0F6368).U2(true).r1(true).e3(toolbar).b1()
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation arrow finishes the activity outright rather than stepping back through
        // the page history.
        toolbar!!.setNavigationOnClickListener { v: View? -> finish() }
        val webLayout = WebLayoutImpl(this)
        // Both layout params are -1 (MATCH_PARENT), so the web view fills the container, and the
        // page load starts here, at the end of the builder chain.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(webContainer!!, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebChromeClient(chromeClient)
            .setWebViewClient(urlClient)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setWebLayout(webLayout)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他应用时，弹窗咨询用户是否前往其他应用
            .interceptUnkownUrl() //拦截找不到相关页面的Url
            .createAgentWeb()
            .ready()
            .go(getUrl())
    }

    /**
     * Property initializers run at construction, before onCreate, so both clients already exist
     * when the builder reads them.
     */
    val urlClient: WebViewClient = UrlOverrideClient()

    val chromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The safe call keeps a title that arrives before toolbarTitle is assigned from
            // throwing.
            toolbarTitle?.text = title
        }
    }

    /**
     * It is nested, not inner, so it holds no activity reference, and it returns the parent's
     * decision unchanged.
     */
    class UrlOverrideClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    abstract fun getUrl(): String?

    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The !! requires that onCreate has already assigned agentWeb; a true result from AgentWeb
        // skips the activity's own handling.
        return agentWeb!!.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }
}
