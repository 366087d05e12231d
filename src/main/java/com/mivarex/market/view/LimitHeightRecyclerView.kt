/*
 * Caps the RecyclerView's measured height at a pixel limit read from the lhr_max_height attribute,
 * shrinking only the height after the normal measure pass.
 */
package com.mivarex.market.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R

class LimitHeightRecyclerView : RecyclerView {
    private var mMaxHeight = 0

    /**
     * This constructor skips initialize, so no limit is read from attributes.
     */
    constructor(context: Context?) : super(context!!) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        // The limit is read in pixels. Without it, mMaxHeight stays 0.
        val a = context.obtainStyledAttributes(attrs,
            R.styleable.LimitHeightRecyclerView)
        mMaxHeight = a.getLayoutDimension(R.styleable.LimitHeightRecyclerView_lhr_max_height, mMaxHeight)
        a.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is kept as measured. For example, content measured at 900px with a 600px limit
        // ends at 600px, while 400px stays 400px.
        if (measuredHeight > mMaxHeight) {
            setMeasuredDimension(measuredWidth, mMaxHeight)
        }
    }

}
