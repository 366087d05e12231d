/*
 * Shows a ViewModelWithFlag as a bulletin comment row using the
 * bulletin_comments_text_and_reply_and_img layout. onCreateViewHolder inflates that data-binding
 * layout, and onBindViewHolder forwards the item with its commentData to the holder. The holder
 * passes the content through removeEnter, assigns data and item, and flushes the binding.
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
import com.mivarex.market.databinding.BulletinCommentsTextAndReplyAndImgBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * 文本加回复加图片 delegate
 */
class BulletinTextAndReplyAndImgDelegate(val context: Context) :
        ItemViewBinder<ViewModelWithFlag, BulletinTextAndReplyAndImgDelegate.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Uses an inflater from the delegate's context, and passes false so the RecyclerView, not
        // this call, attaches the view.
        val binding: BulletinCommentsTextAndReplyAndImgBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.bulletin_comments_text_and_reply_and_img, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ViewModelWithFlag) {
        // data and item.commentData are the same object here, so changes made through either are
        // seen by both binding variables.
        holder.bind(item.commentData, item)
    }

    class ViewHolder(private val binding: BulletinCommentsTextAndReplyAndImgBinding) :
            UtilHolder(binding.root) {
        fun bind(data: CommentList, item: ViewModelWithFlag) {
            // The content is overwritten in the model with the removeEnter result, so the change
            // lasts beyond this bind.
            item.commentData.content = removeEnter(item.commentData.content)
            data.content = removeEnter(data.content)
            binding.data = data
            binding.item = item
            // Runs the bindings synchronously so the recycled row is drawn with this item's
            // content.
            binding.executePendingBindings()
        }
    }


}
