/*
 * Shows a row of event-type filter chips, one per FilterTypeInfo, with each chip's icon, selected
 * background color and spoken type name looked up in TYPE_CONFIG_MAP by the item's key. Callers
 * first fill the list with updateList, which also stores the two service flags and checks item 0.
 * Those flags decide whether the AI badge appears. updateSelectList can then check more items, and
 * the getSelect* methods read the result. A tap changes the checked state in place and rebinds the
 * changed rows: only one item stays checked in message-centre style, and otherwise item 0 acts as
 * the "all" entry that excludes the rest. The click listener is told after the change, and the
 * touch listener gets the type name when an unchecked chip is released.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.ItemAlertMessageFilterTypeBinding;
import com.bravora.modulemain.pojo.FilterTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertMessageFilterTypeAdapter extends RecyclerView.Adapter {
    /**
     * Passed to notifyItemChanged for selection changes. This adapter has no payload-aware bind
     * override, so RecyclerView still calls the full onBindViewHolder for these rows.
     */
    public static final String PAYLOAD_SELECT_TYPE = "Select";
    private ItemClickListener mListener;
    private OnItemTouchListener mItemTouchListener;
    private List<FilterTypeInfo> mList;
    private Context mContext;
    /**
     * Stored by updateList. When the first flag is false, chips for AI keys show the badge. The
     * second flag alone decides the badge for the "package" key.
     */
    private boolean mIsAIPackageIsService, mIsAIProIsService;
    /**
     * Message-centre style means single selection, the white normal background, and no forced 32
     * dp chip size.
     */
    private boolean mMessageCentreStyle;
    // key -> {selected icon, normal icon, selected background color, type name}
    private static final Map<String, int[]> TYPE_CONFIG_MAP = new HashMap<>();
    static {
        // The array order is fixed: [0] selected icon, [1] normal icon, [2] color used for the
        // selected background, [3] name string. The touch listener skips keys whose array has
        // fewer than four entries.
        TYPE_CONFIG_MAP.put("all", new int[]{
                R.mipmap.event_ic_type_all_highlight,
                R.mipmap.event_ic_type_all,
                R.color.type_all,
                R.string.AlarmMessage_all_type
        });
        TYPE_CONFIG_MAP.put("hd", new int[]{
                R.mipmap.event_ic_type_someone_highlight,
                R.mipmap.event_ic_type_someone,
                R.color.type_humanoid,
                R.string.alarmMessage_someone_is_active
        });
        TYPE_CONFIG_MAP.put("md", new int[]{
                R.mipmap.event_ic_type_motion_highlight,
                R.mipmap.event_ic_type_motion,
                R.color.type_motion,
                R.string.Screen_change
        });

        TYPE_CONFIG_MAP.put("human", new int[]{
                R.mipmap.event_ic_type_humanl_highlight,
                R.mipmap.event_ic_type_human,
                R.color.type_ai_human,
                R.string.message_Alarm_AI_accurate_human_shape
        });
        TYPE_CONFIG_MAP.put("vehicle", new int[]{
                R.mipmap.event_ic_type_car_highlight,
                R.mipmap.event_ic_type_car,
                R.color.type_ai_car,
                R.string.message_AI_car_detected
        });
        TYPE_CONFIG_MAP.put("pet", new int[]{
                R.mipmap.event_ic_type_pet_highlight,
                R.mipmap.event_ic_type_pet,
                R.color.type_ai_pet,
                R.string.message_AI_pet_detected
        });
        TYPE_CONFIG_MAP.put("package", new int[]{
                R.mipmap.event_ic_type_package_highlight,
                R.mipmap.event_ic_type_package,
                R.color.type_ai_package,
                R.string.message_AI_package_detected
        });
        TYPE_CONFIG_MAP.put("fire_detect", new int[]{
                R.mipmap.event_ic_type_flame_highlight,
                R.mipmap.event_ic_type_flame,
                R.color.type_fire,
                R.string.message_fire_detection_type
        });
        TYPE_CONFIG_MAP.put("one_key_call", new int[]{
                R.mipmap.event_ic_type_call_highlight,
                R.mipmap.event_ic_type_call,
                R.color.type_one_key_call,
                R.string.call_device_called_in
        });
        TYPE_CONFIG_MAP.put("doorbell_call", new int[]{
                R.mipmap.event_ic_type_doorbell_highlight,
                R.mipmap.event_ic_type_doorbell,
                R.color.type_doorbell_call,
                R.string.message_Someone_rings_doorbell
        });

        TYPE_CONFIG_MAP.put("someone_pass", new int[]{
                R.mipmap.event_ic_type_someone_highlight,
                R.mipmap.event_ic_type_someone,
                R.color.type_humanoid,
                R.string.message_Someone_passed_by
        });
        TYPE_CONFIG_MAP.put("someone_stays", new int[]{
                R.mipmap.event_ic_type_stay_highlight,
                R.mipmap.event_ic_type_stay,
                R.color.type_somestay,
                R.string.message_Someone_stopped
        });

        TYPE_CONFIG_MAP.put("forced_demolition", new int[]{
                R.mipmap.event_ic_type_dismantle_highlight,
                R.mipmap.event_ic_type_dismantle,
                R.color.type_forced_demolition,
                R.string.message_demoli_alarm
        });
    }

    public AlertMessageFilterTypeAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAlertMessageFilterTypeBinding selectBinding = ItemAlertMessageFilterTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectViewHolder(selectBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterTypeInfo dataInfo = mList.get(position);
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        boolean isSelected = dataInfo.isChecked();
        // This drawable is the background for unchecked chips; checked chips get a tinted rounded
        // rectangle from getSelectedBtnBg.
        int normalBg = mMessageCentreStyle?R.drawable.events_type_btn_normal_white_bg:R.drawable.events_type_btn_normal_bg;
        int iconRes;
        // Built on every bind, but only used when the item is checked. Unknown keys get the "all"
        // color.
        GradientDrawable gradientDrawable = getSelectedBtnBg(dataInfo);

        iconRes = getTypeIcon(dataInfo);

        selectViewHolder.mTypeIv.setImageResource(iconRes);
        // Outside message-centre style the chip is forced to 32 x 32 dp, converted to pixels with
        // the screen density. For example, at density 3.0 it becomes 96 x 96 px.
        if (!mMessageCentreStyle) {
            ViewGroup.LayoutParams layoutParams = selectViewHolder.mItemLl.getLayoutParams();
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32F, selectViewHolder.itemView.getContext().getResources().getDisplayMetrics());
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32F, selectViewHolder.itemView.getContext().getResources().getDisplayMetrics());
            selectViewHolder.mItemLl.setLayoutParams(layoutParams);
        }
        if (isSelected){
            selectViewHolder.mItemLl.setBackground(gradientDrawable);
        }else {
            selectViewHolder.mItemLl.setBackgroundResource(normalBg);
        }
        // The badge marks AI types (see isAIType) when the AI package service flag is off. When
        // the flag is on, every chip hides it.
        if (!mIsAIPackageIsService) {
            if (isAIType(dataInfo)) {
                selectViewHolder.mAIVipIv.setVisibility(View.VISIBLE);
            }else {
                selectViewHolder.mAIVipIv.setVisibility(View.GONE);
            }
        }else {
            selectViewHolder.mAIVipIv.setVisibility(View.GONE);
        }

        // "package" is overridden by the second flag only. With the first flag on and the second
        // off, the block above hides the badge and this block shows it again. The key must be
        // non-null because equals is called on it.
        if (dataInfo.getKey().equals("package")){
            if (mIsAIProIsService){
                selectViewHolder.mAIVipIv.setVisibility(View.GONE);
            }else {
                selectViewHolder.mAIVipIv.setVisibility(View.VISIBLE);
            }
        }
        // The cast requires the chip's parent to use MarginLayoutParams. The 6 dp start margin is
        // reapplied on every bind.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) selectViewHolder.mItemLl.getLayoutParams();
        params.setMarginStart((int) DisplayUtil.dp2px(mContext, 6));
        selectViewHolder.mItemLl.setLayoutParams(params);

        // The lambda captures this bind's position and item. Every selection change calls
        // notifyItemChanged, so rebound rows get fresh captures.
        selectViewHolder.itemView.setOnClickListener(view -> {
            // While interception is on, taps leave every checked state unchanged, but the listener
            // below is still called.
            if (!mShouldIntercept){
                if (mMessageCentreStyle) {
                    // 消息中心仅单选
                    for (int i=0; i<mList.size();i++) {
                        mList.get(i).setChecked(i == position);
                        notifyItemChanged(i, PAYLOAD_SELECT_TYPE);
                    }
                }else {
                    // Tapping an already checked "all" changes nothing. Tapping an unchecked "all"
                    // checks it and unchecks every other item, rebinding only the rows whose state
                    // flipped.
                    if ("all".equals(dataInfo.getKey())) {
                        // 点击全部且全部未勾选，则只勾选全部
                        if (!dataInfo.isChecked()) {
                            for (int i = 0;i< mList.size();i++) {
                                FilterTypeInfo info = mList.get(i);
                                boolean newSelect = info.equals(dataInfo);
                                if (info.isChecked() != newSelect) {
                                    info.setChecked(newSelect);
                                    notifyItemChanged(i, PAYLOAD_SELECT_TYPE);
                                }
                            }
                        }
                    }else {
                        // 点击部分(除全部外)，则改变自身选中状态
                        dataInfo.setChecked(!dataInfo.isChecked());

                        notifyItemChanged(position, PAYLOAD_SELECT_TYPE);

                        // Index 0 is treated as the "all" item here, matching updateList, which
                        // checks index 0.
                        if (dataInfo.isChecked()) {
                            // 选中其余选项，则移除全部选项勾选状态
                            if (mList.get(0).isChecked()) {
                                mList.get(0).setChecked(false);
                                notifyItemChanged(0, PAYLOAD_SELECT_TYPE);
                            }
                        }else {
                                // If the last checked type was just unchecked, "all" is checked
                                // again. For example, with only "pet" checked, tapping "pet"
                                // leaves nothing selected, so item 0 becomes checked.
                                if (getSelectItemInfoList().size() == 0) {
                                mList.get(0).setChecked(true);
                                notifyItemChanged(0, PAYLOAD_SELECT_TYPE);
                            }
                        }
                    }
                }
            }
            // The listener always sees the state after the tap has been applied, including when
            // interception is on and nothing changed.
            if (mListener != null) {
                mListener.handleItemClick(dataInfo);
            }
        });
        // The listener returns false so the view still handles the event and fires the click. It
        // runs before the click, so isChecked is the state before the tap. Keys missing from the
        // map get no touch callbacks.
        selectViewHolder.itemView.setOnTouchListener((v, event)->{
            boolean isChecked = dataInfo.isChecked();
            String key = dataInfo.getKey();
            int[] config = TYPE_CONFIG_MAP.get(key);
            if (config == null || config.length < 4) {
                return false;
            }
            String typeName = mContext.getString(config[3]);
            // handle touch events
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // handle touch up event
                if (mItemTouchListener != null && !isChecked) {
                    mItemTouchListener.onItemTouchDown(typeName, isChecked);
                    ThreadUtils.postDelayed(()-> {
                        if (mItemTouchListener != null) {
                            mItemTouchListener.onItemTouchUp();
                        }
                    }, 800L);
                }
            }
            return false;
        });
    }

    /**
     * Keys missing from the map fall back to the "all" color.
     */
    private GradientDrawable getSelectedBtnBg(FilterTypeInfo dataInfo) {
        String key = dataInfo.getKey();
        int[] config = TYPE_CONFIG_MAP.get(key);
        if (config == null) {
            return getGradientDrawable(R.color.type_all); // 默认背景
        }
        return getGradientDrawable(config[2]);
    }

    /**
     * Picks index 0 or 1 of the config by checked state. Unknown keys get the "all" icons.
     */
    private int getTypeIcon(FilterTypeInfo dataInfo) {
        String key = dataInfo.getKey();
        boolean isSelected = dataInfo.isChecked();

        int[] config = TYPE_CONFIG_MAP.get(key);
        if (config == null) {
            return isSelected ? R.mipmap.event_ic_type_all_highlight : R.mipmap.event_ic_type_all; // 默认全部
        }
        return isSelected ? config[0] : config[1];
    }

    /**
     * resId must be a color resource. It is resolved to a color and painted into a rectangle with
     * 8 dp corners.
     */
    public GradientDrawable getGradientDrawable(int resId){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DisplayUtil.dp2px(mContext, 8));
        gradientDrawable.setColor(ContextCompat.getColor(mContext, resId));
        return gradientDrawable;
    }

    /**
     * Only adds checks: items whose key matches any entry in the input are checked, and no item is
     * unchecked. A null or empty input, or one made only of "all", keeps the current state. After
     * the first match, item 0 is unchecked. So an "all" entry in a longer input is checked and
     * then cleared at once, because it is item 0 itself.
     */
    public void updateSelectList(List<FilterTypeInfo> dataInfoList){
        if (dataInfoList == null || dataInfoList.isEmpty()) {
            return;
        }

        if (dataInfoList.size() == 1 && dataInfoList.get(0).getKey().equals("all")) {
            return;
        }
        for (FilterTypeInfo item : mList){
            for (FilterTypeInfo info : dataInfoList) {
                if (info.getKey().equals(item.getKey())) {
                    item.setChecked(true);
                    if (mList.get(0).isChecked()) {
                        mList.get(0).setChecked(false);
                    }
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents with the caller's items (the same objects, not copies). Only the first
     * item is marked checked; the rest keep whatever checked state they already carry. An empty or
     * null list leaves the adapter empty.
     */
    public void updateList(List<FilterTypeInfo> dataList, boolean isAIPackageIsService, boolean isAIProIsService ){
        mIsAIPackageIsService = isAIPackageIsService;
        mIsAIProIsService = isAIProIsService;

        if (mList == null) {
            mList = new ArrayList<>();
        }else {
            mList.clear();
        }
        if (dataList != null && !dataList.isEmpty()) {
            mList.addAll(dataList);
            mList.get(0).setChecked(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Set through setShouldIntercept and read by the click listener; see the click handler for its
     * effect.
     */
    private boolean mShouldIntercept;

    public void setShouldIntercept(boolean shouldIntercept) {
        mShouldIntercept = shouldIntercept;
    }

    /**
     * 获取所有选中的选项
     */
    public List<FilterTypeInfo> getSelectItemInfoList(){
        // Returns a new list in adapter order. The click handler uses its size to detect that
        // nothing is checked.
        List<FilterTypeInfo> selectList = new ArrayList<>();
        for (FilterTypeInfo info : mList){
            if (info.isChecked()){
                selectList.add(info);
            }
        }
        return selectList;
    }

    /**
     * 获取所有选中的AI选项
     */
    public List<FilterTypeInfo> getSelectAIItemInfoList(){
        // Like getSelectItemInfoList, but keeps only keys that isAIType accepts.
        List<FilterTypeInfo> selectAIList = new ArrayList<>();
        for (FilterTypeInfo info : mList){
            if (info.isChecked() && isAIType(info)){
                selectAIList.add(info);
            }
        }
        return selectAIList;
    }

    /**
     * 获取是否有选中包裹的选项
     */
    public boolean IsSelectPackageItemInfo(){
        for (FilterTypeInfo info : mList){
            if (info.isChecked() && "package".equals(info.getKey())){
                return true;
            }
        }
        return false;
    }

    /**
    * 判定是否AI类型
    **/
    public boolean isAIType(FilterTypeInfo dataItemInfo) {
       // Exactly four keys count as AI: "human", "pet", "vehicle" and "package". The key must be
       // non-null.
       return dataItemInfo.getKey().equals("human")
               || dataItemInfo.getKey().equals("pet")
               || dataItemInfo.getKey().equals("vehicle")
               || dataItemInfo.getKey().equals("package");
    }

    /**
     * Returns the adapter's own list. Changes made through it are not followed by any notify call.
     */
    public List<FilterTypeInfo> getItemList(){
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the chip container, the type icon and the AI badge from the item binding.
     */
    class SelectViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mItemLl;
        AppCompatImageView mTypeIv;
        ImageView mAIVipIv;

        public SelectViewHolder(@NonNull ItemAlertMessageFilterTypeBinding selectBinding) {
            super(selectBinding.getRoot());

            mItemLl = selectBinding.typeLl;
            mTypeIv = selectBinding.typeIv;
            mAIVipIv = selectBinding.aiVipIv;
        }
    }

    public boolean isAIPackageIsService() {
        return mIsAIPackageIsService;
    }

    public boolean ismIsAIProIsService() {
        return mIsAIProIsService;
    }

    public void setItemClickListener(ItemClickListener mListener) {
        this.mListener = mListener;
    }

    public void setItemTouchListener(OnItemTouchListener listener) {
        this.mItemTouchListener = listener;
    }

    public void setMessageCentreStyle(boolean mMessageCentreStyle) {
        this.mMessageCentreStyle = mMessageCentreStyle;
    }

    /**
     * Called after each tap, with the tapped item in its updated state.
     */
    public interface ItemClickListener {
        public void handleItemClick(FilterTypeInfo dataItemInfo);
    }

    /**
     * onItemTouchDown receives the localized type name from index 3 of the config. onItemTouchUp
     * is called 800 ms later.
     */
    public interface OnItemTouchListener {
        public void onItemTouchDown(String name, boolean isChecked);
        public void onItemTouchUp();
    }
}
