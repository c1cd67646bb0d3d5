/*
 * Shows saved login accounts in a RecyclerView, with one row per UsualLoginUserInfo holding its
 * name and a delete button. The adapter edits the list it was given in place, so the caller shares
 * that list and sees each removal. Row taps and deletions go to one optional OnItemActionListener.
 * Deleting the first row also reports the new first entry, or null, as the selection.
 */
package com.dalvafen.modulelogin.business.login.account.usual;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.modulelogin.R;

import java.util.List;

public class LoginAccountAdapter extends RecyclerView.Adapter<LoginAccountAdapter.ItemHolder> {

    private static final String TAG = "LoginAccountAdapter";

    /**
     * Held by reference and may be null, in which case getItemCount reports zero rows.
     */
    private final List<UsualLoginUserInfo> mDataList;

    private OnItemActionListener mOnItemActionListener;

    public LoginAccountAdapter(List<UsualLoginUserInfo> dataList) {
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
        UsualLoginUserInfo info = mDataList.get(position);
        holder.mAccountTv.setText(info.getName());
        // The handler uses the position captured at this bind, and the range change below rebinds
        // the later rows so their handlers pick up their shifted positions. For example, with
        // three rows, deleting position 1 leaves size 2 and rebinds one row from position 1.
        // Deleting position 2 leaves size 2 with nothing after it, so no range change is sent.
        holder.mDeleteBtn.setOnClickListener(view -> {
            mDataList.remove(info);
            notifyItemRemoved(position);
            if (position != mDataList.size()) {
                notifyItemRangeChanged(position, mDataList.size() - position);
            }
            if (mOnItemActionListener != null) {
                mOnItemActionListener.onItemRemoved(info);
                // Removing the top row selects the row that moved up into its place, passing true
                // as isDelete, or passes null when the list is now empty.
                if (position == 0) {
                    UsualLoginUserInfo info2 = mDataList.isEmpty() ? null : mDataList.get(0);
                    mOnItemActionListener.onItemSelected(info2, true);
                }
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemActionListener != null) {
                mOnItemActionListener.onItemSelected(info, false);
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

        void onItemSelected(UsualLoginUserInfo info, boolean isDelete);

        void onItemRemoved(UsualLoginUserInfo info);

    }
}
