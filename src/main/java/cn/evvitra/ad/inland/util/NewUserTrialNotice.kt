/*
 * Decides whether a new-user trial notice should be shown to a user. isEligible checks login state
 * and account age, shouldShow adds a per-user flag in a dedicated PrefStore, and markShown sets
 * that flag.
 */
package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext

import com.gyf.cactus.core.manager.MainManager

object NewUserTrialNotice {
    const val noticeKey = "new_user_trial_notice"
    /**
     * User 42 gives shown_v1_42, so users on one device keep separate flags.
     */
    fun shownKey(userId: Int) = "shown_v1_$userId"

    fun prefs(): PrefStore = PrefStore.with(noticeKey)

    fun isEligible(userId: Int, nowMillis: Long = System.currentTimeMillis()): Boolean {
        // 需要当前登录用户与传入用户一致、token非空且已同意隐私协议
        if (userId <= 0 || TripContext.userId != userId || TripContext.token.isBlank() || !TripContext.agreePrivacy) return false
        val info = MainManager.getUserInfo() ?: return false
        if (info.id != userId) return false
        return ActiveStateChecker.isActive(info.createTime, nowMillis)
    }

    fun shouldShow(userId: Int, nowMillis: Long = System.currentTimeMillis()): Boolean {
        if (!isEligible(userId, nowMillis)) return false
        return !prefs().getBoolean(shownKey(userId), false)
    }

    fun markShown(userId: Int) {
        // Ineligible users are never marked, so the flag is only written while eligibility holds.
        if (!isEligible(userId)) return
        prefs().putBoolean(shownKey(userId), true)
    }
}
