/*
 * Fragment base whose back-press hook returns true unless overridden.
 */
package com.mivarex.marsweb.ui

import androidx.fragment.app.Fragment

open class WebBaseFragment : Fragment() {
    open fun onBackPressed(): Boolean {
        return true
    }
}
