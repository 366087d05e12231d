/*
 * Feeds a RecyclerView with one text header followed by a row per Game. Position 0 always maps to
 * the header type and every later position p binds data[p - 1], so the header shows even when the
 * list is empty. The subFrom value is copied into each row binding when its holder is created, so
 * it needs to be set before rows are first laid out.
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

class CanUseCouponGameAdapter(context: Context, data: List<Game>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    var data: List<Game>
    private val TAG: String = "CanUseCouponGameAdapter"
    private var AVAILABLE_COUPON_HEADER: Int = 0
    private val AVAILABLE_COUPON_CONTENT: Int = 1
    var subFrom: String=""

    init {
        this.context = context
        this.data = data
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Both layouts are inflated with a null parent, so layout parameters declared on their
        // root views are not resolved against the RecyclerView.
        if (viewType == AVAILABLE_COUPON_HEADER) {
            val binding: LayoutItemCouponHeaderBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.layout_item_coupon_header, null, false
                )

            return ViewHeaderHolder(binding)
        } else {
            val binding: LayoutUseCouponGameItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.layout_use_coupon_game_item, null, false
                )
            // Read only at creation time, so changing subFrom later does not reach holders already
            // built and being recycled.
            binding.subFrom=subFrom
            return ViewContentHolder(binding)
        }

    }

    /**
     * The extra 1 is the header: 3 games give 4 items, and an empty list gives 1.
     */
    override fun getItemCount(): Int {
        if (data.isNotEmpty()) {
            return 1 + data.size
        }
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return AVAILABLE_COUPON_HEADER
        }
        return AVAILABLE_COUPON_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHeaderHolder) {
            val game: String = context.getString(R.string.coupon_text_16)
            holder.bind(game)
        }
        if (holder is ViewContentHolder) {
            // Offsets by one to skip the header, so position 1 binds data[0].
            holder.bind(data[position - 1])
        }
    }

    /**
     * Ids simply follow positions, so a given game's id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHeaderHolder(private val binding: LayoutItemCouponHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            binding.header = data
            binding.executePendingBindings()
        }

    }

    inner class ViewContentHolder(private val binding: LayoutUseCouponGameItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Game) {
            binding.game = data
            // Each bind builds a fresh GameModel and click adapter for the row, so no per-row
            // state survives recycling.
            binding.model = GameModel(data)
            binding.onClick = OnClickAdapter()
            binding.executePendingBindings()
        }

    }

}
