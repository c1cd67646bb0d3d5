/*
 * Runs the alert message centre page: one day's messages picked from a seven-day date strip,
 * filtered by device and type, plus system and help cards, two store banners, a rotating search
 * hint and a notification tip. X35AlertMessagePresenter makes the requests and answers through
 * IView methods such as messageArrived, showTipsView and updateDayTabDot. handleRequestMessage,
 * loadMoreAction and messageArrived share the paging state: with several devices the list pages by
 * batches of device IDs, and with one device it pages back through time across days. The selected
 * date child and its tag are the only record of the chosen day.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.TextUtilsCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.ScreenUtils;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.helper.ProcessDetectHelper;
import com.dalvafen.device.activity.discover.AddBleDeviceV3Activity;
import com.dalvafen.device.cloud.activity.BaseCommonH5Activity;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.http.log.ans.MessageCenterListCntLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.message.OfflineCustomerMsgInfo;
import com.dalvafen.http.pojo.message.SystemMessageInfo;
import com.dalvafen.http.shopline.model.ShoplineDataManager;
import com.dalvafen.http.shopline.model.ShoplineItem;
import com.dalvafen.http.shopline.model.ShoplineItemHelper;
import com.dalvafen.modulelist.helper.wrapper.AIServiceHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.dalvafen.modulelogin.ad.ADManager;
import com.dalvafen.modulelogin.util.render.RewardVideoFreeAdUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.UDeskUrlHelper;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AlertMessageFilterTypeAdapter;
import com.bravora.modulemain.adapter.X35AlertMessageAdapter;
import com.bravora.modulemain.alertmessage.AlertFakeMessageManager;
import com.bravora.modulemain.alertmessage.AlertMessageMemoryCacheTool;
import com.bravora.modulemain.alertmessage.model.AlertFakeMessageInfo;
import com.bravora.modulemain.databinding.MainFragmentX35NewMessageCentreBinding;
import com.bravora.modulemain.dialog.X35FilterDeviceDialog;
import com.bravora.modulemain.helper.MessageCentreBannerHelper;
import com.bravora.modulemain.helper.OnItemEnterOrExitVisibleHelper;
import com.bravora.modulemain.helper.log.AlertMessageLogCollector;
import com.bravora.modulemain.helper.log.AlertMessageLogger;
import com.bravora.modulemain.mvpdisplay.activity.X35SystemMessageActivity;
import com.bravora.modulemain.mvpdisplay.contact.X35AlertMessageContact;
import com.bravora.modulemain.mvpdisplay.presenter.X35AlertMessagePresenter;
import com.bravora.modulemain.mvpdisplay.repo.AlertCustomizationFeatureDataRepo;
import com.bravora.modulemain.mvpdisplay.repo.OfflineCustomerMsgDataRepo;
import com.bravora.modulemain.mvpdisplay.repo.SysMessageDataRepo;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulemain.pojo.UnReadSystemMessageInfo;
import com.bravora.modulemain.widget.CustomMessageFooter;
import com.bravora.modulesrc.SrcStringManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息中心列表界面
 */
public class X35NewMessageCentreFragment extends BaseMVPFragment<MainFragmentX35NewMessageCentreBinding> implements X35AlertMessageContact.IView {

    private static final String TAG = "X35AlertMessageFragment";
    /**
     * Delay in milliseconds used in two places: the new-message tag hides this long after a
     * notification broadcast, and the search hint text rotates at this interval.
     */
    private static final int NEW_MESSAGE_DELAY = 5000;
    /**
     * Message code that mHandler matches to hide newsTv; only the broadcast receiver set up in
     * initEvent sends it.
     */
    private static final int NEW_MESSAGE_DELAY_WHAT = 170;

    /**
     * Batch size for multi-device paging. handleRequestMessage and loadMoreAction request at most
     * this many device IDs per call. updateUnreadCount treats a mRequestDevIndex up to this value
     * as meaning only the first batch has been requested.
     */
    private static final int MAX_REQUEST_DEVICE_COUNT = 5;
    /**
     * 72 hours in milliseconds (72 × 3,600,000 = 259,200,000); checkNotificationTipView shows the
     * notification tip again only after this much time has passed since it was last closed.
     */
    private static final long TIME_THRESHOLD = 72 * 60 * 60 * 1000L;

    /**
     * Registered through addPresenters; every data request and service check on this page goes
     * through it, and results come back through the IView methods below.
     */
    private final X35AlertMessageContact.Presenter mPresenter = new X35AlertMessagePresenter();

    private X35AlertMessageAdapter mAdapter;
    /**
     * Cleared on the first onResume so the day-dot request runs once there; later dot requests
     * come from date changes and device list changes.
     */
    private boolean shouldLoadMsgDot = true;             // 加载消息小红点
    /**
     * End-exclusive index into the supported device list of the next batch to request.
     * handleRequestMessage resets it to 0, and it is advanced by loadMoreAction and by
     * messageArrived when a batch comes back empty.
     */
    private int mRequestDevIndex;                   // 下次请求设备下标
    /**
     * Last value received on the total_message bus, mirrored in the tab count label.
     */
    private int mTotalUnreadCount;
    /**
     * Day offset, zero or negative, that is added to the selected date when a single device pages
     * backwards; each day that runs out moves it back by one.
     */
    private int mTempSingleDevDayOffset = 0;        // 单设备 请求日期偏移
    /**
     * Time in seconds of the oldest message on the last full page for a single device, used as the
     * cursor of the next request; 0 means the next request starts from the end of the day.
     */
    private int mTempSingleDevPageTime = 0;         // 单设备 请求页码

    private X35LoadingDialog mLoadingDialog;
    private DevicePwdDialog mPwdDialog;

    private SimpleDateFormat mDateFormat;
    private DeviceWrapper mFirstDeviceWrapper;

    private String mTodayDateStr;                   // 今天的日期字符串（样式：yyyy-MM-dd）

    private boolean mAppendResult;                  // 请求后的结果是否用来追加给列表数据源

    /**
     * Local broadcast receiver created in initEvent and unregistered in onDestroyView; null
     * outside that span.
     */
    private BroadcastReceiver mNewsReceiver;

    /**
     * Set by turn2OpenNotification before the user leaves for system settings, and cleared in
     * onResume once shouldIntercept reports true.
     */
    private ProcessDetectHelper.DetectInterceptor mDetectInterceptor;

    /**
     * Main-thread handler created in initData whose only job is hiding newsTv. onDestroyView
     * removes its pending messages and nulls it, and the receiver checks it for null before
     * sending.
     */
    private Handler mHandler;
    /**
     * Created by initEvent and attached to each date child by initDateIndicator, so
     * initDateIndicator must run after initEvent or the children get no listener.
     */
    private View.OnClickListener mDateClickListener;
    /**
     * Created on the first showFilterDialog call. While it is null, isFilterDevice is false and
     * every request uses the full supported device list.
     */
    private X35FilterDeviceDialog mFilterDialog;
    /**
     * Device IDs picked in the filter dialog, passed back to the dialog each time it opens so the
     * earlier choice is restored.
     */
    private List<String> mSelectedDeviceIdList = new ArrayList<>();

    private AlertMessageLogCollector mAlertMessageLogger;
    /**
     * Makes handleLog run only for the first messageArrived of this fragment instance.
     */
    private boolean mHasUploadLog;
    private AlertMessageFilterTypeAdapter mFilterTypeAdapter;
    /**
     * Type chip last picked, or the first selected chip after resetFilterType; messageArrived and
     * showSingleDevTipsView read it to decide whether the AI sample card should replace the list.
     */
    private FilterTypeInfo mFilterTypeInfo;

    private RewardVideoFreeAdUtils mRewardVideoFreeAdUtils;
    /**
     * Logged and reset to 0 in onResume; item clicks set it to 1 so the next resume reports a
     * return from a message.
     */
    private int fromSource = 0; //打开消息中心的来源：0-消息中心小红点 1-系统维度消息 云存维度消息等
    private AlertFakeMessageManager messageManager;
    /**
     * True while a sample card from messageManager is shown; onPause then moves every type to its
     * next sample and clears the flag.
     */
    private boolean mFakeMessageIsShow;
    /**
     * Created in initEvent only when mBinding exists; reports which list items scroll in or out so
     * the selected date can follow the list in single-device mode.
     */
    private OnItemEnterOrExitVisibleHelper itemEnterOrExitVisibleHelper;
    /**
     * Built in handleLog and uploaded at most once, on the first onPause or hide after it is
     * built, then set to null.
     */
    private MessageCenterListCntLogger messageCenterListCntLogger;
    /**
     * Set once the second store banner has been displayed; onDestroy then stores the exposure
     * time, so that banner is skipped for the rest of that GMT day.
     */
    private boolean isShowShopLineBanner = false;
    /**
     * Index into mContentEdtTexts of the hint now shown; it wraps from the last entry back to 0.
     */
    private int mContentEdtIndex = 0;
    private final List<Integer> mContentEdtTexts = Arrays.asList(
            R.string.AI_search_input_1,
            R.string.AI_search_input_2,
            R.string.AI_search_input_3,
            R.string.AI_search_input_4,
            R.string.AI_search_input_5,
            R.string.AI_search_input_6,
            R.string.AI_search_input_7,
            R.string.AI_search_input_8,
            R.string.AI_search_input_9,
            R.string.AI_search_input_10
    );
    /**
     * True from a refresh, load-more or date tap until the answer arrives or paging stops; while
     * it is true, date taps are ignored.
     */
    private boolean isLoading = false;

    /**
     * Rotates the search hint. The old text slides up and fades out over 300 ms, the text is
     * swapped, and the new text slides in from below over 300 ms. The runnable then posts itself
     * again, so it loops every NEW_MESSAGE_DELAY until onDestroyView removes it.
     */
    private final Runnable contentEdtRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBinding == null) {
                return;
            }

            // With ten texts, index 9 becomes (9 + 1) % 10 = 0, so the rotation starts over at the
            // first text.
            mContentEdtIndex = (mContentEdtIndex + 1) % mContentEdtTexts.size();
            mBinding.contentEdt.animate()
                    .translationY(-mBinding.contentEdt.getHeight())
                    .alpha(0)
                    .setDuration(300) // 动画持续时间，与动画时间相同
                    .withEndAction(() -> {
                        // The end action runs after the out animation; isAdded guards getString,
                        // which needs an attached fragment.
                        if (isAdded()) {
                            mBinding.contentEdt.setText(getString(mContentEdtTexts.get(mContentEdtIndex)));
                            // Placing the view one height below its spot before animating back to
                            // 0 makes the new text come in from the bottom.
                            mBinding.contentEdt.setTranslationY(mBinding.contentEdt.getHeight());
                            mBinding.contentEdt.animate()
                                    .translationY(0)
                                    .alpha(1)
                                    .setDuration(300) // 动画持续时间，与动画时间相同
                                    .start();
                        }
                    })
                    .start();
            // 重新发送消息以实现循环
            mBinding.contentEdt.postDelayed(this, NEW_MESSAGE_DELAY);
        }
    };

    /**
     * Empty public constructor, which Android needs to recreate a fragment.
     */
    public X35NewMessageCentreFragment() {

    }

    /**
     * Picks the banner image for the type given by MessageCentreBannerHelper. Each of the four
     * known types has five images chosen by language: simplified Chinese, traditional Chinese,
     * Japanese, Spanish, or a default for every other language. Only the AI type also logs an AI
     * banner exposure. Any other type sets no image, and the show event at the end is still logged
     * on every call.
     */
    private void handleBannerUI(String shouldShowBannerType) {
        switch (shouldShowBannerType) {
            case "4G":
                if (MessageCentreBannerHelper.isSimplifiedChinese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_4g1);
                } else if (MessageCentreBannerHelper.isTraditionalChinese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_4g3);
                } else if (MessageCentreBannerHelper.isJapanese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_4g4);
                } else if (MessageCentreBannerHelper.isSpanish()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_4g5);
                } else {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_4g2);
                }
                break;
            case "普通云存":
                if (MessageCentreBannerHelper.isSimplifiedChinese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_cloud1);
                } else if (MessageCentreBannerHelper.isTraditionalChinese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_cloud3);
                } else if (MessageCentreBannerHelper.isJapanese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_cloud4);
                } else if (MessageCentreBannerHelper.isSpanish()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_cloud5);
                } else {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_cloud2);
                }
                break;
            case "免费试用云存":
                if (MessageCentreBannerHelper.isSimplifiedChinese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_freecloud1);
                } else if (MessageCentreBannerHelper.isTraditionalChinese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_freecloud3);
                } else if (MessageCentreBannerHelper.isJapanese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_freecloud4);
                } else if (MessageCentreBannerHelper.isSpanish()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_freecloud5);
                } else {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_freecloud2);
                }
                break;

            case "AI":
                if (MessageCentreBannerHelper.isSimplifiedChinese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_aipro_zh);
                } else if (MessageCentreBannerHelper.isTraditionalChinese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_aipro_zh_hk);
                } else if (MessageCentreBannerHelper.isJapanese()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_aipro_ja);
                } else if (MessageCentreBannerHelper.isSpanish()) {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_aipro_es);
                } else {
                    mBinding.storeBannerIv.setImageResource(R.mipmap.img_messagelist_banner_aipro_en);
                }
                // BannerExposure
                upLoadAIBannerExposeLog();
                break;
        }
        // Logged with data_from APP, which tells it apart from the second banner's show event.
        uploadBannerLog(false);
    }

    /**
     * Picks the banner from the first device in the device list. The helper's answer controls the
     * first banner, and handleShopLineBanner runs on every path so the second banner can take the
     * slot only while the first one is hidden.
     */
    private void refreshBanner() {
        if (!DeviceListManager.getDefault().getList().isEmpty()) {
            mFirstDeviceWrapper = DeviceListManager.getDefault().getList().get(0);

            // A null first entry hides the first banner and leaves the slot to the second banner.
            if (mFirstDeviceWrapper == null) {
                mBinding.storeBannerContainer.setVisibility(View.GONE);
                handleShopLineBanner();
                return;
            }
            MessageCentreBannerHelper.getShouldShowBannerType(mFirstDeviceWrapper, new CommonCallBack<String>() {
                @Override
                public void onSuccess(String shouldShowBannerType) {
                    // The second banner is hidden first; handleShopLineBanner below can show it
                    // again only when this type is "None".
                    mBinding.shoplineStoreBannerContainer.setVisibility(View.GONE);
                    // Any type other than "None" shows the first banner, including a type
                    // handleBannerUI has no image for.
                    mBinding.storeBannerContainer.setVisibility(!"None".equals(shouldShowBannerType) ? View.VISIBLE : View.GONE);
                    handleBannerUI(shouldShowBannerType);

                    handleShopLineBanner();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    mBinding.storeBannerContainer.setVisibility(View.GONE);
                    handleShopLineBanner();
                }
            });
        } else {
            mBinding.storeBannerContainer.setVisibility(View.GONE);
            handleShopLineBanner();
        }
    }

    /**
     * Shows the second store banner, fetched by position key msg_tab_banner, at most once per GMT
     * day. It gives way to the first banner, and it needs the page to be resumed and visible both
     * before the fetch and when the async answer arrives. It also needs an item and a context. On
     * success it loads the image, styles the optional title, wires the click and close buttons and
     * logs a show event.
     */
    private void handleShopLineBanner() {
        // 判断优先级 ，先只要有云存的 否则还得判断时间
        if (mBinding.storeBannerContainer.getVisibility() != View.GONE) {
            // Only GONE lets the second banner through; INVISIBLE also counts as taking the slot.
            return;
        }

        // Skipped while the page is paused or hidden; the banner is tried again on the next
        // refresh or cloud state broadcast, both of which call refreshBanner.
        if (!isResumed() || isHidden()) {
            return;
        }

        // really need to show shopline banner?
        if (DateUtil.isTheSameDay(UserCache.getInstance().getShopLineBannerExpose(), System.currentTimeMillis(),
                "GMT")) {
            // already shown today, just return
             return;
        }

        ShoplineDataManager.getInstance().getDataByPositionAsync(this, "msg_tab_banner", shoplineData -> {
            // Checked again in the callback because the page may have been paused or hidden while
            // the fetch was running.
            if (isResumed() && !isHidden()) {
                if (shoplineData != null && shoplineData.getItems() != null) {
                    ShoplineItem itemBannerStoreItem = ShoplineItemHelper.getItemBannerStoreItem();
                    if (itemBannerStoreItem != null) {
                        if (getContext() != null) {
                            // Marks the banner as displayed; onDestroy turns this flag into the
                            // stored exposure time.
                            isShowShopLineBanner = true;
                            // The image is sized to the screen width minus 24 dp at a 6.9:1 ratio.
                            // For example, a width of 1000 px loads at 1000 × 144, since 1000 /
                            // 6.9 ≈ 144.9 is cut to 144.
                            int width = ScreenUtils.getScreenWidth(getContext()) - (int) DisplayUtil.dp2px(getContext(),
                                    24);
                            Glide.with(getContext()).load(itemBannerStoreItem.getImage()).apply(new RequestOptions()
                                    .centerCrop().override(width, (int) (width / 6.9))).into(mBinding.shoplineStoreBannerIv);
                            if (itemBannerStoreItem.getTitle() != null && !itemBannerStoreItem.getTitle().isEmpty()) {
                                mBinding.shoplineStoreBannerTitleTv.setText(itemBannerStoreItem.getTitle());
                                // Corner radii come in x,y pairs for top-left, top-right,
                                // bottom-right and bottom-left, so the title background is rounded
                                // 8 dp at top-left and bottom-right and square at the other two
                                // corners.
                                float[] radii = {
                                        DisplayUtil.dp2px(getContext(), 8),
                                        DisplayUtil.dp2px(getContext(), 8),
                                        DisplayUtil.dp2px(getContext(), 0),
                                        DisplayUtil.dp2px(getContext(), 0),
                                        DisplayUtil.dp2px(getContext(), 8),
                                        DisplayUtil.dp2px(getContext(), 8),
                                        DisplayUtil.dp2px(getContext(), 0),
                                        DisplayUtil.dp2px(getContext(), 0)
                                };
                                String colorString = "#000000";
                                GradientDrawable drawable = new GradientDrawable();
                                drawable.setShape(GradientDrawable.RECTANGLE);
                                drawable.setCornerRadii(radii);
                                drawable.setColor(android.graphics.Color.parseColor(colorString));
                                // Alpha uses a 0–255 scale, so 63 makes the background about a
                                // quarter opaque.
                                drawable.setAlpha(63);

                                mBinding.shoplineStoreBannerTitleTv.setBackground(drawable);

                                // Posted so it runs after layout, when the banner image has a
                                // width; before layout getWidth returns 0 and the title limits are
                                // left unset.
                                mBinding.shoplineStoreBannerTitleTv.post(() -> {
                                    // 获取banner图宽度
                                    int screenWidth1 = mBinding.shoplineStoreBannerIv.getWidth();

                                    // Caps the title at half the image width on one line with a
                                    // trailing ellipsis; for example, a 1000 px image allows a 500
                                    // px title.
                                    if (screenWidth1 > 0) {
                                        // 设置最大宽度
                                        mBinding.shoplineStoreBannerTitleTv.setMaxWidth(screenWidth1 / 2);

                                        // 设置最大行数
                                        mBinding.shoplineStoreBannerTitleTv.setMaxLines(1); // 设置为1行

                                        // 设置多余文字的显示方式（例如省略号）
                                        mBinding.shoplineStoreBannerTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                                    }
                                });

                                mBinding.shoplineStoreBannerTitleTv.setVisibility(View.VISIBLE);
                            }
                            mBinding.shoplineStoreBannerContainer.setVisibility(View.VISIBLE);
                            // Clicks do nothing unless the item has a link URL. With one, the
                            // store page opens and a click event is logged with the same device
                            // fields as the show event.
                            mBinding.shoplineStoreBannerIv.setOnClickListener(v -> {
                                if (itemBannerStoreItem.getLink() != null && itemBannerStoreItem.getLink().getUrl() != null) {
                                    BaseCommonH5Activity.startActivityFromBelongStore(requireActivity(),
                                            itemBannerStoreItem.getLink().getUrl());
                                    NewAliStatLog log =
                                            new NewAliStatLog(EventSourceDefine.ALARM_MESSAGE_LIST_CLICK_BANNER,
                                                    "X35NewMessageCentreFragment", "appUse");
                                    log.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFirstDeviceWrapper));
                                    log.putStatItem("businesstype", MessageCentreBannerHelper.getBannerType());
                                    log.putStatItem("is4G", MessageCentreBannerHelper.is4GDev(mFirstDeviceWrapper) ?
                                            "是" : "否");
                                    log.putStatItem("is_free_trial_cloud",
                                            !MessageCentreBannerHelper.existFreeCloud(mFirstDeviceWrapper) ? "否" : "是");
                                    log.putStatItem("data_from", "Shopline");
                                    log.upload();
                                }
                            });
                            // Closing only hides the container; no close time is stored here.
                            mBinding.shoplineStoreBannerCloseIv.setOnClickListener(v -> {
                                mBinding.shoplineStoreBannerContainer.setVisibility(View.GONE);
                            });

                            // Show event logged once per successful display, with its own
                            // data_from value so it can be told apart from uploadBannerLog's
                            // events.
                            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.ALARM_MESSAGE_LIST_SHOW_BANNER,
                                    "X35NewMessageCentreFragment", "appUse");
                            log.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFirstDeviceWrapper));
                            log.putStatItem("businesstype", MessageCentreBannerHelper.getBannerType());
                            log.putStatItem("is4G", MessageCentreBannerHelper.is4GDev(mFirstDeviceWrapper) ?
                                    "是" : "否");
                            log.putStatItem("is_free_trial_cloud",
                                    !MessageCentreBannerHelper.existFreeCloud(mFirstDeviceWrapper) ? "否" : "是");
                            log.putStatItem("data_from", "Shopline");
                            log.upload();
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the cloud store page for the first device with from 67 and a refer tag that matches
     * the banner type; an unknown type leaves the refer tag unset. Does nothing until
     * refreshBanner has picked a first device.
     */
    private void onClickBanner() {
        if (mFirstDeviceWrapper == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("from", 67);
        bundle.putString("uid_key", mFirstDeviceWrapper.getUID());
        String bannerType = MessageCentreBannerHelper.getBannerType();
        switch (bannerType) {
            case "4G":
                bundle.putString(ReferConstant.REFER_FROM,
                        ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_PROMOTION_4G.referTag);
                break;
            case "普通云存":
                bundle.putString(ReferConstant.REFER_FROM,
                        ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_PROMOTION_COMMON_CLOUD.referTag);
                break;
            case "免费试用云存":
                bundle.putString(ReferConstant.REFER_FROM,
                        ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_PROMOTION_FREE_CLOUD.referTag);
                break;

            case "AI":
                bundle.putString(ReferConstant.REFER_FROM,
                        ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_AI_BANNER.referTag);
                break;

        }
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
        uploadBannerLog(true);
    }

    /**
     * With AI Pro, opens AI search seeded with the hint text now shown in contentEdt. Without it,
     * opens the cloud store for the first listed device with from 58, so that path needs at least
     * one device. Both paths log whether AI Pro was bought.
     */
    private void onClickSearch() {
        if (AIServiceHelper.getInstance().isContainAIPro()) {
            // AI Search
            Bundle bundle = new Bundle();
            if (mBinding.contentEdt.getText() != null) {
                bundle.putString("tips_key", mBinding.contentEdt.getText().toString());
            }
            RouterUtil.build("/ModuleMain/AISearchActivity").with(bundle).navigation();
            // 上传AI Search点击打点 buy ai pro
            upLoadAISearchNewAliClickStatLog(true);

        } else {
            // 购买AI
            // 云存页面
            Bundle bundle = new Bundle();
            bundle.putString("uid_key",
                    DeviceListManager.getDefault().getList().get(0).getUID());
            bundle.putString(ReferConstant.REFER_FROM,
                    ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_SEARCH_BOX.referTag);
            bundle.putInt("from", 58);
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
            // 上传AI Search点击打点 not buy ai pro
            upLoadAISearchNewAliClickStatLog(false);
        }
    }

    /**
     * Logs a search-box click, with the purchase flag set to 是 or 否.
     */
    private void upLoadAISearchNewAliClickStatLog(boolean isBuyAIPro) {
        NewAliStatLog log = new NewAliStatLog(EventSourceDefine.MASSAGELISTSEARCHCLICK,
                "LinearLayoutCompat");
        log.putStatItem("PurchaseAdvancedAI", isBuyAIPro ? "是" : "否");
        log.putStatItem("SearchBoxLocation", "告警消息列表");
        log.upload();
    }

    /**
     * Shared by the show and click events: isClick picks the event, and both carry the same device
     * fields plus data_from APP. mFirstDeviceWrapper is whatever refreshBanner last set.
     */
    private void uploadBannerLog(boolean isClick) {
        NewAliStatLog log = new NewAliStatLog(isClick ?
                EventSourceDefine.ALARM_MESSAGE_LIST_CLICK_BANNER : EventSourceDefine.ALARM_MESSAGE_LIST_SHOW_BANNER,
                "X35NewMessageCentreFragment", "appUse");
        log.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFirstDeviceWrapper));
        log.putStatItem("businesstype", MessageCentreBannerHelper.getBannerType());
        log.putStatItem("is4G", MessageCentreBannerHelper.is4GDev(mFirstDeviceWrapper) ? "是" : "否");
        log.putStatItem("is_free_trial_cloud",
                !MessageCentreBannerHelper.existFreeCloud(mFirstDeviceWrapper) ? "否" : "是");
        log.putStatItem("data_from", "APP");
        log.upload();
    }

    /**
     * Hides the count at 0 or below and caps it at 99+, so 7 shows as (7) and 150 as (99+).
     */
    private void updateMessageTabNumber(int tabCnt) {
        if (tabCnt <= 0) {
            mBinding.unreadCount.setVisibility(View.GONE);
        } else {
            String cntText = tabCnt > 99 ? "99+" : String.valueOf(tabCnt);
            mBinding.unreadCount.setVisibility(View.VISIBLE);
            mBinding.unreadCount.setText("(" + cntText + ")");
        }
    }

    /**
     * Inflates with the fragment's own inflater and never attaches to container; the inflater and
     * attachToRoot that are passed in are not used.
     */
    @Override
    protected MainFragmentX35NewMessageCentreBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return MainFragmentX35NewMessageCentreBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void addPresenters() {
        addToPresenters(mPresenter);
    }

    /**
     * Releases view-bound objects before calling super. The adapter is detached from the list,
     * both dialogs are dismissed and dropped, and the receiver is unregistered. Pending news-hide
     * messages are removed, and the hint rotation is stopped, since its runnable keeps posting
     * itself on contentEdt.
     */
    @Override
    public void onDestroyView() {
        mBinding.messageListRv.setAdapter(null);

        // 移除滚动监听器
        itemEnterOrExitVisibleHelper.setOnScrollStatusListener(null);
        // 销毁密码Dialog
        if (mPwdDialog != null) {
            if (mPwdDialog.isShowing()) {
                mPwdDialog.dismiss();
            }
            mPwdDialog = null;
        }

        // 销毁加载Dialog
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }

        if (getContext() != null && mNewsReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mNewsReceiver);
            mNewsReceiver = null;
        }

        mDateClickListener = null;

        if (mHandler != null) {
            // Removing every pending message keeps a queued hide of newsTv from reaching the view
            // after it is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (mBinding != null) {
            mBinding.contentEdt.clearAnimation();
            // removeCallbacks breaks the self-posting loop in contentEdtRunnable.
            mBinding.contentEdt.removeCallbacks(contentEdtRunnable);
        }
        super.onDestroyView();
    }

    /**
     * Order matters here: initView needs the adapters made in initData, and initDateIndicator must
     * follow initEvent so every date child gets a non-null mDateClickListener.
     */
    @Override
    protected void init() {
        initData();
        initView();
        initEvent();
        initDateIndicator();
    }

    /**
     * Creates the adapters, the yyyy-MM-dd formatter used for every date tag, the handler and the
     * ad helper. It also subscribes to the unread counters, the system and customer-service
     * message repos and device list changes, with each observer tied to this fragment's lifecycle.
     */
    private void initData() {
        // Locale.US keeps the digits of date tags the same in every device language, so tags
        // format and parse the same way everywhere.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mAdapter = new X35AlertMessageAdapter();

        mFilterTypeAdapter = new AlertMessageFilterTypeAdapter(getActivity());
        mFilterTypeAdapter.setMessageCentreStyle(true);
        // A chip tap goes to handleTypeSelect. Pressing and releasing a chip shows and hides a
        // floating label with the type name, but only for a chip that was not already selected.
        mFilterTypeAdapter.setItemClickListener(this::handleTypeSelect);
        mFilterTypeAdapter.setItemTouchListener(new AlertMessageFilterTypeAdapter.OnItemTouchListener() {
            @Override
            public void onItemTouchDown(String typeName, boolean selectBefore) {
                if (!selectBefore) {
                    showTypeToast(typeName);
                }
            }

            @Override
            public void onItemTouchUp() {
                hideTypeToast();
            }
        });

        mDetectInterceptor = ProcessDetectHelper.getInterceptor();
        // Only NEW_MESSAGE_DELAY_WHAT is handled: it hides newsTv once its delay has passed.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (NEW_MESSAGE_DELAY_WHAT == msg.what) {
                    if (View.GONE != mBinding.newsTv.getVisibility()) {
                        mBinding.newsTv.setVisibility(View.GONE);
                    }
                }
            }
        };

        // The ad helper is paused in onPause, resumed in adFreeBusinessStart and destroyed in
        // onDestroy.
        mRewardVideoFreeAdUtils = new RewardVideoFreeAdUtils(2, requireActivity());
        // A null total counts as 0, which hides the tab count.
        LiveDataBus.getInstance().with("total_message", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer total) {
                if (total != null) {
                    mTotalUnreadCount = total;
                    updateMessageTabNumber(mTotalUnreadCount);
                } else {
                    mTotalUnreadCount = 0;
                    updateMessageTabNumber(mTotalUnreadCount);
                }
            }
        });
        // Updates both system unread badges and the card text. The last message shows as
        // title:content, with a time-only label for today and a month-day label for other days.
        // With no last message, the card shows the empty text and updateSystemAndServiceWeight
        // switches to the no-message weights.
        SysMessageDataRepo.getInstance().getUnReadSystemMessageInfo().observe(this, new Observer<UnReadSystemMessageInfo>() {
            @Override
            public void onChanged(UnReadSystemMessageInfo unReadSystemMessageInfo) {
                if (unReadSystemMessageInfo != null) {
                    mBinding.sysUnreadCountView.setUnreadCount(unReadSystemMessageInfo.getUnReadCount());
                    mBinding.sysUnreadCountViewSmall.setUnreadCount(unReadSystemMessageInfo.getUnReadCount());
                    SystemMessageInfo.ListBean lastMessageInfo = unReadSystemMessageInfo.getLastMessageInfo();
                    if (lastMessageInfo != null) {
                        mBinding.tvDescSysMsg.setText(lastMessageInfo.getMessageTitle() + ":" + lastMessageInfo.getMessageContent());
                        updateSystemAndServiceWeight(false);
                        // createTime is in seconds, so it is multiplied by 1000 for DateUtils and
                        // Date.
                        long time = lastMessageInfo.getCreateTime() * 1000L;
                        if (DateUtils.isToday(time)) {
                            mBinding.tvTimeSysMsg.setText(DateUtil.getTime(lastMessageInfo.getCreateTime()));
                        } else {
                            mBinding.tvTimeSysMsg.setText(DateUtil.getDateStrMonthDay(new Date(time)));
                        }
                    } else {
                        mBinding.tvDescSysMsg.setText(getString(R.string.message_new_currently_no_more));
                        updateSystemAndServiceWeight(true);
                    }
                } else {
                    mBinding.sysUnreadCountView.setUnreadCount(0);
                    mBinding.sysUnreadCountViewSmall.setUnreadCount(0);
                    mBinding.tvDescSysMsg.setText(getString(R.string.message_new_currently_no_more));
                    updateSystemAndServiceWeight(true);
                }
                // The small badges belong to the collapsed app bar, so they are kept hidden while
                // it is expanded, whatever setUnreadCount did.
                if (mIsExpand) {
                    mBinding.sysUnreadCountViewSmall.setVisibility(View.GONE);
                }
            }
        });

        // Any non-null customer message info counts as exactly one unread item. Null switches the
        // card back to the default text and clears both badges.
        OfflineCustomerMsgDataRepo.getInstance().getUnReadCustomerMsgInfo().observe(this,
                new Observer<OfflineCustomerMsgInfo>() {
                    @Override
                    public void onChanged(OfflineCustomerMsgInfo offlineCustomerMsgInfo) {
                        boolean needShowCustomerMsgTips = offlineCustomerMsgInfo != null;
                        mBinding.tvDescHelp.setText(getString(needShowCustomerMsgTips ?
                                R.string.message_you_have_new_message :
                                R.string.message_customer_service_new));
                        mBinding.helpUnreadCountView.setUnreadCount(needShowCustomerMsgTips ? 1 : 0);
                        mBinding.helpUnreadCountViewSmall.setUnreadCount(needShowCustomerMsgTips ? 1 : 0);
                        if (mIsExpand) {
                            mBinding.helpUnreadCountViewSmall.setVisibility(View.GONE);
                        }
                    }
                });

        // Device list changes reset the dates, the filters and the list; see
        // handleDeviceListChanged.
        LiveDataBus.getInstance().with("device_list_chane_notify_other_page", String.class).observe(this,
                this::handleDeviceListChanged);
        messageManager = AlertFakeMessageManager.getInstance();
    }

    /**
     * Rebuilds everything that depends on the device set: the filter button's visibility, the date
     * strip back on today, and the device and type filters. It then starts a pull-to-refresh and a
     * new day-dot request.
     */
    private void handleDeviceListChanged(String s) {
        //设备列表发生改变
        checkShouldShowFilterDeviceView();
        initDateIndicator();
        resetFilterDevice();
        resetFilterType();
        // autoRefresh runs the top layout's refresh, whose onRefresh listener in initEvent calls
        // doRefresh.
        mBinding.listContentSrlTop.autoRefresh();
        mPresenter.requestMsgDot();
    }

    /**
     * Applies a tapped type chip. Two cases replace the list with one placeholder entry and show a
     * sample card with a store link instead of requesting: an AI type with no AI service on the
     * filtered devices, or the package type with AI service but no AI Pro. Any other choice hides
     * the card and requests messages for the new type.
     */
    private void handleTypeSelect(FilterTypeInfo filterTypeInfo) {
        mFilterTypeInfo = filterTypeInfo;
        // AI过滤
        String key = filterTypeInfo.getKey();
        // hasDeviceBoughtAIService is checked against the filtered devices, so the same chip can
        // show the card for one device choice and real messages for another.
        if (!mPresenter.hasDeviceBoughtAIService(getFilterDevIdList()) && mFilterTypeAdapter.isAIType(filterTypeInfo)) {
            mFakeMessageIsShow = true;

            mAdapter.clear();
            AlertMessageList alertMessageList = new AlertMessageList();
            // One placeholder entry of special type 3, holding one empty message and zero counts,
            // so the adapter has one item while the card is shown.
            alertMessageList.setSpecialMessageType(3);
            alertMessageList.setCount(0);
            alertMessageList.setList_count(0);
            alertMessageList.setDevName(null);
            alertMessageList.setStart(0);

            List<AlertMessageInfo> list = new ArrayList<>();
            AlertMessageInfo alertMessageInfo = new AlertMessageInfo();
            alertMessageInfo.setEseeid(null);
            list.add(alertMessageInfo);
            alertMessageList.setList(list);

            mAdapter.addMessageLists(Collections.singletonList(alertMessageList));

            String referTag = "";

            AppCompatImageView itemAIAlertIcon = mBinding.itemAiCard.alertIcon;
            // The arrow goes after the text in left-to-right layouts and before it in
            // right-to-left ones. The gradient's two colour stops are swapped as well, so the
            // first stop always sits at the start of the reading direction.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                mBinding.itemAiCard.alertTv.setText(getString(R.string.message_alert_card_content) + " >");

                TextPaint textPaint = mBinding.itemAiCard.alertTv.getPaint();
                // The shader spans the measured width of the exact text shown, arrow included, so
                // the gradient covers the text from end to end.
                float width = textPaint.measureText(getString(R.string.message_alert_card_content) + " >");
                Shader textShader = new LinearGradient(0, 0, width, 0,
                        new int[]{Color.parseColor("#FF95A1"), Color.parseColor("#6D85FF")},
                        null, Shader.TileMode.CLAMP);
                textPaint.setShader(textShader);
            } else {
                mBinding.itemAiCard.alertTv.setText("<" + getString(R.string.message_alert_card_content));

                TextPaint textPaint = mBinding.itemAiCard.alertTv.getPaint();
                float width = textPaint.measureText("<" + getString(R.string.message_alert_card_content));
                Shader textShader = new LinearGradient(0, 0, width, 0,
                        new int[]{Color.parseColor("#6D85FF"), Color.parseColor("#FF95A1")},
                        null, Shader.TileMode.CLAMP);
                textPaint.setShader(textShader);
            }

            if (messageManager == null) {
                messageManager = AlertFakeMessageManager.getInstance();
            }

            // Each AI key sets its icon, sample text and image, a fixed sample time and the refer
            // tag used by the card's click. A key outside these four, or a missing sample, leaves
            // the card content as it was and the refer tag empty.
            switch (key) {
                case "human":
                    itemAIAlertIcon.setImageResource(R.mipmap.events_ic_push_humanl);

                    AlertFakeMessageInfo messageHuman = messageManager.getCurrentMessage("假消息-人");
                    if (messageHuman != null) {
                        mBinding.itemAiCard.alertTitle.setText(getResources().getString(messageHuman.getContent()));
                        mBinding.itemAiCard.eventPicIv.setImageResource(messageHuman.getImageId());
                        mBinding.itemAiCard.alertTime.setText("09:53");
                        referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_HUMAN_CARD.referTag;
                    }
                    break;
                case "vehicle":
                    itemAIAlertIcon.setImageResource(R.mipmap.events_ic_push_car);

                    AlertFakeMessageInfo messageCar = messageManager.getCurrentMessage("假消息-车");
                    if (messageCar != null) {
                        mBinding.itemAiCard.alertTitle.setText(getResources().getString(messageCar.getContent()));
                        mBinding.itemAiCard.eventPicIv.setImageResource(messageCar.getImageId());
                        mBinding.itemAiCard.alertTime.setText("09:46");
                        referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_CAR_CARD.referTag;
                    }
                    break;
                case "package":
                    itemAIAlertIcon.setImageResource(R.mipmap.events_ic_push_package);
                    AlertFakeMessageInfo messagePackage = messageManager.getCurrentMessage("假消息-包");
                    if (messagePackage != null) {
                        mBinding.itemAiCard.alertTitle.setText(getResources().getString(messagePackage.getContent()));
                        mBinding.itemAiCard.eventPicIv.setImageResource(messagePackage.getImageId());
                        mBinding.itemAiCard.alertTime.setText("08:24");
                        referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_PACKAGE_CARD.referTag;
                    }
                    break;
                case "pet":
                    itemAIAlertIcon.setImageResource(R.mipmap.events_ic_push_pet);
                    AlertFakeMessageInfo messagePet = messageManager.getCurrentMessage("假消息-宠");
                    if (messagePet != null) {
                        mBinding.itemAiCard.alertTitle.setText(getResources().getString(messagePet.getContent()));
                        mBinding.itemAiCard.eventPicIv.setImageResource(messagePet.getImageId());
                        mBinding.itemAiCard.alertTime.setText("08:30");
                        referTag = ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_PET_CARD.referTag;
                    }
                    break;
            }

            // Copied into a final local so the click listener can capture it.
            final String clickReferTag = referTag;
            mBinding.itemAiCard.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 60);
                    bundle.putString(ReferConstant.REFER_FROM, clickReferTag);
                    // getH5AIParamType maps the chip key to an extra query parameter; an empty
                    // result sends no extra.
                    String aiParam = AlertMessageInfo.getH5AIParamType(filterTypeInfo.getKey());
                    if (!TextUtils.isEmpty(aiParam)) {
                        bundle.putString("extra", "&AIDetectionType=" + aiParam);
                    }
                    RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
                    // 上传消息卡片点击打点
                    upLoadMassageCardClickStatLog(filterTypeInfo.getKey());
                }
            });
            mBinding.itemAiCardSc.setVisibility(View.VISIBLE);
            mBinding.eventLl.setVisibility(View.GONE);

            // The exposure is logged as coming from the AI type filter, not the date filter.
            uploadMassageCardExposureStatLog(false, filterTypeInfo.getKey());
            return;
        } else if (!mPresenter.hasDeviceBoughtAIProService(getFilterDevIdList()) && "package".equals(key)) {
            mFakeMessageIsShow = true;

            mAdapter.clear();
            AlertMessageList aloopInfo = new AlertMessageList();
            aloopInfo.setSpecialMessageType(3);
            aloopInfo.setCount(0);
            aloopInfo.setList_count(0);
            aloopInfo.setDevName(null);
            aloopInfo.setStart(0);

            List<AlertMessageInfo> list = new ArrayList<>();
            AlertMessageInfo alertMessageInfo = new AlertMessageInfo();
            alertMessageInfo.setEseeid(null);
            list.add(alertMessageInfo);
            aloopInfo.setList(list);

            mAdapter.addMessageLists(Collections.singletonList(aloopInfo));

            AppCompatImageView itemAIAlertIcon = mBinding.itemAiCard.alertIcon;
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                mBinding.itemAiCard.alertTv.setText(getString(R.string.message_alert_card_content) + " >");

                TextPaint textPaint = mBinding.itemAiCard.alertTv.getPaint();
                float width = textPaint.measureText(getString(R.string.message_alert_card_content) + " >");
                Shader textShader = new LinearGradient(0, 0, width, 0,
                        new int[]{Color.parseColor("#FF95A1"), Color.parseColor("#6D85FF")},
                        null, Shader.TileMode.CLAMP);
                textPaint.setShader(textShader);
            } else {
                mBinding.itemAiCard.alertTv.setText("<" + getString(R.string.message_alert_card_content));

                TextPaint textPaint = mBinding.itemAiCard.alertTv.getPaint();
                float width = textPaint.measureText("<" + getString(R.string.message_alert_card_content));
                Shader textShader = new LinearGradient(0, 0, width, 0,
                        new int[]{Color.parseColor("#6D85FF"), Color.parseColor("#FF95A1")},
                        null, Shader.TileMode.CLAMP);
                textPaint.setShader(textShader);
            }
            if (messageManager == null) {
                messageManager = AlertFakeMessageManager.getInstance();
            }

            itemAIAlertIcon.setImageResource(R.mipmap.events_ic_push_package);

            AlertFakeMessageInfo messagePackage = messageManager.getCurrentMessage("假消息-包");
            if (messagePackage != null) {
                mBinding.itemAiCard.alertTitle.setText(getResources().getString(messagePackage.getContent()));
                mBinding.itemAiCard.eventPicIv.setImageResource(messagePackage.getImageId());
                mBinding.itemAiCard.alertTime.setText("08:24");
            }

            mBinding.itemAiCard.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 60);
                    bundle.putString(ReferConstant.REFER_FROM,
                            ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_PACKAGE_CARD.referTag);
                    String aiParam = AlertMessageInfo.getH5AIParamType(filterTypeInfo.getKey());
                    if (!TextUtils.isEmpty(aiParam)) {
                        bundle.putString("extra", "&AIDetectionType=" + aiParam);
                    }
                    RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
                    // 上传消息卡片点击打点
                    upLoadMassageCardClickStatLog(filterTypeInfo.getKey());
                }
            });
            mBinding.itemAiCardSc.setVisibility(View.VISIBLE);
            mBinding.eventLl.setVisibility(View.GONE);

            uploadMassageCardExposureStatLog(false, filterTypeInfo.getKey());
            return;
        }

        // Normal path: the sample card is hidden and a fresh first page for the current filters is
        // requested.
        mBinding.itemAiCardSc.setVisibility(View.GONE);
        handleRequestMessage();
    }

    /**
     * The in-list ad is allowed only in single-device mode with today selected; in every other
     * case the adapter is marked as having already loaded it.
     */
    private void handlerRefreshAlarmAd() {
        boolean alarmAdNeedShow = mAdapter != null
                && mAdapter.isSingleDeviceMode()
                && !TextUtils.isEmpty(mTodayDateStr)
                && mTodayDateStr.equals(getSelectedDate());
        mAdapter.setAlreadyLoadedAd(!alarmAdNeedShow);
    }

    /**
     * Rebuilds the seven-day strip ending today. Child i gets the day (6 − i) days before now, its
     * yyyy-MM-dd tag and the date click listener. Only the child whose time equals now is given
     * the today label and selected, and every other child is cleared and unselected, so calling
     * this also moves the selection back to today.
     */
    private void initDateIndicator() {
        // Indexed by DAY_OF_WEEK − 1 (Sunday is 1, so it maps to index 0); the eighth entry is the
        // label for today.
        int[] weeks = {SrcStringManager.SRC_Sunday,
                SrcStringManager.SRC_Monday,
                SrcStringManager.SRC_Tuesday,
                SrcStringManager.SRC_Wednesday,
                SrcStringManager.SRC_Thursday,
                SrcStringManager.SRC_Friday,
                SrcStringManager.SRC_Saturday,
                SrcStringManager.SRC_person_alarm_selct_time_today};

        Calendar calendar = Calendar.getInstance();
        long curTimeMs = new Date().getTime();
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View child = mBinding.commonDate.dateLl.getChildAt(i);
            // With seven children, i = 0 gives six days ago and i = 6 gives now, since (6 − 6) ×
            // 86,400,000 ms = 0; only that child passes the equality checks below.
            long time = curTimeMs - (6 - i) * 86400 * 1000L;
            calendar.setTimeInMillis(time);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String dateStr = mDateFormat.format(calendar.getTimeInMillis());
            JALog.d(TAG, () -> "initDateIndicator: " + day + " / " + week + " / " + getString(weeks[week - 1]) + " / " + dateStr);
            child.setTag(dateStr);
            child.setOnClickListener(mDateClickListener);
            TextView tvWeek = child.findViewById(R.id.tab_week);
            tvWeek.setText(weeks[week - 1]);
            if (calendar.getTimeInMillis() == curTimeMs) {
                tvWeek.setText(weeks[7]);
            }
            TextView tvDay = child.findViewById(R.id.tab_day);
            // Pads single-digit days, so 5 shows as 05.
            tvDay.setText((day < 10 ? "0" : "") + day);
            if (calendar.getTimeInMillis() == curTimeMs) {
                tvDay.setBackgroundResource(R.drawable.main_shape_message_date);
                tvDay.setTextColor(getResources().getColor(R.color.src_white));
                // Records today's tag; dateChange later compares the current date with it.
                mTodayDateStr = dateStr;
                JALog.d(TAG, () -> "initDateIndicator: today -- " + mTodayDateStr);
                child.setSelected(true);
            } else {
                tvDay.setBackground(null);
                tvDay.setTextColor(getResources().getColor(R.color.src_text_c1));
                child.setSelected(false);
            }
        }

        // The lock icons are refreshed too, since the strip was just rebuilt.
        initDateLockView();
    }

    /**
     * Shows the lock icon on the first four children, which are the four oldest days in a
     * seven-day strip, when the presenter allows date locks. Children from index 4 on are not
     * touched here.
     */
    private void initDateLockView() {
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View child = mBinding.commonDate.dateLl.getChildAt(i);
            if (i >= 0 && i <= 3) {
                ImageView lockHolderIv = child.findViewById(R.id.ai_vip);
                if (mPresenter.isSupportShowDateLock()) {
                    lockHolderIv.setVisibility(View.VISIBLE);
                } else {
                    lockHolderIv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reports whether the selected day shows a lock icon, read straight from the icon's
     * visibility; false when no day is selected.
     */
    private boolean isCurrentSelectDateLock() {
        boolean isDateLock = false;
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View child = mBinding.commonDate.dateLl.getChildAt(i);
            if (child.isSelected()) {
                isDateLock = child.findViewById(R.id.ai_vip).getVisibility() == View.VISIBLE;
                break;
            }
        }
        return isDateLock;
    }

    /**
     * Requests the selected day itself, with the end of that day as the page cursor.
     */
    private void requestMessageWithFilter(String requestFlag, List<String> filterDevIdList) {
        requestMessageWithFilter(requestFlag, 0, filterDevIdList, -1);
    }

    /**
     * Turns the selected yyyy-MM-dd tag plus a day offset into a day window in seconds and asks
     * the presenter for it. For a parsed midnight of S seconds and an offset of −1, the window
     * runs from S − 86,400 to S − 1. The cursor is startTimeInSec when positive and the window end
     * otherwise. Returns without a request when no day is selected, the formatter is missing or
     * the tag fails to parse.
     */
    private void requestMessageWithFilter(String requestFlag, int offsetByToday, List<String> filterDevIdList, int startTimeInSec) {
        String selectedDate = getSelectedDate();
        if (selectedDate == null) {
            return;
        }
        if (mDateFormat == null) {
            return;
        }
        // The ParsePosition form returns null on failure instead of throwing, which the null check
        // below relies on.
        ParsePosition pos = new ParsePosition(0);
        Date strTime1 = mDateFormat.parse(selectedDate, pos);
        if (strTime1 == null) {
            return;
        }
        int startTimeS = (int) (strTime1.getTime() / 1000);
        startTimeS += offsetByToday * 24 * 60 * 60;
        int endTimeS = startTimeS + 24 * 60 * 60 - 1;
        // The type array is null when no type filter applies.
        mPresenter.requestDevMessage(isFilterDevice(), requestFlag, filterDevIdList.toArray(new String[0]), getRequestTypeStringArray(),
                startTimeS, endTimeS, startTimeInSec > 0 ? startTimeInSec : endTimeS);
    }

    /**
     * Returns the selected type keys, or null for no type filter, which covers an empty selection
     * and a selection of just "all". For example, human and pet selected gives {"human", "pet"}.
     */
    private String[] getRequestTypeStringArray() {
        List<FilterTypeInfo> list = mFilterTypeAdapter.getSelectItemInfoList();
        if (list == null || list.size() == 0) {
            return null;
        }
        if (list.size() == 1 && "all".equals(list.get(0).getKey())) {
            return null;
        }

        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FilterTypeInfo filterTypeInfo = list.get(i);
            result.add(filterTypeInfo.getKey());
        }
        return result.toArray(new String[0]);
    }

    /**
     * True when today's formatted date no longer matches the date the strip was built for, for
     * example after midnight while the page stayed open; false when there is no formatter.
     */
    private boolean dateChange() {
        if (mDateFormat == null) {
            return false;
        }
        long curTimeMs = new Date().getTime();
        String date = mDateFormat.format(curTimeMs);
        JALog.d(TAG, () -> "dateChange: " + mTodayDateStr + " --> " + date);
        return !date.equals(mTodayDateStr);
    }

    /**
     * Acts only when notifications are off: opens the settings screen and sets the interceptor
     * flag, which onResume clears on return.
     */
    private void turn2OpenNotification() {
        if (getContext() != null && !PermissionUtil.isNotificationEnabled(getContext())) {
            PermissionUtil.gotoNotificationSetting(getContext());
            if (null != mDetectInterceptor) {
                mDetectInterceptor.setInterceptFlag(true, 0);
            }

        }
    }

    /**
     * Handles a tap on the new-message tag: reselects today, drops both filters, reloads and hides
     * the tag.
     */
    public void clickNews(View view) {
        initDateIndicator();
        resetFilterDevice();
        resetFilterType();
        doRefresh();
        view.setVisibility(View.GONE);
    }

    /**
     * Picks the action from the text now on screen, checking the button text first and then the
     * tip text: reload, add a device, or open the cloud store with from 14 or 60 plus a click log
     * of type 0 or 1. Both store paths carry the date-filter refer tag.
     */
    public void clickMessageBtn(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(ReferConstant.REFER_FROM,
                ReferConstant.CloudStoreV03.REFER_ALERT_LIST_DATE_FILTER_OPEN_BUTTON.referTag);
        if (mBinding.messageBtn.getText().toString().equals(getString(SrcStringManager.SRC_me_cloudStore_reload))) {
            // 重新加载
            doRefresh();

        } else if (mBinding.messageBtn.getText().toString().equals(getString(R.string.message_no_devices_click_to_add))) {
            // 添加设备
            startActivity(new Intent(requireContext(), AddBleDeviceV3Activity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        } else if (mBinding.messageTv.getText().toString().equals(getString(R.string.message_free_storage_message_3_days))) {
            // 免费云存
            bundle.putInt("from", 14);
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
            uploadTipClickLog(0);

        } else if (mBinding.messageTv.getText().toString().equals(getString(R.string.message_enjoy_7_alert_precise))) {
            // 跳转到云存界面
            bundle.putInt("from", 60);
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
            uploadTipClickLog(1);
        }
    }

    /**
     * Replaces the list with a state view. Every call first hides the placeholders and the sample
     * card, clears the list, ends both refresh animations and clears isLoading. tipsType then
     * picks the picture, text and button: 0 no devices, 1 network error with reload, 2 no
     * messages, 3 free storage offer, 4 the AI sample group, 5 no earlier messages. Other values
     * keep only the common state. A show event is logged for types 3 and 4.
     */
    @Override
    public void showTipsView(int tipsType) {
        if (mBinding.listHolderLayout.listHolderLayout.getVisibility() != View.GONE) {
            mBinding.listHolderLayout.listHolderLayout.setVisibility(View.GONE);
        }
        if (mBinding.changeTimeHolder.getVisibility() != View.GONE) {
            mBinding.changeTimeHolder.setVisibility(View.GONE);
        }
        if (mBinding.listHolderLayout.aiSearchHolder.getVisibility() != View.GONE) {
            mBinding.listHolderLayout.aiSearchHolder.setVisibility(View.GONE);
        }
        if (mBinding.itemAiCardSc.getVisibility() != View.GONE) {
            mBinding.itemAiCardSc.setVisibility(View.GONE);
        }

        mAdapter.clear();
        isLoading = false;
        mBinding.listContentSrlTop.finishRefresh();
        mBinding.listContentSrlBottom.finishLoadMore();
        mBinding.eventLl.setVisibility(View.VISIBLE);
        mBinding.filterContentLl.setVisibility(View.VISIBLE);
        mBinding.filterDeviceAndTypeLl.setVisibility(View.VISIBLE);

        switch (tipsType) {
            case 5: {
                mBinding.picIv.setImageResource(R.mipmap.message_list_img_alarm);
                mBinding.messageTv.setText(getString(R.string.message_earlier_message_not));
                mBinding.messageTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c72));
                ((LinearLayout.LayoutParams) mBinding.messageTv.getLayoutParams()).topMargin = (int) DisplayUtil.dp2px(requireContext(), 12f);
                mBinding.messageBtn.setVisibility(View.GONE);
                mBinding.filterDeviceAndTypeLl.setVisibility(View.GONE);
                mBinding.aiTipsLl.setVisibility(View.GONE);
                break;
            }

            case 4: {
                mBinding.filterDeviceAndTypeLl.setVisibility(View.GONE);
                // Type 4 hides the normal event area and shows the AI tips block in its place.
                mBinding.eventLl.setVisibility(View.GONE);

                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                    mBinding.tipsRoot.tipsTitleTv.setText(getString(R.string.message_AI_enable_to_save_seven_days) +
                            " >>");

                    TextPaint textPaint = mBinding.tipsRoot.tipsTitleTv.getPaint();
                    float width = textPaint.measureText(getString(R.string.message_AI_enable_to_save_seven_days) +
                            " >>");
                    Shader textShader = new LinearGradient(0, 0, width, 0,
                            new int[]{Color.parseColor("#FF95A1"), Color.parseColor("#6D85FF")},
                            null, Shader.TileMode.CLAMP);
                    textPaint.setShader(textShader);
                } else {
                    mBinding.tipsRoot.tipsTitleTv.setText("<< " + getString(R.string.message_AI_enable_to_save_seven_days));

                    TextPaint textPaint = mBinding.tipsRoot.tipsTitleTv.getPaint();
                    float width = textPaint.measureText("<< " + getString(R.string.message_AI_enable_to_save_seven_days));
                    Shader textShader = new LinearGradient(0, 0, width, 0,
                            new int[]{Color.parseColor("#6D85FF"), Color.parseColor("#FF95A1")},
                            null, Shader.TileMode.CLAMP);
                    textPaint.setShader(textShader);
                }
                // All four samples must exist; otherwise the block shows without sample content
                // and no exposure is logged.
                if (messageManager != null) {
                    // 各事件类型的示例消息
                    AlertFakeMessageInfo messageHuman = messageManager.getCurrentMessage("假消息-人");
                    AlertFakeMessageInfo messageCar = messageManager.getCurrentMessage("假消息-车");
                    AlertFakeMessageInfo messagePet = messageManager.getCurrentMessage("假消息-宠");
                    AlertFakeMessageInfo messagePackage = messageManager.getCurrentMessage("假消息-包");

                    if (messageHuman != null && messagePet != null && messagePackage != null && messageCar != null) {
                        mBinding.tipsRoot.alertTitle1.setText(getString(messageHuman.getContent()));
                        mBinding.tipsRoot.eventPicIv.setImageResource(messageHuman.getImageId());

                        mBinding.tipsRoot.alertTitle2.setText(getString(messageCar.getContent()));
                        mBinding.tipsRoot.eventPicIv2.setImageResource(messageCar.getImageId());

                        mBinding.tipsRoot.alertTitle3.setText(getString(messagePet.getContent()));
                        mBinding.tipsRoot.eventPicIv3.setImageResource(messagePet.getImageId());

                        mBinding.tipsRoot.alertTitle4.setText(getString(messagePackage.getContent()));
                        mBinding.tipsRoot.eventPicIv4.setImageResource(messagePackage.getImageId());

                        // The fourth row, the package sample, appears only outside the Chinese
                        // mainland, and verticalLine4 and verticalLine switch visibility along
                        // with it.
                        if (!CountryUtil.isInChineseMainland(getContext())) {
                            mBinding.tipsRoot.alertTitle4.setVisibility(View.VISIBLE);
                            mBinding.tipsRoot.alertTime4.setVisibility(View.VISIBLE);
                            mBinding.tipsRoot.thumbnailFl4.setVisibility(View.VISIBLE);
                            mBinding.tipsRoot.alertIcon4.setVisibility(View.VISIBLE);
                            mBinding.tipsRoot.verticalLine4.setVisibility(View.VISIBLE);
                            mBinding.tipsRoot.verticalLine.setVisibility(View.GONE);
                        } else {
                            mBinding.tipsRoot.alertTitle4.setVisibility(View.GONE);
                            mBinding.tipsRoot.alertTime4.setVisibility(View.GONE);
                            mBinding.tipsRoot.thumbnailFl4.setVisibility(View.GONE);
                            mBinding.tipsRoot.alertIcon4.setVisibility(View.GONE);
                            mBinding.tipsRoot.verticalLine.setVisibility(View.VISIBLE);
                            mBinding.tipsRoot.verticalLine4.setVisibility(View.GONE);
                        }

                        uploadMassageCardExposureStatLog(true, "date"); // 组合卡片曝光打点
                    }
                }

                mBinding.aiTipsLl.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                mBinding.picIv.setImageResource(R.mipmap.events_pic_cloud_upgrade);
                mBinding.messageTv.setText(getString(R.string.message_free_storage_message_3_days));
                mBinding.messageTv.setTextColor(getContext().getResources().getColor(R.color.src_c115));
                ((LinearLayout.LayoutParams) mBinding.messageTv.getLayoutParams()).topMargin = 0;
                mBinding.messageBtn.setText(getString(R.string.alarmMessage_AI_upgrade));
                mBinding.messageBtn.setBackgroundResource(R.drawable.circle_blue_bg);
                mBinding.messageBtn.setVisibility(View.VISIBLE);
                mBinding.filterDeviceAndTypeLl.setVisibility(View.GONE);
                mBinding.aiTipsLl.setVisibility(View.GONE);
                break;
            }
            case 2: {
                mBinding.picIv.setImageResource(R.mipmap.message_list_img_alarm);
                // Reads the first selected type: "all" gets the plain no-message text, and any
                // other type gets the filtered no-message text.
                boolean allEvent = mFilterTypeAdapter.getSelectItemInfoList().get(0).getKey().equals("all");
                mBinding.messageTv.setText(getString(allEvent ? SrcStringManager.SRC_message_No_alarm_message : SrcStringManager.SRC_message_filter_no_message_new));
                mBinding.messageTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c72));
                ((LinearLayout.LayoutParams) mBinding.messageTv.getLayoutParams()).topMargin = (int) DisplayUtil.dp2px(requireContext(), 12f);
                mBinding.messageBtn.setVisibility(View.GONE);
                mBinding.aiTipsLl.setVisibility(View.GONE);
                break;
            }
            case 1: {
                mBinding.picIv.setImageResource(R.mipmap.message_list_img_network);
                mBinding.messageTv.setText(SrcStringManager.SRC_cloud_network_weakness_prompt);
                mBinding.messageTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c72));
                ((LinearLayout.LayoutParams) mBinding.messageTv.getLayoutParams()).topMargin = (int) DisplayUtil.dp2px(requireContext(), 12f);
                mBinding.messageBtn.setVisibility(View.VISIBLE);
                mBinding.messageBtn.setBackgroundResource(R.drawable.circle_blue_bg);
                mBinding.messageBtn.setText(SrcStringManager.SRC_me_cloudStore_reload);
                mBinding.filterDeviceAndTypeLl.setVisibility(View.GONE);
                mBinding.aiTipsLl.setVisibility(View.GONE);
                break;
            }
            case 0: {
                mBinding.picIv.setImageResource(R.mipmap.message_list_img_device);
                mBinding.messageTv.setText(getString(R.string.message_no_available_devices));
                mBinding.messageTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c72));
                ((LinearLayout.LayoutParams) mBinding.messageTv.getLayoutParams()).topMargin = (int) DisplayUtil.dp2px(requireContext(), 12f);
                mBinding.messageBtn.setVisibility(View.VISIBLE);
                mBinding.messageBtn.setBackgroundResource(R.drawable.circle_blue_bg);
                mBinding.messageBtn.setText(getString(R.string.message_no_devices_click_to_add));
                mBinding.filterContentLl.setVisibility(View.GONE);
                // With no devices, the filter row is hidden and the app bar expands with
                // animation.
                mBinding.appbarLayout.setExpanded(true, true);
                mBinding.aiTipsLl.setVisibility(View.GONE);
                break;
            }
        }
        uploadTipShowLog(tipsType);
    }

    /**
     * Maps tip types to the business code that is logged: 3 gives 0, 4 gives 1, and anything else
     * gives null, which skips the log.
     */
    private Integer getUploadTipStatType(int tipsType) {
        Integer type = null;
        if (tipsType == 3) {
            type = 0;
        } else if (tipsType == 4) {
            type = 1;
        }
        return type;
    }

    private void uploadTipShowLog(int tipsType) {
        Integer type = getUploadTipStatType(tipsType);
        if (type != null) {
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.ALARM_MESSAGE_LIST_SHOW_MARKETING_POSITION,
                    "X35NewMessageCentreFragment");
            log.putStatItem("belonging_business", "" + type);
            // is_locked is 1 when the selected day shows the lock icon.
            log.putStatItem("is_locked", isCurrentSelectDateLock() ? 1 : 0);
            log.upload();
        }
    }

    private void uploadTipClickLog(int type) {
        NewAliStatLog log = new NewAliStatLog(EventSourceDefine.ALARM_MESSAGE_LIST_CLICK_MARKETING_POSITION,
                "X35NewMessageCentreFragment");
        log.putStatItem("belonging_business", "" + type);
        log.putStatItem("is_locked", isCurrentSelectDateLock() ? 1 : 0);
        log.upload();
    }

    /**
     * Creates the device filter dialog once and reuses it. Its callback stores the choice,
     * restyles the filter button and shows the count (1 to 10 as digits, 11 or more as 10+). It
     * then resets the type chips for the new device set and requests the first page again.
     */
    private void showFilterDialog() {
        if (mFilterDialog == null && getContext() != null) {
            mFilterDialog = new X35FilterDeviceDialog(getContext());
            mFilterDialog.setFilterCallback(filterDevList -> {
                mSelectedDeviceIdList = filterDevList;


                boolean haveFilter = !filterDevList.isEmpty();

                //选择设备后改变选择设备的样式
                changeFilterDeviceView(haveFilter);
                if (haveFilter) {
                    //成功选择了设备后num的数字栏有变化
                    String num = filterDevList.size() < 11 ? String.valueOf(filterDevList.size()) : "10+";
                    mBinding.filterDeviceNumTv.setText(num);
                }
                resetFilterType();
                handleRequestMessage();
            });

        }

        //如果dialog成功实例化，那么执行下面的操作
        if (mFilterDialog != null) {
            if (!mFilterDialog.isShowing()) {
                mFilterDialog.show();
            }
            // The selection is pushed after show, so the last choice is restored each time the
            // dialog opens.
            mFilterDialog.setSelectedDeviceList(mSelectedDeviceIdList);
        }
    }

    /**
     * 成功选择了设备后需要把选择设备的xml view改变样式
     */
    private void changeFilterDeviceView(boolean haveFilter) {
        //选择了设备后显示该xml并有数字
        mBinding.filterDeviceNumTv.setVisibility(haveFilter ? View.VISIBLE : View.GONE);
        //选择了设备后颜色变深
        mBinding.filterDeviceLl.setBackgroundResource(haveFilter ?
                R.drawable.events_type_btn_normal_white_press_bg : R.drawable.events_type_btn_normal_white_bg);
        //选择了设备后图标样式变化
        mBinding.filterDeviceIv.setImageResource(haveFilter ?
                R.mipmap.event_ic_type_filter_highlight : R.mipmap.event_ic_type_filter);
    }

    /**
     * Checks the notification tip, then adjusts the status bar. When status bar handling is
     * disabled for the activity, the method returns at that point and skips everything below it,
     * including the list reload, date check, day-dot request, ad start and enter log.
     */
    @Override
    public void onResume() {
        super.onResume();
        JALog.d(TAG, () -> "onResume");

        checkNotificationTipView();

        if (getActivity() != null) {
            if (!StatusBarUtils.isStatusBarEnable(getActivity())) {
                return;
            }
            StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        }

        if (null != mDetectInterceptor && mDetectInterceptor.shouldIntercept()) {
            mDetectInterceptor.setInterceptFlag(false, 0);
        }

        // An empty adapter clears the memory cache. If a state view is showing, nothing reloads;
        // otherwise the filters are rebuilt and a refresh starts. With items present, the type
        // chips are rebuilt only when AI service exists and isAIPackageIsService is false.
        if (mAdapter.getItemCount() == 0) {
            AlertMessageMemoryCacheTool.getInstance().clear();
            if (mBinding.eventLl.getVisibility() == View.VISIBLE) {
                return;
            }
            checkShouldShowFilterDeviceView();
            resetFilterType();
            mBinding.listContentSrlTop.autoRefresh();
        } else {
            if (mPresenter.hasDeviceBoughtAIService(getFilterDevIdList())) {
                if (mFilterTypeAdapter != null && !mFilterTypeAdapter.isAIPackageIsService()) {
                    resetFilterType();
                }
            }
        }

        // After midnight the strip moves to the new today and the dots are requested again.
        if (dateChange()) {
            initDateIndicator();
            mPresenter.requestMsgDot();
        }

        if (shouldLoadMsgDot) {
            shouldLoadMsgDot = false;
            mPresenter.requestMsgDot();
        }

        adFreeBusinessStart();

        initDateLockView();

        NewAliStatLog log = new NewAliStatLog(EventSourceDefine.ENTER_ALARM_MESSAGE_LIST,
                "X35NewMessageCentreFragment");
        // Logs where the page was entered from, then resets the value to 0 so a later resume
        // without an item click logs 0.
        log.putStatItem("refermodel", fromSource);
        fromSource = 0;
        log.upload();

        if (messageManager != null) {
            // Reloads the sample message positions that onPause may have moved forward.
            messageManager.loadIndex();
        }
    }

    /**
     * Unpauses the reward ad helper and starts it right away. During a hot-start ad, it starts
     * only once the ad listener reports that the ad is not showing.
     */
    private void adFreeBusinessStart() {
        if (mRewardVideoFreeAdUtils != null) {
            mRewardVideoFreeAdUtils.setPagePause(false);
        }

        Runnable freeRunnableDelay = () -> {
            if (mRewardVideoFreeAdUtils != null) {
                mRewardVideoFreeAdUtils.start();
            }
        };

        if (!ADManager.getInstance().isHotStart()) {
            freeRunnableDelay.run();
        } else {
            ADManager.getInstance().setAdListener(show -> {
                if (!show) {
                    freeRunnableDelay.run();
                }
            });
        }
    }

    /**
     * Stores the second banner's exposure time if it was displayed, which handleShopLineBanner
     * compares by GMT day. Also removes the ad listener set in adFreeBusinessStart.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRewardVideoFreeAdUtils != null) {
            mRewardVideoFreeAdUtils.destroy();
            mRewardVideoFreeAdUtils = null;
        }

        if (isShowShopLineBanner) {
            UserCache.getInstance().setShopLineBannerExpose(System.currentTimeMillis());
        }

        ADManager.getInstance().setAdListener(null);
    }

    private void upLoadMassageCardClickStatLog(String modelName) {
        NewAliStatLog newAliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGECARDCLICK, "");
        newAliStatLog.putStatItem("card_type", getCardType(modelName));
        newAliStatLog.putStatItem("page", "告警消息列表");
        newAliStatLog.upload();
    }

    private void uploadMassageCardExposureStatLog(boolean hasFilerType, String modelName) {
        NewAliStatLog newAliStatLog = new NewAliStatLog(EventSourceDefine.MASSAGECARDEXPOSURE, "");
        newAliStatLog.putStatItem("preaction", hasFilerType ? "点击日期筛选" :  "点击AI类型消息筛选");
        newAliStatLog.putStatItem("card_type", getCardType(modelName));
        newAliStatLog.putStatItem("page", "告警消息列表");
        newAliStatLog.upload();
    }

    private void upLoadAISearchNewAliExposeStatLog() {
        if (mPresenter.hasDeviceSupportBuyAIService(getFilterDevIdList())) {
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.MASSAGELISTSEARCHEXPOSURE,
                    "LinearLayoutCompat");
            log.putStatItem("SearchBoxName", "告警消息列表搜索框");
            log.upload();
        }
    }

    /**
     * Maps an AI type key to the logged card label; any other key, including "date" for the
     * combined card, logs the combined-card label.
     */
    private String getCardType(String modelName) {
        String name = "人/车/宠/包裹组合卡片";
        switch (modelName) {
            case "human":
                name = "精准人形";
                break;
            case "vehicle":
                name = "车辆";
                break;
            case "package":
                name = "包裹";
                break;
            case "pet":
                name = "宠物";
                break;
        }
        return name;
    }

    /**
     * Tracks whether the app bar is fully expanded. It starts true and changes only at the fully
     * expanded and fully collapsed offsets.
     */
    private boolean mIsExpand = true;

    /**
     * Restores the status bar for other pages, returning early when status bar handling is
     * disabled. It then uploads the list count log once, pauses the ad helper, moves the samples
     * forward if one was shown, and logs the AI filter and search exposures.
     */
    @Override
    public void onPause() {
        super.onPause();
        JALog.d(TAG, () -> "onPause");

        super.onPause();
        if (getActivity() != null) {
            if (!StatusBarUtils.isStatusBarEnable(getActivity())) {
                return;
            }
            StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);
            StatusBarCompatUtil.setStatusBarFullTransparent(getActivity(), true);
        }

        if (messageCenterListCntLogger != null && !messageCenterListCntLogger.isUploaded()) {
            messageCenterListCntLogger.upload();
            messageCenterListCntLogger = null;
        }

        // 消息中心列表页
        mRewardVideoFreeAdUtils.setPagePause(true);

        if (messageManager != null && mFakeMessageIsShow) {
            messageManager.updateAllTypesToNextMessage();
            mFakeMessageIsShow = false;
        }

        upLoadAITypeMessageFilterExposureLog();

        upLoadAISearchNewAliExposeStatLog();
    }


    // AI类型消息筛选没有开通订阅的曝光打点
    private void upLoadAITypeMessageFilterExposureLog() {
        // Logs when the filtered devices lack either AI service or AI Pro.
        if (!mPresenter.hasDeviceBoughtAIService(getFilterDevIdList())
                || !mPresenter.hasDeviceBoughtAIProService(getFilterDevIdList())) {
            NewAliStatLog newAliStatLog = new NewAliStatLog(EventSourceDefine.AI_SOURCE_AI_TYPE_MESSAGE_FILTER_EXPOSURE,
                    "FrameLayout");
            newAliStatLog.upload();
        }
    }

    /**
     * When the page becomes visible, catches a missed midnight; when it is hidden, uploads the
     * pending list count log once.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        JALog.d(TAG, () -> "onHiddenChanged: " + hidden);
        if (!hidden) {
            if (dateChange()) {
                initDateIndicator();
                mPresenter.requestMsgDot();
            }
        } else {
            if (messageCenterListCntLogger != null && !messageCenterListCntLogger.isUploaded()) {
                messageCenterListCntLogger.upload();
                messageCenterListCntLogger = null;
            }
        }
    }

    @Override
    public void showToast(int stringResId) {
        showToast(getString(stringResId));
    }

    @Override
    public void showToast(String content) {
        showToast(content, false);
    }

    @Override
    public void showToast(int stringResId, boolean longTime) {
        showToast(getString(stringResId), longTime);
    }

    @Override
    public void showToast(String content, boolean longTime) {
        showToast(content, longTime, -1);
    }

    /**
     * Skips empty text and a missing context; gravity −1 is what the shorter overloads pass.
     */
    @Override
    public void showToast(String content, boolean longTime, int gravity) {
        //Toast 小提示、短暂显示
        if (getContext() != null && !TextUtils.isEmpty(content)) {
            if (longTime) {
                JAToast.show(getContext(), content, gravity, Toast.LENGTH_LONG);
            } else {
                JAToast.show(getContext(), content, gravity, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Runs on the UI thread so the presenter may call it from any thread. It only toggles the
     * dialog made in initView and does nothing after onDestroyView has dropped it.
     */
    @Override
    public void showLoadingDialog() {
        // Loading Dialog
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isDetached()) {
                    return;
                }
                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            });
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Loading Dialog
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isDetached()) {
                    return;
                }
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Presenter callback with a page of messages. It hides the placeholders and then branches. An
     * empty fresh result shows the no-message view. With one supported device, it moves the day
     * and page cursors. An empty appended batch in multi-device mode requests the next device
     * batch. Otherwise the result replaces or extends the list and, in single-device mode, the
     * memory cache.
     */
    @Override
    public void messageArrived(List<AlertMessageList> listResult, boolean fromCache, int newPageTime) {
        if (!mHasUploadLog) {
            handleLog(listResult);
            mHasUploadLog = true;
        }
        if (mBinding.listHolderLayout.listHolderLayout.getVisibility() != View.GONE) {
            mBinding.listHolderLayout.listHolderLayout.setVisibility(View.GONE);
        }
        if (mBinding.changeTimeHolder.getVisibility() != View.GONE) {
            mBinding.changeTimeHolder.setVisibility(View.GONE);
        }
        // Load-more is turned back on whenever the traffic-limit note was showing; the
        // single-device branch may turn it off again.
        if (mBinding.tvLimitTrafficTip.getVisibility() != View.GONE) {
            mBinding.listContentSrlBottom.setEnableLoadMore(true);
            mBinding.tvLimitTrafficTip.setVisibility(View.GONE);
        }

        if (mBinding.listHolderLayout.aiSearchHolder.getVisibility() != View.GONE) {
            mBinding.listHolderLayout.aiSearchHolder.setVisibility(View.GONE);
        }

        // The AI search bar is shown once, outside the Chinese mainland, when any filtered device
        // can buy AI service.
        if (mBinding.aiSearchLl.getVisibility() == View.GONE &&
                mPresenter.hasDeviceSupportBuyAIService(getFilterDevIdList()) && getActivity() != null) {
            mBinding.aiSearchLl.setVisibility(CountryUtil.isInChineseMainland(getActivity()) ?
                    View.GONE : View.VISIBLE);
        }

        if (listResult.isEmpty() && !mAppendResult) {
            showTipsView(2);
            return;
        }

        // Single device with an empty day. During a load-more, it steps one day back with a fresh
        // cursor. For a fresh request, it shows the single-device tips instead.
        if (1 == mPresenter.getAllSupportDevID().size() && 1 == listResult.size()) {
            if (0 == listResult.get(0).getList_count()) {
                if (!mAppendResult) {
                    showSingleDevTipsView();
                } else {
                    mBinding.listContentSrlTop.finishRefresh();
                    mBinding.listContentSrlBottom.finishLoadMore();
                    isLoading = false;
                    mTempSingleDevDayOffset--;
                    mTempSingleDevPageTime = 0;
                }
                return;
            }

            // For a device with limited traffic, load-more is turned off and the list is cut to
            // its first 5 messages; the note shows only when at least one message remains.
            Boolean isLimitTraffic = DeviceListManager.getDefault().findDevice(mPresenter.getAllSupportDevID().
                    get(0)).getLTE().isLimitTraffic();
            boolean limitTraffic = false;
            if (isLimitTraffic != null && isLimitTraffic) {
                mBinding.listContentSrlBottom.setEnableLoadMore(false);
                if (listResult.get(0).getList_count() > 5) {
                    List<AlertMessageInfo> list = new ArrayList<>(listResult.get(0).getList().subList(0, 5));
                    listResult.get(0).setList_count(list.size());
                    listResult.get(0).setList(list);
                }
                limitTraffic = listResult.get(0).getList_count() > 0;
            }
            mBinding.tvLimitTrafficTip.setVisibility(limitTraffic ? View.VISIBLE : View.GONE);

            // Pages hold up to 20 messages. A shorter page means the day is finished, so the next
            // load-more asks for the day before, starting from its end. A full page keeps the same
            // day and uses the time of its last message as the cursor.
            if (listResult.get(0).getList_count() < 20) {
                mTempSingleDevDayOffset--;
                mTempSingleDevPageTime = 0;
            } else {
                List<AlertMessageInfo> list = listResult.get(0).getList();
                mTempSingleDevPageTime = (int) list.get(list.size() - 1).getTime();
            }
        }

        JALog.i(TAG, "messageArrived: " + listResult.size() + ", " + mTempSingleDevDayOffset + ", " + mTempSingleDevPageTime);
        mBinding.eventLl.setVisibility(View.GONE);
        mBinding.aiTipsLl.setVisibility(View.GONE);
        mBinding.itemAiCardSc.setVisibility(View.GONE);

        mBinding.filterContentLl.setVisibility(View.VISIBLE);
        mBinding.filterDeviceAndTypeLl.setVisibility(View.VISIBLE);

        // In multi-device append mode an empty batch does not end paging; the next batch is
        // requested right away.
        if (mAppendResult && listResult.isEmpty()) {
            List<String> filterDevIdList = mPresenter.getAllSupportDevID();
            int size = filterDevIdList.size();
            // Example with 12 supported devices and index 5: nextIdx is 10, devices 5 to 9 are
            // requested and the index moves to 10. A later empty batch at index 10 gives nextIdx
            // 12, so devices 10 and 11 are requested; an empty batch at index 12 ends paging.
            int nextIdx = Math.min(mRequestDevIndex + MAX_REQUEST_DEVICE_COUNT, size);
            if (mRequestDevIndex < size) {
                filterDevIdList = mPresenter.getAllSupportDevID();
                List<String> nextDevIdList = filterDevIdList.subList(mRequestDevIndex, nextIdx);
                mRequestDevIndex = nextIdx;
                requestMessageWithFilter("other", nextDevIdList);
            } else {
                // 已加载全部设备的报警消息列表
                mBinding.listContentSrlBottom.finishLoadMoreWithNoMoreData();
                isLoading = false;
            }
            return;
        }
        mBinding.listContentSrlTop.finishRefresh();
        mBinding.listContentSrlBottom.finishLoadMore();
        isLoading = false;
        if (null != mAdapter) {
            if (mAppendResult) {
                mAdapter.addMessageLists(listResult);

                boolean singleDeviceMode = mAdapter.isSingleDeviceMode();
                if (singleDeviceMode) {
                    try {
                        // newPageTime is in seconds; its yyyy-MM-dd day is the cache key the page
                        // is merged under.
                        String dateKey = mDateFormat.format(new Date(newPageTime * 1000L));
                        AlertMessageMemoryCacheTool.getInstance().mergeDataIntoCache(dateKey, listResult);
                    } catch (Exception e) {
                        JALog.e(TAG, "mergeDateIntoCache error!", e);
                    }
                }
            } else {
                // Read before setMessageLists, then used as the key for rebuilding the whole
                // cache.
                String selectedDate = getSelectedDate();
                mAdapter.setMessageLists(listResult);

                boolean singleDeviceMode = mAdapter.isSingleDeviceMode();
                if (singleDeviceMode) {
                    // replace all data into cache
                    AlertMessageMemoryCacheTool.getInstance().clear();
                    AlertMessageMemoryCacheTool.getInstance().mergeDataIntoCache(selectedDate,
                            mAdapter.getMessageLists());
                }
            }
        }

        // 当前选定AI过滤且设备未购买对应服务时，显示该卡片
        if (mFilterTypeInfo != null && mFilterTypeAdapter.isAIType(mFilterTypeInfo)) {
            // 当前设备没有AI服务、当前设备没有包裹服务
            if (!mPresenter.hasDeviceBoughtAIService(getFilterDevIdList()) ||
                    !mPresenter.hasDeviceBoughtAIProService(getFilterDevIdList())) {
                handleTypeSelect(mFilterTypeInfo);
            }
        }
    }

    /**
     * Decides the empty-day view for one device. Two cases end loading and, only if the AI tips
     * block was visible, swap it for the sample card: an AI chip with no AI service, or the
     * package chip without AI Pro. Every other case shows the no-message view.
     */
    private void showSingleDevTipsView() {
        if (mFilterTypeInfo != null && mFilterTypeAdapter.isAIType(mFilterTypeInfo)) {
            if (!mPresenter.hasDeviceBoughtAIService(getFilterDevIdList())) {
                // 当前设备没有AI服务，就触发该卡片
                mBinding.listContentSrlTop.finishRefresh();
                mBinding.listContentSrlBottom.finishLoadMore();
                isLoading = false;
                if (mBinding.aiTipsLl.getVisibility() != View.GONE) {
                    mBinding.aiTipsLl.setVisibility(View.GONE);
                    mBinding.eventLl.setVisibility(View.GONE);
                    mBinding.filterDeviceAndTypeLl.setVisibility(View.VISIBLE);
                    handleTypeSelect(mFilterTypeInfo);
                }
                return;
            } else if (mPresenter.hasDeviceBoughtAIProService(getFilterDevIdList()) ||
                    !"package".equals(mFilterTypeInfo.getKey())) {
                // 当前设备开了订阅2.0，筛序的不是包裹
                // 按照正常的方式走
            } else {
                // 当前设备没有开包裹，但是筛选条件是包裹
                // 筛选条件是包裹，就触发该卡片
                mBinding.listContentSrlTop.finishRefresh();
                mBinding.listContentSrlBottom.finishLoadMore();
                isLoading = false;
                if (mBinding.aiTipsLl.getVisibility() != View.GONE) {
                    mBinding.aiTipsLl.setVisibility(View.GONE);
                    mBinding.eventLl.setVisibility(View.GONE);
                    mBinding.filterDeviceAndTypeLl.setVisibility(View.VISIBLE);
                    handleTypeSelect(mFilterTypeInfo);
                }
                return;
            }
        }
        showTipsView(2);
    }

    /**
     * Counts over the first result for the two list logs: devices with messages (count > 0), the
     * devices among them with unread_count > 0, the total count, and how many listed messages have
     * or lack an image URL. For example, take one device with count 3 and three listed messages,
     * two with URLs and one unread, plus one device with count 0. That gives 1, 1 and 3, then 2
     * with images, 1 without, and 1 device with no messages.
     */
    private void handleLog(List<AlertMessageList> listResult) {
        int havePushMessageDeviceCount = 0;
        int alreadyReadDeviceCount = 0;
        int printScreenMsgCount = 0;
        int printScreenMsgDevCount = 0;
        int noPrintScreenMsgDevCount = 0;

        for (int i = 0; i < listResult.size(); i++) {
            AlertMessageList all = listResult.get(i);
            if (all.getCount() > 0) {
                havePushMessageDeviceCount++;
                printScreenMsgCount += all.getCount();
                // Bounded by both list_count and the real list size, so a mismatch between them
                // cannot index past the list.
                for (int j = 0; j < all.getList_count() && j < all.getList().size(); j++) {
                    if (!TextUtils.isEmpty(all.getList().get(j).getOssImageUrl())) {
                        printScreenMsgDevCount++;
                    } else {
                        noPrintScreenMsgDevCount++;
                    }
                }
                if (all.getUnread_count() > 0) {
                    alreadyReadDeviceCount++;
                }
            }
        }
        mAlertMessageLogger = new AlertMessageLogger();
        mAlertMessageLogger.Page(AlertMessageLogger.PAGE_ALERT_MESSAGE_LIST);
        mAlertMessageLogger.DevicesCnt(havePushMessageDeviceCount);
        mAlertMessageLogger.MsgDevicesCnt(alreadyReadDeviceCount);
        mAlertMessageLogger.MsgCnt(printScreenMsgCount);
        mAlertMessageLogger.ImgMsgCnt(printScreenMsgDevCount);
        mAlertMessageLogger.upload();

        // Only built here; it is uploaded later from onPause or onHiddenChanged.
        messageCenterListCntLogger = new MessageCenterListCntLogger();
        messageCenterListCntLogger.ImgMsgCnt(printScreenMsgDevCount);
        messageCenterListCntLogger.NotImgMsgCnt(noPrintScreenMsgDevCount);
        messageCenterListCntLogger.MsgDeviceCnt(havePushMessageDeviceCount);
        messageCenterListCntLogger.NotMsgDeviceCnt(listResult.size() - havePushMessageDeviceCount);
    }

    /**
     * Shows a fresh forgot-password notice with no input field. The text depends on the device:
     * shared devices tell the user to contact the owner, multi-channel devices get a prompt, and
     * single-channel devices whose monopoly flag is "1" get a reset message with adjusted margins.
     * Its button only closes it. The dialog is not stored, so onDestroyView does not dismiss it.
     */
    @Override
    public void showDevPwdIncorrect(DeviceWrapper deviceWrapper) {
        if (getActivity() == null || getContext() == null) {
            return;
        }
        if (null != mPwdDialog) {
            mPwdDialog.dismiss();
        }
        DevicePwdDialog pwdDialog = new DevicePwdDialog(getActivity());
        pwdDialog.show();
        pwdDialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        pwdDialog.mPwdEt.setVisibility(View.GONE);
        pwdDialog.mDescBottomTv.setVisibility(View.VISIBLE);
        pwdDialog.mDescBottomTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c1));
        String bottomMsg = getString(SrcStringManager.SRC_devicelist_forget_password_delete_reset);
        String titlePwd = getString(SrcStringManager.SRC_Addevice_forget_password);
        int deviceChannel = deviceWrapper.getChannelCount();
        boolean isMultiChannel = deviceChannel > 1;
        if (deviceWrapper.isFromShare()) {
            bottomMsg = getString(SrcStringManager.SRC_devicelist_contact_owner_delete_add_again);
            titlePwd = getString(SrcStringManager.SRC_hint);
        } else if (isMultiChannel) {
            bottomMsg = getString(SrcStringManager.SRC_devicelist_forget_password_prompt);
        } else if (deviceWrapper.getInfo().getMonopoly().equals("1")) {
            titlePwd = getString(SrcStringManager.SRC_hint);
            bottomMsg = getString(SrcStringManager.SRC_adddevice_delete_reset_add);
            LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) pwdDialog.mDescBottomTv.getLayoutParams();
            bottomParams.topMargin = 0;
            bottomParams.bottomMargin = ConvertUtils.dp2px(29);
            pwdDialog.mDescBottomTv.setLayoutParams(bottomParams);
        }

        pwdDialog.mDescBottomTv.setText(bottomMsg);
        pwdDialog.mDescBottomTv.setGravity(Gravity.CENTER);
        pwdDialog.mTitleTv.setText(titlePwd);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) pwdDialog.mTitleTv.getLayoutParams();
        titleParams.topMargin = ConvertUtils.dp2px(30);
        titleParams.bottomMargin = ConvertUtils.dp2px(17);
        pwdDialog.mTitleTv.setLayoutParams(titleParams);
        pwdDialog.setCanceledOnTouchOutside(true);
        pwdDialog.setOnClickBtnListener((button, content) -> {
            pwdDialog.dismiss();
        });
        if (!pwdDialog.isShowing()) {
            pwdDialog.show();
        }
    }

    /**
     * Asks for a new device password; shared devices get the notice instead. The dialog is built
     * once and kept in mPwdDialog. Listeners are set again on every call so they use the latest
     * deviceWrapper. Submitting hides the keyboard, shows loading and sends the password through
     * the presenter.
     */
    @Override
    public void shouldInputNewPwdForDev(DeviceWrapper deviceWrapper) {
        if (getActivity() == null) {
            return;
        }
        if (deviceWrapper.isFromShare()) {
            showDevPwdIncorrect(deviceWrapper);
            return;
        }
        if (null == mPwdDialog) {
            // 创建需要修改密码的弹框提示
            mPwdDialog = new DevicePwdDialog(getActivity());
            mPwdDialog.show();

            mPwdDialog.mPwdEt.setHint("");
            mPwdDialog.setCanceledOnTouchOutside(true);
            LinearLayout.LayoutParams pwdParams = (LinearLayout.LayoutParams) mPwdDialog.mPwdEt.getLayoutParams();
            pwdParams.setMarginStart(ConvertUtils.dp2px(51));
            pwdParams.setMarginEnd(ConvertUtils.dp2px(51));
            mPwdDialog.mPwdEt.setLayoutParams(pwdParams);
            mPwdDialog.mPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

            mPwdDialog.mCancelBtn.setVisibility(View.VISIBLE);
            mPwdDialog.mDescBottomTv.setVisibility(View.VISIBLE);
            mPwdDialog.mDescBottomTv.setText(getString(SrcStringManager.SRC_forgot_password));
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mPwdDialog.mTitleTv.getLayoutParams();
            titleParams.topMargin = ConvertUtils.dp2px(30);
            mPwdDialog.mTitleTv.setLayoutParams(titleParams);
            mPwdDialog.mCancelBtn.setOnClickListener(v -> {
                mPwdDialog.dismiss();
            });
        }

        mPwdDialog.mDescBottomTv.setOnClickListener(v -> showDevPwdIncorrect(deviceWrapper));

        mPwdDialog.setOnClickBtnListener((button, content) -> {
            hideInputMethod();
            showLoadingDialog();
            mPresenter.handleModifyPwdToServer(deviceWrapper, content);
        });

        if (!mPwdDialog.isShowing()) {
            mPwdDialog.show();
        }
    }

    /**
     * Posts 0 to alert_message only when today is selected and no more than the first device batch
     * has been requested.
     */
    @Override
    public void updateUnreadCount() {
        if (mTodayDateStr.equals(getSelectedDate()) && mRequestDevIndex <= MAX_REQUEST_DEVICE_COUNT) {
            LiveDataBus.getInstance().with("alert_message", Integer.class).postValue(0);
        }
    }

    /**
     * Refreshes the thumbnails in this device's rows when its status changes.
     */
    @Override
    public void receiveDevStatusChange(DeviceWrapper deviceWrapper) {
        if (null != mAdapter) {
            mAdapter.refreshItemThumb(deviceWrapper.getUID());
        }
    }

    /**
     * Dots are applied only when data has exactly one entry per date child, and any other length
     * is ignored. A positive count shows the dot.
     */
    @Override
    public void updateDayTabDot(int[] data) {
        if (null == mBinding) {
            return;
        }

        int cnt = mBinding.commonDate.dateLl.getChildCount();
        if (cnt > 0 && null != data && cnt == data.length) {
            for (int i = 0; i < cnt; i++) {
                View child = mBinding.commonDate.dateLl.getChildAt(i);
                if (null != child) {
                    ImageView dotIv = child.findViewById(R.id.tab_dot);
                    if (null != dotIv) {
                        dotIv.setVisibility(data[i] > 0 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard from the focused view; returns early when there is no focus or window
     * token.
     */
    private void hideInputMethod() {
        if (getActivity() == null) {
            return;
        }
        View focusView = getActivity().getWindow().getCurrentFocus();
        if (focusView == null || focusView.getWindowToken() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The selected child's tag as set by initDateIndicator; null when no day is selected.
     */
    private String getSelectedDate() {
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View child = mBinding.commonDate.dateLl.getChildAt(i);
            if (child.isSelected()) {
                return (String) child.getTag();
            }
        }
        return null;
    }

    /**
     * Moves the highlight by now days from the current child; for example, −1 from index 6 selects
     * index 5. A target outside the strip leaves the selection unchanged.
     */
    private void updateSelectDate(int now) {
        int cur = getCurrentDateIndex();
        int next = cur + now;
        JALog.d(TAG, () -> "updateSelectDate: " + cur + ", " + next);

        if (cur == next) {
            return;
        }

        if (next >= 0 && next < mBinding.commonDate.dateLl.getChildCount()) {
            View lastDate = mBinding.commonDate.dateLl.getChildAt(cur);
            TextView tvDay = lastDate.findViewById(R.id.tab_day);
            if (null != tvDay) {
                tvDay.setBackground(null);
                tvDay.setTextColor(getResources().getColor(R.color.src_text_c1));
            }
            lastDate.setSelected(false);

            View curDate = mBinding.commonDate.dateLl.getChildAt(next);
            tvDay = curDate.findViewById(R.id.tab_day);
            if (null != tvDay) {
                tvDay.setBackgroundResource(R.drawable.main_shape_message_date);
                tvDay.setTextColor(getResources().getColor(R.color.src_white));
            }
            curDate.setSelected(true);
        }
    }

    private int getCurrentDateIndex() {
        for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
            View child = mBinding.commonDate.dateLl.getChildAt(i);
            if (child.isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Filtered devices load all at once, so load-more simply ends. With several devices and more
     * than one list item, the next batch of up to five devices is appended. With one device or a
     * single item, the day window steps back by the stored offset and cursor, with single-device
     * mode and the scroll helper turned on.
     */
    private void loadMoreAction() {
        if (isFilterDevice()) {
            // 无分页功能 加载全部
            mBinding.listContentSrlBottom.finishLoadMoreWithNoMoreData();
            isLoading = false;
        } else {
            List<String> filterDevIdList = getFilterDevIdList();
            if (filterDevIdList.isEmpty()) {
                // 没有设备和分享设备
                isLoading = false;
                return;
            }
            if (1 != filterDevIdList.size() && (null == mAdapter || 1 != mAdapter.getItemCount())) {
                int start = mRequestDevIndex;
                int end = mRequestDevIndex + MAX_REQUEST_DEVICE_COUNT;
                JALog.d(TAG, () -> "loadMoreAction: " + start + ", " + end + ", " + filterDevIdList.size());
                if (start < filterDevIdList.size()) {
                    mRequestDevIndex = Math.min(filterDevIdList.size(), end);
                    mAppendResult = true;
                    mAdapter.setSingleDeviceMode(false);
                    itemEnterOrExitVisibleHelper.setEnableListener(false);
                    List<String> nextDevIdList = filterDevIdList.subList(start, mRequestDevIndex);
                    requestMessageWithFilter("load_more", nextDevIdList);
                } else {
                    // 已加载全部设备的报警消息列表
                    mBinding.listContentSrlBottom.finishLoadMoreWithNoMoreData();
                    isLoading = false;
                }
            } else {
                // 单设备 翻日期
                mAppendResult = true;
                mAdapter.setSingleDeviceMode(true);
                // only enable in single dev mode
                itemEnterOrExitVisibleHelper.setEnableListener(true);
                requestMessageWithFilter("load_more", mTempSingleDevDayOffset, filterDevIdList, mTempSingleDevPageTime);
            }
        }
    }

    /**
     * Date tap path: ends any running animation, keeps isLoading true until the answer arrives,
     * scrolls to the top and requests the new day.
     */
    private void handleDateChangeAction() {
        mBinding.listContentSrlTop.finishRefresh();
        mBinding.listContentSrlBottom.finishLoadMore();
        isLoading = true;

        if (null != mAdapter) {
            mBinding.messageListRv.scrollToPosition(0);
        }

        handleRequestMessage();
    }

    /**
     * Starts over by clearing the paging state and the no-more flag, then requests the first
     * batch. With 12 devices, IDs 0 to 4 are requested and the index becomes 5; with 3 devices,
     * all three are requested and the index becomes 3. With a device filter, every selected device
     * goes into one request.
     */
    private void handleRequestMessage() {
        mAppendResult = false;
        mRequestDevIndex = 0;
        mTotalUnreadCount = 0;
        mTempSingleDevPageTime = 0;
        mTempSingleDevDayOffset = 0;
        mBinding.listContentSrlBottom.resetNoMoreData();
        mBinding.newsTv.setVisibility(View.GONE);

        List<String> filterDevIdList = getFilterDevIdList();
        if (!isFilterDevice()) {
            int start = mRequestDevIndex;
            int end = mRequestDevIndex + MAX_REQUEST_DEVICE_COUNT;
            if (end > filterDevIdList.size()) {
                end = filterDevIdList.size();
            }
            mRequestDevIndex = end;
            List<String> nextDevIdList = filterDevIdList.subList(start, end);
            requestMessageWithFilter("other", nextDevIdList);
        } else {
            // 分类 一次请求所有指定设备
            requestMessageWithFilter("other", filterDevIdList);
        }
    }

    /**
     * The device filter is offered only when there is more than one device.
     */
    private void checkShouldShowFilterDeviceView() {
        int count = DeviceListManager.getDefault().getListSize();
        mBinding.filterDeviceFl.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        mBinding.filterDeviceDiverView.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Restyles the button as unfiltered and, if the dialog exists, clears its selection and the
     * stored list.
     */
    private void resetFilterDevice() {
        changeFilterDeviceView(false);

        if (mFilterDialog != null) {
            mFilterDialog.removeAllFilterDevice();
            mSelectedDeviceIdList.clear();
        }
    }

    /**
     * Rebuilds the type chips for the current devices and their AI service states, then takes the
     * first selected chip as current; this needs the adapter to report at least one selected chip.
     */
    private void resetFilterType() {
        List<FilterTypeInfo> typeInfoList = mPresenter.getFilterTypeList(getFilterDevIdList());
        mFilterTypeAdapter.updateList(typeInfoList, mPresenter.hasDeviceBoughtAIService(getFilterDevIdList()),
                mPresenter.hasDeviceBoughtAIProService(getFilterDevIdList()));
        mFilterTypeInfo = mFilterTypeAdapter.getSelectItemInfoList().get(0);
    }

    /**
     * The dialog's choice when a device filter is active; otherwise every supported device ID from
     * the presenter.
     */
    private List<String> getFilterDevIdList() {
        return isFilterDevice() ? mFilterDialog.getFilterDevID() : mPresenter.getAllSupportDevID();
    }

    /**
     * True only when the dialog exists and returns a non-empty list.
     */
    private boolean isFilterDevice() {
        return mFilterDialog != null && mFilterDialog.getFilterDevID() != null &&
                !mFilterDialog.getFilterDevID().isEmpty();
    }

    @SuppressWarnings("unused")
    private boolean isFilterType() {
        return !("all".equals(mFilterTypeAdapter.getSelectItemInfoList().get(0).getKey()));
    }

    private void showTypeToast(String typeName) {
        if (mBinding.filterTypeToast == null) {
            return;
        }
        mBinding.filterTypeToast.setText(typeName);
        mBinding.filterTypeToast.setVisibility(View.VISIBLE);
    }

    private void hideTypeToast() {
        if (mBinding.filterTypeToast != null) {
            mBinding.filterTypeToast.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the width between the system card and the help card: 190:143 with no system message
     * and 220:113 with one. Out of the shared 333, the system card gets about 57% or 66%.
     */
    private void updateSystemAndServiceWeight(boolean noneNewSysMessage) {
        LinearLayout.LayoutParams sysParams, helpParams;
        sysParams = (LinearLayout.LayoutParams) mBinding.clSysContainer.getLayoutParams();
        helpParams = (LinearLayout.LayoutParams) mBinding.clHelpContainer.getLayoutParams();

        if (noneNewSysMessage) {
            sysParams.weight = 190;
            helpParams.weight = 143;
        } else {
            sysParams.weight = 220;
            helpParams.weight = 113;
        }
        mBinding.clSysContainer.setLayoutParams(sysParams);
        mBinding.clHelpContainer.setLayoutParams(helpParams);
        mBinding.clSysContainer.requestLayout();
        mBinding.clHelpContainer.requestLayout();
    }

    /**
     * Sets up the views: the title below the status bar plus 3 dp, the list and the horizontal
     * type chips, click handlers and the loading dialog. It also sets up the AI search placeholder
     * outside the Chinese mainland, the banner actions, app bar tracking, the top and bottom
     * blocks, the date-lock feature request and the rotating hint.
     */
    private void initView() {
        if (getContext() != null) {
            int offset = (int) DisplayUtil.dp2px(getContext(), 3);
            int statusBarHeight = StatusBarCompatUtil.getStatusBarHeight(getContext());
            ((ViewGroup.MarginLayoutParams) mBinding.titleCl.getLayoutParams()).topMargin =
                    statusBarHeight + offset;
        }

        // The footer's no-more text is hidden when the footer is a CustomMessageFooter.
        if (mBinding.listContentSrlBottom.getRefreshFooter() instanceof CustomMessageFooter) {
            ((CustomMessageFooter) mBinding.listContentSrlBottom.getRefreshFooter())
                    .setHideNoMoreText(true);
        }

        mBinding.messageListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.messageListRv.setAdapter(mAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.filterTypeRecyclerview.setLayoutManager(linearLayoutManager1);
        mBinding.filterTypeRecyclerview.setAdapter(mFilterTypeAdapter);
        mBinding.filterTypeRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first chip has no left gap; each later chip gets 6 dp on its left.
                if (parent.getChildAdapterPosition(view) == 0) {
                    //第一个item左边不需要间隔
                    outRect.left = (int) DisplayUtil.dp2px(getContext(), 0);
                } else {
                    //其余item左边的间隔
                    outRect.left = (int) DisplayUtil.dp2px(getContext(), 6);
                }
            }
        });
        mBinding.newsTv.setOnClickListener(this::clickNews);
        mBinding.messageBtn.setOnClickListener(this::clickMessageBtn);
        mBinding.tipsRoot.getRoot().setOnClickListener(this::clickAITips);


        if (getContext() != null) {
            mLoadingDialog = new X35LoadingDialog(getContext());

            if (!CountryUtil.isInChineseMainland(getContext())) {
                mBinding.listHolderLayout.aiSearchHolder.setVisibility(View.VISIBLE);
            }
        }

        mBinding.listHolderLayout.listHolderLayout.setVisibility(View.VISIBLE);

        mBinding.filterDeviceFl.setOnClickListener(v -> showFilterDialog());

        // Closing the first banner stores the close time and logs a close event, but only when the
        // banner type is AI.
        mBinding.storeBannerCloseIv.setOnClickListener(v -> {
            mBinding.storeBannerContainer.setVisibility(View.GONE);
            // banner close
            UserCache.getInstance().setMessageBannerCloseTime(System.currentTimeMillis());
            // BannerClose log
            upLoadAIBannerCloseStatLog();
        });
        mBinding.storeBannerContainer.setOnClickListener(v -> onClickBanner());

        mBinding.aiSearchLl.setOnClickListener(v -> {
            onClickSearch();
        });

        mBinding.appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout,
                                                                                                  verticalOffset) -> {
            // Reports collapsed when the offset reaches the full scroll range and expanded at
            // offset 0; offsets in between trigger nothing.
            if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                //扩张到折叠时
                JALog.d("AppBarState", () -> "Collapsed");
                onAppBarExpanded(false);
            } else if (verticalOffset == 0) {
                //折叠到扩展时
                JALog.d("AppBarState", () -> "Expanded");
                onAppBarExpanded(true);
            }
        });

        initTopView();
        initBottomFloatView();

        // The observer ignores the value it receives and redraws the lock icons from
        // mPresenter.isSupportShowDateLock.
        AlertCustomizationFeatureDataRepo.getInstance().requestAlertCustomizationFeature();
        AlertCustomizationFeatureDataRepo.getInstance().getIsSupportAlertMessageDateLock().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sunSupport) {
                initDateLockView();
            }
        });
        // Content EDT
        initContentEdt();
    }

    /**
     * Tapping the AI sample group opens the store with from 60 and the combined-card refer tag.
     */
    private void clickAITips(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 60);
        bundle.putString(ReferConstant.REFER_FROM,
                ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_COMBO_CARD.referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
        // 上传消息卡片点击打点
        upLoadMassageCardClickStatLog("date");
    }

    /**
     * Shows the first hint and starts the rotation loop; with an empty list no loop is started.
     */
    private void initContentEdt() {
        mContentEdtIndex = 0;
        if (mContentEdtTexts.isEmpty()) return;
        mBinding.contentEdt.setText(getString(mContentEdtTexts.get(mContentEdtIndex)));
        mBinding.contentEdt.postDelayed(contentEdtRunnable, NEW_MESSAGE_DELAY);
    }

    /**
     * Clicking the tip opens notification settings; its close button stores the close time, which
     * keeps the tip hidden for 72 hours.
     */
    private void initBottomFloatView() {
        checkNotificationTipView();

        mBinding.messageBottomLayout.getRoot().setOnClickListener(v -> turn2OpenNotification());

        mBinding.messageBottomLayout.icClose.setOnClickListener(v -> {
            HabitCache.saveLastCloseNotificationTipTime(System.currentTimeMillis());
            mBinding.messageBottomLayout.getRoot().setVisibility(View.GONE);
        });
    }

    /**
     * Shown only when notifications are off and more than 72 hours have passed since the last
     * close. For example, a close 80 hours ago shows it, and a close 10 hours ago hides it.
     */
    private void checkNotificationTipView() {
        long lastTime = HabitCache.getLastCloseNotificationTipTime();
        if (System.currentTimeMillis() - lastTime > TIME_THRESHOLD &&
                !PermissionUtil.isNotificationEnabled(getContext())) {
            mBinding.messageBottomLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBinding.messageBottomLayout.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * The large cards and the small collapsed icons open the same pages.
     */
    private void initTopView() {
        mBinding.iconSysMsg.setOnClickListener(v -> gotoSystemMessagePage());
        mBinding.iconHelp.setOnClickListener(v -> gotoCustomServicePage());

        mBinding.clSysContainer.setOnClickListener(v -> gotoSystemMessagePage());
        mBinding.clHelpContainer.setOnClickListener(v -> gotoCustomServicePage());
        mBinding.ivClearMessages.setOnClickListener(v -> clearAllMsg());

        mBinding.settingIv.setOnClickListener(v -> gotoSettingPage());
    }

    private void gotoSettingPage() {
        RouterUtil.build("/ModuleMain/X35MessageSettingCenterActivity").navigation();
    }

    /**
     * Clears all unread state. With no unread alerts, system messages or customer message, it only
     * shows a toast. Otherwise it asks the presenter to read every listed message. The callback
     * refreshes the list if that worked, and in every case it toasts, posts the unread update and
     * clears both repos. A clear log is uploaded after the request.
     */
    private void clearAllMsg() {
        JALog.i(TAG, "clearAllMsg");
        UnReadSystemMessageInfo unReadSysInfo = SysMessageDataRepo.getInstance().getUnReadSystemMessageInfo().getValue();
        int sysMessageUnCount = 0;
        if (unReadSysInfo != null) {
            sysMessageUnCount = unReadSysInfo.getUnReadCount();
        }
        OfflineCustomerMsgInfo unreadMsg = OfflineCustomerMsgDataRepo.getInstance().getUnReadCustomerMsgInfo().getValue();

        if (mAdapter.getCurrentUnReadCount() <= 0 && sysMessageUnCount <= 0 && unreadMsg == null) {
            JAToast2.makeText(getContext(), getString(R.string.message_no_unread_messages)).show(true);
            return;
        }
        showX35Loading();
        if (null != mAdapter) {
            mPresenter.readAllMessage(mAdapter.getMessageLists(), (result, objects) -> {
                if (result) {
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                dismissX35Loading();
                JAToast2.makeText(getContext(),
                        getString(R.string.message_unread_messages_been_cleared)).show(true);
                updateUnreadCount();
                SysMessageDataRepo.getInstance().clearUnReadMessage();
                OfflineCustomerMsgDataRepo.getInstance().clearUnReadMessage();
            });
        }

        mAlertMessageLogger = new AlertMessageLogger();
        mAlertMessageLogger.Page(AlertMessageLogger.PAGE_ALERT_MESSAGE_LIST);
        mAlertMessageLogger.ClearUnreadCnt();
        mAlertMessageLogger.upload();
    }

    /**
     * An unread customer message opens its conversation page and clears the unread marker;
     * otherwise the help page opens.
     */
    private void gotoCustomServicePage() {
        JALog.i(TAG, "gotoCustomServicePage");
        OfflineCustomerMsgInfo offlineCustomerMsgInfo = OfflineCustomerMsgDataRepo.getInstance().getUnReadCustomerMsgInfo().getValue();
        if (offlineCustomerMsgInfo != null) {
            String splicUrl = UDeskUrlHelper.splicParameters(offlineCustomerMsgInfo.getCustomerUrl(), "");
            RouterUtil.build("/ModulePerson/OfflineCustomerMsgH5Activity").withString("after_device_name_h5_url", splicUrl).navigation(getContext());
            OfflineCustomerMsgDataRepo.getInstance().clearUnReadMessage();
        } else {
            RouterUtil.build("/ModulePerson/HelpAndFeedBackActivity")
                    .withBoolean("newhelpandfeedback", false)
                    .withString(ReferConstant.REFER_FROM,
                            ReferConstant.HelpCenter.REFER_MESSAGE_CENTRE_HELP_SERVICE.referTag)
                    .navigation(getContext());
        }
    }

    /**
     * Logs the tap, with the last system message's push type when one exists, then opens the
     * system message list.
     */
    private void gotoSystemMessagePage() {
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.ALARM_MESSAGE_LIST_CLICK_NOTIFICATION_PORTAL,
                    "X35NewMessageCentreFragment");
        UnReadSystemMessageInfo unReadSysInfo = SysMessageDataRepo.getInstance().getUnReadSystemMessageInfo().getValue();
        if (unReadSysInfo != null && unReadSysInfo.getLastMessageInfo() != null) {
            statLog.putStatItem("last_type", unReadSysInfo.getLastMessageInfo().getPushType());
        }
        statLog.upload();

        startActivity(new Intent(getContext(), X35SystemMessageActivity.class));
    }

    /**
     * The small top icons show only when the app bar is collapsed; the small badges show only when
     * it is collapsed and their count is positive.
     */
    private void onAppBarExpanded(boolean expand) {
        mIsExpand = expand;
        if (expand) {
            mBinding.iconSysMsg.setVisibility(View.GONE);
            mBinding.iconHelp.setVisibility(View.GONE);
        } else {
            mBinding.iconSysMsg.setVisibility(View.VISIBLE);
            mBinding.iconHelp.setVisibility(View.VISIBLE);
        }

        if (mBinding.sysUnreadCountViewSmall.getUnreadCount() > 0 && !expand) {
            mBinding.sysUnreadCountViewSmall.setVisibility(View.VISIBLE);
        } else {
            mBinding.sysUnreadCountViewSmall.setVisibility(View.GONE);
        }

        if (mBinding.helpUnreadCountViewSmall.getUnreadCount() > 0 && !expand) {
            mBinding.helpUnreadCountViewSmall.setVisibility(View.VISIBLE);
        } else {
            mBinding.helpUnreadCountViewSmall.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the date listener, list item clicks, scroll tracking, pull-to-refresh, load-more and
     * the local broadcast receiver.
     */
    private void initEvent() {
        // 设置日期选择监听
        mDateClickListener = v -> {
            // Ignores taps on the day already selected and taps while a request is running, so
            // only one request runs at a time.
            if (v.isSelected() || isLoading) {
                // selected date
                return;
            }

            // 日期变更
            mBinding.changeTimeHolder.setVisibility(View.VISIBLE);
            // The list is cleared and the single-device cursors are reset, because they were
            // relative to the old day.
            mAdapter.clear();
            mTempSingleDevDayOffset = 0;
            mTempSingleDevPageTime = 0;
            for (int i = 0; i < mBinding.commonDate.dateLl.getChildCount(); i++) {
                View child = mBinding.commonDate.dateLl.getChildAt(i);
                child.setSelected(v.equals(child));
                TextView tvDay = child.findViewById(R.id.tab_day);
                if (!child.isSelected()) {
                    tvDay.setBackground(null);
                    tvDay.setTextColor(getResources().getColor(R.color.src_text_c1));
                } else {
                    tvDay.setBackgroundResource(R.drawable.main_shape_message_date);
                    tvDay.setTextColor(getResources().getColor(R.color.src_white));
                    // Picking a day other than today hides the new-message tag, which only applies
                    // to today.
                    if (mTodayDateStr != null && !mTodayDateStr.equals((String) child.getTag())) {
                        if (mBinding.newsTv.getVisibility() != View.GONE) {
                            mBinding.newsTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
            if (null != itemEnterOrExitVisibleHelper) {
                itemEnterOrExitVisibleHelper.reset();
            }
            // The ad check reads the new selection, so the ad is allowed only when today is
            // picked.
            handleDateChangeAction();
            handlerRefreshAlarmAd();
        };

        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new X35AlertMessageAdapter.OnItemClickListener() {
                @Override
                public void clickItem(AlertMessageList parent, int parentIndex, int childIndex) {
                    // Entries of special type 2 cannot be viewed and show a toast; type 1 entries
                    // ignore taps.
                    if (parent.getSpecialMessageType() == 2) {
                        showToast(getContext().getString(SrcStringManager.SRC_devicelist_no_permissions_view_message),
                                false, Gravity.CENTER);
                        return;
                    } else if (parent.getSpecialMessageType() == 1) {
                        return;
                    }
                    // The presenter builds the bundle, and a null bundle means nothing opens. A
                    // type filter other than "all" is passed on so the detail page keeps it.
                    Bundle bundle = mPresenter.getBundle(parent, childIndex);
                    if (bundle != null) {
                        if (!"all".equals(mFilterTypeAdapter.getSelectItemInfoList().get(0).getKey())) {
                            bundle.putSerializable("FilterTypeInfo", new ArrayList<>(mFilterTypeAdapter.getSelectItemInfoList()));
                        }
                        bundle.putSerializable("AlertMessageList", parent);
                        RouterUtil.build("/ModuleMain/AlertMessageDisplayActivity")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .with(bundle)
                                .navigation(requireContext());
                        // Marks the next onResume log as a return from a message.
                        fromSource = 1;
                        // The unread count is captured before readMessage so the callback knows
                        // whether the item was unread.
                        int finalUnreadCount = parent.getUnread_count();
                        mPresenter.readMessage(parent, childIndex, (result, readList) -> {
                            if (result) {
                                if (mAdapter != null) {
                                    mAdapter.notifyItemChanged(parentIndex);
                                }
                                if (finalUnreadCount > 0) {
                                    updateUnreadCount();
                                }
                            }
                        });
                    }
                }

                // Same as clickItem, except it opens at the first message and does not attach the
                // whole list.
                @Override
                public void clickMore(AlertMessageList allMessage, int position) {
                    if (allMessage.getSpecialMessageType() == 2) {
                        showToast(getContext().getString(SrcStringManager.SRC_devicelist_no_permissions_view_message),
                                false, Gravity.CENTER);
                        return;
                    } else if (allMessage.getSpecialMessageType() == 1) {
                        return;
                    }
                    Bundle bundle = mPresenter.getBundle(allMessage, 0);
                    if (bundle != null) {
                        if (!"all".equals(mFilterTypeAdapter.getSelectItemInfoList().get(0).getKey())) {
                            bundle.putSerializable("FilterTypeInfo", new ArrayList<>(mFilterTypeAdapter.getSelectItemInfoList()));
                        }
                        RouterUtil.build("/ModuleMain/AlertMessageDisplayActivity")
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .with(bundle)
                                .navigation(requireContext());
                        fromSource = 1;
                        int finalUnreadCount = allMessage.getUnread_count();
                        mPresenter.readMessage(allMessage, 0, (result, readList) -> {
                            if (result) {
                                if (mAdapter != null) {
                                    mAdapter.notifyItemChanged(position);
                                }
                                if (finalUnreadCount > 0) {
                                    updateUnreadCount();
                                }
                            }
                        });
                    }
                }

                @Override
                public void clickThumb(AlertMessageList allMessage, int position, int childIdx) {
                }
            });
        }
        if (mBinding != null) {
            itemEnterOrExitVisibleHelper = new OnItemEnterOrExitVisibleHelper();
            itemEnterOrExitVisibleHelper.setRecyclerScrollListener(mBinding.messageListRv);
            itemEnterOrExitVisibleHelper.setOnScrollStatusListener(new
                                                                           OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
                                                                               // Reports the first fully visible item so the
                                                                               // selected date can follow it.
                                                                               @Override
                                                                               public void onSelectEnterPosition(int firstVisibleItemPosition, int lastVisibleItemPosition, int selectEnterStartPosition, int selectEnterEndPosition, int firstCompleteVisibleItemPosition) {
                                                                                   JALog.d(TAG, () -> "onSelectEnterPosition: " + firstVisibleItemPosition + ", " + lastVisibleItemPosition + ", " + selectEnterStartPosition + ", " + selectEnterEndPosition + ", " + firstCompleteVisibleItemPosition);
                                                                                   if (null != mAdapter) {
                                                                                       checkItemDate(firstCompleteVisibleItemPosition);
                                                                                   }
                                                                               }

                                                                               // On exit, acts only when a single item fills the
                                                                               // screen.
                                                                               @Override
                                                                               public void onSelectExitPosition(int firstVisibleItemPosition, int lastVisibleItemPosition, int selectExitStartPosition, int selectExitEndPosition, int firstCompleteVisibleItemPosition) {
                                                                                   JALog.d(TAG, () -> "onSelectExitPosition: " + firstVisibleItemPosition + ", " + lastVisibleItemPosition + ", " + selectExitStartPosition + ", " + selectExitEndPosition + ", " + firstCompleteVisibleItemPosition);
                                                                                   if (firstVisibleItemPosition == lastVisibleItemPosition && null != mAdapter) {
                                                                                       checkItemDate(firstVisibleItemPosition);
                                                                                   }
                                                                               }

                                                                               // Moves the highlighted date to the day of the
                                                                               // item's last non-ad message. The offset is the
                                                                               // floor of the gap in days from the selected
                                                                               // midnight: 3 hours before gives −0.125, so −1, and
                                                                               // 10 hours after gives about 0.42, so 0 and nothing
                                                                               // moves. Before moving, the day offset is adjusted
                                                                               // so later load-more requests, which add it to the
                                                                               // selected date, still point at the intended day.
                                                                               private void checkItemDate(int position) {
                                                                                   AlertMessageList item = mAdapter.getItem(position);
                                                                                   if (null != item && item.getList_count() > 0) {
                                                                                       List<AlertMessageInfo> infoList = item.getList();
                                                                                       long itemS;
                                                                                       if (null != infoList) {
                                                                                           // 取最后一条非广告消息
                                                                                           AlertMessageInfo messageInfo = null;
                                                                                           for (int i = infoList.size() - 1; i >= 0; i--) {
                                                                                               AlertMessageInfo info = infoList.get(i);
                                                                                               if (!"alarmNativeAd".equals(info.getType())) {
                                                                                                   messageInfo = info;
                                                                                                   break;
                                                                                               }
                                                                                           }
                                                                                           itemS = null == messageInfo ? 0 : messageInfo.getTime() * 1000L;
                                                                                       } else {
                                                                                           itemS = 0L;
                                                                                       }
                                                                                       if (itemS <= 0) {
                                                                                           return;
                                                                                       }

                                                                                       Date date = DateUtil.strYearMonthDayToDate(getSelectedDate());
                                                                                       int offset = (int) Math.floor(
                                                                                               (itemS - date.getTime())
                                                                                                       / (86400 * 1000.0));
                                                                                       JALog.d(TAG, () -> "checkItemDate : " + itemS + ", " + date.getTime() + ", " + offset);
                                                                                       if (0 != offset) {
                                                                                           JALog.d(TAG, () -> "checkItemDate: " + mTempSingleDevPageTime + ", " + mTempSingleDevDayOffset);
                                                                                           // With a cursor set, the next load-more asks for the
                                                                                           // newly selected day from that cursor.
                                                                                           if (mTempSingleDevPageTime > 0) {
                                                                                               mTempSingleDevDayOffset = 0;
                                                                                           }
                                                                                           // With no cursor and two days back, a move of one
                                                                                           // day back makes −1 from the new day equal −2 from
                                                                                           // the old one.
                                                                                           if (mTempSingleDevPageTime == 0
                                                                                                   && mTempSingleDevDayOffset == -2
                                                                                                   && offset < 0) {
                                                                                               mTempSingleDevDayOffset++;
                                                                                           }
                                                                                           updateSelectDate(offset);
                                                                                       }
                                                                                   }
                                                                               }
                                                                           });
        }
        // 顶部下拉刷新，设置下拉监听
        mBinding.listContentSrlTop.setOnMultiListener(new SimpleMultiListener() {
            // Pull-to-refresh also reloads the system and customer-service messages and the
            // banners.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isLoading = true;
                doRefresh();

                mPresenter.requestSystemMessage();
                mPresenter.requestServiceMessage();

                refreshBanner();
            }

        });
        // 底部上拉加载，设置上拉监听
        mBinding.listContentSrlBottom.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                // 上拉加载更多
                if (mAdapter.getItemCount() == 0) {
                    // 列表为空不允许加载更多
                    mBinding.listContentSrlBottom.finishLoadMoreWithNoMoreData();
                    return;
                }
                // isLoading stays true until the answer arrives or paging stops early.
                isLoading = true;
                loadMoreAction();
            }
        });

        if (mNewsReceiver == null) {
            // notification_arrived shows the new-message tag only while today is selected and
            // hides it after NEW_MESSAGE_DELAY; CLOUD_STATE_CHANGED refreshes the banners.
            mNewsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if ("notification_arrived".equals(intent.getAction())) {
                        String todayDate = getSelectedDate();
                        if ((mTodayDateStr != null) && mTodayDateStr.equals(todayDate) && (mBinding.newsTv.
                                getVisibility() != View.VISIBLE)) {
                            mBinding.newsTv.setVisibility(View.VISIBLE);
                            if (mHandler != null) {
                                mHandler.sendEmptyMessageDelayed(NEW_MESSAGE_DELAY_WHAT, NEW_MESSAGE_DELAY);
                            }
                        }
                    }else if ("CLOUD_STATE_CHANGED".equals(intent.getAction())) {
                        refreshBanner();
                    }
                }
            };
            // Registered only when there is a context; onDestroyView unregisters it.
            if (getContext() != null) {
                IntentFilter filter = new IntentFilter("notification_arrived");
                filter.addAction("CLOUD_STATE_CHANGED");

                LocalBroadcastManager.getInstance(getContext()).registerReceiver(mNewsReceiver,filter);
            }

        }

    }

    /**
     * Resets scroll tracking, requests the first page, then sets the adapter mode. Several
     * devices, or one device without share permission, use multi-device mode. One device with
     * permission, or none, uses single-device mode and rechecks the ad.
     */
    public void doRefresh() {
        if (null != itemEnterOrExitVisibleHelper) {
            itemEnterOrExitVisibleHelper.reset();
        }
        handleRequestMessage();
        if (null != mBinding) {
            int count = mPresenter.getAllSupportDevID().size();
            if (count > 1 || (1 == count && mPresenter.isNoSharePermissionDev(getFilterDevIdList().get(0)))) {
                mAdapter.setSingleDeviceMode(false);
            } else {
                mAdapter.setSingleDeviceMode(true);
                handlerRefreshAlarmAd();
            }
        }
    }

    /**
     * Logs a close only when the current banner type is AI.
     */
    private void upLoadAIBannerCloseStatLog() {
        if (MessageCentreBannerHelper.getBannerType() != null && !MessageCentreBannerHelper.getBannerType().isEmpty()) {
            if (!"AI".equals(MessageCentreBannerHelper.getBannerType())) {
                return;
            }
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.MASSAGELISTAIBANNERCLICKCLOSE, "ImageView");
            log.putStatItem("BtnName", "告警消息列表AIBanner关闭按钮");
            log.upload();
        }
    }

    /**
     * Logs an AI banner exposure with a fixed success result and an empty message.
     */
    private void upLoadAIBannerExposeLog() {
        NewAliStatLog log = new NewAliStatLog(EventSourceDefine.MASSAGELISTAIBANNEREXPOSURE, "ImageView");
        log.putStatItem("Result", "成功");
        log.putStatItem("msg", "");
        log.upload();
    }
}
