/*
 * Identifies the running hardware by reading the ro.product.device system property through
 * SystemPropertiesProxy and comparing it with fixed codename strings; one variant also checks
 * ro.boot.hw_boardname. The single-device checks are OR-ed together into group checks such as
 * is845 or is855OrK. Nothing is cached, so every call reads the property again, and a null
 * property makes every check return false.
 */
package com.mivarex.performancemaster.common.utils

import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.util.SystemPropertiesProxy

class BsDeviceUtils {

    companion object {
        val DEVICE_SHARK = "shark"
        val DEVICE_BULLHEAD = "bullhead"
        val DEVICE_SKYWALKER = "skywalker"
        val DEVICE_DARKLIGHTER = "darklighter"
        val DEVICE_MOBIUS = "mobius"
        val DEVICE_KLEIN = "klein"
        /**
         * Compared against the board name, not the device property, and matched case-sensitively,
         * so a board reported as "klein-pro" does not match.
         */
        val DEVICE_KLEIN_PRO = "Klein-pro"
        val DEVICE_KAISER = "kaiser"
        val DEVICE_PENROSE = "penrose"

        @JvmStatic
        fun getDevice(): String? {
            // A null result here makes every check below return false.
            return SystemPropertiesProxy.get(CoreCenter.getContext(), "ro.product.device")
        }

        @JvmStatic
        fun getBoardName(): String? {
            return SystemPropertiesProxy.get(CoreCenter.getContext(), "ro.boot.hw_boardname")
        }

        @JvmStatic
        fun isSkr(): Boolean {
            val device = getDevice()
            return device != null && DEVICE_SHARK == device
        }

        @JvmStatic
        fun isAwm(): Boolean {
            val device = getDevice()
            return device != null && DEVICE_BULLHEAD == device
        }

        @JvmStatic
        fun isSky(): Boolean {
            val device = getDevice()
            return device != null && DEVICE_SKYWALKER == device
        }

        @JvmStatic
        fun isDlt(): Boolean {
            val device = getDevice()
            return device != null && DEVICE_DARKLIGHTER == device
        }

        @JvmStatic
        fun isM(): Boolean {
            val device = getDevice()
            return device != null && DEVICE_MOBIUS == device
        }

        @JvmStatic
        fun isK(): Boolean {
            val device = getDevice()
            return device != null && DEVICE_KLEIN == device
        }

        @JvmStatic
        fun isKleinPro(): Boolean {
            val device = getDevice()
            // Needs both properties to match. Device "klein" with board "Klein-pro" gives true.
            // Device "klein" with any other board or a null board gives false, and so does any
            // other device.
            if (device != null && (DEVICE_KLEIN == device)) {
                val boardName = getBoardName()
                if (boardName != null && (DEVICE_KLEIN_PRO == boardName)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isKaiser(): Boolean {
            val device = getDevice()
            return device != null && DEVICE_KAISER == device
        }

        @JvmStatic
        fun isPenrose(): Boolean {
            val device = getDevice()
            return device != null && DEVICE_PENROSE == device
        }

        @JvmStatic
        fun is845(): Boolean {
            return isSkr() || isAwm()
        }

        @JvmStatic
        fun is855(): Boolean {
            return isSky() || isDlt()
        }

        @JvmStatic
        fun is865(): Boolean {
            // isK checks only the device, so it is also true on Klein-pro boards, and is865 and
            // is855OrK include them.
            return isM() || isK()
        }

        @JvmStatic
        fun is855OrK(): Boolean {
            return is855() || isK()
        }

        @JvmStatic
        fun is870(): Boolean {
            return isPenrose()
        }

        @JvmStatic
        fun is875(): Boolean {
            return isKaiser()
        }
    }
}
