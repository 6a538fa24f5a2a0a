package com.solrino.coach.activities

import app.dallatra.com.databinding.ActivityAlgTestBinding
import cn.evvitra.ad.inland.util.y71
import com.gyf.cactus.core.DangerousAlgorithm
import com.velviren.core.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job

/**
 * 算法离线测试页面 AlgTestActivity
 */
class AlgTestActivity : BaseActivity<ActivityAlgTestBinding>() {

    /**
     * 实时算法测试的任务
     */
    @JvmField
    var liveJob: Job? = null

    /**
     * 离线回放的任务
     */
    @JvmField
    var replayJob: Job? = null

    /**
     * 日志时间格式
     */
    @JvmField
    val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA)

    /**
     * 列出 assets 中可回放的 .csv 和 .txt 资源文件
     */
    fun buildAvailableAssets(): String {
        // assets.list can throw or return null. Either way the list is empty, so the text reads
        // "无" instead of crashing the failure message.
        val assetNames = runCatching {
            assets.list("")
                ?.filter { name ->
                    name.endsWith(".csv", ignoreCase = true) || name.endsWith(".txt", ignoreCase = true)
                }
                ?: emptyList()
        }.getOrDefault(emptyList())

        // Both filters ignore case, so a file named "A.CSV" is listed under CSV too.
        val csvAssets = assetNames.filter { it.endsWith(".csv", ignoreCase = true) }
        val txtAssets = assetNames.filter { it.endsWith(".txt", ignoreCase = true) }

        return buildString {
            append(if (csvAssets.isEmpty()) "CSV 资源：无" else "CSV 资源：${csvAssets.joinToString()}")
            append('\n')
            append(if (txtAssets.isEmpty()) "TXT 资源：无" else "TXT 资源：${txtAssets.joinToString()}")
        }
    }

    /**
     * 平稳刹车判定原因的中文说明
     * @param reason 平稳刹车的判定原因
     *
     * @return 对刹车原因进行中文解析，未知原因原样返回
     */
    fun describeSmoothBrakeReason(reason: String): String {
        // Reasons that carry a value ("avg=1.2") match by prefix; fixed reasons such as "interval"
        // must match exactly. An unknown reason is returned unchanged, so a new reason still shows
        // as raw text.
        return when {
            reason.startsWith("buffer ") -> "窗口还没攒满，当前只是继续收集速度点。"
            reason == "recent speed" -> "最近 5 帧速度都接近停车状态，这段更像已经停稳后的尾段，不算一次新的平稳刹车。"
            reason.startsWith("sensor peak=") -> "最近几帧里出现了较大的传感器峰值，说明刹车末端动作偏重。"
            reason.startsWith("sensor count=") -> "最近几帧里有多次传感器值超过阈值，说明刹车段不够平稳。"
            reason.startsWith("sensor avg=") -> "最近几帧传感器平均值偏高，说明整体体感过重。"
            reason == "last speed" -> "窗口最后一帧速度还没降到近停车阈值以下，这段刹车没有以停车/近停车结束。"
            reason.startsWith("ratio=") -> "窗口里持续减速的占比不够高，速度变化不够稳定。"
            reason.startsWith("avg=") -> "平均减速强度不在“平稳刹车”允许区间内。"
            reason.startsWith("min jerk=") -> "某一步减速度过大，说明某一脚刹车偏重。"
            reason.startsWith("jerk=") -> "相邻两步减速度变化过突兀，体感会更像点刹或补刹。"
            reason == "interval" -> "距离上一次平稳刹车时间太近，被间隔限制过滤。"
            reason == "triggered" -> "这一段满足平稳刹车条件，最终被判为平稳刹车。"
            else -> reason
        }
    }

    /**
     * 生成离线回放失败的提示文案
     *
     * @param assetFile 回放的资源文件名
     * @param error 回放失败的异常
     */
    fun buildReplayFailureMessage(assetFile: String, error: Throwable): String {
        return buildString {
            append("离线回放失败")
            append('\n')
            append("文件=$assetFile")
            append('\n')
            // A null exception message prints as "错误=null".
            append("错误=${error.message}")
            append('\n')
            append('\n')
            // The packaged .csv/.txt list is appended so the user can check whether the requested
            // file is actually in assets.
            append(buildAvailableAssets())
            append('\n')
            append('\n')
            append("如果这是新的样本文件，请确认它已放到 app/src/main/assets 下；必要时重新安装一次应用。")
            append('\n')
        }
    }

    /**
     * 安全行为的原因解析
     *
     * @param reason 安全行为的判定原因
     *
     * @return 返回安全行为原因的中文文案，未知原因原样返回
     */
    fun describeSafeBehaviorReason(reason: String): String {
        // Same matching rule as the smooth-brake reasons: prefixes for reasons with values, exact
        // equality for "active", "interval" and "triggered", and unknown text passed through.
        return when {
            reason.startsWith("window ") -> "时间窗口还没攒满，当前只是继续收集这段巡航速度。"
            reason.startsWith("min speed=") -> "窗口里的最低速度低于安全行为下限，说明这一段更像低速跟车或临近停车。"
            reason.startsWith("max speed=") -> "窗口里的最高速度超过了配置上限，当前更像高速巡航而不是这套阈值定义下的安全行为。"
            reason.startsWith("range=") -> "整段窗口内的速度起伏过大，说明巡航不够稳。"
            reason.startsWith("std=") -> "窗口内围绕平均速度的整体波动仍然偏大，这段速度不够平顺。"
            reason.startsWith("trend=") -> "这段速度虽然可能抖动不大，但存在持续加速或持续减速趋势，所以不属于稳定巡航。"
            reason.startsWith("avg step=") -> "这是旧版本留下来的过滤原因，现在主要参考 range、std、trend 和 max step。"
            reason.startsWith("max step=") -> "窗口里至少有一次速度跳变过大，通常对应补油、收油或路况突变。"
            reason == "active" -> "当前仍处在同一段已经命中的安全行为窗口内，所以不会重复上报。"
            reason == "interval" -> "距离上一段安全行为太近，被最小事件间隔过滤掉了。"
            reason == "triggered" -> "这一段速度区间稳定、波动很小，并持续足够长时间，所以被判为安全行为。"
            else -> reason
        }
    }

    /**
     * 返回当前实时阈值的描述文本
     */
    fun describeRealtimeThresholds(): String {
        // Values are read from y71 on every call, so the text shows the thresholds as they are at
        // that moment.
        return buildString {
            append("当前实时阈值")
            append('\n')
            append(
                "最小车速：minSpeedKmh=${formatFloat(y71.minSpeedKmh)}, " +
                    "distractedMinSpeedKmh=${formatFloat(y71.distractedMinSpeedKmh)}"
            )
            append('\n')
            append(
                "姿态阈值：alignScore=${formatFloat(y71.alignScoreThreshold)}, " +
                    "alignDiff=${formatFloat(y71.alignDiffThreshold)}"
            )
            append('\n')
            append(
                "手机移动阈值：phoneMove(" +
                    "angleImmediate=${formatFloat(y71.phoneMoveAngleImmediate)}, " +
                    "angleConfirm=${formatFloat(y71.phoneMoveAngleConfirm)}, " +
                    "gyroImmediate=${formatFloat(y71.phoneMoveGyroImmediate)}, " +
                    "gyroConfirm=${formatFloat(y71.phoneMoveGyroConfirm)}, " +
                    "linearImmediate=${formatFloat(y71.phoneMoveLinearAccImmediate)}, " +
                    "linearConfirm=${formatFloat(y71.phoneMoveLinearAccConfirm)}, " +
                    "debounce=${y71.phoneMoveDebounceCount})"
            )
            append('\n')
            // Only the low-speed variants of the brake, emergency and acceleration thresholds are
            // shown.
            append(
                "纵向风险阈值：longitudinal(" +
                    "brake=${formatFloat(y71.hardBrakeThresholdLowSpeed)}, " +
                    "emergency=${formatFloat(y71.emergencyBrakeThresholdLowSpeed)}, " +
                    "accel=${formatFloat(y71.hardAccelThresholdLowSpeed)}, " +
                    "emaAlpha=${formatFloat(y71.accEmaAlpha)})"
            )
            append('\n')
            append(
                "转弯风险阈值：turn(" +
                    "lat=${formatFloat(y71.sharpTurnLatAcc)}, " +
                    "yaw=${formatFloat(y71.sharpTurnYawRate)}, " +
                    "angle=${formatFloat(y71.sharpTurnAngleDeg)}, " +
                    "suppressLat=${formatFloat(y71.longitudinalTurnSuppressLatAcc)}, " +
                    "suppressYaw=${formatFloat(y71.longitudinalTurnSuppressYawRate)})"
            )
            append('\n')
        }
    }

    /**
     * The when has no else branch, so a new SmoothJudgeStatus value must get a case here before
     * this compiles.
     */
    fun describeJudgeStatus(status: DangerousAlgorithm.SmoothJudgeStatus): String {
        return when (status) {
            DangerousAlgorithm.SmoothJudgeStatus.COLLECTING -> "收集中"
            DangerousAlgorithm.SmoothJudgeStatus.FILTERED -> "已过滤"
            DangerousAlgorithm.SmoothJudgeStatus.TRIGGERED -> "已触发"
        }
    }
}
