/*
 * Runs a game-search screen with three views: a home panel of history words, hot words and
 * recommended game modules; a suggestion list while the user types; and a paged result list.
 * Typing goes through afterTextChanged into getSearchSuggestResult. Submitting from the keyboard
 * or by tapping a word or associated keyword goes through getSearchResult. Both paths switch
 * panels, check connectivity and ask SearchViewModel for data, and the LiveData observers set up
 * in initView fill resultList or items and refresh the adapters. The handlers share pageContext,
 * escapeSearchSuggest, isSearchWordClick, loadMoreSize and the session ids, so new queries reset
 * pageContext and set the flags before changing the edit text.
 */
package com.mivarex.market.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.BindRankInfo
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.KeyWordWrapper
import com.mivarex.market.core.data.NetworkException
import com.mivarex.market.core.data.SearchCodeData
import com.mivarex.market.core.data.SearchData
import com.mivarex.market.core.data.SearchGameList
import com.mivarex.market.core.data.SearchModels
import com.mivarex.market.core.data.SearchResultHeaderData
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.view.recycler.AutoLineFeedLayoutManager
import com.mivarex.market.core.view.recycler.MonitorRecyclerView
import com.mivarex.market.databinding.ActivitySearchGameBinding
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

import ezy.ui.layout.LoadingLayout

import java.util.ArrayList

/**
 * Passes itself as the owner to every LiveData observe call, so observers follow this activity's
 * lifecycle and can be removed by owner in onNewIntent.
 */
class SearchGameActivity : BaseActivity(), LifecycleOwner {
    private val TAG: String = "SearchGameActivity"

    private var hotWordRVLayout: LinearLayout? = null
    private var recommendRVLayout: LinearLayout? = null
    /**
     * hasSearchResultLayout and homeSearchLayout are switched as a pair. Every place in this class
     * that shows one hides the other: the search and suggestion paths show results, while back,
     * empty text and offline typing show home.
     */
    private var hasSearchResultLayout: LinearLayout? = null
    private var homeSearchLayout: LinearLayout? = null
    private var searchDataLayout: LinearLayout? = null
    /**
     * Hidden by the history observer when the history list is empty or holds a single empty
     * string.
     */
    private var recentSearchLayout: RelativeLayout? = null

    private var recentHistoryRecycleView: MonitorRecyclerView? = null
    private var hotWordRecycleView: MonitorRecyclerView? = null

    /**
     * Adapter for the recommended modules on the home panel, backed by items.
     */
    lateinit var adapter: MultiTypeAdapter

    private var searchEditText: EditText? = null

    private var refreshLayout: SmartRefreshLayout? = null

    private var mLoadingView: LoadingLayout? = null

    var binding: ActivitySearchGameBinding? = null

    /**
     * Backing list of adapter. Each non-error searchGameList emission clears and refills it.
     */
    private val items = ArrayList<SearchGameList>()
    /**
     * Mirrors the last hot-word list submitted to mHotWordWordAdapter, so the exposure callback
     * can map visible positions back to words.
     */
    private val hotWord = ArrayList<String>()
    private var mHotWordWordAdapter: SearchWordAdapter? = null
    private var mHistoryWordAdapter: SearchWordAdapter? = null
    private var tvSearch: TextView? = null
    private var clearText: ImageView? = null
    /**
     * One-shot flag. clickSearch sets it just before filling the box with the default word, and
     * afterTextChanged consumes it by returning early, skipping both the suggestion request and
     * the clear-button update once.
     */
    private var isSearchWordClick = false
    /**
     * Default word from the HOTDATA extra, or an empty string when the extra is missing. It is
     * shown as the hint and is searched when the user submits an empty box.
     */
    var searchWord: String? = null
    private lateinit var mRecommendSearchAdapter: SearchRecommendAdapter

    /**
     * Read from the AUTO_SEARCH extra. It only affects which keyword type clickSearch reports.
     */
    private var mFromSchemeSearch = false
    var mModel: SearchViewModel? = null

    private lateinit var mRecommandParams: AnalyticsExposureClickEntity
    /**
     * Set once in onCreate before initView passes it to the recommend delegate. onNewIntent does
     * not reset it.
     */
    private var mAnalyticsTimeRecommand: Long = 0

    //For the monitoring start_time after searching
    private var mAnalyticsTimeSearch: Long = 0
    /**
     * Taken from the searchId of the last non-empty suggestion response. addPointForSearch
     * attaches it to Game rows that are not search results, and keyword clicks send it with their
     * query.
     */
    var mSuggestSessionId: String = ""
    /**
     * Taken from the searchId of the last non-empty result refresh and attached to Game rows whose
     * isSearch is true.
     */
    var mResultSessionId: String = ""
    private lateinit var resultAdapter: MultiTypeAdapter
    private var resultRecyclerView: MonitorRecyclerView? = null
    /**
     * Mixed list behind resultAdapter. It holds one SearchResultHeaderData first, then Game rows,
     * BindRankInfo blocks inserted by position, and KeyWordWrapper rows after suggestion games.
     * Suggestions and results share this list, and each non-empty refresh of either one clears it.
     */
    private val resultList = ArrayList<Any>()
    /**
     * Offset bookkeeping for paging. A refresh resets it to 0, a load-more asks for start =
     * loadMoreSize + 15, and each arriving page adds 15. For example, the first load-more asks for
     * start 15; once that page arrives the value is 15, so the next load-more asks for start 30.
     */
    private var loadMoreSize = 0
    private var isFirstInit: Boolean = true
    /**
     * Set to true right before a word or keyword tap writes its text into the box.
     * afterTextChanged consumes it on the next non-empty text, so a query that was already
     * searched does not also fire a suggestion request.
     */
    private var escapeSearchSuggest = false
    /**
     * Paging context returned by the server with each successful result and sent back with the
     * next SearchData. It is cleared before every new query, so a fresh search never carries the
     * previous query's context.
     */
    private var pageContext: ArrayList<Int> = ArrayList()

    //1: the personalize recommend switch is on, 2: off
    private val recomSwitch = if (!SPUtils.getInstance().getBoolean("sp_personal_notice", true)) 2 else 1

    /**
     * The timestamp is taken before initView because initView hands it to
     * SerachListRecommendDelegate by value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnalyticsTimeRecommand = System.currentTimeMillis()
        getIntentData(intent)
        initView()
        val downloadManager = Injection.provideCoreDownloadManager(this)
        // Registered here and removed in onDestroy using the same listener instance; it keeps Game
        // download states in resultList current.
        downloadManager.addOnStatusChangedListener(mOnStatusChangedListener)

    }

    /**
     * ViewModelProviders.of(this) returns the same SearchViewModel for this activity, so the old
     * observers are removed from the LiveData that initView is about to observe again. Without
     * this step each emission would reach two observers and be handled twice.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getIntentData(intent)
        mModel?.apply {
            dataSearchResult?.removeObservers(this@SearchGameActivity)
            dataSearchSuggestResult?.removeObservers(this@SearchGameActivity)
            searchGameList?.removeObservers(this@SearchGameActivity)
            dataHotWord?.removeObservers(this@SearchGameActivity)
            dataHistory?.removeObservers(this@SearchGameActivity)
        }
        initView()
    }

    /**
     * A missing intent or extra leaves searchWord as an empty string and mFromSchemeSearch false,
     * so an earlier intent's values do not carry over.
     */
    private fun getIntentData(intent: Intent?) {
        searchWord = intent?.getStringExtra(CommonIntentConstant.HOTDATA) ?: ""
        mFromSchemeSearch =
            intent?.getBooleanExtra(CommonIntentConstant.AUTO_SEARCH, false) ?: false
    }

    /**
     * Inflates a new content view on every call and reassigns every view field, then wires
     * adapters, exposure callbacks and observers. It must run before any click or text handler
     * uses those fields.
     */
    private fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_game)
        binding?.clickEvent = OnClickEvent()
        mModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        // Asks the ViewModel for the home data; the result arrives through the searchGameList
        // observer registered below.
        mModel?.initSearchData()

        clearText = binding?.clearText

        searchEditText = binding?.etSearch
        searchEditText?.setHint(searchWord)
        searchEditText?.let {
            it.requestFocus()
            it.isFocusable = true
            val word = searchWord
            word?.let {
                // Reports one exposure of the default word with type s_default each time the view
                // is built, and only when the word is non-empty.
                if (word.isNotEmpty()) {
                    val data: SearchCodeData = SearchCodeData()
                    data.searchKwType = "s_default"
                    data.searchValue = word
                    addPrint(1830000L, data)
                }
            }
        }

        homeSearchLayout = binding?.homeSearch?.homeSearchLayout
        hasSearchResultLayout = binding?.hasSearchResult?.hasSearchResultLayout
        searchDataLayout = binding?.homeSearch?.searchDataLayout

        recentSearchLayout = binding?.homeSearch?.historyLayout
        recommendRVLayout = binding?.homeSearch?.recommendRVLayout
        hotWordRVLayout = binding?.homeSearch?.hotWordRVLayout

        //init the refreh layout
        refreshLayout = binding?.hasSearchResult?.refreshLayout
        refreshLayout?.let {
            // A zero header height hides the pull-down header; only the load-more footer is used,
            // and getSearchResult sizes that footer per query.
            it.setHeaderHeight(0F)
            it.setOnLoadMoreListener {
                onSearchResultLoadMore(it)
            }
        }

        // The empty and error layouts are what showEmpty and showError switch to in the observers
        // and in the offline branches.
        mLoadingView = binding?.hasSearchResult?.searchLoading
        mLoadingView?.apply {
            init(
                emptyLayout = R.layout.layout_no_search_result,
                errorLayout = R.layout.layout_loading_search_error,
                retryListener = {
                }
            )
        }

        /**
         * init search history
         * */
        recentHistoryRecycleView = binding?.homeSearch?.historyRecycleView
        recentHistoryRecycleView?.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        mHistoryWordAdapter = SearchWordAdapter(this, "s_history")
        recentHistoryRecycleView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
        })
        // When the callback's Boolean is true, reports the history word at that position as an
        // exposure with type s_input. Positions past the adapter's items yield nothing.
        recentHistoryRecycleView?.setAdapter(mHistoryWordAdapter) { data, position ->
            if (data) {
                mHistoryWordAdapter?.getItems(position)?.let {
                    val data = SearchCodeData()
                    data.searchKwType = "s_input"
                    data.searchValue = it
                    addPrint(1830000L, data)
                }

            }
        }
        // The history observer must be set up before the click listener so the adapter already
        // receives lists when taps start.
        subscriberHistoryWordUI(mHistoryWordAdapter)
        initItemClickListener(mHistoryWordAdapter)
        // hot words
        hotWordRecycleView = binding?.homeSearch?.hotWordRecycleView
        hotWordRecycleView?.setLayoutManager(AutoLineFeedLayoutManager())
        mHotWordWordAdapter = SearchWordAdapter(this, "s_hot")

        // On a true callback, reports every hot word from index 0 up to the given position with
        // type s_hot, skipping indices past hotWord.size. For example, position 3 with ten words
        // reports words 0 to 3, so four events.
        hotWordRecycleView?.setAdapter(mHotWordWordAdapter) { data, position ->
            if (data) {
                for (i in (0..position)) {
                    if ((i) < hotWord.size) {
                        val word = hotWord[i]
                        val data: SearchCodeData = SearchCodeData()
                        data.searchKwType = "s_hot"
                        data.searchValue = word
                        addPrint(1830000L, data)
                    }
                }
            }
        }
        subscriberHotWordUI(mHotWordWordAdapter)
        initItemClickListener(mHotWordWordAdapter)

        // Resets the text the ViewModel keeps for the search box to empty on every build.
        mModel?.saveContentInEditText("")

        adapter = MultiTypeAdapter(items)
        adapter.register(
            SearchGameList::class.java,
            SerachListRecommendDelegate(this, mAnalyticsTimeRecommand)
        )

        val layoutManager = MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding?.homeSearch?.recommendRecyclerView?.apply {
            setLayoutManager(layoutManager)
            setAdapter(this@SearchGameActivity.adapter)
        }

        // A single entity shared by every recommend module. subscribeRecommendUI overwrites
        // moduleId before reporting each module's ads. The !! requires the recommend RecyclerView
        // to exist in the layout.
        mRecommandParams = AnalyticsExposureClickEntity(
            "search",
            "search_recommand",
            posDirection = binding?.homeSearch?.recommendRecyclerView!!.layoutOrientation
        )

        subscribeRecommendUI()

        //Search result
        resultAdapter = MultiTypeAdapter(resultList)
        resultRecyclerView = binding?.hasSearchResult?.resultRecyclerView
        resultRecyclerView?.setLayoutManager(
            MyLinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        // Game rows get both the association and the result entity, so the same delegate can serve
        // suggestion and result lists.
        resultAdapter.register(
            Game::class.java,
            SearchResultGameDelegate(this)
                .setAssociationParams(
                    AnalyticsExposureClickEntity(
                        "search",
                        "search_association",
                        posDirection = resultRecyclerView!!.layoutOrientation
                    )
                )
                .setResultParams(
                    AnalyticsExposureClickEntity(
                        "search",
                        "search_result",
                        posDirection = resultRecyclerView!!.layoutOrientation
                    )
                )
        )
        resultAdapter.register(SearchResultHeaderData::class.java, SearchResultHeaderDelegate(this))
        // mAnalyticsTimeSearch is passed by value when the view is built, so this delegate keeps
        // that value (0 on first build) and does not see later updates.
        resultAdapter.register(
            BindRankInfo::class.java, SearchResultRankDelegate(
                this,
                mAnalyticsTimeSearch
            )
        )
        resultAdapter.register(
            KeyWordWrapper::class.java,
            SearchResultTextDelegate(this, object :
                SearchResultTextDelegate.FooterItemClickListener {
                // Starts a fresh result search for the tapped associated keyword. It uses type
                // s_associate, the suggestion session id and the keyword's strategy fields, and
                // then reports the submit event.
                override fun click(keyWordsListData: KeyWordWrapper) {
                    pageContext.clear()
                    // don't do search suggest when search key word is clicked
                    escapeSearchSuggest = true
                    val searchCodeData: SearchCodeData = SearchCodeData()
                    searchCodeData.searchKwType = "s_associate"
                    searchCodeData.searchSessionId = mSuggestSessionId
                    searchCodeData.searchValue = (keyWordsListData).keyword
                    searchCodeData.strategyType = (keyWordsListData).strategyType
                    searchCodeData.strategyId = (keyWordsListData).strategyId
                    val data: SearchData = SearchData(
                        true,
                        searchCodeData.searchValue,
                        pageContext,
                        RecomSwitch = recomSwitch
                    )
                    getSearchResult(data, 0, 15, true, searchCodeData)
                    addPrint(1830006L, searchCodeData)
                    handleSearchEditText(keyWordsListData.keyword)
                }
            })
        )
        resultRecyclerView?.let {
            it.init(LinearLayoutManager(this), resultAdapter)
        }
        resultRecyclerView?.apply {
            // Each visible position reported with a true flag goes to addPointForSearch, which
            // only reports Game rows.
            setAdapter(resultAdapter) { data, position ->
                if (data) {
                    addPointForSearch(position)
                }
            }
        }

        // Subscribed last, after resultAdapter has all its delegates registered, so arriving data
        // always has a binder for each item type.
        subscribeSearchResultUI(resultAdapter)
    }

    /**
     * Reuses the SearchCodeData that getSearchResult stored as a tag on the refresh layout, so
     * later pages keep the first page's keyword type and session. The title comes from the current
     * box text and the paging context comes from pageContext.
     */
    private fun onSearchResultLoadMore(refreshLayout: RefreshLayout) {
        val start = loadMoreSize + 15
        val searchCodeData: Any? =
            refreshLayout.layout.getTag(R.id.TAG_KEY_FOR_SEARCH_CODE_DATA)
        if (searchCodeData is SearchCodeData) {
            val data: SearchData = SearchData(
                true,
                searchEditText?.text.toString(),
                pageContext,
                RecomSwitch = recomSwitch
            )
            getSearchResult(data, start, 15, false, searchCodeData)
        } else {
            // If no tag has been stored, no request is sent and the footer is left as is.
            Log.w(TAG, "invalid SearchCodeData, should not be here")
        }
    }

    private fun subscribeSearchResultUI(mWordAdapter: MultiTypeAdapter?) {
        Log.i(TAG, "subscribeSearchResultUI")

        // Handles both the first page (isRefresh) and appended pages of a real search. On success
        // it replaces pageContext, updates resultList and the footer state, and reports ad
        // exposures.
        mModel?.dataSearchResult?.observe(this, Observer { uiState ->
            Log.i(TAG, "data come")
            uiState.let {
                if (it.isSuccess) {
                    pageContext = it.pageContext ?: ArrayList()
                    if (it.isRefresh) {
                        // An empty first page only switches to the empty layout and leaves
                        // resultList and loadMoreSize as they were.
                        if (it.isEmpty) {
                            mLoadingView?.showEmpty()
                        } else {
                            mResultSessionId = it.searchId
                            loadMoreSize = 0
                            mAnalyticsTimeSearch = System.currentTimeMillis()
                            mLoadingView?.showContent()
                            resultList.clear()
                            // The header takes index 0, so the BindRankInfo positions used by
                            // initRankInfo count it as well.
                            resultList.add(SearchResultHeaderData(it.isSearch, it.waringMsg))
                            resultList.addAll(it.listData)
                            initRankInfo(it.bindRankInfo)
                            mWordAdapter?.notifyDataSetChanged()

                            resultRecyclerView?.triggerHandleCurrentVisibleItems()
                        }
                        // With more data the refresh just ends; otherwise the footer is put into
                        // its no-more-data state so load-more stops firing.
                        if (it.hasMore) {
                            refreshLayout?.finishRefresh(true)
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // Advances by the full page size even when some games are skipped as
                        // duplicates, so the next start stays aligned with the server's paging.
                        loadMoreSize += 15
                        mLoadingView?.showContent()
                        val len: Int = it.listData.size
                        if ((len > 0)) {
                            var i = 0
                            while (i < len) {
                                // The check is against Game entries already shown, matched by
                                // pkgName.
                                val findSame: Boolean =
                                    resultList.any { obj ->
                                        (obj is Game) && (obj.pkgName == it.listData[i].pkgName)
                                    }
                                if (!findSame) {
                                    // Only top-level Game rows are compared; games inside
                                    // BindRankInfo blocks do not block an append.
                                    resultList.add(it.listData[i])
                                } else {
                                    Log.d(TAG, "SearchGameAcitivty, find exist object:" + it.listData[i].appName)
                                }
                                if (++i >= len) {
                                    break
                                }
                            }
                        }
                        // Rank blocks in this page are placed after the new games are appended, so
                        // their positions are measured against the grown list.
                        initRankInfo(it.bindRankInfo)
                        mWordAdapter?.notifyDataSetChanged()
                        resultRecyclerView?.triggerHandleCurrentVisibleItems()
                        if (it.hasMore) {
                            refreshLayout?.finishLoadMore(true)
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    }
                    val searchResultData: AnalyticsExposureClickEntity =
                        AnalyticsExposureClickEntity("search", "search_result")

                    // Every successful response, first page or appended, reports each game whose
                    // isAd is exactly 1 under search_result. A null isAd is treated as not an ad.
                    if ((0..it.listData.size - 1).any()) {
                        for (i in 0..it.listData.size - 1) {
                            val isAdData: Int? = it.listData[i].isAd
                            if (isAdData != null && isAdData == 1) {
                                VerticalAnalytics.onExposureOrClickEvent(
                                    1830008L,
                                    searchResultData, it.listData[i]
                                )
                            }
                        }
                    }

                } else {
                    // The pending refresh or load-more is ended as failed. Only a NetworkException
                    // switches to the error layout with a toast; other failures leave the current
                    // content shown.
                    if (it.isRefresh) {
                        refreshLayout?.finishRefresh(false)
                    } else {
                        refreshLayout?.finishLoadMore(false)
                    }
                    if (it.exception is NetworkException) {
                        mLoadingView?.showError()
                        ToastUtils.showShort(getString(R.string.market_network_error_tips))
                    }
                }
                // Runs on success and on failure, stopping the animation that getSearchResult
                // starts for refreshes.
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, mLoadingView))
            }
        })

        // Suggestions are a single page. A non-empty reply replaces resultList with a header
        // carrying an empty message, then the suggested games, then the keyword rows, and no rank
        // blocks are added.
        mModel?.dataSearchSuggestResult?.observe(this, Observer { uiState ->
            Log.i(TAG, "data  SearchSuggestResult come")
            uiState.let {
                if (it.isSuccess) {
                    if (it.isEmpty) {
                        mLoadingView?.showEmpty()
                    } else {
                        mSuggestSessionId = it.searchId ?: ""
                        mAnalyticsTimeSearch = System.currentTimeMillis()
                        mLoadingView?.showContent()
                        resultList.clear()
                        resultList.add(SearchResultHeaderData(it.isSearch, ""))
                        resultList.addAll(it.listData)
                        resultList.addAll(it.keyWordsListData)
                        mWordAdapter?.notifyDataSetChanged()
                        resultRecyclerView?.triggerHandleCurrentVisibleItems()
                        val searchSuggestData: AnalyticsExposureClickEntity =
                            AnalyticsExposureClickEntity("search", "search_association")
                        if ((0..it.listData.size - 1).any()) {
                            for (i in 0..it.listData.size - 1) {
                                val isAdData: Int? = it.listData[i].isAd
                                if (isAdData != null && isAdData == 1) {
                                    VerticalAnalytics.onExposureOrClickEvent(
                                        1830008L,
                                        searchSuggestData, it.listData[i]
                                    )
                                }
                            }
                        }

                        // Each associated keyword is reported as an exposure with type
                        // s_associate, the reply's searchId (or an empty string) and its strategy
                        // fields.
                        if ((0..it.keyWordsListData.size - 1).any()) {
                            for (index in 0..it.keyWordsListData.size - 1) {
                                val codeData: SearchCodeData = SearchCodeData()
                                codeData.searchKwType = "s_associate"
                                codeData.searchValue = (it.keyWordsListData[index]).keyword
                                codeData.searchSessionId = it.searchId ?: ""
                                codeData.strategyType = (it.keyWordsListData[index]).strategyType
                                codeData.strategyId = (it.keyWordsListData[index]).strategyId
                                addPrint(1830000L, codeData)
                            }
                        }

                    }
                    // Ends the refresh as successful even for an empty reply, so the layout is not
                    // left spinning.
                    refreshLayout?.finishRefresh()
                } else {
                    refreshLayout?.finishRefresh(false)
                    if (it.exception is NetworkException) {
                        mLoadingView?.showError()
                        ToastUtils.showShort(getString(R.string.market_network_error_tips))
                    }
                }
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, mLoadingView))
            }
        })

    }

    /**
     * Sorts the blocks by Position in place, then inserts each one at its Position, or appends it
     * when the list is too short. Because the blocks are handled in ascending order, an earlier
     * insertion shifts the later ones. For example, with 10 entries and blocks at 3 and 20, the
     * first lands at index 3 (size 11) and the second is appended at index 11.
     */
    private fun initRankInfo(bindRankInfo: ArrayList<BindRankInfo>?) {
        bindRankInfo?.sortBy { it.Position }
        bindRankInfo?.let {
            for (rankInfo in it) {
                // stop at the first rank without games
                if (rankInfo.Games.isNullOrEmpty()) {
                    return
                }
                // A Position equal to the size falls to the append branch, which puts it at the
                // same index.
                if (resultList.size > rankInfo.Position) {
                    resultList.add(rankInfo.Position, rankInfo)
                } else {
                    resultList.add(rankInfo)
                }
            }
        }
    }

    /**
     * On a network error it only resets the hint and hides the data section, keeping the old
     * items. Otherwise it expects moreData to be a SearchModels and replaces items with its
     * modules.
     */
    private fun subscribeRecommendUI() {
        Log.i(TAG, "subscribeRecommendUI")

        mModel?.searchGameList?.observe(this, Observer { uiState ->
            Log.i(TAG, "data come")
            if (uiState.isNetError) {
                searchEditText?.let {
                    it.requestFocus()
                    it.isFocusable = true
                    it.setHint(getString(R.string.text_search_key_1))
                }
                searchDataLayout?.visibility = View.GONE
            } else {
                // Each emission replaces the modules (a failed word change sends the ones shown).
                items.clear()
                items.addAll((uiState.moreData as SearchModels).models)
                adapter.notifyDataSetChanged()
            }

            // Runs in both cases. For each module it sets moduleId on the shared mRecommandParams,
            // then reports that module's games whose isAd is exactly 1.
            uiState.moreData?.models?.iterator()?.let { it1 ->

                while (it1.hasNext()) {
                    val gameListRecommand: SearchGameList = it1.next()
                    mRecommandParams.moduleId = gameListRecommand.SearchModelId
                    if ((0..gameListRecommand.Games.size - 1).any()) {
                        for (i in 0..gameListRecommand.Games.size - 1) {
                            val isAdData: Int? = (gameListRecommand.Games[i]).isAd
                            if (isAdData != null && isAdData == 1) {
                                VerticalAnalytics.onExposureOrClickEvent(
                                    1830008L, mRecommandParams, gameListRecommand.Games[i]
                                )
                            }
                        }
                    }
                }

            }
        })
    }

    /**
     * Collects every Game in resultList with the changed package name, both top-level rows and
     * games inside BindRankInfo blocks, then passes the status to each one. Packages not in the
     * list are ignored.
     */
    private val mOnStatusChangedListener =
        object : OnStatusChangedListener {
            override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
                Log.i(TAG, "pkg:" + pkg + " status:" + status)
                val statusGame = ArrayList<Game>()
                for (obj in resultList) {
                    if (obj is Game && obj.pkgName == pkg) {
                        statusGame.add(obj)
                        // A top-level Game cannot also be a BindRankInfo, so the check on rank
                        // blocks is skipped.
                        continue
                    }
                    // games inside BindRankInfo
                    if (obj is BindRankInfo && obj.Games.isNotEmpty()) {
                        for (game in obj.Games) {
                            if (game.pkgName == pkg) {
                                statusGame.add(game)
                            }
                        }
                    }
                }
                if (statusGame.isNotEmpty()) {
                    statusGame.forEach { game ->
                        game.setAppStatus(status)
                    }
                }
            }

            override fun onAppTaskStatusChanged(status: TaskStatus) {
                Log.v(TAG, "onAppTaskStatusChanged: ${status}")
            }
        }

    /**
     * Keeps hotWord equal to the list just submitted by clearing it first and refilling it after
     * submitList.
     */
    private fun subscriberHotWordUI(mWordAdapter: SearchWordAdapter?) {
        Log.i(TAG, "subscribeHotWordUI")
        mModel?.dataHotWord?.observe(this, Observer { uiState ->
            Log.i(
                TAG,
                "subscriberHotWordUI" + " data " + uiState.listData.size
            )
            hotWord.clear()
            mWordAdapter?.submitList(uiState.listData)
            hotWord.addAll(uiState.listData)
        })
        // Runs once when the observer is set up, not on each emission; changeWord and ACTION_UP
        // trigger later checks.
        hotWordRecycleView?.triggerHandleCurrentVisibleItems()
    }

    /**
     * Shows or hides the history section, caps the list at 51 entries and scrolls back to the
     * newest end after every update.
     */
    private fun subscriberHistoryWordUI(mWordAdapter: SearchWordAdapter?) {
        Log.i(TAG, "subscriberHistoryWordUI")
        mModel?.dataHistory?.observe(this, Observer { uiState ->
            Log.i(TAG, "data come")
            // A list holding only an empty string counts as no history, just like an empty list.
            if (uiState.listData.size == 1 && uiState.listData[0] == "" || uiState.listData.isEmpty()
            ) {
                recentHistoryRecycleView?.removeAllViews()
                recentSearchLayout?.visibility = View.GONE
            } else {
                recentSearchLayout?.visibility = View.VISIBLE
            }
            // For example, 60 stored words show only the first 51; at 51 or fewer the whole list
            // is submitted.
            if (uiState.listData.size > 51) {
                mWordAdapter?.submitList(uiState.listData.subList(0, 51))
            } else {
                mWordAdapter?.submitList(uiState.listData)
            }
            recentHistoryRecycleView?.scrollToPosition(0)
        })
        recentHistoryRecycleView?.triggerHandleCurrentVisibleItems()
    }

    /**
     * Shared by the history and hot-word adapters. A tap runs a fresh result search tagged with
     * the adapter's type (or an empty string if that is null), reports the submit and writes the
     * word into the box.
     */
    private fun initItemClickListener(mWordAdapter: SearchWordAdapter?) {
        Log.i(TAG, "initItemClickListener: mWordAdapter : " + mWordAdapter)
        mWordAdapter?.setOnClickListener(object :
            SearchWordAdapter.SetOnClickListener {
            override fun onItemClickListener(v: String) {
                Log.i(
                    TAG,
                    "initItemClickListener: mWordAdapter : " + mWordAdapter.toString() + " v :" + v
                )
                // The flag must be set before handleSearchEditText changes the text; otherwise the
                // change would start a suggestion request for a word already being searched.
                pageContext.clear()
                escapeSearchSuggest = true
                val searchCodeData: SearchCodeData = SearchCodeData()
                searchCodeData.searchKwType = mWordAdapter?.type ?: ""
                searchCodeData.searchValue = v
                //1: the personalize recommend switch is on, 2: off
                val data: SearchData = SearchData(
                    true,
                    searchCodeData.searchValue,
                    pageContext,
                    RecomSwitch = recomSwitch
                )
                getSearchResult(data, 0, 15, true, searchCodeData)
                addPrint(1830006L, searchCodeData)
                handleSearchEditText(v)
            }
        })
    }

    /**
     * Puts the keyword in the box with the caret at its end and saves it in the ViewModel. Callers
     * set escapeSearchSuggest first so the text change does not request suggestions.
     */
    private fun handleSearchEditText(keyword: String) {
        searchEditText?.let {
            it.requestFocus()
            it.isFocusable = true
            it.setText(keyword)
            it.setSelection(keyword.length)
            mModel?.saveContentInEditText(keyword)
        }
    }

    /**
     * New hot words come back through the dataHotWord observer. The visibility check here only
     * covers the items on screen before they arrive.
     */
    private fun changeWord() {
        mModel?.changeWord()
        hotWordRecycleView?.triggerHandleCurrentVisibleItems()
    }

    /**
     * Assigned to binding.clickEvent in initView, so its methods receive view events and send them
     * to the activity's search flows.
     */
    inner class OnClickEvent {
        fun onClick(v: View?) {
            when (v?.id) {
                R.id.changeWord -> {
                    changeWord()
                    binding?.homeSearch?.changeWord?.let {
                        // Disables the button for 500 ms after each tap, so fast repeated taps
                        // cannot request new hot words back to back.
                        it.isEnabled = false
                        it.postDelayed(
                            Runnable {
                                it.isEnabled = true
                            }, 500
                        )
                    }

                    Log.i(TAG, "onClick: changeWord")
                }
                R.id.clearHistory -> {
                    mModel?.clearDataHistory()
                    Log.i(TAG, "onClick clearHistory")
                }
                R.id.clearText -> {
                    // Clearing pageContext first means the next query starts without the old
                    // paging context. The empty text then takes the empty-text path in
                    // afterTextChanged.
                    pageContext.clear()
                    searchEditText?.setText("")
                    Log.i(TAG, "onClick clearText")
                }
                R.id.tv_cancel -> backClick()
            }
        }

        fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                Log.i(TAG, "onFocusChange")
                // Puts the default word back as the hint whenever the box regains focus.
                searchEditText?.setHint(searchWord)
            }
        }

        fun afterTextChanged(editable: Editable?) {
            Log.i(TAG, "afterTextChanged ：" + editable?.length)

            // Consumes the flag set by clickSearch. The clear button's visibility is not updated
            // on that pass.
            if (isSearchWordClick) {
                isSearchWordClick = false
                return
            }
            clearText?.let {

                // Online with non-empty trimmed text, a suggestion request is sent unless a tap
                // has set escapeSearchSuggest, and that flag is consumed here either way.
                if (NetworkUtils.isConnected()) {
                    if (editable.toString().trim().isNotEmpty()) {
                        if (escapeSearchSuggest) {
                            escapeSearchSuggest = false
                        } else {
                            var keyWords = editable.toString();
                            // Inputs of exactly "." or ".." are widened to "..." before the
                            // request; for example "." becomes "...". Other text is passed
                            // untrimmed, and getSearchSuggestResult trims it.
                            if (keyWords == "." || keyWords == "..") {
                                keyWords = "..."
                            }
                            getSearchSuggestResult(keyWords)
                        }
                    } else {
                        // Empty text goes back to the home panel. For every recommend module that
                        // has no games, initSearchData is called again, so two empty modules cause
                        // two calls.
                        hasSearchResultLayout?.visibility = View.GONE
                        homeSearchLayout?.visibility = View.VISIBLE
                        searchDataLayout?.visibility = View.VISIBLE
                        mModel?.let { model ->
                            model.searchGameList?.value?.moreData?.models?.let { models ->
                                for (index in models.indices) {
                                    val gameListRecommand: SearchGameList = models[index]
                                    if (gameListRecommand.Games.isEmpty()) {
                                        isFirstInit = false
                                        mModel?.initSearchData()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Offline typing always returns to the home panel with a toast, whatever the
                    // text.
                    hasSearchResultLayout?.visibility = View.GONE
                    homeSearchLayout?.visibility = View.VISIBLE
                    ToastUtils.showShort(R.string.market_network_error_tips)
                }

                // The clear button is visible only while the trimmed text is non-empty.
                if (editable.toString().trim().isNotEmpty()) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        /**
         * Returns true for every action, so all editor actions are consumed here. Only
         * IME_ACTION_SEARCH starts a search and hides the keyboard, and that branch needs a
         * non-null view for its window token.
         */
        fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Log.i(TAG, "onEditorAction clickSearch")
                clickSearch()
                //隐藏键盘
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return true
        }

    }

    override fun onBackPressed() {
        Log.i(TAG, "onBackPressed")
        // backClick first clears a non-empty box and returns to the home panel; only a back press
        // with an empty box finishes the activity.
        backClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        val downloadManager = Injection.provideCoreDownloadManager(this)
        // Removes the listener instance registered in onCreate, so the download manager stops
        // calling back into resultList after this activity is gone.
        downloadManager.removeStatusChangedListener(mOnStatusChangedListener)
    }

    /**
     * ACTION_DOWN may hide the keyboard before normal dispatch. ACTION_UP re-checks which hot
     * words are visible and then dispatches normally. Every other action goes straight to the
     * window and then to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val v: View? = currentFocus
                //判断是否隐藏键盘
                val b: Boolean? = mModel?.isShouldHideInput(v, ev)

                // Hides the keyboard from the focused view's window when the ViewModel says this
                // touch should hide it.
                if (b!!) {
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        v!!.windowToken,
                        0
                    )
                }
                return super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_UP -> {
                hotWordRecycleView?.triggerHandleCurrentVisibleItems()
            }
            else -> {
                if (window.superDispatchTouchEvent(ev)) {
                    return true
                }
                return onTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Starts a fresh first-page search from the box. The keyword type is s_default when launched
     * with AUTO_SEARCH and a non-empty default word, or when an empty box falls back to that word;
     * otherwise it is s_input. So typed text on an AUTO_SEARCH launch is still reported as
     * s_default.
     */
    fun clickSearch() {
        pageContext.clear()
        val searchCodeData: SearchCodeData = SearchCodeData()
        if (mFromSchemeSearch && searchWord != null && (searchWord?.isNotEmpty() == true)) {
            searchCodeData.searchKwType = "s_default"
        }
        if (searchEditText?.text.toString().trim().isEmpty()) {
            Log.i(
                TAG,
                "searchEditText/" + (searchEditText?.text.toString().trim().isEmpty()) + "/ " + searchWord
            )
            // With an empty box and no default word, nothing is sent.
            if (null == searchWord || (searchWord?.length == 0)) {
                Log.i(TAG, "invalid keyword, bypass")
                return
            }
            // Set before setText so afterTextChanged skips the suggestion request that filling in
            // the default word would cause.
            isSearchWordClick = true
            searchEditText?.setText(searchWord!!)
            searchCodeData.searchKwType = "s_default"
        }
        searchEditText?.let {
            it.requestFocus()
            it.isFocusable = true
            it.setSelection(searchEditText?.text.toString().length)
        }
        mModel?.saveContentInEditText(searchEditText?.text.toString())
        mModel?.reportBigData()
        // Falls back to s_input only when neither default-word case has set a type.
        if (TextUtils.isEmpty(searchCodeData.searchKwType)) {
            searchCodeData.searchKwType = "s_input"
        }
        searchCodeData.searchValue = searchEditText?.text.toString()
        //1: the personalize recommend switch is on, 2: off
        val data: SearchData = SearchData(
            true,
            searchCodeData.searchValue,
            pageContext,
            RecomSwitch = recomSwitch
        )
        // A refresh search for the first 15 results, followed by the submit event.
        getSearchResult(data, 0, 15, true, searchCodeData)
        addPrint(1830006L, searchCodeData)
    }

    /**
     * Shows the result panel with load-more disabled and asks the ViewModel for suggestions. The
     * reply arrives through the dataSearchSuggestResult observer.
     */
    fun getSearchSuggestResult(keyWords: String) {
        val keyWord = keyWords.trim()
        // Blank input clears the box and sends nothing.
        if (keyWord.isEmpty()) {
            binding?.etSearch?.setText("")
            return
        }
        tvSearch?.isClickable = false
        homeSearchLayout?.visibility = View.GONE
        hasSearchResultLayout?.visibility = View.VISIBLE
        // Suggestions have no further pages, so the footer is collapsed and load-more is switched
        // off until getSearchResult turns it back on.
        refreshLayout?.setFooterHeight(0F)
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setNoMoreData(false)
        // Offline, the error layout and a toast are shown and no request or input-exposure event
        // is sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.market_network_error_tips)
            mLoadingView?.showError()
            tvSearch?.isClickable = true
            refreshLayout?.finishLoadMore(false)
            Log.i(TAG, "Connect is error")
            return
        }
        mLoadingView?.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, mLoadingView))
        val searchCodeData: SearchCodeData = SearchCodeData()
        searchCodeData.searchKwType = "s_input"
        searchCodeData.searchValue = keyWord

        mModel?.getSearchSuggestResult(
            keyWord,
            searchCodeData.searchKwType,
            //1: the personalize recommend switch is on, 2: off
            recomSwitch
        )
        // Reports the typed text as an input exposure with type s_input for each request actually
        // sent.
        addPrint(1830000L, searchCodeData)

        tvSearch?.isClickable = true
    }

    /**
     * Shared entry for first pages and load-more. It trims the title in the caller's SearchData,
     * switches to the result panel, and enables load-more only when IsSearch is true. It then
     * stores searchCodeData for later pages and hands the request to the ViewModel, whose reply
     * reaches the dataSearchResult observer.
     */
    fun getSearchResult(
        searchData: SearchData,
        start: Int,
        limit: Int,
        isRefresh: Boolean,
        searchCodeData: SearchCodeData
    ) {
        searchData.Title = searchData.Title.trim()
        // A title that is empty after trimming clears the box and sends nothing.
        if (searchData.Title.isEmpty()) {
            binding?.etSearch?.setText("")
            return
        }
        tvSearch?.isClickable = false
        homeSearchLayout?.visibility = View.GONE
        hasSearchResultLayout?.visibility = View.VISIBLE
        if (searchData.IsSearch) {
            refreshLayout?.setFooterHeight(80F)
            refreshLayout?.setEnableLoadMore(true)
        } else {
            refreshLayout?.setFooterHeight(0F)
            refreshLayout?.setEnableLoadMore(false)
        }
        refreshLayout?.setNoMoreData(false)
        // Offline, the error layout and a toast are shown and no request is sent.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.market_network_error_tips)
            mLoadingView?.showError()
            tvSearch?.isClickable = true
            refreshLayout?.finishLoadMore(false)
            Log.i(TAG, "Connect is error")
            return
        }
        // Only refreshes show the full loading layout; a load-more keeps the list visible and
        // relies on the footer.
        if (isRefresh) {
            mLoadingView?.showLoading()
            AnimationUtil.startLoadingAnimation(getView(R.id.load_image, mLoadingView))
        }
        // Stored before the request so onSearchResultLoadMore can read the same SearchCodeData for
        // the next page.
        refreshLayout?.layout?.setTag(R.id.TAG_KEY_FOR_SEARCH_CODE_DATA, searchCodeData)
        mModel?.getSearchResult(searchData, start, limit, isRefresh, searchCodeData)
        tvSearch?.isClickable = true
    }


    /**
     * With text in the box, the first press resets pageContext, returns to the home panel and
     * clears the text. When online, it re-requests home data for each recommend module without
     * games; when offline, it hides that section. With an empty box it finishes the activity.
     */
    private fun backClick() {
        if (searchEditText?.text.toString().trim().isNotEmpty()) {
            pageContext.clear()
            hasSearchResultLayout?.visibility = View.GONE
            homeSearchLayout?.visibility = View.VISIBLE
            searchDataLayout?.visibility = View.VISIBLE
            searchEditText?.setText("")
            if (NetworkUtils.isConnected()) {
                mModel?.let {
                    it.searchGameList?.value?.moreData?.models?.let { models ->
                        for (index in models.indices) {
                            val gameListRecommand: SearchGameList = models[index]
                            if (gameListRecommand.Games.isEmpty()) {
                                isFirstInit = false
                                mModel?.initSearchData()
                            }
                        }
                    }
                }
            } else {
                searchDataLayout?.visibility = View.GONE
            }

        } else {
            finish()
        }

        Log.i(TAG, "finish")
    }

    /**
     * Wraps a keyword event in a page-level search entity; used for input exposures and for
     * submits.
     */
    private fun addPrint(printType: Long, searchCodeData: SearchCodeData?) {
        VerticalAnalytics.onExposureOrClickEvent(
            printType,
            AnalyticsExposureClickEntity("search"),
            searchCodeData
        )
    }

    private fun addPointForRecommand(position: Int) {
        if (mRecommendSearchAdapter.currentList.isNotEmpty()) {
            if (mRecommendSearchAdapter.currentList.size > position) {
                val homeData: Game = mRecommendSearchAdapter.currentList[position] as Game
                VerticalAnalytics.onExposureOrClickEvent(
                    1830000L, mRecommandParams, homeData, position,
                    analyticsTimeStamp = mAnalyticsTimeRecommand
                )
            }
        }
    }

    /**
     * Reports an exposure only for Game rows. Positions count the header and any rank blocks. The
     * row's isSearch chooses the module and session id, and the id is written onto the row before
     * the event is sent with the latest mAnalyticsTimeSearch.
     */
    private fun addPointForSearch(position: Int) {
        if (resultList.isNotEmpty() && resultList.size > position) {
            val item = resultList[position]
            if (item is Game) {
                val module = if (item.isSearch) "search_result" else "search_association"

                val mParams: AnalyticsExposureClickEntity =
                    AnalyticsExposureClickEntity(
                        "search", module,
                        posDirection = resultRecyclerView!!.layoutOrientation
                    )
                if (item.isSearch) {
                    item.searchSessionId = mResultSessionId
                } else {
                    item.searchSessionId = mSuggestSessionId
                }

                VerticalAnalytics.onExposureOrClickEvent(
                    1830000L, mParams, item, position,
                    analyticsTimeStamp = mAnalyticsTimeSearch
                )
            }
        }

    }

}
