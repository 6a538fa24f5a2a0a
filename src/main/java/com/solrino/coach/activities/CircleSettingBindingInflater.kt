/*
 * A stateless function object that inflates the circle settings screen's view binding from the
 * given LayoutInflater.
 */
package com.solrino.coach.activities

import android.view.LayoutInflater
import app.dallatra.com.databinding.ActivityCircleSettingBinding

internal object CircleSettingBindingInflater :
    Function1<LayoutInflater, ActivityCircleSettingBinding> {
    override operator fun invoke(inflater: LayoutInflater): ActivityCircleSettingBinding {
        return ActivityCircleSettingBinding.inflate(inflater)
    }
}
