/*
 * Binds a top-three ranking card: the item's own Promotion plus its rankTop1 and rankTop2 entries,
 * each wrapped in a PromotionViewModel. The card background is picked from the owning
 * RankListFragment's feedId, falling back on the item's appType. Each bind also installs a click
 * adapter over the three game icons and sets analytics click parameters whose listId is the
 * fragment's feedId.
 */
package com.mivarex.market.promotion

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.databinding.GameItemRankTop3Binding
import com.mivarex.market.home.viewmodel.PromotionViewModel
import com.mivarex.market.list.RankListFragment
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.list.delegate.GoodGameItemViewBinder

class RankItemDelegateTop3(
    private val context: RankListFragment,
    val params: AnalyticsExposureClickEntity
) :
    GoodGameItemViewBinder<Promotion, RankItemDelegateTop3.RankItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RankItemViewHolder {
        return RankItemViewHolder(
            context,
            DataBindingUtil.inflate(inflater, R.layout.game_item_rank_top3, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RankItemViewHolder, item: Promotion) {
        holder.bind(item)
    }

    /**
     * This is an inner class so that bind can read the outer binder's tabName and params. Its
     * context parameter is the same fragment the binder was given.
     */
    inner class RankItemViewHolder(
        private val context: RankListFragment,
        private val binding: GameItemRankTop3Binding
    ) :
        SimpleOperableViewHolder<Promotion>(binding.root) {

        override fun bind(promotion: Promotion) {
            binding.tabName = this@RankItemDelegateTop3.tabName
            binding.promotion = PromotionViewModel(promotion)
            // When rankTop1 or rankTop2 is null, that binding variable is cleared on this bind.
            if(promotion.rankTop1!=null) {
                binding.promotionOne = PromotionViewModel(promotion.rankTop1!!)
            } else {
                binding.promotionOne = null
            }
            if(promotion.rankTop2!=null) {
                binding.promotionTwo = PromotionViewModel(promotion.rankTop2!!)
            } else {
                binding.promotionTwo = null
            }
            // Known feed ids get a fixed background. For example, feedId 802 selects bg_rank_soar,
            // while an unlisted id gets the game default when appType is 0 and the app default for
            // any other appType.
            when(context.feedId){
                773 -> binding.rankBg.setBackgroundResource(R.drawable.bg_rank_subscribe)
                1379 -> binding.rankBg.setBackgroundResource(R.drawable.bg_rank_app_soar)
                1118 -> binding.rankBg.setBackgroundResource(R.drawable.bg_rank_app_new)
                1116 -> binding.rankBg.setBackgroundResource(R.drawable.bg_rank_app_popular)
                802 -> binding.rankBg.setBackgroundResource(R.drawable.bg_rank_soar)
                2 -> binding.rankBg.setBackgroundResource(R.drawable.bg_rank_download)
                else -> {
                    if(promotion.appType==0) {
                        binding.rankBg.setBackgroundResource(R.drawable.bg_rank_game_default)
                    }else{
                        binding.rankBg.setBackgroundResource(R.drawable.bg_rank_app_default)
                    }
                }
            }
            // A new OnClickAdapter is created on every bind, tied to this row's three icon views
            // and the fragment's activity.
            binding.setOnClick(
                OnClickAdapter(
                    context.activity as Activity, binding.ivGameIcon, binding.ivGameIcon2,
                    binding.ivGameIcon3
                )
            )

            // listId is written to the object returned by clone() instead of to params itself,
            // which every row bound by this binder shares.
            val clickParam = params.clone() as AnalyticsExposureClickEntity
            clickParam.listId = context.feedId
            binding.clickParams = clickParam
            // Applies the bindings now rather than on the next frame, so a recycled row shows the
            // new promotion immediately.
            binding.executePendingBindings()
            binding.button.setTag(position)
        }
    }
}
