package app.dallatra.com.bean.dra

/**
 * One assessment report; pdfUrl stays empty while the report is generated.
 */
class DRAReportBean {
    var id: Int? = null
    var pdfUrl: String? = null
}
