/*
 * Holds one answer option mapped by Gson from five JSON keys, plus mutable fields tracking the
 * user's choice and how the option is shown.
 */
package cn.evvitra.ad.inland.util

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("correct") val correct: Int,
    @SerializedName("id") val id: String,
    @SerializedName("options") val options: String,
    @SerializedName("questionId") val questionId: String,
    @SerializedName("sort") val sort: Int,
    var isFalge: Boolean = false,
    var isClickEnable: Boolean = false,
    var userChoose: String , // 用户选择的答案
    var isShowAnswer: Boolean = false, // 是否显示答案
    var isSelected: Boolean = false
)
