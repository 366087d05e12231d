/*
 * Shows the permissions an app uses, grouped into up to four categories with a heading row for
 * each. onCreate sets up the layout, the back button, the title from the intent and a RecyclerView
 * bound to the shared items list, then calls initData. initData loads the category tables, reads
 * the permission names from the intent, fills items through getAllUsedPermissions and then
 * notifies the adapter. Permission names that no table contains are left out.
 */
package com.mivarex.market.detail.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.detail.R
import com.mivarex.market.detail.adapter.PermissionsAdapter
import com.mivarex.market.detail.data.PermissionConfiguration
import com.mivarex.market.detail.data.PermissionData
import com.mivarex.market.detail.databinding.ActivityDetailPermissionsBinding

class DetailPermissionsActivity : BaseActivity() {

    companion object {
        const val PERMISSION_TITLE = "permission_title"
        const val PERMISSION_LIST_DATA = "permission_list_data"
        /**
         * Passed as the last PermissionData argument, and the heading rows built below are tagged
         * with PERMISSION_GROUP_NAME.
         */
        const val PERMISSION_GROUP_NAME = 1
        const val PERMISSION_DETAIL_INFO = 2
        private const val TAG = "DetailPermissionsActivity"
    }

    private lateinit var binding: ActivityDetailPermissionsBinding

    /**
     * The adapter holds this same list, so rows appear only after getAllUsedPermissions fills it
     * and notifyDataSetChanged runs.
     */
    private val items = ArrayList<PermissionData>()
    private lateinit var adapter: PermissionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_permissions)
        binding.imageBack.setOnClickListener { finish() }
        binding.tvTitle.text = getString(R.string.permission_title, intent.getStringExtra(PERMISSION_TITLE))
        adapter = PermissionsAdapter(this, items)
        val layoutManager = LinearLayoutManager(this)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        initData()
    }



    private fun initData() {
        // This must run before getAllUsedPermissions reads the four category maps.
        PermissionConfiguration.initPermission(this)
        val permissionsList = intent.getStringArrayListExtra(PERMISSION_LIST_DATA)
        // If the extra is missing, items stays empty and the adapter is never notified.
        permissionsList?.let {
            getAllUsedPermissions(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun getAllUsedPermissions(permissionsList: ArrayList<String>) {
        val chargeData = PermissionConfiguration.chargeData
        val privacyData = PermissionConfiguration.privacyData
        val mediaData = PermissionConfiguration.mediaData
        val settingData = PermissionConfiguration.settingData

        // Heading rows use empty strings for the two middle fields and are added only when their
        // group ends up with entries.
        val chargeTitle = PermissionData(getString(R.string.charge_relative), "", "", PERMISSION_GROUP_NAME)
        val privacyTitle = PermissionData(getString(R.string.privacy_relative), "", "", PERMISSION_GROUP_NAME)
        val mediaTitle = PermissionData(getString(R.string.media_relative), "", "", PERMISSION_GROUP_NAME)
        val settingTitle = PermissionData(getString(R.string.setting_relative), "", "", PERMISSION_GROUP_NAME)

        val chargeItems = ArrayList<PermissionData>()
        val privacyItems = ArrayList<PermissionData>()
        val mediaItems = ArrayList<PermissionData>()
        val settingItems = ArrayList<PermissionData>()

        val mAddedPermissions = ArrayList<String>()

        for (permission in permissionsList) {

            // Repeated names are handled once, so the input [A, B, A] processes A and B only.
            if (mAddedPermissions.contains(permission)) {
                continue
            }
            mAddedPermissions.add(permission)

            // Each name goes to the first table that holds it, in the order charge, privacy,
            // media, setting, and continue keeps it out of later groups.
            if (chargeData.containsKey(permission)) {
                val chargeItem = chargeData[permission]
                // Different names can map to equal PermissionData entries, and this check keeps
                // one row per entry within the group.
                if (chargeItem != null && !chargeItems.contains(chargeItem)) {
                    chargeItems.add(chargeItem)
                }
                continue
            }

            if (privacyData.containsKey(permission)) {
                val privacyItem = privacyData[permission]
                if (privacyItem != null && !privacyItems.contains(privacyItem)) {
                    privacyItems.add(privacyItem)
                }
                continue
            }

            if (mediaData.containsKey(permission)) {
                val mediaItem = mediaData[permission]
                if (mediaItem != null && !mediaItems.contains(mediaItem)) {
                    mediaItems.add(mediaItem)
                }
                continue
            }

            if (settingData.containsKey(permission)) {
                val settingItem = settingData[permission]
                if (settingItem != null && !settingItems.contains(settingItem)) {
                    settingItems.add(settingItem)
                }
            }

        }

        // The final order is fixed as charge, privacy, media, setting, with entries in input order
        // under each heading. For example, the input [mediaX, chargeY] gives the charge heading,
        // Y, the media heading, then X.
        if (chargeItems.isNotEmpty()) {
            items.add(chargeTitle)
            items.addAll(chargeItems)
        }

        if (privacyItems.isNotEmpty()) {
            items.add(privacyTitle)
            items.addAll(privacyItems)
        }

        if (mediaItems.isNotEmpty()) {
            items.add(mediaTitle)
            items.addAll(mediaItems)
        }

        if (settingItems.isNotEmpty()) {
            items.add(settingTitle)
            items.addAll(settingItems)
        }
    }

}
