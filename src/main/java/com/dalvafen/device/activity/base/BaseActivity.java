/*
 * Shared base for the device screens, adding lifecycle bookkeeping, loading dialogs, toasts, sound
 * playback and title-bar wiring on top of CommonActivity. Every instance adds itself to a static
 * list in onCreate and removes itself in onDestroy, so the list's head is the oldest live screen.
 * A local broadcast then lets any screen close every screen but that head. onDestroy tears down
 * what the other methods create: the media player, pending HTTP calls, the loading dialog, the
 * toast and the receiver. The device-add title bar must be bound before the cancel, title and
 * colour helpers do anything, and its customer-service entry resolves a chat URL in up to two
 * network steps.
 */
package com.dalvafen.device.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.TextUtilsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.nordatra.base.http.RequestManager;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceAddCommonAddTitleBarBinding;
import com.dalvafen.device.service.BlueToothScanService;
import com.dalvafen.device.service.LanScanService;
import com.dalvafen.device.task.wifi.WifiScanService;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.pojo.helpcenter.AppServiceInfo;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.LocaleUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.UDeskUrlHelper;
import com.bravora.commonutils.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseActivity extends CommonActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Local-broadcast action handled by ControlReceiver. It is registered in onCreate, so only
     * live BaseActivity instances receive it.
     */
    private static final String ACTION_FINISH_ACTIVITY = "com.dalvafen.device.action.finish";

    /**
     * Boolean extra on the finish broadcast: true makes every receiver finish, while false spares
     * the first activity in the stack.
     */
    private static final String EXTRA_FINISH_FIRST = "extra_finish_first";
    /**
     * Shared by all BaseActivity instances, in creation order. It is created lazily in onCreate
     * and set back to null once the last instance is destroyed.
     */
    private static List<Activity> mActivityStack;

    protected DeviceAddCommonAddTitleBarBinding mCommonAddTitleBinding;

    private ControlReceiver mReceiver;

    protected Dialog mLoadingDialog;

    private Toast mToast;

    /**
     * Request keys that onDestroy hands to RequestManager for cancellation. Subclasses add to it.
     */
    protected List<String> mRequestList = new ArrayList<>();

    /**
     * A non-zero value is a JAHttpManager call tag that onDestroy removes. Zero means no call is
     * pending.
     */
    protected long mHttpTag;

    /**
     * Returns the oldest live BaseActivity, or null when none exist or the list was cleared by the
     * last onDestroy.
     */
    protected static Activity getFirstActivity() {
        if (mActivityStack != null && mActivityStack.size() > 0) {
            return mActivityStack.get(0);
        } else {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivityStack == null) {
            mActivityStack = new ArrayList<>();
        }
        // Adding after super.onCreate keeps the list in creation order, which getFirstActivity and
        // the finish broadcast depend on.
        mActivityStack.add(this);

        mReceiver = new ControlReceiver();
        IntentFilter filter = new IntentFilter(ACTION_FINISH_ACTIVITY);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStartTime = System.currentTimeMillis();
        // Restarts a sound that onPause paused. mPlayCompletion of 1 means the clip already ended,
        // so a finished sound is not replayed on every resume.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying() && mPlayCompletion == 0) {
            mMediaPlayer.start();
        }
    }

    /**
     * Wall-clock times of the latest resume and pause. They are protected so subclasses can read
     * them.
     */
    protected long mStartTime, mEndTime;

    @Override
    public void setODMColor(View view) {
        super.setODMColor(view);
        // super runs first. The recolouring below is skipped when ODM styling is off or no title
        // view is given.
        if (!ListConstants.ODM_STYLE || view == null) {
            return;
        }
        TextView titleTV = view.findViewById(R.id.common_title_tv);
        ImageView backIV = view.findViewById(R.id.common_title_back_iv);
        ImageView rightIV = view.findViewById(R.id.common_title_right_iv);
        TextView rightTV = view.findViewById(R.id.common_title_right_tv);
        // ODM look: themed text colours, a fixed back arrow, a visible bottom divider and a white
        // bar.
        titleTV.setTextColor(getResources().getColor(R.color.src_titlebar_txcolor));
        rightTV.setTextColor(getResources().getColor(R.color.src_titlebar_txcolor));
        backIV.setImageResource(R.mipmap.arrow_left);
        View viewLine = findViewById(R.id.common_title_bottom_line);
        viewLine.setVisibility(View.VISIBLE);
        //设置标题栏背景色
        view.setBackgroundColor(Color.WHITE);
        //沉浸式设置
        if (StatusBarUtils.isStatusBarEnable(this)) {
            //设置根布局的参数
            StatusBarUtils.setRootViewFitsSystemWindows(this, true);
            //设置状态栏透明
            StatusBarUtils.setTranslucentStatus(this);
            //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
            //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
            StatusBarUtils.setStatusBarColor(this, Color.WHITE);
            // Dark status-bar icons are needed because the status bar was just made white.
            StatusBarUtils.setStatusBarDarkTheme(this, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEndTime = System.currentTimeMillis();

        // Pauses only unfinished playback, mirroring the check in onResume.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying() && mPlayCompletion == 0) {
            mMediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseSound();
        // Reset even if releaseSound found no player, so a later instance state starts clean.
        mPlayCompletion = 0;

        if (mHttpTag != 0) {
            JAHttpManager.getInstance().removeCall(mHttpTag);
            mHttpTag = 0;
        }

        RequestManager.getInstance().cancelRequest(mRequestList);
        dismissLoading();
        if (mToast != null) {
            mToast.cancel();
        }

        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
            mReceiver = null;
        }

        if (mActivityStack != null) {
            mActivityStack.remove(this);
            // Nulling the empty list lets the next onCreate start a fresh list and makes
            // getFirstActivity return null meanwhile.
            if (mActivityStack.size() == 0) {
                mActivityStack = null;
            }
        }
    }

    protected void setBaseTitle(String title) {
        TextView tvTitle = findViewById(R.id.common_title_tv);
        tvTitle.setText(title);
    }

    /**
     * With toMain, it routes to the main screen with CLEAR_TOP and from=1. Otherwise it collapses
     * back to the oldest BaseActivity: if that is this screen, it simply finishes; if not, it
     * broadcasts a finish that every other live instance obeys.
     */
    protected final void backToFirstActivity(boolean toMain) {
        if (toMain) {
            //联合接入在退出详情到主页时，停止LAN WIFI 蓝牙扫描
            if (DisplayUtil.USE_UNION_ENTRANCE) {
                this.stopService(new Intent(this, LanScanService.class));
                this.stopService(new Intent(this, WifiScanService.class));
                this.stopService(new Intent(this, BlueToothScanService.class));
            }
            RouterUtil.build("/ModuleMain/X35MainActivity")
                    .withInt("from", 1)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this);
        } else {

            Activity cls = getFirstActivity();
            Log.d(TAG, "backToFirstActivity: cls = " + cls);
            if (cls != null) {
                if (cls.equals(this)) {
                    finish();
                } else {
                    Intent intent = new Intent(ACTION_FINISH_ACTIVITY);
                    // False keeps the first activity alive. See ControlReceiver.onReceive.
                    intent.putExtra(EXTRA_FINISH_FIRST, false);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
            }
        }

    }

    /**
     * Shortcut that shows the toast as an image toast.
     */
    protected final void backToMain(int enterFrom, boolean result, int toastRes) {
        backToMain(enterFrom, result, toastRes, true);
    }

    protected final void backToMain(int enterFrom, boolean result, int toastRes, boolean useICtoast) {
        // CLEAR_TOP removes the screens above an existing main screen. The extras tell it where
        // the user came from and whether the flow succeeded.
        Postcard postcard = RouterUtil.build("/ModuleMain/X35MainActivity")
                .withInt("from", enterFrom)
                .withBoolean("result", result)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Toast extras are attached only for a positive resource id, so passing 0 shows no toast
        // on the main screen.
        if (toastRes > 0) {
            postcard.withInt("toast_content_id", toastRes);
            postcard.withBoolean("use_image_toast", useICtoast);
        }
        if (JAODMManager.mJAODMManager.getJaMe().isFNKStyle()) {
            postcard.withInt("odm_app", 1);
        }
        postcard.navigation(this);
    }

    /**
     * Wires the title bar's back area. It does nothing when the layout has no such view.
     */
    protected void bindBack() {
        View backFL = findViewById(R.id.common_title_back_fl);
        if (backFL == null) {
            return;
        }

        backFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subclasses return true from onBackClicked to handle back themselves. Otherwise
                // the screen finishes.
                if (!onBackClicked()) {
                    finish();
                }
            }
        });
        final Locale locale = Locale.getDefault();
        final int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        // Under a right-to-left locale the back control is turned 180 degrees so the arrow points
        // the right way.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            backFL.setRotation(180);
        }
    }

    /**
     * Hook for the title-bar back tap. The default returns false, which lets bindBack finish the
     * screen.
     */
    protected boolean onBackClicked() {
        return false;
    }


    public void setThemeTitle(int themeTitleId) {
        TextView tvTheme = findViewById(R.id.common_title_tv);
        String themeTitle = getResources().getString(themeTitleId);
        tvTheme.setText(themeTitle);
    }

    public void setThemeTitle(String themeTitle) {
        TextView tvTheme = findViewById(R.id.common_title_tv);
        tvTheme.setText(themeTitle);
    }

    /**
     * One dialog is created lazily and reused. Its style is chosen from X35_STYLE_ENABLED only at
     * that first creation, while cancelability is reapplied on every call.
     */
    protected void showLoading(boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = ListConstants.X35_STYLE_ENABLED ?
                    new X35LoadingDialog(this) :
                    new LoadingDialog(this);
            // Every dismissal, including the one from onDestroy, reaches the onLoadingDismiss
            // hook.
            mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onLoadingDismiss();
                }
            });
        }

        if (!cancelable) {
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(false);
        } else {
            mLoadingDialog.setCanceledOnTouchOutside(true);
            mLoadingDialog.setCancelable(true);
        }

        // The isShowing check keeps repeated calls from re-showing a visible dialog.
        if (!mLoadingDialog.isShowing()) {
            show(mLoadingDialog);
        }
    }

    protected void onLoadingDismiss() {

    }

    protected void showLoading() {
        showLoading(true);
    }

    protected void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected boolean isShowLoading() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    protected void showImageToast(final int imgRes, int messageRes) {
        showImageToast(imgRes, getString(messageRes));
    }

    protected void showImageToast(final int imgRes, final String message) {
        // A destroyed activity can no longer host a toast, so the call is dropped.
        if (isDestroyed()) {
            return;
        }
        // Only the thread named main builds and shows the toast directly. Any other thread posts
        // the same work to the UI thread.
        if (Thread.currentThread().getName().equals("main")) {
            AlertToast toast = getImageToast(imgRes);
            toast.setImageText(message);
            toast.show();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertToast toast = getImageToast(imgRes);
                    toast.setImageText(message);
                    toast.show();
                }
            });
        }
    }

    /**
     * Cancels any previous toast first, so only the newest message stays visible. A gravity of 0
     * comes from the short overloads below.
     */
    protected void showToast(String message, int gravity, int duration) {
        if (isDestroyed()) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = AlertToast.makeText(this, message, duration);
        mToast.setGravity(gravity, 0, 0);
        show(mToast);
    }

    protected void showToast(int messageRes) {
        showToast(getString(messageRes), 0, Toast.LENGTH_SHORT);
    }

    protected void showToast(String message) {
        showToast(message, 0, Toast.LENGTH_SHORT);
    }

    protected void showToast(int messageRes, int gravity) {
        showToast(getString(messageRes), gravity, Toast.LENGTH_SHORT);
    }

    protected void showToast(String message, int gravity) {
        showToast(message, gravity, Toast.LENGTH_SHORT);
    }

    /**
     * mToast is declared as Toast, so the instanceof check holds whenever it is non-null. As a
     * result, an existing toast is cancelled and replaced, and a fresh AlertToast with the image
     * and short duration is returned every time.
     */
    private AlertToast getImageToast(int imgRes) {
        if (mToast != null) {
            mToast.cancel();
            if (mToast instanceof Toast) {
                mToast = new AlertToast(this);
            }
        } else {
            mToast = new AlertToast(this);
        }
        AlertToast toast = (AlertToast) mToast;
        toast.setImageResource(imgRes);
        toast.setDuration(Toast.LENGTH_SHORT);
        return toast;
    }

    /**
     * Shows on the calling thread if it is named main, or posts to the UI thread otherwise.
     */
    private void show(final Toast toast) {
        if (toast == null) {
            return;
        }
        if (Thread.currentThread().getName().equals("main")) {
            toast.show();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    toast.show();
                }
            });
        }
    }

    /**
     * Shows the dialog only while the activity is not finishing, checked on the UI thread at the
     * moment of showing.
     */
    private void show(final Dialog dialog) {
        if (dialog == null) {
            return;
        }
        if (Thread.currentThread().getName().equals("main")) {
            if (!isFinishing()) {
                dialog.show();
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        dialog.show();
                    }
                }
            });
        }
    }

    /**
     * Set to 1 by the completion listener and reset to 0 by playSound and releaseSound. onResume,
     * onPause and isPlayingSound treat 1 as finished.
     */
    private int mPlayCompletion;

    /**
     * Id of the clip last started. playSound ignores a repeat of it until releaseSound resets it
     * to 0.
     */
    private int mSoundResId;

    /**
     * A zero id or the clip already in play is ignored. Otherwise the old player is released, a
     * new one is created and started at once, and the optional listener is chained after
     * mPlayCompletion is set.
     */
    protected final void playSound(int soundResId, final MediaPlayer.OnCompletionListener listener) {

        if (soundResId == 0) {
            return;
        }

        if (mSoundResId == soundResId) {
            return;
        }
        mSoundResId = soundResId;

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        mPlayCompletion = 0;

        mMediaPlayer = MediaPlayer.create(this, soundResId);
        // MediaPlayer.create returns null when the resource cannot be prepared. In that case
        // nothing plays and no listener is installed.
        if (mMediaPlayer == null) {
            return;
        }

        mMediaPlayer.start();

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayCompletion = 1;
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                JALog.d(TAG, () -> "MediaPlayer::onCompletion");

            }

        });
    }

    protected final void playSound(int soundResId) {
        playSound(soundResId, null);
    }

    /**
     * Finds a raw resource named after the app locale's language code. For example, with language
     * "fr" and rawName "tip" it looks for "fr_tip" and falls back to "en_tip". It returns 0 if
     * neither exists, which playSound treats as nothing to play.
     */
    protected final int getSoundIdByRawName(String rawName) {
        Locale currentLc = LocaleUtil.getInstance().getLocale();
        String currentLanguageName = currentLc.getLanguage();
        int id = getResources().getIdentifier(currentLanguageName + "_" + rawName, "raw", getPackageName());
        if (id == 0) {
            id = getResources().getIdentifier("en" + "_" + rawName, "raw", getPackageName());
        }
        return id;
    }

    private MediaPlayer mMediaPlayer;

    /**
     * True only while a started clip is still playing and has not completed.
     */
    protected final boolean isPlayingSound() {
        return (mMediaPlayer != null && mMediaPlayer.isPlaying() && mPlayCompletion == 0);
    }


    /**
     * Stops and frees the player and clears both sound markers, so the same clip can be played
     * again. It does nothing when no player exists.
     */
    protected void releaseSound() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPlayCompletion = 0;
            mSoundResId = 0;
        }
    }

    private class ControlReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // With the extra set to true every instance finishes. With false, every instance
            // except the oldest one finishes, and an instance also finishes when the list is
            // already empty.
            if (intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equals(ACTION_FINISH_ACTIVITY)) {
                Activity cls = getFirstActivity();
                if (intent.getBooleanExtra(EXTRA_FINISH_FIRST, false)) {
                    finish();
                } else if (cls == null || !cls.equals(BaseActivity.this)) {
                    finish();
                }
            }

        }
    }

    protected void destroyDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Binds the device-add title bar contained in the given view.
     */
    protected void bindCommonDeviceAddTitleBar(View parentView) {
        // Uses an empty customer-service id and an empty title.
        bindCommonDeviceAddTitleBar(parentView, "");
    }

    /**
     * Binds the device-add title bar contained in the given view.
     */
    protected void bindCommonDeviceAddTitleBar(View parentView, String eseeId) {
        // Uses an empty title, so setCommonDeviceAddTitle skips the overlap check.
        bindCommonDeviceAddTitleBar(parentView, "", eseeId);
    }

    /**
     * Binds the device-add title bar; eseeId is used by the customer service entry.
     */
    protected void bindCommonDeviceAddTitleBar(View parentView, String title, String eseeId) {
        if (parentView == null) {
            return;
        }
        // With a null view, this override returns right after calling super.
        setODMColor(null);
        mCommonAddTitleBinding = DeviceAddCommonAddTitleBarBinding.bind(parentView);
        //init event
        mCommonAddTitleBinding.commonDeviceAddBackIv.setOnClickListener(this::onClickBackIv);
        //add code to fix rtl layout
        ViewUtil.fixBackRtlLayout(mCommonAddTitleBinding.commonDeviceAddBackIv);

        // eseeId is captured when the bar is bound and is sent with each customer-service tap.
        mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv.setOnClickListener(view -> onClickLiveChat(eseeId));
        setCommonDeviceAddTitle(title);
    }

    /**
     * Replaces the back icon with the cancel text.
     */
    protected void bindCommonDeviceCancelTv() {
        // Does nothing until bindCommonDeviceAddTitleBar has run. The cancel text then takes over
        // the back icon's click handling.
        if (mCommonAddTitleBinding != null) {
            mCommonAddTitleBinding.commonDeviceAddBackIv.setVisibility(View.GONE);
            mCommonAddTitleBinding.commonDeviceAddCancelTv.setVisibility(View.VISIBLE);
            mCommonAddTitleBinding.commonDeviceAddCancelTv.setOnClickListener(this::onClickBackIv);
        }
    }

    protected void setCommonDeviceAddTitle(String title) {
        if (mCommonAddTitleBinding == null) {
            return;
        }
        mCommonAddTitleBinding.commonDeviceAddTitleTv.setText(title);
        // An empty title or a hidden service entry cannot collide, so the layout check is skipped.
        if (TextUtils.isEmpty(title)) return;
        if (mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv.getVisibility() == View.GONE)
            return;
        //check overlap
        dealOverlap();
    }

    /**
     * Pushes the title away from the customer-service text when they would overlap. A coordinate
     * of 0 means the view has not been laid out yet, so the method posts itself to retry after
     * layout. For example, a title right edge of 300 and a service left edge of 305 give 310 >
     * 305, so the title is moved to the end with a margin of the service width plus 26dp, and a
     * 60dp start margin.
     */
    protected void dealOverlap() {
        if (mCommonAddTitleBinding == null) {
            return;
        }
        TextView titleTv = mCommonAddTitleBinding.commonDeviceAddTitleTv;
        TextView cancelTv = mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv;
        int title_tv_right = titleTv.getRight();
        int cancel_tv_left = cancelTv.getLeft();
        if (title_tv_right == 0) {
            titleTv.post(this::dealOverlap);
        } else if (cancel_tv_left == 0) {
            cancelTv.post(this::dealOverlap);
        } else if (title_tv_right + 10 > cancel_tv_left) {
            //title over lap
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) titleTv.getLayoutParams();
            lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            lp.setMarginEnd(cancelTv.getWidth() + (int) DisplayUtil.dp2px(this, 26));
            lp.setMarginStart((int) DisplayUtil.dp2px(this, 60));
            titleTv.setLayoutParams(lp);
        }
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    protected void setCommonDeviceAddTitleColor(int idColor) {
        if (mCommonAddTitleBinding != null) {
            mCommonAddTitleBinding.commonDeviceAddTitleBar.setBackgroundColor(getResources().getColor(idColor));
        }
    }

    /**
     * Back and cancel taps go through onBackPressed, so any back handling that a subclass adds
     * also applies here.
     */
    protected void onClickBackIv(View view) {
        onBackPressed();
    }

    /**
     * First asks for the device's company service list. If it yields no chat URL,
     * getDefaultServiceInfo is tried next. A failure only hides the loading dialog.
     */
    protected void onClickLiveChat(String eseeId) {
        showLoading();
        HelpCenterUtils.getInstance().getCompanyInfo(this, eseeId, ((code, message, body, companyInfo) -> {
            dismissLoading();
            String url = getCustomerServiceUrl(companyInfo);
            if (TextUtils.isEmpty(url)) {
                getDefaultServiceInfo(eseeId);
            } else {
                toCustomServicePage(eseeId, url);
            }
        }), (errorCode, errorMessage) -> dismissLoading());
    }

    private void getDefaultServiceInfo(String eseeId) {
        showLoading();
        // Requests the app-wide service list with a fixed id and the cached access token. The
        // result is passed on even when no URL is found, and toCustomServicePage then drops it.
        HelpCenterUtils.getInstance().getAppServiceInfo(this, "1000000000", UserCache.getInstance().getAccessToken(), -1, (code, message, body, appServiceInfo) -> {
            dismissLoading();
            toCustomServicePage(eseeId, getCustomerServiceUrl(appServiceInfo));
        }, (errorCode, errorMessage) -> dismissLoading());
    }

    /**
     * Scans every entry and keeps the request URL of the last one whose platform type is 1, source
     * is 10 and config is present. It returns an empty string for a null list or when nothing
     * matches.
     */
    private String getCustomerServiceUrl(List<AppServiceInfo> appServiceInfo) {
        String custom_service_url = "";
        if (appServiceInfo == null) {
            return custom_service_url;
        }
        for (AppServiceInfo serviceInfo : appServiceInfo) {
            if (serviceInfo != null && serviceInfo.getPlatform_type() == 1 && serviceInfo.getPlatform_source() == 10
                    && serviceInfo.getPlatform_config() != null) {
                custom_service_url = serviceInfo.getPlatform_config().getReqUrl();
            }
        }
        return custom_service_url;
    }

    private void toCustomServicePage(String eseeID, String serviceUrl) {
        // The device id is spliced into the URL. An empty result means no chat page is opened.
        String spliceUrl = UDeskUrlHelper.splicParameters(serviceUrl, eseeID);
        if (TextUtils.isEmpty(spliceUrl)) {
            return;
        }
        RouterUtil.build("/ModulePerson/OfflineCustomerMsgH5Activity")
                .withString("after_device_name_h5_url", spliceUrl).navigation();
    }
}
