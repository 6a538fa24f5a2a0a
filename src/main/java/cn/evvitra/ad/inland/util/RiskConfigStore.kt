package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean

/** The latest risk-analysis dictionary the server sent, kept for the running process. */
object RiskConfigStore {
    @Volatile
    var configs: List<AnalyseNewBean> = emptyList()
        private set

    fun setRiskConfig(list: List<AnalyseNewBean>?) {
        configs = list.orEmpty()
    }
}
