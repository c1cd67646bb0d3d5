/*
 * Single call for daily add-on usage. The token comes from UserCache, and the source enum is sent
 * as its wire string, e.g. AI_PUSH as ai_push.
 */
package com.dalvafen.http.business;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.base.BaseAPI;
import com.dalvafen.http.api.extraService.FromSourceType;
import com.nordatra.base.http.inter.IHttpObserver;

/**
 * 增值服务用量
 */
public class EseeExtraServiceApi extends BaseAPI {

    public static String getIncruserDailyUsage(FromSourceType sourceType, IHttpObserver<?> observer) {
        return post("/extra/daily_usage", params("access_token", UserCache.getInstance().getAccessToken(), "source", sourceType.getValue()), observer);
    }
}
