/*
 * Loads an app's comments page by page, fetches one comment by id, and sends like or unlike
 * requests, all through CoreCenter repositories. Each call first checks connectivity, then inside
 * launchSilent loads the account profile to get an access token before calling the game
 * repository. Lists are posted to commentData and single lookups to comment, where null means the
 * lookup failed. sortType is shared state: getData and getDataForId store the type they were
 * given, so later calls that omit it reuse the last one.
 */
package com.mivarex.market.detail.model

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.CommentDetailFilter
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.data.CommentSearchFilter
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.util.isFastClick
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.mivarex.market.detail.R

class CommentsViewModel : ViewModel() {
    private val TAG = "CommentsViewModel"
    val LOAD_LIMIT = 20
    val commentData = MutableLiveData<ListDataUiState<CommentList>>()
    val comment = MutableLiveData<CommentList>()
    var sortType = 3
    private val COMMENT_TYPE = 1
    /**
     * size is passed to the repository together with LOAD_LIMIT. isRefresh is echoed in every
     * posted state, failures included, so observers can tell a reload from an appended page.
     */
    fun getData(pkgName: String, isRefresh: Boolean, size: Int, type: Int = sortType) {
        sortType = type
        if (NetworkUtils.isConnected().not()) {
            commentData.postValue(ListDataUiState(isSuccess = false, isRefresh = isRefresh))
        } else {
            launchSilent {
                val profileResult = CoreCenter.agentAccountRepository.loadProfile()
                val token = if (profileResult is Result.Success) {
                    profileResult.data.accessToken
                } else {
                    Log.i(TAG, "token is null")
                    null
                }
                // A missing token is sent as an empty string, so comments are still requested for
                // signed-out users.
                val betterRecommendResult = CoreCenter.agentGameRepository.getCommentList(token ?: "", CommentSearchFilter(pkgName, COMMENT_TYPE, null, type, 1), size,LOAD_LIMIT)
                when (betterRecommendResult) {
                    is Result.Success -> {
                        val comments = betterRecommendResult.data
                        // hasMore is true only when exactly LOAD_LIMIT items came back. For
                        // example, 20 items means another page may exist, while 13 marks the end.
                        // A null comment list counts as empty and becomes an empty ArrayList.
                        commentData.postValue(
                            ListDataUiState(
                                isSuccess = true,
                                isRefresh = isRefresh,
                                isEmpty = comments.comment.isNullOrEmpty(),
                                hasMore = comments.comment?.size == LOAD_LIMIT,
                                listData = ArrayList(comments.comment ?: emptyList())
                            )
                        )
                    }
                    is Result.Error -> {
                        // A failed state carries no list data, so observers keep whatever they
                        // already show.
                        commentData.postValue(ListDataUiState(isSuccess = false, isRefresh = isRefresh))
                        betterRecommendResult.exception.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * type only updates sortType for later getData calls. The lookup filter itself uses just
     * pkgName, COMMENT_TYPE and commentId.
     */
    fun getDataForId(pkgName: String, type: Int = sortType,commentId:Int) {
        sortType = type;
        if (NetworkUtils.isConnected().not()) {
            // Offline, comment observers receive null to signal the lookup failed.
            comment.postValue(null)
        } else {
            launchSilent {
                val profileResult = CoreCenter.agentAccountRepository.loadProfile()
                val token = if (profileResult is Result.Success) {
                    profileResult.data.accessToken
                } else {
                    Log.i(TAG, "token is null")
                    null
                }
                val commentResult = CoreCenter.agentGameRepository.getCommentForId(token ?: "",CommentDetailFilter(pkgName, COMMENT_TYPE,commentId))
                when (commentResult) {
                    is Result.Success -> comment.postValue(commentResult.data)
                    is Result.Error -> {
                        comment.postValue(null)
                        commentResult.exception.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Returns at once when isFastClick() reports false. Unlike the read methods, a missing profile
     * sends the user to login rather than falling back to an empty token.
     */
    fun like(context: Context, comment: CommentList, status: Int) {
        if (!isFastClick()) {
            return
        }
        Log.i(TAG, "commentId = ${comment}.id ----- status ${status}")
        if (NetworkUtils.isConnected().not()) {
            ToastUtils.showShort(R.string.market_network_error_tips)
        } else {
            launchSilent {
                val result = CoreCenter.agentAccountRepository.loadProfile()
                if (result !is Result.Success) {
                    CoreCenter.login(context,"comment")
                    return@launchSilent
                }
                val token = result.data.accessToken
                val commentId = comment.id;
                val betterRecommendResult = CoreCenter.agentGameRepository.like(token ?: "", commentId, status)
                // On success the passed comment is changed in place and nothing is posted to
                // LiveData, so the caller must redraw it.
                when (betterRecommendResult) {
                    is Result.Success -> {
                        // status 2 withdraws the like
                        if (status == 2) {
                            // The count drops only when it is above zero, so a comment with 0
                            // likes stays at 0 and its like status is left unchanged.
                            if (comment.getLikeNum() > 0) {
                                comment.setLikeStatus(false)
                                comment.setLikeNum(comment.getLikeNum() - 1)
                            }

                        } else {
                            // Any status other than 2 counts as a like, for example turning 5
                            // likes into 6.
                            comment.setLikeStatus(true)
                            comment.setLikeNum(comment.getLikeNum() + 1)
                        }
                    }
                    is Result.Error -> {
                        // A rejected token sends the user to login, and every other error shows
                        // the network error toast.
                        if (betterRecommendResult.exception is TokenCheckFailedException) {
                            CoreCenter.login(context,"comment")
                        } else {
                            ToastUtils.showShort(R.string.market_network_error_tips)
                        }
                    }
                }
            }
        }
    }
}
