/*
 * Formats a float to at most one or two decimals; the "#" patterns drop trailing zeros, so 3.0f
 * gives "3".
 */
package com.mivarex.market.core.util

import java.text.DecimalFormat

object FormatLabelUtils {
    fun formatOneDecimal(rmb : Float):String {
        val format = DecimalFormat("#.#")
        return format.format(rmb.toDouble())
    }

    fun formatTwoDecimal(rmb : Float):String {
        val format = DecimalFormat("#.##")
        return format.format(rmb.toDouble())
    }
}
