/*
 * Defines the view and presenter contract for the AI service management page, which shows a device
 * channel's service package, service period and remaining days, and lets the user cancel automatic
 * renewal. The presenter takes its arguments through setArguments and reports back through the
 * show methods, showLoadDataFailed and dismissLoading. cancelAutoRenew answers through
 * onCancelAutoRenewResult with a success flag and a code.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.app.Activity;
import android.os.Bundle;

import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;

/**
 * AI服务管理: 套餐信息, 服务期限, 取消自动续费
 */
public class AIWarningServiceManageContact {

    public interface IView extends IBaseView {

        void showDeviceInfo(String nickname, int channel, int channelCount);

        void showAIServiceInterval(long startTime, long endTime);

        /**
         * @param leftDays  当前套餐剩余天数
         * @param totalDays 所有套餐剩余天数
         */
        void showAIServiceInfo(String packageName, int leftDays, int totalDays, boolean hasContract);

        void showLoadDataFailed();

        void onCancelAutoRenewResult(boolean success, int code);

        void dismissLoading();
    }

    public interface Presenter extends IBasePresenter<IView> {

        void setArguments(Bundle arguments);

        void selectChannel(int channel);

        void configChannelOption();

        void checkAIServiceStatus();

        void getAIServiceRemoteStatus();

        void cancelAutoRenew(GetUserContractInfo.UserContractItem userContractItem);

        Bundle getAIServiceOrderBundle();

        Bundle getAIStoreBundle();

        void goAIStore(String source, Activity activity, int requestCode);

        GetUserContractInfo.UserContractItem devHasAIServiceContract();

        int getCurrentConfigChannel();
    }
}
