/*
 * Binds a device by asking the server for the account's IoT channel authorization on the task
 * thread and waiting for the reply. A non-empty code marks the setup info's third-party data as
 * bound and ends the task with success. Any other outcome ends it with an error, unless retry was
 * passed; the base loop then runs another round after the period.
 */
package com.dalvafen.device.task.dev;

import android.content.Context;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LvIotChannelParam;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 把 LinkVisual 设备绑定到当前账号: 取得账号的 IoT 授权码后记为已绑定。
 * exec 参数: DeviceSetupInfo(需有第三方信息), 失败时是否重试
 */
public class TaskBindLinkVisual extends BaseTask {

    public TaskBindLinkVisual(Context context, DeviceSetupTag tag, long timeoutMs) {
        super(context, tag, timeoutMs);
    }

    @Override
    protected Object runRound(Object... args) throws Exception {
        DeviceSetupInfo setupInfo = (DeviceSetupInfo) args[0];
        // Retry is on only when the second argument is an actual Boolean true.
        boolean retry = args.length > 1 && Boolean.TRUE.equals(args[1]);
        if (!setupInfo.hasThirdDeviceInfo()) {
            finish();
            publishError(setupInfo);
            return setupInfo;
        }
        // A one-element array lets the HTTP callback hand the code back to this thread.
        String[] authCode = new String[1];
        CountDownLatch latch = new CountDownLatch(1);
        EseeUserApi.iotThirdChannelLogin(UserCache.getInstance().getAccessToken(), new IHttpObserver<LvIotChannelParam>() {
            @Override
            public void onHttpSuccess(String taskId, LvIotChannelParam result) {
                authCode[0] = result == null ? null : result.getAuthCode();
                latch.countDown();
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                latch.countDown();
            }
        });
        // Waits at most 9000 ms; a timeout leaves the code null and counts as a failure.
        latch.await(ROUND_MS * 3, TimeUnit.MILLISECONDS);
        if (!TextUtils.isEmpty(authCode[0])) {
            setupInfo.getThirdDeviceInfo().setBind(1);
            finish();
            publish(setupInfo, true);
        } else if (!retry) {
            finish();
            publishError(setupInfo);
        }
        return setupInfo;
    }
}
