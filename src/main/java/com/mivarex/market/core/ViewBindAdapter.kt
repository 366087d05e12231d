/*
 * Data-binding adapters that turn bound model values into text, visibility, backgrounds and images
 * on Android views. These values include Unix-second timestamps, tag lists, coupon and gift
 * fields, and immersion flags. The generated binding code calls each static function whenever one
 * of its bound attributes changes, and most of them just pick a string or drawable resource from a
 * flag or an integer code. Timestamps arrive in seconds and are multiplied by 1000 before a
 * SimpleDateFormat formats them, and the pattern often comes from a string resource. Image-based
 * backgrounds load through Glide, and when a result arrives on a listener rather than a view
 * target, it is applied through launchSilent on Dispatchers.Main.
 */
package com.mivarex.market.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.arouter.NavigationWithUseCoupon
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.Gifts
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.util.DrawableUtils
import com.mivarex.market.core.util.FormatLabelUtils
import com.mivarex.market.core.util.PaletteHelper
import com.mivarex.market.core.util.SizeUtil
import com.mivarex.market.core.util.createTagView
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.EVENT_ID_GIFT_COUPON_CLICK
import com.mivarex.market.core.view.textview.ExpandableTextView
import com.mivarex.market.core.view.textview.RoundTextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers

/**
 * The suppression covers every SimpleDateFormat built below without an explicit Locale, so each
 * one formats with the device's default locale and time zone.
 */
@SuppressLint("SimpleDateFormat")
object ViewBindAdapter {

  /**
   * Log tag used by the null-input logs in bindTag and by the load-failure log in
   * setGameDetailRootViewBg.
   */
  private const val TAG: String = "ViewBindAdapter"

  /**
   * Shows the distance between a seconds timestamp and now as one relative label. Because the
   * absolute difference is used, a time 3 days ahead and a time 3 days back both produce the day
   * label with 3.
   */
  @BindingAdapter("setExpireDate")
  @JvmStatic
  fun setExpireDate(
    view: TextView,
    time: Long,
  ) {
    // Both instants are formatted to text and parsed back, so each is cut to whole seconds before
    // the subtraction.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val date = simpleDateFormat.format(time * 1000)
    val nowDate = simpleDateFormat.format(Date())
    val parse = simpleDateFormat.parse(date)
    val toDate = simpleDateFormat.parse(nowDate)
    // Counts whole days of difference; for example, 3 days and 5 hours gives 3.
    val day: Long = abs(toDate.time - parse.time) / (86400000)
    // This value only reaches a branch when day is 0, because days 1 to 29 and every month or year
    // count are caught earlier. In that case the divisor is exactly 3,600,000, so a difference of
    // 7,200,000 ms gives 2.0 hours.
    val hours: Float = abs(toDate.time - parse.time)
        .toFloat() / (3600000 - 24 * (abs(toDate.time - parse.time) /86400000))
    // For example, 0.5 hours becomes 30.0 minutes, which selects the minute label when no larger
    // unit applied.
    val minutes: Float = hours * 60

    // Months are counted as 30 days and years as 12 such months (360 days), so 400 days gives
    // month 13 and year 1.
    val month = day / 30

    val year = month / 12
    // The branches run from the largest unit to the smallest, so the first nonzero unit wins, and
    // a difference under one minute falls through to the fixed else text.
    val txt = when {
      year  > 1 ->
        String.format(view.context.getString(R.string.comment_creat_time_year), year)
      year.toInt() == 1 ->
        String.format(view.context.getString(R.string.comment_creat_time_year), 1)
      month in (2L..11L) ->
        String.format(view.context.getString(R.string.comment_creat_time_month), month)
      month.toInt() == 1 ->
        String.format(view.context.getString(R.string.comment_creat_time_month), 1)
      day in (1L..29L) ->
        String.format(view.context.getString(R.string.comment_creat_time_day), day)
      // toInt truncates, so 1.9 hours is shown as 1.
      hours.toInt() in (1..23) ->
        String.format(view.context.getString(R.string.comment_creat_time_hour), hours.toInt())
      minutes.toInt() in (1..59) ->
        String.format(view.context.getString(R.string.comment_creat_time_minute), minutes.toInt())

      else -> String.format(view.context.getString(R.string.comment_creat_time_else))
    }

    view.text = txt
  }

  /**
   * Passes the bound string, possibly null, straight to ExpandableTextView.setContent.
   */
  @BindingAdapter("bindExpandableText")
  @JvmStatic
  fun bindExpandableText(
    view: ExpandableTextView,
    data: String?
  ) {
    view.setContent(data)
  }

  /**
   * The string must hold a decimal seconds count; toLong throws NumberFormatException for anything
   * else, including an empty string.
   */
  @SuppressLint("SimpleDateFormat")
  @BindingAdapter("getTime")
  @JvmStatic
  fun getTime(view: TextView, time: String) {
    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
    val date = simpleDateFormat.format(time.toLong() * 1000)
    view.text = date
  }

  /**
   * A null list leaves the current tag views in place, while an empty list clears them. requireAll
   * = false means a missing isImmersive is passed as false.
   */
  @BindingAdapter(value = ["bindTag", "isImmersive"], requireAll = false)
  @JvmStatic
  fun bindTag(tagContainer: LinearLayout, tags: ArrayList<String>?, isImmersive: Boolean) {
    if (tags == null) {
      Log.i(TAG, "tags $tags")
      return
    }
    tagContainer.removeAllViews()
    // With four or more tags the loop returns right after adding index 2, so exactly three tags
    // are added; with three or fewer, all of them are added.
    if (tags.size > 3) {
      // only the first three tags are shown
      tags.forEachIndexed { index, s ->
        tagContainer.addView(tagContainer.context.createTagView(s, false, isImmersive))
        if (index >= 2) {
          // This returns from the whole function, not just the lambda, because forEachIndexed is
          // inline.
          return
        }
      }
    } else {
      tags.forEach {
        tagContainer.addView(tagContainer.context.createTagView(it, false, isImmersive))
      }
    }
  }

  /**
   * Single-string overload for the same attribute pair; data binding picks it when the bound
   * expression is a String rather than an ArrayList.
   */
  @BindingAdapter(value = ["bindTag", "isImmersive"], requireAll = false)
  @JvmStatic
  fun bindTag(tagContainer: LinearLayout, brief: String?, isImmersive: Boolean) {
    if (brief == null) {
      Log.i(TAG, "brief $brief")
      return
    }
    tagContainer.removeAllViews()
    tagContainer.addView(tagContainer.context.createTagView(brief, false, isImmersive))
  }

  /**
   * Accepts either a numeric String or a Long in seconds. Any other runtime type, such as an Int,
   * reaches the Long cast below and throws ClassCastException.
   */
  @SuppressLint("SimpleDateFormat")
  @BindingAdapter("createdAt")
  @JvmStatic
  fun createdAt(view: TextView, CreatedAt: Any) {
    var time = if (CreatedAt is String) {
      CreatedAt.toLong()
    } else {
      CreatedAt
    }
    val simpleDateFormat =
      SimpleDateFormat(view.context?.getString(R.string.winning_record_time))
    val date: String? = simpleDateFormat.format(time as Long * 1000)
    view.text = date
  }

  /**
   * Each visible branch sets VISIBLE explicitly because an earlier bind may have set the view to
   * GONE; codes other than 1 and 2 hide it.
   */
  @BindingAdapter("iconTag")
  @JvmStatic
  fun gameIconTag(view: RoundTextView, tagId: Int) {
    when(tagId) {
      1 -> {
        view.visibility = View.VISIBLE
        view.text = view.context.resources.getString(R.string.recommend_game)
        view.setBackgroundResource(R.drawable.bg_game_icon_tag_recommend)
      }
      2 -> {
        view.visibility = View.VISIBLE
        view.text = view.context.resources.getString(R.string.new_game)
        view.setBackgroundResource(R.drawable.bg_game_icon_tag_new)
      }
      else -> {
        view.visibility = View.GONE
      }
    }
  }

  /**
   * Banners are shown only when tgzTag is 0 and releaseType is 1, and Promotion only when
   * releaseType is 1. Any other entity type leaves the visibility unchanged.
   */
  @BindingAdapter("innerTestIconTag")
  @JvmStatic
  fun innerTestIconTag(view: TextView, entity: Any) {
    when(entity) {
      is Banners -> {
        if (entity.appInfo.tgzTag == 0 && entity.appInfo.releaseType == 1) {
          view.visibility = View.VISIBLE
        } else {
          view.visibility = View.GONE
        }
      }
      is Promotion -> {
        if (entity.releaseType == 1) {
          view.visibility = View.VISIBLE
        } else {
          view.visibility = View.GONE
        }
      }
    }
  }

  /**
   * Colors the view from its icon image. If the URL has no dot, lastIndexOf returns -1, so the
   * whole URL is compared. The comparison is case-sensitive, so only a lowercase "gif" ending
   * takes the GIF path.
   */
  @BindingAdapter("dynamicBackground")
  @JvmStatic
  fun dynamicBackgroundColor(view: RoundTextView, iconUrl: String) {
    val data = iconUrl.substring(iconUrl.lastIndexOf(".") + 1)
    if (data == "gif") {
        // submit() runs the request with no view target, so the listener callbacks are not tied to
        // the UI thread, and each one hops to Main before touching the view.
        Glide.with(view.context)
          .asGif()
          .load(iconUrl)
          .addListener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
              e: GlideException?,
              model: Any?,
              target: Target<GifDrawable>,
              isFirstResource: Boolean
            ): Boolean {
              launchSilent(Dispatchers.Main) {
                view.setBackgroundColor(view.context.resources.getColor(R.color.bg_common_btn_3, null))
              }
              // Returning false lets Glide go on with its normal failure handling after the
              // fallback color is posted.
              return false
            }

            override fun onResourceReady(
              resource: GifDrawable,
              model: Any,
              target: Target<GifDrawable>?,
              dataSource: DataSource,
              isFirstResource: Boolean
            ): Boolean {
              launchSilent(Dispatchers.Main) {
                if (resource == null) {
                  view.setBackgroundColor(view.context.resources.getColor(R.color.bg_common_btn_3, null))
                } else {
                  // Only the first frame of the GIF is passed to the palette helper.
                  val bitmap: Bitmap = resource.firstFrame
                  PaletteHelper.setPaletteColor(bitmap, view)
                }
              }
              return false
            }
          }).submit()

    } else {
      // The CustomTarget callbacks are called on the main thread, so the view is updated directly
      // here. When the request is cleared, the view falls back to the common button color.
      Glide.with(view.context).asBitmap().load(iconUrl).into(object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
          view.setBackgroundColor(view.context.resources.getColor(R.color.bg_common_btn_3, null))
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          PaletteHelper.setPaletteColor(resource, view)
        }

      })
    }
  }


  @SuppressLint("LogNotTimber")
  @BindingAdapter("setGameDetailRootViewBg")
  @JvmStatic
  fun setGameDetailRootViewBg(view: FrameLayout, gameDetailBgImage: String) {
    // A blank URL does nothing, so the background from any earlier bind stays in place.
    if (gameDetailBgImage.isBlank()) {
    } else {
      Glide.with(view.context)
        .load(gameDetailBgImage)
        .addListener(object : RequestListener<Drawable> {
          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
          ): Boolean {
            // A failed load is only logged, and the background stays as it was.
            Log.i(TAG, "setGameDetailRootViewBg: resource load failed")
            return false
          }

          override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
          ): Boolean {
            // The view is not the Glide target here, so the drawable is set as the background on
            // the main thread.
            launchSilent(Dispatchers.Main) {
              view.background = resource
            }
            return false
          }
        }).submit()
    }
  }

  @BindingAdapter("setGameDetailShadowBg")
  @JvmStatic
  fun setGameDetailShadowBg(view: FrameLayout, isImmersionOn: Boolean) {
    // Either flag value gives the view a fully transparent color background.
    if (isImmersionOn) {
      view.setBackgroundColor(Color.parseColor("#00000000"))
    } else {
      view.setBackgroundColor(Color.parseColor("#00000000"))
    }
  }

  @BindingAdapter("setDetailCouponBg")
  @JvmStatic
  fun setDetailCouponBg(view: View, ruleType: Int) {
    view.apply {
      when(ruleType) {
        // A ruleType of 9 selects the second coupon drawable; every other value uses the default.
        9 -> setBackgroundResource(R.drawable.bg_normal_coupon_2)
        else -> setBackgroundResource(R.drawable.bg_normal_coupon)
      }
    }
  }

  /**
   * All three attributes are required. In immersion mode the rounded immersion drawable is tinted
   * with preBgColor; otherwise giftType 6 and 100 each get their own drawable and every other
   * value gets the plain one.
   */
  @BindingAdapter("setWelfareBg", "preBgColor", "giftType")
  @JvmStatic
  fun setWelfareBg(view: View, isImmersionOn: Boolean, preBgColor: Int, giftType: Int) {
    val backgroundCustom =
      view.context.resources.getDrawable(R.drawable.shape_welfare_bg_round_immersion)
    if (isImmersionOn) {
      backgroundCustom.setTint(preBgColor)
      view.background = backgroundCustom
    } else {
      when (giftType) {
        6 -> {
          view.setBackgroundResource(R.drawable.shape_welfare_bg_round_vip)
        }
        100 -> {
          view.setBackgroundResource(R.drawable.shape_welfare_bg_round_promotion)
        }
        else -> {
          view.setBackgroundResource(R.drawable.shape_welfare_bg_round)
        }
      }
    }
  }

  /**
   * The left-edge variant of setWelfareBg. Outside immersion mode only giftType 6 has a separate
   * drawable.
   */
  @BindingAdapter("setWelfareBgLeft", "preBgColor", "giftType")
  @JvmStatic
  fun setWelfareBgLeft(view: View, isImmersionOn: Boolean, preBgColor: Int, giftType: Int) {
    val backgroundCustom =
      view.context.resources.getDrawable(R.drawable.shape_welfare_bg_round_immersion_left)
    if (isImmersionOn) {
      backgroundCustom.setTint(preBgColor)
      view.background = backgroundCustom
    } else {
      if (giftType == 6) {
        view.setBackgroundResource(R.drawable.shape_welfare_bg_round_left_vip)
      } else {
        view.setBackgroundResource(R.drawable.shape_welfare_bg_round_left)
      }
    }
  }

  @BindingAdapter("setCommentsBg", "preBgColor")
  @JvmStatic
  fun setCommentsBg(view: TextView, isImmersionOn: Boolean, preBgColor: Int) {
    // The immersion drawable is loaded on every call, but it is only used when isImmersionOn is
    // true.
    val backgroundCustom =
      view.context.resources.getDrawable(R.drawable.bg_comment_reply_portrait_immersion)
    if (isImmersionOn) {
      backgroundCustom.setTint(preBgColor)
      view.background = backgroundCustom
    } else {
      view.setBackgroundResource(R.drawable.bg_comment_reply_portrait)
    }
  }

  /**
   * This function shares the setTestGameBg attribute with the TextView overload further down. This
   * one pairs it with preBgColor and a Boolean flag, while that one pairs it with isImmersion and
   * an Int color.
   */
  @BindingAdapter("setTestGameBg", "preBgColor")
  @JvmStatic
  fun setTestGameBg(view: View, isImmersionOn: Boolean, preBgColor: Int) {
    val backgroundCustom =
      view.context.resources.getDrawable(R.drawable.bg_test_game_immersion)
    if (isImmersionOn) {
      backgroundCustom.setTint(preBgColor)
      view.background = backgroundCustom
    } else {
      view.setBackgroundResource(R.drawable.bg_test_game)
    }
  }

  @BindingAdapter("setCompliment", "isImmersion", "focusColor")
  @JvmStatic
  fun setCompliment(view: ImageView, likeStatus: Boolean, isImmersion: Boolean, focusColor: Int) {
    // Of the four combinations, only immersive-and-liked builds a bitmap: the vector icon is
    // rasterized and tinted with focusColor. The other three use fixed drawables.
    if (isImmersion && likeStatus) {
      val bitmap = DrawableUtils.getBitmapFromVectorDrawable(
        view.context.getDrawable(R.drawable.ic_like_portrait)!!
      )
      val tintedBitmap = DrawableUtils.tintBitmap(bitmap, focusColor)
      view.setImageBitmap(tintedBitmap)
    } else if (isImmersion && !likeStatus) {
      view.setImageResource(R.drawable.ic_no_like_portrait_immersion)
    } else if (!isImmersion && likeStatus) {
      view.setImageResource(R.drawable.ic_like_portrait)
    } else {
      view.setImageResource(R.drawable.ic_no_like_portrait)
    }
  }

  @BindingAdapter("setScoreColor", "isImmersion")
  @JvmStatic
  fun setScoreColor(view: RelativeLayout, focusColor: Int, isImmersion: Boolean) {
    // In immersion mode the rate vector is rasterized, tinted with focusColor and wrapped as a
    // BitmapDrawable; otherwise the untinted resource is used.
    if (isImmersion) {
      val bitmap = DrawableUtils.getBitmapFromVectorDrawable(
        view.context.getDrawable(R.drawable.ic_svg_rate)!!
      )
      val tintedBitmap = DrawableUtils.tintBitmap(bitmap, focusColor)
      view.background = BitmapDrawable(tintedBitmap)
    } else {
      view.setBackgroundResource(R.drawable.ic_svg_rate)
    }
  }

  /**
   * This overload takes the color first and the flag second, so the attribute values must be bound
   * in that order of meaning.
   */
  @BindingAdapter("setTestGameBg", "isImmersion")
  @JvmStatic
  fun setTestGameBg(view: TextView, focusColor: Int, isImmersion: Boolean) {
    if (isImmersion) {
      val bitmap = DrawableUtils.getBitmapFromVectorDrawable(
        view.context.getDrawable(R.drawable.test_game_bg)!!
      )
      val tintedBitmap = DrawableUtils.tintBitmap(bitmap, focusColor)
      view.background = BitmapDrawable(tintedBitmap)
    } else {
      view.setBackgroundResource(R.drawable.test_game_bg)
    }
  }


  @SuppressLint("SimpleDateFormat")
  @BindingAdapter("expiredTime")
  @JvmStatic
  fun getExpiredTime(view: TextView, expiredTime: Long) {
    val simpleDateFormat = SimpleDateFormat(view.context.getString(R.string.subscribe_time))
    // The seconds value is scaled to milliseconds before formatting.
    val date: String? = simpleDateFormat.format(expiredTime * 1000)
    view.text = date
  }

  @BindingAdapter("setWinningRecordDisplay", "awardType")
  @JvmStatic
  fun setWinningRecordDisplay(view: LinearLayout, isOpen: Boolean, type: Int) {
    // The view is visible only when the record is open and the award type is 1.
    if (isOpen) {
      if (type == 1) {
        view.visibility = View.VISIBLE
      } else {
        view.visibility = View.GONE
      }
    } else {
      view.visibility = View.GONE
    }
  }

  @BindingAdapter("isShowOpenImg", "awardType")
  @JvmStatic
  fun isShowOpenImg(view: ImageView, isOpen: Boolean, type: Int) {
    // The image is shown only while the record is closed and the type is neither 2 nor 5.
    if (!isOpen) {
      when(type){
        2 -> view.visibility = View.GONE
        5 -> view.visibility = View.GONE
        else -> view.visibility = View.VISIBLE
      }
    } else {
      view.visibility = View.GONE
    }
  }

  @BindingAdapter("setCDKye", "isOpen")
  @JvmStatic
  fun setCDKye(view: TextView, CDKey: String, isOpen: Boolean) {
    // The key is shown only when the record is open and the key is not blank, and it is inserted
    // into the winning_cdkey string.
    if (isOpen) {
      if (!CDKey.isBlank()) {
        view.visibility = View.VISIBLE
        view.text  = view.context.getString(R.string.winning_cdkey, CDKey)
      } else {
        view.visibility = View.GONE
      }
    } else {
      view.visibility = View.GONE
    }

  }

  /**
   * With requireAll = false, missing Boolean or Int attributes arrive as false or 0. The date is
   * formatted before the visibility check, and awardType 1 selects the gift wording while every
   * other type selects the expiration wording.
   */
  @SuppressLint("SimpleDateFormat")
  @BindingAdapter(value = ["setWingEndTime", "isOpen", "awardType"], requireAll = false)
  @JvmStatic
  fun setWingEndTime(view: TextView, time: Date, isOpen: Boolean, awardType: Int) {
    val simpleDateFormat = SimpleDateFormat(view.context.getString(R.string.subscribe_time))
    val dateTime = simpleDateFormat.format(time)
    if (isOpen) {
      view.visibility = View.VISIBLE
      if (awardType == 1) {
        view.text = view.context.getString(R.string.gift_time_mine, dateTime)
      } else {
        view.text = view.context.getString(R.string.expiration_data, dateTime)
      }
    } else {
      view.visibility = View.GONE
    }
  }

  //领取的优惠券使用期限
  @SuppressLint("SimpleDateFormat")
  @BindingAdapter(value = ["expiredTimeMineCoupon", "highLightDeadline"], requireAll = false)
  @JvmStatic
  fun getMineCouponExpiredTime(view: TextView, expiredTime: Long, highLightDeadline: Boolean = false) {
    val simpleDateFormat = SimpleDateFormat(view.context.getString(R.string.subscribe_time))
    val expiredTimeInMillSecond = expiredTime * 1000
    val date: String? = simpleDateFormat.format(expiredTimeInMillSecond)
    view.text = view.context.getString(R.string.coupon_deadline, date)

    // The text turns yellow only when the expiry is still in the future and less than two days
    // away. For example, 30 hours left turns it yellow, but an expiry already passed or 3 days
    // away does not change the color.
    if(highLightDeadline) {
      val curTime = System.currentTimeMillis()
      if (expiredTimeInMillSecond > curTime && expiredTimeInMillSecond - curTime < DateUtils.DAY_IN_MILLIS * 2) {
        view.setTextColor(view.context.getColor(R.color.deadline_yellow))
      }
    }
  }


  //gift 的作用时间
  @SuppressLint("SimpleDateFormat")
  @BindingAdapter(value = ["expiredTimeMineGift", "tencentExpiredTime", "highLightDeadline"], requireAll = false)
  @JvmStatic
  fun getMineGiftExpiredTime(view: TextView, expiredTime: Long?, tencentExpiredTime: String?, highLightDeadline: Boolean = false) {
    if (expiredTime != null && expiredTime > 0L) {
      val simpleDateFormat = SimpleDateFormat(view.context.getString(R.string.subscribe_time))
      val date: String? = simpleDateFormat.format(expiredTime * 1000)
      view.text = view.context.getString(R.string.gift_time_mine, date)
      if(highLightDeadline) {
        val curTime = System.currentTimeMillis()
        // Uses the same 48-hour future window as the coupon deadline highlight.
        if (expiredTime * 1000 > curTime && expiredTime * 1000 - curTime < DateUtils.DAY_IN_MILLIS * 2) {
          view.setTextColor(view.context.getColor(R.color.deadline_yellow))
        }
      }
    } else {
      view.text = view.context.getString(R.string.gift_time_mine, tencentExpiredTime)
    }
  }

  @SuppressLint("SimpleDateFormat")
  @BindingAdapter("expiredTimeMineGiftList")
  @JvmStatic
  fun getMineGiftExpiredTime(view: TextView, expiredTimeMineGiftList: List<Gifts>?) {
    expiredTimeMineGiftList?.sortedWith(object : Comparator<Gifts> {
      override fun compare(p0: Gifts?, p1: Gifts?): Int {
        // compareValues orders null before non-null, so a null entry or a null expiredEnd would
        // sort first.
        return compareValues(p0?.expiredEnd, p1?.expiredEnd)
      }
    })?.let {
      if (it.isNotEmpty()) {
        val simpleDateFormat = SimpleDateFormat(view.context.getString(R.string.subscribe_time))
        val date: String = simpleDateFormat.format(it[0].expiredEnd * 1000)
        view.text = view.context.getString(R.string.gift_time_mine, date)
      }
    }
  }

  @BindingAdapter("expiredTimeMineTencentGiftList")
  @JvmStatic
  fun getMineTencentGiftExpiredTime(view: TextView, expiredTimeMineTencentGiftList: List<TencentGifts>?) {
    // Sorts by expiration_time in its natural order and shows the first value without date
    // formatting; a null or empty list leaves the text unchanged.
    expiredTimeMineTencentGiftList?.sortedWith(object : Comparator<TencentGifts> {
      override fun compare(p0: TencentGifts?, p1: TencentGifts?): Int {
        return compareValues(p0?.expiration_time, p1?.expiration_time)
      }
    })?.let {
      if (it.isNotEmpty()) {
        view.text = view.context.getString(R.string.gift_time_mine, it[0].expiration_time)
      }
    }
  }

  @BindingAdapter("onCouponClicked", "posIndex", "block")
  @JvmStatic
  fun onCouponClicked(view: TextView, coupon: Coupon, posIndex: Int, block: String) {
    // The listener captures the coupon, position and block from this bind, so a rebind replaces
    // the listener with one holding the new values.
    view.setOnClickListener {
      // A null coupon title is passed on as an empty string.
      NavigationWithUseCoupon(coupon.id, coupon.couponTitle ?: "")
      // The click is reported after navigation, always under the "tab_mine" tab with clickAction
      // 2.
      VerticalAnalytics.onExposureOrClickEvent(
        EVENT_ID_GIFT_COUPON_CLICK,
        AnalyticsExposureClickEntity("tab_mine", block),
        coupon,
        posIndex, clickAction = 2
      )
    }
  }

  @BindingAdapter("isShowExchangeCode")
  @JvmStatic
  fun isShowExchangeCode(view: LinearLayout, cdKey: String?) {
    // A null key, an empty key or a key of only whitespace all hide the row.
    if (cdKey.isNullOrBlank()) {
      view.visibility = View.GONE
    } else {
      view.visibility = View.VISIBLE
    }
  }

  @BindingAdapter("showTencentCode")
  @JvmStatic
  fun showTencentCode(view: TextView, cdKey: List<String>) {
    // A single code is shown as it is, and several codes show a generic label. An empty list
    // leaves the text unchanged.
    if (cdKey.size == 1) {
      view.text = cdKey[0]
    } else if (cdKey.size > 1) {
      view.text = view.context.getString(R.string.txt_cdkeys)
    }
  }

  private fun dp2px(context: Context, dp: Float): Int {
    val scale: Float = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel; for example, 3dp at density 1.5
    // gives 4.5 + 0.5, which becomes 5.
    return (dp * scale + 0.5f).toInt();
  }

  @BindingAdapter("setGiftMaxWidth")
  @JvmStatic
  fun setGiftMaxWidth(view: TextView, cdKey: String?) {
    if (cdKey.isNullOrBlank()) {
      // setWidth fixes the width at 200dp by setting both the minimum and maximum width.
      view.width = dp2px(view.context, 200f)
    } else {
      val layoutParams = view.layoutParams
      // -1 is MATCH_PARENT, and reassigning the params makes the view request a new layout.
      layoutParams.width = -1
      view.layoutParams = layoutParams
    }
  }

  @BindingAdapter("setGiftBtnText", "giftType", "gameStatus", "giftCount", "levelUp", "filterLevel")
  @JvmStatic
  fun setGiftBtnText(view: TextView, cdKey: String?, giftType: Int?, gameStatus: Int?, giftCount: Int, levelUp: Boolean, filterLevel: String?) {
    // Re-enabling the button first undoes the disabled state from an earlier bind when the view is
    // reused.
    view.isEnabled = true
    // Branch order sets priority: giftType 1 wins first, then giftType 4 with gameStatus 3, then a
    // non-blank cdKey, then the stock and level checks.
    if (giftType != null && giftType == 1) {
      view.text = view.context.resources.getString(R.string.gift_sub_gift_txt)
      view.background = null
      view.setTextColor(view.context.getColor(R.color.gift_btn_textcolor))
      view.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
    }
    else if (giftType != null && giftType == 4 && gameStatus != null && gameStatus == 3) {
      view.text = view.context.resources.getString(R.string.gift_sub_download_gift)
      view.background = null
      view.setTextColor(view.context.getColor(R.color.gift_btn_textcolor))
      view.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
    } else {
      val paddingLeft = SizeUtils.dp2px(7f)
      val paddingRight = SizeUtils.dp2px(7f)
      view.setPadding(paddingLeft, SizeUtils.dp2px(6f), paddingRight, SizeUtils.dp2px(6f))
      if (!cdKey.isNullOrBlank()) {
        view.text = view.context.resources.getString(R.string.gift_query)
        view.background = view.context.getDrawable(R.drawable.bg_gift_btn_stroke)
        view.setTextColor(view.context.getColor(R.color.gift_btn_textcolor))
      } else {
        if (giftCount > 0) {
          if (levelUp) {
            view.background = null
            view.setTextColor(view.context.getColor(R.color.tl_indicator_color))
            // Only the first comma-separated entry is shown, so "5,10" displays 5. A null
            // filterLevel leaves the previous text in place.
            filterLevel?.let { level ->
              val filterStr = level.split(",")
              view.text = view.context.getString(R.string.filter_level_text, filterStr[0])
            }

          } else {
            view.text = view.context.resources.getString(R.string.gift_receive)
            view.background = view.context.getDrawable(R.drawable.bg_gift_btn_normal)
            view.setTextColor(view.context.getColor(R.color.white))
          }
        } else {
          view.text = view.context.getString(R.string.gift_no_more)
          view.setBackgroundResource(R.drawable.bg_coupon_btn_robbed_all)
          view.setTextColor(view.context.getColor(R.color.white))
          // Only this out-of-stock branch disables the button.
          view.isEnabled = false
        }
      }
    }
  }

  @BindingAdapter("setTencentGiftBtnText")
  @JvmStatic
  fun setTencentGiftBtnText(view: TextView, limited: Boolean) {
    // A limited gift gets the outlined query style, and any other gift gets the filled receive
    // style.
    if (limited) {
      view.text = view.context.resources.getString(R.string.gift_query)
      view.background = view.context.getDrawable(R.drawable.bg_gift_btn_stroke)
      view.setTextColor(view.context.getColor(R.color.gift_btn_textcolor))
    } else {
      view.text = view.context.resources.getString(R.string.gift_receive)
      view.background = view.context.getDrawable(R.drawable.bg_gift_btn_normal)
      view.setTextColor(view.context.getColor(R.color.white))
    }
  }

  @BindingAdapter("setConsumptionStatus")
  @JvmStatic
  fun setConsumptionStatus(view: TextView, status: Int) {
    // Only codes 0 to 3 have a label; any other code leaves the text unchanged.
    when(status) {
      0 -> {
        view.text = view.context.getString(R.string.consumption_status_0)
      }
      1 -> {
        view.text = view.context.getString(R.string.consumption_status_1)
      }
      2 -> {
        view.text = view.context.getString(R.string.consumption_status_2)
      }
      3 -> {
        view.text = view.context.getString(R.string.consumption_status_3)
      }
    }

  }

  @BindingAdapter("setConsumptionAmount")
  @JvmStatic
  fun setConsumptionAmount(view: TextView, amount: Int) {
    // The amount is in hundredths, and exact BigDecimal division keeps only the scale it needs, so
    // 1234 gives "12.34", 1250 gives "12.5" and 1200 gives "12".
    val bigDecimal = BigDecimal.valueOf(amount.toLong()).divide(BigDecimal(100))
    view.text = bigDecimal.toString()
  }

  @BindingAdapter("setGiftVisibility")
  @JvmStatic
  fun setGiftVisibility(view: RelativeLayout, gifts: Gifts?) {
    if (gifts == null) {
      view.visibility = View.GONE
    } else {
      view.visibility = View.VISIBLE
    }
  }

  @BindingAdapter("discount")
  @JvmStatic
  fun updateDiscountText(view: TextView, coupon: Coupon?) {
    if (coupon != null) {
      // useType 1 scales the discount by 10 and any other useType by 100. For example, 85 becomes
      // 8.5 and 1500 becomes 15.0, and each result then goes to formatTwoDecimal. A null coupon
      // leaves the text unchanged.
      view.text = if (coupon.useType == 1) FormatLabelUtils.formatTwoDecimal(coupon.discount.toFloat()/10F) else FormatLabelUtils.formatTwoDecimal(coupon.discount.toFloat()/100F)
    }
  }

  @BindingAdapter("couponRule")
  @JvmStatic
  fun updateCouponRule(view: TextView, coupon: Coupon?) {
    if (coupon != null) {
      if (coupon.ruleType == 1) {
        // For ruleType 1 the amount is divided by 100 and inserted into coupon_text_25; every
        // other rule type shows the fixed coupon_text_24.
        val reverseRule = coupon.amount / 100
        view.text = view.context.getString(R.string.coupon_text_25, reverseRule)
      } else {
        view.text = view.context.getString(R.string.coupon_text_24)
      }
    }
  }

  @BindingAdapter(value = ["upgradeReceiveText", "couponCount", "levelUp", "filterLevel"], requireAll = false)
  @JvmStatic
  fun upgradeReceiveText(view: TextView, isReceive: Boolean, couponCount: Int, levelUp: Boolean, filterLevel: String?) {
    // A received coupon always gets the use style. Otherwise the padding widens to 12dp, and the
    // stock check, then levelUp, decides the rest.
    if (isReceive) {
      view.setBackgroundResource(R.drawable.bg_coupon_btn_normal_2)
      view.setTextColor(view.context.getColor(R.color.bg_with_use_coupon_color))
      view.text = view.context.getString(R.string.coupon_text_3)
      view.setPadding(SizeUtils.dp2px(7f), SizeUtils.dp2px(6f), SizeUtils.dp2px(7f), SizeUtils.dp2px(6f))
    } else {
      view.setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(6f), SizeUtils.dp2px(12f), SizeUtils.dp2px(6f))
      if (couponCount <= 0) {
        view.text = view.context.getString(R.string.gift_no_more)
        view.setBackgroundResource(R.drawable.bg_coupon_btn_robbed_all)
        view.setTextColor(view.context.getColor(R.color.white))
      } else {
        if (levelUp) {
          view.setBackgroundResource(view.context.getColor(R.color.transparent))
          view.setTextColor(view.context.getColor(R.color.tl_indicator_color))
          // As in setGiftBtnText, only the first comma-separated level is shown, and a null
          // filterLevel leaves the text unchanged.
          filterLevel?.let { level ->
            val filterStr = level.split(",")
            view.text = view.context.getString(R.string.filter_level_text, filterStr[0])
          }

        } else {
          view.setBackgroundResource(R.drawable.bg_coupon_btn_normal)
          view.setTextColor(view.context.getColor(R.color.white))
          view.text = view.context.getString(R.string.coupon_text_4)
          // The normal receive button goes back to 7dp horizontal padding, which overrides the
          // 12dp set above.
          view.setPadding(SizeUtils.dp2px(7f), SizeUtils.dp2px(6f), SizeUtils.dp2px(7f), SizeUtils.dp2px(6f))
        }
      }
    }
  }

  @BindingAdapter(value = ["couponCount", "couponTotalCount"])
  @JvmStatic
  fun getCouponCount(view: TextView, couponCount: Int, couponTotalCount: Int) {
    // Computes the sold share as (total - remaining) / total * 100, truncated. For example, 200
    // total with 50 remaining gives 75, and "%" is appended after the formatted string.
    val totalCount = couponTotalCount * 1.0
    // With a total of 0 the result is NaN or an infinity, which toInt turns into 0, Int.MIN_VALUE
    // or Int.MAX_VALUE.
    val sold = (totalCount - couponCount * 1.0) / totalCount * 100
    val quota = sold.toInt().toString()
    view.text = view.context.getString(R.string.coupon_sold, quota) + "%"
  }

  @BindingAdapter(value = ["couponProgress", "couponTotalProgress"])
  @JvmStatic
  fun getCouponProgress(view: ProgressBar, couponProgress: Int, couponTotalProgress: Int) {
    val totalProgress = couponTotalProgress * 1.0
    // Uses the same sold-percentage formula as getCouponCount, so 200 total and 50 remaining sets
    // progress to 75.
    view.progress = ((totalProgress - (couponProgress * 1.0)) / totalProgress * 100).toInt()
  }

  @BindingAdapter(value = ["giftCount", "giftTotalCount"])
  @JvmStatic
  fun getGiftCount(view: TextView, giftCount: Int, giftTotalCount: Int) {
    val totalCount = giftTotalCount * 1.0
    // Gift counterpart of getCouponCount, with the same formula, truncation and zero-total
    // behavior.
    val sold = (totalCount - giftCount * 1.0) / totalCount * 100
    val quota = sold.toInt().toString()
    view.text = view.context.getString(R.string.coupon_sold, quota) + "%"
  }

  @BindingAdapter(value = ["giftProgress", "giftTotalProgress"])
  @JvmStatic
  fun getGiftProgress(view: ProgressBar, giftProgress: Int, giftTotalProgress: Int) {
    val totalProgress = giftTotalProgress * 1.0
    // Gift counterpart of getCouponProgress, using the same sold percentage.
    view.progress = ((totalProgress - (giftProgress * 1.0)) / totalProgress * 100).toInt()
  }

  //开始时间
  @SuppressLint("SimpleDateFormat")
  @BindingAdapter("starFight")
  @JvmStatic
  fun getStartFightTime(view: TextView, expiredTime: Long) {
    val simpleDateFormat = SimpleDateFormat(view.context.getString(R.string.star_figt_time_format))
    // Seconds are scaled to milliseconds and formatted with a pattern from a string resource, and
    // the result is inserted into the star_figt text.
    val date = simpleDateFormat.format(expiredTime * 1000)
    view.text = view.context.getString(R.string.star_figt, date)
  }

  @BindingAdapter("setExpandText")
  @JvmStatic
  fun setExpandText(view: TextView, isCollapse: Boolean) {
    // A collapsed section offers "more", and an expanded one offers the collapse label.
    if (isCollapse) {
      view.text  = view.context?.getString(R.string.more)
    } else {
      view.text  = view.context?.getString(R.string.collapsed_string)
    }
  }

  @BindingAdapter("setExpandImage")
  @JvmStatic
  fun setExpandImage(view: ImageView, isCollapse: Boolean) {
    // Sets the arrow as the background, not the image, so any src image on the view is drawn over
    // it.
    if (isCollapse) {
      view.setBackgroundResource(R.drawable.down_arrow)
    } else {
      view.setBackgroundResource(R.drawable.up_arrow)
    }
  }

  @BindingAdapter("setMoreImage")
  @JvmStatic
  fun setMoreImage(view: ImageView, isCollapse: Boolean) {
    // Collapsed and expanded states each use their own more-icon background.
    if (isCollapse) {
      view.setBackgroundResource(R.drawable.welfare_icon_more)
    } else {
      view.setBackgroundResource(R.drawable.up_icon_more)
    }
  }

  @BindingAdapter("setTencentMoreImage")
  @JvmStatic
  fun setTencentMoreImage(view: ImageView, isCollapse: Boolean) {
    // Tencent-styled version of setMoreImage with its own pair of icons.
    if (isCollapse) {
      view.setBackgroundResource(R.drawable.tencent_act_icon_more)
    } else {
      view.setBackgroundResource(R.drawable.tencent_up_act_icon_more)
    }
  }

  @BindingAdapter("setGameSize")
  @JvmStatic
  fun setGameSize(view: TextView, gameSize: String) {
    // The size string must be a decimal Long; a non-numeric string throws NumberFormatException
    // before SizeUtil formats it.
    view.text = SizeUtil.getGameSize(gameSize.toLong())
  }

}
