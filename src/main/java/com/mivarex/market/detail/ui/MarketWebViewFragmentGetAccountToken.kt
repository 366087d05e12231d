/*
 * Loads the user profile and, on success, stores its access token, or an empty string if there is
 * none, in the caller's ObjectRef; otherwise the ref keeps its prior value.
 */
package com.mivarex.market.detail.ui

import com.mivarex.common.data.Result
import com.mivarex.market.core.injection.Injection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun MarketWebViewFragment.getToken(
    token: Ref.ObjectRef<String>
) = coroutineScope {
    val profile = async {
        Injection.provideAgentAccountRepository(requireContext())
            .loadProfile()
    }
    val result = profile.await()
    if (result is Result.Success) {
        token.element = result.data.accessToken ?: ""
    }
}
