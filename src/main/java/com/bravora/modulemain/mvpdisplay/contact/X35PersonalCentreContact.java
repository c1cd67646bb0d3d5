/*
 * Defines the personal-centre contract. Integer keys identify list entries. The presenter checks,
 * downloads and cancels app upgrades and reports which entries to show, and the view receives the
 * result of each upgrade stage. The view callbacks cover an up-to-date check, a found version, a
 * failed check, download progress, a failed download and a package ready to install with its path.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.content.Intent;

import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;

/**
 * Func : 个人中心
 */

public class X35PersonalCentreContact {

    // 关于列表需要用到的类型
    public static final int KEY_QR_CODE = 1;
    /**
     * The KEY values are all distinct and together cover every int from 0 to 28 exactly once,
     * although they are declared out of order. A new key needs an unused value, such as 29, to
     * stay distinct from the rest.
     */
    public static final int KEY_SHARE = 7;
    public static final int KEY_CUSTOMER_SUPPORT = 18;
    public static final int KEY_DEMO = 5;
    public static final int KEY_CLOUD = 2;
    public static final int KEY_AI_WARNING = 25;//AI智能告警

    public static final int KEY_PIC_VID = 6;

    public static final int KEY_SETTING = 3;

    public static final int KEY_SYS_MESSAGE = 4;

    public static final int KEY_HELP_CENTRE = 8;
    // 帮助中心
    public static final int KEY_PERMISSION = 9;


    public static final int KEY_VERSION_NONE = 10;
    // 已经是最新版本啦
    public static final int KEY_VERSION_UPGRADE = 11;
    // 升级-有新的版本可更新(点击下载)
    public static final int KEY_VERSION_DOWNLOAD = 12;
    // 下载安装-安装包已下载(点击安装)
    public static final int KEY_VERSION_CANCEL = 13;

    // 版本升级提示
    public static final int KEY_PRIVACY = 14;
    // 隐私保护

    /**
     * 访客默认
     * */
    public static final int KEY_PERSON_INFO = 0;

    /**
     * 我的订单
     * */
    public static final int KEY_MY_ORDER = 15;

    /**
     * 商店首页
     * */
    public static final int KEY_STORE = 16;

    /**
     * 回到首页
     * */
    public static final int KEY_HOME = 17;

    /**
     * 免费礼包/推荐有礼/联系客服
     * */
    public static final int KEY_FREE_GIFT_OR_WARRANTY = 19;

    /**
     * 4G流量套餐
     * */
    public static final int KEY_DATA_PLAN_4G = 20;

    /**
     * 云服务激活码
     * 云兑换码
     * */
    public static final int KEY_CLOUD_CODE_ACTIVATION = 21;

    /**
     * 个人信息搜集清单
     * */
    public static final int KEY_PERSONAL_INFO_COLLECTION_LIST = 22;

    /**
     * 第三方共享信息清单
     * */
    public static final int KEY_THIRD_PARTY_SHARED_INFO_LIST = 23;

    /**
     * 云服务商店
     * */
    public static final int KEY_CLOUD_STORE = 24;

    /**
     * 广告
     */
    public static final int KEY_AD = 28;

    /**
     * Declared after KEY_AD, yet KEY_AD holds 28 while this key and KEY_IOT_CLOUD_STORE hold 26
     * and 27. The declaration order does not follow the values.
     */
    public static final int KEY_IOT_STORE = 26;
    //iot商店
    public static final int KEY_IOT_CLOUD_STORE = 27;

    /**
     * Implemented by the personal-centre view. None of its methods has a default, so an
     * implementation provides each one.
     */
    public interface IView extends IBaseView{


        /**
         * 检查当前版本为最新版本
         * */
        void versionAlreadyNewly();

        /**
         * 如果有新的数据则显示(点击进入下载)
         * @param upgradeUserInfo 升级详细信息, 有些时候可能为空
         * @param isSlient 是否开启静默安装
         * */
        void hasNewVersionCanDownload(LoginUserInfo upgradeUserInfo, boolean isSlient);
        /**
         * 下载失败
         * @param isSlient 是否开启静默安装
         * */
        void downloadNewVersionFailed(boolean isSlient);
        /**
         * 检查最新版本失败
         * */
        void checkVersionFailed(String errorText);
        /**
         * 显示升级下载进度
         * @param progress 下载进度
         * */
        void versionDownloadProgress(int progress);
        /**
         * 显示安装的
         * @param isSlient 静默安装开启需隐藏安装界面
         * @param apkPath 安装apk路径
         * */
        void newVersionIsReadyInstall(String apkPath,boolean isSlient,boolean isInstallFailRetry);
        /**
         * 显示未读消息数量
         * */
        void handleUnreadMessage(int unreadCount);
        /**
         * 云切换通道是否支持  false不支持需要隐藏对应的云内容
         * */
        void cloudSupportChange(boolean isOpenCloud);

    }

    /**
     * Implemented by the personal-centre presenter. checkVersionUpgrade takes an isForce flag and
     * supportCloudStore takes userCloud, while the other support checks take no arguments.
     * Interface methods are public with or without the modifier, so the ones marked public behave
     * like the rest.
     */
    public interface Presenter extends IBasePresenter<IView>{

        /**
         * 检查版本升级
         * @param isForce 是否需要强制检查版本升级
         * */
        void checkVersionUpgrade(boolean isForce);
        /**
         * 开启下载升级
         * reture 开始下载的时候返回true, 其余情况统一为false
         * */
        boolean startDownloadNewVersion();
        /**
         * 是否需要隐藏下载升级应用栏
         * */
        boolean showNotificationWithDownload();
        /**
         * 取消下载
         * reture 取消开始下载的时候返回true, 其余情况统一为false
         * */
        boolean cancelDownloadNewVersion();
        /**
         * 获取apk安装Intent
         * */
        Intent getInstallAPKIntent();
        /**
         * 是否支持客服点击
         * */
        public boolean supportOnlineKf();
        /**
         * 演示中心是否需要显示
         * */
        public boolean supportDemoCenter();
        /**
         * 照片相册是否需要显示
         * */
        public boolean supportPhoto();
        /**
         * 是否需要支持云服务入口
         * */
        public boolean supportCloudEntry();
        /**
         * 是否需要支持云服务商店
         * */
        public boolean supportCloudStore(boolean userCloud);


        /**
         * shouldGotoStore and checkShouldLogin both take no arguments, so their answers come from
         * state the presenter reaches on its own.
         */
        public boolean shouldGotoStore();
        public boolean checkShouldLogin();

        /**
         * Receives the page's focus state as a boolean and returns nothing.
         */
        public void setFocus(boolean isFocus);
    }
}
