/*
 * Binds ChildCategoryList entries as title rows, extending multitype's ItemViewBinder directly.
 * Every row a delegate instance creates is tied to the single Categories object given to its
 * constructor. That object becomes each row's parentInfo and supplies the moduleId through
 * superModuleId. The tableName and feedId are copied into every binding as well, and feedId is
 * exposed as collectionId.
 */
package com.mivarex.market.list.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.Categories
import com.mivarex.market.core.data.ChildCategoryList
import com.mivarex.market.databinding.ItemChildClassifyTitleBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * One Categories value is fixed per delegate instance, and feedId defaults to 0 when omitted.
 */
class ListChildClassifyItemDelegate(
    private val data: Categories,
    val tableName: String,
    val feedId:Int = 0
) :
    ItemViewBinder<ChildCategoryList, ListChildClassifyItemDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ChildCategoryList
    ) {
        // The delegate's own Categories is passed alongside the child, so every row shares the
        // same parent.
        holder.bind(item,data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_child_classify_title,
                parent,
                false
            ) as ItemChildClassifyTitleBinding
        )
    }

    inner class ViewHolder(private val binding: ItemChildClassifyTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ChildCategoryList,categories:Categories) {
            binding.title = data
            binding.parentInfo = categories
            binding.tableName = tableName
            binding.collectionId = feedId
            // The moduleId comes from the parent categories' superModuleId, so all child rows of
            // one delegate report the same value.
            binding.moduleId = categories.superModuleId
            binding.onClick = OnClickAdapter()
            // Applies the bound values immediately instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }
}
