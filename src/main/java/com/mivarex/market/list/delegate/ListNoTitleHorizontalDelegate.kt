/*
 * Binds a Home item as one horizontal row by handing its whole banners list to the layout's
 * initBanner instead of setting fields one by one. The inner ViewHolder reads the delegate's
 * params, isImmersion and focusColor at each bind, so updates to those vars reach rows bound
 * later.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.databinding.LayoutSingleTitleHorizontalBinding

class ListNoTitleHorizontalDelegate(
    private val context: Activity,
    var params: AnalyticsExposureClickEntity,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0
) : GoodGameItemViewBinder<Home, ListNoTitleHorizontalDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflated with attachToParent false; RecyclerView attaches the row.
        val binding = DataBindingUtil.inflate<LayoutSingleTitleHorizontalBinding>(
            inflater, R.layout.layout_single_title_horizontal,
            parent, false
        )
        return ViewHolder(
            context,
            binding
        )
    }

    inner class ViewHolder(
        private val context: Activity,
        private val binding: LayoutSingleTitleHorizontalBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Home) {
            // Each bind calls initBanner again with this item's banners, so a recycled holder is
            // given the new Home's list along with the current shared settings.
            binding.layout.initBanner(
                context,
                data.banners,
                tabName,
                params, isImmersion, focusColor
            )
        }

    }
}
