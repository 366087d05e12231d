/*
 * Binds a deep-link row in the bulletin list. Every row gets the same click-tracking params object
 * plus a fresh ClickAdapter, and the params type may be rewritten on bind.
 */
package com.mivarex.market.promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.BulletinDeepLink
import com.mivarex.market.databinding.ItemBulletinDeeplinkBinding
import com.mivarex.market.detail.ClickAdapter
import com.drakeet.multitype.ItemViewBinder

class BulletinDeepLinkDelegate(val context: Context,
                               var params: AnalyticsExposureClickEntity?) :
        ItemViewBinder<BulletinDeepLink, BulletinDeepLinkDelegate.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemBulletinDeeplinkBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_bulletin_deeplink, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BulletinDeepLink) {
        holder.bind(item)
    }

    /**
     * This is an inner class, so each bind reads the delegate's current params. Reassigning params
     * changes what rows bound afterwards receive.
     */
    inner class ViewHolder(private val binding: ItemBulletinDeeplinkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BulletinDeepLink) {
            binding.data = data
            binding.click = ClickAdapter()
            // Mutates the shared params object. When fromScreenAd is true, type becomes
            // "splash_screen" for every row and stays that way. When params is null, this step is
            // skipped and clickParams is bound as null.
            params?.run {
                if (fromScreenAd) {
                    type = "splash_screen"
                }
            }
            binding.clickParams = params
            // Forces the bindings to run now, so the row is up to date before it is laid out.
            binding.executePendingBindings()
        }
    }


}
