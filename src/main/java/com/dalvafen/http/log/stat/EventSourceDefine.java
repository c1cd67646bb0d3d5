/*
 * Holds the statistics event ids as string constants, sorted by name; apart from one, each value
 * is its constant name in lower case, so the name tells the exact id sent.
 */
package com.dalvafen.http.log.stat;

/**
 * 统计事件ID
 */
public class EventSourceDefine {
    public static final String ADD_DEVICE_NAMING_PAGE = "add_device_naming_page";
    /**
     * This pair and the AI alerts banner pair below record a click and an exposure of the same
     * element under the same stem, differing only in the last word.
     */
    public static final String AI_ALARM_TYPE_PLAYBACK_FILTER_CLICK = "ai_alarm_type_playback_filter_click";
    public static final String AI_ALARM_TYPE_PLAYBACK_FILTER_EXPOSURE = "ai_alarm_type_playback_filter_exposure";
    public static final String AI_ALERTS_BANNER_CLICK = "ai_alerts_banner_click";
    public static final String AI_ALERTS_BANNER_EXPOSURE = "ai_alerts_banner_exposure";
    public static final String AI_SOURCE_AI_TYPE_MESSAGE_FILTER_EXPOSURE = "ai_source_ai_type_message_filter_exposure";
    public static final String AI_SOURCE_CLICK_EXTEND_SERVICE = "ai_source_click_extend_service";
    /**
     * The alarm message list ids share one page prefix; click and show variants exist for the
     * banner and the marketing position, while the notification portal has only a click id.
     */
    public static final String ALARM_MESSAGE_LIST_CLICK_BANNER = "alarm_message_list_click_banner";
    public static final String ALARM_MESSAGE_LIST_CLICK_MARKETING_POSITION = "alarm_message_list_click_marketing_position";
    public static final String ALARM_MESSAGE_LIST_CLICK_NOTIFICATION_PORTAL = "alarm_message_list_click_notification_portal";
    public static final String ALARM_MESSAGE_LIST_SHOW_BANNER = "alarm_message_list_show_banner";
    public static final String ALARM_MESSAGE_LIST_SHOW_MARKETING_POSITION = "alarm_message_list_show_marketing_position";
    public static final String ALARM_PLAYBACK_CLOUD_SHOW = "alarm_playback_cloud_show";
    /**
     * Card replay ids cover a button click, a page load and a bottom banner shown and clicked.
     */
    public static final String CARDREPLAY_CLICK_BOTTOMBANNER = "cardreplay_click_bottombanner";
    public static final String CARDREPLAY_CLICK_BTN = "cardreplay_click_btn";
    public static final String CARDREPLAY_LOAD = "cardreplay_load";
    public static final String CARDREPLAY_SHOW_BOTTOMBANNER = "cardreplay_show_bottombanner";
    public static final String CHECK_WIFI_PS_POP_UP_WINDOW = "check_wifi_ps_pop_up_window";
    public static final String CLICK_ALARM_PLAYBACK = "click_alarm_playback";
    public static final String CLICK_FIND_WP_BTN = "click_find_wp_btn";
    public static final String CLICK_POP_UP_WINDOW_FIND_WP_BTN = "click_pop_up_window_find_wp_btn";
    public static final String CLICK_UPLOAD_WIFI_SCREENSHOT_BTN = "click_upload_wifi_screenshot_btn";
    public static final String CLOUD_SERVICE_MANAGEMENT_BUTTON_CLICK = "cloud_service_management_button_click";
    public static final String CLOUD_STORAGE_BUTTON_CLICK = "cloud_storage_button_click";
    /**
     * Data traffic ids cover an alarm view and a device setting load.
     */
    public static final String DATA_TRAFFIC_ALARM_VIEW = "data_traffic_alarm_view";
    public static final String DATA_TRAFFIC_LOAD_DEVICE_SETTING = "data_traffic_load_device_setting";
    public static final String DATE_FILTER_BUTTON_CLICK = "date_filter_button_click";
    public static final String DEVICE_LIST_CARD_SHOW_SHARE = "device_list_card_show_share";
    public static final String DOWNLOAD_CLOUD_VIDEO_BUTTON_CLICK = "download_cloud_video_button_click";
    public static final String DOWNLOAD_TF_VIDEO_BUTTON_CLICK = "download_tf_video_button_click";
    public static final String ENTER_ALARM_MESSAGE_LIST = "enter_alarm_message_list";
    public static final String ENTER_PLAYBACK_PAGE = "enter_playback_page";
    /**
     * Equipment card ids pair a cloud storage show with its click; the two AI entries are both
     * show ids, one ending in aialarm and one in aiclick.
     */
    public static final String EQUIPMENTCARD_CLICK_CLOUDSTORAGE = "equipmentcard_click_cloudstorage";
    public static final String EQUIPMENTCARD_SHOW_AIALARM = "equipmentcard_show_aialarm";
    public static final String EQUIPMENTCARD_SHOW_AICLICK = "equipmentcard_show_aiclick";
    public static final String EQUIPMENTCARD_SHOW_CLOUDSTORAGE = "equipmentcard_show_cloudstorage";
    public static final String HELPPAGE_CLICK_BTN = "helppage_click_btn";
    public static final String HELPPAGE_SHOW_BTN = "helppage_show_btn";
    public static final String HOMEPAGE_CLICK_MALL_TAB = "homepage_click_mall_tab";
    public static final String HOMEPAGE_SHOW_FESTIVALBANNER = "homepage_show_festivalbanner";
    /**
     * The only value that differs from its constant name: the LOG_SOURCE_ prefix is not part of
     * the id sent.
     */
    public static final String LOG_SOURCE_LIST_CLOUD_ICON = "list_cloud_icon";
    /**
     * The MASSAGE ids are single lower-case words with no underscores, spelled as sent; renaming a
     * value here changes the reported id.
     */
    public static final String MASSAGECARDCLICK = "massagecardclick";
    public static final String MASSAGECARDEXPOSURE = "massagecardexposure";
    public static final String MASSAGELISTAIBANNERCLICKCLOSE = "massagelistaibannerclickclose";
    public static final String MASSAGELISTAIBANNEREXPOSURE = "massagelistaibannerexposure";
    public static final String MASSAGELISTSEARCHCLICK = "massagelistsearchclick";
    public static final String MASSAGELISTSEARCHEXPOSURE = "massagelistsearchexposure";
    /**
     * Rate ids cover the cancel, quit and submit clicks, the upload page load and the detain
     * prompt shown.
     */
    public static final String RATE_CLICK_CANCEL = "rate_click_cancel";
    public static final String RATE_CLICK_QUIT = "rate_click_quit";
    public static final String RATE_CLICK_SUBMIT = "rate_click_submit";
    public static final String RATE_LOAD_UPLOAD_PAGE = "rate_load_upload_page";
    public static final String RATE_SHOW_DETAIN = "rate_show_detain";
    /**
     * Security level has a page load id and a cloud click id.
     */
    public static final String SECURITYLEVEL_CLICK_CLOUD = "securitylevel_click_cloud";
    public static final String SECURITYLEVEL_LOAD_PAGE = "securitylevel_load_page";
    public static final String SPEED_PLAYBACK_BUTTON_CLICK = "speed_playback_button_click";
    public static final String SYSTEM_MESSAGE_LIST_SHOW_SYSTEM_MESSAGE = "system_message_list_show_system_message";
    /**
     * The two WECHAT ids use show for the call banner and load for the banner.
     */
    public static final String WECHAT_CALL_BANNER_SHOW = "wechat_call_banner_show";
    public static final String WECHAT_LOAD_BANNER = "wechat_load_banner";
    public static final String WIFI_SCREENSHOT_RECOGNITION_RESULT = "wifi_screenshot_recognition_result";
}
