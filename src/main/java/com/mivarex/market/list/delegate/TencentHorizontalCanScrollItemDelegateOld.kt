/*
 * Binds each Banners item into a horizontal list cell built with data binding, as a
 * GoodGameItemViewBinder. onCreateViewHolder inflates the layout, and onBindViewHolder passes each
 * item to its holder. The holder fills the binding with a banner model, a per-item copy of the
 * analytics entity, a click handler and the immersion colour, then applies it at once. params,
 * isImmersion and focusColor are shared by all holders and read on every bind.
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
import com.mivarex.market.databinding.ItemTencentHorizontalCanScrollOldBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class TencentHorizontalCanScrollItemDelegateOld(
    private val context: Activity,
    var params: AnalyticsExposureClickEntity,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0
) :
    GoodGameItemViewBinder<Banners, TencentHorizontalCanScrollItemDelegateOld.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Banners) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(
        context,
        DataBindingUtil.inflate(
            inflater,
            R.layout.item_tencent_horizontal_can_scroll_old, parent, false
        )
    )

    inner class ViewHolder(
        val context: Activity,
        private val binding: ItemTencentHorizontalCanScrollOldBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Banners) {
            binding.bannerItem = BannerModel(data).apply {
                // A positive superType wins. For example, superType 0 with floorPageType 3 gives
                // 3, while superType 5 gives 5.
                floorPageType = if (data.superType > 0) {
                    data.superType
                } else {
                    data.floorPageType
                }
            }

            // Returning true consumes the long press, so it does not also count as a click.
            binding.root.setOnLongClickListener {
                DialogUtils.showDevDialog(context, Gson().toJson(data))
                true
            }
            if (isImmersion) {
                // mutate() keeps the tint from spreading to other users of the same drawable.
                val layerDrawable =
                    binding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate() as LayerDrawable
                layerDrawable.setTint(focusColor)
                binding.button.setImmersionByDrawable(layerDrawable)
            }
            binding.tabName = tabName
            // Cloning keeps each row's moduleId and listId out of the shared params object.
            val entity = params.clone() as AnalyticsExposureClickEntity
            entity.moduleId = data.superModuleId
            entity.listId = data.superResourceId
            entity.posDirection = "horizontal"
            binding.clickParams = entity
            binding.posIndex = adapterPosition
            val mAdapter = OnClickAdapter(context, binding.ivGameIcon)
            binding.onClick = mAdapter
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            // Applies the bindings now instead of on the next frame, so a recycled row never shows
            // the previous item's data.
            binding.executePendingBindings()
        }


    }

}
