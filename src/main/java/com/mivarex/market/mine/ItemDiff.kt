package com.mivarex.market.mine

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the plain string rows of view.ItemAdapter (icon urls of a mine entry).
 */
class ItemDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
