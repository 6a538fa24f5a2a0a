/*
 * Styles a risk-type chip from isSelctedStatus and count, with a null count treated as 0. A
 * selected chip uses the selected backgrounds and a white label whatever its count. An unselected
 * chip turns red when its count is positive and grey when it is not. The count badge is visible
 * only when the count is above 0.
 */
package com.solrino.coach.adapters

import android.graphics.Color
import app.dallatra.com.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.RiskType

/*
 * 风险类型适配器
 * */
class RiskTypeAdapter : BaseQuickAdapter<RiskType,BaseViewHolder>(R.layout.item_risk_type){

    override fun convert(holder: BaseViewHolder, type: RiskType?) {
        type?.apply {
            var resultNum=this.count?:0
            //当前数据是被选中的
            if(this.isSelctedStatus==true){
                holder.setTextColor(R.id.tv_risk_type, Color.WHITE)
                holder.setBackgroundRes(R.id.root_risk,R.drawable.shape_risk_selected)

                holder.setBackgroundRes(R.id.tv_risk_count,R.drawable.shape_num_selected)
                holder.setTextColor(R.id.tv_risk_count, Color.parseColor("#DF3A3A"))
            }else{
                if(resultNum>0){//当前数据有异常数据
                    holder.setTextColor(R.id.tv_risk_type, Color.parseColor("#DF3A3A"))
                    holder.setBackgroundRes(R.id.root_risk,R.drawable.shape_exist_risk)

                    holder.setBackgroundRes(R.id.tv_risk_count,R.drawable.shape_risk_selected)
                    holder.setTextColor(R.id.tv_risk_count, Color.WHITE)


                }else{//无异常数据
                    // The grey colour is black40 from com.hjq.base's colours, read through the
                    // adapter's context.
                    holder.setTextColor(R.id.tv_risk_type, mContext.getColor(com.hjq.base.R.color.black40))
                    holder.setBackgroundRes(R.id.tv_risk_count,R.drawable.shape_num_default)
                    holder.setBackgroundRes(R.id.root_risk,R.drawable.shape_risk_default)

                    holder.setTextColor(R.id.tv_risk_count, Color.parseColor("#DF3A3A"))
                }
            }

            holder.setText(R.id.tv_risk_type,type.risktType)
            // The badge is shown only when resultNum is greater than 0. The badge styles set in
            // the zero branch therefore apply to a hidden view, but they keep reused holders
            // consistent.
            holder.setGone(R.id.tv_risk_count,resultNum>0)
            holder.setText(R.id.tv_risk_count,resultNum.toString())

            holder.addOnClickListener(R.id.root_risk)
        }
    }
}
