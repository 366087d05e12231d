/*
 * Maps this module's layouts to binding classes and binding ids to names. getDataBinder turns an
 * R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag against that layout's expected string before it builds the matching binding.
 * getLayoutId goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString reads InnerBrLookup, and collectDependencies lists three further mappers.
 * Every lookup is a static table, filled once in a static initializer and only read afterwards, so
 * instances carry no state of their own.
 */
package com.mivarex.market.detail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.detail.databinding.ActivityDetailBindingImpl;
import com.mivarex.market.detail.databinding.ActivityDetailPermissionsBindingImpl;
import com.mivarex.market.detail.databinding.ActivityGameDetailBindingImpl;
import com.mivarex.market.detail.databinding.ActivityPrivacySettingsBindingImpl;
import com.mivarex.market.detail.databinding.ActivityWelfareBindingImpl;
import com.mivarex.market.detail.databinding.ActivityWritingEvaluationBindingImpl;
import com.mivarex.market.detail.databinding.DialogCommentBindingImpl;
import com.mivarex.market.detail.databinding.FragmentCommentsBindingImpl;
import com.mivarex.market.detail.databinding.FragmentDetailWithH5BindingImpl;
import com.mivarex.market.detail.databinding.FragmentGameDetailBindingImpl;
import com.mivarex.market.detail.databinding.FragmentMarketWebviewBindingImpl;
import com.mivarex.market.detail.databinding.FragmentMarsWebviewBindingImpl;
import com.mivarex.market.detail.databinding.ItemCommentsFilterBindingImpl;
import com.mivarex.market.detail.databinding.ItemCommentsOnlyTextBindingImpl;
import com.mivarex.market.detail.databinding.ItemCommentsTextAndReplyBindingImpl;
import com.mivarex.market.detail.databinding.ItemGamePagerBindingImpl;
import com.mivarex.market.detail.databinding.ItemPermissionsGroupBindingImpl;
import com.mivarex.market.detail.databinding.ItemPermissionsInfoBindingImpl;
import com.mivarex.market.detail.databinding.LayoutCouponItemBindingImpl;
import com.mivarex.market.detail.databinding.LayoutGiftItemBindingImpl;
import com.mivarex.market.detail.databinding.LayoutItemWinningRecorderListBindingImpl;
import com.mivarex.market.detail.databinding.LayoutPromotionItemBindingImpl;
import com.mivarex.market.detail.databinding.RightTitleBindingImpl;
import com.mivarex.market.detail.databinding.WritingEvaluationAppBindingImpl;
import com.mivarex.market.detail.databinding.WritingEvaluationArticleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 25 layouts appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one of these is left out, that layout resolves in one direction but not
 * the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 25 and never use 0. INTERNAL_LAYOUT_ID_LOOKUP returns 0 for an
   * absent key, and getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYDETAILPERMISSIONS = 2;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYWELFARE = 5;

  private static final int LAYOUT_ACTIVITYWRITINGEVALUATION = 6;

  private static final int LAYOUT_DIALOGCOMMENT = 7;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 8;

  private static final int LAYOUT_FRAGMENTDETAILWITHH5 = 9;

  private static final int LAYOUT_FRAGMENTGAMEDETAIL = 10;

  private static final int LAYOUT_FRAGMENTMARKETWEBVIEW = 11;

  private static final int LAYOUT_FRAGMENTMARSWEBVIEW = 12;

  private static final int LAYOUT_ITEMCOMMENTSFILTER = 13;

  private static final int LAYOUT_ITEMCOMMENTSONLYTEXT = 14;

  private static final int LAYOUT_ITEMCOMMENTSTEXTANDREPLY = 15;

  private static final int LAYOUT_ITEMGAMEPAGER = 16;

  private static final int LAYOUT_ITEMPERMISSIONSGROUP = 17;

  private static final int LAYOUT_ITEMPERMISSIONSINFO = 18;

  private static final int LAYOUT_LAYOUTCOUPONITEM = 19;

  private static final int LAYOUT_LAYOUTGIFTITEM = 20;

  private static final int LAYOUT_LAYOUTITEMWINNINGRECORDERLIST = 21;

  private static final int LAYOUT_LAYOUTPROMOTIONITEM = 22;

  private static final int LAYOUT_RIGHTTITLE = 23;

  private static final int LAYOUT_WRITINGEVALUATIONAPP = 24;

  private static final int LAYOUT_WRITINGEVALUATIONARTICLE = 25;

  /**
   * Keyed by R.layout id and valued by LAYOUT_ constant. The initial capacity of 25 equals the
   * number of puts below, so filling it needs no growth. SparseIntArray keeps its keys sorted and
   * finds them by binary search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Put order does not matter, because the array sorts keys as they go in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.activity_detail_permissions, LAYOUT_ACTIVITYDETAILPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.activity_privacy_settings, LAYOUT_ACTIVITYPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.activity_welfare, LAYOUT_ACTIVITYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.activity_writing_evaluation, LAYOUT_ACTIVITYWRITINGEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.fragment_detail_with_h5, LAYOUT_FRAGMENTDETAILWITHH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.fragment_game_detail, LAYOUT_FRAGMENTGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.fragment_market_webview, LAYOUT_FRAGMENTMARKETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.fragment_mars_webview, LAYOUT_FRAGMENTMARSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.item_comments_filter, LAYOUT_ITEMCOMMENTSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.item_comments_only_text, LAYOUT_ITEMCOMMENTSONLYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.item_comments_text_and_reply, LAYOUT_ITEMCOMMENTSTEXTANDREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.item_game_pager, LAYOUT_ITEMGAMEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.item_permissions_group, LAYOUT_ITEMPERMISSIONSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.item_permissions_info, LAYOUT_ITEMPERMISSIONSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.layout_coupon_item, LAYOUT_LAYOUTCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.layout_gift_item, LAYOUT_LAYOUTGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.layout_item_winning_recorder_list, LAYOUT_LAYOUTITEMWINNINGRECORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.layout_promotion_item, LAYOUT_LAYOUTPROMOTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.right_title, LAYOUT_RIGHTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.writing_evaluation_app, LAYOUT_WRITINGEVALUATIONAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivarex.market.detail.R.layout.writing_evaluation_article, LAYOUT_WRITINGEVALUATIONARTICLE);
  }

  /**
   * Builds the binding for a single root view. For R.layout.activity_detail the lookup gives 1,
   * and a tag of "layout/activity_detail_0" then yields an ActivityDetailBindingImpl over that
   * view. An id this module does not own returns null. An owned id with a missing or mismatched
   * tag throws, so a null result never means a bad tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views for other modules'
      // layouts may carry any tag or none.
      final Object tag = view.getTag();
      // A null tag fails here with a RuntimeException, before the switch, and so never reaches the
      // per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed. A positive value can only be one of the 25 constants put into
      // the lookup, so each reachable value has a case, and each case ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAIL: {
          // The test is exact string equality, so the tag must carry both the "layout/" prefix and
          // the "_0" suffix. A tag of "layout/activity_detail", or one naming another layout,
          // falls through to the throw. Because equals is called on the literal, a tag that is not
          // a String just compares unequal instead of failing.
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the tag received. For example, it
          // reads "Received: layout/dialog_comment_0" when a dialog_comment view arrives with the
          // activity_detail id.
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILPERMISSIONS: {
          if ("layout/activity_detail_permissions_0".equals(tag)) {
            return new ActivityDetailPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTINGS: {
          if ("layout/activity_privacy_settings_0".equals(tag)) {
            return new ActivityPrivacySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARE: {
          if ("layout/activity_welfare_0".equals(tag)) {
            return new ActivityWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITINGEVALUATION: {
          if ("layout/activity_writing_evaluation_0".equals(tag)) {
            return new ActivityWritingEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_writing_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENT: {
          if ("layout/dialog_comment_0".equals(tag)) {
            return new DialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTS: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new FragmentCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILWITHH5: {
          if ("layout/fragment_detail_with_h5_0".equals(tag)) {
            return new FragmentDetailWithH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_with_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEDETAIL: {
          if ("layout/fragment_game_detail_0".equals(tag)) {
            return new FragmentGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETWEBVIEW: {
          if ("layout/fragment_market_webview_0".equals(tag)) {
            return new FragmentMarketWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARSWEBVIEW: {
          if ("layout/fragment_mars_webview_0".equals(tag)) {
            return new FragmentMarsWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mars_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSFILTER: {
          if ("layout/item_comments_filter_0".equals(tag)) {
            return new ItemCommentsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSONLYTEXT: {
          if ("layout/item_comments_only_text_0".equals(tag)) {
            return new ItemCommentsOnlyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments_only_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTSTEXTANDREPLY: {
          if ("layout/item_comments_text_and_reply_0".equals(tag)) {
            return new ItemCommentsTextAndReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments_text_and_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEPAGER: {
          if ("layout/item_game_pager_0".equals(tag)) {
            return new ItemGamePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONSGROUP: {
          if ("layout/item_permissions_group_0".equals(tag)) {
            return new ItemPermissionsGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permissions_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONSINFO: {
          if ("layout/item_permissions_info_0".equals(tag)) {
            return new ItemPermissionsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permissions_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUPONITEM: {
          if ("layout/layout_coupon_item_0".equals(tag)) {
            return new LayoutCouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTITEM: {
          if ("layout/layout_gift_item_0".equals(tag)) {
            return new LayoutGiftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gift_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMWINNINGRECORDERLIST: {
          if ("layout/layout_item_winning_recorder_list_0".equals(tag)) {
            return new LayoutItemWinningRecorderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_winning_recorder_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROMOTIONITEM: {
          if ("layout/layout_promotion_item_0".equals(tag)) {
            return new LayoutPromotionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_promotion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RIGHTTITLE: {
          if ("layout/right_title_0".equals(tag)) {
            return new RightTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_title is invalid. Received: " + tag);
        }
        case  LAYOUT_WRITINGEVALUATIONAPP: {
          if ("layout/writing_evaluation_app_0".equals(tag)) {
            return new WritingEvaluationAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for writing_evaluation_app is invalid. Received: " + tag);
        }
        case  LAYOUT_WRITINGEVALUATIONARTICLE: {
          if ("layout/writing_evaluation_article_0".equals(tag)) {
            return new WritingEvaluationArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for writing_evaluation_article is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside INTERNAL_LAYOUT_ID_LOOKUP, since every owned id returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Multi-view form. A null or empty array returns null at once. Otherwise, for an owned id, it
   * checks only that the first view has a tag and throws if not. Every path that does not throw
   * returns null, so no binding is ever built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before the lookup, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; no later element of the array is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for owned ids whose first view does carry a tag, as well as for ids not in the
    // table.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/right_title_0" returns
   * R.layout.right_title. A null tag, an unknown tag, or a tag without the exact "_0" suffix
   * returns 0, the same value this class uses elsewhere for an absent entry.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key yields null. Here that null becomes 0 before
    // unboxing, which keeps the return from throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding id to its name through InnerBrLookup alone. For example, 38 gives "title",
   * and an id without an entry, such as 39, gives null, which is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call, holding three new mapper instances in a fixed order: the
   * library's base-adapters mapper first, then one from each of two other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds below, so the list never resizes while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivarex.market.core.DataBinderMapperImpl());
    result.add(new com.mivarex.marsweb.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class. Java initializes it, and so runs the puts below, the first time sKeys is
   * touched. Within this class that happens only through convertBrIdToString, so loading
   * DataBinderMapperImpl alone does not build the table.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 38 with one name each, in ascending key order and alphabetical name
     * order. The capacity of 39 equals the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appStatus");
      sKeys.put(2, "appTitle");
      sKeys.put(3, "cDKey");
      sKeys.put(4, "click");
      sKeys.put(5, "clickEvent");
      sKeys.put(6, "clickParams");
      sKeys.put(7, "commentCount");
      sKeys.put(8, "comments");
      sKeys.put(9, "constant");
      sKeys.put(10, "coupon");
      sKeys.put(11, "data");
      sKeys.put(12, "detailPromotion");
      sKeys.put(13, "flag");
      sKeys.put(14, "focusColor");
      sKeys.put(15, "fromOutDeepLink");
      sKeys.put(16, "gameDetailBgImage");
      sKeys.put(17, "gifts");
      sKeys.put(18, "image");
      sKeys.put(19, "images");
      sKeys.put(20, "isBox");
      sKeys.put(21, "isCollapse");
      sKeys.put(22, "isImmersionOn");
      sKeys.put(23, "lastInterfaceName");
      sKeys.put(24, "likeNum");
      sKeys.put(25, "likeStatus");
      sKeys.put(26, "model");
      sKeys.put(27, "onClick");
      sKeys.put(28, "open");
      sKeys.put(29, "posIndex");
      sKeys.put(30, "preBgColor");
      sKeys.put(31, "promotionEndTime");
      sKeys.put(32, "receive");
      sKeys.put(33, "replay");
      sKeys.put(34, "select");
      sKeys.put(35, "status");
      sKeys.put(36, "subscribe");
      sKeys.put(37, "termValidity");
      // 38 is the highest key. An id above it, like any unlisted id, reads back as null.
      sKeys.put(38, "title");
    }
  }

  /**
   * Holder for the tag-to-id map, which only getLayoutId reads. It is built on the first such call
   * rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP. Together the two tables give a round trip: tag to R.layout id
     * here, and R.layout id to binding there. Every tag is distinct, so no put overwrites an
     * earlier one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each string must match, character for character, the literal in the matching getDataBinder
      // case. A change in only one place would let getLayoutId find a layout whose view
      // getDataBinder then rejects with an IllegalArgumentException.
      sKeys.put("layout/activity_detail_0", com.mivarex.market.detail.R.layout.activity_detail);
      sKeys.put("layout/activity_detail_permissions_0", com.mivarex.market.detail.R.layout.activity_detail_permissions);
      sKeys.put("layout/activity_game_detail_0", com.mivarex.market.detail.R.layout.activity_game_detail);
      sKeys.put("layout/activity_privacy_settings_0", com.mivarex.market.detail.R.layout.activity_privacy_settings);
      sKeys.put("layout/activity_welfare_0", com.mivarex.market.detail.R.layout.activity_welfare);
      sKeys.put("layout/activity_writing_evaluation_0", com.mivarex.market.detail.R.layout.activity_writing_evaluation);
      sKeys.put("layout/dialog_comment_0", com.mivarex.market.detail.R.layout.dialog_comment);
      sKeys.put("layout/fragment_comments_0", com.mivarex.market.detail.R.layout.fragment_comments);
      sKeys.put("layout/fragment_detail_with_h5_0", com.mivarex.market.detail.R.layout.fragment_detail_with_h5);
      sKeys.put("layout/fragment_game_detail_0", com.mivarex.market.detail.R.layout.fragment_game_detail);
      sKeys.put("layout/fragment_market_webview_0", com.mivarex.market.detail.R.layout.fragment_market_webview);
      sKeys.put("layout/fragment_mars_webview_0", com.mivarex.market.detail.R.layout.fragment_mars_webview);
      sKeys.put("layout/item_comments_filter_0", com.mivarex.market.detail.R.layout.item_comments_filter);
      sKeys.put("layout/item_comments_only_text_0", com.mivarex.market.detail.R.layout.item_comments_only_text);
      sKeys.put("layout/item_comments_text_and_reply_0", com.mivarex.market.detail.R.layout.item_comments_text_and_reply);
      sKeys.put("layout/item_game_pager_0", com.mivarex.market.detail.R.layout.item_game_pager);
      sKeys.put("layout/item_permissions_group_0", com.mivarex.market.detail.R.layout.item_permissions_group);
      sKeys.put("layout/item_permissions_info_0", com.mivarex.market.detail.R.layout.item_permissions_info);
      sKeys.put("layout/layout_coupon_item_0", com.mivarex.market.detail.R.layout.layout_coupon_item);
      sKeys.put("layout/layout_gift_item_0", com.mivarex.market.detail.R.layout.layout_gift_item);
      sKeys.put("layout/layout_item_winning_recorder_list_0", com.mivarex.market.detail.R.layout.layout_item_winning_recorder_list);
      sKeys.put("layout/layout_promotion_item_0", com.mivarex.market.detail.R.layout.layout_promotion_item);
      sKeys.put("layout/right_title_0", com.mivarex.market.detail.R.layout.right_title);
      sKeys.put("layout/writing_evaluation_app_0", com.mivarex.market.detail.R.layout.writing_evaluation_app);
      sKeys.put("layout/writing_evaluation_article_0", com.mivarex.market.detail.R.layout.writing_evaluation_article);
    }
  }
}
