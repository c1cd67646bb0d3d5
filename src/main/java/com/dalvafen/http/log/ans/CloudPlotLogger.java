/*
 * Collects timing and result data for cloud playback of a device page, in the same recording order
 * as the card playback logger: entry and play-start times first, then first image, timeline, load
 * status and errors. beforeGenContent always logs the cloud status, and logs the playback figures
 * only when cloud storage is active.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;

public class CloudPlotLogger extends CommonANSLogger implements CloudPlotCollector {
    private long startTime; // 点击进入设备页面的时间戳
    private boolean LoadStatus; // 播放是否成功
    private long FirstPlotDur; // 首次出图时长
    private long FirstPlotDurFull; // 从用户点击进入设备到第一次出图的时长
    private long TimeLineDur; // 从开始到时间轴回调的时长
    private List<String> msg; // 失败原因描述集合
    private long startPlayTime; // 播放器开始播放的时间
    private boolean mCloudStatus;
    private boolean mTFStatus;
    private String cloudPackageName;

    @Override
    public String getSource() {
        return "CloudPlot";
    }

    // 记录进入页面的时间戳
    @Override
    public void recordStartTime() {
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
    }

    // 记录开始播放的时间戳，用于计算首次画面加载时间
    @Override
    public void recordStartPlayTime() {
        if (startPlayTime <= 0) {
            startPlayTime = System.currentTimeMillis();
        }
    }

    // 首次出图的回调，用于计算首次出图耗时
    @Override
    public void FirstPlotDur() {
        // Each duration is set once from the stored start time; for instance startTime 2000 and a
        // first image at 5200 give FirstPlotDurFull 3200.
        if (FirstPlotDur <= 0) {
            FirstPlotDur = System.currentTimeMillis() - startPlayTime;
        }
        if (FirstPlotDurFull <= 0) {
            FirstPlotDurFull = System.currentTimeMillis() - startTime;
        }
    }

    // 记录时间轴加载耗时
    @Override
    public void TimeLineDur() {
        if (TimeLineDur <= 0) {
            TimeLineDur = System.currentTimeMillis() - startTime;
        }
    }

    @Override
    public void Msg(String deviceErrorMsg) {
        if (msg == null) {
            msg = new ArrayList<>();
        }
        // Unlike the card logger, every call adds an entry mapped through ANSConstant, without
        // checking the code for empty or "null" first.
        msg.add(ANSConstant.playbackErrorCode2Content(deviceErrorMsg));
    }

    @Override
    public void LoadStatus(boolean loadStatus) {
        this.LoadStatus = loadStatus;
    }

    @Override
    public void CloudStatus(boolean status) {
        this.mCloudStatus = status;
    }

    @Override
    public void TFStatus(boolean status) {
        this.mTFStatus = status;
    }

    /**
     * Left empty, so the base class never stores a channel count and ChannelCnt is not added for
     * this logger.
     */
    @Override
    public void ChannelCnt(int channelCnt) {

    }

    @Override
    public void cloudPackageName(String pkgName) {
        // Empty names are ignored, so an earlier non-empty name stays.
        if (!TextUtils.isEmpty(pkgName)) {
            cloudPackageName = pkgName;
        }
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        // 仅在开通云存储时记录播放数据
        put("CloudStatus", mCloudStatus);
        if (mCloudStatus) {
            if (TimeLineDur > 0) {
                put("TimeLineDur", TimeLineDur);
                if (LoadStatus) {
                    put("LoadStatus", "成功");
                    if (FirstPlotDur > 0) {
                        put("FirstPlotDur", FirstPlotDur);
                    }
                    if (FirstPlotDurFull > 0) {
                        put("FirstPlotDurFull", FirstPlotDurFull);
                    }
                } else {
                    put("LoadStatus", "失败");
                }
            } else {
                // 设置默认值，用于标记未采集到该数据
                put("TimeLineDur", -1);
            }
            // Marks a user exit when the cloud session showed no image, did not load and reported
            // no error.
            if (!LoadStatus && FirstPlotDur <= 0 && (null == msg || msg.isEmpty())) {
                if (null == msg) {
                    msg = new ArrayList<>();
                }
                msg.add("用户主动退出");
            }
        }
        // Logged as -1 whenever no full duration was measured, also when cloud storage is off.
        if (FirstPlotDurFull <= 0) {
            put("FirstPlotDurFull", -1);
        }
        if (!TextUtils.isEmpty(cloudPackageName)) {
            put("packagename", cloudPackageName);
        }
        // Failure reasons are included only when the load did not succeed.
        if (null != msg && !msg.isEmpty() && !LoadStatus) {
            put("Msg", msg);
        }
    }

    @Override
    protected boolean verifySelf() {
        // Valid only when the entry time was recorded or a failure reason exists.
        if (startTime <= 0 && (null == msg || msg.isEmpty())) {
            return false;
        }
        return true;
    }
}
