/*
 * Binds each Promotion row of a rank list through data binding, giving the layout a
 * PromotionViewModel, a click adapter tied to the fragment's activity and icon view, and per-row
 * analytics parameters. onCreateViewHolder inflates one GameItemRankBinding per holder, and
 * onBindViewHolder hands each item to the holder's bind.
 */
package com.mivarex.market.list.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.databinding.GameItemRankBinding
import com.mivarex.market.home.viewmodel.PromotionViewModel
import com.mivarex.market.list.RankListFragment
import com.mivarex.market.list.SimpleOperableViewHolder

class RankItemDelegate(private val context: RankListFragment, val params: AnalyticsExposureClickEntity) :
    GoodGameItemViewBinder<Promotion, RankItemDelegate.RankItemViewHolder>() {

    inner class RankItemViewHolder(
        private val context: RankListFragment,
        private val binding: GameItemRankBinding
    ) :
        SimpleOperableViewHolder<Promotion>(binding.root) {
        override fun bind(data: Promotion) {
            binding.tabName = tabName
            binding.promotion = PromotionViewModel(data)
            binding.onClick = OnClickAdapter(context.activity, binding.ivGameIcon)
            // Each bind sets the fragment's feedId on the result of clone() rather than writing it
            // into the delegate's params field.
            var params = this@RankItemDelegate.params.clone() as AnalyticsExposureClickEntity
            params.listId = context.feedId
            binding.clickParams = params
            // Position is offset by two: the row at adapter position 0 gets posIndex 2, and
            // position 5 gets 7.
            binding.posIndex = adapterPosition + 2
            // An empty category name hides the category text. A null categoryName throws here
            // because of the non-null assertion.
            if (data.categoryName!!.isEmpty()) {
                binding.tvGameCategory.visibility = View.GONE
            } else {
                binding.tvGameCategory.visibility = View.VISIBLE
            }
            // Flushes pending bindings now rather than on the next frame, so the row is complete
            // before it is measured.
            binding.executePendingBindings()
            binding.button.tag = position

        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RankItemViewHolder {
        return RankItemViewHolder(
            context,
            DataBindingUtil.inflate<GameItemRankBinding>(
                inflater,
                R.layout.game_item_rank,
                parent,
                false
            )!!
        )
    }

    override fun onBindViewHolder(holder: RankItemViewHolder, item: Promotion) {
        holder.bind(item)
    }
}
