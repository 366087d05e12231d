/*
 * Shows the user's gifts on two tabs, usable and expired, with an intent flag that switches both
 * tabs and the title to the Tencent gift variant. onCreate reads the flag and installs a fragment
 * factory before restoring state, then inflates the layout and builds the title, back button, tabs
 * and pager. onResume shows or hides the Tencent entry row and its red point from the
 * "sp_is_new_gift" preference. Tapping that row opens this same screen in Tencent mode and clears
 * the preference.
 */
package com.mivarex.market.mine.gift

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.databinding.ActivityMineGiftBinding
import com.blankj.utilcode.util.SPUtils
import java.util.ArrayList

class AppMineGiftActivity : BaseActivity() {

    private lateinit var binding: ActivityMineGiftBinding
    /**
     * Index 0 is the usable tab and index 1 the expired tab, in the same order as mFragments, so
     * titles line up with pages.
     */
    private val mTitles = arrayOfNulls<String>(2)
    private val mFragments = ArrayList<Fragment>()
    private var isTencentGift = false

    override fun onCreate(savedInstanceState: Bundle?) {
        isTencentGift = intent.getBooleanExtra("isTencentGift",false)
        // Set before super.onCreate, which restores saved fragments through the manager's factory;
        // without it, restored gift fragments would not receive the flag, since they take it as a
        // constructor argument.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                return when (className) {
                    AppUsableGiftFragment::class.java.name -> AppUsableGiftFragment(isTencentGift)
                    AppExpiredGiftFragment::class.java.name -> AppExpiredGiftFragment(isTencentGift)
                    else -> super.instantiate(classLoader, className)
                }
            }
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_mine_gift)
        initView()
    }

    private fun initView() {
        if (isTencentGift){
            binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = getString(R.string.tencent_gift)
        }else{
            binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = getString(R.string.my_gift)
        }
        binding.toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        mTitles[0] = getString(R.string.usable)
        mTitles[1] = getString(R.string.gift_expired)
        val usableGiftFragment = AppUsableGiftFragment(isTencentGift)
        val expiredGiftFragment = AppExpiredGiftFragment(isTencentGift)
        mFragments.add(usableGiftFragment)
        mFragments.add(expiredGiftFragment)
        // With this behavior only the visible page reaches RESUMED, and the other page stays
        // STARTED.
        binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager,mFragments)
        binding.tabLayout.setViewPager(binding.viewPager,mTitles)
        binding.tencentLayout.setOnClickListener {
            // Clearing the preference here hides the red point the next time onResume runs on the
            // non-Tencent screen.
            CommonStartActivity.startMyGift(this,true)
            SPUtils.getInstance().put("sp_is_new_gift",false)
        }
    }

    private class MyPagerAdapter(fm: FragmentManager, val fragments:ArrayList<Fragment>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
        override fun getCount(): Int {
            return fragments.size
        }

    }

    override fun onResume() {
        super.onResume()
        // In Tencent mode the entry row is hidden, because tapping it would only open this same
        // mode again.
        if (isTencentGift){
            binding.tencentLayout.visibility = View.GONE
        }else{
            binding.tencentLayout.visibility = View.VISIBLE
            // Red point marks gifts not yet seen in the Tencent gift list
            if (SPUtils.getInstance().getBoolean("sp_is_new_gift",false)){
                binding.textRedPoint.visibility = View.VISIBLE
            }else{
                binding.textRedPoint.visibility = View.GONE
            }
        }
    }
}
