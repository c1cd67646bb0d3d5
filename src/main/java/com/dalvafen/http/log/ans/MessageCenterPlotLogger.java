/*
 * Tracks how alarm-message plot playback loaded from cloud storage and the TF card, through a
 * lazily created shared instance that clean() discards. Callers mark a start time, then record the
 * first-load time for each source, the availability and load-success flags, and error messages.
 * beforeGenContent turns these into duration, status and reason fields. A combination of the flags
 * decides which reason texts are added.
 */
package com.dalvafen.http.log.ans;

import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * control to deliver message center plot log
 */
public class MessageCenterPlotLogger extends CommonANSLogger implements MessageCenterPlotCollector {

    private static MessageCenterPlotLogger logger;
    private long startTime,CloudDUR,TFDUR;
    private boolean mCloudLoadStatus,mCardLoadStatus,mCloudStatus,mTFStatus;
    private List<String> msg=new ArrayList<>();

    /**
     * Creates the instance on first use and returns the same one until clean() sets it to null.
     */
    public static MessageCenterPlotLogger get() {
        if (logger == null) {
            logger = new MessageCenterPlotLogger();
        }
        return logger;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        put("CloudStatus",mCloudStatus);
        put("TFStatus",mTFStatus);
        if(CloudDUR>0){
            put("CloudLD",CloudDUR);
        }
        if (TFDUR>0) {
            put("TFLD", TFDUR);
        }
        if(mCloudLoadStatus){
            put("LoadStatus_Cloud","成功");
        }else {
            put("LoadStatus_Cloud","失败");
            if(mCardLoadStatus){
                put("LoadStatus","成功");
            }else {
                put("LoadStatus","失败");
            }
        }
        // When a service is present but nothing loaded and no load time was recorded, and no error
        // message arrived, the user-exit text becomes the sole reason.
        if((mCloudStatus || mTFStatus) && !mCardLoadStatus && !mCloudLoadStatus && CloudDUR<=0 && TFDUR<=0){
            if(msg==null || msg.isEmpty()){
                if(msg==null){
                    msg=new ArrayList<>();
                }
                msg.add("用户主动退出");
            }
        }
        // The no-cloud and no-TF reasons are appended to whatever messages already exist; for
        // example, no cloud service and no cloud load adds the no-cloud text.
        if(!mCloudStatus && !mCloudLoadStatus){
            msg.add("无云存");
        }
        if(!mCloudLoadStatus && !mTFStatus && !mCardLoadStatus){
            msg.add("无TF卡");
        }
        if (msg != null && !msg.isEmpty()) {
            // Reasons are sent only when at least one source failed. An entry exactly equal to the
            // offline text collapses the whole list to the single device-offline message.
            if(!mCardLoadStatus || !mCloudLoadStatus) {
                if (msg.contains("离线")) {
                    msg.clear();
                    msg.add("设备离线");
                }
                put("Msg", msg);
            }
        }
    }

    /**
     * A log with neither a start time nor any message is not treated as valid.
     */
    @Override
    protected boolean verifySelf() {
        //未开始计时且无消息时不上报
        return startTime>0 || (msg!=null && !msg.isEmpty());
    }

    @Override
    public void recordStartTime() {
        // Only the first call sets the start time; repeated calls keep the original.
        if(startTime<=0){
            startTime=System.currentTimeMillis();
        }
    }

    @Override
    public void TFLD() {
        if(TFDUR<=0){
            // Only the first call records a duration; for example, a start at 1000 and a call at
            // 1800 give 800, and later calls are ignored.
            TFDUR=System.currentTimeMillis()-startTime;
        }
    }

    @Override
    public void CloudLD() {
        if(CloudDUR<=0){
            CloudDUR=System.currentTimeMillis()-startTime;
        }
    }

    @Override
    public void Msg(String msg) {
        if(this.msg==null){
            this.msg=new ArrayList<>();
        }
        // Error codes are turned into display text by ANSConstant before they are stored.
        this.msg.add(ANSConstant.playbackErrorCode2Content(msg));
    }

    public static void clean() {
        logger = null;
    }

    @Override
    public void CloudStatus(boolean hasCloudStatus) {
        mCloudStatus=hasCloudStatus;
    }

    @Override
    public void DeviceNetType(int netType) {
        //此处不做上报
    }

    @Override
    public void TFStatus(boolean hasTFStatus) {
        mTFStatus=hasTFStatus;
    }

    @Override
    public void cardLoadStatus(boolean status) {
        mCardLoadStatus=status;
    }

    @Override
    public void cloudLoadStatus(boolean status) {
        mCloudLoadStatus=status;
    }

    @Override
    public String getSource() {
        return "AlarmPlot";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }
}
