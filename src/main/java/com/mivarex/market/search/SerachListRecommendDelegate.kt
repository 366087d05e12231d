/*
 * Binds one SearchGameList to a four-column grid: each bind builds a fresh SearchRecommendAdapter
 * with analytics parameters carrying the group's SearchModelId, sets a new GridLayoutManager and
 * submits the group's games.
 */
package com.mivarex.market.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.SearchGameList
import com.mivarex.market.databinding.LayoutSerachListRecommendBinding

/**
 * A recommended group of the search page: its games in a four-column grid through
 * SearchRecommendAdapter. analyticsTime is the time the recommendations were shown, as the page
 * took it when registering this delegate.
 */
class SerachListRecommendDelegate(private val context: Activity, private val analyticsTime: Long) :
    ItemViewBinder<SearchGameList, SerachListRecommendDelegate.RecommendViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendViewHolder {
        return RecommendViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.layout_serach_list_recommend, parent, false) as LayoutSerachListRecommendBinding
        )
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, item: SearchGameList) {
        holder.bind(item)
    }

    inner class RecommendViewHolder(val binding: LayoutSerachListRecommendBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchGameList) {
            // Built per bind from two fixed labels and the group's SearchModelId, so each group is
            // told apart by moduleId.
            val params = AnalyticsExposureClickEntity("search", "search_recommand", moduleId = data.SearchModelId)
            val recommendAdapter = SearchRecommendAdapter(context, params)
            // SPAN_COUNT gives 4 columns: eight games fill two rows, a ninth starts a third.
            binding.recycler.layoutManager = GridLayoutManager(context, SPAN_COUNT)
            binding.recycler.adapter = recommendAdapter
            // A new adapter each bind, so a recycled holder drops the previous group's games.
            recommendAdapter.submitList(data.Games)
            // Applies pending bindings now so the recycled view is up to date before it is drawn.
            binding.executePendingBindings()
        }
    }

    companion object {
        private const val SPAN_COUNT = 4
    }
}
