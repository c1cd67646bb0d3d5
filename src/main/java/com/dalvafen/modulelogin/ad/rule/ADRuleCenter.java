/*
 * Applies global ad gates that any placement can call. Ads are allowed only when ad display is
 * enabled in UserCache and a user name is present, and a refused splash request uploads its
 * reason.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.log.ans.ADSkipLoadReasonLogger;
import com.bravora.commonutils.cache.UserCache;

import java.util.ArrayList;
import java.util.List;

public class ADRuleCenter {

    /**
     * Always allows, because no account condition is checked.
     */
    public static boolean allowWithAccount() {
        return true;
    }

    /**
     * 是否允许加载或显示 广告
     */
    public static boolean allowWithGlobal(ADTYPE adtypeName) {
        // The checks run in order and stop at the first refusal, so each call logs at most one
        // reason.
        UserCache userCache = UserCache.getInstance();
        if(!userCache.isAdEnabled()){
            uploadSkipAdReason("关闭彩蛋",adtypeName);
            return false;
        }

        if(TextUtils.isEmpty(userCache.getUserName())){
            uploadSkipAdReason("未登录状态",adtypeName);
            return false;
        }
        return true;
    }

    private static void uploadSkipAdReason(String reason, ADTYPE adtypeName) {
        // Only splash refusals are uploaded, and other ad types are refused without a log.
        if(ADTYPE.SPLASH == adtypeName){
            ADSkipLoadReasonLogger logger = new ADSkipLoadReasonLogger();
            List<String> msgList = new ArrayList<>();
            msgList.add(reason);
            logger.setMsg(msgList);
            logger.upload();
        }
    }
}
