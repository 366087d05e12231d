/*
 * Shows a paged list of consumption records. The activity asks ConsumptionViewModel for pages and
 * draws each result that arrives on onLineData through the inner adapter. The first page is loaded
 * on the first onResume, on an account event with flag 1, or from the loading view's retry
 * callback. Load-more requests use the current item count as their offset. A refresh result
 * replaces the list and any other result appends to it, while hasMore decides whether more loading
 * is offered. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.mivarex.market.mine

import android.content.Context
import android.os.Bundle
import android.text.ClipboardManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ConsumptionRecord
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.ActivityConsumptionRecordBinding
import com.mivarex.market.databinding.LayoutConsumptionRecordItemBinding
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConsumptionRecordActivity : BaseActivity() {

    private val TAG = "ConsumptionRecordActivity"

    private lateinit var binding: ActivityConsumptionRecordBinding

    private val adapter by lazy { ConsumptionRecordAdapter(this, ArrayList()) }
    private lateinit var mModel: ConsumptionViewModel
    /**
     * Guards onResume so initData runs on the first resume only, and later resumes keep the list
     * already shown.
     */
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consumption_record)
        initView()
        initObserver()

    }

    private fun initView() {
        binding.btnUp.setOnClickListener { finish() }
        binding.recycler.init(LinearLayoutManager(this), adapter)
        binding.loading.init(R.layout.layout_loading, R.layout.layout_loading_empty_custom,
                R.layout.layout_loading_error_custom, R.drawable.ic_no_subscribe,
                getString(R.string.center_item_21)
        ) { initData() }
        // mModel is assigned here, inside initView, and that call comes before initObserver in
        // onCreate because initObserver reads mModel.onLineData.
        mModel = ViewModelProviders.of(this).get(ConsumptionViewModel::class.java)
        binding.refresh.setOnLoadMoreListener {
            // The offset is the number of items already held. With 20 rows shown, the next page is
            // requested from 20, and false marks the request as not a refresh.
            mModel.onDownloadData(
                this,
                mModel.LOAD_LIMIT,
                false,
                adapter.mData.size,
                cancelListener
            )
        }
    }

    private fun initObserver() {
        // Every result stops the loading animation, because initData starts it before each refresh
        // request.
        mModel.onLineData.observe(this, Observer { result ->
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))

            if (result.isSuccess) {
                // A refresh result replaces the whole list. When it is empty, the list is cleared
                // so no rows from before remain, and the empty page is shown.
                if (result.isRefresh) {
                    if (result.isEmpty) {
                        adapter.mData.clear()
                        adapter.notifyDataSetChanged()
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        adapter.mData.clear()
                        adapter.mData.addAll(result.listData)
                        adapter.notifyDataSetChanged()
                    }
                    if (result.hasMore)
                        binding.refresh.finishRefresh(true)
                    else
                        binding.refresh.finishLoadMoreWithNoMoreData()
                } else {
                    // A load-more result is appended after the existing rows, and the content page
                    // stays as it is.
                    adapter.mData.addAll(result.listData)
                    adapter.notifyDataSetChanged()
                    if (result.hasMore)
                        binding.refresh.finishLoadMore(true)
                    else
                        binding.refresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                // On failure, the code closes whichever indicator matches the request type.
                if (result.isRefresh)
                    binding.refresh.finishRefresh(false)
                else
                    binding.refresh.finishLoadMore(false)
                //网络连接失败，展示对应页面
                if (result.isNetError)
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                // The error page is shown only when there is nothing to display, so rows already
                // loaded stay visible after a failed load-more.
                if (adapter.mData.isEmpty())
                    binding.loading.showNetError()
                else
                    binding.loading.showContent()
            }
        })
    }

    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        mModel.onDownloadData(this, mModel.LOAD_LIMIT, true, 0, cancelListener)
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume--> isFirst = $isFirst")
        if (isFirst) {
            initData()
            // Flips the flag to false after the first load.
            isFirst = !isFirst
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Passed with every download request. When the request is cancelled, the activity closes.
     */
    var cancelListener = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        // Flag 1 reloads from offset 0, flag 2 closes the screen, and any other value is ignored.
        when (event.flag) {
            1 -> initData()
            2 -> finish()
        }
    }


    /**
     * Declared inner so it can use TAG and the enclosing activity for the dialog. The activity
     * changes mData directly and then calls notifyDataSetChanged itself.
     */
    inner class ConsumptionRecordAdapter(
        var context: Context?,
        val mData: ArrayList<ConsumptionRecord>
    ) :
        RecyclerView.Adapter<ConsumptionRecordAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<LayoutConsumptionRecordItemBinding>(
                LayoutInflater.from(context),
                R.layout.layout_consumption_record_item,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount() = mData.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = mData[position]
            holder.bind(data, OnClickAdapter(), position)
        }

        inner class ViewHolder(val binding: LayoutConsumptionRecordItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: ConsumptionRecord, click: OnClickAdapter, position: Int) {
                binding.ivCopy.setOnClickListener { copyToClipboard(data.order_no) }
                binding.consumptionRecord = data
                // pay_time is multiplied by 1000 because format takes milliseconds, so a value of
                // 5 becomes 5000 ms. The pattern comes from a string resource.
                binding.time = SimpleDateFormat(context?.getString(R.string.consumption_record_time))
                    .format(data.pay_time.times(1000))
                binding.executePendingBindings()
                // A long press serialises the record to JSON and shows it in a dialog. Returning
                // true consumes the press, so no ordinary click follows it.
                binding.root.setOnLongClickListener {
                    val json = Gson().toJson(data)
                    DialogUtils.showDevDialog(this@ConsumptionRecordActivity, json)
                    return@setOnLongClickListener true
                }
            }
        }

        /**
         * Item ids equal positions, so an item's id changes whenever rows shift.
         */
        override fun getItemId(position: Int) = position.toLong()

        /**
         * A null order number is only logged, and nothing is written to the clipboard.
         */
        private fun copyToClipboard(code: String?) {
            Log.i(TAG, "copyToClipboard")
            code?.let {
                val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                cmb.text = code
                ToastUtils.showShort(R.string.copy_orderNo)
                // Makes the let block yield a non-null value, so the run branch after ?: runs only
                // when code itself is null.
                Unit
            } ?: run {
                Log.i(TAG, "code is null")
            }
        }
    }
}
