/*
 * Shows expired coupons in a RecyclerView through data binding. Each row inflates the
 * expired-coupon layout, and bind assigns the Coupon at that position. The data list is public and
 * the adapter never changes it, so whoever fills it must call a notify method afterwards.
 */
package com.mivarex.market.mine.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.databinding.LayoutCouponExpiredItemBinding

class ExpiredCouponAdapter(var context: Context?, var data: ArrayList<Coupon>) :
    RecyclerView.Adapter<ExpiredCouponAdapter.ViewContentHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewContentHolder {
        val inflater = LayoutInflater.from(context)
        // attachToParent is false because RecyclerView adds the row itself; passing parent still
        // lets the root's layout params resolve against it.
        val binding = DataBindingUtil.inflate<LayoutCouponExpiredItemBinding>(
            inflater,
            R.layout.layout_coupon_expired_item,
            parent,
            false
        )
        return ViewContentHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewContentHolder, position: Int) {
        holder.bind(data[position])
    }

    inner class ViewContentHolder(private val binding: LayoutCouponExpiredItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Coupon) {
            binding.coupon = data
            // Applies the binding now rather than on the next frame, so a recycled row never shows
            // the previous coupon briefly.
            binding.executePendingBindings()
        }
    }
}
