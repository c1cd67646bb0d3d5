/*
 * Shows a progress dialog whose bar advances on a timer owned by the dialog until the caller
 * reports success or failure, or time runs out. onCreate builds the views and a main-thread
 * Handler. startLoadProgress then sends a tick every second, setSuccessStatus swaps those ticks
 * for fast 1% steps up to 100, and setFailStatus stops them. Each of the three endings reports a
 * status through onStatusListener and calls dismiss. dismiss also tells the ClickListener whether
 * a tip or button was clicked, and resets the counters.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravora.commonutils.R;

public class ProgressBarDialog extends CommonTipDialog  {
    public static final int NORMAL = 0x1001;
    public static final int FAIL = 0x10002;
    public static final int TIMEOUT = 0x1003;
    public static final int SUCCESS = 0x1004;
    private static final int PROGRESS_LOAD = 0x2001;
    private static final int PROGRESS_SUCCESS = 0x2002;

    private static final int PROGRESS_TIP_ID = R.id.progress_tip_tv;
    private static final int PROGRESS_TIP_HAS_SUCCESSFUL_ID = R.id.has_successful_btn;

    public TextView mTitleTv;
    public TextView mContentTv;
    public TextView mProgressNumber;
    public ProgressBar mProgress;
    public LinearLayout mProgressTipLl;
    public ImageView mProgressTipIv;
    public TextView mProgressTipTv;
    public Button mHasSuccessfulBtn;

    private Handler mHandler;

    private boolean mClickDismiss = true;
    private ClickListener mClickListener;
    private boolean mClicked;

    private float mMaxTime = 90;
    private float mProgressTime;
    private float mProgressValue;

    private onStatusListener mStatusListener;

    public ProgressBarDialog(@NonNull Context context) {
        super(context);
    }

    public ProgressBarDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_layout_progressbar);
        initView();
        initEvent();
    }

    private void initEvent(){
        // Runs on the main looper so ticks can update the views directly. Each message re-posts
        // itself, forming a chain that stops only when its condition fails or its messages are
        // removed.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case PROGRESS_LOAD: {
                        // With the default limit of 90, ticks 1 to 29 add 1.6666666 each (about
                        // 48.3) and ticks 30 to 90 add 0.8333333 each (about 50.8). That puts the
                        // bar at about 99% at tick 90. The next tick fails mProgressTime <
                        // mMaxTime and reports TIMEOUT, about 91 seconds after startLoadProgress.
                        if (mProgressTime < mMaxTime && mProgressValue < 100f) {
                            //前30秒进度走得快，之后放慢
                            mProgressTime++;
                            if(mProgressTime < 30){
                                mProgressValue += 1.6666666f;
                            }else {
                                mProgressValue += 0.8333333f;
                            }

                            mProgressNumber.setText((int)mProgressValue + "%");
                            mProgress.setProgress((int) mProgressValue);
                            mHandler.sendEmptyMessageDelayed(PROGRESS_LOAD, 1000);

                        } else {
                            //request_timeout
                            if (mStatusListener != null) {
                                mStatusListener.onStatus(TIMEOUT);
                            }
                            dismiss();
                        }
                        break;
                    }
                    case PROGRESS_SUCCESS: {
                        // Adds 1% every 20 ms. From 60%, for example, the bar takes 40 steps,
                        // about 0.8 seconds, to reach 100 before SUCCESS is reported.
                        if (mProgressValue < 100) {
                            mProgressValue ++;
                            mProgressNumber.setText((int) mProgressValue + "%");
                            mProgress.setProgress((int) mProgressValue);
                            mHandler.sendEmptyMessageDelayed(PROGRESS_SUCCESS, 20);
                        } else {
                            mHandler.removeMessages(PROGRESS_SUCCESS);
                            if (mStatusListener != null) {
                                mStatusListener.onStatus(SUCCESS);
                            }
                            dismiss();
                        }
                        break;
                    }
                }
            }
        };
    }

    /**
     * Does nothing before onCreate has created the handler or after dismiss has cleared it, so
     * call it after show.
     */
    public void startLoadProgress(){
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(PROGRESS_LOAD, 1000);
        }
    }

    /**
     * Stops the timed ticks and finishes the bar quickly from its current value. The SUCCESS
     * status arrives only once the bar reaches 100.
     */
    public void setSuccessStatus(){
        if (mHandler != null) {
            mHandler.removeMessages(PROGRESS_LOAD);
            mHandler.sendEmptyMessageDelayed(PROGRESS_SUCCESS, 20);
        }
    }

    /**
     * Reports FAIL at once, without animating, then dismisses. The status listener therefore runs
     * before the ClickListener's dismiss callback.
     */
    public void setFailStatus(){
        if (mHandler != null) {
            mHandler.removeMessages(PROGRESS_LOAD);
        }
        if (mStatusListener != null) {
            mStatusListener.onStatus(FAIL);
        }
        dismiss();
    }

    public void initView(){
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mContentTv = (TextView) findViewById(R.id.content_tv);
        mProgressNumber = (TextView) findViewById(R.id.num_progressbar);
        mProgress = (ProgressBar) findViewById(R.id.duration_progressbar);
        mProgressTipLl = (LinearLayout) findViewById(R.id.progress_tip_ll);
        mProgressTipIv = (ImageView) findViewById(R.id.progress_tip_iv);
        mProgressTipTv = (TextView) findViewById(R.id.progress_tip_tv);
        mHasSuccessfulBtn = (Button) findViewById(PROGRESS_TIP_HAS_SUCCESSFUL_ID);
        // Clicks from both the tip text and the button go to onClick, which tells them apart by
        // id.
        mHasSuccessfulBtn.setOnClickListener(this);
        mProgressTipTv.setOnClickListener(this);

        mProgress.setProgress(0);
        mProgressNumber.setText("0%");
    }

    @Override
    public void dismiss() {
        // The ClickListener learns whether anything was clicked during this showing before
        // mClicked is reset below. The handler is removed and nulled so no pending tick fires
        // after dismissal; startLoadProgress and setSuccessStatus then do nothing until initEvent
        // builds a new handler.
        super.dismiss();
        if (mClickListener != null) {
            mClickListener.dismiss(mClicked);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        mProgress.setProgress(0);
        mProgressNumber.setText("0%");

        mProgressValue = 0f;
        mProgressTime = 0f;
        mClicked = false;
    }

    public void initTFBaseView(String title){
        mTitleTv.setText(title);
        mContentTv.setVisibility(View.GONE);
        mProgressTipLl.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // Set even when no listener is attached, so dismiss still reports the click.
        mClicked = true;
        if (mClickListener != null) {
            if (v.getId() == PROGRESS_TIP_ID) {
                mClickListener.progressTipClickListener(v);
            } else if (v.getId() == PROGRESS_TIP_HAS_SUCCESSFUL_ID) {
                mClickListener.progressTipHasSuccessfulClickListener(v);
            }
        }
    }

    /**
     * Both getters read counters that dismiss resets to 0.
     */
    public float getProgressTime() {
        return mProgressTime;
    }

    public float getProgressValue() {
        return mProgressValue;
    }

    @Override
    public void setClickDismiss(boolean clickDismiss) {
        mClickDismiss = clickDismiss;
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Counted in one-second ticks, while the increment per tick stays fixed. A shorter limit
     * therefore times out before the bar gets near 100. With a longer limit, the mProgressValue
     * check ends the ticks, also as TIMEOUT, once the value reaches 100.
     */
    public void setMaxTime(int maxTime) {
        mMaxTime = maxTime;
    }

    public void setStatusListener(onStatusListener statusListener) {
        mStatusListener = statusListener;
    }

    public interface ClickListener {
        void dismiss(boolean clicked);
        void progressTipClickListener(View v);
        void progressTipHasSuccessfulClickListener(View v);
    }

    public interface onStatusListener{
        void onStatus(int status);
    }




}
