/*
 * Identifies the hardware by comparing Build.MODEL against fixed model names or the
 * ro.boot.hw_boardname system property against fixed board names; each check is independent and
 * reads the value fresh on every call.
 */
package com.mivarex.silentinstaller.util

import android.os.Build
import android.os.SystemProperties
import kotlin.jvm.JvmStatic

object DeviceUtil {

    @JvmStatic
    fun isKlein(): Boolean{
        val result: Boolean = Build.MODEL == "SHARK KLE-A0" || Build.MODEL == "SHARK KLE-H0" || Build.MODEL == "klein"
        // A board reporting Klein-pro is excluded even when its model name matches.
        return result && !isKleinPro()
    }

    @JvmStatic
    fun isKleinPro(): Boolean = "Klein-pro" == SystemProperties.get("ro.boot.hw_boardname")

    @JvmStatic
    fun isPenrose(): Boolean = Build.MODEL == "SHARK PRS-A0" || Build.MODEL == "penrose"

    @JvmStatic
    fun isKaiserPro(): Boolean = "kaiser-pro" == SystemProperties.get("ro.boot.hw_boardname")

    @JvmStatic
    fun isPenrosePro(): Boolean = "penrose-pro" == SystemProperties.get("ro.boot.hw_boardname")

    @JvmStatic
    fun isKatyusha(): Boolean = "katyusha" == SystemProperties.get("ro.boot.hw_boardname")

    @JvmStatic
    fun isPatriot(): Boolean = "patriot" == SystemProperties.get("ro.boot.hw_boardname")

}
