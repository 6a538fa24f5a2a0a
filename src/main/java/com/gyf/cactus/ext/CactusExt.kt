package com.gyf.cactus.ext

import android.os.Handler
import android.os.Looper

/** Handler of the main thread, for work that must leave OkHttp or worker threads. */
val sMainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
