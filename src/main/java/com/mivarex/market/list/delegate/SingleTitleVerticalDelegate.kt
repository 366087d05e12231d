/*
 * Binds each Banners item to a game_item_icon_left row for a list adapter. Each bind builds a
 * BannerModel, picks the floor page type, and sets a click handler, per-row analytics parameters
 * and optional immersion styling. The row also gets a long-press dialog that shows the item as
 * JSON. The constructor values are shared by every row this delegate creates.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemIconLeftBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

/**
 * The fields are vars read by the inner ViewHolder at bind time, so changing them affects rows
 * bound afterwards, not rows already on screen.
 */
class SingleTitleVerticalDelegate(private val context: Activity,
                                         var params: AnalyticsExposureClickEntity,var isImmersion: Boolean = false, var focusColor: Int = 0) : GoodGameItemViewBinder<Banners, SingleTitleVerticalDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Banners) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(context, DataBindingUtil.inflate(inflater, R.layout.game_item_icon_left, parent, false))
    }

    inner class ViewHolder(val context: Activity,private val binding: GameItemIconLeftBinding) : SimpleOperableViewHolder<Banners>(binding.root) {
        override fun bind(data: Banners) {
            val viewModel = BannerModel(data)
            // A positive superFloorPageType wins; otherwise the item's own value is used, e.g.
            // super 3 gives 3, while super 0 with floorPageType 2 gives 2.
            if(data.superFloorPageType>0){
                viewModel.floorPageType = data.superFloorPageType
            }else{
                viewModel.floorPageType = data.floorPageType
            }
            binding.bannerItem = viewModel
            binding.onClick = OnClickAdapter(context,binding.ivGameIcon)
            binding.tabName = getTabName()
            val clickParams = params.clone() as AnalyticsExposureClickEntity //因为这是同一个对象，所以排在最后的会被覆盖掉
            // The clone carries this item's module and list ids, so the shared params object is
            // never changed.
            clickParams.moduleId = data.superModuleId
            clickParams.listId = data.superResourceId
            binding.clickParams = clickParams
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            if(isImmersion){
                // mutate() keeps the tint from spreading to other drawables loaded from the same
                // resource.
                val layerDrawable = binding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate() as LayerDrawable
                layerDrawable.setTint(focusColor)
                binding.button.setImmersionByDrawable(layerDrawable)
            }
            // Returning true consumes the long press so no click follows.
            binding.root.setOnLongClickListener {
                var info = Gson().toJson(data)
                DialogUtils.showDevDialog(context,info)
                true
            }
            // Applies the bindings now instead of on the next frame, so a reused row never shows
            // the previous item's data.
            binding.executePendingBindings()
        }
    }
}
