/*
 * Renders one category row: a parent category with up to six of its child categories in a
 * three-column grid. onCreateViewHolder inflates the row and gives its nested RecyclerView a new
 * GridLayoutManager plus the two decorations held by the delegate. bind fills the parent fields
 * and builds a fresh child adapter on every call. feedId reaches both the row binding and each
 * ListChildClassifyItemDelegate, so parent and child clicks carry the same collection id.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.Categories
import com.mivarex.market.core.data.ChildCategoryList
import com.mivarex.market.databinding.ListItemParentChildClassifyBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.list.itemdecoration.ChildClassifySpaceItemDecoration
import com.mivarex.market.list.itemdecoration.ChildItemSplitDecoration
import com.drakeet.multitype.MultiTypeAdapter

/***
多子类的一行 分类类型
 */
class ListParentChildClassifyDelegate(private val context: Activity,
                                      val tableName: String,
                                      val feedId :Int=0):  GoodGameItemViewBinder<Categories, ListParentChildClassifyDelegate.ParentChildClassifyViewHolder>(){
    /**
     * Reassigned in every onCreateViewHolder call, so it refers to the grid of the most recently
     * created row, not to any particular bound row.
     */
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * These two decoration instances are added to the child list of every created row, so any
     * state they keep is shared across rows.
     */
    private val childClassifySpaceItemDecoration = ChildClassifySpaceItemDecoration(0, 0, 0, 0)
    private val childItemSplitDecoration = ChildItemSplitDecoration()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ParentChildClassifyViewHolder {
        val bind = DataBindingUtil.inflate<ListItemParentChildClassifyBinding>(inflater, R.layout.list_item_parent_child_classify, parent, false)
        gridLayoutManager = GridLayoutManager(context, 3)
        bind.childRecyclerview.layoutManager = gridLayoutManager
        bind.childRecyclerview.addItemDecoration(childClassifySpaceItemDecoration)
        bind.childRecyclerview.addItemDecoration(childItemSplitDecoration)
        bind.tableName = tableName
        return ParentChildClassifyViewHolder(context, bind, tableName)
    }

    override fun onBindViewHolder(holder: ParentChildClassifyViewHolder, item: Categories) {
        holder.bind(item)
    }

    inner class ParentChildClassifyViewHolder(private val context: Activity,private val binding: ListItemParentChildClassifyBinding,val tableName: String) : SimpleOperableViewHolder<Categories>(binding.root) {
        override fun bind(data: Categories) {
            binding.parentInfo = data
            binding.onClick = OnClickAdapter()
            binding.collectionId=feedId
            binding.moduleId=data.superModuleId
            // take(6) caps the grid at two full rows of three: 10 children show the first 6, and
            // an empty list leaves the grid empty.
            val multiTypeAdapter = MultiTypeAdapter(items = data.childCategoryList.take(6))
            multiTypeAdapter.register(ChildCategoryList::class.java, ListChildClassifyItemDelegate(data,tableName,feedId))
            binding.childRecyclerview.adapter = multiTypeAdapter
            multiTypeAdapter.notifyDataSetChanged()
        }
    }
}
