/*
 * Binds a comment and its reply, wrapped in a ViewModelWithFlag, to a data-bound row layout. The
 * binder inflates the binding, and on each bind the holder passes the comment content through
 * removeEnter before handing both objects to the layout.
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
import com.mivarex.market.databinding.BulletinCommentsTextAndReplyBinding
import com.drakeet.multitype.ItemViewBinder

class BulletinTextAndReplyDelegate(val context: Context) :
    ItemViewBinder<ViewModelWithFlag, BulletinTextAndReplyDelegate.ViewHolder>() {
    /**
     * Inflates through a LayoutInflater built from the stored context rather than the inflater
     * passed in, with attachToRoot false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(DataBindingUtil.inflate<BulletinCommentsTextAndReplyBinding>(
            LayoutInflater.from(context),
            R.layout.bulletin_comments_text_and_reply, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: ViewModelWithFlag) {
        // item.commentData is passed as data, so on this path both arguments of bind refer to the
        // same comment object.
        holder.bind(item.commentData,item)
    }
    inner class ViewHolder(private var binding: BulletinCommentsTextAndReplyBinding) : UtilHolder(binding.root){
        fun bind(data: CommentList,item: ViewModelWithFlag){
            item.commentData.content= removeEnter(item.commentData.content)
            data.content = removeEnter(data.content)
            binding.item = item
            binding.data = data
            binding.executePendingBindings()
        }
    }
}
