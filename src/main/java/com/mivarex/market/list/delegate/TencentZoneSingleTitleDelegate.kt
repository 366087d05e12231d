/*
 * Binds a TencentZoneSingleTitle item to its layout, passing along the immersion flag and focus
 * color that were fixed when the delegate was constructed.
 */
package com.mivarex.market.list.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.data.TencentZoneSingleTitle
import com.mivarex.market.databinding.TencentZoneItemSingleTitleBinding
import com.drakeet.multitype.ItemViewBinder

class TencentZoneSingleTitleDelegate(val tableName:String
                        ,var isImmersion:Boolean=false
    ,var focusColor:Int=0
): ItemViewBinder<TencentZoneSingleTitle, TencentZoneSingleTitleDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: TencentZoneSingleTitle) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(inflater, R.layout.tencent_zone_item_single_title, parent, false))
    }

    inner class ViewHolder constructor(private val binding: TencentZoneItemSingleTitleBinding):RecyclerView.ViewHolder(binding.root){

        fun bind(data: TencentZoneSingleTitle){
            binding.title = data
            binding.isImmersionOn=isImmersion
            binding.focusColor=focusColor
            // Forces the binding to apply now, so a recycled holder never shows the previous title
            // for a frame.
            binding.executePendingBindings()

        }
    }
}
