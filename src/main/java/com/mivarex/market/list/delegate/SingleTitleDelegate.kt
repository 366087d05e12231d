/*
 * Binds SingleTitle header rows through data binding, passing the title, table name, analytics
 * params, a click adapter, the immersion flag and the focus color into the layout.
 */
package com.mivarex.market.list.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.SingleTitle
import com.mivarex.market.databinding.ItemSingleTitleBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * params, isImmersion and focusColor are vars that are read on each bind, so changing them only
 * affects rows bound afterwards. focusColor defaults to 0 and isImmersion to false.
 */
class SingleTitleDelegate(var params: AnalyticsExposureClickEntity,val tableName: String,var isImmersion : Boolean =false,var focusColor:Int =0) :
    ItemViewBinder<SingleTitle, SingleTitleDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: SingleTitle) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_single_title, parent, false
            )!!
        )

    inner class ViewHolder(private val binding: ItemSingleTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SingleTitle) {
            binding.title = item
            binding.tabName = tableName
            // The same params object is handed to every row without being cloned.
            binding.clickParams = params
            // A new OnClickAdapter is created on each bind, here with no arguments.
            binding.onClick = OnClickAdapter()
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            // Applies bindings immediately, so a recycled row does not briefly show the previous
            // item's title.
            binding.executePendingBindings()
        }

    }
}
