package com.solrino.coach.adapters

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView

import app.dallatra.com.R

import cn.hutool.core.lang.Validator
import cn.hutool.core.util.DesensitizedUtil
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.CircleMember
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Item type 0 is a member cell and type 1 is the "add" cell. Each CircleMember's item type picks
 * which layout it gets.
 */
class CircleMemberAdapter : BaseMultiItemQuickAdapter<CircleMember, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(0, R.layout.item_circle_member_child)
        addItemType(1, R.layout.item_circle_member_add)
    }

    override fun convert(holder: BaseViewHolder, item: CircleMember?) {
        when (holder.itemViewType) {
            1 -> convertAdd(holder, item)
            0 -> convertMember(holder, item)
        }
    }

    private fun convertAdd(helper: BaseViewHolder, item: CircleMember?) {
        helper.addOnClickListener(R.id.root_add)
    }

    private fun convertMember(helper: BaseViewHolder, item: CircleMember?) {
        item?.run { ->
            val imageView: RoundedImageView = helper.getView(R.id.iv_member)
            // Holders are recycled, so every view property that one branch changes is reset in the
            // other. In the unselected branch the border width is 0, so its colour does not
            // matter.
            if (this.isSelected) {
                imageView.borderWidth = mContext.resources.getDimension(com.hjq.base.R.dimen.dp_2) // 边框宽度
                imageView.borderColor = Color.parseColor("#6E9F27") // 边框颜色
                helper.setTextColor(R.id.tv_nickname, Color.parseColor("#5F9118"))
                helper.setAlpha(R.id.tv_nickname, 1f)
                helper.setAlpha(R.id.tv_permission, 1f)
                imageView.alpha = 1f
            } else {
                imageView.borderWidth = 0f // 边框宽度
                helper.setTextColor(R.id.tv_nickname, mContext.resources.getColor(com.hjq.base.R.color.black60))
                imageView.alpha = 0.5f
                helper.setAlpha(R.id.tv_nickname, 0.5f)
                helper.setAlpha(R.id.tv_permission, 0.5f)
            }
            Glide.with(mContext).load(avatar).into(helper.getView<ImageView>(R.id.iv_member))
            // Only a value of exactly 1 counts as normal. A null or any other value shows the
            // error label.
            if (this.isPermission == null || this.isPermission != 1) {
                helper.setText(R.id.tv_permission, "权限错误")
                helper.setBackgroundRes(R.id.tv_permission, R.drawable.shape_circle_member_selected)
                helper.setTextColor(R.id.tv_permission, Color.parseColor("#E94848"))
            } else {
                helper.setText(R.id.tv_permission, "正常")
                helper.setBackgroundRes(R.id.tv_permission, R.drawable.shape_circle_member_default)
                helper.setTextColor(R.id.tv_permission, Color.BLACK)
            }
            val nickName = this.getNickName()
            // The checks run in order. A nickname that is a mobile number is masked before the
            // comparison with the stored nickname, so it never shows as "我".
            if (TextUtils.isEmpty(nickName)) {
                helper.setText(R.id.tv_nickname, "无")
            } else if (Validator.isMobile(nickName)) {
                helper.setText(R.id.tv_nickname, DesensitizedUtil.mobilePhone(nickName))
            } else if (nickName == DrivingPrefs.getNickName()) {
                helper.setText(R.id.tv_nickname, "我")
            } else helper.setText(R.id.tv_nickname, nickName)
        }
        // The click listeners are registered even when the item is null.
        helper.addOnClickListener(R.id.root_member)
        helper.addOnLongClickListener(R.id.root_member)
    }
}
