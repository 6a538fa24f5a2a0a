/*
 * Feeds file upload results to AvatarUploadCollector while the owner is at least minActiveState;
 * collection is cancelled below that state and restarted on return.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CircleSettingActivity.collectUploadFile(
    owner: AppCompatActivity,
    minActiveState: Lifecycle.State
) {
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        getUserViewModel().uploadFileModel.flow.collect(AvatarUploadCollector(this@collectUploadFile))
    }
}
