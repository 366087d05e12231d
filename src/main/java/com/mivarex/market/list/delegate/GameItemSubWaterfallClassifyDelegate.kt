/*
 * Renders one Home floor as a four-cell waterfall row. bind wraps the floor's first four banners
 * in BannerModel objects and assigns them to the layout's four banner variables. Each banner takes
 * its parent page type when that type is positive, and its own page type otherwise. For click
 * analytics, the row uses params.clone() stamped with the floor's own id and resource id, and it
 * also passes its adapter position to the layout.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.databinding.GameItemWaterfallSubClassifyBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel

/**
 * The home feed's classify floor (modelType 4 on feed 39) as a waterfall of its first four banners.
 */
class GameItemSubWaterfallClassifyDelegate(private val context: Activity, var params: AnalyticsExposureClickEntity) :
    GoodGameItemViewBinder<Home, GameItemSubWaterfallClassifyDelegate.WaterfallViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WaterfallViewHolder {
        return WaterfallViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.game_item_waterfall_sub_classify, parent, false) as GameItemWaterfallSubClassifyBinding
        )
    }

    override fun onBindViewHolder(holder: WaterfallViewHolder, item: Home) {
        holder.bind(item)
    }

    inner class WaterfallViewHolder(val binding: GameItemWaterfallSubClassifyBinding) :
        SimpleOperableViewHolder<Home>(binding.root) {
        override fun bind(data: Home) {
            val banners = data.banners
            // getOrNull leaves a cell null when the floor has fewer banners. For example, two
            // banners fill cells one and two and set three and four to null. Banners after the
            // fourth are not shown.
            fun model(index: Int) = banners.getOrNull(index)?.let { banner ->
                BannerModel(banner).apply {
                    if (banner.superFloorPageType > 0) setFloorPageType(banner.superFloorPageType) else setFloorPageType(banner.floorPageType)
                }
            }
            binding.bannerItemOne = model(0)
            binding.bannerItemTwo = model(1)
            binding.bannerItemThree = model(2)
            binding.bannerItemFour = model(3)
            binding.onClick = OnClickAdapter()
            binding.tabName = tabName
            // The position is read at bind time, so the layout keeps this value until the row is
            // bound again.
            binding.posIndex = adapterPosition
            binding.clickParams = (params.clone() as AnalyticsExposureClickEntity).apply {
                // These ids come from the floor itself (id and resourceId), not from the super
                // fields that the single-banner rows use.
                moduleId = data.id
                listId = data.resourceId
            }
            // Applies all four cells at once, so a recycled row does not show stale banners in any
            // cell.
            binding.executePendingBindings()
        }
    }
}
