package com.mivarex.market

/**
 * This specifies the contract between the view and the presenter.
 */
interface BasePresenter {
    /**
     * The single entry point a view calls to run its presenter.
     */
    fun start()
}
