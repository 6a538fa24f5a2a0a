package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/** Shows the article response message as a toast. */
internal class FetchArticlesToast(
    private val response: ZMResponse<*>
) : Runnable {

    /**
     * Kept as a Runnable so requestArticles can post it to sHandler.
     */
    override fun run() {
        toast(CoreApp.CONTEXT, response.msg)
    }
}
