package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

class CoreCourseQuestionBean : Serializable {
    var id: Int? = null
    var quTitle: String? = null                 //题目标题
    var quSelectType: Int? = null               //题目类型（0:单选 1:多选 2:判断 3:问答 4:问卷打分）
    var auxiliaryType: Int? = null              //题目资源类型（0:图片 1:语音 2:未知 3:视频）
    var auxiliaryUrl: String? = null            //题目资源地址
    var optionList: MutableList<CoreCourseOptionBean>? = null
    var quResolve: String? = null               //题目解析
    var categoryId : Int? = null
    /**
     * Stays false until set, so an unanswered question reads the same as a wrong one.
     */
    var isRight: Boolean = false				//该题目的结果
    var isComplete: Boolean = false
    var selectOption:MutableList<CoreCourseOptionBean>? = null      //该题目选中的选项
    /**
     * Both sets start empty, never null; as HashSets they store a repeated answer or ID only once.
     */
    var correctOptionList :HashSet<String> = HashSet()       //该题目的正确答案
    var correctOptionId :HashSet<Int> = HashSet()            //该题目的正确答案对应的选项ID
    var sort : Int? = null                    //当前题目对应的排序
    var btnType: Int = 0                    //按钮样式
}
