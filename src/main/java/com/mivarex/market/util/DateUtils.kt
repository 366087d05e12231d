package com.mivarex.market.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间转换工具类
 */
object DateUtils {
    /**
     * Each formatter is a single instance shared by all callers of this object. Only md_chinese
     * fixes a locale; the others use the device default, and all three use the default time zone.
     */
    private val md_chinese = SimpleDateFormat("MM月dd日", Locale.CHINA)
    private val ymd_eng = SimpleDateFormat("yyyy-MM-dd")
    private val ymd_chinese = SimpleDateFormat("yyyy年MM月dd日")


    /**
     * 格式化时间 MM月dd日
     */
    fun formatMDChinese(time: Long): String {
        return md_chinese.format(Date(time))
    }

    /**
     * 格式化时间 yyyy-MM-dd
     */
    fun formatYMDEng(time: Long): String {
        return ymd_eng.format(Date(time))
    }

    /**
     * 格式化时间 yyyy年MM月dd日
     */
    fun formatYMDChinese(time: Long): String {
        return ymd_chinese.format(Date(time))
    }


    /**
     * 时间比较大小
     * 0 代表开始时间或结束时间无法解析，1为结束时间小于开始时间，2为结束时间等于开始时间，3为结束时间大于开始时间
     */
    fun getTimeCompareSize(startTime: String?, endTime: String?): Int {
        // Both strings must match yyyy-MM-dd HH:mm:ss. A ParseException on either one returns 0.
        // Otherwise the result is 1, 2 or 3, from comparing the millisecond values. A new
        // formatter is built on every call.
        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date1 = sdf.parse(startTime)
            val date2 = sdf.parse(endTime)
            when {
                date2.time < date1.time -> {
                    return 1
                }
                date2.time == date1.time -> {
                    return 2
                }
                date2.time > date1.time -> {
                    return 3
                }
            }
            return 0
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
    }
}
