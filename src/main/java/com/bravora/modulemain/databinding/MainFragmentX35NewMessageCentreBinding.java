/*
 * Gives typed references to the views of the message centre layout, so callers use fields instead
 * of searching by id. Callers either use an inflate overload, which inflates the layout and passes
 * its root to bind, or call bind directly on a root inflated elsewhere. bind looks up each id in a
 * fixed alphabetical order and stops at the first one it cannot find among the root's children. It
 * then throws an exception that names that id, and it builds the object only when every lookup has
 * succeeded. Four included sub-layouts are wrapped in their own binding types during the same
 * pass, and all references are final once constructed.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.UnreadCountView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for main_fragment_x35_new_message_centre, the message centre tab.
 */
public final class MainFragmentX35NewMessageCentreBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot; bind casts
   * whatever root it receives to CoordinatorLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aiSearchLl;

  @NonNull
  public final LinearLayout aiTipsLl;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout changeTimeHolder;

  @NonNull
  public final ConstraintLayout clHelpContainer;

  @NonNull
  public final ConstraintLayout clSysContainer;

  /**
   * Not a raw view: the included date and week layout arrives already wrapped in its own binding,
   * so its children are reached through this object, and the included root through its getRoot,
   * rather than by id on this root.
   */
  @NonNull
  public final IncludeDateWeekLayoutBinding commonDate;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final LinearLayout eventLl;

  @NonNull
  public final LinearLayout filterContentLl;

  @NonNull
  public final LinearLayout filterDeviceAndTypeLl;

  /**
   * Declared as plain View, so any view class under filter_device_diver_view satisfies bind; only
   * its presence is checked.
   */
  @NonNull
  public final View filterDeviceDiverView;

  @NonNull
  public final FrameLayout filterDeviceFl;

  @NonNull
  public final ImageView filterDeviceIv;

  @NonNull
  public final LinearLayout filterDeviceLl;

  @NonNull
  public final TextView filterDeviceNumTv;

  @NonNull
  public final RecyclerView filterTypeRecyclerview;

  @NonNull
  public final TextView filterTypeToast;

  /**
   * A large and a small unread counter exist for the help entry, and a matching pair exists for
   * the system message entry further down; each of the four is a separate required view, so the
   * layout must contain all four ids or bind throws.
   */
  @NonNull
  public final UnreadCountView helpUnreadCountView;

  @NonNull
  public final UnreadCountView helpUnreadCountViewSmall;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final ImageView iconSysMsg;

  /**
   * Another included layout held as its binding; bind first finds the included root by id and then
   * calls that binding's own bind on it.
   */
  @NonNull
  public final ItemAiCardDetailBinding itemAiCard;

  @NonNull
  public final NestedScrollView itemAiCardSc;

  @NonNull
  public final ImageView ivClearMessages;

  /**
   * Two independent refresh layouts, one under list_content_srl_bottom and one under
   * list_content_srl_top. Fields and lookups both follow the alphabetical order of the ids, and
   * that order only decides which id the error names when several are missing.
   */
  @NonNull
  public final SmartRefreshLayout listContentSrlBottom;

  @NonNull
  public final SmartRefreshLayout listContentSrlTop;

  /**
   * The list holder and the bottom notification tip are both included layouts, so these fields
   * hold their bindings and not plain views.
   */
  @NonNull
  public final MainMessageListHolderLayoutBinding listHolderLayout;

  @NonNull
  public final MainMessageNotificationTipLayoutBinding messageBottomLayout;

  @NonNull
  public final TextView messageBtn;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so that setup is left
   * to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView messageListRv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView newsTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final ImageView settingIv;

  /**
   * Two banner areas, each made of a container, an image and a close icon, with a title text in
   * the first set. bind requires every one of these views to exist in the layout, whatever their
   * visibility.
   */
  @NonNull
  public final ImageView shoplineStoreBannerCloseIv;

  @NonNull
  public final FrameLayout shoplineStoreBannerContainer;

  @NonNull
  public final ImageView shoplineStoreBannerIv;

  @NonNull
  public final TextView shoplineStoreBannerTitleTv;

  @NonNull
  public final ImageView storeBannerCloseIv;

  @NonNull
  public final FrameLayout storeBannerContainer;

  @NonNull
  public final ImageView storeBannerIv;

  @NonNull
  public final UnreadCountView sysUnreadCountView;

  @NonNull
  public final UnreadCountView sysUnreadCountViewSmall;

  /**
   * The tips include, again stored as its binding; the LinearLayout in aiTipsLl is a different
   * view found under its own id.
   */
  @NonNull
  public final MainX35ItemAiTipsBinding tipsRoot;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView tvDescHelp;

  @NonNull
  public final TextView tvDescSysMsg;

  @NonNull
  public final TextView tvLimitTrafficTip;

  @NonNull
  public final TextView tvTimeSysMsg;

  @NonNull
  public final TextView unreadCount;

  /**
   * Private so that instances come only from bind, which passes only views it has already found,
   * so every field is non-null. The constructor just stores references; it does no lookups and
   * sets no listeners, adapters or text.
   */
  private MainFragmentX35NewMessageCentreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aiSearchLl,
      @NonNull LinearLayout aiTipsLl,
      @NonNull AppBarLayout appbarLayout,
      @NonNull LinearLayout changeTimeHolder,
      @NonNull ConstraintLayout clHelpContainer,
      @NonNull ConstraintLayout clSysContainer,
      @NonNull IncludeDateWeekLayoutBinding commonDate,
      @NonNull EditText contentEdt,
      @NonNull LinearLayout eventLl,
      @NonNull LinearLayout filterContentLl,
      @NonNull LinearLayout filterDeviceAndTypeLl,
      @NonNull View filterDeviceDiverView,
      @NonNull FrameLayout filterDeviceFl,
      @NonNull ImageView filterDeviceIv,
      @NonNull LinearLayout filterDeviceLl,
      @NonNull TextView filterDeviceNumTv,
      @NonNull RecyclerView filterTypeRecyclerview,
      @NonNull TextView filterTypeToast,
      @NonNull UnreadCountView helpUnreadCountView,
      @NonNull UnreadCountView helpUnreadCountViewSmall,
      @NonNull ImageView iconHelp,
      @NonNull ImageView iconSysMsg,
      @NonNull ItemAiCardDetailBinding itemAiCard,
      @NonNull NestedScrollView itemAiCardSc,
      @NonNull ImageView ivClearMessages,
      @NonNull SmartRefreshLayout listContentSrlBottom,
      @NonNull SmartRefreshLayout listContentSrlTop,
      @NonNull MainMessageListHolderLayoutBinding listHolderLayout,
      @NonNull MainMessageNotificationTipLayoutBinding messageBottomLayout,
      @NonNull TextView messageBtn,
      @NonNull RecyclerView messageListRv,
      @NonNull TextView messageTv,
      @NonNull TextView newsTv,
      @NonNull ImageView picIv,
      @NonNull ImageView settingIv,
      @NonNull ImageView shoplineStoreBannerCloseIv,
      @NonNull FrameLayout shoplineStoreBannerContainer,
      @NonNull ImageView shoplineStoreBannerIv,
      @NonNull TextView shoplineStoreBannerTitleTv,
      @NonNull ImageView storeBannerCloseIv,
      @NonNull FrameLayout storeBannerContainer,
      @NonNull ImageView storeBannerIv,
      @NonNull UnreadCountView sysUnreadCountView,
      @NonNull UnreadCountView sysUnreadCountViewSmall,
      @NonNull MainX35ItemAiTipsBinding tipsRoot,
      @NonNull ConstraintLayout titleCl,
      @NonNull TextView tvDescHelp,
      @NonNull TextView tvDescSysMsg,
      @NonNull TextView tvLimitTrafficTip,
      @NonNull TextView tvTimeSysMsg,
      @NonNull TextView unreadCount) {
    // The fields are final, so a binding never points at other views after construction; a fresh
    // inflate or bind is needed to get new views.
    this.rootView = rootView;
    this.aiSearchLl = aiSearchLl;
    this.aiTipsLl = aiTipsLl;
    this.appbarLayout = appbarLayout;
    this.changeTimeHolder = changeTimeHolder;
    this.clHelpContainer = clHelpContainer;
    this.clSysContainer = clSysContainer;
    this.commonDate = commonDate;
    this.contentEdt = contentEdt;
    this.eventLl = eventLl;
    this.filterContentLl = filterContentLl;
    this.filterDeviceAndTypeLl = filterDeviceAndTypeLl;
    this.filterDeviceDiverView = filterDeviceDiverView;
    this.filterDeviceFl = filterDeviceFl;
    this.filterDeviceIv = filterDeviceIv;
    this.filterDeviceLl = filterDeviceLl;
    this.filterDeviceNumTv = filterDeviceNumTv;
    this.filterTypeRecyclerview = filterTypeRecyclerview;
    this.filterTypeToast = filterTypeToast;
    this.helpUnreadCountView = helpUnreadCountView;
    this.helpUnreadCountViewSmall = helpUnreadCountViewSmall;
    this.iconHelp = iconHelp;
    this.iconSysMsg = iconSysMsg;
    this.itemAiCard = itemAiCard;
    this.itemAiCardSc = itemAiCardSc;
    this.ivClearMessages = ivClearMessages;
    this.listContentSrlBottom = listContentSrlBottom;
    this.listContentSrlTop = listContentSrlTop;
    this.listHolderLayout = listHolderLayout;
    this.messageBottomLayout = messageBottomLayout;
    this.messageBtn = messageBtn;
    this.messageListRv = messageListRv;
    this.messageTv = messageTv;
    this.newsTv = newsTv;
    this.picIv = picIv;
    this.settingIv = settingIv;
    this.shoplineStoreBannerCloseIv = shoplineStoreBannerCloseIv;
    this.shoplineStoreBannerContainer = shoplineStoreBannerContainer;
    this.shoplineStoreBannerIv = shoplineStoreBannerIv;
    this.shoplineStoreBannerTitleTv = shoplineStoreBannerTitleTv;
    this.storeBannerCloseIv = storeBannerCloseIv;
    this.storeBannerContainer = storeBannerContainer;
    this.storeBannerIv = storeBannerIv;
    this.sysUnreadCountView = sysUnreadCountView;
    this.sysUnreadCountViewSmall = sysUnreadCountViewSmall;
    this.tipsRoot = tipsRoot;
    this.titleCl = titleCl;
    this.tvDescHelp = tvDescHelp;
    this.tvDescSysMsg = tvDescSysMsg;
    this.tvLimitTrafficTip = tvLimitTrafficTip;
    this.tvTimeSysMsg = tvTimeSysMsg;
    this.unreadCount = unreadCount;
  }

  /**
   * Returns the root given to bind, typed as CoordinatorLayout through a covariant override of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout parameters declared on the root, and they
   * stay unset until a later addView supplies some.
   */
  @NonNull
  public static MainFragmentX35NewMessageCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it. With a
   * parent and false, the parent only supplies layout parameters and the root stays detached.
   */
  @NonNull
  public static MainFragmentX35NewMessageCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, because inflating with true would return the
    // parent instead of the layout's own root. Attaching is done by hand below, so bind always
    // receives the CoordinatorLayout.
    View root = inflater.inflate(R.layout.main_fragment_x35_new_message_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when bind throws, the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Looks each required id up among rootView's children, which does not match rootView itself, and
   * returns a binding only when all are found. It works the same on a root from inflate or on one
   * inflated elsewhere, as long as that root is a CoordinatorLayout.
   */
  @NonNull
  public static MainFragmentX35NewMessageCentreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still holds the id of the missing view, which
    // is what the error message reports.
    int id;
    // A labeled block used as the single failure exit: each failed lookup breaks to the shared
    // error path, and the success path returns from inside, so leaving the block always means a
    // view was missing.
    missingId: {
      id = R.id.ai_search_ll;
      LinearLayout aiSearchLl = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchLl == null) {
        break missingId;
      }

      // Example: if ai_search_ll is found but ai_tips_ll is not, id holds R.id.ai_tips_ll at the
      // break, the exception names that entry, and no later id is looked up.
      id = R.id.ai_tips_ll;
      LinearLayout aiTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (aiTipsLl == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.change_time_holder;
      LinearLayout changeTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeHolder == null) {
        break missingId;
      }

      id = R.id.cl_help_container;
      ConstraintLayout clHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHelpContainer == null) {
        break missingId;
      }

      id = R.id.cl_sys_container;
      ConstraintLayout clSysContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSysContainer == null) {
        break missingId;
      }

      // An include is first found as a plain View under its include id and only then wrapped, so a
      // missing include is reported as common_date rather than as something inside it.
      id = R.id.common_date;
      View commonDate = ViewBindings.findChildViewById(rootView, id);
      if (commonDate == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups, so any exception it raises
      // comes ahead of the checks for later ids.
      IncludeDateWeekLayoutBinding binding_commonDate = IncludeDateWeekLayoutBinding.bind(commonDate);

      id = R.id.content_edt;
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
        break missingId;
      }

      id = R.id.event_ll;
      LinearLayout eventLl = ViewBindings.findChildViewById(rootView, id);
      if (eventLl == null) {
        break missingId;
      }

      id = R.id.filter_content_ll;
      LinearLayout filterContentLl = ViewBindings.findChildViewById(rootView, id);
      if (filterContentLl == null) {
        break missingId;
      }

      id = R.id.filter_device_and_type_ll;
      LinearLayout filterDeviceAndTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (filterDeviceAndTypeLl == null) {
        break missingId;
      }

      id = R.id.filter_device_diver_view;
      View filterDeviceDiverView = ViewBindings.findChildViewById(rootView, id);
      if (filterDeviceDiverView == null) {
        break missingId;
      }

      id = R.id.filter_device_fl;
      FrameLayout filterDeviceFl = ViewBindings.findChildViewById(rootView, id);
      if (filterDeviceFl == null) {
        break missingId;
      }

      id = R.id.filter_device_iv;
      ImageView filterDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (filterDeviceIv == null) {
        break missingId;
      }

      id = R.id.filter_device_ll;
      LinearLayout filterDeviceLl = ViewBindings.findChildViewById(rootView, id);
      if (filterDeviceLl == null) {
        break missingId;
      }

      id = R.id.filter_device_num_tv;
      TextView filterDeviceNumTv = ViewBindings.findChildViewById(rootView, id);
      if (filterDeviceNumTv == null) {
        break missingId;
      }

      id = R.id.filter_type_recyclerview;
      RecyclerView filterTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeRecyclerview == null) {
        break missingId;
      }

      id = R.id.filter_type_toast;
      TextView filterTypeToast = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeToast == null) {
        break missingId;
      }

      id = R.id.help_unread_count_view;
      UnreadCountView helpUnreadCountView = ViewBindings.findChildViewById(rootView, id);
      if (helpUnreadCountView == null) {
        break missingId;
      }

      id = R.id.help_unread_count_view_small;
      UnreadCountView helpUnreadCountViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (helpUnreadCountViewSmall == null) {
        break missingId;
      }

      id = R.id.icon_help;
      ImageView iconHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconHelp == null) {
        break missingId;
      }

      id = R.id.icon_sys_msg;
      ImageView iconSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (iconSysMsg == null) {
        break missingId;
      }

      id = R.id.item_ai_card;
      View itemAiCard = ViewBindings.findChildViewById(rootView, id);
      if (itemAiCard == null) {
        break missingId;
      }
      ItemAiCardDetailBinding binding_itemAiCard = ItemAiCardDetailBinding.bind(itemAiCard);

      id = R.id.item_ai_card_sc;
      NestedScrollView itemAiCardSc = ViewBindings.findChildViewById(rootView, id);
      if (itemAiCardSc == null) {
        break missingId;
      }

      id = R.id.iv_clear_messages;
      ImageView ivClearMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMessages == null) {
        break missingId;
      }

      id = R.id.list_content_srl_bottom;
      SmartRefreshLayout listContentSrlBottom = ViewBindings.findChildViewById(rootView, id);
      if (listContentSrlBottom == null) {
        break missingId;
      }

      id = R.id.list_content_srl_top;
      SmartRefreshLayout listContentSrlTop = ViewBindings.findChildViewById(rootView, id);
      if (listContentSrlTop == null) {
        break missingId;
      }

      id = R.id.list_holder_layout;
      View listHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHolderLayout == null) {
        break missingId;
      }
      MainMessageListHolderLayoutBinding binding_listHolderLayout = MainMessageListHolderLayoutBinding.bind(listHolderLayout);

      id = R.id.message_bottom_layout;
      View messageBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageBottomLayout == null) {
        break missingId;
      }
      MainMessageNotificationTipLayoutBinding binding_messageBottomLayout = MainMessageNotificationTipLayoutBinding.bind(messageBottomLayout);

      id = R.id.message_btn;
      TextView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.message_list_rv;
      RecyclerView messageListRv = ViewBindings.findChildViewById(rootView, id);
      if (messageListRv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.news_tv;
      TextView newsTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.shopline_store_banner_close_iv;
      ImageView shoplineStoreBannerCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (shoplineStoreBannerCloseIv == null) {
        break missingId;
      }

      id = R.id.shopline_store_banner_container;
      FrameLayout shoplineStoreBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shoplineStoreBannerContainer == null) {
        break missingId;
      }

      id = R.id.shopline_store_banner_iv;
      ImageView shoplineStoreBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (shoplineStoreBannerIv == null) {
        break missingId;
      }

      id = R.id.shopline_store_banner_title_tv;
      TextView shoplineStoreBannerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shoplineStoreBannerTitleTv == null) {
        break missingId;
      }

      id = R.id.store_banner_close_iv;
      ImageView storeBannerCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (storeBannerCloseIv == null) {
        break missingId;
      }

      id = R.id.store_banner_container;
      FrameLayout storeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeBannerContainer == null) {
        break missingId;
      }

      id = R.id.store_banner_iv;
      ImageView storeBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (storeBannerIv == null) {
        break missingId;
      }

      id = R.id.sys_unread_count_view;
      UnreadCountView sysUnreadCountView = ViewBindings.findChildViewById(rootView, id);
      if (sysUnreadCountView == null) {
        break missingId;
      }

      id = R.id.sys_unread_count_view_small;
      UnreadCountView sysUnreadCountViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (sysUnreadCountViewSmall == null) {
        break missingId;
      }

      id = R.id.tips_root;
      View tipsRoot = ViewBindings.findChildViewById(rootView, id);
      if (tipsRoot == null) {
        break missingId;
      }
      MainX35ItemAiTipsBinding binding_tipsRoot = MainX35ItemAiTipsBinding.bind(tipsRoot);

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.tv_desc_help;
      TextView tvDescHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvDescHelp == null) {
        break missingId;
      }

      id = R.id.tv_desc_sys_msg;
      TextView tvDescSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSysMsg == null) {
        break missingId;
      }

      id = R.id.tv_limit_traffic_tip;
      TextView tvLimitTrafficTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTrafficTip == null) {
        break missingId;
      }

      id = R.id.tv_time_sys_msg;
      TextView tvTimeSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSysMsg == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required view was found, including
      // the four included roots.
      id = R.id.unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // Included layouts are passed as their binding objects, not as the raw views found above.
      // The cast to CoordinatorLayout is checked only here, after every lookup has succeeded.
      return new MainFragmentX35NewMessageCentreBinding((CoordinatorLayout) rootView, aiSearchLl, aiTipsLl, appbarLayout, changeTimeHolder, clHelpContainer, clSysContainer, binding_commonDate, contentEdt, eventLl, filterContentLl, filterDeviceAndTypeLl, filterDeviceDiverView, filterDeviceFl, filterDeviceIv, filterDeviceLl, filterDeviceNumTv, filterTypeRecyclerview, filterTypeToast, helpUnreadCountView, helpUnreadCountViewSmall, iconHelp, iconSysMsg, binding_itemAiCard, itemAiCardSc, ivClearMessages, listContentSrlBottom, listContentSrlTop, binding_listHolderLayout, binding_messageBottomLayout, messageBtn, messageListRv, messageTv, newsTv, picIv, settingIv, shoplineStoreBannerCloseIv, shoplineStoreBannerContainer, shoplineStoreBannerIv, shoplineStoreBannerTitleTv, storeBannerCloseIv, storeBannerContainer, storeBannerIv, sysUnreadCountView, sysUnreadCountViewSmall, binding_tipsRoot, titleCl, tvDescHelp, tvDescSysMsg, tvLimitTrafficTip, tvTimeSysMsg, unreadCount);
    }
    // getResourceName gives the full name of the id, with package, type and entry, so the message
    // identifies the missing view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than as a resources exception, so
    // a caller that wants to handle this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
