/*
 * Adds registration log fields on top of IStsLogCollector, plus a call to clear what the collector
 * holds.
 */
package com.dalvafen.modulelogin.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

/**
 * 用户注册日志
 */
public interface RegisterLogCollector extends IStsLogCollector {
    void AccountType(int accountType);

    void Account(String account);

    void Action(int action);

    void Msg(String msg);

    void Step(int type);

    void clearCache();
}
