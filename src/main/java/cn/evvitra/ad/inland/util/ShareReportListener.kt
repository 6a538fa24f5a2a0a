package cn.evvitra.ad.inland.util

/** ShareReportDialog's choice: 1 WeChat Moments, 2 WeChat chat, 3 copy the link. */
interface ShareReportListener {
    fun reportShare(channelType: Int)
}
