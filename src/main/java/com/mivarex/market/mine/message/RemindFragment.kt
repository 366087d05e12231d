package com.mivarex.market.mine.message

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.MessageCenterPoint
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.FragmentMessageCenterRemindBinding
import com.mivarex.market.databinding.MessageCenterItemBinding
import com.mivarex.market.util.AlertDialogUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemindFragment : Fragment() {

    companion object {
        /**
         * The analytics entity goes into arguments so it survives re-creation; onCreate falls back
         * to a "message_center" entity.
         */
        fun newInstance(params: AnalyticsExposureClickEntity): RemindFragment {
            val fragment = RemindFragment()
            val args = Bundle()
            args.putParcelable(MESSAGE_CENTER_PARAMS, params)
            fragment.arguments = args
            return fragment
        }

        const val WELFARE_NOTICE_REQUEST_CODE = 1010
        const val PAGE_TYPE = 100
        const val TAG = "RemindFragment"
        const val MESSAGE_CENTER_PARAMS = "params"
    }

    /**
     * Lazy because requireActivity() throws before attach; it is first touched in initView, after
     * attach.
     */
    private val adapter by lazy {
        MessageCenterAdapter(requireActivity(), arrayListOf())
    }
    /**
     * Set from the last page result. Any failed load clears it, so deletes stop triggering
     * autoLoadMore until a later success.
     */
    private var isMore = true
    private lateinit var mModel: MessageCenterViewModel
    private var localNum = 0
    private var welfareNum = 0
    private val onClickItemEvent = OnClickItemEvent()
    lateinit var params: AnalyticsExposureClickEntity
    lateinit var binding: FragmentMessageCenterRemindBinding
    private var openPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the subscription spans the fragment's
        // lifetime, not just its view.
        EventBus.getDefault().register(this)
        mModel = ViewModelProviders.of(this).get(MessageCenterViewModel::class.java)
        params = arguments?.getParcelable(MESSAGE_CENTER_PARAMS) ?: AnalyticsExposureClickEntity(
            "message_center")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.fragment_message_center_remind, container, false)
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after initView so the loading view and adapter exist. LiveData delivers the latest
        // value when the observers attach.
        initData()
        initObserver()
    }

    private fun initView() {


        // Cancelling the login prompt closes the whole activity.
        mModel.setCallbackForLogin(object : CoreCenter.Companion.CancelListener {
            override fun cancel() {
                requireActivity().finish()
            }
        })
        binding.recycler.init(
            LinearLayoutManager(requireActivity()),
            adapter
        )
        binding.loading.init(
            emptyLayout = R.layout.layout_loading_empty_custom,
            errorLayout = R.layout.layout_loading_error_custom,
            emptyImage = R.drawable.ic_no_subscribe,
            emptyText = getString(R.string.center_item_30)
        ) {
            // Retrying from the error or empty layout reloads the first page.
            initData()
        }
        binding.mciImage.setImageDrawable(requireActivity().getDrawable(R.drawable.message_welfare_notice))
        binding.welfareNoticeTit.text = getString(R.string.welfare_notice)
        binding.refresh.setOnLoadMoreListener {
            // The offset is the number of rows already loaded, e.g. 30 after two pages of 15.
            mModel.onMessageData(requireActivity(), MessageCenterViewModel.LOAD_LIMIT, false, adapter.mData.size)
        }
        binding.messageReadAll.setOnClickListener {
            mModel.readAllRemindMessage(requireContext())
            addPoint(1830026L, MessageCenterPoint(null, null, "read_all", ""))
        }
        binding.messageDeleteAll.setOnClickListener {
            showDelAllDialog()
        }
        binding.welfareNotice.setOnClickListener {
            addPoint(1830026L, MessageCenterPoint(null, null, "iso_msg", "coupon"))
            val intent = Intent(requireActivity(), WelfareNoticeAndLikesActivity::class.java)
            intent.putExtra("pageType", PAGE_TYPE)
            startActivityForResult(intent, WELFARE_NOTICE_REQUEST_CODE)
        }
        binding.refresh.setOnClickListener {
            // The guard keeps openPosition within the loaded list before that row's swipe menu is
            // closed.
            if (adapter.mData.size > openPosition) {
                val viewHolder = binding.recycler.findViewHolderForAdapterPosition(openPosition) as? MessageCenterAdapter.ViewHolder
                viewHolder?.smoothClose()
            }
        }
    }

    /**
     * The header shows the local plus welfare total. The welfare badge appears only when welfare >
     * 0. Read-all is disabled only when both counts are zero, e.g. local 3 and welfare 0 leaves it
     * enabled with no badge.
     */
    fun setNoReadNum(local: Int, welfare: Int) {
        localNum = local
        welfareNum = welfare
        binding.messageNoReadNum.text = getString(R.string.message_tip, (local + welfare).toString())
        if (welfare > 0) {
            binding.textWelfareNoticeNum.visibility = View.VISIBLE
            binding.textWelfareNoticeNum.text = numFormat(welfare)
            binding.messageReadAll.setImageDrawable(requireActivity().getDrawable(R.drawable.message_read_all))
            binding.messageReadAll.isClickable = true
            binding.messageReadAll.isEnabled = true
        } else if (local + welfare == 0) {
            binding.textWelfareNoticeNum.visibility = View.GONE
            binding.messageReadAll.setImageDrawable(requireActivity().getDrawable(R.drawable.message_read_all_no))
            binding.messageReadAll.isClickable = false
            binding.messageReadAll.isEnabled = false
        } else {
            binding.textWelfareNoticeNum.visibility = View.GONE
            binding.messageReadAll.setImageDrawable(requireActivity().getDrawable(R.drawable.message_read_all))
            binding.messageReadAll.isClickable = true
            binding.messageReadAll.isEnabled = true
        }
    }

    /**
     * 999 gives "999", 1000 gives "1.0k", 12300 gives "12.3k", and negatives give "0".
     * DecimalFormat uses the default locale's decimal separator.
     */
    private fun numFormat(num: Int): String {
        return if (num in 0..999) {
            num.toString()
        } else if (num >= 1000) {
            StringBuffer().append(DecimalFormat("0.0").format(num.toFloat() / 1000)).append("k").toString()
        } else
            "0"
    }

    /**
     * Loads the first page: 15 items, refresh flag set, offset 0.
     */
    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        mModel.onMessageData(requireActivity(), MessageCenterViewModel.LOAD_LIMIT, true, 0)

        // The 1500 ms wait gives setNoReadNum time to update the counters before the exposure
        // point reports whether unread messages exist. If the counts have not arrived, it reports
        // false.
        launchSilent {
            delay(1500)
            addPoint(1830025L, MessageCenterPoint((localNum + welfareNum) > 0, "remind"))
        }

    }

    private fun showDelAllDialog() {
        AlertDialogUtils.showDialogInMessageCenter(
                requireActivity(), true,
                getString(R.string.is_clean_all_message),
                getString(R.string.sure), style = 1) {
            Log.d(TAG, "clean all remind message")
            // "remind" scopes the deletion to this tab. The list here is only cleared by a
            // ReadNumberChange event with messageType -2.
            mModel.deleteAllMessage(requireContext(), "remind", true)
            addPoint(1830026L, MessageCenterPoint(null, null, "delete_all", ""))
            ToastUtils.showShort(R.string.clean_all_message)
        }
    }


    private fun initObserver() {
        mModel.messageList.observe(viewLifecycleOwner, Observer {
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            //请求成功
            if (it.isSuccess) {
                // A refresh replaces the list, while a load-more appends to it.
                if (it.isRefresh) {
                    // On an empty first page the model is asked whether any message exists, which
                    // sets the delete-all button state.
                    if (it.isEmpty) {
                        binding.loading.showEmpty()
                        mModel.isHaveMessage(requireContext(), 1)
                    } else {
                        binding.loading.showContent()
                        binding.messageDeleteAll.isClickable = true
                        binding.messageDeleteAll.isEnabled = true
                        binding.messageDeleteAll.setImageDrawable(requireActivity().getDrawable(R.drawable.message_delete_all))
                        adapter.mData.clear()
                        adapter.mData.addAll(it.listData)
                        adapter.notifyDataSetChanged()
                    }
                    isMore = it.hasMore
                    if (it.hasMore) {
                        binding.refresh.finishRefresh(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (it.listData.size > 0) {
                        adapter.mData.addAll(it.listData)
                        adapter.notifyDataSetChanged()
                    }
                    isMore = it.hasMore
                    if (it.hasMore) {
                        binding.refresh.finishLoadMore(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }

                }
            } else {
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

                // Already loaded rows stay visible after a failed load-more.
                if (adapter.mData.isEmpty()) {
                    if (!it.isNetError) binding.loading.showEmpty()
                } else {
                    binding.loading.showContent()
                }
            }

        })
        mModel.isHaveMessage.observe(viewLifecycleOwner,
                Observer {
                    // Comparing with true makes a null value count as "no message".
                    if (it == true) {
                        binding.messageDeleteAll.isClickable = true
                        binding.messageDeleteAll.isEnabled = true
                        binding.messageDeleteAll.setImageDrawable(requireActivity().getDrawable(R.drawable.message_delete_all))
                    } else {
                        binding.messageDeleteAll.isClickable = false
                        binding.messageDeleteAll.isEnabled = false
                        binding.messageDeleteAll.setImageDrawable(requireActivity().getDrawable(R.drawable.message_delete_all_no))
                    }

                })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WELFARE_NOTICE_REQUEST_CODE) {
            // A missing extra defaults to true, so only an explicit isLogin=false from the welfare
            // screen closes the activity.
            if (data != null && !data.getBooleanExtra("isLogin", true)) {
                requireActivity().finish()
            }
            // Re-checked only when the list is empty, because the welfare screen may have changed
            // whether anything is left to delete.
            if (adapter.mData.size == 0) mModel.isHaveMessage(requireContext(), 1)
        }
    }

    fun addPoint(type: Long, data: MessageCenterPoint) {
        VerticalAnalytics.onExposureOrClickEvent(type, null, data)
    }


    fun startUpdateRecord(messageInfo: LocalMessageInfo) {
        // For type 15 the deeplink holds a package name. An installed app is launched directly;
        // otherwise its detail page opens with autoinstall=false. All other types open the game
        // update record.
        if (messageInfo.messageType == 15) {
            if (isAppInstalled(messageInfo.deeplink ?: "")) {
                messageInfo.deeplink?.let { requireActivity().packageManager?.getLaunchIntentForPackage(it) }?.let { startActivity(it) }
            } else {
                val data = "detail.market://com.mivarex.market?p=${messageInfo.deeplink}&subFrom=messageCenter&autoinstall=false&launchAdShow=false&appType=0"
                CommonStartActivity.startDeepLink(requireActivity(), data, requireActivity().packageName, false, params)
            }
        } else
            CommonStartActivity.startGameUpdateRecord(requireActivity(), 1, false)
    }

    fun startDeeplink(messageInfo: LocalMessageInfo) {
        messageInfo.deeplink?.let {
            CommonStartActivity.startDeepLink(requireActivity(), it, requireActivity().packageName, false, params)
        }
        // Type 34 also closes the message center after its deeplink is started.
        if (messageInfo.messageType == 34)
            requireActivity().finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadNumberChange(read: MessageCenterViewModel.ReadNumberChange) {
        if (read.isSingle) {
            // Only types this tab shows (transMessageType not "") change the counters. Decrements
            // stop at zero: with local 0 and welfare 2, the activity gets 1 and local stays 0.
            if (read.isRead && transMessageType(read.messageType) != "" && requireActivity() is MessageCenterActivity) {
                (requireActivity() as MessageCenterActivity).setRemindMessageNum(
                    if (localNum + welfareNum > 0) localNum + welfareNum - 1 else 0)
                setNoReadNum(if (localNum > 0) localNum - 1 else 0, welfareNum)
                cleanNotificationId(read.messageType, read.notificationKey)
            }
            if (read.isDelete && transMessageType(read.messageType) != "") {
                // read.position must still match the adapter index; a stale position past the end
                // throws IndexOutOfBoundsException.
                adapter.mData.removeAt(read.position)
                adapter.notifyItemRemoved(read.position)
                adapter.notifyItemRangeChanged(read.position, adapter.mData.size - read.position)
                // A null value means no check has run yet, so the model is asked in that case too.
                if (adapter.mData.size == 0 && (mModel.isHaveMessage.value == true || mModel.isHaveMessage.value == null)) mModel.isHaveMessage(requireContext(), 1)
                // With fewer than 11 rows left and more pages available, the next page is pulled
                // so the list stays filled.
                if (adapter.mData.size < 11 && isMore) {
                    binding.refresh.autoLoadMore()
                }
            } else
                adapter.notifyItemChanged(read.position)

        } else {
            // The bulk case marks every loaded unread item as read and cancels its notification,
            // whatever the event type.
            adapter.mData.forEach {
                if (it.readType == 0) {
                    it.readType = 1
                    cleanNotificationId(it.messageType, it.notificationKey ?: "")
                }
            }
            // -2 marks a tab-wide event. Only then is the list cleared and are both counters reset
            // to zero.
            if (read.isDelete && read.messageType == -2)
                adapter.mData.clear()
            if (read.messageType == -2 && requireActivity() is MessageCenterActivity) {
                (requireActivity() as MessageCenterActivity).setRemindMessageNum(0)
                setNoReadNum(0, 0)
            }

            adapter.notifyDataSetChanged()
        }
        if (read.isDelete && adapter.mData.size == 0 && transMessageType(read.messageType) != "") {
            binding.loading.showEmpty()
        }
    }

    /**
     * Notifications are cancelled differently by type. Type 15 uses the MD5 of the key as tag with
     * id 20, and type 16 uses the same tag with id 1. Recommend and activity types use the key
     * itself as the numeric id, so a non-numeric key there throws NumberFormatException. Type 17
     * cancels nothing.
     */
    private fun cleanNotificationId(messageType: Int, notificationKey: String?) {
        Log.d("RemindFragment", "notificationKey = $notificationKey")
        if (!notificationKey.isNullOrEmpty()) {
            val notificationKeyMD5 = EncryptUtils.encryptMD5ToString(notificationKey)
            when (messageType) {
                15 -> (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationKeyMD5, 20)
                16 -> (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationKeyMD5, 1)
                31, 32, 33, 34, 21 -> (requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationKey.toInt())
            }
        }
    }

    /**
     * An empty string means the type is not shown in this tab, and callers use it as a filter.
     */
    fun transMessageType(messageType: Int) = when (messageType) {
        15, 16, 17 -> "system"
        31, 32, 33, 34 -> "recommend"
        21 -> "activity"
        else -> ""
    }

    inner class MessageCenterAdapter(val context: Context, val mData: ArrayList<LocalMessageInfo>) : RecyclerView.Adapter<MessageCenterAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: MessageCenterItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(data: LocalMessageInfo, position: Int) {
                binding.messageItem = data
                binding.position = position
                binding.root.visibility = View.VISIBLE
                // Unknown types hide the row.
                when (data.messageType) {

                    15, 17 -> {
                        binding.mciTitle.text = getString(R.string.system_announcement)
                        binding.mciContent.text = data.title
                        binding.mciImage.setImageResource(R.drawable.message_system)
                    }
                    16 -> {
                        binding.mciTitle.text = getString(R.string.system_announcement)
                        // A title of "1" uses the singular text; any other title is filled into
                        // the plural string.
                        binding.mciContent.text = if (data.title == "1") getString(R.string.message_update_tip) else String.format(getString(R.string.message_updates_tip, data.title))
                        binding.mciImage.setImageResource(R.drawable.message_system)
                    }
                    31, 32, 33, 34 -> {
                        binding.mciContent.text = String.format("%s - %s", data.title, data.content)
                        binding.mciTitle.text = getString(R.string.recommend_sharing)
                        binding.mciImage.setImageResource(R.drawable.message_recommend)
                    }
                    21 -> {
                        binding.mciContent.text = String.format("%s - %s", data.title, data.content)
                        binding.mciTitle.text = getString(R.string.activity_message)
                        binding.mciImage.setImageResource(R.drawable.message_activity)
                    }
                    else -> {
                        binding.root.visibility = View.GONE
                    }
                }
                binding.mciRead.visibility = if (data.readType == 0) View.VISIBLE else View.GONE
                binding.onClickEvent = onClickItemEvent

                binding.root.setOnLongClickListener {
                    // A long press shows the message as JSON in a dev dialog.
                    DialogUtils.showDevDialog(context, Gson().toJson(data))
                    true
                }

                // Only an opening swipe updates openPosition; closing leaves it unchanged.
                binding.mciSwipe.setCallback {
                    if (it == true) {
                        openPosition = position
                    }
                }
            }

            fun smoothClose() {
                binding.mciSwipe.smoothClose()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.message_center_item, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mData[position], position)
        }

        override fun getItemCount() = mData.size
    }

    inner class OnClickItemEvent {
        fun onClickItem(messageInfo: LocalMessageInfo, position: Int) {
            // Only unread messages are reported to the model; the row is redrawn after navigation
            // starts.
            if (messageInfo.readType == 0) {
                mModel.readLocalMessage(requireActivity(), messageInfo, position)
            }
            when (messageInfo.messageType) {
                16, 15, 17 -> {
                    addPoint(1830026L, MessageCenterPoint(null, null, "iso_msg", "system"))
                    startUpdateRecord(messageInfo)
                    adapter.notifyItemChanged(position)
                }
                34, 33, 32, 31, 21 -> {
                    addPoint(1830026L, MessageCenterPoint(null, null, "iso_msg", transMessageType(messageInfo.messageType)))
                    startDeeplink(messageInfo)
                    adapter.notifyItemChanged(position)
                }
            }
        }

        fun onClickDelete(messageInfo: LocalMessageInfo, position: Int) {
            // Messages without an id are never deleted. A null readType is passed as 1, i.e.
            // treated as read.
            messageInfo.id?.let {
                mModel.deleteMessage(requireContext(), messageInfo.id?.toInt() ?: 0, "remind", messageInfo.readType ?: 1, position, messageInfo.messageType, messageInfo.notificationKey
                        ?: "")
                addPoint(1830026L, MessageCenterPoint(null, null, "iso_delete", transMessageType(messageInfo.messageType)))
            }
        }
    }


}
