/*
 * Shows the personal assessment page titled 个人测评 through the shared base activity. initView only
 * calls showEmpty, while initData and initListeners do nothing.
 */
package com.solrino.coach.activities

import android.os.Bundle

import app.dallatra.com.databinding.ActivityPersonalTestBinding

import cn.evvitra.ad.inland.util.PageHost

import com.solrino.coach.widget.status.StatusLayout
import com.velviren.core.base.BaseActivity

class PersonalTestActivity :BaseActivity<ActivityPersonalTestBinding>(ActivityPersonalTestBinding::inflate), PageHost {
    override fun getStatusLayout(): StatusLayout = mViewBinding.rootPersonalTest
    override fun getTitleTitle(): String = "个人测评"

    override fun initData() {

    }
    override fun initView(savedInstanceState: Bundle?) {
        showEmpty()
    }
    override fun initListeners() {

    }

}
