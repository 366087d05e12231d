/*
 * Routes an update-button click on a list row to the adapter, keyed by the row position captured
 * when the listener was built.
 */
package com.mivarex.market.promoter

import android.view.View

import com.mivarex.market.core.data.UpgradeApp

import kotlin.jvm.internal.Ref

/**
 * Update button click listener — delegates to [UpdateManageFragment.UpdateAdapter.handleUpdateClick].
 */
internal class UpdateButtonClickListener(
    private val position: Int,
    private val fragment: UpdateManageFragment,
    private val holder: UpdateManageFragment.UpdateAdapter.UpdateHolder,
    private val ref: Ref.ObjectRef<*>,
    private val adapter: UpdateManageFragment.UpdateAdapter,
    private val app: UpgradeApp
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the position and the clicked view reach the adapter.
        adapter.handleUpdateClick(position, v)
    }
}
