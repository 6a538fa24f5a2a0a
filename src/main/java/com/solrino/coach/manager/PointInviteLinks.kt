/*
 * Builds invite-download links that carry an inviteCode query parameter, reads such a code back
 * out of arbitrary text or the clipboard, and shares an invite message through the clipboard and
 * WeChat. build chooses the base URL. extract accepts only links whose host and path match one of
 * the four known download URIs. fromClipboard passes the first clip item to extract, and share
 * embeds a build link, so both sides use the same parameter name.
 */
package com.solrino.coach.manager

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import cn.evvitra.ad.inland.util.toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID

object PointInviteLinks {
    const val BASE = "https://downloads.example/download/download.html"
    const val HUAWEI_BASE = "https://appgallery.cloud.huawei.com/app/APPGALLERY_APP_ID"
    private const val MALINK_BASE = "https://m.malink.cn/s/SHORT_LINK_1"
    private const val MALINK_ALT_BASE = "https://m.malink.cn/s/SHORT_LINK_2"
    private val DOWNLOAD_URIS = listOf(
        URI(BASE),
        URI(HUAWEI_BASE),
        URI(MALINK_BASE),
        URI(MALINK_ALT_BASE)
    )
    /**
     * The character class ends a match at whitespace, quotes, angle brackets or full-width
     * punctuation, so a link inside Chinese text stops before a following 。 or ）.
     */
    private val URL_REGEX = Regex("""https://[^\s<>"'，。；！？（）【】]+""", RegexOption.IGNORE_CASE)

    fun build(code: String): String {
        // The flavor argument is fixed, so the Huawei link is chosen only when the device brand or
        // manufacturer equals "huawei".
        return build(code, useHuaweiDownload("driving", Build.BRAND, Build.MANUFACTURER))
    }

    fun build(code: String, useHuaweiDownload: Boolean): String {
        require(code.isNotBlank())
        val base = if (useHuaweiDownload) HUAWEI_BASE else BASE
        // Encoding keeps the code reversible: "a+b" becomes "a%2Bb", which extract decodes back to
        // "a+b".
        val encodedCode = URLEncoder.encode(code, StandardCharsets.UTF_8.name())
        return "$base?inviteCode=$encodedCode"
    }

    fun extract(text: String): String? {
        return URL_REGEX.findAll(text).mapNotNull { match ->
            runCatching {
                // Malformed URLs throw here; runCatching turns that into null, and the lazy
                // sequence moves on to the next match.
                val uri = URI(match.value.trimEnd('.', ',', ';', ')', ']', '}'))
                // Links with credentials or any explicit port other than 443 are rejected.
                if (uri.userInfo != null || (uri.port != -1 && uri.port != 443)) return@runCatching null
                if (!DOWNLOAD_URIS.any { it.host.equals(uri.host, ignoreCase = true) && uri.rawPath == it.rawPath }) {
                    return@runCatching null
                }
                val codes = uri.rawQuery.orEmpty()
                    .split("&")
                    .map { it.split("=", limit = 2) }
                    .filter { it.size == 2 && it[0] == "inviteCode" }
                // A missing or repeated inviteCode parameter rejects the whole link.
                if (codes.size != 1) return@runCatching null
                val decoded = URLDecoder.decode(
                    codes.single()[1],
                    StandardCharsets.UTF_8.name()
                )
                // The code must be 1 to 128 characters from the pattern's alphabet; the first
                // match that passes is returned.
                decoded.takeIf { it.length in 1..128 && it.matches(Regex("[A-Za-z0-9+/=_-]+")) }
            }.getOrNull()
        }.firstOrNull()
    }

    fun fromClipboard(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return runCatching {
            // Only the first clip item is read, and any failure yields null.
            clipboard.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()?.let(::extract)
        }.getOrNull()
    }

    fun share(context: Context, code: String) {
        val text = "发现一个能帮你精准识别驾驶风险的宝藏App——安途学车，老司机用了都说涨知识。\n\n" +
                "现在有限时福利：通过我的链接注册，咱俩都能拿积分！积分可以直接抵扣会员费或者兑换精美礼品。\n\n" +
                "🔗 点击下载：${build(code)}\n" +
                "🔑 专属邀请码：$code（注册时填一下，互送积分哦！）"
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("邀请链接", text))
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        try {
            // The message is already on the clipboard, so each fallback toast can say the link was
            // copied.
            if (!api.isWXAppInstalled) {
                toast(context, "请先安装微信客户端，邀请链接已复制")
                return
            }
            api.registerApp("YOUR_WECHAT_APP_ID")
            val req = SendMessageToWX.Req().apply {
                transaction = "point_invite_${UUID.randomUUID()}"
                scene = SendMessageToWX.Req.WXSceneSession
                message = WXMediaMessage(WXTextObject().apply { this.text = text }).apply {
                    description = text
                }
            }
            if (!api.sendReq(req)) toast(context, "微信分享未打开，邀请链接已复制，请重试")
        } catch (_: Exception) {
            toast(context, "微信分享未打开，邀请链接已复制，请重试")
        } finally {
            // Runs on every path, including the early return when WeChat is missing.
            api.detach()
        }
    }

    internal fun useHuaweiDownload(flavor: String?, brand: String?, manufacturer: String?): Boolean {
        return listOf(flavor, brand, manufacturer).any { it.equals("huawei", ignoreCase = true) }
    }
}
