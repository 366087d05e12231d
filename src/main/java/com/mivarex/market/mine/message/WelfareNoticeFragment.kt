/*
 * Shows a paged list of welfare notices (message types 8, 9 and 10) in the message center and
 * keeps it in step with read and delete events. Once the view exists, the fragment asks
 * MessageCenterViewModel for the first page. The welfareNotice LiveData observer then either
 * replaces or appends the adapter's rows and switches the loading view between content, empty and
 * net-error states. Item taps and deletes go from the item bindings through OnClickItemEvent to
 * the view model, and ReadNumberChange events arriving over EventBus between onCreate and
 * onDestroy update or remove rows by position.
 */
package com.mivarex.market.mine.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.MessageCenterPoint
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.WelfareNotice
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.FragmentMessageCenterRemindBinding
import com.mivarex.market.databinding.WelfareNoticeItemBinding
import com.mivarex.market.mine.coupon.MyCouponActivity
import com.mivarex.market.mine.gift.AppMineGiftActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelfareNoticeFragment : Fragment() {

    companion object {
        const val MESSAGE_CENTER_PARAMS = "params"

        /**
         * The parcelable is put into the bundle after the bundle is attached as arguments; it
         * still reaches the fragment because the same Bundle instance is used.
         */
        fun newInstance(
            params: AnalyticsExposureClickEntity
        ): WelfareNoticeFragment {
            val args = Bundle()
            val fragment = WelfareNoticeFragment()
            fragment.arguments = args
            args.putParcelable(MESSAGE_CENTER_PARAMS, params)
            return fragment
        }

        const val TAG = "WelfareNoticeFragment"
    }

    /**
     * Assigned in onCreate and again in initView; both calls use this fragment as the ViewModel
     * owner, so they resolve to the same instance.
     */
    private lateinit var mModel: MessageCenterViewModel

    private lateinit var binding: FragmentMessageCenterRemindBinding

    /**
     * Falls back to an entity built with "message_center" when no arguments were supplied.
     */
    lateinit var params: AnalyticsExposureClickEntity

    /**
     * Adapter position of the row whose swipe layout last reported open; a click on the refresh
     * layout closes that row.
     */
    private var openPosition = 0

    /**
     * Lazy so that requireContext() runs only once the fragment is attached; mData is mutated in
     * place by both the observer and the event handler.
     */
    private val adapter by lazy {
        WelfareNoticeAdapter(requireContext(), arrayListOf())
    }

    /**
     * Whether the server reported more pages; it is cleared on any failure and decides whether a
     * delete should trigger an automatic load-more.
     */
    private var isMore = true
    private val onClickItemEvent = OnClickItemEvent()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        mModel = ViewModelProviders.of(this).get(MessageCenterViewModel::class.java)
        params =
            arguments?.getParcelable(MESSAGE_CENTER_PARAMS) ?: AnalyticsExposureClickEntity(
                "message_center"
            )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.fragment_message_center_remind,
            container,
            false
        )
        // initView runs before the view is returned, so the adapter and listeners are wired before
        // initData requests the first page.
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        // First page: the refresh flag is true and the offset is 0, with a size of 50 rather than
        // LOAD_LIMIT, which is used for load-more.
        mModel.onMessageCenterData(requireContext(), MessageCenterViewModel.MESSAGE_TYPE_WELFARE_NOTICE, 50, true, 0)
    }


    private fun initObserver() {
        // Only welfare notice message types are kept in the list
        mModel.welfareNotice.observe(viewLifecycleOwner) {
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (it.isSuccess) {
                if (it.isRefresh) {
                    // isEmpty describes the raw result; filtering can still leave no rows, which
                    // is checked below, e.g. a page of five messages with no type 8 to 10 shows
                    // the empty view.
                    if (it.isEmpty) {
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        adapter.mData.clear()
                        adapter.mData.addAll(it.listData.filter { msg ->
                            isWelfareNotice(msg.messageType ?: 0)
                        })
                        if (adapter.mData.size == 0) {
                            binding.loading.showEmpty()
                        }
                        adapter.notifyDataSetChanged()
                    }
                    // With more data the refresh header simply finishes; without more, the footer
                    // is put into the no-more state so load-more stops.
                    isMore = it.hasMore
                    if (it.hasMore) {
                        binding.refresh.finishRefresh(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Load-more rows are appended to the existing ones; the next request's offset
                    // is mData.size, which counts only the rows kept after filtering.
                    adapter.mData.addAll(it.listData.filter { msg ->
                        isWelfareNotice(msg.messageType ?: 0)
                    })
                    adapter.notifyDataSetChanged()
                    isMore = it.hasMore
                    if (it.hasMore) {
                        binding.refresh.finishLoadMore(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                // The pending header or footer finishes with a failure flag, and isMore is cleared
                // so that a later delete does not auto-load.
                if (it.isRefresh) {
                    binding.refresh.finishRefresh(false)
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                isMore = false
                if (it.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                    binding.loading.showNetError()
                }
                // After an error, rows already on screen stay visible; only an empty list shows
                // the net-error view.
                if (adapter.mData.isEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }
            }
        }

    }


    private fun initView() {
        binding.messageTable.visibility = View.GONE
        binding.recycler.init(
            layoutManger = LinearLayoutManager(requireContext()),
            bindAdapter = adapter
        )
        // Retry from the empty or error layout reruns initData, i.e. a fresh refresh from offset
        // 0.
        binding.loading.init(
            emptyLayout = R.layout.layout_loading_empty_custom,
            errorLayout = R.layout.layout_loading_error_custom,
            emptyImage = R.drawable.ic_no_subscribe,
            emptyText = getString(R.string.center_item_30),
            retryListener = {
                initData()
            })
        mModel = ViewModelProvider(this).get(MessageCenterViewModel::class.java)
        // Passes refresh false and the current row count as the offset, so the observer takes the
        // append branch.
        binding.refresh.setOnLoadMoreListener {
            mModel.onMessageCenterData(
                requireContext(),
                MessageCenterViewModel.MESSAGE_TYPE_WELFARE_NOTICE,
                MessageCenterViewModel.LOAD_LIMIT,
                false,
                adapter.mData.size
            )
        }
        // Closes the row at openPosition only if it still exists and its holder is on screen;
        // otherwise the safe cast yields null and nothing happens.
        binding.refresh.setOnClickListener {
            if (adapter.mData.size > openPosition) {
                (binding.recycler.findViewHolderForAdapterPosition(
                    openPosition
                ) as? WelfareNoticeAdapter.ViewHolder)?.smoothClose()
            }
        }
    }


    fun addPoint(type: Long, data: MessageCenterPoint) {
        VerticalAnalytics.onExposureOrClickEvent(type, null, data)
    }


    /**
     * When messageStatus is 1, asks the view model to mark the notice read and redraws the row 500
     * ms later via launchSilent; it then opens the coupon page for "expire" and the gift page for
     * "gift", while any other value opens nothing.
     */
    fun startPage(page: String, welfareNotice: WelfareNotice, position: Int) {
        if (welfareNotice.messageStatus != null && welfareNotice.messageStatus == 1) {
            mModel.readWelfareNoticeMessage(
                requireContext(),
                welfareNotice,
                position
            )
            launchSilent {
                delay(500)
                adapter.notifyItemChanged(position)
            }
        }
        if (page == "expire") {
            startActivity(Intent(requireContext(), MyCouponActivity::class.java))
        } else if (page == "gift") {
            startActivity(Intent(requireContext(), AppMineGiftActivity::class.java))
        }
    }


    /**
     * Inner, so that holders can reach onClickItemEvent and write openPosition on the fragment.
     */
    inner class WelfareNoticeAdapter(val context: Context, val mData: ArrayList<WelfareNotice>) :
        RecyclerView.Adapter<WelfareNoticeAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<WelfareNoticeItemBinding>(
                LayoutInflater.from(context),
                R.layout.welfare_notice_item,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mData[position], position)
        }

        inner class ViewHolder(val binding: WelfareNoticeItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * The position is captured at bind time and used later by the click handlers, so rows
             * must be rebound after removals for it to stay correct.
             */
            fun bind(data: WelfareNotice, position: Int) {
                binding.messageItem = data
                binding.position = position
                binding.onClickEvent = onClickItemEvent
                // The mciRead view is shown only when messageStatus is exactly 1; null or any
                // other value hides it.
                binding.mciRead.visibility =
                    if (data.messageStatus != null && data.messageStatus == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // A long press shows the notice serialized with Gson in a dialog and consumes the
                // event.
                binding.root.setOnLongClickListener {
                    DialogUtils.showDevDialog(context, Gson().toJson(data))
                    return@setOnLongClickListener true
                }
                // A callback with true records this row as open; false is ignored, so openPosition
                // keeps the last opened row.
                binding.swipeLayout.setCallback {
                    if (it == true) {
                        openPosition = position
                    }
                }
            }

            fun smoothClose() {
                binding.swipeLayout.smoothClose()
            }
        }

        override fun getItemCount(): Int = mData.size

    }


    /**
     * Bound into each item layout as onClickEvent.
     */
    inner class OnClickItemEvent {
        fun onClickItem(welfareNotice: WelfareNotice, position: Int) {
            // Types 8 and 9 log the "expire" point and go to coupons, type 10 logs "gift" and goes
            // to gifts; any other type only gets the read handling in startPage.
            when (welfareNotice.messageType) {
                8,
                9 -> {
                    addPoint(
                        1830027L,
                        MessageCenterPoint(coupon = "expire")
                    )
                    startPage("expire", welfareNotice, position)
                }
                10 -> {
                    addPoint(
                        1830027L,
                        MessageCenterPoint(coupon = "gift")
                    )
                    startPage("gift", welfareNotice, position)
                }
                else -> startPage("", welfareNotice, position)
            }
        }

        fun onClickDelete(welfareNotice: WelfareNotice, position: Int) {
            // Runs only when id is non-null, so the 0 fallback is never used; a null status
            // defaults to 2 and a null type to -1.
            welfareNotice.id?.apply {
                mModel.deleteMessage(
                    requireContext(),
                    welfareNotice.id ?: 0,
                    "notice",
                    welfareNotice.messageStatus ?: 2,
                    position,
                    welfareNotice.messageType ?: -1,
                    ""
                )
                addPoint(
                    1830027L,
                    MessageCenterPoint(coupon = "iso_delete")
                )
            }
        }


    }


    /**
     * Single events remove the row for a welfare-type delete and otherwise just redraw that row;
     * bulk events clear every row when deleting, then redraw everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadNumberChange(read: MessageCenterViewModel.ReadNumberChange) {
        if (read.isSingle) {
            if (read.isDelete && isWelfareNotice(read.messageType)) {
                adapter.mData.removeAt(read.position)
                adapter.notifyItemRemoved(read.position)
                // Rebinds the rows after the removed one so their captured positions shift down,
                // e.g. removing row 3 of 10 leaves 9 rows and rebinds positions 3 to 8.
                adapter.notifyItemRangeChanged(read.position, adapter.mData.size - read.position)
                // With fewer than 12 rows left and more pages available, triggers load-more at an
                // offset equal to the new size.
                if (adapter.mData.size < 12 && isMore) {
                    binding.refresh.autoLoadMore()
                }
            } else {
                adapter.notifyItemChanged(read.position)
            }
        } else {
            if (read.isDelete) {
                adapter.mData.clear()
            }
            adapter.notifyDataSetChanged()
        }
        // The empty view appears only after a delete that leaves no rows and whose messageType is
        // a welfare type, so a bulk clear of another type shows no empty state.
        if (read.isDelete && adapter.mData.size == 0 && isWelfareNotice(read.messageType)) {
            binding.loading.showEmpty()
        }
    }


    /**
     * Types 8, 9 and 10 count as welfare notices here; the check filters server pages and screens
     * EventBus deletes.
     */
    fun isWelfareNotice(messageType: Int): Boolean {
        return messageType == 8 ||
                messageType == 9 ||
                messageType == 10

    }

}
