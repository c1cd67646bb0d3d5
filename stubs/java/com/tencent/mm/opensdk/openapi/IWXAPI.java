// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), which is not served: WeChat is never installed,
// so sign-in is not available.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();
}
