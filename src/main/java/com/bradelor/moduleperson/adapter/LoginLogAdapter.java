/*
 * Feeds a RecyclerView with login records. setData copies the given list into the adapter's own
 * list, and each bound row shows one record's phone type, IP, address and time. Tapping a row
 * passes that record's IP to the registered OnitemClick. The listener may be set before or after
 * rows are bound, because the click handler reads it at tap time.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.databinding.PersonItemLoginLogBinding;
import com.bradelor.moduleperson.pojo.LoginLogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail lines (phone, IP, place, time) of one login record.
 */
public class LoginLogAdapter extends RecyclerView.Adapter<LoginLogAdapter.LogHolder> {

    private final Context mContext;
    /**
     * The adapter owns this copy, so later changes to the caller's list do not reach it until
     * setData is called again.
     */
    private final List<LoginLogBean> mList = new ArrayList<>();
    private OnitemClick mOnitemClick;

    public LoginLogAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list empties the adapter, and the full refresh redraws every row.
     */
    public void setData(List<LoginLogBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        mOnitemClick = onitemClick;
    }

    @NonNull
    @Override
    public LogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogHolder(PersonItemLoginLogBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LogHolder holder, int position) {
        LoginLogBean bean = mList.get(position);
        holder.mBinding.accountShow.setText(bean.getPhoneType());
        holder.mBinding.ipAccount.setText(bean.getIp());
        holder.mBinding.ipAddress.setText(bean.getAddress());
        holder.mBinding.loginTime.setText(bean.getTime());
        // The lambda captures this row's bean, so a recycled holder gets a fresh listener with the
        // right IP on each bind.
        holder.mBinding.logLayout.setOnClickListener(v -> {
            if (mOnitemClick != null) {
                mOnitemClick.onItemClick(bean.getIp());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class LogHolder extends RecyclerView.ViewHolder {
        final PersonItemLoginLogBinding mBinding;

        LogHolder(PersonItemLoginLogBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnitemClick {
        void onItemClick(String id);
    }
}
