/*
 * Renders a Home item as a centered double-title row. The delegate inflates
 * list_double_title_center and gives each holder its Activity. On bind, the holder sets the home
 * item, tabName and an Activity-backed click adapter. It then gives the doubleView the item's
 * banners along with tabName, the delegate's params, isImmersion and focusColor. Finally it
 * exposes the immersion flag and focus color to the layout before applying the bindings
 * immediately.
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
import com.mivarex.market.databinding.ListDoubleTitleCenterBinding
import com.mivarex.market.list.SimpleOperableViewHolder

/**
 * isImmersion defaults to false and focusColor to 0. Both are read on each bind, so changes apply
 * only to rows bound afterwards.
 */
class ListDoubleTitleCenterDelegate(
    private val context: Activity,
    var params: AnalyticsExposureClickEntity,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0
) :
    GoodGameItemViewBinder<Home, ListDoubleTitleCenterDelegate.DoubleTitleCenterViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DoubleTitleCenterViewHolder {
        return DoubleTitleCenterViewHolder(
            context,
            DataBindingUtil.inflate(
                inflater,
                R.layout.list_double_title_center,
                parent,
                false
            ) as ListDoubleTitleCenterBinding
        )
    }

    override fun onBindViewHolder(
        holder: DoubleTitleCenterViewHolder,
        item: Home
    ) {
        holder.bind(item)
    }


    inner class DoubleTitleCenterViewHolder(
        private val context: Activity,
        private val binding: ListDoubleTitleCenterBinding
    ) :
        SimpleOperableViewHolder<Home>(binding.root) {
        override fun bind(data: Home) {
            binding.homeItem = data
            binding.tabName = tabName
            binding.onClick = OnClickAdapter(context)
            // The doubleView receives the same tabName, immersion flag and color that the binding
            // variables get, so the custom view and the layout expressions stay consistent.
            binding.doubleView.initBanner(
                data.banners,
                tabName,
                params,
                isImmersion,
                focusColor
            )
            // These layout variables are set after initBanner, and both steps use the same values.
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            // Pushes all pending variable changes into the views now, so a recycled row does not
            // show stale titles.
            binding.executePendingBindings()
        }

    }

}
