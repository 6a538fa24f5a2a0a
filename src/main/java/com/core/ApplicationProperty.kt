package com.core

import cn.evvitra.ad.inland.util.AppContextHolder

// Application context kept by the holder, read through a bound property reference.
internal val Application
    get() = AppContextHolder::application.get()
