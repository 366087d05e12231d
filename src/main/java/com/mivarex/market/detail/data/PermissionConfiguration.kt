/*
 * Builds four lookup tables, one per group, that map Android permission names to PermissionData
 * rows, with the texts read from the app's string resources. The tables start empty and stay empty
 * until initPermission runs, so it must be called with a Context before any of them is read. A
 * second call replaces all four tables with freshly read strings. Only initPermission can assign
 * them, since the setters are private.
 */
package com.mivarex.market.detail.data

import android.Manifest
import android.content.Context
import com.mivarex.market.detail.R

/**
 * The permissions a game may declare, by group (charge, privacy, media, setting), as the permissions page shows them.
 * Permissions that mean the same thing to the user share one entry.
 */
object PermissionConfiguration {

    /** The type of a permission row (DetailPermissionsActivity.PERMISSION_DETAIL_INFO). */
    private const val TYPE_INFO = 2

    /**
     * The tables are read-only outside the object; initPermission replaces each one as a whole and
     * never changes it in place.
     */
    var chargeData: Map<String, PermissionData> = emptyMap()
        private set
    var privacyData: Map<String, PermissionData> = emptyMap()
        private set
    var mediaData: Map<String, PermissionData> = emptyMap()
        private set
    var settingData: Map<String, PermissionData> = emptyMap()
        private set

    fun initPermission(context: Context) {
        // group reads the title once. It turns each entry, a list of permissions paired with its
        // name and detail string ids, into one PermissionData of type TYPE_INFO that every
        // permission in the list shares.
        fun group(titleRes: Int, vararg entries: Pair<List<String>, Pair<Int, Int>>): Map<String, PermissionData> {
            val title = context.getString(titleRes)
            // LinkedHashMap keeps insertion order, so iterating a table yields permissions in the
            // order listed below. A permission repeated within one group would keep its first
            // position but take the later entry's texts.
            val map = LinkedHashMap<String, PermissionData>()
            for ((permissions, texts) in entries) {
                val data = PermissionData(title, context.getString(texts.first), context.getString(texts.second),
                        TYPE_INFO)
                // Every key in the list maps to this one object. For example, ACCESS_FINE_LOCATION
                // and ACCESS_COARSE_LOCATION get the same row, which carries the privacy group
                // title.
                permissions.forEach { map[it] = data }
            }
            return map
        }

        chargeData = group(R.string.charge_relative,
                listOf(Manifest.permission.SEND_SMS) to (R.string.permission_send_sms to R.string.permission_send_sms_detail),
                listOf(Manifest.permission.CALL_PHONE) to (R.string.permission_call_phone to R.string.permission_call_phone_detail))
        // privacyData ends with 12 keys but 6 distinct rows: 1 phone-state, 2 location, 3
        // contacts, 2 SMS, 2 call-log and 2 calendar permissions.
        privacyData = group(R.string.privacy_relative,
                listOf(Manifest.permission.READ_PHONE_STATE) to (R.string.permission_phone_state to R.string.permission_phone_state_detail),
                listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        to (R.string.permission_location to R.string.permission_location_detail),
                listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS)
                        to (R.string.permission_contacts to R.string.permission_contacts_detail),
                listOf(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS)
                        to (R.string.permission_read_sms to R.string.permission_read_sms_detail),
                listOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
                        to (R.string.permission_call_log to R.string.permission_call_log_detail),
                listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        to (R.string.permission_calendar to R.string.permission_calendar_detail))
        mediaData = group(R.string.media_relative,
                listOf(Manifest.permission.CAMERA) to (R.string.permission_camera to R.string.permission_camera_detail),
                listOf(Manifest.permission.RECORD_AUDIO) to (R.string.permission_record_audio to R.string.permission_record_audio_detail),
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        to (R.string.permission_storage to R.string.permission_storage_detail))
        // settingData has 10 keys over 9 rows; only the network-state row covers two permissions.
        settingData = group(R.string.setting_relative,
                listOf(Manifest.permission.INTERNET) to (R.string.permission_internet to R.string.permission_internet_detail),
                listOf(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
                        to (R.string.permission_network_state to R.string.permission_network_state_detail),
                listOf(Manifest.permission.CHANGE_WIFI_STATE) to (R.string.permission_change_wifi to R.string.permission_change_wifi_detail),
                listOf(Manifest.permission.BLUETOOTH) to (R.string.permission_bluetooth to R.string.permission_bluetooth_detail),
                listOf(Manifest.permission.VIBRATE) to (R.string.permission_vibrate to R.string.permission_vibrate_detail),
                listOf(Manifest.permission.WAKE_LOCK) to (R.string.permission_wake_lock to R.string.permission_wake_lock_detail),
                listOf(Manifest.permission.RECEIVE_BOOT_COMPLETED) to (R.string.permission_boot to R.string.permission_boot_detail),
                listOf(Manifest.permission.SYSTEM_ALERT_WINDOW) to (R.string.permission_alert_window to R.string.permission_alert_window_detail),
                listOf(Manifest.permission.REQUEST_INSTALL_PACKAGES) to (R.string.permission_install to R.string.permission_install_detail))
    }
}
