package com.dalvafen.device.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ManualAddTypeActivityTest {

    @Test
    public void wifiDeviceGoesToPowerOnGuide() {
        ManualAddTypeActivity activity = Robolectric.buildActivity(ManualAddTypeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_manual_add_type);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevPowerOnGuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("add_device_way_from", 0));
    }
}
