/*
 * Registers with the server by posting the app bundle as JSON, then keeps the returned user id
 * both in a field and in a preferences file named after this class. On first access the single
 * instance loads the stored bundle and id, so getUserId returns the saved id after a restart
 * before any new request. The bundle passed to obtainUserId is sent but not saved here.
 */
package com.ja.yr.module.collection.db.sqllite.manager;

import com.ja.yr.module.collection.base.Constant;
import com.ja.yr.module.common.http.BaseResponse;
import com.ja.yr.module.common.http.HttpRequestHelper;
import com.ja.yr.module.common.http.base.HttpAdvancedRequest;
import com.ja.yr.module.common.http.base.JARequestBuilder;
import com.ja.yr.module.common.http.base.JsonHelper;
import com.ja.yr.module.common.utils.blankj.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：用户信息管理
 */
public class UserInfoOperator {

    private static final String TABLE = UserInfoOperator.class.getName();

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_APP_BUNDLE = "appBundle";

    private static UserInfoOperator instance;

    public static UserInfoOperator getInstance() {
        if (instance == null) {
            instance = new UserInfoOperator();
            // Stored state is loaded only once, right after the instance is created.
            instance.appBundle = SPUtils.getInstance(TABLE).getString(KEY_APP_BUNDLE, "");
            instance.userId = SPUtils.getInstance(TABLE).getString(KEY_USER_ID, "");
        }
        return instance;
    }

    private String appBundle;
    private String userId;

    //注册功能
    public void obtainUserId(String appBundle) {
        JARequestBuilder builder = new JARequestBuilder();
        builder.setUrl(Constant.serverRegister());
        // Capacity 1, because the body holds only the appBundle entry.
        Map<String, Object> map = new HashMap<>(1);
        map.put(KEY_APP_BUNDLE, appBundle);
        builder.setJsonParam(JsonHelper.toJSon(map));
        builder.setContentType("application/json");
        builder.setMethod(builder.METHOD_POST);
        HttpRequestHelper.request(builder, RegisterResponse.class, new HttpAdvancedRequest.AdvancedResponseHandler<RegisterResponse>() {

            @Override
            public void onRequestSuccess(RegisterResponse data) {
                // The new id is kept in memory and written to preferences.
                if (data != null) {
                    // The id is read from the UserInfo nested in the parsed response.
                    userId = data.getUserId();
                    SPUtils.getInstance(TABLE).put(KEY_USER_ID, userId);
                }
            }

            @Override
            public void onRequestFailure(int statusCode, String content) {

            }
        });
    }

    public String getUserId() {
        return userId;
    }

    static class UserInfo {

        private final String userId;

        UserInfo(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * The response type for registration; getUserId delegates to the nested UserInfo.
     */
    static class RegisterResponse extends BaseResponse {

        UserInfo userInfo;

        public RegisterResponse(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public String getUserId() {
            return userInfo.getUserId();
        }

    }
}
