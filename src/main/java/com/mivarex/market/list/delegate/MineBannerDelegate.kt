/*
 * Shows a Home item's banners in a guide view inside a list row. onCreateViewHolder inflates the
 * data-bound row. Each bind passes data.banners and the delegate's params to mineGuide.showItems,
 * then flushes pending bindings.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.databinding.ItemMineBannerBinding
import com.mivarex.market.list.SimpleOperableViewHolder

class MineBannerDelegate(
    val context: Activity,
    val params: AnalyticsExposureClickEntity
) : GoodGameItemViewBinder<Home, MineBannerDelegate.MineBannerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineBannerViewHolder {
        val itemMineBannerBinding: ItemMineBannerBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_mine_banner, parent, false)
        return MineBannerViewHolder(itemMineBannerBinding)
    }

    override fun onBindViewHolder(holder: MineBannerViewHolder, item: Home) {
        holder.bind(item)
    }

    inner class MineBannerViewHolder(private val binding: ItemMineBannerBinding) :
        SimpleOperableViewHolder<Home>(binding.root) {
        override fun bind(data: Home) {
            // Passes the fixed values false and 0 on every bind, so only the banner list and
            // params change between items.
            binding.mineGuide.showItems(data.banners, params, false, 0)
            // Forces pending bindings to run now, so the row is filled in before the list measures
            // and draws it.
            binding.executePendingBindings()
        }
    }
}
