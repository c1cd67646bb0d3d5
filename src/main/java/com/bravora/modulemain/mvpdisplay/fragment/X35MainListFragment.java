/*
 * Builds the device home tab: a pull-to-refresh root around a collapsing top bar and a ViewPager2
 * that hosts one device-list page. The page fragment is not referenced directly. A child-fragment
 * attach listener captures whichever BaseRefreshMVPFragment attaches, including one recreated
 * after a configuration change, and stores it in mCurrentPage. Pull-to-refresh gestures and
 * refreshList() forward to that page. The page reports back through the RefreshCallback methods,
 * which end the refresh spinner and set the top bar's elevation. The page reference and the view
 * bindings are dropped in onDestroyView.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BaseFragment;
import com.bravora.modulemain.base.BaseRefreshMVPFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Func : 首页设备 tab: 顶部栏、下拉刷新, 列表页(设备)放在 ViewPager2 中
 */
public class X35MainListFragment extends BaseFragment implements BaseRefreshMVPFragment.RefreshCallback {

    SmartRefreshLayout mRootSrl;
    CoordinatorLayout mContentCl;
    AppBarLayout mTopBarAbl;
    CollapsingToolbarLayout mTopBarCtl;
    LinearLayout mTitleLl;
    Toolbar mTopBarTl;
    ImageView mHeadIv;
    FrameLayout mNetworkFl;
    FrameLayout mServerStateFl;
    RadioGroup mTabRg;
    RadioButton mDevRb;
    RadioButton mGroupRb;
    ViewPager2 mListVp2;
    LinearLayout mTabIndicatorLl;
    LinearLayout mIndicatorLl;
    View mLeftTabV;
    View mRightTabV;
    ImageButton mAddIb;
    FrameLayout mAdInteractContainerFl;

    private Unbinder mUnbinder;
    /**
     * Page that receives refresh requests. It is set only by the attach listener, so it stays null
     * until the ViewPager2 page attaches, and it is cleared when the view is destroyed.
     */
    private BaseRefreshMVPFragment<?> mCurrentPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.x35_main_fragment_list, container, false);
        // The unbinder is kept so onDestroyView can release the bindings made against this root
        // view.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 列表页(含重建后的)都由本页驱动下拉刷新
        getChildFragmentManager().addFragmentOnAttachListener((fm, fragment) -> {
            if (fragment instanceof BaseRefreshMVPFragment) {
                mCurrentPage = (BaseRefreshMVPFragment<?>) fragment;
                mCurrentPage.setRefreshCallback(this);
            }
        });
        // A header is installed only when the layout does not already supply one, such as from XML
        // or a global default.
        if (mRootSrl.getRefreshHeader() == null) {
            ProgressBar header = new ProgressBar(getContext());
            header.setPadding(0, 16, 0, 16);
            mRootSrl.setRefreshHeader(new RefreshHeaderWrapper(header));
        }
        // This root layout handles pull-down only; load-more is turned off.
        mRootSrl.setEnableLoadMore(false);
        // If no page has attached yet, the refresh is finished at once so the spinner does not
        // hang.
        mRootSrl.setOnRefreshListener(layout -> {
            if (mCurrentPage != null) {
                mCurrentPage.onRefresh();
            } else {
                layout.finishRefresh();
            }
        });
        // Swiping is disabled; with a single page there is nothing to swipe to.
        mListVp2.setUserInputEnabled(false);
        mListVp2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return new X35DeviceListFragment();
            }

            @Override
            public int getItemCount() {
                // A single page, so position is always 0 and createFragment always returns a
                // device list.
                return 1;
            }
        });
    }

    /**
     * 由设备列表页的数据刷新(如添加设备后回到首页)
     */
    public void refreshList() {
        // Does nothing until a page has attached.
        if (mCurrentPage != null) {
            mCurrentPage.onRefresh();
        }
    }

    @Override
    public void showRefresh() {
    }

    @Override
    public void refreshComplete() {
        // The view can already be torn down when an asynchronous refresh completes, so the null
        // check guards that case.
        if (mRootSrl != null) {
            mRootSrl.finishRefresh();
        }
    }

    @Override
    public void scrollChange(float scrollY) {
        if (mTopBarAbl != null && mCurrentPage != null) {
            // The page's alpha is scaled to an elevation. For example, 0.5 gives 4 and 1 gives 8;
            // the units are those of View.setElevation.
            mTopBarAbl.setElevation(mCurrentPage.getAlpha() * 8f);
        }
    }

    void clickTopBar(View view) {
        // Only the device list page supports scrolling to the top; any other page type ignores the
        // tap.
        if (mCurrentPage instanceof X35DeviceListFragment) {
            ((X35DeviceListFragment) mCurrentPage).scrollToTop();
        }
    }

    void clickAdd(View view) {
        RouterUtil.build("/ModuleDevice/AddDeviceTypeActivity").navigation(getContext());
    }

    void clickNetworkWarningClose(View view) {
        mNetworkFl.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Releasing the page reference stops later refresh or scroll callbacks from using the old
        // page.
        mCurrentPage = null;
    }
}
