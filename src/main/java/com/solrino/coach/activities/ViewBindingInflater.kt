package com.solrino.coach.activities

import android.view.LayoutInflater
import app.dallatra.com.databinding.ActivityCircleSettingBinding

/**
 * Function reference to ActivityCircleSettingBinding.inflate, usable wherever a
 * LayoutInflater-to-binding function is expected.
 */
internal object ViewBindingInflater :
    Function1<LayoutInflater, ActivityCircleSettingBinding> {
    override operator fun invoke(p0: LayoutInflater): ActivityCircleSettingBinding {
        return ActivityCircleSettingBinding.inflate(p0)
    }
}
