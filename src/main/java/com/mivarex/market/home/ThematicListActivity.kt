/*
 * Shows a paged list of thematic entries loaded from the agent game repository, with
 * pull-to-refresh, load-more and a loading, empty and error overlay. Both onCreate and onNewIntent
 * read the intent extras, rebuild the screen and start the first page fetch. Refresh replaces the
 * contents of thematicDatas, which the adapter holds by reference. Load-more appends to that list
 * and uses its current size as the offset. Tapping an item opens FloorPageActivity with that
 * item's id and title, along with this screen's tableName.
 */
package com.mivarex.market.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.Thematic
import com.mivarex.market.core.data.Thematics
import com.mivarex.market.core.data.source.repository.AgentGameRepository
import com.mivarex.market.core.glide.GlideApp
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.util.SpacesItemDecoration
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import ezy.ui.layout.LoadingLayout

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ThematicListActivity : BaseActivity() {

    private val TAG = "ThematicListActivity"
    private var refreshLayout: SmartRefreshLayout? = null
    private var recycler: RecyclerView? = null
    private var adapter: ThematicItemAdapter? = null
    /**
     * The adapter is given this same ArrayList instance, and the list is never reassigned, so
     * changes made here show up after notifyDataSetChanged.
     */
    private val thematicDatas = ArrayList<Thematics>()
    private var mLoadingView: LoadingLayout? = null
    lateinit var mAgentGameRepository: AgentGameRepository
    private val uiContext: CoroutineDispatcher = Dispatchers.Main
    /**
     * Page size for every request. A load-more page that returns fewer items than this marks the
     * end of the list.
     */
    private val LOADING_LIMIT = 10
    private var mIvBack: ImageView? = null
    private var tvTitle: TextView? = null
    private var from: String? = ""
    private var rankId : Int = 0
    private var title : String? = ""
    private var tableName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initThematicListActivityView(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reads extras from the new intent parameter, so a relaunch with a different rankId or
        // title reloads the list for that rank.
        initThematicListActivityView(intent)
    }

    private fun initThematicListActivityView(intent: Intent?) {
        // Calling setContentView again replaces the whole view hierarchy. That is why initView
        // must find every view again and reattach its listeners. A new adapter is built over the
        // same thematicDatas list, which keeps its old items until the next successful refresh.
        setContentView(R.layout.activity_thematic)
        mAgentGameRepository = Injection.provideAgentGameRepository(this)
        // Falls back to rankId 1 when the intent is null or has no RANKID extra.
        rankId = intent?.getIntExtra(CommonIntentConstant.RANKID,1) ?:1
        title = intent?.getStringExtra(CommonIntentConstant.TITLE) ?:""
        from = intent?.getStringExtra(CommonIntentConstant.FROM) ?:"unKnow"
        tableName = intent?.getStringExtra(CommonIntentConstant.TABLE_NAME) ?:""
        Log.i(TAG, "title = ${title} --- rankId = ${rankId}")
        initView()
        initData()
    }

    fun initView(){
        tvTitle = findViewById(com.mivarex.market.core.R.id.tv_title)
        mIvBack = findViewById(com.mivarex.bsamagent.butler.R.id.btnUp)
        recycler = findViewById(R.id.recycler_thematic_list)
        (recycler?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler?.layoutManager = MyLinearLayoutManager(this)
        recycler?.addItemDecoration(SpacesItemDecoration(0, 48, 0, 0))
        adapter = ThematicItemAdapter(this, thematicDatas)
        recycler?.adapter = adapter
        // The adapter reports the item as (id, title), while startFloorPage takes (title, id), so
        // the arguments are swapped here.
        adapter?.setOnClickListener(object : ThematicItemAdapter.SetOnClickListener{
            override fun onItemClickListener(id: Int, title: String) {
                startFloorPage(title, id)
            }

        })
        // refresh and load more.
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout?.setOnRefreshListener {
            onRefreshData()
        }
        refreshLayout?.setOnLoadMoreListener {
            onLoadMoreData()
        }
        mLoadingView = findViewById(R.id.loading_view)
        mLoadingView?.setLoading(R.layout.layout_loading)
        mLoadingView?.setEmpty(R.layout.layout_loading_empty)
        mLoadingView?.setEmptyText(getString(R.string.game_app_empty))

        mLoadingView?.setError(R.layout.layout_loading_error)
        mLoadingView?.setErrorText(getString(R.string.market_network_error_tips))
        mLoadingView?.setRetryText(getString(R.string.refresh))
        mLoadingView?.setButtonTextColor(getColor(R.color.blue_0C92F3))
        mLoadingView?.setButtonBackground(null)
        // Retry repeats the first-load sequence: show the loading layout, start the spinner, then
        // refresh.
        mLoadingView?.setRetryListener {
            mLoadingView?.showLoading()
            AnimationUtil.startLoadingAnimation(getView(R.id.load_image,mLoadingView))
            onRefreshData()
        }
        mIvBack?.setOnClickListener { finish() }
    }

    fun initData(){
        mLoadingView?.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image,mLoadingView))
        onRefreshData()
    }



    // refresh the list data.
    private fun onRefreshData() {
        // Runs on the main dispatcher, so the view and list updates after getThematicList happen
        // on the UI thread.
        launchSilent(uiContext) {
            // Clears any earlier no-more-data state so that load-more works again after a refresh.
            refreshLayout?.setNoMoreData(false)
            // The first page always starts at offset 0 and asks for LOADING_LIMIT items.
            val result = mAgentGameRepository.getThematicList(rankId,0,LOADING_LIMIT)
            if(result is Result.Success<*>){
                val thematicList = result.data as Thematic
                // A title passed in the intent takes precedence. Otherwise the thematicName from
                // the response is shown.
                if(!title.isNullOrEmpty()){
                    tvTitle?.text = title
                }else{
                    tvTitle?.text = thematicList.thematicName
                }
                // Clear followed by addAll replaces the list entirely. A null thematicList in the
                // response becomes an empty page.
                thematicDatas.clear()
                thematicDatas.addAll(thematicList.thematicList.orEmpty())
                refreshLayout?.finishRefresh(true)
                // An empty result shows the empty layout instead of notifying the adapter.
                if(thematicDatas.isEmpty()){
                    mLoadingView?.showEmpty()
                }else{
                    adapter?.notifyDataSetChanged()
                    mLoadingView?.showContent()
                }
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image,mLoadingView))
            }else if(result is Result.Error){
                // On failure, items that are already loaded stay visible. The full-screen network
                // error appears only when nothing has been loaded yet.
                if(thematicDatas.isEmpty()){
                    mLoadingView?.showNetError()
                }else{
                    mLoadingView?.showContent()
                }
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image,mLoadingView))
                result.exception.printStackTrace()
                ToastUtils.showShort(R.string.market_network_error_tips)
                refreshLayout?.finishRefresh()
            }
        }
    }

    // load more
    private fun onLoadMoreData() {
        launchSilent(uiContext){
            // The offset is the number of items held so far. For example, with 10 items loaded,
            // the request asks for items 10 to 19.
            val result = mAgentGameRepository.getThematicList(rankId,thematicDatas.size,LOADING_LIMIT)
            if(result is Result.Success<*>){
                val thematicList = result.data as Thematic
                thematicDatas.addAll(thematicList.thematicList.orEmpty())
                val size = thematicList.thematicList.orEmpty().size
                Log.i(TAG, "load more, promotion size= ${thematicList.thematicList.orEmpty().size}")
                // After the append, the list is empty only if both the old list and the new page
                // were empty.
                if(thematicDatas.isEmpty()){
                    mLoadingView?.showEmpty()
                }else{
                    adapter?.notifyDataSetChanged()
                    mLoadingView?.showContent()
                }
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image,mLoadingView))
                // For example, a page of 7 items (fewer than 10) stops further loading, while a
                // full page of 10 leaves load-more enabled.
                if(size < LOADING_LIMIT){
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }else{
                    refreshLayout?.finishLoadMore(true)
                }
            }else if(result is Result.Error){
                result.exception.printStackTrace()
                ToastUtils.showShort(R.string.market_network_error_tips)
                // A failed page leaves thematicDatas unchanged. The same offset is requested again
                // on the next pull.
                refreshLayout?.finishLoadMore(false)
            }
        }
    }


    /**
     * Passes the tapped item's title and id to FloorPageActivity as extras, together with this
     * screen's tableName and a fixed FROM value of "market".
     */
    fun startFloorPage(title: String, rankId: Int){
        Log.i(TAG, "startFloorPage:::title = $title -- rankId = $rankId")
        val floorPageIntent = Intent(this@ThematicListActivity,FloorPageActivity::class.java)
        floorPageIntent.putExtra(CommonIntentConstant.FROM,"market")
        floorPageIntent.putExtra("floorPageType", 5)
        floorPageIntent.putExtra("title", title)
        floorPageIntent.putExtra("rankId", rankId)
        floorPageIntent.putExtra(CommonIntentConstant.TABLE_NAME, tableName)
        startActivity(floorPageIntent)
    }

    /**
     * Binds only the image of each Thematics entry. The list is owned and mutated by the activity,
     * and it calls notifyDataSetChanged itself.
     */
    class ThematicItemAdapter(var context: Context, val thematicDatas: ArrayList<Thematics>):
        RecyclerView.Adapter<ThematicItemAdapter.ItemHolder>(){

        /**
         * setOnClickListener must be called before any item is tapped. Otherwise reading this
         * lateinit property throws UninitializedPropertyAccessException.
         */
        private lateinit var listener: SetOnClickListener

        override fun getItemCount(): Int {
            return thematicDatas.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.layout_item_thematic, parent, false)
            return ItemHolder(view)
        }

        /**
         * The click lambda captures the position at bind time and reads the item from the shared
         * list when the click happens.
         */
        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            GlideApp.with(context)
                .load(thematicDatas[position].verticalImgUrl)
                .placeholder(R.drawable.ic_big_img_corner_default)
                .error(R.drawable.ic_big_img_corner_default)
                .into(holder.ivImg)
            holder.itemView.setOnClickListener {
                // A null title is sent as an empty string, so the listener always receives a
                // non-null value.
                listener.onItemClickListener(thematicDatas[position].id, thematicDatas[position].title.orEmpty())
            }
        }


        fun setOnClickListener(onClickListener: SetOnClickListener){
            listener = onClickListener
        }

        interface SetOnClickListener{
            fun onItemClickListener(id: Int, title: String)
        }
        /**
         * Item ids are simply the adapter positions.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }


        /**
         * Holds only the image view that onBindViewHolder fills through Glide.
         */
        inner class ItemHolder(view: View): RecyclerView.ViewHolder(view){
            val ivImg: ImageView = view.findViewById(R.id.iv_img)
        }
    }
}
