package com.dalvafen.modulelist.absInterface;

import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.helper.wrapper.AlarmSimpleListHelper;
import com.bravora.commonutils.base.RequestCallback;

import java.util.List;

/**
 * Unread state has three roles. checkUnreadCount and updateUnreadCount refresh it, getUnreadCount
 * and getUnreadCountString read it, and clearUnreadCount, readMessage and readAllMessage lower it.
 */
public interface AlarmMessageAPI {

    /**
     * 是否支持报警消息
     *
     * @return bool
     */
    boolean isSupport();

    /**
     * 是否支持包含分享的接口
     *
     * @return bool
     */
    boolean isSupportContainsShare();

    /**
     * 检查未读消息数量
     *
     * @param listener      result listener
     * @param forceContains 是否需要计数
     */
    void checkUnreadCount(CommandResultListener listener, boolean forceContains);

    /**
     * 尝试更新缩略图
     *
     * @param listener listener
     * @param messageId messageId
     */
    void tryUpdateThumb(CommandResultListener listener, int messageId);

    /**
     * 更新未读数量
     */
    void updateUnreadCount();

    int getUnreadCount();

    String getUnreadCountString();

    /**
     * 清理未读数量
     *
     * @param alertMessageList alertMessageList
     */
    void clearUnreadCount(AlertMessageList alertMessageList);

    /**
     * 清理针对单条消息的未读数量
     *
     * @param alertMessageInfo alertMessageInfo
     */
    void readMessage(AlertMessageInfo alertMessageInfo);


    /**
     * 缓存当前设备的消息节点
     *
     * @param messageNode 当前设备最新消息
     */
    void setPMNode(String messageNode);

    /**
     * Returns the node cached by setPMNode.
     */
    String getPMNode();

    /**
     * 清理消息
     * @param alertMessageList alertMessageList
     */
    void readAllMessage(AlertMessageList alertMessageList);

    /**
     * 读取缓存的消息
     *
     * @param serial       serial
     * @param messageIndex messageIndex
     * @param callback     read callback
     */
    void getCacheMessage(int serial, int messageIndex, RequestCallback<AlertMessageList> callback);

    /**
     * 获取简易消息列表
     *
     * @param date         date
     * @param callback     callback
     */
    void getAlertSimpleMessageListByDay(String date, RequestCallback<List<AlertSimpleInfo>> callback);

    /**
     * 更新本地消息
     *
     * @param messageIndex     当前消息索引
     * @param pageSize         pageSize
     * @param alarmType        告警类型
     * @param allSerial        当前账户下的所有设备序列号
     * @param messageTypeArray 消息类型
     * @param callback         callback
     */
    void refreshAlertMessage(int messageIndex, int pageSize, int alarmType, String[] allSerial, List<Integer> messageTypeArray, RequestCallback<AlertMessageList> callback);

    /**
     * 更新PMNode节点
     */
    void updatePMNodeIfNeed();

    AlarmSimpleListHelper getAlertSimpleHelper();

    long getLastUpdateMessageThumbTimestamp();

    void setPMTimestamp(long timestamp);

    /**
     * 检查消息是否存在
     *
     * @param di_cn       该条消息的di_cn
     * @param alert_id    alert_id
     * @param callback    callback
     */
    void checkExistMessage(String di_cn, String alert_id, RequestCallback<int[]> callback);
}
