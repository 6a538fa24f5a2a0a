package app.dallatra.com.utils

import app.dallatra.com.bean.dra.DRADetailRecord

/** The journey record last loaded by a detail screen, for the pages it opens. */
object RecordHolder {
    var record: DRADetailRecord? = null
}
