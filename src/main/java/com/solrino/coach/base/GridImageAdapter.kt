/*
 * RecyclerView adapter for a grid of picked images that ends in an add cell. The list passed in is
 * shared with the caller and is changed in place when an image is deleted. A listener is told
 * about taps, removals and the add tap. The add cell exists only while fewer than selectMax images
 * are picked, so the row count and the view types both depend on data.size.
 */
package com.solrino.coach.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.databinding.GvFilterImageBinding
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia

/**
 * Grid of picked images followed by an "add" cell while fewer than selectMax are picked.
 */
class GridImageAdapter(context: Context, val data: ArrayList<LocalMedia>) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    interface OnItemActionListener {
        fun onItemClick(view: View?, position: Int)
        /**
         * Gets the position removed, the list already changed and TYPE_PICTURE.
         */
        fun onRemove(position: Int, data: ArrayList<LocalMedia>, addMode: Int)
        fun openPicture()
    }

    class ViewHolder(val binding: GvFilterImageBinding) : RecyclerView.ViewHolder(binding.root)

    private val inflater = LayoutInflater.from(context)
    private var listener: OnItemActionListener? = null
    /**
     * At most 9 images unless setSelectMax changes it.
     */
    private var maxCount = 9
    val selectMax: Int get() = maxCount

    fun setSelectMax(selectMax: Int) {
        maxCount = selectMax
    }

    fun setOnItemClickListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    private fun isAddItem(position: Int) = position == data.size

    /**
     * Example: with selectMax 9, four images give 5 cells, position 4 being the add cell; nine
     * images give 9 cells and no add cell.
     */
    override fun getItemCount(): Int = if (data.size < selectMax) data.size + 1 else data.size

    override fun getItemViewType(position: Int): Int = if (isAddItem(position)) TYPE_ADD else TYPE_PICTURE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(GvFilterImageBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.tvDuration.isVisible = false
        if (getItemViewType(position) == TYPE_ADD) {
            binding.fiv.setImageResource(android.R.drawable.ic_input_add)
            binding.ivDel.isVisible = false
            // The add cell's plus is tapped with its word (添加图片) on the whole cell.
            binding.root.findViewById<View>(R.id.tv_add_word).isVisible = true
            binding.root.setOnClickListener { listener?.openPicture() }
            return
        }
        val media = data[position]
        binding.ivDel.isVisible = true
        binding.ivDel.setImageResource(android.R.drawable.ic_delete)
        binding.ivDel.setOnClickListener {
            // Read at click time rather than using position, because earlier deletions shift the
            // items.
            val index = holder.absoluteAdapterPosition
            if (index != RecyclerView.NO_POSITION && index < data.size) {
                // Example: with selectMax 9 and nine images, one is deleted, leaving 8; 8 + 1
                // equals 9, so the add cell is inserted at position 8.
                data.removeAt(index)
                notifyItemRemoved(index)
                // A full grid gets its add cell back, so the item count stays the same.
                if (data.size + 1 == selectMax) notifyItemInserted(data.size)
                // Rebinds from the deleted index through the add cell, so the positions that click
                // handlers read are current.
                notifyItemRangeChanged(index, data.size + 1)
                listener?.onRemove(index, data, TYPE_PICTURE)
            }
        }
        // A compressed image is shown from its compressed path; otherwise its available path is
        // used.
        val path = if (media.isCompressed) media.compressPath else media.availablePath
        Glide.with(binding.fiv).load(path).centerCrop().into(binding.fiv)
        binding.fiv.setOnClickListener { listener?.onItemClick(it, holder.absoluteAdapterPosition) }
    }

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_PICTURE = 2
    }
}
