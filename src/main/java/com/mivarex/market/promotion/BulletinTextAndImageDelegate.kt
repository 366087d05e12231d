/*
 * Shows a ViewModelWithFlag as a bulletin comment row built from the
 * bulletin_comments_text_and_image layout. onCreateViewHolder inflates the binding, and
 * onBindViewHolder hands the item and its own commentData to the nested holder. The holder
 * rewrites the content through removeEnter, then fills the layout's data and item variables.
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
import com.mivarex.market.databinding.BulletinCommentsTextAndImageBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * 文本加图片 delegate
 */
class BulletinTextAndImageDelegate(val context: Context) :
        ItemViewBinder<ViewModelWithFlag, BulletinTextAndImageDelegate.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is inflated from the delegate's context, not from the supplied inflater. It is
        // left unattached so the RecyclerView can add it.
        val binding: BulletinCommentsTextAndImageBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.bulletin_comments_text_and_image, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ViewModelWithFlag) {
        // Both arguments refer to one CommentList, because data is taken from item.commentData.
        holder.bind(item.commentData, item)
    }

    class ViewHolder(private val binding: BulletinCommentsTextAndImageBinding) :
            UtilHolder(binding.root) {
        fun bind(data: CommentList, item: ViewModelWithFlag) {
            // The removeEnter result is stored back on the model, so the content stays altered
            // after this row is recycled.
            item.commentData.content = removeEnter(item.commentData.content)
            data.content = removeEnter(data.content)
            binding.data = data
            binding.item = item
            // Forces the pending bindings now so reused views do not briefly show the previous
            // item.
            binding.executePendingBindings()
        }
    }

}
