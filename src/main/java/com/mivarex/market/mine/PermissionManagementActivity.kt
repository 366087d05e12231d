/*
 * Builds a settings screen of six permission rows (storage, camera, audio, application list,
 * calendar, location) under a title bar whose back arrow closes the activity. initView runs once
 * from onCreate, after the data-binding layout is inflated. It fills each row's title and
 * description text and attaches a click handler. Every row's handler makes the same call,
 * PermissionManager.jumpToPermissionsEditorActivity(this), so the rows differ only in the text
 * they show.
 */
package com.mivarex.market.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.databinding.ActivityPermissionManagementBinding
import com.mivarex.market.util.PermissionManager

class PermissionManagementActivity:BaseActivity() {
    private lateinit var binding:ActivityPermissionManagementBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before initView reads it, or access
        // throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_permission_management)
        initView()
    }

    private fun initView(){
        // The title bar's children are looked up by id inside titleLayout rather than through
        // generated binding fields.
        binding.titleLayout.findViewById<ImageView>(R.id.image_back)
            .setOnClickListener { finish() }
        binding.titleLayout.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.setting_item_33))

        // Every row reuses the child ids tv_title and tv_desc, so each lookup is scoped to its row
        // view; a lookup on the whole activity would return the first match.
        binding.itemStorage.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.permission_management_storage_title))
        binding.itemStorage.findViewById<TextView>(R.id.tv_desc).setText(getString(R.string.permission_management_storage_desc))
        // No category is passed, so the page that opens does not depend on which row was tapped.
        binding.itemStorage.setOnClickListener { PermissionManager.jumpToPermissionsEditorActivity(this) }

        binding.itemCamera.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.permission_management_camera_title))
        binding.itemCamera.findViewById<TextView>(R.id.tv_desc).setText(getString(R.string.permission_management_camera_desc))
        binding.itemCamera.setOnClickListener { PermissionManager.jumpToPermissionsEditorActivity(this) }

        binding.itemAudio.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.permission_management_audio_title))
        binding.itemAudio.findViewById<TextView>(R.id.tv_desc).setText(getString(R.string.permission_management_audio_desc))
        binding.itemAudio.setOnClickListener { PermissionManager.jumpToPermissionsEditorActivity(this) }

        binding.itemApplicationList.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.permission_management_application_list_title))
        binding.itemApplicationList.findViewById<TextView>(R.id.tv_desc).setText(getString(R.string.permission_management_application_list_desc))
        binding.itemApplicationList.setOnClickListener { PermissionManager.jumpToPermissionsEditorActivity(this) }

        binding.itemCalendar.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.permission_management_calendar_title))
        binding.itemCalendar.findViewById<TextView>(R.id.tv_desc).setText(getString(R.string.permission_management_calendar_desc))
        binding.itemCalendar.setOnClickListener { PermissionManager.jumpToPermissionsEditorActivity(this) }

        binding.itemLocation.findViewById<TextView>(R.id.tv_title).setText(getString(R.string.permission_management_location_title))
        binding.itemLocation.findViewById<TextView>(R.id.tv_desc).setText(getString(R.string.permission_management_location_desc))
        binding.itemLocation.setOnClickListener { PermissionManager.jumpToPermissionsEditorActivity(this) }

    }
}
