/*
 * Binds each message to a list row: title, an unread dot, an icon and a content line chosen by
 * msgType. For types 1 and 2 the contents string is parsed as JSON into MessageDetail and one
 * field of it is shown; every other type shows the raw contents text. Taps on the row root are
 * reported through the adapter's child-click listener.
 */
package com.solrino.coach.adapters

import app.dallatra.com.R
import cn.evvitra.ad.inland.util.JsonSerializer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.MessageDetail

/*
 * 获取消息列表适配器
 * */
class MsgAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_msg) {

    override fun convert(holder: BaseViewHolder, bean: MessageBean?) {
        bean?.apply {
            holder.setText(R.id.tv_msg_title, titles)
            // setGone shows the dot when readType is 0 and hides it for any other value.
            holder.setGone(R.id.iv_msg_red, readType == 0)

            // Null contents become "" so both the JSON parse and the plain-text branches receive a
            // non-null string.
            var content=contents?:""
            when(bean.msgType){
                1->{//行程点评
                    val messageDetail = JsonSerializer.fromJsonSafe(content, MessageDetail::class.java)
                    holder.setImageResource(R.id.iv_msg,R.mipmap.ic_msg_score)
                    holder.setText(R.id.tv_msg_content,"行程点评："+messageDetail?.journeyReviews)
                }
                2->{//天气预警
                    val messageDetail = JsonSerializer.fromJsonSafe(content, MessageDetail::class.java)
                    holder.setImageResource(R.id.iv_msg,R.mipmap.ic_msg_weather)
                    holder.setText(R.id.tv_msg_content,messageDetail?.weatherWarning.toString())
                }
                4->{//绑定成功
                    holder.setImageResource(R.id.iv_msg,R.mipmap.id_msg_system)
                    holder.setText(R.id.tv_msg_content,content)
                }
                else->{//行程点评与天气预警与绑定成功 外的数据都是系统消息
                    holder.setImageResource(R.id.iv_msg,R.mipmap.id_msg_system)
                    holder.setText(R.id.tv_msg_content,content)
                }
            }
            holder.addOnClickListener(R.id.root_msg)
        }
    }
}
