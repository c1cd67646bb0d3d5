/*
 * Mounts CustomMapFragment in a Robolectric FragmentActivity and checks its listener contract.
 * onMapReady must have fired once the main looper is idled after commitNow, and the title view
 * must show the label passed to newMapInstance. A tap on the laid-out view must report a new
 * position through addMarker, and the fragment must keep that same position as its marker.
 */
package com.dalvafen.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomMapFragmentTest {

    @Test
    public void showsTheMarkerAndMovesItOnATap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomMapFragment map = CustomMapFragment.newMapInstance(new LatLng(52.52, 13.405), 15, true,
                android.R.drawable.ic_menu_mylocation, android.R.drawable.ic_menu_mapmode, "Front door");
        AtomicReference<LatLng> added = new AtomicReference<>();
        // AtomicReference serves only as a mutable holder that the anonymous listener can write
        // to.
        AtomicReference<Boolean> ready = new AtomicReference<>(false);
        map.setEventListener(new CustomMapFragment.EventListener() {
            public void clickMarkerTitle(String title) { }
            public void addMarker(LatLng latLng) { added.set(latLng); }
            public void onMapReady() { ready.set(true); }
        });
        // commitNow attaches the fragment synchronously, so getView is non-null afterwards; the
        // looper idle then runs work posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(ready.get());
        View root = map.getView();
        assertEquals("Front door", ((TextView) root.findViewById(R.id.title_tv)).getText().toString());

        // Lays out a 1000x1000 box so the touch at x 500, y 100 lands on the centre column, 400 px
        // above the centre row at y 500.
        root.layout(0, 0, 1000, 1000);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 100, 0));
        assertNotNull(added.get());
        // a tap above the centre is further north, same longitude
        assertTrue(added.get().latitude > 52.52);
        // x 500 is exactly the centre column, so the longitude must stay at the centre's value
        // within 1e-6.
        assertEquals(13.405, added.get().longitude, 1e-6);
        // The point sent to addMarker and the fragment's stored marker must be equal LatLng
        // values.
        assertEquals(added.get(), map.getMarkerLatLng());
    }
}
