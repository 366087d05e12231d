/*
 * Shows banner items as large cards in a RecyclerView list. The delegate inflates a data-bound
 * layout for each row, and its ViewHolder fills the binding from one Banners item: a BannerModel,
 * a click handler, the tab name, analytics params for that row, and the immersion styling. The
 * delegate's params, isImmersion and focusColor are shared by all rows and read at bind time, so
 * changing them affects only rows bound afterwards.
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
import com.mivarex.market.databinding.TencentBigCardBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class TencentBigCardDelegate(
    private val context: Activity,
    var params: AnalyticsExposureClickEntity,
    var isImmersion: Boolean = false,
    var focusColor: Int = 0
) : GoodGameItemViewBinder<Banners, TencentBigCardDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Banners) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            DataBindingUtil.inflate<TencentBigCardBinding>(
                inflater,
                R.layout.tencent_big_card,
                parent,
                false
            )
        return ViewHolder(context, binding)
    }

    inner class ViewHolder(val context: Activity, private val binding: TencentBigCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Banners) {
            binding.run {
                bannerItem = BannerModel(data).also {
                    // A positive super floor page type wins; for example, superFloorPageType 3
                    // with floorPageType 1 gives 3, while 0 falls back to floorPageType.
                    if (data.superFloorPageType > 0) {
                        it.floorPageType = data.superFloorPageType
                    } else {
                        it.floorPageType = data.floorPageType
                    }
                }
                onClick = OnClickAdapter(this@ViewHolder.context, ivGameIcon)
                tabName = this@TencentBigCardDelegate.getTabName()
                // The row's module and list ids are set on the clone, not on the delegate's own
                // params.
                clickParams = (params.clone() as AnalyticsExposureClickEntity).also {
                    it.moduleId = data.superModuleId
                    it.listId = data.superResourceId
                }
                isImmersionOn = isImmersion
                focusColor = this@TencentBigCardDelegate.focusColor
                if (isImmersion) {
                    // mutate() keeps the tint from reaching other drawables loaded from the same
                    // resource.
                    var listBgSpecialImmersion =
                        this.button.context?.resources?.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list)?.mutate() as LayerDrawable
                    listBgSpecialImmersion.setTint(this@TencentBigCardDelegate.focusColor)
                    this.button.setImmersionByDrawable(listBgSpecialImmersion)
                }
                // A long press on the icon shows the whole banner as JSON in a dialog, and
                // returning true consumes the press.
                ivGameIcon.setOnLongClickListener {
                    val posJSON = Gson().toJson(data)!!
                    DialogUtils.showDevDialog(context, posJSON)
                    true
                }
                // Applies the bindings now, so a recycled row shows the new item before layout.
                executePendingBindings()
            }
        }
    }

}
