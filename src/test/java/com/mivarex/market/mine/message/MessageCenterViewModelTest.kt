/*
 * Checks that the message center's view model reads stored reminders back in pages, newest first.
 * The test writes rows to the shared database on a worker thread. Each page call then clears the
 * model's live list, requests one page at an offset and pumps the main looper until a result is
 * posted.
 */
package com.mivarex.market.mine.message

import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MessageCenterViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val model = MessageCenterViewModel()

    @After
    fun clearMessages() {
        // the database instance outlives the test, so the rows it stored are removed again
        val cleaner = Thread { AppDatabase.getInstance(app).localMessageInfoDao().deleteAll() }
        cleaner.start()
        cleaner.join()
    }

    private fun page(start: Int): ListDataUiState<LocalMessageInfo> {
        // Clearing the value first lets the loop below tell the new page from the previous one;
        // without it, the previous page would be returned at once.
        model.messageList.value = null
        // An offset of 0 asks for a refresh, and any other offset asks for the next page.
        model.onMessageData(app, MessageCenterViewModel.LOAD_LIMIT, start == 0, start)
        // Polls up to 100 times, 20 ms apart, which is about two seconds, because the load
        // completes off the main thread.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            model.messageList.value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no page posted")
    }

    @Test
    fun remindersArePagedNewestFirstUnderTheNamesTheListReads() {
        val dao = AppDatabase.getInstance(app).localMessageInfoDao()
        // stored as the push receiver stores them, off the main thread
        val writer = Thread { (1..16).forEach { dao.insert(LocalMessageInfo(id = null, title = "message $it", messageType = 21)) } }
        writer.start()
        writer.join()

        // With 16 rows and pages of 15, offset 0 gives messages 16 down to 2 and reports more.
        // Offset 15 gives only message 1 and reports no more. Offset 16 is past the end and comes
        // back successful but empty.
        val first = page(0)
        assertTrue(first.isSuccess && first.isRefresh && first.hasMore)
        assertEquals(15, first.listData.size)
        assertEquals("message 16", first.listData[0].title)

        val second = page(15)
        assertFalse(second.isRefresh || second.hasMore)
        assertEquals(listOf("message 1"), second.listData.map { it.title })

        val empty = page(16)
        assertTrue(empty.isSuccess && empty.isEmpty && empty.listData.isEmpty())
    }
}
