/*
 * Shows a text either in full or folded to its first foldLines lines, capped at foldLines *
 * CHARS_PER_LINE characters, followed by a colored expand mark. A tap flips the expanded flag,
 * writes it into the bound status and redraws. setContent takes its starting state from that
 * status, so bind must come before setContent for a recycled row to keep its state.
 */
package com.mivarex.market.core.view.textview

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.mivarex.market.core.view.textview.model.ExpandableStatusFix

/**
 * A text that shows its first lines and an "expand" mark; a tap shows the whole text, another tap
 * folds it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var content: String = ""
    private var expanded = false
    private var status: ExpandableStatusFix? = null
    private var expandColor = Color.parseColor("#2D7CF6")
    var foldLines = 3

    init {
        setOnClickListener {
            expanded = !expanded
            status?.isExpanded = expanded
            show()
        }
    }

    fun setContent(content: String?) {
        this.content = content ?: ""
        // With no bound status every new text starts folded.
        expanded = status?.isExpanded ?: false
        show()
    }

    /** Keeps the expanded state in [status] (a row's model); the next setContent shows it. */
    fun bind(status: ExpandableStatusFix?) {
        this.status = status
    }

    fun setEp_expand_color(color: Int) {
        expandColor = color
        show()
    }

    private fun show() {
        val lines = content.split('\n')
        // Text that already fits, e.g. 2 lines and 60 characters with foldLines 3 (limit 120), is
        // shown whole, with no mark.
        if (expanded || lines.size <= foldLines && content.length <= foldLines * CHARS_PER_LINE) {
            maxLines = Int.MAX_VALUE
            text = content
            return
        }
        // Lines are cut first, then characters: 5 short lines keep 3, while one 200-character line
        // keeps 120 characters.
        val folded = lines.take(foldLines).joinToString("\n").take(foldLines * CHARS_PER_LINE)
        val builder = SpannableStringBuilder(folded).append("… ")
        val start = builder.length
        builder.append(EXPAND_MARK)
        // Only the mark is colored; the ellipsis keeps the text color.
        builder.setSpan(ForegroundColorSpan(expandColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }

    companion object {
        private const val CHARS_PER_LINE = 40
        private const val EXPAND_MARK = "▼"
    }
}
