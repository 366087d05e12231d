package com.mivarex.market.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.mivarex.market.R
import com.mivarex.market.core.data.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayoutTest {
    // layouts are inflated in an activity, under the app theme the manifest gives (AppBarLayout requires AppCompat)
    private val inflater = LayoutInflater.from(android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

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

    /** Every layout that has a binding class inflates and fills each of its view fields. */
    @Test
    fun everyBindingLayoutFillsItsFields() {
        var checked = 0
        for (field in R.layout::class.java.fields) {
            val pascal = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val impl = listOf("com.mivarex.market.databinding", "com.mivarex.market.detail.databinding",
                "com.mivarex.market.core.databinding")
                .mapNotNull { runCatching { Class.forName("$it.${pascal}BindingImpl") }.getOrNull() }
                .firstOrNull() ?: continue
            val root = inflater.inflate(field.getInt(null), null)
            assertEquals(field.name, "layout/${field.name}_0", root.tag)
            val binding = impl.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root) as ViewDataBinding
            for (f in impl.superclass.declaredFields) {
                if (Modifier.isPublic(f.modifiers) && !Modifier.isStatic(f.modifiers)) {
                    assertNotNull("${field.name}.${f.name}", f.get(binding))
                }
            }
            checked++
        }
        assertTrue(checked > 0)
    }
}
