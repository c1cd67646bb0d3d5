/*
 * Keeps an in-memory copy of the user's contracts and answers lookups against it.
 * getAllUserContract fetches every contract and, on success, replaces the static list; the finders
 * return null until that list has been loaded, which hasCache reports. Lookups match by ICCID or
 * by device id, some also by channel, order type or pay type, and every finder accepts only
 * contracts whose status is CONTRACT_STATUS_SUCCESS. Single-item finders return the first match in
 * list order; list finders collect every match and return null rather than an empty list.
 */
package com.bravora.modulemain.helper;

import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * User contract helper
 */
public class UserContractHelper {

    /**
     * Order-type codes compared with getOrderType; the cloud lookups accept both 1 and 2.
     */
    public static final int ORDER_TYPE_CLOUD = 1;
    public static final int ORDER_TYPE_LKV_CLOUD = 2;
    public static final int ORDER_TYPE_4G = 3;
    public static final int ORDER_TYPE_AI_SERVICE = 6;
    public static final int ORDER_TYPE_WECHAT_CALL = 10; // 微信通话
    /**
     * Passed as both the order-type and pay-type filter by getAllUserContract.
     */
    private static final int ORDER_TYPE_ALL = -1;
    private static final int PAY_TYPE_ALL = -1;

    /**
     * Pay-type codes compared with getPayType; only the PayPal and Apple values are used by the
     * finders here.
     */
    public static final int PLAY_TYPE_WECHAT = 1;
    public static final int PLAY_TYPE_ALIPAY = 2;
    public static final int PLAY_TYPE_PAY_PAL = 3;
    public static final int PLAY_TYPE_APPLE_PAY= 10;

    /**
     * Only status 1 counts as a usable contract in every finder.
     */
    public static final int CONTRACT_STATUS_SUCCESS = 1;
    public static final int CONTRACT_STATUS_FAILED = 2;

    /**
     * Null means never loaded; it is set by a successful fetch and shrunk by removeContractItem.
     */
    private static List<GetUserContractInfo.UserContractItem> sContractItemList;

    public static void getAllUserContract(final JAResultListener<Integer, GetUserContractInfo> listener) {
        EseeCloudApi.getUserContract(ORDER_TYPE_ALL, PAY_TYPE_ALL, new IHttpObserver<GetUserContractInfo>() {
            @Override
            public void onHttpSuccess(String taskId, GetUserContractInfo info) {
                // Replaces the whole cache, so earlier removals are undone by the next fetch; a
                // null list in the response makes hasCache false again.
                sContractItemList = info.getList();
                if (listener != null) {
                    // Result code 1 signals success and -1 failure; the third argument is null in
                    // both cases.
                    listener.onResultBack(1, info, null);
                }
            }

            @Override
            public void onHttpError(String taskId, int httpCode, HttpError error) {
                if (listener != null) {
                    // On error the previous cache is left as it was.
                    listener.onResultBack(-1, null, null);
                }
            }
        });
    }

    /**
     * 从缓存中删除合同
     *
     * @param contractItem 合同信息
     */
    public static void removeContractItem(GetUserContractInfo.UserContractItem contractItem) {
        if (sContractItemList != null && contractItem != null) {
            // List.remove drops the first element equal to contractItem; given an instance
            // returned by a finder, that is the element itself.
            sContractItemList.remove(contractItem);
        }
    }

    /**
     * 根据卡片的 ICCID 查找对应的合同
     *
     * @param iccid ICCID.
     * @return 找到的合同，可能为空.
     */
    public static GetUserContractInfo.UserContractItem findUserContractByIccid(String iccid) {
        // The ICCID lookup ignores device id, channel and order type; a matching ICCID whose
        // status is not success is skipped and the search goes on.
        if (!TextUtils.isEmpty(iccid) && sContractItemList != null && !sContractItemList.isEmpty()) {
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                if (iccid.equals(item.getIccid())) {
                    if (item.getContractStatus() == CONTRACT_STATUS_SUCCESS) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据设备 ID 和通道查找对应用户云存合同
     * @param eseeId 设备 ID.
     * @return 匹配到的云存合同，可能为空.
     */
    public static GetUserContractInfo.UserContractItem findUserCloudContractByEseeId(String eseeId, int channel) {
        if (!TextUtils.isEmpty(eseeId) && sContractItemList != null && !sContractItemList.isEmpty()) {
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                // Items lacking a device id or a channel are skipped before any matching.
                if (!TextUtils.isEmpty(item.getEseeId()) && !TextUtils.isEmpty(item.getChannel())) {
                    // The channel is matched by substring, so channel 1 also matches a channel
                    // string such as "10" or "1,2".
                    if (eseeId.equals(item.getEseeId())
                            && item.getChannel().contains("" + channel)
                            && (item.getOrderType() == ORDER_TYPE_CLOUD || item.getOrderType() == ORDER_TYPE_LKV_CLOUD)) {
                        if (item.getContractStatus() == CONTRACT_STATUS_SUCCESS) {
                            return item;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * 根据设备 ID 和通道查找对应用户的AI服务合同
     * @param eseeId 设备 ID.
     * @return 匹配到的AI服务合同，可能为空.
     */
    public static GetUserContractInfo.UserContractItem findUserAIContractByEseeId(String eseeId, int channel) {
        // Same scan as the cloud finder, but only order type 6 qualifies.
        if (!TextUtils.isEmpty(eseeId) && sContractItemList != null && !sContractItemList.isEmpty()) {
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                if (!TextUtils.isEmpty(item.getEseeId()) && !TextUtils.isEmpty(item.getChannel())) {
                    if (eseeId.equals(item.getEseeId())
                            && item.getChannel().contains("" + channel)
                            && (item.getOrderType() == ORDER_TYPE_AI_SERVICE)) {
                        if (item.getContractStatus() == CONTRACT_STATUS_SUCCESS) {
                            return item;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * 根据设备 ID 和通道查找对应用户的云存合同
     *
     * @param eseeId 设备 ID.
     * @return 匹配到的合同列表，可能为空.
     */
    public static List<GetUserContractInfo.UserContractItem> findCloudContractByEseeId(String eseeId, int channel) {
        // Stays null unless at least one item matches, so callers test for null rather than
        // emptiness.
        List<GetUserContractInfo.UserContractItem> userContractItemList = null;
        if (!TextUtils.isEmpty(eseeId) && sContractItemList != null && !sContractItemList.isEmpty()) {
            List<GetUserContractInfo.UserContractItem> usedItems = new ArrayList<>();
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                if (!TextUtils.isEmpty(item.getEseeId()) && !TextUtils.isEmpty(item.getChannel())) {
                    if (eseeId.equals(item.getEseeId())
                            && item.getChannel() != null
                            && item.getChannel().contains("" + channel)
                            && item.getContractStatus() == CONTRACT_STATUS_SUCCESS
                            && (item.getOrderType() == ORDER_TYPE_CLOUD || item.getOrderType() == ORDER_TYPE_LKV_CLOUD)) {
                        usedItems.add(item);
                    }
                }
            }
            if (!usedItems.isEmpty()) {
                userContractItemList = usedItems;
            }
        }
        return userContractItemList;
    }

    /**
     * 根据设备 ID 查找对应用户的苹果云存合同
     * @param eseeId 设备 ID.
     * @return 匹配到的合同列表，可能为空.
     */
    public static List<GetUserContractInfo.UserContractItem> findAppleCloudContractByEseeId(String eseeId) {
        List<GetUserContractInfo.UserContractItem> userContractItemList = null;
        // The channel is not compared here, yet items with an empty channel are still skipped by
        // the outer check; every successful cloud contract for the device paid with pay type 10 is
        // returned.
        if (!TextUtils.isEmpty(eseeId) && sContractItemList != null && !sContractItemList.isEmpty()) {
            List<GetUserContractInfo.UserContractItem> usedItems = new ArrayList<>();
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                if (!TextUtils.isEmpty(item.getEseeId()) && !TextUtils.isEmpty(item.getChannel())) {
                    if (eseeId.equals(item.getEseeId())
                            && item.getPayType() == PLAY_TYPE_APPLE_PAY
                            && item.getContractStatus() == CONTRACT_STATUS_SUCCESS
                            && (item.getOrderType() == ORDER_TYPE_CLOUD || item.getOrderType() == ORDER_TYPE_LKV_CLOUD)) {
                        usedItems.add(item);
                    }
                }
            }
            if (!usedItems.isEmpty()) {
                userContractItemList = usedItems;
            }
        }
        return userContractItemList;
    }

    /**
     * 根据设备 ID 查找对应用户的苹果AI合同
     * @param eseeId 设备 ID.
     * @return 匹配到的合同列表，可能为空.
     */
    public static List<GetUserContractInfo.UserContractItem> findAppleAIContractByEseeId(String eseeId) {
        List<GetUserContractInfo.UserContractItem> userContractItemList = null;
        // Same scan as the Apple cloud finder, restricted to order type 6.
        if (!TextUtils.isEmpty(eseeId) && sContractItemList != null && !sContractItemList.isEmpty()) {
            List<GetUserContractInfo.UserContractItem> usedItems = new ArrayList<>();
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                if (!TextUtils.isEmpty(item.getEseeId()) && !TextUtils.isEmpty(item.getChannel())) {
                    if (eseeId.equals(item.getEseeId())
                            && item.getPayType() == PLAY_TYPE_APPLE_PAY
                            && item.getContractStatus() == CONTRACT_STATUS_SUCCESS
                            && (item.getOrderType() == ORDER_TYPE_AI_SERVICE)) {
                        usedItems.add(item);
                    }
                }
            }
            if (!usedItems.isEmpty()) {
                userContractItemList = usedItems;
            }
        }
        return userContractItemList;
    }

    /**
     * 根据设备 ID 查找对应用户的PayPal云存合同
     * @param eseeId 设备 ID.
     * @return 匹配到的合同列表，可能为空.
     */
    public static List<GetUserContractInfo.UserContractItem> findPayPalCloudContractByEseeId(String eseeId) {
        List<GetUserContractInfo.UserContractItem> userContractItemList = null;
        // Same scan as the Apple cloud finder, but the pay type must be the PayPal value 3.
        if (!TextUtils.isEmpty(eseeId) && sContractItemList != null && !sContractItemList.isEmpty()) {
            List<GetUserContractInfo.UserContractItem> usedItems = new ArrayList<>();
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                if (!TextUtils.isEmpty(item.getEseeId()) && !TextUtils.isEmpty(item.getChannel())) {
                    if (eseeId.equals(item.getEseeId())
                            && item.getPayType() == PLAY_TYPE_PAY_PAL
                            && item.getContractStatus() == CONTRACT_STATUS_SUCCESS
                            && (item.getOrderType() == ORDER_TYPE_CLOUD || item.getOrderType() == ORDER_TYPE_LKV_CLOUD)) {
                        usedItems.add(item);
                    }
                }
            }
            if (!usedItems.isEmpty()) {
                userContractItemList = usedItems;
            }
        }
        return userContractItemList;
    }

    /**
     * 根据设备 ID 查找对应用户的PayPal AI合同
     * @param eseeId 设备 ID.
     * @return 匹配到的合同列表，可能为空.
     */
    public static List<GetUserContractInfo.UserContractItem> findPayPalAIContractByEseeId(String eseeId) {
        List<GetUserContractInfo.UserContractItem> userContractItemList = null;
        // PayPal pay type and AI order type together; channel is not compared.
        if (!TextUtils.isEmpty(eseeId) && sContractItemList != null && !sContractItemList.isEmpty()) {
            List<GetUserContractInfo.UserContractItem> usedItems = new ArrayList<>();
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                if (!TextUtils.isEmpty(item.getEseeId()) && !TextUtils.isEmpty(item.getChannel())) {
                    if (eseeId.equals(item.getEseeId())
                            && item.getPayType() == PLAY_TYPE_PAY_PAL
                            && item.getContractStatus() == CONTRACT_STATUS_SUCCESS
                            && (item.getOrderType() == ORDER_TYPE_AI_SERVICE)) {
                        usedItems.add(item);
                    }
                }
            }
            if (!usedItems.isEmpty()) {
                userContractItemList = usedItems;
            }
        }
        return userContractItemList;
    }

    /**
     * 根据设备 ID 和通道查找对应用户的AI服务合同
     *
     * @param eseeId 设备 ID.
     * @return 匹配到的合同列表，可能为空.
     */
    public static List<GetUserContractInfo.UserContractItem> findAIServiceContractByEseeId(String eseeId, int channel) {
        List<GetUserContractInfo.UserContractItem> userContractItemList = null;
        // List form of findUserAIContractByEseeId: it applies the same device, channel and
        // order-type 6 test but returns every match.
        if (!TextUtils.isEmpty(eseeId) && sContractItemList != null && !sContractItemList.isEmpty()) {
            List<GetUserContractInfo.UserContractItem> usedItems = new ArrayList<>();
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                if (!TextUtils.isEmpty(item.getEseeId()) && !TextUtils.isEmpty(item.getChannel())) {
                    if (eseeId.equals(item.getEseeId())
                            && item.getChannel() != null
                            && item.getChannel().contains("" + channel)
                            && item.getContractStatus() == CONTRACT_STATUS_SUCCESS
                            && item.getOrderType() == ORDER_TYPE_AI_SERVICE) {
                        usedItems.add(item);
                    }
                }
            }
            if (!usedItems.isEmpty()) {
                userContractItemList = usedItems;
            }
        }
        return userContractItemList;
    }


    /**
     * 根据设备 ID 和通道查找对应用户的微信通话合同
     * @param eseeId 设备 ID.
     * @param channel 通道.
     * @return 匹配到的微信合同，可能为空.
     */
    public static GetUserContractInfo.UserContractItem findUserWechatCallContractByEseeId(String eseeId, int channel) {
        // Returns the first successful contract with order type 10 for this device whose channel
        // string contains the channel number.
        if (!TextUtils.isEmpty(eseeId) && sContractItemList != null && !sContractItemList.isEmpty()) {
            for (GetUserContractInfo.UserContractItem item : sContractItemList) {
                if (!TextUtils.isEmpty(item.getEseeId()) && !TextUtils.isEmpty(item.getChannel())) {
                    if (eseeId.equals(item.getEseeId())
                            && item.getChannel().contains("" + channel)
                            && item.getOrderType() == ORDER_TYPE_WECHAT_CALL) {
                        if (item.getContractStatus() == CONTRACT_STATUS_SUCCESS) {
                            return item;
                        }
                    }
                }
            }
        }

        return null;
    }


    /**
     * Has contract cache from remote server
     *
     * @return true ,has cache;false no cache
     */
    public static boolean hasCache() {
        // True after any successful fetch whose list was non-null, even when that list is empty.
        return sContractItemList != null;
    }
}
