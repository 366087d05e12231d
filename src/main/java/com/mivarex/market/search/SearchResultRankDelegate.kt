/*
 * Inflates one rank block per BindRankInfo and, on every bind, gives its horizontal list a new
 * RankGameAdapter and layout manager before submitting the games; each cell gets the block's
 * shared click parameters and its position in the row.
 */
package com.mivarex.market.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.BindRankInfo
import com.mivarex.market.core.data.Game
import com.mivarex.market.databinding.AppItemSerachRankBinding
import com.mivarex.market.databinding.LayoutItemSearchResultRankBinding

/**
 * The ranking block inside the search results: its title and its games in a horizontal row, each
 * with its download button. analyticsTime is the time the results were shown, as the page took it
 * when registering this delegate.
 */
class SearchResultRankDelegate(private val context: Activity, private val analyticsTime: Long) :
    ItemViewBinder<BindRankInfo, SearchResultRankDelegate.RankViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RankViewHolder {
        return RankViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.layout_item_search_result_rank, parent, false) as LayoutItemSearchResultRankBinding
        )
    }

    override fun onBindViewHolder(holder: RankViewHolder, item: BindRankInfo) {
        holder.bind(item)
    }

    inner class RankViewHolder(val binding: LayoutItemSearchResultRankBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BindRankInfo) {
            binding.title = data.RankTitle
            // Built per bind from two fixed labels and the rank id; the adapter hands this same
            // entity to every game cell of the block.
            val rankAdapter = RankGameAdapter(AnalyticsExposureClickEntity("search", "search_rank", listId = data.RankId))
            // A new adapter replaces the old one on each bind, so a recycled holder shows only
            // this item's games.
            binding.rankRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rankRecyclerView.adapter = rankAdapter
            // The adapter is fresh, so every game is inserted without a diff against the previous
            // block.
            rankAdapter.submitList(data.Games)
            // Applies the title binding now rather than at the next frame, so a recycled view does
            // not show the old title.
            binding.executePendingBindings()
        }
    }

    private inner class RankGameAdapter(val params: AnalyticsExposureClickEntity) :
        ListAdapter<Game, RankGameAdapter.GameHolder>(TaskDiffCallback()) {

        inner class GameHolder(val binding: AppItemSerachRankBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
            return GameHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.app_item_serach_rank, parent, false))
        }

        override fun onBindViewHolder(holder: GameHolder, position: Int) {
            val game = getItem(position)
            holder.binding.data = game
            // A new GameModel and OnClickAdapter are made on every bind, so a recycled cell does
            // not reuse the previous game's model or click handler.
            holder.binding.model = GameModel(game)
            holder.binding.onClick = OnClickAdapter()
            holder.binding.clickParams = params
            // posIndex is the position inside this row, from 0, not in the search results.
            holder.binding.posIndex = position
            holder.binding.executePendingBindings()
        }
    }
}
