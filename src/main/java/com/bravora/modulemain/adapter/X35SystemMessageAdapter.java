package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.message.SystemMessageInfo;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainSystemMessageItemBinding;
import com.bravora.modulemain.databinding.X35MianSystemMessageTitleItemBinding;
import com.bravora.modulemain.mvpdisplay.repo.SysMessageDataRepo;
import com.bravora.modulemain.mvpdisplay.view.ExpandableTextView;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows system messages grouped by day: a date title row followed by that day's message rows, in
 * insertion order. Each row's background shape and padding depend on its neighbours.
 */
public class X35SystemMessageAdapter extends RecyclerView.Adapter {
    public static final int MESSAGE_TITLE_TIME = 0;
    public static final int MESSAGE_DATA_CONTENT = 1;
    private Context context;

    private final int direction;

    private List<X35SystemMessageItemInfo> mItemInfoList;
    private ArrayList<String> mDateList;
    private OnItemClickLister mOnItemClickLister;
    private SparseBooleanArray mExpandedStates = new SparseBooleanArray();

    public String PUSH_SYSTEM_MESSAGE_4G = "1";
    public String PUSH_SYSTEM_MESSAGE_CLOUD = "2";
    public String PUSH_SYSTEM_MESSAGE_AD = "3";

    public String PUSH_SYSTEM_MESSAGE_ANNOUNCEMENT = "4";

    /**
     * 营销消息
     */
    public String PUSH_SYSTEM_MESSAGE_MARKETING = "7";
    public X35SystemMessageAdapter(Context context) {
        this.context = context;
        mItemInfoList = new ArrayList<>();
        mDateList = new ArrayList<>();
        direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MESSAGE_TITLE_TIME) {
            X35MianSystemMessageTitleItemBinding binding = X35MianSystemMessageTitleItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new SystemMessageTimeTitleHolder(binding);
        }
        X35MainSystemMessageItemBinding binding = X35MainSystemMessageItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new X35SystemMessageHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return mItemInfoList.get(position).getMessageItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final X35SystemMessageItemInfo itemInfo = mItemInfoList.get(position);
        if (itemInfo.getMessageItemType() == MESSAGE_TITLE_TIME) {
            ((SystemMessageTimeTitleHolder) holder).messageDateTv.setText(itemInfo.getDate());
        } else {

            X35SystemMessageHolder x35SystemMessageHolder = (X35SystemMessageHolder) holder;
            Glide.with(context).load(itemInfo.getImageId()).into(x35SystemMessageHolder.messageIv);
            x35SystemMessageHolder.messageTimeTv.setText(itemInfo.getMessageTime());
            x35SystemMessageHolder.messageTitleTv.setText(itemInfo.getMessageTitle());
            boolean isDefaultExpand = PUSH_SYSTEM_MESSAGE_MARKETING.equals(itemInfo.getPushType());
            // Expanded state is keyed by adapter position. A row never toggled falls back to
            // expanded only for marketing messages (push type "7"); all others start collapsed.
            boolean isExpand = mExpandedStates.get(position, isDefaultExpand);
            // If the expandable view cannot lay out the content, the plain text is shown instead,
            // so the row still renders, just without the expand control.
            try {
                x35SystemMessageHolder.messageContentTv.setContent(itemInfo.getMessageContent(), isExpand);
            }
            catch (Exception e) {
                x35SystemMessageHolder.messageContentTv.setText(itemInfo.getMessageContent());
            }
            long lastUnReadMessageTime = SysMessageDataRepo.getInstance().getLastUnReadMessageTime();
            // The unread dot shows only for messages created strictly after the repository's
            // last-unread time. An equal timestamp counts as read.
            if (lastUnReadMessageTime >= itemInfo.getCreateMessageTime()) {
                x35SystemMessageHolder.messageUnreadIv.setVisibility(View.GONE);
            }
            else {
                x35SystemMessageHolder.messageUnreadIv.setVisibility(View.VISIBLE);
            }

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) x35SystemMessageHolder.messageItem.getLayoutParams();
            int layoutRes = R.drawable.main_item_x35_middle_shape;
            int bottomMargin = 0;
            // A message directly after a title row is the first of its day's group: it gets the
            // single shape when it is also the last in the group, otherwise the top shape.
            if (position > 0 && getItemViewType(position - 1) == MESSAGE_TITLE_TIME) {
                if (position == getItemCount() -1 || (position + 1 < getItemCount() && getItemViewType(position + 1) == MESSAGE_TITLE_TIME)) {
                    layoutRes = R.drawable.main_item_x35_single_shape;
                }
                else {
                    layoutRes = R.drawable.main_item_x35_top_shape;
                }
            }
            else if (position > 0 && (position == getItemCount() -1 || (position + 1 < getItemCount() && getItemViewType(position + 1) == MESSAGE_TITLE_TIME))) {
                layoutRes = R.drawable.main_item_x35_bottom_shape;

                // Only the very last row of the whole list gets the 15dp bottom margin. Every
                // other row is reset to 0 because the view may be recycled.
                if (position == getItemCount() -1) {
                    bottomMargin = ((int) DisplayUtil.dp2px(x35SystemMessageHolder.messageItem.getContext(), 15f));
                }
            }

            Drawable drawable = ResourcesCompat.getDrawable(x35SystemMessageHolder.messageItem.getResources(), layoutRes, null);
            x35SystemMessageHolder.messageItem.setBackground(drawable);
            // The margin is applied only when the view already has margin layout params; otherwise
            // only the background and padding change.
            if (layoutParams != null) {
                layoutParams.bottomMargin = bottomMargin;
                x35SystemMessageHolder.messageItem.setLayoutParams(layoutParams);
            }

            //padding 处理：首尾项按16dp计算，连续的中间项上下各取20dp的一半
            int normalPadding = (int) DisplayUtil.dp2px(context, 16f);
            int connectedPadding = (int) DisplayUtil.dp2px(context, 20f);
            // In dp: top shape gets 16 top and 8 bottom, bottom shape 8 top and 16 bottom, middle
            // 10 and 10, single 16 and 16. Two adjacent rows therefore sum to 16 or 20 between
            // their texts.
            if (layoutRes == R.drawable.main_item_x35_top_shape) {
                x35SystemMessageHolder.messageItem.setPadding(0, normalPadding, 0, normalPadding / 2);
            }
            else if (layoutRes == R.drawable.main_item_x35_bottom_shape) {
                x35SystemMessageHolder.messageItem.setPadding(0, normalPadding / 2, 0, normalPadding);
            }
            else if (layoutRes == R.drawable.main_item_x35_middle_shape) {
                x35SystemMessageHolder.messageItem.setPadding(0, connectedPadding / 2, 0, connectedPadding / 2);
            }
            else {
                x35SystemMessageHolder.messageItem.setPadding(0, normalPadding, 0, normalPadding);
            }
        }
    }

    /**
     * 统计展示的消息的类型
     */
    private void uploadSystemMessageShowLog(X35SystemMessageItemInfo messageItemInfo) {
        if (messageItemInfo == null) {
            return;
        }
        NewAliStatLog log = new NewAliStatLog(EventSourceDefine.SYSTEM_MESSAGE_LIST_SHOW_SYSTEM_MESSAGE, "X35SystemMessageAdapter");
        log.putStatItem("type", messageItemInfo.pushType);
        log.upload();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        X35SystemMessageItemInfo itemInfo = mItemInfoList.get(position);
        // Without payloads this is a full bind. With payloads, only the first payload, a String,
        // replaces the date text of a title row or the content text of a message row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else {
            if (itemInfo.getMessageItemType() == MESSAGE_TITLE_TIME) {
                ((SystemMessageTimeTitleHolder) holder).messageDateTv.setText((String) payloads.get(0));
            } else {
                ((X35SystemMessageHolder) holder).messageContentTv.setText((String) payloads.get(0));
            }
        }
    }

    /**
     * 添加系统消息到显示集合中
     * 1、先添加时间标题
     * 2、再添加系统信息
     * 3、列表中重复的日期不再添加到显示集合中
     */
    public void addSystemMessageItem(SystemMessageInfo.ListBean summaryBean, int dataSize, int index){
        String eseeId = summaryBean.getEseeid();
        int goType = summaryBean.getGoInterface().getGoType();
        String skipActivityStr = summaryBean.getGoInterface().getGoUri();
        String pushType = summaryBean.getPushType();
        int messageTime = summaryBean.getCreateTime();
        String messageTitle = summaryBean.getMessageTitle();
        String messageContent = summaryBean.getMessageContent();
        String date = DateUtil.longToMdDate(summaryBean.getCreateTime());
        String day = DateUtil.getWeek(context, summaryBean.getCreateTime());
        String imageUrl = summaryBean.getImageUrl();
        //首次添加时
        if (dataSize == 0 && index == 0) {
            if (mDateList != null) {
                mDateList.add(DateUtil.longToMdDate(summaryBean.getCreateTime()));
            }
            addTitleItem(date, day);
        }else {
            //不为空时，则判断此时传入消息的日期是否与列表中已有的时间标题相同，若都不同则添加时间标题
            if (!mItemInfoList.isEmpty()) {
                boolean isDateEqual = false;
                // Every title row is scanned, not just the last one, so a date already present
                // anywhere suppresses a new title.
                for (int i = 0; i < mItemInfoList.size(); i++) {
                    if (mItemInfoList.get(i).getMessageItemType() == MESSAGE_TITLE_TIME) {
                        String lastMessageDate = mItemInfoList.get(i).getDate();
                        String today = context.getResources().getString(SrcStringManager.SRC_person_alarm_selct_time_today);
                        // A title showing the localized "today" text is turned back into the
                        // current month-day. Splitting year-month-day at the first hyphen keeps
                        // month and day, which must match the longToMdDate format for the
                        // comparison to hold.
                        if (today.equals(lastMessageDate)) {
                            String currentDate = DateUtil.currentTimeYmd();
                            String[] split = currentDate.split("-", 2);
                            lastMessageDate = split[1];
                        }
                        if (DateUtil.longToMdDate(messageTime).equals(lastMessageDate)) {
                            isDateEqual = true;
                        }
                    }
                }
                if (!isDateEqual) {
                    addTitleItem(date, day);
                }
            }
        }
        // The message is always appended after any title, so a new title always sits directly
        // above its first message.
        addClickableItem(eseeId, goType, skipActivityStr, pushType, messageTime, messageTitle, messageContent, imageUrl);
    }

    /**
     * 添加系统消息
     * @param eseeId 设备id
     * @param goType 跳转类型
     * @param skipStr 跳转内容
     * @param pushStr 消息推送类型
     * @param messageTime 消息时间戳
     * @param messageTitleStr 消息标题
     * @param messageContentStr 消息内容
     * @param messageImgUrl 消息图片
     */
    public void addClickableItem(String eseeId, int goType, String skipStr, String pushStr, int messageTime, String messageTitleStr, String messageContentStr, String messageImgUrl){
        X35SystemMessageItemInfo itemInfo = new X35SystemMessageItemInfo();
        //添加消息内容
        itemInfo.setMessageItemType(MESSAGE_DATA_CONTENT);
        //判断消息类型，设置消息内容对应的图标
        if (pushStr.equals(PUSH_SYSTEM_MESSAGE_4G)){
            itemInfo.setImageId(R.mipmap.info_ic_4g);
        }else if (pushStr.equals(PUSH_SYSTEM_MESSAGE_CLOUD)){
            itemInfo.setImageId(R.mipmap.info_ic_cloud);
        }
        else if (pushStr.equals(PUSH_SYSTEM_MESSAGE_MARKETING)) {
            itemInfo.setImageId(R.drawable.info_ic_marketing);
            if (messageContentStr != null) {
                // Marketing content may carry a literal backslash followed by n. It is turned into
                // a real line break before display.
                messageContentStr = messageContentStr.replace("\\n", "\n");
            }
        }
        else {
            itemInfo.setImageId(R.mipmap.info_ic_system);
        }
        itemInfo.setEseeId(eseeId);
        itemInfo.setGoType(goType);
        itemInfo.setPushType(pushStr);
        itemInfo.setSkipActivityStr(skipStr);
        itemInfo.setCreateMessageTime(messageTime);
        itemInfo.setMessageTime(DateUtil.getTime(messageTime));
        itemInfo.setMessageTitle(messageTitleStr);
        itemInfo.setImgUrl(messageImgUrl);
        itemInfo.setMessageContent(messageContentStr);
        mItemInfoList.add(itemInfo);
        // Messages are only appended, so the inserted index is always the new last position. The
        // row above is rebound too, as its shape, padding and margin depend on being last.
        notifyItemInserted(mItemInfoList.size() - 1);
        if (mItemInfoList.size() > 1) {
            notifyItemChanged(mItemInfoList.size() - 2);
        }
        //上报展示消息的统计信息
        uploadSystemMessageShowLog(itemInfo);
    }

    /**
     * 添加时间标题
     * @param timeStr 时间戳转换后的日期，作为消息标题显示
     * @param weekDay 星期显示
     */
    public void addTitleItem(String timeStr, String weekDay){
        X35SystemMessageItemInfo itemInfo = new X35SystemMessageItemInfo();
        //添加消息头部
        itemInfo.setMessageItemType(MESSAGE_TITLE_TIME);
        itemInfo.setDate(timeStr);
        //当日的日期显示为“今天”
        String dayYMD = DateUtil.currentTimeYmd();
        String[] split = dayYMD.split("-",2);
        // A title whose date equals today's month-day is stored as the localized "today" text
        // instead of the date, which the duplicate check above reverses.
        if (!TextUtils.isEmpty(split[1])){
            if (timeStr.equals(split[1])) {
                itemInfo.setDate(context.getResources().getString(SrcStringManager.SRC_person_alarm_selct_time_today));
            }
        }
        itemInfo.setDay(weekDay);
        mItemInfoList.add(itemInfo);
        // The whole list is rebound, so the background shapes of rows around the new title are
        // recomputed.
        notifyDataSetChanged();
    }

    public class SystemMessageTimeTitleHolder extends RecyclerView.ViewHolder {
        TextView messageDateTv;

        public SystemMessageTimeTitleHolder(X35MianSystemMessageTitleItemBinding binding) {
            super(binding.getRoot());
            messageDateTv = binding.messageDate;
        }
    }

    @Override
    public int getItemCount() {
        return mItemInfoList.size();
    }

    public class X35SystemMessageHolder extends RecyclerView.ViewHolder {
        //系统消息内容
        ConstraintLayout messageItem;

        //消息图标
        ImageView messageIv;
        //消息是否已读
        ImageView messageUnreadIv;
        //消息标题
        TextView messageTitleTv;
        //消息时间
        TextView messageTimeTv;
        //消息内容
        ExpandableTextView messageContentTv;

        public X35SystemMessageHolder(X35MainSystemMessageItemBinding binding) {
            super(binding.getRoot());
            messageItem = binding.systemMessageItemLl;
            messageIv = binding.systemMessageItemIv;
            messageUnreadIv = binding.systemMessageUnreadIcon;
            messageTitleTv = binding.systemMessageItemTitleTv;
            messageTimeTv = binding.systemMessageItemTimeTv;
            messageContentTv = binding.systemMessageItemContentTv;

            messageContentTv.setOnExpandListener(new ExpandableTextView.OnExpandListener() {
                @Override
                public void onExpand(TextView view, boolean expand) {
                    // The new state is stored under the row's current position so the next bind of
                    // that position restores it.
                    mExpandedStates.put(getAdapterPosition(), expand);
                }

                @Override
                public void onTextClick(TextView view) {
                    // A tap on the content text is routed to the same handler as a tap on the row.
                    X35SystemMessageHolder.this.onClick(view);
                }
            });
            messageItem.setOnClickListener(this::onClick);
        }

        void onClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition is -1 while the row is not bound to a position, so out-of-range
            // taps are ignored.
            if (position >= 0 && position < mItemInfoList.size()) {
                X35SystemMessageItemInfo itemInfo = mItemInfoList.get(position);
                // Title rows never reach the listener.
                if (itemInfo.getMessageItemType() == MESSAGE_TITLE_TIME) {
                    return;
                }
                if(mOnItemClickLister != null){
                    mOnItemClickLister.onItemClick(itemInfo, position);
                }
            }
        }
    }

    public void removeMessageItem(String messageTitleStr) {
        for (int i = 0; i < mItemInfoList.size(); i++) {
            X35SystemMessageItemInfo x35SystemMessageItemInfo = mItemInfoList.get(i);
            // Only the first item with an equal title is removed. Title rows never get a message
            // title, so they are never matched.
            if (x35SystemMessageItemInfo.getMessageTitle() != null && x35SystemMessageItemInfo.getMessageTitle().equals(messageTitleStr)) {
                mItemInfoList.remove(i);
                // The whole list is rebound, so the shapes of the rows around the removed one are
                // recomputed.
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void clearMessageItemList() {
        mItemInfoList.clear();
        notifyDataSetChanged();
    }

    public List<X35SystemMessageItemInfo> getItemInfoList() {
        return mItemInfoList;
    }

    /**
     * 获取消息列表消息条数
     */
    public int getMessageItemCount() {
        // Message count is all rows minus title rows.
        if (mItemInfoList.size() == 0) {
            return 0;
        }
        int titleCount = 0;
        for (int i = 0; i < mItemInfoList.size(); i++) {
            if (mItemInfoList.get(i).getMessageItemType() == MESSAGE_TITLE_TIME) {
                titleCount++;
            }
        }
        return getItemCount() - titleCount;
    }

    /**
     * 获取消息列表未读消息数量
     */
    public int getUnReadMessageCount() {
        if (mItemInfoList.size() == 0) {
            return 0;
        }
        int readCount = 0;
        for (int i = 0; i < mItemInfoList.size(); i++) {
            if (mItemInfoList.get(i).isReadMessage()) {
                readCount++;
            }
        }
        // Unread count is the message count minus rows flagged as read. Nothing in this adapter
        // sets that flag, so it depends on callers calling setReadMessage.
        return getMessageItemCount() - readCount;
    }

    public void setOnItemClickLister(OnItemClickLister listener) {
        this.mOnItemClickLister = listener;
    }

    public interface OnItemClickLister {
        void onItemClick(X35SystemMessageItemInfo itemInfo, int position);
    }

    /**
     * One type serves both row kinds. Title rows use only date and day, while message rows use the
     * remaining fields.
     */
    public class X35SystemMessageItemInfo {
        //消息item类型
        private int messageItemType;
        //时间日期显示
        private String date;
        //星期显示
        private String day;
        //设备id
        private String eseeId;
        //跳转类型
        private int goType;
        //界面跳转内容
        private String skipActivityStr;
        //推送消息类型
        private String pushType;
        //消息图标
        private int imageId;
        //消息标题
        private String messageTitle;
        //图片url
        private String imgUrl;
        //消息详情
        private String messageContent;
        //消息创建时间
        private int createMessageTime;
        //消息时间显示
        private String messageTime;
        //消息是否已经阅读
        private boolean readMessage;

        public int getCreateMessageTime() {
            return createMessageTime;
        }

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        public String getEseeId() {
            return eseeId;
        }

        public int getGoType() {
            return goType;
        }

        public int getImageId() {
            return imageId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public int getMessageItemType() {
            return messageItemType;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getPushType() {
            return pushType;
        }

        public String getSkipActivityStr() {
            return skipActivityStr;
        }

        public boolean isReadMessage() {
            return readMessage;
        }

        public void setCreateMessageTime(int createMessageTime) {
            this.createMessageTime = createMessageTime;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setEseeId(String eseeId) {
            this.eseeId = eseeId;
        }

        public void setGoType(int goType) {
            this.goType = goType;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public void setMessageItemType(int messageItemType) {
            this.messageItemType = messageItemType;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
        }

        public void setReadMessage(boolean readMessage) {
            this.readMessage = readMessage;
        }

        public void setSkipActivityStr(String skipActivityStr) {
            this.skipActivityStr = skipActivityStr;
        }
    }
}
