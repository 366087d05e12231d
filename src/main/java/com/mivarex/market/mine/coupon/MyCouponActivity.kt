/*
 * Shows the user's coupons in three swipeable tabs and lets them type a code to redeem. The
 * activity builds a pager over three fragments, then watches the view model's simpleCoupon result.
 * The click-event object bound to the layout sends the search field's text to clickExchange on a
 * button press or an editor action. When a result arrives, success refreshes only the
 * available-coupon tab, while failures become toasts or a login redirect, and the input is cleared
 * either way. The isEmptyInEditText flag, kept by onTextChanged, decides whether a result is acted
 * on.
 */
package com.mivarex.market.mine.coupon

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.ServerErrorException
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.view.tablayout.SlidingTabLayout
import com.mivarex.market.databinding.ActivityMineCouponBinding
import com.blankj.utilcode.util.ToastUtils

class MyCouponActivity : BaseActivity() {
    private val TAG = "MyCouponActivity"

    /**
     * Each fragment is created lazily, once, so the same instance sits in mFragments and later
     * receives notifyCouponList.
     */
    private val mAvailableCouponFragment: AvailableCouponFragment by lazy { AvailableCouponFragment() }
    private val mUsedCouponFragment: UsedCouponFragment by lazy { UsedCouponFragment() }
    private val mExpiredCouponFragment: ExpiredCouponFragment by lazy { ExpiredCouponFragment() }

    private lateinit var binding: ActivityMineCouponBinding
    private var mModel: MyCouponViewModel? = null

    private lateinit var mTitles: Array<String>
    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: ViewPager? = null
    private var etSearch: EditText? = null
    private var exchange: TextView? = null

    private val mFragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_coupon)
        mModel = ViewModelProvider(this).get(MyCouponViewModel::class.java)
        // The order must match mFragments, since setViewPager pairs each title with the page at
        // the same index.
        mTitles = arrayOf(getString(R.string.uesable_coupon), getString(R.string.coupon_text_18), getString(R.string.coupon_text_19))
        initView()
        val params = LinkedHashMap<String, String>()
    }

    private fun initView() {
        binding.clickEvent = OnClickListener()
        binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).setText(getString(R.string.my_coupon))
        binding.toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }

        tabLayout = binding.tabLayout
        viewPager = binding.viewPager
        mFragments.add(mAvailableCouponFragment)
        mFragments.add(mUsedCouponFragment)
        mFragments.add(mExpiredCouponFragment)
        viewPager?.adapter = MyPagerAdapter(supportFragmentManager, mFragments)
        // With three pages, a limit of 3 keeps every fragment alive, so the available tab can be
        // notified even while another tab is shown.
        viewPager?.offscreenPageLimit = 3
        tabLayout?.setViewPager(viewPager, mTitles)
        etSearch = binding.etSearch
        exchange = binding.exchange

        // A result is ignored while the field is empty, but the field is cleared on every
        // emission.
        mModel?.simpleCoupon?.observe(this, Observer<CouponListDataUiState<Coupon>> {
            if (!isEmptyInEditText) {
                if (it.isSuccess) {
                    mAvailableCouponFragment.notifyCouponList(it)
                    ToastUtils.showShort(R.string.coupon_text_20)
                } else {
                    // This check does not exclude the branches below: a token-expired result still
                    // falls through to the exception checks, so two toasts can show.
                    if (it.isTokenExpired) {
                        ToastUtils.showShort(R.string.token_is_invalid)
                    }
                    val exception = it.exception
                    if (exception is ServerErrorException) {
                        ToastUtils.showShort(R.string.redemption_failed)
                    } else if (exception is TokenCheckFailedException) {
                        // A failed token check sends the user to login instead of showing a toast.
                        CoreCenter.login(this, "coupon")
                    } else {
                        ToastUtils.showShort(R.string.market_network_error_tips)
                    }
                }
            }
            etSearch?.setText("")
        })
    }


    /**
     * True while the search field is empty; only onTextChanged updates it, and the observer above
     * reads it.
     */
    private var isEmptyInEditText = true

    inner class OnClickListener {
        fun onClick(view: View?) {
            when(view?.id){
                R.id.iv_back ->{
                    finish()
                }
                R.id.exchange ->{
                    mModel?.clickExchange(this@MyCouponActivity, etSearch?.text.toString())
                }
            }
        }

        fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Any other action id does nothing, yet the method still reports the event as handled
            // by returning true.
            if (actionId == 3) {
                Log.i(TAG, "onEditorAction clickSearch")
                mModel?.clickExchange(this@MyCouponActivity, etSearch?.text.toString())
            }
            return true
        }

        fun onFocusChange(view: View, hasFocus: Boolean) {
            Log.i(TAG, "onFocusChange: $hasFocus")
            // The exchange button is visible only while the search field holds focus.
            if (hasFocus) {
                exchange?.visibility = View.VISIBLE
            } else {
                exchange?.visibility = View.GONE
            }
        }

        fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            Log.i(TAG, "onTextChanged: " + s)
            // The flag and the button's text color both follow whether any text is present.
            isEmptyInEditText = s.isEmpty()
            if (s.isEmpty()) {
                exchange?.setTextColor(0x4D000000)
            } else {
                exchange?.setTextColor(-0x11528d)
            }
        }
    }

    /**
     * Pages come straight from the shared list. Only the current fragment is resumed, and the
     * others stay started.
     */
    private class MyPagerAdapter(fm: FragmentManager?, val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getCount(): Int {
            Log.i("tzg", "fragments.size: " + fragments.size)
            return fragments.size
        }
    }


}
