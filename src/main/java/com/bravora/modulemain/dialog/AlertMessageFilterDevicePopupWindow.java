/*
 * Shows a drop-down list of the devices that support alarm messages, checks the device passed to
 * initData, and reports the user's pick or the window's dismissal to a FilterDeviceListener.
 * initData fills the adapter and must run before show; show builds a fresh xWindow around the same
 * inflated binding each time. The window and its handler are static, so a new show dismisses any
 * earlier window, and close() can dismiss it from anywhere. Dismissal first plays the exit
 * animation, and xWindow delays the real dismiss by that animation's duration.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.CommonSelectAdapter;
import com.bravora.modulemain.databinding.MainPopupAlertMessageFilterDeviceBinding;

import java.util.List;

public class AlertMessageFilterDevicePopupWindow {
    /**
     * Main-looper handler created in initView that xWindow.dismiss uses to delay the real dismiss;
     * close() clears it.
     */
    private static Handler handler;

    private Context mContext;
    private MainPopupAlertMessageFilterDeviceBinding mBinding;
    private CommonSelectAdapter mDeviceSelectAdapter;
    private FilterDeviceListener mFilterDeviceListener;

    /**
     * Delay in milliseconds before the real dismiss: the exit animation's duration, or 0 when
     * there is no exit animation.
     */
    private static long DURATION = 0;//根据动画的duration做延时处理
    /**
     * Window currently shown, shared by all instances.
     */
    private static xWindow popupWindow;

    public AlertMessageFilterDevicePopupWindow(Context context) {
        mContext = context;
        mBinding = MainPopupAlertMessageFilterDeviceBinding.inflate(LayoutInflater.from(context));
    }

    public void initData(DeviceWrapper selectDevice) {
        initDevice(selectDevice);
    }

    public void showAsDropDown(View anchor, int inAnimationId, int outAnimationId){
        // If the shown window wraps this binding's root, it is removed at once, skipping the
        // animation, so the root view is detached before a new window uses it.
        if (popupWindow != null && popupWindow.getContentView() == mBinding.getRoot()) {
            popupWindow.dismissNow();
            popupWindow = null;
        }
        // Any window still held, such as one from another instance, is dismissed with its exit
        // animation.
        close();
        initView(inAnimationId, outAnimationId);
        popupWindow.showAsDropDown(anchor);
    }

    private void initView(int enterAnimId, int exitAnimId){
        popupWindow = new xWindow(mBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Reset, so a window with no exit animation dismisses without delay.
        DURATION = 0;
        popupWindow.setOnDismissListener(() -> {
            if (mFilterDeviceListener != null)mFilterDeviceListener.onDismiss();
        });
        mBinding.emptyView.setOnClickListener(v -> popupWindow.dismiss());
        // An id of 0 or less means no animation; show passes the slide-in and slide-out resources.
        if (exitAnimId > 0) {
            Animation exitAnimation = AnimationUtils.loadAnimation(mContext, exitAnimId);
            DURATION = exitAnimation.getDuration();
            // Hides the tap-catching emptyView and starts the exit animation; the window is
            // removed DURATION ms later.
            popupWindow.setOnPreDismissListener(new Runnable() {
                @Override
                public void run() {
                    mBinding.emptyView.setVisibility(View.GONE);
                    mBinding.getRoot().startAnimation(exitAnimation);
                }
            });
        }
        if (enterAnimId > 0) {
            Animation enterAnimation = AnimationUtils.loadAnimation(mContext, enterAnimId);
            // emptyView is made visible again only after the enter animation ends, so outside taps
            // do nothing while the window slides in.
            enterAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            mBinding.getRoot().startAnimation(enterAnimation);
        }
        // The handler is only created here, so xWindow.dismiss depends on initView having run.
        handler = new Handler(mContext.getMainLooper());
    }

    private void initDevice(DeviceWrapper selectDevice) {
        mDeviceSelectAdapter = new CommonSelectAdapter<DeviceWrapper>(mContext);
        mDeviceSelectAdapter.setSimpleCheckStyle(true);
        mBinding.rvFilterList.setAdapter(mDeviceSelectAdapter);
        mBinding.rvFilterList.setLayoutManager(new LinearLayoutManager(mContext));
        // Only devices whose alarm feature is supported are listed; the row whose UID equals
        // selectDevice's is checked, so selectDevice must be non-null.
        List<DeviceWrapper> deviceList = DeviceListManager.getDefault().getList();
        for (int i = 0; i < deviceList.size(); i++){
            DeviceWrapper deviceWrapper = deviceList.get(i);
            if (deviceWrapper.getAlarm().isSupport()){//只添加支持消息功能的设备
                mDeviceSelectAdapter.addItem(deviceWrapper, deviceWrapper.getInfo().getNickname(),
                        selectDevice.getUID().equals(deviceWrapper.getUID()));
            }
        }
        mDeviceSelectAdapter.notifyDataSetChanged();
        // A tap only reports and dismisses when a listener is set.
        mDeviceSelectAdapter.setItemClickListener((CommonSelectAdapter.ItemClickListener<DeviceWrapper>) info -> {
            if (mFilterDeviceListener != null){
                mFilterDeviceListener.onDeviceSelected(info);
                popupWindow.dismiss();
            }
        });
    }

    //退出时，关闭悬浮弹窗 popupWindow 隐藏
    public static void close() {
        // dismiss posts the delayed real dismiss before handler is cleared, so that call still has
        // a handler.
        if (popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
            handler = null;
        }
    }

    public void show(View view) {
        showAsDropDown(view, R.anim.slide_in_from_top, R.anim.slide_out_to_top);
    }

    public void setFilterDeviceListener(FilterDeviceListener listener){
        mFilterDeviceListener = listener;
    }

    /**
     * PopupWindow whose dismiss runs a pre-dismiss hook and then removes the window after DURATION
     * ms.
     */
    private static class xWindow extends PopupWindow {
        private Runnable onPreDismissListener;

        public void setOnPreDismissListener(Runnable listener) {
            onPreDismissListener = listener;
        }

        public xWindow(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        /**
         * Removes the window at once, with no hook and no delay.
         */
        private void dismissNow() {
            super.dismiss();
        }

        @Override
        public void dismiss() {
            if (onPreDismissListener != null) {
                onPreDismissListener.run();
            }

            // For example, with a 300 ms exit animation the window is removed 300 ms after dismiss
            // is called, once the animation has played.
            handler.postDelayed(new Runnable(){
                @Override
                public void run() {
                    xWindow.super.dismiss();
                }
            }, DURATION);
        }
    }

    public interface FilterDeviceListener{
        void onDeviceSelected(DeviceWrapper deviceWrapper);

        void onDismiss();
    }
}
