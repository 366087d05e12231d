package com.mivarex.market.search

import androidx.recyclerview.widget.DiffUtil
import com.mivarex.market.core.data.Game

/**
 * Games are the same item when they name the same package; their contents are compared by
 * reference, so a new Game object for the package is bound again.
 */
class TaskDiffCallback : DiffUtil.ItemCallback<Game>() {
    override fun areItemsTheSame(oldItem: Game, newItem: Game): Boolean {
        return oldItem.pkgName == newItem.pkgName
    }

    override fun areContentsTheSame(oldItem: Game, newItem: Game): Boolean {
        return oldItem === newItem
    }
}
