package com.mivarex.market.core.util

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Sizes shown on buttons and lists: a byte count as "B", "KB", "MB" or "GB" with one decimal.
 */
object SizeUtil {
    private const val KB = 1024L
    private const val MB = KB * 1024
    private const val GB = MB * 1024

    @JvmStatic
    fun getGameSize(size: Long): CharSequence = when {
        size >= GB -> "${oneDecimal(size, GB)}GB"
        size >= MB -> "${oneDecimal(size, MB)}MB"
        size >= KB -> "${oneDecimal(size, KB)}KB"
        else -> "${size}B"
    }

    /** The size in MB with one decimal, as text. */
    @JvmStatic
    fun getGameSizeMB(size: Long): String = oneDecimal(size, MB)

    @JvmStatic
    fun dip2px(context: Context?, dp: Int): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density + 0.5f).toInt()
    }

    private fun oneDecimal(size: Long, unit: Long): String =
        BigDecimal(size).divide(BigDecimal(unit), 1, RoundingMode.HALF_UP).toPlainString()
}
