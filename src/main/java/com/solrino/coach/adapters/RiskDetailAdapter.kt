/*
 * Renders one event per row of the list shown for a chosen risk type, with more codes than the
 * change list: braking severities 1, 13 and 14 and the smooth-driving codes 20, 21 and 22. The
 * code sets the label, its colour, the measurement column and whether the improve button and speed
 * fields appear. Selection switches the card background, the appeal badge follows appealType, and
 * taps on the row root or the improve button reach the child-click listener.
 */
package com.solrino.coach.adapters

import android.graphics.Color
import android.view.View
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.toFixed
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

/*
 * 点击风险类型列表数据
 * */
class RiskDetailAdapter : BaseQuickAdapter<RecordRoute, BaseViewHolder>(R.layout.item_risk_detail) {

    override fun convert(holder: BaseViewHolder, route: RecordRoute?) {
        route?.apply {
            var riskType=""
            // Unlisted codes such as 5 keep an empty label.
            when(route.dangerousBehavior){
                1->riskType="中度急刹车"
                13->riskType="轻度急刹车"
                14->riskType="重度急刹车"
                20->riskType="平稳刹车"
                2->riskType="急加速"
                21->riskType="平稳起步"
                3->riskType="急转弯"
                22->riskType="平稳控速"
                4->riskType="分神（解锁手机）"
                6->riskType="紧急制动"
                7->riskType="分神（接电话）"
                8->riskType="分神（打电话）"
                9->riskType="分神（触碰手机）"
            }
            holder.setText(R.id.tv_type,riskType)
            // Only the three braking severities get their own colours; the else branch resets
            // every other code to black so a recycled row does not keep an earlier colour.
            when(route.dangerousBehavior){
                1->{//橙色
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#FF9800"))
                }
                13->{//黄色
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#FFC107"))
                }
                14->{//红色
                    holder.setTextColor(R.id.tv_type, Color.parseColor("#F44336"))
                }else->{//黑色
                holder.setTextColor(R.id.tv_type, Color.BLACK)
            }
            }
            holder.setText(R.id.tv_time,DateHelper.parseDateByPattern(happenTime?:"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm:ss"))
            // Both background branches are set so that a reused holder drops a previous selection.
            if(route.isSelected){
                holder.setBackgroundRes(R.id.cl_detail,R.drawable.shape_tired_bg_selected)
            }else{
                holder.setBackgroundRes(R.id.cl_detail,R.drawable.shape_tired_bg)
            }

            var tv_g = holder.getView<View>(R.id.tv_g)
            var tv_g_title = holder.getView<View>(R.id.tv_g_title)
            when(route.dangerousBehavior){
                //超速行驶显示限速
                5->{
                    tv_g.visible()
                    tv_g_title.visible()
                    holder.setText(R.id.tv_g_title,"限速")
                    holder.setText(R.id.tv_g,"${route.limitSpeed.toFixed(2)}km/h")
                }
                //分神与平稳类行为没有g值，都不显示
                4,7,8,9,20,21,22->{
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
            // setGone keeps the improve button and both speed views visible for every code except
            // the smooth ones; for example, code 14 shows them and code 21 hides them.
            holder.setGone(R.id.btn_improve,route.dangerousBehavior!=20 && route.dangerousBehavior!=21 && route.dangerousBehavior!=22)
            holder.setGone(R.id.tv_speed,route.dangerousBehavior!=20 && route.dangerousBehavior!=21 && route.dangerousBehavior!=22)
            holder.setGone(R.id.tv_speed_title,route.dangerousBehavior!=20 && route.dangerousBehavior!=21 && route.dangerousBehavior!=22)
            // The appeal badge is shown whenever appealType is non-zero and is gone when it is 0.
            holder.setGone(R.id.fl_appeal,route.appealType!=0)
            holder.setText(R.id.tv_speed,"${route.speed.toFixed(2)}km/h")

            holder.addOnClickListener(R.id.root_detail,R.id.btn_improve)
        }
    }

}
