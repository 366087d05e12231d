/*
 * Exposes `GameListFragment`'s exposure handling and loading toggle through the `IExposure`
 * interface, registered for lookup by route path.
 */
package com.mivarex.market

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import androidx.fragment.app.Fragment
import com.mivarex.market.detail.IExposure
import com.mivarex.market.list.GameListFragment

@Route(path = "/app/IExposureImpl")
class IExposureImpl : IExposure {
    /**
     * Both methods cast the fragment, so any fragment that is not a `GameListFragment` throws
     * `ClassCastException`.
     */
    override fun handleExposure(gameListFragment: Fragment) {
        (gameListFragment as GameListFragment).handleCurrentVisibleItems()
    }

    override fun hideLoadingUI(gameListFragment: Fragment) {
        (gameListFragment as GameListFragment).showLoadingUI(false)
    }

    override fun init(context: Context?) {
    }
}
