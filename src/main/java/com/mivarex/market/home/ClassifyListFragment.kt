/*
 * Shows a paged list of Promotion items for one resource and tag, loaded through
 * ClassifyListViewModel and drawn by a MultiTypeAdapter with ClassifyPromotionDelegate. Arguments
 * from getInstance are read in onCreate. The first onResume starts a refresh, and pull-up triggers
 * load-more. Both requests feed one LiveData observer, which merges each page into promotionList
 * and updates the loading, empty or error state. A download-status listener, active from onCreate
 * to onDestroy, writes app status back into matching items. Visible rows and ad items are reported
 * to VerticalAnalytics with shared mParams.
 */
package com.mivarex.market.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.FragmentClassifyListBinding
import com.mivarex.market.home.delegate.ClassifyPromotionDelegate
import com.mivarex.market.home.viewmodel.ClassifyListViewModel
import com.mivarex.market.home.viewmodel.ClassifyListViewModelFactory
import com.mivarex.market.util.SpacesItemDecoration
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlin.math.ceil

class ClassifyListFragment : Fragment() {
    private var resourceId: Int = -1
    private var collectionId: Int = 0
    private var moduleId: Int = 0
    private var tagId: Int = -1
    private var isCategoryAll: Boolean = false
    companion object {
        private const val TAG = "ClassifyListFragment"
        /**
         * Passing this as tagId sets isCategoryAll, which is handed to the view model factory; any
         * other value means a single tag.
         */
        const val TAG_ID_ALL = Int.MIN_VALUE
        private const val LOADING_LIMIT = 15
        /**
         * Values go into the arguments Bundle so they survive re-creation; onCreate reads them
         * back with -1 or 0 defaults when a key is missing.
         */
        fun getInstance(
            resourceId: Int,
            tagId: Int,
            collectionId: Int = 0,
            moduleId: Int = 0
        ): ClassifyListFragment {
            val classifyListFragment = ClassifyListFragment()
            val bundle = Bundle()
            bundle.putInt("resourceId", resourceId)
            bundle.putInt("tagId", tagId)
            bundle.putInt("collectionId", collectionId)
            bundle.putInt("moduleId", moduleId)
            classifyListFragment.arguments = bundle
            return classifyListFragment
        }
    }

    private lateinit var mModel: ClassifyListViewModel
    lateinit var binding: FragmentClassifyListBinding
    /**
     * Shared by every request: each successful response copies its non-null PageContext here, and
     * the next request sends it back.
     */
    val recommendRequest: RecommendRequest = RecommendRequest("", ArrayList())
    /**
     * The adapter wraps this same list, so it is mutated in place and every change is followed by
     * an explicit notify call.
     */
    val promotionList: ArrayList<Promotion> = ArrayList()
    lateinit var mAdapter: MultiTypeAdapter
    /**
     * Copied into mParams in onCreateView, so setTableName only takes effect if it is called
     * before the view is created.
     */
    private var tableName: String = ""
    lateinit var mParams: AnalyticsExposureClickEntity
    /**
     * Time of view creation, sent with every visible-item event from addPoint.
     */
    private var mAnalyticsTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
        arguments?.let {
            resourceId = it.getInt("resourceId", -1)
            tagId = it.getInt("tagId", -1)
            isCategoryAll = (tagId == TAG_ID_ALL)
            collectionId = it.getInt("collectionId", 0)
            moduleId = it.getInt("moduleId", 0)
        }
        // The factory is used only when no ClassifyListViewModel exists yet for this fragment; an
        // existing instance is reused unchanged.
        mModel = ViewModelProviders.of(this,
            ClassifyListViewModelFactory(isCategoryAll)
        ).get(ClassifyListViewModel::class.java)
        // Paired with the removal in onDestroy; if there is no context, no listener is registered.
        context?.let {
            Injection.provideCoreDownloadManager(it).addOnStatusChangedListener(
                mOnStatusChangedListener
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_classify_list,
            container,
            false
        )
        // Built after inflation because it needs the recycler's orientation; the delegate and all
        // analytics calls share this one object.
        mParams = AnalyticsExposureClickEntity(tableName, "", collectionId, moduleId, tagId, binding.recycler.getLayoutOrientation())
        mAnalyticsTime = System.currentTimeMillis()
        return binding.root
    }

    //是否已经加载过数据
    private var isDataInitialized = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        mAdapter = MultiTypeAdapter(promotionList)
        mAdapter.register(
            Promotion::class.java, ClassifyPromotionDelegate(
                requireContext(),
                mParams
            )
        )
        binding.recycler.layoutManager = MyLinearLayoutManager(context)
        binding.recycler.addItemDecoration(SpacesItemDecoration(0, 48, 0, 0))
        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The callback passes an exposure flag and a position; only exposure callbacks are
        // reported, through addPoint.
        binding.recycler.setAdapter(mAdapter) { isOnExposure, position -> if(isOnExposure) addPoint(position) }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreData()
        }
        // Retry restarts from offset 0 as a refresh, the same as the first load.
        binding.loading.init(
            emptyImage = R.drawable.img_empty,
            errorText = getString(R.string.data_empty_no_data),
            retryListener = {
                initData()
            }
        )
    }

    private fun initObservers() {
        // On a refresh the list is cleared and the whole adapter is notified. On load-more the
        // page is appended and only the new range is notified. For example, with 15 items shown
        // and a page of 15 arriving, notifyItemRangeInserted(15, 15) is called. On failure the
        // existing rows stay, and the error view appears only when nothing has been loaded.
        mModel.liveGameList.observe(viewLifecycleOwner, Observer {
            launchSilent(Dispatchers.Main) {
                if (it.isSuccess) {
                    Log.i(TAG, "fetch data success")
                    val listData = it.listData
                    it.recommendRequest.PageContext?.let { pageContext ->
                        recommendRequest.PageContext = pageContext
                    }
                    if (it.isRefresh) {
                        binding.refreshLayout.finishRefresh(true)
                        promotionList.clear()
                    } else {
                        // An empty load-more page is treated as the end of the data and disables
                        // further loading.
                        if(listData.size <= 0){
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }else{
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                    promotionList.addAll(listData)
                    if (promotionList.isEmpty()) {
                        Log.i(TAG, "data list is empty")
                        binding.loading.showEmpty()
                    } else {
                        Log.i(TAG, "data changed: ${listData.size}")
                        binding.loading.showContent()
                        if (it.isRefresh) mAdapter.notifyDataSetChanged()
                        else mAdapter.notifyItemRangeInserted(
                            promotionList.size - listData.size,
                            listData.size
                        )
                        // 重新处理当前可见的item
                        binding.recycler.triggerHandleCurrentVisibleItems()
                    }
                    AnimationUtil.stopLoadingAnimation(
                        binding.loading.findViewById(R.id.load_image)
                    )
                    // Items with isAd equal to 1 are reported once for each delivered page.
                    for (i in listData.indices) {
                        if(listData[i].isAd == 1){
                            VerticalAnalytics.onExposureOrClickEvent(1830008L, mParams, listData[i])
                        }
                    }
                } else {
                    Log.i(TAG, "fetch data error")
                    binding.refreshLayout.finishLoadMore(false)
                    if (promotionList.isEmpty())
                        binding.loading.showNetError()
                    AnimationUtil.stopLoadingAnimation(
                        binding.loading.findViewById(R.id.load_image)
                    )
                    ToastUtils.showShort(R.string.market_network_error_tips)
                    it.exception.printStackTrace()
                }
            }
        })
    }

    /**
     * 初始化页面数据
     */
    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(
            binding.loading.findViewById(R.id.load_image)
        )

        mModel.getPromotionList(
            resourceId, tagId,
            recommendRequest, true, 0,
            LOADING_LIMIT
        )
    }

    /**
     * RecyclerView加载更多数据时触发回调
     */
    private fun onLoadMoreData() {
        Log.i(TAG, "onLoadMoreData")
        launchSilent(Dispatchers.Main) {
            // Clears any earlier end-of-data state so this request can load more again.
            binding.refreshLayout.setNoMoreData(false)
            // Rounds the count up to the next multiple of LOADING_LIMIT. Sizes 0 and 15 give
            // offsets 0 and 15, while 17 gives ceil(17 / 15.0) = 2, which makes 30. A short final
            // page is therefore skipped past rather than requested again.
            val from = ceil(promotionList.size.div(LOADING_LIMIT.toDouble()))
                .toInt() * LOADING_LIMIT
            mModel.getPromotionList(
                resourceId, tagId,
                recommendRequest, false, from,
                LOADING_LIMIT
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading is deferred to the first resume and runs once per fragment instance.
        if(!isDataInitialized){
            initData()
            isDataInitialized = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.let {
            Injection.provideCoreDownloadManager(it).removeStatusChangedListener(mOnStatusChangedListener)
        }
    }

    /**
     * Only model objects are changed here: every item whose pkgName matches gets the new status,
     * and no adapter notification is issued.
     */
    private val mOnStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            Log.i(TAG, "pkg:" + pkg + " status:" + status)
            val promotions = ArrayList<Promotion>()
            for (promotion in promotionList) {
                if ((pkg == promotion.pkgName)) {
                    promotions.add(promotion)
                }
            }
            if (promotions.isNotEmpty()) {
                for (promotion in promotions) {
                    promotion.appStatus = status
                }
            }
        }

        override fun onAppTaskStatusChanged(status: TaskStatus) {
            Log.v(TAG, "onAppTaskStatusChanged: " + status)
        }
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    fun setTableName(tableName: String): ClassifyListFragment {
        this.tableName = tableName
        return this
    }

    private fun addPoint(position: Int) {
        // Guards against positions that no longer exist, for example after a refresh has cleared
        // the list.
        if(promotionList.isNotEmpty() && promotionList.size > position){
            val promotion = promotionList[position]
            VerticalAnalytics.onExposureOrClickEvent(1830000L, mParams, promotion, position, analyticsTimeStamp = mAnalyticsTime)
        }
    }
}
