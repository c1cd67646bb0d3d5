package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.http.pojo.message.SystemMessageInfo;
import com.bravora.modulemain.adapter.X35SystemMessageAdapter;
import com.bravora.modulemain.mvpdisplay.repo.SysMessageDataRepo;

import java.util.List;

/**
 * 系统消息列表：按日期分组，看过即全部标为已读
 */
public class X35SystemMessageFragment extends Fragment {

    private X35SystemMessageAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new X35SystemMessageAdapter(inflater.getContext());
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SysMessageDataRepo.getInstance().requestSystemMessages(true, 0, (success, info) -> view.post(() -> {
            if (!success || info == null || mAdapter == null || !isAdded()) {
                return;
            }
            showMessages(info.getList());
        }));
    }

    private void showMessages(List<SystemMessageInfo.ListBean> list) {
        mAdapter.clearMessageItemList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                mAdapter.addSystemMessageItem(list.get(i), mAdapter.getItemCount(), i);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // 离开页面时已读时间记为最新消息时间
        SysMessageDataRepo.getInstance().clearUnReadMessage();
        mAdapter = null;
        super.onDestroyView();
    }
}
