/*
 * Returns the account repository's profile-loading result unchanged, using the fragment's context.
 */
package com.mivarex.market.detail.ui

import com.mivarex.common.data.Result
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.injection.Injection

internal suspend fun MarketWebViewFragment.getProfileResult(): Result<UserProfile> =
    Injection.provideAgentAccountRepository(requireContext()).loadProfile()
