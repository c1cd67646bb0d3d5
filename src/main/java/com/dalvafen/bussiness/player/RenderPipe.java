/*
 * Declares what a caller can do with the view that renders a player's frames: split layout and
 * paging, selection and border highlighting, loading indicators, zoom and position resets, touch
 * switches, recording and capture, fish-eye and image textures, and listener registration. Most
 * methods address a split or frame by an int index. It holds only signatures and constants, and
 * Player.bindSurfaceView and getCurrentRender are typed to return objects of it.
 */
package com.dalvafen.bussiness.player;

import androidx.annotation.IntDef;

import com.dalvafen.bussiness.listener.CaptureCallback;
import com.dalvafen.bussiness.listener.RecordCallback;
import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;
import com.dalvafen.bussiness.player.listener.OnSplitModeChangeListener;
import com.dalvafen.bussiness.player.listener.SurfaceCallback;
import com.bravora.commonutils.pojo.Size;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描: 用来操作和渲染界面有关
 * 横竖切换,播加载动画;
 * 画面类型：多画面类型，正常类型，单屏不裁剪类型，不能置顶类型；
 * 多画面：画面切换（1-4个），多路语音对讲也属于设备的功能；
 */
public interface RenderPipe {
    /**
     * 缩放当前Frame
     *
     * @param scale
     * @param frameIndex
     */
    void scaleTo(float scale, int frameIndex);

    /**
     * 返回页数
     *
     * @return
     */
    int getPageCount();

    /**
     * 获取当前页
     *
     * @return
     */
    int getPage();

    /**
     * 如果在录制视频，停止录制
     */
    void stopRecording(boolean saveThumb);

    /**
     * The shorter overload takes only the output path and stream index; the one below adds a
     * maximum duration, a maximum size and a frame rate.
     */
    void startRecording(String outputPath, int streamIndex);

    void startRecording(String outputPath, int streamIndex, int maxDuration, int maxSize, float frameRate);
    /**
     * 截图
     */
    void capture(String outputPath, int streamIndex, int shotTypeIfRecording);

    /**
     * 获取当前缩放比
     *
     * @return
     */
    float getCurrentScale();

    /**
     * 是否显示loading
     *
     * @return
     */
    boolean isLoadingShow(int splitIndex);

    /**
     * 获取分屏模式
     *
     * @return
     */
    int getSplitMode();

    /**
     * 滚动事件拦截接口
     *
     * @param dx
     */
    boolean scrollIntercept(int dx);

    /**
     * 多画面下是否处于巡航中
     *
     * @return
     */
    boolean cruiseEnable();

    /**
     * 巡航开关
     *
     * @param render
     */
    boolean cruise(boolean render);

    // 设置分割
    void setSplit(int spiltMode);

    /**
     * 设置边框颜色
     *
     * @param color
     */
    void setBorderColor(int color);

    /**
     * 固定显示某一个窗口的边框
     *
     * @param color
     * @param selectedSplit
     */
    void setBorderColor(int color, int selectedSplit);

    /**
     * 获取当前显示模式
     *
     * @return
     */
    int getDisplayMode();

    /**
     * 选中图像
     *
     * @param splitIndex
     */
    void selectScreen(int splitIndex);

    /**
     * 获取当前选择的以一个index
     *
     * @return
     */
    int getSelectedScreenIndex();

    /**
     * 显示loading
     *
     * @param splitIndex
     */
    void showLoading(int splitIndex);

    /**
     * 取消loading
     *
     * @param splitIndex
     */
    void dismissLoading(int splitIndex);

    /**
     * 开启双击放大功能
     *
     * @param enable
     */
    void enableDoubleClick(boolean enable);

    /**
     * 切换屏幕开关
     *
     * @param enable
     */
    void enableChangeScreen(boolean enable);

    /**
     * 缩放功能开关
     */
    void enableScale(boolean enable);

    /**
     * 开启三摄缩放
     * @param enable
     */
    void enableTripleCameraZoom(boolean enable);

    /**
     * 重置保持image在中央范围之内
     * @param animate
     */
    void resetPosition(boolean animate, int splitIndex);

    /**
     * 缩放屏幕
     *
     * @param splitIndex
     * @param margins
     */
    void scaleScreen(int splitIndex, float... margins);

    /**
     * 设置缩放比参数(主要保留上次拖动时屏幕距离边界距离, 单位：像素;方便缩放屏幕时回复上次位置使用)
     * @param margins
     */
    void setScaleParams(float[] margins);

    /**
     * 在一段时间内恢复缩放屏
     * @param splitIndex
     */
    void resetScaleScreenInDuration(int splitIndex);

    /**
     * 直接缩小至原始大小
     * @param splitIndex
     */
    void resetScaleScreen(int splitIndex);

    /**
     * 操作录制音频
     *
     * @param recordMic
     */
    void recordWithAudio(boolean recordMic);

    /**
     * 保存视频截图
     */
    void saveThumb(int frameIndex);

    /**
     * 获取对象位置
     */
    float[] getObjectPosition(int splitIndex, boolean isFlip, int missMatchDegree);

    /**
     * 开启 松手回正 功能
     *
     * @param override
     */
    void enableKeepAspect(boolean override, int splitIndex);

    /**
     * Takes the same split index as enableKeepAspect, so the setting is queried per split.
     */
    boolean isKeepAspect(int splitIndex);

    /**
     * 页数控制
     *
     * @param screenCount
     */
    void setScreenCount(int screenCount);

    /**
     * 设置SurfaceView显示模式
     * @param isX35
     */
    void setIsX35Display(boolean isX35);

    /**
     * 切换全屏时保持宽高比开关
     */
    void switchFullScreenEnableKeepAspect(boolean enable);

    /**
     * 宫格图片状态
     */
    boolean isThumbSaved(int splitIndex);

    // 操作拖动开关
    void enableScroll(boolean enable);

    void setODMForceTextureRatio(float ratio);

    /**
     * Every fish-eye setting for one split index arrives in a single call, together with a byte
     * array and a separate length for it.
     */
    void setFishEyeParams(int splitIndex, int faceType, float centerX, float centerY, float radius, float vertAngle, float horAngle, float zoom, int rotate, byte[] param, int paramLen, boolean needPrior);
    void cleanFishEyeParamFlag();

    void cleanFishEyeParamFlagOnce();

    void setSurfaceCallback(SurfaceCallback callback);

    void setCaptureCallback(CaptureCallback callback);

    void setRecordCallback(RecordCallback callback);

    void setOnRenderChangedListener(OnRenderChangedListener listener);

    void setSplitModeChangeListener(OnSplitModeChangeListener listener);

    /**
     * OSD texture drawing is switched by this pair of calls rather than by a boolean argument.
     */
    void disableOSDTexture();

    void enableOSDTexture();

    /**
     * These three values form the ScaleType set declared below; STOP is the only negative one.
     */
    int SCALE_TYPE_OUT = 0;

    int SCALE_TYPE_IN = 1;

    int SCALE_TYPE_STOP = -1;

    /**
     * With source retention the annotation exists only for compile-time checks such as lint, which
     * can flag an int outside the three constants wherever ScaleType is applied; it is absent from
     * compiled classes.
     */
    @IntDef({SCALE_TYPE_OUT, SCALE_TYPE_IN, SCALE_TYPE_STOP})
    @Retention(RetentionPolicy.SOURCE)
    @interface ScaleType {}

    /**
     * Takes no index, unlike Player.isRecording(int frameIndex).
     */
    boolean isRecording();

    boolean isDestroy();

    /**
     * 直接操作禁止滑动
     * @param enable
     */
    void handleTouchScale(boolean enable);

    // 自定义位图
    void loadImageTexture(String bitmapCache, int frame, int replace);


    /**
     * Same inputs as loadImageTexture plus keepAspect; removeImageTexture below takes just the
     * replace value.
     */
    void loadPartOfImageTexture(String bitmapCache, int frame, int replace, boolean keepAspect);

    void removeImageTexture(int replace);

    /**
     * 清除纹理
     */
    void cleanTexture();

    /**
     * 标记单屏样式
     */
    void markSingleScreen(boolean singleScreen);

    /**
     * Wall mode is a plain flag, with this setter and the isWallMode getter.
     */
    void setWallMode(boolean flag);

    boolean isWallMode();

    /**
     * The parameter is named splitMode although this setter and getDisplayMode speak of display
     * mode; getSplitMode is a separate getter.
     */
    void setDisplayMode(int splitMode);

    /**
     * Indexed by frame, while Player.getFrameSize takes a channel and DevicePlayer answers it from
     * its per-channel map.
     */
    Size getFrameSize(int frameIndex);
}
