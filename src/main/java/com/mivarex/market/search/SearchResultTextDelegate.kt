/*
 * Renders keyword suggestion rows from KeyWordWrapper items and reports taps back through
 * FooterItemClickListener. onCreateViewHolder inflates the text item layout. bind sets the keyword
 * as the title, attaches the click handler and shows the search icon.
 */
package com.mivarex.market.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.databinding.SearchResultTextItemBinding
import com.mivarex.market.list.delegate.GoodGameItemViewBinder

class SearchResultTextDelegate(
    private val context: Activity,
    private val footerItemClickListener: SearchResultTextDelegate.FooterItemClickListener
) :
    GoodGameItemViewBinder<com.mivarex.market.core.data.KeyWordWrapper, SearchResultTextDelegate.ViewHolder>() {

    /**
     * Receives the whole wrapper rather than only the keyword string, unlike the listener in
     * SearchResultAdapter.
     */
    interface FooterItemClickListener {
        fun click(data: com.mivarex.market.core.data.KeyWordWrapper)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: com.mivarex.market.core.data.KeyWordWrapper) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<SearchResultTextItemBinding>(
            inflater,
            R.layout.search_result_text_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: SearchResultTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: com.mivarex.market.core.data.KeyWordWrapper) {
            binding.title = data.keyword
            // The handler is replaced on each bind, so a recycled row reports the item it now
            // shows.
            binding.linearSearch.setOnClickListener {
                footerItemClickListener.click(data)
            }

            // Set on every bind here, whereas SearchResultAdapter sets this icon once when the
            // holder is created.
            binding.iconSearch.visibility = View.VISIBLE

            binding.executePendingBindings()
        }
    }
}
