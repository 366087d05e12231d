/*
 * Draws Banners as rank tabs and tracks which one is selected. mPosition holds the selected
 * adapter position and starts at 0, and bind styles each tab as selected or unselected by
 * comparing against it. Tapping another tab reports its feedId and position through mCallback,
 * moves mPosition and rebinds every row. loadingSuccess gates those taps, so outside code must set
 * it true before a switch is accepted.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.core.data.Banners
import com.mivarex.market.databinding.GameItemRankTabBinding
import com.mivarex.market.list.SimpleOperableViewHolder

class RankItemTabDelegate(private val context: Activity, private var mCallback: (Int,Int) -> Unit) :
    GoodGameItemViewBinder<Banners, RankItemTabDelegate.RankItemViewHolder>() {
    var mPosition = 0
    var loadingSuccess = false
    inner class RankItemViewHolder(
        private val context: Activity,
        private val binding: GameItemRankTabBinding
    ) :
        SimpleOperableViewHolder<Banners>(binding.root) {
        override fun bind(data: Banners) {
            binding.tab = data
            if (adapterPosition == mPosition) {
                // Feeds 2, 773 and 802 use the default selected background, all others the app one
                when (data.feedId) {
                    2, 773, 802 -> {
                        binding.textTab.setBackgroundResource(R.drawable.bg_rank_tab_item_choosed)
                    }
                    else -> {
                        binding.textTab.setBackgroundResource(R.drawable.bg_rank_tab_item_app_choosed)
                    }
                }
                binding.textTab.setTextColor(context.getColor(R.color.white))
                binding.textTab.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                binding.textTab.setBackgroundResource(R.drawable.bg_rank_table_item_unchosed)
                binding.textTab.setTextColor(context.getColor(R.color.rank_tab_text_unselected_color))
                binding.textTab.typeface = Typeface.DEFAULT
            }
            binding.textTab.setOnClickListener {
                if (mPosition != adapterPosition) {
                    // This class only ever clears loadingSuccess. After one switch, further taps
                    // are ignored until outside code sets the flag true again, and tapping the tab
                    // that is already selected does nothing.
                    if (loadingSuccess) {
                        loadingSuccess = false
                        // The callback runs before mPosition changes, so it still sees the old
                        // selection: going from tab 0 to tab 2 calls mCallback(feedId, 2) while
                        // mPosition is still 0.
                        mCallback(data.feedId,adapterPosition)
                        mPosition = adapterPosition
                        // A full rebind is needed so that both the old tab and the new tab
                        // restyle.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RankItemViewHolder {
        return RankItemViewHolder(
            context,
            DataBindingUtil.inflate<GameItemRankTabBinding>(
                inflater,
                R.layout.game_item_rank_tab,
                parent,
                false
            )!!
        )
    }

    override fun onBindViewHolder(holder: RankItemViewHolder, item: Banners) {
        holder.bind(item)
    }
}
