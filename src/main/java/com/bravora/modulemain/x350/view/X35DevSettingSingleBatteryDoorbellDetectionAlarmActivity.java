/*
 * Shows a fixed three-row menu for battery doorbell detection: alarm sound, detection area and
 * custom settings. Each row opens its own settings page and passes along every extra this page was
 * started with.
 */
package com.bravora.modulemain.x350.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBinding;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Arrays;

/**
 * 电池门铃的侦测报警设置, 由预览页 "去设置" 进入
 */
public class X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity extends CommonActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X35MainActivityCommonListBinding binding = X35MainActivityCommonListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(R.string.devicelist_to_set);
        binding.ivBack.setOnClickListener(v -> finish());
        // The chosen page depends only on the row tag. The alarm-sound tag opens the alarm sound
        // page and the area tag opens the cordon area page. Any other tag, including the
        // custom-mode tag, falls through to the custom settings page. putExtras(getIntent())
        // copies all incoming extras, such as the device id, to the next page. The checked-change
        // callback does nothing.
        X35SettingListAdapter adapter = new X35SettingListAdapter(item -> startActivity(new Intent(this,
                "detection_setting_item_det_alarm_sound".equals(item.getItemTag()) ? X35DevSettingDetectionAlarmSoundActivity.class
                        : "detection_setting_item_det_area".equals(item.getItemTag()) ? X35DevSettingDetectCordonAreaActivity.class
                        : X35DevSettingSingleBatteryDoorbellDetectionCustomActivity.class).putExtras(getIntent())), (position, checked) -> {
        });
        binding.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSetting.setAdapter(adapter);
        // The first two tags must match the strings compared in the click handler exactly.
        // Otherwise those rows would fall through to the custom settings page.
        adapter.setItems(Arrays.asList(
                new X35SettingItem(0, getString(SrcStringManager.SRC_devicesetting_Alarm_sound_switch))
                        .withShowNext(true).withItemTag("detection_setting_item_det_alarm_sound"),
                new X35SettingItem(0, getString(R.string.setting_detect_area))
                        .withShowNext(true).withItemTag("detection_setting_item_det_area"),
                new X35SettingItem(0, getString(SrcStringManager.SRC_deviceSetting_Custom_settings))
                        .withShowNext(true).withItemTag("detection_setting_item_det_alarm_custom_mode")));
    }
}
