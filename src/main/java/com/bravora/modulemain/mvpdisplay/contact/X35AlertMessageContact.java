/*
 * Contract for the message-centre tab. The presenter fetches device alerts for a set of devices
 * and a time range, either from the server or from a cache, marks messages read, requests unread
 * dots, and builds filter options. The view receives result lists, unread counts, per-day tab
 * dots, and device password or status events.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.bravora.modulemain.pojo.FilterTypeInfo;

import java.util.List;

/**
 * Contract between the message centre tab and its presenter.
 */
public class X35AlertMessageContact {
    public interface IView extends IBaseView {
        void showTipsView(int type);

        /**
         * The fromCache flag lets the view tell cached results from fetched ones in the same
         * callback.
         */
        void messageArrived(List<AlertMessageList> listResult, boolean fromCache, int newPageTime);

        void updateUnreadCount();

        void updateDayTabDot(int[] data);

        void showDevPwdIncorrect(DeviceWrapper wrapper);

        void shouldInputNewPwdForDev(DeviceWrapper wrapper);

        void receiveDevStatusChange(DeviceWrapper wrapper);
    }

    public interface Presenter extends IBasePresenter<IView> {
        void requestDevMessage(boolean isFilterDev, String nextTag, String[] devIds, String[] warningTypes, int startTime, int endTime, int pageTime);

        void requestDevCacheMessage(String[] devIds, int startTime, int endTime);

        Bundle getBundle(AlertMessageList parent, int position);

        List<String> getAllSupportDevID();

        boolean isNoSharePermissionDev(String devId);

        boolean requestTimeAllow(int startTime);

        void handleModifyPwdToServer(DeviceWrapper wrapper, String newPwd);

        /**
         * Read results come back through the RequestCallback instead of IView, so the caller
         * updates its own list from the returned items.
         */
        void readAllMessage(List<AlertMessageList> source, RequestCallback<List<AlertMessageList>> result);

        void readMessage(AlertMessageList parent, int position, RequestCallback<AlertMessageList> result);

        void requestMsgDot();

        void requestSystemMessage();

        void requestServiceMessage();

        /**
         * The filter options and the AI-service checks below all depend on the currently selected
         * device IDs.
         */
        List<FilterTypeInfo> getFilterTypeList(List<String> selectedDevList);

        boolean hasDeviceBoughtAIService(List<String> selectedDevList);

        boolean hasDeviceBoughtAIProService(List<String> selectedDevList);

        boolean hasDeviceSupportBuyAIService(List<String> selectedDevList);

        boolean isSupportShowDateLock();
    }
}
