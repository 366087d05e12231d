/*
 * Shows a Home module as a four-column grid of apps that the user can tick on or off.
 * onCreateViewHolder gives each inflated row a GridLayoutManager with span count 4. bind wraps
 * data.bannerList in a fresh adapter whose item delegate reports taps by position. A tap flips
 * that banner's appInfo.isCheck in place, redraws only that cell, and then runs the click callback
 * passed to the constructor, so the caller can read the new selection from the same Home object.
 */
package com.mivarex.market.list.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.Home
import com.mivarex.market.databinding.ItemNecessaryInstallBinding
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class NecessaryInstallItemInfoDelegate(val click: () -> Unit) :
    ItemViewBinder<Home,
        NecessaryInstallItemInfoDelegate.ViewHolder>() {
    lateinit var gridLayoutManager: GridLayoutManager

    override fun onBindViewHolder(holder: ViewHolder, item: Home) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemNecessaryInstallBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_necessary_install,
            parent, false
        )
        // Each row's list keeps its own grid manager; the field only points at the one made last.
        gridLayoutManager = GridLayoutManager(parent.context, 4)
        binding.recyclerView.layoutManager = gridLayoutManager
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemNecessaryInstallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Home) {
            binding.data = data


            val multiTypeAdapter = MultiTypeAdapter(data.bannerList)
            multiTypeAdapter.register(NecessaryInstallListItemDelegate {
                //切换选中状态
                data.bannerList[it].appInfo.isCheck = !data.bannerList[it].appInfo.isCheck
                multiTypeAdapter.notifyItemChanged(it)

                click.invoke()

            })
            binding.recyclerView.adapter = multiTypeAdapter
            multiTypeAdapter.notifyDataSetChanged()

            binding.executePendingBindings()
        }


    }


}
