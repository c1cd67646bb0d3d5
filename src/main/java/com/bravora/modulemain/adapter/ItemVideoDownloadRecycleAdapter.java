/*
 * Binds recorded clips and pictures, from the cloud or from a TF card, into a grid of items to
 * choose for download. A full bind sets the start time and type icon, applies source-specific
 * styling and thumbnail loading, then draws the overlay. The overlay is a downloaded tag, a
 * selection index with a progress ring, or an empty selection mark. A bind that carries payloads
 * redraws only that overlay, plus the thumbnail for TF-card pictures, so progress updates avoid
 * reloading images. Taps are passed to the listener only while edit mode is on.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvafen.bussiness.bus.BusCallback1;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemVideoDownloadBinding;
import com.bravora.modulemain.pojo.RecordItemInfoV3;
import com.bravora.modulemain.widget.DownloadProgressImageView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ItemVideoDownloadRecycleAdapter extends RecyclerView.Adapter {

    /**
     * setData swaps this list's contents without notifying the adapter, so callers must request
     * the redraw themselves.
     */
    private List<RecordItemInfoV3> mResourceList;
    private OnClickItemSelectListener mOnClickItemListener;

    private boolean mIsEditMode;

    private Context mContext;

    public ItemVideoDownloadRecycleAdapter(Context context) {
        mContext = context;
        mResourceList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ItemVideoDownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemVideoDownloadHolder(MainItemVideoDownloadBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemVideoDownloadHolder holder1 = (ItemVideoDownloadHolder) holder;

        RecordItemInfoV3 info = mResourceList.get(position);
        // Start time is in seconds and is scaled to milliseconds for formatting.
        holder1.mTimeTv.setText(formatTimeGMT(info.getStartTime() * 1000L));
        if (info.getType() == 1) {
            holder1.motionDetectionIv.setImageResource(R.mipmap.download_type_ic_record);
        } else {
            holder1.motionDetectionIv.setImageResource(R.mipmap.download_type_ic_motion);
        }
        // Record types other than 0 (cloud) or 1 (TF card) skip the source styling, and the holder
        // keeps the styling from its last bind.
        if (info.getRecordType() == 0) {
            //cloud
            showCloudView(info, holder1);
        } else if (info.getRecordType() == 1) {
            //tf card
            showTFCardView(info, holder1);
        }
        showTagOrSelectView(info, holder1);
    }

    private void showTFCardView(RecordItemInfoV3 info, ItemVideoDownloadHolder holder1) {
        // The select mark is tinted grey for TF-card items, and showCloudView clears the tint
        // again when the holder is recycled.
        int color = Color.parseColor("#999999");
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        holder1.mSelectIv.setColorFilter(colorFilter);
        holder1.mTimeTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c1));
        holder1.mTimeTv.setBackground(null);
        if (info.isRecordPic() || info.isHideDurationInfo()) {
            holder1.mDurationTv.setVisibility(View.GONE);
        } else {
            // TF-card duration is end time minus start time, whereas cloud items take the stored
            // duration.
            int duration = info.getEndTime() - info.getStartTime();
            holder1.mDurationTv.setText(getDurationStr(duration));
            holder1.mDurationTv.setTextColor(mContext.getResources().getColor(R.color.src_c83));
            holder1.mDurationTv.setBackground(null);
            holder1.mDurationTv.setVisibility(View.VISIBLE);
        }

        // The text and colour are reassigned here, but visibility stays as the branch above chose
        // it, so hidden durations stay hidden.
        int duration = info.getEndTime() - info.getStartTime();
        holder1.mDurationTv.setText(getDurationStr(duration));
        holder1.mDurationTv.setTextColor(mContext.getResources().getColor(R.color.src_c83));
        holder1.mDurationTv.setBackground(null);
        holder1.mTimeTv.setBackground(null);

        // Loads the thumbnail from the local path, with a placeholder that depends on whether the
        // item is a picture or a clip.
        Glide.with(mContext).load(info.getLocalPath()).apply(
                new RequestOptions()
                        .placeholder(info.isRecordPic() ? R.mipmap.download_record_img_bg :
                                R.mipmap.download_img_bg)
                        .centerCrop())
                .into(holder1.mThumIv);
    }

    private void showCloudView(RecordItemInfoV3 info, ItemVideoDownloadHolder holder1) {
        int duration = info.getDuration();
        holder1.mSelectIv.clearColorFilter();
        holder1.mTimeTv.setTextColor(mContext.getResources().getColor(R.color.src_white));
        holder1.mDurationTv.setText(getDurationStr(duration));
        holder1.mDurationTv.setVisibility(View.VISIBLE);
        holder1.mDurationTv.setBackgroundResource(R.drawable.person_shape_time_bg);
        holder1.mTimeTv.setBackgroundResource(R.drawable.person_shape_time_bg);
        String thumbnail = info.getThumbnail();
        if (!TextUtils.isEmpty(thumbnail)) {
            Glide.with(mContext).load(thumbnail).apply(new RequestOptions()
                    .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.src_c54))))
                    .into(holder1.mThumIv);
        } else {
            // With no thumbnail URL, the view is filled with a plain colour and the thumbnail is
            // fetched asynchronously.
            holder1.mThumIv.setImageResource(R.color.src_c54);
            info.getThumbnailSync(new BusCallback1() {
                @Override
                public void onDataAvailable(int requestSN, String result, String bizData, IOException error) {
                    if (!TextUtils.isEmpty(result)) {
                        // The callback is posted to the view's thread. It then rebinds whichever
                        // position the holder currently shows, so that getThumbnail is read again.
                        holder1.mThumIv.post(() -> {
                            notifyItemChanged(holder1.getBindingAdapterPosition());
                        });
                    }
                }
            });
        }
    }

    /**
     * Converts seconds to minutes and seconds. For example, 45 gives 45", 120 gives 2', 75 gives
     * 1'15", and 0 gives 0".
     */
    private String getDurationStr(int duration) {
        StringBuffer timeStr = new StringBuffer();
        int mins = duration / 60;
        int secs = duration % 60;
        String durationStr;
        if (mins == 0) {
            durationStr = String.format(timeStr.append("%1$d\"").toString(), secs);
        } else if (secs == 0) {
            durationStr = String.format(timeStr.append("%1$d\'").toString(), mins);
        } else {
            durationStr = String.format(timeStr.append("%1$d\'%2$d\"").toString(), mins, secs);
        }

        return durationStr;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        ItemVideoDownloadHolder addHolder = (ItemVideoDownloadHolder) holder;
        // Empty payloads mean a full rebind. Any payload takes the lighter path below.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            RecordItemInfoV3 itemInfo = mResourceList.get(position);
            // Only TF-card pictures repeat the source styling here, because their thumbnail and
            // placeholder are redrawn along with the overlay.
            if (null != itemInfo && itemInfo.isRecordPic() && itemInfo.getRecordType() == 1) {
                showTFCardView(itemInfo, (ItemVideoDownloadHolder) holder);
            }
            showTagOrSelectView(itemInfo, addHolder);
        }
    }

    public void showTagOrSelectView(RecordItemInfoV3 info, ItemVideoDownloadHolder holder) {
        // Downloaded items hide every selection control. The tag is shown only for clips, and
        // TF-card items switch to the white-on-background style that cloud items use.
        if (info.isDownloaded()) {
            holder.mTagIv.setVisibility(info.isRecordPic() ? View.GONE : View.VISIBLE);
            holder.mSelectIv.setVisibility(View.GONE);
            holder.mSelectTv.setVisibility(View.GONE);
            holder.mProgressIv.setVisibility(View.GONE);
            if (info.getRecordType() == 1) {  //tf卡
                holder.mTimeTv.setTextColor(mContext.getResources().getColor(R.color.src_white));
                holder.mDurationTv.setTextColor(mContext.getResources().getColor(R.color.src_white));
                holder.mDurationTv.setBackgroundResource(R.drawable.person_shape_time_bg);
                holder.mTimeTv.setBackgroundResource(R.drawable.person_shape_time_bg);
            }
        } else {
            holder.mTagIv.setVisibility(View.GONE);
            // Selected items show their position in the download order instead of the selection
            // mark.
            if (info.isSelected()) {  //选中
                holder.mSelectTv.setVisibility(View.VISIBLE);
                holder.mSelectTv.setText(info.getDownloadIndex() + "");
                holder.mSelectIv.setVisibility(View.GONE);
                holder.mProgressIv.setVisibility(View.VISIBLE);
                // Progress is pushed when above zero, and otherwise the progress view is reset
                // to 0.
                if (info.getDownloadProcess() > 0) {
                    holder.mProgressIv.setProgressValue(info.getDownloadProcess());
                } else {
                    holder.mProgressIv.setProgressValue(0);
                }
            } else {  //未下载
                holder.mSelectTv.setVisibility(View.GONE);
                holder.mSelectIv.setVisibility(View.VISIBLE);
                holder.mProgressIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 将时间戳转换为时间
     */
    private String formatTimeGMT(long time) {
        // Formatting in GMT prints the clock time held in the value without the device's offset.
        // For example, 3661 seconds gives 01:01:01.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(new Date(time));
    }

    @Override
    public int getItemCount() {
        return mResourceList.size();
    }

    public void setData(List<RecordItemInfoV3> list) {
        mResourceList.clear();
        // A null or empty list leaves the adapter empty.
        if (list == null || list.size() == 0) {
            return;
        }
        mResourceList.addAll(list);
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean isEditMode) {
        // Only gates click forwarding. The binding does not read this flag.
        this.mIsEditMode = isEditMode;
    }

    /**
     * 设置item点击监听器
     */
    public void setOnClickItemListener(OnClickItemSelectListener mOnClickItemListener) {
        this.mOnClickItemListener = mOnClickItemListener;
    }

    public interface OnClickItemSelectListener {
        void onClickItem(View view, int position);
    }

    public class ItemVideoDownloadHolder extends RecyclerView.ViewHolder {

        ImageView mThumIv;
        DownloadProgressImageView mProgressIv;
        ImageView mSelectIv;
        TextView mSelectTv;
        ImageView mTagIv;
        ImageView motionDetectionIv;
        TextView mTimeTv;
        TextView mDurationTv;

        FrameLayout mItemLayout;

        public ItemVideoDownloadHolder(MainItemVideoDownloadBinding binding) {
            super(binding.getRoot());
            mThumIv = binding.itemVideoDownloadThumbnailIv;
            mProgressIv = binding.itemVideoDownloadProgressIv;
            mSelectIv = binding.itemVideoDownloadSelectIv;
            mSelectTv = binding.itemVideoDownloadSelectTv;
            mTagIv = binding.itemVideoDownloadTagIv;
            motionDetectionIv = binding.itemVideoDownloadMotionDetection;
            mTimeTv = binding.itemVideoDownloadTimeTv;
            mDurationTv = binding.itemVideoDownloadDurationTv;
            mItemLayout = binding.itemLayout;
            mItemLayout.setOnClickListener(this::onClickSelect);
        }

        void onClickSelect(View view) {
            if (mIsEditMode) {
                // The position is passed on unchecked, so the listener may receive
                // RecyclerView.NO_POSITION (-1) while layout is pending.
                int position = getAdapterPosition();
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(view, position);
                }
            }
        }
    }
}
