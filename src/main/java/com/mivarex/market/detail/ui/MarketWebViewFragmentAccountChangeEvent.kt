/*
 * Refreshes a caller-held access token after an account change: it awaits the fragment's profile
 * result and writes the token into the shared reference. Any non-success result leaves the
 * reference as it was.
 */
package com.mivarex.market.detail.ui

import com.mivarex.common.data.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

internal suspend fun accountChangeEvent(
    scope: CoroutineScope,
    fragment: MarketWebViewFragment,
    accessToken: Ref.ObjectRef<String>
) {
    val profileResult = scope.async {
        fragment.getProfileResult()
    }

    when (val result = profileResult.await()) {
        is Result.Success -> {
            // A null token is stored as an empty string.
            accessToken.element = result.data.accessToken ?: ""
        }

        else -> {}
    }
}
