/*
 * Collects a push-registration result, platform name, token and message through setters, and
 * writes them under Result, Platform, Tk and Msg. The token is cut to its first half and
 * Base64-encoded before it is written.
 */
package com.dalvafen.http.log.collector;

import android.text.TextUtils;

import com.nordatra.base.encryption.Base64Utils;
import com.dalvafen.http.log.CommonStsLog;

public class PushRegLogger extends CommonStsLog implements PushRegCollector {


    /**
     * 注册结果
     */
    private int regResult;
    /**
     * 推送平台名称
     */
    private String regPlatform;
    /**
     * Token，上报时取前一半并做 Base64 编码
     */
    private String regToken;
    /**
     * 备注注册 返回的 message
     */
    private String regMsg;

    @Override
    protected void beforeGenContent() {
        // A Result that was never set is written as 0, the default value of the int field.
        put("Result", regResult);
        put("Platform", regPlatform);
        put("Tk", convertToken(regToken));
        put("Msg", regMsg);
    }

    protected String convertToken(String token) {
        // A null or empty token is returned as it is, so Tk carries that value rather than an
        // encoded string.
        if (TextUtils.isEmpty(token)) return token;
        // Integer division keeps the first length/2 chars: a 9-char token keeps 4, and a 1-char
        // token keeps an empty string, which still goes to encodeBase64.
        String encodeTk = token.substring(0, token.length() / 2);
        encodeTk = Base64Utils.encodeBase64(encodeTk);
        return encodeTk;
    }

    @Override
    protected boolean verifySelf() {
        // No field is checked, so a record with nothing set is accepted.
        return true;
    }

    @Override
    public String getSource() {
        return "PushReg";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public void Result(int result) {
        this.regResult = result;
    }

    @Override
    public void Platform(String platform) {
        this.regPlatform = platform;
    }

    @Override
    public void Tk(String tk) {
        this.regToken = tk;
    }

    @Override
    public void Msg(String msg) {
        this.regMsg = msg;
    }
}
