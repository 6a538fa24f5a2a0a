package app.dallatra.com.wxapi

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A share's result as WeChat returns it: the WeChat SDK's message intent to the app's entry activity. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Test
    fun shareResultFromWeChatReachesTheEntryActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val result = Bundle().also { SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK }.toBundle(it) }
        // the message intent as the SDK's own sender builds it (its checksum from the SDK)
        val fromWeChat = Intent(app, WXEntryActivity::class.java).putExtras(result)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", "share").putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a("share", Build.SDK_INT, "com.tencent.mm"))
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat).setup().get()
        // onResp closes the entry screen once a share's response arrived
        assertTrue(entry.isFinishing)
    }
}
