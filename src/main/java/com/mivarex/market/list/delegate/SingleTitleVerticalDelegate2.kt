/*
 * Binds one promotion as a left-icon list row and opens its game detail page on tap. bind wraps
 * the promotion in a PromotionViewModel and gives the layout a click handler, the tab name, the
 * immersion settings and a copy of params that it does not change, then flushes the bindings. A
 * tap on the whole row starts the detail screen with the package, request and strategy fields and
 * that same copy. A long press opens a dialog showing the promotion as JSON.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.GameItemIconLeft2Binding
import com.mivarex.market.home.viewmodel.PromotionViewModel
import com.mivarex.market.list.SimpleOperableViewHolder
import com.google.gson.Gson

class SingleTitleVerticalDelegate2(private val context: Activity,
                                         var params: AnalyticsExposureClickEntity,var isImmersion: Boolean = false, var focusColor: Int = 0) : GoodGameItemViewBinder<Promotion, SingleTitleVerticalDelegate2.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Promotion) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(context, DataBindingUtil.inflate(inflater, R.layout.game_item_icon_left2, parent, false))
    }

    inner class ViewHolder(val context: Activity,private val binding: GameItemIconLeft2Binding) : SimpleOperableViewHolder<Promotion>(binding.root) {
        override fun bind(data: Promotion) {
            val item = PromotionViewModel(data)
            binding.promotion = item
            binding.onClick = OnClickAdapter(context,binding.ivGameIcon)
            binding.tabName = getTabName()
            // The layout and the row tap both use this per-row copy, not the delegate's shared
            // params object.
            val entity = params.clone() as AnalyticsExposureClickEntity
            binding.clickParams = entity
            binding.isImmersionOn = isImmersion
            binding.focusColor = focusColor
            binding.executePendingBindings()
            // The listener is set again on every bind, so a recycled row opens the promotion it
            // now shows and not the one it showed before.
            itemView.setOnClickListener {
                // The promotion's tracing and strategy fields go through unchanged.
                CommonStartActivity.Companion.startGameDetail(view.context,data.pkgName,data.rc,data.appType,lastInterfaceName = data.interfaceName,params = entity,requestId = data.xTraceId,strategyType = data.strategyType,strategyId = data.strategyId)
            }
            // Returning true consumes the long press, so the tap listener above does not also
            // fire.
            itemView.setOnLongClickListener {
                var info = Gson().toJson(data)
                DialogUtils.showDevDialog(context,info)
                true
            }
        }
    }
}
