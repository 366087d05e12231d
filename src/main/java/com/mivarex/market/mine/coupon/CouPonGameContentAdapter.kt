/*
 * Renders Coupon items in the multitype list with the coupon-received layout. onCreateViewHolder
 * inflates the row without attaching it to the parent, and onBindViewHolder casts each item to
 * Coupon and assigns it to the binding's coupon variable. Unlike the game row, bind does not call
 * executePendingBindings, so values are applied on the binding's next scheduled pass.
 */
package com.mivarex.market.mine.coupon

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.databinding.LayoutCouponReceivedItemBinding
import com.drakeet.multitype.ItemViewBinder

/**
* CouPonGameContentAdapter.kt
* 优惠卷信息Adapter
*/
class CouPonGameContentAdapter(
    val subFrom: String = "",
    private val context: Activity
) : ItemViewBinder<Any, CouPonGameContentAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
        // Items routed to this binder must be Coupon; any other type fails the cast with
        // ClassCastException.
        holder.bind(item as Coupon)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutCouponReceivedItemBinding>(
            inflater, R.layout.layout_coupon_received_item, parent, false
        )
        return ViewHolder(context, binding)
    }

    inner class ViewHolder(private val context: Context, private val binding: LayoutCouponReceivedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(game: Coupon) {
            binding.coupon = game
        }
    }
}
