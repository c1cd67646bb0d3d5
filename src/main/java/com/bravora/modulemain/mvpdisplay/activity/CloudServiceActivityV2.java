/*
 * Opens the parent cloud store screen and sets the "from" source to 49 only when the caller left
 * it unset; a caller's own value is kept.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.os.Bundle;

import com.dalvafen.device.cloud.activity.CloudStoreActivity03;
import com.dalvafen.device.cloud.fragment.CloudStoreFragment;

/**
 * 云服务管理：设备各通道的云服务列表与详情（商城H5的云服务页，from 49）
 */
public class CloudServiceActivityV2 extends CloudStoreActivity03 {

    @Override
    protected CloudStoreFragment createFragment(Bundle bundle) {
        if (!bundle.containsKey("from")) {
            bundle.putInt("from", 49);
        }
        return super.createFragment(bundle);
    }
}
