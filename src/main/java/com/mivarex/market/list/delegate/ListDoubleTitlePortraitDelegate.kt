/*
 * Turns a Home item into a double-title row: onCreateViewHolder inflates list_double_title_left
 * through data binding, and onBindViewHolder hands the item to the inner holder. The holder is an
 * inner class, so it reads the delegate's mutable params, isImmersion and focusColor when bind
 * runs, and changes to those vars take effect on the next bind. bind first sets up doubleView's
 * banners, then fills the layout variables and applies them together.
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
import com.mivarex.market.databinding.ListDoubleTitleLeftBinding
import com.mivarex.market.list.SimpleOperableViewHolder

class ListDoubleTitlePortraitDelegate(private val activity: Activity,var params : AnalyticsExposureClickEntity,var isImmersion : Boolean = false,var focusColor : Int = 0):
        GoodGameItemViewBinder<Home, ListDoubleTitlePortraitDelegate.ListDoubleTitlePortraitViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ListDoubleTitlePortraitViewHolder {
        val binding = DataBindingUtil.inflate<ListDoubleTitleLeftBinding>(inflater,R.layout.list_double_title_left,parent,false)
        return ListDoubleTitlePortraitViewHolder(binding,activity)
    }

    override fun onBindViewHolder(holder: ListDoubleTitlePortraitViewHolder, item: Home) {
        holder.bind(item)
    }
    inner class ListDoubleTitlePortraitViewHolder(private val binding : ListDoubleTitleLeftBinding,private val activity: Activity) : SimpleOperableViewHolder<Home>(binding.root) {
        override fun bind(data: Home) {
            // The banners, tab name, params and styling flags go straight to doubleView's own
            // initBanner, separate from the binding variables set below.
            binding.doubleView.initBanner(data.banners,tabName, context = activity, params = params, isImmersion = isImmersion, focusColor = focusColor)
            binding.homeItem = data
            binding.tabName = tabName
            binding.onClick = OnClickAdapter()
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            // Applies all variables now, not on the next frame, so a recycled row does not briefly
            // show the previous item while scrolling.
            binding.executePendingBindings()
        }
    }
}
