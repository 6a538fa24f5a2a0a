/*
 * Stateless function object that inflates ActivitySettingBinding from a LayoutInflater wherever a
 * (LayoutInflater) -> ActivitySettingBinding is expected.
 */
package com.solrino.coach.activities

import android.view.LayoutInflater

import app.dallatra.com.databinding.ActivitySettingBinding


internal object SettingBindingInflater : kotlin.jvm.functions.Function1<LayoutInflater, ActivitySettingBinding> {
    override fun invoke(inflater: LayoutInflater): ActivitySettingBinding =
        ActivitySettingBinding.inflate(inflater)
}
