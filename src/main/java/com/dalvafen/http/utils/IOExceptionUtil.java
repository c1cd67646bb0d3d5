package com.dalvafen.http.utils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 网络异常转提示码：0 及以上显示为数字，-2 为域名解析失败，其余负数只提示网络异常
 */
public class IOExceptionUtil {

    public static int getPromptCode(IOException e) {
        if (e instanceof UnknownHostException) {
            return -2;
        } else if (e instanceof SocketTimeoutException) {
            return 1;
        } else if (e instanceof ConnectException) {
            return 2;
        }
        return -1;
    }
}
