package com.kyle.radiogrouplib

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NestedRadioGroupTest {

    @Test
    fun oneLayoutStaysCheckedAcrossNestingAndTheListenerHearsEachChange() {
        val context = RuntimeEnvironment.getApplication()
        val group = NestedRadioGroup(context)
        val home = NestedRadioLayout(context).apply { id = 1 }
        val mine = NestedRadioLayout(context).apply { id = 2 }
        group.addView(home)
        group.addView(FrameLayout(context).apply { addView(mine) })
        val heard = mutableListOf<Int>()
        group.setOnCheckedChangeListener { _, checkedId -> heard += checkedId }

        home.performClick()
        mine.performClick()
        mine.performClick() // already checked: a click does not uncheck it, and nothing changes
        home.isChecked = true

        assertEquals(listOf(1, 2, 1), heard)
        assertTrue(home.isChecked)
        assertFalse(mine.isChecked)
    }
}
