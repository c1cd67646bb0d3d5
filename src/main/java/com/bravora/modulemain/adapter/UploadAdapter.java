/*
 * Adapter for a caller-owned list of UploadItem slots. Each slot shows either its image, decoded
 * from a file path, with a delete button, or an add icon, and its background switches to a warning
 * border when the item is flagged. Clicks are forwarded to the OnItemClickListener by current
 * position, choosing onImageClick or onUploadClick by whether the slot has an image at click time.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.UploadItem;

import java.util.List;

/**
 * Screenshot slots of the review-reward upload: a picture (tap to view, x to delete) or the empty
 * add cell, drawn with the warning border when a picture is required.
 */
public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.UploadHolder> {

    private final Context mContext;
    private final List<UploadItem> mItems;
    private final OnItemClickListener mListener;

    public UploadAdapter(Context context, List<UploadItem> items, OnItemClickListener listener) {
        mContext = context;
        // The caller's list is kept by reference, so the caller changes slots there and then
        // notifies this adapter.
        mItems = items;
        mListener = listener;
    }

    public UploadItem getItem(int position) {
        return mItems.get(position);
    }

    @NonNull
    @Override
    public UploadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UploadHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_upload_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UploadHolder holder, int position) {
        UploadItem item = mItems.get(position);
        boolean hasImage = item.getImagePath() != null;
        if (hasImage) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, one sixteenth of the pixels, to keep
            // thumbnails small in memory.
            options.inSampleSize = 4;
            holder.imageIv.setImageBitmap(BitmapFactory.decodeFile(item.getImagePath(), options));
        } else {
            // Clears a bitmap left from an earlier binding of this recycled holder.
            holder.imageIv.setImageDrawable(null);
        }
        holder.addIv.setVisibility(hasImage ? View.GONE : View.VISIBLE);
        holder.deleteIv.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        holder.itemView.setBackgroundResource(item.isWarning() ? R.drawable.bg_card_warn_with_border8dp : R.drawable.bg_card_with_border8dp);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so clicks after moves or removals reach the
            // right slot; NO_POSITION means the holder is being removed.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The slot is checked again at click time, so a slot filled since binding opens its
            // image instead of asking for another upload.
            if (mItems.get(pos).getImagePath() != null) {
                mListener.onImageClick(pos);
            } else {
                mListener.onUploadClick(pos);
            }
        });
        holder.deleteIv.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                mListener.onDeleteClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class UploadHolder extends RecyclerView.ViewHolder {
        final ImageView imageIv;
        final ImageView addIv;
        final ImageView deleteIv;

        UploadHolder(View view) {
            super(view);
            imageIv = view.findViewById(R.id.upload_image_iv);
            addIv = view.findViewById(R.id.upload_add_iv);
            deleteIv = view.findViewById(R.id.upload_delete_iv);
        }
    }

    public interface OnItemClickListener {
        void onUploadClick(int position);

        void onDeleteClick(int position);

        void onImageClick(int position);
    }
}
