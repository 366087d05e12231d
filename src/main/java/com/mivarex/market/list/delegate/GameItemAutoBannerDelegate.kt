/*
 * Shows a Home entry's list of banners in an auto-playing banner widget inside a list row, and
 * reports a banner exposure for analytics. onCreateViewHolder inflates the row and wraps it in
 * AutoBannerViewHolder, and onBindViewHolder passes each Home to bind. bind installs a view
 * factory that builds one item view per banner position and a page listener that reports the
 * selected banner. It then hands over the data list, starts playback and reports banner 0
 * directly. The delegate's params and analyticsTime are shared by every holder it creates and are
 * read when each event fires.
 */
package com.mivarex.market.list.delegate

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.GameItemAutoBannerBinding
import com.mivarex.market.databinding.ItemHomeBannerBinding
import com.mivarex.market.list.SimpleOperableViewHolder
import com.mivarex.market.viewmodels.BannerModel
import com.google.gson.Gson

class GameItemAutoBannerDelegate(
        private val context: Activity,
        var params: AnalyticsExposureClickEntity,
        var analyticsTime: Long = 0
    ) :
    GoodGameItemViewBinder<Home, GameItemAutoBannerDelegate.AutoBannerViewHolder>() {

    /**
     * The layout is inflated with attachToRoot false so that the list attaches it, then cast to
     * its generated binding type.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AutoBannerViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.game_item_auto_banner, parent, false)
                    as GameItemAutoBannerBinding
        return AutoBannerViewHolder(context,binding)
    }

    override fun onBindViewHolder(holder: AutoBannerViewHolder, data: Home) {
        holder.bind(data)
    }



    inner class AutoBannerViewHolder(val context: Activity,val binding: GameItemAutoBannerBinding) : SimpleOperableViewHolder<Home>(binding.root) {

        override fun bind(data: Home) {
            // Only visibility depends on emptiness; the factory, listener and an empty data list
            // are still installed below.
            if (data.banners.isEmpty()) {
                binding.banner.visibility = View.GONE
            }else{
                binding.banner.visibility = View.VISIBLE
            }

            // The factory receives a possibly null position, and position!! throws on null. Each
            // call inflates a fresh item binding that indexes into the banners captured from this
            // bind.
            binding.banner.setViewFactory { clsFlag, position, parent ->
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_home_banner, parent, false
                )
                // This writes the delegate-level field, so it holds whichever item binding was
                // created last by any holder.
                itemHomeBannerBinding = binding as ItemHomeBannerBinding
                itemHomeBannerBinding.setBannerItem(BannerModel(data.banners[position!!]))
                // TextUtils.isEmpty counts both null and "" as empty, so a missing app name hides
                // its label.
                if(TextUtils.isEmpty(data.banners[position].appInfo.appName)){
                    itemHomeBannerBinding.tvName.visibility = View.GONE
                }
                if(TextUtils.isEmpty(data.banners[position].description)){
                    itemHomeBannerBinding.tvDescription.visibility = View.GONE
                }
                if (context != null) {
                    itemHomeBannerBinding.setTabName(tabName)
                    itemHomeBannerBinding.setOnClick(OnClickAdapter(context))
                    // The shared params are cloned so that setting moduleId for this module leaves
                    // the delegate's params, used for exposure events, unchanged.
                    val clickEntity = params.clone() as AnalyticsExposureClickEntity
                    clickEntity.moduleId = data.id
                    itemHomeBannerBinding.setClickParams(clickEntity)
                    itemHomeBannerBinding.setPosIndex(position)
                }

                // A long press shows a dialog containing this banner serialized to JSON by Gson.
                itemHomeBannerBinding.root.setOnLongClickListener {
                    DialogUtils.showDevDialog(context,Gson().toJson(data.banners[position]))
                    true
                }

                // The pending bindings are applied now, so the returned view is already filled in
                // when the widget displays it.
                itemHomeBannerBinding.executePendingBindings()
                itemHomeBannerBinding.root
            }
            binding.banner.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The event is reported only while the widget is shown. For example, selecting
                    // page 2 reports banners[2] with position 2.
                    if(data.banners.isNotEmpty() && binding.banner.isShown) {
                        VerticalAnalytics.onExposureOrClickEvent(
                            1830000L,
                            params,
                            data.banners[position],
                            position,
                            "",
                            0,
                            0,
                            "",
                            analyticsTime
                        )
                    }
                }
            })
            // The factory and listener are set before the data and start, so they are in place
            // when the widget builds its pages.
            binding.banner.setDataList(data.banners)
            binding.banner.start()
            // Banner 0 is reported here with the same arguments as the page listener uses.
            if(data.banners.isNotEmpty()) {
                VerticalAnalytics.onExposureOrClickEvent(
                    1830000L,
                    params,
                    data.banners[0],
                    0,
                    "",
                    0,
                    0,
                    "",
                    analyticsTime
                )
            }
        }

    }

    /**
     * This is lateinit, so reading it before any factory call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemHomeBannerBinding: ItemHomeBannerBinding

}
