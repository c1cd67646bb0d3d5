/*
 * Help page that loads a server-hosted H5 document in a WebView placed inside the simple step
 * layout. The help type, device ID and virtual-card flag come from the intent and become query
 * parameters, and the step's next button just closes the page. Back moves through the WebView's
 * history before leaving, and the WebView is destroyed together with the activity.
 */
package com.dalvafen.device.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.api.VRCamOpenApi;

/**
 * 添加设备帮助页（H5），按入口类型打开服务器上的帮助文档
 */
public class X35DevAddHelpH5Activity extends BaseActivity {

    /**
     * 密码错误与网络异常
     */
    public static final String DEV_ADD_HELP_TYPE_PASSWORD_NETWORK_ANOMALY = "password_network_anomaly";
    /**
     * 设备通电后指示灯不闪
     */
    public static final String DEV_ADD_HELP_TYPE_ENERGIZING_DEVICE = "energizing_device";
    /**
     * Wi-Fi 模式与本地直连模式的区别
     */
    public static final String DEV_ADD_HELP_TYPE_NETWORK_MODE = "network_mode";

    private WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the step layout: the WebView goes into its input container and the next button
        // closes the page.
        setContentView(R.layout.device_activity_simple_step);
        DeviceSetupInfo setupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        bindCommonDeviceAddTitleBar(findViewById(android.R.id.content), getString(R.string.device_help_title),
                setupInfo == null ? "" : setupInfo.getEseeId());
        findViewById(R.id.step_next_tv).setOnClickListener(v -> finish());
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        LinearLayout container = findViewById(R.id.step_input_ll);
        // A height of 0 with weight 1 makes the WebView take the container's remaining vertical
        // space.
        container.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        mWebView.loadUrl(buildUrl(setupInfo));
    }

    /**
     * Example: type network_mode, ID 123 and the virtual card flag give the host plus
     * /help/add_device?type=network_mode&eseeid=123&virtual_card=1; a missing type leaves type=
     * empty.
     */
    String buildUrl(DeviceSetupInfo setupInfo) {
        String type = getIntent().getStringExtra("dev_add_help_entrance_type");
        StringBuilder url = new StringBuilder(VRCamOpenApi.getHostName()).append("/help/add_device?type=")
                .append(type == null ? "" : type);
        // The ID parameter is left out when no setup info or no ID was passed.
        if (setupInfo != null && setupInfo.getEseeId() != null) {
            url.append("&eseeid=").append(setupInfo.getEseeId());
        }
        if (getIntent().getBooleanExtra("bundle_virtual_card", false)) {
            url.append("&virtual_card=1");
        }
        return url.toString();
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through pages opened inside the help document.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroyed and cleared before super, so back handling sees null after this.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
