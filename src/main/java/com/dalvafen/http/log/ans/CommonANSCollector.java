/*
 * A general ANS collector contract for device type, abilities, entrance, status, model, channel
 * count, network type, device ID and message.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface CommonANSCollector extends IStsLogCollector {
    void DeviceType(int deviceType);

    /**
     * Overloads DeviceType so the type can be given as an int or as a string.
     */
    void DeviceType(String deviceType);

    void Ability(List<Integer> deviceCapabilities);

    /**
     * The boolean varargs may be empty, so a call with only the list also matches this overload.
     */
    void Ability(List<Integer> deviceCapabilities, boolean... hasLinkVisual);

    void EntranceName(String entranceName);

    void msg(String msg);

    void Status(String status);

    void Model(String model);

    void ChannelCnt(int channelCnt);

    /**
     * A separate method from msg, because Java names are case-sensitive.
     */
    void Msg(String msg);

    void DeviceNetType(int netType);

    void DeviceID(String deviceID);
}
