/*
 * A fragment that lists comment and like messages page by page, shows unread counts, and supports
 * read-all, delete-all and per-row swipe delete. onCreate reads the arguments and picks
 * modelStatus. onCreateView inflates the layout and wires the listeners. onViewCreated starts the
 * first load and attaches the observers. MessageCenterViewModel LiveData fills adapter.mData, and
 * EventBus ReadNumberChange events update counts and rows. commentNum, likesNum, openPosition and
 * isMore are shared across these paths, and mModel and binding must both exist before initView
 * runs.
 */
package com.mivarex.market.mine.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter.Companion.CancelListener
import com.mivarex.market.core.MessageCenterPoint
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.WelfareNotice
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.FragmentCommentLikesItemBinding
import com.mivarex.market.databinding.FragmentMessageCenterRemindBinding
import com.mivarex.market.detail.CommentIntentUtil
import com.mivarex.market.util.AlertDialogUtils
import com.blankj.utilcode.util.ToastUtils
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the list, its header counters and the click handlers, and receives ReadNumberChange events
 * for as long as the fragment is created.
 */
class CommentAndLikesFragment : Fragment() {
    /**
     * Created in onCreate, so any code from onCreateView onward may use it.
     */
    private lateinit var mModel: MessageCenterViewModel

    companion object {
        /**
         * Sent with startActivityForResult, and onActivityResult only handles results that carry
         * this code.
         */
        const val COMMENT_AND_LIKES_REQUEST_CODE = 1011
        const val TAG = "CommentAndLikesFragment"
        /**
         * Passed as the "pageType" extra when opening WelfareNoticeAndLikesActivity.
         */
        const val PAGE_TYPE = 101
        private const val MESSAGE_CENTER_PARAMS = "params"
        /**
         * Puts from and params into the arguments Bundle, and onCreate reads them back with
         * defaults.
         */
        fun newInstance(
            params: AnalyticsExposureClickEntity,
            from: String
        ): CommentAndLikesFragment {
            val args = Bundle()
            val fragment = CommentAndLikesFragment()
            // The Bundle is attached before it is filled, but it is the same object, so the later
            // puts still reach the fragment.
            fragment.arguments = args
            args.putString(FROM, from)
            args.putParcelable(MESSAGE_CENTER_PARAMS, params)
            return fragment
        }

        const val MESSAGE_CENTER = "message_center"
        const val FROM = "from"
    }

    /**
     * Read from the arguments in onCreate, or built from MESSAGE_CENTER when absent.
     */
    lateinit var params: AnalyticsExposureClickEntity
    /**
     * Unread counters, written only by setNoReadNum; their sum drives the header text, the
     * exposure point and the single-read decrement.
     */
    private var commentNum = 0
    private var likesNum = 0
    /**
     * Either MESSAGE_CENTER or "welfareNoticeAndLikes"; it selects modelStatus, header visibility
     * and the message type isDelComment accepts.
     */
    private var from = MESSAGE_CENTER
    /**
     * Lazy because requireActivity() needs an attached fragment; the first access is in initView.
     */
    private val adapter by lazy {
        CommentAndLikesAdapter(
            requireActivity(),
            ArrayList()
        )
    }

    /**
     * Index of the last row whose swipe layout reported open, so a tap on the refresh area can
     * close it.
     */
    private var openPosition = 0
    /**
     * Mirrors the last page's hasMore and is cleared on failure; it gates the auto load-more after
     * deletions.
     */
    private var isMore = true
    private val onClickItemEvent: OnClickItemEvent =
        OnClickItemEvent()
    lateinit var binding: FragmentMessageCenterRemindBinding
    /**
     * 5 or 6, passed to every onMessageCenterData call; the value 5 also triggers the follow-up
     * isHaveMessage(…, 6) checks.
     */
    private var modelStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy so events stop once the fragment is destroyed.
        EventBus.getDefault().register(this)
        mModel =
            ViewModelProviders.of(this).get(MessageCenterViewModel::class.java)
        // Null arguments fall back to MESSAGE_CENTER through the elvis.
        from = arguments?.getString(FROM, MESSAGE_CENTER) ?: MESSAGE_CENTER
        params = arguments?.getParcelable(MESSAGE_CENTER_PARAMS) ?: AnalyticsExposureClickEntity(
            MESSAGE_CENTER
        )
        // For example, from = "welfareNoticeAndLikes" gives 6, and the default MESSAGE_CENTER
        // gives 5.
        modelStatus = if (from == "welfareNoticeAndLikes") 6 else 5
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching (false) because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.fragment_message_center_remind,
            container,
            false
        )
        // Runs before returning so listeners and the loading layout exist before onViewCreated
        // loads data.
        initView()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initObserver uses viewLifecycleOwner, which exists only after onCreateView has returned.
        initData()
        initObserver()
    }

    private fun initView() {
        // Cancelling the login prompt finishes the whole host activity.
        mModel.setCallbackForLogin(object : CancelListener {
            override fun cancel() {
                requireActivity().finish()
            }
        })
        binding.recycler.init(LinearLayoutManager(requireActivity()), adapter)
        // The retry button on the error layout reruns initData, which reloads from offset 0.
        binding.loading.init(
            emptyLayout = R.layout.layout_loading_empty_custom,
            errorLayout = R.layout.layout_loading_error_custom,
            emptyImage = R.drawable.ic_no_subscribe,
            emptyText = getString(R.string.center_item_30), retryListener = { initData() }
        )
        // With "welfareNoticeAndLikes" the message table is hidden.
        if (from == "welfareNoticeAndLikes") {
            binding.messageTable.visibility = View.GONE
        }
        binding.mciImage.setImageDrawable(
            requireActivity().getDrawable(
                R.drawable.message_received_likes
            )
        )
        binding.welfareNoticeTit.text = getString(R.string.received_likes)
        // Load-more requests the next page using the current item count as the offset and false as
        // the refresh flag; for example, 20 rows loaded gives offset 20.
        binding.refresh.setOnLoadMoreListener {
            mModel.onMessageCenterData(
                requireContext(),
                modelStatus,
                MessageCenterViewModel.LOAD_LIMIT,
                false,
                adapter.mData.size
            )
        }
        binding.messageReadAll.setOnClickListener {
            // Marks every row currently held by the adapter as read.
            mModel.readAllCommentMessage(requireContext(), adapter.mData)
            addPoint(1830030L, MessageCenterPoint(null, null, "read_all", ""))
        }
        binding.welfareNotice.setOnClickListener {
            addPoint(1830030L, MessageCenterPoint(null, null, "iso_msg", "get_like"))
            // The result is handled in onActivityResult under COMMENT_AND_LIKES_REQUEST_CODE.
            startActivityForResult(
                Intent(
                    requireActivity(),
                    WelfareNoticeAndLikesActivity::class.java
                ).putExtra("pageType", PAGE_TYPE),
                COMMENT_AND_LIKES_REQUEST_CODE
            )
        }
        binding.messageDeleteAll.setOnClickListener {
            showDelAllDialog()
        }
        binding.refresh.setOnClickListener {
            // The guard avoids looking up a position beyond the list after rows were removed; a
            // holder that is off screen yields null and is skipped.
            if (adapter.mData.size > openPosition) {
                val viewHolder = binding.recycler.findViewHolderForAdapterPosition(openPosition)
                (viewHolder as? CommentAndLikesAdapter.ViewHolder)?.smoothClose()
            }
        }

    }

    /**
     * Example: comment 2 and likes 0 hide the likes badge but keep read-all enabled; 0 and 0
     * disable read-all with the grey drawable; likes 1500 shows "1.5k".
     */
    fun setNoReadNum(comment: Int, likes: Int) {
        commentNum = comment
        likesNum = likes
        binding.messageNoReadNum.text = getString(R.string.message_tip, (commentNum + likesNum).toString())
        if (likes > 0) {
            binding.textWelfareNoticeNum.visibility = View.VISIBLE
            binding.textWelfareNoticeNum.text = numFormat(likes)
            binding.messageReadAll.setImageDrawable(
                requireActivity().getDrawable(
                    R.drawable.message_read_all
                )
            )
            binding.messageReadAll.isClickable = true
            binding.messageReadAll.isEnabled = true
        } else {
            if (commentNum + likes == 0) {
                binding.textWelfareNoticeNum.visibility = View.GONE
                binding.messageReadAll.isClickable = false
                binding.messageReadAll.isEnabled = false
                binding.messageReadAll.setImageDrawable(
                    requireActivity().getDrawable(
                        R.drawable.message_read_all_no
                    )
                )
            } else {
                binding.textWelfareNoticeNum.visibility = View.GONE
                binding.messageReadAll.setImageDrawable(
                    requireActivity().getDrawable(
                        R.drawable.message_read_all
                    )
                )
                binding.messageReadAll.isClickable = true
                binding.messageReadAll.isEnabled = true
            }
        }
    }

    /**
     * 0 to 999 give the plain number, 1000 and above give thousands with one decimal (12345 gives
     * "12.3k"), and negatives give "0".
     */
    private fun numFormat(num: Int): String {
        if (num in 0..999) {
            return num.toString() + ""
        } else if (num >= 1000) {
            val decimalFormat = DecimalFormat("0.0")
            val sb = StringBuffer()
            sb.append(decimalFormat.format(num / 1000f))
            sb.append("k")
            return sb.toString()
        } else {
            return "0"
        }
    }

    /**
     * On confirm, deleteAllMessage is requested for "comment", the point is logged, and the toast
     * appears right away without waiting for the request.
     */
    private fun showDelAllDialog() {
        AlertDialogUtils.showDialogInMessageCenter(
            requireActivity(), true,
            getString(R.string.is_clean_all_message), getString(R.string.sure), 1
        ) {
            Log.d(TAG, "clean all comment message")
            mModel.deleteAllMessage(requireContext(), "comment", false)
            addPoint(1830030L, MessageCenterPoint(null, null, "delete_all", ""))
            ToastUtils.showShort(R.string.clean_all_message)
        }
    }

    /**
     * Shows the loading state, requests the first page at offset 0 with refresh set to true, and
     * refreshes the message counts.
     */
    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        mModel.onMessageCenterData(
            requireContext(),
            modelStatus,
            MessageCenterViewModel.LOAD_LIMIT,
            true,
            0
        )
        mModel.getMessageNum(requireActivity(), true)
        // The exposure point reads commentNum + likesNum as they stand 1600 ms later, so it
        // reflects whatever setNoReadNum has stored by then.
        launchSilent {
            delay(1600)
            val messageCenterPoint = MessageCenterPoint(
                commentNum + likesNum > 0, "comment"
            )
            addPoint(1830025L, messageCenterPoint)
        }

    }

    private fun initObserver() {
        // One emission per page request; isRefresh tells a first-page result apart from a
        // load-more result.
        mModel.welfareNotice.observe(viewLifecycleOwner, {
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (it.isSuccess) {
                if (it.isRefresh) {
                    // An empty first page shows the empty layout; with status 5 it also asks
                    // whether type 6 messages exist, to decide the delete-all button.
                    if (it.isEmpty) {
                        binding.loading.showEmpty()
                        if (modelStatus == 5) {
                            mModel.isHaveMessage(requireContext(), 6)
                        }
                    } else {
                        binding.loading.showContent()
                        // A refresh replaces the list rather than appending to it.
                        adapter.mData.clear()
                        adapter.mData.addAll(it.listData)
                        binding.messageDeleteAll.isClickable = true
                        binding.messageDeleteAll.isEnabled = true
                        binding.messageDeleteAll.setImageDrawable(
                            requireActivity().getDrawable(
                                R.drawable.message_delete_all
                            )
                        )
                        adapter.notifyDataSetChanged()
                    }
                    isMore = it.hasMore
                    // Without more data the footer is switched to its no-more state instead of
                    // ending the refresh normally.
                    if (it.hasMore) {
                        binding.refresh.finishRefresh(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // A load-more page is appended after the existing rows.
                    adapter.mData.addAll(it.listData)
                    adapter.notifyDataSetChanged()
                    isMore = it.hasMore
                    if (it.hasMore) {
                        binding.refresh.finishLoadMore(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                // The failed gesture is finished as failed, and isMore is cleared so deletions do
                // not auto-trigger loading again.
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
                // The error layout stays only when there is nothing to show; otherwise existing
                // rows remain visible even after a network error.
                if (adapter.mData.isEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }
            }
        })
        // true enables delete-all, while false and null both disable it.
        mModel.isHaveMessage.observe(viewLifecycleOwner, {
            if (it == true) {
                binding.messageDeleteAll.isClickable = true
                binding.messageDeleteAll.isEnabled = true
                binding.messageDeleteAll.setImageDrawable(
                    requireActivity().getDrawable(
                        R.drawable.message_delete_all
                    )
                )
            } else {
                binding.messageDeleteAll.isClickable = false
                binding.messageDeleteAll.isEnabled = false
                binding.messageDeleteAll.setImageDrawable(
                    requireActivity().getDrawable(
                        R.drawable.message_delete_all_no
                    )
                )
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering after super.onDestroy stops further ReadNumberChange deliveries.
        EventBus.getDefault().unregister(this)
    }

    /**
     * An inner class so its holders can reach onClickItemEvent and the fragment's openPosition.
     */
    inner class CommentAndLikesAdapter(
        val context: Context,
        val mData: ArrayList<WelfareNotice>
    ) :
        RecyclerView.Adapter<CommentAndLikesAdapter.ViewHolder>() {

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.onBind(mData[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<FragmentCommentLikesItemBinding>(
                LayoutInflater.from(context),
                R.layout.fragment_comment_likes_item, parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(val binding: FragmentCommentLikesItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The position is captured at bind time; notifyItemRangeChanged after a removal
             * rebinds lower rows so the captured values shift.
             */
            fun onBind(data: WelfareNotice, position: Int) {
                binding.messageItem = data
                binding.position = position
                binding.onClickEvent = onClickItemEvent
                // The marker shows for messageStatus 1, the same status that makes a click send a
                // read request.
                binding.fcliRead.isVisible = data.messageStatus == 1
                // Only a true callback records the row; closing a row leaves openPosition
                // unchanged.
                binding.swipeLayout.setCallback {
                    if (it == true) {
                        openPosition = position
                    }
                }

            }

            /**
             * Called from the refresh area's click handler for the row at openPosition.
             */
            fun smoothClose() {
                binding.swipeLayout.smoothClose()
            }
        }
    }

    /**
     * item单击事件
     */
    inner class OnClickItemEvent {
        /**
         * 点击item跳转到游戏详情
         */
        fun onClickItem(welfareNotice: WelfareNotice, position: Int) {
            // The position is passed along so the resulting ReadNumberChange can redraw or remove
            // that row.
            if (welfareNotice.messageStatus == 1) {
                mModel.readWelfareNoticeMessage(requireContext(), welfareNotice, position)
            }
            // Type 11 is logged under event 1830030 with msg_type "iso_msg". Every other type is
            // logged under 1830031.
            if (welfareNotice.messageType == 11) {
                addPoint(
                    1830030L,
                    MessageCenterPoint(
                        obj = "iso_msg",
                        msg_type = "iso_msg",
                        pkgName = welfareNotice.content?.pkgName
                    )
                )
            } else {
                addPoint(
                    1830031L,
                    MessageCenterPoint(
                        obj = "iso_msg",
                        pkgName = welfareNotice.content?.pkgName
                    )
                )
            }
            // Opens game detail only for a non-empty pkgName; commentId is 0 when toId is missing
            // or empty, and null when toId is not numeric.
            welfareNotice.content?.let {
                if (it.pkgName?.isNotEmpty() == true) {
                    CommentIntentUtil.startGameDetail(
                        requireActivity(),
                        it.pkgName ?: "",
                        subFrom = if (welfareNotice.messageType == 11) "message_center_comment" else "message_center_likes",
                        commentId = if (welfareNotice.toId?.isNotEmpty() == true) {
                            welfareNotice.toId?.toIntOrNull()
                        } else {
                            0
                        }
                    )
                }
            }
        }

        fun onClickDelete(welfareNotice: WelfareNotice, position: Int) {
            // Does nothing when id is null; a missing status is sent as 2 and a missing type as
            // -1.
            welfareNotice.id?.toInt()?.let {
                mModel.deleteMessage(requireContext(), welfareNotice.id ?: 0, "comment", welfareNotice.messageStatus ?: 2, position, welfareNotice.messageType ?: -1, "")
                if (welfareNotice.messageType == 11) {
                    addPoint(
                        1830030L,
                        MessageCenterPoint(
                            obj = "iso_delete",
                            msg_type = "iso_msg",
                            pkgName = welfareNotice.content?.pkgName
                        )
                    )
                } else {
                    addPoint(
                        1830031L,
                        MessageCenterPoint(
                            obj = "iso_delete",
                            pkgName = welfareNotice.content?.pkgName
                        )
                    )
                }
            }
        }
    }

    /**
     * Every analytics point goes through here, with null as the second argument.
     */
    fun addPoint(
        type: Long,
        data: MessageCenterPoint
    ) {
        VerticalAnalytics.onExposureOrClickEvent(type, null, data)
    }

    /**
     * Example: from MESSAGE_CENTER with type 11 gives true, and the same source with type 12 gives
     * false.
     */
    private fun isDelComment(messageType: Int): Boolean{

        return (messageType == 12 && from == "welfareNoticeAndLikes") ||
                (from == MESSAGE_CENTER && messageType == 11)
    }

    /**
     * 小红点消息的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadNumberChange(read: MessageCenterViewModel.ReadNumberChange) {
        // Single events carry a row position, while bulk events affect every row.
        if (read.isSingle) {
            // Example: comment 3 and likes 2 send 4 to the activity and call setNoReadNum(2, 2);
            // only commentNum drops, and never below 0.
            if (read.isRead && requireActivity() is MessageCenterActivity && commentNum + likesNum > 0 && isDelComment(read.messageType)) {
                (requireActivity() as MessageCenterActivity).setCommentAndLikesMessageNum(
                    commentNum + likesNum - 1
                )
                setNoReadNum(
                    if (commentNum > 0) commentNum - 1 else 0,
                    likesNum
                )
            }
            if (read.isDelete && isDelComment(read.messageType)) {
                // read.position must still index mData, otherwise removeAt throws.
                adapter.mData.removeAt(read.position)
                adapter.notifyItemRemoved(read.position)
                // Rebinds the rows below so their stored positions and swipe callbacks match the
                // shortened list.
                adapter.notifyItemRangeChanged(read.position, adapter.mData.size - read.position)
                // When the last row goes on status 5 and existence is not already known false, it
                // asks again about type 6.
                if (adapter.mData.size == 0 && (mModel.isHaveMessage.value == true || mModel.isHaveMessage.value == null) && modelStatus == 5) {
                    mModel.isHaveMessage(requireContext(), 6)
                }
                // With fewer than 13 rows left and more pages available, it loads more to refill
                // the screen.
                if (adapter.mData.size < 13 && isMore && modelStatus == 5) {
                    binding.refresh.autoLoadMore()
                }
            } else {
                // A read event, or a delete of a type this page does not own, only redraws the
                // row.
                adapter.notifyItemChanged(read.position)
            }
        } else {
            // Type -3 is the bulk event: a delete clears the rows, and any -3 event zeroes both
            // counters.
            if (read.isDelete && read.messageType == -3) {
                adapter.mData.clear()
            }
            if (requireActivity() is MessageCenterActivity && read.messageType == -3) {
                (requireActivity() as MessageCenterActivity).setCommentAndLikesMessageNum(0)
                setNoReadNum(0, 0)
            }
            adapter.notifyDataSetChanged()
        }
        // Shows the empty layout once a matching delete leaves no rows.
        if (read.isDelete && adapter.mData.size == 0 && isDelComment(read.messageType)) {
            binding.loading.showEmpty()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == COMMENT_AND_LIKES_REQUEST_CODE) {
            // A missing "isLogin" extra counts as true, so only an explicit false finishes the
            // host.
            if (data != null && !data.getBooleanExtra("isLogin", true)) {
                requireActivity().finish()
            }
            // With an empty list it asks again about type 6, which refreshes the delete-all button
            // through the observer.
            if (adapter.mData.size == 0) {
                mModel.isHaveMessage(requireContext(),6)
            }
        }
    }
}
