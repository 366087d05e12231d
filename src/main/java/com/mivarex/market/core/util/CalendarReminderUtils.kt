package com.mivarex.market.core.util

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.mivarex.common.util.CALENDAR_DIALOG_AGREE
import com.mivarex.common.util.CALENDAR_DIALOG_FOREVER
import com.mivarex.common.util.CALENDAR_DIALOG_SINGLE
import com.mivarex.market.core.R
import java.util.TimeZone

/**
 * Calendar reminders for subscribed games: asks once whether reminders may be added, and adds an
 * event to the device's first calendar when a subscribed game comes online.
 */
object CalendarReminderUtils {
    private const val TAG = "CalendarReminderUtils"
    private const val ONE_HOUR = 60 * 60 * 1000L

    /**
     * Asks whether reminders may be added, unless the user already agreed or chose never to be
     * asked. Agree sets calendar_dialog_agree; cancel sets calendar_dialog_single.
     */
    @JvmStatic
    fun showCalendarDialog(context: Context) {
        val sp = SPUtils.getInstance()
        if (sp.getBoolean(CALENDAR_DIALOG_AGREE, false) || sp.getBoolean(CALENDAR_DIALOG_FOREVER, false)) {
            return
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.permission_management_calendar_title)
            .setMessage(R.string.permission_management_calendar_desc)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                sp.put(CALENDAR_DIALOG_AGREE, true)
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                sp.put(CALENDAR_DIALOG_SINGLE, true)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Adds a one-hour event titled [title] starting now to the first calendar; nothing without the
     * calendar permission or a calendar.
     */
    @JvmStatic
    fun calendarEvent(context: Context, title: String) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Log.i(TAG, "no calendar permission")
            return
        }
        val calendarId = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
        val start = System.currentTimeMillis()
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, start + ONE_HOUR)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
    }
}
