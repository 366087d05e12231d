/*
 * Declares one suspending call whose only outcome is a thrown NotImplementedError.
 */
package com.mivarex.market.core.data.source.local

internal class AgentGameLocalDataSourceAllPromotions() {
    suspend fun invokeSuspend(): Nothing {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }
}
