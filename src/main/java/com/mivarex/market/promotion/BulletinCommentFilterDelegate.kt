/*
 * Binds the comment sort header row. A tap on either radio button writes a sortType into the bound
 * filter item and then calls the listener, so the caller can read the chosen order from that item.
 */
package com.mivarex.market.promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.data.BulletinCommentFilter
import com.mivarex.market.databinding.ItemBulletinCommentTitleBinding
import com.drakeet.multitype.ItemViewBinder

class BulletinCommentFilterDelegate(val context: Context,
                                    private val listener: () -> Unit) :
        ItemViewBinder<BulletinCommentFilter, BulletinCommentFilterDelegate.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates through LayoutInflater.from(context) rather than the inflater argument, and
        // does not attach the view so RecyclerView can add it.
        val binding: ItemBulletinCommentTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_bulletin_comment_title, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: BulletinCommentFilter) {
        holder.bind(item)
        // Click listeners are replaced on every bind, so they always write to the item currently
        // shown. sortType is set before listener() runs, so the callback already sees the new
        // value: earliest maps to 4 and up-to-date to 0.
        holder.itemView.findViewById<RadioButton>(R.id.rb_earliest).setOnClickListener {
            item.sortType = 4
            listener()
        }
        holder.itemView.findViewById<RadioButton>(R.id.rb_up_to_date).setOnClickListener {
            item.sortType = 0
            listener()
        }
    }

    class ViewHolder(private val binding: ItemBulletinCommentTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * executePendingBindings applies the new data right away instead of on the next frame.
         */
        fun bind(item: BulletinCommentFilter) {
            binding.data = item
            binding.executePendingBindings()
        }
    }


}
