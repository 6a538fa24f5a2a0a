package com.solrino.coach.widget

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A multi-type list with section header rows (pinned by the list's header decoration). Subclasses
 * register their row layouts, headers included, in registerItemTypes.
 */
abstract class BaseHeaderAdapter<T : MultiItemEntity>(data: MutableList<T>) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(data) {

    init {
        registerItemTypes()
    }

    protected abstract fun registerItemTypes()
}
