package com.gyf.cactus

import android.content.Context
import android.content.Intent
import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.core.manager.DrivingManager
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.CactusViewModel
import com.gyf.cactus.ext.sMainHandler
import com.solrino.coach.activities.LoginActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's driving core: holds the application context, the upload view model and the driving manager,
 * and passes events (plain strings such as "START_DRIVING_ACTION") to the screens that registered for them.
 */
class Cactus private constructor() {

    class DefaultConfig(var debug: Boolean = false)
    class CactusConfig(val defaultConfig: DefaultConfig = DefaultConfig())

    var mContext: Context? = null
        private set
    var viewModel: CactusViewModel? = null
        private set
    val mCactusConfig = CactusConfig()
    private val eventCallbacks = CopyOnWriteArrayList<(Any) -> Unit>()

    /** Starts the driving core once: context, view model, its timer, and the driving manager with the user's config. */
    fun register(context: Context) {
        if (viewModel != null) return
        mContext = context.applicationContext
        val model = CactusViewModel()
        viewModel = model
        val manager = DrivingManager(context.applicationContext, model)
        MainManager.drivingManager = manager
        // the user's driving config (automatic recording) fetched before the core started
        manager.updateConfig(MainManager.getUserInfo())
        model.startTimer { manager.onTimer() }
        model.requestConfigs()
        manager.start()
    }

    fun addEventCallback(callback: (Any) -> Unit) { eventCallbacks.addIfAbsent(callback) }

    fun removeEventCallback(callback: (Any) -> Unit) { eventCallbacks.remove(callback) }

    /** Delivers the event to every registered callback on the main thread. */
    fun senEvent(event: Any) {
        sMainHandler.post { eventCallbacks.forEach { it(event) } }
    }

    /** The server refused the token (401): the login is cleared and the login screen opens. */
    fun onTokenExpired() {
        val context = mContext ?: return
        sMainHandler.post {
            if (TripContext.INSTANCE.token.isEmpty()) return@post
            MainManager.resetData()
            TripContext.INSTANCE.clearAll()
            context.startActivity(Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    companion object {
        val instance: Cactus by lazy { Cactus() }
        @JvmName("instanceOf") fun getInstance(): Cactus = instance
    }
}
