/*
 * A card widget that shows a top bar and up to two content cards from a Builder. Callers pass data
 * to syncDataTemplate and then call render. render fills in the top bar and rebuilds the content
 * cards; once laid out, each card with a video URL gets its own ExoPlayerUtil. Those players are
 * kept in players and released before the cards are rebuilt and in destroy. Visibility listeners
 * pause and resume each card's player and hide its title while the video shows. Clicks open a
 * landing page through RouterUtil and send a StatLog event.
 */
package com.dalvafen.modulelogin.ad.shortTv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.modulelogin.databinding.ShortTvContentWeightBinding;
import com.dalvafen.modulelogin.databinding.ShortTvWeightBinding;
import com.lihang.ShadowLayout;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShortTvView extends ConstraintLayout {

    /**
     * Set only by syncDataTemplate; it is null before that and after destroy.
     */
    Builder dataTemplate;
    ShortTvWeightBinding binding;
    // Players of the shown cards, released when the cards are replaced or the view is destroyed.
    List<ExoPlayerUtil> players = new ArrayList<>();


    public ShortTvView(Context context) {
        super(context);
        // The view stays GONE from init until render makes it visible.
        init();
    }


    /**
     * The top bar is drawn first, then the content. The content step can hide the whole view again
     * when there are no cards.
     */
    public ShortTvView render() {
        setVisibility(View.VISIBLE);
        renderTopBarView();
        renderContentView();
        invalidate();
        return this;
    }

    private void renderImageView(AppCompatImageView imageView, String src, boolean forceGone) {
        // Skips loading into a finishing or destroyed activity, where Glide cannot be used.
        if (getContext() instanceof Activity) {
            Activity ctx = (Activity) getContext();
            if (ctx.isFinishing() || ctx.isDestroyed()) return;
        }
        // Null, empty, or whitespace-only sources leave the image view untouched, unless forceGone
        // hides it.
        if (imageView == null || src == null || src.isEmpty() || TextUtils.isEmpty(src.trim())) {
            if (imageView != null && forceGone) imageView.setVisibility(View.GONE);
            return;
        }
        // src is non-empty here, so this always makes the view VISIBLE.
        imageView.setVisibility(TextUtils.isEmpty(src) && forceGone ? View.GONE : View.VISIBLE);

        Glide.with(getContext())
                .load(src.trim())
                .apply(new RequestOptions())
                .into(imageView);
    }

    private void renderTextView(AppCompatTextView tv, String txt, boolean forceGone) {
        if (tv == null) return;
        tv.setText(txt);
        // Empty text hides the view only when forceGone is set; otherwise the view stays visible
        // with no text.
        tv.setVisibility(TextUtils.isEmpty(txt) && forceGone ? View.GONE : View.VISIBLE);
    }

    private ShortTvContentWeightBinding generateContentView(DataTemplate dataTemplate) {
        ShortTvContentWeightBinding binding = ShortTvContentWeightBinding.inflate(LayoutInflater.from(getContext()));
        if (dataTemplate != null) {
            renderImageView(binding.contentIv, dataTemplate.background, false);
            renderTextView(binding.contentTv, dataTemplate.title, false);
            // Posted so contentIv has been laid out; before layout its width and height read 0,
            // and the video would be sized 0 by 0.
            binding.contentIv.post(() -> {
                if (!TextUtils.isEmpty(dataTemplate.videoUrl)) {
                    ExoPlayerUtil exoPlayerUtil = new ExoPlayerUtil(getContext());
                    // Added before start so releasePlayers can reach this player even if the card
                    // is replaced later.
                    players.add(exoPlayerUtil);
                    exoPlayerUtil.setVideoUrl(dataTemplate.videoUrl);
                    exoPlayerUtil.prepare();
                    binding.mediaFl.removeAllViews();
                    int width = binding.contentIv.getWidth();
                    int height = binding.contentIv.getHeight();
                    // Must come before getPlayerView, because the wrapper takes its size only when
                    // it is first built.
                    exoPlayerUtil.setSize(new ExoPlayerUtil.Point(width, height));
                    View playerView = exoPlayerUtil.getPlayerView();
                    if (playerView != null) {
                        binding.mediaFl.addView(playerView);
                    }
                    exoPlayerUtil.start(true);

                    listenerPlayerState(playerView, exoPlayerUtil, binding);
                }
            });
        }
        // Set even when dataTemplate is null; gotoLandingPage then does nothing, but the click is
        // still reported.
        binding.getRoot().setOnClickListener(view -> {
            gotoLandingPage(dataTemplate);
            reportDeviceListContentClick(Event.COVER);
        });

        return binding;
    }

    private void listenerPlayerState(View playerView, ExoPlayerUtil exoPlayerUtil, ShortTvContentWeightBinding contentBidding) {
        ShadowLayout root = contentBidding.getRoot();
        // 当前卡片 可见状态变化时
        AtomicBoolean ab = new AtomicBoolean();
        // Seeded with the current visibility, so a first callback that matches it is ignored.
        ab.set(root.getVisibility() == View.VISIBLE);
        ViewUtil.attachViewVisibilityChangedV2(root, visible -> {
            // Only real changes get through, so repeated callbacks with the same value don't
            // restart or pause playback.
            if (ab.get() == visible) return;
            ab.set(visible);
            handlerPlayState(visible, exoPlayerUtil);
            // The title is hidden whenever the player view is visible.
            handlerContentTvState(playerView.getVisibility() == View.VISIBLE, contentBidding);

            // A hidden report is checked again after a post; if the card really is visible by
            // then, playback resumes and the title state is refreshed.
            if (!visible) {
                root.post(() -> {
                    if (ViewUtil.isViewRealVisible(root)) {
                        handlerPlayState(true, exoPlayerUtil);
                        handlerContentTvState(playerView.getVisibility() == View.VISIBLE, contentBidding);
                    }
                });
            }
        });

        // player 可见状态变化
        ViewUtil.attachViewVisibilityChangedV2(playerView, visible -> {
            handlerContentTvState(visible, contentBidding);
            if (!visible) {
                playerView.post(() -> {
                    if (ViewUtil.isViewRealVisible(playerView)) {
                        handlerContentTvState(true, contentBidding);
                    }
                });
            }
        });
    }

    /**
     * A true argument hides the title, and false shows it.
     */
    private void handlerContentTvState(boolean unVisible, ShortTvContentWeightBinding contentBinding) {
        contentBinding.contentTv.setVisibility(unVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * When visible and not playing, a finished video replays from the start and any other video
     * resumes. When hidden and playing, it pauses. Any other case changes nothing.
     */
    private void handlerPlayState(boolean isVisible, ExoPlayerUtil exoPlayerUtil) {
        if (isVisible && !exoPlayerUtil.isPlaying()) {
            if (exoPlayerUtil.isPlayCompleted()) {
                exoPlayerUtil.replay();
            } else {
                exoPlayerUtil.start(true);
            }
        } else if (!isVisible && exoPlayerUtil.isPlaying()) {
            exoPlayerUtil.start(false);
        }
    }

    private LinearLayout.LayoutParams generateLayoutParams(boolean marginLeft) {
        // Zero width with weight 1 makes the cards share the row equally; with two cards, each
        // gets half of what is left after the margin.
        LinearLayout.LayoutParams res = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        res.weight = 1;
        if (marginLeft) {
            // Only the second card gets an 8 dp start margin, which spaces it from the first.
            res.setMarginStart(ConvertUtils.dp2px(8));
        }
        return res;
    }

    private void gotoLandingPage(DataTemplate dataTemplate) {
        Opt.ofNullable(dataTemplate).ifPresent(data -> {
            // Nothing opens without a click URL; the title is passed along with it.
            if (!TextUtils.isEmpty(data.clickUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("short_tv_click_url", data.clickUrl);
                bundle.putString("short_tv_title", data.title);
                RouterUtil.navigation("/ModuleLogin/ShortTvLandingPageActivity", bundle);
            }
        });
    }

    private void renderContentView() {
        // A missing builder or content list hides the whole view.
        if (dataTemplate == null || dataTemplate.contentTemplates == null) {
            setVisibility(View.GONE);
        } else {
            // render content templates
            releasePlayers();
            binding.contentAreaLl.removeAllViews();
            List<DataTemplate> dataTemplates = dataTemplate.contentTemplates;
            if (dataTemplates.isEmpty()) {
                setVisibility(View.GONE);
            } else {
                for (int i = 0; i < dataTemplates.size(); i++) {
                    // Only indices 0 and 1 are rendered, so at most two cards appear, e.g. five
                    // templates still give two cards.
                    if (i > 1) break;
                    binding.contentAreaLl.addView(generateContentView(dataTemplates.get(i)).getRoot(), generateLayoutParams(i > 0));
                }
            }
        }
    }

    private void renderTopBarView() {
        // With no top-bar data, the current top bar views are left as they are.
        if (dataTemplate == null || dataTemplate.topBarTemplate == null) return;
        DataTemplate dataTemplate = this.dataTemplate.topBarTemplate;
        renderImageView(binding.titleIconLeftIv, dataTemplate.background, true);
        renderTextView(binding.titleContentTv, dataTemplate.title, true);
        // The builder is read again at click time, so a click after destroy finds null and does
        // nothing.
        binding.moreButtonCl.setOnClickListener(v -> Opt.ofNullable(this.dataTemplate)
                .ifPresent(builder -> Opt.ofNullable(this.dataTemplate.topBarTemplate)
                        .ifPresent(topBarTemplate -> {
                            gotoLandingPage(topBarTemplate);
                            reportDeviceListContentClick(Event.MORE);
                        })));

        // The more button shows only when the top bar has a click URL.
        binding.moreButtonCl.setVisibility(TextUtils.isEmpty(this.dataTemplate.topBarTemplate.clickUrl)
                ? View.GONE : View.VISIBLE);

        // When the top bar has no title, background or click URL, the content area's top margin is
        // set to 0.
        if (TextUtils.isEmpty(this.dataTemplate.topBarTemplate.title)
                && TextUtils.isEmpty(this.dataTemplate.topBarTemplate.background)
                && TextUtils.isEmpty(this.dataTemplate.topBarTemplate.clickUrl)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentAreaLl.getLayoutParams();
            layoutParams.topMargin = 0;
        }

    }

    private void init() {
        binding = ShortTvWeightBinding.inflate(LayoutInflater.from(getContext()));
        // The inflated layout fills the width and wraps its height.
        addView(binding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
    }

    public void destroy() {
        releasePlayers();
        if (dataTemplate != null) {
            // The builder's destroy clears its stored content list, which is the same list object
            // given to setContentTemplates.
            dataTemplate.destroy();
        }
        dataTemplate = null;
    }

    private void releasePlayers() {
        for (ExoPlayerUtil player : players) {
            player.destroy();
        }
        // Emptied so a later release does not touch players that are already released.
        players.clear();
    }

    private void reportDeviceListContentClick(String event) {
        StatLog statLog = new StatLog("deviceListContentClick");
        statLog.putStatItem("ClickEvent", event);
        statLog.upload();
    }

    /**
     * Only stores the data; nothing changes on screen until render is called.
     */
    public ShortTvView syncDataTemplate(Builder dataTemplate) {
        this.dataTemplate = dataTemplate;
        return this;
    }


    /**
     * Holds the top-bar and content templates plus the time they were last refreshed, which
     * callers use for expiry and change checks.
     */
    public static class Builder {
        private DataTemplate topBarTemplate;
        private List<DataTemplate> contentTemplates;
        /**
         * Stays 0 until updateTimestamp runs, so a fresh builder counts as expired.
         */
        private long timestamp;

        public void destroy() {
            topBarTemplate = null;
            if (contentTemplates != null) {
                contentTemplates.clear();
            }
            contentTemplates = null;
        }

        public static Builder build() {
            return new Builder();
        }

        public boolean isAvailable() {
            return contentTemplates != null && !contentTemplates.isEmpty();
        }

        public boolean isExpired() {
            // 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes and fits in an int before the
            // long subtraction.
            return System.currentTimeMillis() - timestamp > 30 * 60 * 1000;
        }

        public Builder updateTimestamp() {
            timestamp = System.currentTimeMillis();
            return this;
        }

        /**
         * Compares references, not contents: two builders with equal but separate lists are not
         * equal.
         */
        public boolean isContentEquals(Builder builder) {
            return builder.topBarTemplate == this.topBarTemplate &&
                    builder.contentTemplates == this.contentTemplates;
        }

        public Builder setContentTemplates(List<DataTemplate> contentTemplates) {
            this.contentTemplates = contentTemplates;
            return this;
        }

        public Builder setTopBarTemplate(DataTemplate topBarTemplate) {
            this.topBarTemplate = topBarTemplate;
            return this;
        }


    }

    /**
     * The fields are package-private and read directly by ShortTvView.
     */
    public static class DataTemplate {
        String title;
        String background;
        String videoUrl;
        String clickUrl;

        public static DataTemplate build(String title, String background, String videoUrl, String clickUrl) {
            DataTemplate dataTemplate = new DataTemplate();
            dataTemplate.title = title;
            dataTemplate.background = background;
            dataTemplate.videoUrl = videoUrl;
            dataTemplate.clickUrl = clickUrl;
            return dataTemplate;
        }
    }

    /**
     * These labels are sent as the ClickEvent value of the deviceListContentClick log.
     */
    interface Event {
        String MORE = "点击more";
        String COVER = "点击封面";
    }


}
