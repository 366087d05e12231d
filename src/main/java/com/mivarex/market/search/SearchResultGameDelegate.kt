/*
 * Binds Game items into the search result row layout, as one delegate of a list built on
 * GoodGameItemViewBinder. onCreateViewHolder inflates the data-binding layout, and
 * onBindViewHolder forwards each item to ViewHolder.bind, which fills in data, model and click
 * handler. SearchResultAdapter picks the analytics params with one adapter-wide flag, whereas here
 * the choice is made per item from Game.isSearch. Each params field is therefore read only for
 * items whose flag selects it.
 */
package com.mivarex.market.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.LayoutItemSearchResultListBinding
import com.mivarex.market.list.delegate.GoodGameItemViewBinder
import com.google.gson.Gson

class SearchResultGameDelegate(private val context: Activity) :
    GoodGameItemViewBinder<com.mivarex.market.core.data.Game, SearchResultGameDelegate.ViewHolder>() {
    private var mAssociationParams: com.mivarex.market.core.data.AnalyticsExposureClickEntity? = null
    private var mResultParams: com.mivarex.market.core.data.AnalyticsExposureClickEntity? = null
    override fun onBindViewHolder(holder: ViewHolder, item: com.mivarex.market.core.data.Game) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutItemSearchResultListBinding>(
            inflater,
            R.layout.layout_item_search_result_list,
            parent,
            false
        )
        return ViewHolder(context, binding)
    }

    /**
     * Returning this lets setAssociationParams and setResultParams chain when the delegate is
     * built.
     */
    fun setAssociationParams(params: com.mivarex.market.core.data.AnalyticsExposureClickEntity): SearchResultGameDelegate {
        return this.apply { mAssociationParams = params }
    }

    fun setResultParams(params: AnalyticsExposureClickEntity): SearchResultGameDelegate {
        return this.apply { mResultParams = params }
    }

    inner class ViewHolder(
        val context: Activity,
        private val binding: LayoutItemSearchResultListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: com.mivarex.market.core.data.Game) {
            binding.data = data
            binding.model = GameModel(data)
            binding.onClick = OnClickAdapter()

            // Because the flag comes from each item, one list can hold result rows and association
            // rows, each bound with its own params, or with null if the matching setter was never
            // called.
            if (data.isSearch){
                binding.clickParams=mResultParams
            }else{
                binding.clickParams=mAssociationParams
            }

            // A long press on the icon shows the item serialised to JSON through
            // DialogUtils.showDevDialog, using the Activity given to the holder.
            binding.appIcon.setOnLongClickListener{
                val jsonStr= Gson().toJson(data)
                DialogUtils.showDevDialog(context,jsonStr)
                return@setOnLongClickListener true
            }

            // posIndex is the holder's own list position minus one, the same offset
            // SearchResultAdapter applies for its header row.
            binding.posIndex = position - 1
            binding.executePendingBindings()
        }
    }
}
