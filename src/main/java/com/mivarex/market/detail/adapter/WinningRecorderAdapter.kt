/*
 * Binds a list of DrawInfo records, with one data-bound winning record row each and a single view
 * type.
 */
package com.mivarex.market.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.core.data.DrawInfo
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.LayoutItemWinningRecorderListBinding

class WinningRecorderAdapter(
    var context: Context,
    var data: List<DrawInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "WinningRecorderAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val recorderListBinding: LayoutItemWinningRecorderListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_item_winning_recorder_list,
            null, false
        )
        return ContentViewHolder(recorderListBinding)
    }

    override fun getItemCount(): Int {
        // data is read on each call, so after a new list is assigned the adapter must be notified
        // before the rows change.
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder -> {
                holder.bind(data[position])
            }
        }
    }

    inner class ContentViewHolder(private var binding: LayoutItemWinningRecorderListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DrawInfo) {
            // Setting the binding's data and running pending bindings at once fills the row before
            // it is drawn, including when a recycled holder is reused.
            binding.data = data
            binding.executePendingBindings()
        }
    }
}
