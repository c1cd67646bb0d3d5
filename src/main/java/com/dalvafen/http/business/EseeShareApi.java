/*
 * Static wrappers for device sharing, each sending a POST through BaseAPI with the caller's access
 * token. A share goes either directly to an account or through a token from getQRCodeShareToken,
 * which the receiver passes to useQRCodeNew. Invitations, acceptance and cancelling then refer to
 * a share by its string id.
 */
package com.dalvafen.http.business;

import com.dalvafen.http.api.base.BaseAPI;
import com.nordatra.base.http.inter.IHttpObserver;

/**
 * 设备分享：分享给账号、二维码分享、接受、取消、列表
 */
public class EseeShareApi extends BaseAPI {

    public static String shareDevice(String token, long deviceId, String targetAccount, int permission, IHttpObserver<?> observer) {
        // permission is an int sent unchanged; the QR code path takes the same kind of value.
        return post("/share/add", params("access_token", token, "device_id", deviceId, "account", targetAccount, "permission", permission), observer);
    }

    /**
     * 生成分享二维码内容（shareToken）
     */
    public static String getQRCodeShareToken(String token, long deviceId, int permission, IHttpObserver<?> observer) {
        return post("/share/qrcode", params("access_token", token, "device_id", deviceId, "permission", permission), observer);
    }

    /**
     * Argument order differs from the other methods: shareToken comes before the caller's token.
     */
    public static String useQRCodeNew(String shareToken, String token, IHttpObserver<?> observer) {
        return post("/share/qrcode/use", params("access_token", token, "share_token", shareToken), observer);
    }

    public static String getShareList(String token, long deviceId, IHttpObserver<?> observer) {
        return post("/share/list", params("access_token", token, "device_id", deviceId), observer);
    }

    public static String getShareInvitations(String token, IHttpObserver<?> observer) {
        return post("/share/invitations", params("access_token", token), observer);
    }

    public static String acceptShare(String token, String shareId, boolean accept, IHttpObserver<?> observer) {
        // true sends 1 and false sends 0, so one endpoint handles both answers.
        return post("/share/accept", params("access_token", token, "share_id", shareId, "accept", accept ? 1 : 0), observer);
    }

    public static String cancelShare(String token, String shareId, IHttpObserver<?> observer) {
        return post("/share/cancel", params("access_token", token, "share_id", shareId), observer);
    }
}
