package com.solrino.coach.fragments

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.ConfirmDialogListener

internal class AppIntroDialogListener(private val fragment: HomeFragment) : ConfirmDialogListener {

    override fun onConfirm() {
        // Cleared first so rebinding row 0 reads the updated flag.
        DrivingPrefs.showAppIntro = false
        fragment.homeAdapter.notifyItemChanged(0)
    }

    /**
     * Cancelling leaves the flag set, so the intro can show again.
     */
    override fun onCancel() {
    }
}
