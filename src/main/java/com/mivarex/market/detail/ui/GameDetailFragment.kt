/*
 * Renders one app's detail section from a GameDetails passed in arguments, including description,
 * changelog, screenshots, privacy and permission entries, and a welfare block with one gift, one
 * coupon and one promotion, and it embeds a routed list fragment below them. onCreate restores the
 * arguments and picks the coupon to show, and onCreateView inflates the binding, registers for
 * EventBus, then calls initView and initObserver before binding the data. onResume and
 * account-change events reload welfare through GameDetailViewModel, whose LiveData observers
 * rewrite the coupon and gift state and the binding. A Timer fires CountTask every second, and it
 * posts messages to a main-looper Handler that redraws the coupon countdown. onDestroyView cancels
 * the timer, drops the child fragment and unregisters from EventBus.
 */
package com.mivarex.market.detail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.ClipboardManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.ViewBindAdapter
import com.mivarex.market.core.arouter.NavigationFragment
import com.mivarex.market.core.arouter.NavigationWithLottery
import com.mivarex.market.core.arouter.NavigationWithUseCoupon
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.DetailPromotion
import com.mivarex.market.core.data.Feeds
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.data.Gift
import com.mivarex.market.core.data.Gifts
import com.mivarex.market.core.data.ServerErrorException
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.glide.GlideApp
import com.mivarex.market.core.util.DrawableUtils
import com.mivarex.market.core.util.SizeUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.detail.ClickAdapter
import com.mivarex.market.detail.IExposure
import com.mivarex.market.detail.IFragmentData
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.FragmentGameDetailBinding
import com.mivarex.market.detail.databinding.ItemGamePagerBinding
import com.mivarex.market.detail.model.GameDetailViewModel
import com.blankj.utilcode.util.ToastUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * State lives in plain fields that onCreate fills from arguments and the observers later replace;
 * every method that touches views assumes onCreateView has already set binding.
 */
@SuppressLint("UseRequireInsteadOfGet")
class GameDetailFragment : Fragment() {

    /**
     * Assigned at the start of onCreateView, before initView and initObserver write into it;
     * scroll checks isInitialized because callers outside the fragment may invoke it before any
     * view exists.
     */
    lateinit var binding: FragmentGameDetailBinding

    /**
     * Parsed from the pkgData argument; the welfare observer declares a local of the same name, so
     * refreshed data reaches binding.data but never this field.
     */
    var mGameData: GameDetails? = null
    val TAG = "GameDetailFragment"
    /**
     * Full coupon list; mCoupon is the single coupon the card shows, chosen by checkCouponList.
     */
    var mCouponList: ArrayList<Coupon>? = null
    var mCoupon: Coupon? = null
    /**
     * Only assigned when the gift has at least one entry, so the code that follows reads gifts[0]
     * as the displayed gift.
     */
    var mGift: Gift? = null

    private lateinit var model: GameDetailViewModel

    var adapter: GamePagerAdapter? = null
    /**
     * isBox, appType and modelId are nullable because onCreate reads them through arguments?.get…,
     * which yields null when no arguments exist.
     */
    var isBox: Boolean? = false
    /**
     * 0 makes initView request feedId 45, while null or any other value requests 44; the pager
     * adapter treats 1 as portrait screenshots.
     */
    var appType: Int? = 0
    var routeSource = ""
    var pkgName = ""
    var lastInterfaceName = ""
    var modelId: Int? = 0
    private var focusColor = 0 //焦点色
    private var preBgColor = 0 //上一个界面的背景色
    private var isImmersionOn = false //沉浸模式是否开启
    /**
     * Promotions from the game data; setWelfareSize counts them with gifts and coupons, and
     * onCreateView shows one of them.
     */
    var mDetailPromotionList: ArrayList<DetailPromotion>? = null

    /**
     * Child list fragment placed in fl_content; scroll casts it to IFragmentData and
     * handleExposure measures its view, and onDestroyView clears it.
     */
    private var gameListFragment: Fragment? = null

    companion object {
        /**
         * useType codes scored by checkCouponList; a coupon with any other useType scores 0.
         */
        private const val USE_TYPE_1 = 1
        private const val USE_TYPE_2 = 2

        /**
         * Copies every parameter into the arguments Bundle so onCreate can restore them after the
         * system recreates the fragment; a null isImmersionOn is stored as false.
         */
        fun getInstance(
            pkgData: GameDetails,
            isBox: Boolean,
            appType: Int = 0,
            routeSource: String,
            pkgName: String,
            lastInterfaceName: String = "",
            modelId: Int,
            isImmersionOn: Boolean? = false,
            focusColor: Int,
            bgColor: Int
        ): Fragment {
            val fragment = GameDetailFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("pkgData", pkgData)
                putBoolean("isBox", isBox)
                putInt("appType", appType)
                putString("routeSource", routeSource)
                putString("pkgName", pkgName)
                putInt(CommonIntentConstant.MODELID, modelId)
                putString(CommonIntentConstant.LAST_INTERFACE_NAME, lastInterfaceName)
                putBoolean(
                    CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON,
                    isImmersionOn ?: false
                )
                putInt(CommonIntentConstant.EXTRA_GAME_DETAIL_FOCUS_COLOR, focusColor)
                putInt(CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR, bgColor)
            }
            // Created here for the first view. initView creates a fresh one when onDestroyView
            // has cleared it.
            fragment.gameListFragment =
                NavigationFragment("/app/gamelistfragment")
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the fields that getInstance wrote, falling back to empty strings, false or 0
        // where a value can be missing.
        mGameData = arguments?.getParcelable("pkgData")
        isBox = arguments?.getBoolean("isBox")
        appType = arguments?.getInt("appType")
        routeSource = arguments?.getString("routeSource") ?: ""
        pkgName = arguments?.getString("pkgName") ?: ""
        modelId = arguments?.getInt(CommonIntentConstant.MODELID)
        lastInterfaceName = arguments?.getString(CommonIntentConstant.LAST_INTERFACE_NAME) ?: ""
        isImmersionOn =
            arguments?.getBoolean(CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON) ?: false
        focusColor = arguments?.getInt(CommonIntentConstant.EXTRA_GAME_DETAIL_FOCUS_COLOR) ?: 0
        preBgColor = arguments?.getInt(CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR) ?: 0

        // Guards on a non-empty list because checkCouponList starts from index 0.
        if (mGameData?.coupon != null && mGameData?.coupon!!.size > 0) {
            mCouponList = mGameData?.coupon
            mCoupon = checkCouponList(mCouponList!!)
        }

        // mGift stays null unless there is at least one gift, which lets onCreateView and
        // setWelfareSize treat a null mGift as no gifts.
        if (mGameData?.gift != null && mGameData?.gift?.gifts != null && !mGameData?.gift?.gifts!!.isEmpty()) {
            mGift = mGameData?.gift
        }
        mDetailPromotionList = mGameData?.promotions
        // ViewModel scoped to this fragment, so its LiveData and vipUrl survive view recreation.
        model = ViewModelProviders.of(this).get(GameDetailViewModel::class.java)
    }

    /**
     * The task and timer are created with the fragment; onDestroyView cancels and nulls both, and
     * initView rebuilds whichever is null because a cancelled Timer or TimerTask cannot be
     * scheduled again.
     */
    var mTask: CountTask? = CountTask()
    var mTimer: Timer? = Timer()

    @SuppressLint("SetTextI18n", "ShowToast")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated first, since initView and initObserver both write into binding.
        binding = FragmentGameDetailBinding.inflate(inflater, container, false)
        // Paired with the unregister in onDestroyView, so account events arrive only while a view
        // exists.
        EventBus.getDefault().register(this)
        initView()
        initObserver()
        binding.data = mGameData
        // Stamps pkgName onto every gift, binds the first gift and its content and usage text,
        // then records an exposure for that gift.
        if (mGift != null && mGift!!.gifts != null && mGift!!.gifts!!.isNotEmpty()) {
            binding.gifts = mGift?.gifts!![0]
            for (i in mGift!!.gifts!!.indices) {
                mGift!!.gifts!![i].pkgName = pkgName
            }
            binding.giftContentMethod.setContent(mGift?.gifts!![0].Content)
            binding.giftUsageMethod.setContent(mGift?.gifts!![0].Instruction)
            addPoint(mGift?.gifts!![0])
        }

        if (mCouponList != null && mCouponList!!.size > 0) {
            binding.coupon = mCoupon
            // ExpiredEnd is in seconds; multiplying by 1000 gives the milliseconds
            // SimpleDateFormat expects, formatted with the subscribe_time pattern.
            val format = SimpleDateFormat(context?.getString(R.string.subscribe_time))
            binding.termValidity = format.format(mCoupon!!.ExpiredEnd * 1000)
            addPoint(mCoupon!!)
        }

        if (mDetailPromotionList != null && mDetailPromotionList!!.isNotEmpty()) {
            // Prefers the first promotion whose showType is 2 and otherwise falls back to the
            // first entry, so a non-empty list always yields one.
            val info = mDetailPromotionList!!.firstOrNull { it.showType == 2 }
                ?: mDetailPromotionList!![0]
            binding.detailPromotion = info
            val format = SimpleDateFormat(context?.getString(R.string.subscribe_time))
            binding.promotionEndTime = format.format(info.endTime * 1000)
            addPoint(info)
        }

        // executePendingBindings applies all the variables set above right away instead of on the
        // next frame.
        binding.clickEvent = OnClickEvent()
        binding.isBox = isBox
        binding.focusColor = focusColor
        binding.preBgColor = preBgColor
        binding.isImmersionOn = isImmersionOn
        binding.click = ClickAdapter()
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Scores each coupon and returns the best. useType 1 scores 100 minus discount, so discount 80
     * scores 20. useType 2 with ruleType 2 scores 100, and otherwise discount/amount×100, so 10
     * off 50 scores 20.
     */
    private fun checkCouponList(couponList: ArrayList<Coupon>): Coupon {
        var mCoupon: Coupon = couponList[0]
        var pro = 0f
        for (i in couponList.indices) {
            var discount = 0f
            when (couponList[i].useType) {

                USE_TYPE_1 -> {
                    discount = 100f - couponList[i].discount
                }
                USE_TYPE_2 -> {
                    discount = if (couponList[i].ruleType == 2) {
                        100f
                    } else {
                        couponList[i].discount.toFloat() / couponList[i].amount * 100
                    }
                }
            }
            Log.i(
                TAG,
                "pro = " + discount + "   type = " + couponList[i].useType + "  title = " + couponList[i].couponTitle
            )
            // The comparison is strict, so a tie keeps the earlier coupon, and when no score rises
            // above 0 the first coupon is returned.
            if (pro < discount) {
                pro = discount
                mCoupon = couponList[i]
            }
        }
        Log.i(TAG, "coupon = " + mCoupon.couponTitle)
        return mCoupon
    }

    /**
     * Fetches the VIP URL up front; the gift and coupon click handlers navigate only when
     * model.vipUrl is non-null by then.
     */
    private fun initView() {
        model.getVipUrl()
        binding.tvAppDescTV.setContent(mGameData?.desc)
        binding.tvAppUpdateTV.setContent(mGameData?.changeLog)
        binding.tvCampaign.setOnClickListener {
            // Hands the first feed to goCampaignDetail, which logs its type, URL and id.
            goCampaignDetail(mGameData?.feeds!![0])
        }
        binding.recycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The adapter is built only when images is non-null and the fragment is attached to an
        // activity; otherwise the recycler stays empty.
        mGameData?.images?.let {
            adapter = activity?.let { it1 -> GamePagerAdapter(it, it1, appType) }
            binding.recycler.adapter = adapter
            adapter?.notifyDataSetChanged()
        }
        val b = Bundle()
        // Arguments for the routed list fragment; appType 0 gives feedId 45 and anything else
        // gives 44, plus a fixed scenario pair and the theming flags.
        if (appType == null || appType != 0) {
            b.putInt("feedId", 44)
        } else {
            b.putInt("feedId", 45)
        }

        b.putString(
            "scenarioType",
            "app_details"
        )
        b.putString(
            "scenarioBlock",
            "app_details_appinfo"
        )
        b.putString("pkgName", pkgName)
        b.putInt("focusColor", focusColor)
        b.putBoolean("isImmersionOn", isImmersionOn)
        b.putBoolean("isDetail", true)
        // Rebuilt when the field is null, such as after onDestroyView or when the fragment did not
        // come from getInstance.
        if (gameListFragment == null) {
            gameListFragment = NavigationFragment("/app/gamelistfragment")
        }
        gameListFragment?.arguments = b
        gameListFragment?.let {
            // replace keeps a single child in fl_content across view recreation;
            // commitAllowingStateLoss does not throw when the state is already saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_content, it)
                .commitAllowingStateLoss()
        }
        // Resolves the exposure service by router path and tells it to hide the child's loading
        // UI.
        val exposure = ARouter.getInstance().build("/app/IExposureImpl").navigation() as IExposure
        gameListFragment?.let {
            exposure.hideLoadingUI(it)
        }
        // The privacy row shows only for a non-empty URL and hides when the URL is null; an empty
        // string leaves the layout's own visibility.
        if (mGameData?.privacyAgreement != null) {
            if (mGameData?.privacyAgreement!!.isNotEmpty()) {
                binding.relativePrivacy.visibility = View.VISIBLE
                binding.privacyLine.visibility = View.VISIBLE
                binding.relativePrivacy.setOnClickListener {
                    val intent = Intent()
                    intent.setClass(requireContext(), PrivacySettingsActivity::class.java)
                    intent.putExtra("url", mGameData?.privacyAgreement!!)
                    startActivity(intent)
                }
            }
        } else {
            binding.relativePrivacy.visibility = View.GONE
            binding.privacyLine.visibility = View.GONE
        }

        // Same rule for permissions: the row appears only when the list is non-empty, and tapping
        // it opens DetailPermissionsActivity with the app name, or "App", and the list.
        if (mGameData?.permissions != null) {
            if (mGameData?.permissions!!.isNotEmpty()) {
                binding.relativePermission.visibility = View.VISIBLE
                binding.permissionLine.visibility = View.VISIBLE
                binding.relativePermission.setOnClickListener {
                    val intent =
                        Intent(requireContext(), DetailPermissionsActivity::class.java).apply {
                            putExtra("permission_title", mGameData?.appName ?: "App")
                            putStringArrayListExtra(
                                "permission_list_data",
                                mGameData?.permissions!!
                            )
                        }
                    startActivity(intent)
                }
            }
        } else {
            binding.relativePermission.visibility = View.GONE
            binding.permissionLine.visibility = View.GONE
        }
        // These read mGift, mCouponList and mCoupon as onCreate left them; the welfare observer
        // calls the coupon ones again after a reload.
        setWelfareSize()
        setGiftBtnStatus()
        setCouponBtnStatus()
        if (mTimer == null) {
            mTimer = Timer()
        }
        if (mTask == null) {
            mTask = CountTask()
        }
        // First run after one second, then every second, driving the coupon countdown through
        // CountTask and mHandler.
        mTimer?.schedule(mTask, 1000, 1000)
    }

    /**
     * Connects the three ViewModel LiveData streams: welfare reload, gift claim and coupon claim.
     */
    fun initObserver() {
        // Observed with the fragment's view as lifecycle owner.
        model.getWelfare.observe(viewLifecycleOwner, { mData ->
            val mGameData = mData?.simpleData as GameDetails?
            if (mGameData == null) {
                ToastUtils.showShort(getString(R.string.market_network_error_tips))
                return@observe
            }
            // Coupon and gift state are replaced only when the response carries them, so an empty
            // response leaves the previous coupon and gift on screen.
            if (mGameData.coupon != null && mGameData.coupon!!.size > 0) {
                mCouponList = mGameData.coupon
                mCoupon = checkCouponList(mCouponList!!)
                setWelfareSize()
                setCouponBtnStatus()
                binding.coupon = mCoupon
                val format = SimpleDateFormat(context?.getString(R.string.subscribe_time))
                binding.termValidity = format.format(mCoupon!!.ExpiredEnd * 1000)
            }
            if (mGameData.gift?.gifts != null && mGameData.gift!!.gifts!!.isNotEmpty()) {
                mGift = mGameData.gift
                binding.gifts = mGameData.gift!!.gifts!![0]
                for (i in mGameData.gift!!.gifts!!.indices) {
                    mGameData.gift!!.gifts!![i].pkgName = pkgName
                }
                binding.giftContentMethod.setContent(mGift!!.gifts!![0].Content)
                binding.giftUsageMethod.setContent(mGift!!.gifts!![0].Instruction)

            }
            // Rebinds the fresh GameDetails and applies it at once.
            binding.data = mGameData
            binding.executePendingBindings()
        })

        // Result order: success stores the returned CD key on the first gift and redraws its
        // button; an expired token or TokenCheckFailedException starts login; a
        // ServerErrorException shows its message; anything else shows the network error toast.
        model.receiveGift.observe(viewLifecycleOwner, { mData ->
            if (mData.isSuccess) {
                ToastUtils.showShort(R.string.gift_receive_success)
                mGift?.gifts!![0].setCDKey((mData.simpleData as Gifts?)?.getCDKey())
                setGiftBtnStatus()
            } else if (mData.isTokenExpired) {
                Log.i(TAG, "initSearchData: token = null")
                CoreCenter.login(requireActivity(), "receiveGift")
            } else if (mData.exception is ServerErrorException) {
                ToastUtils.showShort(mData.exception?.message)
            } else if (mData.exception is TokenCheckFailedException) {
                CoreCenter.login(requireContext(), "receiveGift")
            } else {
                ToastUtils.showShort(R.string.market_network_error_tips)
            }
        })

        // Same result order as the gift observer, but on success it updates the received flag by
        // id.
        model.receiveCoupon.observe(viewLifecycleOwner, {
            if (it.isSuccess) {
                ToastUtils.showShort(R.string.coupon_text_20)
                val data = it.simpleData as Coupon?
                mCouponList?.forEach { item ->
                    val id = item.id
                    // Copies the server's IsReceive onto the list entry with the same id so that
                    // list and card agree.
                    if (data != null && id == data.id) {
                        item.IsReceive = data.IsReceive
                    }
                }
                mCoupon?.isReceive = data!!.IsReceive
                val tvGetCoupon = binding.getCoupon
                // Redraws the claim label from the returned coupon's received state, remaining
                // count, LevelUp flag and FilterLevel.
                ViewBindAdapter.upgradeReceiveText(
                    tvGetCoupon,
                    data!!.IsReceive,
                    data.CouponCount,
                    data.LevelUp,
                    data.FilterLevel.toString()
                )
                setCouponBtnStatus()
            } else if (it.isTokenExpired) {
                Log.i(TAG, "initSearchData: token = null")
                CoreCenter.login(requireActivity(), "receiveCoupon")
            } else if (it.exception is ServerErrorException) {
                ToastUtils.showShort(it.exception?.message)
            } else if (it.exception is TokenCheckFailedException) {
                CoreCenter.login(requireContext(), "receiveCoupon")
            } else {
                ToastUtils.showShort(R.string.market_network_error_tips)
            }
        })
    }

    /**
     * Delivered on the main thread; only flag 1 triggers a welfare reload with the current package
     * and model id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        val status = event.flag
        Log.i(TAG, "status = $status")
        if (status == 1) {
            model.getWelfare(pkgName, lastInterfaceName, modelId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads welfare on every resume, so coupon and gift state reflect anything claimed while
        // the page was hidden.
        model.getWelfare(pkgName, lastInterfaceName, modelId)
    }


    /**
     * Hides the whole welfare block when gifts, coupons and promotions are all null or empty;
     * otherwise it shows the block and decides whether the "more" entry appears.
     */
    private fun setWelfareSize() {
        val gifts = mGift?.gifts
        val coupons = mCouponList
        val proList = mDetailPromotionList
        // 不显示 ：当三个都没有数据时

        if ((gifts.isNullOrEmpty()) && (coupons.isNullOrEmpty()) && (proList.isNullOrEmpty())) {
            binding.welfareLayout.visibility = View.GONE
        }else{
            binding.welfareLayout.visibility = View.VISIBLE
            val giftCount = mGift?.gifts?.size ?: 0
            val couponCount = mCouponList?.size ?: 0
            val proCount = mDetailPromotionList?.size ?: 0
            // "More" appears when any single list has more than one item, and its count is the
            // total of all three: 2 gifts, 1 coupon and 0 promotions show 3.
            if (giftCount > 1 || couponCount > 1 || proCount > 1) {
                binding.moreLayout.visibility = View.VISIBLE
                binding.tvMore.text = String.format(
                    getString(R.string.more_count),
                    giftCount + couponCount + proCount
                )
                // In immersion mode the vector icon is rasterised and tinted with focusColor;
                // otherwise the stock blue icon is set as the background.
                if (isImmersionOn) {
                    val more_icon = context
                        ?.getDrawable(R.drawable.act_icon_more_blue)!!
                    val bitmap = DrawableUtils.getBitmapFromVectorDrawable(more_icon)
                    val newBitmap = DrawableUtils.tintBitmap(bitmap, focusColor)
                    binding.ivMore.setImageBitmap(newBitmap)
                } else {
                    binding.ivMore.setBackgroundResource(R.drawable.act_icon_more_blue)
                }
            } else {
                binding.moreLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 立即领取/已领取/待领取/0库存
     */
    private fun setGiftBtnStatus() {
        // Everything reads the first gift. A non-empty CD key means the gift is already claimed
        // and hides the progress; otherwise the branches below are checked in order.
        if (mGift?.gifts == null) return
        if (mGift!!.gifts!![0].getCDKey() != null && "" != mGift!!.gifts!![0].getCDKey()) {
            //已领取
            binding.tvGiftRobbed.visibility = View.GONE
            binding.pbarGift.visibility = View.GONE
        } else {
            // giftType 1 or 4 hides the progress; a Limit of 0 or less swaps the snap-up area for
            // the sold-out image; LevelUp hides the progress; otherwise text and progress bar are
            // shown.
            when {
                mGift?.gifts!![0].giftType == 1 || mGift?.gifts!![0].giftType == 4 -> {
                    binding.tvGiftRobbed.visibility = View.GONE
                    binding.pbarGift.visibility = View.GONE
                }
                mGift?.gifts!![0].Limit <= 0 -> {
                    binding.rlGiftSnapUp.visibility = View.GONE
                    binding.ivGiftRobbedAll.visibility = View.VISIBLE
                }
                mGift?.gifts!![0].LevelUp -> {//待领取
                    binding.tvGiftRobbed.visibility = View.GONE
                    binding.pbarGift.visibility = View.GONE
                }
                else -> {//立即领取
                    binding.tvGiftRobbed.visibility = View.VISIBLE
                    binding.pbarGift.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Bound as clickEvent and dispatches on the tapped view's id.
     */
    inner class OnClickEvent {
        fun onClick(v: View?) {
            when (v?.id) {
                R.id.receiveGift -> {
                    receiveGift()
                }
                R.id.getCoupon -> {
                    receiveCoupon()
                }
                // Opens WelfareActivity for this package and records a click on "more".
                R.id.tv_more -> {//更多礼包/优惠券
                    val intent = Intent(requireActivity(), WelfareActivity::class.java)
                    intent.putExtra("pkgname", pkgName)
                    startActivity(intent)
                    addPointMoreClick()
                }
            }
        }

        //领取礼包
        private fun receiveGift() {
            // giftType 1 does nothing, and giftType 4 does nothing when the game's Status is 3;
            // both return before the click is recorded.
            if (mGift!!.gifts!![0].giftType == 1) {
                return
            }
            if (mGift!!.gifts!![0].giftType == 4) {
                if (mGameData?.Status == 3) {
                    return
                }
            }
            // An existing key is copied, a LevelUp gift opens the VIP page when its URL has
            // loaded, and otherwise the claim goes to the ViewModel, whose result arrives in the
            // receiveGift observer.
            if (mGift?.gifts!![0].getCDKey() != null && "" != mGift?.gifts!![0].getCDKey()) {//礼包码复制
                copyToClipboard(mGift?.gifts!![0].getCDKey())
            } else if (mGift!!.gifts!![0].LevelUp) {
                val vipUrl = model.vipUrl
                if (vipUrl != null) {
                    NavigationWithLottery(
                        vipUrl,
                        -1
                    )
                }
            } else {
                model.receiveGift(mGift!!.gifts!![0].ID)
            }
            addPointClick(mGift!!.gifts!![0])
        }

        //领取优惠券
        private fun receiveCoupon() {
            // Order: a received coupon opens its use page, LevelUp opens the VIP page, and a
            // coupon with stock is claimed; when none of these holds, only the click is recorded.
            if (mCoupon == null) return
            if (mCoupon!!.IsReceive) {
                //已领取——使用优惠券
                NavigationWithUseCoupon(mCoupon!!.id, mCoupon!!.couponTitle ?: "")
            } else if (mCoupon!!.LevelUp) {//待领取
                val vipUrl = model.vipUrl
                if (vipUrl != null) {
                    NavigationWithLottery(
                        vipUrl,
                        -1
                    )
                }
            } else if (mCoupon!!.CouponCount > 0) {//立即领取
                model.receiveCoupon(mCoupon!!.id)
            }
            addPointClick(mCoupon)
        }

        /**
         * 复制到剪切板
         */
        private fun copyToClipboard(code: String?) {
            // Uses the deprecated android.text.ClipboardManager, whose text setter places the code
            // on the clipboard; a null code is only logged.
            Log.i(TAG, "copyToClipboard")
            if (code != null) {
                @Suppress("DEPRECATION")
                val cmb = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                cmb.text = code
                ToastUtils.showShort(R.string.copied)
            } else {
                Log.i(TAG, "code is null")
            }
        }
    }

    /**
     * Screenshot strip with one item per URL; every bind also receives the whole list and a new
     * ClickAdapter for the item's click binding.
     */
    class GamePagerAdapter(
        val images: ArrayList<String>,
        val context: Context,
        val appType: Int? = 0
    ) : RecyclerView.Adapter<GamePagerAdapter.GameHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
            val binding =
                DataBindingUtil.inflate<ItemGamePagerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_game_pager,
                    parent,
                    false
                )
            return GameHolder(binding)
        }

        override fun getItemCount(): Int {
            return images.size
        }

        override fun onBindViewHolder(holder: GameHolder, position: Int) {
            holder.bind(images[position], images, ClickAdapter())
        }

        /**
         * Ids are the positions themselves.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class GameHolder(val binding: ItemGamePagerBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(url: String, urls: ArrayList<String>, click: ClickAdapter) {
                var error: Drawable?
                if (appType != null && appType == 1) {
                    binding.ivPage.layoutParams.width = SizeUtil.dip2px(context, 110)
                    binding.ivPage.layoutParams.height = SizeUtil.dip2px(context, 196)
                    error =
                        context.getDrawable(R.drawable.ic_detail_viewpage_default_vertical)
                } else {
                    error = context.getDrawable(R.drawable.ic_detail_viewpage_default)
                }

                // The same drawable serves as both placeholder and error image while Glide loads
                // the URL.
                GlideApp.with(context).load(url).placeholder(error).error(error).into(binding.ivPage)
                binding.image = url
                binding.onClick = click
                binding.images = urls
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Redrawn every second through mHandler. A received coupon always shows the snap-up area
     * without progress; unreceived coupons go through the RxType branch below.
     */
    private fun setCouponBtnStatus() {
        if (mCouponList != null && mCouponList!!.size > 0 && mCoupon != null) {
            val calendar = Calendar.getInstance()
            calendar.timeZone = (TimeZone.getTimeZone("GMT+8:00"))
            // Seconds from now until ReceiveExpiredStart, using current epoch seconds; zero or
            // less means claiming has opened.
            val startTime =
                mCoupon!!.ReceiveExpiredStart!! - (calendar.timeInMillis / 1000)//距离开始领取的秒数
            if (mCoupon!!.isReceive) {//用户已将优惠券领走，不管是否领完都显示这个按钮
                binding.rlCouponCountdown.visibility = View.GONE
                binding.ivRobbedAll.visibility = View.GONE
                binding.rlCouponSnapUp.visibility = View.VISIBLE
                binding.tvCouponRobbed.visibility = View.GONE
                binding.pbarCoutpon.visibility = View.GONE
            } else {
                // Only RxType 5 or 9 use the countdown and stock logic; any other type shows the
                // snap-up area without progress.
                if (mCoupon!!.RxType == 5 || mCoupon!!.RxType == 9) {
                    if (startTime <= 0) {//开始领取了
                        binding.rlCouponCountdown.visibility = View.GONE
                        // Once claiming opens, zero stock shows the sold-out image; otherwise the
                        // snap-up area shows, with progress hidden for LevelUp coupons.
                        if (mCoupon!!.CouponCount <= 0) {//已经领完
                            binding.ivRobbedAll.visibility = View.VISIBLE
                            binding.rlCouponSnapUp.visibility = View.GONE
                            binding.tvCouponRobbed.visibility = View.GONE
                            binding.pbarCoutpon.visibility = View.GONE
                        } else {//可以领取
                            if (mCoupon!!.LevelUp) {
                                binding.tvCouponRobbed.visibility = View.GONE
                                binding.pbarCoutpon.visibility = View.GONE
                            } else {
                                binding.tvCouponRobbed.visibility = View.VISIBLE
                                binding.pbarCoutpon.visibility = View.VISIBLE
                            }
                            binding.ivRobbedAll.visibility = View.GONE
                            binding.rlCouponSnapUp.visibility = View.VISIBLE
                        }
                    } else {//还没开始领取，倒计时
                        // Caps the display at 99:59:59, which is 359999 seconds, since the hour
                        // field shows two digits.
                        if (startTime >= (99 * 60 * 60 + 59 * 60 + 59)) {
                            binding.rlCouponCountdown.visibility = View.VISIBLE
                            binding.ivRobbedAll.visibility = View.GONE
                            binding.rlCouponSnapUp.visibility = View.GONE
                            binding.tvTimeHour.text = "99"
                            binding.tvTimeMinute.text = "59"
                            binding.tvTimeSecond.text = "59"
                        } else {
                            binding.rlCouponCountdown.visibility = View.VISIBLE
                            binding.ivRobbedAll.visibility = View.GONE
                            binding.rlCouponSnapUp.visibility = View.GONE
                            // Splits the seconds into h:m:s and pads each part to two digits, so
                            // 3725 shows 01:02:05.
                            val second = startTime % 60
                            val minute = startTime / 60 % 60
                            val hour = startTime / 3600
                            Log.i("BIN", "$hour::$minute::$second")
                            if (hour < 10) {
                                binding.tvTimeHour.text = "0$hour"
                            } else {
                                binding.tvTimeHour.text = "$hour"
                            }
                            if (minute < 10) {
                                binding.tvTimeMinute.text = "0$minute"
                            } else {
                                binding.tvTimeMinute.text = "$minute"
                            }
                            if (second < 10) {
                                binding.tvTimeSecond.text = "0$second"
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
        }
    }

    /**
     * Bound to the main looper so that CountTask, which runs on the Timer's thread, can have views
     * updated; message 1 redraws the coupon state.
     */
    val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg != null) {
                when (msg.what) {
                    1 -> {
                        setCouponBtnStatus()
                    }
                }
            }
        }
    }


    /**
     * Logs the feed's type, URL and id.
     */
    private fun goCampaignDetail(feeds: Feeds?) {
        Log.i(
            TAG,
            "feedType = ${feeds?.feedType}-- feedURL = ${feeds?.getFeedURL()}-- feedId = ${feeds?.getFeedID()}"
        )
    }


    /**
     * Records an exposure for the given gift, coupon or promotion under the app_details scenario,
     * using the event code written below.
     */
    private fun addPoint(data: Any?) {
        val analyticsData = AnalyticsExposureClickEntity(
            "app_details",
            "app_details_appinfo"
        )
        VerticalAnalytics.onExposureOrClickEvent(
            1830009,//曝光
            analyticsData,
            data,
            1
        )
    }

    private fun addPointClick(data: Any?) {
        val analyticsData = AnalyticsExposureClickEntity(
            "app_details",
            "app_details_appinfo"
        )
        // Operation type for the click event: Coupon gives 2 when received and 1 otherwise, Gifts
        // gives 4 with a non-empty CD key and 3 otherwise, and anything else stays -1.
        var opType = -1
        if (data is Coupon) {
            opType = if (data.IsReceive) 2 else 1
        } else if (data is Gifts) {
            opType = if (data.getCDKey() != null && "" != data.getCDKey()) {
                4
            } else {
                3
            }
        }
        VerticalAnalytics.onExposureOrClickEvent(
            1830011,//点击
            analyticsData,
            data,
            1,
            "",
            opType//操作类型
        )
    }

    /**
     * Records a click on the "more" entry with no item data.
     */
    private fun addPointMoreClick() {
        val analyticsData = AnalyticsExposureClickEntity(
            "app_details",
            "app_details_appinfo"
        )
        VerticalAnalytics.onExposureOrClickEvent(
            1830010,//点击更多
            analyticsData,
            null,
            1
        )
    }

    /**
     * 推荐列表有数据且未完全显示时，滚动到推荐列表顶部
     */
    fun scroll() {
        // Acts only when the view is above the list's top and the list has data that is not fully
        // on screen; it collapses the parent's app bar, then scrolls so the list's top meets the
        // viewport.
        if (!::binding.isInitialized) {
            return
        }
        val scrollY = binding.nsvRoot.scrollY
        if (scrollY < binding.flContent.top) {
            val data = gameListFragment as? IFragmentData?
            if (data?.isDataNotEmpty() == true && recommendListNoAllVisible()) {
                val parent = parentFragment
                if (parent is DetailCommonFragment) {
                    parent.setAppBarExpanded(false)
                }
                // Posted so the scroll runs after the layout pass triggered by collapsing the app
                // bar.
                binding.nsvRoot.post {
                    binding.nsvRoot.scrollTo(0, binding.flContent.top)
                }
            }
        }
    }

    /**
     * 推荐列表未全部显示
     */
    private fun recommendListNoAllVisible(): Boolean {
        // getGlobalVisibleRect clips to the screen, so a visible height smaller than the view's
        // full height means part of the list is off-screen.
        val rect = Rect()
        binding.flContent.getGlobalVisibleRect(rect)
        return rect.height() != binding.flContent.height
    }

    /**
     * Visible height of the child list at the last exposure report.
     */
    private var mOldGameListFragmentHeight = 0

    /**
     * Reports exposure again only when the child's visible height changes, such as while
     * scrolling, so repeated calls at one position send nothing.
     */
    fun handleExposure() {
        val rect = Rect()
        val visible = gameListFragment?.view?.getGlobalVisibleRect(rect) ?: false
        if (visible) {
            val height = rect.height()
            if (mOldGameListFragmentHeight != height) {
                mOldGameListFragmentHeight = height
                val exposure = ARouter.getInstance().build("/app/IExposureImpl").navigation() as IExposure
                gameListFragment?.let {
                    exposure.handleExposure(it)
                }
            }
        }
    }

    /**
     * Cancels timer and task so no countdown message reaches a destroyed view, and unregisters the
     * EventBus registration made in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the next view creates a fresh child.
        gameListFragment?.let {
            // Clearing the field makes initView build a fresh child when the view is recreated.
            gameListFragment = null
        }
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        if (mTask != null) {
            mTask!!.cancel()
            mTask = null
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the Timer's background thread and posts one message 1 to mHandler for each coupon
     * not yet received, so the view is redrawn on the main thread.
     */
    inner class CountTask : TimerTask() {
        override fun run() {
            if (mCouponList != null && !mCouponList!!.isEmpty()) {
                for (i in mCouponList!!.indices) {
                    if (!mCouponList!![i].isReceive) {
                        val message = Message.obtain()
                        message.what = 1
                        mHandler.sendMessage(message)
                    }
                }
            }
        }

    }
}
