/*
 * Wraps a child map fragment in a screen with an overlay menu of back, locate and full-screen
 * buttons, and passes map and button events to one registered listener. The start arguments from
 * newInstance are read in initData and used by initView, which creates the map or reuses one the
 * child fragment manager already holds. Calls that arrive before the view or map exists, such as
 * location and checkNetStatus, set a flag that a later step consumes. Menu look changes are saved
 * in fields so that a recreated view shows them again, and a main-thread Handler runs the network
 * banner timers and is dropped with the view.
 */
package com.bravora.commonutils.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.map.CustomMapFragment;
import com.bravora.commonutils.R;
import com.bravora.commonutils.databinding.MapMenuLayoutBinding;
import com.bravora.commonutils.databinding.MapRootFragmentBinding;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;

public class MapFragment extends Fragment {

    private static final String MAP_TAG = "map_fragment_tag";

    /**
     * May stay null, and every forward checks it first, so events are dropped until
     * registerDataListener is called.
     */
    private IFragmentLineListener iFragmentLineListener;
    private CustomMapFragment mMapFragment;

    private LatLng mMarkerLatLng;
    private String mMarkerTitle;
    /**
     * This default is kept when the arguments lack the change key.
     */
    private boolean mChangeLocation = true;
    /**
     * Set when checkNetStatus runs before the binding and handler exist, and initView then runs
     * the check.
     */
    private boolean mNeedCheckNetStatus = false;

    /**
     * Set when location is called before the map exists, and onMapReady consumes it once.
     */
    private boolean mNeedToLocation;

    protected Dialog mLoadingDialog;

    /* BundleKey */
    private static final String BUNDLE_KEY_LAT_LNG = "key_lat_lng";
    private static final String BUNDLE_KEY_TITLE = "key_title";
    private static final String BUNDLE_KEY_CHANGE = "key_change";

    /* UI */
    protected MapRootFragmentBinding mBinding;
    protected MapMenuLayoutBinding mMenuBinding;

    /**
     * Cleared in onDestroyView and recreated in onViewCreated, so null means there is no live
     * view.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Stored so that initView can reapply the back button choice after the view is recreated.
     */
    private boolean mShowBackMenuView = true;

    /**
     * false makes initView use the small locate and full-screen icons.
     */
    private boolean mShowDefaultIcon = true;

    public MapFragment() {

    }

    public static MapFragment newInstance(double lat, double lng, String title, boolean change) {
        MapFragment fragment = new MapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_LAT_LNG, new LatLng(lat, lng));
        bundle.putString(BUNDLE_KEY_TITLE, title);
        bundle.putBoolean(BUNDLE_KEY_CHANGE, change);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // bindView is a hook that a subclass can override to inflate a different root binding.
        mBinding = bindView(inflater, container, false);
        return mBinding.getRoot();
    }

    protected MapRootFragmentBinding bindView(LayoutInflater inflater,
                                              @Nullable ViewGroup container,
                                              boolean attachToParent) {
        return MapRootFragmentBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Removing all callbacks also cancels a pending 3000 ms banner hide, and nulling the
            // handler makes later checkNetStatus calls wait for the next view.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // The dialog style follows ListConstants.X35_STYLE_ENABLED each time the view is created.
        mLoadingDialog = ListConstants.X35_STYLE_ENABLED ? new X35LoadingDialog(context) : new LoadingDialog(context);
        // initData must run first, because initView passes the marker position, title and change
        // flag to a new map.
        initData();
        initView();
    }

    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMarkerLatLng = bundle.getParcelable(BUNDLE_KEY_LAT_LNG);
            mMarkerTitle = bundle.getString(BUNDLE_KEY_TITLE);
            mChangeLocation = bundle.getBoolean(BUNDLE_KEY_CHANGE, mChangeLocation);
        }
    }

    protected void initView() {
        mMenuBinding = MapMenuLayoutBinding.inflate(getLayoutInflater());

        // After the fragment is recreated, the child fragment manager may still hold the map under
        // MAP_TAG, and reusing it avoids stacking a second map in map_container.
        mMapFragment = (CustomMapFragment)getChildFragmentManager().findFragmentByTag(MAP_TAG);
        if (mMapFragment == null) {
            mMapFragment = CustomMapFragment
                    .newMapInstance(mMarkerLatLng, 15, mChangeLocation, R.mipmap.posit_ic_sign,
                                    R.mipmap.posit_ic_place, mMarkerTitle);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.map_container, mMapFragment, MAP_TAG)
                    .commit();
        }
        // A reused map gets the listener too, so its taps still reach this fragment.
        mMapFragment.setEventListener(new CustomMapFragment.EventListener() {
            @Override
            public void clickMarkerTitle(String title) {
                if (iFragmentLineListener != null) {
                    iFragmentLineListener.onMapMarkerInfoWindowClick(title);
                }
            }

            @Override
            public void addMarker(LatLng latLng) {
                if (iFragmentLineListener != null) {
                    iFragmentLineListener.onMapLocationChange(latLng.latitude, latLng.longitude);
                }
            }

            @Override
            public void onMapReady() {
                // Runs a location request that arrived before the map existed, then clears the
                // flag so later ready events do not move the map again.
                if (mNeedToLocation) {
                    if (mMapFragment != null) {
                        mMapFragment.myLocation();
                    }
                    mNeedToLocation = false;
                }
            }
        });
        // The menu is inflated afresh on each initView and added to the map as an overlay.
        mMapFragment.addCustomView(mMenuBinding.getRoot());
        mMenuBinding.ivTitleBack.setOnClickListener(v -> {
            if (iFragmentLineListener != null) {
                iFragmentLineListener.onMapFragmentBackClick();
            }
        });
        mMenuBinding.ivLocate.setOnClickListener(v -> {
            if (iFragmentLineListener != null) {
                iFragmentLineListener.onMapFragmentLocateClick();
            }
        });
        mMenuBinding.ivFull.setOnClickListener(v -> {
            if (iFragmentLineListener != null) {
                iFragmentLineListener.onMapFragmentFullClick();
            }
        });
        // Runs a network check that was requested before the view was ready.
        if (mNeedCheckNetStatus) {
            checkNetStatus();
        }
        // Reapplies the saved menu choices to the fresh menu views.
        mMenuBinding.ivTitleBack.setVisibility(mShowBackMenuView ? View.VISIBLE : View.GONE);
        mMenuBinding.ivLocate.setImageResource(
                mShowDefaultIcon ? R.mipmap.posit_ic_location : R.mipmap.posit_ic_location_small);
        mMenuBinding.ivFull.setImageResource(
                mShowDefaultIcon ? R.mipmap.posit_ic_magnify : R.mipmap.posit_ic_magnify_small);
    }

    /**
     * 改变全屏模式
     *
     * 全屏模式下隐藏全屏按钮，并调整返回按钮的上边距
     *
     * @param isFull isFull
     *
     */
    public void fullScreenView(boolean isFull) {
        // Before initView the menu does not exist and the call does nothing; isFull is not stored,
        // so it is not reapplied to a recreated view.
        if (mMenuBinding != null) {
            mMenuBinding.ivFull.setVisibility(isFull ? View.GONE : View.VISIBLE);
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning from the live container keeps its other constraints, so only the back
            // button's top margin changes: 32 dp in full screen, 10 dp otherwise.
            constraintSet.clone(mMenuBinding.menuContainer);
            constraintSet.setMargin(mMenuBinding.ivTitleBack.getId(),
                                    ConstraintSet.TOP, isFull ? (int)DisplayUtil.dp2px(getContext(), 32) :
                            (int)DisplayUtil.dp2px(getContext(), 10));
            constraintSet.applyTo(mMenuBinding.menuContainer);
        }
    }

    public void changeBackMenuView(boolean showBackMenuView) {
        // The flag is saved first so that a later initView uses it even if the menu is not
        // inflated yet.
        mShowBackMenuView = showBackMenuView;
        if (mMenuBinding != null) {
            // Posting runs the change from the menu root's message queue instead of at once.
            mMenuBinding.getRoot().post(() -> {
                mMenuBinding.ivTitleBack.setVisibility(showBackMenuView ? View.VISIBLE : View.GONE);
            });
        }
    }

    public void changeMenuIconSmall() {
        mShowDefaultIcon = false;
        if (mMenuBinding != null) {
            mMenuBinding.getRoot().post(() -> {
                mMenuBinding.ivLocate.setImageResource(R.mipmap.posit_ic_location_small);
                mMenuBinding.ivFull.setImageResource(R.mipmap.posit_ic_magnify_small);
            });
        }
    }

    public void changeMenuIconDefault() {
        mShowDefaultIcon = true;
        if (mMenuBinding != null) {
            mMenuBinding.getRoot().post(() -> {
                mMenuBinding.ivLocate.setImageResource(R.mipmap.posit_ic_location);
                mMenuBinding.ivFull.setImageResource(R.mipmap.posit_ic_magnify);
            });
        }
    }

    /**
     * With no binding or handler, the check is put off through mNeedCheckNetStatus. Otherwise the
     * flag is cleared and, if there is no connection, the error text shows at once and hides 3000
     * ms later.
     */
    public void checkNetStatus() {
        if (mBinding != null && mHandler != null) {
            mNeedCheckNetStatus = false;
            try {
                if (!NetworkUtil.isNetworkConnected(getContext())) {
                    mHandler.post(() -> {
                        // Each posted task checks again, because the view may be destroyed before
                        // it runs.
                        if (mBinding != null && mHandler != null) {
                            mBinding.mapNetErrorTv.setVisibility(View.VISIBLE);
                        }
                    });
                    mHandler.postDelayed(() -> {
                        if (mBinding != null && mHandler != null) {
                            mBinding.mapNetErrorTv.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            } catch (Exception e) {
                // If the connectivity check throws, the error is logged and the banner is not
                // shown.
                JALog.e("MapFragment", "checkNetStatus error", e);
            }
        } else {
            mNeedCheckNetStatus = true;
        }
    }

    /**
     * If the map is not created yet, the request waits for onMapReady.
     */
    public void location() {
        if (mMapFragment != null) {
            mMapFragment.myLocation();
        } else {
            mNeedToLocation = true;
        }
    }

    /**
     * Returns false and does nothing when the map does not exist yet; unlike location, the move is
     * not kept for later.
     */
    public boolean moveToTargetLocation(double lat, double lng, boolean animation) {
        boolean isSuccess = false;
        LatLng latLng = new LatLng(lat, lng);
        if (mMapFragment != null) {
            mMapFragment.moveToLatLng(latLng, animation);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void updateMarkerTitle(String title) {
        if (mMapFragment != null) {
            mMapFragment.updateMarkerTitle(title);
        }
    }

    public void modifyEditMode(boolean isEditMode) {
        if (mMapFragment != null) {
            mMapFragment.changeMarkerAutoUpdate(isEditMode);
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops the forwarding.
     */
    public void registerDataListener(IFragmentLineListener listener) {
        iFragmentLineListener = listener;
    }

    public interface IFragmentLineListener {
        void onMapFragmentBackClick();

        void onMapFragmentLocateClick();

        void onMapFragmentFullClick();

        void onMapMarkerInfoWindowClick(String name);

        /**
         * The empty default body lets a listener ignore location changes.
         */
        default void onMapLocationChange(double lat, double lng) {}
    }
}
