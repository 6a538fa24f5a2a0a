/*
 * One answered question: its module, chosen option and score.
 */
package app.dallatra.com.bean.dra

class DRAQuestionDetailBody {
    var questionId: Int? = null
    var moduleId: Int? = null
    var optionId: Int? = null
    var score: Int? = null
}
