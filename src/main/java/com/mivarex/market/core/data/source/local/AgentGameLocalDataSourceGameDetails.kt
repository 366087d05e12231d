/*
 * Answers each suspending call with a Result.Error that wraps a new LocalDataNotFoundException,
 * and never with stored data.
 */
package com.mivarex.market.core.data.source.local

import com.mivarex.common.data.Result
import com.mivarex.market.core.data.LocalDataNotFoundException

internal class AgentGameLocalDataSourceGameDetails() {

     suspend fun invokeSuspend(
    ): Result.Error {
         return Result.Error(LocalDataNotFoundException())
    }

}
