/*
 * Binds Game items into a data-bound coupon-game row for a multitype list. onCreateViewHolder
 * inflates the layout without attaching it to the parent and hands the adapter's subFrom to each
 * holder. bind then pushes the game, a GameModel wrapping it, a new OnClickAdapter, that sub value
 * and the adapter's current params into the binding, and flushes them at once. Because ViewHolder
 * is inner, it reads params at bind time, so reassigning params affects rows bound afterwards.
 */
package com.mivarex.market.mine.coupon

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Game
import com.mivarex.market.databinding.LayoutUseCouponGameItemBinding
import com.mivarex.market.search.GameModel
import com.drakeet.multitype.ItemViewBinder

/**
* CouPonGameAppinfoAdapter.kt
* 游戏App列表Adapter
*/
class CouPonGameAppinfoAdapter(
    val subFrom: String = "",
    private val context: Activity,
    var params: AnalyticsExposureClickEntity?
) : ItemViewBinder<Any, CouPonGameAppinfoAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Any) {
        // The cast makes Game the required item type; any other item throws ClassCastException
        // here.
        holder.bind(item as Game)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutUseCouponGameItemBinding>(
            inflater, R.layout.layout_use_coupon_game_item, parent, false
        )
        return ViewHolder(context, binding,subFrom)
    }

    inner class ViewHolder(private val context: Context, private val binding: LayoutUseCouponGameItemBinding, val sub: String) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(game: Game) {
            binding.game = game
            binding.model = GameModel(game)
            binding.onClick = OnClickAdapter()
            binding.subFrom = sub
            binding.clickParams = params
            // Applies the bound variables immediately instead of on the next frame, so a recycled
            // row shows the new game before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }
}
