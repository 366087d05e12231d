package com.mivarex.market.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the ClassifyListViewModel of a classify tab, which needs to know whether the tab lists all categories.
 */
class ClassifyListViewModelFactory(private val isCategoryAll: Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ClassifyListViewModel(isCategoryAll) as T
    }
}
