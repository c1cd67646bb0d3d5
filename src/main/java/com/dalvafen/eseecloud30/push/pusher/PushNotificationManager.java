/*
 * Builds and posts Android push notifications, turns taps on them into navigation, and decides how
 * a freshly received push is handled given the screen in front. A posted notification carries the
 * raw push content in a one-shot broadcast to PushHandleReceiver. The tap path runs
 * handleClickNotification(Context, Intent), then handleClickNotification(Context, String), which
 * may defer behind a trigger-scenario listener, then openDetailsNotification. That last step sends
 * JSON content to the system-message router and colon-separated content to the alert parser and
 * jump logic. handlePushNotify reports its decision through PushCallback. The singleton keeps a
 * running notification id and the ids it posted so clearAllNotification can cancel them.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.bradelor.moduleperson.activity.supportcenter.SupportCenterActivity;
import com.huawei.android.hms.push.HWPushActivity;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.R;
import com.dalvafen.device.cloud.activity.BaseCommonH5Activity;
import com.dalvafen.device.cloud.activity.CloudStoreActivity03;
import com.dalvafen.eseecloud30.receiver.PushHandleReceiver;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.TutkOpenAPpi;
import com.dalvafen.http.log.sls.SLSEventHelper;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.SystemMessageInfo;
import com.dalvafen.http.utils.AnalysysAgentUtil;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelogin.activity.SplashActivity;
import com.dalvafen.modulelogin.ad.ADManager;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.alertmessage.AlertMessageDisplayActivity;
import com.bravora.modulemain.alertmessage.PushAlertMessageDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * 推送消息接收管理:
 * 1.接收推送消息并处理
 * 2.转发其它的消息接收
 * </pre>
 */
public class PushNotificationManager {
    /**
     * Same as the two-argument overload with the app logo as the small icon.
     */
    public static Notification.Builder createNotificationBuilder(Context context) {
        return createNotificationBuilder(context, R.mipmap.icon_logo);
    }

    /**
     * On Android O and later a notification must belong to a channel, so the "push" channel is
     * created with default importance the first time and reused afterwards. Below O no channel is
     * involved. A resId of zero or less leaves the small icon unset, so the caller must set one
     * before posting.
     */
    public static Notification.Builder createNotificationBuilder(Context context, int resId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context.getApplicationContext());
        } else {
            NotificationManager notificationManager = (NotificationManager)
                    context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            // getNotificationChannel returns null only until the channel has been registered once;
            // after that the existing channel, and its settings, are kept as they are.
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(CHANNEL_ID,
                        context.getResources().getString(SrcStringManager.SRC_push),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            builder = new Notification.Builder(context.getApplicationContext(), CHANNEL_ID);

        }
        if (resId > 0) {
            builder.setSmallIcon(resId);
        }
        return builder;
    }

    /**
     * handlePushNotify calls at most one of these per push, and none when the main screen is not
     * running. sendNotify's sameDevice is true only when an AlertMessageDisplayActivity in front
     * shows the pushing device.
     */
    public interface PushCallback {
        void sendNotify(String eseeId, String type, String msg, Object extra, boolean sameDevice);

        void pushNotify(String eseeId, String type, String msg, Object extra);

        void ignore(String eseeId, String type, String msg, Object extra);
    }

    /**
     * Channel ids are persisted by the system. A channel's sound and vibration cannot be changed
     * after creation, so changing those settings needs a new id.
     */
    private static final String CHANNEL_ID = "push";
    private static final String CHANNEL_ID_ONE_KEY_CALL = "high_custom_1";
    private static final String CHANNEL_ID_DEMOLISH_ALARM = "demolish_alarm";
    /**
     * Created lazily by getInstance; all instance state below lives in this one object.
     */
    private static PushNotificationManager instance;
    /**
     * Next id that showNotification will use. It starts at 0 and grows by one per posted
     * notification, so a new notification never replaces an earlier one from this process.
     */
    private int mNotifyToken = 0;
    /**
     * Cached on the first showNotification call. clearAllNotification relies on it being set,
     * which holds because notifyList only gains ids after this is assigned.
     */
    private NotificationManager manager;
    /**
     * Ids posted by showNotification since the last clearAllNotification; created on first use.
     */
    private List<Integer> notifyList;

    private PushNotificationManager() {
    }

    /**
     * Double-checked locking so only the first callers contend for the class lock.
     */
    public static PushNotificationManager getInstance() {
        if (instance == null) {
            synchronized (PushNotificationManager.class) {
                if (instance == null) {
                    instance = new PushNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * On O and later, registers a high-importance channel for calls, unless it already exists. The
     * channel plays the raw resource one_key_call and vibrates with the pattern {1000, 500, 1000}:
     * wait 1000 ms, vibrate 500 ms, then pause 1000 ms. VISIBILITY_SECRET keeps these
     * notifications off the lock screen. Below O it does nothing.
     */
    public static void createNotificationBuilderOneKeyCall(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID_ONE_KEY_CALL);
            if (notificationChannel == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_ONE_KEY_CALL,
                        context.getString(SrcStringManager.SRC_devicelist_Call),
                        NotificationManager.IMPORTANCE_HIGH);
                // The android.resource URI built from the package name points at
                // res/raw/one_key_call in this app.
                channel.setSound(Uri.parse("android.resource://" + PackageUtils.getPackageName(context) + "/raw/one_key_call"), null);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{1000, 500, 1000});
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationManager.createNotificationChannel(channel);
                new Notification.Builder(context.getApplicationContext(), CHANNEL_ID_ONE_KEY_CALL)
                        .setSmallIcon(R.mipmap.icon_logo);
            }
        }
    }

    /**
     * Same as the call channel, but for the demolish-alarm channel with its own raw sound
     * demolish_alarm and title string.
     */
    public static void createNotificationBuilderDemolishAlarm(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID_DEMOLISH_ALARM);
            if (notificationChannel == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_DEMOLISH_ALARM,
                        context.getString(SrcStringManager.SRC_message_demoli_alarm),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(Uri.parse("android.resource://" + PackageUtils.getPackageName(context) + "/raw/demolish_alarm"), null);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{1000, 500, 1000});
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationManager.createNotificationChannel(channel);
                new Notification.Builder(context.getApplicationContext(), CHANNEL_ID_DEMOLISH_ALARM)
                        .setSmallIcon(R.mipmap.icon_logo);
            }
        }
    }

    /**
     * 展示推送通知消息
     *
     * @param context     上下文
     * @param title       标题
     * @param message     消息摘要
     * @param udid_mid    附加信息，点击通知时回传的推送内容
     * @param eseeId      设备id
     * @param iconBitmap  通知的图标
     */
    public void showNotification(Context context, String title, String message, String udid_mid, String eseeId, Bitmap iconBitmap) {
        // The log is written before the checks below, so rejected calls are logged too.
        JALog.i("notification", "title:" + title + " message:" + message + " extraMessage" + udid_mid + "id" + eseeId);
        if (context == null) {
            return;
        }

        // Nothing is posted without a message or device id, and in that case no id is consumed.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(eseeId)) {
            return;
        }

        // Takes the id before incrementing, so the first notification uses 0 and getNotifyId then
        // returns 1.
        final int notifyId = mNotifyToken;
        mNotifyToken++;

        if (manager == null) {
            manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // A tap delivers udid_mid back under BUNDLE_KEY_CONTENT with HANDLE_PUSH_MESSAGE_ACTION.
        // This is the action handleClickNotification(Context, Intent) checks for.
        Intent intent = new Intent();
        intent.setClass(context, PushHandleReceiver.class);
        intent.setAction(ApplicationHelper.HANDLE_PUSH_MESSAGE_ACTION);
        intent.putExtra(ApplicationHelper.BUNDLE_KEY_CONTENT, udid_mid);
        // PendingIntents whose intents differ only in extras match each other. A random request
        // code in [0, 10000) keeps different notifications from sharing one PendingIntent and its
        // content.
        int requestCode2 = new Random().nextInt(10000);
        JALog.i("notification", "PushManager.showNotification() # requestCode-->" + requestCode2);
        // From Android S a mutability flag is mandatory, so FLAG_IMMUTABLE is added there.
        // FLAG_ONE_SHOT lets each PendingIntent fire only once.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.getBroadcast(context, requestCode2, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getBroadcast(context, requestCode2, intent, PendingIntent.FLAG_ONE_SHOT);

        Notification.Builder builder = createNotificationBuilder(context, R.mipmap.icon_logo);
        // An empty title falls back to the app name. DEFAULT_ALL asks for default sound, vibration
        // and lights; on O and later the channel settings govern these instead.
        builder.setContentTitle(TextUtils.isEmpty(title) ? PackageUtils.getAppName(context) : title)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.icon_logo)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis());
        // With a bitmap the expanded view shows the picture and the collapsed view the message
        // text. Without one, BigTextStyle lets a long message expand fully.
        if (iconBitmap != null) {
            builder.setLargeIcon(iconBitmap);
            builder.setContentText(message);
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(iconBitmap).bigLargeIcon(iconBitmap));
        } else {
            builder.setStyle(new Notification.BigTextStyle().bigText(message));
        }
        builder.setShowWhen(true);
        // The id is recorded only after notify, so clearAllNotification cancels exactly what was
        // posted here.
        manager.notify(notifyId, builder.build());
        if (notifyList == null) {
            notifyList = new ArrayList<>();
        }
        notifyList.add(notifyId);
    }

    /**
     * 清除所有通知
     */
    public void clearAllNotification() {
        // Cancels only the notifications this instance posted. Ids keep counting up afterwards
        // rather than restarting at 0.
        if (notifyList != null && !notifyList.isEmpty()) {
            for (int notifyId : notifyList) {
                manager.cancel(notifyId);
            }
            notifyList.clear();
        }
    }

    /**
     * 点击消息时,判断Intent的Action,发送界面跳转
     */
    public void handleClickNotification(Context context, Intent intent) {
        // Intents with any other action are ignored.
        String action = intent.getAction();
        if (ApplicationHelper.HANDLE_PUSH_MESSAGE_ACTION.equals(action)) {
            String content = intent.getStringExtra(ApplicationHelper.BUNDLE_KEY_CONTENT);
            JALog.i("notification", "PushHandleReceiver.onReceive() # content-->" + content);
            handleClickNotification(context, content);
        }
    }

    /**
     * 处理打开通知详情的Action
     *
     * @param context 上下文
     * @param content 推送内容
     */
    public void openDetailsNotification(Context context, String content) {
        //Local模式下（不支持Tutk推送时），忽略推送
        if (OpenAPIManager.getInstance().isLocalMode() && !TutkOpenAPpi.isSupportTutkPush) {
            return;
        }

        // Checked after the local-mode test, so that test runs even with a null context.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        JALog.i("notification", "PushManager.handleClickNotification() # content-->" + content);
        //跳转到登录界面
        if (TextUtils.isEmpty(UserCache.getInstance().getAccessToken())) {
            // Without an access token the content is dropped. The login screen is opened only when
            // Tutk push is not supported.
            if (!TutkOpenAPpi.isSupportTutkPush) {
                RouterUtil.build("/ModuleLogin/MainLoginActivity").navigation();
            }
            return;
        }
        //启动主页跳转
        Activity activity = ApplicationHelper.getInstance().findActivityWithClassName("com.bravora.modulemain.mvpdisplay.activity.X35MainActivity");
        // When the main screen is not in the activity stack, the raw content is handed to it
        // through a bundle. The intent suffix is still attached at this point, because stripping
        // happens only below.
        if (activity == null) {//主页未启动
            JALog.i("notification", "PushManager.handleClickNotification() # main haven't been started, start main");
            handleGotoMain(content);
            return;
        }
        //去掉推送内容中附带的Intent字符串
        if (content.contains("#Intent;scheme=eseescheme;launchFlags=0x10000000;end")) {
            String newContent = content.replace("#Intent;scheme=eseescheme;launchFlags=0x10000000;end", "");
            content = newContent;
        }

        // Content wrapped in braces is treated as a system message; everything else is parsed as a
        // colon-separated alert.
        if (isSystemPushMessage(content)) {//系统推送消息
            handleClickSystemPushMessage(context, content);
        } else {//告警推送消息
            handleClickAlertMessage(context, content);
        }

        // Reached only after dispatch. The early returns above leave the cached push content as it
        // was.
        HabitCache.cacheLastPushContent("");// 清除最后一次推送数据缓存
    }

    /**
     * app后台处理推送,启动app主页跳转
     *
     * @param content app后台时获取的推送信息
     */
    private void handleGotoMain(String content) {
        //属于启动的来源 - 推送
        AnalysysAgentUtil.launchSource(2);
        // 打点推送埋点记录
        SLSEventHelper.handleAppPushStart();

        // Uses the same BUNDLE_KEY_CONTENT key as the notification intent, so the main screen
        // receives the content in the same form.
        Bundle bundle = new Bundle();
        bundle.putString(ApplicationHelper.BUNDLE_KEY_CONTENT, content);
        RouterUtil.build("/ModuleMain/X35MainActivity").with(bundle).navigation();
    }

    /**
     * 处理点击后系统消息推送
     *
     * @param context 上下文
     * @param content 系统消息内容
     */
    private void handleClickSystemPushMessage(Context context, String content) {
        // Works as a chain of checks, each of which opens one screen and returns. Anything
        // unmatched ends at the system message list.
        JALog.i("notification", "handleClickSystemPushMessage: ==> " + content);
        //1、对直接回复消息进行拦截判断
        if (content.contains("\"type\":\"zd.chat.msg\"")) {
            // A plain substring test, done before JSON parsing. Any content containing
            // "type":"zd.chat.msg" with no spaces opens the support-center chat with no company
            // id.
            handleGotoSupportCenter(context, null, "HelpCenter_Chat", true);
            return;
        }
        // The whole JSON body is read as a GoInterfaceBean; when that yields null, no screen is
        // opened.
        SystemMessageInfo.ListBean.GoInterfaceBean goInterfaceBean = JsonUtils.fromJson(content, SystemMessageInfo.ListBean.GoInterfaceBean.class);
        if (goInterfaceBean == null) {
            return;
        }
        JALog.i("notification", "PushManager.handleClickNotification() # 处理系统消息推送");

        //2、不同跳转页面进行判断
        String goUri = goInterfaceBean.getGoUri();
        // Per the comments below, 2 means an in-app target and 1 an external link; any other value
        // reaches the system message list.
        int goType = goInterfaceBean.getGoType();

        // Both help-center targets go to the support center, with the company id taken from
        // goParam when present.
        if ("HelpCenter_Ticket".equals(goUri) || "HelpCenter_Chat".equals(goUri)) {
            String comanyId = null;
            if (goInterfaceBean.getGoParam() != null) {
                comanyId = goInterfaceBean.getGoParam().getCompanyId();
            }
            JALog.i("notification", "handleClickNotification: " + goUri + "  id: " + comanyId);
            handleGotoSupportCenter(context, comanyId, goUri, false);
            return;
        }

        String eseeid = null;
        //跳转内部链接
        if (goType == 2) {
            // The device id is optional; it stays null when goParam is absent.
            if (goInterfaceBean.getGoParam() != null) {
                eseeid = goInterfaceBean.getGoParam().getEseeid();
            }
            // "cloudstore" and "iotstore" differ only in the isIoT flag passed on.
            if ("cloudstore".equals(goUri)) {
                handleGotoCLoudStore(context, eseeid, false);
                return;
            } else if ("iotstore".equals(goUri)) {
                handleGotoCLoudStore(context, eseeid, true);
                return;
            }else if (goInterfaceBean.getGoParam() != null && !TextUtils.isEmpty(goInterfaceBean.getGoParam().getShareConfirmId())) {
                showShareConfirmDialog(goInterfaceBean.getGoParam());
                return;
            }

        } else if (goType == 1) {  //跳转外部链接
            // The link opens in an H5 page started from the activity in front. With no current
            // activity or an empty link, control falls through to the system message list.
            if (!TextUtils.isEmpty(goUri)) {
                Activity currentActivity = ApplicationHelper.getInstance().getCurrentActivity();
                if (currentActivity != null && !TextUtils.isEmpty(goUri)) {
                    BaseCommonH5Activity.startActivityFromSales(currentActivity, goUri);
                    return;
                }
            }

        }
        // Fallback for unmatched targets, including goType 2 with an unknown goUri and no
        // share-confirm id.
        RouterUtil.navigation("/ModuleMain/X35SystemMessageActivity");
    }

    /**
     * JSON对象格式的推送内容视为系统推送消息
     */
    private boolean isSystemPushMessage(String content) {
        // "{...}" is a system message and "dev1:type:..." is an alert. Leading or trailing
        // whitespace makes JSON look like an alert.
        return content.startsWith("{") && content.endsWith("}");
    }

    /**
     * 处理跳转帮助回复页面
     *
     * @param context       上下文
     * @param companyId     公司id
     * @param goUri         跳转类型
     * @param isChatMessage 是否为聊天回复消息
     */
    private void handleGotoSupportCenter(Context context, String companyId, String goUri, boolean isChatMessage) {
        // FLAG_ACTIVITY_NEW_TASK is required because the context may be a receiver or application
        // context rather than an Activity.
        Intent intent = SupportCenterActivity.intentMessagePush(context, companyId, goUri, isChatMessage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Does nothing in local mode. Without a device id the store opens with from set to 54 or 12,
     * depending on isIoT. With a device id, the device must still be in the list; otherwise a
     * "device deleted" toast is shown. When it is present, the id is passed as uid_key with from
     * set to 22 or 24.
     */
    private void handleGotoCLoudStore(Context context, String eseeid, boolean isIoT) {
        if (OpenAPIManager.getInstance().isLocalMode()) {
            return;
        }
        Postcard cloudBuilder = RouterUtil.build("/ModuleDevice/CloudStoreActivity03");
        if (TextUtils.isEmpty(eseeid)) {//直接进入对应的模式
            cloudBuilder.withInt("from", isIoT ? 54 : 12);
        } else {
            boolean isExist = isEseeidExistInDevList(eseeid);
            if (!isExist) {
                JAToast.show(context, context.getString(SrcStringManager.SRC_devicelist_device_been_deleted), Gravity.CENTER, Toast.LENGTH_LONG);
                return;
            }
            cloudBuilder.withString("uid_key", eseeid);
            cloudBuilder.withInt("from", isIoT ? 22 : 24);
        }
        cloudBuilder.navigation(context);
    }

    /**
     * 展示分享确认详情页
     */
    private void showShareConfirmDialog(SystemMessageInfo.ListBean.GoInterfaceBean.GoParamBean goParamBean) {
        // The share-confirm id travels as "data" and the device id as "uid_key"; the device id may
        // be null.
        Bundle bundle = new Bundle();
        bundle.putString("data", goParamBean.getShareConfirmId());
        bundle.putString("uid_key", goParamBean.getEseeid());
        RouterUtil.navigation("/ModuleMain/ShareNotificationDetailTranslucentActivity", bundle);
    }

    /**
     * 处理点开后告警消息推送
     *
     * @param context 上下文
     * @param content 告警消息内容
     */
    private void handleClickAlertMessage(Context context, String content) {
        // A null parse result stops here. A known device jumps at once; otherwise the device list
        // is refreshed with flag 8. The jump runs on a completion whose flag has bit 8 set.
        // handleJump looks the device up again, so if the refresh still lacks it, nothing opens.
        final AlertMessageInfo alertMessageInfo = getAlertMessageInfoByContent(content);
        if (alertMessageInfo == null) {
            return;
        }
        //判断设备是否已经在设备列表，则直接打开
        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(alertMessageInfo.getEseeid());
        if (deviceWrapper != null) {
            handleJump(context, alertMessageInfo);
            return;
        }
        //刷新设备列表，获取新设备
        DeviceListManager.getDefault().refresh(8, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int flag, boolean success) {
                super.onRefreshCompleted(flag, success);
                if ((flag & 8) > 0) {
                    handleJump(context, alertMessageInfo);
                }
            }
        });
    }

    /**
     * 推送消息格式转实体类
     */
    private AlertMessageInfo getAlertMessageInfoByContent(String content) {
        // Expected form: eseeid:type:channel:time:dev_time:timezone:dstOffset[:childTypes]. For
        // example, "dev1:video_call:2:100:95:UTC%2B8:0#x:a|b" splits into 8 parts and gives
        // channel 2, time 100, dev_time 95, timezone "UTC+8", DST offset 0 and child types [a, b].
        // The timezone is URL-encoded, so an embedded colon cannot shift the fields.
        if (!content.contains(":")) {
            return null;
        }
        String[] messageArray = content.split(":");
        int length = messageArray.length;
        JALog.i("notification", "PushManager.handleClickNotification() # message length==" + length);

        // String.split drops trailing empty strings, so "a:b:c:d:e::" has 5 parts and is rejected
        // here as well.
        if (length < 7) {
            return null;
        }

        AlertMessageInfo data = new AlertMessageInfo();
        data.setEseeid(messageArray[0].trim());
        data.setType((messageArray[1].trim()));
        // The channel goes through str2Int and becomes 0 on bad input. The two times use
        // Long.parseLong, so non-numeric times throw NumberFormatException to the caller.
        data.setChannel(str2Int(messageArray[2].trim()));
        data.setTime(Long.parseLong(messageArray[3].trim()));
        data.setDev_time(Long.parseLong(messageArray[4].trim()));
        String timezone = "";
        try {
            // An empty field leaves the timezone "". Malformed percent escapes make URLDecoder
            // throw IllegalArgumentException, which this catch does not cover.
            if (messageArray[5].length() > 0) {
                timezone = URLDecoder.decode(messageArray[5].trim(), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        data.setTimezone(timezone);
        String dstOffset = messageArray[6];
        if (dstOffset == null) {
            dstOffset = "";
        }
        // Cuts everything from the first '#'. For example, "3600#Intent;scheme=..." becomes
        // "3600", so a trailing intent suffix never reaches parseInt.
        int index = dstOffset.indexOf("#");
        if (index != -1) {
            dstOffset = dstOffset.substring(0, index);
        }
        // An empty DST field becomes 0; any other non-numeric text throws NumberFormatException.
        data.setDSTOffset(!dstOffset.isEmpty() ? Integer.parseInt(dstOffset) : 0);
        // 子事件集合
        List<String> childWarningTypes = getChildWarningTypes(messageArray);
        data.setChildWarningTypes(childWarningTypes);
        return data;
    }

    /**
     * Reads only the eighth field; later fields are ignored. "a|b" becomes [a, b] and "a" becomes
     * [a]. With fewer than 8 fields the result is null, not an empty list. Lists from
     * Arrays.asList are fixed-size.
     */
    private List<String> getChildWarningTypes(String[] array) {
        List<String> childWarningTypes = null;
        if (array.length > 7) {
            String childTypeValue = array[7].trim();
            if (childTypeValue.contains("|")) {
                childWarningTypes = Arrays.asList(childTypeValue.split("\\|"));
            } else {
                childWarningTypes = Arrays.asList(childTypeValue);
            }
        }
        return childWarningTypes;
    }

    /**
     * 跳转到告警消息界面
     */
    private void handleJump(Context context, AlertMessageInfo alertMessageInfo) {
        // The device is looked up again, since this also runs after a list refresh; without a
        // device nothing opens. Call-type messages on devices without a wrong-credentials state go
        // to the demolition, fire or call screens. Other messages, and calls older than 40 s, go
        // to the alert message or preview screens.
        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(alertMessageInfo.getEseeid());
        if (deviceWrapper != null) {
            if (alertMessageInfo.isCallTypeMessage() && deviceWrapper.getConnectDescription() != SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                //拆除告警和火焰报警,跳转至拆除告警或者火焰报警页面
                if ("forced_demolition".equals(alertMessageInfo.getType())) {
                    gotoForcedDemolitionOrFireDetectAlarmActivity(context, alertMessageInfo, false);
                    return;
                } else if ("flame_alarm".equals(alertMessageInfo.getType()) || "fire_point_alarm".equals(alertMessageInfo.getType())) {
                    gotoForcedDemolitionOrFireDetectAlarmActivity(context, alertMessageInfo, true);
                    return;
                }
                //跳转到 打电话直播界面
                boolean shouldGotoMessageDisplay = !gotoCallActivity(context, alertMessageInfo);
                if (!shouldGotoMessageDisplay) {
                    return;
                }
            }
            //跳转到 告警消息界面或预览界面
            gotoPushAlertMessageDisplay(context, alertMessageInfo, deviceWrapper);
        }
    }

    /**
     * 处理推送点击，根据客户端状态决定何时打开详情
     *
     * @param context 上下文
     * @param content 推送消息
     */
    public void handleClickNotification(Context context, String content) {
        // Without the application helper there is no activity state to inspect, so details open
        // directly.
        if (ApplicationHelper.getInstance() == null) {
            openDetailsNotification(context, content);
            return;
        }

        // 触发场景判定是否是冷启动进入
        boolean justCordStart = TriggerScenariosHelper.getInstance().justCordStart();
        //主界面未启动且不是冷启动时，直接跳转详情
        Activity activity = ApplicationHelper.getInstance().findActivityWithClassName("com.bravora.modulemain.mvpdisplay.activity.X35MainActivity");
        // When the main screen is absent and this is not a cold start, details open at once;
        // openDetailsNotification then routes through the main screen.
        if (activity == null && !justCordStart) {
            openDetailsNotification(context, content);
            return;
        }
        // 告警推送消息
        if (content.contains(":")) {
            // Only alert-shaped content with at least three colon fields is deferred; the second
            // field is the type.
            String[] messageArray = content.split(":");
            if (messageArray.length >= 3) {
                String type = messageArray[1];
                //判断是否从后台进入前台
                if (ADManager.getInstance().isBackgroundToForeground() || justCordStart) {
                    // 触发场景是否消息免打扰功能判定
                    boolean justOpenPush = TriggerScenariosHelper.getInstance().isWarningNoticeLimit(type);

                    // The push limit is set only for a non-empty type. The value reflects
                    // isWarningNoticeLimit for that type.
                    if (!TextUtils.isEmpty(type)) {
                        ApplicationHelper.getInstance().setPushLimit(justOpenPush);
                    }
                    // The listener keeps the content and opens details only when
                    // TriggerScenariosHelper invokes it. If it never fires, the tap opens nothing.
                    TriggerScenariosHelper.getInstance().debugLog("Registration push scenario callback");
                    //等待触发场景回调后再打开详情
                    TriggerScenariosHelper.getInstance().setListener(() -> {
                        TriggerScenariosHelper.getInstance().debugLog("Execute message, content:" + content);
                        openDetailsNotification(context, content);
                    });
                    // 冷启动时先进入启动页
                    if(justCordStart){
                     // On a cold start the splash screen is shown first; the deferred listener
                     // opens details later.
                     RouterUtil.build("/ModuleLogin/MySplashActivity").navigation();
                    }
                    return;
                }
            }
        }

        // Content that is not deferred opens immediately.
        openDetailsNotification(context, content);
    }


    /**
     * Any exception from the lookup counts as "not in the list".
     */
    private boolean isEseeidExistInDevList(String eseeid) {
        boolean isExist = false;
        try {
            if (DeviceListManager.getDefault().findDevice(eseeid) != null) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * 跳转到一键通话界面
     *
     * @param context                上下文
     * @param alertMessageInfo       告警消息体
     * @return true -> 已处理；false -> 需跳转到告警消息界面
     */
    private boolean gotoCallActivity(Context context, AlertMessageInfo alertMessageInfo) {
        //判断通话界面是否存在，有则不开启直接返回
        Activity activity = ApplicationHelper.getInstance().findActivity(X35CommonDisplayActivity.class);
        // Either display screen counts as the open call screen; the common one is checked first.
        if (activity == null) {
            activity = ApplicationHelper.getInstance().findActivity(X35DualCameraDeviceDisplayActivity.class);
        }
        // A null activity casts without error, so isOpen is true only when a display screen
        // exists.
        boolean isOpen = (X35BaseDisplayActivity) activity != null;
        boolean isSameDevice = isOpen && ((X35BaseDisplayActivity) activity).getCurrentDeviceId().equals(alertMessageInfo.getEseeid());
        //是否在通话
        if (isSameDevice && (((X35BaseDisplayActivity) activity).isOneKeyCalling()
                || ((X35BaseDisplayActivity) activity).isVideoCalling()
                || ((X35BaseDisplayActivity) activity).isTalkCalling())) {
            // Returning true tells handleJump the message is handled, so a call already active
            // with the same device is not disturbed.
            return true;
        }

        // The message time is compared in epoch seconds. For example, now 1000 and time 950 give
        // 50 > 40, so the call screen is skipped and the alert display opens. The window also
        // applies to times in the future.
        long currentTime = System.currentTimeMillis() / 1000;
        long messageTime = alertMessageInfo.getTime();
        //40秒有效期限制
        if (Math.abs(currentTime - messageTime) > 40) {
            return false;
        }

        //不允许拨打电话
        if (!shouldOpenOneKeyCallDisplay(alertMessageInfo)) {
            // A duplicate call message counts as handled, so nothing opens.
            return true;
        }

        Bundle bundle = new Bundle();
        bundle.putString("uid_key", alertMessageInfo.getEseeid());
        bundle.putInt("channel", alertMessageInfo.getChannel());
        // Types other than the three listed keep the default from value of 37. type cannot be null
        // here because it comes from a split field.
        int from = 37;
        String type = alertMessageInfo.getType();
        switch (type) {
            case "one_key_call":
                from = 37;
                break;
            case "doorbell_call":
                from = 43;
                break;
            case "video_call":
                from = 45;
                break;
        }
        bundle.putInt("from", from);
        bundle.putBoolean("is_same_device", isSameDevice);
        bundle.putBoolean("is_open",isOpen);
        // TempActivity receives the open and same-device flags so it can decide how to reuse an
        // existing display screen.
        RouterUtil.build("/ModuleMain/TempActivity")
                .with(bundle).navigation(context);

        return true;
    }

    /**
     * 跳转到拆除告警界面或者火焰侦测界面
     *
     * @param context 上下文
     * @param alertMessageInfo 告警消息体
     * @param isFireDetect 是否是火焰侦测
     */
    private void gotoForcedDemolitionOrFireDetectAlarmActivity(Context context, AlertMessageInfo alertMessageInfo, boolean isFireDetect) {
        //判断预览界面是否存在
        Activity activity = ApplicationHelper.getInstance().findActivity(X35DualCameraDeviceDisplayActivity.class);
        // Unlike gotoCallActivity, the dual-camera screen is checked before the common one.
        if (activity == null) {
            activity = ApplicationHelper.getInstance().findActivity(X35CommonDisplayActivity.class);
        }
        boolean isOpen = (X35BaseDisplayActivity) activity != null;
        boolean isSameDevice = isOpen && ((X35BaseDisplayActivity) activity).getCurrentDeviceId().equals(alertMessageInfo.getEseeid());

        //不允许重复打开
        if (!shouldOpenOneKeyCallDisplay(alertMessageInfo)) {
            // Shares the duplicate cache with calls, so a repeated demolition or fire message
            // opens nothing.
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("uid_key", alertMessageInfo.getEseeid());
        bundle.putInt("channel", alertMessageInfo.getChannel());
        // Fire detection uses from 62 and demolition uses 39; the other extras match
        // gotoCallActivity.
        bundle.putInt("from", isFireDetect ? 62 : 39);
        bundle.putBoolean("is_same_device", isSameDevice);
        bundle.putBoolean("is_open", isOpen);
        RouterUtil.build("/ModuleMain/TempActivity")
                .with(bundle).navigation(context);
    }

    /**
     * 跳转到告警消息界面
     */
    private void gotoPushAlertMessageDisplay(Context context, AlertMessageInfo alertMessageInfo, DeviceWrapper deviceWrapper) {
        //设备被删除
        if (deviceWrapper.isRemoving()) {
            // A device being removed opens nothing.
            return;
        }

        //分享设备没有查看消息的权限
        if (deviceWrapper.isFromShare()
                && deviceWrapper.getShare().isNotAllow(16)) {
            // Shared devices whose share does not allow 16 get a no-permission toast and nothing
            // opens.
            JAToast.show(context, context.getString(SrcStringManager.SRC_devicelist_no_permissions_view_message), Gravity.CENTER, Toast.LENGTH_SHORT);
            return;
        }

        //根据当前页面的录像状态判断
        Activity activity = ApplicationHelper.getInstance().getCurrentActivity();
        // Opening a page while recording is refused. A display screen returns silently; the push
        // alert page shows a toast first.
        if (activity != null) {
            if (activity instanceof X35BaseDisplayActivity) {
                if (((X35BaseDisplayActivity) activity).isRecording()) {
                    return;
                }
            } else if (activity instanceof PushAlertMessageDisplayActivity){
                if (((PushAlertMessageDisplayActivity) activity).isRecording()) {
                    JAToast.show((PushAlertMessageDisplayActivity)activity, activity.getString(SrcStringManager.SRC_preview_close_recording_operate), Gravity.CENTER, Toast.LENGTH_SHORT);
                    return;
                }
            }
        }


        //设备信息
        Bundle deviceBundle = new Bundle();
        // The whole AlertMessageInfo is passed as a Serializable under "extra" alongside the
        // device id and channel.
        deviceBundle.putString("uid_key", alertMessageInfo.getEseeid());
        deviceBundle.putInt("channel", alertMessageInfo.getChannel());
        deviceBundle.putSerializable("extra", alertMessageInfo);
        JALog.i("notification", "PushManager.gotoMessageDisplayActivity() # deviceBundle-->" + deviceBundle);
        //当前Activity
        if (context instanceof HWPushActivity) {
            // When the tap arrives through HWPushActivity, navigation starts from the main screen
            // if it exists; otherwise the original context is used.
            activity = ApplicationHelper.getInstance().findActivity(X35MainActivity.class);
            if (activity != null) {
                context = activity;
            }
        }
        // Messages more than 120 s from now, in either direction, open the alert message page with
        // CLEAR_TOP. Newer ones open live preview: 121 s goes to the message page and 100 s to
        // preview.
        long currentTime = System.currentTimeMillis() / 1000;
        long messageTime = alertMessageInfo.getTime();
        //超过2分钟则打开告警消息界面
        if (Math.abs(currentTime - messageTime) > 120) {
            RouterUtil.build("/ModuleMain/PushAlertMessageDisplayActivity")
                    .with(deviceBundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(context);
            return;
        }
        // Later checks override earlier ones. Binocular or dual-doorbell beats panorama, panorama
        // beats lens/closeup, and lens/closeup beats triple-camera. A device that is both panorama
        // and binocular ends on the dual-camera screen.
        String package_path;
        if (deviceWrapper.isTripleCameraDevice()) {
            package_path = "/ModuleMain/X35TripleCameraDeviceDisplayActivity";
        } else {
            package_path = "/ModuleMain/X35CommonDisplayActivity";
        }
        if(deviceWrapper.isLensSupportLinkageDevice() || deviceWrapper.isLensNotSupportLinkageDevice()
                || deviceWrapper.isCloseupDevice()){
            package_path = "/ModuleMain/X35DualCameraDeviceDisplayActivity";
        }

        if (deviceWrapper.isPanoramaDev()) {
            package_path = "/ModuleMain/CommonDisplayActivityV3";
        }

        if (deviceWrapper.isBinocularDevice() || deviceWrapper.isBatteryDualDoorBellDev()) {
            package_path = "/ModuleMain/X35DualCameraDeviceDisplayActivity";
        }

        // SINGLE_TOP reuses the screen if it is already on top instead of stacking a copy.
        RouterUtil.build(package_path)
                .with(deviceBundle).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(context);
    }


    /**
     * Accepts only strings made entirely of digits. "3" gives 3, while "-1" and "3a" give 0.
     * "99999999999" passes the pattern but overflows parseInt, which is caught and also gives 0.
     */
    private int str2Int(String str) {
        int value = 0;
        if (TextUtils.isEmpty(str)) {
            return value;
        }
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            try {
                value = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Decides, from the screen in front, which PushCallback method a new push maps to. Every
     * branch calls at most one method and returns; a null callback turns each decision into a
     * no-op.
     */
    public void handlePushNotify(String eseeId, String type, String msg, PushCallback callback, Object extra) {
        // 判断首页是否启动
        Activity homeActivity = ApplicationHelper.getInstance().findActivityWithClassName("com.bravora.modulemain.mvpdisplay.activity.X35MainActivity");

        // Without the main screen no callback is made at all.
        if (homeActivity != null) {
            // 获取当前显示的Activity
            Activity topPage = ApplicationHelper.getInstance().getCurrentActivity();

            boolean isSplash = topPage instanceof SplashActivity;
            boolean isBaseDisplayPage = topPage instanceof X35BaseDisplayActivity;
            boolean isCloudStorePage = topPage instanceof CloudStoreActivity03;
            boolean isAlertMessagePage = topPage instanceof AlertMessageDisplayActivity;
            boolean isPushAlertMessagePage = topPage instanceof PushAlertMessageDisplayActivity;

            // 欢迎页 忽略
            if (isSplash) {
                // The splash screen ignores every push, including calls and alarms.
                if (callback != null) {
                    callback.ignore(eseeId, type, msg, extra);
                }
                return;
            }

            //拆除告警直接推送
            if ("forced_demolition".equals(type)) {
                // forced_demolition is always pushed, whatever page is in front.
                if (callback != null) {
                    callback.pushNotify(eseeId, type, msg, extra);
                }
                return;
            }

            //火焰告警
            if ("flame_alarm".equals(type) || "fire_point_alarm".equals(type)) {
                //正常通话中 只发送通知
                if (isBaseDisplayPage) {
                    // Flame or fire alarms only send a notification during a talk call on a
                    // display page; otherwise they are pushed.
                    boolean isTalkCalling = ((X35BaseDisplayActivity) topPage).isTalkCalling();
                    if (isTalkCalling) {
                        if (callback != null)
                            callback.sendNotify(eseeId, type, msg, extra, false);
                        return;
                    }
                }
                if (callback != null)
                    callback.pushNotify(eseeId, type, msg, extra);
                return;
            }

            // Only these three types count as incoming calls; every other type takes the non-call
            // branches below.
            boolean mayCalling = false;
            if ("one_key_call".equals(type)
                    || "doorbell_call".equals(type)
                    || "video_call".equals(type)) {
                mayCalling = true;
            }

            if (isBaseDisplayPage) {
                boolean callingOnSameDevice = false;
                boolean finishCallAction = false;
                boolean isVideoCall = false;
                int reason = 0; // 0：cancel  1：refuse  2：answered  3：hang up
                // The same device in a video call: a video_call_cancel, _refuse, _answered or
                // _hang_up push ends the local call as a video call.
                if (!TextUtils.isEmpty(((X35BaseDisplayActivity) topPage).getCurrentDeviceId())
                        && ((X35BaseDisplayActivity) topPage).getCurrentDeviceId().equals(eseeId)
                        && ((X35BaseDisplayActivity) topPage).isVideoCalling()) {
                    callingOnSameDevice = true;

                    // 对端操作结束本端通话的动作
                    if ("video_call_cancel".equals(type) || "video_call_refuse".equals(type)
                            || "video_call_answered".equals(type) || "video_call_hang_up".equals(type)) {
                        finishCallAction = true;
                        isVideoCall = true;
                    }

                } else if (!TextUtils.isEmpty(((X35BaseDisplayActivity) topPage).getCurrentDeviceId())
                        && ((X35BaseDisplayActivity) topPage).getCurrentDeviceId().equals(eseeId)
                        && (((X35BaseDisplayActivity) topPage).isOneKeyCalling()
                        && !((X35BaseDisplayActivity) topPage).isVideoCalling())) {
                    // The same device in a one-key call without video: the call_* variants end it
                    // as a non-video call.
                    callingOnSameDevice = true;

                    // 对端操作结束本端通话的动作
                    if ("call_cancel".equals(type) || "call_refuse".equals(type)
                            || "call_answered".equals(type) || "call_hang_up".equals(type)) {
                        finishCallAction = true;
                    }
                }

                // Answered maps to 2, hang-up to 3 and refuse to 1; cancel keeps 0. runOnUiThread
                // runs cancelCall on the main thread whichever thread delivered the push.
                // Processing then continues: an ending type is not a call, so it reaches the
                // non-call checks below.
                if (callingOnSameDevice && finishCallAction) {
                    if ("video_call_answered".equals(type) || "call_answered".equals(type)) {
                        reason = 2;
                    } else if ("call_hang_up".equals(type)
                            || "video_call_hang_up".equals(type)) {
                        reason = 3;
                    } else if ("call_refuse".equals(type)
                            || "video_call_refuse".equals(type)) {
                        reason = 1;
                    }
                    boolean finalIsVideoCall = isVideoCall;
                    int finalReason = reason;
                    topPage.runOnUiThread(() -> {
                        ((X35BaseDisplayActivity) topPage).cancelCall(finalIsVideoCall, eseeId, finalReason);
                    });
                }

                // A non-call push on a display page is ignored when that page is live-playing the
                // same device; otherwise it is sent as a notification.
                if (!mayCalling) {
                    // 当前预览状态 忽略推送
                    if (((X35BaseDisplayActivity) topPage).isLivePlay()
                            && !TextUtils.isEmpty(((X35BaseDisplayActivity) topPage).getCurrentDeviceId())
                            && ((X35BaseDisplayActivity) topPage).getCurrentDeviceId().equals(eseeId)) {
                        if (callback != null) {
                            callback.ignore(eseeId, type, msg, extra);
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.sendNotify(eseeId, type, msg, extra, false);
                    }
                    return;
                } else {
                    // 正在与其它设备通话
                    if ((!TextUtils.isEmpty(((X35BaseDisplayActivity) topPage).getCurrentDeviceId())
                            && !((X35BaseDisplayActivity) topPage).getCurrentDeviceId().equals(eseeId)
                            && ((X35BaseDisplayActivity) topPage).isTalkCalling())
                            || (((X35BaseDisplayActivity) topPage).isOneKeyCalling()
                            && !TextUtils.isEmpty(((X35BaseDisplayActivity) topPage).getCurrentDeviceId())
                            && !((X35BaseDisplayActivity) topPage).getCurrentDeviceId().equals(eseeId))) {
                        // A call that arrives while talking or one-key calling with another device
                        // only sends a notification. Other calls fall through to pushNotify at the
                        // end.
                        if (callback != null) {
                            callback.sendNotify(eseeId, type, msg, extra, false);
                        }
                        return;
                    }
                }
            } else {
                // The cloud store page ignores non-call pushes.
                if (!mayCalling && isCloudStorePage) {
                    // 云存储页面 忽略推送
                    if (callback != null) {
                        callback.ignore(eseeId, type, msg, extra);
                    }
                    return;
                }

                if (!mayCalling && isAlertMessagePage) {
                    String currentDeviceId_1 = ((AlertMessageDisplayActivity) topPage).getCurrentDeviceUid();
                    if (callback != null) {
                        // On the alert message page, sameDevice tells the callback whether the
                        // push is for the device shown there.
                        callback.sendNotify(eseeId, type, msg, extra, eseeId != null && eseeId.equals(currentDeviceId_1));
                    }
                    return;
                }

                // 当前正在查看该设备的推送告警消息，则忽略
                if (!mayCalling && isPushAlertMessagePage) {
                    String currentDeviceId_1 = ((PushAlertMessageDisplayActivity) topPage).getCurrentDeviceUid();
                    // Only the same device is ignored here; other devices fall to sendNotify
                    // below.
                    if (eseeId != null && eseeId.equals(currentDeviceId_1)) {
                        if (callback != null) {
                            callback.ignore(eseeId, type, msg, extra);
                        }
                        return;
                    }
                }

                // The remaining non-call pushes on other pages become plain notifications.
                if (!mayCalling) {
                    if (callback != null) {
                        callback.sendNotify(eseeId, type, msg, extra, false);
                    }
                    return;
                }
            }

            // other 告警推送
            if (callback != null) {
                // Reached only by call types that no earlier branch handled.
                callback.pushNotify(eseeId, type, msg, extra);
            }
        }
    }

    /**
     * Returns the next id to be used, not the last one. After ids 0 and 1 have been posted, it
     * returns 2.
     */
    public int getNotifyId() {
        return mNotifyToken;
    }

    /**
     * 同一设备、类型、通道及设备时间的呼叫消息只打开一次
     */
    private boolean shouldOpenOneKeyCallDisplay(AlertMessageInfo messageInfo) {
        // The first message ever is cached and allowed. A message is a duplicate when eseeid,
        // type, channel and dev_time all equal the cached one; time is not compared.
        String lastInfo = HabitCache.getLastCallInfo();
        if (TextUtils.isEmpty(lastInfo)) {
            HabitCache.cacheLastCallInfo(JsonUtils.toJson(messageInfo));
            return true;
        }

        //校验是否与上一次的呼叫消息相同
        try {
            // Any failure while parsing or comparing, including a null parse result, is caught and
            // the message is treated as new.
            AlertMessageInfo lastInfoData = JsonUtils.fromJson(lastInfo, AlertMessageInfo.class);
            if (messageInfo.getEseeid() != null && messageInfo.getEseeid().equals(lastInfoData.getEseeid())
                    && messageInfo.getType() != null && messageInfo.getType().equals(lastInfoData.getType())
                    && messageInfo.getChannel() == lastInfoData.getChannel()
                    && messageInfo.getDev_time() == lastInfoData.getDev_time()) {
                return false;
            }
        } catch (Exception e) {
            //忽略
        }

        // Android Q 及以上从后台回到前台时不缓存
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || !ApplicationHelper.getInstance().isBackgroundToForeGround()) {
            // On Q and later, a message arriving on a background-to-foreground switch is not
            // cached. The previous entry stays, so an identical later message is not judged a
            // duplicate of this one.
            HabitCache.cacheLastCallInfo(JsonUtils.toJson(messageInfo));
        }
        return true;
    }

}
