package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialBeanHelper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 文件描述：设备列表适配类
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private final Context mContext;

    /**AI告警banner文案*/
    private static final int [] AI_TIPS_ARR = {
            R.string.devicelist_banner_AI_Alerts_use_content_1,
            R.string.devicelist_banner_AI_Alerts_use_content_2_adr
    };

    /**
     * Static, so the tip rotation is shared by every adapter instance. -1 means not yet advanced
     * and maps to the first tip.
     */
    private static long CLOUD_TIPS_INDEX = -1L;
    private static int AI_TIPS_INDEX = -1;

    /**
     * When true, shared devices show the share icon and drop the share prefix from the displayed
     * name.
     */
    private boolean isIconShare;

    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

        TextView mNameTv;
        ImageView mApIv;

        TextView mIdTv;
        ScrollTextView mStateTv;
        ImageView mMenuIv;
        ScrollTextView mMoreTv;
        ImageView mServiceIv;
        ScrollTextView mCloudVideoTv;

        ConstraintLayout mIot4GUseInfoLayout;
        ImageView mIot4GUseInfoTitleIv;
        TextView mIot4GUseInfoTitleTv;
        ScrollTextView mIot4GUseInfoContentTv;
        ImageView mIot4GUseInfoActionIv;
        TextView mIot4GUseInfoActionTv;
        View mIot4GUseInfoDeView;
        TextView mShareIconTv;
        //标记当前Item绑定的数据实体类
        private DeviceWrapper currentItemBindDeviceWrapper;

        /**
         * 0 means no banner; 1 to 4 name the banner shown, in the order they are checked.
         */
        private int topBannerType = 0;

        /**
         * Each flag allows one exposure log: its upload method clears it, so later binds do not
         * log again until it is set back to true.
         */
        private boolean shouldUploadCloudBannerExposeLog;
        private boolean shouldUploadAIExposeLog;
        private boolean shouldUploadWechatCallExposeLog;

        public CommonDevViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binds the name row, the service, AP and cloud marks, the list-style menu, and at most
         * one top banner.
         */
        protected void handleTitle(DeviceWrapper cosWrapper) {
            String shareText = "(" + mContext.getResources().getString(SrcStringManager.SRC_share) + ")";
            String nickName = cosWrapper.getNickname();
            if (cosWrapper.isFromShare()) {
                // The share prefix is stored on the device info on every bind of a shared device.
                cosWrapper.getInfo().setShareNickNamePre(shareText);
            }
            if (!cosWrapper.isFromShare() || !isIconShare) {
                mShareIconTv.setVisibility(View.GONE);
                mNameTv.setText(nickName);
            } else {
                mShareIconTv.setVisibility(View.VISIBLE);
                // The prefix is stripped only when it leads the nickname; otherwise the name is
                // shown as it is.
                if (nickName.startsWith(shareText)) {
                    // Pattern.quote is needed because replaceFirst takes a regex and the prefix
                    // holds "(" and ")", which would otherwise be read as a group rather than
                    // literal text.
                    mNameTv.setText(nickName.replaceFirst(Pattern.quote(shareText), ""));
                } else {
                    mNameTv.setText(nickName);
                }
            }
            mNameTv.setTextColor(mContext.getResources().getColor(cosWrapper.isTemporaryDev() ? R.color.src_text_c5 : R.color.src_text_c46));

            // The ODM switch hides the service icon even when the device supports the service.
            int image = cosWrapper.getCustomConfig().supportService() ? View.VISIBLE : View.GONE;
            if (JAODMManager.mJAODMManager.getJaMe().isHideOnlineServiceDeviceList()) {
                image = View.GONE;
            }
            // Visibility is written only on change, so repeated binds leave the view untouched.
            if (mServiceIv.getVisibility() != image) {
                mServiceIv.setVisibility(image);
            }
            int view = View.GONE;
            if (cosWrapper.getAp().isEnable()) {
                view = View.VISIBLE;
            }
            if (mApIv.getVisibility() != view) {
                mApIv.setVisibility(view);
            }

            // A device shows at most one banner, in fixed priority: trial (type 1), cloud (2), AI
            // upgrade (3), WeChat call (4). Each later check runs only while showBanner is still
            // false. Every branch rewrites the shared title, icon, arrow, background, divider and
            // action views because the holder is recycled, so a new banner must set the same set.
            boolean showBanner = false;

            // This view can be absent from the inflated layout, so it is null-checked.
            if (mCloudVideoTv != null) {
                if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                    // A shared device shows the cloud mark only if it may buy cloud service for
                    // itself.
                    if ((!cosWrapper.isFromShare() || cosWrapper.shareDeviceSupportBuyCloudService()) && cosWrapper.getCloud().isSupport()) {
                        mCloudVideoTv.setVisibility(View.VISIBLE);
                        mCloudVideoTv.setText(SrcStringManager.SRC_devicelist_cloud_video);
                        // A non-negative channel index means some channel has bought cloud service
                        // and selects the second colour pair.
                        mCloudVideoTv.setTextColor(mContext.getResources().getColor(cosWrapper.getCloud().findFirstBoughtChannel() >= 0 ? R.color.device_title_cloud_video_2 : R.color.device_title_cloud_video_1));
                        // The cast requires the background to be a GradientDrawable; any other
                        // drawable throws ClassCastException.
                        GradientDrawable mainNameBg = (GradientDrawable) mCloudVideoTv.getBackground();
                        mainNameBg.setStroke(1, mContext.getResources().getColor(cosWrapper.getCloud().findFirstBoughtChannel() >= 0 ? R.color.device_title_cloud_video_frame_2 : R.color.device_title_cloud_video_frame_1));
                    } else {
                        mCloudVideoTv.setVisibility(View.GONE);
                    }
                } else {
                    mCloudVideoTv.setVisibility(View.GONE);
                }
            }

            //列表样式区分
            if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                mMoreTv.setText(SrcStringManager.SRC_more);
                mMenuIv.setVisibility(View.GONE);
                mMoreTv.setVisibility(View.VISIBLE);
            } else {
                mMenuIv.setVisibility(View.VISIBLE);
                mMoreTv.setVisibility(View.GONE);
            }

            // A Chinese locale shows an image title instead of a text title.
            boolean isChines = Locale.getDefault().getLanguage().contains("zh");

            LTEAPI lte = cosWrapper.getLTE();
            // The trial banner applies only to a single LTE device with no usable pack after the
            // trial, and only when the ODM enables trial packages.
            if (!cosWrapper.isGroup() && lte.isSupport() && !lte.hasCanUsePackAfterOnTrial() && JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {//是否支持试用期套餐展示
                showBanner = true;
                long stopTime;
                long startTime;
                int totalCnt;
                int canUseCnt;
                long totalTime;

                IOTOnTrialTipsTool.OnTrialCacheBean cacheBean = IOTOnTrialBeanHelper.getCacheBean(cosWrapper);
                stopTime = cacheBean.getStopTime();//试用到期时间(时间戳：s)
                startTime = cacheBean.getStartTime();//试用开始时间(时间戳：s)

                // A positive card total takes priority; only otherwise are the package counts
                // used. All end times here are in seconds.
                if (cacheBean.getIotCardTotalTimes() > 0) {
                    totalCnt = cacheBean.getIotCardTotalTimes();
                    canUseCnt = cacheBean.getIotCardCanUseCnt();
                    totalTime = cacheBean.getIotCardEndTimes();//到期时间(时间戳：s)
                } else {
                    totalCnt = cacheBean.getPackageTotalTimes();//试用总次数
                    canUseCnt = cacheBean.getPackageCanUseCnt();//剩余可用次数
                    totalTime = cacheBean.getPackageEndTimes();//试用到期时间(时间戳：s)
                }
                JALog.i("X35DeviceListAdapter", "handleTitle: " + cosWrapper.getUID() + ", " + lte.getPackageType() + ", " + lte.hasCanUsePackAfterOnTrial() + ", \n" + JsonUtils.toJson(cacheBean));
                if (isChines) {
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.fg_package_times_title);
                } else {
                    mIot4GUseInfoTitleTv.setTextColor(mContext.getResources().getColor(R.color.src_c8));
                    mIot4GUseInfoTitleTv.setText(SrcStringManager.SRC_devicelist_Traffic);
                    mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                }
                mIot4GUseInfoActionIv.setImageResource(R.mipmap.fg_package_times_arrow);

                // In right-to-left layouts the arrow is turned 180 degrees and a mirrored
                // background is used.
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    mIot4GUseInfoActionIv.setRotation(180);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.fg_package_times_bg_rtl);
                } else {
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.fg_package_times_bg);
                }

                mIot4GUseInfoActionTv.setVisibility(View.VISIBLE);
                mIot4GUseInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.src_c8));
                mIot4GUseInfoDeView.setBackgroundColor(mContext.getResources().getColor(R.color.src_c8));

                // A positive total count means a count-based trial; otherwise the trial is
                // time-based.
                if (totalCnt > 0) {//展示剩余次数
                    if (canUseCnt > 0) {
                        mIot4GUseInfoContentTv.setText(mContext.getString(SrcStringManager.SRC_devicelist_Trial_remain_times, canUseCnt + ""));
                        mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                        topBannerType = 1;
                    } else {//用完了全部次数
                        // Seconds times 1000 gives milliseconds. abs() of the day gap keeps the
                        // banner within 7 days either side of the end time, and hides it once it
                        // is further away.
                        if (totalTime > 0 && Math.abs(DateUtil.getDayBetweenToDay(totalTime * 1000L)) <= 7) {//到期7天内显示
                            mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_number_trial_been_exhausted);
                            mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                            topBannerType = 1;
                        } else {//超过7天，不显示提示
                            showBanner = false;
                        }
                    }
                } else {//展示剩余天数
                    // Both timestamps must be positive for the time-based trial; a missing one
                    // hides the banner.
                    if (stopTime > 0 && startTime > 0) {
                        // Converted to seconds to match the cached trial times.
                        long currentSecond = System.currentTimeMillis() / 1000;
                        if (currentSecond > stopTime) {
                            if (Math.abs(DateUtil.getDayBetweenToDay(stopTime * 1000)) <= 7) {//过期7天内显示
                                mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_Trial_days_exhausted);
                                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                                topBannerType = 1;
                            } else {
                                showBanner = false;
                            }
                        } else if (startTime < currentSecond) {//离试用期结束只有三天时提醒
                            int amountTime = Math.abs(DateUtil.getDayBetweenToDay(stopTime * 1000));
                            if (amountTime > 0 && amountTime <= 3) {//剩余时间不超过3天
                                mIot4GUseInfoContentTv.setText(mContext.getString(SrcStringManager.SRC_devicelist_Trial_experience_days, amountTime + ""));
                                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                                topBannerType = 1;
                            } else {
                                showBanner = false;
                            }
                        } else {//试用期未开始
                            showBanner = false;
                        }
                    } else {
                        showBanner = false;
                    }
                }
            }

            boolean realShowCloudBanner = false;

            //试用banner未展示时才展示云服务banner
            if (!showBanner) {
                CloudAPI cloudAPI = cosWrapper.getCloud();
                realShowCloudBanner = cloudAPI.shouldShowCloudBanner();
                if (realShowCloudBanner) {
                    showBanner = true;
                    if (isChines) {
                        mIot4GUseInfoTitleTv.setText("");
                        mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                        mIot4GUseInfoTitleIv.setImageResource(R.mipmap.cloud_package_times_title);
                    } else {
                        mIot4GUseInfoTitleTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c64));
                        mIot4GUseInfoTitleTv.setText(SrcStringManager.SRC_cloud_storage);
                        mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                    }

                    mIot4GUseInfoActionIv.setImageResource(R.mipmap.cloud_package_times_arrow);
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        mIot4GUseInfoActionIv.setRotation(180);
                        mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.cloud_package_times_bg_rtl);
                    } else {
                        mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.cloud_package_times_bg);
                    }
                    mIot4GUseInfoActionTv.setVisibility(View.GONE);
                    mIot4GUseInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c64));
                    // In the #AARRGGBB form the first byte is alpha, so the divider is a
                    // translucent tint of the banner colour.
                    mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#4D8E5019"));

                    // Type 1 is the free plan, with fixed text; other types rotate through the
                    // cloud tips.
                    if (cloudAPI.getCloudBannerType() == 1) {
                        mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_cloud_banner_free_plan);
                    } else {
                        // CLOUD_TIPS_INDEX starts at -1, and Java's % keeps the sign, so -1 % n is
                        // -1 and the max() clamps it to 0. Any non-negative value wraps round the
                        // array: 5 with three entries picks index 2.
                        int index = (int) Math.max(0L, CLOUD_TIPS_INDEX % CLOUD_TIPS_ARR.length);
                        mIot4GUseInfoContentTv.setText(CLOUD_TIPS_ARR[index]);
                    }
                    mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                    topBannerType = 2;
                    uploadCloudBannerExposeLog();
                }
            }

            //一个设备只显示一个banner（有试用banner和云banner了，就不显示AI升级banner了）
            boolean realShowAIBanner = false;
            if (!showBanner) {
                realShowAIBanner = cosWrapper.getCloud().shouldShowAIProBanner();
                if (realShowAIBanner) {
                    showBanner = true;
                    if (LanguageUtil.isZh(mContext)) {
                        mIot4GUseInfoTitleTv.setText("");
                        mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                        mIot4GUseInfoTitleIv.setImageResource(R.mipmap.list_ai_title);
                    } else {
                        mIot4GUseInfoTitleTv.setTextColor(Color.parseColor("#465DD2"));
                        mIot4GUseInfoTitleTv.setText(mContext.getString(R.string.devicelist_AI_banner_4));
                        mIot4GUseInfoTitleTv.setTypeface(null, Typeface.BOLD);
                        mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                    }

                    mIot4GUseInfoActionIv.setImageResource(R.mipmap.list_ai_arrow);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.list_ai_bg);
                    mIot4GUseInfoActionTv.setVisibility(View.GONE);
                    mIot4GUseInfoContentTv.setTextColor(Color.parseColor("#465DD2"));
                    mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#4D465DD2"));
                    // Same wrap as the cloud banner, over the two AI tips: -1 % 2 = -1, clamped to
                    // 0; 3 % 2 = 1.
                    int index = Math.max(0, AI_TIPS_INDEX % AI_TIPS_ARR.length);
                    mIot4GUseInfoContentTv.setText(AI_TIPS_ARR[index]);
                    mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                    topBannerType = 3;
                    uploadAiExposeLog();
                }
            }

            //优先级最低，一个设备只显示一个banner（被其它低优展示banner了，就不显示微信呼叫banner了）
            if (!showBanner) {
                CloudAPI cloudAPI = cosWrapper.getCloud();
                realShowCloudBanner = cloudAPI.shouldShowWechatCallBanner(mContext);
                if (realShowCloudBanner) {
                    showBanner = true;
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.list_wechat_title);

                    mIot4GUseInfoActionIv.setImageResource(R.mipmap.list_wechat_arrow);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.list_wechat_bg);
                    mIot4GUseInfoActionTv.setVisibility(View.GONE);
                    mIot4GUseInfoContentTv.setTextColor(Color.parseColor("#049288"));
                    mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#049288"));
                    mIot4GUseInfoContentTv.setText("重要消息不要错过");
                    mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                    topBannerType = 4;//用于区分是哪个banner
                    uploadWechatCallExposeLog();
                }
            }
            //未展示任何banner时隐藏
            if (!showBanner) {
                // No banner applies, so the recycled layout must be hidden and the type reset.
                mIot4GUseInfoLayout.setVisibility(View.GONE);
                topBannerType = 0;//未展示任何banner
            }
        }

        private void uploadWechatCallExposeLog() {
            if (shouldUploadWechatCallExposeLog) {
                // These upload methods read currentItemBindDeviceWrapper, not the wrapper passed
                // to handleTitle, so the holder must already be bound to the same device.
                int deviceTypeId = currentItemBindDeviceWrapper.getWechatCall().getSupportWechatCallDeviceType();
                NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.WECHAT_CALL_BANNER_SHOW, "FrameLayout");
                statLog.putStatItem("button_name", 1);
                statLog.putStatItem("DeviceType", deviceTypeId);
                statLog.upload();
                shouldUploadWechatCallExposeLog = false;
            }
        }

        /**
         * Not gated by a flag, so every call logs one click.
         */
        private void uploadClickWechatCall() {
            int deviceTypeId = currentItemBindDeviceWrapper.getWechatCall().getSupportWechatCallDeviceType();
            NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.WECHAT_LOAD_BANNER, "FrameLayout");
            statLog.putStatItem("button_name", 1);
            statLog.putStatItem("DeviceType", deviceTypeId);
            statLog.upload();
        }

        private void uploadAiExposeLog() {
            if (shouldUploadAIExposeLog) {
                NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.AI_ALERTS_BANNER_EXPOSURE, "FrameLayout");
                statLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper));
                statLog.upload();
                shouldUploadAIExposeLog = false;
            }
        }

        private void uploadCloudBannerExposeLog() {
            if (shouldUploadCloudBannerExposeLog) {
                Map<String, Object> map = new HashMap<>();
                map.put("module", "FrameLayout");
                map.put("load_time", DateUtil.getCurrentTimeInSec());
                // banner_type is 1 for the free plan and 2 for every other cloud banner type.
                // "Msg" reads the content text, so this upload must run after the banner text has
                // been set.
                map.put("banner_type", currentItemBindDeviceWrapper.getCloud().getCloudBannerType() != 1 ? 2 : 1);//1:免费套餐，2：付费套餐
                map.put("Msg", mIot4GUseInfoContentTv.getText());
                currentItemBindDeviceWrapper.getCloud().uploadBannerExposeLog(map);
                shouldUploadCloudBannerExposeLog = false;
            }
        }

        protected void handleIdState(DeviceWrapper deviceWrapper) {
            String idText;

            //ID/IP处理
            if (deviceWrapper.getUID().contains(".")) {
                // A UID containing a dot is treated as an IP address.
                idText = "IP:" + deviceWrapper.getUID();
            } else {
                idText = "ID:" + deviceWrapper.getUID();
            }
            // The text is set only when it differs from what is shown.
            if (!idText.equals(mIdTv.getText().toString())) {
                mIdTv.setText(idText);
            }

            //设备状态处理
            int descriptionRes = deviceWrapper.getConnectDescription();
            // A resource id of 0 leaves the state text as it is. The state branches below run only
            // when the state text changes.
            if (descriptionRes != 0 && !mContext.getString(descriptionRes).equals(mStateTv.getText().toString())) {
                mStateTv.setText(descriptionRes);
                if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online) {
                    //在线
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection) {
                    //连接中,隐藏流量信息
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                    initFlowOutTips("", View.GONE);
                } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy) {
                    //休眠状态
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                    //错误的用户名/密码
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                } else {
                    //离线,显示红点
                    Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_red_dot, null);
                    // Only the offline state sets the red dot, placed at the start edge so it
                    // follows the layout direction.
                    mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                }
            }
        }
    }
}
