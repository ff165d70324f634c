/*
 * Turns a layout resource id and its inflated root view into a new binding object, and answers the
 * reverse lookups from a tag string to a layout id and from a property id to its name.
 * getDataBinder maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a number from 1 to 198.
 * It rejects a root view whose tag is null or differs from that layout's "layout/<name>_0" string,
 * then hands the number to one of four helper switches that construct the matching binding class.
 * The View[] overload serves just two layouts built from several root views. All tables are filled
 * only in static initializers.
 */
package com.ixrito;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.databinding.ActivityAboutBindingImpl;
import com.ixrito.databinding.ActivityAccountBindingImpl;
import com.ixrito.databinding.ActivityAccountDelBindingImpl;
import com.ixrito.databinding.ActivityAddresseeBindingImpl;
import com.ixrito.databinding.ActivityBindPhoneBindingImpl;
import com.ixrito.databinding.ActivityChangeInfoBindingImpl;
import com.ixrito.databinding.ActivityChangePhoneBindingImpl;
import com.ixrito.databinding.ActivityChangePwdBindingImpl;
import com.ixrito.databinding.ActivityCollectMoneyBindingImpl;
import com.ixrito.databinding.ActivityCreateGroup2BindingImpl;
import com.ixrito.databinding.ActivityCreateGroupBindingImpl;
import com.ixrito.databinding.ActivityDayeSettingBindingImpl;
import com.ixrito.databinding.ActivityEditAddressBindingImpl;
import com.ixrito.databinding.ActivityEditGroupInfoBindingImpl;
import com.ixrito.databinding.ActivityEditMyInfoBindingImpl;
import com.ixrito.databinding.ActivityGoodsDetails2BindingImpl;
import com.ixrito.databinding.ActivityGoodsDetailsBindingImpl;
import com.ixrito.databinding.ActivityGoodsHybrid2BindingImpl;
import com.ixrito.databinding.ActivityGoodsHybridBindingImpl;
import com.ixrito.databinding.ActivityGoodsPublishBindingImpl;
import com.ixrito.databinding.ActivityGoodsRoleTypeBindingImpl;
import com.ixrito.databinding.ActivityGoodsRushTimeBindingImpl;
import com.ixrito.databinding.ActivityGoodsStatusBindingImpl;
import com.ixrito.databinding.ActivityGroupAdminManageBindingImpl;
import com.ixrito.databinding.ActivityGroupDetailBindingImpl;
import com.ixrito.databinding.ActivityGroupManageBindingImpl;
import com.ixrito.databinding.ActivityInterestBindingImpl;
import com.ixrito.databinding.ActivityLaunchBindingImpl;
import com.ixrito.databinding.ActivityLoginBindingImpl;
import com.ixrito.databinding.ActivityMaSettingBindingImpl;
import com.ixrito.databinding.ActivityMainBindingImpl;
import com.ixrito.databinding.ActivityMemberDetailsBindingImpl;
import com.ixrito.databinding.ActivityMembersBindingImpl;
import com.ixrito.databinding.ActivityMessageDetailBindingImpl;
import com.ixrito.databinding.ActivityMessageInGroupBindingImpl;
import com.ixrito.databinding.ActivityMessageOverviewBindingImpl;
import com.ixrito.databinding.ActivityMothersListBindingImpl;
import com.ixrito.databinding.ActivityMyGoodsBindingImpl;
import com.ixrito.databinding.ActivityPointSetBindingImpl;
import com.ixrito.databinding.ActivityPolicyBindingImpl;
import com.ixrito.databinding.ActivityRegisterBindingImpl;
import com.ixrito.databinding.ActivitySearchBindingImpl;
import com.ixrito.databinding.ActivitySettingBindingImpl;
import com.ixrito.databinding.ActivitySettlementBindingImpl;
import com.ixrito.databinding.ActivityVerifiedBindingImpl;
import com.ixrito.databinding.ActivityWebBindingImpl;
import com.ixrito.databinding.ActivityWebviewBindingImpl;
import com.ixrito.databinding.CustomTabItemBindingImpl;
import com.ixrito.databinding.DialogAddAdminBindingImpl;
import com.ixrito.databinding.DialogAddCustomRoleBindingImpl;
import com.ixrito.databinding.DialogAddCustomRoleDiffBindingImpl;
import com.ixrito.databinding.DialogAddCustomRoleGroupBindingImpl;
import com.ixrito.databinding.DialogAddRoleBindingImpl;
import com.ixrito.databinding.DialogAddRoleCustomBindingImpl;
import com.ixrito.databinding.DialogAddRoleGroupBindingImpl;
import com.ixrito.databinding.DialogAddType2BindingImpl;
import com.ixrito.databinding.DialogAddWorknameBindingImpl;
import com.ixrito.databinding.DialogAdjustMailFeeBindingImpl;
import com.ixrito.databinding.DialogAgreementBindingImpl;
import com.ixrito.databinding.DialogApplyMomNewBindingImpl;
import com.ixrito.databinding.DialogApplyMomPuppetBindingImpl;
import com.ixrito.databinding.DialogApplyShiliangMomBindingImpl;
import com.ixrito.databinding.DialogCancelLineupBindingImpl;
import com.ixrito.databinding.DialogCheckRoleBindingImpl;
import com.ixrito.databinding.DialogChooseBindingImpl;
import com.ixrito.databinding.DialogClearGoodsBindingImpl;
import com.ixrito.databinding.DialogConfimCancelLineupBindingImpl;
import com.ixrito.databinding.DialogContentWarnBindingImpl;
import com.ixrito.databinding.DialogContentWithEditBindingImpl;
import com.ixrito.databinding.DialogCreateGroupNoticeBindingImpl;
import com.ixrito.databinding.DialogDayeNoticeBindingImpl;
import com.ixrito.databinding.DialogDebugBindingImpl;
import com.ixrito.databinding.DialogDeleteAddressBindingImpl;
import com.ixrito.databinding.DialogDoubleBtnBindingImpl;
import com.ixrito.databinding.DialogDoubleListBindingImpl;
import com.ixrito.databinding.DialogFeeMethodBindingImpl;
import com.ixrito.databinding.DialogFullImageBindingImpl;
import com.ixrito.databinding.DialogGoodsDissolveBindingImpl;
import com.ixrito.databinding.DialogGroupNoticeBindingImpl;
import com.ixrito.databinding.DialogJoinBindingImpl;
import com.ixrito.databinding.DialogLineupBindingImpl;
import com.ixrito.databinding.DialogListBindingImpl;
import com.ixrito.databinding.DialogNextStageBindingImpl;
import com.ixrito.databinding.DialogNoticeBindingImpl;
import com.ixrito.databinding.DialogOnlyContentBindingImpl;
import com.ixrito.databinding.DialogOrderNoticeBindingImpl;
import com.ixrito.databinding.DialogRankResultBindingImpl;
import com.ixrito.databinding.DialogRoleReplaceBindingImpl;
import com.ixrito.databinding.DialogShareBindingImpl;
import com.ixrito.databinding.DialogSingleBtnBindingImpl;
import com.ixrito.databinding.DialogStorageLocation2BindingImpl;
import com.ixrito.databinding.DialogTransLeaderBindingImpl;
import com.ixrito.databinding.DialogTransOrCancelLineupBindingImpl;
import com.ixrito.databinding.DialogUpdateBindingImpl;
import com.ixrito.databinding.DialogUrgeBindingImpl;
import com.ixrito.databinding.DialogWorknameBindingImpl;
import com.ixrito.databinding.FragmentGoodsPayment2BindingImpl;
import com.ixrito.databinding.FragmentGoodsPaymentBindingImpl;
import com.ixrito.databinding.FragmentGoodsRank2BindingImpl;
import com.ixrito.databinding.FragmentGoodsRank2ItemBindingImpl;
import com.ixrito.databinding.FragmentGoodsRankBindingImpl;
import com.ixrito.databinding.FragmentGroupBindingImpl;
import com.ixrito.databinding.FragmentGroupDetailsBindingImpl;
import com.ixrito.databinding.FragmentGroupMomBindingImpl;
import com.ixrito.databinding.FragmentGroupShiliangMomBindingImpl;
import com.ixrito.databinding.FragmentInfoBindingImpl;
import com.ixrito.databinding.FragmentInfoFollowBindingImpl;
import com.ixrito.databinding.FragmentInfoPersonalBindingImpl;
import com.ixrito.databinding.FragmentMemberMomItemBindingImpl;
import com.ixrito.databinding.FragmentMineBindingImpl;
import com.ixrito.databinding.FragmentPointItemBindingImpl;
import com.ixrito.databinding.FragmentSearchInitBindingImpl;
import com.ixrito.databinding.FragmentSearchResultBindingImpl;
import com.ixrito.databinding.ItemShoppingCarItemBindingImpl;
import com.ixrito.databinding.ListAddressPopBindingImpl;
import com.ixrito.databinding.ListAddresseeBindingImpl;
import com.ixrito.databinding.ListAddresseeHeaderBindingImpl;
import com.ixrito.databinding.ListAdminManageItemBindingImpl;
import com.ixrito.databinding.ListCheckRoleItemBindingImpl;
import com.ixrito.databinding.ListCollectMoneyBindingImpl;
import com.ixrito.databinding.ListCreateGroupFootBindingImpl;
import com.ixrito.databinding.ListCreateGroupHeadBindingImpl;
import com.ixrito.databinding.ListCreateGroupItemBindingImpl;
import com.ixrito.databinding.ListDialogBindingImpl;
import com.ixrito.databinding.ListFooterBindingImpl;
import com.ixrito.databinding.ListGoodsBindingImpl;
import com.ixrito.databinding.ListGoodsDetails2BottomBindingImpl;
import com.ixrito.databinding.ListGoodsDetails2GoodBindingImpl;
import com.ixrito.databinding.ListGoodsDetails2HeadBindingImpl;
import com.ixrito.databinding.ListGoodsDetails2MoreBindingImpl;
import com.ixrito.databinding.ListGoodsDetails2RankBindingImpl;
import com.ixrito.databinding.ListGoodsDetails2TitleBindingImpl;
import com.ixrito.databinding.ListGoodsDetailsHeadBindingImpl;
import com.ixrito.databinding.ListGoodsDetailsItemBindingImpl;
import com.ixrito.databinding.ListGoodsPayDetailBindingImpl;
import com.ixrito.databinding.ListGoodsPayment2ItemBindingImpl;
import com.ixrito.databinding.ListGoodsPaymentItemBindingImpl;
import com.ixrito.databinding.ListGoodsPointItemBindingImpl;
import com.ixrito.databinding.ListGoodsPublish2FooterBindingImpl;
import com.ixrito.databinding.ListGoodsPublish2HeadBindingImpl;
import com.ixrito.databinding.ListGoodsPublish2ItemBindingImpl;
import com.ixrito.databinding.ListGoodsPublishFooterBindingImpl;
import com.ixrito.databinding.ListGoodsPublishHeadBindingImpl;
import com.ixrito.databinding.ListGoodsPublishItemBindingImpl;
import com.ixrito.databinding.ListGoodsRank2ItemBindingImpl;
import com.ixrito.databinding.ListGoodsRank2PriceBindingImpl;
import com.ixrito.databinding.ListGoodsRankDetailBindingImpl;
import com.ixrito.databinding.ListGoodsRankHeadTypeBindingImpl;
import com.ixrito.databinding.ListGoodsRankItemBindingImpl;
import com.ixrito.databinding.ListGoodsRankPriceBindingImpl;
import com.ixrito.databinding.ListGoodsRushTimeItemBindingImpl;
import com.ixrito.databinding.ListGoodsShopCarItemBaoweiBindingImpl;
import com.ixrito.databinding.ListGoodsShopCarItemBindingImpl;
import com.ixrito.databinding.ListGoodsShopCarTitleBindingImpl;
import com.ixrito.databinding.ListGoodsStatusLogBindingImpl;
import com.ixrito.databinding.ListGroupDetailsItemBindingImpl;
import com.ixrito.databinding.ListGroupItemBindingImpl;
import com.ixrito.databinding.ListGroupShiliangMothersBindingImpl;
import com.ixrito.databinding.ListGroupsMoreBindingImpl;
import com.ixrito.databinding.ListGroupsMyBindingImpl;
import com.ixrito.databinding.ListGroupsTitleBindingImpl;
import com.ixrito.databinding.ListInterestItemBindingImpl;
import com.ixrito.databinding.ListLocation2ItemBindingImpl;
import com.ixrito.databinding.ListLocationSelectItemBindingImpl;
import com.ixrito.databinding.ListMemberHeadBindingImpl;
import com.ixrito.databinding.ListMembersItemBindingImpl;
import com.ixrito.databinding.ListMessageContentBindingImpl;
import com.ixrito.databinding.ListMessageFooterBindingImpl;
import com.ixrito.databinding.ListMessageGroupBindingImpl;
import com.ixrito.databinding.ListMessageImageLeftBindingImpl;
import com.ixrito.databinding.ListMessageImageRightBindingImpl;
import com.ixrito.databinding.ListMessageOperationLeftBindingImpl;
import com.ixrito.databinding.ListMessageOperationLeftWithImageBindingImpl;
import com.ixrito.databinding.ListMessagePayLeftBindingImpl;
import com.ixrito.databinding.ListMessageTextLeftBindingImpl;
import com.ixrito.databinding.ListMessageTextRightBindingImpl;
import com.ixrito.databinding.ListMessageTitleBindingImpl;
import com.ixrito.databinding.ListMygoodsHistoryBindingImpl;
import com.ixrito.databinding.ListMygoodsTosendChildBindingImpl;
import com.ixrito.databinding.ListMygoodsTosendParentBindingImpl;
import com.ixrito.databinding.ListMygoodsTosendRequestBindingImpl;
import com.ixrito.databinding.ListPointItemBindingImpl;
import com.ixrito.databinding.ListRankResultItemBindingImpl;
import com.ixrito.databinding.ListRankResultTitleBindingImpl;
import com.ixrito.databinding.ListRoleDiffUsersItemBindingImpl;
import com.ixrito.databinding.ListRoleSetAddBindingImpl;
import com.ixrito.databinding.ListRoleSetItemBindingImpl;
import com.ixrito.databinding.ListRoleTypeSetItemBindingImpl;
import com.ixrito.databinding.ListSelectWorknameFooterBindingImpl;
import com.ixrito.databinding.ListSelectWorknameItemBindingImpl;
import com.ixrito.databinding.ListShiliangMothersBindingImpl;
import com.ixrito.databinding.ListShiliangMothersItemBindingImpl;
import com.ixrito.databinding.ListUrgeDialogItemBindingImpl;
import com.ixrito.databinding.ListUsersItemBindingImpl;
import com.ixrito.databinding.ListWorkCharacterItemBindingImpl;
import com.ixrito.databinding.ListWorkNameItemBindingImpl;
import com.ixrito.databinding.PopAddressBindingImpl;
import com.ixrito.databinding.PopListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that answers the four lookups for this module's 198
 * layouts. Instances carry no fields of their own and all state sits in static tables, so every
 * instance gives the same answers. Those tables must stay consistent with each other, because a
 * layout's internal number, its tag string and its binding class are spelled out separately in
 * each of them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as "not a layout of this module" and returns null, so a layout given the
   * value 0 would look unknown and its binding could never be built.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * These numbers are positions, not resource ids. The switches below key on them, and
   * INTERNAL_LAYOUT_ID_LOOKUP is the only place that ties each one to an R.layout id. Each value
   * must stay unique and positive; a duplicate would be rejected by the compiler as a duplicate
   * case label in the switches.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTDEL = 3;

  private static final int LAYOUT_ACTIVITYADDRESSEE = 4;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYCHANGEINFO = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 8;

  private static final int LAYOUT_ACTIVITYCOLLECTMONEY = 9;

  /**
   * activity_create_group gets 10 and activity_create_group2 gets 11 because a name that is a
   * prefix of another sorts first. goods_details and goods_details2 (16, 17) and goods_hybrid and
   * goods_hybrid2 (18, 19) follow the same rule, since values track the character order of the
   * layout file names.
   */
  private static final int LAYOUT_ACTIVITYCREATEGROUP = 10;

  private static final int LAYOUT_ACTIVITYCREATEGROUP2 = 11;

  private static final int LAYOUT_ACTIVITYDAYESETTING = 12;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 13;

  private static final int LAYOUT_ACTIVITYEDITGROUPINFO = 14;

  private static final int LAYOUT_ACTIVITYEDITMYINFO = 15;

  private static final int LAYOUT_ACTIVITYGOODSDETAILS = 16;

  private static final int LAYOUT_ACTIVITYGOODSDETAILS2 = 17;

  private static final int LAYOUT_ACTIVITYGOODSHYBRID = 18;

  private static final int LAYOUT_ACTIVITYGOODSHYBRID2 = 19;

  private static final int LAYOUT_ACTIVITYGOODSPUBLISH = 20;

  private static final int LAYOUT_ACTIVITYGOODSROLETYPE = 21;

  private static final int LAYOUT_ACTIVITYGOODSRUSHTIME = 22;

  private static final int LAYOUT_ACTIVITYGOODSSTATUS = 23;

  /**
   * The group screens get 24 to 26, after the goods screens (16 to 23), because "goo" sorts before
   * "gro". Within the group screens, admin_manage, detail and manage are in letter order. Keeping
   * this scheme means a new activity_group_* layout takes its place by name, and every later
   * number moves up by one.
   */
  private static final int LAYOUT_ACTIVITYGROUPADMINMANAGE = 24;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 25;

  private static final int LAYOUT_ACTIVITYGROUPMANAGE = 26;

  private static final int LAYOUT_ACTIVITYINTEREST = 27;

  private static final int LAYOUT_ACTIVITYLAUNCH = 28;

  private static final int LAYOUT_ACTIVITYLOGIN = 29;

  /**
   * ACTIVITYMAIN is declared before ACTIVITYMASETTING yet holds 31 against its 30. Declarations
   * run in the order of the joined upper-case names, where MAIN precedes MASETTING. Values follow
   * the layout file names instead, where activity_ma_setting comes first because, at the first
   * differing character, '_' (0x5F) sorts before 'i' (0x69).
   */
  private static final int LAYOUT_ACTIVITYMAIN = 31;

  private static final int LAYOUT_ACTIVITYMASETTING = 30;

  /**
   * activity_member_details (32) precedes activity_members (33): after the shared
   * "activity_member" the next characters are '_' and 's', and '_' sorts first.
   */
  private static final int LAYOUT_ACTIVITYMEMBERDETAILS = 32;

  private static final int LAYOUT_ACTIVITYMEMBERS = 33;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 34;

  private static final int LAYOUT_ACTIVITYMESSAGEINGROUP = 35;

  private static final int LAYOUT_ACTIVITYMESSAGEOVERVIEW = 36;

  private static final int LAYOUT_ACTIVITYMOTHERSLIST = 37;

  private static final int LAYOUT_ACTIVITYMYGOODS = 38;

  /**
   * activity_point_set (39) comes before activity_policy (40) because "poin" sorts before "poli".
   */
  private static final int LAYOUT_ACTIVITYPOINTSET = 39;

  private static final int LAYOUT_ACTIVITYPOLICY = 40;

  private static final int LAYOUT_ACTIVITYREGISTER = 41;

  private static final int LAYOUT_ACTIVITYSEARCH = 42;

  private static final int LAYOUT_ACTIVITYSETTING = 43;

  /**
   * ACTIVITYSETTING (43) and ACTIVITYSETTLEMENT (44) first differ at "setti" against "settl", and
   * 'i' precedes 'l'.
   */
  private static final int LAYOUT_ACTIVITYSETTLEMENT = 44;

  private static final int LAYOUT_ACTIVITYVERIFIED = 45;

  /**
   * activity_web (46) is a prefix of activity_webview (47), so it sorts first. WEBVIEW is the last
   * activity layout, and the next value goes to a layout outside the activity_ block.
   */
  private static final int LAYOUT_ACTIVITYWEB = 46;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 47;

  /**
   * CUSTOMTABITEM (48) falls between the activity and dialog values because 'c' sorts between 'a'
   * and 'd'. The numbering is one sequence across every prefix, not one series per kind of layout.
   */
  private static final int LAYOUT_CUSTOMTABITEM = 48;

  private static final int LAYOUT_DIALOGADDADMIN = 49;

  /**
   * 50 is the last value handled by internalGetViewDataBinding0, which owns 1 to 50. Moving a
   * layout across that boundary means moving its case to another helper and its label to another
   * dispatch group in getDataBinder.
   */
  private static final int LAYOUT_DIALOGADDCUSTOMROLE = 50;

  /**
   * 51 opens the range of internalGetViewDataBinding1, which covers 51 to 100. The three
   * dialog_add_custom_role* layouts are 50, 51 and 52, so this family straddles the first two
   * helpers.
   */
  private static final int LAYOUT_DIALOGADDCUSTOMROLEDIFF = 51;

  private static final int LAYOUT_DIALOGADDCUSTOMROLEGROUP = 52;

  /**
   * dialog_add_role (53), dialog_add_role_custom (54) and dialog_add_role_group (55) come after
   * dialog_add_custom_role_group (52) because "add_c" sorts before "add_r". The bare name leads
   * its own family.
   */
  private static final int LAYOUT_DIALOGADDROLE = 53;

  private static final int LAYOUT_DIALOGADDROLECUSTOM = 54;

  private static final int LAYOUT_DIALOGADDROLEGROUP = 55;

  private static final int LAYOUT_DIALOGADDTYPE2 = 56;

  private static final int LAYOUT_DIALOGADDWORKNAME = 57;

  /**
   * dialog_adjust_mail_fee (58) follows dialog_add_workname (57) because the third letters, 'd'
   * and 'j', decide between "add" and "adj".
   */
  private static final int LAYOUT_DIALOGADJUSTMAILFEE = 58;

  private static final int LAYOUT_DIALOGAGREEMENT = 59;

  private static final int LAYOUT_DIALOGAPPLYMOMNEW = 60;

  private static final int LAYOUT_DIALOGAPPLYMOMPUPPET = 61;

  private static final int LAYOUT_DIALOGAPPLYSHILIANGMOM = 62;

  private static final int LAYOUT_DIALOGCANCELLINEUP = 63;

  private static final int LAYOUT_DIALOGCHECKROLE = 64;

  private static final int LAYOUT_DIALOGCHOOSE = 65;

  private static final int LAYOUT_DIALOGCLEARGOODS = 66;

  /**
   * dialog_confim_cancel_lineup (67) sits before dialog_content_warn (68) and
   * dialog_content_with_edit (69). After "con" the letters 'f' and 't' decide, and then
   * "content_wa" precedes "content_wi".
   */
  private static final int LAYOUT_DIALOGCONFIMCANCELLINEUP = 67;

  private static final int LAYOUT_DIALOGCONTENTWARN = 68;

  /**
   * One of exactly two layouts whose binding class is constructed from a View[]. Both
   * getDataBinder overloads have a case for it, while every other layout is handled only by the
   * single-view overload.
   */
  private static final int LAYOUT_DIALOGCONTENTWITHEDIT = 69;

  private static final int LAYOUT_DIALOGCREATEGROUPNOTICE = 70;

  private static final int LAYOUT_DIALOGDAYENOTICE = 71;

  private static final int LAYOUT_DIALOGDEBUG = 72;

  private static final int LAYOUT_DIALOGDELETEADDRESS = 73;

  private static final int LAYOUT_DIALOGDOUBLEBTN = 74;

  private static final int LAYOUT_DIALOGDOUBLELIST = 75;

  private static final int LAYOUT_DIALOGFEEMETHOD = 76;

  private static final int LAYOUT_DIALOGFULLIMAGE = 77;

  private static final int LAYOUT_DIALOGGOODSDISSOLVE = 78;

  private static final int LAYOUT_DIALOGGROUPNOTICE = 79;

  private static final int LAYOUT_DIALOGJOIN = 80;

  private static final int LAYOUT_DIALOGLINEUP = 81;

  private static final int LAYOUT_DIALOGLIST = 82;

  private static final int LAYOUT_DIALOGNEXTSTAGE = 83;

  private static final int LAYOUT_DIALOGNOTICE = 84;

  private static final int LAYOUT_DIALOGONLYCONTENT = 85;

  private static final int LAYOUT_DIALOGORDERNOTICE = 86;

  /**
   * The second View[] layout, with value 87. Like 69, it appears in the multi-root switch of
   * getDataBinder and is wrapped into a one-element array in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGRANKRESULT = 87;

  private static final int LAYOUT_DIALOGROLEREPLACE = 88;

  private static final int LAYOUT_DIALOGSHARE = 89;

  private static final int LAYOUT_DIALOGSINGLEBTN = 90;

  private static final int LAYOUT_DIALOGSTORAGELOCATION2 = 91;

  private static final int LAYOUT_DIALOGTRANSLEADER = 92;

  /**
   * dialog_trans_leader (92) precedes dialog_trans_or_cancel_lineup (93) because after "trans_"
   * the letter 'l' precedes 'o'.
   */
  private static final int LAYOUT_DIALOGTRANSORCANCELLINEUP = 93;

  private static final int LAYOUT_DIALOGUPDATE = 94;

  private static final int LAYOUT_DIALOGURGE = 95;

  /**
   * 96 is the last dialog value; the fragment block begins at 97 because "dialog" sorts before
   * "fragment".
   */
  private static final int LAYOUT_DIALOGWORKNAME = 96;

  /**
   * fragment_goods_payment (97) and fragment_goods_payment2 (98) follow the prefix-first rule, as
   * do fragment_goods_rank (99) and fragment_goods_rank2 (100).
   */
  private static final int LAYOUT_FRAGMENTGOODSPAYMENT = 97;

  private static final int LAYOUT_FRAGMENTGOODSPAYMENT2 = 98;

  private static final int LAYOUT_FRAGMENTGOODSRANK = 99;

  /**
   * 100 is the top of the internalGetViewDataBinding1 range. The fragment_goods_rank family is
   * split: 99 and 100 are handled there, and the _item layout goes to the next helper.
   */
  private static final int LAYOUT_FRAGMENTGOODSRANK2 = 100;

  /**
   * 101 opens internalGetViewDataBinding2, which covers 101 to 150. fragment_goods_rank2_item
   * follows fragment_goods_rank2 because the shorter name is its prefix.
   */
  private static final int LAYOUT_FRAGMENTGOODSRANK2ITEM = 101;

  /**
   * fragment_group (102) leads fragment_group_details, fragment_group_mom and
   * fragment_group_shiliang_mom (103 to 105), which are in letter order after the shared
   * "fragment_group_".
   */
  private static final int LAYOUT_FRAGMENTGROUP = 102;

  private static final int LAYOUT_FRAGMENTGROUPDETAILS = 103;

  private static final int LAYOUT_FRAGMENTGROUPMOM = 104;

  private static final int LAYOUT_FRAGMENTGROUPSHILIANGMOM = 105;

  private static final int LAYOUT_FRAGMENTINFO = 106;

  private static final int LAYOUT_FRAGMENTINFOFOLLOW = 107;

  private static final int LAYOUT_FRAGMENTINFOPERSONAL = 108;

  /**
   * fragment_member_mom_item (109) precedes fragment_mine (110) because "mem" sorts before "min".
   */
  private static final int LAYOUT_FRAGMENTMEMBERMOMITEM = 109;

  private static final int LAYOUT_FRAGMENTMINE = 110;

  private static final int LAYOUT_FRAGMENTPOINTITEM = 111;

  private static final int LAYOUT_FRAGMENTSEARCHINIT = 112;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 113;

  /**
   * ITEMSHOPPINGCARITEM (114) lies between the fragment and list values because 'i' falls between
   * 'f' and 'l'.
   */
  private static final int LAYOUT_ITEMSHOPPINGCARITEM = 114;

  /**
   * LISTADDRESSEE (116) and LISTADDRESSEEHEADER (117) are declared before LISTADDRESSPOP (115),
   * but list_address_pop sorts first. After the shared "list_address" the next characters are '_'
   * and 'e', and '_' (0x5F) precedes 'e' (0x65).
   */
  private static final int LAYOUT_LISTADDRESSEE = 116;

  private static final int LAYOUT_LISTADDRESSEEHEADER = 117;

  private static final int LAYOUT_LISTADDRESSPOP = 115;

  private static final int LAYOUT_LISTADMINMANAGEITEM = 118;

  private static final int LAYOUT_LISTCHECKROLEITEM = 119;

  private static final int LAYOUT_LISTCOLLECTMONEY = 120;

  private static final int LAYOUT_LISTCREATEGROUPFOOT = 121;

  private static final int LAYOUT_LISTCREATEGROUPHEAD = 122;

  private static final int LAYOUT_LISTCREATEGROUPITEM = 123;

  private static final int LAYOUT_LISTDIALOG = 124;

  private static final int LAYOUT_LISTFOOTER = 125;

  /**
   * list_goods (126) is a prefix of every other list_goods_* name, so it takes the first value of
   * that family.
   */
  private static final int LAYOUT_LISTGOODS = 126;

  /**
   * The list_goods_details2_* layouts (127 to 132) come before list_goods_details_head (133) and
   * list_goods_details_item (134). Right after "details", '2' (0x32) sorts before '_' (0x5F), so a
   * name with a digit there does not sort last.
   */
  private static final int LAYOUT_LISTGOODSDETAILS2BOTTOM = 127;

  private static final int LAYOUT_LISTGOODSDETAILS2GOOD = 128;

  private static final int LAYOUT_LISTGOODSDETAILS2HEAD = 129;

  private static final int LAYOUT_LISTGOODSDETAILS2MORE = 130;

  private static final int LAYOUT_LISTGOODSDETAILS2RANK = 131;

  private static final int LAYOUT_LISTGOODSDETAILS2TITLE = 132;

  private static final int LAYOUT_LISTGOODSDETAILSHEAD = 133;

  private static final int LAYOUT_LISTGOODSDETAILSITEM = 134;

  /**
   * list_goods_pay_detail (135) precedes list_goods_payment2_item (136), which precedes
   * list_goods_payment_item (137). "pay_" beats "paym" because '_' comes before 'm', and
   * "payment2" beats "payment_" because '2' comes before '_'.
   */
  private static final int LAYOUT_LISTGOODSPAYDETAIL = 135;

  private static final int LAYOUT_LISTGOODSPAYMENT2ITEM = 136;

  private static final int LAYOUT_LISTGOODSPAYMENTITEM = 137;

  private static final int LAYOUT_LISTGOODSPOINTITEM = 138;

  /**
   * The publish2 footer, head and item (139 to 141) come before the publish footer, head and item
   * (142 to 144), for the same digit-before-underscore reason. Each trio runs footer, head, item
   * in letter order.
   */
  private static final int LAYOUT_LISTGOODSPUBLISH2FOOTER = 139;

  private static final int LAYOUT_LISTGOODSPUBLISH2HEAD = 140;

  private static final int LAYOUT_LISTGOODSPUBLISH2ITEM = 141;

  private static final int LAYOUT_LISTGOODSPUBLISHFOOTER = 142;

  private static final int LAYOUT_LISTGOODSPUBLISHHEAD = 143;

  private static final int LAYOUT_LISTGOODSPUBLISHITEM = 144;

  /**
   * list_goods_rank2_item and list_goods_rank2_price (145, 146) precede list_goods_rank_detail
   * (147). The rank family then continues through head_type, item and price up to 150.
   */
  private static final int LAYOUT_LISTGOODSRANK2ITEM = 145;

  private static final int LAYOUT_LISTGOODSRANK2PRICE = 146;

  private static final int LAYOUT_LISTGOODSRANKDETAIL = 147;

  private static final int LAYOUT_LISTGOODSRANKHEADTYPE = 148;

  private static final int LAYOUT_LISTGOODSRANKITEM = 149;

  /**
   * 150 is the top of the internalGetViewDataBinding2 range.
   */
  private static final int LAYOUT_LISTGOODSRANKPRICE = 150;

  /**
   * 151 opens internalGetViewDataBinding3, the last helper, which covers 151 to 198. It holds 48
   * layouts, against 50 in each of the other three.
   */
  private static final int LAYOUT_LISTGOODSRUSHTIMEITEM = 151;

  private static final int LAYOUT_LISTGOODSSHOPCARITEM = 152;

  /**
   * list_goods_shop_car_item_baowei (153) sits between list_goods_shop_car_item (152), which is
   * its prefix, and list_goods_shop_car_title (154), because "item" sorts before "title".
   */
  private static final int LAYOUT_LISTGOODSSHOPCARITEMBAOWEI = 153;

  private static final int LAYOUT_LISTGOODSSHOPCARTITLE = 154;

  private static final int LAYOUT_LISTGOODSSTATUSLOG = 155;

  /**
   * list_group_details_item, list_group_item and list_group_shiliang_mothers (156 to 158) precede
   * the list_groups_* layouts (159 to 161), because after "list_group" the '_' sorts before 's'.
   */
  private static final int LAYOUT_LISTGROUPDETAILSITEM = 156;

  private static final int LAYOUT_LISTGROUPITEM = 157;

  private static final int LAYOUT_LISTGROUPSHILIANGMOTHERS = 158;

  private static final int LAYOUT_LISTGROUPSMORE = 159;

  private static final int LAYOUT_LISTGROUPSMY = 160;

  private static final int LAYOUT_LISTGROUPSTITLE = 161;

  private static final int LAYOUT_LISTINTERESTITEM = 162;

  /**
   * list_location2_item (163) precedes list_location_select_item (164), again because '2' sorts
   * before '_'.
   */
  private static final int LAYOUT_LISTLOCATION2ITEM = 163;

  private static final int LAYOUT_LISTLOCATIONSELECTITEM = 164;

  /**
   * list_member_head (165) and list_members_item (166) precede list_message_content (167).
   * "member_" comes before "members" because '_' sorts before 's', and "mem" comes before "mes".
   */
  private static final int LAYOUT_LISTMEMBERHEAD = 165;

  private static final int LAYOUT_LISTMEMBERSITEM = 166;

  private static final int LAYOUT_LISTMESSAGECONTENT = 167;

  private static final int LAYOUT_LISTMESSAGEFOOTER = 168;

  private static final int LAYOUT_LISTMESSAGEGROUP = 169;

  private static final int LAYOUT_LISTMESSAGEIMAGELEFT = 170;

  private static final int LAYOUT_LISTMESSAGEIMAGERIGHT = 171;

  private static final int LAYOUT_LISTMESSAGEOPERATIONLEFT = 172;

  /**
   * list_message_operation_left (172) is a prefix of list_message_operation_left_with_image (173),
   * so it takes the lower value.
   */
  private static final int LAYOUT_LISTMESSAGEOPERATIONLEFTWITHIMAGE = 173;

  private static final int LAYOUT_LISTMESSAGEPAYLEFT = 174;

  private static final int LAYOUT_LISTMESSAGETEXTLEFT = 175;

  private static final int LAYOUT_LISTMESSAGETEXTRIGHT = 176;

  /**
   * list_message_title (177) ends the message family after text_left and text_right, because "te"
   * sorts before "ti".
   */
  private static final int LAYOUT_LISTMESSAGETITLE = 177;

  private static final int LAYOUT_LISTMYGOODSHISTORY = 178;

  private static final int LAYOUT_LISTMYGOODSTOSENDCHILD = 179;

  private static final int LAYOUT_LISTMYGOODSTOSENDPARENT = 180;

  private static final int LAYOUT_LISTMYGOODSTOSENDREQUEST = 181;

  private static final int LAYOUT_LISTPOINTITEM = 182;

  private static final int LAYOUT_LISTRANKRESULTITEM = 183;

  private static final int LAYOUT_LISTRANKRESULTTITLE = 184;

  private static final int LAYOUT_LISTROLEDIFFUSERSITEM = 185;

  /**
   * list_role_diff_users_item, list_role_set_add, list_role_set_item and list_role_type_set_item
   * run from 185 to 188. "diff" comes before "set", which comes before "type", and "set_add" comes
   * before "set_item".
   */
  private static final int LAYOUT_LISTROLESETADD = 186;

  private static final int LAYOUT_LISTROLESETITEM = 187;

  private static final int LAYOUT_LISTROLETYPESETITEM = 188;

  private static final int LAYOUT_LISTSELECTWORKNAMEFOOTER = 189;

  private static final int LAYOUT_LISTSELECTWORKNAMEITEM = 190;

  private static final int LAYOUT_LISTSHILIANGMOTHERS = 191;

  private static final int LAYOUT_LISTSHILIANGMOTHERSITEM = 192;

  private static final int LAYOUT_LISTURGEDIALOGITEM = 193;

  /**
   * list_urge_dialog_item (193) precedes list_users_item (194) because "ur" sorts before "us".
   */
  private static final int LAYOUT_LISTUSERSITEM = 194;

  private static final int LAYOUT_LISTWORKCHARACTERITEM = 195;

  private static final int LAYOUT_LISTWORKNAMEITEM = 196;

  /**
   * The two pop_ layouts take the last values, 197 and 198, because 'p' follows 'l'.
   */
  private static final int LAYOUT_POPADDRESS = 197;

  /**
   * 198 is the highest value and equals the number of layouts; INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup are sized with the same 198.
   */
  private static final int LAYOUT_POPLIST = 198;

  /**
   * Maps each R.layout id to the internal number above; this is the first step of both
   * getDataBinder overloads. SparseIntArray keeps its keys sorted and finds them by binary search,
   * and the constructor argument is only its starting capacity. Because get returns 0 for an
   * absent key, the table also serves as the test of whether a layout belongs to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(198);

  static {
    // Runs once when the class is initialized, so the table is complete before any method can read
    // it. Each put adds one layout. The values rise by exactly one per line because the lines are
    // in layout-name order, although SparseIntArray would sort the keys whatever the insertion
    // order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_del, LAYOUT_ACTIVITYACCOUNTDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addressee, LAYOUT_ACTIVITYADDRESSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_info, LAYOUT_ACTIVITYCHANGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_money, LAYOUT_ACTIVITYCOLLECTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group2, LAYOUT_ACTIVITYCREATEGROUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daye_setting, LAYOUT_ACTIVITYDAYESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_group_info, LAYOUT_ACTIVITYEDITGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_my_info, LAYOUT_ACTIVITYEDITMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_details, LAYOUT_ACTIVITYGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_details2, LAYOUT_ACTIVITYGOODSDETAILS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_hybrid, LAYOUT_ACTIVITYGOODSHYBRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_hybrid2, LAYOUT_ACTIVITYGOODSHYBRID2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_publish, LAYOUT_ACTIVITYGOODSPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_role_type, LAYOUT_ACTIVITYGOODSROLETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_rush_time, LAYOUT_ACTIVITYGOODSRUSHTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_status, LAYOUT_ACTIVITYGOODSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_admin_manage, LAYOUT_ACTIVITYGROUPADMINMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_manage, LAYOUT_ACTIVITYGROUPMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interest, LAYOUT_ACTIVITYINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_ma_setting is put ahead of activity_main, so these lines keep the 30-then-31
    // sequence that the layout names dictate.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ma_setting, LAYOUT_ACTIVITYMASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_details, LAYOUT_ACTIVITYMEMBERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_members, LAYOUT_ACTIVITYMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_in_group, LAYOUT_ACTIVITYMESSAGEINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_overview, LAYOUT_ACTIVITYMESSAGEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mothers_list, LAYOUT_ACTIVITYMOTHERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_goods, LAYOUT_ACTIVITYMYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_set, LAYOUT_ACTIVITYPOINTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settlement, LAYOUT_ACTIVITYSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verified, LAYOUT_ACTIVITYVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_item, LAYOUT_CUSTOMTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_admin, LAYOUT_DIALOGADDADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_custom_role, LAYOUT_DIALOGADDCUSTOMROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_custom_role_diff, LAYOUT_DIALOGADDCUSTOMROLEDIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_custom_role_group, LAYOUT_DIALOGADDCUSTOMROLEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_role, LAYOUT_DIALOGADDROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_role_custom, LAYOUT_DIALOGADDROLECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_role_group, LAYOUT_DIALOGADDROLEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_type2, LAYOUT_DIALOGADDTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_workname, LAYOUT_DIALOGADDWORKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adjust_mail_fee, LAYOUT_DIALOGADJUSTMAILFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_mom_new, LAYOUT_DIALOGAPPLYMOMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_mom_puppet, LAYOUT_DIALOGAPPLYMOMPUPPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_shiliang_mom, LAYOUT_DIALOGAPPLYSHILIANGMOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_lineup, LAYOUT_DIALOGCANCELLINEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_role, LAYOUT_DIALOGCHECKROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose, LAYOUT_DIALOGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_goods, LAYOUT_DIALOGCLEARGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confim_cancel_lineup, LAYOUT_DIALOGCONFIMCANCELLINEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_content_warn, LAYOUT_DIALOGCONTENTWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_content_with_edit, LAYOUT_DIALOGCONTENTWITHEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_group_notice, LAYOUT_DIALOGCREATEGROUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daye_notice, LAYOUT_DIALOGDAYENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_debug, LAYOUT_DIALOGDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_address, LAYOUT_DIALOGDELETEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_btn, LAYOUT_DIALOGDOUBLEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_list, LAYOUT_DIALOGDOUBLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fee_method, LAYOUT_DIALOGFEEMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_full_image, LAYOUT_DIALOGFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_goods_dissolve, LAYOUT_DIALOGGOODSDISSOLVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_notice, LAYOUT_DIALOGGROUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join, LAYOUT_DIALOGJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lineup, LAYOUT_DIALOGLINEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list, LAYOUT_DIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_next_stage, LAYOUT_DIALOGNEXTSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_only_content, LAYOUT_DIALOGONLYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_notice, LAYOUT_DIALOGORDERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank_result, LAYOUT_DIALOGRANKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_role_replace, LAYOUT_DIALOGROLEREPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_btn, LAYOUT_DIALOGSINGLEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_storage_location2, LAYOUT_DIALOGSTORAGELOCATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trans_leader, LAYOUT_DIALOGTRANSLEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trans_or_cancel_lineup, LAYOUT_DIALOGTRANSORCANCELLINEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_urge, LAYOUT_DIALOGURGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_workname, LAYOUT_DIALOGWORKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_payment, LAYOUT_FRAGMENTGOODSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_payment2, LAYOUT_FRAGMENTGOODSPAYMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_rank, LAYOUT_FRAGMENTGOODSRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_rank2, LAYOUT_FRAGMENTGOODSRANK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_rank2_item, LAYOUT_FRAGMENTGOODSRANK2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_details, LAYOUT_FRAGMENTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_mom, LAYOUT_FRAGMENTGROUPMOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_shiliang_mom, LAYOUT_FRAGMENTGROUPSHILIANGMOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_follow, LAYOUT_FRAGMENTINFOFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_personal, LAYOUT_FRAGMENTINFOPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_mom_item, LAYOUT_FRAGMENTMEMBERMOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_item, LAYOUT_FRAGMENTPOINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_init, LAYOUT_FRAGMENTSEARCHINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_car_item, LAYOUT_ITEMSHOPPINGCARITEM);
    // list_address_pop is put before list_addressee for the same name-order reason, keeping 115
    // ahead of 116 and 117.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_address_pop, LAYOUT_LISTADDRESSPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_addressee, LAYOUT_LISTADDRESSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_addressee_header, LAYOUT_LISTADDRESSEEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_admin_manage_item, LAYOUT_LISTADMINMANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_check_role_item, LAYOUT_LISTCHECKROLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_collect_money, LAYOUT_LISTCOLLECTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_create_group_foot, LAYOUT_LISTCREATEGROUPFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_create_group_head, LAYOUT_LISTCREATEGROUPHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_create_group_item, LAYOUT_LISTCREATEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_dialog, LAYOUT_LISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_footer, LAYOUT_LISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods, LAYOUT_LISTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_details2_bottom, LAYOUT_LISTGOODSDETAILS2BOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_details2_good, LAYOUT_LISTGOODSDETAILS2GOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_details2_head, LAYOUT_LISTGOODSDETAILS2HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_details2_more, LAYOUT_LISTGOODSDETAILS2MORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_details2_rank, LAYOUT_LISTGOODSDETAILS2RANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_details2_title, LAYOUT_LISTGOODSDETAILS2TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_details_head, LAYOUT_LISTGOODSDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_details_item, LAYOUT_LISTGOODSDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_pay_detail, LAYOUT_LISTGOODSPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_payment2_item, LAYOUT_LISTGOODSPAYMENT2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_payment_item, LAYOUT_LISTGOODSPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_point_item, LAYOUT_LISTGOODSPOINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_publish2_footer, LAYOUT_LISTGOODSPUBLISH2FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_publish2_head, LAYOUT_LISTGOODSPUBLISH2HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_publish2_item, LAYOUT_LISTGOODSPUBLISH2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_publish_footer, LAYOUT_LISTGOODSPUBLISHFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_publish_head, LAYOUT_LISTGOODSPUBLISHHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_publish_item, LAYOUT_LISTGOODSPUBLISHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_rank2_item, LAYOUT_LISTGOODSRANK2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_rank2_price, LAYOUT_LISTGOODSRANK2PRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_rank_detail, LAYOUT_LISTGOODSRANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_rank_head_type, LAYOUT_LISTGOODSRANKHEADTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_rank_item, LAYOUT_LISTGOODSRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_rank_price, LAYOUT_LISTGOODSRANKPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_rush_time_item, LAYOUT_LISTGOODSRUSHTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_shop_car_item, LAYOUT_LISTGOODSSHOPCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_shop_car_item_baowei, LAYOUT_LISTGOODSSHOPCARITEMBAOWEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_shop_car_title, LAYOUT_LISTGOODSSHOPCARTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_goods_status_log, LAYOUT_LISTGOODSSTATUSLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_group_details_item, LAYOUT_LISTGROUPDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_group_item, LAYOUT_LISTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_group_shiliang_mothers, LAYOUT_LISTGROUPSHILIANGMOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_groups_more, LAYOUT_LISTGROUPSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_groups_my, LAYOUT_LISTGROUPSMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_groups_title, LAYOUT_LISTGROUPSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_interest_item, LAYOUT_LISTINTERESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_location2_item, LAYOUT_LISTLOCATION2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_location_select_item, LAYOUT_LISTLOCATIONSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_member_head, LAYOUT_LISTMEMBERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_members_item, LAYOUT_LISTMEMBERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_content, LAYOUT_LISTMESSAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_footer, LAYOUT_LISTMESSAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_group, LAYOUT_LISTMESSAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_image_left, LAYOUT_LISTMESSAGEIMAGELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_image_right, LAYOUT_LISTMESSAGEIMAGERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_operation_left, LAYOUT_LISTMESSAGEOPERATIONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_operation_left_with_image, LAYOUT_LISTMESSAGEOPERATIONLEFTWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_pay_left, LAYOUT_LISTMESSAGEPAYLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_text_left, LAYOUT_LISTMESSAGETEXTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_text_right, LAYOUT_LISTMESSAGETEXTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_message_title, LAYOUT_LISTMESSAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_mygoods_history, LAYOUT_LISTMYGOODSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_mygoods_tosend_child, LAYOUT_LISTMYGOODSTOSENDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_mygoods_tosend_parent, LAYOUT_LISTMYGOODSTOSENDPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_mygoods_tosend_request, LAYOUT_LISTMYGOODSTOSENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_point_item, LAYOUT_LISTPOINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_rank_result_item, LAYOUT_LISTRANKRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_rank_result_title, LAYOUT_LISTRANKRESULTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_role_diff_users_item, LAYOUT_LISTROLEDIFFUSERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_role_set_add, LAYOUT_LISTROLESETADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_role_set_item, LAYOUT_LISTROLESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_role_type_set_item, LAYOUT_LISTROLETYPESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_select_workname_footer, LAYOUT_LISTSELECTWORKNAMEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_select_workname_item, LAYOUT_LISTSELECTWORKNAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shiliang_mothers, LAYOUT_LISTSHILIANGMOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_shiliang_mothers_item, LAYOUT_LISTSHILIANGMOTHERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_urge_dialog_item, LAYOUT_LISTURGEDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_users_item, LAYOUT_LISTUSERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_work_character_item, LAYOUT_LISTWORKCHARACTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_work_name_item, LAYOUT_LISTWORKNAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_address, LAYOUT_POPADDRESS);
    // Adding a layout means editing five places that must agree: a LAYOUT_ constant, a put here, a
    // case in the helper that owns its number, a case label in the single-view dispatch, and a tag
    // entry in InnerLayoutIdLookup. If the put here is missing, getDataBinder returns null for
    // that layout even when everything else is present.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_list, LAYOUT_POPLIST);
  }

  /**
   * Builds the binding for numbers 1 to 50. Every case has the same shape: compare the root view's
   * tag with that layout's fixed string, construct the binding from the component and view on a
   * match, and throw IllegalArgumentException otherwise. The tag is never null on entry, because
   * getDataBinder throws before calling here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId must be the number from INTERNAL_LAYOUT_ID_LOOKUP, not the raw R.layout id; the
    // switch compares only against the constants 1 to 50.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // equals is called on the literal, so the tag may be any object. Only a String with
        // exactly these characters passes; an Integer, or a StringBuilder holding the same text,
        // fails.
        if ("layout/activity_about_0".equals(tag)) {
          // Worked trace: getDataBinder(c, v, R.layout.activity_about) looks up 1, finds it in the
          // first dispatch group and arrives here. With v tagged "layout/activity_about_0", it
          // returns a new ActivityAboutBindingImpl for the single view v.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The received tag is appended by string concatenation, so a non-String tag appears
        // through its toString(). For example, a tag of Integer 5 gives "The tag for
        // activity_about is invalid. Received: 5".
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNT: {
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTDEL: {
        if ("layout/activity_account_del_0".equals(tag)) {
          return new ActivityAccountDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_del is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSEE: {
        if ("layout/activity_addressee_0".equals(tag)) {
          return new ActivityAddresseeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addressee is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEINFO: {
        if ("layout/activity_change_info_0".equals(tag)) {
          return new ActivityChangeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONE: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          return new ActivityChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTMONEY: {
        if ("layout/activity_collect_money_0".equals(tag)) {
          return new ActivityCollectMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect_money is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          return new ActivityCreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUP2: {
        if ("layout/activity_create_group2_0".equals(tag)) {
          return new ActivityCreateGroup2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAYESETTING: {
        if ("layout/activity_daye_setting_0".equals(tag)) {
          return new ActivityDayeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daye_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITADDRESS: {
        if ("layout/activity_edit_address_0".equals(tag)) {
          return new ActivityEditAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITGROUPINFO: {
        if ("layout/activity_edit_group_info_0".equals(tag)) {
          return new ActivityEditGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITMYINFO: {
        if ("layout/activity_edit_my_info_0".equals(tag)) {
          return new ActivityEditMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAILS: {
        if ("layout/activity_goods_details_0".equals(tag)) {
          return new ActivityGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAILS2: {
        if ("layout/activity_goods_details2_0".equals(tag)) {
          return new ActivityGoodsDetails2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_details2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSHYBRID: {
        if ("layout/activity_goods_hybrid_0".equals(tag)) {
          return new ActivityGoodsHybridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_hybrid is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSHYBRID2: {
        if ("layout/activity_goods_hybrid2_0".equals(tag)) {
          return new ActivityGoodsHybrid2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_hybrid2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSPUBLISH: {
        if ("layout/activity_goods_publish_0".equals(tag)) {
          return new ActivityGoodsPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSROLETYPE: {
        if ("layout/activity_goods_role_type_0".equals(tag)) {
          return new ActivityGoodsRoleTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_role_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSRUSHTIME: {
        if ("layout/activity_goods_rush_time_0".equals(tag)) {
          return new ActivityGoodsRushTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_rush_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSSTATUS: {
        if ("layout/activity_goods_status_0".equals(tag)) {
          return new ActivityGoodsStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPADMINMANAGE: {
        if ("layout/activity_group_admin_manage_0".equals(tag)) {
          return new ActivityGroupAdminManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_admin_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPDETAIL: {
        if ("layout/activity_group_detail_0".equals(tag)) {
          return new ActivityGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMANAGE: {
        if ("layout/activity_group_manage_0".equals(tag)) {
          return new ActivityGroupManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEREST: {
        if ("layout/activity_interest_0".equals(tag)) {
          return new ActivityInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCH: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      // Login's value, 29, places it in this helper. Its case differs from the others only in the
      // layout name inside the tag, the class and the message, which is the pattern to copy for a
      // new layout.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_ma_setting's case comes before activity_main's to follow the numeric order 30,
      // 31. Case order inside a switch has no effect on which case matches.
      case  LAYOUT_ACTIVITYMASETTING: {
        if ("layout/activity_ma_setting_0".equals(tag)) {
          return new ActivityMaSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ma_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERDETAILS: {
        if ("layout/activity_member_details_0".equals(tag)) {
          return new ActivityMemberDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERS: {
        if ("layout/activity_members_0".equals(tag)) {
          return new ActivityMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_members is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEINGROUP: {
        if ("layout/activity_message_in_group_0".equals(tag)) {
          return new ActivityMessageInGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_in_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEOVERVIEW: {
        if ("layout/activity_message_overview_0".equals(tag)) {
          return new ActivityMessageOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOTHERSLIST: {
        if ("layout/activity_mothers_list_0".equals(tag)) {
          return new ActivityMothersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mothers_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYGOODS: {
        if ("layout/activity_my_goods_0".equals(tag)) {
          return new ActivityMyGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSET: {
        if ("layout/activity_point_set_0".equals(tag)) {
          return new ActivityPointSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_point_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOLICY: {
        if ("layout/activity_policy_0".equals(tag)) {
          return new ActivityPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTLEMENT: {
        if ("layout/activity_settlement_0".equals(tag)) {
          return new ActivitySettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFIED: {
        if ("layout/activity_verified_0".equals(tag)) {
          return new ActivityVerifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verified is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // custom_tab_item is the one layout in this helper without an activity_ or dialog_ prefix;
      // it lands here because its number, 48, is within 1 to 50.
      case  LAYOUT_CUSTOMTABITEM: {
        if ("layout/custom_tab_item_0".equals(tag)) {
          return new CustomTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDADMIN: {
        if ("layout/dialog_add_admin_0".equals(tag)) {
          return new DialogAddAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_admin is invalid. Received: " + tag);
      }
      // The last case of this helper, number 50. dialog_add_custom_role_diff and
      // dialog_add_custom_role_group (51, 52) are handled by internalGetViewDataBinding1.
      case  LAYOUT_DIALOGADDCUSTOMROLE: {
        if ("layout/dialog_add_custom_role_0".equals(tag)) {
          return new DialogAddCustomRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_custom_role is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. getDataBinder passes this method exactly the
    // 50 numbers from 1 to 50, and each has a case, so on that path the method either returns a
    // binding or throws.
    return null;
  }

  /**
   * Builds bindings for numbers 51 to 100, covering the remaining dialogs and the first four
   * fragment layouts. It follows the same check-the-tag-then-construct pattern as
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Entry for number 51. A view inflated from dialog_add_custom_role_diff but passed with
      // R.layout.dialog_add_custom_role goes to the previous helper instead, as number 50, and
      // fails that helper's tag check.
      case  LAYOUT_DIALOGADDCUSTOMROLEDIFF: {
        if ("layout/dialog_add_custom_role_diff_0".equals(tag)) {
          return new DialogAddCustomRoleDiffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_custom_role_diff is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDCUSTOMROLEGROUP: {
        if ("layout/dialog_add_custom_role_group_0".equals(tag)) {
          return new DialogAddCustomRoleGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_custom_role_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDROLE: {
        if ("layout/dialog_add_role_0".equals(tag)) {
          return new DialogAddRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_role is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDROLECUSTOM: {
        if ("layout/dialog_add_role_custom_0".equals(tag)) {
          return new DialogAddRoleCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_role_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDROLEGROUP: {
        if ("layout/dialog_add_role_group_0".equals(tag)) {
          return new DialogAddRoleGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_role_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDTYPE2: {
        if ("layout/dialog_add_type2_0".equals(tag)) {
          return new DialogAddType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_type2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDWORKNAME: {
        if ("layout/dialog_add_workname_0".equals(tag)) {
          return new DialogAddWorknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_workname is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADJUSTMAILFEE: {
        if ("layout/dialog_adjust_mail_fee_0".equals(tag)) {
          return new DialogAdjustMailFeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_adjust_mail_fee is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLYMOMNEW: {
        if ("layout/dialog_apply_mom_new_0".equals(tag)) {
          return new DialogApplyMomNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_mom_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLYMOMPUPPET: {
        if ("layout/dialog_apply_mom_puppet_0".equals(tag)) {
          return new DialogApplyMomPuppetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_mom_puppet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLYSHILIANGMOM: {
        if ("layout/dialog_apply_shiliang_mom_0".equals(tag)) {
          return new DialogApplyShiliangMomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_shiliang_mom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELLINEUP: {
        if ("layout/dialog_cancel_lineup_0".equals(tag)) {
          return new DialogCancelLineupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_lineup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKROLE: {
        if ("layout/dialog_check_role_0".equals(tag)) {
          return new DialogCheckRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_role is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSE: {
        if ("layout/dialog_choose_0".equals(tag)) {
          return new DialogChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLEARGOODS: {
        if ("layout/dialog_clear_goods_0".equals(tag)) {
          return new DialogClearGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIMCANCELLINEUP: {
        if ("layout/dialog_confim_cancel_lineup_0".equals(tag)) {
          return new DialogConfimCancelLineupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confim_cancel_lineup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTENTWARN: {
        if ("layout/dialog_content_warn_0".equals(tag)) {
          return new DialogContentWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_content_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTENTWITHEDIT: {
        if ("layout/dialog_content_with_edit_0".equals(tag)) {
          // The single root view is wrapped in a one-element array because this binding class
          // takes a View[]. The multi-root getDataBinder overload builds the same class from the
          // caller's full array.
          return new DialogContentWithEditBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for dialog_content_with_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATEGROUPNOTICE: {
        if ("layout/dialog_create_group_notice_0".equals(tag)) {
          return new DialogCreateGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_group_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDAYENOTICE: {
        if ("layout/dialog_daye_notice_0".equals(tag)) {
          return new DialogDayeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daye_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEBUG: {
        if ("layout/dialog_debug_0".equals(tag)) {
          return new DialogDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEADDRESS: {
        if ("layout/dialog_delete_address_0".equals(tag)) {
          return new DialogDeleteAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_address is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOUBLEBTN: {
        if ("layout/dialog_double_btn_0".equals(tag)) {
          return new DialogDoubleBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_double_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOUBLELIST: {
        if ("layout/dialog_double_list_0".equals(tag)) {
          return new DialogDoubleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_double_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEMETHOD: {
        if ("layout/dialog_fee_method_0".equals(tag)) {
          return new DialogFeeMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fee_method is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFULLIMAGE: {
        if ("layout/dialog_full_image_0".equals(tag)) {
          return new DialogFullImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_full_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOODSDISSOLVE: {
        if ("layout/dialog_goods_dissolve_0".equals(tag)) {
          return new DialogGoodsDissolveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_goods_dissolve is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGROUPNOTICE: {
        if ("layout/dialog_group_notice_0".equals(tag)) {
          return new DialogGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJOIN: {
        if ("layout/dialog_join_0".equals(tag)) {
          return new DialogJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_join is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLINEUP: {
        if ("layout/dialog_lineup_0".equals(tag)) {
          return new DialogLineupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lineup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIST: {
        if ("layout/dialog_list_0".equals(tag)) {
          return new DialogListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEXTSTAGE: {
        if ("layout/dialog_next_stage_0".equals(tag)) {
          return new DialogNextStageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_next_stage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTICE: {
        if ("layout/dialog_notice_0".equals(tag)) {
          return new DialogNoticeBindingImpl(component, view);
        }
        // Worked failure: getDataBinder(c, v, R.layout.dialog_notice) with v tagged
        // "layout/dialog_list_0" looks up 84 and routes here. The equals test fails, and the
        // method throws "The tag for dialog_notice is invalid. Received: layout/dialog_list_0".
        // The layout id, not the tag, selects the case.
        throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGONLYCONTENT: {
        if ("layout/dialog_only_content_0".equals(tag)) {
          return new DialogOnlyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_only_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERNOTICE: {
        if ("layout/dialog_order_notice_0".equals(tag)) {
          return new DialogOrderNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRANKRESULT: {
        if ("layout/dialog_rank_result_0".equals(tag)) {
          // The same one-element wrapping as for dialog_content_with_edit; in this single-view
          // path the binding only ever receives an array of length 1.
          return new DialogRankResultBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for dialog_rank_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROLEREPLACE: {
        if ("layout/dialog_role_replace_0".equals(tag)) {
          return new DialogRoleReplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_role_replace is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSINGLEBTN: {
        if ("layout/dialog_single_btn_0".equals(tag)) {
          return new DialogSingleBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTORAGELOCATION2: {
        if ("layout/dialog_storage_location2_0".equals(tag)) {
          return new DialogStorageLocation2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_storage_location2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSLEADER: {
        if ("layout/dialog_trans_leader_0".equals(tag)) {
          return new DialogTransLeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_trans_leader is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSORCANCELLINEUP: {
        if ("layout/dialog_trans_or_cancel_lineup_0".equals(tag)) {
          return new DialogTransOrCancelLineupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_trans_or_cancel_lineup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGURGE: {
        if ("layout/dialog_urge_0".equals(tag)) {
          return new DialogUrgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_urge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWORKNAME: {
        if ("layout/dialog_workname_0".equals(tag)) {
          return new DialogWorknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_workname is invalid. Received: " + tag);
      }
      // The fragment layouts start in this helper at 97. fragment_goods_payment and its "2"
      // variant each have their own binding class and tag string.
      case  LAYOUT_FRAGMENTGOODSPAYMENT: {
        if ("layout/fragment_goods_payment_0".equals(tag)) {
          return new FragmentGoodsPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSPAYMENT2: {
        if ("layout/fragment_goods_payment2_0".equals(tag)) {
          return new FragmentGoodsPayment2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_payment2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSRANK: {
        if ("layout/fragment_goods_rank_0".equals(tag)) {
          return new FragmentGoodsRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSRANK2: {
        if ("layout/fragment_goods_rank2_0".equals(tag)) {
          return new FragmentGoodsRank2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_rank2 is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, for the same reason as in the first helper: the second
    // dispatch group lists exactly 51 to 100, and each has a case here.
    return null;
  }

  /**
   * Builds bindings for numbers 101 to 150: the remaining fragments, the item_ layout, and the
   * list_ layouts up to list_goods_rank_price.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTGOODSRANK2ITEM: {
        if ("layout/fragment_goods_rank2_item_0".equals(tag)) {
          // Worked trace: R.layout.fragment_goods_rank2_item looks up 101, the first label of the
          // third dispatch group, and arrives here. The expected tag keeps the full layout name,
          // "layout/fragment_goods_rank2_item_0".
          return new FragmentGoodsRank2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_rank2_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUP: {
        if ("layout/fragment_group_0".equals(tag)) {
          return new FragmentGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPDETAILS: {
        if ("layout/fragment_group_details_0".equals(tag)) {
          return new FragmentGroupDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPMOM: {
        if ("layout/fragment_group_mom_0".equals(tag)) {
          return new FragmentGroupMomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_mom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPSHILIANGMOM: {
        if ("layout/fragment_group_shiliang_mom_0".equals(tag)) {
          return new FragmentGroupShiliangMomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_shiliang_mom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFO: {
        if ("layout/fragment_info_0".equals(tag)) {
          return new FragmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOFOLLOW: {
        if ("layout/fragment_info_follow_0".equals(tag)) {
          return new FragmentInfoFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFOPERSONAL: {
        if ("layout/fragment_info_personal_0".equals(tag)) {
          return new FragmentInfoPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERMOMITEM: {
        if ("layout/fragment_member_mom_item_0".equals(tag)) {
          return new FragmentMemberMomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_mom_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTITEM: {
        if ("layout/fragment_point_item_0".equals(tag)) {
          return new FragmentPointItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_point_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHINIT: {
        if ("layout/fragment_search_init_0".equals(tag)) {
          return new FragmentSearchInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_init is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGCARITEM: {
        if ("layout/item_shopping_car_item_0".equals(tag)) {
          return new ItemShoppingCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_car_item is invalid. Received: " + tag);
      }
      // list_address_pop's case precedes list_addressee's, matching the 115, 116, 117 numbering
      // rather than the declaration order of the constants.
      case  LAYOUT_LISTADDRESSPOP: {
        if ("layout/list_address_pop_0".equals(tag)) {
          return new ListAddressPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_address_pop is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTADDRESSEE: {
        if ("layout/list_addressee_0".equals(tag)) {
          return new ListAddresseeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_addressee is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTADDRESSEEHEADER: {
        if ("layout/list_addressee_header_0".equals(tag)) {
          return new ListAddresseeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_addressee_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTADMINMANAGEITEM: {
        if ("layout/list_admin_manage_item_0".equals(tag)) {
          return new ListAdminManageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_admin_manage_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCHECKROLEITEM: {
        if ("layout/list_check_role_item_0".equals(tag)) {
          return new ListCheckRoleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_check_role_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCOLLECTMONEY: {
        if ("layout/list_collect_money_0".equals(tag)) {
          return new ListCollectMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_collect_money is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCREATEGROUPFOOT: {
        if ("layout/list_create_group_foot_0".equals(tag)) {
          return new ListCreateGroupFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_create_group_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCREATEGROUPHEAD: {
        if ("layout/list_create_group_head_0".equals(tag)) {
          return new ListCreateGroupHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_create_group_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTCREATEGROUPITEM: {
        if ("layout/list_create_group_item_0".equals(tag)) {
          return new ListCreateGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_create_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTDIALOG: {
        if ("layout/list_dialog_0".equals(tag)) {
          return new ListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTFOOTER: {
        if ("layout/list_footer_0".equals(tag)) {
          return new ListFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_footer is invalid. Received: " + tag);
      }
      // list_goods (126) has its own case and class. Its tag, "layout/list_goods_0", never matches
      // a list_goods_* view, because equals compares whole strings.
      case  LAYOUT_LISTGOODS: {
        if ("layout/list_goods_0".equals(tag)) {
          return new ListGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods is invalid. Received: " + tag);
      }
      // The details2 cases (127 to 132) come before the details cases (133, 134), in numeric
      // order.
      case  LAYOUT_LISTGOODSDETAILS2BOTTOM: {
        if ("layout/list_goods_details2_bottom_0".equals(tag)) {
          return new ListGoodsDetails2BottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_details2_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSDETAILS2GOOD: {
        if ("layout/list_goods_details2_good_0".equals(tag)) {
          return new ListGoodsDetails2GoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_details2_good is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSDETAILS2HEAD: {
        if ("layout/list_goods_details2_head_0".equals(tag)) {
          return new ListGoodsDetails2HeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_details2_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSDETAILS2MORE: {
        if ("layout/list_goods_details2_more_0".equals(tag)) {
          return new ListGoodsDetails2MoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_details2_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSDETAILS2RANK: {
        if ("layout/list_goods_details2_rank_0".equals(tag)) {
          return new ListGoodsDetails2RankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_details2_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSDETAILS2TITLE: {
        if ("layout/list_goods_details2_title_0".equals(tag)) {
          return new ListGoodsDetails2TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_details2_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSDETAILSHEAD: {
        if ("layout/list_goods_details_head_0".equals(tag)) {
          return new ListGoodsDetailsHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_details_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSDETAILSITEM: {
        if ("layout/list_goods_details_item_0".equals(tag)) {
          return new ListGoodsDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPAYDETAIL: {
        if ("layout/list_goods_pay_detail_0".equals(tag)) {
          return new ListGoodsPayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_pay_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPAYMENT2ITEM: {
        if ("layout/list_goods_payment2_item_0".equals(tag)) {
          return new ListGoodsPayment2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_payment2_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPAYMENTITEM: {
        if ("layout/list_goods_payment_item_0".equals(tag)) {
          return new ListGoodsPaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_payment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPOINTITEM: {
        if ("layout/list_goods_point_item_0".equals(tag)) {
          return new ListGoodsPointItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_point_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPUBLISH2FOOTER: {
        if ("layout/list_goods_publish2_footer_0".equals(tag)) {
          return new ListGoodsPublish2FooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_publish2_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPUBLISH2HEAD: {
        if ("layout/list_goods_publish2_head_0".equals(tag)) {
          return new ListGoodsPublish2HeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_publish2_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPUBLISH2ITEM: {
        if ("layout/list_goods_publish2_item_0".equals(tag)) {
          return new ListGoodsPublish2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_publish2_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPUBLISHFOOTER: {
        if ("layout/list_goods_publish_footer_0".equals(tag)) {
          return new ListGoodsPublishFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_publish_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPUBLISHHEAD: {
        if ("layout/list_goods_publish_head_0".equals(tag)) {
          return new ListGoodsPublishHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_publish_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSPUBLISHITEM: {
        if ("layout/list_goods_publish_item_0".equals(tag)) {
          return new ListGoodsPublishItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_publish_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSRANK2ITEM: {
        if ("layout/list_goods_rank2_item_0".equals(tag)) {
          return new ListGoodsRank2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_rank2_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSRANK2PRICE: {
        if ("layout/list_goods_rank2_price_0".equals(tag)) {
          return new ListGoodsRank2PriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_rank2_price is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSRANKDETAIL: {
        if ("layout/list_goods_rank_detail_0".equals(tag)) {
          return new ListGoodsRankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_rank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSRANKHEADTYPE: {
        if ("layout/list_goods_rank_head_type_0".equals(tag)) {
          return new ListGoodsRankHeadTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_rank_head_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSRANKITEM: {
        if ("layout/list_goods_rank_item_0".equals(tag)) {
          return new ListGoodsRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_rank_item is invalid. Received: " + tag);
      }
      // Number 150, the last case of this helper; list_goods_rush_time_item (151) belongs to
      // internalGetViewDataBinding3.
      case  LAYOUT_LISTGOODSRANKPRICE: {
        if ("layout/list_goods_rank_price_0".equals(tag)) {
          return new ListGoodsRankPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_rank_price is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder, whose third dispatch group lists exactly the 50 numbers from
    // 101 to 150, each with a case here.
    return null;
  }

  /**
   * Builds bindings for numbers 151 to 198: the rest of the list_ layouts and the two pop_
   * layouts. It holds 48 cases, against 50 in each of the other helpers.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LISTGOODSRUSHTIMEITEM: {
        if ("layout/list_goods_rush_time_item_0".equals(tag)) {
          // Worked trace: R.layout.list_goods_rush_time_item looks up 151, the first label of the
          // fourth dispatch group. A root view tagged "layout/list_goods_rush_time_item_0" then
          // yields a ListGoodsRushTimeItemBindingImpl.
          return new ListGoodsRushTimeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_rush_time_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSSHOPCARITEM: {
        if ("layout/list_goods_shop_car_item_0".equals(tag)) {
          return new ListGoodsShopCarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_shop_car_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSSHOPCARITEMBAOWEI: {
        if ("layout/list_goods_shop_car_item_baowei_0".equals(tag)) {
          // Tags are matched whole. A view tagged "layout/list_goods_shop_car_item_0" passed with
          // R.layout.list_goods_shop_car_item_baowei throws here, even though both tags share
          // everything up to "item_".
          return new ListGoodsShopCarItemBaoweiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_shop_car_item_baowei is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSSHOPCARTITLE: {
        if ("layout/list_goods_shop_car_title_0".equals(tag)) {
          return new ListGoodsShopCarTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_shop_car_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGOODSSTATUSLOG: {
        if ("layout/list_goods_status_log_0".equals(tag)) {
          return new ListGoodsStatusLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_goods_status_log is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGROUPDETAILSITEM: {
        if ("layout/list_group_details_item_0".equals(tag)) {
          return new ListGroupDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_group_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGROUPITEM: {
        if ("layout/list_group_item_0".equals(tag)) {
          return new ListGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGROUPSHILIANGMOTHERS: {
        if ("layout/list_group_shiliang_mothers_0".equals(tag)) {
          return new ListGroupShiliangMothersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_group_shiliang_mothers is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGROUPSMORE: {
        if ("layout/list_groups_more_0".equals(tag)) {
          return new ListGroupsMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_groups_more is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGROUPSMY: {
        if ("layout/list_groups_my_0".equals(tag)) {
          return new ListGroupsMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_groups_my is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGROUPSTITLE: {
        if ("layout/list_groups_title_0".equals(tag)) {
          return new ListGroupsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_groups_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTINTERESTITEM: {
        if ("layout/list_interest_item_0".equals(tag)) {
          return new ListInterestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_interest_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLOCATION2ITEM: {
        if ("layout/list_location2_item_0".equals(tag)) {
          return new ListLocation2ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_location2_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTLOCATIONSELECTITEM: {
        if ("layout/list_location_select_item_0".equals(tag)) {
          return new ListLocationSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_location_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMEMBERHEAD: {
        if ("layout/list_member_head_0".equals(tag)) {
          return new ListMemberHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_member_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMEMBERSITEM: {
        if ("layout/list_members_item_0".equals(tag)) {
          return new ListMembersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_members_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGECONTENT: {
        if ("layout/list_message_content_0".equals(tag)) {
          return new ListMessageContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGEFOOTER: {
        if ("layout/list_message_footer_0".equals(tag)) {
          return new ListMessageFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGEGROUP: {
        if ("layout/list_message_group_0".equals(tag)) {
          return new ListMessageGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGEIMAGELEFT: {
        if ("layout/list_message_image_left_0".equals(tag)) {
          return new ListMessageImageLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_image_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGEIMAGERIGHT: {
        if ("layout/list_message_image_right_0".equals(tag)) {
          return new ListMessageImageRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_image_right is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGEOPERATIONLEFT: {
        if ("layout/list_message_operation_left_0".equals(tag)) {
          return new ListMessageOperationLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_operation_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGEOPERATIONLEFTWITHIMAGE: {
        if ("layout/list_message_operation_left_with_image_0".equals(tag)) {
          // The with_image variant has its own tag and class. Passing a
          // list_message_operation_left view with this layout id fails the equals test; it does
          // not fall back to the shorter layout.
          return new ListMessageOperationLeftWithImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_operation_left_with_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGEPAYLEFT: {
        if ("layout/list_message_pay_left_0".equals(tag)) {
          return new ListMessagePayLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_pay_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGETEXTLEFT: {
        if ("layout/list_message_text_left_0".equals(tag)) {
          return new ListMessageTextLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_text_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGETEXTRIGHT: {
        if ("layout/list_message_text_right_0".equals(tag)) {
          return new ListMessageTextRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_text_right is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMESSAGETITLE: {
        if ("layout/list_message_title_0".equals(tag)) {
          return new ListMessageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_message_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMYGOODSHISTORY: {
        if ("layout/list_mygoods_history_0".equals(tag)) {
          return new ListMygoodsHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_mygoods_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMYGOODSTOSENDCHILD: {
        if ("layout/list_mygoods_tosend_child_0".equals(tag)) {
          return new ListMygoodsTosendChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_mygoods_tosend_child is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMYGOODSTOSENDPARENT: {
        if ("layout/list_mygoods_tosend_parent_0".equals(tag)) {
          return new ListMygoodsTosendParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_mygoods_tosend_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTMYGOODSTOSENDREQUEST: {
        if ("layout/list_mygoods_tosend_request_0".equals(tag)) {
          return new ListMygoodsTosendRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_mygoods_tosend_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTPOINTITEM: {
        if ("layout/list_point_item_0".equals(tag)) {
          return new ListPointItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_point_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTRANKRESULTITEM: {
        if ("layout/list_rank_result_item_0".equals(tag)) {
          return new ListRankResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_rank_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTRANKRESULTTITLE: {
        if ("layout/list_rank_result_title_0".equals(tag)) {
          return new ListRankResultTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_rank_result_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROLEDIFFUSERSITEM: {
        if ("layout/list_role_diff_users_item_0".equals(tag)) {
          return new ListRoleDiffUsersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_role_diff_users_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROLESETADD: {
        if ("layout/list_role_set_add_0".equals(tag)) {
          return new ListRoleSetAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_role_set_add is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROLESETITEM: {
        if ("layout/list_role_set_item_0".equals(tag)) {
          return new ListRoleSetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_role_set_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTROLETYPESETITEM: {
        if ("layout/list_role_type_set_item_0".equals(tag)) {
          return new ListRoleTypeSetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_role_type_set_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSELECTWORKNAMEFOOTER: {
        if ("layout/list_select_workname_footer_0".equals(tag)) {
          return new ListSelectWorknameFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_select_workname_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSELECTWORKNAMEITEM: {
        if ("layout/list_select_workname_item_0".equals(tag)) {
          return new ListSelectWorknameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_select_workname_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHILIANGMOTHERS: {
        if ("layout/list_shiliang_mothers_0".equals(tag)) {
          return new ListShiliangMothersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shiliang_mothers is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTSHILIANGMOTHERSITEM: {
        if ("layout/list_shiliang_mothers_item_0".equals(tag)) {
          return new ListShiliangMothersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_shiliang_mothers_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTURGEDIALOGITEM: {
        if ("layout/list_urge_dialog_item_0".equals(tag)) {
          return new ListUrgeDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_urge_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTUSERSITEM: {
        if ("layout/list_users_item_0".equals(tag)) {
          return new ListUsersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_users_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWORKCHARACTERITEM: {
        if ("layout/list_work_character_item_0".equals(tag)) {
          return new ListWorkCharacterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_work_character_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTWORKNAMEITEM: {
        if ("layout/list_work_name_item_0".equals(tag)) {
          return new ListWorkNameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_work_name_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POPADDRESS: {
        if ("layout/pop_address_0".equals(tag)) {
          return new PopAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_address is invalid. Received: " + tag);
      }
      case  LAYOUT_POPLIST: {
        if ("layout/pop_list_0".equals(tag)) {
          // Number 198, the highest; the final case of the final helper.
          return new PopListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_list is invalid. Received: " + tag);
      }
    }
    // Not reached from getDataBinder: the fourth dispatch group lists 151 to 198, and all 48 have
    // cases here.
    return null;
  }

  /**
   * Single-root entry point. It returns a new binding for a known layout with a correct tag, and
   * null for a layout the table does not hold. It throws an exception for a known layout whose
   * root view has no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any int that is not a key comes back as 0, including the ids of layouts outside this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // On 0 the method skips straight to the final null without calling view.getTag(), so a null
    // view causes an exception only when the layout id is known.
    if(localizedLayoutId > 0) {
      // The tag is read once, and the same object is used for the null test and for the helper's
      // equals test.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException before any helper runs. This is separate
      // from the IllegalArgumentException that a helper throws for a tag that is present but
      // wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Routes the number to the helper that owns its range. The four groups of labels split 1 to
      // 198 exactly, so every positive lookup result matches exactly one group.
      switch(localizedLayoutId) {
        // Numbers 1 to 50, handled by internalGetViewDataBinding0.
        case  LAYOUT_ACTIVITYABOUT:
        case  LAYOUT_ACTIVITYACCOUNT:
        case  LAYOUT_ACTIVITYACCOUNTDEL:
        case  LAYOUT_ACTIVITYADDRESSEE:
        case  LAYOUT_ACTIVITYBINDPHONE:
        case  LAYOUT_ACTIVITYCHANGEINFO:
        case  LAYOUT_ACTIVITYCHANGEPHONE:
        case  LAYOUT_ACTIVITYCHANGEPWD:
        case  LAYOUT_ACTIVITYCOLLECTMONEY:
        case  LAYOUT_ACTIVITYCREATEGROUP:
        case  LAYOUT_ACTIVITYCREATEGROUP2:
        case  LAYOUT_ACTIVITYDAYESETTING:
        case  LAYOUT_ACTIVITYEDITADDRESS:
        case  LAYOUT_ACTIVITYEDITGROUPINFO:
        case  LAYOUT_ACTIVITYEDITMYINFO:
        case  LAYOUT_ACTIVITYGOODSDETAILS:
        case  LAYOUT_ACTIVITYGOODSDETAILS2:
        case  LAYOUT_ACTIVITYGOODSHYBRID:
        case  LAYOUT_ACTIVITYGOODSHYBRID2:
        case  LAYOUT_ACTIVITYGOODSPUBLISH:
        case  LAYOUT_ACTIVITYGOODSROLETYPE:
        case  LAYOUT_ACTIVITYGOODSRUSHTIME:
        case  LAYOUT_ACTIVITYGOODSSTATUS:
        case  LAYOUT_ACTIVITYGROUPADMINMANAGE:
        case  LAYOUT_ACTIVITYGROUPDETAIL:
        case  LAYOUT_ACTIVITYGROUPMANAGE:
        case  LAYOUT_ACTIVITYINTEREST:
        case  LAYOUT_ACTIVITYLAUNCH:
        case  LAYOUT_ACTIVITYLOGIN:
        // Label order inside a group does not affect matching; the list mirrors the value order,
        // which is why MASETTING precedes MAIN.
        case  LAYOUT_ACTIVITYMASETTING:
        case  LAYOUT_ACTIVITYMAIN:
        case  LAYOUT_ACTIVITYMEMBERDETAILS:
        case  LAYOUT_ACTIVITYMEMBERS:
        case  LAYOUT_ACTIVITYMESSAGEDETAIL:
        case  LAYOUT_ACTIVITYMESSAGEINGROUP:
        case  LAYOUT_ACTIVITYMESSAGEOVERVIEW:
        case  LAYOUT_ACTIVITYMOTHERSLIST:
        case  LAYOUT_ACTIVITYMYGOODS:
        case  LAYOUT_ACTIVITYPOINTSET:
        case  LAYOUT_ACTIVITYPOLICY:
        case  LAYOUT_ACTIVITYREGISTER:
        case  LAYOUT_ACTIVITYSEARCH:
        case  LAYOUT_ACTIVITYSETTING:
        case  LAYOUT_ACTIVITYSETTLEMENT:
        case  LAYOUT_ACTIVITYVERIFIED:
        case  LAYOUT_ACTIVITYWEB:
        case  LAYOUT_ACTIVITYWEBVIEW:
        case  LAYOUT_CUSTOMTABITEM:
        case  LAYOUT_DIALOGADDADMIN:
        case  LAYOUT_DIALOGADDCUSTOMROLE: {
          // The looked-up number, not layoutId, is passed on, because the helper's switch knows
          // only the internal values.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100, handled by internalGetViewDataBinding1.
        case  LAYOUT_DIALOGADDCUSTOMROLEDIFF:
        case  LAYOUT_DIALOGADDCUSTOMROLEGROUP:
        case  LAYOUT_DIALOGADDROLE:
        case  LAYOUT_DIALOGADDROLECUSTOM:
        case  LAYOUT_DIALOGADDROLEGROUP:
        case  LAYOUT_DIALOGADDTYPE2:
        case  LAYOUT_DIALOGADDWORKNAME:
        case  LAYOUT_DIALOGADJUSTMAILFEE:
        case  LAYOUT_DIALOGAGREEMENT:
        case  LAYOUT_DIALOGAPPLYMOMNEW:
        case  LAYOUT_DIALOGAPPLYMOMPUPPET:
        case  LAYOUT_DIALOGAPPLYSHILIANGMOM:
        case  LAYOUT_DIALOGCANCELLINEUP:
        case  LAYOUT_DIALOGCHECKROLE:
        case  LAYOUT_DIALOGCHOOSE:
        case  LAYOUT_DIALOGCLEARGOODS:
        case  LAYOUT_DIALOGCONFIMCANCELLINEUP:
        case  LAYOUT_DIALOGCONTENTWARN:
        // In this overload dialog_content_with_edit is routed like any other layout; the
        // one-element array wrapping happens inside the helper.
        case  LAYOUT_DIALOGCONTENTWITHEDIT:
        case  LAYOUT_DIALOGCREATEGROUPNOTICE:
        case  LAYOUT_DIALOGDAYENOTICE:
        case  LAYOUT_DIALOGDEBUG:
        case  LAYOUT_DIALOGDELETEADDRESS:
        case  LAYOUT_DIALOGDOUBLEBTN:
        case  LAYOUT_DIALOGDOUBLELIST:
        case  LAYOUT_DIALOGFEEMETHOD:
        case  LAYOUT_DIALOGFULLIMAGE:
        case  LAYOUT_DIALOGGOODSDISSOLVE:
        case  LAYOUT_DIALOGGROUPNOTICE:
        case  LAYOUT_DIALOGJOIN:
        case  LAYOUT_DIALOGLINEUP:
        case  LAYOUT_DIALOGLIST:
        case  LAYOUT_DIALOGNEXTSTAGE:
        case  LAYOUT_DIALOGNOTICE:
        case  LAYOUT_DIALOGONLYCONTENT:
        case  LAYOUT_DIALOGORDERNOTICE:
        case  LAYOUT_DIALOGRANKRESULT:
        case  LAYOUT_DIALOGROLEREPLACE:
        case  LAYOUT_DIALOGSHARE:
        case  LAYOUT_DIALOGSINGLEBTN:
        case  LAYOUT_DIALOGSTORAGELOCATION2:
        case  LAYOUT_DIALOGTRANSLEADER:
        case  LAYOUT_DIALOGTRANSORCANCELLINEUP:
        case  LAYOUT_DIALOGUPDATE:
        case  LAYOUT_DIALOGURGE:
        case  LAYOUT_DIALOGWORKNAME:
        case  LAYOUT_FRAGMENTGOODSPAYMENT:
        case  LAYOUT_FRAGMENTGOODSPAYMENT2:
        case  LAYOUT_FRAGMENTGOODSRANK:
        case  LAYOUT_FRAGMENTGOODSRANK2: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150, handled by internalGetViewDataBinding2.
        case  LAYOUT_FRAGMENTGOODSRANK2ITEM:
        case  LAYOUT_FRAGMENTGROUP:
        case  LAYOUT_FRAGMENTGROUPDETAILS:
        case  LAYOUT_FRAGMENTGROUPMOM:
        case  LAYOUT_FRAGMENTGROUPSHILIANGMOM:
        case  LAYOUT_FRAGMENTINFO:
        case  LAYOUT_FRAGMENTINFOFOLLOW:
        case  LAYOUT_FRAGMENTINFOPERSONAL:
        case  LAYOUT_FRAGMENTMEMBERMOMITEM:
        case  LAYOUT_FRAGMENTMINE:
        case  LAYOUT_FRAGMENTPOINTITEM:
        case  LAYOUT_FRAGMENTSEARCHINIT:
        case  LAYOUT_FRAGMENTSEARCHRESULT:
        case  LAYOUT_ITEMSHOPPINGCARITEM:
        case  LAYOUT_LISTADDRESSPOP:
        case  LAYOUT_LISTADDRESSEE:
        case  LAYOUT_LISTADDRESSEEHEADER:
        case  LAYOUT_LISTADMINMANAGEITEM:
        case  LAYOUT_LISTCHECKROLEITEM:
        case  LAYOUT_LISTCOLLECTMONEY:
        case  LAYOUT_LISTCREATEGROUPFOOT:
        case  LAYOUT_LISTCREATEGROUPHEAD:
        case  LAYOUT_LISTCREATEGROUPITEM:
        case  LAYOUT_LISTDIALOG:
        case  LAYOUT_LISTFOOTER:
        case  LAYOUT_LISTGOODS:
        case  LAYOUT_LISTGOODSDETAILS2BOTTOM:
        case  LAYOUT_LISTGOODSDETAILS2GOOD:
        case  LAYOUT_LISTGOODSDETAILS2HEAD:
        case  LAYOUT_LISTGOODSDETAILS2MORE:
        case  LAYOUT_LISTGOODSDETAILS2RANK:
        case  LAYOUT_LISTGOODSDETAILS2TITLE:
        case  LAYOUT_LISTGOODSDETAILSHEAD:
        case  LAYOUT_LISTGOODSDETAILSITEM:
        case  LAYOUT_LISTGOODSPAYDETAIL:
        case  LAYOUT_LISTGOODSPAYMENT2ITEM:
        case  LAYOUT_LISTGOODSPAYMENTITEM:
        case  LAYOUT_LISTGOODSPOINTITEM:
        case  LAYOUT_LISTGOODSPUBLISH2FOOTER:
        case  LAYOUT_LISTGOODSPUBLISH2HEAD:
        case  LAYOUT_LISTGOODSPUBLISH2ITEM:
        case  LAYOUT_LISTGOODSPUBLISHFOOTER:
        case  LAYOUT_LISTGOODSPUBLISHHEAD:
        case  LAYOUT_LISTGOODSPUBLISHITEM:
        case  LAYOUT_LISTGOODSRANK2ITEM:
        case  LAYOUT_LISTGOODSRANK2PRICE:
        case  LAYOUT_LISTGOODSRANKDETAIL:
        case  LAYOUT_LISTGOODSRANKHEADTYPE:
        case  LAYOUT_LISTGOODSRANKITEM:
        case  LAYOUT_LISTGOODSRANKPRICE: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 198, handled by internalGetViewDataBinding3.
        case  LAYOUT_LISTGOODSRUSHTIMEITEM:
        case  LAYOUT_LISTGOODSSHOPCARITEM:
        case  LAYOUT_LISTGOODSSHOPCARITEMBAOWEI:
        case  LAYOUT_LISTGOODSSHOPCARTITLE:
        case  LAYOUT_LISTGOODSSTATUSLOG:
        case  LAYOUT_LISTGROUPDETAILSITEM:
        case  LAYOUT_LISTGROUPITEM:
        case  LAYOUT_LISTGROUPSHILIANGMOTHERS:
        case  LAYOUT_LISTGROUPSMORE:
        case  LAYOUT_LISTGROUPSMY:
        case  LAYOUT_LISTGROUPSTITLE:
        case  LAYOUT_LISTINTERESTITEM:
        case  LAYOUT_LISTLOCATION2ITEM:
        case  LAYOUT_LISTLOCATIONSELECTITEM:
        case  LAYOUT_LISTMEMBERHEAD:
        case  LAYOUT_LISTMEMBERSITEM:
        case  LAYOUT_LISTMESSAGECONTENT:
        case  LAYOUT_LISTMESSAGEFOOTER:
        case  LAYOUT_LISTMESSAGEGROUP:
        case  LAYOUT_LISTMESSAGEIMAGELEFT:
        case  LAYOUT_LISTMESSAGEIMAGERIGHT:
        case  LAYOUT_LISTMESSAGEOPERATIONLEFT:
        case  LAYOUT_LISTMESSAGEOPERATIONLEFTWITHIMAGE:
        case  LAYOUT_LISTMESSAGEPAYLEFT:
        case  LAYOUT_LISTMESSAGETEXTLEFT:
        case  LAYOUT_LISTMESSAGETEXTRIGHT:
        case  LAYOUT_LISTMESSAGETITLE:
        case  LAYOUT_LISTMYGOODSHISTORY:
        case  LAYOUT_LISTMYGOODSTOSENDCHILD:
        case  LAYOUT_LISTMYGOODSTOSENDPARENT:
        case  LAYOUT_LISTMYGOODSTOSENDREQUEST:
        case  LAYOUT_LISTPOINTITEM:
        case  LAYOUT_LISTRANKRESULTITEM:
        case  LAYOUT_LISTRANKRESULTTITLE:
        case  LAYOUT_LISTROLEDIFFUSERSITEM:
        case  LAYOUT_LISTROLESETADD:
        case  LAYOUT_LISTROLESETITEM:
        case  LAYOUT_LISTROLETYPESETITEM:
        case  LAYOUT_LISTSELECTWORKNAMEFOOTER:
        case  LAYOUT_LISTSELECTWORKNAMEITEM:
        case  LAYOUT_LISTSHILIANGMOTHERS:
        case  LAYOUT_LISTSHILIANGMOTHERSITEM:
        case  LAYOUT_LISTURGEDIALOGITEM:
        case  LAYOUT_LISTUSERSITEM:
        case  LAYOUT_LISTWORKCHARACTERITEM:
        case  LAYOUT_LISTWORKNAMEITEM:
        case  LAYOUT_POPADDRESS:
        case  LAYOUT_POPLIST: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the lookup gave 0. A positive value always meets one of the four groups,
    // and on that path each helper either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root entry point: only dialog_content_with_edit and dialog_rank_result are built here,
   * from the caller's full array. Other known layouts get through the null-tag check and then fall
   * out of the switch to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so even R.layout.dialog_rank_result with
    // new View[0] returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as in the single-root overload; 0 again means the layout is not in this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] onward are not examined here. For a
      // known layout, a null element at index 0 fails here with a NullPointerException.
      final Object tag = views[0].getTag();
      // This check runs for every known layout before the switch. So activity_about with an
      // untagged views[0] throws a RuntimeException, while the same call with a tagged views[0]
      // returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Two cases only. The labels are the same constants used in the single-root dispatch, 69 and
      // 87.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCONTENTWITHEDIT: {
          if ("layout/dialog_content_with_edit_0".equals(tag)) {
            // The caller's array is passed as given, with all its views, whereas the single-root
            // path passes a one-element array.
            return new DialogContentWithEditBindingImpl(component, views);
          }
          // The message has the same format as in the single-root path, so a wrong tag reads the
          // same whichever overload was used.
          throw new IllegalArgumentException("The tag for dialog_content_with_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRANKRESULT: {
          if ("layout/dialog_rank_result_0".equals(tag)) {
            // Built from the whole array, like dialog_content_with_edit above. The tag expected on
            // views[0] is the same string the single-root path checks.
            return new DialogRankResultBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for dialog_rank_result is invalid. Received: " + tag);
        }
      }
    }
    // Also the result for a known layout without a multi-root case. R.layout.activity_about looks
    // up 1, passes the null-tag check with any tag, matches no case and yields null.
    return null;
  }

  /**
   * The reverse of the tag check: maps a tag string such as "layout/pop_list_0" to
   * R.layout.pop_list, or to 0 when the string is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before InnerLayoutIdLookup is touched, so a null tag never triggers that
    // class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first non-null call initializes InnerLayoutIdLookup and fills its 198 entries; later
    // calls only read. HashMap.get returns null for a missing key, which the next line turns into
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown strings map to 0, because keys are matched exactly. For example, "activity_about_0"
    // without the "layout/" prefix, or "layout/activity_about_1" with another suffix, both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property id to its name using InnerBrLookup; the valid ids are those of the
   * eighteen entries listed there.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 17, such as 18 or -1,
    // give null; unlike getLayoutId, there is no substitute value. The first call initializes
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Declares the one other mapper that this mapper lists as its dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added next; each call builds a new, mutable list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base-adapters mapper is created on every call rather than shared
    // between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property ids and names for convertBrIdToString. As a nested class it is initialized on first
   * access to sKeys, so these 18 strings are not stored until a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * The starting capacity, 18, equals the number of puts below, ids 0 to 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is "_all"; ids 1 to 17 hold the remaining names in character order, from
      // "appetitePopup" to "typePopup".
      sKeys.put(0, "_all");
      sKeys.put(1, "appetitePopup");
      sKeys.put(2, "charPopup");
      sKeys.put(3, "groupName");
      sKeys.put(4, "hasChanged");
      sKeys.put(5, "isAdmin");
      // The five on...Change names take ids 6 to 10, ordered by the letter after "on": A, C, F, J,
      // Q.
      sKeys.put(6, "onAomaChange");
      sKeys.put(7, "onCheckboxChange");
      sKeys.put(8, "onFenshiChange");
      sKeys.put(9, "onJianlouChange");
      sKeys.put(10, "onQinmaChange");
      sKeys.put(11, "role");
      // The four shouldShow names take ids 12 to 15 in letter order: Dissolve, Edit, Notify,
      // Process.
      sKeys.put(12, "shouldShowDissolve");
      sKeys.put(13, "shouldShowEdit");
      sKeys.put(14, "shouldShowNotify");
      sKeys.put(15, "shouldShowProcess");
      sKeys.put(16, "title");
      // 17 is the highest id: convertBrIdToString(17) returns "typePopup", and
      // convertBrIdToString(18) returns null.
      sKeys.put(17, "typePopup");
    }
  }

  /**
   * The tag-string-to-R.layout-id table for getLayoutId. As a separate nested class, its 198
   * entries are built on the first non-null getLayoutId call rather than when DataBinderMapperImpl
   * loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that the helper methods compare against. The 198
     * is the starting capacity, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(198);

    static {
      // Round trip: getLayoutId("layout/activity_about_0") returns R.layout.activity_about, and
      // getDataBinder with that id accepts a view carrying this same tag.
      sKeys.put("layout/activity_about_0", com.ixrito.R.layout.activity_about);
      sKeys.put("layout/activity_account_0", com.ixrito.R.layout.activity_account);
      sKeys.put("layout/activity_account_del_0", com.ixrito.R.layout.activity_account_del);
      sKeys.put("layout/activity_addressee_0", com.ixrito.R.layout.activity_addressee);
      sKeys.put("layout/activity_bind_phone_0", com.ixrito.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_change_info_0", com.ixrito.R.layout.activity_change_info);
      sKeys.put("layout/activity_change_phone_0", com.ixrito.R.layout.activity_change_phone);
      sKeys.put("layout/activity_change_pwd_0", com.ixrito.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_collect_money_0", com.ixrito.R.layout.activity_collect_money);
      sKeys.put("layout/activity_create_group_0", com.ixrito.R.layout.activity_create_group);
      sKeys.put("layout/activity_create_group2_0", com.ixrito.R.layout.activity_create_group2);
      sKeys.put("layout/activity_daye_setting_0", com.ixrito.R.layout.activity_daye_setting);
      sKeys.put("layout/activity_edit_address_0", com.ixrito.R.layout.activity_edit_address);
      sKeys.put("layout/activity_edit_group_info_0", com.ixrito.R.layout.activity_edit_group_info);
      sKeys.put("layout/activity_edit_my_info_0", com.ixrito.R.layout.activity_edit_my_info);
      sKeys.put("layout/activity_goods_details_0", com.ixrito.R.layout.activity_goods_details);
      sKeys.put("layout/activity_goods_details2_0", com.ixrito.R.layout.activity_goods_details2);
      sKeys.put("layout/activity_goods_hybrid_0", com.ixrito.R.layout.activity_goods_hybrid);
      sKeys.put("layout/activity_goods_hybrid2_0", com.ixrito.R.layout.activity_goods_hybrid2);
      sKeys.put("layout/activity_goods_publish_0", com.ixrito.R.layout.activity_goods_publish);
      sKeys.put("layout/activity_goods_role_type_0", com.ixrito.R.layout.activity_goods_role_type);
      sKeys.put("layout/activity_goods_rush_time_0", com.ixrito.R.layout.activity_goods_rush_time);
      sKeys.put("layout/activity_goods_status_0", com.ixrito.R.layout.activity_goods_status);
      sKeys.put("layout/activity_group_admin_manage_0", com.ixrito.R.layout.activity_group_admin_manage);
      sKeys.put("layout/activity_group_detail_0", com.ixrito.R.layout.activity_group_detail);
      sKeys.put("layout/activity_group_manage_0", com.ixrito.R.layout.activity_group_manage);
      sKeys.put("layout/activity_interest_0", com.ixrito.R.layout.activity_interest);
      sKeys.put("layout/activity_launch_0", com.ixrito.R.layout.activity_launch);
      sKeys.put("layout/activity_login_0", com.ixrito.R.layout.activity_login);
      sKeys.put("layout/activity_ma_setting_0", com.ixrito.R.layout.activity_ma_setting);
      sKeys.put("layout/activity_main_0", com.ixrito.R.layout.activity_main);
      sKeys.put("layout/activity_member_details_0", com.ixrito.R.layout.activity_member_details);
      sKeys.put("layout/activity_members_0", com.ixrito.R.layout.activity_members);
      sKeys.put("layout/activity_message_detail_0", com.ixrito.R.layout.activity_message_detail);
      sKeys.put("layout/activity_message_in_group_0", com.ixrito.R.layout.activity_message_in_group);
      sKeys.put("layout/activity_message_overview_0", com.ixrito.R.layout.activity_message_overview);
      sKeys.put("layout/activity_mothers_list_0", com.ixrito.R.layout.activity_mothers_list);
      sKeys.put("layout/activity_my_goods_0", com.ixrito.R.layout.activity_my_goods);
      sKeys.put("layout/activity_point_set_0", com.ixrito.R.layout.activity_point_set);
      sKeys.put("layout/activity_policy_0", com.ixrito.R.layout.activity_policy);
      sKeys.put("layout/activity_register_0", com.ixrito.R.layout.activity_register);
      sKeys.put("layout/activity_search_0", com.ixrito.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.ixrito.R.layout.activity_setting);
      sKeys.put("layout/activity_settlement_0", com.ixrito.R.layout.activity_settlement);
      sKeys.put("layout/activity_verified_0", com.ixrito.R.layout.activity_verified);
      sKeys.put("layout/activity_web_0", com.ixrito.R.layout.activity_web);
      sKeys.put("layout/activity_webview_0", com.ixrito.R.layout.activity_webview);
      sKeys.put("layout/custom_tab_item_0", com.ixrito.R.layout.custom_tab_item);
      sKeys.put("layout/dialog_add_admin_0", com.ixrito.R.layout.dialog_add_admin);
      sKeys.put("layout/dialog_add_custom_role_0", com.ixrito.R.layout.dialog_add_custom_role);
      sKeys.put("layout/dialog_add_custom_role_diff_0", com.ixrito.R.layout.dialog_add_custom_role_diff);
      sKeys.put("layout/dialog_add_custom_role_group_0", com.ixrito.R.layout.dialog_add_custom_role_group);
      sKeys.put("layout/dialog_add_role_0", com.ixrito.R.layout.dialog_add_role);
      sKeys.put("layout/dialog_add_role_custom_0", com.ixrito.R.layout.dialog_add_role_custom);
      sKeys.put("layout/dialog_add_role_group_0", com.ixrito.R.layout.dialog_add_role_group);
      sKeys.put("layout/dialog_add_type2_0", com.ixrito.R.layout.dialog_add_type2);
      sKeys.put("layout/dialog_add_workname_0", com.ixrito.R.layout.dialog_add_workname);
      sKeys.put("layout/dialog_adjust_mail_fee_0", com.ixrito.R.layout.dialog_adjust_mail_fee);
      sKeys.put("layout/dialog_agreement_0", com.ixrito.R.layout.dialog_agreement);
      sKeys.put("layout/dialog_apply_mom_new_0", com.ixrito.R.layout.dialog_apply_mom_new);
      sKeys.put("layout/dialog_apply_mom_puppet_0", com.ixrito.R.layout.dialog_apply_mom_puppet);
      sKeys.put("layout/dialog_apply_shiliang_mom_0", com.ixrito.R.layout.dialog_apply_shiliang_mom);
      sKeys.put("layout/dialog_cancel_lineup_0", com.ixrito.R.layout.dialog_cancel_lineup);
      sKeys.put("layout/dialog_check_role_0", com.ixrito.R.layout.dialog_check_role);
      sKeys.put("layout/dialog_choose_0", com.ixrito.R.layout.dialog_choose);
      sKeys.put("layout/dialog_clear_goods_0", com.ixrito.R.layout.dialog_clear_goods);
      sKeys.put("layout/dialog_confim_cancel_lineup_0", com.ixrito.R.layout.dialog_confim_cancel_lineup);
      sKeys.put("layout/dialog_content_warn_0", com.ixrito.R.layout.dialog_content_warn);
      // Multi-root layouts are listed like any other; getLayoutId does not tell single-root and
      // multi-root layouts apart.
      sKeys.put("layout/dialog_content_with_edit_0", com.ixrito.R.layout.dialog_content_with_edit);
      sKeys.put("layout/dialog_create_group_notice_0", com.ixrito.R.layout.dialog_create_group_notice);
      sKeys.put("layout/dialog_daye_notice_0", com.ixrito.R.layout.dialog_daye_notice);
      sKeys.put("layout/dialog_debug_0", com.ixrito.R.layout.dialog_debug);
      sKeys.put("layout/dialog_delete_address_0", com.ixrito.R.layout.dialog_delete_address);
      sKeys.put("layout/dialog_double_btn_0", com.ixrito.R.layout.dialog_double_btn);
      sKeys.put("layout/dialog_double_list_0", com.ixrito.R.layout.dialog_double_list);
      sKeys.put("layout/dialog_fee_method_0", com.ixrito.R.layout.dialog_fee_method);
      sKeys.put("layout/dialog_full_image_0", com.ixrito.R.layout.dialog_full_image);
      sKeys.put("layout/dialog_goods_dissolve_0", com.ixrito.R.layout.dialog_goods_dissolve);
      sKeys.put("layout/dialog_group_notice_0", com.ixrito.R.layout.dialog_group_notice);
      sKeys.put("layout/dialog_join_0", com.ixrito.R.layout.dialog_join);
      sKeys.put("layout/dialog_lineup_0", com.ixrito.R.layout.dialog_lineup);
      sKeys.put("layout/dialog_list_0", com.ixrito.R.layout.dialog_list);
      sKeys.put("layout/dialog_next_stage_0", com.ixrito.R.layout.dialog_next_stage);
      sKeys.put("layout/dialog_notice_0", com.ixrito.R.layout.dialog_notice);
      sKeys.put("layout/dialog_only_content_0", com.ixrito.R.layout.dialog_only_content);
      sKeys.put("layout/dialog_order_notice_0", com.ixrito.R.layout.dialog_order_notice);
      // The tag for dialog_rank_result: the same string both getDataBinder overloads check, on the
      // root view or on views[0].
      sKeys.put("layout/dialog_rank_result_0", com.ixrito.R.layout.dialog_rank_result);
      sKeys.put("layout/dialog_role_replace_0", com.ixrito.R.layout.dialog_role_replace);
      sKeys.put("layout/dialog_share_0", com.ixrito.R.layout.dialog_share);
      sKeys.put("layout/dialog_single_btn_0", com.ixrito.R.layout.dialog_single_btn);
      sKeys.put("layout/dialog_storage_location2_0", com.ixrito.R.layout.dialog_storage_location2);
      sKeys.put("layout/dialog_trans_leader_0", com.ixrito.R.layout.dialog_trans_leader);
      sKeys.put("layout/dialog_trans_or_cancel_lineup_0", com.ixrito.R.layout.dialog_trans_or_cancel_lineup);
      sKeys.put("layout/dialog_update_0", com.ixrito.R.layout.dialog_update);
      sKeys.put("layout/dialog_urge_0", com.ixrito.R.layout.dialog_urge);
      sKeys.put("layout/dialog_workname_0", com.ixrito.R.layout.dialog_workname);
      sKeys.put("layout/fragment_goods_payment_0", com.ixrito.R.layout.fragment_goods_payment);
      sKeys.put("layout/fragment_goods_payment2_0", com.ixrito.R.layout.fragment_goods_payment2);
      sKeys.put("layout/fragment_goods_rank_0", com.ixrito.R.layout.fragment_goods_rank);
      sKeys.put("layout/fragment_goods_rank2_0", com.ixrito.R.layout.fragment_goods_rank2);
      sKeys.put("layout/fragment_goods_rank2_item_0", com.ixrito.R.layout.fragment_goods_rank2_item);
      sKeys.put("layout/fragment_group_0", com.ixrito.R.layout.fragment_group);
      sKeys.put("layout/fragment_group_details_0", com.ixrito.R.layout.fragment_group_details);
      sKeys.put("layout/fragment_group_mom_0", com.ixrito.R.layout.fragment_group_mom);
      sKeys.put("layout/fragment_group_shiliang_mom_0", com.ixrito.R.layout.fragment_group_shiliang_mom);
      sKeys.put("layout/fragment_info_0", com.ixrito.R.layout.fragment_info);
      sKeys.put("layout/fragment_info_follow_0", com.ixrito.R.layout.fragment_info_follow);
      sKeys.put("layout/fragment_info_personal_0", com.ixrito.R.layout.fragment_info_personal);
      sKeys.put("layout/fragment_member_mom_item_0", com.ixrito.R.layout.fragment_member_mom_item);
      sKeys.put("layout/fragment_mine_0", com.ixrito.R.layout.fragment_mine);
      sKeys.put("layout/fragment_point_item_0", com.ixrito.R.layout.fragment_point_item);
      sKeys.put("layout/fragment_search_init_0", com.ixrito.R.layout.fragment_search_init);
      sKeys.put("layout/fragment_search_result_0", com.ixrito.R.layout.fragment_search_result);
      sKeys.put("layout/item_shopping_car_item_0", com.ixrito.R.layout.item_shopping_car_item);
      sKeys.put("layout/list_address_pop_0", com.ixrito.R.layout.list_address_pop);
      sKeys.put("layout/list_addressee_0", com.ixrito.R.layout.list_addressee);
      sKeys.put("layout/list_addressee_header_0", com.ixrito.R.layout.list_addressee_header);
      sKeys.put("layout/list_admin_manage_item_0", com.ixrito.R.layout.list_admin_manage_item);
      sKeys.put("layout/list_check_role_item_0", com.ixrito.R.layout.list_check_role_item);
      sKeys.put("layout/list_collect_money_0", com.ixrito.R.layout.list_collect_money);
      sKeys.put("layout/list_create_group_foot_0", com.ixrito.R.layout.list_create_group_foot);
      sKeys.put("layout/list_create_group_head_0", com.ixrito.R.layout.list_create_group_head);
      sKeys.put("layout/list_create_group_item_0", com.ixrito.R.layout.list_create_group_item);
      sKeys.put("layout/list_dialog_0", com.ixrito.R.layout.list_dialog);
      sKeys.put("layout/list_footer_0", com.ixrito.R.layout.list_footer);
      sKeys.put("layout/list_goods_0", com.ixrito.R.layout.list_goods);
      sKeys.put("layout/list_goods_details2_bottom_0", com.ixrito.R.layout.list_goods_details2_bottom);
      sKeys.put("layout/list_goods_details2_good_0", com.ixrito.R.layout.list_goods_details2_good);
      sKeys.put("layout/list_goods_details2_head_0", com.ixrito.R.layout.list_goods_details2_head);
      sKeys.put("layout/list_goods_details2_more_0", com.ixrito.R.layout.list_goods_details2_more);
      sKeys.put("layout/list_goods_details2_rank_0", com.ixrito.R.layout.list_goods_details2_rank);
      sKeys.put("layout/list_goods_details2_title_0", com.ixrito.R.layout.list_goods_details2_title);
      sKeys.put("layout/list_goods_details_head_0", com.ixrito.R.layout.list_goods_details_head);
      sKeys.put("layout/list_goods_details_item_0", com.ixrito.R.layout.list_goods_details_item);
      sKeys.put("layout/list_goods_pay_detail_0", com.ixrito.R.layout.list_goods_pay_detail);
      sKeys.put("layout/list_goods_payment2_item_0", com.ixrito.R.layout.list_goods_payment2_item);
      sKeys.put("layout/list_goods_payment_item_0", com.ixrito.R.layout.list_goods_payment_item);
      sKeys.put("layout/list_goods_point_item_0", com.ixrito.R.layout.list_goods_point_item);
      sKeys.put("layout/list_goods_publish2_footer_0", com.ixrito.R.layout.list_goods_publish2_footer);
      sKeys.put("layout/list_goods_publish2_head_0", com.ixrito.R.layout.list_goods_publish2_head);
      sKeys.put("layout/list_goods_publish2_item_0", com.ixrito.R.layout.list_goods_publish2_item);
      sKeys.put("layout/list_goods_publish_footer_0", com.ixrito.R.layout.list_goods_publish_footer);
      sKeys.put("layout/list_goods_publish_head_0", com.ixrito.R.layout.list_goods_publish_head);
      sKeys.put("layout/list_goods_publish_item_0", com.ixrito.R.layout.list_goods_publish_item);
      sKeys.put("layout/list_goods_rank2_item_0", com.ixrito.R.layout.list_goods_rank2_item);
      sKeys.put("layout/list_goods_rank2_price_0", com.ixrito.R.layout.list_goods_rank2_price);
      sKeys.put("layout/list_goods_rank_detail_0", com.ixrito.R.layout.list_goods_rank_detail);
      sKeys.put("layout/list_goods_rank_head_type_0", com.ixrito.R.layout.list_goods_rank_head_type);
      sKeys.put("layout/list_goods_rank_item_0", com.ixrito.R.layout.list_goods_rank_item);
      sKeys.put("layout/list_goods_rank_price_0", com.ixrito.R.layout.list_goods_rank_price);
      sKeys.put("layout/list_goods_rush_time_item_0", com.ixrito.R.layout.list_goods_rush_time_item);
      sKeys.put("layout/list_goods_shop_car_item_0", com.ixrito.R.layout.list_goods_shop_car_item);
      sKeys.put("layout/list_goods_shop_car_item_baowei_0", com.ixrito.R.layout.list_goods_shop_car_item_baowei);
      sKeys.put("layout/list_goods_shop_car_title_0", com.ixrito.R.layout.list_goods_shop_car_title);
      sKeys.put("layout/list_goods_status_log_0", com.ixrito.R.layout.list_goods_status_log);
      sKeys.put("layout/list_group_details_item_0", com.ixrito.R.layout.list_group_details_item);
      sKeys.put("layout/list_group_item_0", com.ixrito.R.layout.list_group_item);
      sKeys.put("layout/list_group_shiliang_mothers_0", com.ixrito.R.layout.list_group_shiliang_mothers);
      sKeys.put("layout/list_groups_more_0", com.ixrito.R.layout.list_groups_more);
      sKeys.put("layout/list_groups_my_0", com.ixrito.R.layout.list_groups_my);
      sKeys.put("layout/list_groups_title_0", com.ixrito.R.layout.list_groups_title);
      sKeys.put("layout/list_interest_item_0", com.ixrito.R.layout.list_interest_item);
      sKeys.put("layout/list_location2_item_0", com.ixrito.R.layout.list_location2_item);
      sKeys.put("layout/list_location_select_item_0", com.ixrito.R.layout.list_location_select_item);
      sKeys.put("layout/list_member_head_0", com.ixrito.R.layout.list_member_head);
      sKeys.put("layout/list_members_item_0", com.ixrito.R.layout.list_members_item);
      sKeys.put("layout/list_message_content_0", com.ixrito.R.layout.list_message_content);
      sKeys.put("layout/list_message_footer_0", com.ixrito.R.layout.list_message_footer);
      sKeys.put("layout/list_message_group_0", com.ixrito.R.layout.list_message_group);
      sKeys.put("layout/list_message_image_left_0", com.ixrito.R.layout.list_message_image_left);
      sKeys.put("layout/list_message_image_right_0", com.ixrito.R.layout.list_message_image_right);
      sKeys.put("layout/list_message_operation_left_0", com.ixrito.R.layout.list_message_operation_left);
      sKeys.put("layout/list_message_operation_left_with_image_0", com.ixrito.R.layout.list_message_operation_left_with_image);
      sKeys.put("layout/list_message_pay_left_0", com.ixrito.R.layout.list_message_pay_left);
      sKeys.put("layout/list_message_text_left_0", com.ixrito.R.layout.list_message_text_left);
      sKeys.put("layout/list_message_text_right_0", com.ixrito.R.layout.list_message_text_right);
      sKeys.put("layout/list_message_title_0", com.ixrito.R.layout.list_message_title);
      sKeys.put("layout/list_mygoods_history_0", com.ixrito.R.layout.list_mygoods_history);
      sKeys.put("layout/list_mygoods_tosend_child_0", com.ixrito.R.layout.list_mygoods_tosend_child);
      sKeys.put("layout/list_mygoods_tosend_parent_0", com.ixrito.R.layout.list_mygoods_tosend_parent);
      sKeys.put("layout/list_mygoods_tosend_request_0", com.ixrito.R.layout.list_mygoods_tosend_request);
      sKeys.put("layout/list_point_item_0", com.ixrito.R.layout.list_point_item);
      sKeys.put("layout/list_rank_result_item_0", com.ixrito.R.layout.list_rank_result_item);
      sKeys.put("layout/list_rank_result_title_0", com.ixrito.R.layout.list_rank_result_title);
      sKeys.put("layout/list_role_diff_users_item_0", com.ixrito.R.layout.list_role_diff_users_item);
      sKeys.put("layout/list_role_set_add_0", com.ixrito.R.layout.list_role_set_add);
      sKeys.put("layout/list_role_set_item_0", com.ixrito.R.layout.list_role_set_item);
      sKeys.put("layout/list_role_type_set_item_0", com.ixrito.R.layout.list_role_type_set_item);
      sKeys.put("layout/list_select_workname_footer_0", com.ixrito.R.layout.list_select_workname_footer);
      sKeys.put("layout/list_select_workname_item_0", com.ixrito.R.layout.list_select_workname_item);
      sKeys.put("layout/list_shiliang_mothers_0", com.ixrito.R.layout.list_shiliang_mothers);
      sKeys.put("layout/list_shiliang_mothers_item_0", com.ixrito.R.layout.list_shiliang_mothers_item);
      sKeys.put("layout/list_urge_dialog_item_0", com.ixrito.R.layout.list_urge_dialog_item);
      sKeys.put("layout/list_users_item_0", com.ixrito.R.layout.list_users_item);
      sKeys.put("layout/list_work_character_item_0", com.ixrito.R.layout.list_work_character_item);
      sKeys.put("layout/list_work_name_item_0", com.ixrito.R.layout.list_work_name_item);
      sKeys.put("layout/pop_address_0", com.ixrito.R.layout.pop_address);
      // Every string in this table must match the corresponding helper literal character for
      // character. If the two ever differed, getLayoutId would resolve a tag that getDataBinder
      // then rejects.
      sKeys.put("layout/pop_list_0", com.ixrito.R.layout.pop_list);
    }
  }
}
