/*
 * Bottom dialog that lists share targets in a grid and sends one local image or video file to the
 * chosen external app through an explicit ACTION_SEND intent. setResourceInfo must run before the
 * dialog view is built, because initData reads it once to decide whether the moment target is
 * offered. A tap maps the entry's type to a fixed app component, wraps the file in a URI, and
 * closes the dialog once the activity starts. If no such activity exists, it shows a toast and
 * stays open.
 */
package com.bradelor.moduleperson.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.adapter.PlatformShareRecycleAdapter;
import com.bradelor.moduleperson.databinding.PersonDialogShareBinding;
import com.bravora.modulemain.pojo.LocalResourceInfo;
import com.nordatra.base.utils.app.PackageUtils;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareBottomDialog extends DialogFragment implements PlatformShareRecycleAdapter.OnClickPlatformListener {

    /**
     * These type codes are also indexes into platformIvids, so their order must match that array.
     */
    private static final int TYPE_WECHAT_FRIEND = 0; // 微信好友
    private static final int TYPE_MOMENT = 1; // 朋友圈
    private static final int TYPE_WEIBO = 2; // 微博
    private static final int TYPE_QQ_FRIEND = 3; // QQ好友
    private static final int TYPE_QZONE = 4; // QQ 空间

    private View mContentView;
    private Context context;
    private PlatformShareRecycleAdapter mAdapter;
    private PersonDialogShareBinding mBinding;
    private List<PlatformShareRecycleAdapter.SharePlatformInfo> mPlatformList;

    /**
     * One icon per share type, indexed by the TYPE_ constants. Adding a target means extending
     * this array as well as the switches in getPlatformComp and getError.
     */
    private static final int[] platformIvids = {
            R.mipmap.icon_profile_chat,//TYPE_WECHAT_FRIEND
            R.mipmap.icon_profile_circle_friend,//TYPE_MOMENT
            R.mipmap.icon_profile_sina,//TYPE_WEIBO
            R.mipmap.icon_profile_qq,//TYPE_QQ_FRIEND
            R.mipmap.icon_profile_space_qq,//TYPE_QZONE
    };

    private LocalResourceInfo resourceInfo;
    private UserCache mUserCache;

    /**
     * Inflates the binding and blocks cancel by back key and outside touch, so the dialog closes
     * only through the cancel row or a started share. initView must run before initData, because
     * initData hands its list to the adapter that initView creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 默认底部进入动画
        getDialog().getWindow().getAttributes().windowAnimations = com.bravora.commonutils.R.style.common_dialog_fragment_bottom_default;
        context = getActivity();
        mBinding = PersonDialogShareBinding.inflate(getLayoutInflater());
        mContentView = mBinding.getRoot();
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        mUserCache = UserCache.getInstance();
        initView();
        initData();
        return mContentView;
    }

    /**
     * Runs once the dialog window exists: pins it to the bottom at full width with a transparent
     * background, so only the layout's own shape shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void initView() {
        mAdapter = new PlatformShareRecycleAdapter(context);
        mAdapter.setOnClickPlatformListener(this);
        // Five columns fit all five targets in one row. When the moment entry is dropped, four
        // entries fill the row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        mBinding.shareRecyclerview.setAdapter(mAdapter);
        mBinding.shareRecyclerview.setLayoutManager(layoutManager);
        mBinding.cancelTv.setText(context.getResources().getString(SrcStringManager.SRC_cancel));
        mBinding.cancelFl.setOnClickListener(this::onClickCancel);
    }


    private void initData() {
        mPlatformList = new ArrayList<>();
        for (int i = 0; i < platformIvids.length; i++) {
            // Keeps every index except TYPE_MOMENT, which is kept only when the resource is a
            // non-null image. For example, a video yields types 0, 2, 3 and 4. Each entry stores
            // its type, so clicks still map correctly after the gap.
            if ((resourceInfo != null && resourceInfo.isImage()) || i != TYPE_MOMENT) { // 非图片不显示朋友圈
                PlatformShareRecycleAdapter.SharePlatformInfo shareInfo = new PlatformShareRecycleAdapter.SharePlatformInfo();
                shareInfo.setType(i);
                shareInfo.setPlatformIvId(platformIvids[i]);
                mPlatformList.add(shareInfo);
            }
        }
        mAdapter.setData(mPlatformList);
    }

    /**
     * Maps a share type to the explicit activity it targets. An unknown type gets a component
     * whose package and class names are both empty.
     */
    private ComponentName getPlatformComp(int type) {
        ComponentName comp;
        switch (type) {
            case TYPE_WECHAT_FRIEND:
                comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                break;
            case TYPE_MOMENT:
                comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                break;
            case TYPE_WEIBO:
                comp = new ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity");
                break;
            case TYPE_QQ_FRIEND:
                comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                break;
            case TYPE_QZONE:
                comp = new ComponentName("com.qzone","com.qzonex.module.operation.ui.QZonePublishMoodActivity");
                break;
            default:
                comp = new ComponentName("", "");
                break;
        }
        return comp;
    }

    @Override
    public void onClickPlatform(View view, int position) {
        // Without a resource, nothing is sent and the dialog stays open.
        if (resourceInfo == null) {
            return;
        }
        if (getPlatformComp(mAdapter.getData().get(position).getType()) == null) return;
        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            File file = new File(resourceInfo.getFilePath());
            // From N on, file URIs may not be passed to other apps, so the file goes through the
            // FileProvider. Its authority is the package name plus ".fileProvider" and must match
            // the provider declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, PackageUtils.getPackageName(context) + ".fileProvider", file));
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            // Any resource not flagged as an image is sent as video.
            if (resourceInfo.isImage()) {
                intent.setType("image/*");
            }else {
                intent.setType("video/*");
            }
            // The entry is looked up by position again, so position must index mAdapter.getData().
            intent.setComponent(getPlatformComp(mAdapter.getData().get(position).getType()));
            // dismiss runs only when startActivity returns normally. An ActivityNotFoundException
            // skips it and leaves the dialog open with a toast.
            startActivity(intent);
            this.dismiss();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, getError(mAdapter.getData().get(position).getType()), Toast.LENGTH_SHORT).show();
        }
    }

    void onClickCancel(View view) {
        ShareBottomDialog.this.dismiss();
    }

    /**
     * Chooses the toast text by share type. TYPE_WECHAT_FRIEND and TYPE_MOMENT share a branch, as
     * do TYPE_QQ_FRIEND and TYPE_QZONE.
     */
    private String getError(int type) {
        String error;
        switch (type) {
            case TYPE_WECHAT_FRIEND:
            case TYPE_MOMENT:
                error = "";
                break;
            case TYPE_QQ_FRIEND:
            case TYPE_QZONE:
                error = "";
                break;
            case TYPE_WEIBO:
                error = "";
                break;
            default:
                error = "";
                break;
        }
        return error;
    }

    /**
     * Must be set before the dialog view is created, since initData reads it then. A later call
     * changes what is sent, but not which targets are listed.
     */
    public void setResourceInfo(LocalResourceInfo resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

}
