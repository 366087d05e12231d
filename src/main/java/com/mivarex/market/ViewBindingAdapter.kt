/*
 * Turns model objects (games, banners, promotions, comments, coupons and orders) into view state
 * through data-binding adapters that set text, colors, backgrounds and visibility, load images
 * with Glide, build tag and thumbnail rows, and attach click listeners that start activities or
 * copy text to the clipboard. Every adapter is a JvmStatic function on one singleton object, so
 * generated binding code calls it each time a bound attribute changes; nothing is stored between
 * calls. Several adapters call one another, for example setSubscribeOnlineTime hands off to
 * getOnlineTime or getGameSize. A Status of 3 switches many adapters from category and size text
 * to reservation count and online-time text. Most timestamps arrive in seconds and are multiplied
 * by 1000 before formatting.
 */
package com.mivarex.market

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.CampaignDetail
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.Replies
import com.mivarex.market.core.data.WelfareNotice
import com.mivarex.market.core.glide.GlideApp
import com.mivarex.market.core.glide.loadCircleImg
import com.mivarex.market.core.glide.loadNormalAppIcon
import com.mivarex.market.core.glide.loadSmallNormalAppIcon
import com.mivarex.market.core.util.SizeUtil
import com.mivarex.market.core.util.createTagView
import com.mivarex.market.core.util.getTimeDifference
import com.mivarex.market.core.util.getVersionCode
import com.mivarex.market.core.view.RoundCorner
import com.mivarex.market.core.view.textview.ExpandableTextView
import com.mivarex.market.core.view.textview.ViewModelWithFlag
import com.mivarex.market.core.view.textview.model.ExpandableStatusFix
import com.mivarex.market.detail.ui.gallery.BSGalleryActivity
import com.mivarex.market.mine.MineContactActivity
import com.mivarex.market.mine.SettingSwitchItem
import com.mivarex.market.view.MineItemVIew
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object ViewBindingAdapter {
    /**
     * Tag for the Log.i messages written when a size string cannot be parsed as a number.
     */
    private val TAG = "ViewBindingAdapter"
    /**
     * Despite the image-view target, this adapter loads no image; it only installs a click
     * listener that starts an activity through an implicit intent action. The extras carry the
     * game's package name, type, rc, interface name, title and strategy fields, plus a fixed
     * "market" source. The listener captures the game passed at bind time, and each rebind
     * replaces it.
     */
    @BindingAdapter("game")
    @JvmStatic
    fun onGameClicked(view: AppCompatImageView, game: Game) {
        view.setOnClickListener {
            val intent = Intent("com.mivarex.market.action.DETAILS")
            intent.putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, game.pkgName)
            intent.putExtra(CommonIntentConstant.TYPE, game.appType)
            intent.putExtra(CommonIntentConstant.FROM, "market")
            intent.putExtra(CommonIntentConstant.RC, game.rc)
            intent.putExtra(
                CommonIntentConstant.LAST_INTERFACE_NAME,
                game.interfaceName
            )
            intent.putExtra(CommonIntentConstant.APP_TITLE, game.Title)
            intent.putExtra(CommonIntentConstant.STRATEGY_TYPE, game.strategyType)
            intent.putExtra(CommonIntentConstant.STRATEGY_ID, game.strategyId)
            view.context.startActivity(intent)
        }
    }


    @BindingAdapter("url")
    @JvmStatic
    fun getImageUrl(view: AppCompatImageView, url: String?) {
        // A null or empty URL skips the load, so the view keeps whatever drawable it already
        // shows, including one left on a recycled row.
        if (!TextUtils.isEmpty(url)) {
            view.loadNormalAppIcon(url)
        }
    }
    @BindingAdapter("smallUrl")
    @JvmStatic
    fun getSmallImageUrl(view: AppCompatImageView, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            view.loadSmallNormalAppIcon(url)
        }
    }

    @BindingAdapter("imageurlRound")
    @JvmStatic
    fun loadImageSmallRound(imageView: ImageView, imageurl: String?) {
        // Only a null URL skips the request; any other string goes to Glide, and the same default
        // icon is used both while loading and on failure.
        imageurl?.let {
            GlideApp.with(imageView.context)
                .load(it)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundCorner(
                            imageView.context,
                            4.36f, 4.36f, 4.36f, 4.36f
                        )
                    )
                )
                .placeholder(R.drawable.ic_icon_default)
                .error(R.drawable.ic_icon_default)
                .into(imageView)
        }
    }

    @BindingAdapter("mineCouponIcon")
    @JvmStatic
    fun loadNormalMineAppIcon(view: ImageView, url: String?) {
        // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed result in the
        // disk cache. The URL is not null-checked here, so the request is built even for a null
        // URL.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

        GlideApp.with(view.context)
            .load(url)
            .apply(options)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundCorner(
                        view.context,
                        4.36f, 4.36f, 4.36f, 4.36f
                    )
                )
            )
            .placeholder(R.drawable.icon_mine_coupon_default)
            .error(R.drawable.icon_mine_coupon_default)
            .into(view)
    }

    /**
     * Builds the expiry text from an end time given in epoch seconds, measured against the current
     * time.
     */
    private fun setExpireDate(
        context: Context,
        time: Int
    ): String {
        // Both times are formatted and then parsed back with the same second-precision pattern, so
        // the milliseconds of the current time are dropped before the difference is taken.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val end_time = sdf.format(time * 1000L)
        val start_time = sdf.format(Date())
        val p_start_time = sdf.parse(end_time)
        val p_end_time = sdf.parse(start_time)
        val diff_day = (p_start_time.time - p_end_time.time) / (1000 * 60 * 60 * 24)
        val p_diff = p_start_time.time - p_end_time.time
        val diff_hour = p_diff / (1000 * 60 * 60 - diff_day * 24)
        val date: String
        // A positive whole-day count selects the day-and-hour string. A day count of zero or less
        // with a non-negative hour count selects the hour string with that hour count. Anything
        // else falls back to the hour string with a fixed 1.
        if (diff_day > 0) date = String.format(
            context.getString(R.string.campaign_expire_date_day_update),
            diff_day,
            diff_hour % 24
        ) else if (diff_day <= 0 && diff_hour >= 0) date = String.format(
            context.getString(R.string.campaign_expire_date_hour_update),
            diff_hour
        ) else date = String.format(
            context.getString(R.string.campaign_expire_date_hour_update),
            1
        )

        return date
    }


    @BindingAdapter("count")
    @JvmStatic
    fun textGiftCount(view: TextView, count: Int) {
        // The count is turned into a string before formatting, so the gift_count resource has to
        // use a string placeholder rather than a numeric one.
        view.text = view.context?.getString(R.string.gift_count, count.toString())

    }
    @BindingAdapter("isReceive")
    @JvmStatic
    fun upgradeReceiveText(view: TextView, isReceive: Boolean) {
        // Text, color and background are always set together in both branches, so a recycled view
        // never mixes the received style with the not-received style.
        if(isReceive) {
            view.text = view.context.getString(R.string.coupon_text_3)
            view.setTextColor(view.context.getColor(R.color.bg_with_use_coupon_color))
            view.setBackgroundResource(R.drawable.bg_with_use_coupon)
        } else {
            view.text = view.context.getString(R.string.coupon_text_4)
            view.setTextColor(view.context.getColor(R.color.bg_with_receive_coupon_color))
            view.setBackgroundResource(R.drawable.bg_with_receive_coupon)
        }
    }

    @BindingAdapter("orderNum")
    @JvmStatic
    fun getOrderNum(view: TextView, orderNum: String) {
        var orderSting = view.context.getString(R.string.center_item_11)
        // The center_item_11 resource is used as a format pattern, and the order number fills its
        // placeholder.
        orderSting = String.format(orderSting, orderNum)
        view.text = orderSting
    }

    @BindingAdapter("payStatus")
    @JvmStatic
    fun getPayStatus(view: TextView, payStatus: Int) {
        // Only a status of 1 counts as success; 0, negative values and any other code all show the
        // failure color and text.
        if (payStatus == 1) {
            view.setTextColor(view.context.getColor(R.color.consumer_recorder_success))
            view.text = view.context.getString(R.string.consuming_success)

        } else {
            view.setTextColor(view.context.getColor(R.color.consumer_recorder_fail))
            view.text = view.context.getString(R.string.consuming_fail)
        }

    }

    @BindingAdapter("copyNum")
    @JvmStatic
    fun copyNumClick(view: TextView, copyNum: String) {
        // The clipboard is written when the user taps, using the copyNum value captured at bind
        // time, and a short toast confirms the copy.
        view.setOnClickListener {
            val cm =
                view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            cm.text = copyNum
            ToastUtils.showShort(R.string.center_item_12)
        }
    }
    @BindingAdapter("onLineTime")
    @JvmStatic
    fun getOnlineTime(view: TextView, time: Any?) {
        // The time parameter is Any?. A Long is read as epoch seconds, formatted with the
        // subscribe_time pattern and placed into app_online_time. A String is shown as it is.
        // Null, or any other type such as Int, leaves the text unchanged.
        if(time is Long){
            val simpleDateFormat = SimpleDateFormat(view.context.getString(R.string.subscribe_time))
            // Because time is a Long here, the multiplication by 1000 is done in Long arithmetic;
            // for example, 60 seconds becomes 60000 milliseconds.
            val day = simpleDateFormat.format(time * 1000)
            view.text = view.context.getString(R.string.app_online_time, day)
        }else if(time is String){
            view.text = time
        }
    }

    @BindingAdapter("offLineTime")
    @JvmStatic
    fun getOfflineTime(view: TextView, time: Long) {
        val simpleDateFormat =
            SimpleDateFormat(view.context.getString(R.string.subscribe_time))
        // Same seconds-to-milliseconds conversion as the online-time adapter, but the result is
        // placed into the offline-time string instead.
        val day = simpleDateFormat.format(time * 1000)
        view.text = view.context.getString(R.string.app_offline_time, day)
    }

    @BindingAdapter("installTime")
    @JvmStatic
    fun getInstallTime(view: TextView, time: Long) {
        // Unlike the other time adapters, installTime is taken as milliseconds with no
        // multiplication. The value is read through a Calendar in the default time zone.
        val simpleDateFormat =
            Calendar.getInstance().apply { timeInMillis = time }
        // Calendar.MONTH counts from zero, so 1 is added; a January timestamp therefore passes 1
        // to the game_installed_time format.
        val day = view.context.getString(R.string.game_installed_time,simpleDateFormat.get(Calendar.YEAR),simpleDateFormat.get(Calendar.MONTH)+1,simpleDateFormat.get(Calendar.DAY_OF_MONTH))
        view.text = view.context.getString(R.string.game_time_install, day)
    }

    @BindingAdapter("updataTime")
    @JvmStatic
    fun updataTime(view: TextView, time: Int?) {
        // A null time is formatted as 0, which is the epoch start. Multiplying by 1000L widens the
        // value to Long, so a large Int second count such as 2,000,000,000 does not overflow the
        // way Int multiplication would.
        view.text = SimpleDateFormat(view.context?.getString(R.string.update_time)).format(
            (time ?: 0) * 1000L
        )
    }

    @BindingAdapter("tvGrade")
    @JvmStatic
    fun tvGrade(view: TextView, position: Int) {
        // The position number is placed into the comment_cover format string.
        view.text = view.context.getString(R.string.comment_cover, position)
    }

    @BindingAdapter("bindContent")
    @JvmStatic
    fun bindContent(view: ExpandableTextView, item: ViewModelWithFlag?) {
        // The item is bound to the view as its expand/collapse state before the content is set.
        // The item has to be an ExpandableStatusFix, and its commentData has to be a CommentList,
        // or the casts throw.
        view.bind(item as ExpandableStatusFix?)
        view.setContent((item?.commentData as CommentList).content)
    }

    @BindingAdapter("userIcon")
    @JvmStatic
    fun userIcon(view: AppCompatImageView, headerImg: String?) {
        view.loadCircleImg(headerImg)
    }

    @BindingAdapter("commentReply")
    @JvmStatic
    fun commentReply(view: TextView, data: CommentList?) {
        // Only the first reply is shown, as its nickname, a full-width colon and its content. This
        // needs non-null data with at least one reply whose element is a Replies.
        view.text=((data!!.replys[0] as Replies).userInfo.nickName+"："+(data.replys[0] as Replies).content)
    }

    @BindingAdapter("addImage")
    @JvmStatic
    fun addImage(view: LinearLayout, data: CommentList?) {
        // The single dimension is applied to both width and height, so every thumbnail is square;
        // the margin is added on the right side only.
        val width = view.context.resources.getDimensionPixelOffset(R.dimen.bulletin_img)
        val margin = view.context.resources.getDimensionPixelOffset(R.dimen.bulletin_img_margin)
        // Existing children are removed first, so rebinding the same layout does not pile up
        // duplicate thumbnails.
        view.removeAllViews()
        for (url in data!!.imgUrls){
            val imageView = ImageView(view.context)
            // This is the package-level loadNormalAppIcon function called with the view as an
            // argument, not the AppCompatImageView extension imported from the Glide helpers.
            com.mivarex.market.loadNormalAppIcon(imageView,url)
            // The view is added before its layout params are read, because addView without params
            // assigns the parent's default LinearLayout.LayoutParams; without that, the cast on
            // the next lines would see null.
            view.addView(imageView)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            val params = imageView.layoutParams as LinearLayout.LayoutParams
            params.width =width
            params.height = width
            params.setMargins(0,0,margin,0)
            imageView.layoutParams = params

        }
        if (view.childCount>0){
            // Children were added in the same order as imgUrls after the layout was cleared, so
            // child index i matches URL index i. Tapping a thumbnail opens the gallery with that
            // URL selected and the full list attached.
            for (i in 0 until view.childCount){
                val imageView= view.getChildAt(i)
                imageView.setOnClickListener {
                    val intent = Intent(view.context, BSGalleryActivity::class.java)
                    val selectedUrl = data.imgUrls[i]
                    intent.putExtra("selectedItem", selectedUrl)
                    intent.putStringArrayListExtra("images", ArrayList(data.imgUrls))
                    view.context.startActivity(intent)
                }
            }
        }
    }

    @BindingAdapter("commentCount")
    @JvmStatic
    fun commentCount(view: TextView, commentCount: Int) {
        view.text = view.context.getString(R.string.all_count, commentCount)
    }

    @BindingAdapter("subscribeCount")
    @JvmStatic
    fun getSubscribeCount(view: TextView, count: Int) {
        view.text = view.context.getString(R.string.subscribe_count, count)
    }

    @BindingAdapter("gameSize")
    @JvmStatic
    fun getGameSize(view: TextView, gameSize: String) {
        // An empty string gives blank text. Any other value goes through toLong, and because there
        // is no catch here, a non-numeric value throws NumberFormatException.
        if (TextUtils.isEmpty(gameSize)) {
            view.text = ""
        } else {
            view.text = SizeUtil.getGameSize(gameSize.toLong())

        }
    }

    @BindingAdapter("gameTag")
    @JvmStatic
    fun tagView(view: LinearLayout, game: Game) {
        // A Status of 3 hides the whole tag row. Otherwise the row is rebuilt with at most the
        // first two non-blank tags. For example, the tags ["a", " ", "b"] produce only "a": index
        // 1 is blank and index 2 is never looked at.
        if (game.Status!=3) {
            view.visibility = View.VISIBLE
            view.removeAllViews()
            game.Tags?.let {
                if (it.size >= 2) {
                    for (i in 0..1) {
                        if (it[i]?.isNotBlank() == true) {
                            view.addView(view.context.createTagView(game.Tags!![i]!!,false,isImmersive = true))
                        }
                    }
                } else {
                    // With fewer than two tags, each non-null, non-blank tag becomes a chip; an
                    // empty list leaves the row visible but empty.
                    it.forEach { tagName ->
                        if (tagName?.isNotBlank() == true) {
                            view.addView(view.context.createTagView(tagName,false,isImmersive = true))
                        }
                    }

                }
            }
        }else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("mineImageSource")
    fun loadAvatar(imageView: RoundedImageView,imageSource:String?){
        // Only a placeholder is set here, so a failed load leaves that placeholder avatar showing.
        GlideApp.with(imageView.context)
            .load(imageSource)
            .placeholder(R.drawable.avatar_default)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("textSource","textDefault")
    fun loadTextWithDefault(textView: TextView,textSource:String?, textDefault: String){
        // Both null and "" fall back to textDefault.
        if (textSource.isNullOrEmpty()){
            textView.text = textDefault
        }else{
            textView.text  = textSource
        }
    }

    @JvmStatic
    @BindingAdapter("viplive","rlVipView")
    fun loadTextVIP(textView: TextView, viplive:Int = 0, rlVipView: View){
        Log.i("AgentAccountRepository", viplive.toString())
        // A negative viplive leaves whatever text the view already had; zero and positive values
        // are shown as digits.
        if (viplive >=0){
            textView.text  = viplive.toString()
        }
    }

    @JvmStatic
    @BindingAdapter("mineNormalVip")
    fun mineNormalVipSwitch(view: View, isLogin: Boolean){
        // GONE is used rather than INVISIBLE, so a logged-out user's view takes no layout space.
        if (isLogin) {
            view.visibility = View.VISIBLE
        }else{
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("mineNormalBackground")
    @JvmStatic
    fun normalBackgroundSwitch(view: View, isLogin: Boolean){
        if (isLogin){
            view.setBackgroundResource(R.drawable.shape_mine_bg_green)
        }else{
            view.setBackgroundResource(R.drawable.shape_mine_bg)
        }
    }

    @BindingAdapter("mineRoundBackground")
    @JvmStatic
    fun roundBackgroundSwitch(view: View, isLogin: Boolean){
        if (isLogin){
            view.setBackgroundResource(R.drawable.shape_mine_bg_green_round)
        }else{
            view.setBackgroundResource(R.drawable.shape_mine_bg_round)
        }
    }

    @BindingAdapter("dataList","emptyContent")
    @JvmStatic
    fun setDataList(itemView: MineItemVIew, dataList:List<String>?, emptyContent: String){
        // Both the list and the fallback text are passed on to the item view, which decides how to
        // show them.
        itemView.setListData(dataList, emptyContent)
    }

    @BindingAdapter("count","holderText","emptyText")
    @JvmStatic
    fun showItemText(itemView: MineItemVIew, count:Int?, holderText: String, emptyText: String){
        // A null count clears the content, zero shows emptyText, and any other count fills
        // holderText; for example, "%d items" with 5 gives "5 items".
        when{
            count==null -> itemView.setContent("")
            count==0 -> itemView.setContent(emptyText)
            else -> itemView.setContent(String.format(holderText,count))
        }
    }

    @JvmStatic
    @BindingAdapter("imageString","imageRound")
    fun loadImageSmallDefault(imageView: ImageView,imageSource:String?,imageRound:Float?){
        // Both the image source and the radius are required. If either one is null, no request is
        // made and the view keeps its current drawable.
        imageSource?.let {
            imageRound?.let {
                GlideApp.with(imageView.context)
                    .load(imageSource)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundCorner(
                                imageView.context,
                                imageRound,
                                imageRound,
                                imageRound,
                                imageRound
                            )
                        )
                    )
                    .placeholder(R.drawable.ic_icon_default)
                    .error(R.drawable.ic_icon_default)
                    .into(imageView)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("switch_key")
    fun setSwitchKey(item: SettingSwitchItem, key: String){
        // Passes the binding value to the item as its key.
        item.setKey(key)
    }

    @JvmStatic
    @BindingAdapter("setMoreTitle")
    fun setMoreTitle(view: TextView, home: Home) {
        // When isMore is false the view is hidden with GONE and its text is left untouched.
        if (home.isMore){
            view.visibility = View.VISIBLE
            view.text = home.moreTitle
        }else{
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("setSubscribeOnlineTime")
    fun setSubscribeOnlineTime(view: TextView, game: Game) {
        // Status 3 shows the online-time description through getOnlineTime, which accepts either a
        // String or a Long. Any other status shows the download size through getGameSize.
        if (game.Status==3){
            getOnlineTime(view, game.OnlineTimeDesc)
        }else{
            getGameSize(view, game.Size)
        }
    }

    @JvmStatic
    @BindingAdapter("setSubscribeOnlineTimeInCampaign")
    fun setSubscribeOnlineTimeInCampaign(view: TextView, game: CampaignDetail?) {
        // A null campaign fails the Status check and falls into the else branch, where a null Size
        // means nothing is set at all.
        if (game?.Status==3){
            getOnlineTime(view, game.OnlineTimeDesc)
        }else{
            game?.Size?.let { getGameSize(view, it) }
        }
    }

    @JvmStatic
    @BindingAdapter("setSubscribeCount")
    fun setSubscribeCount(view: TextView, game: Game) {
        // The reservation count is shown only for Status 3; otherwise the view is hidden.
        if (game.Status==3){
            view.visibility = View.VISIBLE
            getSubscribeCount(view, game.Reservations)
        }else{
            view.visibility = View.GONE
        }
    }

    /**
     * With requireAll=false, binding code may call this even when some attributes are missing,
     * passing Java defaults such as 0 and false. This overload and the Promotion overload share
     * the same attribute names, and the binding picks one by the type of the bound value.
     */
    @JvmStatic
    @BindingAdapter(value = ["setCategoryOrSubscribe","setFloorPageType","isBigImg","isImmersionOn"], requireAll=false)
    fun setCategoryOrSubscribe(view: TextView, banners: Banners, floorPageType:Int,isBigImg:Boolean, isImmersionOn:Boolean) {
        val context = view.context
        // The run block executes only when getVersionCode returns null for the package. In that
        // case the reservation count is shown in brown and the method returns early. When a
        // version code comes back, the normal category or date display below is used instead.
        if (banners.appInfo.status == 3){
            getVersionCode(context,banners.appInfo.pkgname ) ?: run {
                view.text = context.getString(R.string.subscribe_count, banners.appInfo.reservations)
                view.setTextColor(context.getColor(R.color.brown_ffad00))
                return
            }
        }
        // Floor type 7 shows the update date, converted from seconds, with the format_month_day
        // pattern; a missing date clears the text. Every other floor type shows the category name,
        // with the big-image color taking priority over the immersion color, and the immersion
        // color over the default.
        if (floorPageType == 7) {
            val updatedAt = banners.appInfo.updatedAt
            if (updatedAt != null) {
                view.setTextColor(context.getColor(R.color.brown_ffad00))
                view.text = SimpleDateFormat(context.getString(R.string.format_month_day)).format(
                    updatedAt * 1000L
                )
            } else {
                view.text =  ""
            }
        } else {
            if(isBigImg){
                view.setTextColor(context.getColor(R.color.grey_B2FFFFFF))
            }else if(isImmersionOn){
                view.setTextColor(view.context.getColor(R.color.tl_text_unselectColor))
            }else {
                view.setTextColor(context.getColor(R.color.grey_80000000))
            }
            view.text= banners.appInfo.categoryName
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setCategoryOrSubscribe","setFloorPageType","isBigImg","isImmersionOn"], requireAll=false)
    fun setCategoryOrSubscribe(view: TextView, promotion: Promotion, floorPageType:Int,isBigImg:Boolean,isImmersionOn:Boolean) {
        val context = view.context
        // Follows the same rules as the Banners overload, except that updateTime is converted with
        // toLong and the immersion color is gray_808589.
        if (promotion.Status == 3){
            getVersionCode(context,promotion.pkgName ) ?: run {
                view.text = context.getString(R.string.subscribe_count, promotion.reservations)
                view.setTextColor(context.getColor(R.color.brown_ffad00))
                return
            }
        }
        if (floorPageType == 7) {
            val updatedAt = promotion.updateTime
            if (updatedAt != null) {
                view.setTextColor(context.getColor(R.color.brown_ffad00))
                view.text = SimpleDateFormat(context.getString(R.string.format_month_day)).format(
                    updatedAt.toLong() * 1000L
                )
            } else {
                view.text =  ""
            }
        } else {
            if(isBigImg){
                view.setTextColor(context.getColor(R.color.grey_B2FFFFFF))
            }else if(isImmersionOn){
                view.setTextColor(view.context.getColor(R.color.gray_808589))
            }else {
                view.setTextColor(context.getColor(R.color.grey_80000000))
            }
            view.text= promotion.categoryName
        }
    }


    @JvmStatic
    @BindingAdapter("setSizeOrOnlineTime","setFloorPageType")
    fun setSizeOrOnlineTime(view: TextView, banners: Banners, floorPageType: Int) {
        val context = view.context
        // Uses the same version-code gate as setCategoryOrSubscribe. When the gate fires, a
        // missing online-time description clears the text instead of leaving stale text behind.
        if (banners.appInfo.status == 3){
            getVersionCode(context,banners.appInfo.pkgname ) ?: run {
                val onlineTimeDesc = banners.appInfo.onlineTimeDesc
                if (onlineTimeDesc != null) {
                    view.text = onlineTimeDesc
                } else {
                    view.text = ""
                }
                return
            }
        }
        // A size that cannot be parsed as a Long is caught here; it is logged with the app name
        // and the size value, and the text is cleared.
        try {
            view.text = SizeUtil.getGameSize(banners.appInfo.size.toLong())
        }catch (e:Exception){
            e.printStackTrace()
            Log.i(TAG, "banner set size or online time failed! "+banners.appInfo.appName+" has wrong size info: "+banners.appInfo.size)
            view.text = ""
        }

    }

    @JvmStatic
    @BindingAdapter("setSizeOrOnlineTime","setFloorPageType")
    fun setSizeOrOnlineTime(view: TextView, promotion: Promotion, floorPageType: Int) {
        val context = view.context
        // Follows the same gate and size parsing as the Banners overload, reading the promotion's
        // own fields.
        if (promotion.Status == 3){
            getVersionCode(context,promotion.pkgName ) ?: run {
                val onlineTimeDesc = promotion.onlineTimeDesc
                if (onlineTimeDesc != null) {
                    view.text = onlineTimeDesc
                } else {
                    view.text = ""
                }
                return
            }
        }
        try {
            view.text = SizeUtil.getGameSize(promotion.size.toLong())
        }catch (e:Exception){
            e.printStackTrace()
            Log.i(TAG, "banner set size or online time failed! "+promotion.appName+" has wrong size info: "+promotion.size)
            view.text = ""
        }

    }

    /**
     * Unlike the overloads above, this version does not check the version code or the floor type;
     * Status 3 alone chooses the reservation text.
     */
    @JvmStatic
    @BindingAdapter("setCategoryOrSubscribeByPromotion")
    fun setCategoryOrSubscribeByPromotion(view: TextView, promotion: Promotion) {
        val context = view.context
        if (promotion.Status == 3){
            view.text = context.getString(R.string.subscribe_count, promotion.reservations)
            view.setTextColor(context.getColor(R.color.brown_ffad00))
        }else {
            view.text = promotion.categoryName
            view.setTextColor(context.getColor(R.color.grey_80000000))
        }
    }

    @JvmStatic
    @BindingAdapter("setSizeOrOnlineTimeByPromotion")
    fun setSizeOrOnlineTimeByPromotion(view: TextView, promotion: Promotion) {
        // Status 3 shows the online-time description, or clears the text if there is none. Any
        // other status shows the parsed size, and a parse failure is logged and clears the text.
        if (promotion.Status == 3){
            val onlineTimeDesc = promotion.onlineTimeDesc
            if (onlineTimeDesc != null) {
                view.text = onlineTimeDesc
            } else {
                view.text = ""
            }
        }else {
            try {
                view.text = SizeUtil.getGameSize(promotion.size.toLong())
            }catch (e:Exception){
                e.printStackTrace()
                Log.i(TAG, "promotion set size or online time failed! "+promotion.appName+" has wrong size info: "+promotion.size)
                view.text = ""
            }
        }
    }

    @JvmStatic
    @BindingAdapter("copyText")
    fun copyToClipboard(view: TextView, text: MineContactActivity.CopyData){
        // Copies the value carried in CopyData and shows that object's own toast text, so each
        // bound row can supply its own message.
        view.setOnClickListener {
            val cm = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板里。
            cm.text = text.value
            ToastUtils.showShort(text.toast)
        }
    }

    @JvmStatic
    @BindingAdapter("setMoreText")
    fun setMoreText(view: TextView, isCollapse:Boolean) {
        // A collapsed view shows the "more" label, and an expanded one shows coupon_text_15.
        if (isCollapse){
            view.text = view.context?.getString(R.string.more)
        }else{
            view.text = view.context?.getString(R.string.coupon_text_15)
        }
    }

    @JvmStatic
    @BindingAdapter("setExpandText")
    fun setExpandText(view: TextView, isCollapse:Boolean) {
        // Shares the expanded label with setMoreText but uses coupon_text_14 when collapsed.
        if (isCollapse){
            view.text = view.context?.getString(R.string.coupon_text_14)
        }else{
            view.text = view.context?.getString(R.string.coupon_text_15)
        }
    }

    @JvmStatic
    @BindingAdapter("setExpandImage")
    fun setExpandImage(view: ImageView, isCollapse:Boolean) {
        if (isCollapse){
            // The arrow is set as the background, not as the image source.
            view.setBackgroundResource(R.drawable.down_arrow)
        }else{
            view.setBackgroundResource(R.drawable.up_arrow)
        }
    }

    @JvmStatic
    @BindingAdapter("isPauseAll")
    fun setBatchButtonText(view: TextView, isPauseAll:Boolean) {
        // When every task is paused, the button offers to start all tasks; otherwise it offers to
        // pause them.
        if (isPauseAll){
            view.setText(R.string.start_all_task)
        }else{
            view.setText(R.string.pause_all_task)
        }
    }

    @JvmStatic
    @BindingAdapter("setGameTitleColor")
    fun setGameTitleColor(view: TextView, immersion:Boolean){
        // Immersive mode switches the title to white so it stays readable on a dark background.
        if(immersion) view.setTextColor(view.context.getColor(R.color.white))
        else view.setTextColor(view.context.getColor(R.color.black))
    }

    @JvmStatic
    @BindingAdapter("setGameDescColor")
    fun setGameDescColor(view: TextView, immersion:Boolean){
        // Immersive mode uses the tab unselected color, and normal mode uses gray_808589.
        if(immersion) view.setTextColor(view.context.getColor(R.color.tl_text_unselectColor))
        else view.setTextColor(view.context.getColor(R.color.gray_808589))
    }

    @JvmStatic
    @BindingAdapter("setGameTagColor")
    fun setGameTagColor(view: TextView, immersion:Boolean){
        if(immersion) view.setTextColor(view.context.getColor(R.color.tl_text_unselectColor))
        else view.setTextColor(view.context.getColor(R.color.black_80000000))
    }

    /**
     * Fills a category view and a size view together through direct calls, without binding. If
     * Status is 3 and getVersionCode returns null, it shows the reservation count and online-time
     * text and returns before any size parsing. Otherwise it chooses the category or update-date
     * text by floor type and always tries to show the parsed size.
     */
    fun setPromotionInfo(
        context: Context,
        floorPageType: Int,
        promotion: Promotion,
        tvCategory: TextView,
        tvSize: TextView
    ) {
        if (promotion.Status == 3){
            getVersionCode(context,promotion.pkgName ) ?: run {
                tvCategory.text = context.getString(R.string.subscribe_count, promotion.reservations)
                tvCategory.setTextColor(context.getColor(R.color.btn_subscribe_gift))
                val onlineTimeDesc = promotion.onlineTimeDesc
                if (onlineTimeDesc != null) {
                    tvSize.text = onlineTimeDesc
                } else {
                    tvSize.text = ""
                }
                return
            }
        }
        // Floor type 7 replaces the category with the month-and-day update date taken from
        // seconds; a null updateTime clears the category text.
        if (floorPageType == 7) {
            val updateTime = promotion.updateTime
            if (updateTime != null) {
                tvCategory.setTextColor(context.getColor(R.color.btn_subscribe_gift))
                tvCategory.text = SimpleDateFormat(context.getString(R.string.format_month_day)).format(
                    updateTime.toLong() * 1000L
                )
            } else {
                tvCategory.text =  ""
            }
        } else {
            tvCategory.text = promotion.categoryName
            tvCategory.setTextColor(context.getColor(R.color.grey_80000000))
        }
        // A size that is not a whole number is logged and the size text is cleared.
        try {
            tvSize.text = (SizeUtil.getGameSize(promotion.size.toLong()))
        }catch (e:Exception){
            e.printStackTrace()
            Log.i(TAG, "promotion set size failed! "+promotion.appName+" has wrong size info: "+promotion.size)
            tvSize.text = ""
        }
    }

    /**
     * Builds relative time text through getTimeDifference, passing type 1.
     */
    @JvmStatic
    @BindingAdapter("setTimeDifference")
    fun setTimeDifference(view: TextView, time: Long) {
        val context = view.context
        view.text = getTimeDifference(context, time, type = 1)

    }

    @JvmStatic
    @BindingAdapter("commentAndLikes")
    fun commentAndLikes(view: TextView, comment: WelfareNotice) {
        // A missing user or nickname gives an empty name, and an empty name skips the truncation
        // below.
        val userName = comment.userInfo?.nickName?:""
        // Long nicknames are cut to six characters followed by an ellipsis
        val text = StringBuffer(userName).apply {
            if (isNotEmpty() && this.length > 6) {
                // For example, an 8-character nickname is cut to 6 characters plus "...", giving 9
                // characters; that length becomes the end of the color span below.
                setLength(6)
                append("...")
            }
        }
        val context = view.context
        // Message type 11 uses the comment template with content.content, and every other type
        // uses the likes template with content.toContent; a null content becomes "".
        val formatString = when (comment.messageType) {
            11 -> {
                context.getString(R.string.comment_content, text, comment.content?.content ?: "")
            }
            else -> {
                context.getString(R.string.likes_content, text, comment.content?.toContent ?: "")
            }
        }
        val spannable = SpannableString(formatString)
        val nameColor = view.context.getColor(R.color.blue_0C92F3)
        // The span covers characters 0 through the length of the shortened name, so both templates
        // have to begin with the nickname argument; otherwise the blue color lands on the wrong
        // characters.
        spannable.setSpan(
            ForegroundColorSpan(nameColor),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannable
    }

}
