package com.dalvafen.bussiness.listener;

public interface CommandResultListener {
    /**
     * @param connectKey 设备连接标识
     * @param resultCode 0成功, 其它为错误码
     * @param channel    通道或附加结果
     */
    void onCommandResult(String connectKey, int resultCode, int channel);

    /**
     * 连接状态回调(作为 Connector 的状态回调时), 返回 true 表示已接管该状态
     */
    default boolean handleConnectStatus(String connectKey, int resultCode, int channel) {
        return false;
    }
}
