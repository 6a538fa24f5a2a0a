package com.velviren.core.widget

// The app's load-more footer, under the names the older list screens import it by.
typealias CustomLoadMoreView = cn.evvitra.ad.inland.util.CustomLoadMoreView
typealias CommonLoadMoreView = cn.evvitra.ad.inland.util.CustomLoadMoreView
