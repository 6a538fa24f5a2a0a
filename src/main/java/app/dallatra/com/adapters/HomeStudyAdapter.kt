/*
 * Binds each HomeBean to an item_home_study card, filling its title, content and icon, and makes
 * the cl_study view report taps through the adapter's child-click listener.
 */
package app.dallatra.com.adapters

import app.dallatra.com.R
import app.dallatra.com.bean.HomeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeStudyAdapter :
    BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_home_study) {
    override fun convert(holder: BaseViewHolder, item: HomeBean?) {
        item?.let {
            holder.setText(R.id.tv_card_title, item.title)
            holder.setText(R.id.tv_card_content, item.content)
            // icon is used as a drawable resource id, not as a URL to load.
            holder.setImageResource(R.id.iv_home_study, item.icon)
            holder.addOnClickListener(R.id.cl_study)
        }
    }
}
