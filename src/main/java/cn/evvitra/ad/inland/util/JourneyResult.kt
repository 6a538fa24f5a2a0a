/*
 * Models a journey registration outcome as three sealed cases, letting callers branch on them
 * exhaustively.
 */
package cn.evvitra.ad.inland.util

/**
 * 旅程注册结果：Success（成功）、Failure（失败，带错误码与 message）、Skipped（跳过，带原因与指标）。
 */
sealed class JourneyResult {
    data class Success(val serverJourneyId: Int, val journeyName: String, val wayUrl: String) : JourneyResult()

    /**
     * code is nullable, so a failure may carry only a message.
     */
    data class Failure(val code: Int?, val message: String) : JourneyResult()

    data class Skipped(val reason: String, val metrics: String) : JourneyResult()

    companion object {
        const val CODE_DUPLICATE_JOURNEY = 529
    }
}
