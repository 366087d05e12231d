package com.mivarex.market.core.util

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The week's play time a page asks for, summed from the usage provider's sessions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PMUtilTest {

    /** Sessions (package, start, duration) around the window 1000..2000. */
    class UsageProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("pkg", "start", "duration")).apply {
                addRow(arrayOf<Any>("com.example.game", 500L, 1000L))
                addRow(arrayOf<Any>("com.example.game", 1800L, 500L))
                addRow(arrayOf<Any>("com.example.game", 2500L, 100L))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun weekCountsOnlyTheTimeInsideTheWindow() {
        Robolectric.setupContentProvider(UsageProvider::class.java, Uri.parse(PMUtil.APP_USAGE_CONTENT_DETAIL).authority)
        val context = RuntimeEnvironment.getApplication()
        // 500 of the session that starts before the window, 200 of the one running past its end
        assertEquals(700L, PMUtil.loadUsageToWeek(context, "com.example.game", 1000L, 2000L))
    }
}
