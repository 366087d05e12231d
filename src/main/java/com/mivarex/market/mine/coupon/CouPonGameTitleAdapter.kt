/*
 * Shows a section header in the multitype list, taking the item itself as the header text.
 * onCreateViewHolder inflates the header layout without attaching it, and onBindViewHolder casts
 * the item to String and stores it in the binding's header variable without forcing an immediate
 * rebind.
 */
package com.mivarex.market.mine.coupon

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.databinding.LayoutItemCouponHeaderBinding
import com.drakeet.multitype.ItemViewBinder

/**
* CouPonGameTitleAdapter.kt
* 标题Adapter
*/
class CouPonGameTitleAdapter(
    val subFrom: String = "",
    private val context: Activity
) : ItemViewBinder<Any, CouPonGameTitleAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
        // Header items must be plain String values; anything else throws ClassCastException at
        // this cast.
        holder.bind(item as String)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutItemCouponHeaderBinding>(
            inflater, R.layout.layout_item_coupon_header, parent, false
        )
        return ViewHolder(context, binding)
    }

    inner class ViewHolder(private val context: Context, private val binding: LayoutItemCouponHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(game: String) {
            // Without executePendingBindings, the text is applied on the binding's next scheduled
            // pass rather than synchronously.
            binding.header = game
        }
    }
}
