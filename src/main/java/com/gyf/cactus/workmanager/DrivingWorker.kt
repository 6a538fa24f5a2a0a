/*
 * WorkManager worker whose doWork does nothing and reports success on every run.
 */
package com.gyf.cactus.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class DrivingWorker(val context: Context, workerParams: WorkerParameters): Worker(context,workerParams) {
    override fun doWork(): Result {
        return  Result.success()
    }

}
