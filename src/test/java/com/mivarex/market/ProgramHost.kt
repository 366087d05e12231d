package com.mivarex.market

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * The host's part of starting the program (README: `mvn -B -q test -Dtest=ProgramHost`): starts the stand-in
 * store server on loopback and points the app's API base at it, lets Robolectric create the Application named
 * by the manifest, launches the launcher activity, follows the activities it starts, and prints the texts on
 * each screen (and writes target/screen-N.png where Robolectric's native graphics draws it).
 * Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramHost {

    companion object {
        // the server is up and named before Robolectric creates the app
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    @Test
    fun start() {
        println("store server on ${store.server.baseUrl()}")
        StartHost.device(RuntimeEnvironment.getApplication())
        var intent: Intent? = Intent(Intent.ACTION_MAIN).setClassName(
            "com.mivarex.market", "com.mivarex.market.statement.LauncherActivity"
        )
        var screen = 0
        while (intent != null && screen < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            screen++
            println("== screen $screen: ${type.name}")
            printTexts(activity.window.decorView, "  ")
            writePng(activity.window.decorView, File("target/screen-$screen.png"))
            intent = shadowOf(activity).nextStartedActivity
            // the first-run terms wait for the user: the user continues
            val next = activity.findViewById<TextView>(R.id.tv_continue)
            if (intent == null && next != null && next.isShown) {
                println("  (the user presses \"${next.text}\")")
                next.performClick()
                settle()
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }

    /** Lets the screen's timers run and the server's answers (on OkHttp's threads) arrive: about 3 s. */
    private fun settle() {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(30)
        }
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }

    private fun writePng(view: View, file: File) {
        try {
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (picture: $file)")
        } catch (e: Throwable) {
            println("  (no picture: $e)")
        }
    }
}
