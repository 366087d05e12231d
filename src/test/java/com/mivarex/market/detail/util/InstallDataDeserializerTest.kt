/*
 * Unit tests of InstallDataDeserializer registered in Gson for WebInstallData. The plain
 * Application config avoids starting the app. The first test reads one complete object and checks
 * how fields are converted: VersionCode "12" becomes 12, Size 1024 becomes "1024", and IsSubscribe
 * "true" becomes true. It also checks that verify accepts the object. The second test checks that
 * verify refuses three incomplete objects.
 */
package com.mivarex.market.detail.util

import android.app.Application
import com.google.gson.GsonBuilder
import com.mivarex.market.detail.data.WebInstallData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The install data a page hands to downloadApp / onBtnClick, as both bridges parse it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallDataDeserializerTest {

    /**
     * Gson uses this deserializer only because it is registered for exactly WebInstallData.
     */
    private val gson = GsonBuilder().registerTypeAdapter(WebInstallData::class.java, InstallDataDeserializer()).create()

    private fun parse(json: String) = gson.fromJson(json, WebInstallData::class.java)

    @Test
    fun bothKeySpellingsOfAPageAreRead() {
        val data = parse("""{"PkgName":"com.example.game","AppName":"Game","AppIcon":"http://h/i.png",
            "DownloadUrl":"http://h/g.apk","ApkHash":"abc","VersionCode":"12","VersionName":"1.2",
            "appType":1,"GameId":7,"Size":1024,"IsSubscribe":"true"}""")
        assertEquals("com.example.game", data.pkgName)
        assertEquals("http://h/g.apk", data.downloadUrl)
        assertEquals("abc", data.apkHash)
        assertEquals("1.2", data.versionName)
        assertEquals(12, data.versionCode)
        assertEquals(1, data.appType)
        assertEquals(7, data.gameId)
        // The numeric size is read back as the string "1024".
        assertEquals("1024", data.size)
        assertTrue(data.isSubscribe)
        assertTrue(data.verify())
    }

    @Test
    fun incompleteInstallDataIsRefused() {
        // A package of "undefined" is refused. These cases spell the URL key as "DownloadURL",
        // unlike "DownloadUrl" above.
        assertFalse(parse("""{"PkgName":"undefined","DownloadURL":"http://h/g.apk","VersionCode":3}""").verify())
        // A URL whose scheme is not http is refused.
        assertFalse(parse("""{"PkgName":"p","DownloadURL":"ftp://h/g.apk","VersionCode":3}""").verify())
        // A version code that is not numeric is refused.
        assertFalse(parse("""{"PkgName":"p","DownloadURL":"http://h/g.apk","VersionCode":"abc"}""").verify())
    }
}
