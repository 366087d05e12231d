/*
 * Gives list item holders a helper that drops blank lines from text and joins the remaining lines
 * with single newlines. It can be called with the text as an argument or as an extension on the
 * text.
 */
package com.mivarex.market.core.view.recycler

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class UtilHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Example: "a\r\n\r\nb  \n" splits into "a", "", "", "b  ", ""; the blank pieces are dropped,
     * giving "a\nb  ", and trimEnd yields "a\nb". Kept lines keep their leading spaces, because
     * only the blank check trims.
     */
    fun removeEnter(str: String): String {
        if (TextUtils.isEmpty(str)) return ""
        //用换行回车符分割文本，得到段落
        val strings = str.split("\n|\r".toRegex()).toTypedArray()
        val buffer = StringBuffer()
        for (s in strings) {
            if (TextUtils.isEmpty(s.trim())) {
                continue
            } else {
                // Adds the separator only between kept lines, so the result never starts with a
                // newline.
                if (!TextUtils.isEmpty(buffer)) buffer.append("\n")
                buffer.append(s)
            }
        }
        return buffer.toString().trimEnd()
    }

    // Some holders call it on the text itself.
    @JvmName("removeEnterExt")
    fun String.removeEnter(): String = removeEnter(this)
}
