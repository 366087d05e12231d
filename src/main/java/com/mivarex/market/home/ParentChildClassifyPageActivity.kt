/*
 * Shows one parent category as a tab strip over a view pager, with one list page per child
 * category. onCreate binds the layout and gets the view model, then initView reads the title,
 * table name, ids and child list from the intent extras or its data URI, and initData picks the
 * starting tab and attaches the pager adapter. Each page is built from the shared categoryId, its
 * own child id, and the activity's collection id, module id and table name.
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
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.ChildCategoryList
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.databinding.ActivityClassifyPageBinding
import com.mivarex.market.home.viewmodel.ClassifyPageViewModel

//用于一个父分类包含多个子分类
class ParentChildClassifyPageActivity : BaseActivity() {
    private var title: String = ""
    /**
     * Starts at -1, but initView uses -2 to mean no id was given in the extras or the URI.
     */
    private var categoryId:Int = -1
    private var mCollectionId: Int = 0
    private var mModuleId:Int = 0
    private val mCategoryList:ArrayList<ChildCategoryList> = ArrayList<ChildCategoryList>()
    private var tableName = ""
    private lateinit var mModel: ClassifyPageViewModel
    private lateinit var binding: ActivityClassifyPageBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_page)
        mModel = ViewModelProviders.of(this).get(ClassifyPageViewModel::class.java)
        initView()
        initData()
    }

    fun initView() {
        val bundle = intent
        if (bundle != null) {
            tableName = bundle.getStringExtra(CommonIntentConstant.TABLE_NAME) ?: ""
            // Falls back to the URI query parameter, then to the literal text "null".
            title = bundle.getStringExtra(KEY_TITLE) ?: bundle.data?.getQueryParameter(KEY_TITLE)
                    ?: "null"
            categoryId = bundle.getIntExtra(KEY_CATEGORY_ID, -2)
            if (categoryId==-2)
                categoryId = bundle.data?.getQueryParameter(KEY_CATEGORY_ID)?.toInt()?:-2
            // The child list extra must be present; the !! throws if it is missing.
            mCategoryList.addAll(bundle.getParcelableArrayListExtra<ChildCategoryList>(KEY_CATEGORY)!!)
            mCollectionId = bundle.getIntExtra(CommonIntentConstant.COLLECTION_ID, 0)
            mModuleId = bundle.getIntExtra(CommonIntentConstant.MODULE_ID, 0)

        }
        // With no id from either source the first child is selected, e.g. children with ids 7 and
        // 9 give categoryId 7.
        if (categoryId == -2&&mCategoryList.isNotEmpty()) {
            categoryId = mCategoryList[0].categoryId
        }
        binding.tvTitle.text = title
        binding.btnUp.setOnClickListener { finish() }
        // Retry is a no-op, since the list comes only from the intent.
        binding.loading.init(
                emptyImage = R.drawable.img_empty,
                emptyText = getString(R.string.data_empty_try_later),
                retryListener = {})
    }

    private fun initData() {
        Log.i(TAG, "initData")
        // pos stays 0 when no child matches categoryId, so the first tab is shown.
        var pos = 0
        for (position in mCategoryList.indices) {
            if (mCategoryList[position].categoryId == categoryId) {
                pos = position
                break
            }
        }
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        if (mCategoryList.isNotEmpty()) {
            binding.loading.showContent()
            // Every page gets this same categoryId, along with its own child id.
            binding.viewPagerClassify.adapter = MyPagerAdapter(supportFragmentManager, categoryId, mCategoryList)
            binding.tabLayout.setViewPager(binding.viewPagerClassify)
        } else {
            binding.loading.showEmpty()
        }
        // The pager starts on page 0, so only other positions need switching, without animation.
        if (pos != 0) {
            binding.tabLayout.setCurrentTab(pos, false)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }


    companion object {
        const val KEY_TITLE = "title"
        const val KEY_CATEGORY_ID = "categoryId"
        const val KEY_CATEGORY = "category"
        private const val TAG = "ParentChildClassifyPageActivity"
    }

    /**
     * Only the visible page is resumed; the others are held in a lower lifecycle state.
     */
    private inner class MyPagerAdapter(val fm: FragmentManager, val categoryId: Int,
                                       val tagItems: ArrayList<ChildCategoryList>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            // The fragment may have been hidden by destroyItem, so it is shown again here.
            fm.beginTransaction().show(fragment).commitAllowingStateLoss()
            return fragment
        }

        /**
         * Called only when the base adapter has no fragment cached for this position.
         */
        override fun getItem(position: Int): Fragment {
            return ClassifyListFragment.getInstance(categoryId, tagItems[position].categoryId, mCollectionId,mModuleId).setTableName(tableName)
        }

        override fun getCount(): Int {
            return tagItems.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // These names become the tab labels through setViewPager.
            return tagItems[position].categoryName
        }

        /**
         * super is not called, so the fragment stays added and is only hidden, and instantiateItem
         * later reuses it.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val fragment = `object` as Fragment
            fm.beginTransaction().hide(fragment).commit()
        }
    }
}
