package com.mivarex.market.core.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date helpers of the lists and banners.
 */
object DateUtils {

    /**
     * Whether two times, given as millisecond strings, fall on the same calendar day. A value that
     * is not a number gives false.
     */
    @JvmStatic
    fun isSameData(first: String?, second: String?): Boolean {
        val a = first?.toLongOrNull() ?: return false
        val b = second?.toLongOrNull() ?: return false
        val ca = Calendar.getInstance().apply { timeInMillis = a }
        val cb = Calendar.getInstance().apply { timeInMillis = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
                ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm:ss" times (any run of spaces between date and time): 1 when
     * the first is later, -1 when earlier, 0 when equal or either cannot be read.
     */
    @JvmStatic
    fun getTimeCompareSize(first: String?, second: String?): Int {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            val a = format.parse(normalize(first ?: return 0)) ?: return 0
            val b = format.parse(normalize(second ?: return 0)) ?: return 0
            a.compareTo(b).coerceIn(-1, 1)
        } catch (e: ParseException) {
            0
        }
    }

    @JvmStatic
    fun formatYMDChinese(timeMillis: Long): String =
        SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(timeMillis)

    @JvmStatic
    fun formatYMDEng(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timeMillis)

    private fun normalize(time: String) = time.trim().replace(Regex("\\s+"), " ")
}
