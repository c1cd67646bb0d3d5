/*
 * Shows an operation-slot image popup whose picture is fetched with Glide, resized, and linked to
 * a destination taken from the ListOperationSlotInfo.ContentValue given at construction. showImage
 * stores the URL and calls show(); on first show onCreate inflates the binding, and initView loads
 * that stored URL, wires the close and image clicks, and sets the window to wrap its content.
 * Tapping the image routes either to an H5 page or to the cloud store depending on the goto
 * target's type, reports the resolved target to OnClickImageListener and dismisses. The close icon
 * becomes visible only after a bitmap has been displayed.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.pojo.device.ListOperationSlotInfo;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.DialogImagePopupBinding;
import com.bravora.modulemain.helper.OperationSlotHelper;

/**
 * 首页图片弹窗Dialog
 * 功能：
 * 1. 图片自适应
 * 2. 支持图片点击
 * 3. 支持关闭按钮
 */
public class HomePopupImageDialog extends CommonDialog {
    private static final String TAG = "HomePopupImageDialog";
    private DialogImagePopupBinding mBinding;
    /**
     * Source of the click destination; when it or its goto target is null, image taps do nothing.
     */
    private ListOperationSlotInfo.ContentValue mContentValue;
    /**
     * Set by showImage before show(), and read once by initView during onCreate.
     */
    private String mImageUrl;
    private OnClickImageListener onClickImageListener;
    private OnCloseListener onCloseListener;

    public HomePopupImageDialog(Context context, ListOperationSlotInfo.ContentValue contentValue) {
        super(context, R.style.common_utils_dialog);
        // 设置固定宽度为屏幕宽度的90%
        setWidthScale(0.9f);
        mContentValue = contentValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogImagePopupBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
    }

    private void initView() {
        // 关闭按钮点击事件
        mBinding.ivClose.setOnClickListener(v -> {
            // Dismisses before notifying, so the close listener runs after the dismissal request.
            dismiss();
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });

        // 如果有预设的图片URL，加载图片
        if (mImageUrl != null) {
            loadImage(mImageUrl);
        }

        setupWindowParams();

        mBinding.ivImage.setOnClickListener(this::goToStoreOrH5);
    }

    private void goToStoreOrH5(View view) {
//        跳转云仓或者h5
        if (mContentValue == null || mContentValue.getGoto_target() ==null) {
            return;
        }
        ListOperationSlotInfo.GotoTarget gotoTarget = mContentValue.getGoto_target();
        // A non-empty type selects the H5 page; a null or empty type falls through to the cloud
        // store branch.
        if (gotoTarget.getType() != null && !gotoTarget.getType().isEmpty()) {
//            跳h5
            if (gotoTarget.getTarget() == null || gotoTarget.getTarget().isEmpty()) {
                // An empty target leaves the dialog open with no navigation or callback.
                return;
            }
            String params = "";
            if (gotoTarget.getParams() !=null) {
                params = gotoTarget.getParams();
            }
            // The page and the listener both get the target with params appended. For example,
            // target "t" with params "a=1" gives "t?a=1".
            RouterUtil.build("/ModuleDevice/BaseCommonH5Activity").withString("param_url", TextUtils.isEmpty(params) ? gotoTarget.getTarget() : gotoTarget.getTarget() + "?" + params).navigation();
            if (TextUtils.isEmpty(params)) {
                // The listener receives the same string that was passed as param_url.
                onClickImageListener.onClick(gotoTarget.getTarget());
            } else {
                onClickImageListener.onClick(gotoTarget.getTarget()+"?"+params);
            }
            dismiss();
        }else {
//            跳云仓
            if (gotoTarget.getTarget() == null || gotoTarget.getTarget().isEmpty()) {
                return;
            }
            String params = "";
            if (gotoTarget.getParams() !=null) {
                params = gotoTarget.getParams();
            }
            // OperationSlotHelper.GotoStore maps the target to a code that is passed as both from
            // and action; params go through as their own extra rather than appended to the target.
            int from = OperationSlotHelper.GotoStore(gotoTarget.getTarget());
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                    .withInt("from", from)
                    .withInt("action", from)
                    .withString("params",params)
                    .navigation();
            if (TextUtils.isEmpty(params)) {
                // The listener still gets target plus query string in the same form as the H5
                // branch, even though the store page received them separately.
                onClickImageListener.onClick(gotoTarget.getTarget());
            } else {
                onClickImageListener.onClick(gotoTarget.getTarget()+"?"+params);
            }
            dismiss();
        }
    }

    /**
     * 加载图片到ImageView
     * @param imageUrl 图片URL
     */
    public void loadImage(String imageUrl) {
        // Returns early when called before onCreate, since there is no binding to draw into.
        if(mBinding == null || imageUrl.isEmpty()) {
            return;
        }
        // Reads the current display size to cap the final image at 80% of each dimension; for a
        // 1080 x 2400 screen that is 864 x 1920.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
    
        // 设置最大显示尺寸为屏幕的80%
        final int maxWidth = (int)(screenSize.x * 0.8f);
        final int maxHeight = (int)(screenSize.y * 0.8f);
        
        // 使用 Glide 加载图片
        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // 获取原始尺寸
                            int originalWidth = resource.getWidth();
                            int originalHeight = resource.getHeight();
                            JALog.i(TAG, "Original size - Width: " + originalWidth + "px, Height: " + originalHeight + "px");

                            // The bitmap's pixel size is converted to dp and then tripled, and
                            // that tripled figure is what gets compared to the caps and used as
                            // the final size.
                            int widthDp = (int) DisplayUtil.px2dp(getContext(), originalWidth);
                            int heightDp = (int) DisplayUtil.px2dp(getContext(), originalHeight);
                            JALog.i(TAG, "Original size in dp - Width: " + widthDp + "dp, Height: " + heightDp + "dp");
                            
                            // 直接将宽高增加3倍
                            int threeXWidthDp = widthDp * 3;
                            int threeXHeightDp = heightDp * 3;
                            JALog.i(TAG, "3x size - Width: " + threeXWidthDp + "px , Height: " + threeXHeightDp + "px ");
                            
                            // 检查是否超过最大尺寸限制, 超过最大尺寸，等比例缩放
                            int finalWidth = threeXWidthDp;
                            int finalHeight = threeXHeightDp;
                            if (maxWidth > 0 && maxHeight > 0) {
                                // When either side exceeds its cap, the smaller of the two ratios
                                // scales both sides so the aspect ratio holds. For example, 900 x
                                // 600 against 864 x 1920 gives ratios 0.96 and 3.2, so 0.96 yields
                                // 864 x 576.
                                if (threeXWidthDp > maxWidth || threeXHeightDp > maxHeight) {
                                    float widthScale = (float) maxWidth / threeXWidthDp;
                                    float heightScale = (float) maxHeight / threeXHeightDp;
                                    float scale = Math.min(widthScale, heightScale);
                                    
                                    finalWidth = (int) (threeXWidthDp * scale);
                                    finalHeight = (int) (threeXHeightDp * scale);
                                    JALog.i(TAG, "After max limit - Width: " + finalWidth + "px, Height: " + finalHeight + "px");
                                }
                            }
                            
                            // 创建缩放后的 Bitmap
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, finalWidth, finalHeight, true);
                            
                            // 设置 ImageView 的大小
                            ViewGroup.LayoutParams layoutParams = mBinding.ivImage.getLayoutParams();
                            layoutParams.width = finalWidth;
                            layoutParams.height = finalHeight;
                            mBinding.ivImage.setLayoutParams(layoutParams);
                            
                            // 设置缩放后的 Bitmap 并显示
                            mBinding.ivImage.setImageBitmap(scaledBitmap);
                            mBinding.ivClose.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            // Any failure here is only logged; the image and close icon stay as
                            // they were.
                            JALog.e(TAG, "Error scaling bitmap", e);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private void setupWindowParams() {
        // 设置图片不要被拉伸变形
        mBinding.ivImage.setAdjustViewBounds(false);
        mBinding.ivImage.setScaleType(ImageView.ScaleType.MATRIX);
        // The window wraps the image view rather than using a fixed size.
        getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * 显示图片弹窗
     * @param imageUrl 图片URL
     */
    public void showImage(String imageUrl) {
        // The URL is only consumed by onCreate, so it takes effect on the show that first creates
        // the dialog.
        this.mImageUrl = imageUrl;
        show();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Only delegates to the superclass.
        super.setCanceledOnTouchOutside(cancel);
    }



    public interface OnClickImageListener {
        void onClick(String target);
    }

    public void setOnClickImageListener(OnClickImageListener listener) {
            onClickImageListener = listener;
    }



    public interface OnCloseListener {
        void onClose();
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }
}
