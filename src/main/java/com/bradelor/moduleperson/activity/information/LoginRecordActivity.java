/*
 * Shows the account's login records in a RecyclerView, fetched from the server in pages of
 * PAGE_SIZE. loadNextPage runs once from onCreate and again whenever a downward scroll reaches the
 * last item; mLoading blocks overlapping requests and mNoMore blocks requests after a short page.
 * onPageLoaded appends the records, counts the page and sets the adapter's footer state.
 */
package com.bradelor.moduleperson.activity.information;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.adapter.LoginRecordAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginInfoDetail;
import com.dalvafen.http.pojo.user.LoginRecordListInfo;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

/**
 * 登录记录: the account's logins of the last month, newest first, a page at a time; the next page
 * loads when the list is scrolled to its end.
 */
public class LoginRecordActivity extends BaseActivity {
    /**
     * Records asked for per page; a page shorter than this is taken as the last one.
     */
    public static final int PAGE_SIZE = 20;

    private LoginRecordAdapter mAdapter;
    /**
     * Pages loaded so far; the request asks for mLoadedPages + 1, so page numbers start at 1.
     */
    private int mLoadedPages;
    private boolean mLoading;
    private boolean mNoMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_login_record);
        bindBack();
        ((TextView) findViewById(R.id.common_title_tv)).setText(R.string.person_login_record);
        RecyclerView recyclerView = findViewById(R.id.login_record_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new LoginRecordAdapter(this);
        mAdapter.setLoadStatus(LoginRecordAdapter.LoadStatus.CLICK_LOAD_MORE);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only a downward scroll that shows the final adapter position triggers a load;
                // calls while a page is in flight are dropped by the guards in loadNextPage.
                if (dy > 0 && manager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });
        loadNextPage();
    }

    void loadNextPage() {
        if (mLoading || mNoMore) {
            return;
        }
        mLoading = true;
        // The loading footer is shown for later pages only, not for the first one.
        if (mLoadedPages > 0) {
            mAdapter.setLoadStatus(LoginRecordAdapter.LoadStatus.LOADING_MORE);
            mAdapter.refresh();
        }
        EseeUserApi.getLoginRecords(UserCache.getInstance().getAccessToken(), mLoadedPages + 1, PAGE_SIZE,
                new IHttpObserver<LoginRecordListInfo>() {
                    @Override
                    public void onHttpSuccess(String tag, LoginRecordListInfo info) {
                        runOnUiThread(() -> onPageLoaded(info));
                    }

                    @Override
                    public void onHttpError(String tag, int httpCode, HttpError error) {
                        // A failure leaves the page count unchanged, so the next attempt asks for
                        // the same page again.
                        runOnUiThread(() -> {
                            mLoading = false;
                            mAdapter.setLoadStatus(LoginRecordAdapter.LoadStatus.CLICK_LOAD_MORE);
                            mAdapter.refresh();
                            Toast.makeText(LoginRecordActivity.this, SrcStringManager.SRC_network_anomalies, Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    private void onPageLoaded(LoginRecordListInfo info) {
        mLoading = false;
        mLoadedPages++;
        int count = 0;
        if (info != null && info.getList() != null) {
            for (LoginInfoDetail detail : info.getList()) {
                mAdapter.ADDItem(detail);
            }
            count = info.getList().size();
        }
        // For example 20 records keep paging on, while 7 records or a null list mark the end and
        // the footer shows that nothing more is left.
        mNoMore = count < PAGE_SIZE;
        mAdapter.setLoadStatus(mNoMore ? LoginRecordAdapter.LoadStatus.LOADING_NO_MORE : LoginRecordAdapter.LoadStatus.CLICK_LOAD_MORE);
        mAdapter.refresh();
    }
}
