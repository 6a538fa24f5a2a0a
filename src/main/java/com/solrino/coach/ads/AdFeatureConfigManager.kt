package com.solrino.coach.ads

import android.content.Context
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DrivingApiService
import com.velviren.core.CoreApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The app's ad switch, answered by the server (api/app/content/adEnabled) and kept in preferences.
 * The state is unknown until the server or the cache answered. One-shot callbacks get the next
 * answer; state listeners get every answer. Used on the main thread.
 */
internal object AdFeatureConfigManager {
    private const val PREFS_NAME = "ad_feature_config"
    private const val KEY_ENABLED = "ad_enabled"

    /** Tosin position id of the reward video; a placeholder like TosinAdManager's SPLASH_CODE_ID. */
    const val rewardAdId = "YOUR_REWARD_CODE_ID"

    private val scope = MainScope()
    private val drivingApi: DrivingApiService by lazy {
        ApiClientManager.buildRetrofit("/love-ddt/").create(DrivingApiService::class.java)
    }
    private var enabled: Boolean? = null
    private var loading = false
    private val callbacks = mutableListOf<(Boolean) -> Unit>()
    private val stateListeners = mutableListOf<(Boolean) -> Unit>()

    fun isEnabled(): Boolean = enabled == true

    fun isKnownDisabled(): Boolean = enabled == false

    /** Takes the last stored answer while nothing newer is known. */
    fun restoreCachedState() {
        if (enabled != null) return
        val prefs = CoreApp.CONTEXT.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (prefs.contains(KEY_ENABLED)) enabled = prefs.getBoolean(KEY_ENABLED, false)
    }

    /** Answers at once when the state is known, otherwise after the server answered. */
    fun ensureLoaded(callback: (Boolean) -> Unit) {
        val state = enabled
        if (state != null) callback(state) else refresh(false, callback)
    }

    /**
     * Asks the server (again when force is set); callback gets the answer, or the last known state
     * when the request fails (unknown counts as disabled). One request runs at a time.
     */
    fun refresh(force: Boolean, callback: ((Boolean) -> Unit)? = null) {
        callback?.let(callbacks::add)
        if (loading) return
        val known = enabled
        if (!force && known != null) {
            notifyAll(known)
            return
        }
        loading = true
        scope.launch {
            val answer = try {
                val response = drivingApi.adEnabled()
                if (response.success) response.data == true else null
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                null
            }
            loading = false
            if (answer != null) {
                enabled = answer
                CoreApp.CONTEXT.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(KEY_ENABLED, answer).apply()
            }
            notifyAll(enabled == true)
        }
    }

    fun removeCallback(callback: (Boolean) -> Unit) {
        callbacks.remove(callback)
    }

    /** notifyNow gives the listener the known state at once. */
    fun addStateListener(listener: (Boolean) -> Unit, notifyNow: Boolean = true) {
        stateListeners.add(listener)
        if (notifyNow) enabled?.let(listener)
    }

    /** Also drops the listener when it was passed to refresh as a one-shot callback. */
    fun removeStateListener(listener: (Boolean) -> Unit) {
        stateListeners.remove(listener)
        callbacks.remove(listener)
    }

    /** Lists are copied first, so a callback may add or remove callbacks while being called. */
    private fun notifyAll(state: Boolean) {
        val pending = callbacks.toList()
        callbacks.clear()
        pending.forEach { it(state) }
        stateListeners.toList().forEach { it(state) }
    }
}
