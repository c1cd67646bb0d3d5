/*
 * Plays one video file, named by the path extra, with a MediaPlayer that draws on a SurfaceView.
 * onCreate wires the seek bar and surface callbacks, then starts asynchronous preparation. The
 * prepared listener sets mPrepared, sizes the seek bar and surface, and every control checks that
 * flag before it touches the player. Starting playback posts mProgressTask on the main looper,
 * which reposts itself every 500 ms to copy the position into the seek bar and time label; pausing
 * removes it. onPause pauses through the same click path, and onDestroy stops the task and
 * releases the player before unbinding the views.
 */
package com.bradelor.moduleperson.activity.resource;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.dialog.ShareBottomDialog;
import com.bradelor.moduleperson.helper.LocalResourceHelper;
import com.bradelor.moduleperson.widget.SimpleSurfaceView;
import com.bravora.modulemain.pojo.LocalResourceInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;

/**
 * Plays a saved recording: play/pause, seek, full screen, share.
 */
public class NativePlayActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Intent extra key for the file path to play; the local resources list fills it when a video
     * is tapped.
     */
    public static final String EXTRA_PATH = "extra_path";

    TextView mCurrentTimeTv;
    SeekBar mProgressSb;
    TextView mTotalTimeTv;
    LinearLayout mOperateBarLl;
    ImageView mPlayPauseIv;
    ImageView mScreenIv;
    ImageView mCenterPlay;
    FrameLayout mOperateBarFl;
    RelativeLayout mScreenRl;
    FrameLayout mDisplayLl;
    SimpleSurfaceView mVideoSurface;
    FrameLayout mTitleLayout;
    FrameLayout mRightLayout;
    TextView mTitleBarThemeTv;
    ImageView mTitleBarFuncIv;
    ImageView mTitleBackIv;
    FrameLayout mRightTxtLayout;
    TextView mRightTxtTv;
    View mTitleLine;

    private Unbinder mUnbinder;
    private String mPath;
    private MediaPlayer mPlayer;
    /**
     * Set true only by the prepared listener. Every player call that needs a prepared player
     * (position, seek, start, pause) is guarded by it, so taps that come before preparation or
     * after a failed load do nothing.
     */
    private boolean mPrepared;
    /**
     * Bound to the main looper so the progress task can touch views directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Seek bar progress is in milliseconds, because its max is the duration in milliseconds. For
     * example, at 65,000 ms into a 120,000 ms clip the bar is at 65000 of 120000.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPrepared) {
                mProgressSb.setProgress(mPlayer.getCurrentPosition());
                mCurrentTimeTv.setText(LocalResourceHelper.formatDuration(mPlayer.getCurrentPosition()));
            }
            // Reposts even while not prepared; only removeCallbacks in onPlayClicked and onDestroy
            // stops the loop.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_native_play);
        mUnbinder = ButterKnife.bind(this);
        mPath = getIntent().getStringExtra(EXTRA_PATH);
        // Shows only the last path segment, so /storage/rec/a.mp4 becomes a.mp4; a missing extra
        // leaves the title empty.
        mTitleBarThemeTv.setText(mPath == null ? "" : new File(mPath).getName());
        mRightLayout.setVisibility(View.VISIBLE);
        mTitleBarFuncIv.setImageResource(android.R.drawable.ic_menu_share);
        mRightTxtLayout.setVisibility(View.GONE);
        mScreenIv.setImageResource(android.R.drawable.ic_menu_crop);
        // Registered before preparation starts, so surfaceCreated can attach the display whether
        // the surface or the player is ready first.
        mVideoSurface.getHolder().addCallback(this);
        mProgressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from the progress task also calls this listener; without the
                // fromUser check every tick would seek to the current position.
                if (fromUser && mPlayer != null && mPrepared) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        preparePlayer();
    }

    /**
     * A null or unreadable path makes setDataSource throw. The catch shows a toast and leaves
     * mPrepared false, while mPlayer stays non-null and is still released in onDestroy.
     */
    private void preparePlayer() {
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mPath);
            // Duration and video size are valid only once prepared, so the seek bar range, total
            // time and surface size are all set here.
            mPlayer.setOnPreparedListener(mp -> {
                mPrepared = true;
                mProgressSb.setMax(mp.getDuration());
                mTotalTimeTv.setText(LocalResourceHelper.formatDuration(mp.getDuration()));
                mVideoSurface.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            });
            // At the end of the clip isPlaying() is false, so the icons switch back to play.
            mPlayer.setOnCompletionListener(mp -> updatePlayState());
            // Returns at once; only exceptions thrown synchronously by the calls above reach the
            // catch.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            mPrepared = false;
            Toast.makeText(this, SrcStringManager.SRC_message_Video_loading_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * False before preparation and after release, so callers need no separate checks.
     */
    boolean isPlaying() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    /**
     * Toggles play and pause and starts or stops the progress loop with it. onPause also calls it
     * to pause.
     */
    void onPlayClicked() {
        if (mPlayer == null || !mPrepared) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mHandler.removeCallbacks(mProgressTask);
        } else {
            mPlayer.start();
            mHandler.post(mProgressTask);
        }
        // Runs after the toggle so the icons show the new state.
        updatePlayState();
    }

    private void updatePlayState() {
        boolean playing = isPlaying();
        mCenterPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        mPlayPauseIv.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    void onBackClicked(View view) {
        onBackPressed();
    }

    void onChangeScreen(View view) {
        // The next orientation is chosen from the current configuration: landscape requests
        // portrait, anything else requests landscape.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Shows or hides the control bar on each tap of the video area.
     */
    void onSurfaceClick() {
        mOperateBarFl.setVisibility(mOperateBarFl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onShareClicker(View view) {
        if (mPath == null) {
            return;
        }
        // The path is wrapped as a non-image resource, which is how the share dialog receives the
        // recording.
        LocalResourceInfo info = new LocalResourceInfo();
        info.setFilePath(mPath);
        info.setImage(false);
        ShareBottomDialog dialog = new ShareBottomDialog();
        dialog.setResourceInfo(info);
        dialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing through onPlayClicked also removes the progress task and updates the icons.
        if (isPlaying()) {
            onPlayClicked();
        }
    }

    @Override
    protected void onDestroy() {
        // The task is removed before release so a pending tick never reaches a released player;
        // nulling mPlayer makes the remaining null checks fail.
        mHandler.removeCallbacks(mProgressTask);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mUnbinder.unbind();
        super.onDestroy();
    }
}
