package com.mivarex.market.mine

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.AppStart
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** M2 About and Contact, M3 the permission screens, M10 the account app's sign-out reaching LoginOutReceiver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class SettingsScreensTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun deviceReady() {
        store.afterFirstRun(app)
    }

    @Test
    fun aboutShowsTheVersion_contactCopiesToTheClipboard() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals(app.getString(R.string.current_version, version), about.findViewById<TextView>(R.id.tvVersion).text.toString())

        val contact = Robolectric.buildActivity(MineContactActivity::class.java).setup().get()
        contact.findViewById<View>(R.id.tv_copy_qq).performClick()
        assertEquals("123456789", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())
        assertEquals(app.getString(R.string.copied_qq), AppStart.awaitToast())
    }

    @Test
    fun settingsScrollToEveryHeadingAndRow_rowsOpenTheirScreens() {
        val settings = Robolectric.buildActivity(AppSettingActivity::class.java).setup().get()
        StartHost.assertShown(settings.findViewById(R.id.tv_title), app.getString(R.string.my_list_5))
        for ((heading, word) in listOf(R.id.introduce_notice to R.string.notice_bar_tip,
                R.id.introduce_other to R.string.other_function, R.id.introduce_help to R.string.help)) {
            StartHost.assertShown(settings.findViewById(heading), app.getString(word))
        }
        for ((row, word, screen) in listOf(Triple(R.id.about, R.string.about, AboutActivity::class.java),
                Triple(R.id.item_contact, R.string.setting_item_9, MineContactActivity::class.java))) {
            val view = settings.findViewById<View>(row)
            StartHost.assertShown(view, app.getString(word))
            view.performClick()
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        StartHost.assertShown(settings.findViewById(R.id.feedback), app.getString(R.string.row_feedback))
        val back = settings.findViewById<View>(R.id.image_back)
        StartHost.assertShown(back)
        back.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun permissionRowsOpenTheEditor_orTheAppDetails_thePromptOpensTheAppDetails() {
        val appDetails = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
        val management = Robolectric.buildActivity(PermissionManagementActivity::class.java).setup().get()
        // no permission editor on the device: the app's details page
        management.findViewById<View>(R.id.item_storage).performClick()
        assertTrue(appDetails.filterEquals(shadowOf(management).nextStartedActivity))
        // the host's permission editor
        val editor = Intent("android.intent.action.MANAGE_APP_PERMISSIONS")
        shadowOf(app.packageManager).addResolveInfoForIntent(editor, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.permissioncontroller"; name = "ManagePermissionsActivity" }
        })
        management.findViewById<View>(R.id.item_camera).performClick()
        val opened = shadowOf(management).nextStartedActivity
        assertEquals(editor.action, opened.action)
        assertEquals(app.packageName, opened.getStringExtra(Intent.EXTRA_PACKAGE_NAME))

        val prompt = Robolectric.buildActivity(RequestPermissionActivity::class.java).setup().get()
        prompt.findViewById<View>(R.id.btn_go_open).performClick()
        assertTrue(appDetails.filterEquals(shadowOf(prompt).nextStartedActivity))
        assertTrue(prompt.isFinishing)
    }

    @Test
    fun theAccountAppsSignOutClearsTheProfile() {
        val repository = CoreCenter.agentAccountRepository
        assertTrue(runBlocking { repository.login(app, UserProfile(0, "auth-code")) } is Result.Success)
        // the account app tells of its sign-out (the receiver takes any action)
        app.sendBroadcast(Intent("com.mivarex.bsaccount.Intent.ACTION_LOGOUT").setComponent(ComponentName(app, LoginOutReceiver::class.java)))
        StartHost.await("profile cleared") { runBlocking { repository.loadProfile() }.takeIf { it !is Result.Success } }
    }
}
