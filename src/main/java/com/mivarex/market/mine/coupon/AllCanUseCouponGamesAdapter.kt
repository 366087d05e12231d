/*
 * Lists games under one header row in a RecyclerView. Position 0 always gets the header holder,
 * bound to a string resource. Every later position gets a content holder bound to data[position -
 * 1], so the list is offset by one. subFrom reaches a row only when its holder is created, so it
 * must be set before rows are first built.
 */
package com.mivarex.market.mine.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.Game
import com.mivarex.market.databinding.LayoutItemCouponHeaderBinding
import com.mivarex.market.databinding.LayoutUseCouponGameItemBinding
import com.mivarex.market.search.GameModel

class AllCanUseCouponGamesAdapter(var context: Context, var data: List<Game>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "AllCanUseCouponGamesAdapter"
    private var AVAILABLE_COUPON_HEADER = 0
    private val AVAILABLE_COUPON_CONTENT = 1
    /**
     * Copied into each content binding in onCreateViewHolder; a later change does not reach
     * holders already created.
     */
    var subFrom:String= ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == AVAILABLE_COUPON_HEADER) {
            val binding = DataBindingUtil.inflate<LayoutItemCouponHeaderBinding>(
                LayoutInflater.from(context),
                R.layout.layout_item_coupon_header, null, false
            )
            return ViewHeaderHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<LayoutUseCouponGameItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_use_coupon_game_item, parent, false
            )
            binding.subFrom = subFrom
            return ViewContentHolder(binding)
        }
    }

    /**
     * Two games give a count of 3 (header plus two rows); an empty list still gives 1, so the
     * header shows alone.
     */
    override fun getItemCount(): Int {
        return if (data.isNotEmpty()) {
            data.size + 1
        } else {
            1
        }
    }

    /**
     * Only position 0 is the header; every other position is a game row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                AVAILABLE_COUPON_HEADER
            }
            else -> {
                AVAILABLE_COUPON_CONTENT
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHeaderHolder) {
            val header = context.getString(R.string.coupon_text_17)
            holder.bind(header)
        }
        if (holder is ViewContentHolder) {
            // Position 1 maps to data[0], since the header at position 0 takes no game.
            holder.bind(data[position - 1])
        }
    }

    /**
     * Ids equal positions, so an item's id changes if the list shifts.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    inner class ViewHeaderHolder(private val binding: LayoutItemCouponHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            binding.header = data
            binding.executePendingBindings()
        }
    }

    inner class ViewContentHolder(private val binding: LayoutUseCouponGameItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A new GameModel and OnClickAdapter are built on each bind, and executePendingBindings
         * applies them at once, before the row is shown.
         */
        fun bind(data: Game) {
            binding.game = data
            binding.model = GameModel(data)
            binding.onClick = OnClickAdapter()
            binding.executePendingBindings()
        }
    }


}
