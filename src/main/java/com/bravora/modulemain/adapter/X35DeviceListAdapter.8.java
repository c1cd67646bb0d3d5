package com.bravora.modulemain.adapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.cloud.helper.LteDevCloudHelper;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.UnreadDrawable;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Device list adapter. The nested view holder binds a device card, works out the
 * menu items and tags to show, and manages the share tip.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

	private final Context mContext;

	/**
	 * ViewHolder
	 */
	protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

		ImageView mApIv;
		ImageView mServiceIv;
		BatteryView mBatteryView;
		ViewGroup mCloudLayout;
		ScrollTextView mCloudTv;
		ViewGroup mAiLayout;
		ScrollTextView mMessageTv;
		AppCompatImageView mShareIv;
		ScrollTextView mPlaybackTv;
		ScrollTextView mCloudVideoTv;
		ScrollTextView mSettingTv;
		TextView mCloudTipTv;
		TextView mAiTag;
		ViewGroup mLteCloudPlaybackFl;
		TextView mLteCloudTagTv;
		TextView shareTipBubbleTv;

		/**
		 * Sets up the card's menu entries (cloud, AI, LTE cloud playback, message, share,
		 * playback, setting) for one device and counts the visible entries, which decides how wide
		 * the tags may be. Most setters run only when the value changes, so the method can be
		 * called again on every rebind.
		 */
		protected void handleMenu(DeviceWrapper deviceWrapper) {
			LTEAPI lteAPI = deviceWrapper.getLTE();
			boolean mLteSupported = lteAPI.isSupport();
			boolean cloudSupported = deviceWrapper.getCloud().isSupport();

			int showCloudBtn = View.GONE;
			// A shared device keeps the cloud button only if it supports LTE or allows buying
			// cloud service. TUTK, temporary and IP/DDNS devices never show it.
			if ((cloudSupported || mLteSupported) && (HabitCache.enableCloudStore() || HabitCache.getIOT4G() != 0)
					&& !(deviceWrapper.isFromShare() && !mLteSupported && !deviceWrapper.shareDeviceSupportBuyCloudService())
					&& !deviceWrapper.isTutkDev() && !deviceWrapper.isTemporaryDev() && !deviceWrapper.isIPDDNSDev()) {
				showCloudBtn = View.VISIBLE;
			}

			// Two entries are always counted. AI, LTE cloud playback, the cloud button and the
			// setting entry each add one.
			int supportCount = 2;
			if (showCloudBtn == View.VISIBLE) {
				int cloudViewText = SrcStringManager.SRC_preset_storage_simplify;
				int cloudViewIcon = R.mipmap.card_icon_cloud_storage;

				boolean cloudDeviceSupport = deviceWrapper.getCloud().isSupport() && HabitCache.enableCloudStore();
				boolean allowBuyCloud = cloudDeviceSupport && LteDevCloudHelper.getInstance().isAllowBuyCloud(deviceWrapper);
				JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": lteSupportCloud: " + allowBuyCloud);
				boolean supportCharge = false;
				if (lteAPI.isSupport() && HabitCache.getIOT4G() == 1) {
					cloudViewText = SrcStringManager.SRC_devicelist_recharge;
					cloudViewIcon = R.mipmap.list_ic_4g;
					supportCharge = true;
				}

				AIPackageServiceStatus aiServiceStatus = deviceWrapper.getAIHelper().getAISimpleState(0);
				boolean supportBuyAI = aiServiceStatus != null && aiServiceStatus != AIPackageServiceStatus.NOT_SUPPORTED;
				boolean finalSupportCharge = supportCharge;
				JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": supportBuyAI=" + supportBuyAI + " supportCharge=" + finalSupportCharge);
				// When the device can both recharge and buy cloud, the merged LTE cloud playback
				// entry is shown and AI is hidden.
				if (supportBuyAI && !(supportCharge && allowBuyCloud)) {
					mAiLayout.setVisibility(View.VISIBLE);
					supportCount++;
				} else {
					mAiLayout.setVisibility(View.GONE);
				}
				//AI
				mAiTag.setTag(null);
				// 604800000 ms is 7 × 24 × 3600 × 1000, so this is true within 7 days of the
				// stored update time.
				boolean is7DaysBefore = System.currentTimeMillis() - HabitCache.get450UpdateTime() < 604800000L;

				String tagType = "未开通";
				if (mAiLayout.getVisibility() == View.VISIBLE) {
					int aiExpiredDay = deviceWrapper.getAIHelper().getPackageExpiredDay(0);
					JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": aiExpiredDay:" + aiExpiredDay);
					// An expiry day in 1..15 gives the expired tag. Zero, a negative value or more
					// than 15 falls through to the not-activated check.
					if (aiExpiredDay > 0 && aiExpiredDay <= 15) {
						tagType = "已过期";
						mAiTag.setText(R.string.expired);
						mAiTag.setVisibility(View.VISIBLE);
						mAiTag.setTag(tagType);
					} else {
						JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": aiServiceStatus=" + aiServiceStatus + ", in7Days=" +is7DaysBefore);
						if (aiServiceStatus == AIPackageServiceStatus.NOT_ACTIVATED && is7DaysBefore) {
							tagType = "未开通";
							mAiTag.setText(R.string.Nonactivated);
							mAiTag.setVisibility(View.VISIBLE);
							mAiTag.setTag(tagType);
						} else {
							tagType = "无标签";
							mAiTag.setVisibility(View.GONE);
						}
					}
					uploadAiShowLog(deviceWrapper, tagType);
				}

				if (allowBuyCloud) {
					uploadCloudLogger(deviceWrapper);
				}
				//菜单云相关
				Integer cloudIcon = (Integer) mCloudTv.getTag();
				// The tag caches the icon resource id, so the drawable is loaded only when the
				// icon changes.
				if (cloudIcon == null || cloudIcon != cloudViewIcon) {
					mCloudTv.setTag(cloudViewIcon);
					Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), cloudViewIcon, null);
					mCloudTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
				}
				if (!mContext.getString(cloudViewText).equals(mCloudTv.getText().toString())) {
					mCloudTv.setText(cloudViewText);
				}


				boolean lieJuStyle = JAODMManager.mJAODMManager.getJaMe().isLieJuStyle();
				//云服务
				if (lieJuStyle && !supportCharge) {
					showCloudBtn = View.GONE;
				}
				tagType = "未开通";
				int cloudExpireDays = deviceWrapper.getCloud().getExpireDay(0);
				JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": cloudExpireDays:" + cloudExpireDays);
				//回放合并部分
				if (allowBuyCloud && supportCharge) {
					mLteCloudPlaybackFl.setVisibility(View.VISIBLE);
					supportCount++;

					// The NEW tag lasts 7 days from the stored show time and ends early once
					// clicked for this UID. It takes priority over the expired and not-activated
					// tags.
					boolean isNewTip = System.currentTimeMillis() - HabitCache.getLteCloudNewTipShowTime() < 604800000L && !HabitCache.isLteCloudNewTipClicked(deviceWrapper.getUID());
					mLteCloudTagTv.setTag(null);
					if (isNewTip) {
						tagType = "NEW";
						mLteCloudTagTv.setText("NEW");
						mLteCloudTagTv.setVisibility(View.VISIBLE);
						mLteCloudTagTv.setTag(tagType);
					} else if (cloudExpireDays > 0 && cloudExpireDays <= 15) {
						tagType = "已过期";
						mLteCloudTagTv.setText(R.string.expired);
						mLteCloudTagTv.setVisibility(View.VISIBLE);
						mLteCloudTagTv.setTag(tagType);
					}
					else if (!deviceWrapper.getCloud().hasBought(0) && is7DaysBefore) {
						tagType = "未开通";
						mLteCloudTagTv.setText(R.string.Nonactivated);
						mLteCloudTagTv.setVisibility(View.VISIBLE);
						mLteCloudTagTv.setTag(tagType);
					} else {
						tagType = "无标签";
						mLteCloudTagTv.setVisibility(View.GONE);
					}
					String finalTagType = tagType;
					JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": cloudTagType:" + finalTagType);
					uploadCloudShowLog(deviceWrapper, finalTagType);
				} else {
					mLteCloudPlaybackFl.setVisibility(View.GONE);
				}

				if (showCloudBtn == View.VISIBLE && !supportCharge) {
					if (cloudExpireDays > 0 && cloudExpireDays <= 15) {
						tagType = "已过期";
						mCloudTipTv.setText(R.string.expired);
						mCloudTipTv.setVisibility(View.VISIBLE);
						mCloudTipTv.setTag(tagType);
					}
					else if (!deviceWrapper.getCloud().hasBought(0) && is7DaysBefore) {
						tagType = "未开通";
						mCloudTipTv.setText(R.string.Nonactivated);
						mCloudTipTv.setVisibility(View.VISIBLE);
						mCloudTipTv.setTag(tagType);
					} else {
						tagType = "无标签";
						mCloudTipTv.setVisibility(View.GONE);
					}
					String finalTagType1 = tagType;
					JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": tagType:" + finalTagType1);
					uploadCloudShowLog(deviceWrapper, finalTagType1);
				} else {
					mCloudTipTv.setVisibility(View.GONE);
				}
			}

			if (showCloudBtn == View.VISIBLE) {
				supportCount++;
			}

			// AI has no slot of its own, so it disappears whenever the cloud button is hidden.
			if (showCloudBtn == View.GONE) {
				mAiLayout.setVisibility(View.GONE);
			}

			if (mCloudLayout.getVisibility() != showCloudBtn) {
				mCloudLayout.setVisibility(showCloudBtn);
			}

			float mAlpha;
			boolean enable = true;
			mAlpha = 1f;
			if (showCloudBtn == View.VISIBLE) {
				if (!mCloudLayout.isEnabled()) {
					mCloudLayout.setEnabled(true);
				}
				if (mCloudLayout.getAlpha() != 1f) {
					mCloudLayout.setAlpha(1f);
				}

			}

			if (mMessageTv.getVisibility() != View.VISIBLE) {
				mMessageTv.setVisibility(View.VISIBLE);
			}

			if (deviceWrapper.isTemporaryDev() || deviceWrapper.isIPDDNSDev() || deviceWrapper.isTutkDev()) {
				enable = false;
				mAlpha = 0.5f;
			}
			// Pre-speed-limited devices keep the message entry active even when the device type
			// disabled it above.
			if(lteAPI.isPreSpeedLimited()){
				enable = true;
				mAlpha = 1f;
			}

			if (mMessageTv.isEnabled() != enable) {
				mMessageTv.setEnabled(enable);
			}
			if (mMessageTv.getAlpha() != mAlpha) {
				mMessageTv.setAlpha(mAlpha);
			}

			boolean mPushOpen = true;
			// Push state is worked out only for single-channel devices whose options have been
			// fetched. In every other case the icon shows push as open.
			if (deviceWrapper.getChannelCount() == 1) {
				Options mOptions = deviceWrapper.getDevice().getOptions();
				if(mOptions.isGot()){
					boolean isDetectOpen = false;
					if (mOptions.getAlarmEnableV2() != null) {
						isDetectOpen = Opt.ofNullable(mOptions.getAlarmEnableV2()).orElse(false);
					} else {
						isDetectOpen = Opt.ofNullable(mOptions.isMotionEnabled(false)).orElse(false);
					}

					if (isDetectOpen) {
						mPushOpen = Opt.ofNullable(mOptions.isPushEnabled(false)).orElse(false);
					} else {
						mPushOpen = false;
					}

					// For battery devices, smart detect (or motion when smart detect is null)
					// replaces the result above.
					if (deviceWrapper.isBatteryDev()) {
						if (mOptions.isSmartDetectEnable() != null) {
							mPushOpen = Opt.ofNullable(mOptions.isSmartDetectEnable()).orElse(false);
						} else {
							mPushOpen = Opt.ofNullable(mOptions.isMotionEnabled(false)).orElse(false);
						}
					}
				}

			}
			// The unread count and push flag are cached as tags and always stored together. The
			// icon is rebuilt only when either of them changes.
			Integer oldUnread = (Integer) mMessageTv.getTag();
			Boolean oldPushStatus = (Boolean) mMessageTv.getTag(R.id.alarm_toggle_status);
			if (oldUnread == null
					|| oldPushStatus == null
					|| deviceWrapper.getAlarm().getUnreadCount() != oldUnread
					|| oldPushStatus != mPushOpen) {
				mMessageTv.setTag(deviceWrapper.getAlarm().getUnreadCount());
				mMessageTv.setTag(R.id.alarm_toggle_status, mPushOpen);

				Drawable msgDrawable;
				if (deviceWrapper.getAlarm().getUnreadCount() > 0) {
					UnreadDrawable unreadDrawable = new UnreadDrawable(mContext, mPushOpen ? R.mipmap.card_icon_alarm : R.mipmap.bottom_icon_news);
					unreadDrawable.setCircleColor(mContext.getResources().getColor(R.color.src_text_c56));
					unreadDrawable.setCircleMarginLeft(DisplayUtil.dp2px(mContext, 10));
					unreadDrawable.setCircleMarginBottom(DisplayUtil.dp2px(mContext, 10));
					msgDrawable = unreadDrawable;
				} else {
					msgDrawable = ResourcesCompat.getDrawable(mContext.getResources(), mPushOpen ? R.mipmap.card_icon_alarm : R.mipmap.bottom_icon_news, null);
				}
				mMessageTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, msgDrawable, null, null);
			}

			int bubbleVisible = View.GONE;
			// Reads the current visibility of the battery, service, cloud video and AP views.
			// Those must be set for this device before this method runs, or the share entry
			// follows the previous item.
			if (!deviceWrapper.isFromShare() && !deviceWrapper.isTemporaryDev()
					&& mBatteryView.getVisibility() != View.VISIBLE
					&& mServiceIv.getVisibility() != View.VISIBLE
					&& mCloudVideoTv.getVisibility() != View.VISIBLE
					&& mApIv.getVisibility() != View.VISIBLE) {
				bubbleVisible = View.VISIBLE;
			}
			if (mShareIv.getVisibility() != bubbleVisible) {
				mShareIv.setVisibility(bubbleVisible);
				// Hiding the share entry also hides its bubble and resets the status reported in
				// the share log.
				if (bubbleVisible != View.VISIBLE && shareTipBubbleTv != null) {
					shareTipBubbleTv.setVisibility(View.GONE);
					shareTipStatus = "无";
				}
			}
			if (bubbleVisible == View.VISIBLE) {
				float shareAlpha;
				boolean shareEnabled;
				// A non-negative port disables sharing, as do local mode and shared, TUTK or
				// temporary devices.
				if (OpenAPIManager.getInstance().isLocalMode() ||
						deviceWrapper.getPort() >= 0 ||
						deviceWrapper.isFromShare() ||
						deviceWrapper.isTutkDev() ||
						deviceWrapper.isTemporaryDev()) {
					shareEnabled = false;
					shareAlpha = 0.5f;
				} else {
					shareEnabled = true;
					shareAlpha = 1f;
				}
				if (mShareIv.isEnabled() != shareEnabled) {
					mShareIv.setEnabled(shareEnabled);
				}
				if (mShareIv.getAlpha() != shareAlpha) {
					mShareIv.setAlpha(shareAlpha);
				}


				showShareTipIfNeed(deviceWrapper);
			}

			boolean playbackEnable = true;
			float playbackAlpha = 1f;

			if (!deviceWrapper.getCloud().isSupport() && (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline || deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection)) {
				playbackEnable = false;
				playbackAlpha = 0.5f;
			}

			if (mPlaybackTv.isEnabled() != playbackEnable) {
				mPlaybackTv.setEnabled(playbackEnable);
			}
			if (mPlaybackTv.getAlpha() != playbackAlpha) {
				mPlaybackTv.setAlpha(playbackAlpha);
			}

			if (mSettingTv != null) {
				if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
					mSettingTv.setVisibility(View.VISIBLE);
					supportCount++;
				} else {
					mSettingTv.setVisibility(View.GONE);
				}
			}
			// Offline devices with another card in use or a card exception lose playback, even if
			// the check above allowed it.
			if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline) {
				if (lteAPI.isLimitByUsingOtherCard() || lteAPI.isCardStateException()) {
					mPlaybackTv.setAlpha(0.5f);
					mPlaybackTv.setEnabled(false);
				}
			}
			int finalSupportCount = supportCount;
			JALog.d("X35DeviceListAdapter", () ->deviceWrapper.getUID() + ": menuCount:" + finalSupportCount);

			// The tag width depends on the entry count. Four entries give 82 dp, three or fewer
			// give 100 dp, and five or more keep 65 dp.
			int maxWidth = (int) DisplayUtil.dp2px(mContext, 65f);
			if (supportCount == 4) {
				maxWidth = (int) DisplayUtil.dp2px(mContext, 82f);
			} else if (supportCount <= 3) {
				maxWidth = (int) DisplayUtil.dp2px(mContext, 100f);
			}
			mAiTag.setMaxWidth(maxWidth);
			mCloudTipTv.setMaxWidth(maxWidth);
			mLteCloudTagTv.setMaxWidth(maxWidth);
		}

		private void uploadAiShowLog(DeviceWrapper deviceWrapper, String tagType) {
			// One event is uploaded for each bind that shows the AI entry.
			new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_SHOW_AIALARM, FrameLayout.class.getSimpleName())
					.putStatItem("TagType", tagType)
					.upload();
		}

		private void uploadCloudShowLog(DeviceWrapper wrapper, String finalTagType) {
			new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_SHOW_CLOUDSTORAGE, FrameLayout.class.getSimpleName())
					.putStatItem("TagType", finalTagType)
					.upload();
		}

		private DeviceWrapper currentItemBindDeviceWrapper;
		private String shareTipStatus = "无";

		/**
		 * 判断是否需要显示云分享小红点
		 *
		 * @param deviceWrapper
		 */
		private void showShareTipIfNeed(DeviceWrapper deviceWrapper) {
			// 设备未云分享成功
			if (!deviceNotShareSucceed(deviceWrapper)) {
				// 设备已云分享成功, 不需要显示 tip
				return;
			}

			// The status is reset for each bind, so an early return logs no tip.
			this.shareTipStatus = "无";

			String UID = deviceWrapper.getUID();
			long currentTimeMillis = System.currentTimeMillis();
			// 云分享 tip 上次是否被点击过
			long shareTipLastClickTime = HabitCache.getShareTipLastClickTime(UID);
			// A stored click time blocks the tip for the rest of that GMT day. It also blocks it
			// for 48 hours after the click, since 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms.
			if (shareTipLastClickTime > 0) {
				// a. 点击当天不展示
				if (DateUtil.isTheSameDay(currentTimeMillis, shareTipLastClickTime, "GMT")) {
					uploadShareTipLoadLog();
					return;
				}
				// b. 点击次日不展示，第二天的逻辑跟设备添加当天一样
				if (currentTimeMillis - shareTipLastClickTime < 2 * 24 * 60 * 60 * 1000L) {
					uploadShareTipLoadLog();
					return;
				}
			}

			// 可展示 tip
			long shareTipAnchorTime = HabitCache.getShareTipAnchorTime(UID);
			// The anchor is saved only once. It is the device add time, or now if no add time is
			// stored, and it fixes when the countdown starts.
			if (shareTipAnchorTime == 0) {
				shareTipAnchorTime = HabitCache.getDeviceAddTime(UID, 0);
				if (shareTipAnchorTime <= 0) {
					shareTipAnchorTime = currentTimeMillis;
				}
				HabitCache.saveShareTipAnchorTime(UID, shareTipAnchorTime);
			}

			// Integer division counts whole days, so an anchor 36 hours ago gives 1. Day 0 shows
			// the bubble, days 1–13 show the red dot, and day 14 or later shows nothing.
			int days = (int) ((currentTimeMillis - shareTipAnchorTime) / (24 * 60 * 60 * 1000));
			if (days == 0) {
				// 云分享tip展示气泡
				this.shareTipStatus = "气泡";
				showShareTipBubble();
			} else if (days >= 1 && days < 14) {
				// 云分享tip展示小红点
				this.shareTipStatus = "红点";
				showShareTipRedDot();
			}
			// The load event is sent on every path past the success check, including the two early
			// returns.
			uploadShareTipLoadLog();
		}

		private void uploadShareTipLoadLog() {
			new NewAliStatLog(EventSourceDefine.DEVICE_LIST_CARD_SHOW_SHARE, FrameLayout.class.getSimpleName())
					.putStatItem("type", this.shareTipStatus)
					.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(this.currentItemBindDeviceWrapper))
					.upload();
		}
	}
}
