package com.mivarex.market.mine

import android.app.job.JobScheduler
import android.os.Looper
import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** M2: a settings switch stores its state under its key and the app acts on it (the update-notice job). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class SettingSwitchItemTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun noticeJobPending(): Boolean {
        val scheduler = app.getSystemService(JobScheduler::class.java)
        // scheduling runs in a coroutine: give it up to five seconds
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (scheduler.allPendingJobs.any { it.id == 102 }) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun theUpdateNoticeSwitchIsStoredAndItsJobFollows() {
        // the desktop-badge switch is off, so this switch alone keeps the notice job
        SPUtils.getInstance().put("sp_desktop_pic_notice", false)
        val item = SettingSwitchItem(app)
        item.setKey("sp_update_notice")
        val switch = item.findViewById<ImageView>(R.id.image_switch)

        switch.performClick()
        assertFalse(SPUtils.getInstance().getBoolean("sp_update_notice", true))
        assertNull(app.getSystemService(JobScheduler::class.java).allPendingJobs.firstOrNull { it.id == 102 })

        switch.performClick()
        assertTrue(SPUtils.getInstance().getBoolean("sp_update_notice", false))
        assertTrue(noticeJobPending())
    }
}
