/*
 * Shows the welfare list for one package: promotions, gifts and coupons, with claiming, copying of
 * gift codes and a live countdown for coupons. onCreate builds the view, reads the package name
 * and the open flags from the intent, and asks WelfareViewModel to download. The onLineData
 * observer then refills the adapter's shared mData list. Row clicks come back through the
 * adapter's listener, which claims items through GameDetailViewModel, copies codes or navigates;
 * the receiveGift and receiveCoupon observers write results into the item at the stored click
 * position. A Timer posts a message each second to a main-thread Handler, which rebinds unclaimed
 * coupon and promotion rows so their countdowns advance.
 */
package com.mivarex.market.detail.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.arouter.NavigationWithLottery
import com.mivarex.market.core.arouter.NavigationWithUseCoupon
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.DetailPromotion
import com.mivarex.market.core.data.Gifts
import com.mivarex.market.core.data.ServerErrorException
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.WelfareData
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.detail.ClickAdapter
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.ActivityWelfareBinding
import com.mivarex.market.detail.databinding.LayoutCouponItemBinding
import com.mivarex.market.detail.databinding.LayoutGiftItemBinding
import com.mivarex.market.detail.databinding.LayoutPromotionItemBinding
import com.mivarex.market.detail.model.GameDetailViewModel
import com.mivarex.market.detail.model.WelfareViewModel
import com.blankj.utilcode.util.ToastUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the list and owns every callback that changes its data, so it is the only writer of
 * adapter.mData on the main thread.
 */
class WelfareActivity : BaseActivity() {

    private lateinit var binding: ActivityWelfareBinding
    /**
     * Supplies vipUrl for LevelUp items and the receiveGift and receiveCoupon calls and results.
     */
    private lateinit var model: GameDetailViewModel
    private lateinit var mWelfareModel: WelfareViewModel
    private val TAG = "WelfareActivity"
    /**
     * Created with an empty list and status 0. The same mData instance is cleared and refilled in
     * place on each load, and it is the lock shared by the load observer and CountTask.
     */
    private val adapter: WelfareAdapter by lazy { WelfareAdapter(this, ArrayList(), 0) }
    /**
     * Set once at the end of onCreate and passed unchanged with every exposure event.
     */
    private var mAnalyticsTime = 0L
    /**
     * Index of the last clicked row. The claim observers cast mData[position], so they assume the
     * list has not been reloaded between the click and the result.
     */
    private var position: Int = 0
    /**
     * Status from the last WelfareData, or 0 when it is missing. It blocks claiming giftType 4
     * when it is 3, and it is copied to adapter.status for binding.
     */
    private var mStatus: Int = 0
    private var mPkgName: String = ""
    /**
     * Comma-separated flags from the "open" extra. The holders look for "1", "2" and "3" to keep
     * the promotion, gift and coupon sections fully open. The default "0" matches none of them.
     */
    private var mIsOpenAll: String = "0"
    /**
     * Created with the activity, scheduled once in initView, and cancelled and cleared in
     * onDestroy. A java.util.TimerTask can be scheduled only once, which is why initView makes a
     * new one when the field is null.
     */
    var mTask: CountTask? = CountTask()
    var mTimer: Timer? = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for onAccountChangeEvent to receive events. onDestroy undoes it.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welfare)
        model = ViewModelProviders.of(this).get(GameDetailViewModel::class.java)
        mWelfareModel = ViewModelProviders.of(this).get(WelfareViewModel::class.java)
        initView()
        // Must run before initData, because initData sends mPkgName. Running it afterwards would
        // request data for an empty package name.
        getIntentData(intent)
        initData()
        initObserver()
        mAnalyticsTime = System.currentTimeMillis()
    }

    private fun getIntentData(intent: Intent?) {
        // Missing extras fall back to an empty package name and to "0", which opens no section.
        mPkgName = intent?.getStringExtra("pkgname") ?: ""
        mIsOpenAll = intent?.getStringExtra("open") ?: "0"
    }

    private fun initView() {
        // Started early so vipUrl is ready when a LevelUp item is clicked. If it has not arrived
        // yet, the apply blocks below do nothing.
        model.getVipUrl()
        // The retry listener reloads with the spinner shown, the same as the first load.
        binding.loading.init(
            errorLayout = R.layout.layout_loading_error_custom,
            emptyLayout = R.layout.layout_loading_empty_custom,
            emptyText = getString(R.string.center_item_welfare),
            retryListener = {
                initData()
            }

        )
        binding.btnUp.setOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // The lambda is told about each item's visibility and position. Only visible positions
        // that are still inside mData send an exposure event, which guards against a list that
        // shrank after a reload.
        binding.recycler.setAdapter(adapter) { visible: Boolean, pos: Int ->
            if (visible && adapter.mData.isNotEmpty() && adapter.mData.size > pos) {
                addPointWelfare(adapter.mData[pos], pos)
            }
        }

        adapter.setOnClickListener(object : WelfareAdapter.setReceiveClick {
            override fun receiveClick(position: Int, type: Int) {
                // Stored for the receiveGift and receiveCoupon observers, which update this same
                // row when the result arrives.
                this@WelfareActivity.position = position
                // Type 1 is the adapter's TYPE_GIFT. Every other type is handled as a coupon.
                if (type == 1) {
                    with(adapter.mData[position] as Gifts) {
                        // giftType 1 is never claimed from here, and giftType 4 is blocked when
                        // mStatus is 3. For those gifts the click only logs the analytics event
                        // below.
                        if (giftType != 1 && !(giftType == 4 && mStatus == 3)) {
                            // A gift with no code yet is claimed, or opens the lottery for LevelUp
                            // gifts. A gift that already has a code just copies it.
                            if ((getCDKey() == null || getCDKey() == "")) {
                                // LevelUp gifts open the vipUrl lottery page with feedId -1
                                // instead of calling receiveGift.
                                if (LevelUp) {
                                    model.vipUrl?.apply {
                                        NavigationWithLottery(
                                            drawUrl = this,
                                            feedId = -1
                                        )
                                    }
                                } else {
                                    model.receiveGift(ID)
                                }
                            } else {
                                copyToClipboard(getCDKey())
                            }
                        }
                    }
                } else {
                    with(adapter.mData[position] as Coupon) {
                        // couponTitle must be non-null here, because the !! throws when it is
                        // null.
                        receiveCoupon(isReceive, id, couponTitle!!, LevelUp)
                    }
                }
                // Runs after the action starts but before any result arrives, so the logged status
                // is the item's state from before the click.
                addPointClick(adapter.mData[position], position)
            }

            // The type values 1, 2 and 3 match the adapter's gift, coupon and promotion constants.
            // Each value flips only its own section's collapse flag.
            override fun moreClick(type: Int) {
                when (type) {
                    1 -> {
                        adapter.isGiftCollapse = !adapter.isGiftCollapse
                    }
                    2 -> {
                        adapter.isCouponCollapse = !adapter.isCouponCollapse
                    }
                    3 -> {
                        adapter.isPromotionCollapse = !adapter.isPromotionCollapse
                    }
                }
                // A full refresh is used because collapsing changes the visibility of many rows in
                // the section, not only the clicked one.
                adapter.notifyDataSetChanged()
                binding.recycler.triggerHandleCurrentVisibleItems()
            }
        })
        // Recreates the timer or task only if they were cleared. Both are non-null on a fresh
        // activity.
        if (mTimer == null) {
            mTimer = Timer()
        }
        if (mTask == null) {
            mTask = CountTask()
        }
        // First tick after 1 s, then every 1 s, on the Timer's own thread.
        mTimer?.schedule(mTask, 1000, 1000)
    }

    /**
     * isShowLoading is false for the account-change reload, which refreshes without covering the
     * current list with the spinner.
     */
    private fun initData(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            binding.loading.showLoading()
            AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        }
        // The result is delivered through mWelfareModel.onLineData to the observer set up in
        // initObserver.
        mWelfareModel.onDownloadData(this, mPkgName)
    }

    /**
     * Appends promotions, then gifts, then coupons, and does not clear mData first. The adapter's
     * index math depends on this order. For example, with 2 promotions, 3 gifts and 4 coupons, the
     * gifts sit at indexes 2 to 4 and the coupons at 5 to 8. A null or empty section adds nothing
     * and leaves its size at 0.
     */
    private fun setListData(welfareData: WelfareData?) {
        var giftSize = 0
        var couponSize = 0
        var promotionSize = 0
        welfareData?.promotions?.let {
            if (it.isNotEmpty()) {
                adapter.mData.addAll(it)
                promotionSize = it.size
            }
        }
        welfareData?.gift?.gifts?.let {
            if (it.isNotEmpty()) {
                adapter.mData.addAll(it)
                giftSize = it.size
            }
        }
        welfareData?.coupon?.let {
            if (it.isNotEmpty()) {
                adapter.mData.addAll(it)
                couponSize = it.size
            }
        }
        // Also recomputes adapter.isShowAll from the three sizes.
        adapter.setDataSize(giftSize, couponSize, promotionSize)
        // status and isOpenAll are read during binding, so they must be set before the
        // notifyDataSetChanged that follows in the observer.
        adapter.status = mStatus
        adapter.isOpenAll = mIsOpenAll
    }

    fun initObserver() {
        mWelfareModel.onLineData.observe(this, androidx.lifecycle.Observer {
            // Stops the loading animation on every result, whether it succeeded or failed.
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (it.isSuccess) {
                // An empty success shows the empty layout and leaves whatever was in mData
                // untouched.
                if (it.isEmpty) {
                    binding.loading.showEmpty()
                } else {
                    binding.loading.showContent()
                    // The clear and refill happen under the same lock that CountTask holds while
                    // it walks the list. mStatus is set first because setListData copies it into
                    // adapter.status.
                    synchronized(adapter.mData) {
                        adapter.mData.clear()
                        mStatus = (it.simpleData as WelfareData?)?.Status ?: 0
                        setListData(it.simpleData as WelfareData?)
                    }
                    // Notified after the lock is released. The bind pass reads the already-filled
                    // list.
                    adapter.notifyDataSetChanged()
                }
            } else {
                // The error page with retry appears only when nothing has been loaded yet.
                // Otherwise the old content stays and only the toast, if any, tells of the
                // failure.
                if (it.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }
                if (adapter.mData.isEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }
            }
        })

        // On success, the returned code is written into the clicked gift. The next bind then shows
        // the claimed layout, and the next click copies the code instead of claiming again.
        model.receiveGift.observe(this, androidx.lifecycle.Observer {
            if (it.isSuccess) {
                ToastUtils.showShort(R.string.gift_receive_success)
                (adapter.mData[position] as Gifts).setCDKey((it.simpleData as Gifts?)?.getCDKey())
                adapter.notifyDataSetChanged()
            } else {
                // An expired token or a failed token check both send the user to login, tagged
                // "receiveGift". A server error shows its own message, and anything else shows the
                // generic network toast.
                if (it.isTokenExpired) {
                    Log.i(TAG, "initSearchData: token = null")
                    CoreCenter.login(this, "receiveGift")
                } else if (it.exception is ServerErrorException) {
                    ToastUtils.showShort(it.exception.message)
                } else if (it.exception is TokenCheckFailedException) {
                    CoreCenter.login(this, "receiveGift")
                } else {
                    ToastUtils.showShort(R.string.market_network_error_tips)
                }
            }
        })
        // On success, isReceive is copied from the returned coupon. A claimed coupon is then
        // skipped by CountTask, and its next click opens the use-coupon page.
        model.receiveCoupon.observe(this, androidx.lifecycle.Observer {
            if (it.isSuccess) {
                ToastUtils.showShort(R.string.coupon_text_20)
                (adapter.mData[position] as Coupon).isReceive = (it.simpleData as Coupon).isReceive
                adapter.notifyDataSetChanged()
            } else {
                // Same failure handling as for gifts, with the login tagged "receiveCoupon".
                if (it.isTokenExpired) {
                    Log.i(TAG, "initSearchData: token = null")
                    CoreCenter.login(this, "receiveCoupon")
                } else if (it.exception is ServerErrorException) {
                    ToastUtils.showShort(it.exception.message)
                } else if (it.exception is TokenCheckFailedException) {
                    CoreCenter.login(this, "receiveCoupon")
                } else {
                    ToastUtils.showShort(R.string.market_network_error_tips)
                }
            }
        })
    }

    /**
     * Chooses one of three actions. A claimed coupon opens the use page, an unclaimed LevelUp
     * coupon opens the lottery with feedId -1, and any other coupon is claimed by id.
     */
    private fun receiveCoupon(isReceive: Boolean, id: Int, couponTitle: String, levelUp: Boolean) {
        if (isReceive) {
            NavigationWithUseCoupon(id, couponTitle)
        } else {
            if (levelUp) {
                model.vipUrl?.apply {
                    NavigationWithLottery(
                        drawUrl = this,
                        feedId = -1
                    )
                }
            } else {
                model.receiveCoupon(id)
            }
        }
    }

    /**
     * A null code only logs. The caller never passes an empty code, since it checks for one first.
     */
    private fun copyToClipboard(code: String?) {
        Log.i(TAG, "copyToClipboard")
        if (code == null) Log.i(TAG, "code is null") else {
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setText(code)
            ToastUtils.showShort(R.string.copied)
        }
    }

    /**
     * Runs on the main looper, so notifyItemChanged is called from the UI thread even though
     * CountTask posts from the Timer thread.
     */
    val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            // The bounds check drops messages whose index no longer exists because mData was
            // reloaded after the message was posted.
            if (msg != null && msg.what == 1 && msg.arg1 < adapter.mData.size) {
                // The adapter does not override the payload overload of onBindViewHolder, so
                // RecyclerView falls back to a full bind. That full bind recomputes the countdown.
                adapter.notifyItemChanged(msg.arg1, adapter.mData[msg.arg1])
            }
        }
    }

    /**
     * Each second, posts one rebind message per row, except gifts and claimed coupons. The rows
     * that get rebound are unclaimed coupons and every promotion.
     */
    inner class CountTask : TimerTask() {
        override fun run() {
            synchronized(adapter.mData) {
                // An empty list sends nothing. This is the state before the first load and after
                // an empty result.
                if (adapter.mData.isEmpty()) {
                    return
                }
                for (i in adapter.mData.indices) {
                    if ((adapter.mData[i] is Coupon && (adapter.mData[i] as Coupon).isReceive) ||
                        (adapter.mData[i] is Gifts)
                    ) {
                        continue
                    }
                    val message = Message.obtain()
                    message.what = 1
                    message.arg1 = i
                    mHandler.sendMessage(message)
                }
            }
        }

    }

    /**
     * One flat list of mixed items. Section boundaries are not stored per item but computed from
     * promotionSize, giftSize and couponSize, in the order promotions, gifts, coupons.
     */
    class WelfareAdapter(
        var context: Context?,
        val mData: ArrayList<Any>,
        var status: Int,
        // 优惠是否折叠
        var isPromotionCollapse: Boolean = true,
        // 礼包是否折叠
        var isGiftCollapse: Boolean = true,
        // 优惠券是否折叠
        var isCouponCollapse: Boolean = true,
        var isOpenAll: String = "0"
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * These values are also the type codes passed to receiveClick and moreClick.
         */
        private val TYPE_GIFT = 1
        private val TYPE_COUPON = 2
        private val TYPE_PROMOTION = 3
        /**
         * When true, no section collapses, however many items it has.
         */
        var isShowAll = false
        var giftSize = 0
        var couponSize = 0
        var promotionSize = 0

        interface setReceiveClick {
            fun receiveClick(position: Int, type: Int)
            fun moreClick(type: Int)
        }

        /**
         * Must be set before the first bind, because the row click handlers call it
         * unconditionally.
         */
        lateinit var listener: setReceiveClick
        override fun onCreateViewHolder(
            p0: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Unknown view types fall back to the gift layout, just as getItemViewType maps
            // unknown items to TYPE_GIFT.
            val holder: RecyclerView.ViewHolder =
                when (viewType) {
                    TYPE_GIFT -> {
                        val binding = DataBindingUtil.inflate<LayoutGiftItemBinding>(
                            LayoutInflater.from(context)
                            , R.layout.layout_gift_item, p0, false
                        )
                        GiftHolder(binding)
                    }
                    TYPE_COUPON -> {
                        val binding = DataBindingUtil.inflate<LayoutCouponItemBinding>(
                            LayoutInflater.from(context),
                            R.layout.layout_coupon_item,
                            p0, false
                        )
                        CouponHolder(binding)
                    }
                    TYPE_PROMOTION -> {
                        val binding = DataBindingUtil.inflate<LayoutPromotionItemBinding>(
                            LayoutInflater.from(context),
                            R.layout.layout_promotion_item,
                            p0, false
                        )
                        PromotionHolder(binding)
                    }
                    else -> {
                        val binding = DataBindingUtil.inflate<LayoutGiftItemBinding>(
                            LayoutInflater.from(context)
                            , R.layout.layout_gift_item, p0, false
                        )
                        GiftHolder(binding)
                    }
                }
            return holder
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GiftHolder) {
                holder.bind(mData[position] as Gifts, position)
                // Each handler captures the row position at bind time, and that position is what
                // receiveClick stores in the activity.
                holder.binding.receiveGift.setOnClickListener {
                    listener.receiveClick(position, TYPE_GIFT)
                }
                holder.binding.linOperate.setOnClickListener {
                    listener.moreClick(TYPE_GIFT)
                }
            } else if (holder is CouponHolder) {
                holder.bind(mData[position] as Coupon, position)
                holder.binding.getCoupon.setOnClickListener {
                    listener.receiveClick(position, TYPE_COUPON)
                }
                holder.binding.linOperate.setOnClickListener {
                    listener.moreClick(TYPE_COUPON)
                }
            } else if (holder is PromotionHolder) {
                holder.bind(mData[position] as DetailPromotion, position)
                holder.binding.linOperate.setOnClickListener {
                    listener.moreClick(TYPE_PROMOTION)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when (mData[position]) {
                is Gifts -> TYPE_GIFT
                is Coupon -> TYPE_COUPON
                is DetailPromotion -> TYPE_PROMOTION
                else -> TYPE_GIFT
            }
        }

        /**
         * Must be called after each reload, because the holders derive every section boundary from
         * these three counts.
         */
        fun setDataSize(giftSize: Int, couponSize: Int, promotionSize: Int) {
            this.giftSize = giftSize
            this.couponSize = couponSize
            this.promotionSize = promotionSize
            isShowAll(this.giftSize, this.couponSize, this.promotionSize)
        }

        /**
         * Counts the non-empty sections. With one section, everything shows. With two, everything
         * shows if the total is at most 5. Otherwise only promotions plus gifts are compared with
         * 5, so coupons do not count. For example, 2 promotions, 3 gifts and 10 coupons give 5, so
         * isShowAll is true. With no sections, the count of 0 also falls into the last branch and
         * gives true.
         */
        fun isShowAll(giftSize: Int, couponSize: Int, promotionSize: Int) {
            var count = 0
            if (giftSize > 0) {
                count++
            }
            if (couponSize > 0) {
                count++
            }
            if (promotionSize > 0) {
                count++
            }
            isShowAll = false
            when (count) {
                1 -> isShowAll = true
                2 -> {
                    if (promotionSize + giftSize + couponSize <= 5) {
                        isShowAll = true
                    }
                }
                else -> {
                    if (promotionSize + giftSize <= 5) {
                        isShowAll = true
                    }
                }
            }
        }

        fun setOnClickListener(onClickListener: setReceiveClick) {
            listener = onClickListener
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class GiftHolder(val binding: LayoutGiftItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(data: Gifts, position: Int) {
                // The first gift sits right after the promotions, at index promotionSize, and only
                // that row shows the section title.
                if (position == promotionSize) {
                    binding.giftTitle.visibility = View.VISIBLE
                } else {
                    binding.giftTitle.visibility = View.GONE
                }
                // A gift that already has a code shows the claimed button with no sold-out mark or
                // progress.
                if (!(data.getCDKey() == null || data.getCDKey() == "")) {
                    binding.rlGiftSnapUp.visibility = View.VISIBLE
                    binding.ivGiftRobbedAll.visibility = View.GONE
                    binding.tvGiftRobbed.visibility = View.GONE
                    binding.pbarGift.visibility = View.GONE
                } else {
                    // giftType 1 and 4 always get the plain button layout, whatever their stock.
                    if (data.giftType == 1 || data.giftType == 4) {
                        binding.rlGiftSnapUp.visibility = View.VISIBLE
                        binding.ivGiftRobbedAll.visibility = View.GONE
                        binding.tvGiftRobbed.visibility = View.GONE
                        binding.pbarGift.visibility = View.GONE
                    } else {
                        // A Limit of 0 or less shows the sold-out image. Otherwise the button
                        // shows, and the progress views are hidden for LevelUp gifts.
                        if (data.Limit <= 0) {
                            binding.rlGiftSnapUp.visibility = View.GONE
                            binding.ivGiftRobbedAll.visibility = View.VISIBLE
                        } else {
                            binding.rlGiftSnapUp.visibility = View.VISIBLE
                            binding.ivGiftRobbedAll.visibility = View.GONE
                            if (data.LevelUp) {
                                binding.tvGiftRobbed.visibility = View.GONE
                                binding.pbarGift.visibility = View.GONE
                            } else {
                                binding.tvGiftRobbed.visibility = View.VISIBLE
                                binding.pbarGift.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // Collapsing applies only with more than 2 gifts, and only when neither the "2"
                // open flag nor isShowAll is set.
                val showAll = isOpenAll.split(",").contains("2") || isShowAll
                if (giftSize > 2 && !showAll) {
                    // takeIf returns null when isGiftCollapse is false, which routes to the let
                    // branch. When it is true, also returns a non-null value, so the let branch is
                    // skipped.
                    isGiftCollapse.takeIf {
                        it
                    }?.also {
                        // Collapsed, the first two gifts stay visible and the second one carries
                        // the expand control. For example, with 1 promotion and 4 gifts, indexes 1
                        // and 2 show, the control is at 2, and indexes 3 and 4 are hidden.
                        if (position == promotionSize + 1) {
                            binding.linOperate.visibility = View.VISIBLE
                            binding.giftLayout.visibility = View.VISIBLE
                        } else {
                            if (position > promotionSize + 1) {
                                binding.linOperate.visibility = View.GONE
                                binding.giftLayout.visibility = View.GONE
                            } else {
                                binding.giftLayout.visibility = View.VISIBLE
                                binding.linOperate.visibility = View.GONE
                            }
                        }
                    } ?: let {
                        // Expanded, every gift shows and the control moves to the last gift, at
                        // promotionSize + giftSize - 1.
                        binding.giftLayout.visibility = View.VISIBLE
                        if (position == promotionSize + giftSize - 1) {
                            binding.linOperate.visibility = View.VISIBLE
                        } else {
                            binding.linOperate.visibility = View.GONE
                        }
                    }
                } else {
                    binding.linOperate.visibility = View.GONE
                }
                binding.giftContentMethod.setContent(data.Content)
                binding.giftUsageMethod.setContent(data.Instruction)
                binding.gifts = data
                binding.status = status
                binding.isCollapse = isGiftCollapse
                binding.executePendingBindings()
            }
        }

        inner class CouponHolder(val binding: LayoutCouponItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The coupon section starts at promotionSize + giftSize, and only that row shows the
             * section title.
             */
            fun bind(data: Coupon, position: Int) {
                if (position == promotionSize + giftSize) {
                    binding.couponTitle.visibility = View.VISIBLE
                } else {
                    binding.couponTitle.visibility = View.GONE
                }
                // 是否显示展开按钮
                val showAll = isOpenAll.split(",").contains("3") || isShowAll
                // Same two-visible-rows rule as gifts, with the "3" open flag and offsets shifted
                // past the gifts.
                if (couponSize > 2 && !showAll) {
                    isCouponCollapse.takeIf {
                        it
                    }?.also {
                        if (position == promotionSize + giftSize + 1) {
                            binding.linOperate.visibility = View.VISIBLE
                        } else {
                            if (position > promotionSize + giftSize + 1) {
                                binding.linOperate.visibility = View.GONE
                                // Hidden rows clear the bound coupon and return before isCollapse
                                // is set and before the countdown and state logic run.
                                binding.coupon = null
                                binding.executePendingBindings()
                                return
                            }
                            binding.linOperate.visibility = View.GONE
                        }
                    } ?: let {
                        // Expanded, the control sits on the last coupon, at promotionSize +
                        // giftSize + couponSize - 1.
                        if (position == promotionSize + couponSize + giftSize - 1) {
                            binding.linOperate.visibility = View.VISIBLE
                        } else {
                            binding.linOperate.visibility = View.GONE
                        }
                    }
                } else {
                    binding.linOperate.visibility = View.GONE
                }
                binding.coupon = data
                binding.isCollapse = isCouponCollapse

                // ExpiredEnd is in seconds and is multiplied by 1000 to give milliseconds for the
                // formatter. The pattern comes from a string resource.
                val format =
                    SimpleDateFormat(context?.getString(R.string.subscribe_time))
                        .format(data.ExpiredEnd * 1000)
                binding.termValidity = format
                // 获取一个日历对象
                val calendar: Calendar = Calendar.getInstance()
                // 设置时区为 中国时区
                calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
                // 获取当前时间对象
                val currentTime: Date = Date(calendar.timeInMillis)
                // 时间戳
                var timeNow = currentTime.time / 1000
                // 距离开始领取还有多少秒
                var newtime = data.ReceiveExpiredStart - timeNow
                // A claimed coupon always shows only the button, whatever its type, time or stock.
                if (data.isReceive) {
                    // 已领取
                    binding.rlCouponCountdown.visibility = View.GONE
                    binding.ivRobbedAll.visibility = View.GONE
                    binding.rlCouponSnapUp.visibility = View.VISIBLE
                    binding.tvCouponRobbed.visibility = View.GONE
                    binding.pbarCoutpon.visibility = View.GONE
                } else {
                    // Only RxType 5 and 9 wait for a claim start time. Other unclaimed coupons
                    // just show the button.
                    if (data.RxType == 5 || data.RxType == 9) {
                        // Once the start time is reached, a count of 0 or less shows sold out.
                        // Otherwise the button shows, with progress hidden for LevelUp coupons.
                        if (newtime <= 0) {
                            binding.rlCouponCountdown.visibility = View.GONE
                            if (data.CouponCount <= 0) {
                                binding.ivRobbedAll.visibility = View.VISIBLE
                                binding.rlCouponSnapUp.visibility = View.GONE
                                binding.tvCouponRobbed.visibility = View.GONE
                                binding.pbarCoutpon.visibility = View.GONE
                            } else {
                                if (data.LevelUp) {
                                    binding.tvCouponRobbed.visibility = View.GONE
                                    binding.pbarCoutpon.visibility = View.GONE
                                } else {
                                    binding.tvCouponRobbed.visibility = View.VISIBLE
                                    binding.pbarCoutpon.visibility = View.VISIBLE
                                }
                                binding.ivRobbedAll.visibility = View.GONE
                                binding.rlCouponSnapUp.visibility = View.VISIBLE
                            }
                        } else {
                            // 359999 s is 99·3600 + 59·60 + 59, so any longer wait is shown capped
                            // at 99:59:59.
                            if (newtime >= 359999) {
                                binding.rlCouponCountdown.visibility = View.VISIBLE
                                binding.rlCouponSnapUp.visibility = View.GONE
                                binding.ivRobbedAll.visibility = View.GONE
                                binding.tvTimeHour.text = "99"
                                binding.tvTimeMinute.text = "59"
                                binding.tvTimeSecond.text = "59"
                            } else {
                                binding.rlCouponCountdown.visibility = View.VISIBLE
                                binding.rlCouponSnapUp.visibility = View.GONE
                                binding.ivRobbedAll.visibility = View.GONE
                                // Splits the seconds into fields. For example, 3725 s gives hour
                                // 1, minute 2 and second 5, shown as 01, 02 and 05. Hours are not
                                // capped at 24. CountTask rebinds this row every second, so the
                                // display counts down and switches to the claim state once newtime
                                // reaches 0.
                                val second = newtime % 60
                                val minute = newtime / 60 % 60
                                val hour = newtime / 3600
                                Log.i("BIN", "$hour::$minute::$second")
                                if (hour < 10) {
                                    binding.tvTimeHour.text = "0${hour}"
                                } else {
                                    binding.tvTimeHour.text = "$hour"
                                }
                                if (minute < 10) {
                                    binding.tvTimeMinute.text = "0${minute}"
                                } else {
                                    binding.tvTimeMinute.text = "$minute"
                                }
                                if (second < 10) {
                                    binding.tvTimeSecond.text = "0${second}"
                                } else {
                                    binding.tvTimeSecond.text = "$second"
                                }
                            }
                        }
                    } else {
                        binding.rlCouponCountdown.visibility = View.GONE
                        binding.ivRobbedAll.visibility = View.GONE
                        binding.rlCouponSnapUp.visibility = View.VISIBLE
                        binding.tvCouponRobbed.visibility = View.GONE
                        binding.pbarCoutpon.visibility = View.GONE
                    }
                }
                binding.executePendingBindings()
            }
        }

        inner class PromotionHolder(val binding: LayoutPromotionItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(data: DetailPromotion, position: Int) {
                // Promotions come first in mData, so index 0 carries the section title.
                if (position == 0) {
                    binding.promotionTitle.visibility = View.VISIBLE
                } else {
                    binding.promotionTitle.visibility = View.GONE
                }
                val showAll = isOpenAll.split(",").contains("1") || isShowAll
                // Same collapse rule as the other sections, with the "1" open flag: indexes 0 and
                // 1 show, index 1 has the control, and later rows clear their data and return
                // early.
                if (promotionSize > 2 && !showAll) {
                    isPromotionCollapse.takeIf {
                        it
                    }?.also {
                        if (position == 1) {
                            binding.linOperate.visibility = View.VISIBLE
                        } else {
                            if (position > 1) {
                                binding.linOperate.visibility = View.GONE
                                binding.detailPromotion = null
                                binding.executePendingBindings()
                                return
                            }
                            binding.linOperate.visibility = View.GONE
                        }
                    } ?: let {
                        // Expanded, the control sits on the last promotion, at promotionSize - 1.
                        if (position == promotionSize - 1) {
                            binding.linOperate.visibility = View.VISIBLE
                        } else {
                            binding.linOperate.visibility = View.GONE
                        }
                    }
                } else {
                    binding.linOperate.visibility = View.GONE
                }

                binding.detailPromotion = data
                binding.isCollapse = isPromotionCollapse
                val create =
                    SimpleDateFormat(context?.getString(R.string.subscribe_time))
                // endTime is in seconds and is converted to milliseconds before formatting.
                binding.termValidity = create.format(data.endTime * 1000)
                binding.click = ClickAdapter()
                binding.posIndex = position
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Sends an exposure event for a visible row, with its position and the time the screen was
     * created.
     */
    private fun addPointWelfare(it: Any, pos: Int) {
        VerticalAnalytics.onExposureOrClickEvent(
            eventId = 1830009L,
            params = AnalyticsExposureClickEntity(
                type = "app_details",
                block = "app_details_welfare"
            ),
            item = it,
            posIndex = pos, analyticsTimeStamp = mAnalyticsTime
        )
    }

    private fun addPointClick(it: Any, pos: Int) {
        // Click status: 1 for an unclaimed coupon, 2 for a claimed coupon, 3 for a gift without a
        // code, and 4 for a gift with one. Promotions and other items keep -1.
        var status = -1
        val isCodeData: String?
        when (it) {
            is Coupon -> {
                status = if (it.isReceive) 2 else 1
            }
            is Gifts -> {
                isCodeData = it.getCDKey()
                status = if (isCodeData != null && isCodeData != "") {
                    4
                } else {
                    3
                }
            }
        }
        VerticalAnalytics.onExposureOrClickEvent(
            eventId = 1830011L,
            params = AnalyticsExposureClickEntity(
                type = "app_details",
                block = "app_details_welfare"
            ),
            item = it,
            posIndex = pos, welfareStatus = status
        )
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Flag 1 reloads silently so the list reflects the new account. Flag 2 closes the screen.
     * Other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        when (event.flag) {
            1 -> {
                initData(false)
            }
            2 -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Cancels the timer and the task and clears both fields, so no more ticks are posted once
        // the screen is gone.
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
        if (mTask != null) {
            mTask?.cancel()
            mTask = null
        }
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }
}
