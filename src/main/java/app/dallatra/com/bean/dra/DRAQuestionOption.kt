/*
 * One answer option of a question, with its id and score.
 */
package app.dallatra.com.bean.dra

class DRAQuestionOption {
    var id: Int? = null
    var context: String? = null
    var score: Int? = null
    var sex: Int? = null
}
