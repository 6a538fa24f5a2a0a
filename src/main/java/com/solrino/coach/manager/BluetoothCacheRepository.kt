/*
 * Keeps a per-user list of Bluetooth records, fetched page by page from a server and persisted as
 * JSON in TripContext. refreshOnForeground launches one background refresh on an IO scope with a
 * 30-second timeout, and fetchFromServer lets a caller await one; both go through the mutex into
 * refreshLocked. refreshLocked gathers pages, rechecks the session, then calls store, which saves
 * the records and a newline-joined name list. When the names change, store posts a driving-state
 * refresh to the main thread.
 */
package com.solrino.coach.manager

import android.os.Handler
import android.os.Looper

import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.DrivingApiService

import com.google.gson.Gson
import com.gyf.cactus.core.bean.DriverBluetooth
import com.gyf.cactus.core.manager.MainManager

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

import okhttp3.MediaType
import okhttp3.RequestBody

object BluetoothCacheRepository {
    private val gson = Gson()
    private val api by lazy { ApiClientManager.buildRetrofit("/love-ddt/").create(DrivingApiService::class.java) }
    val mutex = Mutex()
    const val pageSize = 100
    /**
     * Null or malformed stored JSON yields an empty list rather than an exception.
     */
    fun cached(): List<DriverBluetooth> =
        runCatching {
            gson.fromJson(TripContext.INSTANCE.rememberedBluetoothRecords, Array<DriverBluetooth>::class.java)?.toList().orEmpty()
        }.getOrDefault(emptyList())

    fun refreshOnForeground() {
        MainManager.drivingManager?.refreshBluetoothConnections()
        val token = TripContext.INSTANCE.token
        if (token.isBlank()) return
        // A refresh still running is not duplicated.
        if (refreshJob?.isActive == true) return
        refreshJob = refreshScope.launch {
            try {
                withTimeout(30_000) {
                    mutex.withLock { refreshLocked() }
                }
            } catch (e: CancellationException) {
                // Timeouts from withTimeout are CancellationExceptions too, so they end the job
                // here while the old cache stays.
                throw e
            } catch (e: Exception) {
                // A failed refresh keeps the previously cached records.
            }
        }
    }

    /**
     * Callers must hold the mutex. Any failure returns null and leaves stored data untouched.
     */
    suspend fun refreshLocked(): List<DriverBluetooth>? {
        val userId = TripContext.INSTANCE.userId
        val token = TripContext.INSTANCE.token
        if (token.isBlank()) return null
        val records = mutableListOf<DriverBluetooth>()
        val seenPages = mutableSetOf<String>()
        var page = 1
        while (true) {
            val request = gson.toJson(mapOf("page" to page, "pageSize" to pageSize, "userId" to userId))
            val response = api.getBluetoothList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), request))
            if (!response.success) return null
            // Discard the result if the user logged out or switched accounts meanwhile.
            if (userId != TripContext.INSTANCE.userId || token != TripContext.INSTANCE.token) return null
            val data = response.data ?: return null
            val pageRecords = data.records ?: return null
            if (pageRecords.isEmpty()) break
            // A page identical to an earlier one means the server repeats itself; give up.
            val signature = gson.toJson(pageRecords)
            // A repeated page gives up the whole refresh instead of looping forever.
            if (!seenPages.add(signature)) return null
            records.addAll(pageRecords)
            // Continues only while pages and total still allow it. For example, pages=3, total=250
            // with 200 records after page 2 continues. When both are 0, paging continues only
            // after a full page of 100.
            if (!((data.pages <= 0 || page < data.pages) && (data.total <= 0 || records.size < data.total) && (data.pages != 0 || data.total != 0 || pageRecords.size >= pageSize))) break
            page += 1
        }
        val valid = records.filter { !it.bluetoothName.isNullOrBlank() }
        // The session is checked again because it may have changed after the last page arrived.
        if (userId != TripContext.INSTANCE.userId || token != TripContext.INSTANCE.token) return null
        store(valid)
        return valid
    }

    /** Fetches all pages under the mutex; null when refreshLocked gives up (the cache stays). */
    suspend fun fetchFromServer(): List<DriverBluetooth>? = mutex.withLock { refreshLocked() }

    private var refreshJob: Job? = null

    private val refreshScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun store(records: List<DriverBluetooth>) {
        val previous = TripContext.INSTANCE.rememberedBluetoothNames
        TripContext.INSTANCE.rememberedBluetoothRecords = gson.toJson(records)
        TripContext.INSTANCE.rememberedBluetoothNames =
            records.filter { it.del != 1 }.mapNotNull { it.bluetoothName?.trim()?.takeIf { name -> name.isNotEmpty() } }.distinct().joinToString("\n")
        // Connection detection is refreshed on the main thread only when the remembered name list
        // actually changed.
        if (previous != TripContext.INSTANCE.rememberedBluetoothNames) {
            Handler(Looper.getMainLooper()).post { refreshDriverState() }
        }
    }

    private fun refreshDriverState() {
        MainManager.drivingManager?.refreshBluetoothConnections()
        MainManager.drivingManager?.changeDetection(true)
    }
}
