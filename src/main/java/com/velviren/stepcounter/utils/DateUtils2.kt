package com.velviren.stepcounter.utils

import cn.hutool.core.date.DateUtil

object DateUtils2 {
    /** Re-formats a date text (any form Hutool parses) with pattern; empty text gives "". */
    fun formatDate(date: String, pattern: String): String =
        DateUtil.parse(date)?.let { DateUtil.format(it, pattern) } ?: ""
}
