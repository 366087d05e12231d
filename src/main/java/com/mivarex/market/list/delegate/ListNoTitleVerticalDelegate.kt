/*
 * Binds a Banners entry into the game_item_icon_left layout as a RecyclerView row, following the
 * same create-then-bind path as the other list delegates. The floor page type comes from
 * superFloorPageType when that value is positive. A per-row copy of the click analytics carries
 * the module and list ids. When isImmersion is set, the button gets a tinted background.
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
import com.mivarex.market.databinding.GameItemIconLeftBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class ListNoTitleVerticalDelegate(
    private val context: Activity,
    var params: AnalyticsExposureClickEntity,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0
) : GoodGameItemViewBinder<Banners, ListNoTitleVerticalDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: Banners) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<GameItemIconLeftBinding>(
            inflater, R.layout.game_item_icon_left,
            parent, false
        )
        return ViewHolder(
            context,
            binding
        )
    }

    inner class ViewHolder(
        val context: Activity,
        private val binding: GameItemIconLeftBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Banners) {
            binding.bannerItem = BannerModel(data).apply {
                // For example, superFloorPageType 2 sets 2, while 0 uses the banner's own
                // floorPageType.
                if (data.superFloorPageType > 0) {
                    setFloorPageType(data.superFloorPageType)
                } else {
                    setFloorPageType(data.floorPageType)
                }
            }
            // The click handler is built with ivGameIcon from this same binding.
            binding.onClick = OnClickAdapter(context, binding.ivGameIcon)
            binding.tabName = tabName
            // Only the clone gets superModuleId and superResourceId; params itself is left as it
            // was for the other rows.
            val clickParams = params.clone() as AnalyticsExposureClickEntity
            clickParams.moduleId = data.superModuleId
            clickParams.listId = data.superResourceId
            binding.clickParams = clickParams
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            if (isImmersion) {
                // Without mutate() the tint would change every other use of this drawable; the
                // resource must inflate to a LayerDrawable, or the cast fails.
                val backSpeDrawable = binding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate() as LayerDrawable
                backSpeDrawable.setTint(focusColor)
                binding.button.setImmersionByDrawable(backSpeDrawable)
            }
            // The long press serializes the whole banner with Gson for the dev dialog and consumes
            // the event.
            binding.root.setOnLongClickListener { v: View? ->
                val json = Gson().toJson(data)
                DialogUtils.showDevDialog(context, json)
                true
            }
            // This flushes the bound variables at once, so the row is correct before it is
            // measured.
            binding.executePendingBindings()
        }

    }
}
