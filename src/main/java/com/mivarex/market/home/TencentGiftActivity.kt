/*
 * Shows a list of apps and their gifts, lets the user claim gifts or copy their codes, and reports
 * exposure and click analytics. onCreate reads the click parameters from the intent, initView
 * wires the list, both view-model observers and the loading view, and initData requests data. Load
 * results replace the outer adapter's app list. A tap on a gift row passes from MyItemAdapter
 * through TencentGiftAdapter's listener to receiveTencentGift, which copies stored codes or
 * requests a claim; a claim result triggers a silent reload. The isShowLoading flag, set by
 * initData and read by the load observer, decides whether empty or error states may replace the
 * list.
 */
package com.mivarex.market.home

import android.content.Context
import android.os.Bundle
import android.text.ClipboardManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.analytics.tencentzone.TencentZoneAnalytics
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.AppInfo
import com.mivarex.market.core.data.ServerErrorException
import com.mivarex.market.core.data.TencentGames
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.ActivityTencentGiftBinding
import com.mivarex.market.databinding.LayoutTencentGiftItemBinding
import com.mivarex.market.databinding.LayoutTencentItemViewBinding
import com.mivarex.market.home.viewmodel.TencentGiftsModel
import com.mivarex.market.home.viewmodel.TencentGiftsViewModel
import com.mivarex.market.util.AlertDialogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.okdownload.OkDownloadProvider

class TencentGiftActivity : BaseActivity() {
    companion object {
        private const val TAG = "TencentGiftActivity"
        const val KEY_TITLE = "title"
    }

    /**
     * The ViewModel is fetched in initView, so it must not be used before initView has run.
     */
    private lateinit var mModel: TencentGiftsViewModel
    private lateinit var binding: ActivityTencentGiftBinding
    /**
     * Set only when a non-empty refresh result arrives. receiveTencentGift reads its token, so a
     * claim needs a loaded result first.
     */
    private lateinit var tencentGames: TencentGames

    /**
     * Captured once when the screen is created and sent as the timestamp with every app-row
     * exposure event.
     */
    private var mAnalyticsTime: Long = 0
    /**
     * Mirrors the argument of the latest initData call. When it is false, a reload leaves the
     * current list on screen instead of showing empty or error states.
     */
    private var isShowLoading: Boolean = true

    /**
     * Built on first access, which happens in initView after onCreate has set mParams. Touching
     * the adapter earlier would give it null click parameters.
     */
    private val adapter by lazy {
        TencentGiftAdapter(this, ArrayList(), mParams)
    }

    /** 内容分析的数据参数  */
    private var mParams: AnalyticsExposureClickEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken before any layout work so the exposure timestamp reflects when the screen opened.
        mAnalyticsTime = System.currentTimeMillis()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tencent_gift)
        // May be null when the intent carries no parameters. The analytics calls and the module
        // fallback below handle that case.
        mParams = intent?.getParcelableExtra(CommonIntentConstant.CLICK_PARAMS)
        initView()
        initData()
    }

    private fun initView() {
        binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = getString(R.string.tencent_gift_title)

        binding.toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@TencentGiftActivity)

            // Report exposure of an app row and each of its gifts once the row becomes visible
            setAdapter(this@TencentGiftActivity.adapter) { visible, pos ->
                if (visible && this@TencentGiftActivity.adapter.mGift.isNotEmpty() && this@TencentGiftActivity.adapter.mGift.size > pos) {
                    val data = this@TencentGiftActivity.adapter.mGift[pos]
                    VerticalAnalytics.onExposureOrClickEvent(1830000L, mParams, data, clickAction = 0, analyticsTimeStamp = mAnalyticsTime)
                    (0..data.gifts.lastIndex).forEach {
                        VerticalAnalytics.onExposureOrClickEvent(1830009L, mParams, data.gifts[it], posIndex = it)
                    }
                }
            }
        }

        // Must be set before the first bind. onBindViewHolder reads the lateinit listener, and
        // binding only starts once data has arrived.
        adapter.setOnClickListener(object : TencentGiftAdapter.setTencentGiftClick {
            override fun receiveClick(appInfo: AppInfo, pos: Int) {
                // Here pos is the gift's index inside appInfo.gifts, not the app row's position.
                receiveTencentGift(appInfo, pos)
                mParams?.let {
                    addPointClick(appInfo.gifts[pos], pos, it)
                }
                // Uses fromModuleId unless it is -1 or there are no params, in which case 305 is
                // used. For example, fromModuleId 12 gives 12, while -1 or null params give 305.
                val module = mParams?.let { if (it.fromModuleId != -1) it.fromModuleId else 305 } ?: 305
                TencentZoneAnalytics.onReceiveGift(
                    4,
                    201, module,
                    16,
                    appInfo.appName,
                    appInfo.tgzID ?: ""
                )
            }
        })

        binding.loading.init(
            emptyImage = R.drawable.img_empty,
            emptyText = getString(R.string.empty_gift),
            retryListener = { initData() })

        mModel = ViewModelProvider(this).get(TencentGiftsViewModel::class.java)
        // Paging is off, and the observer handles only refresh results.
        binding.refresh.setEnableLoadMore(false)
        mModel.onTencentGamesData.observe(this) {
            // Runs on every result, including silent reloads where the animation was never
            // started.
            getView(R.id.load_image, binding.loading).let {
                AnimationUtil.stopLoadingAnimation(it)
            }
            if (it.isSuccess) {
                if (it.isRefresh) {
                    if (it.isEmpty) {
                        // On a silent reload an empty result leaves the old list in place.
                        if (isShowLoading)
                            binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        // Replaces the whole app list rather than merging it, then redraws every
                        // row.
                        tencentGames = it.simpleData!!
                        adapter.mGift.clear()
                        adapter.mGift.addAll(it.simpleData!!.games)
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                if (it.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }
                // A failure keeps any list already shown. The error view appears only when there
                // is nothing to show and the load was not silent.
                if (adapter.mGift.isEmpty()) {
                    if (isShowLoading)
                        binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }
            }
        }

        mModel.receiveGift.observe(this) {
            if (it.isSuccess) {
                AlertDialogUtils.showReceiveResultDialog(this, it.simpleData!!, true)
                // Reloads without the loading screen so the claimed gift's new state appears in
                // place. A flag in shared preferences is then set to true.
                initData(false)
                SPUtils.getInstance().put("sp_is_new_gift", true)
            } else {
                // The expired-token and TokenCheckFailedException paths both open login, but with
                // different source tags.
                if (it.isTokenExpired) {
                    Log.i(TAG, "initSearchData: token = null")
                    CoreCenter.login(this, "subscribe")
                } else {
                    if (it.exception is ServerErrorException) {
                        // A server error shows its message in the failure dialog, or an empty
                        // message if there is none. The list is then silently reloaded.
                        AlertDialogUtils.showReceiveResultDialog(this, null, false, failContent = it.exception!!.message ?: "")
                        initData(false)
                    } else if (it.exception is TokenCheckFailedException) {
                        CoreCenter.login(this, "tencentGift")
                    } else {
                        ToastUtils.showShort(R.string.market_network_error_tips)
                    }
                }
            }
        }
    }

    private fun initData(isShowLoading: Boolean = true) {
        this.isShowLoading = isShowLoading
        if (isShowLoading) {
            binding.loading.showLoading()
            getView(R.id.load_image, binding.loading).let {
                AnimationUtil.startLoadingAnimation(it)
            }
        }
        // Every load sends the same arguments, and the observer treats each result as a full
        // refresh.
        mModel.onDownloadData(true, 0)
    }

    private fun receiveTencentGift(appInfo: AppInfo, pos: Int) {
        // Gifts with the limited flag already carry their codes, so no request is made. More than
        // one code opens a dialog listing them for copying; otherwise the first code is copied
        // directly.
        if (appInfo.gifts[pos].limited) {
            if (appInfo.gifts[pos].cdkeys.size > 1) {
                AlertDialogUtils.showReceiveResultDialog(this, null, isCopy = true, mData = appInfo.gifts[pos].cdkeys)
            } else {
                this.copyToClipboard(appInfo.gifts[pos].cdkeys[0])
            }
        } else {
            // Needs tencentGames from an earlier successful load for the token.
            mModel.receiveTencentGift(appInfo.gifts[pos].gift_id, tencentGames.tgz_token)
        }
    }

    /**
     * A null code only logs a message; nothing is copied and no toast is shown.
     */
    private fun copyToClipboard(code: String?) {
        Log.i(TAG, "copyToClipboard")
        if (code != null) {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = code
            ToastUtils.showShort(R.string.copied)
        } else {
            Log.i(TAG, "code is null")
        }
    }

    private fun addPointClick(data: TencentGifts, position: Int, params: AnalyticsExposureClickEntity) {
        // Limited gifts are reported with click action 4 and all others with 3.
        val eventType = if (data.limited) 4 else 3
        VerticalAnalytics.onExposureOrClickEvent(1830011L, params, data, position, clickAction = eventType)
    }

    /**
     * Outer list of apps. Each row holds its own nested MyItemAdapter over that app's gifts.
     */
    class TencentGiftAdapter constructor(
        var context: Context,
        val mGift: ArrayList<AppInfo>,
        /** 点击参数 */
        var params: AnalyticsExposureClickEntity? = null
    ) :
        RecyclerView.Adapter<TencentGiftAdapter.ViewHolder>() {

        lateinit var listener: setTencentGiftClick
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val initInflater = LayoutInflater.from(context)
            val binding: LayoutTencentGiftItemBinding =
                DataBindingUtil.inflate(initInflater, R.layout.layout_tencent_gift_item, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return mGift.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Passes the full gift count so the row can decide whether the expand/collapse control
            // is needed.
            holder.bind(this.mGift[position], this.mGift[position].gifts.size, listener)
        }

        inner class ViewHolder(val binding: LayoutTencentGiftItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: AppInfo, count: Int, listener: setTencentGiftClick) {
                // A new inner adapter is created on every bind, so expanded state is never kept
                // once a row is rebound.
                val myAdapter =
                    MyItemAdapter(
                        context,
                        data.gifts
                    )
                myAdapter.setOnClickItemListener(object : MyItemAdapter.setReceiveClick {
                    override fun receiveClick(position: Int) {
                        listener.receiveClick(data, position)
                    }
                })
                binding.rvGiftItem.init(
                    LinearLayoutManager(context),
                    myAdapter,
                    false
                )
                // Local to this bind, so a recycled or rebound row always starts collapsed.
                var isCollapse = true
                // The toggle appears only for more than three gifts. For example, 3 gifts hide it
                // and 4 show it.
                if (count <= 3) binding.linOperate.visibility = View.GONE else binding.linOperate.visibility =
                    View.VISIBLE
                binding.linOperate.setOnClickListener {
                    isCollapse = !isCollapse
                    myAdapter.mIsCollapse = isCollapse
                    binding.isCollapse = isCollapse
                    myAdapter.notifyDataSetChanged()
                    // Called after notifyDataSetChanged so the nested list's visible-item handling
                    // sees the new number of rows.
                    binding.rvGiftItem.triggerHandleCurrentVisibleItems()
                }
                binding.isCollapse = isCollapse
                binding.appInfo = data
                binding.appInfoItem = TencentGiftsModel(data)
                binding.count = count
                binding.onClick = OnClickAdapter()
                binding.clickParams = params
                binding.executePendingBindings()
            }
        }

        interface setTencentGiftClick {
            fun receiveClick(appInfo: AppInfo, position: Int)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        fun setOnClickListener(onClickListener: setTencentGiftClick) {
            this.listener = onClickListener
        }

        class MyItemAdapter(
            val context: Context,
            private val mTencentGift: List<TencentGifts>,
            var mIsCollapse: Boolean = true
        ) :
            RecyclerView.Adapter<MyItemAdapter.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val initInflater = LayoutInflater.from(context)
                val binding: LayoutTencentItemViewBinding =
                    DataBindingUtil.inflate(initInflater, R.layout.layout_tencent_item_view, parent, false)
                return ViewHolder(binding)
            }

            /**
             * Shows at most three gifts while collapsed. For example, 5 gifts give 3 rows when
             * collapsed and 5 when expanded, and 2 gifts give 2 either way.
             */
            override fun getItemCount(): Int {
                return if (mTencentGift.size > 3) {
                    if (!this.mIsCollapse) {
                        mTencentGift.size
                    } else {
                        3
                    }
                } else {
                    mTencentGift.size
                }
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.bind(mTencentGift[position], OnClickAdapter(), position, mTencentGift.size, mIsCollapse)
                holder.binding.tvTencentGift.setOnClickListener {
                    // Reports the gift index captured at bind time. Since the inner adapter is
                    // rebuilt on each outer bind, this index matches the gift list.
                    listener.receiveClick(position)
                }
            }

            /**
             * Must be set through setOnClickItemListener before binding, or the click handler
             * fails on first tap.
             */
            lateinit var listener: setReceiveClick

            fun setOnClickItemListener(onClickListener: setReceiveClick) {
                this.listener = onClickListener
            }

            interface setReceiveClick {
                fun receiveClick(position: Int)
            }

            class ViewHolder(val binding: LayoutTencentItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
                private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

                fun bind(data: TencentGifts, click: OnClickAdapter, position: Int, size: Int, isCollapse: Boolean) {
                    // The divider is hidden under the last visible row. This is the last gift, or
                    // index 2 when more than three gifts are collapsed. For example, with 5 gifts
                    // collapsed, rows 0 and 1 keep their line and row 2 loses it.
                    if (position == size - 1) {
                        binding.itemLine.visibility = View.GONE
                    } else {
                        binding.itemLine.visibility = View.VISIBLE
                        if (size > 3 && isCollapse && position == 2) {
                            binding.itemLine.visibility = View.GONE
                        }
                    }

                    binding.tvContent.setTencentGiftContent(OkDownloadProvider.context, data.content)
                    // A recycled holder would otherwise keep listeners from earlier binds that
                    // still point at old data.
                    layoutListener?.let { binding.tvContent.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                    // The listener stays registered and re-checks on every layout pass, since the
                    // text width is only known after layout.
                    val layoutCallback = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // A row rebound while detached could not remove its old listener,
                            // which then removes itself here.
                            if (layoutListener !== this) {
                                binding.tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                return
                            }
                            val textPaint = binding.tvContent.paint
                            textPaint.textSize = binding.tvContent.textSize

                            // Text wider than twice the view width is treated as overflowing. For
                            // example, text measuring 700px in a 300px view exceeds 600, so the
                            // expand icon shows unless the gift is already open.
                            if (textPaint.measureText(binding.tvContent.text.toString()) > binding.tvContent.width * 2) {
                                if (data.isOpen()) {
                                    binding.ivOpen.visibility = View.INVISIBLE
                                } else {
                                    binding.ivOpen.visibility = View.VISIBLE
                                }
                            } else {
                                binding.ivOpen.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // Recorded before registering so the identity check in onGlobalLayout
                    // recognises the current listener.
                    layoutListener = layoutCallback
                    binding.tvContent.viewTreeObserver.addOnGlobalLayoutListener(layoutCallback)

                    binding.tencentGiftItem = data
                    binding.onClick = click
                    binding.posIndex = position
                    binding.block = "gift_mine_list"
                    binding.executePendingBindings()
                }
            }
        }

    }

}
