/*
 * Dual-lens preview: the common preview with the second-lens panel made visible and its lower view
 * returned as the extra lens view.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.os.Bundle;
import android.view.View;

import com.app.jagles.view.GLTextureView;
import com.bravora.modulemain.R;

/**
 * 双目设备预览页: 上方为主镜头, 下方为第二个镜头
 */
public class X35DualCameraDeviceDisplayActivity extends X35CommonDisplayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.display_lens_ll).setVisibility(View.VISIBLE);
    }

    /**
     * 第二镜头画面: 回放出错停止播放时隐藏, 重新播放时显示
     */
    public void updateSecurityLevelVisibility(boolean visible) {
        findViewById(R.id.display_lens_ll).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public GLTextureView[] getLensViews() {
        // A one-element array holding the lower lens view, in place of the base class's null.
        return new GLTextureView[]{findViewById(R.id.display_lens_down)};
    }
}
