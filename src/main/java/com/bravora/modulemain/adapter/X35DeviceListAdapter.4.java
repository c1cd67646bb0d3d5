package com.bravora.modulemain.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.list.NativeAdInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelogin.ad.placement.nat.BaseNativeAD;
import com.melmeria.module.mg.device.MGProperty;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.utils.AnimatorTool;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.databinding.MainItemX35DeviceDvrBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceEmptyBinding;
import com.bravora.modulemain.databinding.MainItemX35HeaderBinding;
import com.bravora.modulemain.databinding.MainItemX35NativeAdBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the device list. Every row is a ListItemInfo in mItemInfos, and each view type has
 * its own ViewHolder below.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ScrollTextView.NeedFocusCallBack {
    private final Context mContext;

    private OnItemChangedListener mListener;

    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    /**
     * Row that hosts one native ad. mNativeAdInfo stays null until the ad has either attached a
     * view or failed. While it is null, load() starts a new request.
     */
    protected class NativeAdViewHolder extends RecyclerView.ViewHolder {
        ViewGroup mContainer;
        private NativeAdInfo mNativeAdInfo;
        private boolean mIsClose;
        private long mClosedTime;
        /**
         * Time in milliseconds after a close during which load() does nothing.
         */
        private int mEffectTime = 100;

        public NativeAdViewHolder(MainItemX35NativeAdBinding binding) {
            super(binding.getRoot());

            this.mContainer = binding.nativeAdContainer;
        }

        protected void handleItemBind(ListItemInfo itemInfo) {
            JALog.i("NativeListProxyAd", "handleItemBind");
            // A closed ad is not re-attached on rebind, and neither is one that has not produced a
            // view yet.
            if (mNativeAdInfo == null || mIsClose) {
                return;
            }
            View adView = mNativeAdInfo.getView();
            if (adView == null) {
                return;
            }
            // If the view is already a child, stop here, so a rebind does not add it twice or
            // restart the cross-fade.
            for (int position = 0 ; position < mContainer.getChildCount(); position ++){
                if (adView == mContainer.getChildAt(position)){
                    JALog.i("NativeListProxyAd", "adView is already add to container");
                    return;
                }
            }
            // A View can only have one parent, so it is detached from its previous container
            // first. Otherwise addView throws IllegalStateException.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // The index is stored so clickAdClose() can still find this row after
            // getBindingAdapterPosition() returns -1.
            mNativeAdInfo.setItemIndex(getBindingAdapterPosition());
            int adType = mNativeAdInfo.getAd().getType();
            // Ad types 5 to 8 replace the container contents at once. Every other type
            // cross-fades.
            if (adType >= 5 && adType <= 8) {
                if (mContainer.getChildCount() > 0) {
                    mContainer.removeAllViews();
                }
                FrameLayout.LayoutParams layoutParams = mNativeAdInfo.getLayoutParams();
                if (layoutParams != null) {
                    mContainer.addView(adView, layoutParams);
                } else {
                    mContainer.addView(adView);
                }
            } else {
                View oldAdView;
                if (mContainer.getChildCount() > 0) {
                    oldAdView = mContainer.getChildAt(0);
                } else {
                    oldAdView = null;
                }
                // The old view fades out over 200 ms while the new one is added on top. When the
                // fade ends, every child except the last one added is removed. For example, with 3
                // children the loop removes index 0 twice and leaves the newest.
                if (oldAdView != null && oldAdView.getParent() != null) {
                    oldAdView.setAlpha(1.0f);
                    oldAdView.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mContainer == null) return;
                            int childCount = mContainer.getChildCount();
                            for (int index = 0; index < childCount -1 ; ++index) {
                                mContainer.removeView(mContainer.getChildAt(0));
                            }
                        }
                    }).start();
                }
                FrameLayout.LayoutParams layoutParams = mNativeAdInfo.getLayoutParams();
                if (layoutParams != null) {
                    mContainer.addView(adView, layoutParams);
                } else {
                    mContainer.addView(adView);
                }
            }
        }

        protected void load(RecyclerView container, boolean isRefresh) {
            // Suppresses a reload triggered by the rebind right after a close. With mEffectTime =
            // 100, a load 60 ms after the close returns early.
            if (System.currentTimeMillis() - mClosedTime < mEffectTime) return;
            ListItemInfo itemInfo = getItem(getBindingAdapterPosition());
            //强制加载
            boolean isForceLoad = false;
            // The force flag is cleared as soon as it is read, so it causes exactly one reload.
            if (itemInfo instanceof NativeAdInfo && ((NativeAdInfo) itemInfo).isForceLoad()) {
                isForceLoad = true;
                ((NativeAdInfo) itemInfo).setForceLoad(false);
            }
            // 当前没有已经加载好的广告实例 或者强制重新加载
            if (mNativeAdInfo == null || isForceLoad) {
                int position = getBindingAdapterPosition();
                // The item at this position is cast to NativeAdInfo without a type check. This
                // adapter only creates this holder for ad rows.
                if (position >= 0 && position < mItemInfos.size()) {
                    NativeAdInfo nativeAdInfo = ((NativeAdInfo) mItemInfos.get(position));
                    if (nativeAdInfo == null) {
                        return;
                    }
                    IAD ad = nativeAdInfo.getAd();
                    if (ad == null) {
                        return;
                    }
                    ad.setAdListener(new SimpleAdListener() {
                        @Override
                        public void onAdReady() {
                            ad.show();
                        }

                        @Override
                        public void onAdFailed(boolean isPluginError, String errorInfo) {
                            //加载失败则保存当前的ViewHolder与其所持有的Ad信息
                            mNativeAdInfo = nativeAdInfo;
                        }

                        @Override
                        public void onAdClick(String url) {
                            if (mListener != null) {
                                mListener.onItemThirdAdClicked(null, getBindingAdapterPosition(), 5);
                            }
                        }

                        @Override
                        public void onAttachView(Object... objs) {
                            // 广告视图加载成功
                            mIsClose = false;
                            // The listener delivers the ad view at objs[0] and its
                            // FrameLayout.LayoutParams at objs[1].
                            View view = (View) objs[0];
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) objs[1];
                            if (view != null) {
                                // view is already known to be non-null here, so this is true
                                // exactly when the info had no view before. The first view gets
                                // the install-button shake, and later views get a fade-in.
                                boolean firstLoad = !(view != null && nativeAdInfo.getView() != null);
                                nativeAdInfo.setView(view);
                                nativeAdInfo.setLayoutParams(layoutParams);
                                // adapter可能会在onLayout中吊起notify
                                if (container.isComputingLayout()) {
                                    JALog.d("NativeListProxyAd", () -> "isComputingLayout");
                                    container.post(() -> notifyItemChanged(getBindingAdapterPosition()));
                                } else {
                                    JALog.d("NativeListProxyAd", () -> "notifyItemChanged");
                                    notifyItemChanged(getBindingAdapterPosition());
                                }
                                //加载成功 获得当前ViewHolder与其所得的Ad信息
                                mNativeAdInfo = nativeAdInfo;
                                if (firstLoad) {
                                    // Posted so the shake runs after the row is laid out and the
                                    // visibility check sees current positions.
                                    container.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            isShakeAnimator(container, view);
                                        }
                                    });
                                } else {
                                    excuteAlphaAnim(container, view);
                                }
                            }
                        }

                        private void excuteAlphaAnim(RecyclerView container, View view) {
                            if (container.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) container.getLayoutManager());
                                //判断当前可见范围
                                if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition() && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                    view.setAlpha(0f);
                                    view.animate().alpha(1.0f).setDuration(500).start();
                                } else {
                                    container.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            //判断当前可见范围
                                            if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition() && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                                // 将其自身取消
                                                container.removeOnScrollListener(this);
                                                view.setAlpha(0f);
                                                view.animate().alpha(1.0f).setDuration(300).start();
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        private void isShakeAnimator(RecyclerView container, View view) {
                            if (container.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) container.getLayoutManager());
                                TextView childInstallTv = view.findViewById(com.bravora.modulemain.R.id.native_ad_install_tv);
                                //判断当前可见范围
                                if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition() && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                    if (childInstallTv != null) {
                                        AnimatorTool.shakeAnimator(1000L, 3F, childInstallTv, null);
                                    }
                                } else {
                                    container.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            //判断当前可见范围
                                            if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition() && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                                // 将其自身取消
                                                container.removeOnScrollListener(this);
                                                if (childInstallTv != null) {
                                                    AnimatorTool.shakeAnimator(1000L, 3F, childInstallTv, null);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onAdDismissed() {
                            // A dismissal from the ad SDK is handled exactly like a user close.
                            clickAdClose();
                        }
                    });
                    // The lifecycle owner is passed only when the context is one and the ad is a
                    // BaseNativeAD.
                    if (mContext instanceof LifecycleOwner) {
                        if (ad instanceof BaseNativeAD) {
                            JALog.i("NativeListProxyAd", "setLifeCycleOwner");
                            ((BaseNativeAD) ad).setLifeCycleOwner(((LifecycleOwner) mContext));
                        }
                    }
                    JALog.d("X35DeviceListAdapter", () -> "AD load");
                    ad.load();
                } else {
                    return;
                }
            } else {
                // The ad is already loaded, so nothing is requested for this row. On refresh,
                // onRefresh() goes to the instance ADService returns for ADTYPE.NATIVE, not to
                // this row's ad.
                if (isRefresh) {
                    IAD ad = ADService.obtain(mContext, ADTYPE.NATIVE);
                    if (ad != null) {
                        ad.onRefresh();
                    }
                }
                JALog.d("X35DeviceListAdapter", () -> "AD 已加载过，不再加载");
            }
        }

        public void clickAdClose() {
            // Starts the window checked by load() and blocks re-attaching in handleItemBind().
            mClosedTime = System.currentTimeMillis();
            mIsClose = true;
            boolean positionFromInfo = false;
            // 关闭时广告容器设置高度为WRAP_CONTENT
            ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
            // With its views removed, WRAP_CONTENT lets the container collapse instead of keeping
            // the ad's height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContainer.setLayoutParams(layoutParams);
            // 清空广告
            mContainer.removeAllViews();
            // ViewHolder 被回收时可能取不到 index
            int position = getBindingAdapterPosition();
            int adapterPosition = position;
            JALog.d("X35DeviceListAdapter", () -> "AD position[Adapter]: " + adapterPosition);
            // 索引异常时 重新获取索引
            if (position < 0 && mNativeAdInfo != null) {
                position = mNativeAdInfo.getItemIndex();
                int c_position = position;
                JALog.d("X35DeviceListAdapter", () -> "AD position[Info]: " + c_position);
                positionFromInfo = true;
            }
            // 更新广告项
            if (position < 0 || mItemInfos.size() <= position || !(mItemInfos.get(position) instanceof NativeAdInfo)) return;
            NativeAdInfo nativeAdInfo = ((NativeAdInfo) mItemInfos.get(position));
            if (nativeAdInfo == null) {
                return;
            }
            IAD ad = nativeAdInfo.getAd();
            if (ad == null) {
                return;
            }
            ad.destroy();
            // Only a detached holder needs the adapter to rebind the row. A bound holder has
            // already cleared its own container above.
            if (positionFromInfo) {
                notifyItemChanged(position);
            }
        }
    }

    protected class DvrViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mContentFl;
        ImageView mCardManagerIv;
        ImageView mSettingIv;
        TextView mNameTv;
        TextView mStateTv;

        public DvrViewHolder(MainItemX35DeviceDvrBinding binding) {
            super(binding.getRoot());
            mContentFl = binding.contentFl;
            mCardManagerIv = binding.cardManagerIv;
            mSettingIv = binding.settingIv;
            mNameTv = binding.nameTv;
            mStateTv = binding.stateTv;

            mContentFl.setOnClickListener(this::clickContent);
            mCardManagerIv.setOnClickListener(this::clickCardManager);
            mSettingIv.setOnClickListener(this::clickSetting);

            // 等布局有宽度后按宽度计算高度
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (mContentFl.getWidth() > 0) {
                        measureContentHeight();
                    } else {
                        mContentFl.postDelayed(this, 15L);
                    }
                }
            };
            mContentFl.post(task);
        }

        private void measureContentHeight() {
            if (mContentFl == null || mContentFl.getWidth() <= 0) return;
            // Height follows the width at a 1.755 ratio, then is truncated. For example, a width
            // of 1080 gives 615.38 + 0.05 = 615.43, so the height is 615.
            int height = (int) (mContentFl.getWidth() / 1.755f + 0.05f);
            if (height <= 0) return;
            ViewGroup.LayoutParams layoutParams = mContentFl.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                mContentFl.setLayoutParams(layoutParams);
            }
        }

        public void clickContent(View view) {
            // getAdapterPosition() returns -1 while the holder is unbound or an update is pending,
            // and such clicks are dropped.
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 39);
            }
        }

        public void clickCardManager(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 40);
            }
        }

        public void clickSetting(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 41);
            }
        }

        /**
         * 修改设备状态
         * @param isOnline 设备是否在线
         */
        private void changeDevState(boolean isOnline){
            // Switches both the text and the dot drawable, so the two never disagree.
            mStateTv.setText( isOnline ? mContext.getString(SrcStringManager.SRC_myDevice_online) : mContext.getString(SrcStringManager.SRC_myDevice_offline));
            Drawable drawableLeft = ResourcesCompat.getDrawable(mContext.getResources(), isOnline ? com.bravora.modulemain.R.drawable.circle_state_green_dot : com.bravora.modulemain.R.drawable.circle_state_red_dot, null);
            mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
        }

        protected void handleItemBind(DeviceWrapper deviceInfo) {
            JALog.i("X35DeviceListAdapter", "handleItemBind "+deviceInfo.getUID());
            mNameTv.setText(deviceInfo.getNickname());
            // Online state is shown only for MG devices whose property is an MGProperty. Other
            // devices keep whatever state text the view already had.
            if (deviceInfo.isMGDevice()) {
                if (deviceInfo.getProperty() != null && deviceInfo.getProperty() instanceof MGProperty){
                    //离线 在线状态
                    MGProperty devProperty = (MGProperty) deviceInfo.getProperty();
                    changeDevState(devProperty.isDevOnline());
                    // 离线在线观察者
                    if (mContext instanceof AppCompatActivity){
                        if (deviceInfo.getInfo() != null && deviceInfo.getInfo() != null && deviceInfo.getInfo().getThirdDeviceInfo() != null && deviceInfo.getInfo().getThirdDeviceInfo().getThirdDeviceId() != null) {
                            LiveDataBus.getInstance().with("live_key_online_state", String.class).observe((AppCompatActivity) mContext, s_id -> {
                                // Events on this key carry a device id. Only events for this row's
                                // device update it, and the state is read fresh from the device's
                                // property.
                                if (deviceInfo.getInfo().getThirdDeviceInfo().getThirdDeviceId().equals(s_id)){
                                    changeDevState(((MGProperty)deviceInfo.getDevice().getProperty()).isDevOnline());
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(MainItemX35HeaderBinding binding, boolean isBlank) {
            super(binding.getRoot());

            // A blank header is the same layout with its image and background cleared. The root
            // view is an ImageView.
            if (isBlank) {
                ((ImageView) itemView).setImageBitmap(null);
                ((ImageView) itemView).setBackground(null);
            }
        }
    }

    protected class EmptyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mMajorFl;

        public EmptyViewHolder(MainItemX35DeviceEmptyBinding binding) {
            super(binding.getRoot());
            mMajorFl = binding.majorFl;

            // 等布局有宽度后按宽度计算高度
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (mMajorFl.getWidth() > 0) {
                        measureMajorHeight();
                    } else {
                        mMajorFl.postDelayed(this, 15L);
                    }
                }
            };
            mMajorFl.post(task);
        }

        private void measureMajorHeight() {
            if (mMajorFl == null || mMajorFl.getWidth() <= 0) return;
            // Same width-to-height rule as the DVR row, for example a width of 720 gives 410.
            int height = (int) (mMajorFl.getWidth() / 1.755f + 0.05f);
            if (height <= 0) return;
            ViewGroup.LayoutParams layoutParams = mMajorFl.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                mMajorFl.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Row for a regular device, whose bound device is kept in currentItemBindDeviceWrapper.
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {
        // 当前绑定设备
        private DeviceWrapper currentItemBindDeviceWrapper;
        private boolean mHasVideoThumbnail;
        private boolean shouldUploadAIExposeLog;
        private boolean shouldUploadWechatCallExposeLog;
        private boolean shouldUploadCloudBannerExposeLog;
        // 分享提醒状态
        private String shareTipStatus = "无";
        private int topBannerType = 0;
        // 是否展示 LTE 提示
        private boolean shouldShowLTELayout = false;
        //是否展示LTE-TOP右侧提示
        private boolean shouldShowLTETopRightLayout = false;

        ImageView mPlayIv;
        TextView mNameTv;
        TextView mIdTv;
        ImageView mServiceIv;
        ScrollTextView mStateTv;
        TextView mBatteryTextView;
        BatteryView mBatteryView;
        ImageView mMenuIv;
        ScrollTextView mMoreTv;
        ImageView mApIv;
        FrameLayout mMajorFl;
        TextView mShareIconTv;
    }

}
