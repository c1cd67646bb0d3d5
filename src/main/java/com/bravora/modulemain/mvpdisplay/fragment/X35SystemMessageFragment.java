/*
 * Shows the system message list inside a view tree built in code: a RecyclerView plus a centred
 * empty-state label inside a FrameLayout. After the view is created, it requests messages from
 * SysMessageDataRepo and posts the result onto the view's thread. It then rebuilds the adapter's
 * list and toggles the empty label by the adapter's final item count. When the view is destroyed,
 * it tells the repository to clear the unread state, then drops the adapter.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.http.pojo.message.SystemMessageInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.X35SystemMessageAdapter;
import com.bravora.modulemain.mvpdisplay.repo.SysMessageDataRepo;

import java.util.List;

/**
 * 系统消息列表：按日期分组，看过即全部标为已读
 */
public class X35SystemMessageFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the request callback checks it to detect a
     * destroyed view.
     */
    private X35SystemMessageAdapter mAdapter;
    private TextView mEmptyTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new X35SystemMessageAdapter(inflater.getContext());
        recyclerView.setAdapter(mAdapter);
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(recyclerView);
        // 没有系统消息时的提示, 与消息页系统消息入口无消息时的文字相同
        mEmptyTv = new TextView(inflater.getContext());
        // The id is given so the label can be looked up by id like a layout-inflated view.
        mEmptyTv.setId(R.id.empty_tv);
        mEmptyTv.setText(R.string.message_new_currently_no_more);
        // Hidden until showMessages knows whether the adapter ended up empty.
        mEmptyTv.setVisibility(View.GONE);
        root.addView(mEmptyTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The repository callback is marshalled through view.post so the adapter is only touched
        // on the view's thread.
        SysMessageDataRepo.getInstance().requestSystemMessages(true, 0, (success, info) -> view.post(() -> {
            // Late results are dropped if the request failed, returned no info, or arrived after
            // the view was destroyed or the fragment detached.
            if (!success || info == null || mAdapter == null || !isAdded()) {
                return;
            }
            showMessages(info.getList());
        }));
    }

    private void showMessages(List<SystemMessageInfo.ListBean> list) {
        // The list is cleared first so a repeated load replaces the items instead of appending to
        // them.
        mAdapter.clearMessageItemList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The adapter's current count is passed as the insert position and i as the
                // message's index in the source list. The adapter may add more than one item per
                // message, such as date group rows.
                mAdapter.addSystemMessageItem(list.get(i), mAdapter.getItemCount(), i);
            }
        }
        // Emptiness is judged by the adapter's count after grouping, so a null list and an empty
        // list both show the label.
        mEmptyTv.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // 离开页面时已读时间记为最新消息时间
        SysMessageDataRepo.getInstance().clearUnReadMessage();
        mAdapter = null;
        super.onDestroyView();
    }
}
