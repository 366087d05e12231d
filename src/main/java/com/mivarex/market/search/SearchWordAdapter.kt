/*
 * Shows search words as a RecyclerView list, binding each string into one inflated row layout.
 * Lists passed to submitList are diffed by string equality, and tapping a row hands that row's
 * word to the listener registered through setOnClickListener.
 */
package com.mivarex.market.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R
import com.mivarex.market.databinding.LayoutItemSearchRecordListBinding

class SearchWordAdapter(var context: Context?, val type: String = "s_input") : ListAdapter<String, RecyclerView.ViewHolder>(TaskDiffCallback()) {
    /**
     * Must be set before any row is tapped, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: SetOnClickListener
    private val TAG = "SearchWordAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutItemSearchRecordListBinding>(LayoutInflater.from(context), R.layout.layout_item_search_record_list, parent, false)
        return ViewContentHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewContentHolder) {
            holder.bind(getItem(position))
            holder.itemView.setOnClickListener {
                listener.onItemClickListener(getItem(position))
            }
        }
    }

    inner class ViewContentHolder(private var binding: LayoutItemSearchRecordListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: String) {
            binding.data = data
            // Applies the new word to the views at once instead of waiting for the next frame, so
            // a recycled row never briefly shows its previous word.
            binding.executePendingBindings()
        }

    }
    fun getItems(position: Int): String {
        return super.getItem(position)
    }
    interface SetOnClickListener {
        /**
         * Receives the tapped word itself, not an index.
         */
        fun onItemClickListener(position: String)

    }

    fun setOnClickListener(onClickListener: SetOnClickListener) {
        this.listener = onClickListener
    }

    private class TaskDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Identity is the string, so two equal words in one list count as the same item.
            return oldItem == newItem
        }

        // Contents are always treated as changed, so every item is rebound
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return false
        }
    }
}
