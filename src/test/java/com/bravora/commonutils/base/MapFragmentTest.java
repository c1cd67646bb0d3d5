/*
 * Checks that a MapFragment survives activity recreation. showAndRecreate adds the fragment under
 * the tag "map", recreates the activity as a rotation would, and returns the instance the fragment
 * manager restored. One test reads the restored title and the locate button. The other registers a
 * listener on the restored fragment and taps its inner map to see a location change arrive.
 */
package com.bravora.commonutils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravora.commonutils.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapFragmentTest {

    /**
     * Takes a controller that is already set up, so the activity is resumed before the
     * transaction. commitNow attaches the fragment synchronously. Idling the main looper after it
     * and again after recreate lets posted work finish before the lookup. Returns null if the
     * fragment was not restored.
     */
    private static MapFragment showAndRecreate(ActivityController<FragmentActivity> page) {
        page.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MapFragment.newInstance(52.52, 13.405, "Front door", true), "map")
                .commitNow();
        ShadowLooper.idleMainLooper();
        // a rotation: the activity and its fragments are rebuilt from the saved state
        page.recreate();
        ShadowLooper.idleMainLooper();
        // The lookup goes through page.get(), because recreate replaces the activity instance the
        // controller holds.
        return (MapFragment) page.get().getSupportFragmentManager().findFragmentByTag("map");
    }

    @Test
    public void mapIsShownAgainAfterTheActivityIsRecreated() {
        MapFragment map = showAndRecreate(Robolectric.buildActivity(FragmentActivity.class).setup());

        assertNotNull(map);
        TextView title = map.getView().findViewById(R.id.title_tv);
        assertEquals("Front door", title.getText().toString());
        assertNotNull(map.getView().findViewById(R.id.iv_locate));
    }

    @Test
    public void tapOnTheRecreatedMapReachesTheListener() {
        MapFragment map = showAndRecreate(Robolectric.buildActivity(FragmentActivity.class).setup());
        AtomicReference<double[]> moved = new AtomicReference<>();
        // All five callbacks are implemented, but only the location change is recorded. The
        // AtomicReference gives the anonymous class a final holder it can write to.
        map.registerDataListener(new MapFragment.IFragmentLineListener() {
            public void onMapFragmentBackClick() { }
            public void onMapFragmentLocateClick() { }
            public void onMapFragmentFullClick() { }
            public void onMapMarkerInfoWindowClick(String name) { }
            public void onMapLocationChange(double lat, double lng) { moved.set(new double[]{lat, lng}); }
        });

        // The map itself is a child fragment tagged "map_fragment_tag". Its view is laid out by
        // hand as 1000 by 1000 so the touch coordinates fall inside its bounds.
        View mapRoot = map.getChildFragmentManager().findFragmentByTag("map_fragment_tag").getView();
        mapRoot.layout(0, 0, 1000, 1000);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap at x 500, y 100, well above the
        // vertical centre at 500.
        mapRoot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        mapRoot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 100, 0));

        assertNotNull(moved.get());
        // A tap north of the centre should report a latitude above the starting 52.52. The check
        // relies on the restored map still being centred near its argument coordinates.
        assertTrue(moved.get()[0] > 52.52);
    }
}
