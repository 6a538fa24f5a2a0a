/*
 * Binds one recorded driving event per row: a label for its dangerousBehavior code, a reformatted
 * happen time, a measurement column, speed and a checkbox image. The same code decides whether the
 * measurement column shows the speed limit, the G value or nothing. Row taps go to the adapter's
 * child-click listener, and the bean's isSelected flag drives only the checkbox image here.
 */
package com.solrino.coach.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.toFixed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

class RiskChangeAdapter : BaseQuickAdapter<RecordRoute, BaseViewHolder>(R.layout.item_risk_change) {

    override fun convert(holder: BaseViewHolder, route: RecordRoute?) {
        route?.apply {
            // Codes without a label here, including 5, leave the type text empty.
            var riskType=""
            when(route.dangerousBehavior){
                1->riskType="急刹车"
                2->riskType="急加速"
                3->riskType="急转弯"
                4->riskType="分神（解锁手机）"
                6->riskType="紧急制动"
                7->riskType="分神（接电话）"
                8->riskType="分神（打电话）"
                9->riskType="分神（触碰手机）"
            }
            holder.setText(R.id.tv_type,riskType)
            holder.setText(R.id.tv_time,DateHelper.parseDateByPattern(happenTime?:"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm:ss"))

            var tv_g = holder.getView<View>(R.id.tv_g)
            var tv_g_title = holder.getView<View>(R.id.tv_g_title)
            // Each branch sets both views' visibility because holders are recycled; a row hidden
            // for a distraction code would otherwise stay hidden when it is rebound to a G-value
            // event.
            when(route.dangerousBehavior){
                //超速行驶显示限速，分神类隐藏，其余显示G值
                5->{
                    tv_g.visible()
                    tv_g_title.visible()
                    holder.setText(R.id.tv_g_title,"限速")
                    holder.setText(R.id.tv_g,"${route.limitSpeed.toFixed(2)}km/h")
                }
                4,7,8,9->{
                    tv_g.gone()
                    tv_g_title.gone()
                }
                else->{
                    tv_g.visible()
                    tv_g_title.visible()
                    holder.setText(R.id.tv_g,"${route.gravityValue.toFixed(2)}g")
                    holder.setText(R.id.tv_g_title,"G值")
                }
            }
            holder.setText(R.id.tv_speed,"${route.speed.toFixed(2)}km/h")

            var iv_checked = holder.getView<AppCompatImageView>(R.id.iv_checked)
            // Both branches set an image so that a recycled row that was checked does not keep the
            // checked icon.
            if(route.isSelected){
                iv_checked.setImageResource(R.mipmap.ic_agreement_selected)
            }else{
                iv_checked.setImageResource(R.mipmap.ic_agreement_default)
            }
            holder.addOnClickListener(R.id.root_change)
        }
    }
}
