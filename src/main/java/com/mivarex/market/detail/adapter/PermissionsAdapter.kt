/*
 * Shows a flat list of PermissionData in a RecyclerView using two row layouts. Entries whose type
 * is 1 become group rows and every other entry becomes an info row. getItemViewType picks the row
 * kind for each position, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder dispatches on the holder class. Info rows look ahead in the shared list, so the
 * list's order decides where groups start.
 */
package com.mivarex.market.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.detail.R
import com.mivarex.market.detail.data.PermissionData
import com.mivarex.market.detail.databinding.ItemPermissionsGroupBinding
import com.mivarex.market.detail.databinding.ItemPermissionsInfoBinding

class PermissionsAdapter(private var context: Context, private val permsList: ArrayList<PermissionData>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view-type id for groups is the same value as the data.type that marks a group entry.
     */
    private val TYPE_PERMISSION_GROUP = 1
    private val TYPE_PERMISSION_INFO = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PERMISSION_GROUP -> {
                val groupBinding: ItemPermissionsGroupBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_permissions_group, parent, false)
                GroupHolder(groupBinding)
            }
            TYPE_PERMISSION_INFO -> {
                val infoBinding: ItemPermissionsInfoBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_permissions_info, parent, false)

                InfoHolder(infoBinding)
            }
            else -> {
                val infoBinding: ItemPermissionsInfoBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_permissions_info, parent, false)
                InfoHolder(infoBinding)
            }
        }
    }

    override fun getItemCount(): Int {
        return permsList.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupHolder -> {
                holder.bind(permsList[position])
            }
            is InfoHolder -> {
                holder.bind(permsList[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val data = permsList[position]
        // For example, types [1,2,2,1] give group, info, info, group.
        return if (data.type == 1) {
            TYPE_PERMISSION_GROUP
        } else {
            TYPE_PERMISSION_INFO
        }
    }

    class GroupHolder(val view: ItemPermissionsGroupBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(data: PermissionData) {
            view.data = data
            // Applies the new data now rather than on the next frame, so a recycled row does not
            // briefly show its old content.
            view.executePendingBindings()
        }
    }

    /**
     * Declared inner so that bind can read permsList and itemCount.
     */
    inner class InfoHolder(val view: ItemPermissionsInfoBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(data: PermissionData) {
            view.data = data;
            // Show the divider when the next item starts a new permission group
            if (adapterPosition >= 0 && adapterPosition + 1 < itemCount
                    && permsList[adapterPosition + 1].type == 1) {
                // With types [1,2,2,1], position 2 shows its divider and position 1 hides it. The
                // last row, or an unbound holder at position -1, always hides it.
                view.lineDivider.visibility = View.VISIBLE
            } else {
                view.lineDivider.visibility = View.GONE
            }

            view.executePendingBindings()
        }

    }
}
