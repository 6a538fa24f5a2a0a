/*
 * Renders LoginUserInfo accounts as rows, one per account. Each row loads the avatar with Glide,
 * shows the company name and tags the account as company or personal. The row marks the selected
 * account with a highlighted background and a check icon. Taps on the row root reach the adapter's
 * child-click listener. The adapter only reflects each item's isSelected flag and never changes
 * it.
 */
package app.dallatra.com.adapters

import android.view.View
import android.widget.ImageView
import app.dallatra.com.R
import app.dallatra.com.bean.user.LoginUserInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserAccountAdapter :
    BaseQuickAdapter<LoginUserInfo, BaseViewHolder>(R.layout.layout_item_account) {

    override fun convert(holder: BaseViewHolder, item: LoginUserInfo?) {
        item?.let {
            Glide.with(mContext).load(item.avatar).into(holder.getView<ImageView>(R.id.iv_avatar))
            // Both branches set the background explicitly, so a recycled row never keeps the
            // previous account's selected style.
            if (item.isSelected) {
                holder.getView<View>(R.id.cl_account_root)
                    .setBackgroundResource(R.drawable.shape_account_selected)
            } else {
                holder.getView<View>(R.id.cl_account_root)
                    .setBackgroundResource(R.drawable.shape_account_default)
            }
            holder.setText(R.id.tv_nick_name, item.companyName)
            holder.setVisible(R.id.iv_account_selected, item.isSelected)
            // Only idType 1 shows the company tag, and every other value falls back to the
            // personal tag.
            when (item.idType) {
                1 -> holder.setImageResource(R.id.iv_account_tag, R.mipmap.ic_account_company)
                else -> {
                    holder.setImageResource(R.id.iv_account_tag, R.mipmap.ic_account_personal)
                }
            }
            holder.addOnClickListener(R.id.cl_account_root)
        }
    }
}
