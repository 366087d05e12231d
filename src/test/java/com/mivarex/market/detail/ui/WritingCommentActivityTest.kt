package com.mivarex.market.detail.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.EditText
import com.mivarex.market.core.AppStart
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.detail.R
import com.mivarex.market.detail.ui.gallery.UtlCompressPhoto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.mivarex.market.StartHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** D6: writing an app review. */
@RunWith(RobolectricTestRunner::class)
class WritingCommentActivityTest : DetailScreenTest() {

    @Test
    fun shortTextIsRefusedPostedTextReachesTheServerAndComesBackToTheCaller() {
        signIn()
        val intent = Intent(app, WritingCommentActivity::class.java)
            .putExtra("CommentType", 1).putExtra("PkgName", "com.example.farmlife").putExtra("VersionID", 4)
        val activity = Robolectric.buildActivity(WritingCommentActivity::class.java, intent).setup().get()
        val writing = activity.findViewById<EditText>(R.id.writing)
        val send = activity.findViewById<android.view.View>(R.id.send)
        StartHost.assertShown(send, "Send")

        writing.setText("Fun")
        assertFalse("fewer than 5 characters keep send disabled", send.isEnabled)
        // padded with spaces it enables send, and the trimmed text is still refused: nothing is posted
        writing.setText("  Fun   ")
        assertTrue(send.isEnabled)
        ShadowToast.reset()
        send.performClick()
        assertTrue(send.visibility == android.view.View.VISIBLE)
        assertEquals("Your comment is too short", AppStart.awaitToast())

        writing.setText("Lovely farm, calm music")
        ShadowToast.reset()
        send.performClick()
        waitFor("the posted comment comes back") { activity.isFinishing }
        assertEquals("Comment sent", AppStart.awaitToast())
        val result = shadowOf(activity)
        assertEquals(100, result.resultCode)
        val comment = result.resultIntent.getParcelableExtra<CommentList>("commentData")!!
        assertEquals("Lovely farm, calm music", comment.content)
        assertTrue("the server numbered it", comment.id > 1000)

        // a second post within 10 s: the server refuses it (404) and send waits out the cooldown
        val again = Robolectric.buildActivity(WritingCommentActivity::class.java, intent).setup().get()
        again.findViewById<EditText>(R.id.writing).setText("Even better after the update")
        val sendAgain = again.findViewById<android.view.View>(R.id.send)
        ShadowToast.reset()
        sendAgain.performClick()
        waitFor("the cooldown starts") { sendAgain.visibility == android.view.View.VISIBLE && !sendAgain.isEnabled }
        assertEquals("You are commenting too often, try again later", AppStart.awaitToast())
        assertFalse(again.isFinishing)
    }

    @Test
    fun aSendTheServerFailsBringsSendBackToTryAgain() {
        signIn()
        server.answerNext("v2/comment/add", "500", null)
        val intent = Intent(app, WritingCommentActivity::class.java)
            .putExtra("CommentType", 1).putExtra("PkgName", "com.example.farmlife").putExtra("VersionID", 4)
        val activity = Robolectric.buildActivity(WritingCommentActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.writing).setText("Lovely farm, calm music")
        val send = activity.findViewById<android.view.View>(R.id.send)
        ShadowToast.reset()
        send.performClick()
        assertEquals(activity.getString(R.string.server_internal_error), AppStart.awaitToast())
        StartHost.assertShown(send, "Send")
        assertTrue(send.isEnabled)
        assertFalse(activity.isFinishing)
    }

    /** A review's photo compressed at the low level is written scaled down (to half, as it is under 1080x1920). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoCompressedAtTheLowLevelIsWrittenSmaller() {
        val file = UtlCompressPhoto(app, 0).compressPhoto(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888))
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        assertEquals(200 to 300, bounds.outWidth to bounds.outHeight)
    }
}
