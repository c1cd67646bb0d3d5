package com.bravora.modulemain.adapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.bradelor.moduleperson.activity.share.vm.MyDeviceShareViewModel;
import com.nordatra.base.log.JALog;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.list.NativeAdInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.helper.ApplicationInstanceViewModelStoreOwner;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.databinding.MainItemDeviceAdLayoutBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceAddSingleBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceCommonBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceDvrBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceEmptyBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceTeachBinding;
import com.bravora.modulemain.databinding.MainItemX35HeaderBinding;
import com.bravora.modulemain.databinding.MainItemX35NativeAdBinding;
import com.bravora.modulemain.databinding.MainItemX35SearchBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Adapter for the device list. Each item's view type picks its holder; a header of type 16 is kept
 * at position 0 while the header flag is set.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack{

    private static final String TAG = X35DeviceListAdapter.class.getSimpleName();

    private final boolean mODMStyle;

    private static final int[] CLOUD_TIPS_ARR = new int[]{
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_1,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_2,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_3,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_4,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_5,
    };

    private static final int[] AI_TIPS_ARR = new int[]{
            com.bravora.modulemain.R.string.devicelist_banner_AI_Alerts_use_content_1,
            com.bravora.modulemain.R.string.devicelist_banner_AI_Alerts_use_content_2_adr,


    };
    /**
     * Shared by all instances of this adapter; -1 means the persisted value has not been read yet
     * in this process.
     */
    private static long CLOUD_TIPS_INDEX = -1L;
    private static int AI_TIPS_INDEX = -1;

    private OnItemChangedListener mListener;
    private final List<ListItemInfo> mItemInfos;
    private final Context mContext;

    private ListItemInfo mHeaderItem;
    private boolean mHasHeaderItem;
    private LifecycleOwner mLifeCycleOwner;
    private MyDeviceShareViewModel deviceShareViewModelViewModel;
    private boolean isIconShare;
    private NativeAdViewHolder mNativeAdHolder;

    private ConcurrentHashMap<Integer, String> mTopOnAdId;
    private Set<String> mAlreadyUploadDeviceLteTipLogDeviceSet = new HashSet<>();



    public X35DeviceListAdapter(Context context, boolean odmStyle) {
        mItemInfos = new ArrayList<>();
        mContext = context;
        mODMStyle = odmStyle;
        initData();
    }

    /**
     * Reads each persisted tip index once per process and stores index+1, so the next launch
     * starts one tip further on. For example, stored 3 shows 3 and saves 4; nothing stored (-1)
     * shows 0 and saves 1. The value is not reduced modulo the array length here.
     */
    protected void initData() {
        if (CLOUD_TIPS_INDEX < 0)  {
            CLOUD_TIPS_INDEX = HabitCache.getDeviceListShowCloudIndex(-1L);
            if (CLOUD_TIPS_INDEX == -1) {
                CLOUD_TIPS_INDEX = 0L;
            }
            HabitCache.saveDeviceListShowCloudIndex(CLOUD_TIPS_INDEX+1);
        }
        if (AI_TIPS_INDEX < 0)  {
            AI_TIPS_INDEX = HabitCache.getDeviceListShowAIIndex(-1);
            if (AI_TIPS_INDEX == -1) {
                AI_TIPS_INDEX = 0;
            }
            HabitCache.saveDeviceListShowAIIndex(AI_TIPS_INDEX+1);
        }
        isIconShare=isShareIcon();
        // The store owner is application-wide, so this view model is shared beyond this adapter
        // and outlives it.
        deviceShareViewModelViewModel = new ViewModelProvider(ApplicationInstanceViewModelStoreOwner.getInstance()).get(MyDeviceShareViewModel.class);

    }

    /**
     * Unlike initData, this always re-reads and advances the persisted AI index, even if it was
     * already loaded.
     */
    public void setAiTipsIndex() {
        AI_TIPS_INDEX = HabitCache.getDeviceListShowAIIndex( -1);
        if (AI_TIPS_INDEX == -1) {
            AI_TIPS_INDEX = 0;
        }
        HabitCache.saveDeviceListShowAIIndex(  AI_TIPS_INDEX+1);
    }
    /**
     * True only when the default language code contains zh, en, ja, de or th. It is read once in
     * initData, so a later locale change is not seen by this instance.
     */
    private boolean isShareIcon(){
        String lang = Locale.getDefault().getLanguage().toLowerCase();
        if (lang.contains("zh")){
            return true;
        }else if (lang.contains("en")){
            return true;
        }
        else if (lang.contains("ja")){
            return true;
        }
        else if (lang.contains("de")){
            return true;
        }
        else if (lang.contains("th")){
            return true;
        }
        return false;
    }

    /**
     * Types 5, 8, 11, 12 and any unlisted type fall to CommonDevViewHolder. Type 16 is a header
     * with an image; type 17 is the blank header.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new SingleDevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 1:
                return new NVR4DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 2:
                return new NVR6DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 3:
                return new NVR8DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 4:
                return new NVR9DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 6:
                return new NVR16DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 7:
                return new NVR12DevDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 9:
                return new AddDevViewHolder(MainItemX35DeviceAddSingleBinding.inflate(inflater, parent, false));
            case 10:
                return new AdViewHolder(MainItemDeviceAdLayoutBinding.inflate(inflater, parent, false));
            case 13:
                return new NativeAdViewHolder(MainItemX35NativeAdBinding.inflate(inflater, parent, false));
            case 15:
                return new TeachViewHolder(MainItemX35DeviceTeachBinding.inflate(inflater, parent, false));
            case 16:
                return new HeaderViewHolder(MainItemX35HeaderBinding.inflate(inflater, parent, false), false);
            case 17:
                return new HeaderViewHolder(MainItemX35HeaderBinding.inflate(inflater, parent, false), true);
            case 18:
                return new EmptyViewHolder(MainItemX35DeviceEmptyBinding.inflate(inflater, parent, false));
            case 19:
                return new LensLinkageViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 20:
                return new TripleCamViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
            case 21:
                return new DvrViewHolder(MainItemX35DeviceDvrBinding.inflate(inflater, parent, false));
            case 14:
                return new SearchViewHolder(MainItemX35SearchBinding.inflate(inflater, parent, false));
            default:
                return new CommonDevViewHolder(MainItemX35DeviceCommonBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every CommonDevViewHolder position is cast to DeviceWrapper, including the default-type
        // fallback, so such items must be DeviceWrapper. Otherwise the cast throws. Header, teach,
        // empty, search and add holders bind nothing here.
        if (holder instanceof CommonDevViewHolder) {
            DeviceWrapper dev = (DeviceWrapper) mItemInfos.get(position);
            CommonDevViewHolder commonDeviceViewHolder = (CommonDevViewHolder) holder;
            commonDeviceViewHolder.handleItemBind(dev);
            dev.recordStatusResult();
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).handleItemBind(mItemInfos.get(position));
        } else if (holder instanceof NativeAdViewHolder) {
            ((NativeAdViewHolder) holder).handleItemBind(mItemInfos.get(position));
        } else if (holder instanceof DvrViewHolder) {
            DeviceWrapper device = (DeviceWrapper) mItemInfos.get(position);
            ((DvrViewHolder) holder).handleItemBind(device);
        }
    }

    @Override
    public int getItemCount() {
        return mItemInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemInfos.get(position).getViewType();
    }
    /**
     * The native ad holder is recorded before the position check, so it is kept even while its
     * adapter position is still unknown.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof NativeAdViewHolder) {
            mNativeAdHolder = (NativeAdViewHolder) holder;
        }

        int position = holder.getAdapterPosition();
        // A NO_POSITION (-1) holder is skipped, so the listener never gets an index outside the
        // list.
        if (position < 0) {
            return;
        }

        if (mListener != null) {
            mListener.onItemAttach(mItemInfos.get(position), position);
        }
        if (holder instanceof X35DeviceListAdapter.CommonDevViewHolder) {
            X35DeviceListAdapter.CommonDevViewHolder commonDevViewHolder = (X35DeviceListAdapter.CommonDevViewHolder)holder;
            commonDevViewHolder.onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Dropping the reference keeps performLoadNativeAd from loading into a holder that is off
        // screen.
        if (holder.equals(mNativeAdHolder)) {
            mNativeAdHolder = null;
        }
        if (holder instanceof X35DeviceListAdapter.CommonDevViewHolder) {
            X35DeviceListAdapter.CommonDevViewHolder commonDevViewHolder = (X35DeviceListAdapter.CommonDevViewHolder)holder;
            commonDevViewHolder.onViewDetachedFromWindow();
        }
    }

    public ListItemInfo getItem(int index) {
        if (index >= 0 && index < mItemInfos.size()) {
            return mItemInfos.get(index);
        }
        return null;
    }

    /**
     * When the header flag is set, this inserts the header into the caller's own list. The check
     * is skipped if that list already starts with type 16.
     */
    public void updateListItems(List<ListItemInfo> newItems, boolean diff) {
        if (mHasHeaderItem) {
            if (newItems.isEmpty()) {
                initHeaderIfNull();

                newItems.add(mHeaderItem);
            } else {
                if (newItems.get(0).getViewType() != 16) {
                    initHeaderIfNull();

                    newItems.add(0, mHeaderItem);
                }
            }
        }

        if (diff) {
            ListDataDiffCallback diffCallback = new ListDataDiffCallback(mItemInfos, newItems);
            diffCallback.setOnItemChangedListener(mListener);
            // The diff must be computed while mItemInfos still holds the old items. The contents
            // are replaced before dispatch so that the resulting notifications see the new data.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);

            mItemInfos.clear();
            mItemInfos.addAll(newItems);
            result.dispatchUpdatesTo(this);
        } else {
            // This runs before the clear because it compares against the old contents.
            refreshAllDeviceShareInfoList(mItemInfos,newItems);
            mItemInfos.clear();
            mItemInfos.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Asks for share info at most once, and only when a new device UID is absent from the old
     * list. Duplicate UIDs count once.
     */
    public void refreshAllDeviceShareInfoList(List<ListItemInfo>oldItems, List<ListItemInfo>newItems){
        if (deviceShareViewModelViewModel==null){
            return;
        }
        Set<String>uidSet=new HashSet<>();
        for (ListItemInfo listItemInfo : oldItems) {
            if (listItemInfo instanceof DeviceWrapper) {
                DeviceWrapper device = (DeviceWrapper) listItemInfo;
                uidSet.add(device.getUID());
            }
        }
        // This compares the count of all new items, including headers and ads, against the count
        // of old UIDs. For example, 3 old devices and a new list of header plus the same 3 devices
        // gives 4 > 3. The loop runs, finds no new UID and sends no request. A new list with no
        // more items than old UIDs skips the check entirely.
        if (newItems.size()>uidSet.size()){
            for (ListItemInfo listItemInfo : newItems) {
                if (listItemInfo instanceof DeviceWrapper) {
                    DeviceWrapper device = (DeviceWrapper) listItemInfo;
                    if (!uidSet.contains(device.getUID())){
                        deviceShareViewModelViewModel.requestAllDeviceShareInfoList(mContext);
                        break;
                    }
                }
            }
        }
    }

    public int getItemCountWithViewType(int type) {
        int count = 0;

        for (ListItemInfo info : mItemInfos) {
            if (type == info.getViewType()) {
                count++;
            }
        }

        return count;
    }

    public ListItemInfo getItemWithViewType(int type) {
        for (ListItemInfo info : mItemInfos) {
            if (type == info.getViewType()) {
                return info;
            }
        }

        return null;
    }

    public void addItem(ListItemInfo info) {
        addItem(info, mItemInfos.size());
    }

    /**
     * The position is clamped to 0..size, e.g. size 5 and position 9 gives 5. Position 0 moves to
     * 1 when a header exists, so the header stays first.
     */
    public void addItem(ListItemInfo info, int position) {
        if (position < 0) {
            position = 0;
        } else if (position > mItemInfos.size()) {
            position = mItemInfos.size();
        }

        if (position == 0 && hasHeaderView()) {
            position = 1;
        }

        mItemInfos.add(position, info);

        notifyItemInserted(position);
    }

    /**
     * With reverse, the search starts from the end. Without clearAll, only the first match in
     * search order is taken.
     */
    public void removeItemWithViewType(int type, boolean reverse, boolean clearAll) {
        JALog.i("NativeListProxyAd", "removeItemWithViewType" + type);
        List<Integer> removeList = new ArrayList<>();
        if (reverse) {
            for (int i = mItemInfos.size() - 1; i >= 0; i--) {
                if (mItemInfos.get(i).getViewType() == type) {
                    removeList.add(i);
                    if (!clearAll) {
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < mItemInfos.size(); i++) {
                if (mItemInfos.get(i).getViewType() == type) {
                    removeList.add(i);
                    if (!clearAll) {
                        break;
                    }
                }
            }
        }

        if (!removeList.isEmpty()) {
            for (int remove : removeList) {
                notifyItemRemoved(remove);
            }
        }
    }

    /**
     * indexOf matches by equals, and only the first match is notified. The payload overload of
     * onBindViewHolder is not overridden, so this still does a full bind.
     */
    public void updateItem(ListItemInfo itemInfo) {
        int index = mItemInfos.indexOf(itemInfo);
        if (index >= 0) {
            notifyItemChanged(index, "");
        }
    }


    public void performLoadNativeAd(RecyclerView recyclerView, boolean needRefresh) {
        if (mNativeAdHolder != null) {
            mNativeAdHolder.load(recyclerView, needRefresh);
        }
    }

    /**
     * Only the first type 13 item is considered. It is flagged for a forced load unless its ad is
     * missing or already loading.
     */
    public void enableLoadNativeAd() {
        ListItemInfo nativeAd = getItemWithViewType(13);
        if (nativeAd != null && nativeAd instanceof NativeAdInfo) {
            NativeAdInfo nativeAdInfo = (NativeAdInfo) nativeAd;
            if (nativeAdInfo.getAd() != null && !nativeAdInfo.getAd().isLoading()) {
                nativeAdInfo.setForceLoad(true);
            }
        }
    }

    /**
     * Only type 16 counts, so a blank type 17 header at position 0 is not treated as a header by
     * addItem.
     */
    public boolean hasHeaderView() {
        return !mItemInfos.isEmpty() && mItemInfos.get(0).getViewType() == 16;
    }

    /**
     * The flag also makes later updateListItems calls re-insert the header.
     */
    public void addHeaderView() {
        mHasHeaderItem = true;

        if (mItemInfos.isEmpty()) {
            initHeaderIfNull();

            mItemInfos.add(mHeaderItem);
            notifyItemInserted(0);
        } else if (mItemInfos.get(0).getViewType() != 16) {
            initHeaderIfNull();

            mItemInfos.add(0, mHeaderItem);
            notifyItemInserted(0);
        }
    }

    /**
     * The flag is cleared even for an empty list, so later updates no longer add a header.
     */
    public void removeHeaderView() {
        mHasHeaderItem = false;

        if (!mItemInfos.isEmpty()) {
            if (mItemInfos.get(0).getViewType() == 16) {
                if (mItemInfos.remove(0) != null) {
                    notifyItemRemoved(0);
                }
            }

            mHeaderItem = null;
        }
    }

    /**
     * The same header object is reused across updates until removeHeaderView drops it.
     */
    private void initHeaderIfNull() {
        if (mHeaderItem == null) {
            mHeaderItem = new ListItemInfo();
            mHeaderItem.setViewType(16);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * The observer is bound to the owner's lifecycle. Passing null only stores null and removes no
     * earlier observer.
     */
    public void setLifeCycle(LifecycleOwner owner) {
        this.mLifeCycleOwner = owner;
        if (owner != null) {
            deviceShareViewModelViewModel.getMineDeviceLiveData().observe(mLifeCycleOwner, stateData -> {
                if (stateData.isSuccess() && stateData.getData() != null) {
                    // Each successful non-null result causes a full refresh. Posting to the main
                    // looper defers it to a later message, even when already on the main thread.
                    new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
                }
            });
        }
    }

    private static final long ANIMATOR_DURATION = 1500;
    private boolean mObtainFocus = true;
    /**
     * mObtainFocus is only set at its declaration, so this always answers true.
     */
    @Override
    public boolean isNeed() {
        return mObtainFocus;
    }

    public void setOnItemChangedListener(OnItemChangedListener mListener) {
        this.mListener = mListener;
    }

    // View Holder Region
    /*********************************************************************************************/

    protected class NVR6DevDevViewHolder extends NVR4DevDevViewHolder {
        public NVR6DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return com.bravora.modulemain.R.layout.main_item_x35_device_thumbnail_nvr_6;
        }

        /**
         * Calling super first keeps mThumbnailList in thumbnail order: the inherited views, then 5
         * and 6.
         */
        @Override
        protected void findThumbnailChildView(View contentView) {
            super.findThumbnailChildView(contentView);
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_5_iv));
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_6_iv));
        }
    }

    protected class NVR9DevDevViewHolder extends NVR8DevDevViewHolder {
        public NVR9DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return com.bravora.modulemain.R.layout.main_item_x35_device_thumbnail_nvr_9;
        }

        /**
         * Adds only thumbnail 9 after the views the parent class collects.
         */
        @Override
        protected void findThumbnailChildView(View contentView) {
            super.findThumbnailChildView(contentView);
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_9_iv));
        }
    }

    protected class NVR16DevDevViewHolder extends NVR12DevDevViewHolder {
        public NVR16DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return com.bravora.modulemain.R.layout.main_item_x35_device_thumbnail_nvr_16;
        }

        /**
         * Adds thumbnails 13 to 16 after the views the parent class collects, keeping list order.
         */
        @Override
        protected void findThumbnailChildView(View contentView) {
            super.findThumbnailChildView(contentView);
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_13_iv));
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_14_iv));
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_15_iv));
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_16_iv));
        }
    }

    protected class SingleDevDevViewHolder extends CommonDevViewHolder {

        JAImageView mThumbnail1Iv;

        public SingleDevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);

            // Clears whatever the base class placed in the container before the single-thumbnail
            // layout goes in.
            mThumbnailContentLl.removeAllViews();
            // With a non-null root, View.inflate attaches the layout and returns the root, so the
            // lookup searches the container.
            mThumbnail1Iv = (JAImageView) View.inflate(
                    binding.getRoot().getContext(),
                    com.bravora.modulemain.R.layout.main_item_x35_device_thumbnail_single,
                    mThumbnailContentLl
            ).findViewById(com.bravora.modulemain.R.id.thumbnail_1_iv);
            mThumbnailList.add(mThumbnail1Iv);
        }
    }

    /**
     * Adapter Header Section
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder{
        /**
         * The header layout root must be an ImageView, or these casts throw.
         */
        public HeaderViewHolder(MainItemX35HeaderBinding binding,boolean isEmptyHead) {
            super(binding.getRoot());
            // A blank header shows neither image nor background
            if (isEmptyHead){
                ((ImageView)itemView).setImageBitmap(null);
                ((ImageView)itemView).setBackground(null);
            }
        }
    }
}
