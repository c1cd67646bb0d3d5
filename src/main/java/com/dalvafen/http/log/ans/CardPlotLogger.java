/*
 * Gathers timing and outcome data for card (TF) playback of one device page and writes it as log
 * fields when content is generated. Callers record the page-entry and play-start times first, then
 * report the first image, timeline, load result, errors, TF status and signal details; each
 * duration is measured once from those stored start times. beforeGenContent turns this state into
 * fields, emitting playback figures only when the TF card is known to be present and signal fields
 * only after canUpLoadSignalAbout(true).
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;

public class CardPlotLogger extends CommonANSLogger implements CardPlotCollector {

    private long startTime; // 点击进入设备页面的时间戳
    private boolean LoadStatus; // 播放是否成功
    private long FirstPlotDur; // 首次出图时长
    private long FirstPlotDurFull; // 从用户点击进入设备到第一次出图的时长
    private long TimeLineDur; // 从开始到时间轴回调的时长
    private List<String> msg; // 失败原因描述集合
    private long startPlayTime; // 播放器开始播放的时间
    private List<String> signalDesc; // 信号描述集合
    private int signalClickCnt;  // 按钮点击次数
    private List<String> signalMsgArr; // 信号相关失败原因描述集合
    private boolean mTFStatus;
    private boolean mCloudStatus;
    /**
     * Set only by TFStatus, so beforeGenContent can tell an unreported TF state from a reported
     * absent card.
     */
    private boolean hasKnowTFCardStatus;
    private boolean canUploadSignalAbout;

    @Override
    public String getSource() {
        return "CradPlot";
    }

    // 记录进入页面的时间戳
    @Override
    public void recordStartTime() {
        // Keeps the first entry time; later calls leave it unchanged, so durations stay measured
        // from the first entry.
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
        // Both durations are computed once, on the first image, from the start times recorded
        // earlier; for example startTime 1000 and startPlayTime 1800 with the image at 3500 give
        // FirstPlotDur 1700 and FirstPlotDurFull 2500. A zero difference leaves the field at 0, so
        // a later call computes it again.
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
        // Skips empty codes and the literal text "null", then stores the readable text that
        // ANSConstant maps the code to.
        if (!TextUtils.isEmpty(deviceErrorMsg) && !"null".equals(deviceErrorMsg)) {
            msg.add(ANSConstant.playbackErrorCode2Content(deviceErrorMsg));

            if ("-150".equals(deviceErrorMsg)) {
                // -150 表示设备离线
                signalmsg("设备离线");
            }
        }
    }

    @Override
    public void LoadStatus(boolean loadStatus) {
        this.LoadStatus = loadStatus;
    }

    @Override
    public void AcceSigType(boolean isTFPlayback, Integer signalType) {
        if (null == signalType) return;
        String acceSigDesc = ANSConstant.getSignalDescByValue(isTFPlayback, signalType);
        if (TextUtils.isEmpty(acceSigDesc)) return;

        if (null == signalDesc) {
            signalDesc = new ArrayList<>();
        }
        signalDesc.add(acceSigDesc);
    }

    @Override
    public void Clickbtn(int count) {
        signalClickCnt = count;
    }

    @Override
    public void ChannelCnt(int channelCnt) {

    }

    @Override
    public void signalmsg(String signalError) {
        if (null == signalMsgArr) {
            signalMsgArr = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(signalError)) {
            signalMsgArr.add(signalError);
        }
    }

    @Override
    public void CloudStatus(boolean status) {
        this.mCloudStatus = status;
    }

    @Override
    public void TFStatus(boolean status) {
        this.mTFStatus = status;
        this.hasKnowTFCardStatus = true;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        if (hasKnowTFCardStatus) {
            put("TFStatus", mTFStatus);
        }
        // Set only when playback data applies and the page was left without any image, result or
        // error; it later decides which signal message is logged.
        boolean userExit = false;
        // 仅在已知 TF 卡状态且有 TF 卡时记录播放数据
        if (hasKnowTFCardStatus && mTFStatus) {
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
            // Treats the session as a user exit when nothing loaded, no image was shown and no
            // error was reported. Because the exit text is added to msg, a repeated call finds msg
            // non-empty and does not mark the exit again.
            if (!LoadStatus && FirstPlotDur <= 0 && (null == msg || msg.isEmpty())) {
                userExit = true; // 用户未到首次出图就退出页面
                if (null == msg) {
                    msg = new ArrayList<>();
                }
                msg.add("用户主动退出");
            }
        }
        // Written as -1 whenever no full duration exists, including when the TF card is absent or
        // its state unknown.
        if (FirstPlotDurFull <= 0) {
            put("FirstPlotDurFull", -1);
        }
        // Failure reasons are sent only for unsuccessful loads.
        if (null != msg && !msg.isEmpty() && !LoadStatus) {
            put("Msg", msg);
        }

        if (canUploadSignalAbout) {
            if (userExit) {
                if (null == signalMsgArr) {
                    signalMsgArr = new ArrayList<>();
                }
                signalMsgArr.add("主动关闭");
                put("signalmsg", signalMsgArr);
            } else {
                // Without a load and without any image, a connection failure is assumed when no
                // signal message was recorded; for example an unknown TF state with no events
                // yields signalmsg ["连接失败"].
                if (!LoadStatus && FirstPlotDurFull <= 0) {
                    if (null == signalMsgArr || signalMsgArr.isEmpty()) {
                        if (null == signalMsgArr) {
                            signalMsgArr = new ArrayList<>();
                        }
                        signalMsgArr.add("连接失败");
                    }
                    if (null != signalMsgArr) {
                        put("signalmsg", signalMsgArr);
                    }
                } else {
                    // Otherwise signal descriptions take priority, with the click count only when
                    // positive; stored signal messages are sent only when no description was
                    // recorded.
                    if (null != signalDesc) {
                        put("AcceSigType", signalDesc);
                        if (signalClickCnt > 0) {
                            put("Clickbtn", signalClickCnt);
                        }
                    } else if (null != signalMsgArr && !signalMsgArr.isEmpty()) {
                        put("signalmsg", signalMsgArr);
                    }
                }
            }
        }
    }

    @Override
    protected boolean verifySelf() {
        // Treats the record as valid only when the entry time was recorded or at least one failure
        // reason exists.
        if (startTime <= 0 && (null == msg || msg.isEmpty())) {
            return false;
        }
        return true;
    }

    @Override
    public void canUpLoadSignalAbout(boolean canUpload) {
        this.canUploadSignalAbout = canUpload;
    }
}
