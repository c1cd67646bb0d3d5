/*
 * Lists the saved photos and videos in a grid. loadResources reads the list from
 * LocalResourceHelper, hands it to the adapter, and switches between the empty prompt and the
 * list, hiding the edit button when there is nothing to show. The select-mode flag lives in the
 * adapter; setEditMode and updateTitle mirror it into the title bar: back or cancel, the edit or
 * delete label, and whether that button is enabled. Adapter callbacks send taps to the gallery or
 * player and checkbox changes to updateTitle. The ResourceRefreshEvent registration, made in
 * onCreate and removed in onDestroy, reloads the list when the event fires.
 */
package com.bradelor.moduleperson.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.adapter.LocalResourceAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.event.ResourceRefreshEvent;
import com.bradelor.moduleperson.helper.LocalResourceHelper;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.pojo.LocalResourceInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册: the saved snapshots and recordings by day. A photo opens the gallery, a video the
 * player; edit mode checks items and deletes them.
 */
public class NativeResourcesActivity02 extends BaseActivity implements LocalResourceAdapter.OnItemClickListener,
        ResourceRefreshEvent.OnResourceRefreshListener {

    JARecyclerView mResourceRecyclerView;
    LinearLayout mPromptLl;
    LinearLayout mResourceLl;
    TextView mEmptyTv;
    FrameLayout mTitleBarBackFl;
    ImageView mTitleBarBackIv;
    FrameLayout mCancelFl;
    TextView mCancelTv;
    FrameLayout mEditFl;
    FrameLayout mTitleCancleFl;
    ImageView mTitleCancelIv;
    TextView mEditTv;

    private Unbinder mUnbinder;
    private LocalResourceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_native_resources02);
        mUnbinder = ButterKnife.bind(this);
        bindBack();
        ((TextView) findViewById(R.id.common_title_tv)).setText(R.string.person_local_resources);
        mEmptyTv.setText(R.string.person_no_local_resources);
        mCancelTv.setText(SrcStringManager.SRC_cancel);
        mTitleCancelIv.setImageResource(R.mipmap.icon_login_arrow_left);

        mAdapter = new LocalResourceAdapter(this);
        mAdapter.setOnItemClickListener(this);
        // The span lookup makes each day header fill a whole row of SPAN_COUNT columns.
        GridLayoutManager manager = new GridLayoutManager(this, LocalResourceAdapter.SPAN_COUNT);
        manager.setSpanSizeLookup(mAdapter.getSpanSizeLookup());
        mResourceRecyclerView.setLayoutManager(manager);
        mResourceRecyclerView.setAdapter(mAdapter);
        // Registers for refresh events so the list reloads when notified; onDestroy unregisters.
        ResourceRefreshEvent.register(this);
        loadResources();
    }

    @Override
    protected void onDestroy() {
        ResourceRefreshEvent.unregister(this);
        mUnbinder.unbind();
        super.onDestroy();
    }

    private void loadResources() {
        List<LocalResourceInfo> list = LocalResourceHelper.load();
        mAdapter.setData(list);
        boolean empty = list.isEmpty();
        mPromptLl.setVisibility(empty ? View.VISIBLE : View.GONE);
        mResourceLl.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Leaves select mode when the list becomes empty, so the title bar does not keep a cancel
        // button with nothing to check.
        if (empty && mAdapter.isSelectMode()) {
            setEditMode(false);
        }
        mEditFl.setVisibility(empty ? View.GONE : View.VISIBLE);
        updateTitle();
    }

    private void setEditMode(boolean edit) {
        // The adapter owns the mode and resets item checks on exit; the rest only mirrors it in
        // the title bar.
        mAdapter.setSelectMode(edit);
        mTitleBarBackFl.setVisibility(edit ? View.GONE : View.VISIBLE);
        mTitleCancleFl.setVisibility(edit ? View.VISIBLE : View.GONE);
        updateTitle();
    }

    private void updateTitle() {
        mEditTv.setText(mAdapter.isSelectMode() ? getString(R.string.person_delete) : getSourceString(SrcStringManager.SRC_edit));
        // Outside select mode the button is enabled; in select mode only while at least one item
        // is checked. For example, select mode with 0 checked leaves Delete disabled.
        mEditTv.setEnabled(!mAdapter.isSelectMode() || !mAdapter.getCheckedItems().isEmpty());
    }

    /**
     * Edit enters select mode; in select mode it deletes the checked files.
     */
    void onClickMode(View view) {
        // The first tap only enters select mode; deleting needs a second tap.
        if (!mAdapter.isSelectMode()) {
            setEditMode(true);
            return;
        }
        List<LocalResourceInfo> checked = mAdapter.getCheckedItems();
        if (checked.isEmpty()) {
            return;
        }
        for (LocalResourceInfo info : checked) {
            // The list is rebuilt from storage right after, so the grid shows the files that are
            // actually left.
            new File(info.getFilePath()).delete();
        }
        // Select mode is left before reloading so the new items take the unchecked, non-select
        // state.
        setEditMode(false);
        loadResources();
    }

    void OnClickCancel(View view) {
        setEditMode(false);
    }

    @Override
    public void onBackPressed() {
        // While selecting, back only leaves select mode instead of closing the page.
        if (mAdapter != null && mAdapter.isSelectMode()) {
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(LocalResourceInfo info, int index) {
        // Photos go to the gallery with only the image paths, and the position is the tapped
        // photo's index among images. For example, with rows [video, img A, img B], tapping B
        // sends [A, B] and position 1.
        if (info.isImage()) {
            ArrayList<String> paths = new ArrayList<>();
            int position = 0;
            for (LocalResourceInfo item : mAdapter.getItems()) {
                if (item.isImage()) {
                    // Matches by reference, since the tapped info is one of the adapter's own
                    // objects.
                    if (item == info) {
                        position = paths.size();
                    }
                    paths.add(item.getFilePath());
                }
            }
            Intent intent = new Intent(this, NativeGalleryActivity.class);
            intent.putStringArrayListExtra(NativeGalleryActivity.EXTRA_PATHS, paths);
            intent.putExtra(NativeGalleryActivity.EXTRA_POSITION, position);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NativePlayActivity.class);
            intent.putExtra(NativePlayActivity.EXTRA_PATH, info.getFilePath());
            startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(int checkedCount) {
        // updateTitle reads the checked items from the adapter itself, so the count passed in is
        // not needed.
        updateTitle();
    }

    @Override
    public void onResourceRefresh() {
        loadResources();
    }
}
