/*
 * Turns each Promotion into a row of a MultiType list. onCreateViewHolder inflates the icon-left
 * promotion layout with data binding, and onBindViewHolder hands the item to the inner holder,
 * which fills the binding's variables. The holder is an inner class, so it reads the delegate's
 * params each time it binds.
 */
package com.mivarex.market.home.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.databinding.PromotionItemIconLeftBinding
import com.mivarex.market.home.viewmodel.PromotionViewModel
import com.mivarex.market.list.SimpleOperableViewHolder
import com.drakeet.multitype.ItemViewBinder

class ClassifyPromotionDelegate(
    private val context: Context,
    var params: AnalyticsExposureClickEntity
) : ItemViewBinder<Promotion, ClassifyPromotionDelegate.ItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemViewHolder {
        val binding = DataBindingUtil.inflate<PromotionItemIconLeftBinding>(
            inflater,
            R.layout.promotion_item_icon_left,
            parent,
            false
        )
        return ItemViewHolder(context, binding)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        item: Promotion
    ) {
        holder.bind(item)
    }


    inner class ItemViewHolder(
        private val context: Context,
        private val binding: PromotionItemIconLeftBinding
    ) : SimpleOperableViewHolder<Promotion>(binding.root) {

        override fun bind(data: Promotion) {
            binding.promotionItem = PromotionViewModel(data)
            binding.onClick = OnClickAdapter()
            binding.clickParams = params
            // The position is captured when the row binds. A row that later moves keeps this index
            // until it is bound again.
            binding.posIndex = adapterPosition
            // The new values are applied at once, so a recycled row does not briefly show the
            // previous item.
            binding.executePendingBindings()
        }
    }
}
