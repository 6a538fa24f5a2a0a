package com.core

import cn.evvitra.ad.inland.util.AppContextHolder

// Application context kept by the holder.
internal val Application
    get() = AppContextHolder.application
