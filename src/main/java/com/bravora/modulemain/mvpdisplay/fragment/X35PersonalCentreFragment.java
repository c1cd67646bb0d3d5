/*
 * Builds the personal-centre tab: it shows the cached account name and a RecyclerView of entry
 * rows, and routes row taps to other screens. The rows come from the static ITEMS table plus one
 * trailing ad row, each tagged with a position type the adapter uses. The tab also owns an
 * X35PersonalCentrePresenter, registered through addPresenters. init starts a non-silent version
 * check. The presenter reports through the IView callbacks, which either show a toast or hand off
 * to VersionUpgradeHelper. The unread-message and cloud-support callbacks are intentionally left
 * empty.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.X35PersonCentreAdapter;
import com.bravora.modulemain.databinding.MainFragmentX35PersonalCentreBinding;
import com.bravora.modulemain.mvpdisplay.contact.X35PersonalCentreContact;
import com.bravora.modulemain.mvpdisplay.presenter.X35PersonalCentrePresenter;
import com.bravora.modulemain.utils.VersionUpgradeHelper;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.chenenyu.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Func : 个人中心 tab: 账号与常用入口
 */
public class X35PersonalCentreFragment extends BaseMVPFragment<MainFragmentX35PersonalCentreBinding> implements X35PersonalCentreContact.IView {

    /**
     * Each row is {click key, string resource}, and row order here is display order. The key is
     * passed back to onItemClicked unchanged.
     */
    private static final int[][] ITEMS = {
            {X35PersonalCentreContact.KEY_CLOUD, R.string.main_person_cloud},
            {X35PersonalCentreContact.KEY_PIC_VID, R.string.main_person_photos},
            {X35PersonalCentreContact.KEY_SYS_MESSAGE, R.string.main_person_sys_message},
            {X35PersonalCentreContact.KEY_HELP_CENTRE, R.string.main_person_help},
            {X35PersonalCentreContact.KEY_SETTING, R.string.main_person_setting},
    };

    @Override
    protected MainFragmentX35PersonalCentreBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return MainFragmentX35PersonalCentreBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * Created with the fragment and handed to the base class in addPresenters so the base class
     * can manage its lifecycle.
     */
    private final X35PersonalCentrePresenter mPresenter = new X35PersonalCentrePresenter();

    @Override
    protected void addPresenters() {
        addToPresenters(mPresenter);
    }

    @Override
    protected void init() {
        // The account name is read once at init and is not refreshed if the cache changes later.
        mBinding.accountTv.setText(UserCache.getInstance().getUserName());
        mBinding.personRv.setLayoutManager(new LinearLayoutManager(getContext()));
        List<X35PersonCentreAdapter.PersonItem> items = new ArrayList<>();
        for (int i = 0; i < ITEMS.length; i++) {
            // The position type is 0 for the first row, 2 for the last, and 1 for the rest. With
            // five rows, i = 0 gives 0, i = 1 to 3 give 1, and i = 4 gives 2. If the table had a
            // single row, it would get 0, because the first check wins.
            int type = i == 0 ? 0 : i == ITEMS.length - 1 ? 2 : 1;
            // Column 0 is the key and column 1 is the string resource.
            items.add(new X35PersonCentreAdapter.PersonItem(ITEMS[i][0], ITEMS[i][1], type));
        }
        // 广告行: 由广告位规则决定是否填充
        items.add(new X35PersonCentreAdapter.PersonItem(X35PersonalCentreContact.KEY_AD, 0, 3));
        X35PersonCentreAdapter adapter = new X35PersonCentreAdapter(this, items);
        // The adapter reports the row key, which onItemClicked maps to a destination.
        adapter.setOnItemClickListener(this::onItemClicked);
        mBinding.personRv.setAdapter(adapter);
        // The false argument is passed on to the presenter's check; the presenter's replies arrive
        // through the IView methods below.
        mPresenter.checkVersionUpgrade(false);
    }

    @Override
    public void versionAlreadyNewly() {
        // Shown when the version check finds nothing newer.
        showToast(R.string.main_person_version_newest);
    }

    /**
     * 有新版本: 首页弹出更新提示
     */
    @Override
    public void hasNewVersionCanDownload(LoginUserInfo upgradeUserInfo, boolean isSlient) {
        // The silent flag is ignored here; the helper decides how to present the update.
        VersionUpgradeHelper.onVersionUpdate(upgradeUserInfo);
    }

    @Override
    public void downloadNewVersionFailed(boolean isSlient) {
        // Whether the update is forced is taken from the helper's own state, not from the isSlient
        // argument.
        VersionUpgradeHelper.onDownloadFailed(VersionUpgradeHelper.isForceUpdate());
    }

    @Override
    public void checkVersionFailed(String errorText) {
        // The presenter's error text is shown directly.
        showToast(errorText);
    }

    @Override
    public void versionDownloadProgress(int progress) {
        VersionUpgradeHelper.onProgress(progress);
    }

    @Override
    public void newVersionIsReadyInstall(String apkPath, boolean isSlient, boolean isInstallFailRetry) {
        // A silent check is passed to the helper as the inverse flag. For example, isSlient = true
        // sends false as the third argument.
        VersionUpgradeHelper.onDownloadSuccess(apkPath, VersionUpgradeHelper.isForceUpdate(), !isSlient);
    }

    /**
     * 个人中心没有未读数标记, 系统消息的未读数在消息页
     */
    @Override
    public void handleUnreadMessage(int unreadCount) {
    }

    /**
     * 个人中心的云服务入口随 ODM 配置, 不随云通道切换
     */
    @Override
    public void cloudSupportChange(boolean isOpenCloud) {
    }

    /**
     * Keys come from the ITEMS table. The ad key, and any key not listed here, falls through to
     * default and does nothing.
     */
    private void onItemClicked(int key) {
        switch (key) {
            case X35PersonalCentreContact.KEY_CLOUD:
                // 云管家页面
                RouterUtil.build("/ModuleDevice/CloudStoreActivity03").withInt("from", 41)
                        .withString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_PERSONAL_CENTER.referTag)
                        .navigation(getContext());
                break;
            case X35PersonalCentreContact.KEY_PIC_VID:
                RouterUtil.build("/ModulePerson/NativeResourcesActivity02").navigation(getContext());
                break;
            case X35PersonalCentreContact.KEY_SYS_MESSAGE:
                RouterUtil.build("/ModuleMain/X35SystemMessageActivity").navigation(getContext());
                break;
            case X35PersonalCentreContact.KEY_HELP_CENTRE:
                RouterUtil.build("/ModulePerson/HelpAndFeedBackActivity").navigation(getContext());
                break;
            case X35PersonalCentreContact.KEY_SETTING:
                // Settings is routed by class name through Router rather than by path through
                // RouterUtil.
                Router.build("com.bradelor.moduleperson.activity.setting.SettingActivity").go(getContext());
                break;
            default:
                break;
        }
    }
}
