/*
 * Keeps the latest order list in a static list; update replaces it, and hasUnpaidOrder scans it
 * for an unpaid order that has not expired. Both methods lock on the class.
 */
package com.dalvafen.modulelist.helper;

import com.dalvafen.modulelist.pojo.OrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 未支付订单缓存: 订单列表查询后更新
 */
public class UnpaidOrderHelper {
    private static final int STATUS_UNPAID = 0;
    private static final List<OrderInfo> sOrders = new ArrayList<>();

    public static synchronized void update(List<OrderInfo> orders) {
        sOrders.clear();
        if (orders != null) sOrders.addAll(orders);
    }

    /**
     * 是否有未过期的未支付订单
     */
    public static synchronized boolean hasUnpaidOrder() {
        long now = System.currentTimeMillis() / 1000;
        for (OrderInfo order : sOrders) {
            // An expiry of 0 means no expiry. Otherwise it is compared in seconds: with now =
            // 1000, expire 1500 still counts and expire 900 does not.
            if (order.getOrderStatus() == STATUS_UNPAID && (order.getOrderExpire() == 0 || order.getOrderExpire() > now)) {
                return true;
            }
        }
        return false;
    }
}
