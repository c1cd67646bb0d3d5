/*
 * Shows a single-choice list of countries and regions fetched from the server and reports the
 * choice back to the hosting activity. initData starts the request. On success the list is
 * replaced, sorted by sortNum, and the remembered country code is reapplied through
 * setCountryCode, which is also what a row click calls. The host is reached only by instanceof
 * checks against SelectRegionActivity and EditRegionActivity, to toggle the confirm button and to
 * switch between the content and network-error views. The pending request is cancelled in
 * onDestroy.
 */
package com.dalvafen.modulelogin.business.register;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 国家/地区列表（单选），宿主为 SelectRegionActivity 或 EditRegionActivity
 */
public class RegionListFragment extends BaseFragment {

    /**
     * Backing list for the adapter; replaced wholesale on each successful load.
     */
    private final List<RegionListBean.RegionBean> mRegions = new ArrayList<>();
    private final RegionAdapter mAdapter = new RegionAdapter();
    /**
     * Last requested ISO code, kept so a selection made before the list loads is applied once it
     * arrives.
     */
    private String mCountryCode;
    /**
     * Id of the region request, used to cancel it in onDestroy.
     */
    private String mRequestId;

    public static RegionListFragment newInstance() {
        return new RegionListFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_region_list;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = requireView().findViewById(R.id.region_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        getRegionList();
    }

    /**
     * 选中该 ISO 国家码的地区（列表未加载时在加载后选中）
     */
    public void setCountryCode(String countryCode) {
        // The match ignores case, so "cn" checks a region whose ISO code is "CN". A null or empty
        // code unchecks every row. Each row sharing the code is checked, and getSelectedRegion
        // returns the first of them.
        mCountryCode = countryCode;
        for (RegionListBean.RegionBean region : mRegions) {
            region.setChecked(!TextUtils.isEmpty(countryCode) && countryCode.equalsIgnoreCase(region.getIsoCountryCode()));
        }
        // The whole list is redrawn because the previous check could be on any row.
        mAdapter.notifyDataSetChanged();
        // The confirm button is enabled only while some row is checked, so an unmatched code
        // disables it.
        setConfirmBtnEnable(getSelectedRegion() != null);
    }

    /**
     * Returns the first checked region in sort order, or null when none is checked or the list has
     * not loaded.
     */
    public RegionListBean.RegionBean getSelectedRegion() {
        for (RegionListBean.RegionBean region : mRegions) {
            if (region.isChecked()) {
                return region;
            }
        }
        return null;
    }

    public void getRegionList() {
        // The loading dialog is hidden again in both callbacks.
        showLoadingDialog(true);
        mRequestId = EseeUserApi.getRegionList(new IHttpObserver<RegionListBean>() {
            @Override
            public void onHttpSuccess(String requestID, RegionListBean result) {
                // Callback work is posted to mHandler before it touches the list, the adapter and
                // the host.
                mHandler.post(() -> {
                    showLoadingDialog(false);
                    // Clearing first means a retry replaces the list instead of appending to it; a
                    // null body leaves it empty.
                    mRegions.clear();
                    if (result != null && result.getRegionList() != null) {
                        mRegions.addAll(result.getRegionList());
                    }
                    // Sorts ascending by sortNum, e.g. 3,1,2 becomes 1,2,3. Collections.sort is
                    // stable, so equal numbers keep their server order.
                    Collections.sort(mRegions, (a, b) -> Integer.compare(a.getSortNum(), b.getSortNum()));
                    // Reapplies the remembered code to the fresh list, which also refreshes the
                    // adapter and the confirm button.
                    setCountryCode(mCountryCode);
                    if (getActivity() instanceof SelectRegionActivity) {
                        ((SelectRegionActivity) getActivity()).showContentView();
                    } else if (getActivity() instanceof EditRegionActivity) {
                        ((EditRegionActivity) getActivity()).showContentView();
                    }
                });
            }

            @Override
            public void onHttpError(String requestID, int httpCode, HttpError error) {
                mHandler.post(() -> {
                    showLoadingDialog(false);
                    // On failure the current list is left as it was and the host shows its network
                    // error view.
                    if (getActivity() instanceof SelectRegionActivity) {
                        ((SelectRegionActivity) getActivity()).showNetworkErrorView();
                    } else if (getActivity() instanceof EditRegionActivity) {
                        ((EditRegionActivity) getActivity()).showNetworkErrorView();
                    }
                });
            }
        });
    }

    /**
     * Hosts other than the two known activities are ignored.
     */
    private void setConfirmBtnEnable(boolean enable) {
        if (getActivity() instanceof SelectRegionActivity) {
            ((SelectRegionActivity) getActivity()).setConfirmBtnEnable(enable);
        } else if (getActivity() instanceof EditRegionActivity) {
            ((EditRegionActivity) getActivity()).setConfirmBtnEnable(enable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the request was never started.
        if (mRequestId != null) {
            RequestManager.getInstance().cancelRequest(mRequestId);
        }
    }

    /**
     * Reads mRegions directly, so every change to the list must be followed by a notify call,
     * which setCountryCode does.
     */
    private class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RegionListBean.RegionBean region = mRegions.get(position);
            // The item layout's root view is itself the CheckedTextView.
            CheckedTextView nameTv = (CheckedTextView) holder.itemView;
            nameTv.setText(region.getDisplayCountry());
            nameTv.setChecked(region.isChecked());
            // A click selects by ISO code through setCountryCode, so clicking the checked row
            // keeps it checked rather than toggling it.
            nameTv.setOnClickListener(v -> setCountryCode(region.getIsoCountryCode()));
        }

        @Override
        public int getItemCount() {
            return mRegions.size();
        }
    }
}
