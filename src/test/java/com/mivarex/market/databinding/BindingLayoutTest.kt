package com.mivarex.market.databinding

import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.mivarex.market.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun layoutFillsItsSlotsAndAVariableReachesItsView() {
        val root = inflater.inflate(R.layout.layout_item_coupon_header, null)
        val binding = LayoutItemCouponHeaderBindingImpl(null, root)

        assertSame(root.findViewById<TextView>(R.id.tv_header), binding.tvHeader)
        // the layout and binding tags are cleared once the slots are filled
        assertNull(root.tag)
        assertNull(binding.tvHeader.tag)

        binding.header = "Coupons for this game"
        binding.executePendingBindings()
        assertEquals("Coupons for this game", binding.tvHeader.text.toString())
    }

    @Test
    fun settingAVariableRebindsOnTheMainLoop() {
        val binding = LayoutItemSearchRecordListBindingImpl(null,
            inflater.inflate(R.layout.layout_item_search_record_list, null))
        ShadowLooper.idleMainLooper()

        binding.data = "racing"
        assertEquals("", binding.tvRecord.text.toString())
        ShadowLooper.idleMainLooper()
        assertEquals("racing", binding.tvRecord.text.toString())
    }
}
