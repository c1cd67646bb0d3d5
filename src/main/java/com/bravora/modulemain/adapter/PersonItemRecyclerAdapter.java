/*
 * Feeds a RecyclerView with a personal-center list that mixes four kinds of row: a user-info
 * header, a horizontal strip of shortcuts, plain icon-and-title rows, and a version-update row.
 * Callers build the list with the add methods, each of which appends an ItemInfo and reports the
 * insertion. The type stored on each ItemInfo decides both the view type and which holder is
 * inflated. Later changes go through setUserInfo, setEnableCloudStore and setVersionInfo. These
 * edit a remembered ItemInfo and call notifyItemChanged with a string payload, so the
 * three-argument bind can refresh only part of a row. Taps in every holder go to one
 * OnClickPersonItemListener together with a KeyType and a title.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.fragment.PersonCenterFragment02;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class PersonItemRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * These constants are also the view types, so each value needs a matching case in
     * onCreateViewHolder and in both bind methods.
     */
    public static final int TYPE_PERSON_INFO = 0;//个人信息
    public static final int TYPE_CLICK_ITEM_HORIZON = 1;//云存储、告警消息相册等信息
    public static final int TYPE_CLICK_ITEM_VERTICAL = 2;
    public static final int TYPE_VERSION_UPDATE = 3;//版本更新

    private Context context;
    /**
     * Rows in display order. RecyclerView positions index straight into this list.
     */
    private List<ItemInfo> mItemList;
    /**
     * These three point at rows inside mItemList so the update methods can find their positions
     * with indexOf. If an add method is called again, only the newest row it appended is reached
     * by those updates.
     */
    private ItemInfo mUserItemInfo;
    private ItemInfo mHorizontalItemInfo;
    private ItemInfo mVersionItemInfo;

    /**
     * Receives every tap from every holder. While it is null, taps do nothing.
     */
    private OnClickPersonItemListener mOnClickPersonItemListener;

    /**
     * Payload keys passed to notifyItemChanged. Only KEY_CLOUD is compared when the payload is
     * read back, in the horizontal case.
     */
    private static final String KEY_USER_INFO = "userInfo";
    private static final String KEY_VERSION = "version";

    private static final String KEY_CLOUD = "enableCloudStore";


    /**
     * The list starts empty. Rows appear only through the add methods.
     */
    public PersonItemRecyclerAdapter(Context context) {
        this.context = context;
        mItemList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_PERSON_INFO:
                holder = new ItemInfoHolder(LayoutInflater.from(context)
                        .inflate(R.layout.main_item_person_info, parent, false));
                break;
            case TYPE_CLICK_ITEM_HORIZON:
                holder = new ItemHorizontalHolder(LayoutInflater.from(context)
                        .inflate(R.layout.main_item_person_horizontal, parent, false));
                break;
            case TYPE_CLICK_ITEM_VERTICAL:
                holder = new ItemVerticalHolder(LayoutInflater.from(context)
                        .inflate(R.layout.main_item_person_vertical, parent, false));
                break;
            case TYPE_VERSION_UPDATE:
                holder = new ItemVersionHolder(LayoutInflater.from(context)
                                               .inflate(R.layout.main_item_person_update, parent, false));
                break;
            default:
                holder = new ItemVerticalHolder(LayoutInflater.from(context)
                        .inflate(R.layout.main_item_person_vertical, parent, false));
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemInfo info = mItemList.get(position);
        switch (info.getType()) {
            case TYPE_CLICK_ITEM_VERTICAL:
                ItemVerticalHolder verticalHolder = (ItemVerticalHolder) holder;
                verticalHolder.mItemIv.setImageResource(info.getImgId());
                verticalHolder.mItemTv.setText(info.getTitle());
                break;
            case TYPE_CLICK_ITEM_HORIZON:
                ItemHorizontalHolder horizontalHolder = (ItemHorizontalHolder) holder;
                // The strip's labels come from string resources, not from ItemInfo, so the
                // horizontal row carries no data of its own. The first label joins the SRC_photos
                // and SRC_record strings with a slash.
                horizontalHolder.mResourceTv.setText(context.getResources().getString(SrcStringManager.SRC_photos) + "/" + context.getResources().getString(SrcStringManager.SRC_record));
                horizontalHolder.mCloudTv.setText(context.getResources().getString(SrcStringManager.SRC_me_cloudStore));
                horizontalHolder.mAlertTv.setText(context.getResources().getString(SrcStringManager.SRC_alarmMessage));
                horizontalHolder.mRecordTv.setText(context.getResources().getString(SrcStringManager.SRC_person_Backup_video));
                // The cloud entry and its divider are shown or removed together, based on what
                // HabitCache.enableCloudStore() returns at bind time.
                if (HabitCache.enableCloudStore()) {
                    horizontalHolder.mCloudLl.setVisibility(View.VISIBLE);
                    horizontalHolder.mCloudLineView.setVisibility(View.VISIBLE);
                } else {
                    horizontalHolder.mCloudLl.setVisibility(View.GONE);
                    horizontalHolder.mCloudLineView.setVisibility(View.GONE);
                }
                break;
            case TYPE_PERSON_INFO:
                ItemInfoHolder infoHolder = (ItemInfoHolder) holder;
                Log.d("personOdm", "onBindViewHolder: -->" + info.getImgUrl());
                // A non-empty URL takes priority: the avatar is fetched as a bitmap through Glide.
                // If the URL is null or empty, the local drawable in imgId is shown instead.
                if (!TextUtils.isEmpty(info.getImgUrl())) {
                    // The bitmap is set later, from Glide's callback, after this method has
                    // already returned.
                    Glide.with(context).load(info.getImgUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            infoHolder.mThumbSv.setImageBitmap(bitmap);
                        }
                    });
                } else {
                    infoHolder.mThumbSv.setImageResource(info.getImgId());
                    Log.d("personOdm", "onBindViewHolder all: -->" + info.getImgId());
                }
                infoHolder.mUserNameTv.setText(info.getTitle());
                infoHolder.mLastDateTv.setText(info.getLastDate());
                infoHolder.mLastTimeTv.setText(info.getLastTime());
                break;
            case TYPE_VERSION_UPDATE:
                ItemVersionHolder itemVersionHolder = ((ItemVersionHolder) holder);
                itemVersionHolder.mItemIv.setImageResource(info.getImgId());
                // versionType 0 is a plain row with the version on the right. 1 shows the red dot
                // and appends the version to the title. 2 shows the download state with cancel
                // visible, and the bar shows the stored progress on a full bind.
                if (info.getVersionType() == 0) {
                    itemVersionHolder.mArrorIv.setVisibility(View.VISIBLE);
                    itemVersionHolder.mCancelFl.setVisibility(View.GONE);
                    itemVersionHolder.mProgressBar.setVisibility(View.GONE);
                    itemVersionHolder.mRedDotIv.setVisibility(View.GONE);
                    itemVersionHolder.mVersionTextTv.setText(info.getTitle());
                    itemVersionHolder.mVersionTv.setText(info.getValue());
                } else if (info.getVersionType() == 1) {
                    itemVersionHolder.mArrorIv.setVisibility(View.VISIBLE);
                    itemVersionHolder.mCancelFl.setVisibility(View.GONE);
                    itemVersionHolder.mProgressBar.setVisibility(View.GONE);
                    itemVersionHolder.mRedDotIv.setVisibility(View.VISIBLE);
                    itemVersionHolder.mVersionTextTv.setText(info.getTitle() + " " + info.getValue());
                    itemVersionHolder.mVersionTv.setText("");
                } else if (info.getVersionType() == 2) {
                    itemVersionHolder.mArrorIv.setVisibility(View.GONE);
                    itemVersionHolder.mCancelFl.setVisibility(View.VISIBLE);
                    itemVersionHolder.mProgressBar.setVisibility(View.VISIBLE);
                    itemVersionHolder.mRedDotIv.setVisibility(View.GONE);
                    itemVersionHolder.mVersionTextTv.setText(info.getTitle() + " " + info.getValue());
                    itemVersionHolder.mVersionTv.setText("");
                    itemVersionHolder.mProgressBar.setProgressValue(info.getProgressValue());
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The header case redraws all of its views whatever the payload is, and it repeats the
            // full bind's choice between URL and drawable.
            int type = mItemList.get(position).getType();
            switch (type) {
                case TYPE_PERSON_INFO:
                    Log.d("", "onBindViewHolder: ");
                    ItemInfoHolder infoHolder = (ItemInfoHolder) holder;
                    ItemInfo info = mItemList.get(position);
                    if (!TextUtils.isEmpty(info.getImgUrl())) {
                        Glide.with(context).load(info.getImgUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                infoHolder.mThumbSv.setImageBitmap(bitmap);
                            }
                        });
                    } else {
                        infoHolder.mThumbSv.setImageResource(info.getImgId());
                        Log.d("personOdm", "onBindViewHolder: -->" + info.getImgId());
                    }
                    infoHolder.mUserNameTv.setText(info.getTitle());
                    infoHolder.mLastDateTv.setText(info.getLastDate());
                    infoHolder.mLastTimeTv.setText(info.getLastTime());
                    break;
                case TYPE_CLICK_ITEM_HORIZON:
                    ItemHorizontalHolder horizontalHolder = ((ItemHorizontalHolder) holder);
                    // Only the first payload is compared. Any other key leaves the strip's
                    // visibility as it was.
                    Object key = payloads.get(0);
                    if (key.equals(KEY_CLOUD)) {
                        if (HabitCache.enableCloudStore()) {
                            horizontalHolder.mCloudLl.setVisibility(View.VISIBLE);
                            horizontalHolder.mCloudLineView.setVisibility(View.VISIBLE);
                        } else {
                            horizontalHolder.mCloudLl.setVisibility(View.GONE);
                            horizontalHolder.mCloudLineView.setVisibility(View.GONE);
                        }
                    }
                    break;
                case TYPE_VERSION_UPDATE:
                    ItemVersionHolder itemVersionHolder = ((ItemVersionHolder) holder);
                    ItemInfo itemInfo = mItemList.get(position);
                    // Type 1 sets the same views as the full bind does. Type 2 changes visibility
                    // and progress but keeps the title from an earlier bind. For example,
                    // setVersionInfo(false, 40) stores type 2 and progress 40, so cancel appears,
                    // the arrow hides and the bar moves to 40. setVersionInfo never stores type 0,
                    // so no branch is needed for it here.
                    if (itemInfo.getVersionType() == 1) {
                        itemVersionHolder.mArrorIv.setVisibility(View.VISIBLE);
                        itemVersionHolder.mCancelFl.setVisibility(View.GONE);
                        itemVersionHolder.mProgressBar.setVisibility(View.GONE);
                        itemVersionHolder.mRedDotIv.setVisibility(View.VISIBLE);
                        itemVersionHolder.mVersionTextTv.setText(itemInfo.getTitle() + " " + itemInfo.getValue());
                        itemVersionHolder.mVersionTv.setText("");
                    } else if (itemInfo.getVersionType() == 2) {
                        itemVersionHolder.mArrorIv.setVisibility(View.GONE);
                        itemVersionHolder.mCancelFl.setVisibility(View.VISIBLE);
                        itemVersionHolder.mProgressBar.setVisibility(View.VISIBLE);
                        itemVersionHolder.mRedDotIv.setVisibility(View.GONE);
                        itemVersionHolder.mProgressBar.setProgressValue(itemInfo.getProgressValue());
                    }
                    break;
            }
        }
    }

    /**
     * Model for every row type; which fields matter depends on type. Vertical rows use imgId and
     * title. The header uses the image fields, title, date and time. The version row uses imgId,
     * title, value, versionType and progressValue. keyType is read back only when a vertical row
     * is tapped.
     */
    private class ItemInfo {
        private int imgId;
        private String title;
        private String value;
        private String imgUrl;
        private String lastDate;
        private String lastTime;
        private PersonCenterFragment02.KeyType keyType;
        private int type;
        private int versionType; //0 查看新版本
        //1 有新版本 可以更新
        //2 下载新版本
        private int progressValue;

        public int getImgId() {
            return imgId;
        }

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public PersonCenterFragment02.KeyType getKeyType() {
            return keyType;
        }

        public void setKeyType(PersonCenterFragment02.KeyType keyType) {
            this.keyType = keyType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLastDate() {
            return lastDate;
        }

        public void setLastDate(String lastDate) {
            this.lastDate = lastDate;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getVersionType() {
            return versionType;
        }

        public void setVersionType(int versionType) {
            this.versionType = versionType;
        }

        public int getProgressValue() {
            return progressValue;
        }

        public void setProgressValue(int progressValue) {
            this.progressValue = progressValue;
        }
    }

    /**
     * Appends an empty header row and remembers it so setUserInfo can fill it. notifyItemInserted
     * gets the new last index, size minus one.
     */
    public void addInfoItem() {
        mUserItemInfo = new ItemInfo();
        mUserItemInfo.setType(TYPE_PERSON_INFO);
        mItemList.add(mUserItemInfo);
        PersonItemRecyclerAdapter.this.notifyItemInserted(mItemList.size() - 1);
    }

    /**
     * Appends the shortcut strip, which needs no data. The remembered reference lets
     * setEnableCloudStore find its position.
     */
    public void addHorizontalItem() {
        mHorizontalItemInfo = new ItemInfo();
        mHorizontalItemInfo.setType(TYPE_CLICK_ITEM_HORIZON);
        mItemList.add(mHorizontalItemInfo);
        PersonItemRecyclerAdapter.this.notifyItemInserted(mItemList.size() - 1);
    }

    /**
     * Appends a plain row. typeKey and title are what the listener receives when this row is
     * tapped. Nothing in this class removes or reorders rows, so a row keeps its index once it is
     * added.
     */
    public void addClickItem(int imgId, PersonCenterFragment02.KeyType typeKey, String title) {
        ItemInfo info = new ItemInfo();
        info.setImgId(imgId);
        info.setKeyType(typeKey);
        info.setTitle(title);
        info.setType(TYPE_CLICK_ITEM_VERTICAL);
        mItemList.add(info);
        PersonItemRecyclerAdapter.this.notifyItemInserted(mItemList.size() - 1);
    }

    /**
     * Appends the version row in state 0, with title and value as two separate texts, until
     * setVersionInfo switches it to state 1 or 2.
     */
    public void addUpdateItem(int imgId, PersonCenterFragment02.KeyType keyType, String title, String value) {
        mVersionItemInfo = new ItemInfo();
        mVersionItemInfo.setImgId(imgId);
        mVersionItemInfo.setKeyType(keyType);
        mVersionItemInfo.setTitle(title);
        mVersionItemInfo.setValue(value);
        mVersionItemInfo.setType(TYPE_VERSION_UPDATE);
        mVersionItemInfo.setVersionType(0);
        mItemList.add(mVersionItemInfo);
        PersonItemRecyclerAdapter.this.notifyItemInserted(mItemList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position).getType();
    }

    /**
     * Does nothing if addInfoItem was never called. imgUrl is left as it is, so a URL set earlier
     * through the other overload still wins over this imgId when the row is bound.
     */
    public void setUserInfo(String name, int imgId, String date, String time) {
        if (mUserItemInfo != null) {
            mUserItemInfo.setTitle(name);
            mUserItemInfo.setImgId(imgId);
            Log.d("personOdm", "setUserInfo: userThumb-->" + imgId);
            mUserItemInfo.setLastDate(date);
            mUserItemInfo.setLastTime(time);
            notifyItemChanged(mItemList.indexOf(mUserItemInfo), KEY_USER_INFO);
        }
    }

    /**
     * URL variant. imgId keeps its earlier value and is shown only when this URL is null or empty.
     */
    public void setUserInfo(String name, String imgUrl, String date, String time) {
        if (mUserItemInfo != null) {
            mUserItemInfo.setTitle(name);
            mUserItemInfo.setImgUrl(imgUrl);
            mUserItemInfo.setLastDate(date);
            mUserItemInfo.setLastTime(time);
            notifyItemChanged(mItemList.indexOf(mUserItemInfo), KEY_USER_INFO);
        }
    }

    /**
     * Changes no data. It only asks for a rebind with KEY_CLOUD, and the new visibility is read
     * from HabitCache.enableCloudStore() at the time of that rebind.
     */
    public void setEnableCloudStore() {
        if (mHorizontalItemInfo != null) {
            notifyItemChanged(mItemList.indexOf(mHorizontalItemInfo), KEY_CLOUD);
        }
    }

    /**
     * hasNewVersion true picks type 1, which shows the red dot and puts the version in the title.
     * False picks type 2, the download state. Progress is stored either way but drawn only in type
     * 2, so setVersionInfo(true, 0) shows a hidden bar.
     */
    public void setVersionInfo(boolean hasNewVersion, int progress) {
        Log.d("personOdm", "setVersionInfo: mVersionItemInfo == null-->" + (mVersionItemInfo == null));
        if (mVersionItemInfo != null) {
            mVersionItemInfo.setVersionType(hasNewVersion ? 1 : 2);
            mVersionItemInfo.setProgressValue(progress);
            Log.d("personOdm", "setVersionInfo: version refresh-->" + mItemList.indexOf(mVersionItemInfo));
            notifyItemChanged(mItemList.indexOf(mVersionItemInfo), KEY_VERSION);
        }
    }

    public class ItemVerticalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.person_item_iv)
        ImageView mItemIv;
        @BindView(R.id.person_item_title_tv)
        TextView mItemTv;

        public ItemVerticalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The row is looked up by getAdapterPosition at tap time, so the reported keyType and
         * title follow the row's current position.
         */
        @OnClick(R.id.person_item_ll)
        void onClickItem(View view) {
            if (mOnClickPersonItemListener != null) {
                mOnClickPersonItemListener.onClickItem(view,
                        mItemList.get(getAdapterPosition()).getKeyType(),
                        mItemList.get(getAdapterPosition()).getTitle());
            }
        }
    }

    public class ItemInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_thumb_sv)
        MultiShapeView mThumbSv;
        @BindView(R.id.user_name_tv)
        TextView mUserNameTv;
        @BindView(R.id.user_last_date_tv)
        TextView mLastDateTv;
        @BindView(R.id.user_last_time_tv)
        TextView mLastTimeTv;

        public ItemInfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The header always reports TypeInfo with an empty title, whatever data the row holds.
         */
        @OnClick(R.id.main_person_info_ll)
        void onClickPersonInfo(View view) {
            if (mOnClickPersonItemListener != null) {
                mOnClickPersonItemListener.onClickItem(view, PersonCenterFragment02.KeyType.TypeInfo, "");
            }
        }

    }

    public class ItemHorizontalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_local_source_tv)//照片及录像
        TextView mResourceTv;
        @BindView(R.id.item_cloud_store_tv)//我的云存
        TextView mCloudTv;
        @BindView(R.id.item_alert_tv)//报警信息
        TextView mAlertTv;
        @BindView(R.id.item_cloud_store_line)
        View mCloudLineView;
        @BindView(R.id.item_cloud_store_ll)
        LinearLayout mCloudLl;
        @BindView(R.id.item_record_ll)
        LinearLayout mRecordLl;
        @BindView(R.id.item_record_tv)
        TextView mRecordTv;

        public ItemHorizontalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each strip entry reports a fixed KeyType plus the same resource text that is shown on
         * it, so the listener gets the label without reading the views.
         */
        @OnClick(R.id.item_local_source_ll)
        void onClickLocalSource(View view) {
            if (mOnClickPersonItemListener != null) {
                mOnClickPersonItemListener.onClickItem(view,
                        PersonCenterFragment02.KeyType.TypeResource,
                        context.getResources().getString(SrcStringManager.SRC_photos) + "/" + context.getResources().getString(SrcStringManager.SRC_record));
            }
        }

        @OnClick(R.id.item_cloud_store_ll)
        void onClickCloudStore(View view) {
            if (mOnClickPersonItemListener != null) {
                mOnClickPersonItemListener.onClickItem(view,
                        PersonCenterFragment02.KeyType.TypeCloud,
                        context.getResources().getString(SrcStringManager.SRC_me_cloudStore));
            }
        }

        @OnClick(R.id.item_alert_ll)
        void onClickAlertMessage(View view) {
            if (mOnClickPersonItemListener != null) {
                mOnClickPersonItemListener.onClickItem(view,
                        PersonCenterFragment02.KeyType.TypeMessage,
                        context.getResources().getString(SrcStringManager.SRC_alarmMessage));
            }
        }

        @OnClick(R.id.item_record_ll)
        void onClickRecord(View view) {
            if (mOnClickPersonItemListener != null) {
                mOnClickPersonItemListener.onClickItem(view,
                        PersonCenterFragment02.KeyType.TypeRecord,
                        context.getResources().getString(SrcStringManager.SRC_person_Backup_video));
            }
        }
    }

    public class ItemVersionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.person_item_iv)
        ImageView mItemIv;
        @BindView(R.id.update_progressBar)
        HorizontalProgressBar mProgressBar;
        @BindView(R.id.current_version_tv)
        TextView mVersionTextTv;
        @BindView(R.id.current_version_right_tv)
        TextView mVersionTv;
        @BindView(R.id.update_red_circle_iv)
        ImageView mRedDotIv;
        @BindView(R.id.version_arrow_iv)
        ImageView mArrorIv;
        @BindView(R.id.download_cancel_fl)
        FrameLayout mCancelFl;

        public ItemVersionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Tapping the row and tapping cancel both report TypeVersion with an empty title. The
         * listener can tell them apart only by the view it receives.
         */
        @OnClick(R.id.item_version_ll)
        void onClickVersion(View view) {
            if (mOnClickPersonItemListener != null) {
                mOnClickPersonItemListener.onClickItem(view,
                        PersonCenterFragment02.KeyType.TypeVersion, "");
            }
        }

        @OnClick(R.id.download_cancel_fl)
        void onClickCancel(View view) {
            if (mOnClickPersonItemListener != null) {
                mOnClickPersonItemListener.onClickItem(view,
                        PersonCenterFragment02.KeyType.TypeVersion, "");
            }
        }
    }

    /**
     * Only one listener is kept. A new call replaces it, and null turns every row tap into a
     * no-op.
     */
    public void setOnClickPersonItemListener(OnClickPersonItemListener onClickPersonItemListener) {
        this.mOnClickPersonItemListener = onClickPersonItemListener;
    }

    /**
     * view is the tapped view and typeKey names the entry. title is the entry's label, or empty
     * for header and version taps.
     */
    public interface OnClickPersonItemListener {
        void onClickItem(View view, PersonCenterFragment02.KeyType typeKey, String title);
    }
}
