/*
 * Pairs a view and a presenter for a live preview. The presenter takes its arguments as a Bundle,
 * is handed the surface, starts and stops video, and supplies a title, step texts and an image
 * URL. The view is told when a render pipe is ready and when configuration is finished.
 */
package com.dalvafen.device.mvp.contact;

import android.os.Bundle;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.dalvafen.bussiness.player.RenderPipe;

/**
 * 基站配对时的实时预览：界面与 presenter 的约定
 */
public interface X35BaseStationPreviewContact {

    interface IView extends IBaseView {
        void surfacePrepare(RenderPipe renderPipe);

        void configFinish();
    }

    interface Presenter {
        void setArguments(Bundle bundle);

        void configSurface(JAGLSurfaceView surfaceView);

        void startVideo();

        void stopVideo();

        boolean isPlayingWithChannel(int channel);

        void configEnd();

        Bundle getExtraBundle();

        String getConfigTitle();

        String[] getConfigStepDescription();

        String getConfigImgUrl();
    }
}
