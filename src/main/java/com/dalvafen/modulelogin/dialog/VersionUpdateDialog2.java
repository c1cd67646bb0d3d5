/*
 * Shows an app-update prompt built from a LoginUserInfo and reports each button tap to the ANS
 * logger. The constructor works out the force flag and splits the description into lines. onCreate
 * inflates the layout, then fills in either the version details or the download-progress view, and
 * only then attaches the click handlers. Taps call the registered OnDialogClickListener, and
 * onUpdateProgress switches a showing dialog to the progress view. show() sets the window width to
 * 78% of the screen's shorter side.
 */
package com.dalvafen.modulelogin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.ans.DiscoverNewVersionCollector;
import com.dalvafen.http.log.ans.DiscoverNewVersionLogger;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.R;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 更新提示弹窗
 *              1、根据版本信息判断是否强制更新，更新文案显示及对应按钮的显示隐藏
 *              2、点击任何按钮都需要上报ANS日志
 * </pre>
 */
public class VersionUpdateDialog2 extends Dialog {
    /**
     * Application context used for string lookup, inflating the content items and building the
     * spacer views.
     */
    private final Context mAppContext;

    /**
     * Non-blank lines of the description, in their original order; lines that are only whitespace
     * are dropped, but kept lines are not trimmed.
     */
    private final List<String> mContentList;

    private final LoginUserInfo mVersionInfo;
    /**
     * True only when getForce() returns 1; any other value makes the update optional.
     */
    private final boolean mIsForce;
    /**
     * When true, onCreate opens straight into the download-progress view instead of the version
     * details.
     */
    private final boolean mStartDownload;

    private TextView mTitleView;
    private TextView mVersionView;
    private LinearLayout mContentLayout;
    private TextView mTvProgress;
    private ProgressBar mProgressBar;

    private Button mBtnConfirm;
    private Button mBtnExit;
    private Button mBtnNormal;
    private Button mBtnDownloading;

    private ImageButton mCloseView;

    /**
     * May stay null; taps then only log, and close or normal also dismiss.
     */
    private OnDialogClickListener mListener;

    public VersionUpdateDialog2(Context context, LoginUserInfo userInfo, boolean startDownload) {
        super(context);
        mAppContext = context.getApplicationContext();
        mVersionInfo = userInfo;
        mStartDownload = startDownload;

        mIsForce = userInfo.getForce() == 1;
        String updateContent = userInfo.getDes();
        mContentList = new ArrayList<>();
        if (!TextUtils.isEmpty(updateContent)) {
            // For example "Fix A\n  \nFix B" gives ["Fix A", "Fix B"], because the whitespace-only
            // middle line is skipped below.
            String[] content = updateContent.split("\n");
            for (String str : content) {
                if (str == null || str.trim().length() <= 0) {
                    continue;
                }
                mContentList.add(str);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog_version_update);
        setCancelable(false); //不允许返回键关闭弹窗
        // Must run before either branch, since both write to the views found here.
        initView();
        if (mStartDownload) {
            showDownloadingView();
        } else {
            setVersionData();
        }
        // Handlers are attached in both modes, but in download mode their buttons are hidden and
        // mBtnDownloading gets no handler.
        initClickListener();
    }

    private void initView() {
        mTitleView = findViewById(R.id.tv_update_title);
        mVersionView = findViewById(R.id.tv_update_version);
        mContentLayout = findViewById(R.id.update_content_layout);
        mTvProgress = findViewById(R.id.tv_update_progress);
        mProgressBar = findViewById(R.id.pb_update_progress);

        mBtnConfirm = findViewById(R.id.btn_update_confirm);
        mBtnExit = findViewById(R.id.btn_update_exit);
        mBtnNormal = findViewById(R.id.btn_update_normal);
        mBtnDownloading = findViewById(R.id.btn_update_downloading);

        mCloseView = findViewById(R.id.iv_update_close);
    }

    private void setVersionData() {
        String title = mVersionInfo.getTitle();
        // Falls back to the shared update-tips string when the server title is null or empty.
        if (TextUtils.isEmpty(title)) {
            title = mAppContext.getString(SrcStringManager.SRC_Update_Version_update_tips);
        }
        mTitleView.setText(title);
        mVersionView.setText(mVersionInfo.getVersion());
        if (!mContentList.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(mAppContext);
            // Each line adds an item plus a 6dp spacer, so N lines add 2N children, with a spacer
            // after the last one too.
            for (int i = 0; i < mContentList.size(); i++) {
                String str = mContentList.get(i);
                // Inflating with a null parent means the layout_ attributes on the item's root are
                // not applied.
                View item = inflater.inflate(R.layout.item_version_update_content, null);
                TextView tvContent = item.findViewById(R.id.content_tv);
                tvContent.setText(str);
                mContentLayout.addView(item);

                //用于列项条之间的间隔作用
                View spaceView = new View(mAppContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        (int)DisplayUtil.dp2px(mAppContext, 6));
                spaceView.setLayoutParams(layoutParams);
                mContentLayout.addView(spaceView);
            }
        }
        // Forced update shows exit and confirm and hides close and normal; optional update shows
        // normal and close only.
        mBtnNormal.setVisibility(mIsForce ? View.GONE : View.VISIBLE);
        mCloseView.setVisibility(mIsForce ? View.GONE : View.VISIBLE);
        mBtnExit.setVisibility(mIsForce ? View.VISIBLE : View.GONE);
        mBtnConfirm.setVisibility(mIsForce ? View.VISIBLE : View.GONE);
    }

    private void initClickListener() {
        mCloseView.setOnClickListener(v -> {
            uploadANSDiscoverLog("关闭");
            dismiss();
        });

        // This button dismisses before calling back, while confirm below does not, so a forced
        // dialog stays up to show progress.
        mBtnNormal.setOnClickListener(v -> {
            uploadANSDiscoverLog("立即体验");
            dismiss();
            if (mListener != null) {
                mListener.onClickUpdate();
            }
        });
        mBtnConfirm.setOnClickListener(v -> {
            uploadANSDiscoverLog("立即更新");
            if (mListener != null) {
                mListener.onClickUpdate();
            }
        });
        // Exit does not dismiss; the listener decides what happens next.
        mBtnExit.setOnClickListener(v -> {
            uploadANSDiscoverLog("退出");
            if (mListener != null) {
                mListener.onClickExit();
            }
        });
    }

    @Override
    public void show() {
        // The window is sized after super.show(), so every call to show reapplies the width.
        super.show();

        Window window = this.getWindow();
        if (window != null && this.getContext() != null) {
            // 使用ColorDrawable可以防止弹框四个角落有白色底
            window.setBackgroundDrawable(new ColorDrawable());
            // 获取屏幕短边值
            int shortSide = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            int longSide = DisplayUtil.getDisplayMetrics(getContext()).heightPixels;
            // For example 1080x2340 or 2340x1080 both give a short side of 1080, so the width is
            // (int)(1080*0.78) = 842.
            if (shortSide > longSide) {
                shortSide = longSide;
            }
            window.setLayout((int) (shortSide * 0.78F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Updates are ignored unless the dialog is showing. The value is printed as-is, e.g. 42 gives
     * "42%".
     */
    public void onUpdateProgress(int progress) {
        if (!isShowing()) {
            return;
        }
        // The first update after the version view switches to the download view; the null check
        // covers views not yet found.
        if (mProgressBar != null && mProgressBar.getVisibility() != View.VISIBLE) {
            showDownloadingView();
        }
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            mTvProgress.setText(progress + "%");
        }
    }

    /**
     * 下载过程中的视图显示
     */
    private void showDownloadingView() {
        //设置标题，版本，更新内容
        mTitleView.setText(SrcStringManager.SRC_Update_Downloading);
        mVersionView.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);

        //显示进度条和进度比例信息
        mProgressBar.setVisibility(View.VISIBLE);
        mTvProgress.setVisibility(View.VISIBLE);
        mBtnDownloading.setVisibility(View.VISIBLE);

        //按钮显示处理
        mBtnConfirm.setVisibility(View.GONE);
        mBtnExit.setVisibility(View.GONE);
        mBtnNormal.setVisibility(View.GONE);
    }

    /**
     * 上传ANS版本更新点击日志数据
     *
     * @param detailButton 详细的点击按钮信息：立即体验、立即更新、退出和关闭
     */
    private void uploadANSDiscoverLog(String detailButton) {
        // A new logger is created for each tap, and it records the button label before uploading.
        DiscoverNewVersionCollector collector = new DiscoverNewVersionLogger();
        collector.click(detailButton);
        collector.upload();
    }

    /**
     * Can be set before or after show, because handlers read mListener only when a tap happens.
     */
    public void setDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    /**
     * 点击事件回调接口
     */
    public interface OnDialogClickListener {
        /**
         * 点击立即更新或者立即体验按钮事件
         */
        void onClickUpdate();

        /**
         * 点击退出按钮事件
         */
        void onClickExit();
    }
}
