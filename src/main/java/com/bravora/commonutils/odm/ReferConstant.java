/*
 * Defines a shared key string and two enums whose constants each carry a fixed, human-readable tag
 * naming a screen, banner or button. REFER_FROM is a plain string with no link in this code to
 * either enum. HelpCenter and CloudStoreV03 follow the same pattern: each constant passes its tag
 * to a one-argument constructor, which stores it in the public referTag field. Callers pick a
 * constant and read its referTag or name(). Neither enum offers a lookup from a tag back to its
 * constant.
 */
package com.bravora.commonutils.odm;

public class ReferConstant {
    /**
     * The field is public, static and not final, so any class can reassign it at runtime. Because
     * it is not a compile-time constant, readers see its current value and it is not inlined into
     * their bytecode.
     */
    public static String REFER_FROM = "refer_from";

    /**
     * Tags for the entry points into help and customer service, with 13 constants, each storing
     * its label through the constructor below. Declaration order fixes ordinal(), so inserting an
     * entry mid-list shifts the ordinal of every constant after it; append new entries just before
     * the semicolon.
     */
    public enum HelpCenter{
        REFER_DEVICE_LIST_HELP_SERVICE("首页-悬浮入口"),
        REFER_PERSONAL_HELP_SERVICE("个人中心-帮助与客服"),
        REFER_PUSH_MESSAGE("推送消息"),
        REFER_DEV_SETTING_HELP_SERVICE("设备设置-帮助与客服"),
        REFER_DEV_SETTING_NOTIFICATION("设备设置-推送消息-查看帮助-更多帮助"),
        REFER_CLOUD_EVENT_HELP_PAGE_MORE("云回放-帮助说明页-更多帮助"),
        REFER_CLOUD_EVENT_HELP_DIALOG_MORE("云回放-帮助说明弹窗-更多帮助"),
        REFER_EVENT_PLAY_BACK_PAGE("设备回放页"),
        REFER_EVENT_PLAY_BACK_TAB("底部tab云回放页"),
        REFER_ADD_ID_SERVICE("ID添加-客服"),
        REFER_DEVICE_CARD_SERVICE("首页-设备卡片-客服入口"),
        REFER_MESSAGE_CENTRE_HELP_SERVICE("消息列表页-客服"),
        REFER_GOOD_REVIEW_DIALOG_LOW_STAR("用户评分"),
        /**
         * A trailing comma before the semicolon is legal Java, which lets a new constant be added
         * as a single-line edit.
         */
        ;
        /**
         * The constructor sets this once per constant. Because it is public and not final, code
         * holding a constant can overwrite it. Enum constants are singletons, so such a change is
         * seen by every user of that constant for the rest of the process.
         */
        public String referTag;

        /**
         * Enum constructors are implicitly private, so the only tags that can exist are those
         * written in the constant list above.
         */
        HelpCenter(String referTag){
            this.referTag = referTag;
        }
    }

    /**
     * Tags for entry points that lead into purchase, recharge and service flows. The structure
     * matches HelpCenter, but there are far more constants, grouped by the comments around them.
     */
    public enum CloudStoreV03{
        REFER_COULD_PLAYBACK("云回放"),
        REFER_COULD_SERVER_MANAGER("云服务管理"),
        REFER_COULD_SHOP_ME("我的_云商城"),
        REFER_COULD_SERVER_DEVICE_LIST("设备列表_云服务"),
        REFER_ALARM_MESSAGE_PLAYBACK("警报消息回放"),
        REFER_ALARM_MESSAGE_DETAIL_BANNER("警报消息详情_banner"),
        REFER_SYSTEM_NOTIFICATION("系统通知"),
        REFER_BOTTOM_TAB_SERVER("底部Tab_服务"),
        REFER_LTE_SHOP("4G商城"),
        REFER_DEVICE_LIST_TOP_BANNER("设备列表_顶部banner"),
        REFER_DEVICE_LIST_TOP_HOVER("设备列表_顶部悬浮"),
        REFER_PREVIEW_BANNER("预览_banner"),
        REFER_PLAYBACK_BANNER("回放_banner"),
        REFER_LTE_CARD_MANAGER("4G卡管理"),
        REFER_DEVICE_LIST_RECHARGE("设备列表_充值"),
        REFER_BOTTOM_TAB_RECHARGE("底部Tab_充值"),
        @Deprecated
        REFER_BOTTOM_TAB_CLOUD_SERVICE("底部Tab_云服务"),
        REFER_ON_TRAIL_INFO_DEVICE_LIST_CARD("设备列表_试用流量弹窗"),
        REFER_ON_TRAIL_INFO_DEVICE_PLAY("预览_试用流量弹窗"),
        REFER_ON_TRAIL_INFO_DEVICE_SETTING("4G卡管理_试用流量弹窗"),
        REFER_PLAYBACK_CLOUD_GUIDE("云回放（倍速引导、视频区）"),
        REFER_CLOUD_DIALOG_GO("激励视频弹窗_去选购"),
        REFER_DEVICE_LIST_CARD_GO("设备列表_卡片_立即开通按钮"),
        REFER_PLAYBACK_CLOUD_NOBUY_BANNER("云回放_未购买_banner"),

        REFER_DEVICE_LIST_CLOUD_EXPIRE_A("设备列表_到期提示（A）"),
        REFER_DEVICE_LIST_CLOUD_EXPIRE_B("设备列表_到期提示（B）"),
        /**
         * This constant and the one after it carry identical tag strings. Anything keyed on
         * referTag alone cannot tell them apart, so compare the constants or their name() values
         * instead.
         */
        REFER_DEVICE_LIST_CLOUD_EXPIRE("设备列表_到期提示"),
        REFER_DEVICE_LIST_4G_EXPIRE("设备列表_到期提示"),
        REFER_DEVICE_ADD("设备添加_云存激活链路搭售"),
        REFER_LIVE_PREVIEW_ALWAY_HIGH_QUALITY("预览_始终超清"),
        REFER_CLOUD_PLAYBACK_FAST_PLAY("回放_倍速弹窗"),
        REFER_MESSAGE_BUY_CLOUD_TO_CHECK_SEVEN_DAY("消息_开云存看7天报警消息"),

        REFER_MESSAGE_PLAYBACK_BUY_CLOUD_SEE_COMPLETE("警报消息回放_开云存看完整视频"),
        REFER_MESSAGE_DETAILS_BUY_CLOUD_SEE_COMPLETE("警报消息详情_开云存看完整视频"),
        REFER_ALARM_MESSAGE_PLAYBACK_CLOUD_DAY("报警消息录像回放页_底部云存到期提醒悬浮"),
        REFER_LIVE_PREVIEW_BUY_CLOUD_PAGE("预览_开通云存弹窗_前往开通"),
        REFER_CLOUD_DISPLAY_PLAY_VIEW_BUTTON("云回放界面（视频播放区按钮）"),
        REFER_CLOUD_DISPLAY_BANNER_BUTTON("云回放界面（视频播放下方banner按钮）"),
        REFER_CLOUD_DISPLAY_SERVICE_MANAGER_OPEN_NOW_BUTTON("云回放_云服务管理界面（立即开通按钮）"),
        REFER_CLOUD_DISPLAY_SERVICE_MANAGER_EXTENDED_USE_BUTTON("云回放_云服务管理界面（延长使用按钮）"),
        REFER_CLOUD_DISPLAY_PAY_ORDER_BUTTON("云回放界面（去支付按钮）"),
        REFER_4G_UPCOMING_BANNER("临期横幅_马上充值按钮"),
        REFER_4G_EXPIRED("过期视频画面_马上充值按钮"),
        REFER_4G_UPCOMING_FLOAT_BANNER("4G套餐临期悬浮框详情按钮"),
        REFER_4G_EXPIRED_FLOAT("4G套餐过期悬浮框详情按钮"),

        /*流量充值tab*/
        REFER_4G_NO_PAID("4G充值tab-待支付"),
        REFER_4G_NEED_RECHARGE("4G充值tab-需充值"),
        REFER_BOTTOM_TAB_PREFERENTIAL("底部tab-特惠"),

        REFER_PLAYBACK_DEVICE_OFFLINE_BUTTON("设备离线帮助弹窗按钮"),
        REFER_PLAYBACK_DEVICE_NO_TF_CARD_BUTTON("未发现TF卡帮助弹窗按钮"),
        REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BANNER("告警消息页悬浮框展示"),
        REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BUTTON("告警消息页悬浮按钮展示"),
        REFER_PREVIEW_CLOUD_CARD("预览页云存储卡片"),
        REFER_ALERT_MESSAGE_CLOUD_CARD("报警消息回放页视频区去升级按钮"),
        REFER_ALERT_MESSAGE_CLOUD_FREE("报警消息回放页视频区免费升级按钮"),
        // 特惠升级场景
        REFER_ALERT_MESSAGE_CLOUD_SPECIAL("报警消息回放页视频区特惠升级按钮"),

        // 设备列表AI智能告警banner
        REFER_DEVICE_LIST_AI_ALERT_BANNER("设备列表AI智能告警banner"),
        // 订单管理去商城逛逛按钮
        REFER_ORDER_MANAGEMENT_SHOP_BUTTON("订单管理去商城逛逛按钮"),
        // 订单管理再次购买按钮
        REFER_ORDER_MANAGEMENT_REBUY_BUTTON("订单管理再次购买按钮"),

        // 服务管理页延长服务按钮
        REFER_SERVICE_MANAGEMENT_EXTEND_BUTTON("服务管理延长服务按钮"),

        // 实时预览AI智能告警卡片
        REFER_REAL_TIME_PREVIEW_AI_ALERT_CARD("实时预览AI智能告警卡片"),

        // 告警列表页日期筛选-去开通按钮
        REFER_ALERT_LIST_DATE_FILTER_OPEN_BUTTON("告警列表日期筛选-去开通按钮"),

        // 告警列表页 “告警类型” 筛选条件的点击
        REFER_ALERT_LIST_TYPE_FILTER("告警列表类型筛选"),

        // 告警详情页日期筛选-去开通按钮
        REFER_ALERT_DETAIL_DATE_FILTER_OPEN_BUTTON("告警详情日期筛选-去开通按钮"),

        // 告警详情页 “告警类型” 筛选条件的点击
        REFER_ALERT_DETAIL_TYPE_FILTER("告警详情类型筛选"),

        // “保存更多消息”的权益曝光点
        REFER_ALERT_DETAIL_SAVE_MORE_MESSAGE("保存更多消息权益曝光"),

        // 识别人车宠（rcp）权益点击
        REFER_ALERT_DETAIL_RCP_MESSAGE("识别人车宠权益点击"),

        // 回放录像页面AI类型标记
        REFER_PLAYBACK_AI_TYPE("回放录像页面-AI类型标记"),

        REFER_PERSONAL_CENTER("个人中心"),
        REFER_LTE_CLOUD_PLAYBACK_CLOUD_CARD("设备列表_卡片_云回放_4G设备"),
        REFER_DEVICE_LIST_EXPERIENCE_CLOUD("特殊云存"),
        //设备列表页免费试用弹窗
        REFER_DEVICE_LIST_FREE_TRIAL_DIALOG("设备列表页免费试用弹窗"),
        //首页免费试用弹窗
        REFER_DEVICE_HOME_FREE_TRIAL_DIALOG("首页免费试用弹窗"),


        // 告警消息列表页营销位
        REFER_ALERT_MESSAGE_LIST_PROMOTION_COMMON_CLOUD("告警消息列表页营销位-普通云存"),

        // 告警消息列表页营销位
        REFER_ALERT_MESSAGE_LIST_PROMOTION_FREE_CLOUD("告警消息列表页营销位-免费试用云存"),

        // 告警消息列表页营销位
        REFER_ALERT_MESSAGE_LIST_PROMOTION_4G("告警消息列表页营销位-4G"),

        // 告警消息列表页营销位
        REFER_ALERT_MESSAGE_LIST_PROMOTION_AI("告警消息列表页营销位-AI"),

        //卡回放页容量条-免费试用
        REFER_CARD_PLAYBACK_STORAGE_BANNER_FREE("卡回放页卡容量条-免费试用"),

        //卡回放页容量条-非免费试用
        REFER_CARD_PLAYBACK_STORAGE_BANNER_DEFAULT("卡回放页卡容量条-非免费试用"),

        //卡回放页卡问题场景帮助弹窗-免费试用
        REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE("卡回放页卡问题场景帮助弹窗-免费试用"),

        //卡回放页卡问题场景帮助弹窗-非免费试用
        REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT("卡回放页卡问题场景帮助弹窗-非免费试用"),

        //卡回放页问题场景-免费试用
        REFER_CARD_PLAYBACK_ERROR_PAGE_FREE("卡回放页问题场景-免费试用"),

        //卡回放页问题场景-非免费试用
        REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT("卡回放页问题场景-非免费试用"),

        //新版激活链路
        REFER_NEW_BOOT_PAGE("新版激活链路"),

        //新版激活链路-二次挽回弹窗
        REFER_NEW_BOOT_PAGE_SECOND_RECOVERY_DIALOG("激活链路-二次挽回弹窗"),

        //设备列表微信视频banner
        REFER_DEVICE_LIST_WECHATCALL_BANNER("设备列表微信视频banner"),

        //微信视频埋点
        //设备首页-微信视频
        REFER_DEVICE_SETTING_WECHATCALL("设备首页微信视频"),
        //设备预览页面-微信视频
        REFER_DEVICE_LIVE_WECHATCALL_CARD("设备预览页面微信视频banner"),
        //设备卡回放页面-微信视频
        REFER_CARD_PLAYBACK_WECHATCALL("设备卡回放页微信视频角标"),
        //设备云回放页面-微信视频
        REFER_CLOUD_PLAYBACK_WECHATCALL("设备云回放页微信视频角标"),
        REFER_ALERT_MESSAGE_DETAIL_BANNER("警报消息页微信视频banner"),
        REFER_WECHAT_TRY_PAGE_BUY("微信试接页购买按钮"),
        REFER_WECHAT_SERVICE_PAGE_RENEW("微信服务页购买按钮"),
        REFER_WECHAT_DEV_SETTING("设备设置页微信服务"),

        // 告警消息列表页-AI-Banner
        REFER_ALERT_MESSAGE_LIST_AI_BANNER("告警消息列表-AI-Banner"),

        // 告警消息列表页-搜索框
        REFER_ALERT_MESSAGE_LIST_SEARCH_BOX("告警消息列表-搜索框"),

        // 告警消息列表页-精准人形假消息卡片
        REFER_ALERT_MESSAGE_LIST_HUMAN_CARD("告警消息列表-精准人形假消息卡片"),

        // 告警消息列表页-车辆假消息卡片
        REFER_ALERT_MESSAGE_LIST_CAR_CARD("告警消息列表-车辆假消息卡片"),

        // 告警消息列表页-宠物假消息卡片
        REFER_ALERT_MESSAGE_LIST_PET_CARD("告警消息列表-宠物假消息卡片"),

        // 告警消息列表页-包裹假消息卡片
        REFER_ALERT_MESSAGE_LIST_PACKAGE_CARD("告警消息列表-包裹假消息卡片"),

        // 告警消息详情页-搜索框
        REFER_ALERT_MESSAGE_DETAIL_SEARCH_BOX("告警消息详情-搜索框"),

        // 告警消息详情页-精准人形假消息卡片
        REFER_ALERT_MESSAGE_DETAIL_HUMAN_CARD("告警消息详情-精准人形假消息卡片"),

        // 告警消息详情页-车辆假消息卡片
        REFER_ALERT_MESSAGE_DETAIL_CAR_CARD("告警消息详情-车辆假消息卡片"),

        // 告警消息详情页-宠物假消息卡片
        REFER_ALERT_MESSAGE_DETAIL_PET_CARD("告警消息详情-宠物假消息卡片"),

        // 告警消息详情页-包裹假消息卡片
        REFER_ALERT_MESSAGE_DETAIL_PACKAGE_CARD("告警消息详情-包裹假消息卡片"),

        //告警消息详情页-人/车/宠/包裹假消息组合卡片
        REFER_ALERT_MESSAGE_DETAIL_COMBO_CARD("告警消息详情-人/车/宠/包裹假消息组合卡片"),

        //告警消息列表页-人/车/宠/包裹假消息组合卡片
        REFER_ALERT_MESSAGE_LIST_COMBO_CARD("告警消息列表-人/车/宠/包裹假消息组合卡片"),

        /**
         * This is the last constant and the only tag written as a camel-case identifier rather
         * than a descriptive label. To append another constant after it, a comma must be added
         * here, before the closing semicolon on the next line.
         */
        REFER_PREVIEW_SECURITY_LEVEL("previewSecuritylevel")
        ;

        /**
         * Same contract as HelpCenter.referTag: assigned in the constructor, public and mutable.
         */
        public String referTag;

        /**
         * Implicitly private, so only the constants listed above ever supply a tag.
         */
        CloudStoreV03(String referTag){
            this.referTag = referTag;
        }
    }
}
