package com.gyf.cactus.core.net

// 心跳请求的结果不做处理
internal val HeartResultIgnorer: (Any?) -> Unit = {
}
