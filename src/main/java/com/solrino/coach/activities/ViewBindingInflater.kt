package com.solrino.coach.activities

import android.view.LayoutInflater
import app.dallatra.com.databinding.ActivityCircleSettingBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to ActivityCircleSettingBinding.inflate, usable wherever a
 * LayoutInflater-to-binding function is expected.
 */
internal object ViewBindingInflater :
    FunctionReferenceImpl(1, ActivityCircleSettingBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/dallatra/com/databinding/ActivityCircleSettingBinding;", 0),
    Function1<LayoutInflater, ActivityCircleSettingBinding> {
    override operator fun invoke(p0: LayoutInflater): ActivityCircleSettingBinding {
        return ActivityCircleSettingBinding.inflate(p0)
    }
}
