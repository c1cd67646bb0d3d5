/*
 * A RecyclerView adapter for a row of function buttons, each described by a FunctionViewInfo that
 * gives its icon, text, enabled, pressed and switch state. setViewType picks one layout for every
 * item. setAutoLayout or setSameMarginLayout, given the parent width, make each bind resize the
 * item. Touches and clicks go from the holder to a FunctionViewStateListener, which can consume
 * touches and can block switch toggling. The listener also gets a one-time callback once each
 * bound item has laid out. A data observer counts empty slots (key 0) after every full data change
 * so the width calculation can share the leftover space among them.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.VibrateUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemDisplayFuncitionControlLandLayoutBinding;
import com.bravora.modulemain.databinding.MainItemDisplayFuncitionControlLandLayoutX35Binding;
import com.bravora.modulemain.databinding.MainItemDisplayFuncitionControlLayoutBinding;
import com.bravora.modulemain.databinding.MainItemDisplayMinorFuncitionControlLayoutBinding;
import com.bravora.modulemain.databinding.MainItemDisplayMoreFuncitionControlLayoutX35Binding;
import com.bravora.modulemain.databinding.MainItemDisplaySmallFuncitionControlLayoutBinding;
import com.bravora.modulemain.databinding.MainItemDisplayUaualFuncitionControlLayoutBinding;
import com.bravora.modulemain.databinding.MainItemDisplayUaualFuncitionControlLayoutX35Binding;
import com.bravora.modulemain.pojo.FunctionViewInfo;

import java.util.List;

public class DisplayFunctionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<FunctionViewInfo> mData;
    /**
     * Chooses the layout inflated for every item. The per-position view type does not affect it.
     */
    private int mViewType;//View的类型
    /**
     * Measured once, from the first item that is bound, and then reused for every width
     * calculation.
     */
    private Size mDefaultItemSize;
    /**
     * 0 or less turns off resizing in handleViewLayout, although the default size is still
     * measured.
     */
    private int mParentWidth;//父容器的宽度
    private int mLayoutMode;//布局模式
    private boolean mEnableAutoLayout = true;//启用布局自适应
    private FunctionViewStateListener mFunctionViewStateListener;
    /**
     * The number of entries whose key is 0. It is recomputed only on onChanged, meaning
     * notifyDataSetChanged, and not on item or range notifications.
     */
    private int mEmptyCount;
    private boolean mShowOtherStyleImage = false;

    private boolean mAlphaForDisplayTopControlIcon = false;

    /**
     * 动态变化宽度模式下的布局模式
     */
    public static final int LAYOUT_FIT_ITEM = 0;
    /**
     * 平均宽度布局模式
     */
    public static final int LAYOUT_AVERAGE_ITEM = 1;

    /**
     * Each item is taken as 34dp wide, and the spare width is split into equal start margins.
     */
    public static final int LAYOUT_SAME_MARGIN_ITEM = 2;

    /**
     * The TYPE_ values are meant for setViewType. TYPE_NORMAL (0) is also compared with the item
     * key returned by getItemViewType.
     */
    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_USUAL = 1;

    public static final int TYPE_MINOR = 2;

    public static final int TYPE_NORMAL_LAND = 3;

    public static final int TYPE_SMALL = 4;

    public static final int TYPE_USUAL_X35 = 5;

    public static final int TYPE_MORE_X35 = 6;

    public static final int TYPE_LAND_X35 = 7;

    public DisplayFunctionRecyclerAdapter(Context context){
        mContext = context;

        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mEmptyCount = 0;

                if (mData == null || mData.isEmpty()) {
                    return;
                }

                for (FunctionViewInfo info : mData) {
                    if (info.getKey() == 0) {
                        mEmptyCount ++;
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view ;
        // The switch is on mViewType, not the viewType argument. Any value not listed, including
        // TYPE_NORMAL, falls back to the default layout.
        switch (mViewType) {
            case TYPE_USUAL:
                view = MainItemDisplayUaualFuncitionControlLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false).getRoot();
                break;
            case TYPE_MINOR:
                view = MainItemDisplayMinorFuncitionControlLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false).getRoot();
                break;
            case TYPE_NORMAL_LAND:
                view = MainItemDisplayFuncitionControlLandLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false).getRoot();
                break;
            case TYPE_SMALL:
                view = MainItemDisplaySmallFuncitionControlLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false).getRoot();
                break;
            case TYPE_USUAL_X35:
                view = MainItemDisplayUaualFuncitionControlLayoutX35Binding.inflate(LayoutInflater.from(mContext), parent, false).getRoot();
                break;
            case TYPE_MORE_X35:
                view = MainItemDisplayMoreFuncitionControlLayoutX35Binding.inflate(LayoutInflater.from(mContext), parent, false).getRoot();
                break;

            case TYPE_LAND_X35:
                view = MainItemDisplayFuncitionControlLandLayoutX35Binding.inflate(LayoutInflater.from(mContext), parent, false).getRoot();
                break;
            default:
                view = MainItemDisplayFuncitionControlLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false).getRoot();
                break;
        }

        return new FuncControlViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FuncControlViewHolder funcHolder = (FuncControlViewHolder) holder;
        if(mEnableAutoLayout){
            handleViewLayout(funcHolder.rootView,funcHolder.getItemViewType(),position);
        }

        final FunctionViewInfo viewInfo = mData.get(position);
        // An enabled icon gets 0.8 when mAlphaForDisplayTopControlIcon is set and 1.0 otherwise. A
        // disabled icon and its text get 0.3 either way.
        final float funcIconAlpha = viewInfo.isEnabled() && mAlphaForDisplayTopControlIcon ? 0.8F:1.0F;
        funcHolder.itemFuncIv.setAlpha(viewInfo.isEnabled() ? funcIconAlpha : 0.3F);
        funcHolder.itemFuncTv.setAlpha(viewInfo.isEnabled() ? 1.0F : 0.3F);
        // A value of 0 or less leaves the holder with whatever line limit an earlier binding set.
        if (viewInfo.getMaxLines() > 0) {
            funcHolder.itemFuncTv.setMaxLines(viewInfo.getMaxLines());
            funcHolder.itemFuncTv.setEllipsize(TextUtils.TruncateAt.END);
        }
        if(viewInfo.isTouchEnable()){
            funcHolder.itemFuncLl.setEnabled(true);
        }else {
            funcHolder.itemFuncLl.setEnabled(false);
        }

        // For TYPE_SMALL, the enabled flag overrides the touch-enable result set just above.
        if (mViewType == TYPE_SMALL) {
            funcHolder.itemFuncLl.setEnabled(viewInfo.isEnabled());
        }


        // INVISIBLE keeps the icon's space in the layout. When the resource is 0, the red dot is
        // left as it was.
        if (viewInfo.getCurrentImageResId() == 0) {
            funcHolder.itemFuncIv.setVisibility(View.INVISIBLE);
        } else {
            funcHolder.itemFuncIv.setVisibility(View.VISIBLE);
            // Only key 115 shows a red dot, and only in layouts that contain red_dot_view.
            if(viewInfo.getKey() == 115 && viewInfo.showRedDot && funcHolder.redDotView != null) {
                funcHolder.redDotView.setVisibility(View.VISIBLE);
            } else if (funcHolder.redDotView != null) {
                funcHolder.redDotView.setVisibility(View.GONE);
            }
            funcHolder.itemFuncIv.setImageResource(isShowOtherStyleImage() ? viewInfo.getCurrentOtherStyleImageResId() : viewInfo.getCurrentImageResId());
            // An 8dp top padding is added only when the info's size is 1.
            funcHolder.itemFuncIv.setPadding(0,viewInfo.getSize() == 1?(int) DisplayUtil.dp2px(mContext, 8f):0,0,0);
        }

        if (viewInfo.getCurrentContentResId() == 0) {
            // An empty text either collapses (GONE) or keeps its space (INVISIBLE), depending on
            // isHideContent.
            funcHolder.itemFuncTv.setVisibility(viewInfo.isHideContent() ? View.GONE : View.INVISIBLE);
        } else {
            funcHolder.itemFuncTv.setVisibility(View.VISIBLE);
            if (viewInfo.getCurrentContentStr() != null) {
                // 优先显示String
                funcHolder.itemFuncTv.setText(viewInfo.getCurrentContentStr());
            } else {
                funcHolder.itemFuncTv.setText(viewInfo.getCurrentContentResId());
            }
            // With no colour resource, the text keeps the colour from the previous binding.
            if (viewInfo.getCurrentContentColorResId() != 0) {
                funcHolder.itemFuncTv.setTextColor(mContext.getResources().getColor(viewInfo.getCurrentContentColorResId()));
            }
        }

        // A special-status item is dimmed but stays enabled, so it can still be clicked.
        if (viewInfo.isSpecialStatus()) {
            funcHolder.itemFuncIv.setAlpha(0.3F);
            funcHolder.itemFuncTv.setAlpha(0.3F);
            funcHolder.itemFuncLl.setEnabled(true);
            funcHolder.itemFuncLl.setOnClickListener(funcHolder::onItemClicked);
        }

        // A slot with neither icon nor text gets no click listener; any other slot gets it back,
        // as this holder may have been bound to an empty slot before.
        if (viewInfo.getCurrentContentResId() == 0 && viewInfo.getCurrentImageResId() == 0) {
            funcHolder.itemFuncLl.setOnClickListener(null);
        } else {
            funcHolder.itemFuncLl.setOnClickListener(funcHolder::onItemClicked);
        }

        // The animation is cleared from the info when it ends, so a later bind does not start it
        // again.
        if (viewInfo.getAnimation() != null) {
            viewInfo.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewInfo.setAnimation(null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            funcHolder.itemFuncIv.startAnimation(viewInfo.getAnimation());
        }

        // The listener removes itself on its first call, so each bind reports one layout. The
        // position is read at callback time, so it reflects any moves since binding.
        holder.itemView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                // item 布局完成后回调
                if(mFunctionViewStateListener!=null){
                    mFunctionViewStateListener.onFunctionViewLayout(v,viewInfo,holder.getBindingAdapterPosition());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null?0:mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item key is the view type, so RecyclerView pools holders per key, while the inflated
        // layout depends only on mViewType.
        return mData == null?TYPE_NORMAL:mData.get(position).getKey();
    }


    /**
     * Worked examples with a parent width of 1000 px: AVERAGE with 5 items gives each item 200.
     * FIT with 6 items, 2 of them empty and a default width of 150 gives each empty slot (1000 -
     * 150*4) / 2 = 200. SAME_MARGIN with 4 items and 34dp = 102 px gives a margin of (1000 - 408)
     * / 5 = 118.
     */
    private void handleViewLayout(View itemView,int viewType,int position){

        if(mDefaultItemSize == null){
            // Measured with UNSPECIFIED specs, so this is the item's natural size, not a size
            // limited by the parent.
            itemView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            mDefaultItemSize = new Size(itemView.getMeasuredWidth(),itemView.getMeasuredHeight());
        }

        if(mParentWidth <= 0){
            return;
        }

        RecyclerView.LayoutParams params =(RecyclerView.LayoutParams) itemView.getLayoutParams();

        if (mLayoutMode == LAYOUT_SAME_MARGIN_ITEM) {
            int itemWidth = (int) (DisplayUtil.dp2px(mContext, 34f) * getItemCount());
            params.setMarginStart((mParentWidth - itemWidth) / (getItemCount() + 1));
        } else {
            if(mLayoutMode == LAYOUT_AVERAGE_ITEM){
                params.width = mParentWidth / getItemCount();
            }else{
                // viewType here is the item key, so only empty slots (key 0) are stretched, and
                // other items keep their layout width.
                if (viewType != TYPE_NORMAL) {
                    return;
                }
                // When no slot is empty, the divisor is 1 and the width is whatever remains after
                // the full items.
                params.width = (mParentWidth - mDefaultItemSize.getWidth() * (getItemCount() - mEmptyCount)) / (mEmptyCount == 0 ? 1 : mEmptyCount);
            }
        }
        itemView.setLayoutParams(params);
    }

    /**
     * Unlike setSameMarginLayout, this also turns automatic layout back on.
     */
    public void setAutoLayout(int mode,int parentWidth){
        this.mLayoutMode = mode;
        this.mParentWidth = parentWidth;
        mEnableAutoLayout = true;
    }

    public void setSameMarginLayout(int mode, int parentWidth) {
        this.mLayoutMode = mode;
        this.mParentWidth = parentWidth;
    }

    /**
     * 是否启用自适应布局规则
     * @param enable
     */
    public void enableAutoLayout(boolean enable){
        mEnableAutoLayout = enable;
    }


    /**
     * 设置 view 类型
     * @param viewType
     */
    public void setViewType(int viewType){
        mViewType = viewType;
    }

    public void setFunctionViewStateListener(FunctionViewStateListener listener){
        mFunctionViewStateListener = listener;
    }

    public void setShowOtherStyleImage(boolean showOtherStyleImage) {
        mShowOtherStyleImage = showOtherStyleImage;
    }

    public boolean isShowOtherStyleImage() {
        return mShowOtherStyleImage;
    }

    public void setAlphaForDisplayTopControlIcon(boolean isAlpha) {
        mAlphaForDisplayTopControlIcon = isAlpha;
        // A full rebind, which also makes the observer recount empty slots.
        notifyDataSetChanged();
    }

    public class FuncControlViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        LinearLayout itemFuncLl;
        ImageView itemFuncIv;
        TextView itemFuncTv;
        View redDotView;

        public FuncControlViewHolder(View itemView) {
            super(itemView);
            itemFuncLl = itemView.findViewById(R.id.item_func_ll);
            itemFuncIv = itemView.findViewById(R.id.item_func_iv);
            itemFuncTv = itemView.findViewById(R.id.item_func_tv);
            // Not every layout has a red dot view, so this can be null.
            redDotView = itemView.findViewById(R.id.red_dot_view);
            // The touch listener is set once per holder. The click listener is set again on every
            // bind.
            itemFuncLl.setOnTouchListener((v, event) -> onItemTouch(v, event));
            itemFuncLl.setOnClickListener(this::onItemClicked);
            rootView = itemView;

        }

        /**
         * Returns true to consume the touch, which stops the click. It returns false to let the
         * view handle it normally.
         */
        boolean onItemTouch(View v, MotionEvent event) {
            int pos = getAdapterPosition();
            if (pos >= 0 && pos < mData.size()) {
                FunctionViewInfo info = mData.get(pos);
                // A disabled item that is not special swallows the touch, so it never gets a
                // click.
                if (!info.isSpecialStatus() && !info.isEnabled()) {
                    return true;
                }
                // Switches and items without a pressed state skip the pressed-image handling
                // unless isListenTouch is set. They then get a normal click, and the listener is
                // not told about the touch.
                if ((info.isSswitch() || !info.isSupportPressed()) && !info.isListenTouch()) {
                    return false;
                }

                // The pressed flag changes the current image and colour, so each is reloaded on
                // down and up.
                if (!info.isListenTouch()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            info.setPressed(false);
                            itemFuncIv.setImageResource(isShowOtherStyleImage() ? info.getCurrentOtherStyleImageResId() : info.getCurrentImageResId());
                            if (info.getCurrentContentColorResId() != 0) {
                                itemFuncTv.setTextColor(mContext.getResources().getColor(info.getCurrentContentColorResId()));
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                            info.setPressed(true);
                            itemFuncIv.setImageResource(isShowOtherStyleImage() ? info.getCurrentOtherStyleImageResId() : info.getCurrentImageResId());
                            if (info.getCurrentContentColorResId() != 0) {
                                itemFuncTv.setTextColor(mContext.getResources().getColor(info.getCurrentContentColorResId()));
                            }
                            // Keeps the scrolling parent from taking over the gesture while the
                            // button is held.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_OUTSIDE:
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_CANCEL:
                        default:
                            break;
                    }
                }

                if (mFunctionViewStateListener != null) {
                    // The listener's result decides whether the touch is consumed. Returning true
                    // means no click follows.
                    return mFunctionViewStateListener.onFunctionViewTouch(v, info, pos, event);
                }
            }

            return false;
        }

        void onItemClicked(View v) {
            int pos = getAdapterPosition();
            if (pos >= 0 && pos < mData.size()) {
                FunctionViewInfo info = mData.get(pos);
                // With no listener, or a listener that returns true, a switch toggles its pressed
                // state and rebinds. Returning false keeps the switch as it is.
                if (mFunctionViewStateListener == null || mFunctionViewStateListener.onFunctionViewClicked(v, info, pos)) {
                    if (info.isSswitch()) {
                        info.togglePressed();
                        notifyItemChanged(pos);
                    }
                }

                // The vibration happens for TYPE_MORE_X35 whatever the listener returns.
                if (mViewType == TYPE_MORE_X35) {
                    VibrateUtils.getInstance().shortVibrate();
                }
            }
        }
    }


    public interface FunctionViewStateListener{
        void onFunctionViewLayout(View itemView, FunctionViewInfo info, int index);
        boolean onFunctionViewTouch(View itemView, FunctionViewInfo info, int index, MotionEvent event);
        boolean onFunctionViewClicked(View itemView, FunctionViewInfo info, int index);
    }

    /**
     * Stores the caller's list itself, not a copy, and makes no notify call. It returns true only
     * when the list is not null and differs by equals from the current one. Passing the same list
     * after changing it in place returns false.
     */
    public boolean setData(List<FunctionViewInfo> data){
        if(data != null && (mData == null || !mData.equals(data))){
            mData = data;
            return true;
        }
        return false;
    }

    public List<FunctionViewInfo> getData() {
        return mData;
    }
}
