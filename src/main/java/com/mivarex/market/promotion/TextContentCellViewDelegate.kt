/*
 * Shows a content cell as plain text: each bind finds the tvValue view in the inflated
 * item_content_cell_text row and sets the cell's value as its text, keeping no view reference in
 * the holder.
 */
package com.mivarex.market.promotion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.ContentCell
import com.drakeet.multitype.ItemViewBinder

class TextContentCellViewDelegate :
    ItemViewBinder<ContentCell, TextContentCellViewDelegate.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_content_cell_text, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: ContentCell) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvValue).text = item.value
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
