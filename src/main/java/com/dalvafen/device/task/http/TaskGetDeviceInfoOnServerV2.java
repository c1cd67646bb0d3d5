/*
 * Polls the server for a device's static info, one request per round, until a reply arrives or the
 * attempt limit is reached. Each round waits on a latch for at most the per-request timeout. A
 * reply has any third-party platform data copied into the setup info and is published as success;
 * after the last failed attempt an error is published instead. mTimes keeps the attempt count
 * across the rounds of one run.
 */
package com.dalvafen.device.task.http;

import android.content.Context;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.DeviceStaticInfo;
import com.dalvafen.http.pojo.device.ThirdDeviceInfo;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 从服务器查询设备的第三方平台信息并写入 DeviceSetupInfo。
 * exec 参数: DeviceSetupInfo, 查询类型, 单次请求超时(毫秒), 最多请求次数
 */
public class TaskGetDeviceInfoOnServerV2 extends BaseTask {
    /**
     * Attempts made so far in this run; set back to 0 whenever the task ends, so a later exec
     * starts from zero.
     */
    private int mTimes;

    public TaskGetDeviceInfoOnServerV2(Context context, DeviceSetupTag tag, long timeoutMs) {
        super(context, tag, timeoutMs);
    }

    @Override
    protected Object runRound(Object... args) throws Exception {
        DeviceSetupInfo setupInfo = (DeviceSetupInfo) args[0];
        long requestTimeout = ((Number) args[2]).longValue();
        int maxTimes = ((Number) args[3]).intValue();
        DeviceStaticInfo[] result = new DeviceStaticInfo[1];
        CountDownLatch latch = new CountDownLatch(1);
        EseeDeviceApi.getDeviceInfo(setupInfo.getEseeId(), new IHttpObserver<DeviceStaticInfo>() {
            @Override
            public void onHttpSuccess(String taskId, DeviceStaticInfo info) {
                result[0] = info;
                latch.countDown();
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                latch.countDown();
            }
        });
        // A timeout and an HTTP error both leave result[0] null and count as one failed attempt.
        latch.await(requestTimeout, TimeUnit.MILLISECONDS);
        mTimes++;
        if (result[0] != null) {
            // Any reply counts as success, even one with no third-party data; the setup info is
            // then published unchanged.
            DeviceStaticInfo.ThirdDeviceInfo server = result[0].getThirdDeviceInfo();
            if (server != null && server.getThirdChannel() != null) {
                ThirdDeviceInfo info = new ThirdDeviceInfo();
                // A missing bind value is stored as -1.
                info.setBind(server.getBind() == null ? -1 : server.getBind());
                info.setThirdChannel(String.valueOf(server.getThirdChannel()));
                info.setThirdDeviceId(server.getThirdDeviceId());
                info.setThirdParam(server.getThirdParam());
                setupInfo.setThirdDeviceInfo(info);
            }
            mTimes = 0;
            finish();
            publish(setupInfo, true);
        } else if (mTimes >= maxTimes) {
            mTimes = 0;
            finish();
            publishError(setupInfo);
        }
        return setupInfo;
    }
}
