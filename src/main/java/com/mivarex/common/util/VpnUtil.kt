/*
 * Reads a push app id through HostOpen and decides whether a test environment is in use. That
 * decision needs both an active tun0 or ppp0 interface and the hosts app installed.
 */
package com.mivarex.common.util

import android.content.Context

import com.mivarex.hostapi.utils.HostOpen

import java.net.NetworkInterface
import java.util.Collections
import java.util.Enumeration

class VpnUtil {
    companion object {

        fun getAppId(context: Context): String {
            return HostOpen.getValueByAttributeName(
                context,
                "push_appid_test",
                "YOUR_PUSH_APP_ID",
                false
            )
        }

        /**
         * 是否打开vpn,是否安装Hosts应用
         */
        fun useTestEnv(): Boolean {
            return isVpnConnected() && isAppInstalled("com.mivarex.bsvhosts")
        }

        private fun isVpnConnected(): Boolean {
            try {
                val niList: Enumeration<NetworkInterface>? = NetworkInterface.getNetworkInterfaces()
                if (niList != null) {
                    for (intf in Collections.list(niList)) {
                        // Interfaces that are down or have no addresses are skipped, so an idle
                        // tunnel device does not count.
                        if (!intf.isUp || intf.interfaceAddresses.size == 0) {
                            continue
                        }
                        // Only the names tun0 and ppp0 match; a VPN on any other interface name
                        // gives false.
                        if ("tun0" == intf.name || "ppp0" == intf.name) {
                            return true
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure while listing interfaces is printed and then treated as no VPN.
                e.printStackTrace()
            }
            return false
        }
    }
}
