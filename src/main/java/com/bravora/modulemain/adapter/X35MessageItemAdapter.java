/*
 * Binds a list of alert messages to a RecyclerView, mixing ordinary message rows with synthetic
 * rows of type "alarmNativeAd" that host native ads. A full bind turns each message's type code,
 * child detection types or AI abstract into a title. It then stacks event icons, formats time and
 * channel, and loads a thumbnail through Glide; the thumbnail prefers a cached file, falls back to
 * a per-type drawable, and is blurred or withheld depending on device state read from
 * DeviceListManager. Partial binds keyed by a payload string refresh only selection styling, play
 * status, thumbnail, read state or duration. setMessageItems strips the ad rows and reinserts them
 * at fixed indices, while isItemHeader, getGroupName and getMsgNum group rows by day using the
 * shared date formatters, whose time zone is whatever the latest full bind set. mContext is only
 * assigned in onCreateViewHolder, so every text lookup through it needs a holder to have been
 * created first.
 */
package com.bravora.modulemain.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.encryption.MD5Utils;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelogin.ad.AdController;
import com.dalvafen.modulelogin.ad.MultipleNativeAdHelper;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.BlurTransformation;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.SplicingTransformation;
import com.bravora.commonutils.weight.InsideMessageWindow;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.alertmessage.AIMessageRectAreaHelper;
import com.bravora.modulemain.databinding.MainItemX35MessageItemBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Suppresses the lint warnings raised by the bulk notifyDataSetChanged calls in the list setters
 * and by text built through concatenation, such as the "12s" duration label.
 */
@SuppressLint({"NotifyDataSetChanged", "CheckResult", "SetTextI18n"})
public class X35MessageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "X35MessageItemAdapter";
    // Captured from the parent in onCreateViewHolder and used for every resource, string and Glide
    // lookup; it stays null until the first holder is created, and until then getString returns
    // null and the Glide loaders return without loading.
    private Context mContext;

    // Time-of-day formatter for the info line, with seconds only when the constructor's showSecond
    // flag is set; its time zone is overwritten on each full bind from the message's handled time.
    private final SimpleDateFormat mSdfHM;
    // Month-day formatter used for the row date labels and for comparing neighbouring rows in
    // isItemHeader; like the other two it carries the time zone set by the latest full bind.
    private final SimpleDateFormat mSdfMD;
    // Day formatter whose output is the key of mMsgCountMap, and whose format-then-parse round
    // trip truncates a timestamp to the start of its day in getGroupName and getGroupNameDate.
    private final SimpleDateFormat mSdfYMD;

    // Backing list of rows, holding real messages and the synthetic ad rows; null until a setter
    // or addMessageItems first runs, and getItemCount reports 0 while it is null.
    private List<AlertMessageInfo> mMessageInfos;

    // Position of the selected row, -1 for none; the selected row gets the c75 text colours, no
    // unread dot and an unlimited title line count.
    private int mSelectedIndex = -1;

    // One of the InsideMessageWindow picture style constants; loadBitmapWithUrl uses it to choose
    // between cropping the decoded bitmap, splicing it, or loading it unchanged.
    private int mPictureStyle;
    private boolean mIsDark;
    // When set, forces the title and info colours to src_text_c1, and the warning types to
    // src_text_c74, whatever the selection or dark mode.
    private boolean mFocusTextColor;
    // Shows the expand button over the thumbnail, but only while the thumbnail is not blurred and
    // dark mode is off.
    private boolean mShowThumbExpand;

    // Title text of the row most recently clicked, captured in clickItem before the listener runs;
    // it is whatever the title showed, so it may be an AI abstract rather than the type label.
    private String mSelectedTypeMessage;

    // Per-day message counts keyed by the yyyy-MM-dd string of mSdfYMD; getMsgNum prefers an entry
    // here over the count carried by the row itself.
    private final HashMap<String, Integer> mMsgCountMap = new HashMap<>();

    // Switches the "hd" and "fd" titles to the biological-motion string instead of the
    // someone-is-active string.
    private boolean isHuntIPC = false;

    // Values returned by getItemViewType; any row whose type is not the ad marker is inflated as a
    // message row.
    public static final int ITEM_VIEW_TYPE_NORMAL = 0;
    public static final int ITEM_VIEW_TYPE_ALARM_NATIVE_AD = 1;
    // Set by handlerRemoveAlarmAd when the incoming list contained ad rows, and read by
    // adapterAlarmAdPosition to decide whether ad rows are inserted again.
    private boolean mNeedAppendNativeAd;

    // When set, every full bind hides the whole thumbnail frame.
    private boolean isPush = false;

    private OnItemClickListener mListener;

    // Receives notifyChange after a "thumb" payload bind that actually changed the blur state.
    private OnRequestRefreshCallback mRefreshCallback;

    // Number of ad holders bound since the last setMessageItems; bindItemView stops creating ad
    // controllers once it reaches the number of ad rows in the list.
    private int adNum;

    // Builds the three formatters and stores the picture style; the longer constructors delegate
    // here and then set the thumbnail-expand, hunting-camera and push flags, which otherwise stay
    // false.
    public X35MessageItemAdapter(int pictureStyle, boolean showSecond) {
        if (showSecond) {
            // Locale.US keeps digits and separators fixed whatever the device language, which
            // matters because strings from these formatters are compared with each other and used
            // as map keys.
            mSdfHM = new SimpleDateFormat("HH:mm:ss", Locale.US);
        } else {
            mSdfHM = new SimpleDateFormat("HH:mm", Locale.US);
        }
        mSdfMD = new SimpleDateFormat("MM-dd", Locale.US);
        mSdfYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        mPictureStyle = pictureStyle;
    }

    public X35MessageItemAdapter(int pictureStyle, boolean showSecond, boolean showThumbExpand, boolean isHuntIPC) {
        this(pictureStyle, showSecond);
        mShowThumbExpand = showThumbExpand;
        this.isHuntIPC = isHuntIPC;
    }

    public X35MessageItemAdapter(int pictureStyle, boolean showSecond, boolean showThumbExpand, boolean isHuntIPC, boolean isPush) {
        this(pictureStyle, showSecond);
        mShowThumbExpand = showThumbExpand;
        this.isHuntIPC = isHuntIPC;
        this.isPush = isPush;
    }


    // Rows whose type is "alarmNativeAd" get the ad view type and every other type the normal one;
    // a null type lands in the normal branch because the constant is on the left of equals.
    @Override
    public int getItemViewType(int position) {
        int viewType;
        AlertMessageInfo info = mMessageInfos.get(position);
        String indentity = info.getType();
        if ("alarmNativeAd".equals(indentity)) {
            viewType = ITEM_VIEW_TYPE_ALARM_NATIVE_AD;
        } else {
            viewType = ITEM_VIEW_TYPE_NORMAL;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the only assignment of mContext, so binding and every helper that reads mContext
        // rely on a holder having been created first.
        mContext = parent.getContext();
        if (viewType == ITEM_VIEW_TYPE_ALARM_NATIVE_AD) {
            return new AlarmNativeAdViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_iten_native_ad, parent, false));
        }
        return new ViewHolder(MainItemX35MessageItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    // Both holder kinds are dispatched here; ad holders ignore the payload and run bindItemView
    // again, which is capped by adNum.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof ViewHolder) {
            handlerListItemViewHolder((ViewHolder) holder, position, payloads);
        } else if (holder instanceof AlarmNativeAdViewHolder) {
            ((AlarmNativeAdViewHolder) holder).bindItemView(position);
        }
    }

    // With no payload it defers to the base class, which calls the two-argument onBindViewHolder
    // and so the full bind below. Otherwise only the first payload is read and any further ones
    // are ignored; an unrecognised first payload also falls back to a full bind.
    private void handlerListItemViewHolder(ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {

            AlertMessageInfo info = mMessageInfos.get(position);
            String type = info.getType();
            //选中的item
            if ("selected".equals(payloads.get(0))) {
                // Colours for a selection change: the selected row uses c75, other rows use white
                // in dark mode or c1 otherwise, and mFocusTextColor then overrides both with c1.
                // For example, an unselected row in dark mode with focus colour set ends up c1.
                int typeTextColorHex = R.color.src_text_c75, infoTextColorHex = R.color.src_text_c75;
                if (position != mSelectedIndex) {
                    if (mIsDark) {
                        typeTextColorHex = R.color.src_white;
                        infoTextColorHex = R.color.src_white;
                    } else {
                        typeTextColorHex = R.color.src_text_c1;
                        infoTextColorHex = R.color.src_text_c1;
                    }
                }

                if (mFocusTextColor) {
                    typeTextColorHex = R.color.src_text_c1;
                    infoTextColorHex = R.color.src_text_c1;
                }

                // 报警消息：使用警示色文字
                if ("bc_lowpower".equals(type)
                        || "bc_lowpower2".equals(type)
                        || "nvr_lowpower".equals(type)
                        || "tf_error".equals(type)
                        || "tf_not_exist".equals(type)
                        || "ywbd".equals(type)
                        || "ywbf".equals(type)
                        || "ywbb".equals(type)
                        || "ywbo".equals(type)
                        || "ywbh".equals(type)
                        || "call_no_answer".equals(type)) {
                    // For these raw type codes the title turns c74 unless the row is selected, and
                    // focus colour forces c74 even on the selected row; the info line keeps the
                    // colour chosen above.
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                }
                holder.mTypeTv.setTextColor(mContext.getResources().getColor(typeTextColorHex));
                holder.mInfoTv.setTextColor(mContext.getResources().getColor(infoTextColorHex));

                // Unread dot only on unselected unread rows, the same rule the full bind uses.
                if (position != mSelectedIndex && !info.isRead()) {
                    holder.mUnreadDotTv.setVisibility(View.VISIBLE);
                } else {
                    holder.mUnreadDotTv.setVisibility(View.GONE);
                }

                if (position == mSelectedIndex) {
                    holder.mTypeTv.setMaxLines(Integer.MAX_VALUE);
                    holder.mTypeTv.setEllipsize(null);
                } else {
                    // Keeps the line limits the full bind applied: three lines when an AI abstract
                    // is shown (outside mainland China with a non-empty abstract), two otherwise,
                    // and no limit for the selected row.
                    if (!CountryUtil.isInChineseMainland(mContext) && info.getAiAbstract() != null && !info.getAiAbstract().isEmpty()) {
                        holder.mTypeTv.setMaxLines(3);
                        holder.mTypeTv.setEllipsize(TextUtils.TruncateAt.END);
                    } else {
                        holder.mTypeTv.setMaxLines(2);
                        holder.mTypeTv.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }

                // Selection changes also rerun the play status update so the overlay matches the
                // message's current getPlayStatus value.
                handlePlayStatus(info, holder);
            } else if ("playStatus".equals(payloads.get(0))) {
                handlePlayStatus(info, holder);
            } else if ("thumb".equals(payloads.get(0))) {
                // 这里控制模糊图的显示
                boolean blurShowing = holder.mErrorPlaceHolderIv.getVisibility() == View.VISIBLE;
                // Returns early when the blur overlay already matches what shouldBlurShow now
                // reports, so a "thumb" payload only reloads the picture, updates the traffic
                // shade and calls the refresh callback when the device's wrong-credential state
                // has flipped.
                if (shouldBlurShow(position) == blurShowing) {
                    return;
                }

                int defaultThumbResId = R.mipmap.playlist_img_default;
                String ossImageUrl = info.getOssImageUrl();
                // 降级，禁止加载流量报警图
                if (isLimitTraffic(position)) {
                    ossImageUrl = "";
                }

                // An empty URL, whether from the message or from the traffic limit, means a local
                // drawable is shown; its choice repeats the type-to-drawable mapping of the full
                // bind, since the payload path does not rerun that switch.
                if (TextUtils.isEmpty(ossImageUrl)) {
                    // 报警消息
                    // 低电量：电池图标；
                    // 卡异常：卡槽破裂图标；
                    // 无卡：无卡图标；
                    if ("bc_lowpower".equals(type)
                            || "bc_lowpower2".equals(type)
                            || "nvr_lowpower".equals(type)) {
                        defaultThumbResId = R.mipmap.playlist_img_electricity;
                    } else if ("tf_error".equals(type)) {
                        defaultThumbResId = R.mipmap.playlist_img_tf_card_abnormal;
                    } else if ("tf_not_exist".equals(type)) {
                        defaultThumbResId = R.mipmap.playlist_img_tf_card_not_exist;
                    } else if ("one_key_call".equals(type)
                            || "call_no_answer".equals(type)
                            || "call_refuse".equals(type)
                            || "call_cancel".equals(type)
                            || "call_hang_up".equals(type)
                            || "call_answered".equals(type)) {
                        //来电、未接、拒绝、取消、挂断
                        defaultThumbResId = R.mipmap.icon_alarm_call;
                    } else if ("doorbell_call".equals(type)
                            || "doorbell_no_answer".equals(type)) {
                        defaultThumbResId = R.mipmap.icon_alarm_bell;
                    } else if ("someone_stays".equals(type)) {
                        defaultThumbResId = R.mipmap.events_image_stay;
                    } else if ("someone_pass".equals(type)) {
                        defaultThumbResId = R.mipmap.events_image_person;
                    } else if ("forced_demolition".equals(type)) {
                        defaultThumbResId = R.mipmap.events_image_break;
                    } else if ("video_call".equals(type)
                            || "video_call_no_answer".equals(type)
                            || "video_call_refuse".equals(type)
                            || "video_call_cancel".equals(type)
                            || "video_call_hang_up".equals(type)
                            || "video_call_answered".equals(type)) {
                        // 视频来电 未接 拒绝 挂断 接听
                        defaultThumbResId = R.mipmap.icon_alarm_call;
                    }

                    // SIZE_ORIGINAL makes Glide load at the source size instead of the view size,
                    // and dontAnimate avoids a cross-fade when the image is swapped in place. The
                    // blur transform is added only for wrong-credential devices, and the overlay
                    // and expand button are toggled to match.
                    RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL).dontAnimate();

                    if (shouldBlurShow(position)) {
                        options = options.transforms(new BlurTransformation(mContext, 20, 1.5f));
                        holder.mErrorPlaceHolderIv.setVisibility(View.VISIBLE);
                        holder.mEventExpandFl.setVisibility(View.GONE);
                    } else {
                        holder.mErrorPlaceHolderIv.setVisibility(View.GONE);
                        holder.mEventExpandFl.setVisibility(mShowThumbExpand && !mIsDark ? View.VISIBLE : View.GONE);
                    }

                    loadPictureWithResourceId(mContext, holder.mPicIv, defaultThumbResId, options);

                } else {
                    // A remote image keeps the drawable the view shows now as placeholder, so the
                    // old picture stays visible until the new one is ready; this branch leaves the
                    // blur overlay and expand button as they were.
                    RequestOptions options = new RequestOptions()
                            .override(Target.SIZE_ORIGINAL)
                            .placeholder(holder.mPicIv.getDrawable())
                            .dontAnimate();
                    loadPicture(info, ossImageUrl, holder.mPicIv, options);
                }

                // The shade and the tip text mark a traffic-limited device whose thumbnail was
                // withheld above.
                if (isLimitTraffic(position)) {
                    updatePicShade(holder.mPicIv, true);
                    holder.mStopPicAlarmTipTv.setVisibility(View.VISIBLE);
                } else {
                    updatePicShade(holder.mPicIv, false);
                    holder.mStopPicAlarmTipTv.setVisibility(View.GONE);
                }

                // The callback forwards the position given to its constructor, not the row just
                // rebound.
                if (mRefreshCallback != null) {
                    mRefreshCallback.notifyChange();
                }
            } else if ("message".equals(payloads.get(0))) {
                // A "message" payload resets the title to c1 regardless of selection, dark mode or
                // warning type, and recomputes the unread dot.
                holder.mTypeTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c1));

                if (position != mSelectedIndex && !info.isRead()) {
                    holder.mUnreadDotTv.setVisibility(View.VISIBLE);
                } else {
                    holder.mUnreadDotTv.setVisibility(View.GONE);
                }
            } else if ("duration".equals(payloads.get(0))) {
                // Shows the length as whole seconds with an "s" suffix, so 12 gives "12s"; zero or
                // a negative value hides the label.
                if (info.getVideoDuration() > 0) {
                    holder.mPlayingDurationTv.setText(info.getVideoDuration() + "s");
                    holder.mPlayingDurationTv.setVisibility(View.VISIBLE);
                } else {
                    holder.mPlayingDurationTv.setVisibility(View.GONE);
                }
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    // Full bind entry; the payload overload also ends up here through the base class when no
    // payload is given.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            handlerListItemViewHolder((ViewHolder) holder, position);
        } else if (holder instanceof AlarmNativeAdViewHolder) {
            ((AlarmNativeAdViewHolder) holder).bindItemView(position);
        }
    }

    // Rebuilds every part of a message row from scratch, because a recycled holder may carry
    // icons, colours, line limits and tags from another message. The order is info line, title and
    // colours, event icon stack, thumbnail with blur or traffic handling, then the play overlay.
    private void handlerListItemViewHolder(ViewHolder holder, int position) {
        AlertMessageInfo info = mMessageInfos.get(position);
        // Icons left from the previous message bound to this recycled holder are dropped before
        // new ones are stacked below.
        holder.mTypeContainerFl.removeAllViews();
        AlertMessageInfo.HandledTime handledTime = info.getHandledTime();
        // The shared formatters take this message's time zone, so the time shown is in that zone;
        // isItemHeader and the group methods later reuse whatever zone the latest bind left here.
        mSdfHM.setTimeZone(handledTime.getFormatTimezone());
        mSdfMD.setTimeZone(handledTime.getFormatTimezone());
        mSdfYMD.setTimeZone(handledTime.getFormatTimezone());
        String type = info.getType();
        //判断是否是NVR低电量报警
        boolean isNvrLowPowerAlert = "nvr_lowpower".equals(type);
        //判断设备是否为单通道设备
        boolean isSinLildd = isSingleDev(position);
        // Single-channel devices show only the time. Otherwise the time is followed by four spaces
        // and either the base-station low-power label for "nvr_lowpower" or the 1-based channel,
        // e.g. channel 2 at 14:05 gives "14:05    CH3". A device not found in DeviceListManager
        // counts as multi-channel.
        if (isSinLildd) {
            holder.mInfoTv.setText(mSdfHM.format(handledTime.time()));
        } else {
            holder.mInfoTv.setText(String.format("%1$s    %2$s", mSdfHM.format(handledTime.time()),
                    isNvrLowPowerAlert ? mContext.getString(R.string.message_base_station_power_low_alarm):
                            "CH" + (info.getChannel() + 1)));
        }

        // Fallback thumbnail, replaced below by a type-specific drawable for battery, card, call,
        // doorbell and some event types; it also serves as the placeholder and as the failure
        // image of the remote load.
        int defaultThumbResId = R.mipmap.playlist_img_default;
        // Colour pair picked the same way as in the "selected" payload; warning types in the
        // switch later override only the title colour.
        int typeTextColorHex = R.color.src_text_c75, infoTextColorHex = R.color.src_text_c75;
        if (position != mSelectedIndex) {
            if (mIsDark) {
                typeTextColorHex = R.color.src_white;
                infoTextColorHex = R.color.src_white;
            } else {
                typeTextColorHex = R.color.src_text_c1;
                infoTextColorHex = R.color.src_text_c1;
            }
        }

        if (mFocusTextColor) {
            typeTextColorHex = R.color.src_text_c1;
            infoTextColorHex = R.color.src_text_c1;
        }

        // 事件图标
        List<Integer> eventTypes = new ArrayList<>();

        List<String> childTypes = info.getChildWarningTypes();
        // Child detection types map to icons in a fixed order, person, pet, vehicle, package,
        // whatever order the list holds them in; other child types add nothing.
        if (childTypes != null && !childTypes.isEmpty()) {
            if (childTypes.contains("human")) {
                eventTypes.add(R.mipmap.events_ic_erson);
            }
            if (childTypes.contains("pet")) {
                eventTypes.add(R.mipmap.events_ic_pet_detection);
            }
            if (childTypes.contains("vehicle")) {
                eventTypes.add(R.mipmap.events_ic_car_detection);
            }
            if (childTypes.contains("package")) {
                eventTypes.add(R.mipmap.events_ic_package_detection);
            }
        }

        // Extra parameters from the message; bcKey is shown in the wearable and battery titles,
        // while the wearable cases test ywKey for emptiness before appending bcKey.
        String ywKey = null, bcKey = null;
        AlertMessageInfo.extraParam param = info.getExtraParam();
        if (param != null) {
            ywKey = param.getYwkey();
            bcKey = param.getBckey();
        }

        // 事件详情
        if (!eventTypes.isEmpty()) {
            // Detected child types replace the type title with the "detected" string, formatted
            // with the localised names joined by "/"; e.g. person and vehicle fill it with the
            // People and Car strings as "People/Car", and the AI type icon is shown.
            holder.mAITypeIv.setVisibility(View.VISIBLE);
            List<String> eventTypeNames = new ArrayList<>();
            for (Integer eventType : eventTypes) {
                if (eventType == R.mipmap.events_ic_erson) {
                    eventTypeNames.add(getString(SrcStringManager.SRC_message_People));
                } else if (eventType == R.mipmap.events_ic_pet_detection) {
                    eventTypeNames.add(getString(SrcStringManager.SRC_message_Pet));
                } else if (eventType == R.mipmap.events_ic_car_detection) {
                    eventTypeNames.add(getString(SrcStringManager.SRC_message_Car));
                } else if (eventType == R.mipmap.events_ic_package_detection) {
                    eventTypeNames.add(getString(SrcStringManager.SRC_message_Package));
                }
            }
            if (!eventTypeNames.isEmpty()) {
                String msgDes = getString(SrcStringManager.SRC_message_detected);
                StringBuilder endDec = new StringBuilder();
                for (int i = 0; i < eventTypeNames.size(); i++) {
                    if (i == 0) {
                        endDec.append(eventTypeNames.get(i));
                    } else {
                        endDec.append("/").append(eventTypeNames.get(i));
                    }
                }
                type = String.format(msgDes, endDec.toString());
            }
            // 纯视频来电 即将到期 未接 挂断 接听
        } else {
            // Without child types the raw type code picks the title; codes not listed keep the raw
            // code itself as the title text, together with the default thumbnail and, later, the
            // abnormal icon.
            holder.mAITypeIv.setVisibility(View.GONE);
            switch (type) {
                case "bi":
                    type = mContext.getString(SrcStringManager.SRC_alarmMessage_msgType_bi);
                    break;
                case "dk":
                    type = mContext.getString(SrcStringManager.SRC_aperson_alarm_Doorbell_push);
                    break;
                case "ir":
                    type = mContext.getString(SrcStringManager.SRC_infrared);
                    break;
                case "rc":
                    type = mContext.getString(SrcStringManager.SRC_remote_control);
                    break;
                case "ds":
                    type = mContext.getString(SrcStringManager.SRC_magnetic_door);
                    break;
                case "sm":
                    type = mContext.getString(SrcStringManager.SRC_smoke);
                    break;
                case "vc":
                    type = mContext.getString(SrcStringManager.SRC_voice_control);
                    break;
                case "lv":
                    type = mContext.getString(SrcStringManager.SRC_play_video_loss);
                    break;
                case "vo":
                    type = mContext.getString(SrcStringManager.SRC_play_video_keepOut);
                    break;
                case "vm":
                    type = mContext.getString(SrcStringManager.SRC_play_video_cover);
                    break;
                case "de":
                    type = mContext.getString(SrcStringManager.SRC_devSetting_hardDisk_error);
                    break;
                case "nd":
                    type = mContext.getString(SrcStringManager.SRC_devSetting_hardDisk_cannotFind);
                    break;
                case "db":
                    type = mContext.getString(SrcStringManager.SRC_devSetting_hardDisk_insufficient);
                    break;
                case "noflow":
                    type = mContext.getString(SrcStringManager.SRC_devicesetting_flow_alarm_push);
                    break;
                case "ppackageexpired":
                    type = mContext.getString(SrcStringManager.SRC_setting_4G_package_expire);
                    break;
                case "re":
                    type = mContext.getString(SrcStringManager.SRC_devPlay_video_error);
                    break;
                case "ywbd":
                    type = mContext.getString(SrcStringManager.SRC_alarm_baby_bracelet_fall);
                    // Wearable alerts use the warning title colour: c74 unless selected, c75 when
                    // selected, and c74 in focus mode even when selected.
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    break;
                case "ywbf":
                    type = mContext.getString(SrcStringManager.SRC_alarm_baby_fever_warning);
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    if (!TextUtils.isEmpty(ywKey)) {
                        // Appends the reading in brackets, so a bcKey of "7" turns the title into
                        // the fever string followed by "(7)".
                        type += "(" + bcKey + ")";
                    }
                    break;
                case "ywbb":
                    type = mContext.getString(SrcStringManager.SRC_alarm_bracelet_power_low);
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    if (!TextUtils.isEmpty(ywKey)) {
                        type += "(" + bcKey + ")";
                    }
                    break;
                case "ywbo":
                    type = mContext.getString(SrcStringManager.SRC_alarm_baby_ox_blood);
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    if (!TextUtils.isEmpty(ywKey)) {
                        type += "(" + bcKey + ")";
                    }
                    break;
                case "ywbh":
                    type = mContext.getString(SrcStringManager.SRC_alarm_baby_heart);
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    if (!TextUtils.isEmpty(ywKey)) {
                        // For heart rate the times-per-minute unit string follows bcKey inside the
                        // brackets.
                        type += "(" + bcKey + mContext.getString(SrcStringManager.SRC_alarm_heart_rate_times_min) + ")";
                    }
                    break;
                case "tf_error":
                    // Card faults switch the placeholder to the card drawables and tint the title
                    // as a warning.
                    defaultThumbResId = R.mipmap.playlist_img_tf_card_abnormal;
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    type = mContext.getString(SrcStringManager.SRC_person_alarm_tf_abnormal);
                    break;
                case "tf_not_exist":
                    defaultThumbResId = R.mipmap.playlist_img_tf_card_not_exist;
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    type = mContext.getString(SrcStringManager.SRC_person_alarm_not_exist);
                    break;
                case "osscloud":
                    type = mContext.getString(SrcStringManager.SRC_cloud_is_about_expire);
                    break;
                case "one_key_call":
                    // Call and doorbell types set the call or bell thumbnail and add one status
                    // icon, which the stack then shows in place of the abnormal icon.
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(SrcStringManager.SRC_call_device_called_in);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.icon_one_key_call);
                    }
                    break;
                case "call_answered":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(SrcStringManager.SRC_call_device_called_answered);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.icon_one_key_call);
                    }
                    break;
                case "call_cancel":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(SrcStringManager.SRC_call_device_called_canceled);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_call_cancel_detection);
                    }
                    break;
                case "call_hang_up":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(SrcStringManager.SRC_call_device_called_hung_up);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_cancel_detection);
                    }
                    break;
                case "call_refuse":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(SrcStringManager.SRC_call_device_called_rejected);
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_call_rejected_detection);
                    }
                    break;
                case "call_no_answer":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(SrcStringManager.SRC_call_is_not_answered);
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_call_rejected_detection);
                    }
                    break;
                case "doorbell_call":
                    defaultThumbResId = R.mipmap.icon_alarm_bell;
                    type = mContext.getString(SrcStringManager.SRC_message_Someone_rings_doorbell);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_bell);
                    }
                    break;
                case "doorbell_no_answer":
                    defaultThumbResId = R.mipmap.icon_alarm_bell;
                    type = mContext.getString(SrcStringManager.SRC_message_Someone_doorbell_not_answered);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_bell);
                    }
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    break;
                case "video_call":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    // Video call titles come from this module's R strings rather than from
                    // SrcStringManager.
                    type = mContext.getString(R.string.preview_Video_call);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_video_detection);
                    }
                    break;
                case "video_call_answered":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(R.string.preview_Video_call_ans);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.icon_one_key_call);
                    }
                    break;
                case "video_call_cancel":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(R.string.preview_call_cancelled);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_video_hangup_detection);
                    }
                    break;
                case "video_call_hang_up":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(R.string.preview_call_hung_up);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_cancel_detection);
                    }
                    break;
                case "video_call_refuse":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(R.string.preview_Video_call_refused);
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_call_rejected_detection);
                    }
                    break;
                case "video_call_no_answer":
                    defaultThumbResId = R.mipmap.icon_alarm_call;
                    type = mContext.getString(R.string.preview_call_not_answered);
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_video_not_detection);
                    }
                    break;
                case "bc_lowpower":
                case "nvr_lowpower":
                    // Both low-power codes share the battery thumbnail, the warning tint and the
                    // generic low battery title.
                    defaultThumbResId = R.mipmap.playlist_img_electricity;
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    type = getString(SrcStringManager.SRC_message_Equipment_low_battery);
                    break;
                case "bc_lowpower2":
                    defaultThumbResId = R.mipmap.playlist_img_electricity;
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    // With a value in bcKey the title is the formatted battery-lower string, e.g.
                    // bcKey "15" fills its placeholder with 15; without one it falls back to the
                    // generic low battery title.
                    if (TextUtils.isEmpty(bcKey)) {
                        type = getString(SrcStringManager.SRC_message_Equipment_low_battery);
                    } else {
                        type = String.format(getString(SrcStringManager.SRC_message_Battery_lower), bcKey);
                    }

                    break;
                case "hd":
                case "fd":
                    // Hunting cameras describe human detection as biological motion; other devices
                    // use the someone-is-active string.
                    if (isHuntIPC) {
                        type = getString(R.string.message_biological_motion_detected);
                    } else {
                        type = getString(SrcStringManager.SRC_alarmMessage_someone_is_active);
                    }
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_person_detection);
                    }
                    break;
                case "md":
                    type = getString(SrcStringManager.SRC_Screen_change);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_motion_detection);
                    }
                    break;
                case "forced_demolition":
                    defaultThumbResId = R.mipmap.events_image_break;
                    type = mContext.getString(SrcStringManager.SRC_message_demoli_alarm);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_break);
                    }
                    break;
                case "someone_stays":
                    defaultThumbResId = R.mipmap.events_image_stay;
                    type = mContext.getString(SrcStringManager.SRC_message_Someone_stopped);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_stay);
                    }
                    break;
                case "someone_pass":
                    defaultThumbResId = R.mipmap.events_image_person;
                    type = mContext.getString(SrcStringManager.SRC_message_Someone_passed_by);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_person_detection);
                    }
                    break;
                case "flame_alarm":
                // Flame and fire-point alarms share one title and icon and use the warning tint.
                case "fire_point_alarm":
                    type = mContext.getString(R.string.message_fire_detection_type);
                    if (eventTypes.isEmpty()) {
                        eventTypes.add(R.mipmap.events_ic_flames);
                    }
                    typeTextColorHex = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    if (mFocusTextColor) {
                        typeTextColorHex = R.color.src_text_c74;
                    }
                    break;
                default:
                    break;
            }
        }

        // Every row shows at least one icon; types with no icon of their own, including unknown
        // codes, get the abnormal icon.
        if (eventTypes.isEmpty()) {
            eventTypes.add(R.mipmap.events_ic_abnormal);
        }

        // Outside mainland China a non-empty AI abstract replaces the title entirely, at 13sp with
        // up to three lines, after its braces and line breaks are removed; otherwise the type
        // title is shown at 14sp in up to two lines.
        if (!CountryUtil.isInChineseMainland(mContext) && info.getAiAbstract() != null && !info.getAiAbstract().isEmpty()) {
            holder.mTypeTv.setTextSize(13);
            holder.mTypeTv.setMaxLines(3);
            holder.mTypeTv.setEllipsize(TextUtils.TruncateAt.END);
            String aiAbstract = info.getAiAbstract().replace("{", "").replace("}", "").replace("\n", "").replace("\r\n","");
            holder.mTypeTv.setText(aiAbstract);
        } else {
            holder.mTypeTv.setTextSize(14);
            holder.mTypeTv.setMaxLines(2);
            holder.mTypeTv.setEllipsize(TextUtils.TruncateAt.END);
            holder.mTypeTv.setText(type);
        }

        // The selected row's title is never truncated, overriding the limits just set.
        if (position == mSelectedIndex) {
            holder.mTypeTv.setMaxLines(Integer.MAX_VALUE);
            holder.mTypeTv.setEllipsize(null);
        }

        holder.mTypeTv.setTextColor(mContext.getResources().getColor(typeTextColorHex));
        holder.mInfoTv.setTextColor(mContext.getResources().getColor(infoTextColorHex));

        if (position != mSelectedIndex && !info.isRead()) {
            holder.mUnreadDotTv.setVisibility(View.VISIBLE);
        } else {
            holder.mUnreadDotTv.setVisibility(View.GONE);
        }

        // Runs after the title text is set because the decision depends on the measured height of
        // the text block.
        adjustVerticalBias(holder);

        if (!eventTypes.isEmpty()) {
            // Icons are 30dp squares overlapping by 13.5dp, so each sits 16.5dp below the
            // previous. At density 1 the sizes truncate to 30 and 13 px and the container margin
            // is 18, 14 or 12 px for one, two or more icons; two icons then sit at 0 and 17 px and
            // the container is 14 + 60 - 13 = 61 px high.
            int eventIconSize = (int) DisplayUtil.dp2px(mContext, 30);
            int eventIconSpacing = (int) DisplayUtil.dp2px(mContext, 13.5f);
            int eventIconTopMargin = (int) (eventTypes.size() == 1 ? DisplayUtil.dp2px(mContext, 18) : eventTypes.size() == 2 ? DisplayUtil.dp2px(mContext, 14) : DisplayUtil.dp2px(mContext, 12));

            // Added from last to first, so the first icon becomes the last child of the
            // FrameLayout and is drawn over the ones below it.
            for (int i = eventTypes.size() - 1; i >= 0; i--) {
                ImageView imageView = new ImageView(mContext);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(eventIconSize, eventIconSize);
                layoutParams.topMargin = i * eventIconSize - i * eventIconSpacing;
                imageView.setImageResource(eventTypes.get(i));
                holder.mTypeContainerFl.addView(imageView, layoutParams);
            }
            // The container's top margin and height are rewritten on every bind because a recycled
            // holder may have held a different icon count.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mTypeContainerFl.getLayoutParams();

            layoutParams.topMargin = eventIconTopMargin;
            layoutParams.height = eventIconTopMargin + eventTypes.size() * eventIconSize - (eventTypes.size() - 1) * eventIconSpacing;

            holder.mTypeContainerFl.setLayoutParams(layoutParams);
        }

        // The type-specific drawable doubles as placeholder while the remote image loads.
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL)
                .placeholder(defaultThumbResId)
                .dontAnimate();

        // Blur and the error overlay mark a device whose connection description is the wrong user
        // name or password string; the expand button is hidden then.
        if (shouldBlurShow(position)) {
            options = options.transforms(new BlurTransformation(mContext, 20, 1.5f));

            holder.mErrorPlaceHolderIv.setVisibility(View.VISIBLE);
            holder.mEventExpandFl.setVisibility(View.GONE);

        } else {
            holder.mErrorPlaceHolderIv.setVisibility(View.GONE);
            holder.mEventExpandFl.setVisibility(mShowThumbExpand && !mIsDark ? View.VISIBLE : View.GONE);
        }

        String ossImageUrl = info.getOssImageUrl();
        // 禁止加载流量拦截报警图
        boolean bl = isLimitTraffic(position);
        // For a traffic-limited device the remote image is never requested; the type drawable is
        // loaded instead, under a shade with the stop-picture tip.
        if (bl) {
            ossImageUrl = "";
        }

        if (!TextUtils.isEmpty(ossImageUrl)) {
            loadPicture(info, ossImageUrl, holder.mPicIv, options);
        } else {
            loadPictureWithResourceId(mContext, holder.mPicIv, defaultThumbResId, options);
        }

        if (bl) {
            updatePicShade(holder.mPicIv, true);
            holder.mStopPicAlarmTipTv.setVisibility(View.VISIBLE);
        } else {
            updatePicShade(holder.mPicIv, false);
            holder.mStopPicAlarmTipTv.setVisibility(View.GONE);
        }

        // Stores the fallback drawable on the view so the multi-lens load listener can show it
        // when the remote load fails; it is rewritten on each full bind.
        holder.mPicIv.setTag(R.id.alarm_message_default_thumb, defaultThumbResId);

        // Play status runs after the traffic shade; it changes the shade only when the overlay's
        // visibility changes.
        handlePlayStatus(info, holder);

        // Without a listener the root is made non-clickable, so taps on the row no longer reach
        // clickItem.
        holder.mRootLl.setClickable(mListener != null);
        // Push mode hides the thumbnail frame entirely.
        holder.mImageFl.setVisibility(isPush ? View.GONE : View.VISIBLE);
    }



    private void adjustVerticalBias(ViewHolder holder) {
        // 文字区域高于缩略图时顶部对齐,否则垂直居中
        View parent = (View) holder.mTypeTv.getParent();
        // Climbs from the title's parent to the nearest ConstraintLayout ancestor; the bias is
        // changed only when that ancestor is itself laid out inside a ConstraintLayout.
        while (parent != null) {
            if (parent instanceof ConstraintLayout) {
                break;
            }
            parent = (View) parent.getParent();
        }
        if (parent != null) {
            View finalParent = parent;
            // Posted so both heights are read after the pending layout pass has measured the
            // views.
            parent.post(() -> {
                // Any error inside the posted task is logged and swallowed, leaving the bias at
                // its previous value.
                try {
                    int mImageFlHeight = holder.mImageFl.getHeight();
                    int mEventInfoContainerHeight = finalParent.getHeight();
                    if (finalParent.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) finalParent.getLayoutParams();
                        // For example, a 120 px text block beside a 90 px frame gets bias 0 and
                        // sits at the top, while a 60 px block gets 0.5.
                        if (mEventInfoContainerHeight > mImageFlHeight) {
                            layoutParams.verticalBias = 0.0f;
                        } else {
                            layoutParams.verticalBias = 0.5f;
                        }
                        finalParent.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                    JALog.e(TAG, "adjustVerticalBias error", e);
                }
            });
        }
    }

    // Maps getPlayStatus to the overlay: 0 hides it, 1 shows playing, 2 paused, 3 replay, and
    // other values leave it as it is. Visibility checks make the shade change only when the
    // overlay appears or disappears, and the previous status stored in the overlay's tag skips
    // resetting icon and text while the status is unchanged.
    @SuppressLint("CheckResult")
    private void handlePlayStatus(AlertMessageInfo alertMessageInfo, ViewHolder holder) {
        int playStatus = alertMessageInfo.getPlayStatus();
        // Null on a fresh holder, which forces icon and text to be set the first time a status
        // from 1 to 3 arrives.
        Integer lastPlayStatus = (Integer) holder.mPlayingStatusLl.getTag();
        switch (playStatus) {
            case 0:
                if (holder.mPlayingStatusLl.getVisibility() != View.GONE) {
                    holder.mPlayingStatusLl.setVisibility(View.GONE);
                    updatePicShade(holder.mPicIv, false);
                }
                break;
            case 1:
                if (holder.mPlayingStatusLl.getVisibility() != View.VISIBLE) {
                    holder.mPlayingStatusLl.setVisibility(View.VISIBLE);
                    updatePicShade(holder.mPicIv, true);
                }

                if (lastPlayStatus == null || playStatus != lastPlayStatus) {
                    holder.mPlayingStatusIv.setImageResource(R.mipmap.video_ic_playing_1);
                    holder.mPlayingStatusTv.setText(SrcStringManager.SRC_message_Playing);
                }
                break;
            case 2:
                if (holder.mPlayingStatusLl.getVisibility() != View.VISIBLE) {
                    holder.mPlayingStatusLl.setVisibility(View.VISIBLE);
                    updatePicShade(holder.mPicIv, true);
                }

                if (lastPlayStatus == null || playStatus != lastPlayStatus) {
                    holder.mPlayingStatusIv.setImageResource(R.mipmap.video_ic_pause);
                    holder.mPlayingStatusTv.setText(SrcStringManager.SRC_cloud_stop);
                }
                break;
            case 3:
                if (holder.mPlayingStatusLl.getVisibility() != View.VISIBLE) {
                    holder.mPlayingStatusLl.setVisibility(View.VISIBLE);
                    updatePicShade(holder.mPicIv, true);
                }

                if (lastPlayStatus == null || playStatus != lastPlayStatus) {
                    holder.mPlayingStatusIv.setImageResource(R.mipmap.video_ic_replay);
                    holder.mPlayingStatusTv.setText(SrcStringManager.SRC_message_Replay);
                }
                break;
            default:
                break;
        }
        // The tag is updated for unknown statuses too, so the next known status is compared with
        // that value.
        holder.mPlayingStatusLl.setTag(playStatus);
    }


    // Integer.MIN_VALUE read as ARGB is black at half alpha, laid over the image with SRC_ATOP to
    // darken it; 0 is fully transparent and leaves the image unchanged.
    private void updatePicShade(ImageView imageView, boolean isShade) {
        imageView.setColorFilter(isShade ? Integer.MIN_VALUE : 0, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public int getItemCount() {
        return mMessageInfos == null ? 0 : mMessageInfos.size();
    }

    /**
     * 判断列表详情模糊图是否显示
     */
    private boolean shouldBlurShow(int position) {
        AlertMessageInfo info;
        DeviceWrapper wrapper = null;

        // A null list or out-of-range position gives false. The device is found by the message's
        // eseeid, and blur is chosen when its connection description equals the wrong user name or
        // password string id.
        if (mMessageInfos != null && position >= 0 && position < getItemCount()) {
            info = mMessageInfos.get(position);
            wrapper = DeviceListManager.getDefault().findDevice(info.getEseeid());
        }
        return wrapper != null &&
                SrcStringManager.SRC_devicelist_wrong_user_name_password == wrapper.getConnectDescription();
    }

    /**
     * 判断是否是流量卡限流卡顿设备
     */
    private boolean isLimitTraffic(int position) {
        AlertMessageInfo info;
        DeviceWrapper wrapper = null;

        // A device whose LTE limit flag is null counts as not limited, as does a message whose
        // device is unknown.
        if (mMessageInfos != null && position >= 0 && position < getItemCount()) {
            info = mMessageInfos.get(position);
            wrapper = DeviceListManager.getDefault().findDevice(info.getEseeid());
        }
        return wrapper != null &&
                wrapper.getLTE().isLimitTraffic() != null && wrapper.getLTE().isLimitTraffic();
    }

    /**
     * 判断设备是否为单通道设备,传入Item的position
     */
    private boolean isSingleDev(int position) {
        AlertMessageInfo info;
        DeviceWrapper wrapper = null;

        // A message whose device is unknown is treated as multi-channel, so its info line includes
        // a channel label.
        if (mMessageInfos != null && position < getItemCount()) {
            info = mMessageInfos.get(position);
            wrapper = DeviceListManager.getDefault().findDevice(info.getEseeid());
        }
        return wrapper != null && wrapper.getChannelCount() == 1;
    }

    // Returns null rather than failing when no holder has been created yet.
    private String getString(int id) {
        if (mContext != null) {
            return mContext.getResources().getString(id);
        }
        return null;
    }

    // Holds the views of one message row taken from the view binding; its listeners read adapter
    // state when they fire, so they stay valid across rebinds.
    protected class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mRootLl;

        ImageView mPicIv;

        TextView mDurationTv;

        ScrollTextView mTypeTv;

        TextView mInfoTv;

        TextView mUnreadDotTv;

        FrameLayout mTypeContainerFl;

        ImageView mErrorPlaceHolderIv;

        LinearLayout mPlayingStatusLl;
        ImageView mPlayingStatusIv;
        TextView mPlayingStatusTv;
        TextView mPlayingDurationTv;

        ImageView mAITypeIv;
        TextView mStopPicAlarmTipTv;

        FrameLayout mEventExpandFl;

        FrameLayout mImageFl;

        public ViewHolder(MainItemX35MessageItemBinding viewBinding) {
            super(viewBinding.getRoot());
            mRootLl = viewBinding.eventRootLl;
            mPicIv = viewBinding.eventPicIv;
            mDurationTv = viewBinding.eventDurationTv;
            mTypeTv = viewBinding.eventTypeTv;
            mInfoTv = viewBinding.eventInfoTv;
            mUnreadDotTv = viewBinding.unreadDotTv;
            mTypeContainerFl = viewBinding.eventTypeContainerFl;
            mErrorPlaceHolderIv = viewBinding.errorPlaceholderIv;
            mPlayingStatusLl = viewBinding.eventPlayingStatusLl;
            mPlayingStatusIv = viewBinding.eventPlayingStatusIv;
            mPlayingStatusTv = viewBinding.eventPlayingStatusTv;
            mPlayingDurationTv = viewBinding.eventPlayingDurationTv;
            mAITypeIv = viewBinding.aiTypeIv;
            mStopPicAlarmTipTv = viewBinding.stopPicAlarmTipTv;
            mEventExpandFl = viewBinding.eventExpandFl;
            mImageFl = viewBinding.imageFl;
            // Click handlers are attached once per holder and find the row at click time through
            // getBindingAdapterPosition.
            mRootLl.setOnClickListener(this::clickItem);

            mEventExpandFl.setOnClickListener(this::clickExpand);
            // The title's focus callback reads mNeedFocus each time it runs, so updateNeedFocus
            // also affects holders already created.
            mTypeTv.setNeedFocusCallBack(() -> mNeedFocus);
        }

        public void clickItem(View v) {
            // NO_POSITION, which is -1, is returned during a pending removal or before layout, so
            // such clicks are dropped.
            int position = getBindingAdapterPosition();
            if (position >= 0) {
                AlertMessageInfo messageInfo = mMessageInfos.get(position);
                if (mListener != null) {
                    // Captured before the listener runs, so getSelectedTypeMessage already returns
                    // this row's title inside itemClick.
                    mSelectedTypeMessage = mTypeTv.getText().toString();
                    mListener.itemClick(messageInfo, position);
                }
            }
        }

        public void clickExpand(View v) {
            int position = getBindingAdapterPosition();
            if (position >= 0) {
                if (mListener != null) {
                    mListener.expandClick(mMessageInfos.get(position), position);
                }
            }
        }
    }

    // Holder for an ad row; the ad itself is placed into its container frame by
    // MultipleNativeAdHelper.
    protected class AlarmNativeAdViewHolder extends RecyclerView.ViewHolder {

        FrameLayout container;

        public AlarmNativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.native_ad_container);
        }

        public void bindItemView(int position) {
            // Counts ad rows on every bind; once adNum has reached that count, further binds,
            // including rebinds after scrolling, leave the container untouched. With two ad rows,
            // for instance, only the first two ad binds after setMessageItems create controllers.
            int itemAdNum = getTotalMessageAdNum();
            if (adNum >= itemAdNum) {
                return;
            }
            AdController controller = new AdController(mContext);
            // Removes this bind's ad row wherever it now stands, if it is still listed, and
            // notifies the adapter.
            final AlertMessageInfo adInfo = mMessageInfos.get(position);
            controller.setInteraction(() -> {
                int index = mMessageInfos != null ? mMessageInfos.indexOf(adInfo) : -1;
                if (index >= 0) {
                    mMessageInfos.remove(index);
                    notifyItemRemoved(index);
                }
            });
            MultipleNativeAdHelper.get().add(controller, container, position);
            adNum ++;
        }

    }

    // Empties the list without notifying the RecyclerView, so rows already shown stay until a
    // later notify; the per-day counts and the ad counter are kept.
    public void clear() {
        if (mMessageInfos != null && !mMessageInfos.isEmpty()) {
            mMessageInfos.clear();
        }
    }

    // Replaces the whole list. The incoming list is modified in place: its ad rows are stripped
    // first and then reinserted at the fixed positions, so passing the same list again does not
    // multiply the ads.
    public void setMessageItems(List<AlertMessageInfo> messageItems) {
        if (messageItems != null) {
            // 移除广告条
            handlerRemoveAlarmAd(messageItems);
            // 调整广告条顺序
            adapterAlarmAdPosition(messageItems);
        }
        if (mMessageInfos == null) {
            mMessageInfos = new ArrayList<>();
        } else {
            mMessageInfos.clear();
        }

        if (messageItems != null && !messageItems.isEmpty()) {
            // The current list was just emptied, so this check returns true and the first
            // message's count is recorded for its day; index 0 is never an ad row because ads go
            // in at index 1 or later.
            if (checkShouldUpdateMsgCountMap(messageItems)) {
                updateMsgCount(messageItems.get(0).getTime(), messageItems.get(0).getMsgCount());
            }
            mMessageInfos.addAll(messageItems);
        }
        notifyDataSetChanged();
        // Reset after notifying so that ad holders bound for the new list may create controllers
        // again.
        adNum = 0;
    }

    // Replaces the list as given, with no ad handling and no update of the per-day counts.
    public void setAlertMessageMultiDeviceItems(List<AlertMessageInfo> messageItems) {
        if (mMessageInfos == null) {
            mMessageInfos = new ArrayList<>();
        } else {
            mMessageInfos.clear();
        }
        if (messageItems != null && !messageItems.isEmpty()) {
            mMessageInfos.addAll(messageItems);
        }
        notifyDataSetChanged();
    }

    private void updateMsgCount(long time, int count) {
        // Row times are in seconds, hence the factor 1000; the key uses mSdfYMD's current time
        // zone, the same one getMsgNum uses unless a bind changes it in between.
        String key = mSdfYMD.format(time * 1000);
        mMsgCountMap.put(key, count);
    }

    // Returns true when the adapter list is empty; otherwise it compares the adapter's last row
    // with the first new row and returns true when they fall on different GMT days. For example,
    // times of 1000 and 90000 seconds lie on either side of a GMT midnight (86400 s), so the
    // result is true.
    public boolean checkShouldUpdateMsgCountMap(final List<AlertMessageInfo> messageInfos) {
        if (mMessageInfos != null && mMessageInfos.isEmpty()) {
            JALog.d(TAG, () -> "checkShouldUpdateMsgCountMap current empty!");
            return true;
        }
        if (mMessageInfos == null || messageInfos == null || messageInfos.isEmpty()) {
            return false;
        }
        AlertMessageInfo last = mMessageInfos.get(mMessageInfos.size() - 1);
        AlertMessageInfo first = messageInfos.get(0);
        if (last == null || first == null) {
            return false;
        }

        long lastRealTime = last.getTime() * 1000L;
        long firstRealTime = first.getTime() * 1000L;

        JALog.d(TAG, () -> "checkShouldUpdateMsgCountMap: " + lastRealTime + ", " + firstRealTime);

        return !DateUtil.isTheSameDay(lastRealTime, firstRealTime, "GMT");
    }

    public void addMessageItems(List<AlertMessageInfo> messageItems) {
        if (mMessageInfos == null) {
            mMessageInfos = new ArrayList<>();
        }

        if (messageItems != null && !messageItems.isEmpty()) {
            // The batch is appended before the check, so the last row compared there is the last
            // row of this batch and the first row is the batch's own first.
            mMessageInfos.addAll(messageItems);

            if (checkShouldUpdateMsgCountMap(messageItems)) {
                if (messageItems.get(0) != null) {
                    updateMsgCount(messageItems.get(0).getTime(), messageItems.get(0).getMsgCount());
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    // Notifies the old and new positions with the "selected" payload so only colours, dot and line
    // limits are rebound; -1 clears the selection, and the new position is notified only when it
    // lies inside the list.
    public void setSelectedIndex(int selectedIndex) {
        int lastIndex = mSelectedIndex;
        mSelectedIndex = selectedIndex;

        if (lastIndex >= 0) {
            notifyItemChanged(lastIndex, "selected");
        }
        if (mSelectedIndex >= 0 && mSelectedIndex < getItemCount()) {
            notifyItemChanged(mSelectedIndex, "selected");
        }
    }

    public String getSelectedTypeMessage() {
        return mSelectedTypeMessage;
    }

    /**
     * 一个时间段只展示一次 日期条
     */
    public boolean isItemHeader(int position) {
        if (isNativeAdItem(position)) {
            return false;
        }
        if (position == 0 || getItemCount() <= 1) {
            return true;
        }

        String lastGroupName = getLastGroupName(position - 1);
        String currentGroupName = mSdfMD.format(mMessageInfos.get(position).getTime() * 1000L);
        return !lastGroupName.equals(currentGroupName);
    }

    // Walks back past ad rows; reaching the start returns "", which never equals a formatted date,
    // so the row becomes a header.
    private String getLastGroupName(int position) {
        if (position < 0) {
            return "";
        }
        if (!isNativeAdItem(position)) {
            return mSdfMD.format(mMessageInfos.get(position).getTime() * 1000L);
        } else {
            return getLastGroupName(position - 1);
        }
    }

    public boolean isNativeAdItem(int position) {
        if (position >= 0 && position < getItemCount() && getItemViewType(position) == ITEM_VIEW_TYPE_ALARM_NATIVE_AD) {
            return true;
        }
        return false;
    }

    // Round-trips through yyyy-MM-dd to get the start of the day in the formatter's zone, then
    // labels it with the today string when DateUtil reports zero days from today, and with its
    // MM-dd otherwise. It reads mContext directly, so a holder must have been created first.
    public String getGroupName(int position) {
        long timestamp = mMessageInfos.get(position).getTime() * 1000L;
        String str = mSdfYMD.format(timestamp);
        if (DateUtil.getDateBetweenToDay(mSdfYMD.parse(str, new ParsePosition(0))) == 0) {
            str = mContext.getString(SrcStringManager.SRC_MJRefreshHeaderDateTodayText);
        } else {
            str = mSdfMD.format(timestamp);
        }
        return str;
    }

    // Same truncation to the start of the day as getGroupName, returned as a Date in the
    // formatter's current zone.
    public Date getGroupNameDate(int position) {
        long timestamp = mMessageInfos.get(position).getTime() * 1000L;
        String str = mSdfYMD.format(timestamp);
        return mSdfYMD.parse(str, new ParsePosition(0));
    }

    // Prefers the day count recorded by updateMsgCount and falls back to the row's own count when
    // that day has no entry.
    public int getMsgNum(int position) {
        long timestamp = mMessageInfos.get(position).getTime() * 1000L;
        String key = mSdfYMD.format(timestamp);
        Integer count = mMsgCountMap.get(key);
        if (count != null) {
            return count;
        } else {
            return mMessageInfos.get(position).getMsgCount();
        }

    }

    // Sends a "thumb" payload to every row, ad rows included; those go through bindItemView, which
    // is capped by adNum.
    public void refreshItemThumb() {
        if (getItemCount() <= 0) {
            return;
        }

        for (int i = 0; i < getItemCount(); i++) {
            notifyItemChanged(i, "thumb");
        }
    }

    // Glide refuses to start a load for a destroyed activity, so the load is skipped instead; with
    // null options the drawable loads with Glide's defaults.
    private void loadPictureWithResourceId(Context context, ImageView imageView, int defaultResId, RequestOptions options) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(defaultResId);

        if (options != null) {
            requestBuilder = requestBuilder.apply(options);
        }

        requestBuilder.into(imageView);
    }

    // Returns without loading for a null context, an empty URL or a destroyed activity; the
    // request decodes a Bitmap so the branches below can work on its pixels.
    private void loadBitmapWithUrl(Context context, final ImageView imageView, final AlertMessageInfo messageInfo, String url, RequestOptions options) {
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(url);
        // Multi-lens styles need the decoded bitmap to crop it, so the load runs with a listener
        // that sets the cropped bitmap itself.
        if (mPictureStyle == InsideMessageWindow.PICTURE_STYLE_DUAL_CAMERA
                || mPictureStyle == InsideMessageWindow.PICTURE_STYLE_SUPPORT_LINKAGE
                || mPictureStyle == InsideMessageWindow.PICTURE_STYLE_REAL_TRIPLE_CAMERA) {
            if (options != null) {
                requestBuilder = requestBuilder.apply(options);
            }
            requestBuilder.addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    Object defaultResId = imageView.getTag(R.id.alarm_message_default_thumb);
                    if (defaultResId instanceof Integer) {
                        // This runs on the UI thread while the view still belongs to this load.
                        // Returning true keeps Glide from showing its placeholder over it.
                        imageView.setImageResource((Integer) defaultResId);
                        return true;
                    }
                    // Without a stored fallback drawable, returning false lets Glide apply its own
                    // failure handling.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Bitmap bitmap = resource;
                    // Dual-camera and linkage styles both cut the spliced image with
                    // getDualCameraBitmap, with genResourceCutPosition choosing the part; the real
                    // triple style always takes part 1.
                    if (mPictureStyle == InsideMessageWindow.PICTURE_STYLE_DUAL_CAMERA) {
                        bitmap = BitmapUtil.getDualCameraBitmap( resource, genResourceCutPosition(messageInfo, resource, false));
                    } else if (mPictureStyle == InsideMessageWindow.PICTURE_STYLE_SUPPORT_LINKAGE) {
                        bitmap = BitmapUtil.getDualCameraBitmap(resource, genResourceCutPosition(messageInfo, resource, true));
                    } else if (mPictureStyle == InsideMessageWindow.PICTURE_STYLE_REAL_TRIPLE_CAMERA) {
                        bitmap = BitmapUtil.getRealTripleBitmap(resource, 1);
                    }
                    // This runs on the UI thread. Returning true keeps Glide from showing the
                    // uncropped bitmap.
                    imageView.setImageBitmap(bitmap);
                    return true;
                }
            }).into(imageView);
        } else {
            if (options != null) {
                // Multichannel images are reworked by SplicingTransformation inside Glide, so no
                // listener is needed; other styles load with the options as given.
                if (mPictureStyle == InsideMessageWindow.PICTURE_STYLE_MULTICHANNEL) {
                    requestBuilder = requestBuilder.apply(options.transform(new SplicingTransformation()));
                } else {
                    requestBuilder = requestBuilder.apply(options);
                }
            }

            requestBuilder.into(imageView);
        }
    }

    // 根据报警框所在区域决定多目拼接图的裁剪位置
    private int genResourceCutPosition(final AlertMessageInfo messageInfo, Bitmap resource, boolean isSupportLinkage) {
        // The default part is 2 for linkage and 1 otherwise. When the device is known, the alarm
        // rectangle's area decides: a result of 1 or 2 replaces the default and any other value
        // keeps it, so linkage with a result of 1 gives 1.
        int cutPosition = isSupportLinkage ? 2 : 1;
        DeviceWrapper deviceWrapper = null;
        // Lookup and area errors are logged and leave the current choice in place, so the bitmap
        // is still cut.
        try {
            deviceWrapper = DeviceListManager.getDefault().findDevice(messageInfo.getEseeid());
        } catch (Exception e) {
            JALog.e(TAG, "genResourceCutOffset find device wrapper error!", e);
        }
        if (deviceWrapper != null) {
            try {
                int result = AIMessageRectAreaHelper.determineRectArea(resource, messageInfo);
                if (result == 2) {
                    cutPosition = 2;
                } else if (result == 1) {
                    cutPosition = 1;
                }
                JALog.d(TAG, () -> " genResourceCutOffset -> determineRectArea:" + result + " -> supportLinkage:" + isSupportLinkage);
            } catch (Exception e) {
                JALog.e(TAG, "determineRectArea error!", e);
            }
        }
        return cutPosition;
    }

    private void loadPicture(final AlertMessageInfo messageInfo, String url, ImageView imageView, RequestOptions options) {
        String originUrl = url;
        // The query part is cut before hashing, so the same image fetched with a different query
        // maps to one cache file, e.g. path/a.jpg?sig=1 and path/a.jpg?sig=2 share a key.
        if (originUrl.contains("?")) {
            url = originUrl.substring(0, originUrl.indexOf("?"));
        }

        String fileName = MD5Utils.encode(url.getBytes());
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(FileUtil.getCacheMessageDir() + fileName);
            // A non-empty cached file is loaded from disk in place of the network URL; otherwise
            // the original URL, query included, is used.
            if (file.exists() && file.length() > 0) {
                originUrl = file.getAbsolutePath();
            }
        }
        loadBitmapWithUrl(mContext, imageView, messageInfo, originUrl, options);
    }

    // Like the setters below it, this only stores the value; rows change on their next bind, which
    // the caller has to trigger.
    public void setDark(boolean isDark) {
        mIsDark = isDark;
    }

    public void setFocusTextColor(boolean isFocusTextColor) {
        mFocusTextColor = isFocusTextColor;
    }

    public void setHuntIPC(boolean huntIPC) {
        isHuntIPC = huntIPC;
    }

    // Returns the adapter's own list, ad rows included, so changes made through it are not
    // notified to the RecyclerView.
    public List<AlertMessageInfo> getDataList() {
        return mMessageInfos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnRequestRefreshCallback(OnRequestRefreshCallback callback) {
        this.mRefreshCallback = callback;
    }

    public void setPictureStyle(int pictureStyle) {
        this.mPictureStyle = pictureStyle;
    }

    // Removes every ad row from the given list and records whether any were present, which decides
    // whether adapterAlarmAdPosition puts them back.
    private void handlerRemoveAlarmAd(List<AlertMessageInfo> messageInfos) {
        mNeedAppendNativeAd = false;
        Iterator<AlertMessageInfo> iterator = messageInfos.iterator();
        while (iterator.hasNext()) {
            AlertMessageInfo info = iterator.next();
            if ("alarmNativeAd".equals(info.getType())) {
                iterator.remove();
                mNeedAppendNativeAd = true;
            }
        }
    }

    private void adapterAlarmAdPosition(List<AlertMessageInfo> messageInfos) {
        if (!mNeedAppendNativeAd) {
            return;
        }
        if (messageInfos == null || messageInfos.isEmpty()) {
            return;
        }
        int size = messageInfos.size();
        // A single message gets its ad appended after it.
        if (size == 1) {
            messageInfos.add(obtainAdMessageInfo());
            return;
        }
        // Places ads at index 1 and index 7, counting the first ad, with size holding the count
        // before any insertion. With 10 messages ads land at 1 and 7 in a list of 12; with exactly
        // 6 the second ad is appended at the end, again index 7; with 2 to 5 messages only the ad
        // at index 1 is added.
        for (int i = 0; i < 2; i++) {
            int pos = 1 + i * 6;
            if (size >= pos) {
                AlertMessageInfo alertMessageInfo = messageInfos.get(pos);
                String typeIndestity = alertMessageInfo.getType();
                if (!"alarmNativeAd".equals(typeIndestity)) {
                    messageInfos.add(pos, obtainAdMessageInfo());
                }
            } else if (size == i * 6) {
                messageInfos.add(obtainAdMessageInfo());
            }
        }
    }

    // A fresh info with only the ad type set; every other field keeps its default.
    private AlertMessageInfo obtainAdMessageInfo() {
        AlertMessageInfo adMessageInfo = new AlertMessageInfo();
        adMessageInfo.setType("alarmNativeAd");
        return adMessageInfo;
    }

    // Strips ad rows from a message list object in place; unlike handlerRemoveAlarmAd it leaves
    // mNeedAppendNativeAd untouched.
    public void clearAlarmNativeAd(AlertMessageList messageList) {
        if (messageList == null || messageList.getList() == null || messageList.getList().isEmpty()) {
            return;
        }

        Iterator<AlertMessageInfo> iterator = messageList.getList().iterator();
        while (iterator.hasNext()) {
            AlertMessageInfo info = iterator.next();
            if ("alarmNativeAd".equals(info.getType())) {
                iterator.remove();
            }
        }
    }

    // Row callbacks receive the message and its adapter position at click time.
    public interface OnItemClickListener {

        void itemClick(AlertMessageInfo messageInfo, int position);

        void thumbClick(AlertMessageInfo messageInfo, int position);

        void expandClick(AlertMessageInfo messageInfo, int position);
    }

    // Holds a position fixed at construction, and notifyChange always forwards that same position.
    // requestRefresh is package-private, so implementations have to live in this package.
    public static abstract class OnRequestRefreshCallback {
        private final int mPosition;

        public OnRequestRefreshCallback(int position) {
            this.mPosition = position;
        }

        public void notifyChange() {
            requestRefresh(mPosition);
        }

        abstract void requestRefresh(int position);
    }

    // Counts ad rows by scanning every row of the current list; the local counter shadows the
    // adNum field, which this method does not change.
    private int getTotalMessageAdNum() {
        int adNum = 0;
        if (mMessageInfos == null || mMessageInfos.isEmpty()) {
            return adNum;
        }
        for (AlertMessageInfo info : mMessageInfos) {
            if ("alarmNativeAd".equals(info.getType())) {
                adNum ++;
            }
        }
        return adNum;
    }

    // Answer returned to each title's focus callback; true until updateNeedFocus changes it.
    private boolean mNeedFocus = true;

    public void updateNeedFocus(boolean needFocus) {
        mNeedFocus = needFocus;
    }

}
