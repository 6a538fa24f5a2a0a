/*
 * Provides independent string helpers with no shared state: validators for emails, phone numbers,
 * codes, passwords, ID, licence, plate and tax numbers, masking routines, an MD5 hex digest, OSS
 * image URL resizing, multipart upload wrapping and Gson parsing. Most validators accept null and
 * return false for it. The ASCII-only Char helpers isNumber and isAlphabetic are reused by
 * isValidCode, hasNumber and hasAlphabetic.
 */
package cn.evvitra.ad.inland.util

import cn.hutool.core.util.IdcardUtil

import android.content.Context
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.util.Patterns
import com.google.gson.Gson
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 工具类
 */

/**
 * 判断邮箱格式是否正确
 */
fun isEmail(str: String?): Boolean {
    return str?.let {
        it.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$".toRegex())
    } ?: false
}

fun isNotEmpty(str: String?): Boolean {
    return str != null && str.isNotEmpty()
}

/**
 * 判断邮箱
 */
fun validEmail(email: String): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * 判断验证码
 */
fun CharSequence?.isValidCode(len: Int = 4): Boolean {
    // Only exactly len characters, all ASCII digits, pass; with the default 4, "0421" passes while
    // "042", "04a1" and null fail.
    this?.let {
        if (it.length != len) return false
        for (ch in it) {
            if (!ch.isNumber())
                return false
        }
        return true
    }
    return false
}

/**
 * 判断密码强度
 */
fun String?.isValidPwd(): Boolean {
    if (this == null) return false
    // The two lookaheads reject strings made only of digits or only of letters, so 6 to 20 ASCII
    // alphanumerics mixing both are needed: "abc123" passes, "123456" and "abcdef" fail.
    val regex = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,20}$"
    return matches(regex.toRegex())
}

/**
 * 是否是合法身份证号
 */
fun String?.isValidIdNumber(): Boolean {
    if (this == null) return false
    return IdcardUtil.isValidCard(this)
}

/**
 * 获得字符串宽度
 */
fun String.getTextWidth(context: Context, textSize: Int): Float {
    val paint = TextPaint()
    // textSize is treated as scaled pixels and multiplied by the display's scaledDensity, so 14 at
    // a density of 3 measures with a 42-pixel font.
    val fontSize = textSize * context.resources.displayMetrics.scaledDensity
    paint.textSize = fontSize
    return paint.measureText(this)//返回文字宽度，单位：像素。
}

/**
 * 判断是否是合法字符串
 * @receiver 字符串
 * @param regex 验证规则
 */
fun CharSequence?.isValidPhone(
    regex: String = "(^(13|14|15|16|17|18|19)[0-9]{9}$)"
): Boolean {
    this?.let {
        if (it.isEmpty()) return false
        // Anything other than 11 characters is rejected before the pattern is compiled; the
        // default pattern then requires a leading 1 followed by a digit from 3 to 9.
        if (it.length != 11) return false
        val p: Pattern = Pattern.compile(regex)
        val m: Matcher = p.matcher(it)
        return m.matches()
    }
    return false
}

/**
 * 替换字符串最后两个字符为
 * @receiver 原字符串
 * @param r 替换的字符串
 * @param minLength 最小长度
 */
fun String?.replaceLast(r: String, minLength: Int = 2): String {
    // Inputs shorter than minLength, including null, give an empty string; otherwise the last two
    // characters are replaced by r, e.g. "1234" with "**" gives "12**".
    return if ((this?.length ?: 0) < minLength) "" else this?.let {
        it.replaceRange(
            it.length - 2,
            it.length,
            r
        ).toString()
    } ?: ""
}

/**
 * 替换字符串最后一个字符为
 */
fun String?.replaceLast(r: String): String {
    // A null or empty receiver returns r itself; otherwise only the final character is replaced,
    // so "abc" with "*" gives "ab*".
    return if (TextUtils.isEmpty(this)) r else this?.let {
        it.replaceRange(
            it.length - 1,
            it.length,
            r
        ).toString()
    } ?: ""
}

/**
 * md5
 */
fun md5(string: String?): String {
    string?.let {
        try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            instance.update(it.toByteArray())
            val digest: ByteArray = instance.digest()
            val sb: StringBuffer = StringBuffer()
            // Each signed byte is shifted into 0..255 and padded to two hex digits, so byte -1
            // becomes "ff" and byte 5 becomes "05", giving a 32-character lowercase digest; null
            // input or a caught exception returns an empty string.
            for (b in digest) {
                var tempInt: Int = b.toInt()
                if (tempInt < 0) {
                    tempInt += 256
                }
                if (tempInt < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(tempInt))
            }
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
    return ""
}


/**
 * 手机号加密处理
 *
 * @return String
 */
fun String.mobileEncrypt(): String? {
    return if (isEmpty() || this.length != 11) replace("(\\w{3})\\w*(\\w{4})".toRegex(), "$1****$2") else {
        replace("(\\w{3})\\w*(\\w{4})".toRegex(), "$1****$2")
    }
}

/**
 * 邮箱加密处理
 *
 * @return String
 */
fun String.emailEncrypt(): String {
    // 邮箱前缀仅显示2个字
    return replace("(\\w{2})\\w*(\\w)(@\\w+\\.\\w+)".toRegex(), "$1****$2$3")

}

/**
 * 获取按比例缩放的OSS图片地址
 * @param url String
 * @param height Int
 * @param width Int
 * @return String?
 */
fun ossAspectFitImageUrl(url: String?, height: Int, width: Int): String? {
    url ?: return null
    // The resize query is appended only when both OSS host markers are present and no resize
    // parameter exists yet, so a second call leaves the URL unchanged; height 200 and width 100
    // add "h_200,w_100,m_lfit".
    if (url.contains("oss-")
        && url.contains("aliyuncs.com")
        && !url.contains("?x-oss-process=image/resize,")
    ) {
        return "$url?x-oss-process=image/resize,h_$height,w_$width,m_lfit"
    }
    return url
}

/**
 * 将文件路径转换为上传用的MultipartBody.Part
 */
fun String.toRequestBody(name: String = "file"): MultipartBody.Part {
    // The receiver is a file path; the part is sent under the form key name, with the file's own
    // name as its file name.
    val file = File(this)
    // 为file建立RequestBody实例
    val requestFile =
        RequestBody.create(MediaType.parse("multipart/form-data"), file)
    //RequestBody.create:     第一个参数  MediaType.parse("multipart/form-data")  固定
    //RequestBody.create:     第二个参数  file  传入的文件
    // MultipartBody.Part借助文件名完成最终的上传
    return MultipartBody.Part.createFormData(name, file.name, requestFile)
    //MultipartBody.Part.createFormData:    第1个参数 //上传文件的key
    //MultipartBody.Part.createFormData:    第2个参数 //上传的文件名
    //MultipartBody.Part.createFormData:    第3个参数 //RequestBody
}



/**
 * 检查到底有无数字
 * @receiver String
 * @return Boolean
 */
fun String.hasNumber(): Boolean {
    this.toCharArray().forEach {
        if (it.isNumber())
            return true
    }
    return false
}

/**
 * 检查到底有无字母
 * @receiver String
 * @return Boolean
 */
fun String.hasAlphabetic(): Boolean {
    this.toCharArray().forEach {
        if (it.isAlphabetic())
            return true
    }
    return false
}

/**
 * 检查到底有无大写
 * @receiver String
 * @return Boolean
 */
fun String.hasUpperCase(): Boolean {
    this.toCharArray().forEach {
        if (it in 'A'..'Z')
            return true
    }
    return false
}

/**
 * 检查到底有无小写
 * @receiver String
 * @return Boolean
 */
fun String.hasLowerCase(): Boolean {
    this.toCharArray().forEach {
        if (it in 'a'..'z')
            return true
    }
    return false
}


/**
 * 是否是数字
 */
fun Char.isNumber(): Boolean {
    return this in '0'..'9'
}

/**
 * 是否是字母
 */
fun Char.isAlphabetic(): Boolean {
    return this in 'a'..'z' || this in 'A'..'Z'
}

/**
 * 除去字符串中的中文字符
 * @param str
 */
fun removeStr(str: String): String? {
    val pattern: Pattern = Pattern.compile("[\u4e00-\u9fa5]")
    val m: Matcher = pattern.matcher(str)
    return m.replaceAll("")
}

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}
/**
 * 判断邮箱是否正确
 * @param string String
 * @return Boolean
 */
fun isValidEmail(string: CharSequence?): Boolean {
    string?.let {
        if (it.isEmpty()) return false
        // Unlike isEmail, the local part must start with a letter or digit and may use single '-',
        // '.' or '|' separators between them, and each domain label may carry one inner hyphen.
        val regex =
            "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"
        val p = Pattern.compile(regex)
        val m = p.matcher(it)
        return m.matches()
    }
    return false
}

infix fun String.toPair(value: String?): Pair<String, Any?> {
    return this to value
}

/**
 * 判断驾驶证
 * @return Boolean
 */
fun String.isDriveCard(): Boolean {
    // Passes only for exactly twelve ASCII digits; the empty and length checks short-circuit
    // before the pattern is compiled.
    return !TextUtils.isEmpty(this) && this.length == 12 && Pattern.compile("\\d{12}").matcher(this).matches()
}

/**
 * 判断车牌号
 * @param plateNum  车牌号
 * @return
 */
fun isValidPlateNum(plateNum: CharSequence?): Boolean =
    plateNum?.let {
        val regex = ("^(([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z](([0-9]{5}[DF])"
                + "|([DF]([A-HJ-NP-Z0-9])[0-9]{4})))|([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使"
                + "领][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳使领]))\$")
        Pattern.matches(regex, plateNum)
    } ?: false

/**
 * 判断税号长度是否合法
 * @param taxNumber String
 * @return Boolean
 */
fun isValidTaxNum(taxNumber: String?): Boolean {
    return taxNumber?.let {
        //17位：纳税人识别号
        //18位：统一社会信用代码
        //15位：工商注册号
        //20位：组织机构代码
        return when (it.length) {
            // Only the length is checked, so any 15-, 17-, 18- or 20-character string passes
            // whatever its characters.
            17, 18, 15, 20 -> true
            else -> false
        }
    } ?: false
}

/**
 * 隐藏手机号
 */
fun String.hidePhone(): String {
    return if (this.isValidPhone())
        // The IntRange overload replaces indices 3 through 6 inclusive, so "13812345678" becomes
        // "138****5678"; strings failing isValidPhone come back unchanged.
        replaceRange(3..6, "****").toString()
    else this
}

/**
 * 替换 公司、部门名称字符串为 首尾两个字符外，中间均为*，如*物业*
 */
fun String.maskCompanyOrDepartment(): String {
    // This keeps two leading characters, fills length minus 3 stars, then keeps the last
    // character, e.g. "ABCDE" gives "AB**E". Lengths of 3 or less become all stars.
    return if (this.length > 3) {
        "${this.substring(0, 2)}${"*".repeat(this.length - 3)}${this.last()}"
    } else {
        "*".repeat(this.length)
    }
}

/**
 * 仅显示邀请码前两位数字，后4位用*展示
 */
fun String.maskInviteCode(): String {
    // 取出前两个字符
    val visiblePart = this.substring(0, 2)
    // 对剩余部分用"*"代替
    return "$visiblePart****"
}

/**
 * 判断是否是YES
 */
fun String?.zmYes(): Boolean {
    // The comparison is case-sensitive and null-safe, so "yes" and null both give false.
    return "YES" == this
}


/**
 * 判断是否是NO
 */
fun String?.zmNo(): Boolean {
    return "NO" == this
}

/**
 * 字符封装
 */
fun <T> String.zmParse(clazz: Class<T>): T {
    // A new Gson instance is created on every call.
    return Gson().fromJson(this, clazz)
}

fun String?.zmReplaceRange(startIndex: Int, endIndex: Int, place: String): String {
    // Out-of-range bounds are clamped by recursing: a negative start becomes 0 and an end past the
    // length becomes the length, so "abcdef" with -2, 10 and "X" gives "X"; a start greater than
    // end, or null, gives an empty string.
    if (startIndex <= endIndex && this != null) {
        if (startIndex < 0) {
            return zmReplaceRange(0, endIndex, place)
        }
        if (endIndex > this.length) {
            return zmReplaceRange(startIndex, this.length, place)
        }
        return this.replaceRange(startIndex, endIndex, place).toString()
    }
    return ""
}
