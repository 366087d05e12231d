package com.mivarex.market.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that, when its height is not fixed (wrap_content rows of the feeds), takes the
 * height of its tallest page instead of collapsing to nothing.
 */
open class WrapHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var tallest = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                tallest = maxOf(tallest, child.measuredHeight)
            }
            if (tallest > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(tallest + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /** A page per view, made when the pager asks for it and dropped when it leaves. */
    internal abstract class ViewsAdapter : androidx.viewpager.widget.PagerAdapter() {
        abstract fun createView(container: android.view.ViewGroup, position: Int): View

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
            createView(container, position).also { container.addView(it) }

        override fun destroyItem(container: android.view.ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
