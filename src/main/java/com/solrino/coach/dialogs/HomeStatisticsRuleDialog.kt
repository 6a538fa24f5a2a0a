/*
 * Shows a one-button Material alert explaining the home statistics rules. It is opened through
 * show, which refuses to add a second copy or to act once the FragmentManager can no longer
 * commit.
 */
package com.solrino.coach.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dallatra.com.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * 首页统计规则说明。
 */
class HomeStatisticsRuleDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(
            requireContext(),
            R.style.HomeStatisticsRuleDialogTheme
        )
            .setTitle(R.string.home_statistics_rules_title)
            .setMessage(R.string.home_statistics_rules_message)
            .setPositiveButton(R.string.common_7, null)
            .create()
            .apply {
                setCanceledOnTouchOutside(true)
            }
    }

    companion object {
        const val TAG = "HomeStatisticsRuleDialog"

        fun show(manager: FragmentManager) {
            // showNow would throw once state is saved, so the call is dropped instead.
            if (manager.isDestroyed || manager.isStateSaved) return
            if (manager.findFragmentByTag(TAG) != null) return
            // showNow commits synchronously, so an immediate second call finds this TAG and
            // returns.
            HomeStatisticsRuleDialog().showNow(manager, TAG)
        }
    }
}
