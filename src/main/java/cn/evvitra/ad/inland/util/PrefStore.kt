package cn.evvitra.ad.inland.util

import android.os.Parcelable

/**
 * A named key-value store; MmkvPreferences is the one in use. default_() is the app's main store,
 * with(name) any other; each name has one instance.
 */
abstract class PrefStore {
    abstract fun getFileName(): String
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
        /** MMKV's own default id, so this is the store MMKV.defaultMMKV() opens. */
        private const val DEFAULT_NAME = "mmkv.default"
        private val stores = HashMap<String, MmkvPreferences>()

        fun default_(): PrefStore = with(DEFAULT_NAME)

        @Synchronized
        fun with(name: String): PrefStore = stores.getOrPut(name) { MmkvPreferences(name) }

        fun clear(name: String) {
            (with(name) as MmkvPreferences).mmkv.clearAll()
        }

        /** Clears the default store and every other store opened in this process. */
        @Synchronized
        fun clearAll() {
            default_()
            stores.values.forEach { it.mmkv.clearAll() }
        }
    }
}
