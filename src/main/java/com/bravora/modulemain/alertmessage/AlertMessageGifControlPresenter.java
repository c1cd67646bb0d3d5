/*
 * Plays an alert's attached images as a timed frame sequence on the recording display view.
 * setArguments must run first to resolve the device and channel. startLoadGif downloads frames on
 * an I/O thread, gives the listener a ThumbInfo on the UI thread, and schedules
 * showPlayGifComplete after frames × frame duration. A load counter shared with stopPlayGif drops
 * results that have been superseded.
 */
package com.bravora.modulemain.alertmessage;

import android.os.Bundle;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.pojo.ThumbInfo;
import com.bravora.commonutils.utils.FileUtil;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 告警消息的图片帧(GIF)播放: 无云存的设备以消息附带的图片代替录像
 */
public class AlertMessageGifControlPresenter extends BasePresenter<GifControlContact.IView> {

    /**
     * 每帧显示时长
     */
    private static final long FRAME_DURATION = 500;

    /**
     * Null when no listed device matches the uid, which makes both can-methods return false.
     */
    private DeviceWrapper mWrapper;
    private int mChannel;
    /**
     * Each load captures this value; a later load or stop bumps it, so the earlier result is
     * dropped.
     */
    private int mLoadTag;
    private int mFrameCount;
    private final Runnable mCompleteTask = () -> {
        if (getView() != null) {
            getView().showPlayGifComplete();
        }
    };

    @Override
    protected void init() {
    }

    public void setArguments(Bundle args) {
        mWrapper = DeviceListManager.getDefault().findDevice(args.getString("uid_key"));
        mChannel = args.getInt("channel");
        // 图片帧与录像画在同一显示视图上
        if (getView() != null && getView().getGLSurfaceView() instanceof JAGLSurfaceView) {
            getView().onRenderInit(((JAGLSurfaceView) getView().getGLSurfaceView()).getRenderHelper());
        }
    }

    /**
     * 已购云存的通道播放云录像, 不加载图片
     */
    public boolean canLoadMessageGif() {
        return mWrapper != null && !mWrapper.getCloud().hasBought(mChannel);
    }

    public boolean canShowBuyCloud() {
        // Also excludes devices where isFromShare is true.
        return mWrapper != null && !mWrapper.isFromShare() && !mWrapper.getCloud().hasBought(mChannel);
    }

    public long getGifPlayDuration() {
        // Example: 4 frames give 4 × 500 = 2000 ms.
        return mFrameCount * FRAME_DURATION;
    }

    /**
     * 下载消息的图片帧, 成功后开始计时播放, 播完回调 showPlayGifComplete
     */
    public void startLoadGif(AlertMessageInfo info, GifControlContact.OnGifLoadListener listener) {
        final int tag = ++mLoadTag;
        // Copied before switching threads; a null attachment list yields no frames, so the
        // listener gets false and a null thumb.
        final List<String> urls = info.getPerSignAttachUrlList() == null ? new ArrayList<>() : new ArrayList<>(info.getPerSignAttachUrlList());
        final String dir = FileUtil.getCacheMessageDir();
        ThreadUtils.runOnIoThread(() -> {
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                // A cached frame file is reused instead of being downloaded again; failed frames
                // are skipped while the rest keep their order.
                File file = new File(dir, info.getId() + "_" + i + ".jpg");
                if (file.exists() || download(urls.get(i), file)) {
                    paths.add(file.getAbsolutePath());
                }
            }
            ThreadUtils.runOnUiThread(() -> {
                // Superseded by a newer load or by stopPlayGif, so the listener is never called.
                if (tag != mLoadTag) {
                    return;
                }
                ThumbInfo thumb = null;
                if (!paths.isEmpty()) {
                    thumb = new ThumbInfo();
                    thumb.setFilePath(paths.get(0));
                    thumb.setMimeType(ThumbInfo.MIME_TYPE_GIF);
                    thumb.setGIFIncludePathList(paths);
                    mFrameCount = paths.size();
                    ThreadUtils.postDelayed(mCompleteTask, getGifPlayDuration());
                }
                listener.onGifLoaded(thumb != null, thumb);
            });
        });
    }

    private static boolean download(String url, File file) {
        file.getParentFile().mkdirs();
        // Any failure deletes the partial file, so it is not later taken as a cached frame.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    public void stopPlayGif() {
        // Invalidates a load still in flight and cancels the pending completion callback.
        mLoadTag++;
        ThreadUtils.removeTask(mCompleteTask);
    }

    @Override
    public void onDetach() {
        stopPlayGif();
        super.onDetach();
    }
}
