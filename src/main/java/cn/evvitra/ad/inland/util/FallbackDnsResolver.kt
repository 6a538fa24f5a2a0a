/*
 * Resolves hostnames for OkHttp by asking the system resolver first, and switches to a configured
 * backup server in two cases: when the system lookup throws UnknownHostException, or when its
 * result is empty or contains a loopback, 10.x, 192.168.x, link-local, all-zero or broadcast
 * address. The companion hands out one shared instance, and the config from the first getInstance
 * call stays in effect until resetInstance clears it. Backup servers are chosen round-robin
 * through an atomic index that returns to the first server after five minutes without a backup
 * lookup.
 */
package cn.evvitra.ad.inland.util

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.Dns

/**
 * 自定义DNS解析器，系统解析失败或结果异常时使用备用服务器
 */
class FallbackDnsResolver private constructor(private val config: DnsConfig = DnsConfig()) : Dns {

    /**
     * Round-robin position into backupServers, read and advanced atomically because lookup can run
     * on several threads at once.
     */
    private val serverIndex = AtomicInteger(0)
    /**
     * Wall-clock millis of the last backup lookup; it starts at zero, so the first backup lookup
     * always resets the index.
     */
    private var lastLookupTime: Long = 0

    companion object {
        private var instance: FallbackDnsResolver? = null

        /**
         * 获取FallbackDnsResolver的单例实例。
         *
         * 如果实例尚未创建，则使用提供的配置对象创建之。这是一个线程安全的单例实现。
         *
         * @param config 配置对象，用于指定DNS解析器的配置项。默认情况下使用DnsConfig类的默认配置。
         * @return 返回FallbackDnsResolver的单例实例。
         */
        fun getInstance(config: DnsConfig = DnsConfig()): FallbackDnsResolver {
            // The second null check inside synchronized keeps two racing callers from each
            // building an instance; a config passed once an instance exists is ignored.
            return instance ?: synchronized(this) {
                instance ?: FallbackDnsResolver(config).also { instance = it }
            }
        }


        /**
         * 重置实例方法，用于重置FallbackDnsResolver类中的静态实例。
         * 该方法通过同步块确保线程安全地重置实例为null。
         */
        fun resetInstance() {
            synchronized(this) {
                instance = null
            }
        }
    }

    /**
     * DNS配置数据类，用于封装DNS解析相关的配置参数。
     *
     * @property backupServers 备用服务器地址列表，默认包含一个地址。
     * @property enableLogging 是否启用日志记录，默认为true。
     */
    data class DnsConfig(
        val backupServers: List<String> = listOf(
            "203.0.113.10",
        ),
        val enableLogging: Boolean = true
    )

    override fun lookup(hostname: String): List<InetAddress> {

        return try {
            Dns.SYSTEM.lookup(hostname).also {
                if (isBogusResult(it)) {
                    DrivingLog.w(
                        "ApiDnsUtil",
                        "检测到异常DNS结果，使用备用服务器: $hostname"
                    )
                    // This return leaves lookup itself, so the system result is discarded in
                    // favour of the backup result.
                    return lookupBackup(hostname)
                }
            }
        } catch (e: UnknownHostException) {
            DrivingLog.e(
                "ApiDnsUtil",
                "DNS解析失败，使用备用服务器: $hostname, error: ${e.message}",
            )
            lookupBackup(hostname)
        }
    }

    /**
     * 读取备用DNS服务器列表，当主服务器不可用时使用
     * @param hostname 主机名
     * @return 列表 of InetAddress
     */
    private fun lookupBackup(hostname: String): List<InetAddress> {
        val currentTime = System.currentTimeMillis()
        // 超过5分钟重置索引
        if (currentTime - lastLookupTime > TimeUnit.MINUTES.toMillis(5)) {
            serverIndex.set(0)
        }
        lastLookupTime = currentTime

        // getAndUpdate returns the old index and stores the next one, wrapping to 0; with three
        // servers, successive calls use 0, 1, 2, 0.
        val startIndex = serverIndex.getAndUpdate {
            if (it + 1 >= config.backupServers.size) 0 else it + 1
        }
        val server = config.backupServers[startIndex]
        return try {
            InetAddress.getAllByName(server).toMutableList()
        } catch (e: Exception) {
            DrivingLog.e(
                "ApiDnsUtil",
                "备用服务器失败: $server, 尝试下一个"
            )

            // Only the following server is tried; if it also fails, its exception propagates to
            // the caller.
            if (config.backupServers.size > 1) {
                val nextServer =
                    config.backupServers[(startIndex + 1) % config.backupServers.size]
                InetAddress.getAllByName(nextServer).toMutableList()
            } else {
                throw UnknownHostException("所有备用服务器均不可用: $hostname")
            }

        }
    }

    /**
     * 判断是否为异常的DNS结果
     * @param results DNS查询结果列表
     * @return 如果是异常结果返回true，否则返回false
     */
    private fun isBogusResult(results: List<InetAddress>): Boolean {
        // 空结果视为异常
        if (results.isEmpty()) {
            return true
        }
        for (addr in results) {
            // A null hostAddress counts as bogus, and any single bad address marks the whole list
            // bogus.
            val ip = addr.hostAddress ?: return true

            // 检测无效或异常的IP地址
            if (ip.startsWith("127.") ||          // 本地回环
                ip.startsWith("10.") ||           // 私有网络
                ip.startsWith("192.168.") ||      // 私有网络
                ip.startsWith("169.254.") ||      // 链路本地地址
                ip == "0.0.0.0" ||                // 无效网络前缀
                ip == "255.255.255.255"           // 广播地址
            ) {
                return true
            }
        }

        return false
    }
}
