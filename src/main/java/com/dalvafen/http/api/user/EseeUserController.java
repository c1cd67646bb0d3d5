/*
 * Keeps the usual-login-user list in the local device database and never makes a network call for
 * it, while phone binding still goes to the server. Each local operation runs on ThreadUtils'
 * single-thread runner, touches the database, then reports code 1 through callBack.
 */
package com.dalvafen.http.api.user;

import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.api.base.BaseUserController;
import com.dalvafen.http.database.request.DeviceDBDataServer;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.UsualLoginUserList;
import com.nordatra.base.utils.thread.ThreadUtils;

public class EseeUserController extends BaseUserController {

    /**
     * Looks up the database singleton on every call, using the module context.
     */
    private DeviceDBDataServer db() {
        return DeviceDBDataServer.getInstance(ModuleHttp.getContext());
    }

    @Override
    public <T> void addLoginUser(String user, String password, int type, Class<T> clz, JAResultListener<Integer, T> listener) {
        ThreadUtils.runOnSingleThread(() -> {
            db().addLoginUser(user, password, type);
            // A BaseInfo result is built only when clz is BaseInfo or one of its supertypes, e.g.
            // Object. For any other clz the listener gets null.
            callBack(listener, 1, clz.isAssignableFrom(BaseInfo.class) ? clz.cast(new BaseInfo()) : null);
        });
    }

    @Override
    public <T> void getUsualLoginUsers(Class<T> clz, JAResultListener<Integer, T> listener) {
        // clz must accept a UsualLoginUserList. Otherwise cast throws on the worker thread before
        // callBack runs, and the listener is never called.
        ThreadUtils.runOnSingleThread(() -> callBack(listener, 1, clz.cast(new UsualLoginUserList(db().getUsualLoginUsers()))));
    }

    @Override
    public <T> void deleteLoginUser(String user, Class<T> clz, JAResultListener<Integer, T> listener) {
        ThreadUtils.runOnSingleThread(() -> {
            db().deleteLoginUser(user);
            // Reports 1 with a null body once the delete has returned.
            callBack(listener, 1, null);
        });
    }

    @Override
    public <T> void bindPhone(String token, String account, Class<T> clz, JAResultListener<Integer, T> listener) {
        // Unlike the other methods, this one goes to the server, sending only token and account to
        // the bind path.
        call(postRequest("/user/bind", params("access_token", token, "account", account)), clz, listener);
    }
}
