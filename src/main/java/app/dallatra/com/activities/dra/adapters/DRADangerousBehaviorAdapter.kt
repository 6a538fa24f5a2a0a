/*
 * Binds each dangerous-driving record to a row with a shortened happen time, the address or an
 * unknown label, and a label for the behavior code. Tapping the row opens DARARouteInfoActivity
 * with the record's fields copied into extras. String fields pass as they are, and int fields fall
 * back to 0 when null.
 */
package app.dallatra.com.activities.dra.adapters

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import app.dallatra.com.R
import app.dallatra.com.activities.dra.activities.DARARouteInfoActivity
import app.dallatra.com.bean.dra.DRARecordRoute
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DRADangerousBehaviorAdapter :
    BaseQuickAdapter<DRARecordRoute, BaseViewHolder>(R.layout.item_dra_dangerous_behavior) {
    override fun convert(holer: BaseViewHolder, route: DRARecordRoute?) {
        route?.run {
            if (happenTime?.isNotEmpty() == true) {
                val dateStrings = route.happenTime!!.split("-")
                val tvTime = holer.getView<TextView>(R.id.tv_time)
                // Only a happenTime that splits into more than two parts on hyphens is trimmed.
                // The substring drops the first five and last three characters, so a value shaped
                // yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm. Any other value is shown whole.
                if (dateStrings.isNotEmpty() && dateStrings.size > 2) {
                    tvTime.text =
                        route.happenTime!!.substring(5, route.happenTime!!.length - 3)
                } else {
                    tvTime.text = route.happenTime
                }
            }
            val tvLocation = holer.getView<TextView>(R.id.tv_address)
            val tvAction = holer.getView<TextView>(R.id.tv_action)
            // An address that is null, empty or contains the text "null" shows 未知 (unknown). Any
            // other address is shown as given.
            if (route.address?.contains("null") == true || TextUtils.isEmpty(route.address)) {
                tvLocation.text = "未知"
            } else {
                route.address?.apply {
                    if (isNotEmpty()) {
                        tvLocation.text = this
                    } else {
                        tvLocation.text = ""
                    }
                }
            }
            // Codes map to labels as follows: 0 normal, 1 harsh braking, 2 harsh acceleration, 3
            // sharp turn, 4 and 7 to 9 distraction, 5 speeding, 6 emergency braking. Any other
            // code shows an empty label.
            tvAction.text = when (route.dangerousBehavior) {
                0 -> "正常"
                1 -> "急刹车"
                2 -> "急加速"
                3 -> "急转弯"
                4 -> "分神"
                5 -> "超速"
                6 -> "紧急制动"
                7 -> "分神"
                8 -> "分神"
                9 -> "分神"
                else -> ""
            }
        }
        // Some extra keys differ from their field names; for example, gValue carries gravityValue.
        // The receiving screen must read exactly these keys.
        holer.itemView.setOnClickListener {
            mContext?.apply {
                startActivity(Intent(this, DARARouteInfoActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        this.putString("id", route?.id)
                        this.putString("latitude", route?.latitude)
                        this.putString("longitude", route?.longitude)
                        this.putString("happenTime", route?.happenTime)
                        this.putString("address", route?.address)
                        this.putString("speed", route?.speed)
                        this.putString("gValue", route?.gravityValue)
                        this.putString("limitSpeed", route?.limitSpeed)
                        this.putInt("callTime", route?.callTime ?: 0)
                        this.putInt("dangerousBehavior", route?.dangerousBehavior ?: 0)
                        this.putInt("isAppeal", route?.isAppeal ?: 0)
                        this.putInt("appealReson", route?.appealReson ?: 0)
                        this.putInt("isDispose", route?.isDispose ?: 0)

                    })
                })
            }
        }
    }
}
