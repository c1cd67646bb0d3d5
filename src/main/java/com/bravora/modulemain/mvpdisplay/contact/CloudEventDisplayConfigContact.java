/*
 * Declares the contract for the cloud-event playback page. The view receives a title, whether
 * cloud service has been bought, and the display aspect ratio. The presenter exposes channel
 * selection, render setup split into steps before and after surface creation, navigation to the
 * cloud store, payment, download and migration pages, and device-type queries. configDisplayAspect
 * and configAfterSurfaceCreate take custom aspect values as varargs, so callers may pass none.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Contract between the cloud-event playback page and its config presenter.
 */
public class CloudEventDisplayConfigContact {

    public interface IView extends IBaseView {
        void showTitle(String title);

        void showCloudState(boolean hasBought);

        void setDisplayAspect(float aspect);
    }

    public interface Presenter extends IBasePresenter<IView> {
        void setArguments(Bundle bundle);

        void selectChannel(int channel);

        void onDeviceChange(int oldSelectChannel);

        void configBeforeSurfaceCreate();

        void configDisplayAspect(int aspectMode, float... customAspect);

        void configAfterSurfaceCreate(RenderPipe renderPipe, float... customAspect);

        void switchFullScreen();

        void goCloudStore(String buttonTag);

        void goCloudStoreWithGoodsId(String buttonTag);

        boolean supportCloud();

        void gotoPayOrder();

        Bundle configDownloadPage(long time);

        void handleSettingClick();

        void gotoCloudMigrateIfCan();

        boolean isDualCameraDevice();

        boolean isCloseupDevice();

        boolean isTripleCameraDevice();

        Bundle getCloudServiceBundle();

        void uploadCloudEventEmptyLog(int tab, String refer);

        int getCurrentChannel();

        DeviceWrapper getSelectDevice();
    }
}
