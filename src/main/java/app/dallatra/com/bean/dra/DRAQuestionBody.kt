package app.dallatra.com.bean.dra

/**
 * The answers of the basic information form.
 */
class DRAQuestionBody {
    var driverRecordId: Int? = null
    var name: String? = null
    var email: String? = null
    var age: String? = null
    var sex: Int? = null
    var questions: List<DRAQuestionDetailBody>? = null
}
