/*
 * Shows search results as one list: a header row with an optional warning, then one row per game,
 * then one row per suggested keyword. getItemViewType sorts each position into one of the three
 * kinds. onCreateViewHolder inflates the matching layout, and onBindViewHolder maps the row back
 * to its list index. The isSearch flag is read at bind time, so it steers both the header warning
 * and which analytics params game rows get.
 */
package com.mivarex.market.search

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.LayoutItemSearchResultListBinding
import com.mivarex.market.databinding.SearchHeaderBinding
import com.mivarex.market.databinding.SearchResultTextItemBinding
import com.google.gson.Gson

class SearchResultAdapter(
    var context: android.content.Context?,
    var isSearch: Boolean = false,
    val game: List<com.mivarex.market.core.data.Game>,
    val keyWordsListData: List<String>,
    private val footerItemClickListener: SearchResultAdapter.FooterItemClickListener,
    var warningMsg: String? = ""
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    private val TAG = "SearchResultAdapter"

    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder.
     */
    private var SEARCH_RESULT_HEADER = 0
    private  val SEARCH_RESULT_CONTENT = 1
    private val SEARCH_RESULT_KEYWORD = 2

    /**
     * Called with the keyword text of the footer row that was tapped.
     */
    interface FooterItemClickListener {
        fun click(keyWord: String)
    }

    var mSuggestSessionId = ""
    var mResultSessionId = ""

    private var mAssociationParams: com.mivarex.market.core.data.AnalyticsExposureClickEntity? = null
    private var mResultParams: com.mivarex.market.core.data.AnalyticsExposureClickEntity? = null

    /**
     * Returns the same adapter so both setters can be chained; the params are only read when a
     * game row binds, so rows bound earlier keep their old value.
     */
    fun setAssociationParams(params: com.mivarex.market.core.data.AnalyticsExposureClickEntity): SearchResultAdapter {
        return this.apply {
            mAssociationParams = params
        }
    }

    fun setResultParams(params: com.mivarex.market.core.data.AnalyticsExposureClickEntity): SearchResultAdapter {
        return this.apply {
            mResultParams = params
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Only the header and content codes are tested; every other view type falls through to the
        // keyword layout.
        return if (viewType == SEARCH_RESULT_HEADER) {
            val binding = DataBindingUtil.inflate<SearchHeaderBinding>(
                LayoutInflater.from(context), R.layout.search_header, parent, false
            )
            ViewHeaderHolder(binding)
        } else if (viewType == SEARCH_RESULT_CONTENT) {
            val binding = DataBindingUtil.inflate<LayoutItemSearchResultListBinding>(
                LayoutInflater.from(context),
                R.layout.layout_item_search_result_list,
                parent,
                false
            )
            ViewContentHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<SearchResultTextItemBinding>(
                LayoutInflater.from(context),
                R.layout.search_result_text_item,
                parent,
                false
            )

            // Set once, when the holder is created, not on every bind.
            binding.iconSearch.visibility = View.VISIBLE
            ViewFooterHolder(binding)
        }
    }

    /**
     * Row 0 is always the header. Games are offset by one, so a position equal
     * to game.size is still a game: with 3 games, row 3 holds game[2].
     */
    override fun getItemViewType(position: Int): Int {
        Log.i(TAG, "getItemViewType: " + position)
        if (position == 0) {
            return SEARCH_RESULT_HEADER
        }
        return if (position <= game.size) {
            SEARCH_RESULT_CONTENT
        } else {
            SEARCH_RESULT_KEYWORD
        }
    }

    /**
     * Both index lookups skip the leading row: row position holds game[position - 1] or
     * keyword[position - 1 - game.size].
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewContentHolder) {
            holder.bind(game[position - 1], position)
        }
        if (holder is ViewHeaderHolder) {
            holder.bind()
        }
        if (holder is ViewFooterHolder) {
            holder.bind(keyWordsListData[position - 1 - game.size])
        }
    }

    /**
     * With 3 games and 2 keywords this gives 6 rows: header at 0, games at 1 to 3, keywords at 4
     * and 5. Row 5 then binds keyword[5 - 1 - 3], which is keyword[1].
     */
    override fun getItemCount(): Int {
        if (game.isNotEmpty()) {
            if (keyWordsListData.isEmpty()) {
                return game.size + 1
            } else {
                return game.size + keyWordsListData.size + 1
            }
        } else {
            if (keyWordsListData.isEmpty()) {
                // With both lists empty there are no rows at all, not even the header.
                return 0
            } else {
                return keyWordsListData.size + 1
            }
        }
    }

    inner class ViewContentHolder(private val binding: LayoutItemSearchResultListBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(data: com.mivarex.market.core.data.Game, position: Int) {
            binding.data = data
            binding.model = GameModel(data)
            binding.onClick = OnClickAdapter()

            // Search results get the result params and other lists get the association params;
            // either may still be null if its setter was never called.
            if (isSearch) {
                binding.clickParams = mResultParams
            } else {
                binding.clickParams = mAssociationParams
            }
            // A long press on the icon serializes the whole game with Gson and shows it in a
            // dialog. This only happens while context is non-null, and returning true consumes the
            // press.
            binding.appIcon.setOnLongClickListener{
                val jsonStr=Gson().toJson(data)
                context?.let { DialogUtils.showDevDialog(it, jsonStr) }
                return@setOnLongClickListener true
            }

            // Converts the adapter position back to the zero-based game index, so row 1 gets 0.
            binding.posIndex = position - 1
            binding.executePendingBindings()
        }
    }

    inner class ViewHeaderHolder(private val binding: SearchHeaderBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // If warningMsg is null, the block is skipped and the warning view's visibility and
            // text are not changed on this bind.
            warningMsg?.let {
                if (isSearch) {
                    if (it.isNotEmpty()) {
                        binding.textWarningMsg.visibility = View.VISIBLE
                        val template =
                            context?.getString(R.string.text_search_warning_msg) ?: ""
                        // The trimmed message is inserted into the string resource template. If
                        // context is null, the template falls back to an empty string.
                        val text = String.format(template, it.trim())
                        binding.textWarningMsg.text = text

                        val textLength = text.length

                        // The threshold is counted on the formatted text, template included, not
                        // on the raw message. A 22-character result never gets the delayStart
                        // call.
                        if (textLength>=23){
                            binding.textWarningMsg.delayStart(1000)
                        }
                    } else {
                        // Both visibility and text are reset, so a recycled header never shows a
                        // message from an earlier bind.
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

    inner class ViewFooterHolder(private val binding: SearchResultTextItemBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.title = title
            // The listener is replaced on every bind, so a recycled row reports its current title.
            binding.linearSearch.setOnClickListener {
                footerItemClickListener.click(title)
            }
            binding.executePendingBindings()
        }
    }

}
