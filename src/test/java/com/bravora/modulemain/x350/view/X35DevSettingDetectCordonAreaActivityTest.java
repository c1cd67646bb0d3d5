/*
 * Robolectric tests of the motion-area page for camera 10000001. Each test seeds CameraSim
 * options, loads the device list and options through the base class, works the page, and then
 * checks the options CameraSim holds after save. The first test reaches the page by tapping the
 * detect-area row on the battery doorbell detection page and edits the region grid. The second
 * starts the page directly in line mode and drags a cordon line. The device list and options must
 * be loaded before the page starts, so that it finds the device and its cached options.
 */
package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.app.jagles.sim.CameraSim;
import com.bravora.modulemain.R;
import com.dalvafen.eseecloud30.AppHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Motion area reached from the battery doorbell's detection page: a cell turned off in the grid is saved
 * to the camera stand-in; in line mode a line drawn over the picture is saved as the cordon line.
 */
public class X35DevSettingDetectCordonAreaActivityTest extends X35SettingTestBase {

    @Test
    public void editedGridIsSavedToTheCamera() throws Exception {
        CameraSim.get("10000001").options.put("MotionType", "region").put("MotionAreaRect", new org.json.JSONArray().put(2).put(4))
                .put("MotionAreaGrid", new org.json.JSONArray().put(15).put(15));
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        loadDeviceList();
        loadOptions("10000001");
        host.start(new Intent(app, X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity.class).putExtra("uid_key", "10000001"));
        host.settle(1000);
        host.tap(host.findText(app.getString(R.string.setting_detect_area)));
        host.settle(1000);
        assertTrue(host.top() instanceof X35DevSettingDetectCordonAreaActivity);
        android.widget.GridLayout grid = host.top().findViewById(R.id.grid_area);
        assertEquals(8, grid.getChildCount());
        // Clicking cell 0 turns it off. The expected "[7,15]" shows this clears the value 8 from
        // the first row's mask (15 − 8 = 7) and leaves the second row as it was.
        grid.getChildAt(0).performClick();
        host.tap(host.findId("tv_save"));
        host.settle(3000);
        assertEquals("[7,15]", CameraSim.get("10000001").options.getString("MotionAreaGrid"));
        assertEquals("region", CameraSim.get("10000001").options.getString("MotionType"));
    }

    @Test
    public void drawnCordonLineIsSavedToTheCamera() throws Exception {
        CameraSim.get("10000001").options.put("MotionType", "line").put("MotionAreaRect", new org.json.JSONArray().put(2).put(4))
                .put("MotionAreaLine", "[{\"StartX\":10,\"StartY\":10,\"EndX\":90,\"EndY\":10,\"Direction\":0}]");
        loadDeviceList();
        loadOptions("10000001");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35DevSettingDetectCordonAreaActivity.class).putExtra("uid_key", "10000001"));
        host.settle(1000);
        View line = host.top().findViewById(R.id.cordon_line);
        assertEquals(View.VISIBLE, line.getVisibility());
        // Touches are given in view pixels, but the saved line is in percent of the view. x = w/10
        // and 9w/10 become 10 and 90, and y = h/2 becomes 50, replacing the seeded y of 10. settle
        // must have laid the view out first, or w and h would be 0.
        int w = line.getWidth(), h = line.getHeight();
        line.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 10f, h / 2f, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, w / 2f, h / 2f, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, w * 9 / 10f, h / 2f, 0));
        host.tap(host.findId("tv_save"));
        host.settle(3000);
        assertEquals("[{\"StartX\":10,\"StartY\":50,\"EndX\":90,\"EndY\":50,\"Direction\":0}]",
                CameraSim.get("10000001").options.getString("MotionAreaLine"));
        assertEquals("line", CameraSim.get("10000001").options.getString("MotionType"));
    }
}
