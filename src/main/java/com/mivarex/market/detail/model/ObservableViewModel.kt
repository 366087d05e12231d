/*
 * Base ViewModel that lets data binding observe it and forwards download events to subclasses.
 * Bound views register callbacks through the Observable methods, which are kept in a registry
 * created on first registration, and subclasses fire them with notifyChange or
 * notifyPropertyChanged. The download manager listener is added when the object is built and
 * removed in onCleared, so events reach appTaskStatusChanged and downloadStatusChanged only during
 * the ViewModel's lifetime.
 */
package com.mivarex.market.detail.model

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.injection.Injection

abstract class ObservableViewModel : ViewModel(), Observable {
    /**
     * The registry stays null until the first callback is added, and the field is excluded from
     * Java serialization.
     */
    @Transient
    var callbacks: PropertyChangeRegistry? = null

    private var onStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            downloadStatusChanged(pkg, status)
        }

        override fun onAppTaskStatusChanged(status: TaskStatus) {
            appTaskStatusChanged(status)
        }

    }

    init {
        Injection.provideCoreDownloadManager(CoreCenter.context).addOnStatusChangedListener(onStatusChangedListener)
    }

    /**
     * The lock makes the null check and the creation one step, so two threads cannot create
     * separate registries.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (callbacks == null) {
                callbacks = PropertyChangeRegistry()
            }
        }
        this.callbacks?.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
        }
        this.callbacks?.remove(callback)
    }

    /**
     * With no callbacks yet there is nothing to notify; field id 0 is data binding's id for all
     * properties.
     */
    fun notifyChange() {
        synchronized(this) {
            if (callbacks == null) {
                return
            }
        }
        callbacks?.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) {
            if (callbacks == null) {
                return
            }
        }
        callbacks?.notifyCallbacks(this, fieldId, null)
    }

    /**
     * Removes the same listener instance added in init, so the download manager stops holding onto
     * this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        Injection.provideCoreDownloadManager(CoreCenter.context).removeStatusChangedListener(onStatusChangedListener)
    }

    abstract fun appTaskStatusChanged(status: TaskStatus)
    abstract fun downloadStatusChanged(pkg: String, status: APPStatus)
}
