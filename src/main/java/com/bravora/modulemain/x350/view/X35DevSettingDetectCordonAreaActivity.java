/*
 * Edits a device's motion detection area and alert line. The view model supplies the grid size,
 * one bit mask per row and any saved lines. This screen keeps the cells in a boolean matrix, draws
 * them as clickable views and turns them back into masks on save. A mode switch shows either the
 * grid or the line view, and lines are added to the save only while the line view is visible.
 * Observers are registered before initData, and the grid is built only after the view model
 * signals that the data has loaded.
 */
package com.bravora.modulemain.x350.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.modulemain.R;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaCordonBinding;
import com.bravora.modulemain.widget.X35CordonLineView;
import com.bravora.modulemain.x350.model.X35DevSettingDetectCordonAreaVM;
import com.nordatra.base.utils.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动侦测区域 / 警戒线: 网格区域逐格选择, 全选, 清除; 警戒线模式下拖动画线; 保存
 */
public class X35DevSettingDetectCordonAreaActivity extends BaseMVVMActivity<X35DevSettingDetectCordonAreaVM, X35MainDevSettingDetectAreaCordonBinding> {

    private X35LoadingDialog mLoadingDialog;
    private GridLayout mGrid;
    private X35CordonLineView mLineView;
    private CheckBox mCustomCb;
    /**
     * Row-major on/off state, indexed [row][column]. It starts empty, so fillCells and gridRows do
     * nothing before the grid is built.
     */
    private boolean[][] mCells = new boolean[0][0];

    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_dev_setting_detect_area_cordon;
    }

    @Override
    protected X35DevSettingDetectCordonAreaVM bindViewModel() {
        return new ViewModelProvider(this).get(X35DevSettingDetectCordonAreaVM.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGrid = findViewById(R.id.grid_area);
        mCustomCb = findViewById(R.id.cb_custom);
        mLineView = findViewById(R.id.cordon_line);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_area).setOnClickListener(v -> viewModel.onClickArea());
        findViewById(R.id.tv_cordon).setOnClickListener(v -> viewModel.onClickCordon());
        findViewById(R.id.tv_select_all).setOnClickListener(v -> viewModel.onClickSelectAll());
        findViewById(R.id.tv_clear).setOnClickListener(v -> viewModel.onClickClear());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            viewModel.setAreaGrid(gridRows());
            // Lines are sent only in line mode. In area mode the line view is gone and only the
            // grid is saved.
            if (mLineView.getVisibility() == View.VISIBLE) viewModel.setCordonLine(mLineView.getLines());
            viewModel.saveCordonConfig();
        });
        // The second argument tells the view model whether the change came from its own value
        // being applied rather than from the user.
        mCustomCb.setOnCheckedChangeListener((b, checked) -> viewModel.onCustomCheckedChanged(checked, mFromSet));
        viewModel.customEnabled.observe(this, enabled -> {
            // Raised around setChecked so the listener above reports the change as programmatic.
            mFromSet = true;
            mCustomCb.setChecked(Boolean.TRUE.equals(enabled));
            mFromSet = false;
        });
        viewModel.mode.observe(this, mode -> {
            boolean region = X35DevSettingDetectCordonAreaVM.REGION_MODE.equals(mode);
            findViewById(R.id.tv_area).setSelected(region);
            findViewById(R.id.tv_cordon).setSelected(!region);
            // The grid is made INVISIBLE rather than GONE, so it keeps its place in the layout
            // while the line view is shown.
            mGrid.setVisibility(region ? View.VISIBLE : View.INVISIBLE);
            mLineView.setVisibility(region ? View.GONE : View.VISIBLE);
        });
        viewModel.supportLineMode.observe(this, support -> findViewById(R.id.tv_cordon).setVisibility(Boolean.TRUE.equals(support) ? View.VISIBLE : View.GONE));
        viewModel.selectAll.observe(this, v -> fillCells(true));
        viewModel.clearAll.observe(this, v -> fillCells(false));
        viewModel.clearAllDialog.observe(this, v -> {
            CommonTipDialog dialog = new CommonTipDialog(this);
            dialog.setTitleText(getString(R.string.setting_clear));
            // Confirming clears only the on-screen state; nothing reaches the device until save.
            dialog.setClickListener(view -> {
                fillCells(false);
                mLineView.clear();
            });
            dialog.show();
        });
        viewModel.getLoading().observe(this, loading -> {
            if (loading.isShow()) {
                if (mLoadingDialog == null) mLoadingDialog = new X35LoadingDialog(this);
                mLoadingDialog.show();
            } else if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        });
        viewModel.getErrorMsg().observe(this, event -> {
            String msg = event.getContentIfNotHandled();
            if (msg != null) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        });
        viewModel.getAction().observe(this, action -> {
            // Save success needs an exact match. The load action is tested as a bit flag, so it
            // can arrive combined with other bits.
            if (action.getAction() == X35DevSettingDetectCordonAreaVM.ACTION_SAVE_RESULT_OK) {
                finish();
            } else if ((action.getAction() & X35DevSettingDetectCordonAreaVM.ACTION_LOAD_CORDON) != 0) {
                String lines = viewModel.getMotionAreaLine();
                mLineView.setLines(lines == null || lines.isEmpty() ? null : JsonUtils.fromJsonToList(lines, RemoteInfo.LineClass.class),
                        viewModel.getMotionAreaMaxLine());
                // The grid is rebuilt after the lines are set, and buildGrid then starts the live
                // view.
                buildGrid();
            }
        });
        viewModel.initData(getIntent());
        if (viewModel.getDeviceWrapper() == null) {
            finish();
            return;
        }
        viewModel.onSurfaceCreated();
    }

    /**
     * True only while the observer applies customEnabled to the checkbox.
     */
    private boolean mFromSet;

    /**
     * 网格行列来自设备, 每行一个位掩码, 第 0 列在最高位
     */
    private void buildGrid() {
        Integer[] rect = viewModel.getMotionAreaRect();
        // Without a row and column count, the old grid is kept and the live view is not started.
        if (rect == null || rect.length < 2) {
            return;
        }
        int rows = rect[0], cols = rect[1];
        List<Long> grid = viewModel.getMotionAreaGrid();
        mCells = new boolean[rows][cols];
        mGrid.removeAllViews();
        mGrid.setRowCount(rows);
        mGrid.setColumnCount(cols);
        // Cells share the screen width. Each one is 2 px smaller than its share to leave room for
        // a 1 px margin on each side.
        int size = getResources().getDisplayMetrics().widthPixels / cols;
        for (int r = 0; r < rows; r++) {
            // Rows missing from the device list count as all off.
            long row = r < grid.size() ? grid.get(r) : 0;
            for (int c = 0; c < cols; c++) {
                // Column 0 reads the highest of the cols bits. With 4 columns and a mask of 10
                // (binary 1010), columns 0 and 2 are on.
                mCells[r][c] = (row >> (cols - 1 - c) & 1) == 1;
                View cell = new View(this);
                int fr = r, fc = c;
                cell.setOnClickListener(v -> {
                    mCells[fr][fc] = !mCells[fr][fc];
                    paint(v, mCells[fr][fc]);
                });
                paint(cell, mCells[r][c]);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
                lp.width = size - 2;
                lp.height = size - 2;
                lp.setMargins(1, 1, 1, 1);
                mGrid.addView(cell, lp);
            }
        }
        viewModel.onRealPlay();
    }

    private void paint(View cell, boolean on) {
        cell.setBackgroundColor(on ? 0x8831B885 : 0x33FFFFFF);
    }

    private void fillCells(boolean on) {
        for (int r = 0; r < mCells.length; r++) {
            for (int c = 0; c < mCells[r].length; c++) {
                mCells[r][c] = on;
                // Children were added row by row, so r times the column count plus c gives the
                // view for cell r, c.
                paint(mGrid.getChildAt(r * mCells[r].length + c), on);
            }
        }
    }

    private List<Long> gridRows() {
        List<Long> rows = new ArrayList<>();
        for (boolean[] row : mCells) {
            long v = 0;
            for (boolean cell : row) {
                // Each cell shifts in at the bottom, so the first cell ends in the highest bit.
                // On, off, on, off gives 10, the inverse of buildGrid.
                v = (v << 1) | (cell ? 1 : 0);
            }
            rows.add(v);
        }
        return rows;
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        super.onDestroy();
    }
}
