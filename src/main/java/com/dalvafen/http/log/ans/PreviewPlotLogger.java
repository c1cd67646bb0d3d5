/*
 * Records how the live preview loaded, through a lazily created shared instance that clean()
 * discards. Callers mark the start, record the first-frame time, the load result and error codes,
 * and can add signal descriptions, signal messages and a click count. When content is generated,
 * the load status and reasons are always built. Signal-related fields are added only when
 * canUpLoadSignalAbout enabled them, and a user-exit or connection-failure reason is filled in if
 * none was given.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * control to deliver preview plot log
 */
public class PreviewPlotLogger extends CommonANSLogger implements PreviewPlotCollector {

    private static PreviewPlotLogger logger;
    private long startTime,FirstPlotDur;
    private boolean LoadStatus;
    private List<String> msgArr,signalMsgArr,signalDesc;
    private int signalClickCnt;
    private boolean canUploadSignalAbout;

    public static PreviewPlotLogger get() {
        if (logger == null) {
            logger = new PreviewPlotLogger();
        }
        return logger;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public void recordStartTime() {
        // Unlike the plot logger, every call resets the start time, so the first-frame duration is
        // measured from the latest call.
        startTime=System.currentTimeMillis();
    }

    @Override
    public void ChannelCnt(int count) {
        //not reported
    }

    @Override
    public void FirstPlotDur() {
        // Keeps only the first measurement; for example, a start at 5000 and a first frame at 5600
        // give 600.
        if(FirstPlotDur<=0) {
            FirstPlotDur = System.currentTimeMillis() - startTime;
        }
    }

    @Override
    public void Msg(String msg) {
        if(msgArr==null){
            msgArr=new ArrayList<>();
        }
        // Blank codes and the literal "null" are skipped. Code "-150" also adds the device-offline
        // text to the signal messages.
        if(!TextUtils.isEmpty(msg) && !"null".equals(msg)){
            msgArr.add(ANSConstant.playbackErrorCode2Content(msg));
            if("-150".equals(msg)){
                signalmsg("设备离线");
            }
        }
    }

    @Override
    public void AcceSigType(boolean isCamera, Integer SigType) {
        // A null signal type, or one with no known description, adds nothing.
        if(SigType!=null) {
            String sigTypeDesc = ANSConstant.getSignalDescByValue(isCamera, SigType);
            if (!TextUtils.isEmpty(sigTypeDesc)) {
                if (signalDesc == null) {
                    signalDesc = new ArrayList<>();
                }
                signalDesc.add(sigTypeDesc);
            }
        }
    }

    @Override
    public void signalmsg(String msg) {
        if(signalMsgArr==null){
            signalMsgArr=new ArrayList<>();
        }
        if(!TextUtils.isEmpty(msg)){
            signalMsgArr.add(msg);
        }
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        if(FirstPlotDur>0){
            put("FirstPlotDur",FirstPlotDur);
        }
        put("LoadStatus",LoadStatus?"成功":"失败");
        boolean isUserExit=false;
        // No load and no first frame, with no error recorded, is treated as the user leaving; the
        // user-exit text is added and the flag is remembered for the signal branch.
        if(!LoadStatus && FirstPlotDur<=0){
            if(msgArr==null || msgArr.isEmpty()){
                if(msgArr==null){
                    msgArr=new ArrayList<>();
                }
                msgArr.add("用户主动退出");
                isUserExit=true;
            }
        }
        // Reasons are reported only for a failed load, even if messages were collected during a
        // successful one.
        if (msgArr != null && !msgArr.isEmpty() && !LoadStatus) {
            put("Msg", msgArr);
        }
        //仅在允许时上报信号相关字段
        if(canUploadSignalAbout){
            if(isUserExit){
                if(signalMsgArr==null){
                    signalMsgArr=new ArrayList<>();
                }
                signalMsgArr.add("主动关闭");
                put("signalmsg", signalMsgArr);
            }else {
                // For a failure that was not a user exit, an empty signal list gets the
                // connection-failed text. For example, error code -150 alone reports the
                // device-offline text instead.
                if (!LoadStatus && FirstPlotDur <= 0) {
                    if (signalMsgArr == null || signalMsgArr.isEmpty()) {
                        if (signalMsgArr == null) {
                            signalMsgArr = new ArrayList<>();
                        }
                        signalMsgArr.add("连接失败");
                    }
                    if(signalMsgArr!=null) {
                        put("signalmsg", signalMsgArr);
                    }
                } else {
                    // After a successful or partial load, signal descriptions take priority, and
                    // the click count goes with them only when positive. Signal messages are sent
                    // only when there are no descriptions.
                    if (signalDesc != null) {
                        put("AcceSigType", signalDesc);
                        if (signalClickCnt > 0) {
                            put("Clickbtn", signalClickCnt);
                        }
                    } else if (signalMsgArr != null && !signalMsgArr.isEmpty()) {
                        put("signalmsg", signalMsgArr);
                    }
                }
            }
        }
        appendYrLabel();
    }

    public static void clean() {
        logger = null;
    }

    @Override
    public void LoadStatus(boolean status) {
        LoadStatus=status;
    }

    @Override
    public void Clickbtn(int count) {
        signalClickCnt=count;
    }

    @Override
    public void canUpLoadSignalAbout(boolean canUpload) {
        canUploadSignalAbout=canUpload;
    }

    @Override
    public String getSource() {
        return "PreviewPlot";
    }
}
