/*
 * Turns a channel choice from the share-report dialog into an action on the owning
 * WebViewActivity: 1 and 2 share to WEIXIN_CIRCLE and WEIXIN, and any other value copies the text
 * and shows a toast.
 */
package com.solrino.coach.activities

import app.dallatra.com.R
import cn.evvitra.ad.inland.util.ShareReportListener as ReportShareListener
import cn.evvitra.ad.inland.util.toast
import com.umeng.socialize.bean.SHARE_MEDIA

class ReportShareCallback(private val activity: WebViewActivity): ReportShareListener {
    override fun reportShare(channelType: Int) {
        // Each branch passes the year_report_share string as the share link.
        when(channelType) {
            1-> {//朋友圈
                val title = activity.resources.getString(R.string.year_report_share)
                activity.shareToPlatform(title, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            2-> {//微信
                val title = activity.resources.getString(R.string.year_report_share)
                activity.shareToPlatform(title, SHARE_MEDIA.WEIXIN)
            }
            else-> {
                // Any channel other than 1 or 2 ends up here, including unexpected values.
                val title = activity.resources.getString(R.string.year_report_share)
                activity.copyToClipboard(title)
                activity.toast("链接复制成功，快去分享给好友吧")
            }
        }
    }
}
