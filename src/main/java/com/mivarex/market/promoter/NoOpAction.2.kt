package com.mivarex.market.promoter

/**
 * Callback that does nothing.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Does nothing, for places that require a () -> Unit callback.
     */
    override fun invoke() {}
}
