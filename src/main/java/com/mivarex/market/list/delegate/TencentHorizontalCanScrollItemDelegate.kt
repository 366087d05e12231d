/*
 * Binds one Banners item in a horizontal list whose rows can be selected by tapping the game icon.
 * The row shows ivSlide only while data.appInfo.isSelect is true. A click hands the row's adapter
 * position to mCallback and then refreshes the whole adapter, so every row reads its selection
 * state again. A long press on the icon opens a dialog showing the banner serialized to JSON.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.databinding.ItemTencentHorizontalCanScrollBinding
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class TencentHorizontalCanScrollItemDelegate(
    private val context: Activity,
    var isImmersion: Boolean = false,
    private var mCallback: (position: Int) -> Unit
) :
    GoodGameItemViewBinder<Banners, TencentHorizontalCanScrollItemDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Banners) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(
        context,
        DataBindingUtil.inflate(
            inflater,
            R.layout.item_tencent_horizontal_can_scroll, parent, false
        )
    )

    inner class ViewHolder(
        val context: Activity,
        private val binding: ItemTencentHorizontalCanScrollBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Banners) {
            if (data.appInfo.isSelect) {
                binding.ivSlide.visibility = View.VISIBLE
            } else {
                binding.ivSlide.visibility = View.GONE
            }

            binding.bannerItem = BannerModel(data).apply {
                // A positive superType wins; for example, superType 0 with floorPageType 3 gives
                // 3.
                floorPageType = if (data.superType > 0) {
                    data.superType
                } else {
                    data.floorPageType
                }
            }


            binding.ivGameIcon.setOnLongClickListener {
                DialogUtils.showDevDialog(context, Gson().toJson(data))
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
            binding.ivGameIcon.setOnClickListener {
                // Rebinding every row after the callback lets each row reapply its isSelect state,
                // including the row that was selected before. If the holder has no position,
                // RecyclerView.NO_POSITION (-1) is passed on as is.
                mCallback.invoke(adapterPosition)
                adapter.notifyDataSetChanged()
            }
            binding.isImmersionOn = isImmersion
            binding.executePendingBindings()
        }


    }

}
