package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class SafeQuestionConfig : Parcelable {

    var id: Int? = null

    var questionContent: String? = null

    var questionNumber: Int? = null

    var questionOptions: String? = null

    /**
     * currentOption starts null, so readers must handle the case where nothing is selected.
     */
    var currentOption: QuestionOptions? = null
}
