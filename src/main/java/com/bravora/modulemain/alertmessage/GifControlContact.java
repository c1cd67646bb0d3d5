/*
 * Contract between AlertMessageGifControlPresenter and the screen that shows the downloaded
 * frames, plus the callback that receives the load result.
 */
package com.bravora.modulemain.alertmessage;

import android.view.View;

import com.app.jagles.video.GLRenderHelper;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.pojo.ThumbInfo;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.dalvafen.bussiness.player.RenderPipe;

/**
 * 告警图片(GIF)播放: 下载消息附带的图片帧, 在录像的显示视图上播放
 */
public class GifControlContact {

    /**
     * The presenter reads getGLSurfaceView in setArguments and calls showPlayGifComplete once the
     * frame sequence's duration has passed.
     */
    public interface IView extends IBaseView {

        GLSurfaceViewOrg getGLSurfaceView();

        Size getScreenSize();

        int getChannel();

        void showChannelDialog(View anchor);

        void dismissChannelDialog();

        void showAspectDialog();

        void onRenderInit(RenderPipe pipe);

        void onGLRenderHelperInit(GLRenderHelper helper);

        void onGLRenderHelperInit1(GLRenderHelper helper);

        boolean isSurfaceCreated();

        void showPlayButton();

        void hidePlayButton();

        boolean isPlayButtonShowing();

        void showPlayError(int errorCode, int channel);

        /**
         * 所有帧播放完毕
         */
        void showPlayGifComplete();
    }

    public interface OnGifLoadListener {
        /**
         * Called on the UI thread; success is true exactly when thumbInfo is non-null, and a
         * superseded load never calls it.
         */
        void onGifLoaded(boolean success, ThumbInfo thumbInfo);
    }
}
