package com.bravora.modulemain.adapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.collector.ADLogCollector;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.JAViewPager;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemDeviceAdLayoutBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceTeachBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private final Context mContext;

    private ConcurrentHashMap<Integer, String> mTopOnAdId;

    private OnItemChangedListener mListener;

    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    protected class TeachViewHolder extends RecyclerView.ViewHolder {

        FrameLayout mContentFl;
        TextView mTitleTv;

        public TeachViewHolder(MainItemX35DeviceTeachBinding binding) {
            super(binding.getRoot());

            mContentFl = binding.contentFl;
            mTitleTv = binding.titleTv;

            mTitleTv.setText(R.string.devicelist_guide_setup_fast_to_live_view);
            mTitleTv.setOnClickListener(this::clickContent);
            mContentFl.setOnClickListener(this::clickContent);
            binding.startSetupTv.setOnClickListener(this::clickContent);

            loadGifVideo(binding.videoIv);

            Runnable measureTask = new Runnable() {
                @Override
                public void run() {
                    // The width stays 0 until the first layout pass, so the task posts itself
                    // again every 15 ms until the frame has a width.
                    if (mContentFl.getWidth() > 0) {
                        measureContentHeight();
                    } else {
                        mContentFl.postDelayed(this, 15);
                    }
                }
            };

            mContentFl.post(measureTask);
        }

        private void loadGifVideo(AppCompatImageView videoIv) {
            if (videoIv == null) {
                return;
            }

            Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.devicelist_demo_center_gif)
                    .apply(
                            new RequestOptions()
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .signature(new ObjectKey(System.currentTimeMillis()))
                    )
                    .placeholder(R.drawable.devicelist_demo_center_placeholder)
                    .into(videoIv);
        }

        private void measureContentHeight() {
            if (mContentFl == null || mContentFl.getWidth() <= 0) {
                return;
            }

            final float delta = 0.05F;
            // Height is width divided by 1.755, and the 0.05 keeps a float result just under a
            // whole number from being truncated one pixel short. For example, a width of 1080
            // gives 615.38, which becomes 615.
            final float height = (float) mContentFl.getWidth() / 1.755f;
            int formatHeight = (int) (height + delta);
            if (formatHeight <= 0) {
                return;
            }

            ViewGroup.LayoutParams lp = mContentFl.getLayoutParams();
            if (lp == null) {
                return;
            }

            lp.height = formatHeight;
            mContentFl.setLayoutParams(lp);
        }

        public void clickContent(View view) {
            int pos;
            // getAdapterPosition is negative while the item is being removed or rebound, so clicks
            // at that moment are dropped. All three views pass the same code.
            if ((pos = getAdapterPosition()) >= 0) {
                if (mListener != null) {
                    mListener.onItemClicked(view, mItemInfos.get(pos), pos, 18);
                }
            }
        }
    }

    protected class AdViewHolder extends RecyclerView.ViewHolder {

        JAViewPager mViewPager;
        LinearLayout mLlDots;

        private FrameLayout mAdContainer;
        private ViewPagerAdapter mPagerAdapter;
        private List<View> mViewList;
        private final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHOW_NEXT_PAGE:
                        showNextPage();
                        break;
                    default:
                        break;
                }
            }
        };

        private int mAdViewWidth;
        private int mAdViewHeight;

        private static final int SHOW_NEXT_PAGE = 0;
        private final long mSpaceTime = 20;
        private long mLoadTime = 0;

        private final List<View> mJuanViewList;
        private final List<Long> mJuanAdTime;//用于保存banner曝光时间。

        private final List<String> mLoadAdSuccess;
        private final List<ADInfo> mADInfoList;

        public AdViewHolder(MainItemDeviceAdLayoutBinding binding) {
            super(binding.getRoot());
            mViewPager = binding.viewPager;
            mLlDots = binding.llDots;

            // Created lazily by the first ad holder and then shared by all of them.
            if (mTopOnAdId == null) {
                mTopOnAdId = new ConcurrentHashMap<>();
            }
            mJuanViewList = new ArrayList<>();
            mJuanAdTime = new ArrayList<>();
            mLoadAdSuccess = new ArrayList<>();
            mADInfoList = new ArrayList<>();

            Timer timer = new Timer();
            // Runs on the Timer thread every mSpaceTime ms and adds mSpaceTime to the exposure of
            // whichever banner is the pager's primary page. A banner shown for 5 seconds gets
            // about 250 ticks, which is roughly 5000. The entries in mJuanAdTime line up by index
            // with mJuanViewList.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Time is only counted while the holder has been marked not recyclable.
                    if (isRecyclable()) {
                        return;
                    }
                    // 广告埋点统计
                    if (mPagerAdapter != null) {
                        View primaryItem = mPagerAdapter.getPrimaryItem();
                        for (int i = 0; i < mJuanViewList.size(); i++) {
                            if (primaryItem == mJuanViewList.get(i)) {
                                mJuanAdTime.set(i, mJuanAdTime.get(i) + mSpaceTime);
                            }
                        }
                    }
                }
            };
            timer.schedule(timerTask, 0, mSpaceTime);
        }

        protected void handleItemBind(ListItemInfo itemInfo) {
            int pos = getAdapterPosition();
            // The map is shared by every holder of this adapter and keyed by adapter position. It
            // keeps the first bind time for each position and never overwrites it.
            if (mTopOnAdId.get(pos) == null) {
                mTopOnAdId.put(pos, System.currentTimeMillis() + "");
            }

            mViewPager.setVisibility(View.VISIBLE);

            ADInfo bannerInfo = (ADInfo) itemInfo;
            // A banner set this holder has not seen before drops the pager adapter, so startShow
            // builds a new one. A known set refreshes the existing adapter in place.
            if (!mADInfoList.contains(bannerInfo)) {
                mADInfoList.add(bannerInfo);
                mPagerAdapter = null;
            }

            mJuanViewList.clear();
            mJuanAdTime.clear();

            if (bannerInfo.getData() != null) {
                int showCount = 0;  //最多展示5条banner
                for (int i = 0; i < bannerInfo.getData().size(); i++) {
                    // At most five banners get a view. Entries after the fifth are left in the
                    // data but are not shown.
                    if (showCount >= 5) break;
                    if (TextUtils.isEmpty(bannerInfo.getData().get(i).getADImageUrl())) { //当banner图片为空的时候，就不展示该banner、
                        // Removes the entry from the shared data list itself, so it stays gone on
                        // later binds. The i-- keeps the element that shifts into slot i from
                        // being skipped.
                        bannerInfo.getData().remove(i);
                        i--;
                        continue;
                    }
                    View juanView = LayoutInflater.from(mContext).inflate(R.layout.activity_top_banner, null);
                    mJuanViewList.add(juanView);
                    mJuanAdTime.add(0L);
                    loadNativeBanner(bannerInfo.getData().get(i), juanView);
                    showCount++;
                }
            }

            bannerInfo.isNativeBanner();

            // With no usable image the pager is hidden and no auto-advance is scheduled.
            if (mJuanViewList.size() == 0) {
                mViewPager.setVisibility(View.GONE);
            } else {
                startShow();
            }
        }

        private void loadNativeBanner(ADInfo.DataBean adInfo, View juanView) {
            ImageView itemAdIv = juanView.findViewById(R.id.item_ad_iv);
            ImageView closeAdIv = juanView.findViewById(R.id.iv_bottom_close);

            int radius = (int) DisplayUtil.dp2px(mContext, 5F);
            Glide.with(mContext)
                    .asBitmap()
                    .load(adInfo.getADImageUrl())
                    .apply(new RequestOptions()
                            .transform(new RoundedCorners(radius))
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            String message = e != null ? e.getMessage() : "empty!!!";
                            JALog.d("onDataResult", () -> "onDataResult onException" + message);
                            // One failed image hides the whole pager, not just that page.
                            handleGlideException(juanView);

                            ADLogCollector collector = new ADLogger(adInfo.getPosition());
                            collector.mediaUrl(adInfo.getADImageUrl());
                            collector.skipUrl(adInfo.getADSkipUrl());
                            collector.error(false, message);
                            collector.upload();

                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            JALog.d("onDataResult", () -> "onDataResult onResourceReady");
                            setAdImage(resource, juanView, itemAdIv, closeAdIv, adInfo);

                            // The show event is reported once per image URL for the life of this
                            // holder, not on every rebind.
                            if (!mLoadAdSuccess.contains(adInfo.getADImageUrl())) {
                                mLoadAdSuccess.add(adInfo.getADImageUrl());

                                ADLogCollector collector = new ADLogger(adInfo.getPosition());
                                collector.adId(System.currentTimeMillis() + "");
                                collector.mediaUrl(adInfo.getADImageUrl());
                                collector.skipUrl(adInfo.getADSkipUrl());
                                collector.show(false);
                                collector.ExDur(0);
                                collector.upload();
                            }

                            // Returning false lets Glide still deliver the bitmap into itemAdIv,
                            // in addition to setAdImage.
                            return false;
                        }
                    })
                    .into(itemAdIv);
        }

        private void loadNativeAd(View juanView, ListItemInfo itemInfo, int position) {
        }

        private void initNativeAd(View juanView, ListItemInfo itemInfo, int position) {
        }

        private void showNativeAd(View juanView, ListItemInfo itemInfo, int position) {
        }



        private class ViewPagerAdapter extends PagerAdapter {
            private final List<View> mViewList;
            private View mCurrentView;

            public ViewPagerAdapter(List<View> viewList) {
                this.mViewList = viewList;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page object is the page view itself, as returned by instantiateItem.
                return view == o;
            }

            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViewList.get(position));
                return mViewList.get(position);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // Records the visible page so the exposure timer can tell which banner is on
                // screen.
                mCurrentView = (View) object;
                super.setPrimaryItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all
                // pages, so edits to mViewList show up at once.
                return POSITION_NONE;
            }

            public View getPrimaryItem() {
                return mCurrentView;
            }
        }

        private void startShow() {
            if (mPagerAdapter != null) {
                refreshLoopAd();
            } else {
                loopAdPlay();
            }
        }

        private void loopAdPlay() {
            mViewList = new ArrayList<>();
            mViewList.addAll(mJuanViewList);
            mLlDots.removeAllViews();
            // The dot row is only built when there is more than one page.
            if (mViewList.size() > 1) {
                initDot();
                changeDotAndDesc(0);
            }
            mPagerAdapter = new ViewPagerAdapter(mViewList);
            // Keeps every banner page attached, so pages are not destroyed while the carousel
            // cycles.
            mViewPager.setOffscreenPageLimit(mViewList.size());
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.setCurrentItem(0);

            mHandler.removeMessages(SHOW_NEXT_PAGE);
            mHandler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 5000);

            // Holding a finger on the pager stops auto-advance, and lifting it restarts the 5
            // second delay. Returning false lets the pager still handle the swipe.
            mViewPager.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mHandler.removeMessages(SHOW_NEXT_PAGE);
                        break;
                    case MotionEvent.ACTION_UP:
                        mHandler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 5000);
                        break;
                    default:
                        break;
                }
                return false;
            });

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (mViewList.size() > 1) {
                        changeDotAndDesc(i);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }

        private void refreshLoopAd() {
            // This is the same list instance the existing adapter holds, so it is refilled in
            // place and not replaced.
            mViewList.clear();
            mViewList.addAll(mJuanViewList);
            mLlDots.removeAllViews();
            if (mViewList.size() > 1) {
                initDot();
                changeDotAndDesc(0);
            }
            mPagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);

            mHandler.removeMessages(SHOW_NEXT_PAGE);
            mHandler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 5000);
        }

        /**
         * 初始化底部小圆圈
         */
        private void initDot() {
            for (int i = 0; i < mViewList.size(); i++) {
                int len = (int) DisplayUtil.dp2px(mContext, 5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(len, len);
                layoutParams.leftMargin = len;
                View view = new View(mContext);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.drawable.circle_selector_dot);
                mLlDots.addView(view);
            }
        }

        private void changeDotAndDesc(int index) {
            // Only called when more than one dot exists. With zero dots the modulo would divide by
            // zero.
            index %= mLlDots.getChildCount();
            for (int j = 0; j < mLlDots.getChildCount(); j++) {
                View childAt = mLlDots.getChildAt(j);
                childAt.setSelected(j == index);
            }
        }

        private void showNextPage() {
            int nowIndex = mViewPager.getCurrentItem();
            // On the last page it wraps to the first with a smooth scroll. Each call schedules the
            // next one, which gives a page every 5 seconds.
            if (nowIndex == (mViewList.size() - 1)) {
                mViewPager.setCurrentItem(0, true);
                mPagerAdapter.notifyDataSetChanged();
            } else {
                mViewPager.setCurrentItem(nowIndex + 1);
            }
            mHandler.removeMessages(SHOW_NEXT_PAGE);
            mHandler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 5000);
        }

        private void setAdImage(Bitmap bitmap, View juanView, ImageView itemAdIv, ImageView closeAdIv, ADInfo.DataBean adInfo) {
            if (bitmap == null) {
                handleGlideException(juanView);
                return;
            }


            itemAdIv.post(() -> {
                int viewWidth = itemAdIv.getWidth();
                // Banner height is one sixth of the measured width, so 1080 px wide gives 180 px.
                // The work is posted so that getWidth is read after layout.
                int height = viewWidth / 6;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemAdIv.getLayoutParams();
                lp.height = height;
                lp.width = viewWidth;
                itemAdIv.setLayoutParams(lp);
                itemAdIv.setImageBitmap(bitmap);
            });
            // Stays empty when the type is 1000 but there is no title.
            String dataFrom = "";
            if (adInfo.getAdvType() == 1000) {
                if (adInfo.getTitle() != null && !adInfo.getTitle().isEmpty()) {
                    AppCompatTextView titleView = juanView.findViewById(R.id.shopline_store_banner_title_tv);
                    titleView.setText(adInfo.getTitle());
                    // 创建一个 GradientDrawable 对象
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE); // 设置形状为矩形
                    // The radii come as x,y pairs for top-left, top-right, bottom-right and
                    // bottom-left. Only the top-left and bottom-right corners are rounded, by 8
                    // dp.
                    drawable.setCornerRadii(new float[]{
                            DisplayUtil.dp2px(mContext, 8),
                            DisplayUtil.dp2px(mContext, 8),
                            DisplayUtil.dp2px(mContext, 0), // 右上角不设置圆角
                            DisplayUtil.dp2px(mContext, 0),
                            DisplayUtil.dp2px(mContext, 8),
                            DisplayUtil.dp2px(mContext, 8),
                            DisplayUtil.dp2px(mContext, 0), // 左下角不设置圆角
                            DisplayUtil.dp2px(mContext, 0)
                    });
                    drawable.setColor(Color.parseColor("#000000"));
                    // An alpha of 63 out of 255 makes the black background about 25% opaque.
                    drawable.setAlpha(63);
                    titleView.setBackground(drawable);

                    titleView.post(() -> {
                        int widthPx = itemAdIv.getWidth();
                        if (widthPx > 0) {
                            // Limits the title to one ellipsized line no wider than half the
                            // banner.
                            titleView.setMaxWidth(widthPx / 2);
                            titleView.setMaxLines(1);
                            titleView.setEllipsize(TextUtils.TruncateAt.END);
                        }
                    });
                    titleView.setVisibility(View.VISIBLE);
                    dataFrom = "Shopine";
                }
            }else{
                dataFrom="ODM";
            }
            // 广告埋点统计
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.HOMEPAGE_SHOW_FESTIVALBANNER, "FrameLayout");
            log.putStatItem("data_from", dataFrom);
            log.putStatItem("jump_url", adInfo.getADSkipUrl());
            log.upload();
            itemAdIv.setOnClickListener(v -> {
                //跳转url
                int pos = getAdapterPosition();
                if (pos < 0) return;

                if (mListener != null) {
                    ADInfo data = (ADInfo) mItemInfos.get(pos);

                    // 广告埋点统计
                    int index = mViewPager.getCurrentItem();
                    // Hands the exposure time gathered for the current page to the clicked banner
                    // and restarts that page's count. The bounds check covers the two lists
                    // differing in size.
                    if (index < mJuanAdTime.size()) {
                        adInfo.setExDur(mJuanAdTime.get(index));
                        mJuanAdTime.set(index, 0L);
                    }
                    mListener.onItemClicked(v, data, pos, 1, adInfo);
                }
            });

            if (JAODMManager.mJAODMManager.getJaMe().getYiShunXiangStyle().isEnableShow()) {
                closeAdIv.setVisibility(View.VISIBLE);
                closeAdIv.setOnClickListener(v -> {
                    int pos = getAdapterPosition();
                    if (pos < 0) return;

                    int nowIndex = mViewPager.getCurrentItem();
                    // Removes only the visible page. Once one dot or none is left, the dots are
                    // cleared, since a single page shows no indicator.
                    mViewList.remove(nowIndex);
                    mPagerAdapter.notifyDataSetChanged();
                    if (mLlDots.getChildCount() > nowIndex) {
                        mLlDots.removeViewAt(nowIndex);
                        if (mLlDots.getChildCount() <= 1) {
                            mLlDots.removeAllViews();
                        }
                    }
                    // The listener hears about a close only when the last banner has been removed.
                    if (!mViewList.isEmpty()) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.onItemClicked(v, (ADInfo) mItemInfos.get(pos), pos, 22, adInfo);
                    }
                });
            }
        }

        private void handleGlideException(View juanView) {
            mViewPager.setVisibility(View.GONE);
        }
    }
}
