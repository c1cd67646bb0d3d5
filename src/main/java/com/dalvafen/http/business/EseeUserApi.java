/*
 * Static wrappers for account endpoints, each packing its arguments into a parameter map and
 * sending it with BaseAPI's post or get. Several methods share one path and differ only in fixed
 * values. /user/code/send is reused with type 3 for SMS login and type 4 for the email-alarm code,
 * and /user/push/operation with bind 1 or 0. /user/email_alarm/switch is sent with only a token
 * when reading and with enable added when setting. Every boolean goes out as 1 or 0. The
 * observer's type parameter names the result type the caller expects.
 */
package com.dalvafen.http.business;

import com.nordatra.base.report.ali.AliReportConfig;
import com.dalvafen.http.api.base.BaseAPI;
import com.dalvafen.http.pojo.PushResp;
import com.dalvafen.http.pojo.user.AlarmSwitchInfo;
import com.dalvafen.http.pojo.user.BindThirdChannelInfo;
import com.dalvafen.http.pojo.user.LoginRecordListInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.pojo.user.LvIotChannelParam;
import com.dalvafen.http.pojo.user.TokenInfoBean;
import com.nordatra.base.http.inter.IHttpObserver;

/**
 * 账号接口：注册、登录、令牌、验证码、密码、推送绑定、邮件告警。返回请求的taskId
 */
public class EseeUserApi extends BaseAPI {

    /**
     * 发送验证码；type 1 注册，2 找回密码，3 登录，4 绑定
     */
    public static String sendVerifyCode(String account, int type, IHttpObserver<String> observer) {
        return post("/user/code/send", params("account", account, "type", type), observer);
    }

    public static String checkVerifyCode(String account, String code, int type, IHttpObserver<String> observer) {
        return post("/user/code/check", params("account", account, "code", code, "type", type), observer);
    }

    public static String register(String account, String password, String code, String regionCode, IHttpObserver<String> observer) {
        // regionCode is sent under the key region.
        return post("/user/register", params("account", account, "password", password, "code", code, "region", regionCode), observer);
    }

    public static String login(String userName, String password, IHttpObserver<LoginUserInfo> observer) {
        // userName is sent under the key account, and the password is passed as given with no
        // processing here.
        return post("/user/login", params("account", userName, "password", password), observer);
    }

    public static String logout(String token, IHttpObserver<String> observer) {
        return post("/user/logout", params("access_token", token), observer);
    }

    public static String refreshLoginToken(String accessToken, boolean force, IHttpObserver<TokenInfoBean> observer) {
        // force true sends 1 and false sends 0.
        return post("/user/token/refresh", params("access_token", accessToken, "force", force ? 1 : 0), observer);
    }

    public static String resetPassword(String account, String code, String newPassword, IHttpObserver<String> observer) {
        // Needs no access token; the account and the verification code are what is sent with the
        // new password.
        return post("/user/password/reset", params("account", account, "code", code, "password", newPassword), observer);
    }

    public static String modifyPassword(String token, String oldPassword, String newPassword, IHttpObserver<String> observer) {
        return post("/user/password/modify", params("access_token", token, "old_password", oldPassword, "password", newPassword), observer);
    }

    public static String cancelAccount(String token, String password, IHttpObserver<String> observer) {
        // Sends the password again alongside the token.
        return post("/user/cancel", params("access_token", token, "password", password), observer);
    }

    public static String sendLoginSmsCode(String phone, String ticket, int randstr, IHttpObserver<String> observer) {
        // Same path as sendVerifyCode with type fixed at 3, plus ticket and randstr; randstr is an
        // int here.
        return post("/user/code/send", params("account", phone, "type", 3, "ticket", ticket, "randstr", randstr), observer);
    }

    /**
     * 手机号验证码登录，未注册的号码自动注册；结果为 {access_token, expire_in}
     */
    public static String regAndLoginByPhone(String phone, String code, int from, IHttpObserver<?> observer) {
        return post("/user/login/sms", params("account", phone, "code", code, "from", from), observer);
    }

    public static String iotThirdChannelLogin(String token, IHttpObserver<LvIotChannelParam> observer) {
        return post("/user/iot/auth", params("access_token", token), observer);
    }

    public static String getBindInformation(String token, IHttpObserver<LoginUserInfo> observer) {
        return post("/user/info", params("access_token", token), observer);
    }

    public static String bindAccount(String token, String account, String code, IHttpObserver<String> observer) {
        // Posts to /user/bind with a code, while EseeUserController.bindPhone posts to the same
        // path without one.
        return post("/user/bind", params("access_token", token, "account", account, "code", code), observer);
    }

    public static String getAdvertisementUrl(String idsJson, String position, IHttpObserver<LoginUserInfo> observer) {
        // A GET with no token. idsJson is sent as given rather than passed through json, and the
        // observer is typed LoginUserInfo.
        return get("/app/advertisement", params("ids", idsJson, "position", position), observer);
    }

    public static String getRegionList(IHttpObserver<?> observer) {
        // A GET with an empty parameter map.
        return get("/app/region/list", params(), observer);
    }

    public static String pushOperation(String token, boolean bind, String platform, String regId, IHttpObserver<PushResp> observer) {
        // General form in which the caller chooses both bind and platform; the next two methods
        // fix bind to 1 or 0.
        return post("/user/push/operation", params("access_token", token, "bind", bind ? 1 : 0, "platform", platform, "reg_id", regId), observer);
    }

    public static String bindPushToService(String token, int spt, String regId, IHttpObserver<PushResp> observer) {
        // spt is converted with String.valueOf, e.g. 5 becomes "5", matching the String platform
        // of pushOperation.
        return post("/user/push/operation", params("access_token", token, "bind", 1, "platform", String.valueOf(spt), "reg_id", regId), observer);
    }

    public static String unBindPushFromService(String token, int spt, IHttpObserver<PushResp> observer) {
        // Sends no reg_id, so only the token and platform accompany bind 0.
        return post("/user/push/operation", params("access_token", token, "bind", 0, "platform", String.valueOf(spt)), observer);
    }

    public static String getEMailAlarmBindState(String token, IHttpObserver<BindThirdChannelInfo> observer) {
        return post("/user/email_alarm/state", params("access_token", token), observer);
    }

    public static String getEMailAlarmBindVerifyCode(String token, String email, IHttpObserver<String> observer) {
        // Reuses the code path with type 4 and adds the token, unlike sendVerifyCode.
        return post("/user/code/send", params("access_token", token, "account", email, "type", 4), observer);
    }

    public static String bindEMailAlarmEmail(String token, String email, IHttpObserver<String> observer) {
        // No verification code is sent here; only the token and email go out.
        return post("/user/email_alarm/bind", params("access_token", token, "email", email), observer);
    }

    public static String unbindEMailAlarmEmail(String token, IHttpObserver<String> observer) {
        return post("/user/email_alarm/unbind", params("access_token", token), observer);
    }

    public static String getEMailAlarmEnableState(String token, IHttpObserver<AlarmSwitchInfo> observer) {
        // Same path as setEMailAlarmEnableState; only the presence of enable tells the two apart.
        return post("/user/email_alarm/switch", params("access_token", token), observer);
    }

    public static String setEMailAlarmEnableState(String token, boolean enable, IHttpObserver<String> observer) {
        return post("/user/email_alarm/switch", params("access_token", token, "enable", enable ? 1 : 0), observer);
    }

    /**
     * 登录记录，page 从 1 开始
     */
    public static String getLoginRecords(String token, int page, int pageSize, IHttpObserver<LoginRecordListInfo> observer) {
        // With pages counted from 1, page 2 with pageSize 20 covers records 21 to 40.
        return post("/user/login/records", params("access_token", token, "page", page, "page_size", pageSize), observer);
    }

    /**
     * 日志服务的STS凭证与logStore映射
     */
    public static String getLogReportConfig(String token, IHttpObserver<AliReportConfig> observer) {
        return post("/log/sts", params("access_token", token), observer);
    }
}
