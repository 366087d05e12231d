/*
 * Resolves data binding classes for the layouts of this module: a layout resource id and an
 * inflated root view go in, and a new binding object wrapped around that view comes out. A static
 * SparseIntArray first turns each R.layout id into a dense internal id from 1 to 160.
 * getDataBinder then rejects an untagged view, splits the internal id into blocks of 50 to pick
 * one of four switch helpers, and that helper checks that the view's tag reads "layout/<name>_0"
 * before it builds the matching binding class. getLayoutId goes the other way, from such a tag
 * string back to the R.layout id, and convertBrIdToString turns a binding variable id into its
 * name; both read tables held in nested holder classes that are filled the first time they are
 * touched. Wiring in a layout takes five entries that must agree: its import, its internal id
 * constant, its put in the static lookup, its switch case with the tag check, and its tag entry in
 * InnerLayoutIdLookup.
 */
package com.mivarex.market;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivarex.market.databinding.ActivityAboutBindingImpl;
import com.mivarex.market.databinding.ActivityAppMainBindingImpl;
import com.mivarex.market.databinding.ActivityAppSettingBindingImpl;
import com.mivarex.market.databinding.ActivityCampaignBulletinBindingImpl;
import com.mivarex.market.databinding.ActivityCampaignLotteryBindingImpl;
import com.mivarex.market.databinding.ActivityClassifyPageBindingImpl;
import com.mivarex.market.databinding.ActivityCollectionBindingImpl;
import com.mivarex.market.databinding.ActivityConsumptionRecordBindingImpl;
import com.mivarex.market.databinding.ActivityDownloadManagerBindingImpl;
import com.mivarex.market.databinding.ActivityFloorBindingImpl;
import com.mivarex.market.databinding.ActivityGameManagerBindingImpl;
import com.mivarex.market.databinding.ActivityGameUpdateRecordBindingImpl;
import com.mivarex.market.databinding.ActivityInstalledBannerBindingImpl;
import com.mivarex.market.databinding.ActivityLauncherBindingImpl;
import com.mivarex.market.databinding.ActivityMessageCenterBindingImpl;
import com.mivarex.market.databinding.ActivityMineContactBindingImpl;
import com.mivarex.market.databinding.ActivityMineCouponBindingImpl;
import com.mivarex.market.databinding.ActivityMineGiftBindingImpl;
import com.mivarex.market.databinding.ActivityMineSubscribeBindingImpl;
import com.mivarex.market.databinding.ActivityNecessaryInstallBindingImpl;
import com.mivarex.market.databinding.ActivityParentchildClassifyBindingImpl;
import com.mivarex.market.databinding.ActivityPermissionManagementBindingImpl;
import com.mivarex.market.databinding.ActivityPreDownloadGameBindingImpl;
import com.mivarex.market.databinding.ActivityPrivacyBindingImpl;
import com.mivarex.market.databinding.ActivityPrivacyProtocolBindingImpl;
import com.mivarex.market.databinding.ActivityRequestPermissionBindingImpl;
import com.mivarex.market.databinding.ActivitySearchGameBindingImpl;
import com.mivarex.market.databinding.ActivityStatementBindingImpl;
import com.mivarex.market.databinding.ActivityTencentGiftBindingImpl;
import com.mivarex.market.databinding.ActivityUseCouponToGameBindingImpl;
import com.mivarex.market.databinding.ActivityWinningRecordBindingImpl;
import com.mivarex.market.databinding.AppItemSerachListRecommendBindingImpl;
import com.mivarex.market.databinding.AppItemSerachRankBindingImpl;
import com.mivarex.market.databinding.AvailableCouponAppFragmentBindingImpl;
import com.mivarex.market.databinding.BulletinCommentsOnlyTextBindingImpl;
import com.mivarex.market.databinding.BulletinCommentsTextAndImageBindingImpl;
import com.mivarex.market.databinding.BulletinCommentsTextAndReplyAndImgBindingImpl;
import com.mivarex.market.databinding.BulletinCommentsTextAndReplyBindingImpl;
import com.mivarex.market.databinding.DialogInMessageCenterBindingImpl;
import com.mivarex.market.databinding.DialogInSettingBindingImpl;
import com.mivarex.market.databinding.ExpiredCouponAppFragmentBindingImpl;
import com.mivarex.market.databinding.FragmentAppAppsBindingImpl;
import com.mivarex.market.databinding.FragmentAppGameBindingImpl;
import com.mivarex.market.databinding.FragmentAppHomeBindingImpl;
import com.mivarex.market.databinding.FragmentAppMineBindingImpl;
import com.mivarex.market.databinding.FragmentAppRankBindingImpl;
import com.mivarex.market.databinding.FragmentClassifyListBindingImpl;
import com.mivarex.market.databinding.FragmentCommentLikesItemBindingImpl;
import com.mivarex.market.databinding.FragmentDownloadManagerBindingImpl;
import com.mivarex.market.databinding.FragmentGameListBindingImpl;
import com.mivarex.market.databinding.FragmentIgnoredAppBindingImpl;
import com.mivarex.market.databinding.FragmentMessageCenterRemindBindingImpl;
import com.mivarex.market.databinding.FragmentNoOnlineSubscribeBindingImpl;
import com.mivarex.market.databinding.FragmentOfflineSubscribeBindingImpl;
import com.mivarex.market.databinding.FragmentOnlineSubscribeBindingImpl;
import com.mivarex.market.databinding.FragmentRankListBindingImpl;
import com.mivarex.market.databinding.FragmentScreenAdBindingImpl;
import com.mivarex.market.databinding.FragmentUpdateManageBindingImpl;
import com.mivarex.market.databinding.FragmentUpdateRecordBindingImpl;
import com.mivarex.market.databinding.FragmentUsableGiftBindingImpl;
import com.mivarex.market.databinding.GameItemAutoBannerBindingImpl;
import com.mivarex.market.databinding.GameItemBigPicIconAboveBannerBindingImpl;
import com.mivarex.market.databinding.GameItemBigPicPureBannerBindingImpl;
import com.mivarex.market.databinding.GameItemBigPicTitleAboveBannerBindingImpl;
import com.mivarex.market.databinding.GameItemHorizontalSlideBigPicBindingImpl;
import com.mivarex.market.databinding.GameItemHorizontalSlideMediumPicBindingImpl;
import com.mivarex.market.databinding.GameItemIconLeft2BindingImpl;
import com.mivarex.market.databinding.GameItemIconLeftBindingImpl;
import com.mivarex.market.databinding.GameItemIconLeftSimpleBindingImpl;
import com.mivarex.market.databinding.GameItemIconTopBindingImpl;
import com.mivarex.market.databinding.GameItemIconTopNoBtnBindingImpl;
import com.mivarex.market.databinding.GameItemMiddlePicBindingImpl;
import com.mivarex.market.databinding.GameItemRankBindingImpl;
import com.mivarex.market.databinding.GameItemRankTabBindingImpl;
import com.mivarex.market.databinding.GameItemRankTop3BindingImpl;
import com.mivarex.market.databinding.GameItemSubClassifyBindingImpl;
import com.mivarex.market.databinding.GameItemTencentSlideBigPicBindingImpl;
import com.mivarex.market.databinding.GameItemVideoBindingImpl;
import com.mivarex.market.databinding.GameItemWaterfallSubClassifyBindingImpl;
import com.mivarex.market.databinding.ItemBulletinCommentTitleBindingImpl;
import com.mivarex.market.databinding.ItemBulletinDeeplinkBindingImpl;
import com.mivarex.market.databinding.ItemBulletinHeaderBindingImpl;
import com.mivarex.market.databinding.ItemCampaignBannerBindingImpl;
import com.mivarex.market.databinding.ItemChildClassifyTitleBindingImpl;
import com.mivarex.market.databinding.ItemGuideBindingImpl;
import com.mivarex.market.databinding.ItemHomeBannerBindingImpl;
import com.mivarex.market.databinding.ItemMineBannerBigImageBindingImpl;
import com.mivarex.market.databinding.ItemMineBannerBindingImpl;
import com.mivarex.market.databinding.ItemNecessaryInstallAppItemBindingImpl;
import com.mivarex.market.databinding.ItemNecessaryInstallBindingImpl;
import com.mivarex.market.databinding.ItemNoMoreCanScrollBindingImpl;
import com.mivarex.market.databinding.ItemSettingPlayVideoBindingImpl;
import com.mivarex.market.databinding.ItemSingleTitleBindingImpl;
import com.mivarex.market.databinding.ItemTencentHorizontalCanScrollBindingImpl;
import com.mivarex.market.databinding.ItemTencentHorizontalCanScrollOldBindingImpl;
import com.mivarex.market.databinding.ItemTencentZoneBindingImpl;
import com.mivarex.market.databinding.LayoutConsumptionRecordItemBindingImpl;
import com.mivarex.market.databinding.LayoutCouponAvailableItemBindingImpl;
import com.mivarex.market.databinding.LayoutCouponExpiredItemBindingImpl;
import com.mivarex.market.databinding.LayoutCouponMineItemBindingImpl;
import com.mivarex.market.databinding.LayoutCouponReceivedItemBindingImpl;
import com.mivarex.market.databinding.LayoutCouponUsedItemBindingImpl;
import com.mivarex.market.databinding.LayoutDialogTencentGiftBindingImpl;
import com.mivarex.market.databinding.LayoutExpiredGiftItemViewBindingImpl;
import com.mivarex.market.databinding.LayoutExpiredTencentGiftItemViewBindingImpl;
import com.mivarex.market.databinding.LayoutGiftMineBindingImpl;
import com.mivarex.market.databinding.LayoutHasSearchResultBindingImpl;
import com.mivarex.market.databinding.LayoutHomeSearchBindingImpl;
import com.mivarex.market.databinding.LayoutHorizontalSlideBigPicBindingImpl;
import com.mivarex.market.databinding.LayoutHorizontalSlideMediumPicBindingImpl;
import com.mivarex.market.databinding.LayoutItemBindingImpl;
import com.mivarex.market.databinding.LayoutItemConsumingRecorderListBindingImpl;
import com.mivarex.market.databinding.LayoutItemConsumingRecorderListFootviewBindingImpl;
import com.mivarex.market.databinding.LayoutItemCouponHeaderBindingImpl;
import com.mivarex.market.databinding.LayoutItemSearchRecordListBindingImpl;
import com.mivarex.market.databinding.LayoutItemSearchResultListBindingImpl;
import com.mivarex.market.databinding.LayoutItemSearchResultRankBindingImpl;
import com.mivarex.market.databinding.LayoutMineExpiredGiftItemBindingImpl;
import com.mivarex.market.databinding.LayoutMineExpiredTencentGiftItemBindingImpl;
import com.mivarex.market.databinding.LayoutMineListCanScrollBindingImpl;
import com.mivarex.market.databinding.LayoutMineListNoScrollBindingImpl;
import com.mivarex.market.databinding.LayoutMineUsableGiftItemBindingImpl;
import com.mivarex.market.databinding.LayoutMineUsableTencentGiftItemBindingImpl;
import com.mivarex.market.databinding.LayoutNoMoreCanScrollBindingImpl;
import com.mivarex.market.databinding.LayoutSerachListRecommendBindingImpl;
import com.mivarex.market.databinding.LayoutSingleTitleHorizontalBindingImpl;
import com.mivarex.market.databinding.LayoutSubscribeItemBindingImpl;
import com.mivarex.market.databinding.LayoutSubscribeItemOffLineBindingImpl;
import com.mivarex.market.databinding.LayoutSubscribeItemOnLineBindingImpl;
import com.mivarex.market.databinding.LayoutTencentDialogItemBindingImpl;
import com.mivarex.market.databinding.LayoutTencentGiftItemBindingImpl;
import com.mivarex.market.databinding.LayoutTencentHorizontalCanScrollBindingImpl;
import com.mivarex.market.databinding.LayoutTencentHorizontalCanScrollOldBindingImpl;
import com.mivarex.market.databinding.LayoutTencentItemViewBindingImpl;
import com.mivarex.market.databinding.LayoutTencentSlideBigPicBindingImpl;
import com.mivarex.market.databinding.LayoutTencentZoneBindingImpl;
import com.mivarex.market.databinding.LayoutUpdateItemBindingImpl;
import com.mivarex.market.databinding.LayoutUsableGiftItemViewBindingImpl;
import com.mivarex.market.databinding.LayoutUsableTencentGiftItemViewBindingImpl;
import com.mivarex.market.databinding.LayoutUseCouponGameItemBindingImpl;
import com.mivarex.market.databinding.LayoutUseCouponLineBindingImpl;
import com.mivarex.market.databinding.LayoutWelfareLikesBindingImpl;
import com.mivarex.market.databinding.LayoutWinningRecordItemBindingImpl;
import com.mivarex.market.databinding.ListDoubleTitleCenterBindingImpl;
import com.mivarex.market.databinding.ListDoubleTitleLeftBindingImpl;
import com.mivarex.market.databinding.ListItemParentChildClassifyBindingImpl;
import com.mivarex.market.databinding.ListLateralSlidingBindingImpl;
import com.mivarex.market.databinding.ListLateralSlidingItemBindingImpl;
import com.mivarex.market.databinding.MessageCenterItemBindingImpl;
import com.mivarex.market.databinding.MineBannerBigImageBindingImpl;
import com.mivarex.market.databinding.PopConfirmStatementBindingImpl;
import com.mivarex.market.databinding.PromotionItemIconLeftBindingImpl;
import com.mivarex.market.databinding.SearchHeaderBindingImpl;
import com.mivarex.market.databinding.SearchResultTextItemBindingImpl;
import com.mivarex.market.databinding.TencentAutoBannerBindingImpl;
import com.mivarex.market.databinding.TencentBigCardBindingImpl;
import com.mivarex.market.databinding.TencentItemAutoBannerBindingImpl;
import com.mivarex.market.databinding.TencentZoneItemSingleTitleBindingImpl;
import com.mivarex.market.databinding.UsedCouponAppFragmentBindingImpl;
import com.mivarex.market.databinding.WelfareNoticeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every table is static, so any number of instances share the same
 * lookups and the layout table is built once per class load. For any layout id it does not hold,
 * getDataBinder returns null and getLayoutId returns 0, and those answers are how a layout from
 * outside this module is reported.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder reads a result of 0 as "not a layout of this module". The 160 ids
   * run without gaps and follow the sorted order of the layout names, which lets getDataBinder
   * find the right helper with plain integer division instead of a second table.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Each constant is used twice: as the value stored against its R.layout id in
   * INTERNAL_LAYOUT_ID_LOOKUP, and as a case label in exactly one of the four
   * internalGetViewDataBinding helpers. Changing a number moves the layout to whichever helper (n
   * - 1) / 50 selects, so its case must move too; otherwise the new helper finds no case and
   * returns null. Each value must also be unique, because two layouts sharing a number would reach
   * the same case, and its tag check would throw for one of them.
   */
  private static final int LAYOUT_ACTIVITYAPPMAIN = 2;

  private static final int LAYOUT_ACTIVITYAPPSETTING = 3;

  private static final int LAYOUT_ACTIVITYCAMPAIGNBULLETIN = 4;

  private static final int LAYOUT_ACTIVITYCAMPAIGNLOTTERY = 5;

  private static final int LAYOUT_ACTIVITYCLASSIFYPAGE = 6;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 7;

  private static final int LAYOUT_ACTIVITYCONSUMPTIONRECORD = 8;

  private static final int LAYOUT_ACTIVITYDOWNLOADMANAGER = 9;

  private static final int LAYOUT_ACTIVITYFLOOR = 10;

  private static final int LAYOUT_ACTIVITYGAMEMANAGER = 11;

  private static final int LAYOUT_ACTIVITYGAMEUPDATERECORD = 12;

  private static final int LAYOUT_ACTIVITYINSTALLEDBANNER = 13;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 14;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 15;

  private static final int LAYOUT_ACTIVITYMINECONTACT = 16;

  private static final int LAYOUT_ACTIVITYMINECOUPON = 17;

  private static final int LAYOUT_ACTIVITYMINEGIFT = 18;

  private static final int LAYOUT_ACTIVITYMINESUBSCRIBE = 19;

  private static final int LAYOUT_ACTIVITYNECESSARYINSTALL = 20;

  private static final int LAYOUT_ACTIVITYPARENTCHILDCLASSIFY = 21;

  private static final int LAYOUT_ACTIVITYPERMISSIONMANAGEMENT = 22;

  private static final int LAYOUT_ACTIVITYPREDOWNLOADGAME = 23;

  private static final int LAYOUT_ACTIVITYPRIVACY = 24;

  private static final int LAYOUT_ACTIVITYPRIVACYPROTOCOL = 25;

  private static final int LAYOUT_ACTIVITYREQUESTPERMISSION = 26;

  private static final int LAYOUT_ACTIVITYSEARCHGAME = 27;

  private static final int LAYOUT_ACTIVITYSTATEMENT = 28;

  private static final int LAYOUT_ACTIVITYTENCENTGIFT = 29;

  private static final int LAYOUT_ACTIVITYUSECOUPONTOGAME = 30;

  /**
   * The last of the activity_ names. Ids 1 to 31 all fall in block 0, since (31 - 1) / 50 = 0, so
   * every activity layout is served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYWINNINGRECORD = 31;

  private static final int LAYOUT_APPITEMSERACHLISTRECOMMEND = 32;

  private static final int LAYOUT_APPITEMSERACHRANK = 33;

  private static final int LAYOUT_AVAILABLECOUPONAPPFRAGMENT = 34;

  private static final int LAYOUT_BULLETINCOMMENTSONLYTEXT = 35;

  private static final int LAYOUT_BULLETINCOMMENTSTEXTANDIMAGE = 36;

  private static final int LAYOUT_BULLETINCOMMENTSTEXTANDREPLY = 37;

  /**
   * In sorted order, bulletin_comments_text_and_reply (37) comes before
   * bulletin_comments_text_and_reply_and_img (38), because a name sorts ahead of any longer name
   * that begins with it. The import list orders the two classes the other way round, which has no
   * effect on the numbers.
   */
  private static final int LAYOUT_BULLETINCOMMENTSTEXTANDREPLYANDIMG = 38;

  private static final int LAYOUT_DIALOGINMESSAGECENTER = 39;

  private static final int LAYOUT_DIALOGINSETTING = 40;

  private static final int LAYOUT_EXPIREDCOUPONAPPFRAGMENT = 41;

  /**
   * The fragment_ names span ids 42 to 60, so they straddle the boundary between block 0 and block
   * 1. Ids 42 to 50 are handled by internalGetViewDataBinding0, and ids 51 to 60 by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTAPPAPPS = 42;

  private static final int LAYOUT_FRAGMENTAPPGAME = 43;

  private static final int LAYOUT_FRAGMENTAPPHOME = 44;

  private static final int LAYOUT_FRAGMENTAPPMINE = 45;

  private static final int LAYOUT_FRAGMENTAPPRANK = 46;

  private static final int LAYOUT_FRAGMENTCLASSIFYLIST = 47;

  private static final int LAYOUT_FRAGMENTCOMMENTLIKESITEM = 48;

  private static final int LAYOUT_FRAGMENTDOWNLOADMANAGER = 49;

  /**
   * The last id of block 0: (50 - 1) / 50 = 0, so fragment_game_list is the final case in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTGAMELIST = 50;

  /**
   * The first id of block 1: (51 - 1) / 50 = 1. From fragment_ignored_app on, the cases live in
   * internalGetViewDataBinding1, even though the names continue the same sorted run as the layouts
   * before them.
   */
  private static final int LAYOUT_FRAGMENTIGNOREDAPP = 51;

  private static final int LAYOUT_FRAGMENTMESSAGECENTERREMIND = 52;

  private static final int LAYOUT_FRAGMENTNOONLINESUBSCRIBE = 53;

  private static final int LAYOUT_FRAGMENTOFFLINESUBSCRIBE = 54;

  private static final int LAYOUT_FRAGMENTONLINESUBSCRIBE = 55;

  private static final int LAYOUT_FRAGMENTRANKLIST = 56;

  private static final int LAYOUT_FRAGMENTSCREENAD = 57;

  private static final int LAYOUT_FRAGMENTUPDATEMANAGE = 58;

  private static final int LAYOUT_FRAGMENTUPDATERECORD = 59;

  private static final int LAYOUT_FRAGMENTUSABLEGIFT = 60;

  /**
   * game_item_auto_banner starts the run of game_item_ names at 61, and the run ends at 79. Both
   * (61 - 1) / 50 and (79 - 1) / 50 equal 1, so all of these layouts are served by the same
   * helper.
   */
  private static final int LAYOUT_GAMEITEMAUTOBANNER = 61;

  private static final int LAYOUT_GAMEITEMBIGPICICONABOVEBANNER = 62;

  private static final int LAYOUT_GAMEITEMBIGPICPUREBANNER = 63;

  private static final int LAYOUT_GAMEITEMBIGPICTITLEABOVEBANNER = 64;

  private static final int LAYOUT_GAMEITEMHORIZONTALSLIDEBIGPIC = 65;

  private static final int LAYOUT_GAMEITEMHORIZONTALSLIDEMEDIUMPIC = 66;

  private static final int LAYOUT_GAMEITEMICONLEFT = 67;

  /**
   * In sorted order, game_item_icon_left2 (68) falls between game_item_icon_left (67) and
   * game_item_icon_left_simple (69), because the character '2' sorts before '_'. Keeping that
   * order when adding a name here means renumbering every later constant and moving any case that
   * crosses a block boundary.
   */
  private static final int LAYOUT_GAMEITEMICONLEFT2 = 68;

  private static final int LAYOUT_GAMEITEMICONLEFTSIMPLE = 69;

  private static final int LAYOUT_GAMEITEMICONTOP = 70;

  private static final int LAYOUT_GAMEITEMICONTOPNOBTN = 71;

  private static final int LAYOUT_GAMEITEMMIDDLEPIC = 72;

  /**
   * game_item_rank, game_item_rank_tab and game_item_rank_top3 take 73, 74 and 75. Each shorter
   * name sorts before the longer names that begin with it, and "tab" sorts before "top".
   */
  private static final int LAYOUT_GAMEITEMRANK = 73;

  private static final int LAYOUT_GAMEITEMRANKTAB = 74;

  private static final int LAYOUT_GAMEITEMRANKTOP3 = 75;

  private static final int LAYOUT_GAMEITEMSUBCLASSIFY = 76;

  private static final int LAYOUT_GAMEITEMTENCENTSLIDEBIGPIC = 77;

  private static final int LAYOUT_GAMEITEMVIDEO = 78;

  private static final int LAYOUT_GAMEITEMWATERFALLSUBCLASSIFY = 79;

  /**
   * The item_ names occupy 80 to 96, entirely inside block 1, whose range is 51 to 100.
   */
  private static final int LAYOUT_ITEMBULLETINCOMMENTTITLE = 80;

  private static final int LAYOUT_ITEMBULLETINDEEPLINK = 81;

  private static final int LAYOUT_ITEMBULLETINHEADER = 82;

  private static final int LAYOUT_ITEMCAMPAIGNBANNER = 83;

  private static final int LAYOUT_ITEMCHILDCLASSIFYTITLE = 84;

  private static final int LAYOUT_ITEMGUIDE = 85;

  private static final int LAYOUT_ITEMHOMEBANNER = 86;

  private static final int LAYOUT_ITEMMINEBANNER = 87;

  private static final int LAYOUT_ITEMMINEBANNERBIGIMAGE = 88;

  private static final int LAYOUT_ITEMNECESSARYINSTALL = 89;

  private static final int LAYOUT_ITEMNECESSARYINSTALLAPPITEM = 90;

  private static final int LAYOUT_ITEMNOMORECANSCROLL = 91;

  private static final int LAYOUT_ITEMSETTINGPLAYVIDEO = 92;

  private static final int LAYOUT_ITEMSINGLETITLE = 93;

  private static final int LAYOUT_ITEMTENCENTHORIZONTALCANSCROLL = 94;

  private static final int LAYOUT_ITEMTENCENTHORIZONTALCANSCROLLOLD = 95;

  private static final int LAYOUT_ITEMTENCENTZONE = 96;

  /**
   * The layout_ names span 97 to 143 and cross the boundary between blocks 1 and 2. Ids 97 to 100
   * are served by internalGetViewDataBinding1, and ids 101 to 143 by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTCONSUMPTIONRECORDITEM = 97;

  private static final int LAYOUT_LAYOUTCOUPONAVAILABLEITEM = 98;

  private static final int LAYOUT_LAYOUTCOUPONEXPIREDITEM = 99;

  /**
   * The last id of block 1: (100 - 1) / 50 = 1, so layout_coupon_mine_item ends
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTCOUPONMINEITEM = 100;

  /**
   * The first id of block 2: (101 - 1) / 50 = 2. This sends layout_coupon_received_item to
   * internalGetViewDataBinding2, although its sorted neighbour layout_coupon_mine_item sits in the
   * previous helper.
   */
  private static final int LAYOUT_LAYOUTCOUPONRECEIVEDITEM = 101;

  private static final int LAYOUT_LAYOUTCOUPONUSEDITEM = 102;

  private static final int LAYOUT_LAYOUTDIALOGTENCENTGIFT = 103;

  private static final int LAYOUT_LAYOUTEXPIREDGIFTITEMVIEW = 104;

  private static final int LAYOUT_LAYOUTEXPIREDTENCENTGIFTITEMVIEW = 105;

  private static final int LAYOUT_LAYOUTGIFTMINE = 106;

  private static final int LAYOUT_LAYOUTHASSEARCHRESULT = 107;

  private static final int LAYOUT_LAYOUTHOMESEARCH = 108;

  private static final int LAYOUT_LAYOUTHORIZONTALSLIDEBIGPIC = 109;

  private static final int LAYOUT_LAYOUTHORIZONTALSLIDEMEDIUMPIC = 110;

  /**
   * layout_item (111) sorts ahead of layout_item_consuming_recorder_list (112) and the other
   * layout_item_ names, because a name precedes every longer name that begins with it.
   */
  private static final int LAYOUT_LAYOUTITEM = 111;

  private static final int LAYOUT_LAYOUTITEMCONSUMINGRECORDERLIST = 112;

  private static final int LAYOUT_LAYOUTITEMCONSUMINGRECORDERLISTFOOTVIEW = 113;

  private static final int LAYOUT_LAYOUTITEMCOUPONHEADER = 114;

  private static final int LAYOUT_LAYOUTITEMSEARCHRECORDLIST = 115;

  private static final int LAYOUT_LAYOUTITEMSEARCHRESULTLIST = 116;

  private static final int LAYOUT_LAYOUTITEMSEARCHRESULTRANK = 117;

  private static final int LAYOUT_LAYOUTMINEEXPIREDGIFTITEM = 118;

  private static final int LAYOUT_LAYOUTMINEEXPIREDTENCENTGIFTITEM = 119;

  private static final int LAYOUT_LAYOUTMINELISTCANSCROLL = 120;

  private static final int LAYOUT_LAYOUTMINELISTNOSCROLL = 121;

  private static final int LAYOUT_LAYOUTMINEUSABLEGIFTITEM = 122;

  private static final int LAYOUT_LAYOUTMINEUSABLETENCENTGIFTITEM = 123;

  private static final int LAYOUT_LAYOUTNOMORECANSCROLL = 124;

  private static final int LAYOUT_LAYOUTSERACHLISTRECOMMEND = 125;

  private static final int LAYOUT_LAYOUTSINGLETITLEHORIZONTAL = 126;

  private static final int LAYOUT_LAYOUTSUBSCRIBEITEM = 127;

  private static final int LAYOUT_LAYOUTSUBSCRIBEITEMOFFLINE = 128;

  private static final int LAYOUT_LAYOUTSUBSCRIBEITEMONLINE = 129;

  private static final int LAYOUT_LAYOUTTENCENTDIALOGITEM = 130;

  private static final int LAYOUT_LAYOUTTENCENTGIFTITEM = 131;

  private static final int LAYOUT_LAYOUTTENCENTHORIZONTALCANSCROLL = 132;

  private static final int LAYOUT_LAYOUTTENCENTHORIZONTALCANSCROLLOLD = 133;

  private static final int LAYOUT_LAYOUTTENCENTITEMVIEW = 134;

  private static final int LAYOUT_LAYOUTTENCENTSLIDEBIGPIC = 135;

  private static final int LAYOUT_LAYOUTTENCENTZONE = 136;

  private static final int LAYOUT_LAYOUTUPDATEITEM = 137;

  private static final int LAYOUT_LAYOUTUSABLEGIFTITEMVIEW = 138;

  private static final int LAYOUT_LAYOUTUSABLETENCENTGIFTITEMVIEW = 139;

  private static final int LAYOUT_LAYOUTUSECOUPONGAMEITEM = 140;

  private static final int LAYOUT_LAYOUTUSECOUPONLINE = 141;

  private static final int LAYOUT_LAYOUTWELFARELIKES = 142;

  private static final int LAYOUT_LAYOUTWINNINGRECORDITEM = 143;

  /**
   * The list_ names take 144 to 148, all inside block 2.
   */
  private static final int LAYOUT_LISTDOUBLETITLECENTER = 144;

  private static final int LAYOUT_LISTDOUBLETITLELEFT = 145;

  private static final int LAYOUT_LISTITEMPARENTCHILDCLASSIFY = 146;

  private static final int LAYOUT_LISTLATERALSLIDING = 147;

  private static final int LAYOUT_LISTLATERALSLIDINGITEM = 148;

  private static final int LAYOUT_MESSAGECENTERITEM = 149;

  /**
   * The last id of block 2: (150 - 1) / 50 = 2, so mine_banner_big_image closes
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_MINEBANNERBIGIMAGE = 150;

  /**
   * The first id of block 3: (151 - 1) / 50 = 3. Block 3 holds only ids 151 to 160, so
   * internalGetViewDataBinding3 has ten cases rather than fifty.
   */
  private static final int LAYOUT_POPCONFIRMSTATEMENT = 151;

  private static final int LAYOUT_PROMOTIONITEMICONLEFT = 152;

  private static final int LAYOUT_SEARCHHEADER = 153;

  private static final int LAYOUT_SEARCHRESULTTEXTITEM = 154;

  private static final int LAYOUT_TENCENTAUTOBANNER = 155;

  private static final int LAYOUT_TENCENTBIGCARD = 156;

  private static final int LAYOUT_TENCENTITEMAUTOBANNER = 157;

  private static final int LAYOUT_TENCENTZONEITEMSINGLETITLE = 158;

  private static final int LAYOUT_USEDCOUPONAPPFRAGMENT = 159;

  /**
   * The highest id: (160 - 1) / 50 = 3. New ids 161 to 200 would still be sent to
   * internalGetViewDataBinding3. Id 201 would give (201 - 1) / 50 = 4, which has no case in
   * getDataBinder's switch, so a layout numbered that high would get null until a fifth helper and
   * a case 4 are added.
   */
  private static final int LAYOUT_WELFARENOTICEITEM = 160;

  /**
   * Keys are R.layout resource ids, which are sparse and arbitrary; values are the dense internal
   * ids above. The constructor argument is only an initial capacity, sized to the 160 puts below,
   * and the array grows if more are added. Only the static block writes to it, so after class
   * initialisation it is only read, and SparseIntArray keeps its keys sorted for binary search
   * whatever order they are put in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(160);

  static {
    // Runs once, when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. A layout left out here gets 0 from the lookup, and getDataBinder then
    // returns null for it even if its switch case exists. Putting the same R.layout key twice
    // keeps only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_main, LAYOUT_ACTIVITYAPPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_setting, LAYOUT_ACTIVITYAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_campaign_bulletin, LAYOUT_ACTIVITYCAMPAIGNBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_campaign_lottery, LAYOUT_ACTIVITYCAMPAIGNLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify_page, LAYOUT_ACTIVITYCLASSIFYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consumption_record, LAYOUT_ACTIVITYCONSUMPTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_manager, LAYOUT_ACTIVITYDOWNLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_floor, LAYOUT_ACTIVITYFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_manager, LAYOUT_ACTIVITYGAMEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_update_record, LAYOUT_ACTIVITYGAMEUPDATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_installed_banner, LAYOUT_ACTIVITYINSTALLEDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_contact, LAYOUT_ACTIVITYMINECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_coupon, LAYOUT_ACTIVITYMINECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_gift, LAYOUT_ACTIVITYMINEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_subscribe, LAYOUT_ACTIVITYMINESUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_necessary_install, LAYOUT_ACTIVITYNECESSARYINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parentchild_classify, LAYOUT_ACTIVITYPARENTCHILDCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_management, LAYOUT_ACTIVITYPERMISSIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_download_game, LAYOUT_ACTIVITYPREDOWNLOADGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_protocol, LAYOUT_ACTIVITYPRIVACYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_request_permission, LAYOUT_ACTIVITYREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_game, LAYOUT_ACTIVITYSEARCHGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statement, LAYOUT_ACTIVITYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tencent_gift, LAYOUT_ACTIVITYTENCENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_coupon_to_game, LAYOUT_ACTIVITYUSECOUPONTOGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_winning_record, LAYOUT_ACTIVITYWINNINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_serach_list_recommend, LAYOUT_APPITEMSERACHLISTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_serach_rank, LAYOUT_APPITEMSERACHRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_coupon_app_fragment, LAYOUT_AVAILABLECOUPONAPPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bulletin_comments_only_text, LAYOUT_BULLETINCOMMENTSONLYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bulletin_comments_text_and_image, LAYOUT_BULLETINCOMMENTSTEXTANDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bulletin_comments_text_and_reply, LAYOUT_BULLETINCOMMENTSTEXTANDREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bulletin_comments_text_and_reply_and_img, LAYOUT_BULLETINCOMMENTSTEXTANDREPLYANDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_message_center, LAYOUT_DIALOGINMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_setting, LAYOUT_DIALOGINSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expired_coupon_app_fragment, LAYOUT_EXPIREDCOUPONAPPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_apps, LAYOUT_FRAGMENTAPPAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_game, LAYOUT_FRAGMENTAPPGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_home, LAYOUT_FRAGMENTAPPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_mine, LAYOUT_FRAGMENTAPPMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_rank, LAYOUT_FRAGMENTAPPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_list, LAYOUT_FRAGMENTCLASSIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_likes_item, LAYOUT_FRAGMENTCOMMENTLIKESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_manager, LAYOUT_FRAGMENTDOWNLOADMANAGER);
    // fragment_game_list, id 50, is the last layout served by block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    // fragment_ignored_app, id 51, opens block 1, so the puts from here to layout_coupon_mine_item
    // feed internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ignored_app, LAYOUT_FRAGMENTIGNOREDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_center_remind, LAYOUT_FRAGMENTMESSAGECENTERREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_online_subscribe, LAYOUT_FRAGMENTNOONLINESUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_subscribe, LAYOUT_FRAGMENTOFFLINESUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_subscribe, LAYOUT_FRAGMENTONLINESUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list, LAYOUT_FRAGMENTRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_ad, LAYOUT_FRAGMENTSCREENAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_manage, LAYOUT_FRAGMENTUPDATEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_record, LAYOUT_FRAGMENTUPDATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usable_gift, LAYOUT_FRAGMENTUSABLEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_auto_banner, LAYOUT_GAMEITEMAUTOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_big_pic_icon_above_banner, LAYOUT_GAMEITEMBIGPICICONABOVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_big_pic_pure_banner, LAYOUT_GAMEITEMBIGPICPUREBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_big_pic_title_above_banner, LAYOUT_GAMEITEMBIGPICTITLEABOVEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_horizontal_slide_big_pic, LAYOUT_GAMEITEMHORIZONTALSLIDEBIGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_horizontal_slide_medium_pic, LAYOUT_GAMEITEMHORIZONTALSLIDEMEDIUMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_icon_left, LAYOUT_GAMEITEMICONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_icon_left2, LAYOUT_GAMEITEMICONLEFT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_icon_left_simple, LAYOUT_GAMEITEMICONLEFTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_icon_top, LAYOUT_GAMEITEMICONTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_icon_top_no_btn, LAYOUT_GAMEITEMICONTOPNOBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_middle_pic, LAYOUT_GAMEITEMMIDDLEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_rank, LAYOUT_GAMEITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_rank_tab, LAYOUT_GAMEITEMRANKTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_rank_top3, LAYOUT_GAMEITEMRANKTOP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_sub_classify, LAYOUT_GAMEITEMSUBCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_tencent_slide_big_pic, LAYOUT_GAMEITEMTENCENTSLIDEBIGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_video, LAYOUT_GAMEITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_waterfall_sub_classify, LAYOUT_GAMEITEMWATERFALLSUBCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bulletin_comment_title, LAYOUT_ITEMBULLETINCOMMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bulletin_deeplink, LAYOUT_ITEMBULLETINDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bulletin_header, LAYOUT_ITEMBULLETINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_campaign_banner, LAYOUT_ITEMCAMPAIGNBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_classify_title, LAYOUT_ITEMCHILDCLASSIFYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide, LAYOUT_ITEMGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_banner, LAYOUT_ITEMHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_banner, LAYOUT_ITEMMINEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_banner_big_image, LAYOUT_ITEMMINEBANNERBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_necessary_install, LAYOUT_ITEMNECESSARYINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_necessary_install_app_item, LAYOUT_ITEMNECESSARYINSTALLAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_more_can_scroll, LAYOUT_ITEMNOMORECANSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_play_video, LAYOUT_ITEMSETTINGPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_title, LAYOUT_ITEMSINGLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tencent_horizontal_can_scroll, LAYOUT_ITEMTENCENTHORIZONTALCANSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tencent_horizontal_can_scroll_old, LAYOUT_ITEMTENCENTHORIZONTALCANSCROLLOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tencent_zone, LAYOUT_ITEMTENCENTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_consumption_record_item, LAYOUT_LAYOUTCONSUMPTIONRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_available_item, LAYOUT_LAYOUTCOUPONAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_expired_item, LAYOUT_LAYOUTCOUPONEXPIREDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_mine_item, LAYOUT_LAYOUTCOUPONMINEITEM);
    // layout_coupon_received_item, id 101, opens block 2, directly after layout_coupon_mine_item
    // (100) closed block 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_received_item, LAYOUT_LAYOUTCOUPONRECEIVEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coupon_used_item, LAYOUT_LAYOUTCOUPONUSEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_tencent_gift, LAYOUT_LAYOUTDIALOGTENCENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expired_gift_item_view, LAYOUT_LAYOUTEXPIREDGIFTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expired_tencent_gift_item_view, LAYOUT_LAYOUTEXPIREDTENCENTGIFTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gift_mine, LAYOUT_LAYOUTGIFTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_has_search_result, LAYOUT_LAYOUTHASSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_search, LAYOUT_LAYOUTHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_slide_big_pic, LAYOUT_LAYOUTHORIZONTALSLIDEBIGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_slide_medium_pic, LAYOUT_LAYOUTHORIZONTALSLIDEMEDIUMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item, LAYOUT_LAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_consuming_recorder_list, LAYOUT_LAYOUTITEMCONSUMINGRECORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_consuming_recorder_list_footview, LAYOUT_LAYOUTITEMCONSUMINGRECORDERLISTFOOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_coupon_header, LAYOUT_LAYOUTITEMCOUPONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_search_record_list, LAYOUT_LAYOUTITEMSEARCHRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_search_result_list, LAYOUT_LAYOUTITEMSEARCHRESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_search_result_rank, LAYOUT_LAYOUTITEMSEARCHRESULTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_expired_gift_item, LAYOUT_LAYOUTMINEEXPIREDGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_expired_tencent_gift_item, LAYOUT_LAYOUTMINEEXPIREDTENCENTGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_list_can_scroll, LAYOUT_LAYOUTMINELISTCANSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_list_no_scroll, LAYOUT_LAYOUTMINELISTNOSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_usable_gift_item, LAYOUT_LAYOUTMINEUSABLEGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_usable_tencent_gift_item, LAYOUT_LAYOUTMINEUSABLETENCENTGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_more_can_scroll, LAYOUT_LAYOUTNOMORECANSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_serach_list_recommend, LAYOUT_LAYOUTSERACHLISTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_single_title_horizontal, LAYOUT_LAYOUTSINGLETITLEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscribe_item, LAYOUT_LAYOUTSUBSCRIBEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscribe_item_off_line, LAYOUT_LAYOUTSUBSCRIBEITEMOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscribe_item_on_line, LAYOUT_LAYOUTSUBSCRIBEITEMONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tencent_dialog_item, LAYOUT_LAYOUTTENCENTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tencent_gift_item, LAYOUT_LAYOUTTENCENTGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tencent_horizontal_can_scroll, LAYOUT_LAYOUTTENCENTHORIZONTALCANSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tencent_horizontal_can_scroll_old, LAYOUT_LAYOUTTENCENTHORIZONTALCANSCROLLOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tencent_item_view, LAYOUT_LAYOUTTENCENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tencent_slide_big_pic, LAYOUT_LAYOUTTENCENTSLIDEBIGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tencent_zone, LAYOUT_LAYOUTTENCENTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_update_item, LAYOUT_LAYOUTUPDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_usable_gift_item_view, LAYOUT_LAYOUTUSABLEGIFTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_usable_tencent_gift_item_view, LAYOUT_LAYOUTUSABLETENCENTGIFTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_use_coupon_game_item, LAYOUT_LAYOUTUSECOUPONGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_use_coupon_line, LAYOUT_LAYOUTUSECOUPONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welfare_likes, LAYOUT_LAYOUTWELFARELIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_winning_record_item, LAYOUT_LAYOUTWINNINGRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_double_title_center, LAYOUT_LISTDOUBLETITLECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_double_title_left, LAYOUT_LISTDOUBLETITLELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_parent_child_classify, LAYOUT_LISTITEMPARENTCHILDCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_lateral_sliding, LAYOUT_LISTLATERALSLIDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_lateral_sliding_item, LAYOUT_LISTLATERALSLIDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_center_item, LAYOUT_MESSAGECENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_banner_big_image, LAYOUT_MINEBANNERBIGIMAGE);
    // pop_confirm_statement, id 151, is the first of the ten layouts served by
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_confirm_statement, LAYOUT_POPCONFIRMSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotion_item_icon_left, LAYOUT_PROMOTIONITEMICONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_header, LAYOUT_SEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_text_item, LAYOUT_SEARCHRESULTTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tencent_auto_banner, LAYOUT_TENCENTAUTOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tencent_big_card, LAYOUT_TENCENTBIGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tencent_item_auto_banner, LAYOUT_TENCENTITEMAUTOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tencent_zone_item_single_title, LAYOUT_TENCENTZONEITEMSINGLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.used_coupon_app_fragment, LAYOUT_USEDCOUPONAPPFRAGMENT);
    // The 160th put. The count matches the capacity hint above and the 160 entries of
    // InnerLayoutIdLookup, and every R.layout id here also appears there under its tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_notice_item, LAYOUT_WELFARENOTICEITEM);
  }

  /**
   * Serves internal ids 1 to 50, the block getDataBinder picks when (id - 1) / 50 is 0. For the
   * matching case, it returns a new binding around the given view only if the view's tag equals
   * that layout's exact string. Any other tag makes it throw IllegalArgumentException naming the
   * layout and the tag received. The tag is passed in rather than read again, so getDataBinder's
   * null check covers it. An id outside 1 to 50 matches no case and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case is a braced block, and every branch either returns or throws, so no case falls
    // through into the next.
    switch(internalId) {
      // Internal id 1, the first case of the first block.
      case  LAYOUT_ACTIVITYABOUT: {
        // The string literal is the receiver of equals, so a null or non-String tag just compares
        // unequal instead of throwing NullPointerException. The comparison is exact: a tag for
        // another layout, or the same name with a suffix other than _0, fails the check.
        if ("layout/activity_about_0".equals(tag)) {
          // The binding wraps the view that is already inflated; the component argument is passed
          // on unchanged.
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached when the view belongs to a different layout than the id claims, for example a
        // view inflated from activity_app_main passed together with R.layout.activity_about. The
        // message embeds the tag actually found, so the mismatch shows in the stack trace.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPMAIN: {
        if ("layout/activity_app_main_0".equals(tag)) {
          return new ActivityAppMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPSETTING: {
        if ("layout/activity_app_setting_0".equals(tag)) {
          return new ActivityAppSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMPAIGNBULLETIN: {
        if ("layout/activity_campaign_bulletin_0".equals(tag)) {
          return new ActivityCampaignBulletinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_campaign_bulletin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMPAIGNLOTTERY: {
        if ("layout/activity_campaign_lottery_0".equals(tag)) {
          return new ActivityCampaignLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_campaign_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSIFYPAGE: {
        if ("layout/activity_classify_page_0".equals(tag)) {
          return new ActivityClassifyPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_classify_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTION: {
        if ("layout/activity_collection_0".equals(tag)) {
          return new ActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSUMPTIONRECORD: {
        if ("layout/activity_consumption_record_0".equals(tag)) {
          return new ActivityConsumptionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consumption_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADMANAGER: {
        if ("layout/activity_download_manager_0".equals(tag)) {
          return new ActivityDownloadManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOOR: {
        if ("layout/activity_floor_0".equals(tag)) {
          return new ActivityFloorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEMANAGER: {
        if ("layout/activity_game_manager_0".equals(tag)) {
          return new ActivityGameManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEUPDATERECORD: {
        if ("layout/activity_game_update_record_0".equals(tag)) {
          return new ActivityGameUpdateRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_update_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLEDBANNER: {
        if ("layout/activity_installed_banner_0".equals(tag)) {
          return new ActivityInstalledBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_installed_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCHER: {
        if ("layout/activity_launcher_0".equals(tag)) {
          return new ActivityLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new ActivityMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINECONTACT: {
        if ("layout/activity_mine_contact_0".equals(tag)) {
          return new ActivityMineContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINECOUPON: {
        if ("layout/activity_mine_coupon_0".equals(tag)) {
          return new ActivityMineCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEGIFT: {
        if ("layout/activity_mine_gift_0".equals(tag)) {
          return new ActivityMineGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINESUBSCRIBE: {
        if ("layout/activity_mine_subscribe_0".equals(tag)) {
          return new ActivityMineSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNECESSARYINSTALL: {
        if ("layout/activity_necessary_install_0".equals(tag)) {
          return new ActivityNecessaryInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_necessary_install is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTCHILDCLASSIFY: {
        if ("layout/activity_parentchild_classify_0".equals(tag)) {
          return new ActivityParentchildClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parentchild_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONMANAGEMENT: {
        if ("layout/activity_permission_management_0".equals(tag)) {
          return new ActivityPermissionManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREDOWNLOADGAME: {
        if ("layout/activity_pre_download_game_0".equals(tag)) {
          return new ActivityPreDownloadGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_download_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYPROTOCOL: {
        if ("layout/activity_privacy_protocol_0".equals(tag)) {
          return new ActivityPrivacyProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTPERMISSION: {
        if ("layout/activity_request_permission_0".equals(tag)) {
          return new ActivityRequestPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHGAME: {
        if ("layout/activity_search_game_0".equals(tag)) {
          return new ActivitySearchGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATEMENT: {
        if ("layout/activity_statement_0".equals(tag)) {
          return new ActivityStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTENCENTGIFT: {
        if ("layout/activity_tencent_gift_0".equals(tag)) {
          return new ActivityTencentGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tencent_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSECOUPONTOGAME: {
        if ("layout/activity_use_coupon_to_game_0".equals(tag)) {
          return new ActivityUseCouponToGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_use_coupon_to_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWINNINGRECORD: {
        if ("layout/activity_winning_record_0".equals(tag)) {
          return new ActivityWinningRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_winning_record is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMSERACHLISTRECOMMEND: {
        if ("layout/app_item_serach_list_recommend_0".equals(tag)) {
          return new AppItemSerachListRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_serach_list_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMSERACHRANK: {
        if ("layout/app_item_serach_rank_0".equals(tag)) {
          return new AppItemSerachRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_serach_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_AVAILABLECOUPONAPPFRAGMENT: {
        if ("layout/available_coupon_app_fragment_0".equals(tag)) {
          return new AvailableCouponAppFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for available_coupon_app_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BULLETINCOMMENTSONLYTEXT: {
        if ("layout/bulletin_comments_only_text_0".equals(tag)) {
          return new BulletinCommentsOnlyTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bulletin_comments_only_text is invalid. Received: " + tag);
      }
      case  LAYOUT_BULLETINCOMMENTSTEXTANDIMAGE: {
        if ("layout/bulletin_comments_text_and_image_0".equals(tag)) {
          return new BulletinCommentsTextAndImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bulletin_comments_text_and_image is invalid. Received: " + tag);
      }
      case  LAYOUT_BULLETINCOMMENTSTEXTANDREPLY: {
        // Matching compares whole strings, so this tag cannot be mistaken for the tag of
        // bulletin_comments_text_and_reply_and_img, even though one layout name begins with the
        // other.
        if ("layout/bulletin_comments_text_and_reply_0".equals(tag)) {
          return new BulletinCommentsTextAndReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bulletin_comments_text_and_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_BULLETINCOMMENTSTEXTANDREPLYANDIMG: {
        if ("layout/bulletin_comments_text_and_reply_and_img_0".equals(tag)) {
          return new BulletinCommentsTextAndReplyAndImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bulletin_comments_text_and_reply_and_img is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINMESSAGECENTER: {
        if ("layout/dialog_in_message_center_0".equals(tag)) {
          return new DialogInMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_in_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINSETTING: {
        if ("layout/dialog_in_setting_0".equals(tag)) {
          return new DialogInSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_in_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPIREDCOUPONAPPFRAGMENT: {
        if ("layout/expired_coupon_app_fragment_0".equals(tag)) {
          return new ExpiredCouponAppFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expired_coupon_app_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPAPPS: {
        if ("layout/fragment_app_apps_0".equals(tag)) {
          return new FragmentAppAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPGAME: {
        if ("layout/fragment_app_game_0".equals(tag)) {
          return new FragmentAppGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPHOME: {
        if ("layout/fragment_app_home_0".equals(tag)) {
          return new FragmentAppHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPMINE: {
        if ("layout/fragment_app_mine_0".equals(tag)) {
          return new FragmentAppMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPRANK: {
        if ("layout/fragment_app_rank_0".equals(tag)) {
          return new FragmentAppRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASSIFYLIST: {
        if ("layout/fragment_classify_list_0".equals(tag)) {
          return new FragmentClassifyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_classify_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTLIKESITEM: {
        if ("layout/fragment_comment_likes_item_0".equals(tag)) {
          return new FragmentCommentLikesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_likes_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWNLOADMANAGER: {
        if ("layout/fragment_download_manager_0".equals(tag)) {
          return new FragmentDownloadManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_manager is invalid. Received: " + tag);
      }
      // Id 50, the last case this helper can receive from getDataBinder; the next id, 51, goes to
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTGAMELIST: {
        if ("layout/fragment_game_list_0".equals(tag)) {
          return new FragmentGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId names no case above. For ids 1 to 160, getDataBinder's block
    // arithmetic never sends such an id here. The caller receives null, the same answer it gets
    // for a layout this mapper does not know.
    return null;
  }

  /**
   * Serves internal ids 51 to 100, chosen when (id - 1) / 50 is 1; for example, id 73
   * (game_item_rank) gives 72 / 50 = 1. Each case follows the same rule: a tag equal to the
   * layout's own string yields a new binding around the view, any other tag throws
   * IllegalArgumentException, and an id outside the block returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels here run from LAYOUT_FRAGMENTIGNOREDAPP (51) to LAYOUT_LAYOUTCOUPONMINEITEM
    // (100) without gaps, so every id this helper receives from getDataBinder has a branch.
    switch(internalId) {
      // The first id of block 1. A view tagged for another layout, say fragment_game_list, passed
      // with this layout's id, reaches this branch and throws because the strings differ.
      case  LAYOUT_FRAGMENTIGNOREDAPP: {
        if ("layout/fragment_ignored_app_0".equals(tag)) {
          return new FragmentIgnoredAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ignored_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECENTERREMIND: {
        if ("layout/fragment_message_center_remind_0".equals(tag)) {
          return new FragmentMessageCenterRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_center_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOONLINESUBSCRIBE: {
        if ("layout/fragment_no_online_subscribe_0".equals(tag)) {
          return new FragmentNoOnlineSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_online_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINESUBSCRIBE: {
        if ("layout/fragment_offline_subscribe_0".equals(tag)) {
          return new FragmentOfflineSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINESUBSCRIBE: {
        if ("layout/fragment_online_subscribe_0".equals(tag)) {
          return new FragmentOnlineSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKLIST: {
        if ("layout/fragment_rank_list_0".equals(tag)) {
          return new FragmentRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCREENAD: {
        if ("layout/fragment_screen_ad_0".equals(tag)) {
          return new FragmentScreenAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screen_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEMANAGE: {
        if ("layout/fragment_update_manage_0".equals(tag)) {
          return new FragmentUpdateManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATERECORD: {
        if ("layout/fragment_update_record_0".equals(tag)) {
          return new FragmentUpdateRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSABLEGIFT: {
        if ("layout/fragment_usable_gift_0".equals(tag)) {
          return new FragmentUsableGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_usable_gift is invalid. Received: " + tag);
      }
      // The first game_item_ case. Ids 61 to 79 all land in this helper, because (61 - 1) / 50 and
      // (79 - 1) / 50 both equal 1.
      case  LAYOUT_GAMEITEMAUTOBANNER: {
        if ("layout/game_item_auto_banner_0".equals(tag)) {
          return new GameItemAutoBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_auto_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMBIGPICICONABOVEBANNER: {
        if ("layout/game_item_big_pic_icon_above_banner_0".equals(tag)) {
          return new GameItemBigPicIconAboveBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_big_pic_icon_above_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMBIGPICPUREBANNER: {
        if ("layout/game_item_big_pic_pure_banner_0".equals(tag)) {
          return new GameItemBigPicPureBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_big_pic_pure_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMBIGPICTITLEABOVEBANNER: {
        if ("layout/game_item_big_pic_title_above_banner_0".equals(tag)) {
          return new GameItemBigPicTitleAboveBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_big_pic_title_above_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMHORIZONTALSLIDEBIGPIC: {
        if ("layout/game_item_horizontal_slide_big_pic_0".equals(tag)) {
          return new GameItemHorizontalSlideBigPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_horizontal_slide_big_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMHORIZONTALSLIDEMEDIUMPIC: {
        if ("layout/game_item_horizontal_slide_medium_pic_0".equals(tag)) {
          return new GameItemHorizontalSlideMediumPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_horizontal_slide_medium_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMICONLEFT: {
        if ("layout/game_item_icon_left_0".equals(tag)) {
          return new GameItemIconLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_icon_left is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMICONLEFT2: {
        // The digit belongs to the layout name, and the _0 after it is the suffix every tag in
        // this mapper ends with. So layout/game_item_icon_left2_0 and layout/game_item_icon_left_0
        // stay distinct, and each matches only its own case.
        if ("layout/game_item_icon_left2_0".equals(tag)) {
          return new GameItemIconLeft2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_icon_left2 is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMICONLEFTSIMPLE: {
        if ("layout/game_item_icon_left_simple_0".equals(tag)) {
          return new GameItemIconLeftSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_icon_left_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMICONTOP: {
        if ("layout/game_item_icon_top_0".equals(tag)) {
          return new GameItemIconTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_icon_top is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMICONTOPNOBTN: {
        if ("layout/game_item_icon_top_no_btn_0".equals(tag)) {
          return new GameItemIconTopNoBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_icon_top_no_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMMIDDLEPIC: {
        if ("layout/game_item_middle_pic_0".equals(tag)) {
          return new GameItemMiddlePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_middle_pic is invalid. Received: " + tag);
      }
      // A worked route for id 73. INTERNAL_LAYOUT_ID_LOOKUP gives 73 for R.layout.game_item_rank,
      // and (73 - 1) / 50 = 1 selects this helper. This branch then returns a
      // GameItemRankBindingImpl when the tag is layout/game_item_rank_0.
      case  LAYOUT_GAMEITEMRANK: {
        if ("layout/game_item_rank_0".equals(tag)) {
          return new GameItemRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMRANKTAB: {
        // A view tagged layout/game_item_rank_0 fails here, and the tags of game_item_rank_tab and
        // game_item_rank_top3 fail the game_item_rank case, because equals compares whole strings
        // rather than prefixes.
        if ("layout/game_item_rank_tab_0".equals(tag)) {
          return new GameItemRankTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_rank_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMRANKTOP3: {
        if ("layout/game_item_rank_top3_0".equals(tag)) {
          return new GameItemRankTop3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_rank_top3 is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMSUBCLASSIFY: {
        if ("layout/game_item_sub_classify_0".equals(tag)) {
          return new GameItemSubClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_sub_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMTENCENTSLIDEBIGPIC: {
        if ("layout/game_item_tencent_slide_big_pic_0".equals(tag)) {
          return new GameItemTencentSlideBigPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_tencent_slide_big_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMVIDEO: {
        if ("layout/game_item_video_0".equals(tag)) {
          return new GameItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_GAMEITEMWATERFALLSUBCLASSIFY: {
        if ("layout/game_item_waterfall_sub_classify_0".equals(tag)) {
          return new GameItemWaterfallSubClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_item_waterfall_sub_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBULLETINCOMMENTTITLE: {
        if ("layout/item_bulletin_comment_title_0".equals(tag)) {
          return new ItemBulletinCommentTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bulletin_comment_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBULLETINDEEPLINK: {
        if ("layout/item_bulletin_deeplink_0".equals(tag)) {
          return new ItemBulletinDeeplinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bulletin_deeplink is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBULLETINHEADER: {
        if ("layout/item_bulletin_header_0".equals(tag)) {
          return new ItemBulletinHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bulletin_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMPAIGNBANNER: {
        if ("layout/item_campaign_banner_0".equals(tag)) {
          return new ItemCampaignBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHILDCLASSIFYTITLE: {
        if ("layout/item_child_classify_title_0".equals(tag)) {
          return new ItemChildClassifyTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_classify_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUIDE: {
        if ("layout/item_guide_0".equals(tag)) {
          return new ItemGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEBANNER: {
        if ("layout/item_home_banner_0".equals(tag)) {
          return new ItemHomeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEBANNER: {
        if ("layout/item_mine_banner_0".equals(tag)) {
          return new ItemMineBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEBANNERBIGIMAGE: {
        if ("layout/item_mine_banner_big_image_0".equals(tag)) {
          return new ItemMineBannerBigImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_banner_big_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNECESSARYINSTALL: {
        if ("layout/item_necessary_install_0".equals(tag)) {
          return new ItemNecessaryInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_necessary_install is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNECESSARYINSTALLAPPITEM: {
        if ("layout/item_necessary_install_app_item_0".equals(tag)) {
          return new ItemNecessaryInstallAppItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_necessary_install_app_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOMORECANSCROLL: {
        if ("layout/item_no_more_can_scroll_0".equals(tag)) {
          return new ItemNoMoreCanScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_more_can_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGPLAYVIDEO: {
        if ("layout/item_setting_play_video_0".equals(tag)) {
          return new ItemSettingPlayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_play_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLETITLE: {
        if ("layout/item_single_title_0".equals(tag)) {
          return new ItemSingleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTENCENTHORIZONTALCANSCROLL: {
        if ("layout/item_tencent_horizontal_can_scroll_0".equals(tag)) {
          return new ItemTencentHorizontalCanScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tencent_horizontal_can_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTENCENTHORIZONTALCANSCROLLOLD: {
        if ("layout/item_tencent_horizontal_can_scroll_old_0".equals(tag)) {
          return new ItemTencentHorizontalCanScrollOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tencent_horizontal_can_scroll_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTENCENTZONE: {
        if ("layout/item_tencent_zone_0".equals(tag)) {
          return new ItemTencentZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tencent_zone is invalid. Received: " + tag);
      }
      // The layout_ family starts in this helper with ids 97 to 100 and continues in
      // internalGetViewDataBinding2 from 101.
      case  LAYOUT_LAYOUTCONSUMPTIONRECORDITEM: {
        if ("layout/layout_consumption_record_item_0".equals(tag)) {
          return new LayoutConsumptionRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_consumption_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUPONAVAILABLEITEM: {
        if ("layout/layout_coupon_available_item_0".equals(tag)) {
          return new LayoutCouponAvailableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_available_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUPONEXPIREDITEM: {
        if ("layout/layout_coupon_expired_item_0".equals(tag)) {
          return new LayoutCouponExpiredItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_expired_item is invalid. Received: " + tag);
      }
      // Id 100, the last case in this block; id 101 goes to internalGetViewDataBinding2.
      case  LAYOUT_LAYOUTCOUPONMINEITEM: {
        if ("layout/layout_coupon_mine_item_0".equals(tag)) {
          return new LayoutCouponMineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_mine_item is invalid. Received: " + tag);
      }
    }
    // Falls out of the switch only for an id outside 51 to 100; getDataBinder returns this null as
    // its own result.
    return null;
  }

  /**
   * Serves internal ids 101 to 150, where (id - 1) / 50 is 2. For instance, id 150 gives 149 / 50
   * = 2 and id 151 gives 3, so mine_banner_big_image is the last layout here. Each branch builds
   * its binding only for the exact matching tag and otherwise throws IllegalArgumentException; an
   * id outside the block yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Fifty cases, from LAYOUT_LAYOUTCOUPONRECEIVEDITEM (101) to LAYOUT_MINEBANNERBIGIMAGE (150),
    // with no gaps.
    switch(internalId) {
      // The first id of block 2. Its name sits next to layout_coupon_mine_item, which lives in the
      // previous helper: the block split follows the numbers, not the names.
      case  LAYOUT_LAYOUTCOUPONRECEIVEDITEM: {
        if ("layout/layout_coupon_received_item_0".equals(tag)) {
          return new LayoutCouponReceivedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_received_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUPONUSEDITEM: {
        if ("layout/layout_coupon_used_item_0".equals(tag)) {
          return new LayoutCouponUsedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_used_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGTENCENTGIFT: {
        if ("layout/layout_dialog_tencent_gift_0".equals(tag)) {
          return new LayoutDialogTencentGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_tencent_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPIREDGIFTITEMVIEW: {
        if ("layout/layout_expired_gift_item_view_0".equals(tag)) {
          return new LayoutExpiredGiftItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expired_gift_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXPIREDTENCENTGIFTITEMVIEW: {
        if ("layout/layout_expired_tencent_gift_item_view_0".equals(tag)) {
          return new LayoutExpiredTencentGiftItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expired_tencent_gift_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGIFTMINE: {
        if ("layout/layout_gift_mine_0".equals(tag)) {
          return new LayoutGiftMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gift_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHASSEARCHRESULT: {
        if ("layout/layout_has_search_result_0".equals(tag)) {
          return new LayoutHasSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_has_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMESEARCH: {
        if ("layout/layout_home_search_0".equals(tag)) {
          return new LayoutHomeSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALSLIDEBIGPIC: {
        if ("layout/layout_horizontal_slide_big_pic_0".equals(tag)) {
          return new LayoutHorizontalSlideBigPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_slide_big_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHORIZONTALSLIDEMEDIUMPIC: {
        if ("layout/layout_horizontal_slide_medium_pic_0".equals(tag)) {
          return new LayoutHorizontalSlideMediumPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_horizontal_slide_medium_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEM: {
        // The shortest name in the layout_item family. Because equals is exact, views tagged for
        // layout_item_consuming_recorder_list or the other longer layout_item_ names never pass
        // this check.
        if ("layout/layout_item_0".equals(tag)) {
          return new LayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCONSUMINGRECORDERLIST: {
        if ("layout/layout_item_consuming_recorder_list_0".equals(tag)) {
          return new LayoutItemConsumingRecorderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_consuming_recorder_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCONSUMINGRECORDERLISTFOOTVIEW: {
        if ("layout/layout_item_consuming_recorder_list_footview_0".equals(tag)) {
          return new LayoutItemConsumingRecorderListFootviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_consuming_recorder_list_footview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCOUPONHEADER: {
        if ("layout/layout_item_coupon_header_0".equals(tag)) {
          return new LayoutItemCouponHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_coupon_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSEARCHRECORDLIST: {
        if ("layout/layout_item_search_record_list_0".equals(tag)) {
          return new LayoutItemSearchRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_search_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSEARCHRESULTLIST: {
        if ("layout/layout_item_search_result_list_0".equals(tag)) {
          return new LayoutItemSearchResultListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_search_result_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSEARCHRESULTRANK: {
        if ("layout/layout_item_search_result_rank_0".equals(tag)) {
          return new LayoutItemSearchResultRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_search_result_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINEEXPIREDGIFTITEM: {
        if ("layout/layout_mine_expired_gift_item_0".equals(tag)) {
          return new LayoutMineExpiredGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_expired_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINEEXPIREDTENCENTGIFTITEM: {
        if ("layout/layout_mine_expired_tencent_gift_item_0".equals(tag)) {
          return new LayoutMineExpiredTencentGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_expired_tencent_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINELISTCANSCROLL: {
        if ("layout/layout_mine_list_can_scroll_0".equals(tag)) {
          return new LayoutMineListCanScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_list_can_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINELISTNOSCROLL: {
        if ("layout/layout_mine_list_no_scroll_0".equals(tag)) {
          return new LayoutMineListNoScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_list_no_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINEUSABLEGIFTITEM: {
        if ("layout/layout_mine_usable_gift_item_0".equals(tag)) {
          return new LayoutMineUsableGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_usable_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINEUSABLETENCENTGIFTITEM: {
        if ("layout/layout_mine_usable_tencent_gift_item_0".equals(tag)) {
          return new LayoutMineUsableTencentGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_usable_tencent_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOMORECANSCROLL: {
        if ("layout/layout_no_more_can_scroll_0".equals(tag)) {
          return new LayoutNoMoreCanScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_more_can_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERACHLISTRECOMMEND: {
        if ("layout/layout_serach_list_recommend_0".equals(tag)) {
          return new LayoutSerachListRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_serach_list_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSINGLETITLEHORIZONTAL: {
        if ("layout/layout_single_title_horizontal_0".equals(tag)) {
          return new LayoutSingleTitleHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_title_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIBEITEM: {
        if ("layout/layout_subscribe_item_0".equals(tag)) {
          return new LayoutSubscribeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscribe_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIBEITEMOFFLINE: {
        if ("layout/layout_subscribe_item_off_line_0".equals(tag)) {
          return new LayoutSubscribeItemOffLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscribe_item_off_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIBEITEMONLINE: {
        if ("layout/layout_subscribe_item_on_line_0".equals(tag)) {
          return new LayoutSubscribeItemOnLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscribe_item_on_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTENCENTDIALOGITEM: {
        if ("layout/layout_tencent_dialog_item_0".equals(tag)) {
          return new LayoutTencentDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tencent_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTENCENTGIFTITEM: {
        if ("layout/layout_tencent_gift_item_0".equals(tag)) {
          return new LayoutTencentGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tencent_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTENCENTHORIZONTALCANSCROLL: {
        if ("layout/layout_tencent_horizontal_can_scroll_0".equals(tag)) {
          return new LayoutTencentHorizontalCanScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tencent_horizontal_can_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTENCENTHORIZONTALCANSCROLLOLD: {
        if ("layout/layout_tencent_horizontal_can_scroll_old_0".equals(tag)) {
          return new LayoutTencentHorizontalCanScrollOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tencent_horizontal_can_scroll_old is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTENCENTITEMVIEW: {
        if ("layout/layout_tencent_item_view_0".equals(tag)) {
          return new LayoutTencentItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tencent_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTENCENTSLIDEBIGPIC: {
        if ("layout/layout_tencent_slide_big_pic_0".equals(tag)) {
          return new LayoutTencentSlideBigPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tencent_slide_big_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTENCENTZONE: {
        if ("layout/layout_tencent_zone_0".equals(tag)) {
          return new LayoutTencentZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tencent_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPDATEITEM: {
        if ("layout/layout_update_item_0".equals(tag)) {
          return new LayoutUpdateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_update_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSABLEGIFTITEMVIEW: {
        if ("layout/layout_usable_gift_item_view_0".equals(tag)) {
          return new LayoutUsableGiftItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_usable_gift_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSABLETENCENTGIFTITEMVIEW: {
        if ("layout/layout_usable_tencent_gift_item_view_0".equals(tag)) {
          return new LayoutUsableTencentGiftItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_usable_tencent_gift_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSECOUPONGAMEITEM: {
        if ("layout/layout_use_coupon_game_item_0".equals(tag)) {
          return new LayoutUseCouponGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_use_coupon_game_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSECOUPONLINE: {
        if ("layout/layout_use_coupon_line_0".equals(tag)) {
          return new LayoutUseCouponLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_use_coupon_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWELFARELIKES: {
        if ("layout/layout_welfare_likes_0".equals(tag)) {
          return new LayoutWelfareLikesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_welfare_likes is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWINNINGRECORDITEM: {
        if ("layout/layout_winning_record_item_0".equals(tag)) {
          return new LayoutWinningRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_winning_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDOUBLETITLECENTER: {
        if ("layout/list_double_title_center_0".equals(tag)) {
          return new ListDoubleTitleCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_double_title_center is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDOUBLETITLELEFT: {
        if ("layout/list_double_title_left_0".equals(tag)) {
          return new ListDoubleTitleLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_double_title_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPARENTCHILDCLASSIFY: {
        if ("layout/list_item_parent_child_classify_0".equals(tag)) {
          return new ListItemParentChildClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_parent_child_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLATERALSLIDING: {
        if ("layout/list_lateral_sliding_0".equals(tag)) {
          return new ListLateralSlidingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_lateral_sliding is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLATERALSLIDINGITEM: {
        if ("layout/list_lateral_sliding_item_0".equals(tag)) {
          return new ListLateralSlidingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_lateral_sliding_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECENTERITEM: {
        if ("layout/message_center_item_0".equals(tag)) {
          return new MessageCenterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_center_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEBANNERBIGIMAGE: {
        // This is separate from item_mine_banner_big_image, which has id 88 and sits in block 1.
        // The two names differ only by the item_ prefix, and each has its own binding class and
        // tag.
        if ("layout/mine_banner_big_image_0".equals(tag)) {
          return new MineBannerBigImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_banner_big_image is invalid. Received: " + tag);
      }
    }
    // Falls out of the switch only for an id outside 101 to 150, and the null goes back through
    // getDataBinder unchanged.
    return null;
  }

  /**
   * Serves the last block, internal ids 151 to 160, where (id - 1) / 50 is 3. It has ten cases
   * rather than fifty, and any new layouts numbered 161 to 200 would belong here as well.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases cover ids 151 to 160 in order; as in the other helpers, each branch returns or throws.
    switch(internalId) {
      // The first id of block 3, reached because (151 - 1) / 50 = 3.
      case  LAYOUT_POPCONFIRMSTATEMENT: {
        if ("layout/pop_confirm_statement_0".equals(tag)) {
          return new PopConfirmStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_confirm_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOTIONITEMICONLEFT: {
        if ("layout/promotion_item_icon_left_0".equals(tag)) {
          return new PromotionItemIconLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promotion_item_icon_left is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHHEADER: {
        if ("layout/search_header_0".equals(tag)) {
          return new SearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHRESULTTEXTITEM: {
        if ("layout/search_result_text_item_0".equals(tag)) {
          return new SearchResultTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_result_text_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TENCENTAUTOBANNER: {
        if ("layout/tencent_auto_banner_0".equals(tag)) {
          return new TencentAutoBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_auto_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_TENCENTBIGCARD: {
        if ("layout/tencent_big_card_0".equals(tag)) {
          return new TencentBigCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_big_card is invalid. Received: " + tag);
      }
      case  LAYOUT_TENCENTITEMAUTOBANNER: {
        if ("layout/tencent_item_auto_banner_0".equals(tag)) {
          return new TencentItemAutoBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_item_auto_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_TENCENTZONEITEMSINGLETITLE: {
        if ("layout/tencent_zone_item_single_title_0".equals(tag)) {
          return new TencentZoneItemSingleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tencent_zone_item_single_title is invalid. Received: " + tag);
      }
      case  LAYOUT_USEDCOUPONAPPFRAGMENT: {
        if ("layout/used_coupon_app_fragment_0".equals(tag)) {
          return new UsedCouponAppFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for used_coupon_app_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_WELFARENOTICEITEM: {
        // Id 160, the highest internal id and the last case of the last helper.
        if ("layout/welfare_notice_item_0".equals(tag)) {
          return new WelfareNoticeItemBindingImpl(component, view);
        }
        // Like every other branch, reports the layout name and the tag actually received, so a
        // view passed with the wrong layout id is easy to spot.
        throw new IllegalArgumentException("The tag for welfare_notice_item is invalid. Received: " + tag);
      }
    }
    // Falls out of the switch only for an id outside 151 to 160, and the caller passes the null
    // back.
    return null;
  }

  /**
   * The entry point for a single inflated root view. It maps layoutId to an internal id and
   * returns null for a layout this mapper does not hold. It refuses a view with no tag, and
   * otherwise delegates to the helper for the id's block. Whatever that helper produces is
   * returned unchanged: a new binding, an IllegalArgumentException for a wrong tag, or null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Starts at 0, the same value SparseIntArray.get returns for a missing key, and is overwritten
    // by the lookup on the next step.
    int internalId = 0;
    // An unknown layoutId, such as one from another module's resources, yields 0 here.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids come from the table, since the constants start at 1, so this test
    // separates this module's layouts from everything else. Anything else skips the tag check and
    // falls through to return null.
    if(internalId > 0) {
      // Integer division groups the ids into blocks of 50 that match the four helpers. Id 1 gives
      // 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id 101 gives 2, and id 160
      // gives 159 / 50 = 3. Subtracting 1 first keeps id 50 in block 0 and id 100 in block 1.
      int idDiv = (internalId - 1) / 50;
      // Read once and handed to the helper, so the tag that passed the null check is the same
      // object the helper compares.
      Object tag = view.getTag();
      // A view with no tag cannot be matched to any layout string, so it is rejected with a
      // RuntimeException before dispatch. This differs in type and message from the
      // IllegalArgumentException the helpers throw for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The block number, 0 to 3, picks the helper. A block with no case here, which the current
      // ids cannot produce, leaves the switch and ends in return null.
      switch(idDiv) {
        case 0: {
          // Ids 1 to 50.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Ids 51 to 100.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          // Ids 101 to 150.
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        case 3: {
          // Ids 151 to 160; ids up to 200 would also arrive here.
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Null means this mapper has no binding for layoutId. In that case the view is not inspected,
    // so an untagged view passed with another module's layout id does not throw.
    return null;
  }

  /**
   * The overload for a layout given as several root views. For a layout this mapper knows, it
   * requires the first root to carry a tag. Every path that does not throw returns null, so each
   * of the 160 layouts gets a binding only through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before the lookup, which also keeps the views[0]
    // access below within bounds.
    if (views == null || views.length == 0) {
      return null;
    }
    int internalId = 0;
    // The same lookup as in the single-view overload: 0 for a layout this mapper does not hold,
    // otherwise an id from 1 to 160.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first root is checked; the rest of the array is not read.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for an unknown layout and for a known one whose first root is tagged; no
    // binding is built here.
    return null;
  }

  /**
   * Turns a root-view tag such as layout/game_item_rank_0 back into its R.layout id. It returns 0
   * when the tag is null or is not one of this module's 160 tags. The returned id then fits
   * getDataBinder: INTERNAL_LAYOUT_ID_LOOKUP maps it to 73, which leads to the game_item_rank
   * case.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for a null tag, giving callers the same 0 they get for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first call here initialises InnerLayoutIdLookup and fills its map; later calls only read
    // it. HashMap.get returns null for a tag that is not a key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null becomes 0 instead of being unboxed, which would throw NullPointerException; any other
    // Integer unboxes to the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id from InnerBrLookup, for example 100 to viewModel and
   * 0 to _all. The first call initialises that holder class and builds its table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so any id below 0 or above 102
    // gives null. That null is returned as is, with no default put in its place.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one sits alongside: the androidx data binding base adapters mapper and
   * the mappers of three other packages. A new list with new mapper instances is built on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper goes first; list order follows the order of the adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivarex.market.core.DataBinderMapperImpl());
    result.add(new com.mivarex.market.detail.DataBinderMapperImpl());
    result.add(new com.mivarex.marsweb.DataBinderMapperImpl());
    // The caller receives a fresh ArrayList, so changing it does not affect later calls.
    return result;
  }

  /**
   * A holder for the variable-id-to-name table. As a nested static class it is initialised on
   * first access, which happens in convertBrIdToString, so loading DataBinderMapperImpl does not
   * build this table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 103 fits ids 0 to 102, which are all present without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(103);

    static {
      // Id 0 is _all, the name for a change to every property. The remaining names follow ASCII
      // order, where an upper-case letter sorts before a lower-case one: cDKey (12) comes before
      // childInfo (13), and tabName (88) before tableName (89).
      sKeys.put(0, "_all");
      sKeys.put(1, "appInfo");
      sKeys.put(2, "appInfoItem");
      sKeys.put(3, "appStatus");
      sKeys.put(4, "appTitle");
      sKeys.put(5, "banner");
      sKeys.put(6, "bannerItem");
      sKeys.put(7, "bannerItemFour");
      sKeys.put(8, "bannerItemOne");
      sKeys.put(9, "bannerItemThree");
      sKeys.put(10, "bannerItemTwo");
      sKeys.put(11, "block");
      sKeys.put(12, "cDKey");
      sKeys.put(13, "childInfo");
      sKeys.put(14, "click");
      sKeys.put(15, "clickEvent");
      sKeys.put(16, "clickParams");
      sKeys.put(17, "collectionId");
      sKeys.put(18, "commentCount");
      sKeys.put(19, "comments");
      sKeys.put(20, "constString");
      sKeys.put(21, "constant");
      sKeys.put(22, "consumptionRecord");
      sKeys.put(23, "count");
      sKeys.put(24, "coupon");
      sKeys.put(25, "couponMine");
      sKeys.put(26, "data");
      sKeys.put(27, "detailPromotion");
      sKeys.put(28, "emailValue");
      sKeys.put(29, "expiredGift");
      sKeys.put(30, "expiredItem");
      sKeys.put(31, "expiredTencentGift");
      sKeys.put(32, "expiredTencentItem");
      sKeys.put(33, "flag");
      sKeys.put(34, "focusColor");
      sKeys.put(35, "footer");
      sKeys.put(36, "fromOutDeepLink");
      sKeys.put(37, "game");
      sKeys.put(38, "gameDetailBgImage");
      sKeys.put(39, "gameListConstants");
      sKeys.put(40, "gifts");
      sKeys.put(41, "header");
      sKeys.put(42, "homeItem");
      sKeys.put(43, "image");
      sKeys.put(44, "imageString");
      sKeys.put(45, "images");
      sKeys.put(46, "imgUrl");
      sKeys.put(47, "isBox");
      sKeys.put(48, "isCollapse");
      sKeys.put(49, "isDetail");
      sKeys.put(50, "isImmersionOn");
      sKeys.put(51, "isPauseAll");
      sKeys.put(52, "item");
      sKeys.put(53, "itemData");
      sKeys.put(54, "lastInterfaceName");
      sKeys.put(55, "likeNum");
      sKeys.put(56, "likeStatus");
      sKeys.put(57, "messageItem");
      sKeys.put(58, "mineGift");
      sKeys.put(59, "mineTencentGift");
      sKeys.put(60, "model");
      sKeys.put(61, "moduleId");
      sKeys.put(62, "nearlyGift");
      sKeys.put(63, "offLineData");
      sKeys.put(64, "onClick");
      sKeys.put(65, "onClickEvent");
      sKeys.put(66, "onLineData");
      sKeys.put(67, "open");
      sKeys.put(68, "pageFrom");
      sKeys.put(69, "pageType");
      sKeys.put(70, "parentInfo");
      sKeys.put(71, "posIndex");
      sKeys.put(72, "position");
      sKeys.put(73, "preBgColor");
      sKeys.put(74, "promotion");
      sKeys.put(75, "promotionEndTime");
      sKeys.put(76, "promotionItem");
      sKeys.put(77, "promotionOne");
      sKeys.put(78, "promotionTwo");
      sKeys.put(79, "qqValue");
      sKeys.put(80, "receive");
      sKeys.put(81, "replay");
      sKeys.put(82, "routeSource");
      sKeys.put(83, "select");
      sKeys.put(84, "status");
      sKeys.put(85, "subFrom");
      sKeys.put(86, "subscribe");
      sKeys.put(87, "tab");
      sKeys.put(88, "tabName");
      sKeys.put(89, "tableName");
      sKeys.put(90, "tencentGift");
      sKeys.put(91, "tencentGiftItem");
      sKeys.put(92, "tencentGifts");
      sKeys.put(93, "termValidity");
      sKeys.put(94, "time");
      sKeys.put(95, "title");
      sKeys.put(96, "usableGift");
      sKeys.put(97, "usableGiftItem");
      sKeys.put(98, "usableTencentGift");
      sKeys.put(99, "usableTencentGiftItem");
      // Worked example: convertBrIdToString(100) returns viewModel.
      sKeys.put(100, "viewModel");
      sKeys.put(101, "weChatValue");
      // The highest id, 102; convertBrIdToString(103) finds no entry and returns null.
      sKeys.put(102, "winningRecord");
    }
  }

  /**
   * A holder for the tag-to-layout-id map read by getLayoutId; like InnerBrLookup, it is filled
   * only on first access. Its keys are the same 160 strings the switch helpers compare against.
   * Its values are the same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP maps to internal ids, so a
   * tag, its layout id and its binding case all line up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 160 up to 256 buckets, and the default resize
     * threshold of 192 lets all 160 entries in without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(160);

    static {
      // Each key is layout/, then the layout name, then _0, matching the literal checked in the
      // corresponding case. Renaming a layout means changing the key here and that literal
      // together, so getLayoutId and getDataBinder keep agreeing about the same view. R is written
      // in full here but is the same class the outer static block reaches as R.
      sKeys.put("layout/activity_about_0", com.mivarex.market.R.layout.activity_about);
      sKeys.put("layout/activity_app_main_0", com.mivarex.market.R.layout.activity_app_main);
      sKeys.put("layout/activity_app_setting_0", com.mivarex.market.R.layout.activity_app_setting);
      sKeys.put("layout/activity_campaign_bulletin_0", com.mivarex.market.R.layout.activity_campaign_bulletin);
      sKeys.put("layout/activity_campaign_lottery_0", com.mivarex.market.R.layout.activity_campaign_lottery);
      sKeys.put("layout/activity_classify_page_0", com.mivarex.market.R.layout.activity_classify_page);
      sKeys.put("layout/activity_collection_0", com.mivarex.market.R.layout.activity_collection);
      sKeys.put("layout/activity_consumption_record_0", com.mivarex.market.R.layout.activity_consumption_record);
      sKeys.put("layout/activity_download_manager_0", com.mivarex.market.R.layout.activity_download_manager);
      sKeys.put("layout/activity_floor_0", com.mivarex.market.R.layout.activity_floor);
      sKeys.put("layout/activity_game_manager_0", com.mivarex.market.R.layout.activity_game_manager);
      sKeys.put("layout/activity_game_update_record_0", com.mivarex.market.R.layout.activity_game_update_record);
      sKeys.put("layout/activity_installed_banner_0", com.mivarex.market.R.layout.activity_installed_banner);
      sKeys.put("layout/activity_launcher_0", com.mivarex.market.R.layout.activity_launcher);
      sKeys.put("layout/activity_message_center_0", com.mivarex.market.R.layout.activity_message_center);
      sKeys.put("layout/activity_mine_contact_0", com.mivarex.market.R.layout.activity_mine_contact);
      sKeys.put("layout/activity_mine_coupon_0", com.mivarex.market.R.layout.activity_mine_coupon);
      sKeys.put("layout/activity_mine_gift_0", com.mivarex.market.R.layout.activity_mine_gift);
      sKeys.put("layout/activity_mine_subscribe_0", com.mivarex.market.R.layout.activity_mine_subscribe);
      sKeys.put("layout/activity_necessary_install_0", com.mivarex.market.R.layout.activity_necessary_install);
      sKeys.put("layout/activity_parentchild_classify_0", com.mivarex.market.R.layout.activity_parentchild_classify);
      sKeys.put("layout/activity_permission_management_0", com.mivarex.market.R.layout.activity_permission_management);
      sKeys.put("layout/activity_pre_download_game_0", com.mivarex.market.R.layout.activity_pre_download_game);
      sKeys.put("layout/activity_privacy_0", com.mivarex.market.R.layout.activity_privacy);
      sKeys.put("layout/activity_privacy_protocol_0", com.mivarex.market.R.layout.activity_privacy_protocol);
      sKeys.put("layout/activity_request_permission_0", com.mivarex.market.R.layout.activity_request_permission);
      sKeys.put("layout/activity_search_game_0", com.mivarex.market.R.layout.activity_search_game);
      sKeys.put("layout/activity_statement_0", com.mivarex.market.R.layout.activity_statement);
      sKeys.put("layout/activity_tencent_gift_0", com.mivarex.market.R.layout.activity_tencent_gift);
      sKeys.put("layout/activity_use_coupon_to_game_0", com.mivarex.market.R.layout.activity_use_coupon_to_game);
      sKeys.put("layout/activity_winning_record_0", com.mivarex.market.R.layout.activity_winning_record);
      sKeys.put("layout/app_item_serach_list_recommend_0", com.mivarex.market.R.layout.app_item_serach_list_recommend);
      sKeys.put("layout/app_item_serach_rank_0", com.mivarex.market.R.layout.app_item_serach_rank);
      sKeys.put("layout/available_coupon_app_fragment_0", com.mivarex.market.R.layout.available_coupon_app_fragment);
      sKeys.put("layout/bulletin_comments_only_text_0", com.mivarex.market.R.layout.bulletin_comments_only_text);
      sKeys.put("layout/bulletin_comments_text_and_image_0", com.mivarex.market.R.layout.bulletin_comments_text_and_image);
      sKeys.put("layout/bulletin_comments_text_and_reply_0", com.mivarex.market.R.layout.bulletin_comments_text_and_reply);
      sKeys.put("layout/bulletin_comments_text_and_reply_and_img_0", com.mivarex.market.R.layout.bulletin_comments_text_and_reply_and_img);
      sKeys.put("layout/dialog_in_message_center_0", com.mivarex.market.R.layout.dialog_in_message_center);
      sKeys.put("layout/dialog_in_setting_0", com.mivarex.market.R.layout.dialog_in_setting);
      sKeys.put("layout/expired_coupon_app_fragment_0", com.mivarex.market.R.layout.expired_coupon_app_fragment);
      sKeys.put("layout/fragment_app_apps_0", com.mivarex.market.R.layout.fragment_app_apps);
      sKeys.put("layout/fragment_app_game_0", com.mivarex.market.R.layout.fragment_app_game);
      sKeys.put("layout/fragment_app_home_0", com.mivarex.market.R.layout.fragment_app_home);
      sKeys.put("layout/fragment_app_mine_0", com.mivarex.market.R.layout.fragment_app_mine);
      sKeys.put("layout/fragment_app_rank_0", com.mivarex.market.R.layout.fragment_app_rank);
      sKeys.put("layout/fragment_classify_list_0", com.mivarex.market.R.layout.fragment_classify_list);
      sKeys.put("layout/fragment_comment_likes_item_0", com.mivarex.market.R.layout.fragment_comment_likes_item);
      sKeys.put("layout/fragment_download_manager_0", com.mivarex.market.R.layout.fragment_download_manager);
      sKeys.put("layout/fragment_game_list_0", com.mivarex.market.R.layout.fragment_game_list);
      // fragment_game_list and fragment_ignored_app sit on either side of the block boundary in
      // getDataBinder, but this map has no blocks: one HashMap lookup covers every tag.
      sKeys.put("layout/fragment_ignored_app_0", com.mivarex.market.R.layout.fragment_ignored_app);
      sKeys.put("layout/fragment_message_center_remind_0", com.mivarex.market.R.layout.fragment_message_center_remind);
      sKeys.put("layout/fragment_no_online_subscribe_0", com.mivarex.market.R.layout.fragment_no_online_subscribe);
      sKeys.put("layout/fragment_offline_subscribe_0", com.mivarex.market.R.layout.fragment_offline_subscribe);
      sKeys.put("layout/fragment_online_subscribe_0", com.mivarex.market.R.layout.fragment_online_subscribe);
      sKeys.put("layout/fragment_rank_list_0", com.mivarex.market.R.layout.fragment_rank_list);
      sKeys.put("layout/fragment_screen_ad_0", com.mivarex.market.R.layout.fragment_screen_ad);
      sKeys.put("layout/fragment_update_manage_0", com.mivarex.market.R.layout.fragment_update_manage);
      sKeys.put("layout/fragment_update_record_0", com.mivarex.market.R.layout.fragment_update_record);
      sKeys.put("layout/fragment_usable_gift_0", com.mivarex.market.R.layout.fragment_usable_gift);
      sKeys.put("layout/game_item_auto_banner_0", com.mivarex.market.R.layout.game_item_auto_banner);
      sKeys.put("layout/game_item_big_pic_icon_above_banner_0", com.mivarex.market.R.layout.game_item_big_pic_icon_above_banner);
      sKeys.put("layout/game_item_big_pic_pure_banner_0", com.mivarex.market.R.layout.game_item_big_pic_pure_banner);
      sKeys.put("layout/game_item_big_pic_title_above_banner_0", com.mivarex.market.R.layout.game_item_big_pic_title_above_banner);
      sKeys.put("layout/game_item_horizontal_slide_big_pic_0", com.mivarex.market.R.layout.game_item_horizontal_slide_big_pic);
      sKeys.put("layout/game_item_horizontal_slide_medium_pic_0", com.mivarex.market.R.layout.game_item_horizontal_slide_medium_pic);
      sKeys.put("layout/game_item_icon_left_0", com.mivarex.market.R.layout.game_item_icon_left);
      sKeys.put("layout/game_item_icon_left2_0", com.mivarex.market.R.layout.game_item_icon_left2);
      sKeys.put("layout/game_item_icon_left_simple_0", com.mivarex.market.R.layout.game_item_icon_left_simple);
      sKeys.put("layout/game_item_icon_top_0", com.mivarex.market.R.layout.game_item_icon_top);
      sKeys.put("layout/game_item_icon_top_no_btn_0", com.mivarex.market.R.layout.game_item_icon_top_no_btn);
      sKeys.put("layout/game_item_middle_pic_0", com.mivarex.market.R.layout.game_item_middle_pic);
      // In the worked trace, getLayoutId("layout/game_item_rank_0") returns
      // R.layout.game_item_rank. INTERNAL_LAYOUT_ID_LOOKUP turns that into 73, and getDataBinder
      // routes it to internalGetViewDataBinding1.
      sKeys.put("layout/game_item_rank_0", com.mivarex.market.R.layout.game_item_rank);
      sKeys.put("layout/game_item_rank_tab_0", com.mivarex.market.R.layout.game_item_rank_tab);
      sKeys.put("layout/game_item_rank_top3_0", com.mivarex.market.R.layout.game_item_rank_top3);
      sKeys.put("layout/game_item_sub_classify_0", com.mivarex.market.R.layout.game_item_sub_classify);
      sKeys.put("layout/game_item_tencent_slide_big_pic_0", com.mivarex.market.R.layout.game_item_tencent_slide_big_pic);
      sKeys.put("layout/game_item_video_0", com.mivarex.market.R.layout.game_item_video);
      sKeys.put("layout/game_item_waterfall_sub_classify_0", com.mivarex.market.R.layout.game_item_waterfall_sub_classify);
      sKeys.put("layout/item_bulletin_comment_title_0", com.mivarex.market.R.layout.item_bulletin_comment_title);
      sKeys.put("layout/item_bulletin_deeplink_0", com.mivarex.market.R.layout.item_bulletin_deeplink);
      sKeys.put("layout/item_bulletin_header_0", com.mivarex.market.R.layout.item_bulletin_header);
      sKeys.put("layout/item_campaign_banner_0", com.mivarex.market.R.layout.item_campaign_banner);
      sKeys.put("layout/item_child_classify_title_0", com.mivarex.market.R.layout.item_child_classify_title);
      sKeys.put("layout/item_guide_0", com.mivarex.market.R.layout.item_guide);
      sKeys.put("layout/item_home_banner_0", com.mivarex.market.R.layout.item_home_banner);
      sKeys.put("layout/item_mine_banner_0", com.mivarex.market.R.layout.item_mine_banner);
      sKeys.put("layout/item_mine_banner_big_image_0", com.mivarex.market.R.layout.item_mine_banner_big_image);
      sKeys.put("layout/item_necessary_install_0", com.mivarex.market.R.layout.item_necessary_install);
      sKeys.put("layout/item_necessary_install_app_item_0", com.mivarex.market.R.layout.item_necessary_install_app_item);
      sKeys.put("layout/item_no_more_can_scroll_0", com.mivarex.market.R.layout.item_no_more_can_scroll);
      sKeys.put("layout/item_setting_play_video_0", com.mivarex.market.R.layout.item_setting_play_video);
      sKeys.put("layout/item_single_title_0", com.mivarex.market.R.layout.item_single_title);
      sKeys.put("layout/item_tencent_horizontal_can_scroll_0", com.mivarex.market.R.layout.item_tencent_horizontal_can_scroll);
      sKeys.put("layout/item_tencent_horizontal_can_scroll_old_0", com.mivarex.market.R.layout.item_tencent_horizontal_can_scroll_old);
      sKeys.put("layout/item_tencent_zone_0", com.mivarex.market.R.layout.item_tencent_zone);
      sKeys.put("layout/layout_consumption_record_item_0", com.mivarex.market.R.layout.layout_consumption_record_item);
      sKeys.put("layout/layout_coupon_available_item_0", com.mivarex.market.R.layout.layout_coupon_available_item);
      sKeys.put("layout/layout_coupon_expired_item_0", com.mivarex.market.R.layout.layout_coupon_expired_item);
      sKeys.put("layout/layout_coupon_mine_item_0", com.mivarex.market.R.layout.layout_coupon_mine_item);
      sKeys.put("layout/layout_coupon_received_item_0", com.mivarex.market.R.layout.layout_coupon_received_item);
      sKeys.put("layout/layout_coupon_used_item_0", com.mivarex.market.R.layout.layout_coupon_used_item);
      sKeys.put("layout/layout_dialog_tencent_gift_0", com.mivarex.market.R.layout.layout_dialog_tencent_gift);
      sKeys.put("layout/layout_expired_gift_item_view_0", com.mivarex.market.R.layout.layout_expired_gift_item_view);
      sKeys.put("layout/layout_expired_tencent_gift_item_view_0", com.mivarex.market.R.layout.layout_expired_tencent_gift_item_view);
      sKeys.put("layout/layout_gift_mine_0", com.mivarex.market.R.layout.layout_gift_mine);
      sKeys.put("layout/layout_has_search_result_0", com.mivarex.market.R.layout.layout_has_search_result);
      sKeys.put("layout/layout_home_search_0", com.mivarex.market.R.layout.layout_home_search);
      sKeys.put("layout/layout_horizontal_slide_big_pic_0", com.mivarex.market.R.layout.layout_horizontal_slide_big_pic);
      sKeys.put("layout/layout_horizontal_slide_medium_pic_0", com.mivarex.market.R.layout.layout_horizontal_slide_medium_pic);
      // Keys are compared whole, so layout/layout_item_0 does not collide with
      // layout/layout_item_consuming_recorder_list_0 or the other layout_item_ keys that follow.
      sKeys.put("layout/layout_item_0", com.mivarex.market.R.layout.layout_item);
      sKeys.put("layout/layout_item_consuming_recorder_list_0", com.mivarex.market.R.layout.layout_item_consuming_recorder_list);
      sKeys.put("layout/layout_item_consuming_recorder_list_footview_0", com.mivarex.market.R.layout.layout_item_consuming_recorder_list_footview);
      sKeys.put("layout/layout_item_coupon_header_0", com.mivarex.market.R.layout.layout_item_coupon_header);
      sKeys.put("layout/layout_item_search_record_list_0", com.mivarex.market.R.layout.layout_item_search_record_list);
      sKeys.put("layout/layout_item_search_result_list_0", com.mivarex.market.R.layout.layout_item_search_result_list);
      sKeys.put("layout/layout_item_search_result_rank_0", com.mivarex.market.R.layout.layout_item_search_result_rank);
      sKeys.put("layout/layout_mine_expired_gift_item_0", com.mivarex.market.R.layout.layout_mine_expired_gift_item);
      sKeys.put("layout/layout_mine_expired_tencent_gift_item_0", com.mivarex.market.R.layout.layout_mine_expired_tencent_gift_item);
      sKeys.put("layout/layout_mine_list_can_scroll_0", com.mivarex.market.R.layout.layout_mine_list_can_scroll);
      sKeys.put("layout/layout_mine_list_no_scroll_0", com.mivarex.market.R.layout.layout_mine_list_no_scroll);
      sKeys.put("layout/layout_mine_usable_gift_item_0", com.mivarex.market.R.layout.layout_mine_usable_gift_item);
      sKeys.put("layout/layout_mine_usable_tencent_gift_item_0", com.mivarex.market.R.layout.layout_mine_usable_tencent_gift_item);
      sKeys.put("layout/layout_no_more_can_scroll_0", com.mivarex.market.R.layout.layout_no_more_can_scroll);
      sKeys.put("layout/layout_serach_list_recommend_0", com.mivarex.market.R.layout.layout_serach_list_recommend);
      sKeys.put("layout/layout_single_title_horizontal_0", com.mivarex.market.R.layout.layout_single_title_horizontal);
      sKeys.put("layout/layout_subscribe_item_0", com.mivarex.market.R.layout.layout_subscribe_item);
      sKeys.put("layout/layout_subscribe_item_off_line_0", com.mivarex.market.R.layout.layout_subscribe_item_off_line);
      sKeys.put("layout/layout_subscribe_item_on_line_0", com.mivarex.market.R.layout.layout_subscribe_item_on_line);
      sKeys.put("layout/layout_tencent_dialog_item_0", com.mivarex.market.R.layout.layout_tencent_dialog_item);
      sKeys.put("layout/layout_tencent_gift_item_0", com.mivarex.market.R.layout.layout_tencent_gift_item);
      sKeys.put("layout/layout_tencent_horizontal_can_scroll_0", com.mivarex.market.R.layout.layout_tencent_horizontal_can_scroll);
      sKeys.put("layout/layout_tencent_horizontal_can_scroll_old_0", com.mivarex.market.R.layout.layout_tencent_horizontal_can_scroll_old);
      sKeys.put("layout/layout_tencent_item_view_0", com.mivarex.market.R.layout.layout_tencent_item_view);
      sKeys.put("layout/layout_tencent_slide_big_pic_0", com.mivarex.market.R.layout.layout_tencent_slide_big_pic);
      sKeys.put("layout/layout_tencent_zone_0", com.mivarex.market.R.layout.layout_tencent_zone);
      sKeys.put("layout/layout_update_item_0", com.mivarex.market.R.layout.layout_update_item);
      sKeys.put("layout/layout_usable_gift_item_view_0", com.mivarex.market.R.layout.layout_usable_gift_item_view);
      sKeys.put("layout/layout_usable_tencent_gift_item_view_0", com.mivarex.market.R.layout.layout_usable_tencent_gift_item_view);
      sKeys.put("layout/layout_use_coupon_game_item_0", com.mivarex.market.R.layout.layout_use_coupon_game_item);
      sKeys.put("layout/layout_use_coupon_line_0", com.mivarex.market.R.layout.layout_use_coupon_line);
      sKeys.put("layout/layout_welfare_likes_0", com.mivarex.market.R.layout.layout_welfare_likes);
      sKeys.put("layout/layout_winning_record_item_0", com.mivarex.market.R.layout.layout_winning_record_item);
      sKeys.put("layout/list_double_title_center_0", com.mivarex.market.R.layout.list_double_title_center);
      sKeys.put("layout/list_double_title_left_0", com.mivarex.market.R.layout.list_double_title_left);
      sKeys.put("layout/list_item_parent_child_classify_0", com.mivarex.market.R.layout.list_item_parent_child_classify);
      sKeys.put("layout/list_lateral_sliding_0", com.mivarex.market.R.layout.list_lateral_sliding);
      sKeys.put("layout/list_lateral_sliding_item_0", com.mivarex.market.R.layout.list_lateral_sliding_item);
      sKeys.put("layout/message_center_item_0", com.mivarex.market.R.layout.message_center_item);
      sKeys.put("layout/mine_banner_big_image_0", com.mivarex.market.R.layout.mine_banner_big_image);
      sKeys.put("layout/pop_confirm_statement_0", com.mivarex.market.R.layout.pop_confirm_statement);
      sKeys.put("layout/promotion_item_icon_left_0", com.mivarex.market.R.layout.promotion_item_icon_left);
      sKeys.put("layout/search_header_0", com.mivarex.market.R.layout.search_header);
      sKeys.put("layout/search_result_text_item_0", com.mivarex.market.R.layout.search_result_text_item);
      sKeys.put("layout/tencent_auto_banner_0", com.mivarex.market.R.layout.tencent_auto_banner);
      sKeys.put("layout/tencent_big_card_0", com.mivarex.market.R.layout.tencent_big_card);
      sKeys.put("layout/tencent_item_auto_banner_0", com.mivarex.market.R.layout.tencent_item_auto_banner);
      sKeys.put("layout/tencent_zone_item_single_title_0", com.mivarex.market.R.layout.tencent_zone_item_single_title);
      sKeys.put("layout/used_coupon_app_fragment_0", com.mivarex.market.R.layout.used_coupon_app_fragment);
      // The 160th entry. A tag missing from this map makes getLayoutId return 0, even when the
      // layout has a case in the helpers.
      sKeys.put("layout/welfare_notice_item_0", com.mivarex.market.R.layout.welfare_notice_item);
    }
  }
}
