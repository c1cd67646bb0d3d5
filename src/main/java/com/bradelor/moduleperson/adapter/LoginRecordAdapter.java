/*
 * Shows a list of login records as rows grouped under day headings, followed by one footer row
 * that reflects a load-more state. Records are appended with ADDItem and only appear after
 * refresh() triggers a full rebind. Each record row hosts its own nested RecyclerView, driven by a
 * LoginLogAdapter that receives a one-element list built from the record's area, IP, phone type
 * and formatted time. The footer's look comes from mLoadStatus, which is static and so shared by
 * every instance. The constructor resets it and setLoadStatus changes it, but the footer only
 * shows a change when it is rebound.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.dalvafen.http.pojo.user.LoginInfoDetail;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoginRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; getItemViewType returns the footer code only for the last adapter position.
     */
    private static final int VIEW_TYPE_FOOTER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private Context mContext;
    private OnItemClickListener listener;
    private List<LoginInfoDetail> datas;
    public enum LoadStatus {
        CLICK_LOAD_MORE,
        LOADING_MORE,
        LOADING_NO_MORE;

    }
    /**
     * Static, so creating a new adapter or calling setLoadStatus on any instance affects the
     * footers bound by all instances.
     */
    public static LoadStatus mLoadStatus = LoadStatus.CLICK_LOAD_MORE;


    public LoginRecordAdapter(Context context){
        mContext = context;
        mLoadStatus = LoadStatus.CLICK_LOAD_MORE;
        datas = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType only produces these two types; any other type yields null.
        if(viewType == VIEW_TYPE_FOOTER){
            return onCreateFooterViewHolder(parent);
        }else if (viewType == VIEW_TYPE_ITEM){
            return onCreateItemViewHolder(parent);
        }else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final int viewType = getItemViewType(position);
        switch (viewType) {

            case VIEW_TYPE_FOOTER:
                onBindFooterViewHolder(holder, position, mLoadStatus);
                break;
            case VIEW_TYPE_ITEM:
                onBindItemViewHolder(holder, position);
                break;
        }
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View loginRecord = LayoutInflater.from(parent.getContext()).inflate(R.layout.person_item_login_record, parent, false);
        return new LoginRecordHolder(loginRecord);
    }

    public  RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.person_footer_layout, parent, false);
        return new FooterViewHolder(view);
    }


    /**
     * Shows the heading only where the day label changes. For labels A, A, B at positions 0, 1 and
     * 2, the heading appears at 0, is hidden at 1 and reads B at 2.
     */
    private void onBindItemViewHolder(RecyclerView.ViewHolder recordHolder, int position) {
        final LoginRecordHolder holder = (LoginRecordHolder) recordHolder;

        // The first row always shows a heading. It uses the shared "today" string when the record
        // falls on the current calendar day, and otherwise the week label from DateUtil.
        if (position == 0){
            long time = datas.get(position).getLoginTime();
            String week = DateUtil.getDateWeek(mContext,time);
            if (getCompareDate(time)){
                holder.tv_date.setText(mContext.getResources().getString(SrcStringManager.SRC_person_alarm_selct_time_today));
            }else{
                holder.tv_date.setText(week);
            }
            holder.tv_date.setVisibility(View.VISIBLE);
        }else if(position > 0 && position <= datas.size() - 1){
            LoginInfoDetail loginInfoInfo = datas.get(position - 1);
            String week = DateUtil.getDateWeek(mContext,loginInfoInfo.getLoginTime());
            LoginInfoDetail currentInfo = datas.get(position);
            String cWeek = DateUtil.getDateWeek(mContext,currentInfo.getLoginTime());
            if (cWeek.equals(week)){
                // GONE must be set explicitly because recycled holders may still show the heading
                // from an earlier binding.
                holder.tv_date.setVisibility(View.GONE);
            }else{
                holder.tv_date.setVisibility(View.VISIBLE);
                holder.tv_date.setText(cWeek);
            }
        }


        // Clicking a heading reports its current displayed text, trimmed. If no listener is set at
        // bind time, no click handler is attached.
        if (null != listener) {
            holder.tv_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickSection(holder.tv_date.getText().toString().trim());
                }
            });
        }

        // The nested adapter and its vertical layout manager are created once per holder and
        // reused whenever that holder is rebound.
        LoginLogAdapter adapter = (LoginLogAdapter) holder.record_view.getAdapter();
        if (null == adapter) {
            adapter = new LoginLogAdapter(mContext);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.record_view.setLayoutManager(manager);
            holder.record_view.setAdapter(adapter);
        }

        LoginInfoDetail loginInfo = datas.get(position);

        String address = loginInfo.getArea();
        String ip = loginInfo.getIp();
        String mobile = loginInfo.getPhoneType();
        String time1 = DateUtil.getTime(loginInfo.getLoginTime());
        // Each row's nested list holds exactly one entry, rebuilt on every bind.
        List<com.bradelor.moduleperson.pojo.LoginLogBean> loginLogBeans = new ArrayList<>();
        com.bradelor.moduleperson.pojo.LoginLogBean bean = new com.bradelor.moduleperson.pojo.LoginLogBean();
        bean.setAddress(address);
        bean.setPhoneType(mobile);
        bean.setIp(ip);
        bean.setTime(time1);
        loginLogBeans.add(bean);
        adapter.setData(loginLogBeans);
        adapter.setOnitemClickLintener(new LoginLogAdapter.OnitemClick() {
            @Override
            public void onItemClick(String id) {

            }
        });

    }

    /**
     * CLICK_LOAD_MORE hides the whole footer. LOADING_MORE shows the loading layout, and
     * LOADING_NO_MORE shows the text view instead. The position argument is not used.
     */
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position,LoadStatus status) {
        final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (status) {
            case CLICK_LOAD_MORE:
                //隐藏加载更多
                footerViewHolder.foot_layout.setVisibility(View.GONE);
                footerViewHolder.mLoadingLayout.setVisibility(View.GONE);
                footerViewHolder.mClickLoad.setVisibility(View.GONE);
                break;
            case LOADING_MORE:
                footerViewHolder.foot_layout.setVisibility(View.VISIBLE);
                footerViewHolder.mLoadingLayout.setVisibility(View.VISIBLE);
                footerViewHolder.mClickLoad.setVisibility(View.GONE);
                break;
            case LOADING_NO_MORE:
                footerViewHolder.foot_layout.setVisibility(View.VISIBLE);
                footerViewHolder.mLoadingLayout.setVisibility(View.GONE);
                footerViewHolder.mClickLoad.setVisibility(View.VISIBLE);
                break;
            default:
                footerViewHolder.foot_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rebinds every row, including the footer, so call it after ADDItem or setLoadStatus.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (datas == null){
            return 0;
        }

        // Adds one extra position for the footer, so an empty list still shows the footer on its
        // own.
        return datas.size() + 1;
    }
    @Override
    public int getItemViewType(int position) {
        // With 3 records the count is 4, and position 3 is the footer.
        if (position + 1 == getItemCount()) {
            //最后一个item设置为footerView
            return VIEW_TYPE_FOOTER;
        } else{
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Does not notify the adapter; the new row appears only after refresh().
     */
    public void ADDItem(LoginInfoDetail info){
        datas.add(info);
    }

    /**
     * Holds the footer views. The container starts hidden, and the text and spinner tint are fixed
     * when the holder is created.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress;
        public RelativeLayout mLoadingLayout, foot_layout;
        public TextView mClickLoad;
        public FooterViewHolder(View view) {
            super(view);
            foot_layout = (RelativeLayout) view.findViewById(R.id.foot_layout);
            foot_layout.setVisibility(View.GONE);
            mLoadingLayout = (RelativeLayout) view.findViewById(R.id.loading);
            mClickLoad = (TextView) view.findViewById(R.id.click_load_txt);
            progress = (ProgressBar) view.findViewById(R.id.progress);
            setProgressBarColor(R.color.col_ef4,progress);
            mClickLoad.setText(mContext.getResources().getString(SrcStringManager.SRC_person_login_log_one_month));
            mClickLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    /**
     * Treats the value as seconds since the epoch and multiplies it by 1000 for Date; for example,
     * 90 becomes 90000 ms. Both days are then compared as yyyy-MM-dd strings in the default time
     * zone.
     */
    private boolean getCompareDate(Long date) {
        Date time = new Date(date * 1000);

        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");

        String recordTime = simple.format(time);
        String current = simple.format(new Date());

        if (recordTime.equals(current)){
            return true;
        }
        return false;

    }


    /**
     * Holds a heading text view and a nested list for one record.
     */
    public class LoginRecordHolder extends RecyclerView.ViewHolder{

        LinearLayout layout_date;
        RecyclerView record_view;
        TextView tv_date;

        public LoginRecordHolder(View view){
            super(view);
            layout_date = (LinearLayout) view.findViewById(R.id.layout_date);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            record_view = (RecyclerView) view.findViewById(R.id.record_view);

        }
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Writes the static status shared by all instances; footers update only when rebound, for
     * example via refresh().
     */
    public void setLoadStatus(LoadStatus loadStatus) {
        mLoadStatus = loadStatus;
    }


    /**
     * 设置ProgressBar加载颜色
     * @param color
     * @param progress
     */
    protected void setProgressBarColor(int color, ProgressBar progress) {
        // SRC_IN replaces the drawable's colour while keeping its shape. The color argument is a
        // resource id resolved through ContextCompat.
        Drawable indeterminateDrawable = progress.getIndeterminateDrawable();
        indeterminateDrawable.setColorFilter(ContextCompat.getColor(mContext, color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Receives the text of the tapped heading, such as the "today" string or a week label.
     */
    public interface OnItemClickListener {
        void onItemClickSection(String section);
    }
}
