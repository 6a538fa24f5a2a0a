package cn.evvitra.ad.inland.util

import okhttp3.ConnectionPool

/**
 * Holds the one ConnectionPool that ApiClientManager's OkHttpClient uses.
 */
object ConnectionPoolHolder {
    var inst: ConnectionPool? = ConnectionPool()
}
