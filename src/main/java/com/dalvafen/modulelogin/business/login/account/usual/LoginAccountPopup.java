package com.dalvafen.modulelogin.business.login.account.usual;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.http.pojo.user.UsualLoginUserInfo;

import java.util.List;

/**
 * 常用登录账号下拉列表
 */
public class LoginAccountPopup extends PopupWindow implements LoginAccountAdapter.OnItemActionListener {

    private final OnAccountActionListener mListener;

    public LoginAccountPopup(Context context, List<UsualLoginUserInfo> accounts, OnAccountActionListener listener) {
        super(context);
        mListener = listener;
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LoginAccountAdapter adapter = new LoginAccountAdapter(accounts);
        adapter.setOnItemActionListener(this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onItemSelected(UsualLoginUserInfo info, boolean isDelete) {
        mListener.onAccountSelected(info);
        if (!isDelete) {
            dismiss();
        }
    }

    @Override
    public void onItemRemoved(UsualLoginUserInfo info) {
        mListener.onAccountRemoved(info);
    }

    public interface OnAccountActionListener {
        /**
         * @param info null when the last account was removed
         */
        void onAccountSelected(UsualLoginUserInfo info);

        void onAccountRemoved(UsualLoginUserInfo info);
    }
}
