/*
 * Shows small popup labels above bottom tabs. One label marks a 4G data plan that awaits payment,
 * needs recharge, or has a discount offer; the other shows store text above a store tab. The
 * constructor subscribes to string-keyed bus events, caches the unpaid order or recharge data they
 * carry, and calls setLte4GTabState. That method posts to the anchor view to inflate, place, show
 * or dismiss the 4G label. Nothing appears until setAnchorView supplies an anchor. When a tab is
 * clicked, handleGotoStorePageBundle fills navigation extras from the active reason, with an
 * unpaid order first, then a discount, then a recharge.
 */
package com.bravora.modulemain.mvpdisplay.helper.lte;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LayoutDirection;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.text.TextUtilsCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.device.cloud.Lte4GManager;
import com.dalvafen.device.cloud.pojo.LteTipsData;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.device.OrderListInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.PopLte4gTipsBinding;
import com.bravora.modulemain.databinding.PopLteShoplineTipsBinding;

import java.util.Locale;

/**
 * 告诉用户首页Tab有 4g流量待支付、特惠流量活动、以及之前设备点击后进去商品页面有流量需充值
 */
public class LteBottomPayGuidePopWindowHelper {
    public static final String TAG = "LteBottomPayGuidePopWindowHelper";

    /**
     * Used to inflate the popups, resolve strings, colors and bitmaps, and convert dp to pixels.
     */
    private Context context;
    /**
     * Tab view the 4G label is placed over. While null, setLte4GTabState does nothing;
     * setAnchorView sets it and clearPopWindow clears it.
     */
    private View popWindowAnchorView;
    /**
     * Last order from the pay-guide event. While non-null, recharge events are ignored, and click
     * handling treats the unpaid order first.
     */
    private OrderListInfo.Order currentBindNotPaidOrder;
    /**
     * Recharge tips for a device. Stored only when there is no unpaid order.
     */
    private LteTipsData currentBindNeedRechargeData = null;
    /**
     * Binding for the 4G label, made together with lteTipPop; the splash observers toggle its
     * root's visibility.
     */
    private PopLte4gTipsBinding popLte4gTipsBinding;
    private PopLteShoplineTipsBinding shopLinePopBinding;
    private PopupWindow shopLinePopWindow;
    /**
     * True between the splash-start and splash-end events; a 4G label inflated meanwhile starts
     * invisible.
     */
    private boolean hotSplashLoading;
    /**
     * Last store label text, sent with the click log when the label is hidden.
     */
    private String TabLableText;

    /**
     * Each observer below is registered with lifecycleOwner, and each one changes the label only
     * through setLte4GTabState.
     */
    public LteBottomPayGuidePopWindowHelper(LifecycleOwner lifecycleOwner, Context context) {
        this.context = context;
        //观察是否有绑定待支付的流量卡，有则将popwindow 弹出来以提示
        LiveDataBus.getInstance().with("action_show_lte_pay_guide_in_home_tab", OrderListInfo.Order.class)
                .observe(lifecycleOwner, new Observer<OrderListInfo.Order>() {
                    @Override
                    public void onChanged(OrderListInfo.Order order) {
                        currentBindNotPaidOrder = order;
                        // The order is stored before this check, so a null event clears it and
                        // hides whatever label is showing. A non-null order only shows the
                        // wait-pay label 30 minutes after the last payment; if payment succeeded
                        // 10 minutes ago, 600000 < 1800000, so the label stays unchanged while the
                        // order is still cached.
                        if (order == null) {
                            setLte4GTabState(LTE_TAB_STATE_NONE);
                        } else if (Math.abs(System.currentTimeMillis() - HabitCache.getLte4gPaySuccessTime()) >= 1800000L) {
                            //有绑定未支付的流量卡，且距上次支付成功已超过30分钟，提示待支付
                            setLte4GTabState(LTE_TAB_STATE_WAIT_PAY);
                        }
                    }
                });
        //观察是否有绑定的流量卡流量不足，提醒用户流量不足
        LiveDataBus.getInstance().with("action_show_lte_recharge_guide_in_home_tab", LteTipsData.class)
                .observe(lifecycleOwner, new Observer<LteTipsData>() {
                    @Override
                    public void onChanged(LteTipsData lteTipsData) {
                        //检查待支付套餐通知优先级高
                        if (currentBindNotPaidOrder != null) {
                            JALog.i(TAG, "有绑定待支付套餐");
                            return;
                        }
                        // A null event clears the cached data but does not hide a label already
                        // showing.
                        currentBindNeedRechargeData = lteTipsData;
                        if (lteTipsData != null) {
                            setLte4GTabState(LTE_TAB_STATE_NEED_RECHARGE);
                        }
                    }
                });
        //观察是否有设备被删除，当前显示的标签所对应的设备如果被删除了，则停止显示标签以及清除缓存中保存的流量卡信息
        LiveDataBus.getInstance().with("action_delete_device", String.class)
                .observe(lifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String deviceId) {
                        // Checks run in a fixed order and only the first match acts: the unpaid
                        // order's device, then the recharge device, then the discount list. The
                        // discount list is updated only while the discount label is the current
                        // state.
                        if (currentBindNotPaidOrder != null && TextUtils.equals(currentBindNotPaidOrder.getDeviceId(), deviceId)) {
                            currentBindNotPaidOrder = null;
                            setLte4GTabState(LTE_TAB_STATE_NONE);
                        } else if (currentBindNeedRechargeData != null && TextUtils.equals(currentBindNeedRechargeData.getDeviceId(), deviceId)) {
                            currentBindNeedRechargeData = null;
                            setLte4GTabState(LTE_TAB_STATE_NONE);
                        } else if(mCurrentLteTabState == LTE_TAB_STATE_PREFERENTIAL){
                            Lte4GManager.getInstance().removePreferentialDevice(deviceId);
                            // The discount label stays until no discounted device is left in the
                            // list.
                            if(Lte4GManager.getInstance().getShowPreferentialTabDeviceIds().isEmpty()){
                                //取消显示特惠提示
                                setLte4GTabState(LTE_TAB_STATE_NONE);
                            }
                        }
                    }
                });
        //刷新完成则观察待支付设备是否还在
        LiveDataBus.getInstance().with("action_refresh_complete", Boolean.class)
                .observe(lifecycleOwner, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean refreshComplete) {
                        // A refresh may have removed the device behind the cached order or
                        // recharge data.
                        checkCanShowLte4GGuide();
                    }
                });

        //观察是否显示流量特惠标签
        LiveDataBus.getInstance().with("action_show_lte_preferential_guide_in_home_tab", Boolean.class)
                .observe(lifecycleOwner, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean show) {
                        // A false event hides the label only when it is showing the discount, so
                        // it never hides a wait-pay or recharge label.
                        if(show){
                            setLte4GTabState(LTE_TAB_STATE_PREFERENTIAL);
                        }else {
                            if(mCurrentLteTabState == LTE_TAB_STATE_PREFERENTIAL){
                                setLte4GTabState(LTE_TAB_STATE_NONE);
                            }
                        }
                    }
                });

        LiveDataBus.getInstance().with("action_load_splash_ad_start", Boolean.class)
                .observe(lifecycleOwner, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Hides the label while a splash ad loads; the end event below makes it
                        // visible again.
                        if(popLte4gTipsBinding != null){
                            JALog.i(TAG, "setVisibility INVISIBLE");
                            popLte4gTipsBinding.getRoot().setVisibility(View.INVISIBLE);
                        }
                        hotSplashLoading = true;
                    }
                });

        LiveDataBus.getInstance().with("action_load_splash_ad_end", Boolean.class)
                .observe(lifecycleOwner, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if(popLte4gTipsBinding != null){
                            JALog.i(TAG, "setVisibility VISIBLE");
                            popLte4gTipsBinding.getRoot().setVisibility(View.VISIBLE);
                        }
                        hotSplashLoading = false;
                    }
                });
    }

    /**
     * Takes the device id from the unpaid order first, else from the recharge data. A null or
     * empty id returns early. If the device list no longer holds that device, the label is hidden
     * and both caches are cleared. The discount state is not checked here.
     */
    private void checkCanShowLte4GGuide() {
        String id = "";
        if (currentBindNotPaidOrder != null) {
            id = currentBindNotPaidOrder.getDeviceId();
        } else if (currentBindNeedRechargeData != null) {
            id = currentBindNeedRechargeData.getDeviceId();
        }

        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (DeviceListManager.getDefault().findDevice(id) == null) {
            setLte4GTabState(LTE_TAB_STATE_NONE);
            currentBindNotPaidOrder = null;
            currentBindNeedRechargeData = null;
        }
    }

    /**
     * Logs one tag type, choosing in the priority unpaid order, then discount, then recharge. Only
     * the recharge branch saves the click time and hides the label, so wait-pay and discount
     * labels stay visible after a click.
     */
    public void uploadClickLog() {
        if (currentBindNotPaidOrder != null) {
            //统计
            StatLog statLog = new StatLog("EnterServicePage");
            statLog.putStatItem("TagType", "待支付");
            statLog.upload();
        } else if (mCurrentLteTabState == LTE_TAB_STATE_PREFERENTIAL){
            StatLog statLog = new StatLog("EnterServicePage");
            statLog.putStatItem("TagType", "特惠");
            statLog.upload();
        } else if (currentBindNeedRechargeData != null) {
            //统计
            StatLog statLog = new StatLog("EnterServicePage");
            statLog.putStatItem("TagType", "需充值");
            statLog.upload();
            HabitCache.saveClickHomeTabGuideRechargeTime(System.currentTimeMillis());
            setLte4GTabState(LTE_TAB_STATE_NONE);
            currentBindNeedRechargeData = null;
        }
    }

    /**
     * Expects a non-null bundle. Extras are written only when the chosen device still exists in
     * the device list. Otherwise the label is hidden and the bundle is left untouched. The
     * branches follow the same priority as uploadClickLog.
     */
    public void handleGotoStorePageBundle(Bundle bundle) {
        if (currentBindNotPaidOrder != null) {
            if (DeviceListManager.getDefault().findDevice(currentBindNotPaidOrder.getDeviceId()) != null) {
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_4G_NO_PAID.referTag);
                bundle.putString("uid_key", currentBindNotPaidOrder.getDeviceId());
                bundle.putString("iccid", currentBindNotPaidOrder.getIccid());
            } else {
                setLte4GTabState(LTE_TAB_STATE_NONE);
            }
        } else if (mCurrentLteTabState == LTE_TAB_STATE_PREFERENTIAL){
            // With the discount state, the first device in the discount list is the one opened.
            String firstDeviceId = Lte4GManager.getInstance().getFirstShowPreferentialTabDeviceId();
            if(DeviceListManager.getDefault().findDevice(firstDeviceId) != null) {
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_BOTTOM_TAB_PREFERENTIAL.referTag);
                bundle.putInt("from", 22);
                bundle.putString("uid_key", firstDeviceId);
            } else {
                setLte4GTabState(LTE_TAB_STATE_NONE);
            }
        } else if (currentBindNeedRechargeData != null) {
            DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findDevice(currentBindNeedRechargeData.getDeviceId());
            if (deviceWrapper != null) {
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_4G_NEED_RECHARGE.referTag);
                bundle.putString("uid_key", currentBindNeedRechargeData.getDeviceId());
                // The iccid comes from the device's own LTE info, not from the tips data, and is
                // left out when that info is null.
                if(deviceWrapper.getLTE() != null){
                    bundle.putString("iccid", deviceWrapper.getLTE().getICCID());
                }
            } else {
                setLte4GTabState(LTE_TAB_STATE_NONE);
            }
        }
        // Runs after the extras are written, because its recharge branch clears
        // currentBindNeedRechargeData, which the branch above reads.
        uploadClickLog();
    }

    /**
     * 不显示
     */
    public static final int LTE_TAB_STATE_NONE = 0;
    /**
     * 等待支付
     */
    public static final int LTE_TAB_STATE_WAIT_PAY = 1;
    /**
     * 需要充值
     */
    public static final int LTE_TAB_STATE_NEED_RECHARGE = 2;

    /**
     * 特惠
     */
    public static final int LTE_TAB_STATE_PREFERENTIAL = 3;

    /**
     * Changes only inside the runnable posted by setLte4GTabState. A read right after that call
     * still sees the old state, and the state stays unchanged when there is no anchor.
     */
    private int mCurrentLteTabState = LTE_TAB_STATE_NONE;
    /**
     * Set to null on dismiss, so the next shown state inflates a new popup and binding.
     */
    PopupWindow lteTipPop;

    private void setLte4GTabState(int state) {
        JALog.i(TAG, "setLte4GTabState:" + state);
        if (popWindowAnchorView == null) {
            return;
        }

        // Posting defers the work to the anchor's UI thread. The anchor is checked again inside
        // because clearPopWindow may clear it before the runnable runs.
        popWindowAnchorView.post(() -> {
            if (popWindowAnchorView == null) {
                return;
            }
            if (lteTipPop == null) {
                popLte4gTipsBinding = PopLte4gTipsBinding.inflate(LayoutInflater.from(context));
                lteTipPop = new PopupWindow(popLte4gTipsBinding.getRoot(),
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lteTipPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popLte4gTipsBinding.tabCloudMovement.setTextColor(context.getResources().getColor(R.color.src_white));
                // A label inflated while a splash ad loads stays hidden until the splash-end
                // event.
                if(hotSplashLoading)
                    popLte4gTipsBinding.getRoot().setVisibility(View.INVISIBLE);
            }

            View anchor = popWindowAnchorView;
            Rect rectangle = new Rect();
            anchor.getGlobalVisibleRect(rectangle);
            // With showAtLocation and NO_GRAVITY, this point is the popup's top-left corner. For
            // an anchor from x 200 to 300 at density 3, 8dp is 24px, so popx = 250 + 24 = 274,
            // level with the anchor's top.
            int popx = (int) (rectangle.centerX() + DisplayUtil.dp2px(context, 8));
            int popy = rectangle.top;
            // ltr is true when the default locale lays out right-to-left. In that case the label
            // is moved left of center and its background bitmap is flipped.
            boolean ltr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL;

            //特惠不能覆盖待支付
            if(state == LTE_TAB_STATE_PREFERENTIAL && mCurrentLteTabState == LTE_TAB_STATE_WAIT_PAY){
                return;
            }

            // Stored only after the guard above, so a blocked discount request leaves both the
            // wait-pay label and the state as they were.
            mCurrentLteTabState = state;

            if (state == LTE_TAB_STATE_WAIT_PAY) {
                popLte4gTipsBinding.tabCloudMovement.setText(context.getString(R.string.devicelis_Pending_Payment));
                if (ltr) {
                    // Called after setText, so the measured width is the new label text.
                    popx = getRtlPopupX(rectangle);
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.nav_4g_label);
                    popLte4gTipsBinding.tabCloudMovement.setBackground(new BitmapDrawable(context.getResources(), BitmapUtil.flipImageHorizontal(bitmap)));
                } else {
                    popLte4gTipsBinding.tabCloudMovement.setBackgroundResource(R.mipmap.nav_4g_label);
                }
                lteTipPop.showAtLocation(anchor, Gravity.NO_GRAVITY, popx, popy);
            } else if(state == LTE_TAB_STATE_PREFERENTIAL){
                popLte4gTipsBinding.tabCloudMovement.setText(context.getString(R.string.cloud_preferential));
                if (ltr) {
                    popx = getRtlPopupX(rectangle);
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.label_ic_discount);
                    popLte4gTipsBinding.tabCloudMovement.setBackground(new BitmapDrawable(context.getResources(), BitmapUtil.flipImageHorizontal(bitmap)));
                } else {
                    popLte4gTipsBinding.tabCloudMovement.setBackgroundResource(R.mipmap.label_ic_discount);
                }
                lteTipPop.showAtLocation(anchor, Gravity.NO_GRAVITY, popx, popy);
            } else if (state == LTE_TAB_STATE_NEED_RECHARGE) {
                // This string is taken from the application context, unlike the other labels,
                // which use context.
                popLte4gTipsBinding.tabCloudMovement.setText(ApplicationHelper.getInstance().getContext().getString(R.string.devicelis_4Gdevice_require_charge));
                if (ltr) {
                    popx = getRtlPopupX(rectangle);
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.nav_4g_label);
                    popLte4gTipsBinding.tabCloudMovement.setBackground(new BitmapDrawable(context.getResources(), BitmapUtil.flipImageHorizontal(bitmap)));
                } else {
                    popLte4gTipsBinding.tabCloudMovement.setBackgroundResource(R.mipmap.nav_4g_label);
                }
                lteTipPop.showAtLocation(anchor, Gravity.NO_GRAVITY, popx, popy);
            } else {
                // Any state other than the three shown ones dismisses the popup.
                lteTipPop.dismiss();
                lteTipPop = null;
            }
        });
    }

    /**
     * Measures the label text with a Paint at the view's text size and returns centerX minus the
     * text width minus 16dp. For centerX 250, text width 60 and density 3, the result is 250 - 60
     * - 48 = 142. The dp value is cast to int before it is doubled.
     */
    private int getRtlPopupX(Rect rectangle) {
        Paint p = new Paint();
        p.setTextSize(popLte4gTipsBinding.tabCloudMovement.getTextSize());
        int width = (int) p.measureText(popLte4gTipsBinding.tabCloudMovement.getText().toString());
        return rectangle.centerX() - width - (int) DisplayUtil.dp2px(context, 8) * 2;
    }

    /**
     * Dismisses only the 4G label, not the store label. Dropping the anchor turns pending and
     * later setLte4GTabState calls into no-ops until setAnchorView runs again.
     */
    public void clearPopWindow() {
        if (lteTipPop != null) {
            lteTipPop.dismiss();
            lteTipPop = null;
        }
        popWindowAnchorView = null;
    }

    /**
     * Returns early for a null anchor or empty text. The text is stored before posting, so
     * hideStoreTabLabel can log it. An existing popup is reused and shown again with the new text.
     */
    public void showStoreTabLabel(View anchor, String labelText) {
        if (anchor == null || labelText.isEmpty()) {
            return;
        }

        TabLableText = labelText;
        anchor.post(() -> {
            if (shopLinePopWindow == null) {
                shopLinePopBinding = PopLteShoplineTipsBinding.inflate(LayoutInflater.from(context));
                shopLinePopWindow = new PopupWindow(shopLinePopBinding.getRoot(),
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                shopLinePopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                shopLinePopBinding.tabCloudMovement.setTextColor(context.getResources().getColor(R.color.src_white));
            }

            Rect rectangle = new Rect();
            anchor.getGlobalVisibleRect(rectangle);
            int popx = (int) (rectangle.centerX() + DisplayUtil.dp2px(context, 8));
            int popy = rectangle.top;
            boolean ltr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL;
            // Text longer than 8 characters keeps its first 7 and gains "...": "SuperSaleNow" (12
            // chars) becomes "SuperSa...".
            String text = labelText.length() <= 8 ? labelText : labelText.substring(0, 7) + "...";
            shopLinePopBinding.tabCloudMovement.setText(text);
            if (ltr) {
                Paint p = new Paint();
                p.setTextSize(shopLinePopBinding.tabCloudMovement.getTextSize());
                // Measures the shortened text, so the right-to-left offset fits the text actually
                // shown.
                int width = (int) p.measureText(text);
                popx = rectangle.centerX() - width - (int) DisplayUtil.dp2px(context, 8) * 2;

                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.label_ic_shopline);
                shopLinePopBinding.tabCloudMovement.setBackground(new BitmapDrawable(context.getResources(), BitmapUtil.flipImageHorizontal(bitmap)));
            } else {
                shopLinePopBinding.tabCloudMovement.setBackgroundResource(R.mipmap.label_ic_shopline);
            }

            shopLinePopWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, popx, popy);
        });
    }

    /**
     * A click is logged either way, but the label text is included only when the label was
     * showing. Setting the popup to null makes the next showStoreTabLabel inflate a new one.
     */
    public void hideStoreTabLabel() {
        if (shopLinePopWindow != null && shopLinePopWindow.isShowing()) {
            shopLinePopWindow.dismiss();
            shopLinePopWindow = null;

            NewAliStatLog storeLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_CLICK_MALL_TAB, "Tab");
            storeLog.putStatItem("text", TabLableText);
            storeLog.upload();
        } else {
            NewAliStatLog storeLog = new NewAliStatLog(EventSourceDefine.HOMEPAGE_CLICK_MALL_TAB, "Tab");
            storeLog.upload();
        }
    }

    /**
     * Needed before any 4G label can show; a state change made while no anchor is set is not
     * replayed later.
     */
    public void setAnchorView(View view) {
        this.popWindowAnchorView = view;
    }
}
