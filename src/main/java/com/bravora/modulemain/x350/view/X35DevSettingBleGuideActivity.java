/*
 * Guides the user when a Bluetooth search fails. A Type ordinal under "not_discover_dev",
 * defaulting to NOT_FOUND, picks both the title and the body text. Retry just finishes, so the
 * search screen below runs again.
 */
package com.bravora.modulemain.x350.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityDevSettingBleGuideBinding;

/**
 * 蓝牙找不到相机时的引导: 相机未找到, 或不在相机旁边; 再试一次回到查找页
 */
public class X35DevSettingBleGuideActivity extends CommonActivity {

    public enum Type {
        NOT_FOUND,
        NOT_NEARBY
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X35MainActivityDevSettingBleGuideBinding binding = DataBindingUtil.setContentView(this, R.layout.x35_main_activity_dev_setting_ble_guide);
        // The ordinal indexes Type.values(), so senders must pass the ordinal of NOT_FOUND or
        // NOT_NEARBY.
        Type type = Type.values()[getIntent().getIntExtra("not_discover_dev", Type.NOT_FOUND.ordinal())];
        binding.titleTv.setText(type == Type.NOT_FOUND ? R.string.setting_ble_not_found : R.string.setting_ble_not_nearby);
        binding.contentTv.setText(type == Type.NOT_FOUND ? R.string.setting_ble_guide_not_found : R.string.setting_ble_guide_not_nearby);
        binding.retryTv.setOnClickListener(v -> finish());
    }
}
