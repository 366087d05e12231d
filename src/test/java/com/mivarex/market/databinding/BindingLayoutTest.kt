package com.mivarex.market.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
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
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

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

    @Test
    fun anObservableChangeRebindsItsView() {
        val appInfo = Gson().fromJson("""{"PkgName":"com.example.racing","AppName":"Racing","AppIcon":"","IsCheck":false}""",
            AppInfo::class.java)
        val binding = ItemNecessaryInstallAppItemBindingImpl(null,
            inflater.inflate(R.layout.item_necessary_install_app_item, null))
        binding.appInfo = appInfo
        binding.executePendingBindings()
        val checkMark = binding.frameGroup.getChildAt(1)
        val chosen = AppCompatResources.getDrawable(RuntimeEnvironment.getApplication(), R.drawable.necessary_chose)!!
        assertNotSame(chosen.constantState, checkMark.background.constantState)

        appInfo.isCheck = true
        appInfo.notifyChange()
        ShadowLooper.idleMainLooper()
        assertSame(chosen.constantState, checkMark.background.constantState)
    }

    /** Every layout a module mapper knows inflates through DataBindingUtil and fills each view field of its binding. */
    @Test
    fun everyBindingLayoutFillsItsFields() {
        val mappers = listOf("com.mivarex.market", "com.mivarex.market.core", "com.mivarex.market.detail")
            .mapNotNull { runCatching { Class.forName("$it.DataBinderMapperImpl").getDeclaredConstructor().newInstance() as DataBinderMapper }.getOrNull() }
        var checked = 0
        for (field in R.layout::class.java.fields) {
            val layoutId = mappers.map { it.getLayoutId("layout/${field.name}_0") }.firstOrNull { it != 0 } ?: continue
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
            assertNotNull(field.name, binding)
            for (f in binding.javaClass.superclass.declaredFields) {
                if (Modifier.isPublic(f.modifiers) && !Modifier.isStatic(f.modifiers)) {
                    assertNotNull("${field.name}.${f.name}", f.get(binding))
                }
            }
            checked++
        }
        assertTrue(checked > 0)
    }
}
