/*
 * Lists consumption records followed by one footer row whose text comes from a string resource.
 * getItemCount always reports one more than data.size, and getItemViewType marks the position
 * equal to data.size as the footer. With three records, positions 0 to 2 are content rows and
 * position 3 is the footer; with no records, the single position 0 is the footer.
 * onCreateViewHolder picks the holder class from that view type, and onBindViewHolder then
 * branches on the holder class.
 */
package com.mivarex.market.mine.recorder

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R
import com.mivarex.market.core.data.ConsumingRecorderList
import com.mivarex.market.databinding.LayoutItemConsumingRecorderListBinding
import com.mivarex.market.databinding.LayoutItemConsumingRecorderListFootviewBinding

class ConSumingRecorderAdapter(var context: Context, var data: List<ConsumingRecorderList>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "ConSumingRecorderAdapter"
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; any type other
     * than ITEM_FOOT_VIEW produces a content row.
     */
    private val ITEM_FOOT_VIEW = 1
    private val ITEM_VIEW = 2

    inner class ContentViewHolder(private var binding: LayoutItemConsumingRecorderListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ConsumingRecorderList) {
            binding.data = data
            // Applies the new record at once, so a recycled row does not show the previous item's
            // values while it is laid out.
            binding.executePendingBindings()
        }
    }

    inner class FootViewHolder(private var binding: LayoutItemConsumingRecorderListFootviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            binding.footer = data
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.i(TAG, "onCreateViewHolder: $viewType")
        return if (viewType == ITEM_FOOT_VIEW) {
            // Inflated without a parent, so the RecyclerView supplies layout params when the row
            // is attached.
            val binding = DataBindingUtil.inflate<LayoutItemConsumingRecorderListFootviewBinding>(
                LayoutInflater.from(context),
                R.layout.layout_item_consuming_recorder_list_footview, null, false
            )
            FootViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<LayoutItemConsumingRecorderListBinding>(
                LayoutInflater.from(context),
                R.layout.layout_item_consuming_recorder_list, null, false
            )
            ContentViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        Log.i(TAG, "getItemCount: = ${data.size}")
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (data.isNotEmpty()) {
            return if (position == data.size) {
                Log.i(TAG, "getItemViewType1: $position")
                ITEM_FOOT_VIEW
            } else {
                Log.i(TAG, "getItemViewType3: $position")
                ITEM_VIEW
            }
        } else {
            Log.i(TAG, "getItemViewType2: $position")
            return ITEM_FOOT_VIEW
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            // Content rows sit at positions below data.size, so position indexes data directly.
            holder.bind(data[position])
            Log.i(TAG, "onBindViewHolder: $position")
        }

        if (holder is FootViewHolder) {
            // The footer text is the same resource on every bind and does not depend on position
            // or data.
            val string = context.getString(R.string.center_item_3)
            holder.bind(string)
        }

    }


}
