package com.mivarex.market.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The change-log text of an update row: shrinkText shows it folded to the view's maxLines with an
 * ellipsis at the end, expandText shows all of it.
 */
class ShrinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun shrinkText(text: String) {
        ellipsize = TextUtils.TruncateAt.END
        setText(text)
    }

    fun expandText(text: String) {
        ellipsize = null
        maxLines = Int.MAX_VALUE
        setText(text)
    }
}
