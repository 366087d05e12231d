/*
 * Routed provider contract that handles exposure and hides the loading UI for a game list
 * fragment.
 */
package com.mivarex.market.detail

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider

interface IExposure : IProvider {

    fun handleExposure(gameListFragment : Fragment)
    fun hideLoadingUI(gameListFragment: Fragment)
}
