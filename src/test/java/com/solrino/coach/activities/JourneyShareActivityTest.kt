/*
 * Robolectric tests of the journey share page. One test installs a package under the WeChat name,
 * signed with the constant the WeChat SDK checks, and expects the friends button to close the
 * page. Another leaves that package out and expects an install toast, with the page still open. A
 * third puts a route without points into RouteDetailStore and reads the max-speed label.
 */
package com.solrino.coach.activities

import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import cn.evvitra.ad.inland.util.RouteDetailStore
import com.gyf.cactus.core.net.driving.bean.OssPoints
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The journey share page's WeChat buttons: the share goes through Umeng share to the page's own listener. */
@RunWith(RobolectricTestRunner::class)
class JourneyShareActivityTest {

    /**
     * Opens the share page and taps the WeChat friends row, then returns the page so the caller
     * can check whether it finished.
     */
    private fun shareToWeChatFriends(): JourneyShareActivity {
        val page = Robolectric.buildActivity(JourneyShareActivity::class.java).setup().get()
        Taps.tap(page.mViewBinding.llWechatFriends)
        return page
    }

    @Test
    fun shareWithWeChatInstalledReachesThePageListener() {
        // the device has WeChat, signed as the WeChat SDK expects it
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        // The signature is read by reflection from the SDK's own constant, so the installed
        // package carries whatever value the SDK compares against.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(signature))
        })
        // the listener's onStart closes the page
        assertTrue(shareToWeChatFriends().isFinishing)
    }

    @Test
    fun aTripWithoutTrackPointsOpensWithZeroSpeeds() {
        // The route has an empty point list, so the page has no speed to take a maximum of.
        RouteDetailStore.setRouteDetail(RouteDetailModel(pointOssVo = OssPoints(emptyList())))
        try {
            val page = Robolectric.buildActivity(JourneyShareActivity::class.java).setup().get()
            // With no points the label falls back to 0km/h.
            assertEquals("0km/h", page.mViewBinding.tvMaxSpeed.text.toString())
        } finally {
            // RouteDetailStore is cleared in finally, even when the assertion fails, so later
            // pages do not load this empty route.
            RouteDetailStore.setRouteDetail(null)
        }
    }

    @Test
    fun withoutWeChatThePageAsksToInstallIt() {
        // No package is installed here, so the share stops at the install prompt.
        val page = shareToWeChatFriends()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
    }
}
