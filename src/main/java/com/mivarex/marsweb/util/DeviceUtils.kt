/*
 * Reads the device IMEI, choosing between the platform TelephonyManager and the PhoneUtils library
 * by OS level and permission.
 */
package com.mivarex.marsweb.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PhoneUtils

object DeviceUtils {
    private const val TAG = "DeviceUtils"

    @JvmStatic
    fun getIMEI(context: Context): String {
        try {
            var permissionStatus = ContextCompat.checkSelfPermission(
                context,
                "android.permission.READ_PRIVILEGED_PHONE_STATE"
            )
            Log.i(TAG, "permissionStatus=$permissionStatus")
            // On Q and above, read the IMEI directly only with the privileged permission;
            // otherwise fall back to PhoneUtils
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                permissionStatus == PackageManager.PERMISSION_GRANTED
            ) {
                // If the service is null, control falls through to the PhoneUtils path below.
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                tm?.let {
                    // Reads slot 0 only, so on multi-SIM devices other slots are ignored.
                    return tm.getImei(0)
                }
            }
            return PhoneUtils.getIMEI()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

}
