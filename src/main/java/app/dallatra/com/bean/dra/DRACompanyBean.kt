package app.dallatra.com.bean.dra

/**
 * The company ranking: the company's rows of driver ranks.
 */
class DRACompanyBean {
    var rankDTOS: MutableList<DRARankBean>? = null
}

class DRARankBean {
    var name: String? = null
    var score: Double? = null
    var rank: Int? = null
}
