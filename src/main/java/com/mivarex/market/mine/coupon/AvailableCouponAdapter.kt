/*
 * Shows the user's available coupons as a flat list with one row per entry in data and no header,
 * so adapter positions index data directly.
 */
package com.mivarex.market.mine.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.databinding.LayoutCouponAvailableItemBinding

class AvailableCouponAdapter(var context: Context?, var data: MutableList<Coupon>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutCouponAvailableItemBinding>(LayoutInflater.from(context), R.layout.layout_coupon_available_item,parent,false)
        return ViewContentHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewContentHolder) {
            holder.bind(data[position],position)
        }
    }
    /**
     * Ids are simply positions, so an id follows a row's place in the list rather than its coupon.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    inner class ViewContentHolder (private val binding:LayoutCouponAvailableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Besides the coupon, the binding receives the row's adapter position and the fixed block
        // label coupon_mine_list; executePendingBindings applies all three before the row is
        // drawn.
        fun bind(data: Coupon,position: Int) {
            binding.coupon = data
            binding.posIndex = position
            binding.block = "coupon_mine_list"
            binding.executePendingBindings()
        }
    }

}
