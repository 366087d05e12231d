/*
 * Shows a list of strings, one LayoutItemBinding row per string; ItemDiff decides which rows
 * change when a new list is submitted, and each string goes into the row's imageString.
 */
package com.mivarex.market.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mivarex.market.BaseBindHolder
import com.mivarex.market.databinding.LayoutItemBinding
import com.mivarex.market.mine.ItemDiff

class ItemAdapter : ListAdapter<String, BaseBindHolder>(ItemDiff()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindHolder {
        return BaseBindHolder(LayoutItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    /**
     * The cast holds because onCreateViewHolder only creates LayoutItemBinding holders.
     */
    override fun onBindViewHolder(holder: BaseBindHolder, position: Int) {
        (holder.bind as LayoutItemBinding).imageString = getItem(position)
    }
}
