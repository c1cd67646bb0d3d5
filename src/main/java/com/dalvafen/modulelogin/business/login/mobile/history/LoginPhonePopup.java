/*
 * Drop-down popup listing remembered login phone numbers under an anchor view. The list is read
 * from LoginPhoneDao once, when the popup is built. Tapping a row hands the number to
 * OnPhoneSelectListener and closes the popup, while removing a row deletes it from the stored
 * history.
 */
package com.dalvafen.modulelogin.business.login.mobile.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.modulelogin.business.login.mobile.db.LoginPhoneDao;
import com.dalvafen.modulelogin.business.login.mobile.db.LoginPhoneEntity;

import java.util.List;

/**
 * 登录过的手机号下拉列表，删除即从记录中移除
 */
public class LoginPhonePopup extends PopupWindow implements LoginPhoneAdapter.OnItemActionListener {

    private final LoginPhoneDao mDao;
    private final OnPhoneSelectListener mListener;

    public LoginPhonePopup(Context context, LoginPhoneDao dao, OnPhoneSelectListener listener) {
        super(context);
        mDao = dao;
        mListener = listener;
        // Snapshot of the history at construction time; later inserts are not seen until a new
        // popup is created.
        List<LoginPhoneEntity> phones = dao.getAll();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LoginPhoneAdapter adapter = new LoginPhoneAdapter(phones);
        adapter.setOnItemActionListener(this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with focusable, a touch outside the popup dismisses it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onItemSelected(LoginPhoneEntity entity) {
        // The listener runs before dismiss, so the number is delivered even though the popup
        // closes.
        mListener.onPhoneSelected(entity.phone);
        dismiss();
    }

    @Override
    public void onItemRemoved(LoginPhoneEntity entity) {
        // Only the stored record is deleted here; the popup does not reload the list from the DAO.
        mDao.delete(entity.phone);
    }

    public interface OnPhoneSelectListener {
        void onPhoneSelected(String phone);
    }
}
