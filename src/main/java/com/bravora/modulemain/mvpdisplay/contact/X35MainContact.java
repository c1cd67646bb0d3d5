/*
 * Defines the presenter-view contract for the device home page. The presenter answers feature
 * checks and prepares Bundles and URLs for store and advert navigation. The view shows tabs,
 * unread counts and the login account.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;

/**
 * Func : 设备页主页
 */

public class X35MainContact {

    // 关于显示tab状态情况标记，主要用于服务-云通道切换
    public static final int TAB_STATUS_SERVICE = 0;
    /**
     * The tab status values run from 0 to 2, with -1 outside that range. getCloudIotTabStatus
     * returns an int that can be compared against them.
     */
    public static final int TAB_STATUS_CLOUD = 1;
    public static final int TAB_STATUS_IOT = 2;
    public static final int TAB_STATUS_NONE= -1;

    public interface IView extends IBaseView{


        //用于显示自定义商店
        void updateCustomerStoreTab(boolean isDisplay);

        //切换云设备和物联网设备顶部tab显示内容
        void changeCloudTab(int index);
        //云切换通道是否支持  false不支持需要隐藏对应的内容
        void cloudSupportChange(boolean support);
        /**
         * 显示未读消息数量
         * */
        void handleUnreadMessage(int unreadCount);
        /**
         * 显示登陆号
         * */
        void showLoginAccount();

        void startBrowserWithIntent(Uri uri);
    }

    public interface Presenter extends IBasePresenter<IView>{

        void onActivityCreated(Activity activity, Bundle savedInstanceState);

        /**
         * 是否显示演示中心
         * */
        boolean supportDemoCenter();
        /**
         * 是否显示自定义商店
         * */
        boolean supportCustomStore();
        /**
         * Declared in addition to supportCustomStore, so an implementation must provide both
         * methods.
         */
        boolean supportCustomerStore();
        /**
         * 是否显示联系我们
         * */
        boolean supportContactUS();
        /**
         * 是否显示照片相册
         * */
        boolean supportPhoto();
        /**
         * 是否提供 云和物联网
         * */
        boolean supportCloudStore();
        /**
         * 是否支持物联网4G
         * */
        boolean supportIOT4G();
        /**
         * 获取云和物联网tab显示状态
         * */
        int getCloudIotTabStatus();
        /**
         * 处理物联网商店
        */
        String handleBelongStoreUrl();
        /**
         * 判断如果是不跳商店还是跳转商店
         * */
        Bundle handleCloudStore();

        void serArgument(Bundle bundle);
        /**
         * 上传物联网打开网页的平台用区分埋点，平台可能是商店，可能是云的；所以用埋点标记
         * */
        void uploadEnterCloudPlotingPage(int cloudType);
        /**
         * 返回已安装的apk路径
         * */
        String getExistApkRout();
        /**
         * Derives a Bundle from the given Intent, matching handleCloudStore, which also hands back
         * a Bundle rather than starting navigation itself.
         */
        Bundle handleAdSkip(Intent intent);
    }
}
