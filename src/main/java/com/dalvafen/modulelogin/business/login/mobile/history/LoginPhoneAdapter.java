/*
 * Lists previously used phone numbers from LoginPhoneEntity rows in a RecyclerView, reusing the
 * saved-account row layout with a number and a delete button. A deletion removes the entity from
 * the caller's list in place and notifies the optional listener. Tapping a row reports that entity
 * as selected. No replacement entry is selected after a delete.
 */
package com.dalvafen.modulelogin.business.login.mobile.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.login.mobile.db.LoginPhoneEntity;

import java.util.List;

public class LoginPhoneAdapter extends RecyclerView.Adapter<LoginPhoneAdapter.ItemHolder> {

    private static final String TAG = "LoginPhoneAdapter";

    /**
     * Shared with the caller and changed in place; a null list shows as empty.
     */
    private final List<LoginPhoneEntity> mDataList;

    private OnItemActionListener mOnItemActionListener;

    public LoginPhoneAdapter(List<LoginPhoneEntity> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usual_login_user, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        LoginPhoneEntity entity = mDataList.get(position);
        holder.mAccountTv.setText(entity.phone);
        // The position is the one captured at bind time. When the deleted row was not the last,
        // the range change rebinds the rows after it so their handlers pick up the shifted
        // positions.
        holder.mDeleteBtn.setOnClickListener(view -> {
            mDataList.remove(entity);
            notifyItemRemoved(position);
            if (position != mDataList.size()) {
                notifyItemRangeChanged(position, mDataList.size() - position);
            }
            if (mOnItemActionListener != null) {
                // Called after both the list and the view are updated, so the listener sees the
                // list without this entity.
                mOnItemActionListener.onItemRemoved(entity);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemActionListener != null) {
                mOnItemActionListener.onItemSelected(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDataList != null) {
            return mDataList.size();
        }
        return 0;
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        mOnItemActionListener = onItemActionListener;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        private final TextView mAccountTv;

        private final ImageButton mDeleteBtn;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            mAccountTv = itemView.findViewById(R.id.account_tv);
            mDeleteBtn = itemView.findViewById(R.id.delete_btn);
        }
    }

    interface OnItemActionListener {

        void onItemSelected(LoginPhoneEntity entity);

        void onItemRemoved(LoginPhoneEntity entity);

    }
}
