package com.mivarex.market.core.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that scrolls sideways, round and round, when it is longer than the view,
 * without needing the focus. [delayStart] shows its beginning for a while before scrolling.
 */
class MarqueeText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val startMarquee = Runnable { ellipsize = TextUtils.TruncateAt.MARQUEE }

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
    }

    override fun isFocused(): Boolean = true

    fun delayStart(delayMillis: Long) {
        removeCallbacks(startMarquee)
        ellipsize = TextUtils.TruncateAt.END
        postDelayed(startMarquee, delayMillis)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(startMarquee)
        super.onDetachedFromWindow()
    }
}
