/*
 * Collects the names of option sections to read. When the device runs the session, it reads them
 * in one request and merges the reply into the shared CommonOption. commit raises the option's
 * getting flag before handing the session to the device, and the flag drops again when the reply
 * is merged or the read fails.
 */
package com.dalvafen.bussiness.device.option;

import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.base.CommonOption;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 获取选项的会话, append* 指定要获取的部分, 不指定时获取全部
 */
public class GetOptionSession extends OptionSession<GetOptionSession> {
    /**
     * Insertion-ordered and free of duplicates: appendChannelManager() followed by
     * delChannelOperation(1) still sends ChannelManager only once, and names go out in the order
     * they were first appended.
     */
    private final Set<String> mSections = new LinkedHashSet<>();

    public GetOptionSession(CommonOption option) {
        super(option);
    }

    private GetOptionSession append(String section) {
        mSections.add(section);
        return this;
    }

    public Set<String> getSections() {
        return mSections;
    }

    public GetOptionSession appendDeviceInfo() { return append("DeviceInfo"); }
    public GetOptionSession appendCapabilitySet() { return append("CapabilitySet"); }
    public GetOptionSession appendChannelInfo() { return append("ChannelInfo"); }
    public GetOptionSession appendChannelStatus() { return append("ChannelStatus"); }
    public GetOptionSession appendChannelManager() { return append("ChannelManager"); }
    /**
     * The channel-taking variants store the channel on the session and add the same ChannelManager
     * name as the plain variant.
     */
    public GetOptionSession appendChannelManager(int channel) { mChannel = channel; return append("ChannelManager"); }
    /** 门铃修复: 删除/重新添加通道, 随通道管理部分一并下发 */
    public GetOptionSession delChannelOperation(int channel) { mChannel = channel; return append("ChannelManager"); }
    public GetOptionSession addChannelOperation(int channel) { mChannel = channel; return append("ChannelManager"); }
    public GetOptionSession appendAlarmSetting() { return append("AlarmSetting"); }
    public GetOptionSession appendAlexa() { return append("Alexa"); }
    public GetOptionSession appendFeature() { return append("Feature"); }
    public GetOptionSession appendLTE() { return append("LTE"); }
    public GetOptionSession appendLteModule() { return append("LteModule"); }
    public GetOptionSession appendModeSetting() { return append("ModeSetting"); }
    public GetOptionSession appendNetAPIStatEvent() { return append("StatEvent"); }
    public GetOptionSession appendNetAPIWorkMode() { return append("WorkMode"); }
    public GetOptionSession appendOSSCloudSetting() { return append("OSSCloudSetting"); }
    public GetOptionSession appendPromptSounds() { return append("PromptSounds"); }
    public GetOptionSession appendRecord() { return append("Record"); }
    public GetOptionSession appendTFCardManager(boolean format) { return append("TFCardManager"); }
    public GetOptionSession appendSystemOperation(boolean upgrade) { return append("SystemOperation"); }
    public GetOptionSession appendSystemOperation(boolean upgrade, boolean reboot) { return append("SystemOperation"); }
    public GetOptionSession appendV2Alarm() { return append("Alarm"); }
    public GetOptionSession appendV2LensCtrl(boolean all) { return append("LensCtrl"); }
    public GetOptionSession appendV2ProductOdmPtz(boolean all) { return append("ProductOdmPtz"); }
    public GetOptionSession appendV2Status() { return append("Status"); }
    public GetOptionSession appendV2System() { return append("System"); }
    public GetOptionSession appendWirelessManager() { return append("WirelessManager"); }
    public GetOptionSession appendWirelessStationWithoutAps() { return append("WirelessStation"); }

    @Override
    public int execute(MonitorDevice device) {
        // Runs when the device executes the session; the flag set through usePassword is passed
        // along with the section names.
        JSONObject got = device.readOptions(mSections, mUsePassword);
        // A null reply lowers the getting flag here, because no merge will do it.
        if (got == null) {
            mOption.setGetting(false);
            return RESULT_FAILED;
        }
        // merge itself lowers the getting flag and stamps the got time, so the success path needs
        // nothing more.
        mOption.merge(got);
        return RESULT_OK;
    }

    @Override
    public int commit() {
        // Raised before the handover, so isGetting is already true while the device connects; if
        // the base commit fails at once because there is no device, the flag is lowered again.
        mOption.setGetting(true);
        int result = super.commit();
        if (result == RESULT_FAILED) {
            mOption.setGetting(false);
        }
        return result;
    }
}
