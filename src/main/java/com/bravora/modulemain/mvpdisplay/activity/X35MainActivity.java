/*
 * Hosts the four home tabs in a ViewPager2 without swiping, with titles set by a
 * TabLayoutMediator. mTabs maps page positions to tab ids, and every lookup (fragment, title,
 * store anchor, selectTab) goes through it. Incoming extras are handled both on first start and on
 * each new intent: they switch to the device tab, refresh its list and show a toast. The screen
 * also listens for version updates to show an update dialog, and it anchors the 4G store label to
 * the store tab, which can open a device's store page when selected.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bravora.modulemain.R;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvpbase.BaseMVPActivity;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.databinding.ActivityX35MainBinding;
import com.bravora.modulemain.fragment.StoreFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35MainListFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35NewMessageCentreFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35PersonalCentreFragment;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteBottomPayGuidePopWindowHelper;
import com.bravora.modulemain.utils.VersionUpgradeHelper;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.ad.ADManager;
import com.dalvafen.modulelogin.dialog.VersionUpdateDialog2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * Func : 首页, 底部 tab: 设备列表、告警消息、商店、个人中心
 * <p>
 * extras: from(1 添加设备/配网完成, 2 设置页, 42 4G蓝牙设置)、result、toast_content_id(int 或 String)、use_image_toast、action
 */
public class X35MainActivity extends BaseMVPActivity<ActivityX35MainBinding> implements VersionUpgradeHelper.OnVersionUpdateListener {

    public static final int TAB_DEVICE = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_STORE = 2;
    public static final int TAB_PERSON = 3;

    /**
     * The order of ids here is the page order; positions are found with indexOf.
     */
    private final List<Integer> mTabs = new ArrayList<>();
    private String mMessageDeviceUid;
    private LteBottomPayGuidePopWindowHelper mLteGuideHelper;
    private VersionUpdateDialog2 mVersionDialog;

    @Override
    protected ActivityX35MainBinding bindView(LayoutInflater inflater) {
        return ActivityX35MainBinding.inflate(inflater);
    }

    @Override
    protected void addPresenters() {
    }

    @Override
    protected void init() {
        // signed in: the push token goes to this account
        if (ApplicationHelper.getPushServiceListener() != null) {
            ApplicationHelper.getPushServiceListener().bindPush();
        }
        // 个人中心检查到新版本时由首页弹出更新提示
        VersionUpgradeHelper.setListener(this);
        mTabs.add(TAB_DEVICE);
        mTabs.add(TAB_MESSAGE);
        mTabs.add(TAB_STORE);
        mTabs.add(TAB_PERSON);
        // Swiping is off, so pages change only through the tab bar or selectTab.
        mBinding.contentVp2.setUserInputEnabled(false);
        // An offscreen limit equal to the tab count keeps every page around the current one, so
        // pages are not rebuilt on each switch.
        mBinding.contentVp2.setOffscreenPageLimit(mTabs.size());
        mBinding.contentVp2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return createTabFragment(mTabs.get(position));
            }

            @Override
            public int getItemCount() {
                return mTabs.size();
            }
        });
        // autoRefresh and smoothScroll are both off; each title comes from the tab id at that
        // position.
        new TabLayoutMediator(mBinding.menuTl, mBinding.contentVp2, false, false,
                (tab, position) -> tab.setText(getTabTitle(mTabs.get(position)))).attach();
        // 商店 tab 上的 4G 待支付/需充值/特惠标签
        mLteGuideHelper = new LteBottomPayGuidePopWindowHelper(this, this);
        // The anchor tab is found by id, so it stays correct if mTabs is reordered.
        TabLayout.Tab storeTab = mBinding.menuTl.getTabAt(mTabs.indexOf(TAB_STORE));
        if (storeTab != null) {
            mLteGuideHelper.setAnchorView(storeTab.view);
        }
        mBinding.menuTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selecting the store tab does extra work; reselecting it does nothing.
                if (mTabs.get(tab.getPosition()) == TAB_STORE) {
                    onStoreTabSelected();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        handleIntent(getIntent());
    }

    /**
     * 有 4G 标签时进入对应设备的流量商品页
     */
    private void onStoreTabSelected() {
        mLteGuideHelper.hideStoreTabLabel();
        Bundle bundle = new Bundle();
        mLteGuideHelper.handleGotoStorePageBundle(bundle);
        // Navigation happens only if the helper put a uid_key into the bundle; the label is hidden
        // either way.
        if (bundle.containsKey("uid_key")) {
            RouterUtil.navigation("/ModuleDevice/CloudStoreActivity03", bundle);
        }
    }

    /**
     * 回到首页时配网已结束, 热启动开屏广告不再屏蔽
     */
    @Override
    protected void onResume() {
        super.onResume();
        ADManager.getInstance().setConfigureNetworking(false);
    }

    @Override
    protected void onDestroy() {
        if (mLteGuideHelper != null) {
            mLteGuideHelper.clearPopWindow();
        }
        // Clears the static listener so this activity gets no more update callbacks after it is
        // destroyed.
        VersionUpgradeHelper.setListener(null);
        if (mVersionDialog != null) {
            mVersionDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onVersionUpdate(LoginUserInfo versionInfo) {
        // A new update that arrives while the dialog is showing is dropped.
        if (mVersionDialog != null && mVersionDialog.isShowing()) {
            return;
        }
        mVersionDialog = new VersionUpdateDialog2(this, versionInfo, false);
        mVersionDialog.setDialogClickListener(new VersionUpdateDialog2.OnDialogClickListener() {
            @Override
            public void onClickUpdate() {
                // 登录结果中没有安装包地址, 应用内无从下载
            }

            @Override
            public void onClickExit() {
                finish();
            }
        });
        mVersionDialog.show();
    }

    @Override
    public void onDownloadSuccess(String path, boolean force, boolean showTip) {
        // When a download ends, with success or failure, the dialog is only dismissed; the path
        // and flags are not used.
        if (mVersionDialog != null) {
            mVersionDialog.dismiss();
        }
    }

    @Override
    public void onDownloadFailed(boolean force) {
        if (mVersionDialog != null) {
            mVersionDialog.dismiss();
        }
    }

    @Override
    public void onProgress(int progress) {
        if (mVersionDialog != null) {
            mVersionDialog.onUpdateProgress(progress);
        }
    }

    /**
     * Unknown ids fall back to the device list, the same as TAB_DEVICE; getTabTitle does the same
     * for titles.
     */
    private Fragment createTabFragment(int tab) {
        switch (tab) {
            case TAB_MESSAGE:
                return new X35NewMessageCentreFragment();
            case TAB_STORE:
                return new StoreFragment();
            case TAB_PERSON:
                return new X35PersonalCentreFragment();
            case TAB_DEVICE:
            default:
                return new X35MainListFragment();
        }
    }

    private int getTabTitle(int tab) {
        switch (tab) {
            case TAB_MESSAGE:
                return R.string.main_tab_message;
            case TAB_STORE:
                return R.string.main_tab_store;
            case TAB_PERSON:
                return R.string.main_tab_me;
            case TAB_DEVICE:
            default:
                return R.string.main_tab_device;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so later getIntent() calls see the newest extras.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * 从添加设备、设置等页面回到首页: 回到设备 tab, 成功时刷新列表并提示
     */
    private void handleIntent(Intent intent) {
        // Intents without extras are ignored entirely.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        int from = extras.getInt("from", 0);
        // Any non-zero from returns to the device tab. The list is refreshed when result is true
        // or action is 1, for example from 1 with result true.
        if (from != 0) {
            selectTab(TAB_DEVICE);
            if (extras.getBoolean("result", false) || extras.getInt("action", 0) == 1) {
                // Null when the list fragment has not been created yet; in that case no refresh is
                // done.
                X35MainListFragment listFragment = findTabFragment(X35MainListFragment.class);
                if (listFragment != null) {
                    listFragment.refreshList();
                }
            }
        }
        // The toast does not depend on from: a positive Integer is a string resource, a String is
        // shown as it is, and 0, negatives or other types show nothing.
        Object toast = extras.get("toast_content_id");
        if (toast instanceof Integer && (Integer) toast > 0) {
            showToast((Integer) toast);
        } else if (toast instanceof String) {
            showToast((String) toast);
        }
    }

    /**
     * 设备卡片的消息入口: 消息 tab 可用时切到该 tab 并记下设备
     */
    public void showMessageTab(String uid) {
        // The uid is stored before switching, so it can be read through getMessageDeviceUid once
        // the message tab is shown.
        mMessageDeviceUid = uid;
        selectTab(TAB_MESSAGE);
    }

    public String getMessageDeviceUid() {
        return mMessageDeviceUid;
    }

    public void selectTab(int tab) {
        // Ids not in mTabs are ignored; the switch is immediate, without animation.
        int index = mTabs.indexOf(tab);
        if (index >= 0) {
            mBinding.contentVp2.setCurrentItem(index, false);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T findTabFragment(Class<T> cls) {
        // Returns the first attached fragment of the class from the activity's manager, where
        // FragmentStateAdapter adds its pages.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        return null;
    }
}
