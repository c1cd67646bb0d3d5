/*
 * Logs which login-screen button was tapped. click stores a numeric event type, verifySelf accepts
 * only positive types, and beforeGenContent writes the matching Click label for types 1 to 7.
 */
package com.dalvafen.http.log.ans;

public class UserLoginBtnClickLogger extends CommonANSLogger implements ClickLogCollector {
    private int clickEventType;

    @Override
    protected boolean verifySelf() {
        return clickEventType > 0;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        // A positive type above 7 still passes verifySelf but adds no Click field.
        switch (clickEventType) {
            case 1:
                put("Click", "手机号验证码或密码登录");
                break;
            case 2:
                put("Click", "切换号码（绑定）");
                break;
            case 3:
                put("Click", "遇见问题");
                break;
            case 4:
                put("Click", "手机区号");
                break;
            case 5:
                put("Click", "获取验证码");
                break;
            case 6:
                put("Click", "重新获取");
                break;
            case 7:
                put("Click", "没有收到验证码？");
                break;
        }
    }

    /**
     * Builds a fresh logger for each tap, so no state carries over between clicks; for example,
     * clickAndUpload(5) sends the label for requesting a verification code.
     */
    public static void clickAndUpload(int eventType) {
        UserLoginBtnClickLogger logger = new UserLoginBtnClickLogger();
        logger.click(eventType);
        logger.upload();
    }

    @Override
    public String getSource() {
        return "Userlogin_btn_click";
    }

    @Override
    public void click(int clickEventType) {
        this.clickEventType = clickEventType;
    }
}
