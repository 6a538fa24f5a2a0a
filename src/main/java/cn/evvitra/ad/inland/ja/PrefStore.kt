package cn.evvitra.ad.inland.ja

import android.os.Parcelable
import cn.evvitra.ad.inland.util.MmkvPreferences

/**
 * A named key-value store; MmkvPreferences keeps each one in the MMKV instance of that name.
 */
abstract class PrefStore {
    abstract val fileName: String
    abstract fun containsKey(key: String): Boolean
    abstract fun getBoolean(key: String, defaultValue: Boolean): Boolean
    abstract fun getFloat(key: String, defaultValue: Float): Float
    abstract fun getInt(key: String, defaultValue: Int): Int
    abstract fun getLong(key: String, defaultValue: Long): Long
    abstract fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?
    abstract fun getString(key: String, defaultValue: String?): String?
    abstract fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?
    abstract fun putBoolean(key: String, value: Boolean)
    abstract fun putFloat(key: String, value: Float)
    abstract fun putInt(key: String, value: Int)
    abstract fun putLong(key: String, value: Long)
    abstract fun putParcelable(key: String, value: Parcelable?)
    abstract fun putString(key: String, value: String?)
    abstract fun putStringSet(key: String, value: Set<String>?)
    abstract fun remove(key: String)

    companion object {
        private const val DEFAULT_NAME = "mmkv.default"
        private val stores = HashMap<String, MmkvPreferences>()

        /** The store of the session values; clearAll empties it. */
        fun default_(): PrefStore = with(DEFAULT_NAME)

        @Synchronized
        fun with(name: String): PrefStore = stores.getOrPut(name) { MmkvPreferences(name) }

        /** Removes every key of the store called name. */
        fun clear(name: String) {
            (with(name) as MmkvPreferences).mmkv.clearAll()
        }

        fun clearAll() = clear(DEFAULT_NAME)
    }
}
