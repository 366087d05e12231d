/*
 * Builds and binds a list row that shows a banner with a large picture and a game icon, using data
 * from a Banners record. The delegate inflates the data-binding layout, and its inner view holder
 * fills the binding on each bind with click handling, tab name, analytics click parameters, the
 * immersion flag and the focus color.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemBigPicIconAboveBannerBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class GameItemBigPicIconAboveBannerDelegate(
        private val context: Activity,
        var params: AnalyticsExposureClickEntity,
        var isImmersion:Boolean = false,
        var focusColor:Int = 0
) : GoodGameItemViewBinder<Banners, GameItemBigPicIconAboveBannerDelegate.BigPicIconAboveBannerViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BigPicIconAboveBannerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.game_item_big_pic_icon_above_banner, parent, false)
                as GameItemBigPicIconAboveBannerBinding
        return BigPicIconAboveBannerViewHolder(context,binding)
    }

    override fun onBindViewHolder(holder: BigPicIconAboveBannerViewHolder, data: Banners) {
       holder.bind(data)
    }

    /**
     * Being inner, the holder reads the delegate's mutable params, isImmersion and focusColor at
     * each bind, so changes to them take effect on the next bind.
     */
    inner class BigPicIconAboveBannerViewHolder(val context: Activity, val binding: GameItemBigPicIconAboveBannerBinding) : SimpleOperableViewHolder<Banners>(binding.root) {
        override fun bind(data: Banners) {
            binding.setOnClick(OnClickAdapter(context, binding.ivGameIcon))
            binding.setTabName(tabName)
            // Each row writes its module and list ids into a clone, so the delegate's shared
            // params object is never assigned these values.
            val clickEntity = params.clone() as AnalyticsExposureClickEntity
            clickEntity.moduleId = data.superModuleId
            clickEntity.listId = data.superResourceId
            binding.setClickParams(clickEntity)
            binding.setIsImmersionOn(isImmersion)
            binding.setFocusColor(focusColor)

            binding.bannerItem = BannerModel(data).apply {
                // A positive superFloorPageType wins. For example, super 3 and floor 1 gives 3,
                // while super 0 falls back to floorPageType.
                if (data.superFloorPageType > 0) {
                    this.setFloorPageType(data.superFloorPageType)
                } else {
                    this.setFloorPageType(data.floorPageType)
                }
            }
            if(isImmersion){
                // mutate() gives this row its own drawable state, so the tint does not spread to
                // other users of the same resource.
                val drawable = binding.button.context.getResources()
                    .getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate() as LayerDrawable
                drawable.setTint(focusColor)
                binding.button.setImmersionByDrawable(drawable)
            }

            // A long press shows the banner serialized as JSON, and returning true consumes the
            // event.
            binding.root.setOnLongClickListener {
                DialogUtils.showDevDialog(context,Gson().toJson(data))
                true
            }
            // Applies the bound values now rather than on the next frame.
            binding.executePendingBindings()
        }

    }
}
