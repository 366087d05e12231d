/*
 * Supplies a fixed separator row for the multitype list. onCreateViewHolder inflates the line
 * layout for each new holder, and onBindViewHolder ignores its item, so every item mapped to this
 * binder shows the same static view. The ViewHolder keeps the binding and context but never writes
 * to either.
 */
package com.mivarex.market.mine.coupon

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.databinding.LayoutUseCouponLineBinding
import com.drakeet.multitype.ItemViewBinder

/**
* CouPonGameLineAdapter.kt
* 间隔线Adapter
*/
class CouPonGameLineAdapter(
    val subFrom: String = "",
    private val context: Activity
) : ItemViewBinder<Any, CouPonGameLineAdapter.ViewHolder>() {

    /**
     * There is nothing to bind because the row's look comes entirely from the layout, so the
     * item's value has no effect.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Any) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutUseCouponLineBinding>(
            inflater, R.layout.layout_use_coupon_line, parent, false
        )
        return ViewHolder(context, binding)
    }

    inner class ViewHolder(private val context: Context, private val binding: LayoutUseCouponLineBinding) :
        RecyclerView.ViewHolder(binding.root) {


    }
}
