/*
 * Draws the answer-sheet grid. Each cell is numbered from its adapter position and coloured green
 * when userOpt equals quOpt, or red otherwise. A 2-width stroke in the matching colour outlines
 * the cell flagged isSelected.
 */
package com.solrino.coach.course.adapter

import android.graphics.Color
import app.dallatra.com.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordDetail
import com.lihang.ShadowLayout

/**
 * 答题卡
 */
class CoreCourseSheetAdapter : BaseQuickAdapter<CoreCourseRecordDetail,BaseViewHolder>(R.layout.item_traffic_sheet) {
    override fun convert(holder: BaseViewHolder, item: CoreCourseRecordDetail?) {
        val shadow = holder.getView<ShadowLayout>(R.id.fl_shadow)
        // The stroke is cleared before the item is read, so a recycled cell loses its old outline.
        // A null item gets no stroke but keeps its old colours.
        shadow.strokeWidth = 0f
        item?.run {
            // Plain equality, so any difference between the two answers, including a partial
            // multi-choice answer, counts as wrong.
            val isSuccess = userOpt == quOpt
            if(isSuccess){
                //答对了
                if(isSelected){
                    shadow.strokeWidth = 2f
                    shadow.strokeColor = Color.parseColor("#0C5D62")
                }

                holder.setTextColor(R.id.tv_num, Color.parseColor("#0C5D62"))
                shadow.setLayoutBackground(Color.parseColor("#E2F6EB"))
            }else{
                //答错了
                if(isSelected){
                    shadow.strokeWidth = 2f
                    shadow.strokeColor = Color.parseColor("#FF595B")
                }

                holder.setTextColor(R.id.tv_num, Color.parseColor("#FF595B"))
                shadow.setLayoutBackground(Color.parseColor("#FFDBDD"))
            }

        }
        // The number is position plus one, so the first cell reads 1.
        val position = holder.bindingAdapterPosition
        holder.setText(R.id.tv_num,(position+1).toString())
        holder.addOnClickListener(R.id.fl_shadow)
    }
}
