package com.mivarex.market.list

/**
 * A list row that binds (or binds again) the item it shows.
 */
interface OperableViewHolder<T> {
    fun bind(data: T)
}
