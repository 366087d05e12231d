/*
 * Shows the apps recorded in the local database as successfully updated, grouped under one header
 * per install day, with an open button on rows whose app is still installed. onCreateView builds
 * the binding, then initView registers a download-status listener and wires up the RecyclerView
 * and adapter. initData then loads the records on the IO dispatcher and fills the two lists. The
 * fragment and UpdateAdapter share mUpdateApps and mAppStatusList by reference, so the adapter
 * sees each change the fragment makes once it is notified. Exposure and click events go through
 * VerticalAnalytics, and the status listener is removed in onDestroyView.
 */
package com.mivarex.market.promoter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.SuccessUpdatedApp
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.glide.loadNormalAppIcon
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.view.CommonProgressButton
import com.mivarex.market.core.view.textview.ModelWithExpandableStatus
import com.mivarex.market.databinding.FragmentUpdateRecordBinding
import com.mivarex.market.detail.CommonBtnBindAdapter
import com.mivarex.market.util.DateUtils
import com.mivarex.market.util.replaceAllBlank
import com.mivarex.market.view.MyLinearLayoutManager
import com.mivarex.market.view.ShrinkTextView
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新记录页面
 */
class UpdateRecordFragment : Fragment() {
    private val TAG = "UpdateRecordFragment"
    private lateinit var binding: FragmentUpdateRecordBinding
    private val uiContext: CoroutineDispatcher = Dispatchers.Main

    /**
     * Runs parallel to mUpdateApps: entry i holds the status the adapter shows on the button of
     * row i, so both lists are filled in the same order and cleared together.
     */
    var mAppStatusList = arrayListOf<APPStatus>()
    /**
     * Rows in display order. The adapter holds this same list, so a change here appears only after
     * an adapter notify.
     */
    var mUpdateApps = arrayListOf<ModelWithExpandableStatus<SuccessUpdatedApp>>()

    /**
     * Hides the open button of rows whose package the download manager reports as None with zero
     * progress and zero total. Task status changes are only logged.
     */
    private val mOnStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppTaskStatusChanged(status: TaskStatus) {
            Log.d(TAG, "onAppTaskStatusChanged: $status")
        }

        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            Log.d(TAG, "onAppDownloadStatusChanged: pkg = $pkg status = $status")
            if (status is APPStatus.None) {
                if (status.sofar == 0L && status.total == 0L) {
                    // Every matching row is updated, so an app listed under several days loses its
                    // button in each of them.
                    for (index in 0..mUpdateApps.size - 1) {
                        if (pkg == mUpdateApps[index].model.pkgName) {
                            mUpdateApps[index].hideBtn = true
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    private lateinit var mAdapter: UpdateAdapter
    /**
     * Assigned only after initView and initData return, so code that reads it, such as addPoint
     * and the click handler, has to run after onCreateView or the lateinit read throws.
     */
    private lateinit var mParams: AnalyticsExposureClickEntity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateRecordBinding.inflate(inflater, container, false)
        initView()
        initData()
        //上报信息
        mParams = AnalyticsExposureClickEntity(
            "app_update",
            "app_update_record",
            0,
            posDirection = binding.recycler.getLayoutOrientation()
        )
        return binding.root
    }

    private fun initView() {
        // Registered here for the life of the view; onDestroyView removes it again.
        Injection.provideCoreDownloadManager(AgentApp.instance.applicationContext)
            .addOnStatusChangedListener(mOnStatusChangedListener)
        binding.loading.init(
            emptyLayout = R.layout.layout_loading_empty_custom,
            emptyImage = R.drawable.ic_no_subscribe,
            emptyText = getString(R.string.no_update_record)
        ){}
        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recycler.layoutManager = MyLinearLayoutManager(context)
        mAdapter = UpdateAdapter(context, mUpdateApps, uiContext, mAppStatusList)
        mAdapter.setHasStableIds(true)
        // The callback's flag and count come from this setAdapter extension. Only the first
        // refresh reports an exposure, and the count is passed to addPoint, which uses it as a row
        // index.
        binding.recycler.setAdapter(mAdapter) { isFirstRefresh, nums ->
            if (isFirstRefresh)
                addPoint(nums)
        }
        mAdapter.setOnClickListener(object : UpdateAdapter.SetOnClickListener {
            override fun onUpdateClickListener(position: Int) {
                // position is the one captured when the row was last bound.
                val downloadInfo = mUpdateApps.get(position).model
                AppUtils.launchApp(downloadInfo.pkgName)

                VerticalAnalytics.onExposureOrClickEvent(
                    1830006L,
                    mParams,
                    downloadInfo,
                    position,
                    "open"
                )
            }

        })
    }

    private fun initData() {
        // Both lists are cleared first so that a reload does not append rows to stale ones.
        mUpdateApps.clear()
        mAppStatusList.clear()
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        // Records are read and grouped off the main thread, and the loading view is switched back
        // on Main once withContext returns.
        launchSilent(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val list: List<SuccessUpdatedApp> =
                    AppDatabase.getInstance(requireContext()).successUpdatedAppDao().queryAll()
                // LinkedHashMap keeps the days in the order they first appear in the query result,
                // and rows within a day keep query order.
                val map = java.util.LinkedHashMap<String, ArrayList<ModelWithExpandableStatus<SuccessUpdatedApp>>>()
                for (model in list) {
                    val item = ModelWithExpandableStatus(model)
                    val time = DateUtils.formatYMDChinese(model.installTimeStamp)
                    if (map.containsKey(time)) {
                        map[time]!!.add(item)
                    } else {
                        map[time] = arrayListOf(item)
                    }
                }
                // Example: records on days A, A, B give rows A1, A2, B1. A1 and B1 get their day
                // as a header, A2 gets mShowLinePos 2 and B1 gets 1, so only the last row of each
                // day has a nonzero value.
                for ((time, v) in map) {
                    v[0].mAppUpdateDate = time
                    v[v.size - 1].mShowLinePos = v.size
                    mUpdateApps.addAll(v)
                    // One Updated status per row, in the grouped row order the adapter reads it by.
                    v.forEach { mAppStatusList.add(APPStatus.Updated(it.model.pkgName)) }
                }
            }
            // An empty result shows the custom empty layout instead of the list.
            if (mUpdateApps.isEmpty()) {
                binding.loading.showEmpty()
            } else {
                binding.loading.showContent()
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    private fun addPoint(nums: Int) {
        // nums is used as a row index, so it has to be below the list size; with 3 rows and nums 3
        // nothing is reported.
        if (mUpdateApps.isEmpty() || mUpdateApps.size <= nums) return
        val downApp = mUpdateApps[nums].model
        VerticalAnalytics.onExposureOrClickEvent(
            1830000L,
            mParams,
            downApp,
            nums
        )
    }

    /**
     * Binds each record row: name, version, an expandable change log, the day header, the divider
     * and the open button. It reads the fragment's lists directly rather than copies.
     */
    class UpdateAdapter(
        var context: Context?,
        private val mUpdateApps: MutableList<ModelWithExpandableStatus<SuccessUpdatedApp>>,
        val uiContext: CoroutineDispatcher,
        private val mAppStatusList: List<APPStatus>
    ) :
        RecyclerView.Adapter<UpdateAdapter.UpdateHolder>() {

        private lateinit var listener: SetOnClickListener

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_update_item, parent, false)
            return UpdateHolder(view)
        }

        override fun getItemCount(): Int {
            return mUpdateApps.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onBindViewHolder(holder: UpdateHolder, position: Int) {
            val model = mUpdateApps[position].model
            holder.tvAppName.text = model.appName
            holder.tvVersion.text = "v " + model.versionName
            // If the trimmed log is longer than 4 characters and its first 4 characters contain
            // neither the update label nor the game-update label, the log is wrapped in the
            // this_update_tips format.
            var changeLog = model.changeLog.trim()
            if (changeLog.length > 4) {
                val tmpLog = changeLog.substring(0, 4)
                if (!tmpLog.contains(context?.getString(R.string.this_update)?:"") && !tmpLog.contains(
                        context?.getString(R.string.title_game_update)?:""
                    )
                ) {
                    changeLog = context?.getString(R.string.this_update_tips, changeLog)?:""
                }
            }
            // clickArrow is kept on the model, so a row expanded once stays expanded when it is
            // bound again.
            if (mUpdateApps[position].clickArrow) {
                holder.txtExpandArrow.visibility = View.GONE
                holder.tvUpgradeDesc.maxLines = Int.MAX_VALUE
                holder.tvUpgradeDesc.expandText(changeLog)
            } else {
                holder.txtExpandArrow.visibility = View.VISIBLE
                holder.tvUpgradeDesc.maxLines = 2
                // The collapsed text has its blanks removed by replaceAllBlank; when that returns
                // null, the update label is shown instead.
                holder.tvUpgradeDesc.shrinkText(
                    replaceAllBlank(changeLog)
                        ?: (context?.getString(R.string.this_update) ?: "")
                )
            }
            // The rank number and the ignore area of the shared item layout are never shown in
            // this list.
            holder.tvTopNum.visibility = View.GONE

            if (!mUpdateApps.isEmpty()) {
                // Only the first row of each day carries a date, so the header appears once per
                // group.
                val time = mUpdateApps[position].mAppUpdateDate
                if (null == time || time.isEmpty()) {
                    holder.relativeTopTitle.visibility = View.GONE
                } else {
                    holder.relativeTopTitle.visibility = View.VISIBLE
                    holder.tvTopTitle.text = time
                }
            } else {
                holder.relativeTopTitle.visibility = View.GONE
            }
            // The value is nonzero only on the last row of a day, so the divider separates groups,
            // while other rows keep its space as INVISIBLE.
            if (mUpdateApps[position].mShowLinePos > 0) {
                holder.dividerLine.visibility = View.VISIBLE
            } else {
                holder.dividerLine.visibility = View.INVISIBLE
            }
            if (!TextUtils.isEmpty(model.appIcon)) {
                holder.imageAppIcon.loadNormalAppIcon(model.appIcon)
            }
            holder.ignoreLinear.visibility = View.GONE
            if (listener != null) {
                holder.btnUpdate.setOnClickListener {
                    listener.onUpdateClickListener(position)
                }
            }
            // Expanding sets the full log directly and marks clickArrow, so later binds keep it
            // open.
            holder.txtExpandArrow.setOnClickListener {
                holder.tvUpgradeDesc.maxLines = Int.MAX_VALUE
                holder.txtExpandArrow.visibility = View.GONE
                mUpdateApps[position].clickArrow = true
                holder.tvUpgradeDesc.text = changeLog
            }
            // hideBtn is set by the fragment's status listener and is checked before the install
            // check.
            if (mUpdateApps[position].hideBtn) {
                holder.btnUpdate.visibility = View.GONE
            } else {
                val pkgName = model.pkgName
                val isInstall = isAppInstalled(pkgName ?: "")
                // The button is also hidden for the market app itself and for any package that is
                // not installed.
                if ("com.mivarex.market" == model.pkgName || !isInstall) {
                    holder.btnUpdate.visibility = View.GONE
                } else {
                    holder.btnUpdate.visibility = View.VISIBLE
                    // The status is applied on uiContext. Rows filled by initData read their
                    // Updated entry, and a position beyond mAppStatusList falls back to None for
                    // the package.
                    launchSilent(uiContext) {
                        if (null != context) {
                            val status: APPStatus = if (position < mAppStatusList.size) {
                                mAppStatusList[position]
                            } else {
                                APPStatus.None(model.pkgName)
                            }
                            CommonBtnBindAdapter.updateBtnStatus(
                                holder.btnUpdate,
                                status
                            )
                        }
                    }
                }
            }
        }

        /**
         * Looks up each child view of layout_update_item once per holder, so later binds reuse the
         * references.
         */
        inner class UpdateHolder(view: View) : RecyclerView.ViewHolder(view) {
            var relativeTopTitle: RelativeLayout =
                itemView.findViewById(R.id.relative_top_title)
            var tvTopTitle: TextView = itemView.findViewById(R.id.tv_top_title)
            var tvTopNum: TextView = itemView.findViewById(R.id.tv_top_num)
            var tvAppName: TextView = itemView.findViewById(R.id.tv_name)
            var tvVersion: TextView = itemView.findViewById(R.id.tv_version)
            var tvUpgradeDesc: ShrinkTextView =
                itemView.findViewById(R.id.tv_upgrade_desc)
            var btnUpdate: CommonProgressButton =
                itemView.findViewById(R.id.btn_install)
            var imageAppIcon: AppCompatImageView =
                itemView.findViewById(R.id.app_icon)
            var ignoreLinear: LinearLayout =
                itemView.findViewById(R.id.ignore_linear)
            var dividerLine: View = itemView.findViewById(R.id.dividerLine)
            var txtExpandArrow: TextView = itemView.findViewById(R.id.txt_arrow_expand)
        }

        /**
         * Has to run before the first bind, because onBindViewHolder reads the lateinit listener;
         * initView calls it right after setAdapter.
         */
        fun setOnClickListener(listener: SetOnClickListener) {
            this.listener = listener
        }

        interface SetOnClickListener {
            fun onUpdateClickListener(position: Int)
        }
    }

    /**
     * Removes the status listener registered in initView, but only while the fragment still has a
     * context.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")
        context?.let {
            Injection.provideCoreDownloadManager(it)
                .removeStatusChangedListener(mOnStatusChangedListener)
        }
    }
}
