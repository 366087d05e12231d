/*
 * Renders one Banners item as a middle-picture row. onCreateViewHolder inflates the row's
 * data-binding layout, and onBindViewHolder passes the item to the holder's bind, which fills the
 * layout's variables and applies them at once. For click analytics, each row takes params.clone()
 * rather than params itself and sets the banner's parent module and resource ids on it.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemMiddlePicBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

/**
 * The middle-picture banner row (superType 7), bound like the big-picture rows.
 */
class GameItemMiddlePicDelegate(private val context: Activity, var params: AnalyticsExposureClickEntity) :
    GoodGameItemViewBinder<Banners, GameItemMiddlePicDelegate.MiddlePicViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MiddlePicViewHolder {
        return MiddlePicViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.game_item_middle_pic, parent, false) as GameItemMiddlePicBinding
        )
    }

    override fun onBindViewHolder(holder: MiddlePicViewHolder, item: Banners) {
        holder.bind(item)
    }

    inner class MiddlePicViewHolder(val binding: GameItemMiddlePicBinding) :
        SimpleOperableViewHolder<Banners>(binding.root) {
        override fun bind(data: Banners) {
            binding.bannerItem = BannerModel(data).apply {
                // A positive parent page type wins. For example, superFloorPageType 0 and
                // floorPageType 3 gives 3, while superFloorPageType 5 gives 5.
                if (data.superFloorPageType > 0) setFloorPageType(data.superFloorPageType) else setFloorPageType(data.floorPageType)
            }
            binding.onClick = OnClickAdapter()
            // tabName comes from the enclosing GoodGameItemViewBinder, so all rows of this
            // delegate share the value set at registration.
            binding.tabName = tabName
            binding.clickParams = (params.clone() as AnalyticsExposureClickEntity).apply {
                moduleId = data.superModuleId
                listId = data.superResourceId
            }
            binding.root.setOnLongClickListener {
                // A long press shows the banner serialized to JSON in a dialog, and returning true
                // consumes the press so no click follows.
                DialogUtils.showDevDialog(context, Gson().toJson(data))
                return@setOnLongClickListener true
            }
            // Applies the variables now rather than on the next frame, so a recycled row does not
            // briefly show the previous item's banner.
            binding.executePendingBindings()
        }
    }
}
