package com.bravora.modulemain.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.log.JALog;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.VirtualSplicingUtil;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.SplicingTransformation;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemLtePackageExpiredBinding;
import com.bravora.modulemain.databinding.MainItemLteUpcomingExpireBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter for the device list. Each row's holder rebinds all of its views on every bind, because
 * holders are reused across devices.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ScrollTextView.NeedFocusCallBack {

    private final List<ListItemInfo> mItemInfos = new ArrayList<>();
    /**
     * UIDs whose 4G renewal reminder has already been logged. Set.add returns false for a UID
     * already present, so each device logs the reminder at most once for the life of this adapter.
     */
    private Set<String> mAlreadyUploadDeviceLteTipLogDeviceSet = new HashSet<>();
    private OnItemChangedListener mListener;
    private final Context mContext;
    private final boolean mODMStyle;

    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {
        protected final List<JAImageView> mThumbnailList;
        TextView mBatteryTextView;
        BatteryView mBatteryView;
        private DeviceWrapper currentItemBindDeviceWrapper;
        private final List<Integer> mShowLayout;
        TextView shareTipBubbleTv;
        private boolean mHasVideoThumbnail;

        private String shareTipStatus = "无";

        MainItemLtePackageExpiredBinding mainItemLtePackageExpiredBinding;
        MainItemLteUpcomingExpireBinding mainItemLteUpcomingExpireBinding;

        /**
         * A recycled holder keeps the visibility, tags and listeners from its previous device.
         * Every section below must therefore set or reset its own views, and the layout list and
         * share tip are cleared first.
         */
        protected void handleItemBind(DeviceWrapper infoWrapper) {
            JALog.i("X35DeviceListAdapter", "handleItemBind " + infoWrapper.getUID());
            currentItemBindDeviceWrapper = infoWrapper;
            mShowLayout.clear();
            resetShareTipState();
            // Hidden on every bind and not shown again by any step in this method.
            mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.GONE);
            handleThumbnail(infoWrapper);
            handleTitle(infoWrapper);
            handleIdState(infoWrapper);
            handleMenu(infoWrapper);
            handlerItemLteUpcomingExpire(infoWrapper);
            handlePlayOrOtherStatus(infoWrapper);
            handleBatteryInfo(infoWrapper);
        }

        private void resetShareTipState() {
            shareTipBubbleTv.setVisibility(View.GONE);
            shareTipStatus = "无";
        }

        private void handleBatteryInfo(DeviceWrapper wrapper) {
            // Only binocular and battery doorbell devices show a battery level, read from channel
            // 0.
            if (wrapper.isBinocularDevice() || wrapper.isBatteryDualDoorBellDev() || wrapper.isBatterySingleDoorBellDev()) {
                Integer battery = wrapper.getDevice().getOptions().getChannelBattery(0);
                // A null or zero level hides both views instead of showing "0%". At 20 or below
                // the bar turns red, so 20 is red and 21 uses src_c74.
                if (battery != null && battery > 0) {
                    mBatteryTextView.setVisibility(View.VISIBLE);
                    mBatteryView.setVisibility(View.VISIBLE);
                    BatteryView.Builder builder = new BatteryView.Builder();
                    builder.setPower(battery);
                    if (battery <= 20) {
                        builder.setBatteryColor(Color.parseColor("#ff4a4a"));
                    } else {
                        builder.setBatteryColor(mContext.getResources().getColor(R.color.src_c74));
                    }
                    mBatteryView.updateBatteryInfo(builder.build());
                    String textValue = battery + "%";
                    mBatteryTextView.setText(textValue);
                } else {
                    setBatteryViewIsGone();
                }
            } else {
                setBatteryViewIsGone();
            }
        }

        private void setBatteryViewIsGone() {
            mBatteryTextView.setVisibility(View.GONE);
            mBatteryView.setVisibility(View.GONE);
        }

        private void handlerItemLteUpcomingExpire(DeviceWrapper wrapper) {
            final LTEAPI lteapi = wrapper.getLTE();
            // The reminder applies only when all four hold: special channel 8, a paid package, not
            // a lifetime package, and an empty package list for channel 0.
            if (lteapi.getSpChannel() == 8 && lteapi.hasPaidPackageType() && !lteapi.lifeTimePackage() && CollectionUtils.isEmpty(lteapi.getPackList(0))) {
                final int lteRemainDay = lteapi.getLteRemainDay();
                // Shown only for 1 to 7 remaining days, and not on the same calendar day the user
                // closed or clicked it.
                if (lteRemainDay <= 0 || lteRemainDay > 7 || DateUtils.isToday(lteapi.getLteOptionCloseOrClickTime())) {
                    mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
                    return;
                }

                if (mAlreadyUploadDeviceLteTipLogDeviceSet.add(wrapper.getUID())) {
                    new StatLog("RenewalRemindFloatingBar_4G")
                            .putStatItem("DeviceID", wrapper.getUID())
                            .putStatItem("remaining_days", lteRemainDay)
                            .upload();
                }

                mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.VISIBLE);
                // The day count is turned into a String to fill the format argument, for example 3
                // gives "3".
                mainItemLteUpcomingExpireBinding.messageTv.setText(mContext.getString(R.string.devicelist_will_be_deactivated, lteRemainDay + ""));
                mainItemLteUpcomingExpireBinding.messageTv.setSelected(true);
                // These listeners are replaced on every bind, so they always capture the wrapper
                // and day count of the device currently bound.
                mainItemLteUpcomingExpireBinding.ivClose.setOnClickListener(view -> {
                    clickClose4GLteTips(wrapper);
                    new StatLog("Click4GRenewalRemindFloatingBar")
                            .putStatItem("DeviceID", wrapper.getUID())
                            .putStatItem("Click", "关闭")
                            .putStatItem("remaining_days", lteRemainDay)
                            .upload();
                });

                mainItemLteUpcomingExpireBinding.listUpcoming.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLteUpcomingClick(wrapper, v, lteRemainDay);
                    }
                });
                mainItemLteUpcomingExpireBinding.eventView.setOnClickListener(view -> {
                    onLteUpcomingClick(wrapper, view, lteRemainDay);
                });
            } else {
                mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            }
        }

        private void onLteUpcomingClick(DeviceWrapper wrapper, View v, int lteRemainDay) {
            clickLtePaid(wrapper, v);
            new StatLog("Click4GRenewalRemindFloatingBar")
                    .putStatItem("DeviceID", wrapper.getUID())
                    .putStatItem("Click", "马上充值")
                    .putStatItem("remaining_days", lteRemainDay)
                    .upload();
        }

        /**
         * Picks a default image from the connection state, then loads a cached thumbnail or that
         * default into each thumbnail view.
         */
        protected void handleThumbnail(DeviceWrapper infoWrapper) {
            int defaultImageId;
            JALog.i("thumb", "handle thumb device is is " + infoWrapper.getInfo().getDevice_id());
            if (mODMStyle) {
                defaultImageId = infoWrapper.getDefaultThumbId();
            } else {
                defaultImageId = R.mipmap.video_img_default_online; //缩略图默认显示
            }
            //在线与离线默认图片还原
            String defDesc;
            if (infoWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online || infoWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy) {
                defDesc = "default_online";
            } else if (infoWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline || infoWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                if (mODMStyle) {
                    defaultImageId = infoWrapper.getDefaultThumbId();
                } else {
                    defaultImageId = R.mipmap.video_img_default_offline;
                }
                defDesc = "default_offline";
            } else if (infoWrapper.getLastConnectDescriptionId() != 0 && (infoWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_myDevice_offline || infoWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_wrong_user_name_password)) {
                if (mODMStyle) {
                    defaultImageId = infoWrapper.getDefaultThumbId();
                } else {
                    defaultImageId = R.mipmap.video_img_default_offline;
                }
                defDesc = "default_offline";
            } else {
                defDesc = "default_online";
            }
            mHasVideoThumbnail = false;
            for (int i = 0; i < mThumbnailList.size(); i++) {
                final JAImageView imageView = mThumbnailList.get(i);
                // The view tag holds the last requested path, or the default descriptor. A
                // matching tag skips reloading, and a changed tag marks an in-flight load as
                // stale.
                final String oldPath = (String) imageView.getTag(R.id.device_list_img_id);
                // IP/DDNS devices are keyed by device id instead of UID. Dual-camera devices
                // always read the channel 0 thumbnail, because one image holds both lenses and
                // each view crops its part.
                ThumbInfo thumbInfo = ThumbManager.getInstance().getThumb(infoWrapper.isIPDDNSDev() ?
                        String.valueOf(infoWrapper.getInfo().getDevice_id()) : infoWrapper.getUID(),
                        infoWrapper.isDualCameraDevice() ? 0 : i);
                if (thumbInfo != null) {
                    mHasVideoThumbnail = true;
                    // The first cached thumbnail on a multi-channel offline device switches the
                    // default to the multiple-channel image for this and later views.
                    if (infoWrapper.getChannelCount() > 1 && "default_offline".equals(defDesc)) {
                        if (mODMStyle) {
                            defaultImageId = infoWrapper.getDefaultThumbId();
                        } else {
                            defaultImageId = R.mipmap.video_img_default_multiple;
                        }
                        defDesc = "default_offline_multiple";
                    }
                    final int finalDefaultImageId = defaultImageId;
                    // For dual-camera devices the view index is appended, so views sharing one
                    // file still get distinct tags. For example "/t.jpg" becomes "/t.jpg0" and
                    // "/t.jpg1".
                    final String path = infoWrapper.isDualCameraDevice() ? (thumbInfo.getPath() + i) : thumbInfo.getPath();
                    if (!path.equals(oldPath)) {
                        imageView.setTag(R.id.device_list_img_id, infoWrapper.isDualCameraDevice() ? thumbInfo.getPath() + i : thumbInfo.getPath());
                        if (infoWrapper.isDualCameraDevice()) {
                            JALog.i("thumb", "isDualCameraDevice");
                            BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
                            // Bounds-only decoding reads the size without allocating pixels.
                            // Loading at the file's own size keeps the full resolution for
                            // cropping. If the size is unknown, Glide's default sizing is used.
                            sizeOptions.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(thumbInfo.getPath(), sizeOptions);
                            RequestOptions requestOptions = new RequestOptions();
                            if(sizeOptions.outWidth > 0 && sizeOptions.outHeight > 0){
                                requestOptions = requestOptions.override(sizeOptions.outWidth, sizeOptions.outHeight);
                                JALog.i("thumb", thumbInfo.getPath() + " -> bitmap size: " + sizeOptions.outWidth + " x " + sizeOptions.outHeight);
                            }

                            final int finalI = i;
                            // submit() loads without a target view, so the bitmap can be cropped
                            // in the listener before being shown.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(thumbInfo.getPath())
                                    .apply(requestOptions)
                                    .addListener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean isFirstResource) {
                                            // The tag is cleared only if it still belongs to this
                                            // request, so a newer request's tag survives. Clearing
                                            // it lets the next bind retry the load.
                                            final String tag = (String) imageView.getTag(R.id.device_list_img_id);
                                            if (path.equals(tag)) {
                                                imageView.setTag(R.id.device_list_img_id, null);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(@NonNull Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            final String tag = (String) imageView.getTag(R.id.device_list_img_id);
                                            // A changed tag means the view was rebound to another
                                            // image. A height of 1 or less is treated as unusable.
                                            if (!path.equals(tag) || bitmap.getHeight() <= 1) {
                                                imageView.setTag(R.id.device_list_img_id, null);
                                            } else {
                                                final Bitmap bitmapRegion = cropBitmap(bitmap, finalI, infoWrapper);
                                                // Checked again after cropping, since the view may
                                                // have been rebound meanwhile.
                                                final String tag1 = (String) imageView.getTag(R.id.device_list_img_id);
                                                if (path.equals(tag1)) {
                                                    if (bitmapRegion == null) {
                                                        imageView.setTag(R.id.device_list_img_id, null);
                                                    } else {
                                                        // Runs on the view's thread and checks the tag once
                                                        // more at run time before loading into the view.
                                                        imageView.post(() -> {
                                                            String tag2 = (String) imageView.getTag(R.id.device_list_img_id);
                                                            if (path.equals(tag2)) {
                                                                // Glide rejects loads started for a destroyed
                                                                // Activity, so nothing is loaded once it is
                                                                // finishing or destroyed.
                                                                if(mContext instanceof Activity){
                                                                    Activity act = (Activity) mContext;
                                                                    if(act.isFinishing() || act.isDestroyed()){
                                                                        return;
                                                                    }
                                                                }
                                                                if(imageView != null && imageView.getTag() != null){
                                                                    JALog.i("thumb", "isDualCameraDevice load the tag is " + imageView.getTag());
                                                                }
                                                                Glide.with(mContext).load(bitmapRegion).apply(getImageShowOption(finalI, finalDefaultImageId))
                                                                        .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                                                        .into(imageView);
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                            // Returning false leaves Glide's normal result
                                            // handling in place.
                                            return false;
                                        }
                                    }).submit();

                                } else {
                            // Multi-channel images load at original size and pass through
                            // SplicingTransformation.
                            if (infoWrapper.getChannelCount() > 1) {
                                Glide.with(mContext)
                                        .asBitmap()
                                        .override(Target.SIZE_ORIGINAL)
                                        .dontAnimate()
                                        .load(thumbInfo.getPath())
                                        .transform(new SplicingTransformation())
                                        .into(imageView);
                            } else {
                                JALog.i("thumb", "Glide load the path is " + thumbInfo.getPath() + " position is " + getBindingAdapterPosition() + " deviceID is " + infoWrapper.getInfo().getDevice_id());
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(thumbInfo.getPath())
                                        .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                        .into(imageView);
                            }
                        }


                    }
                } else {
                    JALog.i("thumb", "Glide load default image id  position is " + getBindingAdapterPosition() + " deviceID is " + infoWrapper.getInfo().getDevice_id());
                    // Using the descriptor as the tag stops the same default image from reloading
                    // on every bind.
                    if (!defDesc.equals(oldPath)) {
                        imageView.setTag(R.id.device_list_img_id, defDesc);
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop()
                                .placeholder(defaultImageId);
                        Glide.with(mContext).load(defaultImageId)
                                .apply(requestOptions)
                                .into(imageView);

                    }
                }
            }

        }

        /**
         * Placeholder is the default image, with Glide's own animation disabled.
         */
        protected RequestOptions getImageShowOption(int position, int showDefaultRes) {
            RequestOptions requestOptions = new RequestOptions().dontAnimate().placeholder(showDefaultRes);
            return requestOptions;
        }

        /**
         * Maps a view index to a part of the combined image. Real triple: 0, 1, 2 give parts 1, 2,
         * 3. Other triple: 0 gives the spliced view, 1 gives dual part 1. Linkage lens: 0 gives 1
         * and 1 gives 2. Other dual: 0 gives 2 and 1 gives 1. Any other index returns the whole
         * bitmap.
         */
        private Bitmap cropBitmap(Bitmap bitmap, int position, DeviceWrapper deviceWrapper) {

            if(deviceWrapper.isTripleCameraDevice()){
                if(deviceWrapper.isRealTripleCameraDevice()){
                    switch (position) {
                        case 0:
                            return BitmapUtil.getRealTripleBitmap(bitmap,1);
                        case 1:
                            return BitmapUtil.getRealTripleBitmap(bitmap, 2);
                        case 2:
                            return BitmapUtil.getRealTripleBitmap(bitmap, 3);
                        default:
                            return bitmap;
                    }
                }else{
                    switch (position) {
                        case 0:
                            return BitmapUtil.getFakeTripleThumbBitmap(bitmap, VirtualSplicingUtil.getVirtualSplicingParams(deviceWrapper));
                        case 1:
                            return BitmapUtil.getDualCameraBitmap(bitmap, 1);
                        default:
                            return bitmap;
                    }
                }
            }else{
                if(deviceWrapper.isLensSupportLinkageDevice()){
                    return BitmapUtil.getDualCameraBitmap(bitmap, position == 0? 1 : 2);
                }else{
                    return BitmapUtil.getDualCameraBitmap(bitmap, position == 0? 2 : 1);
                }
            }
        }

        private void uploadAiClickLog(DeviceWrapper infoWrapper, String afterAlgAuth) {
            new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_SHOW_AICLICK, "FrameLayout")
                    .putStatItem("TagType", afterAlgAuth).upload();
        }

        public void clickMessage(View view) {
            int position;
            // A negative position means the holder is not bound to an item, so the click is
            // ignored. The last argument is the action code passed to the listener.
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 6);
            }
        }

        public void clickCloudPlayback(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                String tagType = getTagType();
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
                String param = null;
                // Without a tag type nothing is logged and null is passed as the parameter.
                if(!TextUtils.isEmpty(tagType)){
                    uploadCloudClickLog(wrapper, tagType);
                    param = "设备列表_设备卡片_云存储_" + tagType;
                }
                mListener.onItemClicked(view, mItemInfos.get(position), position, 38, param);
            }
        }

        public void clickShare(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
                // Storing the click time lets later binds decide whether to show the share tip
                // again.
                HabitCache.saveShareTipLastClickTime(wrapper.getUID(), System.currentTimeMillis());
                resetShareTipState();
                String afterAlgAuth = shareTipStatus;
                mListener.onItemClicked(view, mItemInfos.get(position), position, 5, afterAlgAuth);
            }
        }

        public void clickPlayback(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 7);
            }
        }

        public void clickSetting(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 8);
            }
        }
        public void clickMajor(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 1);
            }
        }
    }
}
