/*
 * Shows a Banners item in the big-picture, title-above layout. The delegate inflates
 * game_item_big_pic_title_above_banner and hands the same Activity it holds to each view holder.
 * On bind, the holder wraps the item in a BannerModel with the chosen floor page type and gives
 * the click adapter that Activity. It also sets tabName and fills a cloned copy of params with the
 * item's super module and resource ids. A long press shows the item's JSON.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemBigPicTitleAboveBannerBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class GameItemBigPicTitleAboveBannerDelegate(private val context:Activity,var params:AnalyticsExposureClickEntity) : GoodGameItemViewBinder<Banners, GameItemBigPicTitleAboveBannerDelegate.BigPicTitleAboveBannerViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BigPicTitleAboveBannerViewHolder {
        // The holder's own context parameter receives the delegate's context, so both refer to the
        // same Activity.
        return BigPicTitleAboveBannerViewHolder(context,DataBindingUtil.inflate(inflater, R.layout.game_item_big_pic_title_above_banner, parent, false) as GameItemBigPicTitleAboveBannerBinding)
    }

    override fun onBindViewHolder(
        holder: BigPicTitleAboveBannerViewHolder,
        item: Banners
    ) {
        holder.bind(item)
    }

    inner class BigPicTitleAboveBannerViewHolder(private val context:Activity,val binding: GameItemBigPicTitleAboveBannerBinding):SimpleOperableViewHolder<Banners>(binding.root){
        override fun bind(data: Banners) {
            binding.bannerItem = BannerModel(data).apply {
                // A superFloorPageType above 0 overrides floorPageType. A value of 0 or below
                // falls back, so super 0 with floor 2 yields 2.
                if(data.superFloorPageType > 0) setFloorPageType(data.superFloorPageType) else setFloorPageType(data.floorPageType)
            }
            // Unlike the pure-banner delegate, this click adapter is constructed with the
            // Activity.
            binding.onClick = OnClickAdapter(context)
            binding.tabName = tabName
            // The clone takes the item-specific moduleId and listId, while the delegate's shared
            // params stays unchanged by this bind.
            binding.clickParams = (params.clone() as AnalyticsExposureClickEntity).apply {
                moduleId = data.superModuleId
                listId = data.superResourceId
            }
            // The lambda returns true to mark the long press as handled after showing the dev
            // dialog with the Gson-serialized item.
            binding.root.setOnLongClickListener { DialogUtils.showDevDialog(context,Gson().toJson(data)); return@setOnLongClickListener true }
            binding.executePendingBindings()
        }
    }
}
