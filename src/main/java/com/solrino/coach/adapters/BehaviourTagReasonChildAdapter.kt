/*
 * Binds a single selectable tag. The item's isSelected flag picks the selected or default
 * background, and a tap on the tag is exposed as an item-child click so the parent adapter can
 * toggle selection and refresh.
 */
package com.solrino.coach.adapters

import app.dallatra.com.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.ImproveData

class BehaviourTagReasonChildAdapter :
    BaseQuickAdapter<ImproveData, BaseViewHolder>(R.layout.layout_item_tag_child) {


    override fun convert(holder: BaseViewHolder, item: ImproveData?) {
        // Null items are skipped entirely, so a recycled holder keeps the text and background from
        // its previous row.
        if (item != null) {
            holder.setText(R.id.tv_content, item.scene)
            if (item.isSelected) {
                holder.setBackgroundRes(
                    R.id.tv_content,
                    R.drawable.shape_tag_selected
                )
            } else {
                holder.setBackgroundRes(
                    R.id.tv_content,
                    R.drawable.shape_tag_default
                )
            }
            holder.addOnClickListener(R.id.tv_content)
        }
    }

}
