/*
 * Pairs a task with an app status whose setter notifies data-binding observers on each assignment.
 */
package com.mivarex.market.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task

class DownloadData(var task: Task, appStatus: APPStatus) : BaseObservable() {
    @get:Bindable
    var appStatus = appStatus
        set(value) {
            // The value is stored before notifying, so observers that read the getter see the new
            // value.
            field = value
            notifyPropertyChanged(3)
        }
}
