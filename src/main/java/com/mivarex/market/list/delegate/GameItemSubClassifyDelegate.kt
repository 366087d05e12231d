/*
 * Binds a Home item to a sub-classify row. The game_item_sub_classify layout is inflated through
 * data binding. On each bind, its layoutGuide view receives the item's banners together with the
 * delegate's params, isImmersion and focusColor, and the drawing of those banners is left to
 * showItems.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.databinding.GameItemSubClassifyBinding
import com.mivarex.market.list.SimpleOperableViewHolder

/**
 * isImmersion defaults to false and focusColor to 0. Both are vars read at bind time, so a change
 * only reaches rows that are bound afterwards.
 */
class GameItemSubClassifyDelegate(private val context: Activity, var params: AnalyticsExposureClickEntity,var isImmersion:Boolean = false,var focusColor:Int = 0) : GoodGameItemViewBinder<Home, GameItemSubClassifyDelegate.SubClassifyViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SubClassifyViewHolder {
        return SubClassifyViewHolder(context,DataBindingUtil.inflate(inflater, R.layout.game_item_sub_classify, parent, false) as GameItemSubClassifyBinding)
    }

    override fun onBindViewHolder(
        holder: SubClassifyViewHolder,
        item: Home
    ) {
        holder.bind(item)
    }


    inner class SubClassifyViewHolder(private val context: Activity,val binding: GameItemSubClassifyBinding) :
        SimpleOperableViewHolder<Home>(binding.root) {
        override fun bind(data: Home) {
            // The delegate's current settings are passed on every bind, so they are not captured
            // when the holder is created.
            binding.layoutGuide.showItems(data.banners,params,isImmersion, focusColor)
            // Forces the binding to apply immediately so the row lays out with the current item.
            binding.executePendingBindings()
        }

    }
}
