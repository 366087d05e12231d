/*
 * Shows a content cell as an image: each bind looks up the ivValue view in the row and passes the
 * cell's value to loadContentImageFitWidth.
 */
package com.mivarex.market.promotion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.ContentCell
import com.mivarex.market.core.glide.loadContentImageFitWidth
import com.drakeet.multitype.ItemViewBinder

class ImageContentCellViewDelegate :
    ItemViewBinder<ContentCell, ImageContentCellViewDelegate.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_content_cell_image, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: ContentCell) {
        // The view is looked up on every bind because the holder keeps no reference to it.
        val ivValue = holder.itemView.findViewById<ImageView>(R.id.ivValue)
        ivValue.loadContentImageFitWidth(item.value)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
