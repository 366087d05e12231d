/*
 * Shows the user's download tasks as a collapsible list with a pause or start-all button, delete
 * confirmation and a predicted-games list beneath it, and it opens a forced self-update screen
 * when one is announced. initData attaches observers to the view model's LiveData first and then
 * asks it for data, so the first emission is already observed. The adapter is built once, on the
 * first non-empty list, and later emissions only notify it. EventBus registration lasts from
 * onCreate to onDestroy and feeds both the predict header's visibility and the forced-update
 * check.
 */
package com.mivarex.market.downloadmanager

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.mivarex.bsamagent.butler.AgentDownloadManager
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.R
import com.mivarex.market.adapter.DownloadStatusAdapter
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.event.GameListResultEvent
import com.mivarex.market.core.event.SelfUpdateEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.FragmentDownloadManagerBinding
import com.mivarex.market.list.GameListFragment
import com.mivarex.market.mine.DownloadManagerModelFactory
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadManagerFragment : Fragment() {
    /**
     * Scoped to this fragment and built through DownloadManagerModelFactory; every observer and
     * button below reads or drives it.
     */
    private val mViewModel by viewModels<DownloadManagerModel> { DownloadManagerModelFactory() }
    private lateinit var mBinding: FragmentDownloadManagerBinding
    /**
     * The list starts collapsed; the flag is copied into both the adapter and the binding whenever
     * it is toggled.
     */
    private var isCollapse: Boolean = true
    private var isPauseAll: Boolean = false
    private lateinit var mParams: AnalyticsExposureClickEntity
    private var mAdapter: DownloadStatusAdapter? = null
    /**
     * Time of the last accepted per-item button click, used to drop taps that come less than a
     * second later.
     */
    private var mLastOperateTime: Long = 0
    /**
     * Last on-screen height of the predict list, so its visible-item handling runs again only when
     * that height changes.
     */
    private var mOldGameListFragmentHeight = 0
    private var gameListFragment: GameListFragment? = null
    /**
     * The transaction that added the game list fragment, reused by showPredictUI to show it again.
     */
    private var ft: FragmentTransaction? = null
    /**
     * Task count at the last refresh, so the recycler's visible-item handling is triggered only
     * when the count changes.
     */
    private var mOldShowVectorDataCount : Int = 0
    private val FORCE_UPDATE_REQUEST_CODE = 1000
    private var isIndependentUpdate = false
    private var pkgName = ""

    companion object {
        private const val TAG = "DownloadManagerFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        // These arguments select the delayed independent-update start in fromClickNotice; without
        // them both keep their defaults and nothing is started.
        arguments?.let {
            isIndependentUpdate = it.getBoolean("is_independent_update", false)
            pkgName = it.getString("package_name", "")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDownloadManagerBinding.inflate(inflater, container, false)
        initData()
        // Built after initData but read only inside observers, click listeners and the adapter,
        // which all run after onCreateView returns.
        mParams = AnalyticsExposureClickEntity(
            "download_manager", "download_manager_list", 0, 0, 0,
            mBinding.uniqueRecycler.layoutOrientation
        )
        return mBinding.root
    }
    fun initData(){
        mBinding.viewModel = mViewModel

        mBinding.isCollapse = isCollapse
        // Set before any data arrives; the first observer run replaces it with the value from
        // isAllTasksPaused.
        mBinding.isPauseAll = true
        mBinding.layoutNoDownloading.findViewById<TextView>(R.id.tv_gohomepage).setOnClickListener {
            CommonStartActivity.startMain(requireContext())
        }
        // A null or empty list hides the download section and shows the empty-state layout;
        // otherwise the count text is filled in and the list is shown.
        mViewModel.mShowVectorData.observe(viewLifecycleOwner) {
            Log.d("MineViewModel", "task observe size:" + it?.size)
            if (it == null || it.isEmpty() || it.size <= 0) {
                mAdapter?.notifyDataSetChanged()
                mBinding.linDownload.visibility = View.GONE
                mBinding.uniqueRecyclerRl.visibility = View.GONE
                mBinding.layoutNoDownloading.visibility = View.VISIBLE
                mOldShowVectorDataCount = 0
            } else {
                mBinding.tvCount.setText(
                    String.format(
                        getString(R.string.downloading_place_holder),
                        it.size
                    )
                )
                mBinding.linDownload.visibility =  View.VISIBLE
                mBinding.uniqueRecyclerRl.visibility = View.VISIBLE
                mBinding.layoutNoDownloading.visibility = View.GONE

                // The adapter keeps the list it was built with, so later emissions only redraw it
                // instead of rebuilding it.
                if (mAdapter == null) {
                    initAdapter()
                } else {
                    mAdapter?.notifyDataSetChanged()
                    if (mOldShowVectorDataCount != it.size) {
                        mOldShowVectorDataCount = it.size
                        mBinding.uniqueRecycler.triggerHandleCurrentVisibleItems()
                    }
                }
            }
            // The expand/collapse control is only needed when there are more tasks than the collapsed list shows
            mAdapter?.let {
                if (it.mVector.size <= it.getmCollapseCount())
                    mBinding.linOperate.visibility = View.GONE
                else mBinding.linOperate.visibility = View.VISIBLE
            }
            // Recomputed on every emission, so the all-button label tracks task status changes.
            isPauseAll = isAllTasksPaused()
            mBinding.isPauseAll = isPauseAll
        }
        mBinding.linOperate.setOnClickListener {
            // Heights for the animation, in dp before conversion: with a collapse count of 3 and 8
            // tasks, collapsed is 17.45 + 74.9 × 3 = 242.15 and expanded is 74.9 × 8 = 599.2. The
            // collapse branch runs the same animation in reverse.
            if(isCollapse){
                isCollapse = false
                mAdapter?.let { adapter ->
                    AnimationUtil.expandAnimate(
                        mBinding.uniqueRecycler,
                        ConvertUtils.dp2px(17.45f) +
                                ConvertUtils.dp2px(74.9f) * adapter.getmCollapseCount(),
                        ConvertUtils.dp2px(74.9f) *  mViewModel.mShowVectorData.value!!.size
                    )
                }
            }else{
                isCollapse = true
                mAdapter?.let { adapter ->
                    AnimationUtil.expandAnimate(
                        mBinding.uniqueRecycler,
                        ConvertUtils.dp2px(74.9f) *  mViewModel.mShowVectorData.value!!.size,
                        ConvertUtils.dp2px(17.45f) +
                                ConvertUtils.dp2px(74.9f) * adapter.getmCollapseCount()
                    )
                }
            }
            mAdapter?.let {adapter ->
                adapter.mIsCollapse = isCollapse
            }
            mBinding.isCollapse = isCollapse
            // Redraws the rows for the new collapse state, then re-runs visible-item handling
            // because different rows are now on screen.
            mAdapter?.notifyDataSetChanged()
            mBinding.uniqueRecycler.triggerHandleCurrentVisibleItems()
        }
        mBinding.tvOperationAll.setOnClickListener{
            // The button stays disabled for 1500 ms, including after the network toast, so
            // repeated taps cannot start or cancel twice.
            it.isEnabled = false
            val taskList = java.util.ArrayList<Task>()
            mViewModel.mShowVectorData.value?.let { list ->
                for(item in list){
                    taskList.add(item.task)
                }
            }
            // When every task counts as paused, all of them are started, but only with a network
            // connection. Otherwise all download tasks are cancelled through the agent download
            // manager.
            if (isAllTasksPaused()){
                if (!NetworkUtils.isConnected()){
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }else {
                    mViewModel.startDownloadList(taskList,mParams)
                }
            }else {
                val agentDownloadManager: AgentDownloadManager = Injection.provideAgentDownloadManager(AgentApp.instance)
                agentDownloadManager.cancelAllDownloadTask(requireContext())
            }
            it.postDelayed({ it.isEnabled = true }, 1500)
        }

        mViewModel.mDeleteDialogPosition.observe(viewLifecycleOwner){
            showDeleteDialog(it)
        }
        // The emitted position is not used; when a list exists, the whole adapter is redrawn.
        mViewModel.mDeletePosition.observe(viewLifecycleOwner){

            mViewModel.mShowVectorData.value?.let {
                mAdapter?.notifyDataSetChanged()
            }
        }
        mViewModel.mAddPosition.observe(viewLifecycleOwner){

            mViewModel.mShowVectorData.value?.let {
                mAdapter?.notifyDataSetChanged()
            }
        }
        // Called after the observers are attached so the first result is seen. The predict list
        // and the notification-driven update follow.
        mViewModel.getDownloadData()
        showPredictUI()
        fromClickNotice()
    }

    private fun fromClickNotice() {
        Log.i(TAG, "isIndependentUpdate $isIndependentUpdate pkgName $pkgName")
        // Runs only when the fragment was opened with the independent-update flag and a non-empty
        // package name. It waits 800 ms on the main thread before asking the view model to start.
        if (isIndependentUpdate && pkgName.isNotEmpty()) {
            launchSilent(Dispatchers.Main) {
                delay(800)
                mViewModel.startDownloadIndependentNotice(requireContext(), pkgName)
            }
        }
    }

    private fun initAdapter() {
        Log.i("MineViewModel", "initAdapter")
        // With no list yet, no adapter is built and mAdapter stays null, so the next non-empty
        // emission tries again.
        val vector = mViewModel.mShowVectorData.value ?: return
        val clickListener = object : DownloadStatusAdapter.ClickListener {
            override fun onDelete(position: Int) {
                mViewModel.deleteTask(position)
            }

            override fun onButtonClick(position: Int) {
                // Taps within 1000 ms of the last accepted one are dropped: accepted at 5000, a
                // tap at 5800 is ignored, and one at 6000 passes because 6000 − 5000 is not below
                // 1000.
                val now = System.currentTimeMillis()
                if (now - mLastOperateTime < 1000) {
                    Log.i(TAG, "DownloadManager operate too frequently, ignore")
                    return
                }
                mLastOperateTime = now
                mViewModel.buttonClick(position, mParams)
            }
        }
        mAdapter = DownloadStatusAdapter(vector, clickListener, false, mParams)
        // Change animations are turned off on the next line, so notifyDataSetChanged redraws rows
        // without a cross-fade.
        mBinding.uniqueRecycler.layoutManager = MyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (mBinding.uniqueRecycler.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // When the callback reports a collapsed state, it records an exposure for the position. It
        // then re-runs the game list's visible-item handling only when that list's visible height
        // has changed.
        mBinding.uniqueRecycler.setAdapter(mAdapter) { isCollapse, position ->
            if (isCollapse) {
                addPoint(position)
                val rect = Rect()
                val result = gameListFragment?.view?.getGlobalVisibleRect(rect)
                if (result == true) {
                    val height = rect.height()
                    if (mOldGameListFragmentHeight != height) {
                        gameListFragment?.handleCurrentVisibleItems()
                        mOldGameListFragmentHeight = height
                    }
                }
            }
        }
    }
    private fun showDeleteDialog(position: Int) {
        // The app name and package are read when the dialog opens; confirm deletes using the
        // captured position and package.
        if (mViewModel.mShowVectorData.value == null)
            return
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val appName = mViewModel.mShowVectorData.value!![position].task.appName
        val pkgName = mViewModel.mShowVectorData.value!![position].task.pkgName
        val root = View.inflate(requireContext(), R.layout.dialog_delete, null)
        (root.findViewById(R.id.tv_title) as TextView).text =
            String.format(requireContext().getString(R.string.delete_task_confirm_title), appName)
        root.findViewById<Button>(R.id.button_cancel).setOnClickListener {
            dialog.dismiss()
        }
        root.findViewById<Button>(R.id.button_confirm).setOnClickListener {
            mViewModel.delete(position, pkgName)
            dialog.dismiss()
            // Read right after delete is requested. Fewer than 6 entries hides the expand control,
            // and the list observer applies its own rule on the next emission.
            val count = mAdapter?.mVector?.size!!
            if (count < 6) {
                mBinding.linOperate.visibility = View.GONE
            } else {
                mBinding.linOperate.visibility = View.VISIBLE
            }
        }
        dialog.setContentView(root)
        dialog.show()
    }

    /**
     * A missing list gives false, while an empty list gives true, because all holds on no
     * elements. Paused, None, NeedUpdate, Updated and WaitingWiFi all count as not downloading.
     */
    fun isAllTasksPaused(): Boolean {
        val list = mViewModel.mShowVectorData.value ?: return false
        return list.all{
            it.status is APPStatus.Paused
                    || it.status is APPStatus.None
                    || it.status is APPStatus.NeedUpdate
                    || it.status is APPStatus.Updated
                    || it.status is APPStatus.WaitingWiFi
        }
    }
    private fun showPredictUI() {
        // If the game list fragment already exists, it is shown again through the stored
        // transaction, and one restored by the fragment manager is kept. Otherwise it is created
        // with loading UI on and added to fl_content.
        val fragment = gameListFragment?.run {
            ft?.run {
                show(gameListFragment!!)
            }
        }
        // Picks up a GameListFragment the fragment manager restored into fl_content, so a second
        // one is not added after recreation.
        if (gameListFragment == null) {
            gameListFragment = childFragmentManager.findFragmentById(R.id.fl_content) as? GameListFragment
        }

        // A new predict list is created, with its loading UI on, only when no existing or restored
        // instance was found.
        if (fragment == null && gameListFragment == null) {
            gameListFragment = GameListFragment.getInstance(GameListConstants.COLLECTION_ID_PREDICT, "download_manager", false, false, "download_manager_freedom")
            gameListFragment!!.showLoadingUI(true)
            ft = childFragmentManager.beginTransaction()
            ft?.add(R.id.fl_content, gameListFragment!!)?.commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Delivered on the main thread; the predict header is shown only when the list reports a
     * result to show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGameListEvent(event: GameListResultEvent) {
        if (event.showloadResult)
            mBinding.layoutPredict.visibility = View.VISIBLE
        else
            mBinding.layoutPredict.visibility = View.GONE
    }
    /**
     * Records an exposure for the task at the position, ignoring positions outside the adapter's
     * list.
     */
    private fun addPoint(position: Int) {
        mAdapter?.let {
            if (it.mVector.isNotEmpty()) {
                if (it.mVector.size > position) {

                    val task = it.mVector[position]
                    VerticalAnalytics.onExposureOrClickEvent(
                        1830000L,
                        mParams, task, position
                    )
                }
            }
        }
    }
    /**
     * Sticky, so an event posted before this fragment registered is still delivered on
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public fun onSelfUpdateEvent(event: SelfUpdateEvent) {
        if (event.isSelfUpdate) {
            // Looks up the market package's own entry in the update map; only a forced update
            // opens the update screen.
            event.mUpdateApps?.let {
                it["com.mivarex.market"]
            }?.let {
                val forceUpdate = it.isForceUpdate
                if (forceUpdate) {
                    Log.i(TAG, "isForceUpdate = $forceUpdate")
                    checkUpdate(it)
                }
            }
        }
    }

    private fun checkUpdate(upgradeApp: UpgradeApp) {
        // Implicit intent by action string; the UpgradeApp is wrapped in a Bundle stored under
        // "updateSelfBundle".
        val intent = Intent("com.mivarex.market.action.forceupdate").apply {
            val bundle = Bundle()
            bundle.putParcelable("updateSelf", upgradeApp)
            putExtra("updateSelfBundle", bundle)
        }
        startActivityForResult(intent, FORCE_UPDATE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever the result code, returning from the forced-update screen finishes the host
        // activity 200 ms later.
        if (FORCE_UPDATE_REQUEST_CODE == requestCode) {
            mBinding.root.postDelayed({ activity?.finish() }, 200)
        }
    }

}
