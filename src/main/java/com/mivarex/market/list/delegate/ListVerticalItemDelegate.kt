/*
 * Binds one Banners item to the game_item_icon_left row. It wraps the item in a BannerModel, fills
 * the binding's variables and tints the button when immersion is on. It also adds a long-press
 * dialog that shows the item as JSON. executePendingBindings runs last, so the row is drawn with
 * the new values straight away instead of on a later frame.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemIconLeftBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class ListVerticalItemDelegate(private val context: Activity, var params: AnalyticsExposureClickEntity, var isImmersion: Boolean=false,var focusColor:Int=0) : GoodGameItemViewBinder<Banners, ListVerticalItemDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Banners) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<GameItemIconLeftBinding>(inflater, R.layout.game_item_icon_left, parent, false)
        return ViewHolder(context, binding)
    }


    inner class ViewHolder(private val context: Activity, private val binding: GameItemIconLeftBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Banners) {
            val model= BannerModel(data)
            // A positive superType overrides floorPageType, for example superType 3 with
            // floorPageType 1 gives 3, while superType 0 falls back to floorPageType.
            if(data.superType>0){
                model.floorPageType=data.superType
            }else{
                model.floorPageType=data.floorPageType
            }
            binding.bannerItem=model
            binding.tabName= tabName
            // params is shared by every row this delegate binds, so the per-item moduleId and
            // listId are set on a clone rather than written into the shared object.
            var copy = params.clone() as AnalyticsExposureClickEntity
            copy.moduleId=data.superModuleId
            copy.listId=data.superResourceId
            binding.clickParams = copy
            binding.isImmersionOn=isImmersion
            binding.focusColor=focusColor
            binding.onClick = OnClickAdapter(context,binding.ivGameIcon)

            if(isImmersion){
                // mutate() gives this row its own drawable state, so the tint does not spread to
                // other drawables loaded from the same resource.
                var layerDrawable=binding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate() as LayerDrawable
                layerDrawable.setTint(focusColor)
                binding.button.setImmersionByDrawable(layerDrawable)
            }

            // Returning true consumes the long press, so the row's normal click does not also fire
            // afterwards.
            binding.root.setOnLongClickListener {
                var json= Gson().toJson(data)
                DialogUtils.showDevDialog(context,json)
                true
            }
            binding.executePendingBindings()
        }
    }
}
