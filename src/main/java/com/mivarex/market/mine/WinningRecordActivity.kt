/*
 * Shows a paged list of winning records in a RecyclerView, with load-more, a loading/empty/error
 * state view, and a per-row button that copies a code to the clipboard. The activity asks
 * WinningRecordViewModel for pages and reacts to its onLineData LiveData. Each result says whether
 * it was a refresh or an appended page, and whether it succeeded, was empty, has more pages or
 * failed on the network. The first load runs once from onResume. It runs again from the loading
 * view's callback or an account event with flag 1.
 */
package com.mivarex.market.mine

import android.content.Context
import android.os.Bundle
import android.text.ClipboardManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.WinningRecord
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.ActivityWinningRecordBinding
import com.mivarex.market.databinding.LayoutWinningRecordItemBinding
import com.blankj.utilcode.util.ToastUtils

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WinningRecordActivity : BaseActivity() {

    private val TAG = "WinningRecordActivity"
    private lateinit var binding: ActivityWinningRecordBinding
    private lateinit var mModel: WinningRecordViewModel
    /**
     * Created lazily with an empty list. The observer changes its mData directly and then calls
     * notifyDataSetChanged, so the list and the view stay in step.
     */
    private val adapter: WinningRecordAdapter by lazy {
        WinningRecordAdapter(
            this,
            ArrayList()
        )
    }
    /**
     * Makes onResume start the first load only once, so later resumes keep the rows already shown.
     */
    private var isFirst = true
    /**
     * Shared between the observer, which advances it, and the load-more listener, which sends it
     * as the request offset.
     */
    private var loadSize = 0
    private var mAnalyticsTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The binding must exist before initView, which reads it throughout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_winning_record)
        initView()
        initObserver()
        mAnalyticsTime = System.currentTimeMillis()
    }

    private fun initView() {
        binding.btnUp.setOnClickListener {
            finish()
        }

        binding.recycler.init(LinearLayoutManager(this), adapter)

        // The trailing lambda calls initData, which reloads from offset 0 with the loading
        // animation.
        binding.loading.init(
            emptyLayout = R.layout.layout_loading_empty_custom,
            errorLayout = R.layout.layout_loading_error_custom,
            emptyImage = R.drawable.ic_no_subscribe,
            emptyText = getString(R.string.center_item_20)
        ) {
            initData()
        }
        // Assigned here, before onCreate calls initObserver, because the observer reads
        // mModel.onLineData.
        mModel = ViewModelProviders.of(this).get(WinningRecordViewModel::class.java)
        //设置加载更多
        binding.refresh.setOnLoadMoreListener {
            // Sends isRefresh false and the current offset. For example, if LOAD_LIMIT were 20,
            // the first page sets loadSize to 20, so this request starts at 20 and a success moves
            // it to 40.
            mModel.onDownloadData(
                this,
                mModel.LOAD_LIMIT,
                false,
                loadSize,
                cancelListener
            )

        }
    }


    private fun initObserver() {
        mModel.onLineData.observe(this, androidx.lifecycle.Observer { data ->
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (data.isSuccess) {
                // loadSize is the offset for the next load-more: a refresh starts it again at the
                // first page, each success moves it on by LOAD_LIMIT.
                loadSize = if (data.isRefresh) mModel.LOAD_LIMIT else loadSize + mModel.LOAD_LIMIT
                //如果是刷新操作,判断有没有更多
                if (data.isRefresh) {
                    //赋值
                    if (data.isEmpty) {
                        // Old rows are cleared before the empty state is shown, so a refresh to no
                        // data leaves nothing stale behind.
                        adapter.mData.clear()
                        adapter.notifyDataSetChanged()
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        adapter.mData.clear()
                        adapter.mData.addAll(data.listData)
                        adapter.notifyDataSetChanged()
                    }
                    if (data.hasMore) { //接口返回有更多数据
                        binding.refresh.finishRefresh(true)
                    } else {
                        // With no further pages, the footer is closed for load-more.
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else { //如果是加载更多,判断有没有更多
                    // Load-more appends to the existing rows and never replaces them.
                    adapter.mData.addAll(data.listData)
                    adapter.notifyDataSetChanged()
                    if (data.hasMore) { //接口返回有更多数据
                        binding.refresh.finishLoadMore(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                // Ends whichever gesture started the request, marking it as failed.
                if (data.isRefresh) {
                    binding.refresh.finishRefresh(false)
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                if (data.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }
                // The error page appears only when there is nothing to show. Otherwise the rows
                // already loaded stay visible.
                if (adapter.mData.isEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }
            }
        })
    }

    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        // Always a refresh from offset 0. The observer then resets loadSize on success.
        mModel.onDownloadData(this, mModel.LOAD_LIMIT, true, 0, cancelListener)
    }

    /**
     * Given to every download call. When invoked, it closes the screen.
     */
    var cancelListener: CoreCenter.Companion.CancelListener = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume--> isFirst = $isFirst")
        if (isFirst) {
            initData()
            isFirst = !isFirst
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        // Flag 1 reloads the first page, flag 2 closes the screen, and any other flag is ignored.
        when (event.flag) {
            1 -> initData()
            2 -> finish()
        }
    }

    /**
     * Declared as an inner class so it can use the activity's TAG.
     */
    inner class WinningRecordAdapter(
        var context: Context?,
        val mData: ArrayList<WinningRecord>
    ) : RecyclerView.Adapter<WinningRecordAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = DataBindingUtil.inflate<LayoutWinningRecordItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_winning_record_item, parent, false
            )
            return ViewHolder(inflater)
        }

        override fun getItemCount() = mData.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            with(holder) {
                bind(mData[position], OnClickAdapter(), position)
            }
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        inner class ViewHolder(val binding: LayoutWinningRecordItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(data: WinningRecord, click: OnClickAdapter, position: Int) {
                binding.winningRecord = data
                binding.onClick = click
                // createdAt is multiplied by 1000 before formatting, which treats it as seconds.
                // For example, 1,500 becomes 1,500,000 ms. The pattern comes from a string
                // resource.
                binding.time =
                    SimpleDateFormat(context?.getString(R.string.subscribe_time)).format((data.createdAt) * 1000)
                // Applies the bindings now, so a recycled row does not briefly show the previous
                // record.
                binding.executePendingBindings()

                // The listener is set again on each bind, so it captures the record for the
                // current position.
                binding.tvGiftQuery.setOnClickListener {
                    copyToClipboard(data.CDKey)
                }
            }

            private fun copyToClipboard(code: String?) {
                Log.i(TAG, "copyToClipboard")
                // A null or blank code shows a toast and copies nothing.
                if (code == null || code.isBlank()) {
                    Log.i(TAG, "code is null")
                    ToastUtils.showShort(R.string.copied_is_null)
                    return
                }
                val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.text = code
                ToastUtils.showShort(R.string.copied)
            }


        }

    }

}
