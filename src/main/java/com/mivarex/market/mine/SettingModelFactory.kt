package com.mivarex.market.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the SettingViewModel of the settings and forced-update screens.
 */
class SettingModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SettingViewModel() as T
    }
}
