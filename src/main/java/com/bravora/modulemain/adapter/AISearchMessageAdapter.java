/*
 * Binds a list of alert messages to RecyclerView rows, using one of two row layouts that the
 * constructor flag picks for the whole adapter. A full bind runs onBindViewHolder, then
 * loadLeftIcon. loadLeftIcon works out the icons, default thumbnail, text color and brief text
 * from the AI child types or the message type. It then calls loadImage, which loads through Glide
 * after a local cache lookup and may split multi-lens bitmaps, and loadTypeAndInfoTv, which fills
 * in the time, device, channel and abstract text. Partial binds with the payloads "selected" or
 * "playStatus" only recolor text and refresh the play-status overlay. Rows appear only after
 * setMessageInfos, and the selection index and dark flag are shared state read on every bind.
 */
package com.bravora.modulemain.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.nordatra.base.encryption.MD5Utils;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.SplicingTransformation;
import com.bravora.commonutils.weight.InsideMessageWindow;
import com.bravora.modulemain.R;
import com.bravora.modulemain.alertmessage.manager.MessageReadStatusManager;
import com.bravora.modulemain.databinding.AisearchItemMessageBinding;
import com.bravora.modulemain.databinding.MainItemX35MessageItemBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AISearchMessageAdapter extends RecyclerView.Adapter<AISearchMessageAdapter.AISearchItemViewHolder> {

    /**
     * Log tag used only when adjustVerticalBias catches an exception.
     */
    private static final String TAG = "AISearchMessageAdapter";
    /**
     * Every position gets the same view type, chosen by isAlertMessageDisplay. Type 2 inflates
     * AisearchItemMessageBinding and type 1 inflates MainItemX35MessageItemBinding.
     */
    private static final int LAYOUT_TYPE_MESSAGE_SEARCH = 2;
    private static final int LAYOUT_TYPE_MESSAGE_DISPLAY = 1;

    /**
     * Taken from the parent in onCreateViewHolder and used by every bind and load helper, so it is
     * null until the first holder is created.
     */
    private Context mContext;
    /**
     * Stays null until setMessageInfos runs, and getItemCount treats null as an empty list.
     * setMessageInfos copies the caller's entries into this list instead of keeping the caller's
     * list.
     */
    private List<AlertSimpleInfo> mMessageInfos;
    /**
     * Called from the row click handler set in the full bind. setOnItemClickListener must have
     * been called before any row is tapped.
     */
    private OnItemClickListener mListener;
    /**
     * -1 means no row is selected. The selected row always uses src_text_c75 for its text, and in
     * the display layout its type text has no line limit.
     */
    private int mSelectedIndex = -1;
    /**
     * Picks src_white over src_text_c1 for unselected text. setDark does not notify, so a change
     * shows only on the next bind.
     */
    private boolean mIsDark;
    /**
     * Both formatters are shared by every bind, so loadTypeAndInfoTv sets their time zone from
     * each message before it formats.
     */
    private final SimpleDateFormat mSdfHM = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private final SimpleDateFormat mSdfMD = new SimpleDateFormat("MM-dd", Locale.US);

    /**
     * Rewritten on every loadBitmapWithUrl call and copied into a final local there, so a later
     * bind cannot change the style a pending load uses.
     */
    private int mPictureStyle;
    private boolean isAlertMessageDisplay;

    /**
     * The flag fixes the layout for all rows: true gives the display layout and false gives the
     * search layout.
     */
    public AISearchMessageAdapter(boolean isAlertMessageDisplay) {
        this.isAlertMessageDisplay = isAlertMessageDisplay;
    }

    @Override
    public int getItemViewType(int position) {
        // The result does not depend on position, so a RecyclerView never mixes the two layouts
        // within one adapter.
        return isAlertMessageDisplay ? LAYOUT_TYPE_MESSAGE_DISPLAY : LAYOUT_TYPE_MESSAGE_SEARCH;
    }

    public AISearchMessageAdapter.AISearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the binding helpers later read mContext for resources, strings and
        // Glide.
        mContext = parent.getContext();
        if (viewType == LAYOUT_TYPE_MESSAGE_SEARCH){
            return new AISearchItemViewHolder(
                    AisearchItemMessageBinding.inflate(LayoutInflater.from(mContext), parent, false)
            );
        }
        if (viewType == LAYOUT_TYPE_MESSAGE_DISPLAY){
            return new AISearchItemViewHolder(
                    MainItemX35MessageItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
            );
        }
        // getItemViewType returns only 1 or 2, so this search-layout fallback runs only if another
        // type is passed in.
        return new AISearchItemViewHolder(
                AisearchItemMessageBinding.inflate(LayoutInflater.from(mContext), parent, false)
        );

    }

    /**
     * Only the first payload is examined. An empty payload list or an unknown first payload falls
     * through to a full bind. "selected" recolors the text and re-applies line limits before
     * refreshing the play overlay. "playStatus" refreshes only the overlay.
     */
    public void onBindViewHolder(AISearchMessageAdapter.AISearchItemViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // The base Adapter implementation forwards to the two-argument onBindViewHolder, which
            // rebuilds the whole row.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // A payload can arrive for a position the list no longer holds, so out-of-range
            // positions are ignored.
            if (position < 0 || position >= mMessageInfos.size()) {
                return; // 确保 position 有效
            }

            final AlertSimpleInfo alertSimpleInfo = mMessageInfos.get(position);
            // setSelectedIndex posts this payload for both the old and the new selected rows.
            if ("selected".equals(payloads.get(0))) {


                // Repeats the color choice of the full bind: c75 when selected, c74 for the types
                // loadLeftIcon marks, otherwise white or c1 depending on mIsDark.
                int textColorRes;
                if (position == mSelectedIndex) {
                    textColorRes = R.color.src_text_c75;
                } else if (isAlertTextType(alertSimpleInfo)) {
                    textColorRes = R.color.src_text_c74;
                } else {
                    if (mIsDark) {
                        textColorRes = R.color.src_white;
                    } else {
                        textColorRes = R.color.src_text_c1;
                    }
                }
                // The info line never takes c74. It only follows selection and dark mode.
                int timeTextColorRes;
                if (position == mSelectedIndex) {
                    timeTextColorRes = R.color.src_text_c75;
                } else {
                    if (mIsDark) {
                        timeTextColorRes = R.color.src_white;
                    } else {
                        timeTextColorRes = R.color.src_text_c1;
                    }
                }
                // Only the display layout is recolored on this payload. Search-layout rows get
                // nothing beyond the play-status refresh below.
                if (holder.mDisplayBinding != null) {
                    holder.mDisplayBinding.eventTypeTv.setTextColor(mContext.getResources().getColor(textColorRes));
                    holder.mDisplayBinding.eventInfoTv.setTextColor(mContext.getResources().getColor(timeTextColorRes));
                    // The selected row is un-truncated. Other rows return to the same 3-line or
                    // 2-line limits that loadTypeAndInfoTv uses, but the text size set there is
                    // left alone.
                    if (position == mSelectedIndex) {
                        holder.mDisplayBinding.eventTypeTv.setMaxLines(Integer.MAX_VALUE);
                        holder.mDisplayBinding.eventTypeTv.setEllipsize(null);
                    }else{
                        if (!CountryUtil.isInChineseMainland(mContext) && alertSimpleInfo.getAiAbstract() != null && !alertSimpleInfo.getAiAbstract().isEmpty()) {
                            holder.mDisplayBinding.eventTypeTv.setMaxLines(3);
                            holder.mDisplayBinding.eventTypeTv.setEllipsize(TextUtils.TruncateAt.END);
                        } else {
                            holder.mDisplayBinding.eventTypeTv.setMaxLines(2);
                            holder.mDisplayBinding.eventTypeTv.setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                }
                handlePlayStatus(alertSimpleInfo, holder);

            } else if ("playStatus".equals(payloads.get(0))) {
                handlePlayStatus(alertSimpleInfo, holder);
            } else {
                // Any other payload rebuilds the row as if no payload were given.
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    /**
     * True for the types whose text loadLeftIcon draws in src_text_c74 when not selected.
     */
    private boolean isAlertTextType(AlertSimpleInfo info) {
        // When any of these four child types is present, loadLeftIcon never reaches its type
        // switch, so no c74 color applies. For example, call_refuse with child types ["pet"]
        // returns false here.
        List<String> childTypes = info.getChildWarningTypes();
        if (childTypes != null && (childTypes.contains("human") || childTypes.contains("pet")
                || childTypes.contains("vehicle") || childTypes.contains("package"))) {
            return false;
        }
        // These are exactly the cases in loadLeftIcon's switch that set c74 for an unselected row,
        // so the two lists must change together.
        switch (info.getType()) {
            case "call_refuse":
            case "call_no_answer":
            case "video_call_no_answer":
            case "video_call_refuse":
            case "tf_not_exist":
            case "tf_error":
            case "nvr_lowpower":
            case "bc_lowpower":
            case "ywbd":
            case "fire_point_alarm":
            case "flame_alarm":
                return true;
            default:
                return false;
        }
    }

    /**
     * Shows or hides the overlay on the thumbnail from the message's play status: 0 hides it, and
     * 1, 2 and 3 show it with their own icon and text. Statuses outside 0–3 leave the views as
     * they are, though the tag is still updated.
     */
    private void handlePlayStatus(final AlertSimpleInfo alertSimpleInfo, AISearchItemViewHolder holder) {
        View eventPlayingStatusLl;
        ImageView eventPlayingStatusIv;
        AppCompatTextView eventPlayingStatusTv;
        ShapeableImageView eventPicIv;

        // Each holder has exactly one non-null binding, set by its constructor, so this picks the
        // views of whichever layout the row uses.
        if (holder.mBinding != null) {

            eventPlayingStatusLl = holder.mBinding.eventPlayingStatusLl;
            eventPlayingStatusIv = holder.mBinding.eventPlayingStatusIv;
            eventPlayingStatusTv = holder.mBinding.eventPlayingStatusTv;
            eventPicIv = holder.mBinding.eventPicIv;
        } else if (holder.mDisplayBinding != null) {
            eventPlayingStatusLl = holder.mDisplayBinding.eventPlayingStatusLl;
            eventPlayingStatusIv = holder.mDisplayBinding.eventPlayingStatusIv;
            eventPlayingStatusTv = holder.mDisplayBinding.eventPlayingStatusTv;
            eventPicIv = holder.mDisplayBinding.eventPicIv;
        } else {
            return;
        }

        int currentPlayStatus = alertSimpleInfo.getPlayStatus();
        // The tag records the status last drawn into this view, not into this message. Icon and
        // text depend only on the status, so a recycled view already showing the same status can
        // skip redrawing them.
        Integer lastPlayStatus = (Integer) eventPlayingStatusLl.getTag();

        switch (currentPlayStatus) {
            // 未播放
            case 0:
                // Visibility and shade always change together, so checking visibility keeps the
                // shade from being re-applied when nothing changed.
                if (eventPlayingStatusLl.getVisibility() != View.GONE) {
                    eventPlayingStatusLl.setVisibility(View.GONE);
                    updatePicShade(eventPicIv, false);
                }
                break;

            // 播放中
            case 1:
                if (eventPlayingStatusLl.getVisibility() != View.VISIBLE) {
                    eventPlayingStatusLl.setVisibility(View.VISIBLE);
                    updatePicShade(eventPicIv, true);

                }
                // Example: a tag of 2 with a current status of 1 redraws the playing icon and
                // text, while a tag of 1 with a status of 1 skips them.
                if (lastPlayStatus == null || currentPlayStatus != lastPlayStatus) {
                    eventPlayingStatusIv.setImageResource(R.mipmap.video_ic_playing_1);
                    eventPlayingStatusTv.setText(SrcStringManager.SRC_message_Playing);
                }
                break;
            // 已停止
            case 2:
                if (eventPlayingStatusLl.getVisibility() != View.VISIBLE) {
                    eventPlayingStatusLl.setVisibility(View.VISIBLE);
                    updatePicShade(eventPicIv, true);
                }
                if (lastPlayStatus == null || currentPlayStatus != lastPlayStatus) {
                    eventPlayingStatusIv.setImageResource(R.mipmap.video_ic_pause);
                    eventPlayingStatusTv.setText(SrcStringManager.SRC_cloud_stop);
                }
                break;
            // 播放完成
            case 3:
                if (eventPlayingStatusLl.getVisibility() != View.VISIBLE) {
                    eventPlayingStatusLl.setVisibility(View.VISIBLE);
                    updatePicShade(eventPicIv, true);
                }
                if (lastPlayStatus == null || currentPlayStatus != lastPlayStatus) {
                    eventPlayingStatusIv.setImageResource(R.mipmap.video_ic_replay);
                    eventPlayingStatusTv.setText(SrcStringManager.SRC_message_Replay);
                }
                break;
        }

        // Stored for every status, including 0 and unknown values, so the next call compares
        // against what this call saw.
        eventPlayingStatusLl.setTag(currentPlayStatus);
    }

    /**
     * 更新图片阴影
     *
     * @param eventPicIv 图片
     * @param add        true 增加阴影，false 去除阴影
     */
    private void updatePicShade(ImageView eventPicIv, boolean add) {
        // SRC_ATOP draws the given ARGB color over the image's opaque pixels. A color of 0 is
        // fully transparent and leaves the image as it is.
        eventPicIv.setColorFilter(add ? 0x80000000 : 0, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onBindViewHolder(AISearchItemViewHolder holder, int position) {
        // Only the fallback thumbnail. loadLeftIcon may swap it for a type-specific one before
        // loading.
        int defaultThumbId = R.mipmap.playlist_img_default;

        AlertSimpleInfo alertSimpleInfo = mMessageInfos.get(position);
        // The read flag is taken from MessageReadStatusManager on every full bind, overwriting
        // what the message held, so the unread dot follows the manager.
        alertSimpleInfo.setRead(MessageReadStatusManager.getInstance().isRead(alertSimpleInfo));
        // May be null when the device is not in the list. Then no nickname is added, the image
        // loads in the plain style, and the channel suffix is shown.
        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(alertSimpleInfo.getEseeid());
        // Base color before loadLeftIcon. That method may switch unselected rows of certain types
        // to c74.
        int textColorRes;
        if (position == mSelectedIndex) {
            textColorRes = R.color.src_text_c75;
        } else {
            if (mIsDark) {
                textColorRes = R.color.src_white;
            } else {
                textColorRes = R.color.src_text_c1;
            }
        }

        // A rounded background in solid color with an 8dp radius is built on every bind of the
        // search layout.
        if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_SEARCH) {
            // 设置圆角背景
            final GradientDrawable drawable = getGradientDrawable("#FFFFFF", 8);
            holder.mBinding.eventRootLl.setBackground(drawable);

            // 根据报警信息设置左侧图标等
            holder.mBinding.eventTypeContainerFl.removeAllViews();

            // Icons are added as new views on each bind, so the container is cleared first.
            // loadLeftIcon then also loads the image and fills the text.
            loadLeftIcon(holder, position, alertSimpleInfo, defaultThumbId, textColorRes, deviceWrapper);

            // 显示播放状态
            handlePlayStatus(alertSimpleInfo, holder);
        } else if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_DISPLAY) {
            // Cleared for the same reason: without it, a recycled holder would stack the new icons
            // on top of the previous row's icons.
            holder.mDisplayBinding.eventTypeContainerFl.removeAllViews();
            loadLeftIcon(holder, position, alertSimpleInfo, defaultThumbId, textColorRes, deviceWrapper);

            // 显示播放状态
            handlePlayStatus(alertSimpleInfo, holder);

        }

        // The lambda captures the message and the position as they were at this bind.
        holder.itemView.setOnClickListener(v -> {
            mListener.onSearchItemClick(alertSimpleInfo, position);
        });

    }

    /**
     * Builds the info line as "time | nickname | CHn" and picks between the AI abstract and the
     * brief for the type text. Example: a message from today on channel 1 of a known two-channel
     * device gives "<today text> 14:05:09 | <nickname> | CH2".
     */
    private void loadTypeAndInfoTv(AISearchItemViewHolder holder, int position, AlertSimpleInfo alertMessageInfo, DeviceWrapper deviceWrapper, int textColorRes, String brief) {
        AlertMessageInfo.HandledTime handledTime = alertMessageInfo.getHandledTime();
        // The same-day test is made against the current time in GMT, while the text is formatted
        // in the message's own time zone.
        boolean isSameDay = DateUtil.isTheSameDay(handledTime.time(), System.currentTimeMillis(), "GMT");
        // Must come before any format call because both formatters are shared across rows with
        // different time zones.
        mSdfHM.setTimeZone(handledTime.getFormatTimezone());
        mSdfMD.setTimeZone(handledTime.getFormatTimezone());

        // 设置信息文本（消息时间等）
        StringBuilder infoText = new StringBuilder();
        // Today shows the localized "today" text plus the time. Other days show month-day, for
        // example "03-17 08:00:00".
        if (isSameDay) {
            infoText.append(mContext.getString(R.string.MJRefreshHeaderDateTodayText)).append(" ").append(mSdfHM.format(handledTime.time()));
        } else {
            infoText.append(mSdfMD.format(handledTime.time())).append(" ").append(mSdfHM.format(handledTime.time()));
        }

        // The nickname is added only in the search layout and only when the device was found.
        if (deviceWrapper != null && holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_SEARCH) {
            String nickname = deviceWrapper.getNickname();
            infoText.append(" | ").append(nickname);
        }

        // The channel shown is 1-based: channel 0 prints "CH1". It is left out only for a known
        // device with exactly one channel.
        if (!isSingleDev(position)) {
            infoText.append(" | CH").append(alertMessageInfo.getChannel() + 1);
        }


        // 设置颜色
        if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_SEARCH) {
            holder.mBinding.eventInfoTv.setText(infoText.toString());
            holder.mBinding.eventTypeTv.setTextColor(mContext.getResources().getColor(textColorRes));
            // The dot shows when the message is unread. The read flag was refreshed from
            // MessageReadStatusManager in the full bind.
            holder.mBinding.unreadDotTv.setVisibility(alertMessageInfo.isRead() ? View.GONE : View.VISIBLE);
            // 判断是否大陆地区
            if (!CountryUtil.isInChineseMainland(mContext) && alertMessageInfo.getAiAbstract() != null && !alertMessageInfo.getAiAbstract().isEmpty()) {
                holder.mBinding.eventTypeTv.setTextSize(13);
                holder.mBinding.eventTypeTv.setMaxLines(3);
                holder.mBinding.eventTypeTv.setEllipsize(TextUtils.TruncateAt.END);
                // 去掉大括号和换行
                String aiAbstract = alertMessageInfo.getAiAbstract().replace("{", "").replace("}", "").replace("\r\n", "");
                aiAbstract = aiAbstract.replace("\n", "");
                holder.mBinding.eventTypeTv.setText(aiAbstract);
            } else {
                holder.mBinding.eventTypeTv.setTextSize(14);
                holder.mBinding.eventTypeTv.setMaxLines(2);
                holder.mBinding.eventTypeTv.setEllipsize(TextUtils.TruncateAt.END);
                holder.mBinding.eventTypeTv.setText(brief);
            }


        } else if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_DISPLAY) {
            // The info color is worked out again without the c74 case, so only the type text can
            // carry the c74 color from loadLeftIcon.
            holder.mDisplayBinding.eventInfoTv.setText(infoText.toString());
            int textColor;
            if (position == mSelectedIndex) {
                textColor = R.color.src_text_c75;
            } else {
                if (mIsDark) {
                    textColor = R.color.src_white;
                } else {
                    textColor = R.color.src_text_c1;
                }
            }
            holder.mDisplayBinding.eventInfoTv.setTextColor(mContext.getResources().getColor(textColor));
            holder.mDisplayBinding.eventTypeTv.setTextColor(mContext.getResources().getColor(textColorRes));
            holder.mDisplayBinding.unreadDotTv.setVisibility(alertMessageInfo.isRead() ? View.GONE : View.VISIBLE);
            if (!CountryUtil.isInChineseMainland(mContext) && alertMessageInfo.getAiAbstract() != null && !alertMessageInfo.getAiAbstract().isEmpty()) {
                holder.mDisplayBinding.eventTypeTv.setTextSize(13);
                holder.mDisplayBinding.eventTypeTv.setMaxLines(3);
                holder.mDisplayBinding.eventTypeTv.setEllipsize(TextUtils.TruncateAt.END);
                // 去掉大括号和换行
                String aiAbstract = alertMessageInfo.getAiAbstract().replace("{", "").replace("}", "").replace("\r\n", "");
                aiAbstract = aiAbstract.replace("\n", "");
                holder.mDisplayBinding.eventTypeTv.setText(aiAbstract);
            } else {
                holder.mDisplayBinding.eventTypeTv.setTextSize(14);
                holder.mDisplayBinding.eventTypeTv.setMaxLines(2);
                holder.mDisplayBinding.eventTypeTv.setEllipsize(TextUtils.TruncateAt.END);
                holder.mDisplayBinding.eventTypeTv.setText(brief);
            }
            // Runs after the line limits above so the selected row's type text is never truncated.
            // Moving it earlier would let those limits win.
            if(position == mSelectedIndex){
                holder.mDisplayBinding.eventTypeTv.setMaxLines(Integer.MAX_VALUE);
                holder.mDisplayBinding.eventTypeTv.setEllipsize(null);
            }
        }
    }

    /**
     * A non-empty URL goes through loadPicture, which may switch to a cached local file. An empty
     * URL shows the default thumbnail through Glide. Both use the original size, with the default
     * thumbnail as placeholder and no fade.
     */
    private void loadImage(AISearchItemViewHolder holder, AlertSimpleInfo alertMessageInfo, int defaultThumbId, DeviceWrapper deviceWrapper) {
        String url = alertMessageInfo.getImgUrl();
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL).placeholder(defaultThumbId).dontAnimate();
        if (!TextUtils.isEmpty(url)) {
            // The image view is picked by view type, since only the matching binding is non-null.
            loadPicture(deviceWrapper, alertMessageInfo, url, holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_SEARCH ? holder.mBinding.eventPicIv : holder.mDisplayBinding.eventPicIv, options);
        } else {
            loadPictureWithResourceId(mContext, holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_SEARCH ? holder.mBinding.eventPicIv : holder.mDisplayBinding.eventPicIv, defaultThumbId, options);
        }


        // Only the search layout gets the tag. The failure listener in loadBitmapWithUrl reads it,
        // so for the display layout that listener changes nothing and the failure is left to
        // Glide.
        if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_SEARCH) {
            holder.mBinding.eventPicIv.setTag(R.id.alarm_message_default_thumb, defaultThumbId);
        }
    }

    /**
     * Builds the left icon list, then picks a thumbnail, brief and color for the row, stacks the
     * icons, and finally calls loadImage and loadTypeAndInfoTv with those values. The type switch
     * runs only when no AI child icon was found.
     */
    private void loadLeftIcon(AISearchItemViewHolder holder, int position, AlertSimpleInfo alertMessageInfo, int defaultThumbId, int textColorRes, DeviceWrapper deviceWrapper) {
        List<Integer> left_ic_list = new ArrayList();
        List<String> childTypes = alertMessageInfo.getChildWarningTypes();
        // Starts as the raw type code. Types the switch does not rename, such as "hd", show that
        // code as the brief.
        String brief = alertMessageInfo.getType();
        // Icons follow a fixed order whatever the list order is. For example, ["vehicle","human"]
        // gives the person icon first and then the car icon.
        if (childTypes != null && !childTypes.isEmpty()) {
            if (childTypes.contains("human")) {
                left_ic_list.add(R.mipmap.events_ic_erson);
            }
            if (childTypes.contains("pet")) {
                left_ic_list.add(R.mipmap.events_ic_pet_detection);
            }
            if (childTypes.contains("vehicle")) {
                left_ic_list.add(R.mipmap.events_ic_car_detection);
            }
            if (childTypes.contains("package")) {
                left_ic_list.add(R.mipmap.events_ic_package_detection);
            }


        }

        if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_SEARCH) {
            // The AI badge is decided before the switch, so icons added by the type switch never
            // make it visible.
            holder.mBinding.aiTypeIv.setVisibility(left_ic_list.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            holder.mDisplayBinding.aiTypeIv.setVisibility(left_ic_list.isEmpty() ? View.GONE : View.VISIBLE);
        }


        // 无 AI 子类型时按消息类型设置图标、文案和颜色
        if (left_ic_list.isEmpty()) {


            // Each case may replace the default thumbnail, the brief and the color, and may add
            // one icon. Types that add no icon, such as "osscloud" or "tf_error", leave the list
            // empty and draw no icon.
            switch (brief) {
                case "someone_stays":
                    defaultThumbId = R.mipmap.events_image_stay;
                    brief = mContext.getString(SrcStringManager.SRC_message_Someone_stopped);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_stay);
                    }
                    break;
                case "someone_pass":
                    defaultThumbId = R.mipmap.events_image_person;
                    brief = mContext.getString(SrcStringManager.SRC_message_Someone_passed_by);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_person_detection);
                    }
                    break;
                case "doorbell_call":
                    defaultThumbId = R.mipmap.icon_alarm_bell;
                    brief = mContext.getString(SrcStringManager.SRC_message_Someone_rings_doorbell);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_bell);
                    }
                    break;
                case "doorbell_no_answer":
                    defaultThumbId = R.mipmap.icon_alarm_bell;
                    brief = mContext.getString(SrcStringManager.SRC_message_Someone_doorbell_not_answered);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_bell);
                    }
                    break;
                case "call_cancel":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    brief = mContext.getString(SrcStringManager.SRC_call_device_called_canceled);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_call_cancel_detection);
                    }
                    break;
                case "one_key_call":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    brief = mContext.getString(SrcStringManager.SRC_call_device_called_in);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.icon_one_key_call);
                    }
                    break;
                case "call_refuse":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    // Selection is checked first, so a selected row keeps c75 even for the types
                    // that use c74.
                    textColorRes = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    brief = mContext.getString(SrcStringManager.SRC_call_device_called_rejected);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_call_rejected_detection);
                    }
                    break;
                case "call_hang_up":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    brief = mContext.getString(SrcStringManager.SRC_call_device_called_hung_up);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_cancel_detection);
                    }
                    break;
                case "call_no_answer":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    brief = mContext.getString(SrcStringManager.SRC_call_is_not_answered);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_call_rejected_detection);
                    }
                    textColorRes = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    break;
                case "call_answered":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    brief = mContext.getString(SrcStringManager.SRC_call_device_called_answered);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.icon_one_key_call);
                    }
                    break;
                case "osscloud":
                    brief = mContext.getString(SrcStringManager.SRC_cloud_is_about_expire);
                    break;
                case "noflow":
                    brief = mContext.getString(SrcStringManager.SRC_devicesetting_flow_alarm_push);
                    break;
                case "rc":
                    brief = mContext.getString(SrcStringManager.SRC_remote_control);
                    break;
                case "vc":
                    brief = mContext.getString(SrcStringManager.SRC_voice_control);
                    break;
                // "hd" and "fd" add only the person icon and keep the raw type code as the brief.
                case "hd":
                case "fd":
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_person_detection);

                    }
                    break;
                case "lv":
                    brief = mContext.getString(SrcStringManager.SRC_play_video_loss);
                    break;
                case "vo":
                    brief = mContext.getString(SrcStringManager.SRC_play_video_keepOut);
                    break;
                case "vm":
                    brief = mContext.getString(SrcStringManager.SRC_play_video_cover);
                    break;
                case "md":
                    brief = mContext.getString(SrcStringManager.SRC_Screen_change);

                    if (left_ic_list.isEmpty()) {

                        left_ic_list.add(R.mipmap.events_ic_motion_detection);
                    }
                    break;
                case "re":
                    brief = mContext.getString(SrcStringManager.SRC_devPlay_video_error);
                    break;
                case "bi":
                    brief = mContext.getString(SrcStringManager.SRC_alarmMessage_msgType_bi);
                    break;
                case "de":
                    brief = mContext.getString(SrcStringManager.SRC_devSetting_hardDisk_error);
                    break;
                case "ds":
                    brief = mContext.getString(SrcStringManager.SRC_magnetic_door);
                    break;
                case "nd":
                    brief = mContext.getString(SrcStringManager.SRC_devSetting_hardDisk_cannotFind);
                    break;
                case "sm":
                    brief = mContext.getString(SrcStringManager.SRC_smoke);
                    break;
                case "ir":
                    brief = mContext.getString(SrcStringManager.SRC_infrared);
                    break;
                case "ppackageexpired":
                    brief = mContext.getString(SrcStringManager.SRC_setting_4G_package_expire);
                    break;
                case "video_call":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    brief = mContext.getString(R.string.preview_Video_call);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_video_detection);
                    }
                    break;
                case "video_call_answered":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    brief = mContext.getString(R.string.preview_Video_call_ans);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.icon_one_key_call);
                    }
                    break;
                case "video_call_hang_up":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    brief = mContext.getString(R.string.preview_call_hung_up);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_cancel_detection);
                    }
                    break;
                case "video_call_cancel":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    brief = mContext.getString(R.string.preview_call_cancelled);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_video_hangup_detection);
                    }
                    break;
                case "video_call_no_answer":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    textColorRes = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    brief = mContext.getString(R.string.preview_call_not_answered);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_video_not_detection);
                    }
                    break;
                case "video_call_refuse":
                    defaultThumbId = R.mipmap.icon_alarm_call;
                    textColorRes = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    brief = mContext.getString(R.string.preview_Video_call_refused);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_call_rejected_detection);
                    }
                    break;
                // Card-status types change only the thumbnail, brief and color. They add no left
                // icon.
                case "tf_not_exist":
                    defaultThumbId = R.mipmap.playlist_img_tf_card_not_exist;
                    textColorRes = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    brief = mContext.getString(SrcStringManager.SRC_person_alarm_not_exist);
                    break;
                case "tf_error":
                    defaultThumbId = R.mipmap.playlist_img_tf_card_abnormal;
                    textColorRes = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    brief = mContext.getString(SrcStringManager.SRC_person_alarm_tf_abnormal);
                    break;
                case "nvr_lowpower":
                case "bc_lowpower":
                    defaultThumbId = R.mipmap.playlist_img_electricity;
                    textColorRes = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    brief = mContext.getString(SrcStringManager.SRC_message_Equipment_low_battery);
                    break;
                case "ywbd":
                    textColorRes = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    brief = mContext.getString(SrcStringManager.SRC_alarm_baby_bracelet_fall);
                    break;
                case "fire_point_alarm":
                case "flame_alarm":
                    brief = mContext.getString(R.string.message_fire_detection_type);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_flames);
                    }
                    textColorRes = position == mSelectedIndex ? R.color.src_text_c75 : R.color.src_text_c74;
                    break;
                case "db":
                    brief = mContext.getString(SrcStringManager.SRC_devSetting_hardDisk_insufficient);
                    break;
                case "forced_demolition":
                    defaultThumbId = R.mipmap.events_image_break;
                    brief = mContext.getString(SrcStringManager.SRC_message_demoli_alarm);
                    if (left_ic_list.isEmpty()) {
                        left_ic_list.add(R.mipmap.events_ic_break);
                    }
                    break;
                case "dk":
                    brief = mContext.getString(SrcStringManager.SRC_aperson_alarm_Doorbell_push);
                    break;
                // Unknown types get the generic abnormal icon and keep their raw type code as the
                // brief.
                default:
                    left_ic_list.add(R.mipmap.events_ic_abnormal);

                    break;
            }


        }

        // The adjustment is posted, so it reads heights after this bind has finished setting the
        // icons and text.
        adjustVerticalBias(holder);

        if (!left_ic_list.isEmpty()) {
            // Each icon is 30dp square and overlaps the next by 13.5dp, so icons step 16.5dp
            // apart. The container's top margin is 18, 14 or 12dp for one, two or three or more
            // icons.
            int size = (int) DisplayUtil.dp2px(mContext, 30f);
            int space = (int) DisplayUtil.dp2px(mContext, 13.5f);
            // Example with two icons: the top margin is 14dp, the icons sit at 0 and 16.5dp, and
            // the container height is 14 + 60 − 13.5 = 60.5dp. Conversions are truncated to whole
            // pixels.
            float topMarginScale = left_ic_list.size() == 1 ? 18f : (left_ic_list.size() == 2 ? 14f : 12f);
            int height = (int) DisplayUtil.dp2px(mContext, topMarginScale);

            if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_SEARCH) {
                // Icons are added from last to first, and a FrameLayout draws later children on
                // top, so the first icon in the list ends up in front.
                for (int i = left_ic_list.size() - 1; i >= 0; i--) {
                    ImageView icon = new ImageView(mContext);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                    layoutParams.topMargin = i * size - i * space;
                    icon.setImageResource(left_ic_list.get(i));
                    holder.mBinding.eventTypeContainerFl.addView(icon, layoutParams);
                }
                // The top-margin value is also counted into the height, so the icons keep their
                // room below the margin.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.mBinding.eventTypeContainerFl.getLayoutParams();
                lp.topMargin = height;
                lp.height = height + left_ic_list.size() * size - (left_ic_list.size() - 1) * space;
                holder.mBinding.eventTypeContainerFl.setLayoutParams(lp);
            } else if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_DISPLAY) {
                for (int i = left_ic_list.size() - 1; i >= 0; i--) {
                    ImageView icon = new ImageView(mContext);

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
                    layoutParams.topMargin = i * size - i * space;
                    icon.setImageResource(left_ic_list.get(i));
                    holder.mDisplayBinding.eventTypeContainerFl.addView(icon, layoutParams);
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.mDisplayBinding.eventTypeContainerFl.getLayoutParams();
                lp.topMargin = height;
                lp.height = height + left_ic_list.size() * size - (left_ic_list.size() - 1) * space;
                holder.mDisplayBinding.eventTypeContainerFl.setLayoutParams(lp);

            }


        }


        // 加载封面图
        loadImage(holder, alertMessageInfo, defaultThumbId, deviceWrapper);

        // 设置消息类型
        loadTypeAndInfoTv(holder, position, alertMessageInfo, deviceWrapper, textColorRes, brief);

    }

    /**
     * 动态调整类型文本所在 ConstraintLayout 的 Vertical Bias
     */
    private void adjustVerticalBias(AISearchItemViewHolder holder) {
        // Works from the nearest ConstraintLayout ancestor of the type text. Once posted, it
        // compares that layout's height with the image frame's height and sets the vertical bias
        // to top when the text block is taller and to center otherwise.
        if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_SEARCH) {
            View parent = (View) holder.mBinding.eventTypeTv.getParent();
            // Climbs the parents until it finds a ConstraintLayout. If none exists, no adjustment
            // is made.
            while (parent != null && !(parent instanceof ConstraintLayout)) {
                parent = (View) parent.getParent();
            }
            if (parent != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                // Posted so that the heights read are from a later point than this bind. Before
                // the first layout both heights can be 0, and then 0 > 0 is false, so the bias
                // stays centered.
                constraintLayout.post(() -> {
                    try {
                        // 确保布局测量完成
                        int imageFlHeight = holder.mBinding.imageFl.getHeight();
                        int eventRootLlHeight = constraintLayout.getHeight();
                        // The bias can only be set when the ConstraintLayout itself sits inside
                        // another ConstraintLayout. Otherwise nothing changes.
                        if (constraintLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
                            if (eventRootLlHeight > imageFlHeight) {
                                lp.verticalBias = 0; // 多行时贴顶
                            } else {
                                lp.verticalBias = 0.5f; // 单行时居中
                            }
                            // Setting the params again is what makes the new bias take effect in
                            // the next layout pass.
                            constraintLayout.setLayoutParams(lp);
                        }
                    } catch (Exception e) {
                        JALog.e(TAG, "adjustVerticalBias error", e);
                    }
                });
            }
        } else if (holder.getItemViewType() == LAYOUT_TYPE_MESSAGE_DISPLAY) {
            // Same ancestor search and posted bias update, for the display layout's views.
            View parent = (View) holder.mDisplayBinding.eventTypeTv.getParent();
            while (parent != null && !(parent instanceof ConstraintLayout)) {
                parent = (View) parent.getParent();
            }
            if (parent != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                constraintLayout.post(() -> {
                    try {
                        int imageFlHeight = holder.mDisplayBinding.imageFl.getHeight();
                        int eventRootLlHeight = constraintLayout.getHeight();
                        if (constraintLayout.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
                            if (eventRootLlHeight > imageFlHeight) {
                                lp.verticalBias = 0; // 多行时贴顶
                            } else {
                                lp.verticalBias = 0.5f; // 单行时居中
                            }
                            constraintLayout.setLayoutParams(lp);
                        }
                    } catch (Exception e) {
                        JALog.e(TAG, "adjustVerticalBias error", e);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing binds before setMessageInfos.
        return (mMessageInfos == null) ? 0 : mMessageInfos.size();
    }

    /**
     * Replaces the contents with the given entries, clearing them when the input is null or empty,
     * then redraws every row. The selection index is not reset.
     */
    public void setMessageInfos(List<AlertSimpleInfo> messageInfos) {
        if (mMessageInfos == null) {
            mMessageInfos = new ArrayList<>();
        } else {
            mMessageInfos.clear();
        }

        // The caller's list is copied into the adapter's own list, so later changes to the
        // caller's list do not reach the adapter.
        if (messageInfos != null && !messageInfos.isEmpty()) {
            mMessageInfos.addAll(messageInfos);
        }

        notifyDataSetChanged();
    }

    /**
     * Sets the flag and fully rebinds the row. That bind replaces the flag with
     * MessageReadStatusManager's answer, so the dot follows the manager.
     */
    public void setItemRead(AlertSimpleInfo messageInfo, int position) {
        messageInfo.setRead(true);
        notifyItemChanged(position);
    }

    /**
     * 获取圆角纯色背景
     *
     * @param color  颜色
     * @param radius 圆角，dp
     */
    public GradientDrawable getGradientDrawable(String color, int radius) {
        // The radius is given in dp and converted with mContext. Color.parseColor throws
        // IllegalArgumentException for strings it cannot parse.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DisplayUtil.dp2px(mContext, radius));
        gradientDrawable.setColor(Color.parseColor(color));
        return gradientDrawable;
    }

    /**
     * True only when the message's device is found and has exactly one channel. Positions past the
     * end and unknown devices give false, which shows the channel suffix.
     */
    private boolean isSingleDev(int position) {
        DeviceWrapper deviceWrapper = null;
        if (mMessageInfos != null && position < getItemCount()) {
            AlertSimpleInfo alertSimpleInfo = mMessageInfos.get(position);
            deviceWrapper = DeviceListManager.getDefault().findDevice(alertSimpleInfo.getEseeid());
        }
        if (deviceWrapper == null) {
            return false;
        }
        int channelCount = deviceWrapper.getChannelCount();
        return channelCount == 1;
    }

    /**
     * Removes the query string so that URLs that differ only in their query map to the same cache
     * file. If that file exists and is not empty, its local path is loaded instead of the URL.
     */
    private void loadPicture(DeviceWrapper wrapper, final AlertSimpleInfo alertMessageInfo, String url, ImageView picture, RequestOptions option) {
        // 去掉 url 的查询参数，用于查找本地缓存
        String imagePath = url;
        if (url.contains("?")){
            // Example: "a/b.jpg?x=1" and "a/b.jpg?x=2" both become "a/b.jpg", which gives the same
            // hash and so the same cache file.
            imagePath = url.substring(0, url.indexOf("?"));
        } else {
            imagePath = url;
        }


        // getBytes() uses the platform default charset, so the hash comes from the path's bytes in
        // that charset.
        String md5Path = MD5Utils.encode(imagePath.getBytes());
        if (!TextUtils.isEmpty(md5Path)) {
            File file = new File(FileUtil.getCacheMessageDir() + md5Path);
            if (file.exists()) {
                // An empty cached file is ignored and the remote URL is kept.
                if (file.length() > 0) {
                    url = file.getAbsolutePath();
                }
            }
        }

        loadBitmapWithUrl(mContext, wrapper, picture, alertMessageInfo, url, option);
    }

    /**
     * Returns without loading when there is no context or no URL. The view then keeps what it
     * last showed. Without a device the image loads in the plain style.
     */
    private void loadBitmapWithUrl(Context context, DeviceWrapper wrapper, final ImageView view, final AlertSimpleInfo messageInfo, String url, RequestOptions option) {
        // A destroyed Activity context also stops the load, because Glide cannot be started for
        // it.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            //无效的上下文
            return;
        }

        // The builder is set up for Bitmap so the multi-lens branch can process the decoded bitmap
        // itself.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
        // 根据设备镜头类型确定封面图样式
        final int style;
        // Reset on every call so the shared field never carries a style over from another row.
        mPictureStyle = 0;
        // Only dual-camera devices get a special style. Linkage is checked before real triple,
        // which is checked before fake triple, and fake triple uses the dual-camera style.
        if (wrapper != null && wrapper.isDualCameraDevice()) {
            if (wrapper.isLensSupportLinkageDevice()) {
                mPictureStyle = InsideMessageWindow.PICTURE_STYLE_SUPPORT_LINKAGE;
            } else if (wrapper.isRealTripleCameraDevice()) {
                mPictureStyle = InsideMessageWindow.PICTURE_STYLE_REAL_TRIPLE_CAMERA;
            } else if (wrapper.isFakeTripleCameraDevice()) {
                mPictureStyle = InsideMessageWindow.PICTURE_STYLE_DUAL_CAMERA;
            }
        }
        style = mPictureStyle;

        // Multi-lens styles need the bitmap split or rearranged before it is shown, so the load
        // runs with a listener that shows the processed bitmap itself.
        if (style == InsideMessageWindow.PICTURE_STYLE_DUAL_CAMERA || style == InsideMessageWindow.PICTURE_STYLE_SUPPORT_LINKAGE
                || style == InsideMessageWindow.PICTURE_STYLE_REAL_TRIPLE_CAMERA) {
            if (option != null) {
                builder = builder.apply(option);
            }
            builder.addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // The default thumbnail comes from the tag loadImage sets, which only the
                    // search layout gets.
                    final Object defaultThumb = view.getTag(R.id.alarm_message_default_thumb);
                    if (defaultThumb instanceof Integer) {
                        // Posted, so it runs after this callback returns and after Glide has
                        // handled the failure, leaving the default thumbnail in place.
                        view.post(() -> view.setImageResource((int)defaultThumb));
                    }
                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Bitmap bitmap = resource;
                    // Each style sends the bitmap to its own BitmapUtil helper with the argument
                    // shown. A bitmap of any other style is shown as loaded.
                    if (style == InsideMessageWindow.PICTURE_STYLE_DUAL_CAMERA) {
                        bitmap = BitmapUtil.getDualCameraBitmap(resource, 1);
                    } else if (style == InsideMessageWindow.PICTURE_STYLE_SUPPORT_LINKAGE) {
                        bitmap = BitmapUtil.getDualCameraBitmap(resource, 2);
                    } else if (style == InsideMessageWindow.PICTURE_STYLE_REAL_TRIPLE_CAMERA) {
                        bitmap = BitmapUtil.getRealTripleBitmap(resource, 1);
                    }
                    final Bitmap bmp = bitmap;
                    // This runs on the UI thread. Returning true keeps Glide from showing the
                    // unprocessed bitmap.
                    view.setImageBitmap(bmp);
                    return true;
                }
            }).into(view);
        } else {
            // The plain style applies the options as given, adding SplicingTransformation only
            // when the style field equals PICTURE_STYLE_MULTICHANNEL.
            if (option != null) {
                // 多通道封面图拼接处理
                if (mPictureStyle == InsideMessageWindow.PICTURE_STYLE_MULTICHANNEL) {
                    option = option.transform(new SplicingTransformation());
                }
                builder = builder.apply(option);
            }
            builder.into(view);
        }
    }

    /**
     * Loads the fallback resource through Glide rather than setting it straight on the view, so it
     * replaces any earlier Glide request on that view. A URL load still pending from a recycled
     * row therefore cannot overwrite it.
     */
    private void loadPictureWithResourceId(Context context, ImageView imageView, int resourceId, RequestOptions option) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            //无效的上下文
            return;
        }

        RequestBuilder<Drawable> builder = Glide.with(context).load(resourceId);
        if (option != null) {
            builder = builder.apply(option);
        }
        builder.into(imageView);
    }

    /**
     * Gets the tapped row's message and its position as of the last full bind.
     */
    public interface OnItemClickListener {
        void onSearchItemClick(AlertSimpleInfo alertSimpleInfo, int position);
    }

    /**
     * Rebinds the old and the new selected rows with the "selected" payload so only their colors
     * and line limits change. Example: going from 3 to 5 rebinds rows 3 and 5, and passing -1
     * rebinds only the old row.
     */
    public void setSelectedIndex(int index) {
        int lastSelectedIndex = mSelectedIndex;
        mSelectedIndex = index;
        // The old index is not checked against the count. The payload bind ignores positions that
        // are out of range.
        if (lastSelectedIndex >= 0) {
            notifyItemChanged(lastSelectedIndex, "selected");
        }
        if (mSelectedIndex >= 0 && mSelectedIndex < getItemCount()) {
            notifyItemChanged(mSelectedIndex, "selected");

        }
    }

    /**
     * Empties the list without notifying, so rows already shown stay until the adapter is next
     * notified. The selection index is kept.
     */
    public void clear() {
        if (mMessageInfos != null && !mMessageInfos.isEmpty()) {
            mMessageInfos.clear();
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Read only during binds. Rows already shown keep their colors until they bind again.
     */
    public void setDark(boolean dark){
        mIsDark = dark;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Exactly one binding is non-null, set by whichever constructor ran. The bind code picks
     * between them by view type or by a null check.
     */
    class AISearchItemViewHolder extends RecyclerView.ViewHolder {
        public AisearchItemMessageBinding mBinding;
        public MainItemX35MessageItemBinding mDisplayBinding;

        public AISearchItemViewHolder(AisearchItemMessageBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
        public AISearchItemViewHolder(MainItemX35MessageItemBinding binding) {
            super(binding.getRoot());
            this.mDisplayBinding = binding;
        }
    }
}
