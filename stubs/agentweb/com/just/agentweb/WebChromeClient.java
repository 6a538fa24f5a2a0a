// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

/** The chrome client to give AgentWeb: it moves the loading indicator. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (agentWeb != null) {
            agentWeb.showProgress(newProgress);
        }
    }
}
