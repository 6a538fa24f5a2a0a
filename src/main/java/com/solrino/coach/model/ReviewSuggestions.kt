/*
 * Keeps a fixed pool of ten review drafts and returns three of them: either the caller's saved
 * pick, when it passes the checks, or a fresh random draw.
 */
package com.solrino.coach.model

import kotlin.random.Random

/**
 * 福利页五星建议素材的纯选择逻辑。
 * 有效保存必须是草稿池里的唯一三条；无效、重复、跨池或缺失条目都重新抽取。
 */
object ReviewSuggestions {
    const val DISPLAY_COUNT = 3

    val drafts: List<String> = listOf(
        "防御性驾驶理念很受用，帮我避开了好几次盲区风险！",
        "驾驶评分直观清晰，不知不觉改掉了急刹急加速的习惯。",
        "行程记录准确又省心，蓝牙连接自动识别，特别方便。",
        "跟着学到了很多防御性驾驶知识，出门开车踏实多了。",
        "每天下车都习惯看一眼评分，车开得更稳，也更省油了。",
        "新手司机的贴心搭子，提醒很到位，出行多了一份安全保障。",
        "行程轨迹和数据统计一目了然，复盘出行非常清晰。",
        "界面简洁清爽没有多余干扰，功能专业实用，满星推荐！",
        "把安全知识和行程记录结合得很好，值得推荐给身边车主。",
        "关注每一次出行细节，不仅是记录工具，更是一位安全教练。",
    )

    fun select(saved: List<String>? = null, random: Random = Random.Default): List<String> {
        if (
            saved != null &&
            saved.size == DISPLAY_COUNT &&
            saved.distinct().size == DISPLAY_COUNT &&
            saved.all { drafts.contains(it) }
        ) {
            // Copies the saved list, so the result does not change if the caller later changes
            // theirs.
            return saved.toList()
        }
        // Shuffles a copy, so drafts keeps its order, and the three picks never repeat.
        return drafts.shuffled(random).take(DISPLAY_COUNT)
    }
}
