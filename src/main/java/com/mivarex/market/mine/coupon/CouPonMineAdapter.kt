/*
 * Adapts a caller-supplied ArrayList of Coupon into a RecyclerView that shows no more than the
 * first two entries. Each row is a data-bound layout inflated from the given context. bind writes
 * the coupon, its position and the fixed block label "coupon_mine" into the binding and flushes it
 * at once. data is a public var shared with the caller, so changes to it appear only after a
 * notify call.
 */
package com.mivarex.market.mine.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.databinding.LayoutCouponMineItemBinding

class CouPonMineAdapter(var context: Context?, var data: ArrayList<Coupon>) :
    RecyclerView.Adapter<CouPonMineAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With a null parent, the root view's layout_width and layout_height are not turned into
        // LayoutParams, and RecyclerView applies its layout manager's defaults instead.
        val binding = DataBindingUtil.inflate<LayoutCouponMineItemBinding>(LayoutInflater.from(context), R.layout.layout_coupon_mine_item, null, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position],position)
    }

    // Shows at most two coupons
    override fun getItemCount(): Int {
        // A list of 5 gives 2, a list of 1 gives 1, and an empty list gives 0, so onBindViewHolder
        // only ever reads indices 0 and 1.
        return if (data.size<=2) data.size else 2
    }
    inner class ViewHolder(private var binding: LayoutCouponMineItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Coupon ,position:Int) {
            binding.couponMine = data
            // posIndex is the adapter position at bind time, which is always 0 or 1 under the
            // two-item cap.
            binding.posIndex = position
            binding.block = "coupon_mine"
            binding.executePendingBindings()
        }
    }
}
