/*
 * Builds one RecyclerView item per AlertMessageList: a header with the device name and unread
 * badge, a vertical stack of message rows built in code, and a trailing "more" label.
 * setMessageLists replaces the held entries and addMessageLists appends them with a range insert.
 * refreshItemThumb rebinds the items whose first message belongs to a given device. Single-device
 * mode decides whether every message is drawn or only the first three, and whether the "more"
 * label can appear. Taps on a row, its thumbnail or the "more" label go to the OnItemClickListener
 * with the holder's current adapter position.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息中心列表：每项为一台设备当天的告警消息（多设备模式只显示前几条 + 更多，单设备模式全部显示）
 */
public class X35AlertMessageAdapter extends RecyclerView.Adapter<X35AlertMessageAdapter.DeviceHolder> {

    /**
     * Message rows drawn per device in multi-device mode; a device with more messages in total
     * gets the "more" label.
     */
    private static final int MULTI_DEVICE_SHOW_COUNT = 3;

    /**
     * The adapter owns this list and callers' entries are copied into it, so later changes to a
     * passed-in list do not reach binding.
     */
    private final List<AlertMessageList> mMessageLists = new ArrayList<>();
    private boolean mSingleDeviceMode;
    private boolean mAlreadyLoadedAd;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Shared by every row that createRow builds; it formats the time of day in the default locale
     * and time zone.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * Replaces every entry, and null simply clears the adapter. A full refresh is used because any
     * position may have changed.
     */
    public void setMessageLists(List<AlertMessageList> lists) {
        mMessageLists.clear();
        if (lists != null) {
            mMessageLists.addAll(lists);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of entries; null or empty input returns early so no empty range is announced.
     * Example: 5 entries held and 3 added gives notifyItemRangeInserted(5, 3).
     */
    public void addMessageLists(List<AlertMessageList> lists) {
        if (lists == null || lists.isEmpty()) {
            return;
        }
        int start = mMessageLists.size();
        mMessageLists.addAll(lists);
        notifyItemRangeInserted(start, lists.size());
    }

    /**
     * Returns the live backing list, not a copy; changing it without a notify call leaves the
     * RecyclerView out of step.
     */
    public List<AlertMessageList> getMessageLists() {
        return mMessageLists;
    }

    /**
     * Gives null for any out-of-range position, such as -1, instead of throwing.
     */
    public AlertMessageList getItem(int position) {
        return position >= 0 && position < mMessageLists.size() ? mMessageLists.get(position) : null;
    }

    public void clear() {
        mMessageLists.clear();
        notifyDataSetChanged();
    }

    /**
     * Sums unread counts over all devices and treats negative counts as 0, so counts 2, -1 and 4
     * give 6.
     */
    public int getCurrentUnReadCount() {
        int count = 0;
        for (AlertMessageList list : mMessageLists) {
            count += Math.max(list.getUnread_count(), 0);
        }
        return count;
    }

    public boolean isSingleDeviceMode() {
        return mSingleDeviceMode;
    }

    /**
     * Sends no notify, so the new mode shows only on the next bind; set it before setMessageLists
     * or refresh afterwards.
     */
    public void setSingleDeviceMode(boolean singleDeviceMode) {
        mSingleDeviceMode = singleDeviceMode;
    }

    /**
     * 广告已在本页加载过时不再插入广告位
     */
    public void setAlreadyLoadedAd(boolean alreadyLoadedAd) {
        mAlreadyLoadedAd = alreadyLoadedAd;
    }

    /**
     * 设备缩略图更新后刷新该设备的项
     */
    public void refreshItemThumb(String devId) {
        // A device's entry is matched by the eseeid of its first message, so entries with a null
        // or empty message list are never refreshed. Every matching position is notified.
        for (int i = 0; i < mMessageLists.size(); i++) {
            List<AlertMessageInfo> infos = mMessageLists.get(i).getList();
            if (infos != null && !infos.isEmpty() && TextUtils.equals(devId, infos.get(0).getEseeid())) {
                notifyItemChanged(i);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        AlertMessageList parent = mMessageLists.get(position);
        // A null message list is treated as empty so the name fallback and the row loop still run.
        List<AlertMessageInfo> infos = parent.getList() == null ? new ArrayList<>() : parent.getList();
        String name = parent.getDevName();
        // With no name from the server, the nickname from the local device list is used for the
        // first message's device, or the raw id if that device is not known locally. With no
        // messages the name stays empty.
        if (TextUtils.isEmpty(name) && !infos.isEmpty()) {
            DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(infos.get(0).getEseeid());
            name = wrapper == null ? infos.get(0).getEseeid() : wrapper.getNickname();
        }
        holder.nameTv.setText(name);
        // The badge is hidden for zero or negative counts.
        holder.unreadTv.setText(parent.getUnread_count() > 0 ? String.valueOf(parent.getUnread_count()) : "");
        holder.unreadTv.setVisibility(parent.getUnread_count() > 0 ? View.VISIBLE : View.GONE);
        // Takes the larger of the server count and the loaded messages: list_count 10 with 3
        // loaded gives 10, so the label ends in "(10)".
        int total = Math.max(parent.getList_count(), infos.size());
        boolean showMore = !mSingleDeviceMode && total > MULTI_DEVICE_SHOW_COUNT;
        holder.moreTv.setVisibility(showMore ? View.VISIBLE : View.GONE);
        holder.moreTv.setText(holder.itemView.getContext().getString(SrcStringManager.SRC_AlarmMessage_all_type) + " (" + total + ")");
        // The position is read at click time, so a holder that has moved reports where it is now.
        holder.moreTv.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickMore(parent, holder.getBindingAdapterPosition());
            }
        });
        // Holders are recycled, so the previous device's rows must be removed before this device's
        // rows are added.
        holder.rowsLl.removeAllViews();
        // With 5 messages, single-device mode draws 5 rows and multi-device mode draws 3.
        int count = mSingleDeviceMode ? infos.size() : Math.min(infos.size(), MULTI_DEVICE_SHOW_COUNT);
        for (int i = 0; i < count; i++) {
            holder.rowsLl.addView(createRow(holder, parent, infos.get(i), i));
        }
    }

    /**
     * Builds one message row: the time and type label, bold while unread, plus a 160x90 thumbnail.
     * childIndex is the message's index in parent.getList(). Rows are rebuilt on every bind, so no
     * image from an earlier binding stays in the ImageView.
     */
    private View createRow(DeviceHolder holder, AlertMessageList parent, AlertMessageInfo info, int childIndex) {
        Context context = holder.itemView.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, 8, 0, 8);
        TextView textTv = new TextView(context);
        // getTime() is in seconds; multiplying by 1000L keeps the millisecond value in long range.
        textTv.setText(mTimeFormat.format(new Date(info.getTime() * 1000L)) + "  " + getTypeText(context, info.getType()));
        textTv.setTypeface(null, info.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        row.addView(textTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView thumbIv = new ImageView(context);
        thumbIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(thumbIv, new LinearLayout.LayoutParams(160, 90));
        // The OSS image URL is preferred and the plain image URL is the fallback; with neither,
        // the thumbnail stays empty.
        String url = !TextUtils.isEmpty(info.getOssImageUrl()) ? info.getOssImageUrl() : info.getImgUrl();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(thumbIv);
        }
        row.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickItem(parent, holder.getBindingAdapterPosition(), childIndex);
            }
        });
        // The thumbnail has its own listener, so taps on it go to clickThumb rather than
        // clickItem.
        thumbIv.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.clickThumb(parent, holder.getBindingAdapterPosition(), childIndex);
            }
        });
        return row;
    }

    /**
     * Null gives empty text, and any type not listed falls back to the generic alarm label.
     */
    static String getTypeText(Context context, String type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case "human":
                return context.getString(SrcStringManager.SRC_message_People);
            case "vehicle":
                return context.getString(SrcStringManager.SRC_message_Car);
            case "pet":
                return context.getString(SrcStringManager.SRC_message_Pet);
            case "package":
                return context.getString(SrcStringManager.SRC_message_Package);
            default:
                return context.getString(SrcStringManager.SRC_alarmMessage);
        }
    }

    @Override
    public int getItemCount() {
        return mMessageLists.size();
    }

    /**
     * Builds the item view in code: a header row with the name weighted to fill and the badge at
     * the end, then the container for message rows, then the right-aligned "more" label.
     */
    static class DeviceHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView unreadTv;
        final TextView moreTv;
        final LinearLayout rowsLl;

        DeviceHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(32, 16, 32, 16);
            // Makes each item span the full width of the RecyclerView and wrap its height.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout head = new LinearLayout(context);
            head.setGravity(Gravity.CENTER_VERTICAL);
            nameTv = new TextView(context);
            nameTv.setTypeface(null, Typeface.BOLD);
            head.addView(nameTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            unreadTv = new TextView(context);
            unreadTv.setTextColor(0xFFFF3B30);
            head.addView(unreadTv);
            root.addView(head);
            rowsLl = new LinearLayout(context);
            rowsLl.setOrientation(LinearLayout.VERTICAL);
            root.addView(rowsLl);
            moreTv = new TextView(context);
            moreTv.setGravity(Gravity.END);
            root.addView(moreTv);
        }
    }

    /**
     * parentIndex and position are binding adapter positions and can be NO_POSITION for a holder
     * that is no longer bound; childIndex indexes parent.getList().
     */
    public interface OnItemClickListener {
        void clickItem(AlertMessageList parent, int parentIndex, int childIndex);

        void clickMore(AlertMessageList allMessage, int position);

        void clickThumb(AlertMessageList allMessage, int position, int childIdx);
    }
}
