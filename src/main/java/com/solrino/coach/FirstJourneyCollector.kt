/*
 * Shows the first-journey dialog once, the first time a non-empty list of records is emitted.
 */
package com.solrino.coach

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import com.solrino.coach.dialogs.FirstJourneyDialog
import com.solrino.coach.manager.DialogManager
import com.gyf.cactus.core.net.driving.bean.Records

import kotlinx.coroutines.flow.FlowCollector

internal class FirstJourneyCollector(
    private val activity: MainActivity
) : FlowCollector<List<Records>?> {
    override suspend fun emit(value: List<Records>?) {
        // The persisted flag is set before the dialog is requested, so later lists never trigger
        // it again; null or empty lists leave the flag untouched.
        if (!DrivingPrefs.isShowFirstJourney && !value.isNullOrEmpty()) {
            DrivingPrefs.isShowFirstJourney = true
            DialogManager.instance.showDialog(
                FirstJourneyDialog.newInstance(),
                2, activity.supportFragmentManager, "FirstJourneyDialog"
            )
        }
    }
}
