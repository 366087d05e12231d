/*
 * Renders a Banners item as a big-picture banner row in a multitype list. onCreateViewHolder
 * inflates the game_item_big_pic_pure_banner data-binding layout, and onBindViewHolder passes each
 * item to the holder's bind. bind wraps the item in a BannerModel, fills the layout variables, and
 * builds per-item click analytics from the delegate's params, setting moduleId and listId from the
 * item's super fields. A long press opens a dialog showing the item as JSON.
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
import com.mivarex.market.databinding.GameItemBigPicPureBannerBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

/**
 * params is a var that is read on every bind, so assigning a new value only affects rows bound
 * after the change.
 */
class GameItemBigPicPureBannerDelegate(private val context: Activity, var params: AnalyticsExposureClickEntity) :
    GoodGameItemViewBinder<Banners, GameItemBigPicPureBannerDelegate.BigPicPureBannerViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BigPicPureBannerViewHolder {
        return BigPicPureBannerViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.game_item_big_pic_pure_banner,
                parent,
                false
            ) as GameItemBigPicPureBannerBinding
        )
    }

    override fun onBindViewHolder(holder: BigPicPureBannerViewHolder, item: Banners) {
        holder.bind(item)
    }

    inner class BigPicPureBannerViewHolder(val binding: GameItemBigPicPureBannerBinding) :
        SimpleOperableViewHolder<Banners>(binding.root) {
        override fun bind(data: Banners) {
            binding.bannerItem = BannerModel(data).apply {
                // A positive superFloorPageType takes precedence, and otherwise floorPageType is
                // used. For example, super 3 with floor 1 gives 3, while super 0 with floor 1
                // gives 1.
                if (data.superFloorPageType > 0) setFloorPageType(data.superFloorPageType) else setFloorPageType(data.floorPageType)
            }
            binding.onClick = OnClickAdapter()
            binding.tabName = tabName
            // Only the object returned by clone() receives this item's moduleId and listId. The
            // params field itself is never assigned here.
            binding.clickParams = (params.clone() as AnalyticsExposureClickEntity).apply {
                moduleId = data.superModuleId
                listId = data.superResourceId
            }
            binding.root.setOnLongClickListener {
                DialogUtils.showDevDialog(context, Gson().toJson(data))
                // Returning true consumes the long press, so the view's ordinary click handling
                // does not also run for it.
                return@setOnLongClickListener true
            }
            // Applies the pending bindings now rather than on the next frame, so a reused view
            // does not briefly show the previous item's values.
            binding.executePendingBindings()
        }
    }
}
