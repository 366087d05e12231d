package com.mivarex.market.core.view.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.mivarex.market.core.view.WrapHeightViewPager

/**
 * A pager of a feed row's items laid out [lines] to a page: [setDataList] gives the items,
 * [setViewFactory] makes the view of one page from its items, [start] shows the pages.
 */
class TransformersTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WrapHeightViewPager(context, attrs) {

    /** Makes the view of the page at [position] from its items [any]. */
    interface ViewFactory<T> {
        fun create(any: T, position: Int, container: ViewGroup): View
    }

    var lines = 3
    private var pages: List<List<Any?>> = emptyList()
    private var factory: ViewFactory<List<Any?>>? = null

    fun setDataList(list: List<*>?) {
        pages = list.orEmpty().chunked(lines)
    }

    @Suppress("UNCHECKED_CAST")
    fun setViewFactory(factory: ViewFactory<out List<*>>) {
        this.factory = factory as ViewFactory<List<Any?>>
    }

    fun start() {
        val pagesNow = pages
        val factoryNow = factory ?: return
        adapter = object : ViewsAdapter() {
            override fun getCount() = pagesNow.size
            override fun createView(container: ViewGroup, position: Int) =
                factoryNow.create(pagesNow[position], position, container)
        }
    }
}
