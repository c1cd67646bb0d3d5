/*
 * Presenter for the AI service management screen of one device channel. setArguments resolves the
 * device from DeviceListManager by uid and selects a channel; it must run first with a known uid,
 * because most methods read mWrapper, mDevice or aiPackageListHelper directly.
 * checkAIServiceStatus loads package data through AIPackageListHelper and posts the view updates
 * to the main thread. getAIServiceRemoteStatus first refreshes packages and user contracts, then
 * calls it. cancelAutoRenew asks the cloud API to stop a contract and reports the outcome to the
 * view. goAIStore uploads a stat event, then navigates to the store with the uid, channel and
 * source.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.cloud.ApplyStopContractInfo;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.modulelist.helper.wrapper.AIPackageListHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.AIPackageInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.helper.UserContractHelper;
import com.bravora.modulemain.mvpdisplay.contact.AIWarningServiceManageContact;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：AI服务管理页presenter
 */
public class AIWarningServiceManagePresenter extends BasePresenter<AIWarningServiceManageContact.IView> implements AIWarningServiceManageContact.Presenter {
    private static final String TAG = "AIWarningServiceManagePresenter";

    /**
     * Main-looper handler through which asynchronous results reach the view; onDetach clears its
     * queue.
     */
    private Handler mHandler;

    private DeviceWrapper mWrapper;
    private MonitorDevice mDevice;
    private MonitorCamera mCamera;
    private int mChannel;
    private AIPackageInfo mAIPackageInfo;
    /**
     * Set in setArguments and used by getAIServiceRemoteStatus and the stat upload;
     * checkAIServiceStatus looks the helper up again into a local variable.
     */
    AIPackageListHelper aiPackageListHelper;

    public AIWarningServiceManagePresenter() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void setArguments(Bundle arguments) {
        // These keys match the ones the outgoing order and store bundles write.
        String uid = arguments.getString("uid_key");
        int channel = arguments.getInt("channel");

        mWrapper = DeviceListManager.getDefault().findDevice(uid);
        // An unknown uid leaves the device, camera and channel unset; init then shows nothing.
        if (null == mWrapper) {
            return ;
        }

        mDevice = mWrapper.getDevice();
        aiPackageListHelper =  mWrapper.getAIHelper().getAIPackageListHelper();
        selectChannel(channel);
    }

    @Override
    protected void init() {
        if (null == mWrapper) {
            return ;
        }

        getView().showDeviceInfo(mWrapper.getInfo().getNickname(), mChannel, mWrapper.getChannelCount());
    }

    @Override
    public void onDetach() {
        // Drops pending posts so queued lambdas do not touch a detached view; each lambda also
        // checks getView itself.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    @Override
    public void selectChannel(int channel) {
        mChannel = channel;
        mCamera = mDevice.getCamera(channel);
        // Clearing the package means the stat upload is skipped until checkAIServiceStatus loads
        // data for the new channel.
        mAIPackageInfo = null;
    }

    @Override
    public void configChannelOption() {
        List<Integer> hasCloudServiceChannels = new ArrayList<>();
        // Collects the indices of channels with bought cloud service; for example, four channels
        // with channels 0 and 2 bought give [0, 2].
        for (int i = 0; i < mDevice.getChannelCount(); i++) {
            if (mWrapper.getCloud().hasBought(i)) {
                hasCloudServiceChannels.add(i);
            }
        }
    }

    @Override
    public void checkAIServiceStatus() {
        AIPackageListHelper aiPackageListHelper = mWrapper.getAIHelper().getAIPackageListHelper();
        aiPackageListHelper.getPackageList(new CommonCallBack<List<AIPackageInfo>>() {
            @Override
            public void onSuccess(List<AIPackageInfo> list) {
                if (null == mHandler) {
                    return ;
                }

                // The callback may arrive off the main thread, so all view work is posted to the
                // handler.
                mHandler.post(() -> {
                    if (null == getView()) {
                        return ;
                    }

                    getView().dismissLoading();

                    mAIPackageInfo = aiPackageListHelper.queryCurrentUsePackageInfo();
                    AIPackageInfo lastUsePackageInfo = aiPackageListHelper.getLastUsePackageInfo();
                    // With an AI contract on this channel, the interval shown is the current
                    // package's start and end; without one, it is the total span reported by the
                    // helper.
                    boolean isHadAiServiceContract = devHasAIContract(mWrapper, mChannel);
                    getView().showAIServiceInterval(isHadAiServiceContract ? aiPackageListHelper.getCurrentUsePackageStartTime() : aiPackageListHelper.getTotalStartTime(),
                            isHadAiServiceContract ? aiPackageListHelper.getCurrentUsePackageEndTime() : aiPackageListHelper.getTotalEndTime());
                    // Remaining days are the current package's end time minus now, converted to
                    // days. Without a current package, the view gets the last used package's name,
                    // or an empty string, with zero for both day counts.
                    if (mAIPackageInfo != null) {
                        //套餐名
                        getView().showAIServiceInfo(mAIPackageInfo.getGoodsName()
                                ,//剩余的天数
                                com.bravora.commonutils.utils.DateUtil.getDayByTime(aiPackageListHelper.getCurrentUsePackageEndTime() - System.currentTimeMillis())
                                ,//总时长
                                com.bravora.commonutils.utils.DateUtil.getDayByTime(aiPackageListHelper.getTotalLeftTime()),
                                devHasAIContract(mWrapper,mChannel));

                    } else {
                        getView().showAIServiceInfo(lastUsePackageInfo != null ? lastUsePackageInfo.getGoodsName() : "",0,0
                                ,devHasAIContract(mWrapper,mChannel));
                    }
                });

            }

            @Override
            public void onError(int errorCode, String body) {
                if (null == mHandler) {
                    return ;
                }

                postLoadDataFailed();
            }
        });
    }


    private void postLoadDataFailed() {
        mHandler.post(() -> {
            if (null == getView()) {
                return ;
            }

            getView().dismissLoading();
            getView().showLoadDataFailed();
        });
    }

    @Override
    public  void getAIServiceRemoteStatus (){
        aiPackageListHelper.refreshPackageList(new CommonCallBack<List<AIPackageInfo>>() {
            @Override
            public void onSuccess(List<AIPackageInfo> list) {
                if (null == getView() || null == mHandler) {
                    return ;
                }
                // Re-fetches all user contracts so devHasAIContract sees current data;
                // checkAIServiceStatus then runs whatever result code comes back.
                UserContractHelper.getAllUserContract(new JAResultListener<Integer, GetUserContractInfo>() {
                    @Override
                    public void onResultBack(Integer resultCode, GetUserContractInfo data, IOException e) {
                        if (null == getView() || null == mHandler) {
                            return ;
                        }
                        checkAIServiceStatus();
                    }
                });

            }

            @Override
            public void onError(int errorCode, String body) {
                if (null == getView() || null == mHandler) {
                    return ;
                }

                // After a failed refresh, the view is shown the failure and then still receives
                // the checkAIServiceStatus result, so it can get both states.
                postLoadDataFailed();
                checkAIServiceStatus();
            }
        });


    }


    private boolean devHasAIContract(DeviceWrapper deviceWrapper, int channel) {
        List<GetUserContractInfo.UserContractItem> aiServiceContract = UserContractHelper.findAIServiceContractByEseeId(deviceWrapper.getUID(),channel);

        // A null or empty contract list means no contract.
        return aiServiceContract == null || aiServiceContract.isEmpty() ? false : true;
    }

    @Override
    public void cancelAutoRenew(GetUserContractInfo.UserContractItem userContractItem) {
        // A null item reports failure with code -1 and makes no network call.
        if(userContractItem==null){
            AIWarningServiceManageContact.IView view = getView();
            if (null == view) {
                return ;
            }
            view.onCancelAutoRenewResult(false, -1);
            return;
        }
        EseeCloudApi.applyStopContract(userContractItem.getContractNum(), userContractItem.getContractId(), userContractItem.getAppId(), userContractItem.getPayType(), new IHttpObserver<ApplyStopContractInfo>() {
            @Override
            public void onHttpSuccess(String s, ApplyStopContractInfo applyStopContractInfo) {
                boolean success = applyStopContractInfo.isSuccess();
                // On success, the local contract entry is removed and a full contract reload is
                // started with no listener; the view is then given code 200.
                if (success) {
                    UserContractHelper.removeContractItem(userContractItem);
                    UserContractHelper.getAllUserContract(null);
                }
                AIWarningServiceManageContact.IView view = getView();
                if (null == view) {
                    return ;
                }
                view.onCancelAutoRenewResult(success  , 200);
            }

            @Override
            public void onHttpError(String s, int responseCode, HttpError throwable) {
                AIWarningServiceManageContact.IView view = getView();
                if (null == view) {
                    return ;
                }
                // The HTTP response code is passed through as the result code.
                view.onCancelAutoRenewResult(false,responseCode);

            }
        });
    }


    @Override
    public Bundle getAIServiceOrderBundle() {
        Bundle store = new Bundle();
        store.putString("uid_key", mWrapper.getUID());
        store.putInt("channel", mChannel);
        // The two bundles differ only in this from value: 51 here, 52 in getAIStoreBundle.
        store.putInt("from", 51);
        return store;
    }

    @Override
    public Bundle getAIStoreBundle() {
        Bundle aiStore = new Bundle();
        aiStore.putString("uid_key", mWrapper.getUID());
        aiStore.putInt("channel", mChannel);
        aiStore.putInt("from", 52);
        return aiStore;
    }

    @Override
    public void goAIStore(String source, Activity activity, int requestCode) {
        // Logged before navigation; the upload is silently skipped when there is no current
        // package.
        uploadClickExpendServiceLogger();
        Bundle s3Bundle = getAIStoreBundle();
        // The source is added under REFER_FROM, and navigating with requestCode lets the store
        // return a result to the activity.
        s3Bundle.putString(ReferConstant.REFER_FROM, source);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .with(s3Bundle)
                .navigation(activity, requestCode);
    }

    //上报埋点
    private void uploadClickExpendServiceLogger() {
        if (null == mAIPackageInfo || null == mWrapper) {
            return;
        }
        // A non-null contract from devHasAIServiceContract picks the first label of each pair;
        // otherwise PackageTime is the total remaining days followed by a day suffix.
        NewAliStatLog slsDevLog = new NewAliStatLog(EventSourceDefine.AI_SOURCE_CLICK_EXTEND_SERVICE, "TextView");
        slsDevLog.putStatItem("DeviceType", mWrapper.getDeviceTypeName())
                .putStatItem("PackageID", mAIPackageInfo.getServiceId() + "")
                .putStatItem("PackageName", mAIPackageInfo.getGoodsName())
                .putStatItem("PackageType", devHasAIServiceContract() != null ? "自动续费套餐":"非自动续费套餐" )
                .putStatItem("PackageTime", devHasAIServiceContract() != null ? "自动续费中": com.bravora.commonutils.utils.DateUtil.getDayByTime(aiPackageListHelper.getTotalLeftTime()) + "天")
                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mWrapper));
        slsDevLog.upload();
    }

    @Override
    public GetUserContractInfo.UserContractItem devHasAIServiceContract() {
        if (null == mWrapper) {
            return null;
        }

        // Null when there is no wrapper; otherwise this is the contract lookup for the current uid
        // and channel.
        return UserContractHelper.findUserAIContractByEseeId(mWrapper.getUID(),mChannel);

    }

    @Override
    public int getCurrentConfigChannel() {
        return mChannel;
    }
}
