/*
 * Callback that receives the downloading and downloaded task lists together.
 */
package com.mivarex.market.mine

import com.mivarex.bsamagent.butler.data.Task

import java.util.ArrayList

interface OnShowEmptyListener {
    fun showEmpty(downloadingApps: ArrayList<Task>, downloadedApps: ArrayList<Task>)
}
