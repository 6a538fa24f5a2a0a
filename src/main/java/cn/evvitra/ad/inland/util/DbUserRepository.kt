package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.velviren.stepcounter.db.bean.DbUser
import com.velviren.stepcounter.db.bean.DbUser_

/**
 * The stored DbUser rows (ObjectBox box of DbUser): one row per userId.
 */
object DbUserRepository {

    fun getDbUser(userId: Int): DbUser? =
        DbStore.getBox(DbUser::class.java).query().equal(DbUser_.userId, userId.toLong()).build().findFirst()

    /** Stores a row for the current user and returns it. */
    fun saveUser(): DbUser {
        val user = DbUser()
        user.userId = DrivingPrefs.userId
        user.token = DrivingPrefs.token
        DbStore.getBox(DbUser::class.java).put(user)
        return user
    }

    /** Deletes the stored row of a user. */
    fun remove(userId: Int) {
        DbStore.getBox(DbUser::class.java).query().equal(DbUser_.userId, userId.toLong()).build().remove()
    }
}

typealias UserStore = DbUserRepository
