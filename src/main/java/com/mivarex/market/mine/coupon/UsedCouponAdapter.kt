/*
 * Shows a list of coupons, one row per element of data, using the data-bound layout
 * layout_coupon_used_item. Each holder sets the row's coupon variable and flushes its bindings at
 * once.
 */
package com.mivarex.market.mine.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.databinding.LayoutCouponUsedItemBinding

/**
 * Rows read data by position each time they bind, so callers that change the list must notify the
 * adapter.
 */
class UsedCouponAdapter(
    var context: Context?,
    var data: ArrayList<Coupon>
) : RecyclerView.Adapter<UsedCouponAdapter.ViewContentHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewContentHolder {
        val binding = DataBindingUtil
            .inflate<LayoutCouponUsedItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_coupon_used_item,
                parent, false
            )
        return ViewContentHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewContentHolder, position: Int) {
        holder.bind(data.get(position))
    }

    inner class ViewContentHolder(private val binding: LayoutCouponUsedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Coupon) {
            binding.coupon = data
            // Applying bindings now rather than on the next frame stops a recycled row from
            // briefly showing its previous coupon.
            binding.executePendingBindings()
        }
    }
}
