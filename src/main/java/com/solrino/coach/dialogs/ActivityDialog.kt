/*
 * Shows a web page over a full-screen transparent dialog, with a round close mark in the top end
 * corner. newInstance stores the URL, id and type as plain fields. bindingInflater builds a
 * FrameLayout holding the WebView and keeps that WebView in webView. onViewCreated loads the URL
 * into it, and onDestroyView destroys it. A null or empty URL makes the dialog dismiss itself at
 * once.
 */
package com.solrino.coach.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.dallatra.com.R
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.ApiClientManager
import com.solrino.coach.base.BaseDialogFragment

/**
 * Promotion of an activity (type 1: the membership activity shown to non-members): the activity's
 * web page in a dialog with a close button (关闭). A page on the app's own hosts gets the user's
 * token as a query.
 */
class ActivityDialog : BaseDialogFragment<ViewBinding>() {

    companion object {
        /**
         * The values go into fields rather than a Bundle of arguments, so they exist only on this
         * instance.
         */
        fun newInstance(activityUrl: String?, activityId: Int, type: Int?): ActivityDialog {
            val dialog = ActivityDialog()
            dialog.activityUrl = activityUrl
            dialog.activityId = activityId
            dialog.type = type
            return dialog
        }
    }

    var activityUrl: String? = null
    var activityId: Int = -1
    var type: Int? = null

    private var webView: WebView? = null

    /**
     * Builds the layout in code: a transparent WebView filling the frame, with a close mark 40dp
     * square on top of it. At density 3.0 that is 120 pixels. webView is set as a side effect so
     * that onViewCreated can load into it, and the binding's root is the FrameLayout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
        get() = { inflater, _, _ ->
            val root = FrameLayout(inflater.context)
            val web = WebView(inflater.context)
            web.setBackgroundColor(Color.TRANSPARENT)
            root.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // the close mark carries its word, as the sibling dialogs' do
            val close = TextView(inflater.context)
            close.setBackgroundResource(R.drawable.shape_dialog_close)
            close.gravity = Gravity.CENTER
            close.setTextColor(Color.WHITE)
            close.text = "关闭"
            close.setOnClickListener { dismissAllowingStateLoss() }
            val size = (40 * inflater.context.resources.displayMetrics.density).toInt()
            root.addView(close, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END))
            webView = web
            ViewBinding { root }
        }

    override fun onStart() {
        super.onStart()
        // The full-screen layout with a transparent window background lets whatever lies behind
        // the dialog show wherever the page and the WebView are transparent.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = activityUrl
        // With no URL there is nothing to show, so the dialog dismisses itself before touching the
        // WebView.
        if (url.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Setting a plain WebViewClient makes links open inside this WebView instead of being
            // handed to another app.
            webViewClient = WebViewClient()
            // For one of the app's own hosts the token is appended with "&" when the URL already
            // has a query, and with "?" otherwise; "page?a=1" becomes "page?a=1&token=T". URLs on
            // other hosts load unchanged.
            loadUrl(if (!ApiClientManager.isOwnHost(url)) url else "$url${if (url.contains('?')) "&" else "?"}token=${TripContext.getToken()}")
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed together with the view, and clearing the field keeps the
        // destroyed instance from being used again.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
