/*
 * Backs the search screen: each public loader reads the account token, calls the game repository
 * inside a launchSilent coroutine, sets an app status on every returned game, and posts a UI state
 * to one of the LiveData fields. Search history lives in SharedPreferences under HISTORY_KEY as
 * one comma-joined string, newest first, and is read back with duplicates dropped. The suggest and
 * full-search calls each read a stored MixSourceId and MixCount pair before the request. They
 * rewrite or remove that pair from the response afterwards, so one call's mixing values feed the
 * next call of the same kind.
 */
package com.mivarex.market.search

import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.KeyWordWrapper
import com.mivarex.market.core.data.SearchCodeData
import com.mivarex.market.core.data.SearchData
import com.mivarex.market.core.data.SearchModels
import com.mivarex.market.core.data.SearchSuggestData
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class SearchViewModel : ViewModel() {
    private val TAG: String = "SearchViewModel"
    /**
     * Both repositories are reached with safe calls. If the game repository is null,
     * initSearchData, getSearchSuggestResult and getSearchResult hit their else branch and post
     * nothing. If the account repository is null, the token is simply not loaded.
     */
    private val mAgentRepository = CoreCenter.agentGameRepository
    private val accountRepository = CoreCenter.agentAccountRepository

    /**
     * searchGameList holds the initial recommended models and dataHistory the local history.
     * dataHotWord and carouselWord hold word lists, dataSearchResult holds full-search pages, and
     * dataSearchSuggestResult holds suggestions with their keyword list.
     */
    var searchGameList = MutableLiveData<SearchDataUiState<SearchModels>>()
    var dataHistory = MutableLiveData<SearchDataUiState<String>>()
    var dataHotWord = MutableLiveData<SearchDataUiState<String>>()
    var carouselWord = MutableLiveData<SearchDataUiState<String>>()
    var dataSearchResult = MutableLiveData<SearchDataUiState<Game>>()
    var dataSearchSuggestResult = MutableLiveData<SearchSuggestDataUiState<Game>>()

    companion object {
        // SharedPreferences key of the comma-joined history string; a saved word that contains a
        // comma is read back as separate words.
        const val HISTORY_KEY = "history_search_key"
        // Passed as the model limit to getInitSearchData only; LIMIT_SEARCH_WORDS_SIZE goes to
        // both word requests.
        const val LIMIT_SEARCH_RESULT_SIZE = 15
        const val LIMIT_SEARCH_WORDS_SIZE = 15
    }

    /**
     * Loads the landing content, hot words into dataHotWord and recommended game models into
     * searchGameList, both marked as a refresh.
     */
    fun initSearchData() {
        Log.i(TAG, "initSearchData")
        launchSilent {
            var token: String? = null

            // A failed profile load leaves the token null, and it is sent below as an empty
            // string, so the request still goes out without an account.
            when (val accountResult = accountRepository?.loadProfile()) {
                is Result.Success -> {
                    val profile = accountResult.data
                    token = profile.accessToken
                }

                else -> {
                    Log.i(TAG, "initSearchData: token = null")
                    token = null
                }
            }

            when (val result = mAgentRepository?.getInitSearchData(LIMIT_SEARCH_RESULT_SIZE, token ?: "")) {
                is Result.Success -> {
                    val searchData = result.data
                    Log.i(
                        TAG,
                        "initSearchData: result Success searchData + searchData.Models.size" +
                                searchData.models.size +
                                "searchData.Hotwords.size" +searchData.HotWords.size
                    )

                    // An empty hot-word list posts nothing, so the words already shown stay in
                    // place. isEmpty reflects the local history, not the hot words.
                    if (searchData.HotWords.isNotEmpty()){
                        dataHotWord.postValue(
                            SearchDataUiState(
                                true,
                                isRefresh = true,
                                listData = searchData.HotWords as ArrayList<String>,
                                isEmpty = readHistory().isEmpty()
                            )
                        )
                    }

                    // A Status of 3 gets a Subscribe state built from the game's own isSubscribe
                    // value; any other status asks the download manager for the package's current
                    // state.
                    for (i in searchData.models) {
                        for (j in i.Games) {
                            if (j.Status == 3) {
                                j.setAppStatus(APPStatus.Subscribe(j.pkgName, j.isSubscribe()))
                            } else {
                                j.setAppStatus(AgentApp.coreDownloadManager.queryAppStatus(j.pkgName))
                            }
                        }
                    }
                    // moreData carries the whole response, models included, and isEmpty is fixed
                    // to false even when there are no models.
                    searchGameList.postValue(
                        SearchDataUiState(
                            true,
                            isRefresh = true,
                            isEmpty = false,
                            moreData = searchData
                        )
                    )
                }

                is Result.Error -> {
                    // On failure, moreData is null and hasMore is false; the page shows its
                    // failure state (isNetError).
                    searchGameList.postValue(
                        SearchDataUiState(
                            isSuccess = false,
                            isNetError = true,
                            isRefresh = true,
                            isEmpty = false,
                            hasMore = false,
                            moreData = null,
                            exception = result.exception as Exception
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * save history to SP
     */
    private fun saveHistory(et: String) {
        Log.i(TAG, "save history")
        val sb = StringBuilder(et)
        val string = SPUtils.getInstance().getString(HISTORY_KEY)
        if (string != "" && et != string) {
            sb.append(",$string")
        }
        SPUtils.getInstance().put(HISTORY_KEY, sb.toString())
    }

    /**
     * read history 重组并去重得到新集合
     */
    private fun readHistory(): ArrayList<String> {
        Log.i(TAG, "read history")
        val string = SPUtils.getInstance().getString(HISTORY_KEY)
        // an empty store splits into one empty word, which is no history
        val split = string.split(",").filter { it.isNotEmpty() }
        val list = ArrayList<String>(split)
        // Order stays as stored, newest first, and each word keeps its first and newest position,
        // so "a,a,b" reads as [a, b].
        return removeDuplicate(list)
    }

    /**
     * 去重
     */
    private fun removeDuplicate(list: ArrayList<String>): ArrayList<String> {
        Log.i(TAG, "removeDuplicate")
        val result: ArrayList<String> = ArrayList()
        for (str in list) {
            if (!result.contains(str)) {
                result.add(str)
            }
        }
        return result
    }

    /**
     * 保存搜索词汇并刷新搜索历史
     */
    fun saveContentInEditText(et: String) {
        Log.i(TAG, "saveContentInEditText")
        // 本地存储
        saveHistory(et)
        dataHistory.postValue(
            SearchDataUiState(
                true,
                isRefresh = true,
                listData = readHistory(),
                isEmpty = readHistory().isEmpty(),
            )
        )
    }

    /**
     * 更换热搜
     */
    fun changeWord() {
        Log.i(TAG, "changeWord")
        launchSilent {
            when (val result =
                mAgentRepository?.getHotWordSearchData(LIMIT_SEARCH_WORDS_SIZE)) {
                is Result.Success -> {
                    val searchData = result.data
                    Log.i(TAG, "getHotWord searchData " + searchData.size)
                    if (searchData.isNotEmpty()){
                        dataHotWord.postValue(
                            SearchDataUiState(
                                true,
                                isRefresh = true,
                                listData = searchData as ArrayList<String>,
                                isEmpty = readHistory().isEmpty()
                            )
                        )
                    }
                }

                else -> {
                    // LiveData.value does not include a postValue still waiting to be dispatched,
                    // so the moreData kept is the last delivered one.
                    searchGameList.postValue(
                        SearchDataUiState(
                            isSuccess = false,
                            isRefresh = true,
                            isEmpty = false,
                            hasMore = false,
                            moreData = searchGameList.value?.moreData
                        )
                    )
                    Log.i(TAG, "getHotWord fail")
                }
            }
        }
    }

    /**
     * Same flow as changeWord but feeds carouselWord; isEmpty again describes the local history,
     * not the carousel words.
     */
    fun getCarouselWord() {
        Log.i(TAG, "getCarouselWord")
        launchSilent {
            when (val result =
                mAgentRepository?.getCarouselWord(LIMIT_SEARCH_WORDS_SIZE)) {
                is Result.Success -> {
                    val searchData = result.data
                    Log.i(TAG, "getCarouselWord searchData " + searchData.size)
                    if (searchData.isNotEmpty()){
                        carouselWord.postValue(
                            SearchDataUiState(
                                true,
                                isRefresh = true,
                                listData = searchData as ArrayList<String>,
                                isEmpty = readHistory().isEmpty()
                            )
                        )
                    }
                }

                else -> {
                    searchGameList.postValue(
                        SearchDataUiState(
                            isSuccess = false,
                            isRefresh = true,
                            isEmpty = false,
                            hasMore = false,
                            moreData = searchGameList.value?.moreData
                        )
                    )
                    Log.i(TAG, "getCarouselWord fail")
                }
            }
        }
    }

    fun reportBigData() {
        Log.i(TAG, "click search")
    }

    /**
     * 点击区域非输入区域，隐藏软键盘
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        Log.i(TAG, "isShouldHideInput")
        if (v != null && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            return !(event.x >= left && event.x <= right
                    && event.y >= top && event.y <= bottom)
        }
        return false
    }

    /**
     * Requests suggestions for keyWords and tags each returned game with the keyword and kwType.
     * It wraps each returned keyword with the response's strategy type and id, then posts to
     * dataSearchSuggestResult.
     */
    fun getSearchSuggestResult(
        keyWords: String,
        kwType: String,
        recomSwitch: Int = 1
    ) {
        launchSilent {
            // Starts as an empty string and is replaced only by a loaded profile's token.
            var token: String? = ""
            when (val accountResult = accountRepository?.loadProfile()) {
                is Result.Success -> {
                    val profile = accountResult.data
                    token = profile.accessToken
                }

                else -> {
                }
            }

            var data : SearchSuggestData = SearchSuggestData()
            data.RecomSwitch = recomSwitch

            // The mix values stored by the last suggest response are copied into the request. An
            // absent key reads as an empty string and leaves SearchSuggestData's own defaults,
            // optInt gives 0 for a missing field, and unparsable JSON is caught and printed.
            try {
                val mixArguments =
                    SPUtils.getInstance().getString("sp_mix_filed_search_suggest")
                if (mixArguments!!.isNotEmpty()) {
                    val jsonObject = JSONObject(mixArguments)
                    val mixSourceId = jsonObject.optInt("MixSourceId")
                    val mixCount = jsonObject.optInt("MixCount")
                    data.MixSourceId = mixSourceId
                    data.MixCount = mixCount
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Build.MODEL sends the device model name along with the query.
            when (val result =
                mAgentRepository?.getSearchSuggestResult(keyWords, Build.MODEL, token ?: "", data)) {
                is Result.Success -> {
                    val searchData = result.data
                    val keyWordStrategyType = searchData.KeyWordsStrategyType
                    val keyWordStrategyId = searchData.KeyWordsStrategyId
                    // A null game list ends the coroutine: nothing is posted and the stored mix
                    // values are left as they were.
                    val games =
                        searchData.Games ?: return@launchSilent
                    for (i in games) {
                        if (i.Status == 3) {
                            i.setAppStatus(APPStatus.Subscribe(i.pkgName, i.isSubscribe()))
                        } else {
                            i.setAppStatus(AgentApp.coreDownloadManager.queryAppStatus(i.pkgName))
                        }
                        i.searchKeyword = keyWords
                        i.searchKwType = kwType
                        // Suggest results are marked as not coming from a full search.
                        // getSearchResult copies searchData.IsSearch instead.
                        i.isSearch = false
                    }
                    // 格式转换
                    val keyWordList: MutableList<KeyWordWrapper> = ArrayList()
                    // This local keyWords shadows the parameter; the games above were already
                    // tagged with the parameter's value.
                    val keyWords = searchData.KeyWords
                    if (keyWords != null) {
                        for (word in keyWords) {
                            keyWordList.add(
                                KeyWordWrapper(
                                    word, keyWordStrategyType, keyWordStrategyId
                                )
                            )
                        }
                    }

                    // hasMore is true on every successful suggest post, even when the game list is
                    // empty.
                    dataSearchSuggestResult.postValue(
                        SearchSuggestDataUiState(
                            true,
                            isRefresh = true,
                            hasMore = true,
                            listData = games as ArrayList<Game>,
                            keyWordsListData = keyWordList,
                            isEmpty = games.isEmpty(),
                            searchId = searchData.SearchId
                        )
                    )

                    // Runs as a separate IO coroutine after the post. A positive MixSourceId
                    // stores both values as JSON, such as {"MixSourceId":2,"MixCount":5}. Zero or
                    // below deletes the key, so the next request keeps the defaults.
                    launchSilent(Dispatchers.IO) {
                        // 保存混排参数 sp
                        if (searchData.MixSourceId > 0) {
                            var journal = ""
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("MixSourceId", searchData.MixSourceId)
                                jsonObject.put("MixCount", searchData.MixCount)
                                journal = jsonObject.toString()
                            } catch (e: Exception) {
                            }

                            if (journal.isNotEmpty()) {
                                SPUtils.getInstance()
                                    .put("sp_mix_filed_search_suggest", journal)
                            }
                        } else {
                            SPUtils.getInstance().remove("sp_mix_filed_search_suggest")
                        }
                    }
                }

                is Result.Error -> {
                    // Failure posts empty game and keyword lists; isEmpty keeps the state class's
                    // default.
                    dataSearchSuggestResult.postValue(
                        SearchSuggestDataUiState(
                            isSuccess = false,
                            isRefresh = true,
                            hasMore = true,
                            exception = result.exception as Exception,
                            listData = ArrayList(),
                            keyWordsListData = ArrayList(),
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Fetches one page of a full search for searchData.Title, from start with up to limit items.
     * isRefresh is passed through to the posted state unchanged. searchData itself is changed in
     * place with the stored mix values before the request.
     */
    fun getSearchResult(
        searchData: SearchData,
        start: Int,
        limit: Int,
        isRefresh: Boolean,
        searchCodeData: SearchCodeData
    ) {
        Log.i(TAG, "getSearchResult")
        launchSilent {
            var token: String? = ""
            when (val accountResult = accountRepository?.loadProfile()) {
                is Result.Success -> {
                    val profile = accountResult.data
                    token = profile.accessToken
                }

                else -> {
                }
            }

            // Uses its own preferences key, separate from the suggest key, so suggest and result
            // mixing values never overwrite each other.
            try {
                val mixArguments =
                    SPUtils.getInstance().getString("sp_mix_filed_search_result")
                if (mixArguments!!.isNotEmpty()) {
                    val jsonObject = JSONObject(mixArguments)
                    val mixSourceId = jsonObject.optInt("MixSourceId")
                    val mixCount = jsonObject.optInt("MixCount")
                    searchData.MixSourceId = mixSourceId
                    searchData.MixCount = mixCount
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            val result = mAgentRepository?.getSearchResult(searchData, token ?: "", start, limit)
            Log.i(TAG, "searchData IsSearch" + searchData.IsSearch)
            when (result) {
                is Result.Success -> {
                    val searchDatas = result.data

                    // 关键词已变化，丢弃旧结果
                    if (searchDatas.Title != searchData.Title) return@launchSilent

                    // Main-list games get the request's Title as keyword, the kwType from
                    // searchCodeData and the request's IsSearch flag. Games inside BindRankInfo
                    // instead get the response's SearchId as session id, and their isSearch is not
                    // set.
                    for (i in searchDatas.Games) {
                        if (i.Status == 3) {
                            i.setAppStatus(APPStatus.Subscribe(i.pkgName, i.isSubscribe()))
                        } else {
                            i.setAppStatus(AgentApp.coreDownloadManager.queryAppStatus(i.pkgName))
                        }
                        i.searchKeyword =
                            searchData.Title
                        i.searchKwType = searchCodeData.searchKwType
                        i.isSearch = searchData.IsSearch
                    }

                    // A null BindRankInfo, or a null or empty Games list inside an entry, is
                    // skipped.
                    searchDatas.BindRankInfo?.forEach { info ->
                        info.Games?.takeIf { it.isNotEmpty() }?.forEach {

                            if (it.Status == 3) {
                                it.setAppStatus(APPStatus.Subscribe(it.pkgName, it.isSubscribe()))
                            } else {
                                it.setAppStatus(AgentApp.coreDownloadManager.queryAppStatus(it.pkgName))
                            }

                            it.searchKeyword =
                                searchData.Title
                            it.searchKwType = searchCodeData.searchKwType
                            it.searchSessionId = searchDatas.SearchId
                        }
                    }

                    // hasMore turns false only when a page comes back empty, so 3 games returned
                    // for a limit of 15 still report more. A null RiskTip becomes an empty
                    // warning.
                    dataSearchResult.postValue(
                        SearchDataUiState(
                            true,
                            isRefresh = isRefresh,
                            isEmpty = searchDatas.Games.isEmpty(),
                            listData = searchDatas.Games as ArrayList<Game>,
                            isSearch = searchData.IsSearch,
                            hasMore = searchDatas.Games.size > 0,
                            bindRankInfo = searchDatas.BindRankInfo,
                            pageContext = searchDatas.PageContext,
                            searchId = searchDatas.SearchId,
                            waringMsg = searchDatas.RiskTip ?: ""
                        )
                    )

                    // Same store-or-remove step as in the suggest path, written to the result key.
                    launchSilent(Dispatchers.IO) {
                        // 保存混排参数 sp
                        if (searchDatas.MixSourceId > 0) {
                            var journal = ""
                            try {
                                val jsonObject = JSONObject()
                                jsonObject.put("MixSourceId", searchDatas.MixSourceId)
                                jsonObject.put("MixCount", searchDatas.MixCount)
                                journal = jsonObject.toString()
                            } catch (e: Exception) {
                            }

                            if (journal.isNotEmpty()) {
                                SPUtils.getInstance().put("sp_mix_filed_search_result", journal)
                            }
                        } else {
                            SPUtils.getInstance().remove("sp_mix_filed_search_result")
                        }
                    }
                }
                is Result.Error -> {
                    // The error state keeps isRefresh and isSearch from the request and posts an
                    // empty list.
                    dataSearchResult.postValue(
                        SearchDataUiState(
                            isSuccess = false,
                            isRefresh = isRefresh,
                            isSearch = searchData.IsSearch,
                            exception = result.exception as Exception,
                            listData = ArrayList()
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * After the key is removed, readHistory sees the empty default and returns an empty list, so
     * the posted state has no words and isEmpty is true.
     */
    fun clearDataHistory() {
        SPUtils.getInstance().remove(HISTORY_KEY)
        dataHistory.postValue(
            SearchDataUiState(
                true, isRefresh = true,
                isEmpty = readHistory().isEmpty(), listData = readHistory()
            )
        )
    }
}
