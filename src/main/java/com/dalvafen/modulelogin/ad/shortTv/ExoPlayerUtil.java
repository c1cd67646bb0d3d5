/*
 * Wraps one muted SimpleExoPlayer and its PlayerView for a single video card. Callers set the URL
 * and optional size, call prepare, attach getPlayerView, then start. init creates the player and
 * view lazily and is called by both prepare and start. The wrapper is built once, on the first
 * getPlayerView. A state listener reveals the wrapper shortly after the player is ready, hides it
 * at the end and records completion so callers can replay. destroy stops and releases the player.
 */
package com.dalvafen.modulelogin.ad.shortTv;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.nordatra.base.log.JALog;
import com.dalvafen.modulelogin.R;
import com.bravora.commonutils.utils.ViewUtil;

public class ExoPlayerUtil {

    private final String TAG = "ExoPlayerUtil";
    private SimpleExoPlayer player;
    private final Context context;
    private PlayerView playerView;
    private FrameLayout wrapper;
    private String playUrl;
    private Point point;
    /**
     * Set true at STATE_ENDED and back to false at STATE_READY; read through isPlayCompleted.
     */
    private boolean playCompleted;


    /**
     * Creates a new instance on every call; nothing is shared between callers.
     */
    public static ExoPlayerUtil instance(Context context) {
        return new ExoPlayerUtil(context);
    }

    public ExoPlayerUtil(Context context) {
        this.context = context;
    }

    private void init() {
        // The guard means the player and view are created once per instance, whichever of prepare
        // or start runs first.
        if (player != null) {
            return;
        }
        player = ExoPlayerFactory.newSimpleInstance(context);
        // Volume 0 makes the video play silently.
        player.setVolume(0f);
        playerView = new PlayerView(context);
        playerView.setPlayer(player);
        playerView.setUseController(false);
        playerView.setBackgroundColor(Color.TRANSPARENT);
        // Zoom mode fills the view and crops whatever overflows, rather than letting the view show
        // bars.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

    }

    public View getPlayerView() {
        // Built once, so a setSize call made after the first getPlayerView has no effect.
        if (wrapper != null) {
            return wrapper;
        }
        wrapper = new FrameLayout(context);
        // Starts hidden; the STATE_READY listener makes it visible.
        wrapper.setVisibility(View.GONE);
        wrapper.setBackgroundColor(context.getColor(R.color.src_black));

        // Needs init to have run, through prepare or start, so playerView exists. With no size, -1
        // and -1 mean MATCH_PARENT both ways; with a size, the player gets exactly those pixels.
        if (this.point == null) {
            wrapper.addView(playerView, -1, -1);
        } else {
            wrapper.addView(playerView, point.x, point.y);
        }
        return wrapper;
    }


    public void prepare() {
        init();
        // playUrl must be set through setVideoUrl before this call.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(
                context, AppUtils.getAppName()));

        // Any URL containing ".m3u8" gets an HLS source; anything else, such as a ".mp4" link,
        // gets a progressive source.
        BaseMediaSource videoSource = playUrl.contains(".m3u8") ?
                new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(playUrl)) :
                new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(playUrl));

        player.prepare(videoSource);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    playCompleted = false;
                    // Runs on the main looper after 200 ms, so the wrapper appears only after the
                    // first frame has had a moment to render.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> getPlayerView().setVisibility(View.VISIBLE), 200);
                }
                if (playbackState == Player.STATE_ENDED) {
                    playCompleted = true;
                    // The end of playback hides the wrapper again, done on the main thread.
                    ViewUtil.switchMainThread(() -> getPlayerView().setVisibility(View.GONE));

                }
            }
        });
    }

    public void start(boolean start) {
        init();
        // false pauses and true resumes; the player itself is kept.
        player.setPlayWhenReady(start);
        JALog.d(TAG, () -> start ? "开始播放" : "暂停播放");

    }


    public void destroy() {
        // Does nothing when init never ran.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    public void replay() {
        if (player != null) {
            // Seeking to 0 leaves the ended state, so turning playWhenReady on starts playback
            // again from the beginning.
            player.seekTo(0);
            player.setPlayWhenReady(true);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isPlayCompleted() {
        return playCompleted;
    }

    public void setSize(Point point) {
        this.point = point;
    }

    public void setVideoUrl(String videoUrl) {
        this.playUrl = videoUrl;
    }

    /**
     * Pixel width and height that getPlayerView gives the player view inside its wrapper.
     */
    public static class Point {
        private final int x;
        private final int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

}
