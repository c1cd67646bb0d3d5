/*
 * Backs a RecyclerView list of country or area entries. Each row shows the entry's localized
 * display name and its value, and a tap hands the bound entry to the listener set through
 * setCountryItemClickListener. The list reference and the Chinese-ordering flag are shared by
 * every bind, so rows always reflect whatever list was last supplied.
 */
package com.dalvafen.modulelogin.business.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.modulelogin.R;

import java.util.List;

public class CountryAreaAdapter extends RecyclerView.Adapter<CountryAreaAdapter.ItemHolder> {

    private List<CountryAreaBean> mDataList;

    private final boolean isChinese;

    private CountryAreaDialog.OnCountryItemClickListener mCountryItemClickListener;

    public CountryAreaAdapter(List<CountryAreaBean> dataList, boolean isChinese) {
        mDataList = dataList;
        this.isChinese = isChinese;
    }

    /**
     * Replaces the list reference without copying it and redraws every row. Passing null leaves
     * the list empty, since getItemCount then reports zero.
     */
    public void setDataList(List<CountryAreaBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_area, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final CountryAreaBean data = mDataList.get(position);
        holder.mCountryTv.setText(data.getDisplayCountry(isChinese));
        holder.mCountryValueTv.setText(data.getValue());
        // The listener field is read at click time, not at bind time, so a listener set after rows
        // are shown still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (mCountryItemClickListener != null) {
                mCountryItemClickListener.onItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }


    public void setCountryItemClickListener(CountryAreaDialog.OnCountryItemClickListener countryItemClickListener) {
        mCountryItemClickListener = countryItemClickListener;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        private final TextView mCountryTv;
        private final TextView mCountryValueTv;

        public ItemHolder(View itemView) {
            super(itemView);
            mCountryTv = itemView.findViewById(R.id.country_tv);
            mCountryValueTv = itemView.findViewById(R.id.country_value_tv);
        }
    }
}
