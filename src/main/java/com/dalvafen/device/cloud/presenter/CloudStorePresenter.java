/*
 * Drives the cloud store page by turning its requests into payment, cloud binding, trial and
 * device lookups, and answers through view callbacks. Paying takes two steps. payOrder checks that
 * the pay client is installed and stores the order ID and pay type as the pending order. Later
 * verifyWeChatPay or verifyWeChatPayByH5 takes and clears that order, and queryOrder asks the
 * server for its status. reportUnpaid is the shared failure reply, and view calls are made only
 * after isAttach() is true, so replies that arrive after the view detaches are dropped.
 */
package com.dalvafen.device.cloud.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.device.cloud.contact.CloudStoreContact;
import com.dalvafen.device.cloud.fragment.CloudStoreFragment;
import com.dalvafen.device.cloud.google.GooglePayHelper;
import com.dalvafen.device.cloud.helper.ModelUploadHelper;
import com.dalvafen.device.cloud.log.OrderPayLogger;
import com.dalvafen.device.cloud.pojo.ThirdDeviceOrderInfo;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.pojo.cloud.CloudBindResultInfo;
import com.dalvafen.http.pojo.cloud.OrderDetailInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 商城页面的支付、绑定与试用。支付结果以服务器的订单状态为准（order_status 1 为已支付）；
 * 未安装支付宝/微信或无 Google 服务时直接按未支付返回给页面
 */
public class CloudStorePresenter extends BasePresenter<CloudStoreContact.IView> implements CloudStoreContact.Presenter {
    private static final String TAG = "CloudStorePresenter";

    /**
     * Pay type codes that choose the install check and the failure counter; in payOrder and
     * reportUnpaid any value other than PAY_TYPE_WECHAT takes the Alipay path.
     */
    public static final int PAY_TYPE_WECHAT = 1;
    public static final int PAY_TYPE_ALIPAY = 2;
    /**
     * Result code handed to loadGooglePayResult when Google services are missing.
     */
    private static final int BILLING_UNAVAILABLE = 3;
    /**
     * App ID given to the WeChat SDK only to build the API object used for the install check.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Device ID from the "uid_key" argument, used for the LTE query string, the cloud service
     * route and the uploadPayInfo log.
     */
    private String mEseeId;
    private int mChannel;
    private int mFrom;
    private DeviceSetupInfo mSetupInfo;

    //等待微信支付结果的订单（回到页面时询问用户是否已支付）
    private String mWeChatOrderId;
    /**
     * Set together with mWeChatOrderId by payOrder for either pay type, Alipay included, so the
     * verify methods query and report the order under the same type.
     */
    private int mWeChatPayType;
    /**
     * Last value from setOrderResult, copied into each recordLogAndUpload log.
     */
    private int mOrderResult;

    @Override
    protected void init() {
    }

    /**
     * Missing "channel" or "from" arguments give 0; a missing device ID stays null, which
     * getLteExtraParam treats as no device.
     */
    @Override
    public void setArguments(Bundle bundle) {
        mEseeId = bundle.getString("uid_key");
        mChannel = bundle.getInt("channel", 0);
        mFrom = bundle.getInt("from", 0);
        mSetupInfo = (DeviceSetupInfo) bundle.getSerializable("INTENT_SETUP_INFO");
    }

    /**
     * Called when the page comes back; while an order is pending it asks the view to show the pay
     * result prompt, and one of the verify methods then settles it.
     */
    @Override
    public void checkShouldShowPayResult() {
        if (!TextUtils.isEmpty(mWeChatOrderId) && isAttach()) {
            getView().showPayResult(0);
        }
    }

    /**
     * Both overloads ignore their arguments and only count a buy button press.
     */
    @Override
    public void cloudBuriedPoint(String specification) {
        if (isAttach()) {
            getView().getCloudStoreLogger().BuyBtnCnt();
        }
    }

    @Override
    public void cloudBuriedPoint(String suitName, int shopId, int specificationId) {
        if (isAttach()) {
            getView().getCloudStoreLogger().BuyBtnCnt();
        }
    }

    /**
     * Sends 1 to the page when the online check reports STATUS_CONNECTED and 0 otherwise,
     * including when the ID is not in the device list; channel is unused.
     */
    @Override
    public void connectDevice(String eseeId, int channel) {
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeId);
        if (wrapper == null) {
            if (isAttach()) getView().loadConnectPage(0);
            return;
        }
        // The reply comes through a callback, so attachment is checked again inside it.
        wrapper.checkOnlineStatus((connectKey, cmd, result) -> {
            if (isAttach()) {
                getView().loadConnectPage(cmd == MonitorDevice.STATUS_CONNECTED ? 1 : 0);
            }
        });
    }

    /**
     * Counts an Alipay attempt, then stores the pending order; model is unused.
     */
    @Override
    public void evocateAliPay(String orderNum, String model) {
        if (isAttach()) getView().getCloudStoreLogger().AliPayCnt();
        payOrder(orderNum, PAY_TYPE_ALIPAY, false);
    }

    /**
     * Same path without the attempt count; type is unused.
     */
    @Override
    public void evocateAliPayThird(String orderNum, int type) {
        payOrder(orderNum, PAY_TYPE_ALIPAY, false);
    }

    /**
     * Only the order ID is used; name, price, type and extra data are ignored.
     */
    @Override
    public void evocateEasyWeChatPay(String orderId, String orderName, String orderPrice, String orderType, String extData) {
        payOrder(orderId, PAY_TYPE_WECHAT, false);
    }

    /**
     * Takes the order ID from "orderId", falling back to "order_id"; bad JSON leaves it empty,
     * which queryOrder answers with loadJSPayFailed. With Google services present it only checks
     * the order on the server, reported under PAY_TYPE_ALIPAY.
     */
    @Override
    public void evocateGooglePay(String json) {
        String orderId = "";
        try {
            orderId = new JSONObject(json).optString("orderId", new JSONObject(json).optString("order_id"));
        } catch (Exception e) {
            JALog.e(TAG, e);
        }
        if (!isAttach()) return;
        if (!GooglePayHelper.getInstance().supportGoogleService()) {
            getView().loadGooglePayResult(orderId, BILLING_UNAVAILABLE, "Google Play service unavailable", -1);
            return;
        }
        queryOrder(orderId, PAY_TYPE_ALIPAY, false);
    }

    /**
     * Acts only when WeChat is missing, by hiding loading and asking the user to install it;
     * otherwise it does nothing.
     */
    @Override
    public void evocateToWeChat() {
        if (isAttach() && !isWeChatInstalled()) {
            getView().dismissLoading();
            getView().showToast(SrcStringManager.SRC_install_Wechat);
        }
    }

    /**
     * Counts a WeChat attempt, then stores the pending order; model is unused.
     */
    @Override
    public void evocateWeChat(String orderNum, String model) {
        if (isAttach()) getView().getCloudStoreLogger().WXPayCnt();
        payOrder(orderNum, PAY_TYPE_WECHAT, false);
    }

    @Override
    public void evocateWeChatPayThird(String orderNum, int type) {
        payOrder(orderNum, PAY_TYPE_WECHAT, false);
    }

    /**
     * Sends one {eseeid, type} object per listed device, e.g. [{"eseeid":"A1","type":"IPC"}]; an
     * empty device list gives "[]".
     */
    @Override
    public void getCacheDeviceType() {
        JsonArray array = new JsonArray();
        for (DeviceWrapper wrapper : DeviceListManager.getDefault().getList()) {
            JsonObject obj = new JsonObject();
            obj.addProperty("eseeid", wrapper.getUID());
            obj.addProperty("type", wrapper.getDeviceTypeName());
            array.add(obj);
        }
        if (isAttach()) getView().loadCallTypePage(array.toString());
    }

    /**
     * The model comes from the helper's cache; with none cached the page gets "unknowSepType".
     */
    @Override
    public void getDeviceModel(String eseeId, int channel) {
        if (!isAttach()) return;
        String model = ModelUploadHelper.getInstance(getContext()).getModelFromCache(eseeId);
        JsonObject obj = new JsonObject();
        obj.addProperty("eseeid", eseeId);
        obj.addProperty("channel", channel);
        obj.addProperty("model", TextUtils.isEmpty(model) ? "unknowSepType" : model);
        getView().loadCallDataPage(obj.toString());
    }

    /**
     * Always starts with "&shop=iot", then adds the device ID when the device is listed and the
     * ICCID when its LTE info has one, e.g. "&shop=iot&eseeid=U1&iccid=89".
     */
    @Override
    public String getLteExtraParam() {
        StringBuilder param = new StringBuilder("&shop=iot");
        DeviceWrapper wrapper = TextUtils.isEmpty(mEseeId) ? null : DeviceListManager.getDefault().findDevice(mEseeId);
        if (wrapper != null) {
            param.append("&eseeid=").append(wrapper.getUID());
            String iccid = wrapper.getLTE().getICCID();
            if (!TextUtils.isEmpty(iccid)) {
                param.append("&iccid=").append(iccid);
            }
        }
        return param.toString();
    }

    @Override
    public void gotoCloudService() {
        RouterUtil.build("/ModuleMain/CloudServiceActivityV2").withString("uid_key", mEseeId).navigation();
    }

    @Override
    public void gotoDetectionAlarmActivity(String eseeId, int channel) {
        RouterUtil.build("/ModuleMain/X35DevSettingBinocularDetectionAlarmActivity")
                .withString("uid_key", eseeId).withInt("channel", channel).navigation();
    }

    /**
     * AI devices bind through the same call.
     */
    @Override
    public void handleBindAIDevice(String eseeId, String channel) {
        handleBindDevice(eseeId, channel);
    }

    /**
     * A channel that is null or not a number binds channel 0.
     */
    @Override
    public void handleBindDevice(String eseeId, String channel) {
        final int ch = parseChannel(channel);
        if (isAttach()) getView().showLoading();
        EseeCloudApi.bindCloud(UserCache.getInstance().getAccessToken(), eseeId, ch, new IHttpObserver<CloudBindResultInfo>() {
            @Override
            public void onHttpSuccess(String taskId, CloudBindResultInfo result) {
                if (!isAttach()) return;
                getView().dismissLoading();
                // Only bind_status 1 is success; a null result counts as a failed bind.
                boolean ok = result != null && result.getBind_status() == 1;
                getView().showBindCloudResult(ok);
                if (ok) {
                    refreshDevice(eseeId);
                } else {
                    getView().showAlertDialog(CloudStoreFragment.TYPE_BIND_FAILURE, eseeId, ch);
                }
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                if (!isAttach()) return;
                getView().dismissLoading();
                getView().showBindCloudResult(false);
                // HTTP code 0 is shown as a network error, any other code as a bind failure.
                getView().showAlertDialog(code == 0 ? CloudStoreFragment.TYPE_NET_ERROR : CloudStoreFragment.TYPE_BIND_FAILURE, eseeId, ch);
            }
        });
    }

    /**
     * Success means bind_status 1, as in binding; isFromPerson is unused.
     */
    @Override
    public void handleTrialDevice(String eseeId, int channel, boolean isFromPerson) {
        if (isAttach()) getView().showLoading();
        EseeCloudApi.trialCloud(UserCache.getInstance().getAccessToken(), eseeId, channel, new IHttpObserver<CloudBindResultInfo>() {
            @Override
            public void onHttpSuccess(String taskId, CloudBindResultInfo result) {
                if (!isAttach()) return;
                getView().dismissLoading();
                boolean ok = result != null && result.getBind_status() == 1;
                getView().trialCloudStatus(ok, eseeId, channel);
                if (ok) {
                    refreshDevice(eseeId);
                } else {
                    getView().showBindFailureRetry();
                }
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                if (!isAttach()) return;
                getView().dismissLoading();
                getView().trialCloudStatus(false, eseeId, channel);
                // A server message, when present, is shown instead of the retry prompt.
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    getView().showToast(error.getMessage());
                } else {
                    getView().showBindFailureRetry();
                }
            }
        });
    }

    @Override
    public boolean isAlipayInstalled() {
        return isInstalled("com.eg.android.AlipayGphone");
    }

    /**
     * Builds one order log from the arguments plus mChannel and the last order result, then
     * uploads it; e.g. renew 1 with model M gives the detail "renew=1,refer=M".
     */
    @Override
    public void recordLogAndUpload(String deviceId, String orderId, int payResult, int renew, String referModel) {
        OrderPayLogger logger = new OrderPayLogger();
        logger.deviceID(deviceId);
        logger.orderID(orderId);
        logger.channel(String.valueOf(mChannel));
        logger.payResult(payResult);
        logger.payDetail("renew=" + renew + ",refer=" + referModel);
        logger.orderResult(mOrderResult);
        logger.upload();
    }

    /**
     * byH5 is true here, but payOrder uses it only for the not-installed report; signType, model,
     * paymentId and extra are unused.
     */
    @Override
    public void requestPaySign(String orderId, int payType, int signType, String model, String paymentId, String extra) {
        payOrder(orderId, payType, true);
    }

    /**
     * A non-zero result clears the pending order, so checkShouldShowPayResult stops prompting; 0
     * keeps it.
     */
    @Override
    public void setOrderResult(int result) {
        mOrderResult = result;
        if (result != 0) {
            mWeChatOrderId = null;
        }
    }

    /**
     * pay_type "wechat" in any case, or "1", selects WeChat, and anything else, null included,
     * selects Alipay; renewal 1 sets byH5.
     */
    @Override
    public void thirdDevicePay(ThirdDeviceOrderInfo orderInfo) {
        int payType = "wechat".equalsIgnoreCase(orderInfo.getPay_type()) || "1".equals(orderInfo.getPay_type())
                ? PAY_TYPE_WECHAT : PAY_TYPE_ALIPAY;
        payOrder(orderInfo.getOrder_id(), payType, orderInfo.getRenewal() == 1);
    }

    /**
     * Logs the pending order with a "path:cause" detail and then clears it; renew is unused.
     */
    @Override
    public void uploadPayInfo(int payResult, int renew, String cause, String path) {
        OrderPayLogger logger = new OrderPayLogger();
        logger.deviceID(mEseeId);
        logger.orderID(mWeChatOrderId);
        logger.payResult(payResult);
        logger.payDetail(path + ":" + cause);
        logger.upload();
        mWeChatOrderId = null;
    }

    /**
     * Clears the pending order before the query, so a second call finds no order and gets
     * loadJSPayFailed("").
     */
    @Override
    public void verifyWeChatPay() {
        String orderId = mWeChatOrderId;
        mWeChatOrderId = null;
        queryOrder(orderId, mWeChatPayType, false);
    }

    /**
     * Same as verifyWeChatPay, but a server reply is reported through loadJSPayUpload.
     */
    @Override
    public void verifyWeChatPayByH5() {
        String orderId = mWeChatOrderId;
        mWeChatOrderId = null;
        queryOrder(orderId, mWeChatPayType, true);
    }

    /**
     * 拉起支付客户端；未安装时直接按未支付返回
     */
    private void payOrder(String orderId, int payType, boolean byH5) {
        if (!isAttach()) return;
        // An empty order ID is answered as a failure with an empty ID, and nothing is stored.
        if (TextUtils.isEmpty(orderId)) {
            getView().loadJSPayFailed("");
            return;
        }
        boolean installed = payType == PAY_TYPE_WECHAT ? isWeChatInstalled() : isAlipayInstalled();
        if (!installed) {
            getView().showToast(payType == PAY_TYPE_WECHAT ? SrcStringManager.SRC_install_Wechat
                    : SrcStringManager.SRC_Cloud_storage_service_install_alipay);
            // The order is not stored, so no result prompt follows.
            reportUnpaid(orderId, payType, byH5, "not installed");
            return;
        }
        //客户端支付后回到页面，再以服务器订单状态确认
        mWeChatOrderId = orderId;
        // Overwrites any earlier pending order, so only the latest one is verified.
        mWeChatPayType = payType;
    }

    /**
     * 以服务器的订单状态确认支付结果
     */
    private void queryOrder(String orderId, int payType, boolean byH5) {
        // The server query runs even while detached; only the view calls wait for isAttach().
        if (TextUtils.isEmpty(orderId)) {
            if (isAttach()) getView().loadJSPayFailed("");
            return;
        }
        EseeCloudApi.getOrderInfo(orderId, new IHttpObserver<OrderDetailInfo>() {
            @Override
            public void onHttpSuccess(String taskId, OrderDetailInfo result) {
                if (!isAttach()) return;
                // Only order_status 1 counts as paid; a null result or any other status is
                // reported unpaid.
                if (result != null && result.getOrder_status() == 1) {
                    getView().setPayResult(true);
                    if (byH5) {
                        getView().loadJSPayUpload(orderId, payType, 1, "", "");
                    } else {
                        getView().loadJSPayCall(orderId);
                    }
                    getView().notifyVNDeviceLivePayResult();
                    // Refreshes the device named in the order reply, not mEseeId.
                    refreshDevice(result.getEseeid());
                } else {
                    reportUnpaid(orderId, payType, byH5, "unpaid");
                }
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                // HTTP errors are reported unpaid with the code in the cause, e.g. "order error
                // 500".
                reportUnpaid(orderId, payType, byH5, "order error " + code);
            }
        });
    }

    /**
     * Marks the page unpaid, counts a failure for the pay type, then replies through
     * loadJSPayUpload with result 0 and the cause for H5, or through loadJSPayFailed with the
     * order ID.
     */
    private void reportUnpaid(String orderId, int payType, boolean byH5, String cause) {
        if (!isAttach()) return;
        getView().setPayResult(false);
        if (payType == PAY_TYPE_WECHAT) {
            getView().getCloudStoreLogger().WXPayFailCnt();
        } else {
            getView().getCloudStoreLogger().AliPayFailCnt();
        }
        if (byH5) {
            getView().loadJSPayUpload(orderId, payType, 0, cause, "");
        } else {
            getView().loadJSPayFailed(orderId);
        }
    }

    /**
     * Does nothing for an empty ID or an unlisted device; otherwise it refreshes the list and
     * reloads that device's cloud services.
     */
    private void refreshDevice(String eseeId) {
        DeviceWrapper wrapper = TextUtils.isEmpty(eseeId) ? null : DeviceListManager.getDefault().findDevice(eseeId);
        if (wrapper != null) {
            DeviceListManager.getDefault().refresh(11, null);
            // the device's cloud services changed: its pages read them again from the server
            wrapper.getCloud().loadServices(null);
        }
    }

    /**
     * Returns false without a context; otherwise the WeChat SDK API object answers.
     */
    private boolean isWeChatInstalled() {
        Context context = getContext();
        return context != null && WXAPIFactory.createWXAPI(context, WX_APP_ID, true).isWXAppInstalled();
    }

    /**
     * A NameNotFoundException means the package is not installed.
     */
    private boolean isInstalled(String packageName) {
        Context context = getContext();
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Trims and parses the channel, so " 2 " gives 2; null, blank or text such as "a" gives 0.
     */
    private static int parseChannel(String channel) {
        try {
            return Integer.parseInt(channel.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
