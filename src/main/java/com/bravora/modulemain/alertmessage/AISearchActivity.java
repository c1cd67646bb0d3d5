/*
 * Runs the AI message search page, binding its layout to AISearchViewModel. A search starts from
 * the keyboard's search key, the button, or a tap on a history entry; the text is trimmed and the
 * view model is asked for results from the last seven days. The view model's message list, error
 * state, history and edit flag, all observed, decide what is shown. A non-empty result shows the
 * result list and hides history, while an empty result or an error shows history again, and an
 * error also opens the error panel. Opening a result marks it read and routes to the alert display
 * page with a message rebuilt from the search entry.
 */
package com.bravora.modulemain.alertmessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.alertmessage.manager.MessageReadStatusManager;
import com.bravora.modulemain.databinding.ActivityAiSearchRootBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 搜索告警消息：输入描述在近 7 天的 AI Pro 设备消息中搜索（每日次数有限），保留搜索历史
 */
public class AISearchActivity extends AppCompatActivity {

    /**
     * Width of the search window: 7 × 24 × 3600 = 604,800 seconds before now.
     */
    private static final int SEARCH_DAYS = 7;

    private ActivityAiSearchRootBinding mBinding;
    private AISearchViewModel mViewModel;
    private AISearchMessageAdapter mMessageAdapter;
    /**
     * The history list uses an inner adapter, so its item taps can call search and the view model
     * directly.
     */
    private final HistoryAdapter mHistoryAdapter = new HistoryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAiSearchRootBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewModel = new ViewModelProvider(this).get(AISearchViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Lets the bound layout follow LiveData changes under this activity's lifecycle.
        mBinding.setLifecycleOwner(this);

        // Optional hint from the caller; the layout's default hint stays when it is absent or
        // empty.
        String tips = getIntent().getStringExtra("tips_key");
        if (!TextUtils.isEmpty(tips)) {
            mBinding.contentEdt.setHint(tips);
        }
        mBinding.backIv.setOnClickListener(v -> finish());
        mBinding.clearIv.setOnClickListener(v -> mBinding.contentEdt.setText(""));
        // A single-line field with the search action, so the keyboard's action key reaches
        // onEditorAction instead of inserting a newline.
        mBinding.contentEdt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.contentEdt.setSingleLine(true);
        mBinding.contentEdt.setOnEditorActionListener(this::onEditorAction);
        mBinding.messageBtn.setOnClickListener(v -> search(mBinding.contentEdt.getText().toString()));
        mBinding.editIv.setOnClickListener(v -> mViewModel.setEditMode(true));
        mBinding.tvDone.setOnClickListener(v -> mViewModel.setEditMode(false));
        mBinding.tvDeleteAll.setOnClickListener(v -> mViewModel.clearAllHistory());

        mMessageAdapter = new AISearchMessageAdapter(false);
        mMessageAdapter.setOnItemClickListener(this::openMessage);
        mBinding.messageListRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.messageListRv.setAdapter(mMessageAdapter);
        mBinding.historyRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.historyRv.setAdapter(mHistoryAdapter);

        mViewModel.getHistoryList().observe(this, list -> {
            mHistoryAdapter.setData(list);
            mBinding.noHistoryTv.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        mViewModel.getIsEditMode().observe(this, edit -> mHistoryAdapter.setEditMode(Boolean.TRUE.equals(edit)));
        mViewModel.getMessageList().observe(this, this::showResult);
        mViewModel.getErrorMessage().observe(this, this::showError);
        // History is requested once here, and the result arrives through the observer above.
        mViewModel.loadHistoryData();
        // Starts with no results, so history is showing before any search.
        showResult(null);
    }

    /**
     * Consumes only the search action; any other action returns false and gets default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(v.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Blank or whitespace-only input is ignored. The text is written back so a history tap also
     * fills the field; the query sent is trimmed, but the field keeps the text as given. The error
     * panel is hidden before each new request.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key.trim())) {
            return;
        }
        mBinding.contentEdt.setText(key);
        mBinding.errorLayout.setVisibility(View.GONE);
        // now is in epoch seconds; with now = 1,000,000 the range is 395,200 to 1,000,000.
        int now = (int) (System.currentTimeMillis() / 1000);
        mViewModel.getSearchResult(key.trim(), now - SEARCH_DAYS * 24 * 3600, now);
    }

    private void showResult(List<AlertSimpleInfo> list) {
        // Null and empty both count as no result, and the adapter is always given a non-null list.
        boolean hasResult = list != null && !list.isEmpty();
        mMessageAdapter.setMessageInfos(hasResult ? list : new ArrayList<>());
        mBinding.searchResultContainer.setVisibility(hasResult ? View.VISIBLE : View.GONE);
        mBinding.messageListRv.setVisibility(hasResult ? View.VISIBLE : View.GONE);
        mBinding.historyContainer.setVisibility(hasResult ? View.GONE : View.VISIBLE);
        // The error panel is hidden only when there are results; otherwise it is left alone, so
        // showError can open it after calling this.
        if (hasResult) {
            mBinding.errorLayout.setVisibility(View.GONE);
        }
    }

    private void showError(AISearchViewModel.ErrorState state) {
        if (state == null) {
            return;
        }
        // Any state other than TIME_LIMIT and NO_RESULT shows the generic error text.
        int text;
        switch (state) {
            case TIME_LIMIT:
                text = R.string.ai_search_count_limit;
                break;
            case NO_RESULT:
                text = R.string.ai_search_no_result;
                break;
            default:
                text = R.string.ai_search_error;
                break;
        }
        // History is brought back first, then the error panel is shown with the chosen text.
        showResult(null);
        mBinding.errorLayout.setVisibility(View.VISIBLE);
        mBinding.messageTv.setText(text);
    }

    /**
     * 打开告警回放页，并记为已读
     */
    private void openMessage(AlertSimpleInfo info, int position) {
        // Read state is stored in MessageReadStatusManager and updated in the adapter at this
        // position, and the row is marked selected, before navigating.
        MessageReadStatusManager.getInstance().setRead(info);
        mMessageAdapter.setItemRead(info, position);
        mMessageAdapter.setSelectedIndex(position);
        // The display page takes an AlertMessageInfo under "extra", so one is built from the
        // search entry with read set to true; fields not copied keep their defaults.
        AlertMessageInfo message = new AlertMessageInfo();
        message.setEseeid(info.getEseeid());
        message.setChannel(info.getChannel());
        message.setType(info.getType());
        message.setTime(info.getTime());
        message.setDev_time(info.getDevTime());
        message.setTimezone(info.getTimezone());
        message.setIsDST(info.getIsDST());
        message.setDSTOffset(info.getDSTOffset());
        message.setImgUrl(info.getImgUrl());
        message.setRead(true);
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", info.getEseeid());
        bundle.putInt("channel", info.getChannel());
        bundle.putSerializable("extra", message);
        RouterUtil.build("/ModuleMain/AlertMessageDisplayActivity").with(bundle).navigation(this);
    }

    /**
     * In edit mode each entry shows a "✕" prefix and a tap removes that entry; otherwise a tap
     * runs that search again.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> mData = new ArrayList<>();
        private boolean mEditMode;

        void setData(List<String> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        void setEditMode(boolean editMode) {
            mEditMode = editMode;
            // A full refresh is needed because every row's text changes with the mode.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setPadding(24, 16, 24, 16);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String item = mData.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(mEditMode ? "✕ " + item : item);
            // The click uses the entry captured at bind time.
            tv.setOnClickListener(v -> {
                if (mEditMode) {
                    mViewModel.removeHistoryItem(item);
                } else {
                    search(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
