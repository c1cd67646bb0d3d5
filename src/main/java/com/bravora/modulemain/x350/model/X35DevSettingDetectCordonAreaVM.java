/*
 * ViewModel behind the screen that edits a device's motion detection area, either as a grid of
 * cells (region mode) or as drawn lines (line mode). initData reads the device's current motion
 * type and posts an action code that tells the view which preview images to load. For devices that
 * report a type, or for any device that is not battery powered, it then publishes mode, custom
 * state and line-mode support about 150 ms later. The view hands edited cells and lines back
 * through setAreaGrid and setCordonLine, and saveCordonConfig sends them together with the mode in
 * one set session. Mode buttons do nothing until onRealPlay marks the live view as playing, and
 * the adaptive helpers fit thumbnails, crop mode and height to multi-lens devices.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.dalvafen.bussiness.player.Player;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.mvvmbase.SingleLiveEvent;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.VibrateUtils;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class X35DevSettingDetectCordonAreaVM extends X35BaseSettingVM {

    public static final String LINE_MODE = "line";

    public static final String REGION_MODE = "region";

    public static final int ACTION_LOAD_PIR = 0x01;
    public static final int ACTION_LOAD_CORDON = 2;
    /**
     * Bit flags, so the combined action is 1 | 2 = 3 and the view can test each bit separately.
     */
    public static final int ACTION_LOAD_PIR_AND_CORDON = ACTION_LOAD_PIR | ACTION_LOAD_CORDON;

    public static final int ACTION_SAVE_RESULT_OK = 0x1001;

    /**
     * Created in initData on the main looper; onCleared drops its pending runnable and nulls it.
     */
    private Handler mHandler;

    /**
     * Holds LINE_MODE or REGION_MODE; stays null until the delayed initial read or a mode click
     * sets it.
     */
    public final MutableLiveData<String> mode = new MutableLiveData<>();
    public final SingleLiveEvent<Void> selectAll = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> clearAll = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> clearAllDialog = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> customEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> supportLineMode = new MutableLiveData<>();
    public final MutableLiveData<Boolean> customUIMode = new MutableLiveData<>();

    /**
     * Set only by onRealPlay and never reset here; it gates onClickArea and onClickCordon.
     */
    private boolean mPlaying;

    /**
     * Both stay null until the view supplies them; saveCordonConfig leaves out whichever is still
     * null.
     */
    private List<Long> areaData;
    private List<RemoteInfo.LineClass> lineData;

    public X35DevSettingDetectCordonAreaVM(Application application) {
        super(application);
    }

    @Override
    public void initData(Intent it) {
        super.initData(it);

        mHandler = new Handler(Looper.getMainLooper());
        // Null means the device reports no motion type; a battery device in that case only gets
        // the PIR load action and no delayed mode setup.
        String tmpMode = mDeviceOption.getMotionType(false);
        if (mDeviceWrapper.isBatteryDev() && tmpMode == null) {
            //如果是PIR电池设备，优先加载PIR图片
            postAction(() -> ACTION_LOAD_PIR);
        } else {
            if (mDeviceWrapper.isBatteryDev() && tmpMode != null) {
                postAction(() -> ACTION_LOAD_PIR_AND_CORDON);
            } else {
                //如果不是PIR电池设备，优先加载警戒线图片
                postAction(() -> ACTION_LOAD_CORDON);
            }

            // The runnable runs on the main looper, so setValue is allowed here alongside
            // postValue.
            mHandler.postDelayed(() -> {
                if (tmpMode != null) {
                    mode.postValue(tmpMode);
                    if (tmpMode.equals(REGION_MODE)) {
                        // Custom is on unless every grid cell is selected; an empty grid counts as
                        // custom.
                        customEnabled.setValue(!isAllArea());
                    } else if (tmpMode.equals(LINE_MODE)) {
                        customEnabled.setValue(!TextUtils.isEmpty(getMotionAreaLine()));
                    }
                    List<String> typeOptList = mDeviceOption.getMotionTypeOptList();
                    // A missing or empty option list counts as supporting lines; for example, a
                    // list holding only "region" gives false, so customUIMode becomes true.
                    boolean supportLine = typeOptList == null || typeOptList.isEmpty() || typeOptList.contains(LINE_MODE);
                    // A null customEnabled, which happens when tmpMode is neither mode, is treated
                    // as off.
                    supportLineMode.setValue(customEnabled.getValue() != null && customEnabled.getValue() && supportLine);
                    customUIMode.postValue(!supportLine);
                }
            }, 150L);
        }

    }

    public void onClickArea(){
        if (!mPlaying) {
            return;
        }
        // The mode is set only when it differs, so observers are not notified again with the same
        // value.
        if(!REGION_MODE.equals(mode.getValue())){
            mode.setValue(REGION_MODE);
        }
    }

    public void onClickCordon() {
        if (!mPlaying) {
            return;
        }
        if (!LINE_MODE.equals(mode.getValue())) {
            mode.setValue(LINE_MODE);
        }
    }

    public void onClickClear(){
        // Only raises the confirmation dialog event; nothing is cleared here.
        clearAllDialog.call();
    }

    public void onClickSelectAll(){
        selectAll.call();
    }


    public MonitorDevice getDevice(){
        return mDevice;
    }

    public int getChannelCount() {
        return mDeviceWrapper.getChannelCount();
    }

    public int getCurrentChannel() {
        return mCurrentChannel;
    }

    public DeviceWrapper getDeviceWrapper(){
        return mDeviceWrapper;
    }

    public ThumbInfo getDeviceThumb(){
        // IP/DDNS devices are looked up by numeric device id, all others by UID, always with index
        // 0.
        return ThumbManager.getInstance()
                .getThumb(mDeviceWrapper.isIPDDNSDev() ? String.valueOf(mDeviceWrapper.getInfo().getDevice_id()) : mDeviceWrapper.getUID(), 0);
    }

    public Integer[] getVideoResolution() {
        return mDeviceOption.getVideoResolution();
    }

    public Integer[] getMotionAreaRect() {
        return mDeviceOption.getMotionAreaRect();
    }

    public void onSurfaceCreated(){
        // Connects channel 0 only when it is neither connected nor connecting, so repeated surface
        // creation does not start a second connect.
        if(!mDevice.isConnected(0) && !mDevice.isConnecting(0)){
            mDevice.connect(0);
        }
    }

    public void onCustomCheckedChanged(boolean isChecked, boolean fromSet) {
        // Calls with fromSet true return at once; only calls with fromSet false change any state.
        if (fromSet) {
            return;
        }

        // Turning custom on clears every cell; turning it off forces region mode and selects every
        // cell, which covers the whole frame.
        if (isChecked) {
            clearAll.call();
        } else {
            mode.setValue(REGION_MODE);
            selectAll.call();
        }

        customEnabled.setValue(isChecked);
        List<String> typeOptList = mDeviceOption.getMotionTypeOptList();
        boolean supportLine = typeOptList == null || typeOptList.isEmpty() || typeOptList.contains(LINE_MODE);
        supportLineMode.setValue(isChecked && supportLine);
        customUIMode.postValue(!supportLine);

        VibrateUtils.getInstance().shortVibrate();
    }

    /**
     * Never returns null; an empty list stands for no grid, which isAllArea relies on.
     */
    public List<Long> getMotionAreaGrid(){
        List<Long> result = mDeviceOption.getMotionAreaGrid(false);
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public int getMotionAreaMaxLine(){
        Integer result = mDeviceOption.getMotionAreaMaxLine();
        // An unreported maximum is returned as 0.
        return result == null ? 0 : result;
    }

    public String getMotionAreaLine(){
        return mDeviceOption.getMotionAreaLine(false);
    }

    public void setAreaGrid(List<Long> gridStatus) {
        areaData = gridStatus;
    }

    public void setCordonLine(List<RemoteInfo.LineClass> lineClasses) {
        lineData = lineClasses;
    }

    public void saveCordonConfig() {
        SetOptionSession session = mDeviceOption.newSetSession();

        // Multi-channel devices scope the setting to the current channel.
        if (mDeviceWrapper.getChannelCount() > 1) {
            session.enableChannelSetting(mCurrentChannel);
        }

        // With no mode chosen yet, region mode is saved.
        String currMode = mode.getValue() == null ? REGION_MODE : mode.getValue();
        if (areaData != null) {
            session.setMotionAreaGrid(JsonUtils.toJson(areaData));
        }
        if (lineData != null) {
            session.setMotionAreaLine(JsonUtils.toJson(lineData));
        }
        session.setMotionType(currMode);

        // The listener dismisses the loading indicator and then posts ACTION_SAVE_RESULT_OK or
        // shows the failure text; loading is shown only when commit returns 0.
        int result = session.usePassword().closeAfterFinish().enableCombine(true).addListener((device, resultCode, option, newValue) -> {
            dismissLoading();
            if (resultCode == 0) {
                postAction(() -> ACTION_SAVE_RESULT_OK);
            } else {
                showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
            }
        }).commit();
        if (result == 0) {
            showLoading();
        }
    }

    /**
     * inner[0] is the row count and inner[1] the column count; each grid entry is one row as a
     * bitmask, with the first column in the highest of the inner[1] bits. With inner = {2, 3}, a
     * row of 7 (binary 111) passes, but 6 (binary 110) fails at y = 2 because bit 0 is clear.
     */
    private boolean isAllArea() {
        Integer[] inner = getMotionAreaRect();
        List<Long> areaGrid = getMotionAreaGrid();
        if (areaGrid.isEmpty()) {
            return false;
        }
        for (int x = 0; x < inner[0]; x++) {
            long row = areaGrid.get(x);
            for (int y = 0; y < inner[1]; y++) {
                if ((row >> (inner[1] - 1 - y) & 0x01) != 1) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mHandler != null) {
            // Removes the delayed initial-mode runnable so it cannot update LiveData after the
            // ViewModel is cleared.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Returns null when there is no bitmap or wrapper, and the bitmap unchanged for single-lens
     * devices; triple-camera checks come before dual-camera checks.
     */
    public Bitmap adaptiveBitmapThumb(Bitmap sourceBitmap) {
        if (sourceBitmap == null || mDeviceWrapper == null) {
            return null;
        }

        if (mDeviceWrapper.isTripleCameraDevice()) {
            if (mDeviceWrapper.isRealTripleCameraDevice()) {
                return BitmapUtil.getRealTripleBitmap(sourceBitmap, 1);
            } else {
                return BitmapUtil.getDualCameraBitmap(sourceBitmap, 1);
            }
        } else if (mDeviceWrapper.isDualCameraDevice()) {
            if (mDeviceWrapper.isLensSupportLinkageDevice()) {
                return BitmapUtil.getDualCameraBitmap(sourceBitmap, 2);
            }
            return BitmapUtil.getDualCameraBitmap(sourceBitmap, 1);
        }
        return sourceBitmap;
    }

    public void adaptivePlayerCropMode(Player player) {
        if (mDeviceWrapper == null) {
            return;
        }

        // Real triple devices use crop mode 5, other triple devices 1, dual devices with lens
        // linkage 2 and other dual devices 1; for any other device the player is left unchanged.
        if (mDeviceWrapper.isTripleCameraDevice()) {
            if (mDeviceWrapper.isRealTripleCameraDevice()) {
                player.setCropMode(5);
            } else {
                player.setCropMode(1);
            }
        } else if (mDeviceWrapper.isDualCameraDevice()) {
            if (mDeviceWrapper.isLensSupportLinkageDevice()) {
                player.setCropMode(2);
            } else {
                player.setCropMode(1);
            }
        }
    }

    /**
     * Divides the stream height by the lens count, for example 1080 becomes 360 on a real triple
     * device and 540 on a dual device; non-positive heights are returned as they are.
     */
    public int adaptiveVideoHeight(int height) {
        if (height <= 0 || mDeviceWrapper == null) {
            return height;
        }
        int realHeight = height;
        if (mDeviceWrapper.isRealTripleCameraDevice()) {
            realHeight = height / 3;
        } else if (mDeviceWrapper.isDualCameraDevice()) {
            realHeight = height / 2;
        }

        return realHeight;
    }

    public void onRealPlay() {
        mPlaying = true;
    }
}
