/*
 * Fills the summary header from a DRAHomeBean: journey count, score, target distance, time,
 * minutes, total distance, and a slider showing progress toward the target. A null or empty
 * journey list shows the empty placeholder. Three tappable areas send the codes 1, 2 and 3 to the
 * listener given through setClickListener. Within each one-second window, only the first tap on an
 * area is sent.
 */
package app.dallatra.com.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.dallatra.com.bean.dra.DRAHomeBean
import app.dallatra.com.databinding.LayoutDraTopBinding
import com.velviren.core.ext.gone
import com.velviren.core.ext.toNumberText
import com.velviren.core.ext.visible
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.dallatra.com.utils.TimeFormat

class DRATopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
): ConstraintLayout(context,attrs,defStyleAttr){
    private var binding: LayoutDraTopBinding

    private var clickListener:((Int) -> Unit)?=null
    init {
        binding = LayoutDraTopBinding.inflate(LayoutInflater.from(context),this,true)
        // Subscriptions are made once, in init. clickListener is read at tap time, so the listener
        // can be set later. Taps made before it is set are dropped.
        bindClicks()
    }
    internal fun bindData(bean: DRAHomeBean?){
        bean?.let {
            // A null duration counts as 0. abs is applied where the value is formatted, so -120
            // and 120 show the same time.
            val time = it.duration?.toInt()?:0
            val score = it.score?.toDouble()?:0.0
            binding.apply {
                tvCount.text = (it.journeySum).toString()
                if(score > 0.0){
                    tvScore.text = it.score?.toInt().toString()
                    tvScoreUnit.visible()
                } else {
                    tvScore.text = "暂无成绩"
                    tvScoreUnit.gone()
                }
                // A null target shows as 0.
                tvTargetDistance.text = (it.targetDistance?.toInt() ?: 0).toString()
                tvTime.text = TimeFormat.formatTime(abs(time))
                tvMinute.text = TimeFormat.formatMinute(abs(time))
                tvDistance.text = it.distance.toNumberText().toString()
                val targetDistance= it.targetDistance?.toFloat()?:0.0f
                val distance = it.distance?.toFloat()?:0.0f

                // The value is clamped to the range 0 to target. For example, with a target of
                // 100, a distance of 130 shows 100 and a distance of 40 shows 40. valueTo is set
                // first, so value is then checked against the new range.
                binding.slDistance.apply {
                    // A missing or zero target shows an empty bar.
                    this.valueTo = if (targetDistance > 0.0f) targetDistance else 1.0f
                    this.valueFrom = 0.0f
                    if (targetDistance <= 0.0f) {
                        value = 0.0f
                    } else if (distance >= targetDistance) {
                        value = targetDistance
                    } else {
                        value = distance
                    }
                }

            }

        }
        // This runs even when the bean is null: the placeholder then shows, and the other views
        // keep their earlier text.
        if (bean?.journeyDTOS.isNullOrEmpty()){
            binding.llEmpty.visible()
        }else{
            binding.llEmpty.gone()
        }

    }
    /**
     * throttleFirst passes the first tap in each one-second window and drops the rest of that
     * window.
     */
    @SuppressLint("CheckResult")
    private fun bindClicks(){
        //历程详情
        ViewClicks.clicks(binding.flJourneyDetail).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                clickListener?.invoke(1)
            }
        //数据分析
        ViewClicks.clicks(binding.clAnalyse).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                clickListener?.invoke(2)
            }
        //关联公司
        ViewClicks.clicks(binding.clCompany).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                clickListener?.invoke(3)
            }
    }
    /**
     * Replaces any listener set earlier. The same lambda receives the codes from all three areas.
     */
    internal fun setClickListener(listener: (Int) -> Unit){
        clickListener = listener
    }

}
