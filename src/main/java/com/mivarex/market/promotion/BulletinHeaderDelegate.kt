/*
 * Binds the bulletin header item to its data-binding row layout. It passes the item to
 * ItemBulletinHeaderBinding without changing it.
 */
package com.mivarex.market.promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.data.BulletinHeader
import com.mivarex.market.databinding.ItemBulletinHeaderBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * 带言头 delegate
 */
class BulletinHeaderDelegate(private val context: Context?) :
        ItemViewBinder<BulletinHeader, BulletinHeaderDelegate.ViewHolder>() {


    /**
     * Inflates with the delegate's own context instead of the inflater passed in. The view is not
     * attached, so RecyclerView can add it.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemBulletinHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_bulletin_header, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BulletinHeader) {
        holder.bind(item)
    }

    inner class ViewHolder(private var binding: ItemBulletinHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the header data and flushes the bindings at once, so the row shows this item before
         * RecyclerView measures it.
         */
        fun bind(data: BulletinHeader) {
            binding.data = data
            binding.executePendingBindings()
        }
    }
}
