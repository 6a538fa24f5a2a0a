/*
 * Fixed welfare-page data: coupon face values and the seven task entries, each pairing a
 * WelfareTaskId with its display texts.
 */
package com.solrino.coach.model

object WelfareCatalog {
    /**
     * Values are in ascending order.
     */
    val couponValues: List<Int> = listOf(5, 10, 20, 30, 40, 50)

    /**
     * Each WelfareTaskId appears once, in declaration order; all texts are constant, so progress
     * and reward status are never computed here.
     */
    val tasks: List<WelfareTaskItem> = listOf(
        WelfareTaskItem(WelfareTaskId.INVITE, "邀请好友得积分", "每邀1位新用户注册立得5积分，最多邀3位", "查看奖励 ›", "去邀请", "每邀请1位新用户注册可得5积分，最多邀请3位。邀请关系及奖励由服务端核验。"),
        WelfareTaskItem(WelfareTaskId.FIRST_JOURNEY, "记录第1个行程", "完成正确的权限设置，记录有效行程得1天会员", "1天会员", "待完成", "完成正确的权限设置，并记录首条有效行程，可获得1天会员。"),
        WelfareTaskItem(WelfareTaskId.VIDEO, "看广告视频得会员", "观看3次激励广告视频，进度待获取", "1天会员", "去看看", "完整观看3次激励广告视频，可获得1天会员。观看次数以服务端核验为准。"),
        WelfareTaskItem(WelfareTaskId.REVIEW, "去好评得会员", "去应用商店评价APP", "3天会员", "去好评", "设计稿奖励为3天会员；评价核验及奖励服务待接入。"),
        WelfareTaskItem(WelfareTaskId.SHARE, "社交媒体分享APP", "去热门社交媒体发帖：App功能、使用体验等", "15积分", "去分享", "分享App功能或使用体验，设计稿奖励为15积分。分享完成不代表奖励已到账。"),
        WelfareTaskItem(WelfareTaskId.SAFE_JOURNEY, "安全行程得积分", "每记录1条得分≥90分的行程得5积分，进度待获取", "查看奖励 ›", "待完成", "每记录1条得分≥90分的行程可得5积分，设计稿展示3次任务进度。"),
        WelfareTaskItem(WelfareTaskId.MILEAGE, "累计行驶里程>100km", "行驶里程待获取 / 100km", "5积分", "待完成", "累计行驶里程超过100km可得5积分，里程和奖励以服务端核验为准。"),
    )
}
