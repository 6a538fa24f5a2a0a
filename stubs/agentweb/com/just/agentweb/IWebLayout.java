// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): only the members this app calls.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A layout of the app's own that holds the web view AgentWeb should use. */
public interface IWebLayout<T extends WebView, V extends ViewGroup> {
    V getLayout();

    T getWebView();
}
