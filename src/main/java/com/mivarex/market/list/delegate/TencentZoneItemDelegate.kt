/*
 * Binds each Banners item of a RecyclerView list to an item_tencent_zone row. onCreateViewHolder
 * inflates the row through data binding, and onBindViewHolder passes the item to ViewHolder.bind.
 * bind sets the banner model, click analytics, position and immersion styling on the binding, then
 * applies them at once. Every row shares the delegate's params, isImmersion and focusColor.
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
import com.mivarex.market.databinding.ItemTencentZoneBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class TencentZoneItemDelegate(private val context: Activity
                              ,var params: AnalyticsExposureClickEntity
                              ,var isImmersion:Boolean=false
    ,var focusColor:Int=0
): GoodGameItemViewBinder<Banners, TencentZoneItemDelegate.ViewHolder>(){
    override fun onBindViewHolder(holder: ViewHolder, item: Banners) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        return ViewHolder(context, DataBindingUtil.inflate(inflater, R.layout.item_tencent_zone, parent, false))
    }

    inner class ViewHolder constructor(val context:Activity,private val binding: ItemTencentZoneBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(data: Banners){

            binding.bannerItem = BannerModel(data).apply {
                // A positive superType wins: superType 3 with floorPageType 1 gives 3, while
                // superType 0 falls back to floorPageType.
                if (data.superType>0){
                    floorPageType = data.superType
                }else{
                    floorPageType = data.floorPageType
                }
            }
                binding.tabName=tabName
              // The row's moduleId, listId and posDirection are set on the clone, not on the
              // shared params.
              val clickParams = params.clone() as AnalyticsExposureClickEntity
                clickParams.apply {
                    this.moduleId = data.superModuleId
                    this.listId = data.superResourceId
                    this.posDirection = "horizontal"
                }
                  binding.clickParams = clickParams
            binding.onClick = OnClickAdapter(context,binding.ivGameIcon)
                binding.posIndex = adapterPosition
                binding.isImmersionOn=isImmersion
                binding.focusColor=focusColor
                 if (isImmersion){
                     // mutate() lets the tint apply to this row's drawable only, not to others
                     // loaded from the same resource.
                     val buttonBg = binding.button.context.resources.getDrawable(R.drawable.shape_common_btn_bg_special_immersion_list).mutate() as LayerDrawable
                     buttonBg.setTint(focusColor)
                     binding.button.setImmersionByDrawable(buttonBg)
                 }

            binding.ivGameIcon.setOnLongClickListener(object : View.OnLongClickListener{
                override fun onLongClick(v: View?): Boolean {
                    // A long press shows the whole item as JSON in a dialog. Returning true
                    // consumes the press.
                    val content =Gson().toJson(data)
                    DialogUtils.showDevDialog(context,content)
                    return  true
                }
            })
                // Applies the binding variables now rather than on the next frame, so a recycled
                // row doesn't briefly show the previous item.
                binding.executePendingBindings()

        }
    }
}
