/*
 * Shows the placeholder row for an empty comment list, switching between a query-failure icon and
 * text and the layout's own defaults based on the item's CommentStatus. The holder captures those
 * defaults when it is created, so a recycled row can go back to them.
 */
package com.mivarex.market.promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.data.BulletinCommentEmpty
import com.drakeet.multitype.ItemViewBinder

class EmptyCommentDelegate(val context: Context) :
    ItemViewBinder<BulletinCommentEmpty, EmptyCommentDelegate.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_comment_empty, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BulletinCommentEmpty) {
        // Only status 1 swaps in the query-failure icon and text; any other status restores the
        // layout's default icon and text.
        if (item.CommentStatus == 1) {
            holder.ivError.setImageResource(R.drawable.ic_search_empty)
            holder.tvError.text = context.getString(R.string.article_unable_query_comment)
        } else {
            holder.ivError.setImageDrawable(holder.defaultIcon)
            holder.tvError.text = holder.defaultText
        }
    }

   /**
    * defaultIcon and defaultText are read right after inflation, before any bind changes the
    * views, so the else branch in onBindViewHolder can restore the original look on a row that
    * earlier showed status 1.
    */
   class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvError: TextView = itemView.findViewById(com.mivarex.market.detail.R.id.tv_error)
        val ivError: ImageView = itemView.findViewById(R.id.iv_error)
        val defaultIcon = ivError.drawable
        val defaultText: CharSequence = tvError.text
    }
}
