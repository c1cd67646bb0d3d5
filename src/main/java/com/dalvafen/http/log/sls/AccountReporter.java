/*
 * Reports account events to the SLS reporter. Each public method fixes an event id, a display name
 * and an operation tag, then the shared report builds an AccountEvent, copies the caller's params
 * into it and hands it to JAReporter.
 */
package com.dalvafen.http.log.sls;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AccountEvent;

import java.util.Map;

/**
 * 账号相关的SLS事件（logStore appAccount）
 */
public class AccountReporter {

    public static void reportUserLogin(Map<String, Object> params) {
        report("Userlogin", "用户登录", "Login", params);
    }

    public static void reportUserReg(Map<String, Object> params) {
        report("UserReg", "用户注册", "Register", params);
    }

    public static void reportForgetPsWord(Map<String, Object> params) {
        report("ForgetPsWord", "忘记密码", "ForgetPassword", params);
    }

    /**
     * Exiting registration shares the Register operation with reportUserReg, so the two differ
     * only by event id and name.
     */
    public static void reportExitUserReg(Map<String, Object> params) {
        report("ExitUserReg", "退出注册", "Register", params);
    }

    public static void reportExitForgetPsWord(Map<String, Object> params) {
        report("ExitForgetPsWord", "退出忘记密码", "ForgetPassword", params);
    }

    private static void report(String eventId, String eventName, String operation, Map<String, Object> params) {
        AccountEvent event = new AccountEvent(eventId, eventName);
        event.setOperation(operation);
        event.addAll(params);
        JAReporter.report(event);
    }
}
