/*
 * Reads device, SIM, network, power and storage facts from Android system services and returns
 * them as plain strings and integer codes. Every member sits on the companion object, so callers
 * need no instance. Some members take a Context, while others read the shared CoreCenter.context
 * or OkDownloadProvider.context. Several telephony lookups reach hidden methods by reflection and
 * share the SIM slot found by getDefaultDataSlotId. Failures are mostly absorbed and turned into
 * fallbacks such as an empty string, "0" or -1 rather than thrown.
 */
package com.mivarex.market.core.util

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.StatFs
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.mivarex.market.core.CoreCenter
import com.blankj.utilcode.util.PhoneUtils
import com.liulishuo.okdownload.OkDownloadProvider
import java.net.NetworkInterface
import java.net.SocketException

class DeviceUtils {
    companion object {
        private const val TAG = "DeviceUtils"
        /**
         * Value the platform reports in place of a real hardware address; getMacAddress treats it
         * the same as having no address.
         */
        private const val FAKE_MAC_ADDRESS = "02:00:00:00:00:00"
        private const val DEFAULT_MAC_ADDRESS = "0"

        /**
         * Codes returned by getNetWorkClass for mobile links. NETWORK_WIFI is 0, so a wifi result
         * never collides with a mobile class, while -1 means unknown or disconnected.
         */
        private const val NETWORK_CLASS_2_G = 1
        private const val NETWORK_CLASS_3_G = 2
        private const val NETWORK_CLASS_4_G = 3
        private const val NETWORK_CLASS_WIRED = 4
        private const val NETWORK_CLASS_5_G = 5
        private const val NETWORK_CLASS_UNKNOWN = -1

        /**
         * Codes returned by getSubscriptionOperatorType; CARRIER_OTHER is the fallback when the
         * operator string matches none of the lists.
         */
        private const val CARRIER_TELECOM = 0
        private const val CARRIER_MOBILE = 1
        private const val CARRIER_UNICOM = 2
        private const val CARRIER_OTHER = 3

        private const val NETWORK_WIFI = 0

        @SuppressLint("HardwareIds", "MissingPermission")
        @JvmStatic
        fun getIMEI(): String {
            try {
                // The permission is checked first because getImei throws a SecurityException
                // without it on Q and later; the status is logged either way.
                val permissionStatus = ContextCompat.checkSelfPermission(CoreCenter.context, "android.permission.READ_PRIVILEGED_PHONE_STATE")
                Log.i(TAG, "permissionStatus=$permissionStatus")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    if (permissionStatus == PackageManager.PERMISSION_GRANTED){
                        (CoreCenter.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.let {
                            return it.getImei(0)
                        }
                    }
                }
                // This is reached below Q, without the permission, or when the telephony service
                // is null; any exception on either path yields an empty string.
                return PhoneUtils.getIMEI()
            }catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        @JvmStatic
        fun isCharging(context: Context): Boolean {
            return (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).isCharging
        }

        fun isStorageLow(context: Context): Boolean {
            // Free space is judged on the volume holding the app's external files directory; when
            // that directory is unavailable, storage counts as low.
            val file = context.getExternalFilesDir(null)
            return file?.let {
                val fs = StatFs(it.absolutePath)
                // Low means under a tenth of capacity: with 64,000 MB total the threshold is 6,400
                // MB, so 5,000 MB free returns true.
                fs.availableBytes < fs.totalBytes / 10
            } ?: true
        }

        fun getSimOperatorName(context: Context): String {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return try {
                // getSimOperatorNameForPhone is not public, so it is looked up by reflection and
                // called with the default data slot; any failure ends in an empty string.
                val getSimOperatorName =
                    tm.javaClass.getDeclaredMethod("getSimOperatorNameForPhone",
                        Int::class.java)
                getSimOperatorName.invoke(tm, getDefaultDataSlotId()) as String
            } catch (tr: Throwable) {
                tr.printStackTrace()
                ""
            }
        }

        @SuppressLint("PrivateApi")
        private fun getDefaultDataSlotId(): Int {
            // Turns the default data subscription id into a SIM slot index, so the per-phone
            // telephony methods read the SIM that carries data.
            return getSlotIndex(SubscriptionManager.getDefaultDataSubscriptionId())
        }

        @SuppressLint("PrivateApi")
        private fun getSlotIndex(subId: Int): Int {
            return try {
                val clazz = Class.forName("android.telephony.SubscriptionManager")
                val getSlotIndex = clazz.getDeclaredMethod("getSlotIndex", Int::class.java)
                // getSlotIndex is static, so the receiver passed to invoke is ignored; -1 comes
                // back when the method cannot be found or called.
                getSlotIndex.invoke(clazz, subId) as Int
            } catch (tr: Throwable) {
                tr.printStackTrace()
                -1
            }
        }

        @JvmStatic
        fun getSubscriptionOperatorType(): Int {
            var type = CARRIER_OTHER
            // Without a SIM operator the result is -1, which lies outside the carrier codes.
            if (!hasSim(OkDownloadProvider.context)) {
                return -1
            }
            val tm = OkDownloadProvider.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var simOperator = ""
            try {
                val getNetworkOperator =
                    tm.javaClass.getDeclaredMethod("getNetworkOperatorForPhone",
                        Int::class.java)
                // If reflection fails, simOperator stays empty, matches no list below, and the
                // type remains CARRIER_OTHER.
                simOperator = getNetworkOperator.invoke(tm, getDefaultDataSlotId()) as String
            } catch (tr: Throwable) {
                tr.printStackTrace()
            }
            // The operator string is matched against fixed code lists; for example, 46006 gives
            // CARRIER_UNICOM (2) and 46002 gives CARRIER_MOBILE (1).
            if ("46001" == simOperator || "46006" == simOperator ||
                "46009" == simOperator) {
                type = CARRIER_UNICOM
            } else if ("46000" == simOperator || "46002" == simOperator ||
                "46004" == simOperator || "46007" == simOperator ||
                "46008" == simOperator) {
                type = CARRIER_MOBILE
            } else if ("46003" == simOperator || "46005" == simOperator ||
                "46011" == simOperator || "46012" == simOperator || "46059" == simOperator) {
                type = CARRIER_TELECOM
            }
            return type
        }

        private fun hasSim(context: Context): Boolean {
            val tmgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A SIM counts as present when the operator string is neither null nor empty.
            return !TextUtils.isEmpty(tmgr.simOperator)
        }

        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getAndroidId(): String {
            return Settings.Secure.getString(CoreCenter.context.getContentResolver(),
                Settings.Secure.ANDROID_ID)
        }

        @JvmStatic
        fun getPhoneBrand(): String {
            return Build.BRAND
        }

        @JvmStatic
        fun getMacAddress(): String {
            // The interface-based lookup runs first; the WifiManager path is only a fallback when
            // that lookup gives an empty value or "0".
            var macAddress = getWifiMacAddressHack()
            if (TextUtils.isEmpty(macAddress) || DEFAULT_MAC_ADDRESS == macAddress) {
                try {
                    val wifiManager = CoreCenter.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    if (wifiManager.connectionInfo == null) {
                        return DEFAULT_MAC_ADDRESS
                    }
                    macAddress = wifiManager.connectionInfo.macAddress
                    // Both an empty value and the placeholder address collapse to "0", so callers
                    // test a single sentinel.
                    if (TextUtils.isEmpty(macAddress) || FAKE_MAC_ADDRESS == macAddress) {
                        macAddress = DEFAULT_MAC_ADDRESS
                    }
                } catch (ex: SecurityException) {
                    // A missing permission is reported as "0" instead of propagating.
                    macAddress = DEFAULT_MAC_ADDRESS
                }
            }
            return macAddress
        }

        private fun getWifiMacAddressHack(): String {
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces() ?: return DEFAULT_MAC_ADDRESS
                while (interfaces.hasMoreElements()) {
                    val iF = interfaces.nextElement()
                    // Only the interface named wlan0, compared ignoring case, is read, and the
                    // first match decides the result.
                    if ("wlan0".equals(iF.name, ignoreCase = true)) {
                        val addresses = iF.hardwareAddress
                        if (addresses == null || addresses.size == 0) {
                            return DEFAULT_MAC_ADDRESS
                        }
                        val buf = StringBuilder()
                        for (b in addresses) {
                            // Each byte becomes two uppercase hex digits plus a colon, with
                            // negative bytes printed unsigned. Bytes 0x3C and 0xA6 build "3C:A6:",
                            // and the trailing colon is then removed to give "3C:A6".
                            buf.append(String.format("%02X:", b))
                        }
                        if (buf.isNotEmpty()) {
                            buf.deleteCharAt(buf.length - 1)
                        }
                        val str = buf.toString()
                        return str
                    }
                }
            } catch (e: SocketException) {
                return DEFAULT_MAC_ADDRESS
            }
            // Reached when no interface is named wlan0.
            return DEFAULT_MAC_ADDRESS
        }

        fun isKeyguardLocked(context: Context): Boolean {
            return (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
        }

        fun getOaid(context: Context): String {
            try {
                @SuppressLint("PrivateApi")
                val clz = Class.forName("com.android.id.IdentifierManager")
                val getOAID = clz.getMethod("getOAID", Context::class.java)
                // A null or non-String result becomes an empty string.
                return getOAID.invoke(null, context) as? String ?: ""
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: ReflectiveOperationException) {
                e.printStackTrace()
            }
            return ""
        }

        fun isInteractive(context: Context): Boolean {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            return pm.isInteractive
        }

        fun getNetWorkStatus(context: Context): Int {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = cm.activeNetworkInfo
            // No active network, or one that is not yet connected, gives -1.
            if (null == activeNetInfo || !activeNetInfo.isConnected) {
                return -1
            }
            val type = activeNetInfo.type
            return if (type == ConnectivityManager.TYPE_WIFI) {
                NETWORK_WIFI
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                // Mobile links are refined to a generation class; any other transport gives -1.
                getNetWorkClass(context)
            } else {
                -1
            }
        }

        private fun getNetWorkClass(context: Context): Int {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            when (tm.networkType) {
                // The raw type numbers 16, 17 and 20 are matched directly alongside the named
                // constants; any unlisted type maps to -1.
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, 16 -> return NETWORK_CLASS_2_G
                TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, 17 -> return NETWORK_CLASS_3_G
                TelephonyManager.NETWORK_TYPE_LTE -> return NETWORK_CLASS_4_G
                20 -> return NETWORK_CLASS_5_G
                else -> return NETWORK_CLASS_UNKNOWN
            }
        }

        fun getDockVersionCode(context: Context): Int {
            // Yields -1 when getVersionCode returns null for the fixed package name.
            return getVersionCode(context, "com.mivarex.gamedock") ?: -1
        }
    }
}
