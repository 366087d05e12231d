/*
 * Renders the search header row from a SearchResultHeaderData item. A formatted warning is shown
 * only in search mode when the message is not empty. onCreateViewHolder inflates the header
 * layout, and bind repeats the warning logic of SearchResultAdapter's header holder, taking the
 * message and the flag from the item instead of from adapter fields.
 */
package com.mivarex.market.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.core.data.SearchResultHeaderData
import com.mivarex.market.databinding.SearchHeaderBinding
import com.mivarex.market.list.delegate.GoodGameItemViewBinder

class SearchResultHeaderDelegate(private val context: Activity) :
    GoodGameItemViewBinder<SearchResultHeaderData, SearchResultHeaderDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: SearchResultHeaderData) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<SearchHeaderBinding>(
            inflater,
            R.layout.search_header,
            parent,
            false
        )
        return ViewHolder(context, binding)
    }


    inner class ViewHolder(
        private val context: Activity,
        private val binding: SearchHeaderBinding,
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SearchResultHeaderData) {
            // A null warningMsg skips the block, so the view keeps whatever visibility and text an
            // earlier bind left on it.
            data.warningMsg?.let { it ->
                if (data.isSearch) {
                    if (it.isNotEmpty()) {
                        binding.textWarningMsg.visibility = View.VISIBLE

                        val template =
                            context.getString(R.string.text_search_warning_msg) ?: ""

                        val text = String.format(template, it.trim())
                        binding.textWarningMsg.text = text

                        val textLength = text.length

                        // The length check counts the full formatted text, template included, not
                        // only the trimmed message.
                        if (textLength>=23){
                            binding.textWarningMsg.delayStart(1000)
                        }

                    } else {
                        // Hiding and clearing here and in the non-search branch keeps a recycled
                        // header from showing an older warning.
                        binding.textWarningMsg.visibility = View.GONE
                        binding.textWarningMsg.text = ""
                    }
                } else {
                    binding.textWarningMsg.visibility = View.GONE
                    binding.textWarningMsg.text = ""
                }
            }
            binding.executePendingBindings()
        }
    }
}
