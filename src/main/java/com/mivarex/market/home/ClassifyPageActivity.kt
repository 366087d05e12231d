/*
 * Shows a titled, tabbed page of category lists for one resource id read from the launching
 * intent. onCreate builds the binding, registers observers on the view model and only then
 * requests the tags. A successful, non-empty tag result rebuilds a pager with one list fragment
 * per tag, behind a leading tag whose tagId is Int.MIN_VALUE, while other results switch the
 * loading view to its empty or error state. A separate page-context result is written into the
 * shared request object, so later retries send it.
 */
package com.mivarex.market.home

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.Tag
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.ActivityClassifyPageBinding
import com.mivarex.market.home.viewmodel.ClassifyPageViewModel
import com.blankj.utilcode.util.ToastUtils

class ClassifyPageActivity : BaseActivity() {

    companion object {
        private const val TAG: String = "ClassifyPageActivity"
        const val KEY_TITLE: String = "title"
        const val KEY_RESOURCE_ID: String = "resourceId"
    }

    private lateinit var binding: ActivityClassifyPageBinding
    private lateinit var mModel: ClassifyPageViewModel
    private var title: String = ""
    /**
     * Starts at -1, but initView always overwrites it, with 0 when the extra is missing or the
     * intent is null.
     */
    private var resourceId: Int = -1

    private val tagItems = ArrayList<Tag>()
    private val page_context = ArrayList<Int>()
    /**
     * The same request object goes to every getTags call, and the page-context observer replaces
     * its PageContext whenever a non-null value arrives.
     */
    private val recommendRequest = RecommendRequest("", ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_page)
        mModel = ViewModelProviders.of(this).get(ClassifyPageViewModel::class.java)
        // The binding must exist before these calls because all three use it, and the observers
        // are attached before initData sends the first request.
        initView()
        initObserver()
        initData()
    }

    fun initView() {
        title = intent?.getStringExtra(KEY_TITLE) ?: ""
        resourceId = intent?.getIntExtra(KEY_RESOURCE_ID, 0) ?: 0

        binding.tvTitle.text = title
        binding.btnUp.setOnClickListener {
            finish()
        }
        // The retry listener runs initData again, which shows loading and re-requests with the
        // current recommendRequest.
        binding.loading.init(
                emptyImage = R.drawable.img_empty,
                errorText = getString(R.string.data_empty_try_later),
                retryListener = {
                    initData()
                })
    }

    private fun initObserver() {
        Log.i(TAG, "initObserver")
        mModel.liveClassify.observe(this) {
            if (it.isSuccess) {
                Log.i(TAG, "fetch data success")
                // With an empty list the empty state is shown, not a pager holding only the
                // leading tag.
                if (it.listData.isNotEmpty()) {
                    binding.loading.showContent()
                    tagItems.clear()
                    // Position 0 always holds this added tag, so returned tags start at position
                    // 1; for example, 3 returned tags give a page count of 4.
                    tagItems.add(Tag(Int.MIN_VALUE, "全部"))
                    tagItems.addAll(it.listData)
                    // A new adapter is set on every successful non-empty result, and it shares the
                    // tagItems list that was cleared and refilled just above.
                    binding.viewPagerClassify.adapter =
                            MyPagerAdapter(supportFragmentManager, resourceId, tagItems)
                    binding.tabLayout.setViewPager(binding.viewPagerClassify)
                } else {
                    Log.i(TAG, "data is empty")
                    binding.loading.showEmpty()
                }
            } else {
                Log.i(TAG, "fetch data error, is net error: ${it.isNetError}")
                // Any failure shows the network-error view, and the toast appears only when
                // isNetError is true.
                binding.loading.showNetError()
                if (it.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }
            }
        }

        mModel.livePageContextList.observe(this) {
            if (it.isSuccess) {
                val pageContext = it.simpleData?.pageContext
                // A null page context leaves both page_context and recommendRequest unchanged.
                if (pageContext != null) {
                    page_context.addAll(pageContext)
                    recommendRequest.PageContext = pageContext
                }
            }
        }
    }

    private fun initData() {
        Log.i(TAG, "initData")
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        mModel.getTags(resourceId, recommendRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }

    /**
     * Each page is a ClassifyListFragment built from resourceId and that tag's tagId, and only the
     * current fragment is resumed.
     */
    private class MyPagerAdapter(
            val fm: FragmentManager,
            val resourceId: Int,
            val tagItems: ArrayList<Tag>
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return ClassifyListFragment.getInstance(resourceId, tagItems[position].tagId)
        }

        override fun getCount(): Int = tagItems.size

        override fun getPageTitle(position: Int) = tagItems[position].tagName

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Every instantiated fragment is shown in its own committed transaction, and
            // destroyItem hides it rather than delegating to the base class.
            val obj = super.instantiateItem(container, position) as Fragment
            fm.beginTransaction().show(obj).commit()
            return obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val fragment = obj as Fragment
            fm.beginTransaction().hide(fragment).commit()
        }
    }
}
