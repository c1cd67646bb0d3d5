/*
 * Wraps a native media player handle from GLVideoRender to download a recorded file, and receives
 * that player's native callbacks. Handles that are replaced or released go into a static list
 * shared by all instances. Each sweep frees only the handles the native side reports as not busy
 * and keeps the rest for a later sweep. download must run before stopDownload has a handle to act
 * on. release hands the handle to the shared list and drops the listener.
 */
package com.bravora.modulemain.helper;

import com.app.jagles.video.GLVideoRender;
import com.bravora.modulemain.listenner.OnPlayerPlayListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * description：视频功能实体类
 */
public class VideoManager {

    /**
     * Shared by every instance and not synchronized; it holds handles that wait until native code
     * reports them idle.
     */
    private static final List<Long> mBusyPlayHandles = new ArrayList<>();

    /**
     * 0 means no handle; initNativePlayer sets it and release clears it.
     */
    private long mPlayerHandle;

    private OnPlayerPlayListener mOnPlayerPlayListener;

    /**
     * Uses an explicit iterator so freed handles can be removed inside the loop, and a busy handle
     * stays for the next sweep from any instance. Example: a list [A, B] with only A busy leaves
     * [A].
     */
    private static void releasePlayerHandle() {
        if (!mBusyPlayHandles.isEmpty()) {
            Iterator<Long> it = mBusyPlayHandles.iterator();
            while (it.hasNext()) {
                long handle = it.next();
                if (!GLVideoRender.CheckNativeMediaPlayerBusy(handle)) {
                    GLVideoRender.ReleaseNativeMediaPlayer(handle);
                    it.remove();
                }
            }
        }
    }

    private void initNativePlayer() {
        // Sweeps idle handles first. Each download then gets a fresh handle, and the previous one
        // stays in the shared list until it is swept. The current handle joins the list only once
        // it is replaced or released, so no other instance's sweep can free it.
        if (mPlayerHandle != 0) {
            mBusyPlayHandles.add(mPlayerHandle);
        }
        releasePlayerHandle();
        // Passes this instance to the native side along with the request for a new player.
        mPlayerHandle = GLVideoRender.GetNativeMediaPlayer(this);
    }

    /********************** 下载文件 *****************************/
    //开始下载文件
    public boolean download(String homeUrl, String fName, int iChannelNo, int out_width, int out_height, int triple_camera_scale_type, float triple_camera_split_scale, float triple_camera_full_scale){
        initNativePlayer();
        // This overload passes 0 for the source width and height, where the other overload
        // forwards the caller's values.
        return GLVideoRender.NativeMediaPlayerDownload(mPlayerHandle, homeUrl, fName, iChannelNo, 0, 0, out_width, out_height, triple_camera_scale_type, triple_camera_split_scale, triple_camera_full_scale);
    }

    public boolean download(String homeUrl, String fName, int iChannelNo, int videoSrcWidth, int videoSrcHeight, int out_width, int out_height, int triple_camera_scale_type, float triple_camera_split_scale, float triple_camera_full_scale){
        initNativePlayer();
        return GLVideoRender.NativeMediaPlayerDownload(mPlayerHandle, homeUrl, fName, iChannelNo, videoSrcWidth, videoSrcHeight, out_width, out_height, triple_camera_scale_type, triple_camera_split_scale, triple_camera_full_scale);
    }

    //中途停止下载
    public void stopDownload(){
        // 0 means no download handle is held by this instance.
        if (mPlayerHandle != 0) {
            GLVideoRender.StopNativeMediaPlayerDownload(mPlayerHandle);
        }
    }

    public void release() {
        // Skips 0 so the shared list never holds an empty handle that would reach the native busy
        // check and release.
        if (mPlayerHandle != 0) {
            mBusyPlayHandles.add(mPlayerHandle);
            mPlayerHandle = 0;
        }
        // Sweeping right away frees the handle just queued if it is already idle.
        releasePlayerHandle();
        // Progress callbacks that arrive after release then reach no listener.
        mOnPlayerPlayListener = null;
    }

    /*****************************************************************************************/
    /////////////////native回调java/////////////////////////////////////////////////
    /*****************************************************************************************/

    public void DoTextureAvaible(final int videoWidth, final int videoHeight, byte[] buffer, long ctx,
                                 int type, int mp4files, int pos, int timestamp, long GLVideoView ){}

    /**
     * Texture callbacks are accepted and ignored; only progress is passed on.
     */
    public void OnTextureAvaible(final int videoWidth, final int videoHeight, final byte[] buffer, long ctx,
                                 final int type, final int mp4files, final int pos, final int timestamp, final long GLVideoView) {
    }

    public void OnPlayfileProgress(int time, int duration, boolean hasFb) {
        // The local copy means a release between the null check and the call cannot cause a null
        // dereference.
        OnPlayerPlayListener listener = mOnPlayerPlayListener;
        if (listener != null) {
            listener.onProgressChanged(time, duration, hasFb);
        }
    }
    ///////////////////end//////////////////////////////////////

    public void setOnPlayerPlayListener(OnPlayerPlayListener listener) {
        mOnPlayerPlayListener = listener;
    }

}
