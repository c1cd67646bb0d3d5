/*
 * Contract between the H5 cloud and 4G store page and its presenter. The view side shows pay and
 * bind results, loading and toasts, and pushes results back into the page through the loadJS
 * methods. It also exposes three log collectors. The presenter gets the launch arguments and
 * starts payments with the different providers, device binding, trials and connection. It also
 * uploads the order and pay results.
 */
package com.dalvafen.device.cloud.contact;

import android.os.Bundle;

import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.dalvafen.device.cloud.log.CloudStoreCollector;
import com.dalvafen.device.cloud.log.CloudStoreCollectorV2;
import com.dalvafen.device.cloud.log.IOTStoreCollector;
import com.dalvafen.device.cloud.pojo.ThirdDeviceOrderInfo;

/**
 * 云存/4G商城（H5）：页面与支付、绑定、试用
 */
public interface CloudStoreContact {

    /**
     * Callbacks the presenter drives; the loadJS methods report payment progress back to the page
     * by order ID.
     */
    interface IView extends IBaseView {
        void setPayResult(boolean isSuccess);

        void showPayResult(int type);

        void showAlertDialog(int type, String eseeid, int channel);

        void showBindFailureRetry();

        void showBindCloudResult(boolean isSuc);

        void showToast(int showContent);

        void showToast(String showContent);

        void showToast(int showContent, boolean isLong);

        void showToast(String showContent, boolean isLong);

        void showToast(String showContent, boolean isLong, int gravity);

        void loadJSPayFailed(String orderid);

        /**
         * Same report as the one-argument form, with an error code and message added.
         */
        void loadJSPayFailed(String orderid, int errorCode, String errorMsg);

        void loadJSPayFailedMsg(String msg);

        void loadJSPayCall(String orderid);

        void loadJSPayUpload(String orderid, int payType, int flag, String cause, String prepayid);

        void trialCloudStatus(boolean isSuc, String eseeid, int channel);

        void notifyVNDeviceLivePayResult();

        /**
         * Reports a Google Play result with the order ID, an error code and message, and a
         * separate platform service error code.
         */
        void loadGooglePayResult(String orderId, int errorCode, String errorMsg, int platformServiceErrorCode);

        void showLoading();

        void dismissLoading();

        void dismissPayResultDialog();

        void loadConnectPage(int type);

        void loadCallDataPage(String json);

        void loadCallTypePage(String json);

        /**
         * The presenter records through these collectors of the view instead of holding its own.
         */
        CloudStoreCollectorV2 getCloudStoreLogger();

        IOTStoreCollector getIOTStoreLogger();

        CloudStoreCollector getLogger();
    }

    /**
     * Attached to its view through IBasePresenter.
     */
    interface Presenter extends IBasePresenter<IView> {
        /**
         * Receives the bundle the store page was opened with.
         */
        void setArguments(Bundle bundle);

        void checkShouldShowPayResult();

        void cloudBuriedPoint(String specification);

        void cloudBuriedPoint(String suitName, int shopId, int specificationId);

        void connectDevice(String eseeId, int channel);

        /**
         * The Alipay, WeChat and Google Pay methods each start one provider's flow; the Third
         * variants take an integer type instead of a model string.
         */
        void evocateAliPay(String orderNum, String model);

        void evocateAliPayThird(String orderNum, int type);

        void evocateEasyWeChatPay(String orderId, String orderName, String orderPrice, String orderType, String extData);

        void evocateGooglePay(String json);

        void evocateToWeChat();

        void evocateWeChat(String orderNum, String model);

        void evocateWeChatPayThird(String orderNum, int type);

        void getCacheDeviceType();

        void getDeviceModel(String eseeId, int channel);

        String getLteExtraParam();

        void gotoCloudService();

        void gotoDetectionAlarmActivity(String eseeId, int channel);

        void handleBindAIDevice(String eseeId, String channel);

        void handleBindDevice(String eseeId, String channel);

        void handleTrialDevice(String eseeId, int channel, boolean isFromPerson);

        boolean isAlipayInstalled();

        void recordLogAndUpload(String deviceId, String orderId, int payResult, int renew, String referModel);

        /**
         * Asks for a payment signature for an order, with pay type, sign type, model, payment ID
         * and extra data as arguments.
         */
        void requestPaySign(String orderId, int payType, int signType, String model, String paymentId, String extra);

        void setOrderResult(int result);

        /**
         * Takes one ThirdDeviceOrderInfo for the whole third-party payment.
         */
        void thirdDevicePay(ThirdDeviceOrderInfo orderInfo);

        void uploadPayInfo(int payResult, int renew, String cause, String path);

        void verifyWeChatPay();

        void verifyWeChatPayByH5();
    }
}
