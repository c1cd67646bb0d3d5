/*
 * Drives a base-station preview and pairing screen. setArguments looks up the device from the
 * "uid_key" bundle entry. configSurface creates a single live player bound to the surface and,
 * once the surface is ready, lays out one screen per channel and passes the render pipe to the
 * view. startVideo starts the player, connects idle channels and enables streams for every
 * channel. configEnd runs an options fetch whose callback posts configFinish through the handler
 * created in init. The getConfig methods read the first pairing instruction from the cached guide
 * of the base station being added.
 */
package com.dalvafen.device.mvp.presenter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;

import com.app.jagles.view.JAGLSurfaceView;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.GetOptionSession;
import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.device.mvp.contact.X35BaseStationPreviewContact;
import com.dalvafen.http.cache.AddBaseStationCache;
import com.dalvafen.http.pojo.device.AddDeviceGuideInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.mvpbase.BasePresenter;

import java.util.List;
import java.util.Map;

public class X35BaseStationPreviewPresenter extends BasePresenter<X35BaseStationPreviewContact.IView>
        implements X35BaseStationPreviewContact.Presenter {

    protected DeviceWrapper mWrapper;
    /**
     * Null when setArguments finds no device for the uid; configSurface and getOptions then do
     * nothing, and no player is ever created.
     */
    protected MonitorDevice mDevice;
    /**
     * Non-null while a fetch is held; configEnd clears it so getOptions builds a new session.
     */
    private GetOptionSession mSession;
    /**
     * Built on the first configEnd and reused by every later session.
     */
    private OptionSessionCallback mSessionCallback;
    protected DevicePlayer mPlayer;
    protected RenderPipe mRenderPipe;
    /**
     * Created in init and nulled in onDetach; the session callback checks it so nothing is posted
     * after detach.
     */
    private Handler mHandler;

    @Override
    protected void init() {
        mHandler = new Handler();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (mPlayer != null) {
            mPlayer.release(true);
            mPlayer = null;
        }

        if (mHandler != null) {
            // A null token removes every pending runnable, so a queued configFinish cannot reach a
            // detached view.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        String uid = bundle.getString("uid_key");

        mWrapper = DeviceListManager.getDefault().findDevice(uid);
        if (null != mWrapper) {
            mDevice = mWrapper.getDevice();
        }
    }

    @Override
    public void configSurface(JAGLSurfaceView surfaceView) {
        if (null == mDevice) {
            return;
        }

        // The view's hash code becomes the player tag. A player is created only on the first call,
        // so later calls reuse the first player and pipe even with another view.
        int tag = surfaceView.hashCode();
        if (null == mPlayer) {
            mPlayer = (DevicePlayer) mDevice.createLivePlayer(String.valueOf(tag));
            mRenderPipe = mPlayer.bindSurfaceView(surfaceView);
        }
        // Replaces any earlier callback. It runs when the surface is ready and sizes the layout
        // from the channel count, e.g. a 4-channel device gets a screen count of 4.
        mRenderPipe.setSurfaceCallback((window, surface) -> {
            mRenderPipe.setScreenCount(mWrapper.getChannelCount());
            mRenderPipe.setBorderColor(Color.WHITE, Color.WHITE);
            mRenderPipe.enableScroll(false);
            mRenderPipe.setSplit(1);
            //配置完成，暂时只选中第一个画面
            mRenderPipe.selectScreen(0);
            mRenderPipe.disableOSDTexture();
            mRenderPipe.enableDoubleClick(false);
            getView().surfacePrepare(mRenderPipe);
        });
    }

    @Override
    public void startVideo() {
        if (null != mPlayer) {
            mPlayer.start();
            // Requests connections for idle channels before turning their streams on.
            checkConnection();
            playVideo();
        }
    }

    @Override
    public void stopVideo() {
        if (null != mPlayer) {
            mPlayer.stop();
        }
    }

    @Override
    public boolean isPlayingWithChannel(int channel) {
        if (mPlayer != null && mPlayer.isPlaying(channel)) {
            return true;
        }
        return false;
    }

    @Override
    public void configEnd() {
        mSession = null;
        if (null == mSessionCallback) {
            // The callback ignores code, offset and param, so any outcome, success or failure,
            // ends in configFinish. It posts through mHandler so configFinish runs on the
            // handler's thread, and it checks the view again there because the view may be
            // detached by then.
            mSessionCallback = (session, code, offset, param) -> {
                if (null != getView() && null != mHandler) {
                    mHandler.post(() -> {
                                if (null == getView()) {
                                    return;
                                }
                                getView().configFinish();
                            }
                    );
                }
            };
        }

        getOptions();
    }

    @Override
    public Bundle getExtraBundle() {
        Bundle bundle = new Bundle();
        if (null != mWrapper) {
            bundle.putString("uid_key", mWrapper.getUID());
        }

        return bundle;
    }

    @Override
    public String getConfigTitle() {
        // Reads the guide cached under the current base-station add id. A null anywhere in the
        // chain leaves the title null.
        String currentBaseAddUUID = AddBaseStationCache.getInstance().getCurrentBaseStationAdd();
        AddDeviceGuideInfo baseGuideInfo = AddBaseStationCache.getInstance().getBaseStationInfo(currentBaseAddUUID);
        String title = null;
        if (baseGuideInfo != null && baseGuideInfo.getData() != null &&
                baseGuideInfo.getData().getProduct_networking_guide() != null
                && baseGuideInfo.getData().getProduct_networking_guide().getNetworking_guide() != null) {
            List<AddDeviceGuideInfo.Instruction> instructionList = baseGuideInfo.getData().getProduct_networking_guide().getNetworking_guide().getDevice_pairing_instruction();
            // 设备配对指引说明，展示的是 第0个
            if (instructionList != null && !instructionList.isEmpty()) {
                title = instructionList.get(0).getTitle();
            }
        }
        return title;
    }

    @Override
    public String[] getConfigStepDescription() {
        String currentBaseAddUUID = AddBaseStationCache.getInstance().getCurrentBaseStationAdd();
        AddDeviceGuideInfo baseGuideInfo = AddBaseStationCache.getInstance().getBaseStationInfo(currentBaseAddUUID);
        if (baseGuideInfo != null && baseGuideInfo.getData() != null &&
                baseGuideInfo.getData().getProduct_networking_guide() != null
                && baseGuideInfo.getData().getProduct_networking_guide().getNetworking_guide() != null) {
            List<AddDeviceGuideInfo.Instruction> instructionList = baseGuideInfo.getData().getProduct_networking_guide().getNetworking_guide().getDevice_pairing_instruction();
            // 展示的是 第0个
            if (instructionList != null && !instructionList.isEmpty()) {
                // The content holds the steps separated by line breaks, e.g. "Power on\nPress
                // button" gives two entries. An empty array is returned when anything is missing.
                String title = instructionList.get(0).getContent();
                if (title != null) {
                    return title.split("\\n");
                }
            }
        }
        return new String[]{};
    }

    @Override
    public String getConfigImgUrl() {
        String currentBaseAddUUID = AddBaseStationCache.getInstance().getCurrentBaseStationAdd();
        AddDeviceGuideInfo baseGuideInfo = AddBaseStationCache.getInstance().getBaseStationInfo(currentBaseAddUUID);
        String title = null;
        if (baseGuideInfo != null && baseGuideInfo.getData() != null &&
                baseGuideInfo.getData().getProduct_networking_guide() != null
                && baseGuideInfo.getData().getProduct_networking_guide().getNetworking_guide() != null) {
            List<AddDeviceGuideInfo.Instruction> instructionList = baseGuideInfo.getData().getProduct_networking_guide().getNetworking_guide().getDevice_pairing_instruction();
            // 设备配对指引说明，展示的是 第0个
            if (instructionList != null && !instructionList.isEmpty()) {
                title = instructionList.get(0).getImg();
            }
        }
        return title;
    }

    private void playVideo() {
        if (null != mPlayer) {
            // Maps each channel index to true, e.g. 2 channels gives {0: true, 1: true}. The map
            // is stored as PROP_STREAM_STATE and committed to the player.
            Map<Integer, Object> map = new ArrayMap<>();

            for (int index = 0; index < mDevice.getChannelCount(); index++) {
                map.put(index, true);
            }
            mPlayer.getProperty().put("PROP_STREAM_STATE", map).commit();
        }
    }

    private void checkConnection() {
        // Calls connect only for channels that are neither connected nor connecting, so repeated
        // startVideo calls skip channels already in progress.
        for (int index = 0; index < mDevice.getChannelCount(); index++) {
            if (!mDevice.isConnected(index)
                    && !mDevice.isConnecting(index)) {
                mDevice.connect(index);
            }
        }
    }

    private void getOptions() {
        // Does nothing while a session is held. configEnd sets mSessionCallback before calling
        // this method, so the listener is never null here. The session uses the password, fetches
        // channel status and info, closes after it finishes, and reports to that callback.
        if (mSession == null && mDevice != null) {
            mSession = mDevice.getOptions().newGetSession()
                    .usePassword()
                    .closeAfterFinish()
                    .appendChannelStatus()
                    .appendChannelInfo()
                    .addListener(mSessionCallback);
            mSession.commit();
        }
    }
}
