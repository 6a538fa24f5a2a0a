/*
 * Wraps the Android clipboard service to copy, read and wipe plain text, and recognises
 * circle-invite messages by their fixed Chinese phrases. isCircleInvite rejects download links
 * first, then requires both extractInviteCode and extractNickname to find a value. Every clipboard
 * call does nothing when the service cannot be obtained.
 */
package cn.evvitra.ad.inland.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {

    // 复制文本到剪切板
    fun copyToClipboard(context: Context, text: String, label: String = "label") {
        // Empty text returns early, so an existing clip is never overwritten with nothing.
        if (text.isEmpty()) return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    // 清除剪切板文本并返回原内容
    fun clearClipboardText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clipData = clipboard?.primaryClip
        val text = if (clipData != null && clipData.itemCount > 0) {
            // Only the first item is read; coerceToText turns URI or intent items into text.
            clipData.getItemAt(0).coerceToText(context)?.toString()
        } else null

        // The empty clip is set only after the text was read, so the caller gets the pre-wipe
        // content.
        clipboard?.setPrimaryClip(ClipData.newPlainText("", ""))
        return text
    }

    // 获取当前剪切板文本（不清除）
    fun getClipboardText(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clipData = clipboard?.primaryClip
        return if (clipData != null && clipData.itemCount > 0) {
            clipData.getItemAt(0).coerceToText(context).toString()
        } else null
    }

    // 解析圈子邀请码
    fun extractInviteCode(text: String): String? {
        // Whitespace may sit between the phrase and the code, so "圈子密码 Ab12" yields "Ab12". A
        // full-width colon between them yields no match.
        val regex = Regex("圈子密码\\s*([A-Za-z0-9]+)")
        return regex.find(text)?.groups?.get(1)?.value
    }

    // 解析圈子创建人昵称
    fun extractNickname(text: String): String? {
        // The lazy capture starts at the first "@" and stops at the first creation phrase after
        // it, so "@abc为你创建了圈子" yields "abc".
        val regex = Regex("@(.*?)为你创建了圈子")
        return regex.find(text)?.groups?.get(1)?.value
    }

    // 判断文本是否为圈子邀请文案
    fun isCircleInvite(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        // Texts carrying a download link are rejected before any regex runs.
        if (text.contains("download.html", ignoreCase = true) ||
            text.contains("/download/", ignoreCase = true)
        ) return false
        if (!text.contains("为你创建了圈子") || !text.contains("圈子密码")) return false
        val code = extractInviteCode(text)
        val nick = extractNickname(text)
        return !code.isNullOrBlank() && !nick.isNullOrBlank()
    }
}
