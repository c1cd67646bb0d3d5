package com.bravora.modulemain.adapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.PackageUtils;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemLtePackageExpiredBinding;
import com.bravora.modulemain.databinding.MainItemLteUpcomingExpireBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceCommonBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    /**
     * Indexed by adapter position. Every click handler reads the item for the holder from here.
     */
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    private final Context mContext;

    private OnItemChangedListener mListener;

    private LifecycleOwner mLifeCycleOwner;

    /**
     * Holds one device card. It re-sends banner exposure logs on attach and on lifecycle ON_START,
     * and maps each tapped control to an action code for the listener.
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {
        private boolean shouldUploadWechatCallExposeLog;
        private boolean shouldUploadAIExposeLog;
        private boolean shouldUploadCloudBannerExposeLog;
        TextView mNameTv;
        BatteryView mBatteryView;
        TextView mBatteryTextView;
        TextView mShareIconTv;
        ImageView mApIv;
        ImageView mServiceIv;
        ScrollTextView mMoreTv;
        ImageView mMenuIv;
        TextView mIdTv;
        ScrollTextView mStateTv;
        protected final List<JAImageView> mThumbnailList;
        ImageView mPlayIv;
        FrameLayout mMajorFl;
        LinearLayout mThumbnailContentLl;
        FrameLayout mDynamicFl;
        LinearLayout mMenuRootLl;

        private final List<Integer> mShowLayout;

        ViewGroup mCloudLayout;
        ScrollTextView mCloudTv;
        TextView mCloudTipTv;
        ViewGroup mAiLayout;
        ScrollTextView mAiTv;
        TextView mAiTag;
        ScrollTextView mMessageTv;
        AppCompatImageView mShareIv;
        ScrollTextView mPlaybackTv;
        ScrollTextView mLteCloudPlaybackTv;
        ViewGroup mLteCloudPlaybackFl;
        TextView mLteCloudTagTv;
        ScrollTextView mCloudVideoTv;
        ScrollTextView mSettingTv;
        ConstraintLayout mIot4GUseInfoLayout;
        ScrollTextView mIot4GUseInfoContentTv;
        TextView mIot4GUseInfoTitleTv;
        ImageView mIot4GUseInfoTitleIv;
        ImageView mIot4GUseInfoActionIv;
        TextView mIot4GUseInfoActionTv;
        View mIot4GUseInfoDeView;

        MainItemLteUpcomingExpireBinding mainItemLteUpcomingExpireBinding;
        MainItemLtePackageExpiredBinding mainItemLtePackageExpiredBinding;

        TextView shareTipBubbleTv;

        /**
         * Selects which top banner this card shows. 0 means none; 1 to 4 pick the branch in the
         * click and exposure handlers.
         */
        private int topBannerType = 0;


        public CommonDevViewHolder(@NonNull MainItemX35DeviceCommonBinding binding) {
            super(binding.getRoot());
            // mLifeCycleOwner must already be set on the adapter before the first holder is built.
            // Each holder registers its own observer, so ON_STOP and ON_START are handled like a
            // detach and a re-attach, and exposure logs fire again when the screen comes back to
            // the foreground.
            mLifeCycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        CommonDevViewHolder.this.onViewDetachedFromWindow();
                    } else if (event == Lifecycle.Event.ON_START) {
                        CommonDevViewHolder.this.onViewAttachedToWindow();
                    }
                }
            });
            mNameTv = binding.commonTitle.nameTv;
            mBatteryView = binding.commonTitle.batteryView;
            mBatteryTextView = binding.commonTitle.tvBatteryInfo;
            mShareIconTv = binding.commonTitle.shareTv;
            mApIv = binding.commonTitle.apIv;
            mServiceIv = binding.commonTitle.serviceIv;
            mMoreTv = binding.commonTitle.x35ItemMoreTv;
            mMenuIv = binding.commonTitle.menuIv;

            mIdTv = binding.commonState.idTv;
            mStateTv = binding.commonState.stateTv;
            mPlayIv = binding.playIv;
            mMajorFl = binding.majorFl;
            mThumbnailContentLl = binding.thumbnailContentLl;
            mDynamicFl = binding.dynamicFl;

            mMenuRootLl = binding.commonMenu.menuRootLl;

            mCloudLayout = binding.commonMenu.cloudLayout;
            mCloudTv = binding.commonMenu.cloudTv;
            mCloudTipTv = binding.commonMenu.cloudTipTv;
            mAiLayout = binding.commonMenu.aiLayout;
            mAiTv = binding.commonMenu.aiTv;
            mAiTag = binding.commonMenu.aiTag;
            mMessageTv = binding.commonMenu.messageTv;
            mShareIv = binding.commonTitle.shareIv;
            mPlaybackTv = binding.commonMenu.playbackTv;
            mLteCloudPlaybackTv = binding.commonMenu.lteCloudPlaybackTv;
            mLteCloudPlaybackFl = binding.commonMenu.lteCloudPlaybackFl;
            mLteCloudTagTv = binding.commonMenu.lteCloudPlaybackNewTipTv;
            mCloudVideoTv = binding.commonTitle.cloudVideoTv;
            mSettingTv = binding.commonMenu.settingTv;
            mIot4GUseInfoLayout = binding.commonTitle.iot4gUseInfo;
            mIot4GUseInfoContentTv = binding.commonTitle.iot4gUseInfoContentTv;
            mIot4GUseInfoTitleTv = binding.commonTitle.iot4gUseInfoTitleTv;
            mIot4GUseInfoTitleIv = binding.commonTitle.iot4gUseInfoTitleIv;
            mIot4GUseInfoActionIv = binding.commonTitle.iot4gUseInfoActionIv;
            mIot4GUseInfoActionTv = binding.commonTitle.iot4gUseInfoActionTv;
            mIot4GUseInfoDeView = binding.commonTitle.iot4gUseInfoDeIv;
            shareTipBubbleTv = binding.commonTitle.shareTag;

            // Clips the preview's children to the frame's outline, which by default comes from its
            // background.
            mMajorFl.setClipToOutline(true);

            mPlaybackTv.setOnClickListener(this::clickPlayback);
            mMajorFl.setOnClickListener(this::clickMajor);
            mCloudLayout.setOnClickListener(this::clickCloud);
            mAiLayout.setOnClickListener(this::clickAi);
            mMenuIv.setOnClickListener(this::clickMenu);
            mMoreTv.setOnClickListener(this::clickMenu);

            mMessageTv.setOnClickListener(this::clickMessage);
            mLteCloudPlaybackFl.setOnClickListener(this::clickCloudPlayback);

            // The two LTE banner layouts are bound from the included containers so the click
            // handlers can hide their roots directly.
            mainItemLteUpcomingExpireBinding = MainItemLteUpcomingExpireBinding.bind(binding.lteUnComingView.listUpcoming);
            mainItemLtePackageExpiredBinding = MainItemLtePackageExpiredBinding.bind(binding.lteExpiredContainer.expiredContainer);

            mCloudVideoTv.setOnClickListener(this::clickCloudVideo);
            mIot4GUseInfoLayout.setOnClickListener(this::clickIotInfo);
            mServiceIv.setOnClickListener(this::clickService);
            mSettingTv.setOnClickListener(this::clickSetting);
            mShareIv.setOnClickListener(this::clickShare);
            mIot4GUseInfoActionIv.setOnClickListener(this::clickIotRe);
            mIot4GUseInfoActionTv.setOnClickListener(this::clickIotRe);

            mThumbnailList = new ArrayList<>();
            mShowLayout = new ArrayList<>();

            // The adapter is the single focus callback for every scrolling text on the card.
            mStateTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mCloudTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mAiTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mMessageTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mPlaybackTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mMoreTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mCloudVideoTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mLteCloudPlaybackTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mSettingTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mIot4GUseInfoContentTv.setNeedFocusCallBack(X35DeviceListAdapter.this);

            // In RTL locales the name and id use absolute right gravity. Otherwise they use START.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                mNameTv.setGravity(Gravity.RIGHT);
                mIdTv.setGravity(Gravity.RIGHT);

            } else {
                mNameTv.setGravity(Gravity.START);
                mIdTv.setGravity(Gravity.START);
            }
            Runnable measureMajorHeightTask = new Runnable() {
                @Override
                public void run() {
                    int majorWidth = mMajorFl.getWidth();
                    if (majorWidth > 0) {
                        //开始测量
                        measureMajorHeight();
                    } else {
                        // Width is still 0 before layout, so this retries every 15 ms. It keeps
                        // posting for as long as the frame stays at width 0.
                        mMajorFl.postDelayed(this, 15);
                    }
                }
            };
            // 下一帧运行，等待预览区域宽度已分配
            mMajorFl.post(measureMajorHeightTask);

            // The long-press shortcut exists only in non-release builds.
            if (!PackageUtils.isRelease(ApplicationHelper.getInstance().getContext())) {
                binding.commonTitle.linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // This field is read at long-press time, not at construction, so it
                        // reflects the item bound at that moment. It stays null until a bind sets
                        // it.
                        if (currentItemBindDeviceWrapper != null) {
                            // Only VN devices that carry third-party info are copied. The text
                            // holds the third-party id and the eseeid.
                            if (currentItemBindDeviceWrapper.isVnDevice() && currentItemBindDeviceWrapper.getInfo().getThirdDeviceInfo() != null) {
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("deviceSn:").append(currentItemBindDeviceWrapper.getInfo().getThirdDeviceInfo().getThirdDeviceId()).append("\n");
                                stringBuilder.append("deviceId:").append(currentItemBindDeviceWrapper.getInfo().getEseeid());
                                String deviceInfo = stringBuilder.toString();
                                JALog.i("X35DeviceListAdapter", deviceInfo);

                                JAToast2.makeText(mContext, deviceInfo + "\n \u5df2\u590d\u5236\u5230\u526a\u8d34\u677f").show();
                                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData textData = ClipData.newPlainText("label", deviceInfo);
                                clipboardManager.setPrimaryClip(textData);
                            }
                        }
                        // The long press is left unconsumed.
                        return false;
                    }
                });
            }
        }

        private DeviceWrapper currentItemBindDeviceWrapper;

        /**
         * All three exposure flags are re-armed on every attach. Only the banner currently shown
         * is uploaded: type 3 is AI, type 2 is the cloud banner, type 4 is the WeChat call.
         */
        public void onViewAttachedToWindow() {
            shouldUploadAIExposeLog = true;
            shouldUploadCloudBannerExposeLog = true;
            shouldUploadWechatCallExposeLog = true;
            if (topBannerType == 3) {
                uploadAiExposeLog();
            } else if (topBannerType == 2) {
                uploadCloudBannerExposeLog();
            } else if (topBannerType == 4) {
                uploadWechatCallExposeLog();
            }
        }


        /**
         * 根据宽高比测量预览图区域的高度
         */
        private void measureMajorHeight() {
            if (mMajorFl == null) {
                return;
            }
            int majorWidth = mMajorFl.getWidth();
            if (majorWidth <= 0) {
                return;
            }

            float aspectRatio = 1.755f;

            // The height follows a fixed width-to-height ratio of 1.755. For example, a width of
            // 1080 gives 1080 / 1.755 = 615.38, plus 0.05 and truncated, which is 615. The small
            // offset keeps an exact quotient such as 351 / 1.755 = 200 from landing on 199 through
            // float error.
            int majorHeight = (int) ((majorWidth / aspectRatio) + 0.05f);
            // Very narrow widths, below about 2 px, truncate to 0 and leave the layout untouched.
            if (majorHeight <= 0) {
                return;
            }
            ViewGroup.LayoutParams lp = mMajorFl.getLayoutParams();
            if (lp == null) {
                return;
            }
            lp.height = majorHeight;
            mMajorFl.setLayoutParams(lp);
        }


        public void clickIotInfo(View view) {
            // getAdapterPosition is negative while the item is being removed or relaid out, so
            // clicks in that window are dropped.
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                // The same banner maps to different action codes depending on where it is tapped.
                // For type 1, the banner body sends 24 and the action button sends 25. Types 2 and
                // 3 send the same code from both.
                if (topBannerType == 1) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position, 24);
                } else if (topBannerType == 3) {
                    // The stat log is uploaded before the listener runs. The cast assumes the item
                    // at this position is a DeviceWrapper.
                    new NewAliStatLog(EventSourceDefine.AI_ALERTS_BANNER_CLICK, "FrameLayout")
                            .putStatItem("Msg", mIot4GUseInfoContentTv.getText())
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap((DeviceWrapper) mItemInfos.get(position)))
                            .upload();
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            37);
                } else if (topBannerType == 2) {
                    DeviceWrapper deviceWrapper = (DeviceWrapper) mItemInfos.get(position);
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "FrameLayout");
                    map.put("click_time", DateUtil.getCurrentTimeInSec());
                    // Any cloud banner type other than 1 is reported as 2.
                    map.put("banner_type", (deviceWrapper.getCloud().getCloudBannerType() == 1 ? 1 : 2));
                    map.put("Msg", mIot4GUseInfoContentTv.getText());
                    deviceWrapper.getCloud().uploadBannerClickLog(map);
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            26);
                } else if (topBannerType == 4) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position, 46);
                    uploadClickWechatCall();
                }
            }

        }

        public void clickIotRe(View view) {
            int position = getAdapterPosition();

            // Type 4 has no branch here, so its action button sends nothing.
            if (position >= 0 && null != mListener) {
                if (topBannerType == 1) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            25);
                } else if (topBannerType == 2) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            26);
                } else if (topBannerType == 3) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            37);
                }
            }

        }

        public void clickService(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 17);
            }
        }

        public void clickCloudVideo(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 21);
            }
        }

        public void clickMenu(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 2);
            }
        }


        private void clickLtePaid(DeviceWrapper wrapper, View view) {
            // The banner is hidden and the close or click time is saved even when the position is
            // invalid or no listener is set.
            int position = getBindingAdapterPosition();
            if (position >= 0 && null != mListener) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 34);
            }

            mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            wrapper.getLTE().saveLteOptionCloseOrClickTime();
        }

        /**
         * Closing saves the same timestamp as a paid click, so both dismiss the upcoming-expiry
         * banner the same way.
         */
        private void clickClose4GLteTips(DeviceWrapper wrapper) {
            mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            wrapper.getLTE().saveLteOptionCloseOrClickTime();
        }

        public void clickCloud(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                String tag = getTagType();
                String moreButtonInfo = null;
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
                // A null tag means no click log is sent and moreButtonInfo stays null.
                if (!TextUtils.isEmpty(tag)) {
                    uploadCloudClickLog(wrapper, tag);
                    moreButtonInfo = "设备列表_设备卡片_云存储_" + tag;
                }
                mListener.onItemClicked(view, mItemInfos.get(position), position, 15, moreButtonInfo);
            }
        }

        /**
         * Precedence is the cloud tip, then the LTE tag, then "无标签". The last applies only when
         * the cloud icon is the cloud-storage mipmap or the LTE playback frame is visible. Tip
         * views must carry String tags and mCloudTv an Integer tag, or the casts throw.
         */
        private String getTagType() {
            String tag = null;
            if (mCloudTipTv.getVisibility() == View.VISIBLE) {
                Object o = mCloudTipTv.getTag();
                tag = (String) o;
            } else if (mLteCloudTagTv.getVisibility() == View.VISIBLE) {
                Object o = mLteCloudTagTv.getTag();
                tag = (String) o;
            } else {
                Integer originTag = (Integer) mCloudTv.getTag();
                if ((originTag != null && originTag == R.mipmap.card_icon_cloud_storage) || mLteCloudPlaybackFl.getVisibility() == View.VISIBLE) {
                    tag = "无标签";
                }
            }
            return tag;
        }

        private void uploadCloudClickLog(DeviceWrapper wrapper, String tag) {
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_CLICK_CLOUDSTORAGE, "FrameLayout");
            log.putStatItem("TagType", tag).upload();
        }

        public void clickAi(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                String tag;
                // Unlike the cloud button, the AI click is always logged. With no visible tag it
                // falls back to "无标签".
                if (mAiTag.getVisibility() == View.VISIBLE) {
                    Object o = mAiTag.getTag();
                    tag = (String) o;
                } else {
                    tag = "无标签";
                }
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);

                uploadAiClickLog(wrapper, tag);
                String moreButtonInfo = "设备列表_设备卡片_AI告警_" + tag;

                mListener.onItemClicked(view, wrapper, position, 47, moreButtonInfo);
            }
        }
    }

}
