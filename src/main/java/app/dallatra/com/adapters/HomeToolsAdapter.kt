/*
 * Binds each HomeBean to an item_home_tools card, setting its title and content text and its
 * background from the bean's bg resource, then registers the row's own view id for child-click
 * callbacks.
 */
package app.dallatra.com.adapters

import app.dallatra.com.R
import app.dallatra.com.bean.HomeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeToolsAdapter :
    BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_home_tools) {
    override fun convert(holder: BaseViewHolder, item: HomeBean?) {
        item?.let {
            holder.setText(R.id.tv_card_title, item.title)
            holder.setText(R.id.tv_card_content, item.content)
            holder.setBackgroundRes(R.id.cl_tools_bg, item.bg)
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}
