/*
 * Shows Game items as data-bound recommendation rows. ListAdapter holds the submitted list;
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes the item at that position
 * to ViewContentHolder.bind. bind fills the binding with the game, a GameModel, an OnClickAdapter,
 * the shared params and the row position. A long press on the icon turns the game into JSON for
 * DialogUtils.showDevDialog, but only when context is non-null.
 */
package com.mivarex.market.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.AppItemSerachListRecommendBinding
import com.google.gson.Gson

class SearchRecommendAdapter(
    var context: Context?,
    var params: AnalyticsExposureClickEntity
) : ListAdapter<Game, RecyclerView.ViewHolder>(TaskDiffCallback()) {
    private val TAG = SearchRecommendAdapter::class.java.simpleName
    inner class ViewContentHolder(private var binding: AppItemSerachListRecommendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Game) {
            binding.data = data
            binding.model = GameModel(data)
            binding.onClick = OnClickAdapter()
            binding.clickParams = params
            binding.posIndex=adapterPosition
            binding.appIcon.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    val json = Gson().toJson(data)
                    context?.let {
                        DialogUtils.showDevDialog(it, json)
                    }

                    // Returning true consumes the long press, so no regular click is also
                    // delivered.
                    return true
                }
            })
            // Running the pending bindings now makes the row show this item's values before it is
            // measured, not on a later frame.
            binding.executePendingBindings()
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null parent, the layout_ attributes on the row's root view are not applied.
        var bindInner: AppItemSerachListRecommendBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.app_item_serach_list_recommend,
            null,
            false
        )
        return ViewContentHolder(bindInner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ViewContentHolder) {
            holder.bind(item)
        }
    }

}
