package com.mivarex.market.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.mivarex.common.util.launchSilent
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.databinding.FragmentAppMineBinding
import com.mivarex.market.list.delegate.MineBannerBigImageDelegate
import com.mivarex.market.list.delegate.MineBannerDelegate
import com.mivarex.market.list.delegate.MineListScrollDelegate
import com.mivarex.market.mine.coupon.CouPonMineAdapter
import com.mivarex.market.mine.coupon.GiftMineAdapter
import com.mivarex.market.mine.subscribe.AppMineSubscribeActivity
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The "mine" tab of AppMainActivity: the profile header, the update and booking entries, the
 * previews of the user's gifts and coupons, the VIP entry and the menu (collection 75) and
 * promotion (collection 95) floors. Every click of the header and entries goes through
 * MineViewModel.itemClick and comes back here as mClickId.
 */
class AppMineFragment : Fragment() {

    private lateinit var binding: FragmentAppMineBinding
    private val mViewModel: MineViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MineViewModel(Injection.provideAgentAccountRepository(requireContext())) as T
        }
    }
    private val params = AnalyticsExposureClickEntity("tab_mine")
    private val menuItems = ArrayList<Any>()
    private val bottomItems = ArrayList<Any>()
    private val mineGifts = ArrayList<Any>()
    private val tencentGifts = ArrayList<Any>()
    private lateinit var giftAdapter: GiftMineAdapter
    private lateinit var couponAdapter: CouPonMineAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppMineBinding.inflate(inflater, container, false)
        binding.viewModel = mViewModel
        binding.executePendingBindings()
        // The update entry is the only one itemClick does not route: it opens game management.
        binding.itemUpdate.setOnClickListener {
            CommonStartActivity.startGameManage(requireActivity(), getString(R.string.title_game_update))
        }
        initRecyclers()
        initObserver()
        return binding.root
    }

    private fun initRecyclers() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = MultiTypeAdapter(menuItems).apply {
            register(Home::class.java, MineBannerDelegate(requireActivity(), params))
        }
        binding.bottomRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomRecycler.adapter = MultiTypeAdapter(bottomItems).apply {
            register(Home::class.java).to(
                MineBannerBigImageDelegate(requireActivity(), params),
                MineListScrollDelegate(requireActivity(), params)
            ).withKotlinClassLinker { _, item ->
                when (item.modelType) {
                    1, 2 -> MineBannerBigImageDelegate::class
                    else -> MineListScrollDelegate::class
                }
            }
        }
        giftAdapter = GiftMineAdapter(requireContext(), ArrayList())
        binding.giftRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.giftRecycler.adapter = giftAdapter
        couponAdapter = CouPonMineAdapter(requireContext(), ArrayList())
        binding.couponRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.couponRecycler.adapter = couponAdapter
    }

    private fun initObserver() {
        mViewModel.mUserInfo.observe(viewLifecycleOwner, Observer { user ->
            if (user == null) {
                binding.tvNickname.text = getString(R.string.mine_login_tip)
                binding.tvPhone.visibility = View.GONE
                binding.ivMineIcvip.visibility = View.GONE
                binding.tvVipLive.visibility = View.GONE
                binding.avatar.setImageDrawable(null)
                binding.rlGift.visibility = View.GONE
                binding.rlCoupon.visibility = View.GONE
                binding.itemBook.setListData(null, getString(R.string.mine_login_tip))
            } else {
                binding.tvNickname.text = user.NickName
                binding.tvPhone.visibility = View.VISIBLE
                binding.tvPhone.text = user.Phone
                binding.ivMineIcvip.visibility = if (user.VipLevel > 0) View.VISIBLE else View.GONE
                binding.tvVipLive.visibility = if (user.VipLevel > 0) View.VISIBLE else View.GONE
                binding.tvVipLive.text = user.VipLevel.toString()
                Glide.with(this).load(user.HeadImg).into(binding.avatar)
                binding.itemBook.setListData(user.SubscribeGame, getString(R.string.mine_no_subscribe))
                mViewModel.getGiftMineList(true)
                mViewModel.getTencentGifts(true)
                mViewModel.getCoupon(0, mViewModel.LOAD_LIMIT)
                mViewModel.getVipUrl()
            }
        })
        mViewModel.mUpdateList.observe(viewLifecycleOwner, Observer { list ->
            binding.itemUpdate.setListData(list?.map { it?.appIcon }, getString(R.string.upgrade_app_empty))
        })
        mViewModel.usableData.observe(viewLifecycleOwner, Observer {
            mineGifts.clear()
            if (it.isSuccess) mineGifts.addAll(it.listData)
            showGifts()
        })
        mViewModel.usableTencentData.observe(viewLifecycleOwner, Observer {
            tencentGifts.clear()
            if (it.isSuccess) tencentGifts.addAll(it.listData.filter { gift -> gift.isUsable })
            showGifts()
        })
        mViewModel.couponList.observe(viewLifecycleOwner, Observer {
            couponAdapter.data.clear()
            if (it.isSuccess) couponAdapter.data.addAll(it.listData)
            binding.rlCoupon.visibility = if (couponAdapter.data.isEmpty()) View.GONE else View.VISIBLE
            couponAdapter.notifyDataSetChanged()
        })
        mViewModel.mineMenuData.observe(viewLifecycleOwner, Observer {
            menuItems.clear()
            menuItems.addAll(it)
            binding.recyclerLl.visibility = if (menuItems.isEmpty()) View.GONE else View.VISIBLE
            binding.recycler.adapter?.notifyDataSetChanged()
        })
        mViewModel.mineBottomPromoteData.observe(viewLifecycleOwner, Observer {
            bottomItems.clear()
            bottomItems.addAll(it)
            binding.bottomRecycler.adapter?.notifyDataSetChanged()
        })
        mViewModel.mClickId.observe(viewLifecycleOwner, Observer { id ->
            when (id) {
                R.id.avatar, R.id.iv_center_bonus, R.id.relative_center_bg -> {
                    if (mViewModel.mUserInfo.value == null) mViewModel.login(requireContext())
                }
                R.id.item_book -> startActivity(Intent(requireContext(), AppMineSubscribeActivity::class.java))
                R.id.rl_vip_privilege -> mViewModel.vipUrl?.let {
                    CommonStartActivity.startLottery(requireContext(), it, 0)
                }
                R.id.rl_mine_coupon_title -> CommonStartActivity.startMyCoupon(requireContext())
                R.id.rl_mine_gift_title -> CommonStartActivity.startMyGift(requireContext())
            }
        })
    }

    /**
     * The gift preview lists the store's gifts first, then the usable Tencent gifts; GiftMineAdapter
     * shows at most two.
     */
    private fun showGifts() {
        giftAdapter.data.clear()
        giftAdapter.data.addAll(mineGifts)
        giftAdapter.data.addAll(tencentGifts)
        binding.rlGift.visibility = if (giftAdapter.data.isEmpty()) View.GONE else View.VISIBLE
        giftAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadData()
    }

    private fun loadData() {
        mViewModel.getData()
        launchSilent(Dispatchers.Main) {
            mViewModel.getUpdateData(requireContext().applicationContext)
        }
        mViewModel.onDownloadData(start = 0, loadLimit = 20, collectionId = 75)
        mViewModel.onDownloadData(start = 0, loadLimit = 20, collectionId = 95)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        when (event.flag) {
            1 -> mViewModel.getData()
            0 -> mViewModel.mUserInfo.postValue(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mViewModel.destroy()
    }
}
