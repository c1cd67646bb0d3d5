/*
 * Binds one item layout to a RecyclerView from a list the adapter owns. Each new row is inflated,
 * given a holder built by reflection from the subclass's declared holder type, and filled by the
 * subclass's convert. Row clicks reach one optional listener with the row's current position.
 */
package com.bravora.commonutils.adapter.quick;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter of one item layout: subclasses fill a holder from an item in convert(). The holder type is
 * the subclass's second type argument, built with its (View) constructor.
 */
public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final int mLayoutResId;
    /**
     * The adapter's own copy of the items; getData returns this live list, so edits made through
     * it need a notify call.
     */
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(VH holder, T item);

    public List<T> getData() {
        return mData;
    }

    public void setList(Collection<? extends T> list) {
        // Skips the copy when getData() is passed back in, since clearing first would empty the
        // source; a null list leaves the adapter empty.
        if (list != mData) {
            mData.clear();
            if (list != null) {
                mData.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(int position, Collection<? extends T> newData) {
        // position must be in 0..size, or addAll throws before any notification is sent.
        mData.addAll(position, newData);
        notifyItemRangeInserted(position, newData.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        VH holder = createHolder(view);
        view.setOnClickListener(v -> {
            // Read on each click rather than captured at creation, since the holder is rebound to
            // other items; NO_POSITION, seen for a row already removed from the adapter, is
            // ignored.
            int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressWarnings("unchecked")
    private VH createHolder(View view) {
        // Walks up from the runtime class to the one that directly extends BaseQuickAdapter and
        // takes its second type argument: for MyAdapter extends BaseQuickAdapter<Item,
        // BaseDataBindingHolder<ItemBinding>>, the raw BaseDataBindingHolder is constructed with
        // the view.
        for (Class<?> cls = getClass(); cls != null && cls != BaseQuickAdapter.class; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseQuickAdapter.class) {
                Type holderType = ((ParameterizedType) type).getActualTypeArguments()[1];
                Class<?> holderClass = (Class<?>) (holderType instanceof ParameterizedType
                        ? ((ParameterizedType) holderType).getRawType() : holderType);
                try {
                    Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                    constructor.setAccessible(true);
                    return (VH) constructor.newInstance(view);
                } catch (ReflectiveOperationException e) {
                    // Any reflective failure, such as a holder without a one-View constructor,
                    // surfaces at row creation as IllegalStateException.
                    throw new IllegalStateException("no (View) constructor in " + holderClass, e);
                }
            }
        }
        throw new IllegalStateException("holder type of " + getClass() + " unknown");
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
    }
}
