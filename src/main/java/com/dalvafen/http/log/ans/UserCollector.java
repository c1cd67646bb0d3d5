/*
 * A collector contract for account type, region code, a type value, a status flag and a message.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface UserCollector extends IStsLogCollector {
    void AccountType(int type);

    void Msg(String msg);

    void Status(boolean status);

    void setRegionCode(String regionCode);

    void setType(int type);
}
