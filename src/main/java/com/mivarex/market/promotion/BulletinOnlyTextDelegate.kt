/*
 * Shows a ViewModelWithFlag as a bulletin comment row in a MultiType list, using the
 * bulletin_comments_only_text layout. onCreateViewHolder inflates the data-binding layout, and
 * onBindViewHolder passes the item and its commentData to the holder. The holder rewrites the
 * content through removeEnter, then sets both binding variables.
 */
package com.mivarex.market.promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.view.recycler.UtilHolder
import com.mivarex.market.core.view.textview.ViewModelWithFlag
import com.mivarex.market.databinding.BulletinCommentsOnlyTextBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * 仅有文本 delegate
 */
class BulletinOnlyTextDelegate(val context: Context) :
        ItemViewBinder<ViewModelWithFlag, BulletinOnlyTextDelegate.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates with the delegate's own context instead of the supplied inflater. attachToRoot
        // is false because the RecyclerView attaches the row itself.
        val binding: BulletinCommentsOnlyTextBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.bulletin_comments_only_text, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ViewModelWithFlag) {
        // The first argument is item.commentData, so data and item.commentData are one CommentList
        // object.
        holder.bind(item.commentData, item)
    }

    inner class ViewHolder(private var binding: BulletinCommentsOnlyTextBinding) :
            UtilHolder(binding.root) {
        fun bind(data: CommentList, item: ViewModelWithFlag) {
            // Writes the removeEnter result back into the shared model, so the model itself is
            // changed, not just the view.
            item.commentData.content = removeEnter(item.commentData.content)
            data.content = removeEnter(data.content)
            binding.item = item
            binding.data = data
            // Binds at once so a recycled row shows this item's values before layout rather than a
            // frame later.
            binding.executePendingBindings()
        }
    }


}
