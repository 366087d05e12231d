/*
 * Binds one selectable app cell of the install grid. The cell's layout receives the banner's
 * appInfo, and a tap on frameGroup sends the cell's adapter position to the callback supplied by
 * the enclosing grid, which does the toggling.
 */
package com.mivarex.market.list.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.Banners
import com.mivarex.market.databinding.ItemNecessaryInstallAppItemBinding
import com.drakeet.multitype.ItemViewBinder

class NecessaryInstallListItemDelegate(private val mCallback: (Int) -> Unit) :
    ItemViewBinder<Banners,
        NecessaryInstallListItemDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Banners) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemNecessaryInstallAppItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_necessary_install_app_item,
            parent, false
        )

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemNecessaryInstallAppItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Banners) {
            // Binding appInfo directly means that, after the grid flips isCheck and calls
            // notifyItemChanged, this bind runs again and shows the new state.
            binding.appInfo = data.appInfo
            //点击时回传当前位置
            binding.frameGroup.setOnClickListener {
                // The position is read at click time, not bind time, so it stays correct if items
                // shift; it is NO_POSITION (-1) when the holder is no longer bound.
                mCallback(adapterPosition)
            }
            binding.executePendingBindings()
        }


    }


}
