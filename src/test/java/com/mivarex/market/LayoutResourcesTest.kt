package com.mivarex.market

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutResourcesTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun plainLayoutsHaveTheViewsTheirCodeLooksUp() {
        val update = inflater.inflate(R.layout.layout_update_dialog, null)
        assertNotNull(update.findViewById<ProgressBar>(R.id.download_progress))
        assertTrue(update.findViewById<Button>(R.id.update_now).text.isNotEmpty())

        val storage = inflater.inflate(R.layout.activity_insufficient_storage_space, null)
        assertNotNull(storage.findViewById<TextView>(R.id.tv_content))
        assertTrue(storage.findViewById<TextView>(R.id.btn_confirm).text.isNotEmpty())
    }

    @Test
    fun campaignLayoutCarriesTheIdsItsBindingNamesByNumber() {
        // ActivityCampaignBulletinBindingImpl maps these two slots by their numbers
        assertEquals(2131362605, R.id.refresh)
        assertEquals(2131362409, R.id.llBottomInfoBar)
        val root = inflater.inflate(R.layout.activity_campaign_bulletin, null)
        assertEquals("layout/activity_campaign_bulletin_0", root.tag)
        assertTrue(root.findViewById<android.view.View>(2131362605) is SmartRefreshLayout)
        assertTrue(root.findViewById<android.view.View>(2131362409) is RelativeLayout)
    }

    @Test
    fun styleablesKeepTheOrderTheViewsReadThemIn() {
        // ExpiredView and MineItemVIew read their attributes by index
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ev_d_expired_text, "Expired")
            .addAttribute(R.attr.ev_j_text_color, "#ff0000")
            .build()
        val expired = context.obtainStyledAttributes(attrs, R.styleable.ExpiredView)
        assertEquals("Expired", expired.getString(3))
        assertEquals(0xffff0000.toInt(), expired.getColor(9, 0))
        expired.recycle()

        val row = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.miv_c_title, "About")
            .addAttribute(R.attr.miv_d_red_point, "true")
            .build()
        val mine = context.obtainStyledAttributes(row, R.styleable.MineItemVIew)
        assertEquals("About", mine.getString(2))
        assertTrue(mine.getBoolean(3, false))
        mine.recycle()
    }
}
