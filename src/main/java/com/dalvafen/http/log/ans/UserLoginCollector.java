/*
 * A collector contract for a login mode, a status flag and a message.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface UserLoginCollector extends IStsLogCollector {
    void UserLoginMode(int type);

    void Status(boolean status);

    void Msg(String msg);
}
