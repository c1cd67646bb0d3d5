/*
 * Builds an Android help dialog listing troubleshooting steps for an offline device, plus optional
 * buy-cloud-storage entries. setDeviceWrapper classifies the device into one of three kinds from
 * its LTE capability, fills mData with the matching rows and hands them to the parent adapter. The
 * row-binding hooks handlerSpecialListItem and handlerLRRBItem style those rows. Clickable spans
 * inside rows either open a device setup screen, with a capability bitmask, or open the cloud
 * store. The views must be bound by initSpecialView before setDeviceWrapper runs, and
 * setShowBuyCLoudTips must be called before it to take effect.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.log.ans.ClickDeviceOfflineHelpPopLogger;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.utils.MyMovementMethod;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 设备不在线 操作 Dialog
 * </pre>
 */

public class X35DevOfflineHelpDialog extends RechargeCenterDialog {
    /**
     * Device kinds kept in mDevType; they are boxed Integers, so comparisons against the int field
     * unbox them.
     */
    public final static Integer DEV_TYPE_JUAN = 0;
    public final static Integer DEV_TYPE_NO_JUAN = 1;
    public final static Integer DEV_TYPE_WIFI = 2;

    private LinearLayout mLayout;
    private RecyclerView mRecyclerView;
    private ImageView mCloseIv;
    private TextView mCheck;
    private TextView mBuyCloudTv;//购买云存储
    private FrameLayout mForeignBuyCloudLayout;//购买云存储（国外）
    private X35DevOfflineHelpDialog.OnBuyCloudClickListener mListener; //购买云存储点击事件


    private X35BatterySignalDialog mBatteryDialog;

    /**
     * Rows for the adapter, appended to by the doFill methods; nothing here clears the list before
     * initData adds to it.
     */
    private ArrayList<ItemInfo> mData = new ArrayList<>();

    private DeviceWrapper mWrapper;
    int mChannel;
    /**
     * Read by setDeviceWrapper and the click handlers, so it must be set before setDeviceWrapper
     * for the buy entries to appear.
     */
    private boolean mShowBuyCLoudTips;//是否开启购买云存储提示。默认false

    private int mDevType;

    /**
     * Measured width of the first non-empty row label, cached so indented rows line up with text
     * after a label such as "1."; stays null until a label measures wider than zero.
     */
    private Integer mLabelWidth;

    public X35DevOfflineHelpDialog(@NonNull Context context) {
        super(context);
    }

    public X35DevOfflineHelpDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected X35DevOfflineHelpDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Reads mCheck, mBuyCloudTv and the other views, so it needs initSpecialView to have run. It
     * ends by calling initData, so every call adds rows.
     */
    public X35DevOfflineHelpDialog setDeviceWrapper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
        LTEAPI lte = wrapper.getLTE();

        // Kind is chosen as follows: LTE supported with spChannel 8 gives DEV_TYPE_JUAN, LTE
        // supported with any other channel gives DEV_TYPE_NO_JUAN, and no LTE support gives
        // DEV_TYPE_WIFI whatever the channel. For example, isSupport true with channel 5 gives
        // NO_JUAN.
        int spChannel = lte.getSpChannel();
        boolean isJuan4G = 8 == spChannel;
        boolean hasJuan4G = lte.isSupport() && isJuan4G;
        boolean hasOther4G = lte.isSupport() && !isJuan4G;

        if (hasJuan4G) {
            mDevType = DEV_TYPE_JUAN;
        } else if (hasOther4G) {
            mDevType = DEV_TYPE_NO_JUAN;
        } else {
            mDevType = DEV_TYPE_WIFI;
            mCheck.setText(mContext.getString(SrcStringManager.SRC_offline_Check_battery_before));
        }

        // The check-power entry shows only for battery devices, independent of the kind chosen
        // above.
        mCheck.setVisibility(wrapper.isBatteryDev() ? View.VISIBLE : View.GONE);
        if (mShowBuyCLoudTips) {
            // Chinese-language UIs get the single text entry; all others get the foreign layout.
            if (LanguageUtil.isZh(mContext)) {
                mBuyCloudTv.setVisibility(View.VISIBLE);
                //电池机加间距
                if (wrapper.isBatteryDev()) {
                    // Battery devices also show mCheck, so the extra 20dp bottom margin separates
                    // the buy entry from it.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mBuyCloudTv.getLayoutParams();
                    layoutParams.bottomMargin = (int) DisplayUtil.dp2px(mContext, 20);
                    mBuyCloudTv.setLayoutParams(layoutParams);
                    mBuyCloudTv.requestLayout();
                }
            } else {
                //购买云存储（国外）
                mForeignBuyCloudLayout.setVisibility(View.VISIBLE);
                // With the foreign layout shown, the list's bottom margin is set to 0.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)mRecyclerView.getLayoutParams();
                param.bottomMargin = (int) DisplayUtil.dp2px(mContext, 0);
                mRecyclerView.setLayoutParams(param);

                //电池机加间距
                if (wrapper.isBatteryDev()) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mForeignBuyCloudLayout.getLayoutParams();
                    layoutParams.bottomMargin = (int) DisplayUtil.dp2px(mContext, 20);
                    mForeignBuyCloudLayout.setLayoutParams(layoutParams);
                    mForeignBuyCloudLayout.requestLayout();
                }
            }
        }
        initData();
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x35_dialog_dev_offline_help;
    }

    @Override
    protected void initSpecialView() {
        mLayout = findViewById(R.id.ll_dev_offline_help);
        mLayout = findViewById(R.id.ll_dev_offline_help);
        mRecyclerView = findViewById(R.id.rv_menu_list);
        mCloseIv = findViewById(R.id.close_iv);
        mCheck = findViewById(R.id.tv_check_power_signal);
        mBuyCloudTv = findViewById(R.id.buy_cloud_tv);
        mForeignBuyCloudLayout = findViewById(R.id.foreign_buy_cloud_layout);

        setMargins(mLayout, 0, 0);
    }

    /**
     * Dispatches on mDevType, which setDeviceWrapper must have set, then passes the accumulated
     * mData to the parent's adapter.
     */
    protected void initData() {
        if (mDevType == DEV_TYPE_WIFI) {
            doFillWifiDev();
        } else if (mDevType == DEV_TYPE_JUAN){
            doFillJuan4GDev();
        } else {
            doFillOther4GDev();
        }
        mAdapter.setData(mData);
    }

    /**
     * Every fill method starts with the same centered 15sp title row with a 17dp bottom margin;
     * the numbered steps follow.
     */
    private void doFillOther4GDev() {
        Resources res = mContext.getResources();
        mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_person_offline_help_title)).setGravity(Gravity.CENTER)
                .setMarginBottom(17F).setTextSize(15));

        if (mWrapper.isBatteryDev()) {
            String source = res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_8);
            // substring(1, length - 1) drops the first and last character of the resource text,
            // for example "xabcy" becomes "abc".
            mData.add(new ItemInfo(1, source.substring(1, source.length() - 1)).setLabel("1."));
            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_1)).setLabel(2 + "."));
            // num tracks the last label used so the final step's number depends on whether the APN
            // row was inserted. Outside China with APN support the labels run 1 to 4; otherwise
            // they run 1 to 3.
            int num = 2;
            //不是国内用户才显示
            // 设备支持4G模块上网 并且 支持apn设置
            if (!CountryUtil.isInChina(getContext()) && mWrapper.getApn().isSupport()) {
                num ++;

                String string = res.getString(SrcStringManager.SRC_devicelist_to_set);

                String content = res.getString(R.string.adddeevice_replace_sim_card_set_apn, string);
                // The resource text carries its own "3." prefix, which is removed because the
                // number is supplied separately through setLabel(num + ".").
                if (content.startsWith("3.")) {
                    content = content.replace("3.", "");
                }
                // The "to set" word inside the text becomes a clickable span for the APN action;
                // passing false keeps its underline visible.
                mData.add(new ItemInfo(1,
                        colorSpan(content,
                                new ColorSpan(string, obtainListener(LISTENER_4G_APN, false)))).setLabel(num + "."));
            }
            num++;
            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_5)).setLabel(num + "."));
        } else {
            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_1)).setLabel("1."));
            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_1)).setLabel("2."));

            mData.add(new ItemInfo(3,
                    res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_2),
                    res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_8),
                    res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_5)).setTextSize(13).setPaddingStart(21F));
            mData.add(new ItemInfo(3,
                    res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_6),
                    res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_7)).setTextSize(13).setPaddingStart(21F));

            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_5)).setLabel("3."));
        }
    }

    /**
     * Same layout as the other LTE path, but step 1 (battery) or the embedded middle line
     * (non-battery) links its highlighted word to the cloud store through LISTENER_4G_STORED.
     */
    private void doFillJuan4GDev() {
        Resources res = mContext.getResources();
        mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_person_offline_help_title)).setGravity(Gravity.CENTER)
                .setMarginBottom(17F).setTextSize(15));

        if (mWrapper.isBatteryDev()) {
            String source = res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_3);

            // The spanned text is searched for the highlight string after the first and last
            // characters are trimmed, so the span lands wherever that string first appears.
            SpannableString spannable = colorSpan(source.substring(1, source.length() - 1)
                    , new ColorSpan(res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_4), obtainListener(LISTENER_4G_STORED)));
            mData.add(new ItemInfo(1, spannable).setLabel("1."));

            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_1)).setLabel(2 + "."));
            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_5)).setLabel(3 + "."));
        } else {
            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_1)).setLabel("1."));
            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_1)).setLabel("2."));

            SpannableString spannable = colorSpan(res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_3)
                    , new ColorSpan(res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_4), obtainListener(LISTENER_4G_STORED)));

            mData.add(new ItemInfo(3,
                    res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_2),
                    spannable,
                    res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_5)).setPaddingStart(21F).setTextSize(13));
            mData.add(new ItemInfo(3,
                    res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_6),
                    res.getString(SrcStringManager.SRC_devicelist_offline_help_4G_7)).setPaddingStart(21F).setTextSize(13));

            mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_5)).setLabel("3."));
        }
    }

    /**
     * Wi-Fi-only devices get five plain numbered steps with no clickable spans.
     */
    private void doFillWifiDev() {
        Resources res = mContext.getResources();
        mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_person_offline_help_title)).setGravity(Gravity.CENTER)
                .setMarginBottom(17F).setTextSize(15));

        mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_1)).setLabel("1."));
        mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_2)).setLabel("2."));
        mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_3)).setLabel("3."));
        mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_4)).setLabel("4."));
        mData.add(new ItemInfo(1, res.getString(SrcStringManager.SRC_devicelist_offline_help_wifi_5)).setLabel("5."));
    }

    @Override
    protected void initEvent() {
        mCloseIv.setOnClickListener(v -> {
            if (mShowBuyCLoudTips) {
                // 点击关闭
                uploadClickDeviceOfflineHelpPopLog(3);
            }
            dismiss();
        });

        mCheck.setOnClickListener(v -> {
            // The battery dialog is created lazily on first tap and reused afterwards; each tap
            // shows it and then triggers a new query.
            if (mBatteryDialog == null) {
                mBatteryDialog = new X35BatterySignalDialog(mContext, mWrapper);
            }
            mBatteryDialog.show();
            mBatteryDialog.query();
        });

        // Both buy entries behave the same way: notify the external listener if one is set, log
        // click type 1 only when tips are enabled, then close.
        mBuyCloudTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick();
            }
            if (mShowBuyCLoudTips) {
                // 点击购买
                uploadClickDeviceOfflineHelpPopLog(1);
            }
            dismiss();
        });

        mForeignBuyCloudLayout.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick();
            }
            if (mShowBuyCLoudTips) {
                // 点击购买
                uploadClickDeviceOfflineHelpPopLog(1);
            }
            dismiss();
        });
    }

    /**
     * 上报 点击设备离线帮助浮层 日志
     * @param clickType
     */
    private void uploadClickDeviceOfflineHelpPopLog(int clickType) {
        // Fills the logger from the wrapper and the channel given through setChannel; mChannel is
        // 0 if setChannel was never called.
        ClickDeviceOfflineHelpPopLogger logger = new ClickDeviceOfflineHelpPopLogger();
        logger.DeviceID(mWrapper.getUID());
        logger.Model(mWrapper.getModel());
        logger.DeviceType(mWrapper.getDeviceTypeName());
        logger.setChannelID(mChannel);
        logger.click(clickType);
        logger.upload();
    }

    @Override
    protected void handlerSpecialListItem(ItemInfo content, TextView view, TextView label) {
        // Runs for each bound row: it allows multiline text, adds 3dp vertical padding and
        // defaults gravity to START, storing that default back into the item.
        view.setSingleLine(false);
        view.setPaddingRelative(view.getPaddingStart(), ConvertUtils.dp2px(3F), view.getPaddingEnd(), ConvertUtils.dp2px(3F));
        content.gravity = content.gravity == null ? Gravity.START : content.gravity;
        view.setGravity(content.gravity);
        // Rows without an explicit size get 13sp for both text and label; sized rows are left to
        // the parent's handling.
        if (content.textSize == null) {
            view.setTextSize(13F);
            label.setTextSize(13F);
        }

        // Spannable content is set as-is with a movement method so taps reach its ClickableSpans;
        // plain content is left to the parent.
        if (content.phoneNumber instanceof SpannableString) {
            view.setText((SpannableString) content.phoneNumber);
            view.setMovementMethod(MyMovementMethod.getInstance());
        }

        // 计算label宽度 取第一个
        label.measure(0, 0);
        final int width = label.getMeasuredWidth();
        if (mLabelWidth == null && width != 0) {
            mLabelWidth = width;
        }

        // Here paddingStart acts only as a flag: the text is indented by the cached label width,
        // not by the paddingStart value.
        if (content.paddingStart != null && mLabelWidth != null) {
            view.setPaddingRelative(mLabelWidth, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        }
    }


    @Override
    protected void handlerLRRBItem(RecyclerView.ViewHolder holder, ItemInfo content) {
        // Ignores holders of other types and items with no content array, so only multi-line rows
        // built with several strings get sub-views.
        if (!(holder instanceof TvLeftRightRightBottomViewHolder)) {
            return;
        }

        TvLeftRightRightBottomViewHolder viewHolder = (TvLeftRightRightBottomViewHolder) holder;

        if (content == null || content.content == null || content.content.length <= 0) {
            return;
        }

        TextView phone = viewHolder.mContent;
        if (content.phoneNumber != null) {
            // toString() drops any spans on the header text in this path.
            phone.setText(content.phoneNumber.toString());
        }

        if (content.textSize != null) {
            phone.setTextSize(content.textSize);
        }

        // In this path paddingStart is used as a dp value: 21F becomes ConvertUtils.dp2px(21).
        if (content.paddingStart != null) {
            LinearLayout mCnetentLayout = viewHolder.mContentLayout;
            mCnetentLayout.setPaddingRelative(ConvertUtils.dp2px(content.paddingStart.intValue())
                    , mCnetentLayout.getPaddingTop()
                    , mCnetentLayout.getPaddingEnd()
                    , mCnetentLayout.getPaddingBottom());
        }

        // Adds one TextView per content element to mSubContentLayout; spannable elements keep
        // their click spans and get a movement method, and every other element is shown via
        // toString().
        for (Object obj : content.content) {
            TextView itemView = new TextView(mContext);
            if (obj instanceof SpannableString) {
                itemView.setText((SpannableString) obj);
                itemView.setMovementMethod(MyMovementMethod.getInstance());
            } else {
                itemView.setText(obj.toString());
            }
            // Any non-null gravity on the item makes each sub-line START-aligned, whatever the
            // stored gravity value is.
            if (content.gravity != null) {
                itemView.setGravity(Gravity.START);
            }
            if (content.textSize != null) {
                itemView.setTextSize(content.textSize);
            }

            itemView.setTextColor(mContext.getResources().getColor(R.color.item_default_color));
            itemView.setPaddingRelative(itemView.getPaddingStart(), itemView.getPaddingTop(), itemView.getPaddingEnd(), ConvertUtils.dp2px(3F));
            viewHolder.mSubContentLayout.addView(itemView);
        }
    }

    /**
     * Action tags passed to obtainListener and dispatched in handlerListener.
     */
    final private int LISTENER_4G_STORED = 0;
    final private int LISTENER_4G_APN = 1;
    final private int LISTENER_4G_DISTRIBUTION_NETWORK = 2;

    private ClickableSpan obtainListener(int tag) {
        return obtainListener(tag, true);
    }

    /**
     * The returned span colors its text with item_default_cancel_color. The single-argument
     * overload removes the underline. A tap runs the tagged action and then dismisses this dialog.
     */
    private ClickableSpan obtainListener(int tag, boolean removeUnderLine) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                handlerListener(tag);
                X35DevOfflineHelpDialog.this.dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(!removeUnderLine);
                ds.setColor(mContext.getResources().getColor(R.color.item_default_cancel_color));
            }
        };
    }

    /**
     * The APN and distribution-network tags share one path: it builds a DeviceSetupInfo and routes
     * to the power-on screen. The stored tag opens the cloud store instead.
     */
    private void handlerListener(int tag) {
        switch (tag) {
            case LISTENER_4G_APN:
            case LISTENER_4G_DISTRIBUTION_NETWORK:
                DeviceSetupInfo info = new DeviceSetupInfo();
                // command is a bitmask ORed from capabilities. For example, LTE and APN supported
                // with no other options gives 0x1 | 0x2000 = 0x2001. A battery device with
                // multi-net support adds 0x403, giving 0x2403.
                int command = 0;
                if (mWrapper.getLTE().isSupport()) {
                    command |= 0x1;
                }
                if (mWrapper.getApn().isSupport()) {
                    command |= 0x2000;
                }

                Options options = mWrapper.getDevice().getOptions();
                // The option getters return Boolean, so each is null-checked before unboxing to
                // avoid a NullPointerException; null counts as unsupported.
                if (options.supportBluetooth() != null
                        && options.supportBluetooth()) {
                    command |= 0x4000;
                }
                // 判断是否需要5G配网
                if (options.supportWifi5() != null
                        && options.supportWifi5()) {
                    command |= 0x800;
                }

                // Battery devices use request code 57 and all others 49. Both this code and the
                // bitmask are encoded together with the UID by CodeExtra.genExtraCodeWithParams
                // and then parsed back by CodeExtra.build.
                int requestCode = mWrapper.isBatteryDev() ? 57 : 49;
                if (mWrapper.isBatteryDev() && options.supportMultiNet() != null && options.supportMultiNet()) {
                    // 双天线电池机附加扩展标志
                    command |= 0x403;
                }

                String qrCode = CodeExtra.genExtraCodeWithParams(mWrapper.getUID(), requestCode, command);

                CodeExtra codeExtra = CodeExtra.build(qrCode);
                info.setCodeExtra(codeExtra);
                info.setSerialId(mWrapper.getSerialID());
                info.setEseeId(mWrapper.getUID());
                info.setDeviceNick(mWrapper.getNickname());

                // Device id and password are copied only when the wrapper has DeviceInfo;
                // otherwise those fields stay unset.
                DeviceInfo deviceInfo = mWrapper.getInfo();
                if (deviceInfo != null) {
                    info.setlDeviceId(deviceInfo.getDevice_id());
                    info.setPasswordNeedToSet(deviceInfo.getDevice_password());
                }

                info.setChannelCount(mWrapper.getChannelCount());

                info.setMonopoly(mWrapper.isMonopolyDevice());

                info.setType(DeviceSetupType.ID);

                info.setAddDeviceWayFrom(7);

                RouterUtil.build("/ModuleDevice/X35DevPowerOnActivity")
                        .withSerializable("INTENT_SETUP_INFO", info).navigation(getContext());
                dismiss();
                break;
            case LISTENER_4G_STORED:
                //购买云服务
                Bundle bundle = new Bundle();
                bundle.putString("uid_key", mWrapper.getUID());
                bundle.putInt("from", 22);
                bundle.putInt("channel", mChannel);
                Intent intent = new Intent();
                intent.setClassName(getContext(),"com.dalvafen.device.cloud.activity.CloudStoreActivity03");
                getContext().startActivity(intent.putExtras(bundle));
                break;
            default:
                break;
        }
    }

    /**
     * Wraps content and attaches each ColorSpan's ClickableSpan over the first occurrence of its
     * target string, using INCLUSIVE_INCLUSIVE bounds.
     */
    private SpannableString colorSpan(String content, ColorSpan... target) {
        SpannableString result = new SpannableString(content);
        int start, end; // Span 属性
        for (ColorSpan span : target) {
            start = content.indexOf(span.target);
            end = start + span.target.length();

            // indexOf returns -1 when the target is absent, so that span is skipped and the text
            // stays plain.
            if (start < 0 || end < 0) {
                continue;
            }

            result.setSpan(span.listener, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return result;
    }

    /**
     * Pairs the substring to highlight with the ClickableSpan that colors it and handles taps on
     * it.
     */
    class ColorSpan {
        String target; // 高亮字段
        ClickableSpan listener; // 点击处理

        ColorSpan(String target, ClickableSpan listener) {
            this.target = target;
            this.listener = listener;
        }
    }

    /**
     * Returns this so it can be chained; the channel is used later by the logger and by the
     * cloud-store extras.
     */
    public X35DevOfflineHelpDialog setChannel(int channel) {
        mChannel = channel;
        return X35DevOfflineHelpDialog.this;
    }

    public void setOnBuyCloudClickListener(final OnBuyCloudClickListener listener) {
        mListener = listener;
    }

    public interface OnBuyCloudClickListener {
        void onClick();
    }

    /**
     * @param showBuyCLoudTips 设置是否开启购买云存储提示
     */
    public X35DevOfflineHelpDialog setShowBuyCLoudTips(boolean showBuyCLoudTips) {
        mShowBuyCLoudTips = showBuyCLoudTips;
        return X35DevOfflineHelpDialog.this;
    }
}
