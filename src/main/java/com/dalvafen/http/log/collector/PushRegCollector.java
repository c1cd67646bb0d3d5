/*
 * Declares capitalized setters for a push registration record: result code, platform, Tk and
 * message.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface PushRegCollector extends IStsLogCollector {
    void Result(int result);

    void Platform(String platform);

    void Tk(String tk);

    void Msg(String msg);
}
