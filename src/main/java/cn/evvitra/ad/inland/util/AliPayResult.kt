package cn.evvitra.ad.inland.util

/** The map PayTask.payV2 returns: resultStatus ("9000" paid, "6001" cancelled ...), result and memo. */
class AliPayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
