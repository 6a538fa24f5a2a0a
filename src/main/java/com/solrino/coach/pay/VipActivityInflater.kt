/*
 * Singleton function object that inflates ActivityVipBinding, usable wherever a (LayoutInflater)
 * -> ActivityVipBinding is expected.
 */
package com.solrino.coach.pay

import android.view.LayoutInflater

import app.dallatra.com.databinding.ActivityVipBinding

internal object VipActivityInflater : (LayoutInflater) -> ActivityVipBinding {
    override fun invoke(inflater: LayoutInflater): ActivityVipBinding {
        return ActivityVipBinding.inflate(inflater)
    }
}
