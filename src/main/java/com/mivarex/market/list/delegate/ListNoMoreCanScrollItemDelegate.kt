/*
 * Renders a Banners entry into the item_no_more_can_scroll layout for a RecyclerView:
 * onCreateViewHolder inflates the data-binding layout, and bind fills it for each item. Every bind
 * reads the delegate's mutable params, isImmersion and focusColor at that moment, so later changes
 * to them affect only rows bound afterwards.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.ItemNoMoreCanScrollBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class ListNoMoreCanScrollItemDelegate(
    private val context: Activity,
    var params: AnalyticsExposureClickEntity,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0
) : GoodGameItemViewBinder<Banners, ListNoMoreCanScrollItemDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Banners) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemNoMoreCanScrollBinding>(
            inflater, R.layout.item_no_more_can_scroll,
            parent, false
        )
        return ViewHolder(
            context,
            binding
        )
    }

    inner class ViewHolder(
        val context: Activity,
        private val binding: ItemNoMoreCanScrollBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Banners) {
            binding.bannerItem = BannerModel(data).apply {
                // A positive superType wins over the item's own floorPageType: superType 4 sets 4,
                // while 0 or a negative value falls back to floorPageType.
                if (data.superType > 0) {
                    setFloorPageType(data.superType)
                } else {
                    setFloorPageType(data.floorPageType)
                }
            }
            binding.tabName = tabName
            // The clone, not the shared params, receives this row's module and list ids.
            val clickParams = params.clone() as AnalyticsExposureClickEntity
            clickParams.moduleId = data.superModuleId
            clickParams.listId = data.superResourceId
            binding.clickParams = clickParams
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            binding.onClick = OnClickAdapter(context, binding.ivGameIcon)
            if (isImmersion) {
                // mutate() keeps the tint from spreading to other users of this drawable resource;
                // the cast throws if the resource is not a layer list.
                val backSpeDrawable = binding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate() as LayerDrawable
                backSpeDrawable.setTint(focusColor)
                binding.button.setImmersionByDrawable(backSpeDrawable)
            }
            // Returning true consumes the long press after the banner JSON is shown.
            binding.root.setOnLongClickListener { v: View? ->
                val json = Gson().toJson(data)
                DialogUtils.showDevDialog(context, json)
                true
            }
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // briefly shows the previous item.
            binding.executePendingBindings()
        }

    }
}
