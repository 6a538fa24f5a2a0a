/*
 * Captures the claims layout, dialog, description view and kind, and exposes the dialog's
 * renderRewards call as a no-argument function to invoke later.
 */
package com.solrino.coach.dialogs

import android.widget.LinearLayout
import android.widget.TextView
import com.solrino.coach.model.WelfareDetailKind

internal class RewardsRenderer(
    private val claims: LinearLayout,
    private val dialog: WelfareDetailDialog,
    private val description: TextView,
    private val kind: WelfareDetailKind,
) : () -> Unit {
    override fun invoke() {
        WelfareDetailDialog.renderRewards(claims, dialog, description, kind)
    }
}
