/*
 * Declares the suspend contract for account work: checking login state, loading, caching and
 * clearing the profile, logging in and out with an Android Context, and fetching user data and VIP
 * info, each except isLogin wrapped in Result.
 */
package com.mivarex.market.core.data.datasource

import android.content.Context
import com.mivarex.common.data.Result
import com.mivarex.market.core.data.SharkUserFile
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.VipInfo

interface AgentAccountDataSource {
    suspend fun isLogin():Boolean

    suspend fun loadProfile(): Result<UserProfile>
    suspend fun cacheProfile(profile: UserProfile):Result<Boolean>

    suspend fun clearProfile():Result<Boolean>

    suspend fun login(context:Context,profile: UserProfile):Result<UserProfile>

    suspend fun getUserData(token: String):Result<SharkUserFile>

    suspend fun getVipUrl():Result<VipInfo>

    suspend fun logout(context:Context,profile: UserProfile):Result<Boolean>
}
