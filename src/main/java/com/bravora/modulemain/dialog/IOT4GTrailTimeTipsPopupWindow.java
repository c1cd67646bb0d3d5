/*
 * Manages a small PopupWindow that shows a trial countdown next to an anchor view, with a recharge
 * action and a close button. The caller sets a limit through showWithCount or resetCountWithMax
 * and then calls count() once per tick; count advances currentCount, updates the text, reports
 * progress to OnCountListener, and returns true once the limit is reached. shouldCount gates both
 * counting and outside text updates, and is toggled by pauseCount, resumeCount, dismissImmediately
 * and the close button. Show and dismiss calls are posted to the activity's UI thread, and
 * analytics are sent on button clicks only after enableLog.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.ans.Free4GTrafficSuspLogger;
import com.dalvafen.http.pojo.device.ThirdDeviceInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

public class IOT4GTrailTimeTipsPopupWindow {
    private static final String TAG = "IOT4GTrailTimeTipsPopup";
    private final Activity context;
    private final View baseView;
    private PopupWindow popupWindow;
    private View root;
    private ImageButton closeBtn;
    private TextView mRechargeTv;
    private TextView infoTv;
    private TextView mStartDecTv;
    private ImageView mStartDecIv;

    private OnCountListener countListener;

    /**
     * Ticks consumed so far; the trial is over when it reaches maxCount, and resetCountWithMax
     * sets it back to zero.
     */
    private int currentCount;
    private int maxCount;
    /**
     * Starts true, so a fresh popup counts from the first count() call.
     */
    private boolean shouldCount = true;

    /**
     * Last offset passed to showTop; show() does not update it.
     */
    private int currentYOffset;

    private OnLayoutClickListener layoutClickListener;

    private DeviceWrapper deviceWrapper;

    private boolean shouldUploadLogger = false;

    public IOT4GTrailTimeTipsPopupWindow(Activity context, View baseView) {
        this.context = context;
        this.baseView = baseView;
        initView();
    }

    private void initView() {
        initRootView();
        initPopupWindow();
    }

    private void initRootView() {
        root = LayoutInflater.from(context).inflate(R.layout.iot_4g_trail_time_tips_popup_window, null);
        mRechargeTv =  root.findViewById(R.id.iot_4g_trail_time_tips_recharge);
        mRechargeTv.setText(SrcStringManager.SRC_devicelist_recharge);

        infoTv =  root.findViewById(R.id.iot_4g_trail_time_tips_info);
        infoTv.setText("");

        mStartDecTv = root.findViewById(R.id.iot_4g_trail_time_tips_dec_tv);
        mStartDecIv = root.findViewById(R.id.iot_4g_trail_time_tips_dec_iv);
        // For Chinese locales the trial label is shown as an image and the text is blanked; other
        // locales show the text and hide the image.
        if (Locale.getDefault().getLanguage().contains("zh")) {
            mStartDecIv.setVisibility(View.VISIBLE);
            mStartDecTv.setText("");
        } else {
            mStartDecIv.setVisibility(View.GONE);
            mStartDecTv.setText(SrcStringManager.SRC_preview_Trial);
        }

        closeBtn = root.findViewById(R.id.iot_4g_trail_time_tips_close);
        closeBtn.setOnClickListener(v -> {
            // Click code 2 marks a close and 1 marks a recharge in the uploaded log.
            if (shouldUploadLogger) {
                uploadLog(2);
            }
            // Closing re-enables counting, so a later count() call resumes from currentCount.
            shouldCount = true;
            realDismiss();
        });
        mRechargeTv.setOnClickListener(v -> {
            if (shouldUploadLogger) {
                uploadLog(1);
            }
            if (layoutClickListener != null) {
                layoutClickListener.onClick(v);
            }
        });
    }


    private void initPopupWindow() {
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(false);
    }

    public boolean show(int yOffset) {
        if (popupWindow != null) {
            if (!popupWindow.isShowing()) {
                // Anchors below baseView, 15 dp in from the start edge with a vertical offset of
                // yOffset minus 30 dp; unlike showTop it leaves currentYOffset unchanged, and the
                // return is always true.
                context.runOnUiThread(()-> popupWindow.showAsDropDown(baseView, (int) DisplayUtil.dp2px(context, 15), yOffset + (int) - DisplayUtil.dp2px(context, 30), Gravity.BOTTOM | Gravity.START));
            }
        }
        return true;
    }

    public void updateInfo(final String info) {
        if (context == null || infoTv == null) {
            return;
        }
        // Outside text is dropped while counting is paused, unless the trial has already run out.
        if (!TextUtils.isEmpty(info) && (shouldCount || currentCount >= maxCount)) {
            infoTv.post(() -> infoTv.setText(info));
        }
    }

    public boolean count() {
        if (!shouldCount) {

            return false;
        }
        // A negative count is clamped to zero before comparing with the limit.
        if (currentCount < 0) {
            currentCount = 0;
        }
        // Once the limit is reached, each further call fires finish and sets the ended text again
        // without advancing.
        if (currentCount >= maxCount) {
            if (countListener != null) {
                countListener.finish();
            }
            if (infoTv != null) {
                infoTv.post(() -> infoTv.setText(SrcStringManager.SRC_preview_trial_ended));
            }
            return true;
        } else {
            currentCount++;
        }
        if (countListener != null) {
            countListener.tick(maxCount, currentCount);
        }
        if (infoTv != null) {
            // Shows the remaining ticks, but never below 1. For example, with maxCount 3 the calls
            // show 2, 1 and 1, and the fourth call finishes and returns true.
            infoTv.post(() -> infoTv.setText(context.getString(SrcStringManager.SRC_preview_seconds_left_trial, "" + Math.max(1, (maxCount - currentCount)))));
        }

        return false;
    }

    public void showWithCount(int yOffset, int count) {
        // Sets only the limit; currentCount is left as is, so a partly used trial continues toward
        // the new maximum.
        maxCount = count;
        showTop(yOffset);
    }

    public void resetCountWithMax(int count) {
        currentCount = 0;
        maxCount = count;
        if (infoTv != null) {
            infoTv.post(() -> infoTv.setText(context.getString(SrcStringManager.SRC_preview_seconds_left_trial, "" + maxCount)));
        }
    }


    public boolean hasTimeOut() {
        return currentCount >= maxCount;
    }

    public void pauseCount() {
        shouldCount = false;
    }

    public void resumeCount() {
        shouldCount = true;
    }

    public boolean showTop(int yOffset) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                // While showing, the popup moves to yOffset and currentYOffset follows it.
                currentYOffset = yOffset;
                // update moves the open popup to the new position, with -1 keeping its current
                // width and height.
                context.runOnUiThread(()-> popupWindow.update((int) DisplayUtil.dp2px(context, 15), yOffset, -1, -1));
            } else {
                currentYOffset = yOffset;
                context.runOnUiThread(()->popupWindow.showAtLocation(baseView, Gravity.TOP | Gravity.START, (int) DisplayUtil.dp2px(context, 15), yOffset));
            }

        }
        return true;
    }

    public boolean dismissImmediately() {
        // Pausing first stops count() and outside updates until resumeCount or the close button
        // turns counting back on.
        pauseCount();
        if (realDismiss()) {
            return true;
        }
        return false;
    }

    public boolean realDismiss() {
        // The dismissal is posted, so the true return only means it was requested.
        context.runOnUiThread(()->{
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        return true;
    }

    public boolean isShow() {
        return !(popupWindow == null || !popupWindow.isShowing());
    }

    public void setLayoutClickListener(OnLayoutClickListener listener) {
        this.layoutClickListener = listener;
    }

    private void uploadLog(int click) {
        Free4GTrafficSuspLogger suspLogger = new Free4GTrafficSuspLogger();
        suspLogger.click(click);
        // Device fields are added only when a wrapper was set; any exception while reading them is
        // logged and the record is still uploaded.
        if (deviceWrapper != null) {
            try {
                ThirdDeviceInfo thirdDeviceInfo = deviceWrapper.getInfo() != null ? deviceWrapper.getInfo().getThirdDeviceInfo() : null;
                suspLogger.Ability(deviceWrapper.getInfo().getCapabilities(), thirdDeviceInfo != null && "2".equals(thirdDeviceInfo.getThirdChannel()));
                suspLogger.DeviceID(deviceWrapper.getUID());
                suspLogger.ChannelCnt(deviceWrapper.getChannelCount());
                suspLogger.Model(deviceWrapper.getModel());
                suspLogger.DeviceType(deviceWrapper.getDeviceTypeName());
                // Multi-channel devices log network type 0; single-channel ones log 2 when LTE is
                // supported and 1 otherwise.
                if (deviceWrapper.getChannelCount() > 1) {
                    suspLogger.DeviceNetType(0);
                } else {
                    suspLogger.DeviceNetType(deviceWrapper.getLTE().isSupport() ? 2 : 1);
                }
                suspLogger.PackageType(deviceWrapper.getLTE().getOnTrailPackName());
            } catch (Exception e) {
                JALog.e(TAG, "uploadLog: ", e);
            }
        }
        suspLogger.upload();
    }

    public void enableLog() {
        shouldUploadLogger = true;
    }

    public int getCurrentYOffset() {
        return currentYOffset;
    }

    public interface OnCountListener {
        void tick(int maxTick, int currentTick);
        void finish();
    }

    public void setCountListener(OnCountListener listener) {
        this.countListener = listener;
    }

    public interface OnLayoutClickListener {
        void onClick(View view);
    }

    public void removeCountListener(){
        this.countListener = null;
    }

    public void setDeviceWrapper(DeviceWrapper deviceWrapper) {
        this.deviceWrapper = deviceWrapper;
    }
}
