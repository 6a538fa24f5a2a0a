package app.dallatra.com.bean.dra

/**
 * A question of the basic information form. type 1 is a text row, 2 a choice; the answer fields
 * are filled in by the form.
 */
class DRAQuestionBean {
    var id: Int? = null
    var moduleId: Int? = null
    var type: Int? = null
    var title: String? = null
    var hint: String? = null
    var inputType: Int? = null
    var optionDTOS: List<DRAQuestionOption>? = null
    var optionId: Int? = null
    var score: Int? = null
    var sex: Int? = null
    var name: String? = null
    var email: String? = null
    var age: String? = null
    var complete: Boolean = false
    val isComplete: Boolean get() = complete
}
