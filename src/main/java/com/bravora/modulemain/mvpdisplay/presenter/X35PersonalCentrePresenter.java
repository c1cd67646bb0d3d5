package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.VersionComparator;
import com.bravora.modulemain.mvpdisplay.contact.X35PersonalCentreContact;
import com.bravora.modulemain.utils.VersionUpgradeHelper;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.nordatra.base.utils.app.PackageUtils;

/**
 * Func : 个人中心: 版本升级检查与入口开关
 * 新版本信息来自登录结果 (VersionUpgradeHelper), 其中没有安装包地址, 所以不在应用内下载
 */
public class X35PersonalCentrePresenter extends BasePresenter<X35PersonalCentreContact.IView> implements X35PersonalCentreContact.Presenter {

    @Override
    protected void init() {
    }

    @Override
    public void checkVersionUpgrade(boolean isForce) {
        X35PersonalCentreContact.IView view = getView();
        if (view == null) {
            return;
        }
        LoginUserInfo info = VersionUpgradeHelper.getVersionInfo();
        if (info != null && !TextUtils.isEmpty(info.getVersion())
                && VersionComparator.compareVersions(info.getVersion(), PackageUtils.getVersionName(view.getContext())) > 0) {
            view.hasNewVersionCanDownload(info, false);
        } else if (isForce) {
            // 主动检查时才提示已是最新版本
            view.versionAlreadyNewly();
        }
    }

    @Override
    public boolean startDownloadNewVersion() {
        return false;
    }

    @Override
    public boolean showNotificationWithDownload() {
        return false;
    }

    @Override
    public boolean cancelDownloadNewVersion() {
        return false;
    }

    @Override
    public Intent getInstallAPKIntent() {
        return null;
    }

    @Override
    public boolean supportOnlineKf() {
        return !JAODMManager.mJAODMManager.getJaGeneral().getUserSettings().isHideOnlineKf();
    }

    @Override
    public boolean supportDemoCenter() {
        return false;
    }

    @Override
    public boolean supportPhoto() {
        return true;
    }

    @Override
    public boolean supportCloudEntry() {
        return JAODMManager.mJAODMManager.getJaCloudStore().isEnable();
    }

    @Override
    public boolean supportCloudStore(boolean userCloud) {
        return userCloud && supportCloudEntry();
    }

    @Override
    public boolean shouldGotoStore() {
        return supportCloudEntry();
    }

    @Override
    public boolean checkShouldLogin() {
        return TextUtils.isEmpty(UserCache.getInstance().getAccessToken());
    }

    @Override
    public void setFocus(boolean isFocus) {
        // 版本检查只在个人中心创建时进行, 不随页面焦点变化
    }
}
