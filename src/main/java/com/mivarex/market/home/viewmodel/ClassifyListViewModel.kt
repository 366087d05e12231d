/*
 * Loads one page of category promotions and publishes it through liveGameList. Offline, it posts a
 * network-error state. Otherwise it reads an access token from the profile and picks one of two
 * repository calls based on isCategoryAll. Both results are reduced to a ClassifyPromotionList,
 * and each game gets its appStatus. The next page's RecommendRequest is then built from the
 * returned pageContext. mFilterCount is carried between calls: it is written into the outgoing
 * request and replaced by the count the server returns.
 */
package com.mivarex.market.home.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ClassifyPromotionList
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.RecommendRequest
import com.blankj.utilcode.util.NetworkUtils

/**
 * isCategoryAll is fixed per instance and decides which repository call every page load uses.
 */
class ClassifyListViewModel(private val isCategoryAll:Boolean): ViewModel() {

    val liveGameList: MutableLiveData<ListDataUiState<Promotion>> = MutableLiveData()
    /**
     * Starts at 0 and is read and updated only on the isCategoryAll path.
     */
    var mFilterCount:Int = 0
    /**
     * Results arrive only through liveGameList. isRefresh is just echoed in the posted state so
     * the observer can tell a refresh from an appended page.
     */
    fun getPromotionList(categoryId: Int, tagId:Int, recommendRequest: RecommendRequest,isRefresh: Boolean=false,start: Int, loadLimit: Int){
        Log.i(TAG, "onDownloadData")
        if (NetworkUtils.isConnected()) {
            launchSilent {

                val result = CoreCenter.agentAccountRepository.loadProfile()
                var token :String?=null
                // A failed profile load does not stop the request. The token stays null and is
                // sent as an empty string on the per-category path and as null on the other.
                if (result is Result.Success) {
                   token = result.data.accessToken
                }

                val pageResult =   if (!isCategoryAll) {
                    CoreCenter.agentGameRepository.getCategoryPromotionList(
                        recommendRequest,
                        categoryId,
                        tagId,
                        start,
                        loadLimit,
                        token ?: ""
                    )
                } else{
                    // Mutates the caller's request so the previous response's filter count travels
                    // with this page.
                    recommendRequest.filterCount = mFilterCount
                    val result =  CoreCenter.agentGameRepository.getCategoryPromotions(
                        categoryId,
                        true,
                        false,
                        start,
                        loadLimit,
                        recommendRequest,
                        token
                    )
                    // Converts the response into the same Result<ClassifyPromotionList> shape the
                    // other branch yields, so the code below handles both alike. Errors keep their
                    // exception.
                    when (result) {
                        is Result.Success -> {
                            mFilterCount = result.data.filterCount
                            Log.d(TAG,"ClassifyListViewModel mFilterCount: $mFilterCount")
                            Result.Success(
                                ClassifyPromotionList(
                                    result.data.games, result.data.pageContext
                                )
                            )
                        }
                        is Result.Error -> Result.Error(result.exception)
                    }
                }

              if (pageResult is Result.Success){
                  val games = pageResult.data.games
                  val pageContext = pageResult.data.pageContext
                  games?.let {
                      for (game in it) {
                          // Status 3 entries only carry a subscription state
                          if (game.Status == GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                              game.appStatus = APPStatus.Subscribe(game.pkgName,game.isSubscribe)
                          } else {
                              game.appStatus = AgentApp.coreDownloadManager.queryAppStatus(game.pkgName)
                          }
                      }
                  }

                  // A null games list yields an empty list with isSuccess true, not a failure.
                  val list = ArrayList<Promotion>().apply {
                      games?.let {
                          this.addAll(
                              it
                          )
                      }
                  }

                  // Pairs the package name with the server's pageContext so the observer can send
                  // this request back for the following page.
                  val nextRecommendRequest = RecommendRequest(recommendRequest.PkgName,pageContext)

                  val listDataUiState = ListDataUiState(
                      isSuccess = true,
                      isRefresh = isRefresh,
                      listData = list,
                      recommendRequest = nextRecommendRequest
                  )
                  liveGameList.postValue(listDataUiState)

                }else if (pageResult is Result.Error) {
                  val errorDataUiState = ListDataUiState<Promotion>(
                      isSuccess = false,
                      isRefresh = isRefresh
                  )
                  liveGameList.postValue(errorDataUiState)
              }
            }
         } else {
            Log.i(TAG,"network disconnected")
            postNetworkError(isRefresh)
        }

    }

    /**
     * isNetError lets the observer show a connectivity message rather than a generic failure.
     */
    private fun postNetworkError(isRefresh: Boolean = false) {
        val emptyDataUiState = ListDataUiState<Promotion>(
            isSuccess = false,
            isNetError = true,
            isRefresh = isRefresh
        )
        liveGameList.postValue(emptyDataUiState)
    }
    companion object {
        private const val TAG = "ClassifyListViewModel"
    }

}
