/*
 * Loads one campaign detail and its comments, keeps them in the single-item campaign list, and
 * publishes each change through mCampaignDetailData. onRefreshData has to run first. It loads the
 * profile, stores the access token, rebuilds campaign and posts it. The comment methods then reuse
 * that token and change the comments of campaign[0]. Download callbacks patch that item's status
 * in place, and startDownload turns a CampaignDetailData into a Task for the core download
 * manager.
 */
package com.mivarex.market.welfare.campaign

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.CampaignDetailData
import com.mivarex.market.core.data.CommentSearch
import com.mivarex.market.core.data.CommentSearchFilter
import com.mivarex.market.core.data.Comments
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.injection.Injection as CoreInjection
import com.mivarex.market.detail.model.ObservableViewModel

class CampaignViewModel : ObservableViewModel() {

    private val TAG = "GameDetailViewModel"
    /**
     * Page size for onLoadMoreComment only; onFilterComment takes its limit from the caller.
     */
    private var LOAD_LIMIT = 20

    /**
     * Stays null until a refresh loads the profile successfully, and every request sends an empty
     * string while it is null.
     */
    private var token: String? = null

    private val agentAccount = CoreCenter.agentAccountRepository

    val mAgentGameRepository = CoreCenter.agentGameRepository

    val mCampaignDetailData =
        MutableLiveData<ListDataUiState<CampaignDetailData>>()

    /**
     * Holds at most one item after a refresh. Every post passes this list as listData, so the
     * comment methods change what later posts carry.
     */
    val campaign = ArrayList<CampaignDetailData>()


    /**
     * Changes appStatus of the first item in place and posts nothing. It does nothing when there
     * is no posted value, the list is empty, or the package name differs.
     */
    override fun downloadStatusChanged(pkg: String, status: APPStatus) {
        mCampaignDetailData.value?.let {
            if (it.listData != null && it.listData!!.size > 0) {
                if (it.listData!![0].campaignDetail?.pkgName == pkg) {
                    it.listData!![0].appStatus = status
                }
            }
        }
    }

    fun onRefreshData(
        actId: Int,
        modelId: Int,
        commentSearch: CommentSearch
    ) {

        launchSilent {
            val userResult =
                agentAccount.loadProfile()

            // If the profile load fails, token keeps its earlier value, or null on the first call.
            if (userResult is Result.Success) {
                val userInfo = userResult.data
                token = userInfo.accessToken

            }
            // Cleared before the request, so after an error campaign stays empty and the comment
            // methods find no item to change.
            campaign.clear()

            val getResult = mAgentGameRepository.getBulletinCampaignDetail(token ?: "", actId, modelId, commentSearch)
            if (getResult is Result.Success) {
                val campaignDetail = getResult.data
                // With Status 3, the item gets a Subscribe status built from pkgName and
                // isSubscribe instead of a status queried from the download manager.
                if (campaignDetail.Status == 3) {
                    campaign.add(CampaignDetailData(campaignDetail, APPStatus.Subscribe(campaignDetail.pkgName, campaignDetail.isSubscribe)))
                } else {
                    val appStatus =
                        AgentApp.agentDownloadManager.queryAppStatus(campaignDetail.pkgName)
                    campaign.add(CampaignDetailData(campaignDetail, appStatus))
                }
                mCampaignDetailData.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        listData = campaign
                    )
                )
            } else if (getResult is Result.Error) {
                getResult.exception.printStackTrace()
                mCampaignDetailData.postValue(
                    ListDataUiState(
                        isSuccess = false,
                        isRefresh = true,
                        listData = arrayListOf()
                    )
                )
            }
        }
    }

    //加载评论
    fun onLoadMoreComment(commentSearchFilter: CommentSearchFilter, size: Int) {
        Log.i(TAG, "onLoadMoreComment ---> sortType == " + commentSearchFilter.sortType)
        launchSilent {
            // size goes in the same position as onFilterComment's start, with LOAD_LIMIT (20) as
            // the limit, and the results are appended rather than replacing the list.
            val getResult = mAgentGameRepository.getCommentList(
                token ?: "",
                commentSearchFilter,
                size,
                LOAD_LIMIT
            )

            if (getResult is Result.Success) {
                val commentList: Comments = getResult.data
                // Appends only when a successful refresh has filled campaign[0] and its comments list.
                campaign.getOrNull(0)?.campaignDetail?.comments?.addAll(commentList.comment ?: emptyList())
                mCampaignDetailData.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = false,
                        listData = campaign
                    )
                )
            } else if (getResult is Result.Error) {
                // On failure the existing campaign is posted again unchanged, with isSuccess
                // false.
                mCampaignDetailData.postValue(
                    ListDataUiState(
                        isSuccess = false,
                        isRefresh = false,
                        listData = campaign
                    )
                )
            }
        }
    }

    //加载评论数据
    fun onFilterComment(commentSearchFilter: CommentSearchFilter, start: Int, limit: Int) {
        launchSilent {
            val getResult = mAgentGameRepository.getCommentList(
                token ?: "",
                commentSearchFilter,
                start,
                limit
            )

            if (getResult is Result.Success) {
                // Replaces the comments instead of appending to them. If the response has no
                // comment list, the comments end up empty.
                campaign.getOrNull(0)?.campaignDetail?.comments?.clear()
                campaign.getOrNull(0)?.campaignDetail?.comments?.addAll(getResult.data.comment ?: emptyList())
                mCampaignDetailData.postValue(
                    ListDataUiState(isSuccess = true, isRefresh = false, listData = campaign)
                )
            } else if (getResult is Result.Error) {
                getResult.exception.printStackTrace()
                mCampaignDetailData.postValue(
                    ListDataUiState(
                        isSuccess = false,
                        isRefresh = false,
                        listData = campaign
                    )
                )
            }

        }
    }

    /**
     * Returns true only when the profile loads and checkMySubscribe succeeds with true. Any
     * failure yields false. It neither updates token nor touches campaign.
     */
    suspend fun updateGameIsSubscribe(pkgName: String): Boolean {
        val userResult =
            agentAccount.loadProfile()

        if (userResult !is Result.Success) {
            return false
        }
        val userInfo = userResult.data

        val checkMySubscribe = mAgentGameRepository.checkMySubscribe(pkgName, userInfo.accessToken ?: "")
        if (checkMySubscribe is Result.Success) {
            return checkMySubscribe.data
        }
        return false
    }

    override fun appTaskStatusChanged(status: TaskStatus) {

    }

    fun startDownload(
        detailData: CampaignDetailData?,
        subFrom: String,
        params: AnalyticsExposureClickEntity?
    ) {
        launchSilent {
            // A null detail builds no task and starts nothing.
            if (detailData == null) return@launchSilent
            val taskData = Task(
                detailData.campaignDetail?.pkgName ?: "",
                detailData.campaignDetail?.appName ?: "",
                detailData.campaignDetail?.AppIcon ?: "",
                detailData.campaignDetail?.DownloadURL ?: "",
                -1L,
                1,
                "",
                subFrom = if (detailData.campaignDetail?.isAd == 1) {
                    if (detailData.campaignDetail?.adSource == "baidu_dsp") "baidu_dsp" else subFrom
                } else {
                    subFrom
                },
                applicationType = detailData.campaignDetail?.appType ?: 0,
                apkHash = detailData.campaignDetail?.apkHash ?: "",
                versionCode = detailData.campaignDetail?.versionCode.toString(),
                apkSize = detailData.campaignDetail?.Size ?: "",
                appDesc = detailData.campaignDetail?.ActTitle ?: "",
                startupType = 6
            ).inspectAttribute()

            val dlManager = Injection.provideAgentDownloadManager(
                CoreCenter.context
            )
            // Submits only when the agent download manager reports no running task for the same
            // Task, so repeated taps do not queue duplicates.
            if (!dlManager.isTaskRunning(taskData))
            // 根据 app 信息创建一个 下载任务，提交给下载管理器
            {
                val coreDownloadManager = CoreInjection.provideCoreDownloadManager(
                    CoreCenter.context
                )

                // Changes the caller's params object itself, setting type to "splash_screen"
                // before it is passed on, so the caller sees the new type afterwards.
                if (params?.fromScreenAd == true){
                    params.type ="splash_screen"
                }
                coreDownloadManager.autoHandleDownload(taskData, detailData, params, -1)
            }
        }
    }

}
