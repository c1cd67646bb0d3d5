/*
 * Fragment that shows a horizontal ViewPager2 gallery of string items, with a page indicator and a
 * back button that is forwarded to a registered listener. onViewCreated creates the loading dialog
 * and then runs the initData hook before initView. loadData can arrive before the view exists; in
 * that case the list and start position are buffered, and initView applies them once the adapter
 * is set.
 */
package com.dalvafen.device.activity;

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
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvafen.device.adapter.LocationThumbAdapter;
import com.dalvafen.device.databinding.DeviceFragmenLocationThumbBinding;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;

import java.util.List;

public class LocationThumbFragment extends Fragment {
    /**
     * Set in onCreateView; it is only valid while the view exists.
     */
    protected DeviceFragmenLocationThumbBinding mBinding;

    /**
     * Posts run on the main thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public interface IFragmentLineListener {
        void onThumbFragmentBackClick();
    }

    /**
     * Chooses the X35 or the plain loading dialog from ListConstants when the view is created.
     */
    protected Dialog mLoadingDialog;

    private IFragmentLineListener iFragmentLineListener;

    private LocationThumbAdapter locationThumbAdapter;
    /**
     * Holds data from loadData calls made before initView; it is cleared after use.
     */
    private List<String> mTempData;
    /**
     * Becomes -1 once applied, so the start position is not restored twice.
     */
    private int mTempStartIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindView can be overridden by subclasses to supply the binding.
        mBinding = bindView(inflater, container, false);
        return mBinding.getRoot();
    }

    protected DeviceFragmenLocationThumbBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return DeviceFragmenLocationThumbBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        mLoadingDialog = ListConstants.X35_STYLE_ENABLED ? new X35LoadingDialog(context) : new LoadingDialog(context);
        initData();
        initView();
    }

    protected void initView() {
        mBinding.ivTitleBack.setOnClickListener(v -> {
            if (iFragmentLineListener != null) {
                iFragmentLineListener.onThumbFragmentBackClick();
            }
        });

        mBinding.thumbGallery.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        locationThumbAdapter = new LocationThumbAdapter();
        mBinding.thumbGallery.setAdapter(locationThumbAdapter);
        mBinding.thumbGallery.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicatorWhenPageSelected(position);
            }
        });

        // A buffered null or empty list is ignored, and the gallery stays empty.
        if (mTempData != null && !mTempData.isEmpty()) {
            locationThumbAdapter.updateDate(mTempData);
            initIndicator(mTempData.size());
            mTempData = null;

            if (mTempStartIndex >= 0) {
                mBinding.thumbGallery.setCurrentItem(mTempStartIndex, false);
                mTempStartIndex = -1;
            }
        }
    }

    private void initIndicator(int cnt) {
        // A count of zero or less hides the indicator instead of initializing it.
        if (cnt <= 0) {
            mBinding.galleryVpIndicator.setVisibility(View.GONE);
            return;
        }
        mBinding.galleryVpIndicator.setVisibility(View.VISIBLE);
        mBinding.galleryVpIndicator.initIndicatorCount(cnt);
    }

    private void updateIndicatorWhenPageSelected(int pos) {
        // Ignores positions outside the adapter data; for example, with 3 items a position of 3 is
        // dropped.
        if (pos < getCurrentAdapterDataSize() && pos >= 0) {
            mBinding.galleryVpIndicator.changeIndicator(pos);
        }
    }

    private int getCurrentAdapterDataSize() {
        List<String> list = locationThumbAdapter == null ? null : locationThumbAdapter.getCurrentData();
        return list == null ? 0 : list.size();
    }

    /**
     * 加载数据
     */
    public void loadData(int position, List<String> list) {
        // The adapter exists only after initView. Before that, the list is buffered, and even a
        // null list replaces the buffer. After that, a null list is ignored.
        if (locationThumbAdapter != null) {
            if (list != null) {
                locationThumbAdapter.updateDate(list);
                initIndicator(list.size());
                mBinding.thumbGallery.setCurrentItem(position, false);
            }
        } else {
            mTempData = list;
            mTempStartIndex = position;
        }
    }

    /**
     * Empty hook that subclasses can override; it runs before initView.
     */
    protected void initData() {
    }

    public void registerDataListener(IFragmentLineListener iFragmentLineListener) {
        this.iFragmentLineListener = iFragmentLineListener;
    }


}
