package com.solrino.coach.manager

import cn.evvitra.ad.inland.util.ApiClientManager as ea4
import cn.evvitra.ad.inland.util.DrivingApiService as k81

// Lazily builds the Retrofit service for the driving API.
internal object DrivingApiFactory : () -> k81 {
    /**
     * Each call creates a fresh service proxy under this base path.
     */
    override fun invoke(): k81 {
        return ea4.buildRetrofit("/love-ddt/")
            .create(k81::class.java)
    }
}
