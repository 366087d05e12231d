/*
 * Wraps a row view as a RecyclerView holder that also serves as an OperableViewHolder for items of
 * type T.
 */
package com.mivarex.market.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SimpleOperableViewHolder<T>(val view: View) : RecyclerView.ViewHolder(view), OperableViewHolder<T> {
    override fun bind(data: T) {
        TODO("not implemented")
    }

}
