/*
 * Returns a new DownloadManagerModel whatever class is asked for, so it should be passed only
 * where that model is requested.
 */
package com.mivarex.market.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivarex.market.downloadmanager.DownloadManagerModel

/**
 * Builds the DownloadManagerModel of the download manager screen.
 */
class DownloadManagerModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DownloadManagerModel() as T
    }
}
