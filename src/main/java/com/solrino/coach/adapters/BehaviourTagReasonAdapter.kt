/*
 * Binds a two-type list for choosing improvement reasons. Type 0 rows hold a nested, wrapping tag
 * list driven by BehaviourTagReasonChildAdapter. Tapping a tag toggles its isSelected flag and
 * tells the registered OnShowOtherListener whether a selected tag has the scene "其他". Type 1 rows
 * hold an EditText that is visible only when the item's isShowOther is set, and an InputWatcher
 * copies the typed text into that item's inputContent. The owner sets measuredHeight to cap the
 * tag list's height and calls bindListener to receive the "其他" notifications.
 */
package com.solrino.coach.adapters

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.OnShowOtherListener

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.decoration.TagItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gyf.cactus.core.net.driving.bean.ImproveData
import com.gyf.cactus.core.net.driving.bean.ImproveStyleData
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

class BehaviourTagReasonAdapter :
    BaseMultiItemQuickAdapter<ImproveStyleData, BaseViewHolder>(arrayListOf()) {

    private var listener: OnShowOtherListener? = null
    /**
     * The owner must set this before rows bind, because the tag list's maximum height is this
     * value minus 70dp.
     */
    var measuredHeight: Int = 0

    init {
        addItemType(0, R.layout.layout_item_tag)
        addItemType(1, R.layout.layout_item_tag_header)
    }

    override fun convert(holder: BaseViewHolder, item: ImproveStyleData?) {
        // Each bind of a type 0 row creates a new child adapter and layout manager. Row state
        // therefore lives only in the ImproveData records, not in the views.
        when (holder.itemViewType) {
            0 -> {
                val childAdapter = BehaviourTagReasonChildAdapter()
                val tagRv = holder.getView<RecyclerView>(R.id.rv_tag)
                val layoutManager = FlexboxLayoutManager(mContext)
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START
                // Decorations stay on a recycled RecyclerView, so the 4dp spacing is added only
                // once. Adding it again would stack the spacing on every rebind.
                if (tagRv.itemDecorationCount == 0) {
                    tagRv.addItemDecoration(
                        TagItemDecoration(
                            DensityUtils.dip2px(
                                mContext, 4.0
                            )
                        )
                    )
                }
                tagRv.layoutManager = layoutManager
                tagRv.itemAnimator = null
                tagRv.adapter = childAdapter
                val data = item?.records
                childAdapter.setNewData(data)
                val layoutParams = tagRv.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintMaxHeight =
                    (measuredHeight - DensityUtils.dip2px(mContext, 70.0))
                tagRv.layoutParams = layoutParams

                // The record at the clicked position has its selection flipped. Any still-selected
                // record with scene "其他" then makes the listener receive true, otherwise false,
                // and the full refresh redraws each tag's background.
                childAdapter.setOnItemChildClickListener { adapter, view, position ->
                    data?.forEachIndexed { index, improveData ->
                        if (index == position) {
                            improveData.isSelected = !improveData.isSelected
                        }
                    }
                    val other = adapter.data.findLast { data1 ->
                        val improveData = data1 as ImproveData
                        improveData.isSelected && improveData.scene == "其他"
                    }
                    listener?.onShowOther(other != null)
                    adapter.notifyDataSetChanged()
                }
            }

            1 -> {
                val etContent = holder.getView<AppCompatEditText>(R.id.et_content)
                if (item?.isShowOther == true) {
                    etContent.visible()
                } else {
                    etContent.gone()
                }
                (etContent.getTag(R.id.et_content) as? TextWatcher)?.let {
                    etContent.removeTextChangedListener(it)
                }
                val watcher = InputWatcher(item)
                etContent.addTextChangedListener(watcher)
                etContent.setTag(R.id.et_content, watcher)
                etContent.hint = item?.content
            }
        }

    }

    /**
     * Stores the trimmed text in the bound item after every edit. The beforeTextChanged and
     * onTextChanged callbacks are unused.
     */
    class InputWatcher(val data: ImproveStyleData?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            data?.inputContent = s.toString().trim()
        }

    }

    /**
     * Holds only one listener; each call replaces the previous one.
     */
    fun bindListener(listener: OnShowOtherListener) {
        this.listener = listener
    }
}
