package com.gyf.cactus.core.net

// 心跳请求的异常不做处理
internal val HeartErrorIgnorer: (Throwable) -> Unit = {
}
