package com.dalvafen.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalvafen.map.databinding.MapMarkerLayoutBinding;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Map of one marker, drawn without map tiles: a plain surface with the marker and its title in
 * the middle and the coordinates below. A tap moves the marker when changing is allowed (Web
 * Mercator at the given zoom, 256 px tiles).
 */
public class CustomMapFragment extends Fragment {
    private static final String KEY_MARKER = "key_marker";
    private static final String KEY_ZOOM = "key_zoom";
    private static final String KEY_CHANGE = "key_change";
    private static final String KEY_MARKER_ICON = "key_marker_icon";
    private static final String KEY_PLACE_ICON = "key_place_icon";
    private static final String KEY_TITLE = "key_title";

    private FrameLayout mRoot;
    private MapMarkerLayoutBinding mMarkerBinding;
    private TextView mPositionTv;
    private EventListener mEventListener;

    private LatLng mLatLng;
    private float mZoom;
    private boolean mAutoUpdate;
    private String mTitle;

    public static CustomMapFragment newMapInstance(LatLng latLng, float zoom, boolean change, int markerIcon, int placeIcon, String title) {
        CustomMapFragment fragment = new CustomMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_MARKER, latLng);
        bundle.putFloat(KEY_ZOOM, zoom);
        bundle.putBoolean(KEY_CHANGE, change);
        bundle.putInt(KEY_MARKER_ICON, markerIcon);
        bundle.putInt(KEY_PLACE_ICON, placeIcon);
        bundle.putString(KEY_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        mLatLng = args.getParcelable(KEY_MARKER);
        mZoom = args.getFloat(KEY_ZOOM, 15);
        mAutoUpdate = args.getBoolean(KEY_CHANGE);
        mTitle = args.getString(KEY_TITLE);

        mRoot = new FrameLayout(inflater.getContext());
        mRoot.setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xE0));
        mMarkerBinding = MapMarkerLayoutBinding.inflate(inflater, mRoot, false);
        ImageView markerIv = new ImageView(inflater.getContext());
        markerIv.setImageResource(args.getInt(KEY_MARKER_ICON));
        mMarkerBinding.markPlaceLayout.addView(markerIv);
        mRoot.addView(mMarkerBinding.getRoot(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mPositionTv = new TextView(inflater.getContext());
        mRoot.addView(mPositionTv, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mMarkerBinding.titleTv.setOnClickListener(v -> {
            if (mEventListener != null) {
                mEventListener.clickMarkerTitle(mTitle);
            }
        });
        mRoot.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mAutoUpdate && mLatLng != null) {
                LatLng latLng = offset(mLatLng, event.getX() - v.getWidth() / 2f, event.getY() - v.getHeight() / 2f);
                moveToLatLng(latLng, false);
                if (mEventListener != null) {
                    mEventListener.addMarker(latLng);
                }
            }
            return true;
        });
        showMarker();
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mEventListener != null) {
            mEventListener.onMapReady();
        }
    }

    /**
     * The point dx/dy pixels away from the given one on the map at the current zoom.
     */
    private LatLng offset(LatLng from, float dx, float dy) {
        double scale = 256 * Math.pow(2, mZoom) * getResources().getDisplayMetrics().density;
        double x = (from.longitude + 180) / 360 * scale + dx;
        double sin = Math.sin(Math.toRadians(from.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale + dy;
        double lng = x / scale * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new LatLng(lat, lng);
    }

    private void showMarker() {
        if (mRoot == null) {
            return;
        }
        mMarkerBinding.getRoot().setVisibility(mLatLng == null ? View.GONE : View.VISIBLE);
        mMarkerBinding.titleTv.setText(mTitle);
        mPositionTv.setText(mLatLng == null ? "" : String.format(Locale.US, "%.6f, %.6f", mLatLng.latitude, mLatLng.longitude));
    }

    /**
     * Adds a view (menu, buttons) over the map.
     */
    public void addCustomView(View view) {
        if (mRoot != null) {
            mRoot.addView(view);
        } else {
            getViewLifecycleOwnerLiveData().observe(this, owner -> {
                if (owner != null && view.getParent() == null) {
                    mRoot.addView(view);
                }
            });
        }
    }

    /**
     * Moves the marker to the device's last known position, when location is allowed.
     */
    @SuppressLint("MissingPermission")
    public void myLocation() {
        Context context = getContext();
        if (context == null || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            LatLng latLng = new LatLng(best.getLatitude(), best.getLongitude());
            moveToLatLng(latLng, true);
            if (mAutoUpdate && mEventListener != null) {
                mEventListener.addMarker(latLng);
            }
        }
    }

    public void moveToLatLng(LatLng latLng, boolean animation) {
        mLatLng = latLng;
        showMarker();
    }

    public void updateMarkerTitle(String title) {
        mTitle = title;
        showMarker();
    }

    /**
     * Whether taps move the marker.
     */
    public void changeMarkerAutoUpdate(boolean autoUpdate) {
        mAutoUpdate = autoUpdate;
    }

    public LatLng getMarkerLatLng() {
        return mLatLng;
    }

    public interface EventListener {
        void clickMarkerTitle(String title);

        void addMarker(LatLng latLng);

        void onMapReady();
    }
}
