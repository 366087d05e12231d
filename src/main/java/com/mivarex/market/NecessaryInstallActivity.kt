/*
 * An Activity that walks the user through two pages of suggested installs, first apps and then
 * games, and optionally queues downloads for the items the user checked. onCreate asks the view
 * model for the first page of both lists, and two LiveData observers fill itemsApp and itemsGame.
 * The single MultiTypeAdapter starts on itemsApp, and refreshData swaps it to itemsGame by
 * reference. The skip and install-all buttons move from the app page to the game page, and then
 * out through onBackPressed. onBackPressed runs the delayed downloads for whichever page's
 * install-all flag was set.
 */
package com.mivarex.market

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.util.EVENT_ID_EXPOSURE
import com.mivarex.market.databinding.ActivityNecessaryInstallBinding
import com.mivarex.market.list.delegate.NecessaryInstallItemInfoDelegate
import com.mivarex.market.list.itemdecoration.LinearSpaceItemDecoration
import com.mivarex.market.list.model.NecessaryAppGameListViewModel
import com.mivarex.market.list.model.NecessaryAppGameListViewModel.Companion.APP_NECESSARY
import com.mivarex.market.list.model.NecessaryAppGameListViewModel.Companion.GAME_NECESSARY
import com.mivarex.market.list.model.NecessaryAppGameListViewModel.Companion.LOADING_LIMIT
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class NecessaryInstallActivity : BaseActivity() {

    lateinit var binding: ActivityNecessaryInstallBinding
    private lateinit var model: NecessaryAppGameListViewModel
    /**
     * The adapter shows one of these two lists by reference, and the observers compare with ===
     * before notifying, so both lists must be mutated in place and never reassigned.
     */
    val itemsApp = ArrayList<Home>()
    val itemsGame = ArrayList<Home>()
    lateinit var mAdapter: MultiTypeAdapter
    /**
     * Set by the install-all button and read only in onBackPressed; the flags stay true until the
     * screen closes.
     */
    private var needAutoInstallApp = false
    private var needAutoInstallGame = false
    private var mIsDirectIntoFromDeepLink: Boolean = false
    /**
     * The latest game result, kept so refreshData can pick the empty, error or content view on
     * switching, and so offerData skips re-requesting games after a success.
     */
    private var gameListUiState: ListDataUiState<Home>? = null
    /**
     * Paging offset shared by both lists; only successful app results advance it, by LOADING_LIMIT
     * each time, including the first page.
     */
    private var loadSize = 0
    /**
     * Starts on the app page and only ever moves to GAME_NECESSARY, inside refreshData.
     */
    private var mCurrentType = APP_NECESSARY
    private lateinit var mParamsApp: AnalyticsExposureClickEntity
    private lateinit var mParamsGame: AnalyticsExposureClickEntity
    /**
     * Captured once at the end of onCreate and passed to every exposure event from this screen.
     */
    private var mAnalyticsTime: Long = 0
    private val TAG = "NecessaryInstallActivity"
    /**
     * Keeps the network banner current: a disconnect shows the offline text, and a connect with a
     * non-null type goes through showNetWorkStatus.
     */
    private val mOnNetworkStatusChangedListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            Log.d(TAG, "net onDisconnected")
            binding.textNetStatus.visibility = View.VISIBLE
            binding.textNetStatus.text = getString(R.string.network_off)

        }

        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            Log.d(TAG, "net onConnected")
            networkType?.let {
                showNetWorkStatus(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_necessary_install)
        launchSilent {
            (applicationContext as AgentApp).clearAllDownloadFile()
        }
        // A missing intent or extra both yield false, which sends onBackPressed to the main
        // screen.
        mIsDirectIntoFromDeepLink = intent?.getBooleanExtra("directInto", false)
            ?: false
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_necessary_install
        )
        model = ViewModelProviders.of(this).get(NecessaryAppGameListViewModel::class.java)
        // Skip: on the app page it advances to the game page; on the game page it leaves without
        // setting any install flag.
        binding.textJumpOver.setOnClickListener {
            if (mCurrentType == APP_NECESSARY) {
                refreshData()
            } else {
                onBackPressed()
            }
        }

        // Install-all only records the wish for the current page; no download starts until
        // onBackPressed, so app-page choices are downloaded together with game-page ones on exit.
        binding.tvAllInstall.setOnClickListener {
            if (mCurrentType == APP_NECESSARY) {
                needAutoInstallApp = true
                refreshData()
            } else {
                needAutoInstallGame = true
                onBackPressed()
            }
        }
        NetworkUtils.registerNetworkStatusChangedListener(mOnNetworkStatusChangedListener)
        // A null network type is treated like a disconnect.
        NetworkUtils.getNetworkType()?.let {
            showNetWorkStatus(it)
        } ?: kotlin.run {
            binding.textNetStatus.visibility = View.VISIBLE
            binding.textNetStatus.text = getString(R.string.network_off)
        }
        mAdapter = MultiTypeAdapter(itemsApp)
        // Whenever the delegate invokes its callback, the install-all label is recounted for the
        // page currently shown.
        mAdapter.register(
            Home::class.java,
            NecessaryInstallItemInfoDelegate {
                handleAllInstallUpdate(mCurrentType)
            }
        )
        val myLinearLayoutManager = MyLinearLayoutManager(this)
        binding.recycler.layoutManager = myLinearLayoutManager

        binding.recycler.addItemDecoration(
            LinearSpaceItemDecoration(
                0,
                32,
                0,
                32
            )
        )
        // The callback reports a header index; exposure events fire only when force is true, and
        // for the page active at that moment.
        binding.recycler.setAdapter(mAdapter) { force, headerIndex ->
            if (force) {
                addPoint(headerIndex, mCurrentType)
            }
        }
        initDataObservers()
        // Buttons and banner stay hidden and disabled until the first result arrives; on the app
        // page this also hides install-all.
        setWidgetStatus(View.INVISIBLE, false, false)
        // The retry action on the loading view repeats the initial request.
        binding.loading.init(
            emptyImage = R.drawable.img_empty,
            emptyText = getString(R.string.data_empty_try_later)
        ) {
            offerData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreData()
        }
        offerData()
        SPUtils.getInstance().put("run_necessary_install", true)
        mParamsApp = AnalyticsExposureClickEntity(
            "install_necessary",
            "install_necessary_app",
            APP_NECESSARY
        )
        mParamsGame = AnalyticsExposureClickEntity(
            "install_necessary",
            "install_necessary_game",
            GAME_NECESSARY
        )
        mAnalyticsTime = System.currentTimeMillis()
    }

    /**
     * Visibility applies to the banner and both buttons, and enabled applies to the buttons.
     * tvInstallAll false hides install-all, but on the game page the last step always makes it
     * visible again. For example, (INVISIBLE, false, false) on the app page leaves install-all
     * GONE.
     */
    private fun setWidgetStatus(visibility: Int, enabled: Boolean, tvInstallAll: Boolean) {
        binding.tvAllInstall.visibility = visibility
        binding.textJumpOver.visibility = visibility
        binding.imageBanner.visibility = visibility
        binding.tvAllInstall.isEnabled = enabled
        binding.textJumpOver.isEnabled = enabled
        if (!tvInstallAll) {
            binding.tvAllInstall.visibility = View.GONE
        }
        /* 默认无数据已经隐藏，首次直接选择所有主页，需要手动设置可安装所有按钮可见 */
        if (mCurrentType == GAME_NECESSARY) {
            binding.tvAllInstall.visibility = View.VISIBLE
        }
    }

    /**
     * Wi-Fi shows the can-install text; any other non-null type hides the banner.
     */
    private fun showNetWorkStatus(networkType: NetworkUtils.NetworkType) {
        if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            binding.textNetStatus.visibility = View.VISIBLE
            binding.textNetStatus.text = getString(R.string.network_on_can_install)
        } else {
            binding.textNetStatus.visibility = View.GONE
        }
    }


    /**
     * Both requests use offset 0 with refresh false, so the first page goes through the observers'
     * load-more branch. Games are requested again unless the last game result succeeded (a null
     * state counts as not successful), so a retry does not append the game list twice.
     */
    private fun offerData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        model.onDownloadData(false, 0, LOADING_LIMIT, APP_NECESSARY)
        if (gameListUiState?.isSuccess != true) {
            model.onDownloadData(false, 0, LOADING_LIMIT, GAME_NECESSARY)
        }
    }

    /**
     * Only the app page does anything here. If no game result has arrived yet, the loading view is
     * left as it is, and the game observer inserts the rows later because the adapter already
     * points at itemsGame.
     */
    private fun refreshData() {
        if (mCurrentType == APP_NECESSARY) {
            binding.imageBanner.setBackgroundResource(R.drawable.necessary_game_new)
            binding.textJumpOver.text = getString(R.string.into_homepage)
            binding.recycler.scrollToPosition(0)
            mCurrentType = GAME_NECESSARY
            handleAllInstallUpdate(mCurrentType)
            mAdapter.items = itemsGame
            gameListUiState?.apply {
                if (isSuccess && itemsGame.isEmpty()) {
                    binding.loading.showEmpty()
                } else if (!isSuccess) { // 无网络 显示断网页面
                    binding.loading.showNetError(serverError)
                } else {
                    mAdapter.notifyDataSetChanged()
                    binding.recycler.triggerHandleCurrentVisibleItems()
                }
            }
        }
        binding.tvAllInstall.visibility = View.VISIBLE
    }

    /**
     * 统计已勾选且未安装的条目数量，并更新全部安装按钮的文字
     */
    private fun handleAllInstallUpdate(type: Int) {
        // Filled on the IO dispatcher and read back on Main once withContext returns.
        val selectedItems = ArrayList<Banners>()
        launchSilent(Dispatchers.Main) {
            // Copies taken on the main thread, so the IO loop never iterates a list an observer is
            // appending to.
            val appSnapshot = ArrayList(itemsApp)
            val gameSnapshot = ArrayList(itemsGame)
            withContext(Dispatchers.IO) {
                // Counts banners that are checked and not installed. Example: three checked
                // banners with one already installed show the chosen-count text with 2; zero shows
                // next step on the app page or into homepage on the game page.
                if (type == APP_NECESSARY) {
                    appSnapshot.forEach {
                        selectedItems.addAll(it.bannerList.filter {
                            it.appInfo.isCheck && !AppUtils.isAppInstalled(it.appInfo.pkgname)
                        })
                    }

                } else {
                    gameSnapshot.forEach {
                        selectedItems.addAll(it.bannerList.filter {
                            it.appInfo.isCheck && !AppUtils.isAppInstalled(it.appInfo.pkgname)
                        })
                    }
                }
            }
            if (type == GAME_NECESSARY) {
                if (selectedItems.isEmpty()) {
                    binding.tvAllInstall.text = getString(R.string.into_homepage)
                } else {
                    binding.tvAllInstall.text =
                        getString(R.string.install_all_chose_num, selectedItems.size)
                }
            } else if (type == APP_NECESSARY) {
                if (selectedItems.isEmpty()) {
                    binding.tvAllInstall.text = getString(R.string.next_step)
                } else {
                    binding.tvAllInstall.text =
                        getString(R.string.install_all_chose_num, selectedItems.size)
                }
            }
        }
    }


    private fun initDataObservers() {
        model.appList.observe(this, Observer { uiState ->
            if (uiState.isSuccess) {
                setWidgetStatus(View.VISIBLE, true, true)
                val dataFromNet: List<Home> = uiState.listData
                // Advanced on every success, so the next load-more asks from the end of what has
                // been requested so far.
                loadSize += LOADING_LIMIT
                // A refresh result replaces the list. Otherwise a page shorter than LOADING_LIMIT
                // marks the end: with a limit of 10 and 4 rows received, further load-more is
                // disabled.
                if (uiState.isRefresh) {
                    itemsApp.clear()
                } else {
                    if (dataFromNet.size < LOADING_LIMIT) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                }
                // Holds the number of rows just received. With 10 existing and 5 new rows, the
                // insert notification covers positions 10 to 14.
                val startPosition = dataFromNet.size
                itemsApp.addAll(dataFromNet)
                if (itemsApp.isEmpty()) {
                    binding.loading.showEmpty()
                } else {
                    handleAllInstallUpdate(APP_NECESSARY)
                    binding.loading.showContent()
                    // After the switch to games, app rows are still appended, but without
                    // notifying the adapter.
                    if (mAdapter.items === itemsApp) {
                        mAdapter.notifyItemRangeInserted(
                            itemsApp.size - startPosition,
                            startPosition
                        )
                        binding.recycler.triggerHandleCurrentVisibleItems()
                    }
                }
                AnimationUtil.stopLoadingAnimation(binding.loading.findViewById(R.id.load_image))
            } else {
                binding.refreshLayout.finishLoadMore(false)
                if (itemsApp.isEmpty()) {
                    binding.loading.showNetError(uiState.serverError)
                }
                AnimationUtil.stopLoadingAnimation(binding.loading.findViewById(R.id.load_image))
                if (uiState.serverError) {
                    ToastUtils.showShort(R.string.server_internal_error)
                } else {
                    ToastUtils.showShort(R.string.market_network_error_tips)
                }
                uiState.exception.printStackTrace()
                setWidgetStatus(View.VISIBLE, true, false)
            }
        })

        // Unlike the app observer, this never clears the list or finishes load-more; it appends
        // each successful page and notifies only while games are displayed.
        model.gameList.observe(this, Observer { uiState ->
            gameListUiState = uiState
            if (uiState.isSuccess) {
                val dataFromNet: List<Home> = uiState.listData
                itemsGame.addAll(dataFromNet)
                if (mAdapter.items === itemsGame) {
                    mAdapter.notifyItemRangeInserted(itemsGame.size - dataFromNet.size, dataFromNet.size)
                }
                setWidgetStatus(View.VISIBLE, true, true)
            } else {
                uiState.exception.printStackTrace()
                setWidgetStatus(View.VISIBLE, true, mCurrentType == GAME_NECESSARY)
            }
        })
    }

    /**
     * Clears any earlier no-more-data state and requests the next page of both lists at the same
     * offset.
     */
    private fun onLoadMoreData() {
        binding.refreshLayout.setNoMoreData(false)
        model.onDownloadData(false, loadSize, LOADING_LIMIT, APP_NECESSARY)
        model.onDownloadData(false, loadSize, LOADING_LIMIT, GAME_NECESSARY)
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(mOnNetworkStatusChangedListener)
    }

    /**
     * A deep-link entry returns result code 11; otherwise the main screen is opened. Either way
     * the activity finishes first, then a coroutine waits 4000 ms and downloads every checked,
     * uninstalled banner for each page whose install-all flag was set.
     */
    override fun onBackPressed() {
        if (mIsDirectIntoFromDeepLink) {
            setResult(11)
            finish()
        } else {
            CommonStartActivity.startMain(this)
            finish()
        }
        launchSilent {
            delay(4000)
            if (needAutoInstallApp) {
                itemsApp.forEach {
                    it.bannerList.filter { it.appInfo.isCheck && !AppUtils.isAppInstalled(it.appInfo.pkgname) }
                        .forEach {
                            downloadItem(it, mParamsApp)
                        }
                }
            }
            if (needAutoInstallGame) {
                itemsGame.forEach {
                    it.bannerList.filter { it.appInfo.isCheck && !AppUtils.isAppInstalled(it.appInfo.pkgname) }
                        .forEach {
                            downloadItem(it, mParamsGame)
                        }
                }
            }
        }
    }

    /**
     * Returns early when appInfo is null. Ad items from baidu_dsp keep that source, and every
     * other item uses the silent necessary-install source. The download is skipped, with a
     * warning, if the task is already pending, running, or reported as downloading elsewhere;
     * otherwise it goes to the core download manager with the banner and its analytics entity.
     */
    private fun downloadItem(item: Banners, analyticsEntity: AnalyticsExposureClickEntity) {
        val appInfo = item.appInfo ?: return
        val source = if (appInfo.isAd == 1 && appInfo.adSource == "baidu_dsp") {
            "baidu_dsp"
        } else {
            "silent_necessary_install"
        }
        val task: Task =
            Task(appInfo.pkgname, appInfo.appName, appInfo.appIcon, appInfo.downloadURL,
                -1L, 1, "necessary_install", source, appInfo.apkHash,
                appInfo.versionCode.toString(), appInfo.size, 0, 0L, 0, 0, 0, 0, 0,
                0, 1, 0L, 0, 0L, appInfo.title ?: "", false, appInfo.appType)
            .inspectAttribute()
        if (DownloaderProxy.get().isPending(AgentTask(task))
            || DownloaderProxy.get().isRunning(AgentTask(task))
            || StatusShareConn.get(applicationContext).isDownloadingByOthers(task.pkgName)
        ) {
            Log.w("$TAG", "${task.appName} is downloading by others")
            return
        }
        Injection.provideCoreDownloadManager(applicationContext).autoHandleDownload(task, item, analyticsEntity)
    }

    /**
     * The parameter shadows the field of the same name, so the page passed in decides which list
     * is used. An index outside the list is ignored; for example, headerIndex 2 with two items
     * returns at once.
     */
    private fun addPoint(headerIndex: Int, mCurrentType: Int) {
        if (APP_NECESSARY == mCurrentType) {
            if (itemsApp.isEmpty() || itemsApp.size <= headerIndex) {
                return
            }
            val parentAppItem = itemsApp[headerIndex]
            val desListSize = parentAppItem.bannerList.size
            // Sends one exposure event per banner under the header, with its position; an empty
            // banner list gives the range 0..-1, so no events are sent.
            for (i in 0..(desListSize - 1)) {
                VerticalAnalytics.onExposureOrClickEvent(
                    EVENT_ID_EXPOSURE,
                    mParamsApp,
                    parentAppItem.bannerList[i],
                    i,
                    analyticsTimeStamp = mAnalyticsTime
                )
            }
        } else if (GAME_NECESSARY == mCurrentType) {
            if (itemsGame.isEmpty() || itemsGame.size <= headerIndex) {
                return
            }
            val parentGameItem = itemsGame[headerIndex]
            val desListSize = parentGameItem.bannerList.size
            for (i in 0..(desListSize - 1)) {
                VerticalAnalytics.onExposureOrClickEvent(
                    EVENT_ID_EXPOSURE,
                    mParamsGame,
                    parentGameItem.bannerList[i],
                    i,
                    analyticsTimeStamp = mAnalyticsTime
                )
            }
        }
    }
}
