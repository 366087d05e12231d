/*
 * Inflates layouts and builds styled attributes under the app theme to check that resources match
 * what the app's code expects. It covers views found by id, the data-binding root tag, ids that a
 * binding refers to by number, and the index order of styleables. All three tests share one themed
 * context and inflater, created per test instance, and none of them touches the network.
 */
package com.mivarex.market

import android.content.res.TypedArray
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
    /**
     * Wrapping the application in AppTheme lets layouts that refer to theme attributes resolve
     * them during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun plainLayoutsHaveTheViewsTheirCodeLooksUp() {
        val update = inflater.inflate(R.layout.layout_update_dialog, null)
        assertNotNull(update.findViewById<ProgressBar>(R.id.download_progress))
        // Checking for non-empty text shows that the button's label resource resolved, not just
        // that the view exists.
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
        // Generated data-binding code uses this root tag to pick the binding for the layout, so a
        // changed tag breaks binding creation.
        assertEquals("layout/activity_campaign_bulletin_0", root.tag)
        // Looking the views up by the literal numbers, and checking their classes, confirms that
        // each numbered slot holds the widget type the binding expects.
        assertTrue(root.findViewById<android.view.View>(2131362605) is SmartRefreshLayout)
        assertTrue(root.findViewById<android.view.View>(2131362409) is RelativeLayout)
    }

    @Test
    fun styleablesKeepTheOrderTheViewsReadThemIn() {
        // ExpiredView and MineItemVIew read their attributes by index
        val expired = styled(R.styleable.ExpiredView, R.attr.ev_d_expired_text to "Expired", R.attr.ev_j_text_color to "#ff0000")
        assertEquals("Expired", expired.getString(3))
        // "#ff0000" has no alpha digits, so it parses as fully opaque 0xffff0000, which is
        // negative as an Int. Getting the default 0 back would mean index 9 held no color.
        assertEquals(0xffff0000.toInt(), expired.getColor(9, 0))

        val mine = styled(R.styleable.MineItemVIew, R.attr.miv_c_title to "About", R.attr.miv_d_red_point to "true")
        assertEquals("About", mine.getString(2))
        // The string "true" is read back as a boolean. The false default means a true result shows
        // the attribute sits at index 3.
        assertTrue(mine.getBoolean(3, false))
    }

    /**
     * Builds a Robolectric AttributeSet from attribute-id and string pairs, as XML would supply
     * them, and resolves it against [styleable] through the themed context. Callers then read the
     * result by styleable index, not by attribute id.
     */
    private fun styled(styleable: IntArray, vararg values: Pair<Int, String>): TypedArray {
        val builder = Robolectric.buildAttributeSet()
        values.forEach { (attr, value) -> builder.addAttribute(attr, value) }
        return context.obtainStyledAttributes(builder.build(), styleable)
    }
}
