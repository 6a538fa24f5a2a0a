/*
 * Shows one journey record in an inflated row layout. bindJourney stores a callback and the
 * journey, then hands the journey to showJourney. showJourney writes the start and end points, the
 * times, the score, the count of risky events, the duration and the distance as labelled text.
 */
package app.dallatra.com.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.dallatra.com.R
import app.dallatra.com.bean.dra.DRAHomeJourney
import app.dallatra.com.databinding.ItemDraJourneyBinding
import app.dallatra.com.utils.NumberUtils
import com.velviren.core.ext.toDecimalText
import kotlin.math.abs
import app.dallatra.com.utils.TimeFormat

class DRARouteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    private var binding:ItemDraJourneyBinding
    private var changeTypeListener:((String,Int,DRAHomeJourney) -> Unit)?=null
    private var journey: DRAHomeJourney?= null
    private var styleResId:Int = -1
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RouteView)
        // -1 means the attribute is absent.
        styleResId = array.getResourceId(R.styleable.RouteView_routeViewStyle, -1)
        array.recycle()
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
        // Inflation happens in init, so binding exists before any call to showJourney.
        binding = ItemDraJourneyBinding.inflate(LayoutInflater.from(context),this,true)
    }
    fun showJourney(journey: DRAHomeJourney?){
        // A null journey leaves both the stored journey and every text view as they were.
        if (journey!=null){
            this.journey = journey
            binding.tvStartAddress.text = "起点："+(journey.startingPoint)
            binding.tvEndAddress.text = "终点："+journey.endPoint
            binding.tvDraStartTime.text = "开始时间："+journey.startTime
            binding.tvDraEndTime.text = "结束时间："+journey.endTime
            binding.tvScore.text = "${journey.score}分"
            binding.tvJourneyDangerous.text = "记录风险行为：${journey.detailNumber}次"
            // A null duration counts as 0, and abs makes negative values positive, so -90 and 90
            // give the same text.
            binding.tvDraTime.text = TimeFormat.formatDuration(abs(journey.duration?.toInt()?:0)).toString()
            // A null distance is shown from 0.0. The value goes to NumberUtils.roundTo with 1 as
            // its second argument, and the kilometre suffix is added to the result.
            binding.tvDraDistance.text = NumberUtils.roundTo(journey.distance?:0.0,1).toDecimalText()+"公里"
        }
    }

    fun bindJourney(
        journey: DRAHomeJourney?,
        changeTypeListener: (String, Int, DRAHomeJourney) -> Unit
    ){
        this.changeTypeListener = changeTypeListener
        // This assignment runs before showJourney, so a null journey clears the stored journey
        // here, though showJourney then leaves the text unchanged.
        this.journey = journey
        showJourney(journey)
    }
    fun clear(){

    }


}
