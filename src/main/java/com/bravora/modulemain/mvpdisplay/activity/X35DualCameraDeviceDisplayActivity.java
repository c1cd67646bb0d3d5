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

    @Override
    public GLTextureView[] getLensViews() {
        return new GLTextureView[]{findViewById(R.id.display_lens_down)};
    }
}
