/*
 * Shows at most two gift entries, each either a MineGift or a MineTencentGift, with one shared
 * data-bound layout. For each row, bind sorts that entry's gifts by expiry and sets the soonest
 * one next to the entry itself. It then sets a click handler, the row position and a fixed block
 * name. Entries of any other type only get these common variables.
 */
package com.mivarex.market.mine.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.core.data.MineTencentGift
import com.mivarex.market.databinding.LayoutGiftMineBinding

class GiftMineAdapter(var context: Context?, var data: ArrayList<Any>) :
    RecyclerView.Adapter<GiftMineAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the RecyclerView.
        val binding: LayoutGiftMineBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_gift_mine,
                null,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new OnClickAdapter is created for every bind.
        holder.bind(
            data[position],
            position,
            OnClickAdapter()
        )
    }

    override fun getItemCount(): Int {
        // Caps the row count at two: with five entries, only positions 0 and 1 are created and
        // bound.
        return if (data.size <= 2) {
            data.size
        } else {
            2
        }

    }

    inner class ViewHolder(private val binding: LayoutGiftMineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Any, position: Int, click: OnClickAdapter) {
            if (data is MineGift) {
                data.run {
                    // gifts must not be null here or the !! throws. Sorting ascending by
                    // expiredEnd puts the soonest-expiring gift at index 0.
                    var temp = gifts!!.sortedBy {
                        it.expiredEnd
                    }
                    binding.mineGift = this
                    // With no gifts, nearlyGift keeps whatever value this recycled binding held
                    // from an earlier bind.
                    if(temp.isNotEmpty()){
                        binding.nearlyGift = temp[0]
                    }
                }
            }else if(data is MineTencentGift){
                data.run {
                    // Same ordering for this entry type, using expiration_time, so temp[0] is the
                    // soonest-expiring usable gift.
                    var temp = usableGifts.sortedBy {
                        it.expiration_time
                    }
                    binding.mineTencentGift = this
                    if(temp.isNotEmpty()){
                        binding.tencentGift = temp[0]
                    }
                }
            }

            binding.onClick = click
            binding.posIndex = position
            binding.block = "gift_mine"
            binding.executePendingBindings()
        }

    }
}
