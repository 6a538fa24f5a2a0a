/*
 * Runs owner.collectUpdateInfo only while the receiver's lifecycle is at least minActiveState, and
 * runs it again each time that state is reached.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun AppCompatActivity.repeatUpdateInfo(
    minActiveState: Lifecycle.State,
    owner: CircleSettingActivity
) {
    // This suspends until the lifecycle is destroyed and cancels collectUpdateInfo whenever the
    // lifecycle drops below minActiveState.
    lifecycle.repeatOnLifecycle(minActiveState) {
        owner.collectUpdateInfo()
    }
}
