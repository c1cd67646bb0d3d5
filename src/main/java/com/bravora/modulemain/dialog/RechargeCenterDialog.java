package com.bravora.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bravora.commonutils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 列表式说明弹窗基类 (客服电话/帮助条目): 子类给出布局 (含 rv_menu_list), 条目为
 *              类型 1 (序号 + 文字) 或类型 3 (标题 + 多行子条目)
 * </pre>
 */
public abstract class RechargeCenterDialog extends Dialog {
    public static final int ITEM_TYPE_LABEL = 1;
    public static final int ITEM_TYPE_LRRB = 3;

    protected Context mContext;
    protected ItemAdapter mAdapter;

    public RechargeCenterDialog(@NonNull Context context) {
        this(context, R.style.common_utils_dialog);
    }

    public RechargeCenterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected RechargeCenterDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setContentView(getLayoutId());
        // 弹窗横向铺满, 左右留白由布局的外边距给出 (见 setMargins)
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAdapter = new ItemAdapter();
        RecyclerView recyclerView = findViewById(com.bravora.modulemain.R.id.rv_menu_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        initSpecialView();
        initEvent();
    }

    protected abstract int getLayoutId();

    protected abstract void initSpecialView();

    protected void initEvent() {
    }

    protected void initData() {
    }

    /**
     * 类型 1 条目绑定后的补充处理
     */
    protected void handlerSpecialListItem(ItemInfo content, TextView view, TextView label) {
    }

    /**
     * 类型 3 条目绑定后的补充处理, 子条目由子类加入 mSubContentLayout
     */
    protected void handlerLRRBItem(RecyclerView.ViewHolder holder, ItemInfo content) {
    }

    /**
     * 设置左右外边距 (px)
     */
    protected void setMargins(View view, int start, int end) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMarginStart(start);
            params.setMarginEnd(end);
            view.setLayoutParams(params);
        }
    }

    public static class ItemInfo {
        public int type;
        public Integer gravity;
        public Float textSize;
        public Float marginBottom;
        public Float paddingStart;
        public String label;
        public CharSequence phoneNumber;
        public Object[] content;

        public ItemInfo(int type, CharSequence text) {
            this.type = type;
            this.phoneNumber = text;
        }

        public ItemInfo(int type, CharSequence head, Object... subItems) {
            this(type, head);
            this.content = subItems;
        }

        public ItemInfo setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public ItemInfo setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public ItemInfo setMarginBottom(float marginBottom) {
            this.marginBottom = marginBottom;
            return this;
        }

        public ItemInfo setPaddingStart(float paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public ItemInfo setLabel(String label) {
            this.label = label;
            return this;
        }
    }

    public static class TvLabelViewHolder extends RecyclerView.ViewHolder {
        public TextView mLabel, mContent;
        private final float mDefaultTextSize;

        TvLabelViewHolder(LinearLayout itemView) {
            super(itemView);
            mLabel = new TextView(itemView.getContext());
            mContent = new TextView(itemView.getContext());
            mDefaultTextSize = mContent.getTextSize();
            itemView.addView(mLabel);
            itemView.addView(mContent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public static class TvLeftRightRightBottomViewHolder extends RecyclerView.ViewHolder {
        public TextView mContent;
        public LinearLayout mContentLayout, mSubContentLayout;

        TvLeftRightRightBottomViewHolder(LinearLayout itemView) {
            super(itemView);
            mContentLayout = itemView;
            mContentLayout.setOrientation(LinearLayout.VERTICAL);
            mContent = new TextView(itemView.getContext());
            mSubContentLayout = new LinearLayout(itemView.getContext());
            mSubContentLayout.setOrientation(LinearLayout.VERTICAL);
            itemView.addView(mContent);
            itemView.addView(mSubContentLayout);
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ItemInfo> mItems = new ArrayList<>();

        public void setData(List<ItemInfo> data) {
            mItems.clear();
            mItems.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return viewType == ITEM_TYPE_LRRB ? new TvLeftRightRightBottomViewHolder(layout) : new TvLabelViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemInfo item = mItems.get(position);
            if (item.marginBottom != null) {
                holder.itemView.setPadding(0, 0, 0, ConvertUtils.dp2px(item.marginBottom));
            } else {
                holder.itemView.setPadding(0, 0, 0, 0);
            }
            if (holder instanceof TvLeftRightRightBottomViewHolder) {
                TvLeftRightRightBottomViewHolder h = (TvLeftRightRightBottomViewHolder) holder;
                h.mContent.setText(item.phoneNumber);
                h.mSubContentLayout.removeAllViews();
                handlerLRRBItem(holder, item);
                return;
            }
            TvLabelViewHolder h = (TvLabelViewHolder) holder;
            h.mLabel.setText(item.label);
            h.mLabel.setVisibility(item.label == null ? View.GONE : View.VISIBLE);
            h.mContent.setText(item.phoneNumber);
            h.mContent.setGravity(item.gravity == null ? Gravity.START : item.gravity);
            if (item.textSize != null) {
                h.mContent.setTextSize(item.textSize);
                h.mLabel.setTextSize(item.textSize);
            } else {
                h.mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, h.mDefaultTextSize);
                h.mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, h.mDefaultTextSize);
            }
            handlerSpecialListItem(item, h.mContent, h.mLabel);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
