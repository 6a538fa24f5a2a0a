package com.solrino.coach.activities

import android.view.LayoutInflater

import app.dallatra.com.databinding.ActivitySettingBinding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to ActivitySettingBinding.inflate(LayoutInflater). Arity 1 matches its single
 * LayoutInflater argument.
 */
internal object SettingBindingInflater : FunctionReferenceImpl(
    1, ActivitySettingBinding::class.java, "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lapp/dallatra/com/databinding/ActivitySettingBinding;", 0
), kotlin.jvm.functions.Function1<LayoutInflater, ActivitySettingBinding> {
    override fun invoke(inflater: LayoutInflater): ActivitySettingBinding =
        ActivitySettingBinding.inflate(inflater)
}
