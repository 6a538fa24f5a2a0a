package com.velviren.stepcounter.utils

import cn.hutool.core.date.DateUtil

object DateUtils {
    /** Re-formats a date text (any form Hutool parses) with pattern; empty or unparsable text gives "".
     *  (As CharSequence: Hutool's parse(String, vararg patterns) would be chosen, and with no pattern it parses nothing.) */
    fun formatDate(date: String, pattern: String): String =
        runCatching { DateUtil.parse(date as CharSequence) }.getOrNull()?.let { DateUtil.format(it, pattern) } ?: ""
}
