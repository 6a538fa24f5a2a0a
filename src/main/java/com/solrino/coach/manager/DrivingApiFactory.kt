package com.solrino.coach.manager

import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DrivingApiService

// Lazily builds the Retrofit service for the driving API.
internal object DrivingApiFactory : () -> DrivingApiService {
    /**
     * Each call creates a fresh service proxy under this base path.
     */
    override fun invoke(): DrivingApiService {
        return ApiClientManager.buildRetrofit("/love-ddt/")
            .create(DrivingApiService::class.java)
    }
}
