// Stand-in for the Huawei HMS push SDK's notification landing activity (com.huawei.android.hms.push,
// not served by the registry).
package com.huawei.android.hms.push;

import android.app.Activity;

public class HWPushActivity extends Activity {
}
