package com.mivarex.market.core.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.mivarex.market.core.R
import com.mivarex.market.core.data.TencentGiftsContent

/**
 * The text of a zone gift's contents: a label, then each item as "name ×count", one after the
 * other (the row's max lines fold it; the callers show an arrow to open it when it runs over).
 */
class LabelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTencentGiftContent(context: Context, content: List<TencentGiftsContent>?) {
        val items = content.orEmpty().joinToString(context.getString(R.string.gift_content_separator)) {
            context.getString(R.string.gift_content_item, it.name, it.count)
        }
        text = context.getString(R.string.gift_content_label) + items
    }
}
