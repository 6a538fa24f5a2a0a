package cn.evvitra.ad.inland.util

import android.content.Context
import io.objectbox.Box

/**
 * Holds the app's ObjectBox store (built from [ObjectBoxModel]); init once in the main process before any box
 * is used.
 */
object DbStore {
    private lateinit var boxStore: io.objectbox.BoxStore

    fun init(context: Context) {
        boxStore = ObjectBoxModel.builder().androidContext(context.applicationContext).build()
    }

    fun <T> getBox(entityClass: Class<T>): Box<T> = boxStore.boxFor(entityClass)
}

// Other names the app uses for the store holder and for the DbUser helper.
typealias BoxHelper = DbStore
typealias ObjectBoxStore = DbStore
typealias UserDbHelper = DbUserRepository
typealias DbUserHelper = DbUserRepository
