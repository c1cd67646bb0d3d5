/*
 * Looks up two values for one device id: the dealer company id, and the result of
 * DateUtil.getDateBetweenToDay for the account's register time. It then reports both through a
 * callback. searchADComponentInfo starts two tasks; each tries a local cache first, falls back to
 * a server request, and calls onTaskFinish on every completion path. Each finish marks its task
 * FINISH, stores its value in a per-search array, copies both values into the shared fields under
 * the instance lock, and runs a check that calls the callback only once every task is FINISH.
 * getDealerWrapperFromCache reads cached company data without any request.
 */
package com.bravora.modulemain.aroutercomponent;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.device.cloud.CloudBootPageManager;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelogin.ad.ADExposeController;
import com.bravora.aroutercomponent.Result;
import com.bravora.aroutercomponent.Task;
import com.bravora.aroutercomponent.modulemain.DealerWrapper;
import com.bravora.aroutercomponent.modulemain.IDeviceDealerInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DeviceDealerInfoImpl implements IDeviceDealerInfo {

    @Override
    public void init(Context context) {}

    /**
     * Each finishing task overwrites these with its search's array. The completion check reads
     * them and passes them to the callback, so they hold the most recent pair written.
     */
    Integer companyId;
    Integer userRegisterDays;

    @Override
    public void searchADComponentInfo(String eseeIds, OnSearchFinish finish) {
        List<Task> tasks = new ArrayList<>();

        // The check runnable is built before any task is added, but it reads the same list object,
        // so by the time it runs it sees both tasks.
        Runnable checkTask = getRunnable(eseeIds, finish, tasks);
        // Results of this search only; copied to the shared fields just before each check.
        Integer[] found = new Integer[2];

        // On a cache hit, completion runs synchronously inside onTaskStart. The second task is not
        // FINISH yet at that point, so the check returns early and the callback waits for the
        // later completion.
        tasks.add(new SearchCompanyIdTask() {
            @Override
            public void onTaskFinish(Result result) {
                state = State.FINISH;
                found[0] = result.getCode();
                Logi("检索经销商ID成功:" + found[0]);
                // Holding the lock keeps the field writes and the check together, so the callback
                // reads the pair written just before it.
                synchronized (DeviceDealerInfoImpl.this) {
                    companyId = found[0];
                    userRegisterDays = found[1];
                    checkTask.run();
                }
            }
        });

        tasks.add(new SearchUserRegisterTask() {
            @Override
            public void onTaskFinish(Result result) {
                state = State.FINISH;
                found[1] = result.getCode();
                Logi("检索账号注册时间成功:" + found[1]);
                synchronized (DeviceDealerInfoImpl.this) {
                    companyId = found[0];
                    userRegisterDays = found[1];
                    checkTask.run();
                }
            }
        });

        // Both tasks are in the list before either starts, so the check never runs against a
        // partial list.
        for (Task task : tasks) {
            task.onTaskStart(eseeIds);
        }
    }

    @Override
    public DealerWrapper getDealerWrapperFromCache(String eseeIds) {
        DealerWrapper dealerWrapper = new DealerWrapper();
        Context context = ApplicationHelper.getInstance().getContext();
        SupportCenterInfo.DeviceBelongListBean deviceCompanyInfo = HelpCenterInfoCache.getInstance().cache(context)
                .
                        getSingleDeviceCompanyInfo(String.valueOf(eseeIds), true);
        if (deviceCompanyInfo != null) {
            dealerWrapper.setCompany_id(deviceCompanyInfo.getCompany_id());
            dealerWrapper.setCompany_name(deviceCompanyInfo.getCompany_name());
            dealerWrapper.setEseeid(eseeIds);
        }
        return dealerWrapper;
    }

    private Runnable getRunnable(String eseeIds, OnSearchFinish finish, List<Task> tasks) {
        return () -> {
            for (Task task : tasks) {
                // Any task whose state is not FINISH stops the check, including one not yet
                // started; null entries are skipped.
                if (task != null && !Task.State.FINISH.equals(task.state)) {
                    return;
                }
            }

            Logi("检索完毕");
            // Passes the shared fields rather than the per-search array, so it reports whatever
            // the last locked copy stored.
            finish.finish(eseeIds, companyId, userRegisterDays);
        };
    }

    /**
     * Resolves the dealer company id. On a cache hit it finishes at once; otherwise it requests
     * ownership data, stores the reply in the cache and reads the id back from there. If the
     * request fails, it finishes with the Result untouched.
     */
    private abstract class SearchCompanyIdTask extends Task<Result> {

        @Override
        public void onTaskStart(Object object) {
            Logi("开始检索经销商ID");
            state = State.START;
            String eseeId = String.valueOf(object);

            Context context = ApplicationHelper.getInstance().getContext();
            Result result = new Result();

            Integer code = checkFromCache(context, eseeId);
            if (code != null) {
                Logi("检索经销商ID:有缓存");
                result.setCode(code);
                onTaskFinish(result);
                return;
            }
            // The API takes a JSON array of ids, so the single id is wrapped in a one-element
            // list.
            List<String> list = Collections.singletonList(eseeId);
            EseeDeviceApi.getDeviceBelongV2(UserCache.getInstance().getAccessToken(), JsonUtils.toJson(list), new IHttpObserver<SupportCenterInfo>() {
                @Override
                public void onHttpSuccess(String s, SupportCenterInfo data) {
                    Logi("检索经销商ID:请求服务器成功");
                    HelpCenterInfoCache.getInstance().cache(context).setDeviceCompanyInfo(eseeId, data);
                    // Because the id is read back through the cache, a reply that lacks this
                    // device yields a null code.
                    result.setCode(checkFromCache(context, eseeId));
                    onTaskFinish(result);
                }

                @Override
                public void onHttpError(String s, int i, HttpError httpError) {
                    Logi("检索经销商ID:请求服务器失败");
                    onTaskFinish(result);
                }
            });
            Logi("检索经销商ID:请求服务器");
        }

        private Integer checkFromCache(Context context, String eseeId) {
            Logi("开始检查经销商缓存");
            SupportCenterInfo.DeviceBelongListBean deviceCompanyInfo = HelpCenterInfoCache.getInstance().cache(context).
                    getSingleDeviceCompanyInfo(String.valueOf(eseeId), true);
            if (deviceCompanyInfo != null)
                return deviceCompanyInfo.getCompany_id();
            return null;
        }
    }

    /**
     * Without an access token this finishes without setting a code. A cached register time is used
     * when present. Otherwise bind information is fetched, several UserCache fields are refreshed
     * from it, and the register time is parsed from the reply.
     */
    private abstract class SearchUserRegisterTask extends Task<Result> {

        @Override
        public void onTaskStart(Object object) {
            Logi("开始检索账号注册时间");
            state = State.START;
            Result result = new Result();

            UserCache cache = UserCache.getInstance();
            String accessToken = cache.getAccessToken();
            if (TextUtils.isEmpty(accessToken)) {
                Logi("账号注册时间:未登录");
                onTaskFinish(result);
                return;
            }
            Long registerTime = checkFromCache(cache);
            if (registerTime != null) {
                result.setCode(DateUtil.getDateBetweenToDay(new Date(registerTime)));
                onTaskFinish(result);
                return;
            }
            EseeUserApi.getBindInformation(accessToken, new IHttpObserver<LoginUserInfo>() {
                @Override
                public void onHttpSuccess(String s, LoginUserInfo data) {
                    Logi("账号注册时间:请求服务器成功");
                    CloudBootPageManager.parseDeviceLastBindTime(data);
                    UserCache userCache = UserCache.getInstance();
                    userCache.setBindMail(data.getEmail());
                    userCache.setBindMobile(data.getMobile());
                    userCache.setRegionCode(data.getRegionCode());
                    try {
                        // A register time that is null or not a decimal integer throws here, and
                        // the code is set to null; the cache updates before and after this block
                        // still happen.
                        int userRegisterTime = Integer.parseInt(data.getUserRegisterTime());
                        Logi("userRegisterTime:" + userRegisterTime);
                        userCache.setUserRegisterTime(userRegisterTime);
                        // The seconds value is widened to long before scaling: 3,000,000 s times
                        // 1000 is 3,000,000,000 ms, which would overflow an int.
                        result.setCode(DateUtil.getDateBetweenToDay(new Date(userRegisterTime * 1000L)));

                    } catch (Exception e) {
                        result.setCode(null);
                    }
                    //绑定时间
                    userCache.setUserDevBindTime(JsonUtils.toJson(data.getDeviceBindTime()));

                    onTaskFinish(result);
                }

                @Override
                public void onHttpError(String s, int i, HttpError httpError) {
                    Logi("账号注册时间:请求服务器失败");
                    onTaskFinish(result);
                }
            });
            Logi("账号注册时间:请求服务器");
        }

        private Long checkFromCache(UserCache cache) {
            // The cache stores seconds; multiplying by 1000L gives milliseconds for Date, so
            // 86,400 becomes 86,400,000. A result of zero or less means nothing is cached and
            // yields null.
            long registerTime = cache.getUserRegisterTime() * 1000L;
            if (registerTime > 0L) {
                Logi("账号注册时间:有缓存");
                return registerTime;
            }
            return null;
        }
    }

    /**
     * Every log line in this class goes out under the ADExposeController tag.
     */
    private void Logi(String msg) {
        JALog.i(ADExposeController.TAG, msg);
    }
}
