package com.bravora.modulemain.helper;

/**
 * 付费服务(云存储/4G)到期提醒的判断
 */
public class ServicePromptHelper {

    /**
     * 默认到期前 7 天开始提醒
     */
    private static final int PAY_REMIND_BOUNDARY = 7;
    /**
     * 月套餐以下的短套餐到期前 3 天开始提醒
     */
    private static final int SHORT_PACKAGE_REMIND_BOUNDARY = 3;

    public static int getPayRemindBoundary() {
        return PAY_REMIND_BOUNDARY;
    }

    /**
     * 按正在使用的套餐总天数得到开始提醒续费的剩余天数
     */
    public static int getCloudBoundaryByUsingPackageTotalDay(int totalDay) {
        if (totalDay > 0 && totalDay < 30) {
            return SHORT_PACKAGE_REMIND_BOUNDARY;
        }
        return PAY_REMIND_BOUNDARY;
    }
}
