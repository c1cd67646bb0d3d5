/*
 * Drives the home device list: a RecyclerView adapter that keeps one flat list of ListItemInfo
 * entries and picks a view holder for each from the entry's integer view type. The holders cover
 * device cards with one to sixteen thumbnails, a search bar, headers, add and tutorial cards, a
 * rotating image banner, a third-party native ad slot, DVR cards and an empty card. Callers
 * replace the list through updateListItems, either diffed or as a full refresh, or edit it through
 * the add, remove and header methods. Every holder reads its item back from the shared list by
 * adapter position at click time and reports to one OnItemChangedListener with an integer click
 * code. setLifeCycle must run before any device card is created, because each card's constructor
 * registers on that owner's lifecycle. The cloud and AI tip indexes are static, so every adapter
 * in the process shares them.
 */
package com.bravora.modulemain.adapter;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.LayoutDirection;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bradelor.moduleperson.activity.share.vm.MyDeviceShareViewModel;
import com.bradelor.moduleperson.pojo.MineDeviceAllShareInfo;
import com.bradelor.moduleperson.pojo.MineDeviceShareInfo;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.helper.ApplicationInstanceViewModelStoreOwner;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.AnimatorTool;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.utils.SplicingTransformation;
import com.bravora.commonutils.weight.AutoVerticalTextSwitcher;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.weight.JAViewPager;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemDeviceAdLayoutBinding;
import com.bravora.modulemain.databinding.MainItemLtePackageExpiredBinding;
import com.bravora.modulemain.databinding.MainItemLteUpcomingExpireBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceAddSingleBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceCommonBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceDvrBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceEmptyBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceTeachBinding;
import com.bravora.modulemain.databinding.MainItemX35HeaderBinding;
import com.bravora.modulemain.databinding.MainItemX35NativeAdBinding;
import com.bravora.modulemain.databinding.MainItemX35SearchBinding;
import com.bravora.modulemain.dialog.X35LteCardWaringDialog;
import com.bravora.modulemain.helper.ServicePromptHelper;
import com.bravora.modulemain.helper.UserContractHelper;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulemain.utils.MyMovementMethod;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulemain.widget.UnreadDrawable;
import com.bravora.modulesrc.SrcStringManager;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.cloud.helper.LteDevCloudHelper;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.log.collector.ADLogCollector;
import com.dalvafen.http.log.collector.ADLogger;
import com.dalvafen.http.log.collector.DeviceListShowCloudLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.list.NativeAdInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialBeanHelper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.dalvafen.modulelist.util.VirtualSplicingUtil;
import com.dalvafen.modulelogin.ad.placement.nat.BaseNativeAD;
import com.melmeria.module.mg.device.MGProperty;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;


public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack{

    private static final String TAG = X35DeviceListAdapter.class.getSimpleName();

    /**
     * Set once from the constructor. When true, device cards take their default thumbnail from the
     * device itself instead of the generic online, offline or multi-channel images, the event
     * overlay always gets a full background, and the search bar gets tighter padding and its own
     * background and shape.
     */
    private final boolean mODMStyle;

    /**
     * Rotating texts for the cloud banner when the banner type is not 1. handleTitle picks entry
     * CLOUD_TIPS_INDEX modulo the array length, so a stored index of 7 shows entry 2 and an index
     * of 10 shows entry 0.
     */
    private static final int[] CLOUD_TIPS_ARR = new int[]{
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_1,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_2,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_3,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_4,
            SrcStringManager.SRC_devicelist_Cloud_storage_AD_5,
    };

    /**
     * Texts for the AI upgrade banner, chosen by AI_TIPS_INDEX modulo the array length. With the
     * two entries listed, an even index shows the first text and an odd index shows the second.
     */
    private static final int[] AI_TIPS_ARR = new int[]{
            com.bravora.modulemain.R.string.devicelist_banner_AI_Alerts_use_content_1,
            com.bravora.modulemain.R.string.devicelist_banner_AI_Alerts_use_content_2_adr,


    };
    /**
     * Static, so it is loaded once per process and shared by every adapter. It starts negative as
     * a marker meaning not yet read; initData replaces it with the persisted value and stores that
     * value plus one, which moves the cloud tip forward on the next process start.
     */
    private static long CLOUD_TIPS_INDEX = -1L;
    /**
     * Same scheme as CLOUD_TIPS_INDEX for the AI banner text, except that setAiTipsIndex can
     * reload and advance it again during the same process.
     */
    private static int AI_TIPS_INDEX = -1;

    /**
     * Receives every click, text change, channel click and attach event from the holders. Each
     * call site checks it for null first, so events raised while it is unset are dropped, not
     * queued.
     */
    private OnItemChangedListener mListener;
    /**
     * The one backing list that every holder indexes by adapter position. It is final and only
     * cleared and refilled in place, so holders always read the current contents through the same
     * object.
     */
    private final List<ListItemInfo> mItemInfos;
    private final Context mContext;

    /**
     * Lazily created placeholder with view type 16. It is reused each time the header is
     * reinserted and is dropped by removeHeaderView when the list was not empty.
     */
    private ListItemInfo mHeaderItem;
    /**
     * Whether a header is wanted at index 0. While true, updateListItems puts the header into any
     * new list that lacks one at the front.
     */
    private boolean mHasHeaderItem;
    /**
     * Owner handed in through setLifeCycle. Each CommonDevViewHolder constructor calls
     * getLifecycle on it, so it has to be set before the first device card is created.
     */
    private LifecycleOwner mLifeCycleOwner;
    /**
     * Share view model from the application-wide store, shared by every adapter. Its cached share
     * records decide whether a device gets the share tip, and its LiveData triggers a full redraw
     * when new data arrives.
     */
    private MyDeviceShareViewModel deviceShareViewModelViewModel;
    /**
     * Computed once in initData from the default locale. Only when true does a shared device show
     * the separate share marker and a name with the share prefix stripped; otherwise the marker is
     * hidden and the full nickname is shown.
     */
    private boolean isIconShare;
    /**
     * Native ad holder currently attached to the window, or null. performLoadNativeAd works only
     * through this reference, so it does nothing while the native ad slot is off screen.
     */
    private NativeAdViewHolder mNativeAdHolder;

    /**
     * Created by the first AdViewHolder built, then shared by all of them. It maps an adapter
     * position to the timestamp string taken at the first bind at that position; later binds at
     * the same position keep the first value.
     */
    private ConcurrentHashMap<Integer, String> mTopOnAdId;
    /**
     * UIDs that have already sent the LTE renewal-bar stat. It lives as long as the adapter, so
     * the stat goes out once per device however often its card is rebound.
     */
    private Set<String> mAlreadyUploadDeviceLteTipLogDeviceSet = new HashSet<>();



    /**
     * Needs only a context; the tip indexes and the share view model are set up right away, while
     * the lifecycle owner and listener are supplied later through setters.
     */
    public X35DeviceListAdapter(Context context, boolean odmStyle) {
        mItemInfos = new ArrayList<>();
        mContext = context;
        mODMStyle = odmStyle;
        initData();
    }

    protected void initData() {
        // Only the first adapter in a process sees a negative value, so only it reads and advances
        // the persisted index; later adapters reuse the static value as it is.
        if (CLOUD_TIPS_INDEX < 0)  {
            // The default of -1 marks a missing stored value, which the next check turns into 0,
            // so a fresh install starts at the first tip.
            CLOUD_TIPS_INDEX = HabitCache.getDeviceListShowCloudIndex(-1L);
            if (CLOUD_TIPS_INDEX == -1) {
                CLOUD_TIPS_INDEX = 0L;
            }
            // The next value is stored right away, so the following process start shows the next
            // tip. For example, a stored 4 shows entry 4 modulo 5, which is 4, and stores 5, which
            // shows entry 0 next time.
            HabitCache.saveDeviceListShowCloudIndex(CLOUD_TIPS_INDEX+1);
        }
        // The AI index follows the same read, default and advance steps as the cloud index above,
        // with its own persisted key.
        if (AI_TIPS_INDEX < 0)  {
            AI_TIPS_INDEX = HabitCache.getDeviceListShowAIIndex(-1);
            if (AI_TIPS_INDEX == -1) {
                AI_TIPS_INDEX = 0;
            }
            HabitCache.saveDeviceListShowAIIndex(AI_TIPS_INDEX+1);
        }
        // Evaluated once per adapter, so a locale change while this adapter is alive does not
        // change whether the share marker is used.
        isIconShare=isShareIcon();
        // The store is application-wide, so every adapter and every screen using this view model
        // share one instance and its cached share data.
        deviceShareViewModelViewModel = new ViewModelProvider(ApplicationInstanceViewModelStoreOwner.getInstance()).get(MyDeviceShareViewModel.class);

    }

    /**
     * Unlike initData, this rereads and advances the persisted AI index whatever the current
     * static value is, so callers can rotate the AI banner text within one process. The new text
     * appears at the next bind of each card.
     */
    public void setAiTipsIndex() {
        AI_TIPS_INDEX = HabitCache.getDeviceListShowAIIndex( -1);
        if (AI_TIPS_INDEX == -1) {
            AI_TIPS_INDEX = 0;
        }
        HabitCache.saveDeviceListShowAIIndex(  AI_TIPS_INDEX+1);
    }
    /**
     * Tests the lower-cased language code by substring. Any of the five listed codes returns true,
     * for example "zh" or "de"; a language such as "fr" returns false.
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
                // Types 16 and 17 share one layout; the boolean makes 17 a blank header with no
                // image or background.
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
        // Every device-card subclass lands in this branch, and the item at this position must be a
        // DeviceWrapper or the cast throws.
        if (holder instanceof CommonDevViewHolder) {
            DeviceWrapper dev = (DeviceWrapper) mItemInfos.get(position);
            CommonDevViewHolder commonDeviceViewHolder = (CommonDevViewHolder) holder;
            commonDeviceViewHolder.handleItemBind(dev);
            // Runs after handleItemBind, so it follows the values the card has just been drawn
            // from.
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
        // The item carries its own view type, so a new kind of item needs a matching case in
        // onCreateViewHolder or it is drawn as a plain device card.
        return mItemInfos.get(position).getViewType();
    }
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof NativeAdViewHolder) {
            // Only one native ad holder is tracked at a time; attaching a second one replaces the
            // reference to the first.
            mNativeAdHolder = (NativeAdViewHolder) holder;
        }
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).startExposureTimer();
        }

        // A holder can attach while its position is not yet known, giving -1. The ad handling
        // above has already run, but the listener and the device-card hook are skipped for that
        // attach.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }

        if (mListener != null) {
            mListener.onItemAttach(mItemInfos.get(position), position);
        }
        if (holder instanceof X35DeviceListAdapter.CommonDevViewHolder) {
            X35DeviceListAdapter.CommonDevViewHolder commonDevViewHolder = (X35DeviceListAdapter.CommonDevViewHolder)holder;
            // Re-arms the card's one-shot exposure flags and sends the exposure log for the top
            // banner chosen by its last bind.
            commonDevViewHolder.onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // equals is called on the detached holder, so a null mNativeAdHolder never matches and
        // nothing is cleared.
        if (holder.equals(mNativeAdHolder)) {
            mNativeAdHolder = null;
        }
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).stopExposureTimer();
        }
        if (holder instanceof X35DeviceListAdapter.CommonDevViewHolder) {
            X35DeviceListAdapter.CommonDevViewHolder commonDevViewHolder = (X35DeviceListAdapter.CommonDevViewHolder)holder;
            commonDevViewHolder.onViewDetachedFromWindow();
        }
    }

    /**
     * Bounds-checked lookup that returns null for any index outside the list, including -1, which
     * holders get while they have no position.
     */
    public ListItemInfo getItem(int index) {
        if (index >= 0 && index < mItemInfos.size()) {
            return mItemInfos.get(index);
        }
        return null;
    }

    /**
     * Replaces the whole list. newItems is edited in place when a header is wanted and not at its
     * front, so the caller must pass a list that may be modified. With diff set the changes are
     * dispatched from a DiffUtil result; without it, share info may be refreshed and the whole
     * list redraws.
     */
    public void updateListItems(List<ListItemInfo> newItems, boolean diff) {
        if (mHasHeaderItem) {
            // For an empty list, appending the header is the same as putting it first.
            if (newItems.isEmpty()) {
                initHeaderIfNull();

                newItems.add(mHeaderItem);
            } else {
                // Only index 0 is inspected for an existing header; a list that starts with any
                // other type gets the header inserted in front.
                if (newItems.get(0).getViewType() != 16) {
                    initHeaderIfNull();

                    newItems.add(0, mHeaderItem);
                }
            }
        }

        if (diff) {
            // The diff has to be computed before mItemInfos is cleared, because the callback holds
            // that same list object as its old list.
            ListDataDiffCallback diffCallback = new ListDataDiffCallback(mItemInfos, newItems);
            diffCallback.setOnItemChangedListener(mListener);
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);

            // The list is swapped before dispatchUpdatesTo, so any bind the dispatch triggers
            // reads the new items.
            mItemInfos.clear();
            mItemInfos.addAll(newItems);
            result.dispatchUpdatesTo(this);
        } else {
            // Runs on the old contents before they are cleared; only this non-diff path checks for
            // newly added devices.
            refreshAllDeviceShareInfoList(mItemInfos,newItems);
            mItemInfos.clear();
            mItemInfos.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Asks the share view model for fresh share data once when newItems holds a device whose UID
     * did not appear among the old devices. Headers, ads and other non-device items are ignored on
     * both sides.
     */
    public void refreshAllDeviceShareInfoList(List<ListItemInfo>oldItems, List<ListItemInfo>newItems){
        if (deviceShareViewModelViewModel==null){
            return;
        }
        // A set makes each lookup constant time and makes duplicate UIDs in the old list harmless.
        Set<String>uidSet=new HashSet<>();
        for (ListItemInfo listItemInfo : oldItems) {
            if (listItemInfo instanceof DeviceWrapper) {
                DeviceWrapper device = (DeviceWrapper) listItemInfo;
                uidSet.add(device.getUID());
            }
        }
        // Any non-empty new list is checked, so a device replaced by another at the same count is
        // still found. For example, 3 old devices and a new list of header plus the same 3
        // devices finds no new UID and sends no request.
        if (!newItems.isEmpty()){
            for (ListItemInfo listItemInfo : newItems) {
                if (listItemInfo instanceof DeviceWrapper) {
                    DeviceWrapper device = (DeviceWrapper) listItemInfo;
                    if (!uidSet.contains(device.getUID())){
                        // One request covers every device, so the loop stops at the first unknown
                        // UID.
                        deviceShareViewModelViewModel.requestAllDeviceShareInfoList(mContext);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Linear count over the whole list; an absent type gives 0.
     */
    public int getItemCountWithViewType(int type) {
        int count = 0;

        for (ListItemInfo info : mItemInfos) {
            if (type == info.getViewType()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns the first item of the type in list order, or null when there is none.
     */
    public ListItemInfo getItemWithViewType(int type) {
        for (ListItemInfo info : mItemInfos) {
            if (type == info.getViewType()) {
                return info;
            }
        }

        return null;
    }

    /**
     * Appends through the position overload so the header rule there still applies.
     */
    public void addItem(ListItemInfo info) {
        addItem(info, mItemInfos.size());
    }

    /**
     * Clamps position into the range 0 to size: -3 becomes 0, and 99 in a list of 5 becomes 5,
     * which appends.
     */
    public void addItem(ListItemInfo info, int position) {
        if (position < 0) {
            position = 0;
        } else if (position > mItemInfos.size()) {
            position = mItemInfos.size();
        }

        // Inserting at 0 would push the header down, so the item goes right after it. With a
        // header and four items, adding at 0 inserts at 1 and the header stays first.
        if (position == 0 && hasHeaderView()) {
            position = 1;
        }

        mItemInfos.add(position, info);

        notifyItemInserted(position);
    }

    /**
     * Removes the first match found from the chosen end, or every match when clearAll is set,
     * notifying each removal. For view types [16, 10, 0, 10] and type 10, reverse removes index 3,
     * forward removes index 1, and clearAll removes both from either direction.
     */
    public void removeItemWithViewType(int type, boolean reverse, boolean clearAll) {
        JALog.i("NativeListProxyAd", "removeItemWithViewType" + type);
        List<Integer> removeList = new ArrayList<>();
        if (reverse) {
            // A backward scan collects indexes already in descending order, so this list needs no
            // reversal later.
            for (int i = mItemInfos.size() - 1; i >= 0; i--) {
                if (mItemInfos.get(i).getViewType() == type) {
                    removeList.add(i);
                    if (!clearAll) {
                        break;
                    }
                }
            }
        } else {
            // A forward scan collects ascending indexes; they are reversed below before anything
            // is removed.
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
            // Indices are handled from the highest down so earlier removals do not shift later ones.
            if (!reverse) {
                Collections.reverse(removeList);
            }
            for (int remove : removeList) {
                // The loop variable is a primitive int, so remove deletes by index rather than by
                // equal value.
                mItemInfos.remove(remove);
                notifyItemRemoved(remove);
            }
        }
    }

    /**
     * Finds the item by equals and redraws only the first equal entry; an item not in the list is
     * ignored.
     */
    public void updateItem(ListItemInfo itemInfo) {
        int index = mItemInfos.indexOf(itemInfo);
        if (index >= 0) {
            // A payload asks RecyclerView to rebind the same holder without a change cross-fade.
            // No payload-aware bind is overridden here, so the full bind runs.
            notifyItemChanged(index, "");
        }
    }


    /**
     * Forwards to the native ad holder that is currently attached; while none is attached the call
     * does nothing.
     */
    public void performLoadNativeAd(RecyclerView recyclerView, boolean needRefresh) {
        if (mNativeAdHolder != null) {
            mNativeAdHolder.load(recyclerView, needRefresh);
        }
    }

    /**
     * Flags the first native ad item for a forced reload on the next load call, unless it has no
     * ad object or that ad is already loading.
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
     * Checks the list itself rather than mHasHeaderItem, so it reports whether a header actually
     * sits at index 0.
     */
    public boolean hasHeaderView() {
        return !mItemInfos.isEmpty() && mItemInfos.get(0).getViewType() == 16;
    }

    /**
     * Sets the flag so later updateListItems calls keep a header, then inserts it now at index 0
     * when it is not already there.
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
     * Clears the flag and removes a header found at index 0. The cached header item is dropped
     * only when the list was not empty, so a later addHeaderView may create a new one.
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
     * Creates the shared header item once; view type 16 is what hasHeaderView and updateListItems
     * look for.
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
     * Stores the owner that device cards observe and, for a non-null owner, redraws the whole list
     * each time the share view model publishes successful non-null data. Each call with an owner
     * adds another observer.
     */
    public void setLifeCycle(LifecycleOwner owner) {
        this.mLifeCycleOwner = owner;
        if (owner != null) {
            deviceShareViewModelViewModel.getMineDeviceLiveData().observe(mLifeCycleOwner, stateData -> {
                if (stateData.isSuccess() && stateData.getData() != null) {
                    // Posted to the main looper, so the redraw runs as a later message instead of
                    // inside whatever the observer was called from.
                    new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
                }
            });
        }
    }

    /**
     * Duration in milliseconds of the play-icon fade and of both overlay animations in
     * handlePlayOrOtherStatus.
     */
    private static final long ANIMATOR_DURATION = 1500;
    /**
     * Shared by every scrolling text through isNeed. The search field sets it false while it holds
     * focus and true again when focus leaves.
     */
    private boolean mObtainFocus = true;
    @Override
    public boolean isNeed() {
        return mObtainFocus;
    }

    /**
     * The same listener is also handed to each new ListDataDiffCallback, so it must be set before
     * a diffed update to receive the attach events raised during diffing.
     */
    public void setOnItemChangedListener(OnItemChangedListener mListener) {
        this.mListener = mListener;
    }

    // View Holder Region
    /*********************************************************************************************/

    protected class NVR6DevDevViewHolder extends NVR4DevDevViewHolder {
        /**
         * Part of the NVR4, NVR6, NVR8, NVR9, NVR12, NVR16 chain; each level's
         * findThumbnailChildView calls super first and then adds its own views, so the list grows
         * in grid order and index i stays channel i.
         */
        public NVR6DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            // Called from the NVR4 constructor, which inflates whatever layout the most derived
            // class returns.
            return com.bravora.modulemain.R.layout.main_item_x35_device_thumbnail_nvr_6;
        }

        @Override
        protected void findThumbnailChildView(View contentView) {
            // Calling super first keeps thumbnails 1 to 4 at list indexes 0 to 3, so the new ones
            // land at 4 and 5.
            super.findThumbnailChildView(contentView);
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_5_iv));
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_6_iv));
        }
    }

    protected class NVR9DevDevViewHolder extends NVR8DevDevViewHolder {
        /**
         * Adds a ninth thumbnail after the eight from NVR8 and keeps NVR8's rounded corners for
         * every thumbnail except the first.
         */
        public NVR9DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return com.bravora.modulemain.R.layout.main_item_x35_device_thumbnail_nvr_9;
        }

        @Override
        protected void findThumbnailChildView(View contentView) {
            super.findThumbnailChildView(contentView);
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_9_iv));
        }
    }

    protected class NVR16DevDevViewHolder extends NVR12DevDevViewHolder {
        /**
         * Adds thumbnails 13 to 16 after the twelve from NVR12, giving sixteen channels in grid
         * order.
         */
        public NVR16DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return com.bravora.modulemain.R.layout.main_item_x35_device_thumbnail_nvr_16;
        }

        @Override
        protected void findThumbnailChildView(View contentView) {
            super.findThumbnailChildView(contentView);
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_13_iv));
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_14_iv));
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_15_iv));
            mThumbnailList.add((JAImageView) contentView.findViewById(com.bravora.modulemain.R.id.thumbnail_16_iv));
        }
    }

    /**
     * Card with one thumbnail. Its single image view becomes list index 0, so it loads channel 0's
     * frame.
     */
    protected class SingleDevDevViewHolder extends CommonDevViewHolder {

        JAImageView mThumbnail1Iv;

        public SingleDevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);

            // Clears the thumbnail container before inflating this layout into it, so only the
            // single image remains.
            mThumbnailContentLl.removeAllViews();
            // Inflating with a parent attaches the layout and returns the parent, so the image
            // view is looked up from it.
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
         * The header layout's root is cast to ImageView, so that layout must keep an ImageView at
         * its root. isEmptyHead is true only for view type 17.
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


    /**
     * Search bar item. It binds no data, forwards every text change to the listener with code 20,
     * and manages the cancel and clear buttons and the soft keyboard.
     */
    protected class SearchViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mSearchRootLl;
        EditText mContentEdt;
        TextView mCancelTv;
        ImageView mClearIv;

        public SearchViewHolder(MainItemX35SearchBinding binding) {

            super(binding.getRoot());
            mSearchRootLl = binding.searchRootLl;
            mContentEdt = binding.contentEdt;
            mCancelTv = binding.cancelTv;
            mClearIv = binding.clearIv;

            mClearIv.setOnClickListener(this::clickClear);
            mCancelTv.setOnClickListener(this::clickCancel);

            mContentEdt.setOnFocusChangeListener(this::inputFocusChange);
            // Only onTextChanged does work; the other two methods exist because TextWatcher
            // requires them.
            mContentEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    inputTextChange(s);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            if (mODMStyle) {
                // Top padding shrinks by 8dp when possible, otherwise it takes the start padding
                int paddingStart = mSearchRootLl.getPaddingStart();
                // For example, a start padding of 16dp gives a top padding of 8dp; a start padding
                // of 6dp would go negative, so 6dp is kept instead.
                paddingStart -= (int) DisplayUtil.dp2px(itemView.getContext(), 8);
                paddingStart = paddingStart > 0 ? paddingStart : mSearchRootLl.getPaddingStart();

                // The arguments are start, the computed top, end, and the end padding again for
                // the bottom.
                mSearchRootLl.setPadding(mSearchRootLl.getPaddingStart(), paddingStart, mSearchRootLl.getPaddingEnd(), mSearchRootLl.getPaddingEnd());
                mSearchRootLl.setBackgroundColor(mSearchRootLl.getResources().getColor(R.color.src_c1));

                // Only the first child gets the ODM search shape; a bar with no children is left
                // as it is.
                View child = mSearchRootLl.getChildAt(0);
                if (child != null) {
                    child.setBackgroundResource(R.drawable.main_item_x35_odm_search_shape);
                }
            }
        }

        /**
         * While the field is focused, isNeed returns false for every scrolling text in the list;
         * when focus leaves, the keyboard is hidden and the flag is set again.
         */
        public void inputFocusChange(View view, boolean gain) {
            mObtainFocus = !gain;

            if (!gain) {
                hideInputMethod(view);
                // On focus loss cancel is hidden only for an empty field; with text left it stays
                // visible.
                if (mContentEdt.getText().length() == 0) {
                    mCancelTv.setVisibility(View.GONE);
                }
            } else {
                mCancelTv.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The clear button shows only for non-empty text. The listener gets code 20 with the
         * search item, its position and the text, and nothing is sent while the holder has no
         * position.
         */
        public void inputTextChange(CharSequence content) {
            if (content.length() > 0) {
                mClearIv.setVisibility(View.VISIBLE);
            } else {
                mClearIv.setVisibility(View.GONE);
            }
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onTextChange(mItemInfos.get(position), position, 20, content);
            }
        }

        /**
         * Focus is cleared before the text, so the focus handler still sees the old text and
         * leaves cancel visible; setting the text to empty then reports an empty query, and the
         * explicit hide removes cancel.
         */
        public void clickCancel(View view) {
            mContentEdt.clearFocus();
            mContentEdt.setText("");
            view.setVisibility(View.GONE);
        }

        /**
         * Emptying the text reports an empty query through the watcher; requesting focus keeps the
         * field active, which also shows cancel again.
         */
        public void clickClear(View view) {
            mContentEdt.setText("");
            mContentEdt.requestFocus();
        }

        /**
         * A view without a window token is skipped, since hiding the keyboard needs one. Any
         * exception is printed and swallowed, leaving the keyboard as it was.
         */
        private void hideInputMethod(View view) {
            try {
                if (mContext != null && view.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-thumbnail card. Both image views sit in list order, so index 0 takes channel 0's crop
     * and index 1 takes channel 1's.
     */
    protected class LensLinkageViewHolder extends CommonDevViewHolder {

        JAImageView mThumbnail1Iv;
        JAImageView mThumbnail2Iv;

        public LensLinkageViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View thumbnail = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_lens_linkage, mThumbnailContentLl);
            mThumbnail1Iv = thumbnail.findViewById(R.id.thumbnail_1_iv);
            mThumbnail2Iv = thumbnail.findViewById(R.id.thumbnail_2_iv);

            mThumbnailList.add(mThumbnail1Iv);
            mThumbnailList.add(mThumbnail2Iv);
        }

        /**
         * Used for cropped frames in handleThumbnail. Position 0 keeps the base options, and any
         * other position adds RoundedCorners with a radius of 10 pixels.
         */
        @Override
        protected RequestOptions getImageShowOption(int position, int defaultRes) {
            if (position == 0) {
                return super.getImageShowOption(position, defaultRes);
            } else {
                return super.getImageShowOption(position, defaultRes).transform(new RoundedCorners(10));
            }
        }
    }

    /**
     * Three-thumbnail card; its image views are added to the list in order 1, 2, 3, matching
     * positions 0, 1, 2 in cropBitmap.
     */
    protected class TripleCamViewHolder extends CommonDevViewHolder {

        JAImageView mThumbnail1Iv;
        JAImageView mThumbnail2Iv;
        JAImageView mThumbnail3Iv;

        public TripleCamViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View thumbnail = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_triple, mThumbnailContentLl);
            mThumbnail1Iv = thumbnail.findViewById(R.id.thumbnail_1_iv);
            mThumbnail2Iv = thumbnail.findViewById(R.id.thumbnail_2_iv);
            mThumbnail3Iv = thumbnail.findViewById(R.id.thumbnail_3_iv);

            mThumbnailList.add(mThumbnail1Iv);
            mThumbnailList.add(mThumbnail2Iv);
            mThumbnailList.add(mThumbnail3Iv);
        }

        @Override
        protected RequestOptions getImageShowOption(int position, int defaultRes) {
            // The image view is read only for its context, so 8dp can be turned into pixels;
            // unlike the 10-pixel radius of other cards, this radius scales with screen density.
            JAImageView imageView = mThumbnailList.get(position);
            if (position == 0) {
                return super.getImageShowOption(position, defaultRes);
            } else {
                return super.getImageShowOption(position, defaultRes).transform(new RoundedCorners((int)DisplayUtil.dp2px(imageView.getContext(), 8)));
            }
        }
    }

    /**
     * Base of the NVR chain. Its constructor inflates getThumbnailLayoutId and runs
     * findThumbnailChildView, both overridden further down and called before subclass constructors
     * finish, so overrides must not depend on fields declared in those subclasses.
     * mChannelMatchList is declared here and is already set when they run.
     */
    protected class NVR4DevDevViewHolder extends CommonDevViewHolder {

        /**
         * Optional per-channel overlay images. Layouts may lack some, so only those found are
         * added, and handleItemBind shows overlays only when this list's size equals the device's
         * channel count.
         */
        protected final List<ImageView> mChannelMatchList = new ArrayList<>();

        public NVR4DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            View thumbnail = View.inflate(binding.getRoot().getContext(), getThumbnailLayoutId(), mThumbnailContentLl);
            findThumbnailChildView(thumbnail);
        }

        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_4;
        }
        protected void findThumbnailChildView(View parent) {
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_1_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_2_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_3_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_4_iv));

            // A missing overlay view is skipped instead of stored as null.
            ImageView match1Iv = parent.findViewById(R.id.match_1_iv);
            if (match1Iv != null) {
                mChannelMatchList.add(match1Iv);
            }
            ImageView match2Iv = parent.findViewById(R.id.match_2_iv);
            if (match2Iv != null) {
                mChannelMatchList.add(match2Iv);
            }
            ImageView match3Iv = parent.findViewById(R.id.match_3_iv);
            if (match3Iv != null) {
                mChannelMatchList.add(match3Iv);
            }
            ImageView match4Iv = parent.findViewById(R.id.match_4_iv);
            if (match4Iv != null) {
                mChannelMatchList.add(match4Iv);
            }
        }

        @Override
        protected void handleItemBind(DeviceWrapper wrapper) {
            super.handleItemBind(wrapper);
            if (mChannelMatchList.isEmpty()) {
                return;
            }
            // Connection state is a string resource id, so it is compared with the online id
            // rather than as text.
            if (!wrapper.isGateway() || wrapper.getChannelCount() != mChannelMatchList.size() || wrapper.getConnectDescription() != SrcStringManager.SRC_myDevice_online) {
                for (ImageView match: mChannelMatchList) {
                    if (match.getVisibility() != View.GONE) {
                        match.setVisibility(View.GONE);
                        match.setOnClickListener(null);
                    }
                }
            } else {
                Options options = wrapper.getDevice().getOptions();
                if (options.isGot()) {
                    int matchCount = 0;
                    for (int i = 0; i < mChannelMatchList.size(); i++) {
                        Integer status = options.getChannelStatus(i);
                        ImageView match = mChannelMatchList.get(i);
                        // A null status counts like 0, so a channel without a reported status also
                        // shows its overlay.
                        if (status == null || status == 0) {
                            if (match.getVisibility() != View.VISIBLE) {
                                match.setVisibility(View.VISIBLE);
                            }
                            // The channel index travels in the view tag and is read back by
                            // clickMatch.
                            match.setTag(i);
                            match.setOnClickListener(this::clickMatch);
                            matchCount++;
                        } else {
                            if (match.getVisibility() != View.GONE) {
                                match.setVisibility(View.GONE);
                            }
                            match.setOnClickListener(null);
                        }
                    }
                    // This runs after the common bind has set the play icon, so it wins until the
                    // next bind. For a 4-channel gateway with statuses [0, null, 0, 0] matchCount
                    // is 4 and the icon is hidden; with [0, 1, 0, 0] it is 3 and the icon stays.
                    if (matchCount == wrapper.getChannelCount() && mPlayIv.getVisibility() != View.GONE) {
                        mPlayIv.setVisibility(View.GONE);
                    }
                } else {
                    for (ImageView match: mChannelMatchList) {
                        if (match.getVisibility() != View.GONE) {
                            match.setVisibility(View.GONE);
                            match.setOnClickListener(null);
                        }
                    }
                }
            }
        }

        /**
         * Re-reads the item at click time and sends code 10 with the channel index, only when the
         * holder has a position and the item is still a gateway.
         */
        private void clickMatch(View view) {
            int groupAdapterPosition = getAdapterPosition();
            DeviceWrapper wrapper = groupAdapterPosition >= 0 ? (DeviceWrapper) mItemInfos.get(groupAdapterPosition) : null;
            if (wrapper != null && wrapper.isGateway()) {
                int matchIndex = (int) view.getTag();
                if (matchIndex >= 0 && mListener != null) {
                    mListener.onChannelItemClicked(view, wrapper, groupAdapterPosition, matchIndex, 10);
                }
            }
        }
    }

    /**
     * Adds thumbnails 7 and 8 and overlays 5 to 8 after what NVR6 found. Every thumbnail except
     * the first gets 10-pixel rounded corners, and NVR9, NVR12 and NVR16 inherit that.
     */
    protected class NVR8DevDevViewHolder extends NVR6DevDevViewHolder {

        public NVR8DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_8;
        }

        @Override
        protected void findThumbnailChildView(View parent) {
            super.findThumbnailChildView(parent);

            mThumbnailList.add(parent.findViewById(R.id.thumbnail_7_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_8_iv));

            ImageView match5Iv = parent.findViewById(R.id.match_5_iv);
            if (match5Iv != null) {
                mChannelMatchList.add(match5Iv);
            }
            ImageView match6Iv = parent.findViewById(R.id.match_6_iv);
            if (match6Iv != null) {
                mChannelMatchList.add(match6Iv);
            }
            ImageView match7Iv = parent.findViewById(R.id.match_7_iv);
            if (match7Iv != null) {
                mChannelMatchList.add(match7Iv);
            }
            ImageView match8Iv = parent.findViewById(R.id.match_8_iv);
            if (match8Iv != null) {
                mChannelMatchList.add(match8Iv);
            }
        }

        @Override
        protected RequestOptions getImageShowOption(int position, int defaultRes) {
            if (position == 0) {
                return super.getImageShowOption(position, defaultRes);
            } else {
                return super.getImageShowOption(position, defaultRes).transform(new RoundedCorners(10));
            }
        }
    }

    /**
     * Adds thumbnails 10 to 12 and overlays 9 and 10 after what NVR9 found.
     */
    protected class NVR12DevDevViewHolder extends NVR9DevDevViewHolder {

        public NVR12DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_12;
        }

        @Override
        protected void findThumbnailChildView(View parent) {
            super.findThumbnailChildView(parent);
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_10_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_11_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_12_iv));

            ImageView match9Iv = parent.findViewById(R.id.match_9_iv);
            if (match9Iv != null) {
                mChannelMatchList.add(match9Iv);
            }
            ImageView match10Iv = parent.findViewById(R.id.match_10_iv);
            if (match10Iv != null) {
                mChannelMatchList.add(match10Iv);
            }
        }
    }

    /**
     * Add-device card with two buttons: the add area sends code 19 and the family-device text
     * sends code 45.
     */
    protected class AddDevViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContentLl;
        LinearLayout mAddLl;
        TextView mAddFamilyDeviceTv;

        public AddDevViewHolder(MainItemX35DeviceAddSingleBinding binding) {
            super(binding.getRoot());
            mContentLl = binding.contentLl;
            mAddLl = binding.addLl;
            mAddFamilyDeviceTv = binding.addFamilyDeviceTv;

            mAddLl.setOnClickListener(this::clickAdd);
            mAddFamilyDeviceTv.setOnClickListener(this::clickAddFamilyDevice);
        }

        /**
         * Both handlers look up the item at click time and send nothing while the holder has no
         * position or no listener is set.
         */
        public void clickAdd(View v) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, 19);
            }
        }

        public void clickAddFamilyDevice(View v) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(position), position, 45);
            }
        }
    }

    /**
     * Tutorial card. Title, frame and start button all send code 18, and the frame's height is set
     * from its width once it has been laid out.
     */
    protected class TeachViewHolder extends RecyclerView.ViewHolder {

        FrameLayout mContentFl;
        TextView mTitleTv;

        public TeachViewHolder(MainItemX35DeviceTeachBinding binding) {
            super(binding.getRoot());

            mContentFl = binding.contentFl;
            mTitleTv = binding.titleTv;

            mTitleTv.setText(R.string.devicelist_guide_setup_fast_to_live_view);
            mTitleTv.setOnClickListener(this::clickContent);
            mContentFl.setOnClickListener(this::clickContent);
            binding.startSetupTv.setOnClickListener(this::clickContent);

            loadGifVideo(binding.videoIv);

            // Width is 0 before the first layout, so the task re-posts itself every 15 ms until a
            // width appears, then measures once and stops.
            Runnable measureTask = new Runnable() {
                @Override
                public void run() {
                    if (mContentFl.getWidth() > 0) {
                        measureContentHeight();
                    } else {
                        mContentFl.postDelayed(this, 15);
                    }
                }
            };

            mContentFl.post(measureTask);
        }

        private void loadGifVideo(AppCompatImageView videoIv) {
            if (videoIv == null) {
                return;
            }

            // The signature is the current time, so every holder's request gets a new cache key
            // instead of sharing an earlier cached result.
            Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.devicelist_demo_center_gif)
                    .apply(
                            new RequestOptions()
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .signature(new ObjectKey(System.currentTimeMillis()))
                    )
                    .placeholder(R.drawable.devicelist_demo_center_placeholder)
                    .into(videoIv);
        }

        /**
         * Height is width / 1.755 plus 0.05, truncated. A 1080-pixel frame gives 615.38 plus 0.05,
         * so 615 pixels.
         */
        private void measureContentHeight() {
            if (mContentFl == null || mContentFl.getWidth() <= 0) {
                return;
            }

            final float delta = 0.05F;
            final float height = (float) mContentFl.getWidth() / 1.755f;
            int formatHeight = (int) (height + delta);
            if (formatHeight <= 0) {
                return;
            }

            ViewGroup.LayoutParams lp = mContentFl.getLayoutParams();
            if (lp == null) {
                return;
            }

            lp.height = formatHeight;
            mContentFl.setLayoutParams(lp);
        }

        /**
         * Sends code 18 for any of the three clickable views, only while the holder has a position
         * and a listener is set.
         */
        public void clickContent(View view) {
            int pos;
            if ((pos = getAdapterPosition()) >= 0) {
                if (mListener != null) {
                    mListener.onItemClicked(view, mItemInfos.get(pos), pos, 18);
                }
            }
        }
    }

    /**
     * Banner carousel. Each bind builds one page per ad that has an image, at most five, loads the
     * images, auto-advances every 5 seconds and counts per-page exposure time while attached. A
     * page click reports that time with code 1, and closing the last page reports code 22.
     */
    protected class AdViewHolder extends RecyclerView.ViewHolder {

        JAViewPager mViewPager;
        LinearLayout mLlDots;

        private FrameLayout mAdContainer;
        private ViewPagerAdapter mPagerAdapter;
        /**
         * The list the pager adapter reads. loopAdPlay creates it, refreshLoopAd refills it in
         * place, and the close button removes pages from it.
         */
        private List<View> mViewList;
        /**
         * The no-argument Handler binds to the looper of the creating thread; holders are created
         * by RecyclerView on the main thread, so page advances run there.
         */
        private final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHOW_NEXT_PAGE:
                        showNextPage();
                        break;
                    default:
                        break;
                }
            }
        };

        private int mAdViewWidth;
        private int mAdViewHeight;

        /**
         * The only message type; every scheduling call removes pending ones first, so at most one
         * advance is queued.
         */
        private static final int SHOW_NEXT_PAGE = 0;
        /**
         * Period of the exposure timer in milliseconds, and also the amount added to the current
         * page's counter on each tick.
         */
        private final long mSpaceTime = 20;
        private long mLoadTime = 0;

        /**
         * Rebuilt on every bind, so pages from an earlier item never stay in the exposure
         * bookkeeping.
         */
        private final List<View> mJuanViewList;
        private final List<Long> mJuanAdTime;//用于保存banner曝光时间。

        /**
         * Image URLs whose show log this holder has already sent; a URL that loads again sends
         * nothing more.
         */
        private final List<String> mLoadAdSuccess;
        /**
         * Banner items this holder has bound. A new item clears mPagerAdapter, which makes
         * startShow build a fresh pager instead of refreshing the old one.
         */
        private final List<ADInfo> mADInfoList;
        private final Runnable mExposureTask;
        private Timer mTimer;

        public AdViewHolder(MainItemDeviceAdLayoutBinding binding) {
            super(binding.getRoot());
            mViewPager = binding.viewPager;
            mLlDots = binding.llDots;

            // The map is adapter-wide and created by whichever banner holder is built first.
            if (mTopOnAdId == null) {
                mTopOnAdId = new ConcurrentHashMap<>();
            }
            mJuanViewList = new ArrayList<>();
            mJuanAdTime = new ArrayList<>();
            mLoadAdSuccess = new ArrayList<>();
            mADInfoList = new ArrayList<>();

            // Posted to the main thread every mSpaceTime ms while the holder is attached, and adds
            // mSpaceTime to the exposure of whichever banner is the pager's primary page. A banner
            // shown for 5 seconds gets about 250 ticks, which is roughly 5000. The entries in
            // mJuanAdTime line up by index with mJuanViewList.
            mExposureTask = new Runnable() {
                @Override
                public void run() {
                    if (isRecyclable()) {
                        return;
                    }
                    // 广告埋点统计
                    if (mPagerAdapter != null) {
                        View primaryItem = mPagerAdapter.getPrimaryItem();
                        for (int i = 0; i < mJuanViewList.size(); i++) {
                            if (primaryItem == mJuanViewList.get(i)) {
                                mJuanAdTime.set(i, mJuanAdTime.get(i) + mSpaceTime);
                            }
                        }
                    }
                }
            };
        }

        /**
         * A second call while the timer runs is ignored. The Timer thread only posts the task to
         * the main handler, so the counters are touched on the main thread alone.
         */
        void startExposureTimer() {
            if (mTimer != null) {
                return;
            }
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(mExposureTask);
                }
            }, 0, mSpaceTime);
        }

        /**
         * Cancels the timer and also drops a tick that was posted but has not run yet; calling it
         * twice is harmless.
         */
        void stopExposureTimer() {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            mHandler.removeCallbacks(mExposureTask);
        }

        /**
         * Records the first-bind timestamp for this position, rebuilds pages for every ad with an
         * image, then shows the pager, or hides it when no page remains.
         */
        protected void handleItemBind(ListItemInfo itemInfo) {
            int pos = getAdapterPosition();
            if (mTopOnAdId.get(pos) == null) {
                mTopOnAdId.put(pos, System.currentTimeMillis() + "");
            }

            mViewPager.setVisibility(View.VISIBLE);

            ADInfo bannerInfo = (ADInfo) itemInfo;
            // An item not seen before forces a new pager; an equal item reuses the existing pager
            // and only replaces its pages.
            if (!mADInfoList.contains(bannerInfo)) {
                mADInfoList.add(bannerInfo);
                mPagerAdapter = null;
            }

            // Pages and counters start over on each bind, so exposure counted in an earlier bind
            // is discarded.
            mJuanViewList.clear();
            mJuanAdTime.clear();

            if (bannerInfo.getData() != null) {
                int showCount = 0;  //最多展示5条banner
                for (int i = 0; i < bannerInfo.getData().size(); i++) {
                    // At most five pages are built; with eight ads that have images, the first
                    // five get pages and the rest stay unused in the data.
                    if (showCount >= 5) break;
                    if (TextUtils.isEmpty(bannerInfo.getData().get(i).getADImageUrl())) { //当banner图片为空的时候，就不展示该banner、
                        // An ad with no image is removed from the item's own data, and i steps
                        // back so the entry shifted into this index is not skipped. Data [a, no
                        // image, b] becomes [a, b] with pages for a and b.
                        bannerInfo.getData().remove(i);
                        i--;
                        continue;
                    }
                    // Inflated without a parent; the pager adapter adds the view to its container
                    // when the page is created.
                    View juanView = LayoutInflater.from(mContext).inflate(R.layout.activity_top_banner, null);
                    mJuanViewList.add(juanView);
                    mJuanAdTime.add(0L);
                    loadNativeBanner(bannerInfo.getData().get(i), juanView);
                    showCount++;
                }
            }

            bannerInfo.isNativeBanner();

            // With no usable ad the whole pager is hidden.
            if (mJuanViewList.size() == 0) {
                mViewPager.setVisibility(View.GONE);
            } else {
                startShow();
            }
        }

        /**
         * Loads one ad image at original size with 5dp rounded corners. A failure hides the pager
         * and uploads an error log; success fills the page and uploads a show log once per URL.
         */
        private void loadNativeBanner(ADInfo.DataBean adInfo, View juanView) {
            ImageView itemAdIv = juanView.findViewById(R.id.item_ad_iv);
            ImageView closeAdIv = juanView.findViewById(R.id.iv_bottom_close);

            int radius = (int) DisplayUtil.dp2px(mContext, 5F);
            Glide.with(mContext)
                    .asBitmap()
                    .load(adInfo.getADImageUrl())
                    .apply(new RequestOptions()
                            .transform(new RoundedCorners(radius))
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // GlideException can be null, so a fixed message is used for the log
                            // in that case.
                            String message = e != null ? e.getMessage() : "empty!!!";
                            JALog.d("onDataResult", () -> "onDataResult onException" + message);
                            // A failure on any one page hides the entire pager, including pages
                            // that loaded.
                            handleGlideException(juanView);

                            ADLogCollector collector = new ADLogger(adInfo.getPosition());
                            collector.mediaUrl(adInfo.getADImageUrl());
                            collector.skipUrl(adInfo.getADSkipUrl());
                            collector.error(false, message);
                            collector.upload();

                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            JALog.d("onDataResult", () -> "onDataResult onResourceReady");
                            setAdImage(resource, juanView, itemAdIv, closeAdIv, adInfo);

                            if (!mLoadAdSuccess.contains(adInfo.getADImageUrl())) {
                                mLoadAdSuccess.add(adInfo.getADImageUrl());

                                ADLogCollector collector = new ADLogger(adInfo.getPosition());
                                collector.adId(System.currentTimeMillis() + "");
                                collector.mediaUrl(adInfo.getADImageUrl());
                                collector.skipUrl(adInfo.getADSkipUrl());
                                collector.show(false);
                                collector.ExDur(0);
                                collector.upload();
                            }

                            // Returning false lets Glide also set the bitmap on the image view;
                            // setAdImage sets it again once the view has been resized.
                            return false;
                        }
                    })
                    .into(itemAdIv);
        }

        private void loadNativeAd(View juanView, ListItemInfo itemInfo, int position) {
        }

        private void initNativeAd(View juanView, ListItemInfo itemInfo, int position) {
        }

        private void showNativeAd(View juanView, ListItemInfo itemInfo, int position) {
        }



        /**
         * Pager over ready-made views. It keeps the given list by reference, so additions and
         * removals show after notifyDataSetChanged.
         */
        private class ViewPagerAdapter extends PagerAdapter {
            private final List<View> mViewList;
            private View mCurrentView;

            public ViewPagerAdapter(List<View> viewList) {
                this.mViewList = viewList;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page from the container only; the view stays in the list and can be
                // added again.
                container.removeView((View) object);
            }


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViewList.get(position));
                return mViewList.get(position);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // Remembers the page currently shown so the exposure task credits the right view.
                mCurrentView = (View) object;
                super.setPrimaryItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes each notifyDataSetChanged destroy and re-add every page,
                // which is how replaced or closed pages leave the pager.
                return POSITION_NONE;
            }

            public View getPrimaryItem() {
                return mCurrentView;
            }
        }

        /**
         * The first bind, or a bind of a new banner item, builds a new pager; otherwise the
         * existing adapter is refilled with the new pages.
         */
        private void startShow() {
            if (mPagerAdapter != null) {
                refreshLoopAd();
            } else {
                loopAdPlay();
            }
        }

        /**
         * Builds dots for two or more pages, installs the adapter, schedules the first advance in
         * 5 seconds, pauses auto-advance while a finger is down and keeps the dots in step with
         * the selected page.
         */
        private void loopAdPlay() {
            mViewList = new ArrayList<>();
            // A copy, so the close button can remove pages from the adapter's list without
            // touching mJuanViewList.
            mViewList.addAll(mJuanViewList);
            mLlDots.removeAllViews();
            if (mViewList.size() > 1) {
                initDot();
                changeDotAndDesc(0);
            }
            mPagerAdapter = new ViewPagerAdapter(mViewList);
            // Every page is kept alive off screen, so no page view is destroyed while swiping.
            mViewPager.setOffscreenPageLimit(mViewList.size());
            mViewPager.setAdapter(mPagerAdapter);
            mViewPager.setCurrentItem(0);

            // Pending advances are cleared first so only one stays queued.
            mHandler.removeMessages(SHOW_NEXT_PAGE);
            mHandler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 5000);

            // Touch down cancels the pending advance and touch up schedules a new one 5 seconds
            // later; returning false leaves the swipe to the pager.
            mViewPager.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mHandler.removeMessages(SHOW_NEXT_PAGE);
                        break;
                    case MotionEvent.ACTION_UP:
                        mHandler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 5000);
                        break;
                    default:
                        break;
                }
                return false;
            });

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Dots exist only for two or more pages, so selection updates are skipped for
                    // a single page.
                    if (mViewList.size() > 1) {
                        changeDotAndDesc(i);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }

        /**
         * Refills the adapter's list in place and rebuilds the dots; because getItemPosition
         * returns POSITION_NONE, notifyDataSetChanged swaps in the new page views.
         */
        private void refreshLoopAd() {
            mViewList.clear();
            mViewList.addAll(mJuanViewList);
            mLlDots.removeAllViews();
            if (mViewList.size() > 1) {
                initDot();
                changeDotAndDesc(0);
            }
            mPagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);

            mHandler.removeMessages(SHOW_NEXT_PAGE);
            mHandler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 5000);
        }

        /**
         * 初始化底部小圆圈
         */
        private void initDot() {
            // One 5dp square dot per page with a 5dp start margin; the selected state drives the
            // dot's selector drawable.
            for (int i = 0; i < mViewList.size(); i++) {
                int len = (int) DisplayUtil.dp2px(mContext, 5);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(len, len);
                layoutParams.leftMargin = len;
                View view = new View(mContext);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.drawable.circle_selector_dot);
                mLlDots.addView(view);
            }
        }

        private void changeDotAndDesc(int index) {
            // Wraps the index onto the dot count, so with 3 dots an index of 4 selects dot 1.
            index %= mLlDots.getChildCount();
            for (int j = 0; j < mLlDots.getChildCount(); j++) {
                View childAt = mLlDots.getChildAt(j);
                childAt.setSelected(j == index);
            }
        }

        /**
         * Moves one page forward and wraps from the last page back to the first, then schedules
         * the next advance; with three pages the order is 0, 1, 2, 0.
         */
        private void showNextPage() {
            int nowIndex = mViewPager.getCurrentItem();
            if (nowIndex == (mViewList.size() - 1)) {
                mViewPager.setCurrentItem(0, true);
                mPagerAdapter.notifyDataSetChanged();
            } else {
                mViewPager.setCurrentItem(nowIndex + 1);
            }
            mHandler.removeMessages(SHOW_NEXT_PAGE);
            mHandler.sendEmptyMessageDelayed(SHOW_NEXT_PAGE, 5000);
        }

        /**
         * A null bitmap is handled like a failed load and hides the pager.
         */
        private void setAdImage(Bitmap bitmap, View juanView, ImageView itemAdIv, ImageView closeAdIv, ADInfo.DataBean adInfo) {
            if (bitmap == null) {
                handleGlideException(juanView);
                return;
            }


            // Posted so the image view has its laid-out width; the height becomes one sixth of it,
            // so a width of 1080 gives a height of 180.
            itemAdIv.post(() -> {
                int viewWidth = itemAdIv.getWidth();
                int height = viewWidth / 6;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemAdIv.getLayoutParams();
                lp.height = height;
                lp.width = viewWidth;
                itemAdIv.setLayoutParams(lp);
                itemAdIv.setImageBitmap(bitmap);
            });
            String dataFrom = "";
            // A type-1000 ad with a non-empty title shows a title overlay and sets one data_from
            // value; any other type sets the other value, and a type-1000 ad without a title sends
            // an empty one.
            if (adInfo.getAdvType() == 1000) {
                if (adInfo.getTitle() != null && !adInfo.getTitle().isEmpty()) {
                    AppCompatTextView titleView = juanView.findViewById(R.id.shopline_store_banner_title_tv);
                    titleView.setText(adInfo.getTitle());
                    // 创建一个 GradientDrawable 对象
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.RECTANGLE); // 设置形状为矩形
                    // Radii come in x,y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the top-left and bottom-right corners are rounded by
                    // 8dp.
                    drawable.setCornerRadii(new float[]{
                            DisplayUtil.dp2px(mContext, 8),
                            DisplayUtil.dp2px(mContext, 8),
                            DisplayUtil.dp2px(mContext, 0), // 右上角不设置圆角
                            DisplayUtil.dp2px(mContext, 0),
                            DisplayUtil.dp2px(mContext, 8),
                            DisplayUtil.dp2px(mContext, 8),
                            DisplayUtil.dp2px(mContext, 0), // 左下角不设置圆角
                            DisplayUtil.dp2px(mContext, 0)
                    });
                    drawable.setColor(Color.parseColor("#000000"));
                    // An alpha of 63 out of 255 makes the black about 25 percent opaque.
                    drawable.setAlpha(63);
                    titleView.setBackground(drawable);

                    // Posted so the image width is known; the title is capped at half of it on one
                    // line with an ellipsis at the end.
                    titleView.post(() -> {
                        int widthPx = itemAdIv.getWidth();
                        if (widthPx > 0) {
                            titleView.setMaxWidth(widthPx / 2);
                            titleView.setMaxLines(1);
                            titleView.setEllipsize(TextUtils.TruncateAt.END);
                        }
                    });
                    titleView.setVisibility(View.VISIBLE);
                    dataFrom = "Shopine";
                }
            }else{
                dataFrom="ODM";
            }
            // 广告埋点统计
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.HOMEPAGE_SHOW_FESTIVALBANNER, "FrameLayout");
            log.putStatItem("data_from", dataFrom);
            log.putStatItem("jump_url", adInfo.getADSkipUrl());
            log.upload();
            // The item is read at click time. The exposure of the current page goes into the ad
            // info and that page's counter resets to 0, so a second click reports only the time
            // since the first.
            itemAdIv.setOnClickListener(v -> {
                //跳转url
                int pos = getAdapterPosition();
                if (pos < 0) return;

                if (mListener != null) {
                    ADInfo data = (ADInfo) mItemInfos.get(pos);

                    // 广告埋点统计
                    int index = mViewPager.getCurrentItem();
                    // The exposure update is skipped when the current page index has no counter.
                    if (index < mJuanAdTime.size()) {
                        adInfo.setExDur(mJuanAdTime.get(index));
                        mJuanAdTime.set(index, 0L);
                    }
                    mListener.onItemClicked(v, data, pos, 1, adInfo);
                }
            });

            // The close button appears only when this ODM setting is on.
            if (JAODMManager.mJAODMManager.getJaMe().getYiShunXiangStyle().isEnableShow()) {
                closeAdIv.setVisibility(View.VISIBLE);
                closeAdIv.setOnClickListener(v -> {
                    int pos = getAdapterPosition();
                    if (pos < 0) return;

                    int nowIndex = mViewPager.getCurrentItem();
                    // Removes the current page from the adapter's list only; mJuanViewList and the
                    // counters keep it until the next bind.
                    mViewList.remove(nowIndex);
                    mPagerAdapter.notifyDataSetChanged();
                    // Drops the dot for the closed page; when one dot or none remains the
                    // indicator is cleared.
                    if (mLlDots.getChildCount() > nowIndex) {
                        mLlDots.removeViewAt(nowIndex);
                        if (mLlDots.getChildCount() <= 1) {
                            mLlDots.removeAllViews();
                        }
                    }
                    // The listener hears code 22 only after the last page has been closed.
                    if (!mViewList.isEmpty()) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.onItemClicked(v, (ADInfo) mItemInfos.get(pos), pos, 22, adInfo);
                    }
                });
            }
        }

        private void handleGlideException(View juanView) {
            mViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Third-party native ad slot. load starts the ad; when its view attaches it is stored in
     * mNativeAdInfo and the item is rebound, and handleItemBind then places the view in the
     * container. Closing collapses the slot and destroys the ad.
     */
    protected class NativeAdViewHolder extends RecyclerView.ViewHolder {
        ViewGroup mContainer;
        private NativeAdInfo mNativeAdInfo;
        /**
         * Set by clickAdClose and cleared when a new ad view attaches; while set, binds leave the
         * container empty.
         */
        private boolean mIsClose;
        private long mClosedTime;
        /**
         * Milliseconds after a close during which load does nothing, so a load requested right
         * after closing is dropped.
         */
        private int mEffectTime = 100;

        public NativeAdViewHolder(MainItemX35NativeAdBinding binding) {
            super(binding.getRoot());

            this.mContainer = binding.nativeAdContainer;
        }

        /**
         * Does nothing before an ad view has been stored, while the slot is closed, or when the ad
         * view is already in this container.
         */
        protected void handleItemBind(ListItemInfo itemInfo) {
            JALog.i("NativeListProxyAd", "handleItemBind");
            if (mNativeAdInfo == null || mIsClose) {
                return;
            }
            View adView = mNativeAdInfo.getView();
            if (adView == null) {
                return;
            }
            for (int position = 0 ; position < mContainer.getChildCount(); position ++){
                if (adView == mContainer.getChildAt(position)){
                    JALog.i("NativeListProxyAd", "adView is already add to container");
                    return;
                }
            }
            // A view can have only one parent, so the ad view is first detached from any earlier
            // container.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Saves the position on the ad info so clickAdClose can still find the item after this
            // holder has lost its position.
            mNativeAdInfo.setItemIndex(getBindingAdapterPosition());
            int adType = mNativeAdInfo.getAd().getType();
            // Ad types 5 to 8 replace the container content at once; any other type is added on
            // top while the previous view fades out over 200 ms.
            if (adType >= 5 && adType <= 8) {
                if (mContainer.getChildCount() > 0) {
                    mContainer.removeAllViews();
                }
                FrameLayout.LayoutParams layoutParams = mNativeAdInfo.getLayoutParams();
                if (layoutParams != null) {
                    mContainer.addView(adView, layoutParams);
                } else {
                    mContainer.addView(adView);
                }
            } else {
                View oldAdView;
                if (mContainer.getChildCount() > 0) {
                    oldAdView = mContainer.getChildAt(0);
                } else {
                    oldAdView = null;
                }
                if (oldAdView != null && oldAdView.getParent() != null) {
                    oldAdView.setAlpha(1.0f);
                    oldAdView.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mContainer == null) return;
                            int childCount = mContainer.getChildCount();
                            // Removes children from the front until one is left, the newest ad
                            // view; with children [old, new] it runs once and removes old.
                            for (int index = 0; index < childCount -1 ; ++index) {
                                mContainer.removeView(mContainer.getChildAt(0));
                            }
                        }
                    }).start();
                }
                FrameLayout.LayoutParams layoutParams = mNativeAdInfo.getLayoutParams();
                if (layoutParams != null) {
                    mContainer.addView(adView, layoutParams);
                } else {
                    mContainer.addView(adView);
                }
            }
        }

        /**
         * Starts a load when no ad has been stored yet or a forced reload was flagged; otherwise,
         * when isRefresh is set, it only asks ADService's native ad to refresh.
         */
        protected void load(RecyclerView container, boolean isRefresh) {
            // Within 100 ms of a close nothing loads.
            if (System.currentTimeMillis() - mClosedTime < mEffectTime) return;
            ListItemInfo itemInfo = getItem(getBindingAdapterPosition());
            //强制加载
            boolean isForceLoad = false;
            // Reads and clears the force flag in one step, so one enableLoadNativeAd call causes
            // one reload.
            if (itemInfo instanceof NativeAdInfo && ((NativeAdInfo) itemInfo).isForceLoad()) {
                isForceLoad = true;
                ((NativeAdInfo) itemInfo).setForceLoad(false);
            }
            // 当前没有已经加载好的广告实例 或者强制重新加载
            if (mNativeAdInfo == null || isForceLoad) {
                int position = getBindingAdapterPosition();
                if (position >= 0 && position < mItemInfos.size()) {
                    // The item at this position must be a NativeAdInfo, or the cast throws.
                    NativeAdInfo nativeAdInfo = ((NativeAdInfo) mItemInfos.get(position));
                    if (nativeAdInfo == null) {
                        return;
                    }
                    IAD ad = nativeAdInfo.getAd();
                    if (ad == null) {
                        return;
                    }
                    ad.setAdListener(new SimpleAdListener() {
                        @Override
                        public void onAdReady() {
                            // A ready ad is shown at once; its view arrives later through
                            // onAttachView.
                            ad.show();
                        }

                        @Override
                        public void onAdFailed(boolean isPluginError, String errorInfo) {
                            //加载失败则保存当前的ViewHolder与其所持有的Ad信息
                            mNativeAdInfo = nativeAdInfo;
                        }

                        @Override
                        public void onAdClick(String url) {
                            if (mListener != null) {
                                // Reported with a null view and code 5 at the holder's current
                                // position.
                                mListener.onItemThirdAdClicked(null, getBindingAdapterPosition(), 5);
                            }
                        }

                        @Override
                        public void onAttachView(Object... objs) {
                            // 广告视图加载成功
                            mIsClose = false;
                            // The first argument is cast to the ad view and the second to its
                            // FrameLayout params.
                            View view = (View) objs[0];
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) objs[1];
                            if (view != null) {
                                // The view is non-null here, so firstLoad is true only when the
                                // item had no view yet; a later replacement view takes the fade
                                // path instead of the shake.
                                boolean firstLoad = !(view != null && nativeAdInfo.getView() != null);
                                nativeAdInfo.setView(view);
                                nativeAdInfo.setLayoutParams(layoutParams);
                                // adapter可能会在onLayout中吊起notify
                                if (container.isComputingLayout()) {
                                    JALog.d("NativeListProxyAd", () -> "isComputingLayout");
                                    // notifyItemChanged may not be called while RecyclerView is
                                    // computing layout, so it is posted to run afterwards.
                                    container.post(() -> notifyItemChanged(getBindingAdapterPosition()));
                                } else {
                                    JALog.d("NativeListProxyAd", () -> "notifyItemChanged");
                                    notifyItemChanged(getBindingAdapterPosition());
                                }
                                //加载成功 获得当前ViewHolder与其所得的Ad信息
                                mNativeAdInfo = nativeAdInfo;
                                // A first view gets the install-button shake on the next frame; a
                                // replacement view fades in.
                                if (firstLoad) {
                                    container.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            isShakeAnimator(container, view);
                                        }
                                    });
                                } else {
                                    excuteAlphaAnim(container, view);
                                }
                            }
                        }

                        // Fades the new view in over 500 ms when the slot is fully visible;
                        // otherwise a scroll listener waits until it is fully visible, fades it in
                        // over 300 ms and removes itself.
                        private void excuteAlphaAnim(RecyclerView container, View view) {
                            if (container.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) container.getLayoutManager());
                                //判断当前可见范围
                                if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition() && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                    view.setAlpha(0f);
                                    view.animate().alpha(1.0f).setDuration(500).start();
                                } else {
                                    container.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            //判断当前可见范围
                                            if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition() && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                                // 将其自身取消
                                                container.removeOnScrollListener(this);
                                                view.setAlpha(0f);
                                                view.animate().alpha(1.0f).setDuration(300).start();
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        // Same visibility rule as the fade, but shakes the install button for 1
                        // second; an ad view without that button is left still.
                        private void isShakeAnimator(RecyclerView container, View view) {
                            if (container.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) container.getLayoutManager());
                                TextView childInstallTv = view.findViewById(com.bravora.modulemain.R.id.native_ad_install_tv);
                                //判断当前可见范围
                                if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition() && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                    if (childInstallTv != null) {
                                        AnimatorTool.shakeAnimator(1000L, 3F, childInstallTv, null);
                                    }
                                } else {
                                    container.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                        @Override
                                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                            //判断当前可见范围
                                            if (getBindingAdapterPosition() >= linearLayoutManager.findFirstCompletelyVisibleItemPosition() && getBindingAdapterPosition() <= linearLayoutManager.findLastCompletelyVisibleItemPosition()) {
                                                // 将其自身取消
                                                container.removeOnScrollListener(this);
                                                if (childInstallTv != null) {
                                                    AnimatorTool.shakeAnimator(1000L, 3F, childInstallTv, null);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        // A dismissed ad is handled exactly like a user closing it.
                        @Override
                        public void onAdDismissed() {
                            clickAdClose();
                        }
                    });
                    // Only native ads of that base class get the context as lifecycle owner, and
                    // only when the context is one.
                    if (mContext instanceof LifecycleOwner) {
                        if (ad instanceof BaseNativeAD) {
                            JALog.i("NativeListProxyAd", "setLifeCycleOwner");
                            ((BaseNativeAD) ad).setLifeCycleOwner(((LifecycleOwner) mContext));
                        }
                    }
                    JALog.d("X35DeviceListAdapter", () -> "AD load");
                    ad.load();
                } else {
                    return;
                }
            } else {
                // The refresh goes through the object ADService.obtain returns for NATIVE, not
                // through the stored item's ad.
                if (isRefresh) {
                    IAD ad = ADService.obtain(mContext, ADTYPE.NATIVE);
                    if (ad != null) {
                        ad.onRefresh();
                    }
                }
                JALog.d("X35DeviceListAdapter", () -> "AD 已加载过，不再加载");
            }
        }

        /**
         * Collapses the slot, records the close time for the 100 ms guard and destroys the item's
         * ad. When the holder has no position, the index saved on the ad info is used instead, and
         * only in that case is the item rebound.
         */
        public void clickAdClose() {
            mClosedTime = System.currentTimeMillis();
            mIsClose = true;
            boolean positionFromInfo = false;
            // 关闭时广告容器设置高度为WRAP_CONTENT
            ViewGroup.LayoutParams layoutParams = mContainer.getLayoutParams();
            // WRAP_CONTENT with all children removed gives the container no height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContainer.setLayoutParams(layoutParams);
            // 清空广告
            mContainer.removeAllViews();
            // ViewHolder 被回收时可能取不到 index
            int position = getBindingAdapterPosition();
            int adapterPosition = position;
            JALog.d("X35DeviceListAdapter", () -> "AD position[Adapter]: " + adapterPosition);
            // 索引异常时 重新获取索引
            if (position < 0 && mNativeAdInfo != null) {
                position = mNativeAdInfo.getItemIndex();
                int c_position = position;
                JALog.d("X35DeviceListAdapter", () -> "AD position[Info]: " + c_position);
                positionFromInfo = true;
            }
            // 更新广告项
            if (position < 0 || mItemInfos.size() <= position || !(mItemInfos.get(position) instanceof NativeAdInfo)) return;
            NativeAdInfo nativeAdInfo = ((NativeAdInfo) mItemInfos.get(position));
            if (nativeAdInfo == null) {
                return;
            }
            IAD ad = nativeAdInfo.getAd();
            if (ad == null) {
                return;
            }
            ad.destroy();
            if (positionFromInfo) {
                // Only the fallback path asks for a rebind of the item.
                notifyItemChanged(position);
            }
        }
    }

    /**
     * DVR card showing the name and online state, with three buttons that send codes 39, 40 and
     * 41, and a content frame sized from its width.
     */
    protected class DvrViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mContentFl;
        ImageView mCardManagerIv;
        ImageView mSettingIv;
        TextView mNameTv;
        TextView mStateTv;
        /**
         * Observer on the online-state bus, kept so each bind can remove the previous one before
         * adding its own.
         */
        private Observer<String> mOnlineStateObserver;

        public DvrViewHolder(MainItemX35DeviceDvrBinding binding) {
            super(binding.getRoot());
            mContentFl = binding.contentFl;
            mCardManagerIv = binding.cardManagerIv;
            mSettingIv = binding.settingIv;
            mNameTv = binding.nameTv;
            mStateTv = binding.stateTv;

            mContentFl.setOnClickListener(this::clickContent);
            mCardManagerIv.setOnClickListener(this::clickCardManager);
            mSettingIv.setOnClickListener(this::clickSetting);

            // 等布局有宽度后按宽度计算高度
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (mContentFl.getWidth() > 0) {
                        measureContentHeight();
                    } else {
                        mContentFl.postDelayed(this, 15L);
                    }
                }
            };
            mContentFl.post(task);
        }

        /**
         * A width of 702 gives 702 / 1.755 = 400, plus 0.05 and truncated, so 400 pixels.
         */
        private void measureContentHeight() {
            if (mContentFl == null || mContentFl.getWidth() <= 0) return;
            int height = (int) (mContentFl.getWidth() / 1.755f + 0.05f);
            if (height <= 0) return;
            ViewGroup.LayoutParams layoutParams = mContentFl.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                mContentFl.setLayoutParams(layoutParams);
            }
        }

        public void clickContent(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 39);
            }
        }

        public void clickCardManager(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 40);
            }
        }

        public void clickSetting(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 41);
            }
        }

        /**
         * 修改设备状态
         * @param isOnline 设备是否在线
         */
        private void changeDevState(boolean isOnline){
            mStateTv.setText( isOnline ? mContext.getString(SrcStringManager.SRC_myDevice_online) : mContext.getString(SrcStringManager.SRC_myDevice_offline));
            // A green dot for online and a red one for offline, placed at the start side so it
            // follows RTL layouts.
            Drawable drawableLeft = ResourcesCompat.getDrawable(mContext.getResources(), isOnline ? com.bravora.modulemain.R.drawable.circle_state_green_dot : com.bravora.modulemain.R.drawable.circle_state_red_dot, null);
            mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
        }

        /**
         * Removes the previous bind's observer first, so a recycled holder stops reacting for its
         * old device. Only MG devices with an MGProperty get a state, and live updates need an
         * AppCompatActivity context and a third-party device id.
         */
        protected void handleItemBind(DeviceWrapper deviceInfo) {
            JALog.i("X35DeviceListAdapter", "handleItemBind "+deviceInfo.getUID());
            if (mOnlineStateObserver != null) {
                LiveDataBus.getInstance().with("live_key_online_state", String.class).removeObserver(mOnlineStateObserver);
                mOnlineStateObserver = null;
            }
            mNameTv.setText(deviceInfo.getNickname());
            if (deviceInfo.isMGDevice()) {
                if (deviceInfo.getProperty() != null && deviceInfo.getProperty() instanceof MGProperty){
                    //离线 在线状态
                    MGProperty devProperty = (MGProperty) deviceInfo.getProperty();
                    changeDevState(devProperty.isDevOnline());
                    // 离线在线观察者
                    if (mContext instanceof AppCompatActivity){
                        if (deviceInfo.getInfo() != null && deviceInfo.getInfo() != null && deviceInfo.getInfo().getThirdDeviceInfo() != null && deviceInfo.getInfo().getThirdDeviceInfo().getThirdDeviceId() != null) {
                            mOnlineStateObserver = s_id -> {
                                // The bus carries a device id; only a matching id refreshes the
                                // state, read again from the wrapper's current property.
                                if (deviceInfo.getInfo().getThirdDeviceInfo().getThirdDeviceId().equals(s_id)){
                                    changeDevState(((MGProperty)deviceInfo.getDevice().getProperty()).isDevOnline());
                                }
                            };
                            // Observed with the activity as owner, so LiveData removes it when
                            // that activity is destroyed if no later bind has removed it first.
                            LiveDataBus.getInstance().with("live_key_online_state", String.class).observe((AppCompatActivity) mContext, mOnlineStateObserver);
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty-list card whose main frame is sized to the same 1.755 aspect as device previews.
     */
    protected class EmptyViewHolder extends RecyclerView.ViewHolder {
        FrameLayout mMajorFl;

        public EmptyViewHolder(MainItemX35DeviceEmptyBinding binding) {
            super(binding.getRoot());
            mMajorFl = binding.majorFl;

            // 等布局有宽度后按宽度计算高度
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (mMajorFl.getWidth() > 0) {
                        measureMajorHeight();
                    } else {
                        mMajorFl.postDelayed(this, 15L);
                    }
                }
            };
            mMajorFl.post(task);
        }

        /**
         * Same width / 1.755 rule as device previews; a 1080-pixel frame gets 615 pixels.
         */
        private void measureMajorHeight() {
            if (mMajorFl == null || mMajorFl.getWidth() <= 0) return;
            int height = (int) (mMajorFl.getWidth() / 1.755f + 0.05f);
            if (height <= 0) return;
            ViewGroup.LayoutParams layoutParams = mMajorFl.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
                mMajorFl.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Device card shared by all thumbnail variants. handleItemBind redraws it in a fixed order,
     * and handleMenu reads the battery, service, cloud-video and AP icon visibilities left on the
     * title row. Overlay children live in mDynamicFl and are pruned at the end of
     * handlePlayOrOtherStatus to the ids collected in mShowLayout. Banner exposure logs are
     * one-shot flags, re-armed on attach or lifecycle start and cleared on detach or stop.
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {
        // 当前绑定设备
        private DeviceWrapper currentItemBindDeviceWrapper;
        /**
         * True when any thumbnail of the current device found a cached frame; the event overlay
         * then gets a full background.
         */
        private boolean mHasVideoThumbnail;
        /**
         * One-shot flags: set on attach, cleared once the log is sent or on detach, so each banner
         * exposure is logged at most once per attach.
         */
        private boolean shouldUploadAIExposeLog;
        private boolean shouldUploadWechatCallExposeLog;
        private boolean shouldUploadCloudBannerExposeLog;
        // 分享提醒状态
        private String shareTipStatus = "无";
        /**
         * Which top banner the last bind showed: 0 none, 1 LTE trial, 2 cloud, 3 AI upgrade, 4 the
         * call banner. Click and attach handlers branch on it.
         */
        private int topBannerType = 0;
        // 是否展示 LTE 提示
        private boolean shouldShowLTELayout = false;
        //是否展示LTE-TOP右侧提示
        private boolean shouldShowLTETopRightLayout = false;

        ImageView mPlayIv;
        TextView mNameTv;
        TextView mIdTv;
        ImageView mServiceIv;
        ScrollTextView mStateTv;
        TextView mBatteryTextView;
        BatteryView mBatteryView;
        ImageView mMenuIv;
        ScrollTextView mMoreTv;
        ImageView mApIv;
        FrameLayout mMajorFl;
        TextView mShareIconTv;
        /**
         * Image views in channel order, filled by subclass constructors; the plain card leaves it
         * empty and so loads no thumbnails.
         */
        protected final List<JAImageView> mThumbnailList;
        LinearLayout mThumbnailContentLl;
        FrameLayout mDynamicFl;
        LinearLayout mMenuRootLl;

        /**
         * Ids of overlay children wanted for the current bind. Cleared at bind start, filled by
         * the overlay helpers, and used to remove every other child of mDynamicFl.
         */
        private final List<Integer> mShowLayout;

        ViewGroup mCloudLayout;
        ScrollTextView mCloudTv;
        TextView mCloudTipTv;
        ViewGroup mAiLayout;
        ScrollTextView mAiTv;
        TextView mAiTag;
        ScrollTextView mMessageTv;
        AppCompatImageView mShareIv;
        ScrollTextView mPlaybackTv;
        ScrollTextView mLteCloudPlaybackTv;
        ViewGroup mLteCloudPlaybackFl;
        TextView mLteCloudTagTv;
        ScrollTextView mCloudVideoTv;
        ScrollTextView mSettingTv;
        ConstraintLayout mIot4GUseInfoLayout;
        ScrollTextView mIot4GUseInfoContentTv;
        TextView mIot4GUseInfoTitleTv;
        ImageView mIot4GUseInfoTitleIv;
        ImageView mIot4GUseInfoActionIv;
        TextView mIot4GUseInfoActionTv;
        View mIot4GUseInfoDeView;

        MainItemLteUpcomingExpireBinding mainItemLteUpcomingExpireBinding;
        MainItemLtePackageExpiredBinding mainItemLtePackageExpiredBinding;

        TextView shareTipBubbleTv;


        /**
         * Registers on mLifeCycleOwner's lifecycle, so setLifeCycle must have run before. A stop
         * is treated like a detach and a start like an attach for the exposure flags.
         */
        public CommonDevViewHolder(@NonNull MainItemX35DeviceCommonBinding binding) {
            super(binding.getRoot());
            mLifeCycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        CommonDevViewHolder.this.onViewDetachedFromWindow();
                    } else if (event == Lifecycle.Event.ON_START) {
                        CommonDevViewHolder.this.onViewAttachedToWindow();
                    }
                }
            });
            mNameTv = binding.commonTitle.nameTv;
            mBatteryView = binding.commonTitle.batteryView;
            mBatteryTextView = binding.commonTitle.tvBatteryInfo;
            mShareIconTv = binding.commonTitle.shareTv;
            mApIv = binding.commonTitle.apIv;
            mServiceIv = binding.commonTitle.serviceIv;
            mMoreTv = binding.commonTitle.x35ItemMoreTv;
            mMenuIv = binding.commonTitle.menuIv;

            mIdTv = binding.commonState.idTv;
            mStateTv = binding.commonState.stateTv;
            mPlayIv = binding.playIv;
            mMajorFl = binding.majorFl;
            mThumbnailContentLl = binding.thumbnailContentLl;
            mDynamicFl = binding.dynamicFl;

            mMenuRootLl = binding.commonMenu.menuRootLl;

            mCloudLayout = binding.commonMenu.cloudLayout;
            mCloudTv = binding.commonMenu.cloudTv;
            mCloudTipTv = binding.commonMenu.cloudTipTv;
            mAiLayout = binding.commonMenu.aiLayout;
            mAiTv = binding.commonMenu.aiTv;
            mAiTag = binding.commonMenu.aiTag;
            mMessageTv = binding.commonMenu.messageTv;
            mShareIv = binding.commonTitle.shareIv;
            mPlaybackTv = binding.commonMenu.playbackTv;
            mLteCloudPlaybackTv = binding.commonMenu.lteCloudPlaybackTv;
            mLteCloudPlaybackFl = binding.commonMenu.lteCloudPlaybackFl;
            mLteCloudTagTv = binding.commonMenu.lteCloudPlaybackNewTipTv;
            mCloudVideoTv = binding.commonTitle.cloudVideoTv;
            mSettingTv = binding.commonMenu.settingTv;
            mIot4GUseInfoLayout = binding.commonTitle.iot4gUseInfo;
            mIot4GUseInfoContentTv = binding.commonTitle.iot4gUseInfoContentTv;
            mIot4GUseInfoTitleTv = binding.commonTitle.iot4gUseInfoTitleTv;
            mIot4GUseInfoTitleIv = binding.commonTitle.iot4gUseInfoTitleIv;
            mIot4GUseInfoActionIv = binding.commonTitle.iot4gUseInfoActionIv;
            mIot4GUseInfoActionTv = binding.commonTitle.iot4gUseInfoActionTv;
            mIot4GUseInfoDeView = binding.commonTitle.iot4gUseInfoDeIv;
            shareTipBubbleTv = binding.commonTitle.shareTag;

            // Clips children to the frame's outline, so a rounded background also rounds the
            // thumbnails and overlays inside it.
            mMajorFl.setClipToOutline(true);

            mPlaybackTv.setOnClickListener(this::clickPlayback);
            mMajorFl.setOnClickListener(this::clickMajor);
            mCloudLayout.setOnClickListener(this::clickCloud);
            mAiLayout.setOnClickListener(this::clickAi);
            mMenuIv.setOnClickListener(this::clickMenu);
            mMoreTv.setOnClickListener(this::clickMenu);

            mMessageTv.setOnClickListener(this::clickMessage);
            mLteCloudPlaybackFl.setOnClickListener(this::clickCloudPlayback);

            mainItemLteUpcomingExpireBinding = MainItemLteUpcomingExpireBinding.bind(binding.lteUnComingView.listUpcoming);
            mainItemLtePackageExpiredBinding = MainItemLtePackageExpiredBinding.bind(binding.lteExpiredContainer.expiredContainer);

            mCloudVideoTv.setOnClickListener(this::clickCloudVideo);
            mIot4GUseInfoLayout.setOnClickListener(this::clickIotInfo);
            mServiceIv.setOnClickListener(this::clickService);
            mSettingTv.setOnClickListener(this::clickSetting);
            mShareIv.setOnClickListener(this::clickShare);
            mIot4GUseInfoActionIv.setOnClickListener(this::clickIotRe);
            mIot4GUseInfoActionTv.setOnClickListener(this::clickIotRe);

            mThumbnailList = new ArrayList<>();
            mShowLayout = new ArrayList<>();

            // Every scrolling text asks the adapter whether to keep focus, so the search field's
            // focus pauses all of them at once.
            mStateTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mCloudTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mAiTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mMessageTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mPlaybackTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mMoreTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mCloudVideoTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mLteCloudPlaybackTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mSettingTv.setNeedFocusCallBack(X35DeviceListAdapter.this);
            mIot4GUseInfoContentTv.setNeedFocusCallBack(X35DeviceListAdapter.this);

            // RTL locales right-align name and id; other locales use START.
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                mNameTv.setGravity(Gravity.RIGHT);
                mIdTv.setGravity(Gravity.RIGHT);

            } else {
                mNameTv.setGravity(Gravity.START);
                mIdTv.setGravity(Gravity.START);
            }
            // Width is 0 before the first layout, so the task re-posts itself every 15 ms until
            // the frame has a width.
            Runnable measureMajorHeightTask = new Runnable() {
                @Override
                public void run() {
                    int majorWidth = mMajorFl.getWidth();
                    if (majorWidth > 0) {
                        //开始测量
                        measureMajorHeight();
                    } else {
                        mMajorFl.postDelayed(this, 15);
                    }
                }
            };
            // 下一帧运行，等待预览区域宽度已分配
            mMajorFl.post(measureMajorHeightTask);

            // Outside release builds, a long press on the title row of a device passing isVnDevice
            // with third-party info logs its serial and id, shows them in a toast and copies them
            // to the clipboard.
            if (!PackageUtils.isRelease(ApplicationHelper.getInstance().getContext())) {
                binding.commonTitle.linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (currentItemBindDeviceWrapper != null) {
                            if (currentItemBindDeviceWrapper.isVnDevice() && currentItemBindDeviceWrapper.getInfo().getThirdDeviceInfo() != null) {
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("deviceSn:").append(currentItemBindDeviceWrapper.getInfo().getThirdDeviceInfo().getThirdDeviceId()).append("\n");
                                stringBuilder.append("deviceId:").append(currentItemBindDeviceWrapper.getInfo().getEseeid());
                                String deviceInfo = stringBuilder.toString();
                                JALog.i("X35DeviceListAdapter", deviceInfo);

                                JAToast2.makeText(mContext, deviceInfo + "\n \u5df2\u590d\u5236\u5230\u526a\u8d34\u677f").show();
                                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData textData = ClipData.newPlainText("label", deviceInfo);
                                clipboardManager.setPrimaryClip(textData);
                            }
                        }
                        // Returns false, so the long press is not consumed.
                        return false;
                    }
                });
            }
        }

        /**
         * Re-arms all three one-shot flags and sends the log for the banner the last bind chose;
         * the trial banner, type 1, has no exposure log.
         */
        public void onViewAttachedToWindow() {
            shouldUploadAIExposeLog = true;
            shouldUploadCloudBannerExposeLog = true;
            shouldUploadWechatCallExposeLog = true;
            if (topBannerType == 3) {
                uploadAiExposeLog();
            } else if (topBannerType == 2) {
                uploadCloudBannerExposeLog();
            } else if (topBannerType == 4) {
                uploadWechatCallExposeLog();
            }
        }


        /**
         * 根据宽高比测量预览图区域的高度
         */
        private void measureMajorHeight() {
            if (mMajorFl == null) {
                return;
            }
            int majorWidth = mMajorFl.getWidth();
            if (majorWidth <= 0) {
                return;
            }

            float aspectRatio = 1.755f;

            // A 720-pixel frame gets 720 / 1.755 = 410.26, plus 0.05 and truncated, so 410 pixels.
            int majorHeight = (int) ((majorWidth / aspectRatio) + 0.05f);
            if (majorHeight <= 0) {
                return;
            }
            ViewGroup.LayoutParams lp = mMajorFl.getLayoutParams();
            if (lp == null) {
                return;
            }
            lp.height = majorHeight;
            mMajorFl.setLayoutParams(lp);
        }


        /**
         * Routes a tap on the top banner by its type: 1 sends code 24; 3 logs the AI click then
         * sends 37; 2 logs the cloud click then sends 26; 4 sends 46 then logs the call click.
         * Type 0 does nothing.
         */
        public void clickIotInfo(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                if (topBannerType == 1) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position, 24);
                } else if (topBannerType == 3) {
                    new NewAliStatLog(EventSourceDefine.AI_ALERTS_BANNER_CLICK, "FrameLayout")
                            .putStatItem("Msg", mIot4GUseInfoContentTv.getText())
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap((DeviceWrapper) mItemInfos.get(position)))
                            .upload();
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            37);
                } else if (topBannerType == 2) {
                    DeviceWrapper deviceWrapper = (DeviceWrapper) mItemInfos.get(position);
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", "FrameLayout");
                    map.put("click_time", DateUtil.getCurrentTimeInSec());
                    // Cloud banner type 1 is logged as 1 and any other type as 2.
                    map.put("banner_type", (deviceWrapper.getCloud().getCloudBannerType() == 1 ? 1 : 2));
                    map.put("Msg", mIot4GUseInfoContentTv.getText());
                    deviceWrapper.getCloud().uploadBannerClickLog(map);
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            26);
                } else if (topBannerType == 4) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position, 46);
                    uploadClickWechatCall();
                }
            }

        }

        /**
         * Action button on the top banner: types 1, 2 and 3 send codes 25, 26 and 37 without the
         * stats clickIotInfo sends; type 4 and 0 do nothing.
         */
        public void clickIotRe(View view) {
            int position = getAdapterPosition();

            if (position >= 0 && null != mListener) {
                if (topBannerType == 1) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            25);
                } else if (topBannerType == 2) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            26);
                } else if (topBannerType == 3) {
                    mListener.onItemClicked(view, mItemInfos.get(position), position,
                            37);
                }
            }

        }

        /**
         * Like the other simple handlers, reads the item at click time and sends one fixed code;
         * here 17 for the service icon.
         */
        public void clickService(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 17);
            }
        }

        /**
         * Sends code 21 for the cloud-video title button.
         */
        public void clickCloudVideo(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 21);
            }
        }

        /**
         * Both the menu icon and the more text send code 2.
         */
        public void clickMenu(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 2);
            }
        }


        /**
         * Sends code 34, then hides the renewal bar and saves the click time;
         * handlerItemLteUpcomingExpire keeps the bar hidden for the rest of that day.
         */
        private void clickLtePaid(DeviceWrapper wrapper, View view) {
            int position = getBindingAdapterPosition();
            if (position >= 0 && null != mListener) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 34);
            }

            mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            wrapper.getLTE().saveLteOptionCloseOrClickTime();
        }

        /**
         * Closing stores the same time as paying, so the bar stays hidden until the next day.
         */
        private void clickClose4GLteTips(DeviceWrapper wrapper) {
            mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            wrapper.getLTE().saveLteOptionCloseOrClickTime();
        }

        /**
         * Sends code 15. When a badge tag is found it is logged and appended to a fixed label;
         * with no tag nothing is logged and the extra info is null.
         */
        public void clickCloud(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                String tag = getTagType();
                String moreButtonInfo = null;
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
                if (!TextUtils.isEmpty(tag)) {
                    uploadCloudClickLog(wrapper, tag);
                    moreButtonInfo = "设备列表_设备卡片_云存储_" + tag;
                }
                mListener.onItemClicked(view, mItemInfos.get(position), position, 15, moreButtonInfo);
            }
        }

        /**
         * Takes the tag of the first visible badge: cloud tip, then LTE cloud tag. With neither,
         * the no-tag value is returned only when the cloud button carries the cloud icon or the
         * merged playback entry is visible; otherwise null.
         */
        private String getTagType() {
            String tag = null;
            if (mCloudTipTv.getVisibility() == View.VISIBLE) {
                tag = (String) mCloudTipTv.getTag();
            } else if (mLteCloudTagTv.getVisibility() == View.VISIBLE) {
                tag = (String) mLteCloudTagTv.getTag();
            } else {
                // handleMenu keeps the cloud icon id in this view tag.
                Integer originTag = (Integer) mCloudTv.getTag();
                if ((originTag != null && originTag == R.mipmap.card_icon_cloud_storage) || mLteCloudPlaybackFl.getVisibility() == View.VISIBLE) {
                    tag = "无标签";
                }
            }
            return tag;
        }

        private void uploadCloudClickLog(DeviceWrapper wrapper, String tag) {
            NewAliStatLog log = new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_CLICK_CLOUDSTORAGE, "FrameLayout");
            log.putStatItem("TagType", tag).upload();
        }

        /**
         * Always logs and sends code 47; a hidden AI badge is reported with the no-tag value.
         */
        public void clickAi(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && null != mListener) {
                String tag;
                if (mAiTag.getVisibility() == View.VISIBLE) {
                    tag = (String) mAiTag.getTag();
                } else {
                    tag = "无标签";
                }
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);

                uploadAiClickLog(wrapper, tag);
                String moreButtonInfo = "设备列表_设备卡片_AI告警_" + tag;

                mListener.onItemClicked(view, wrapper, position, 47, moreButtonInfo);
            }
        }

        /**
         * mShowLayout is cleared before any section adds an id, and the share tip and expired bar
         * are reset so that only this bind can show them. handlePlayOrOtherStatus collects and
         * prunes overlay ids within its own run.
         */
        protected void handleItemBind(DeviceWrapper infoWrapper) {
            JALog.i("X35DeviceListAdapter", "handleItemBind " + infoWrapper.getUID());
            currentItemBindDeviceWrapper = infoWrapper;
            mShowLayout.clear();
            resetShareTipState();
            // Hidden up front; only handleCommonEventLayout can show it again, through
            // handleLTERemindLayout.
            mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.GONE);
            handleThumbnail(infoWrapper);
            handleTitle(infoWrapper);
            handleIdState(infoWrapper);
            handleMenu(infoWrapper);
            handlerItemLteUpcomingExpire(infoWrapper);
            handlePlayOrOtherStatus(infoWrapper);
            handleBatteryInfo(infoWrapper);
        }

        private void resetShareTipState() {
            shareTipBubbleTv.setVisibility(View.GONE);
            shareTipStatus = "无";
        }

        /**
         * Shown only for binocular and battery doorbell devices with a channel 0 level above 0,
         * drawn red at 20 percent or less. A level of 15 gives a red bar and "15%"; 0 or null
         * hides both views.
         */
        private void handleBatteryInfo(DeviceWrapper wrapper) {
            if (wrapper.isBinocularDevice() || wrapper.isBatteryDualDoorBellDev() || wrapper.isBatterySingleDoorBellDev()) {
                Integer battery = wrapper.getDevice().getOptions().getChannelBattery(0);
                if (battery != null && battery > 0) {
                    mBatteryTextView.setVisibility(View.VISIBLE);
                    mBatteryView.setVisibility(View.VISIBLE);
                    BatteryView.Builder builder = new BatteryView.Builder();
                    builder.setPower(battery);
                    if (battery <= 20) {
                        builder.setBatteryColor(Color.parseColor("#ff4a4a"));
                    } else {
                        builder.setBatteryColor(mContext.getResources().getColor(R.color.src_c74));
                    }
                    mBatteryView.updateBatteryInfo(builder.build());
                    String textValue = battery + "%";
                    mBatteryTextView.setText(textValue);
                } else {
                    setBatteryViewIsGone();
                }
            } else {
                setBatteryViewIsGone();
            }
        }

        private void setBatteryViewIsGone() {
            mBatteryTextView.setVisibility(View.GONE);
            mBatteryView.setVisibility(View.GONE);
        }

        /**
         * Shows the renewal bar for a channel-8 SIM with a paid, non-lifetime package and an empty
         * package list for index 0, only when 1 to 7 days remain and the bar was not closed or
         * clicked today. Three days left shows it; 0 or 10 days hide it.
         */
        private void handlerItemLteUpcomingExpire(DeviceWrapper wrapper) {
            final LTEAPI lteapi = wrapper.getLTE();
            if (lteapi.getSpChannel() == 8 && lteapi.hasPaidPackageType() && !lteapi.lifeTimePackage() && CollectionUtils.isEmpty(lteapi.getPackList(0))) {
                final int lteRemainDay = lteapi.getLteRemainDay();
                if (lteRemainDay <= 0 || lteRemainDay > 7 || DateUtils.isToday(lteapi.getLteOptionCloseOrClickTime())) {
                    mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
                    return;
                }

                // Set.add returns false for a UID already present, so the stat goes out once per
                // device.
                if (mAlreadyUploadDeviceLteTipLogDeviceSet.add(wrapper.getUID())) {
                    new StatLog("RenewalRemindFloatingBar_4G")
                            .putStatItem("DeviceID", wrapper.getUID())
                            .putStatItem("remaining_days", lteRemainDay)
                            .upload();
                }

                mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.VISIBLE);
                mainItemLteUpcomingExpireBinding.messageTv.setText(mContext.getString(R.string.devicelist_will_be_deactivated, lteRemainDay + ""));
                mainItemLteUpcomingExpireBinding.messageTv.setSelected(true);
                mainItemLteUpcomingExpireBinding.ivClose.setOnClickListener(view -> {
                    clickClose4GLteTips(wrapper);
                    new StatLog("Click4GRenewalRemindFloatingBar")
                            .putStatItem("DeviceID", wrapper.getUID())
                            .putStatItem("Click", "关闭")
                            .putStatItem("remaining_days", lteRemainDay)
                            .upload();
                });

                // The bar and its event view both lead to the same paid click.
                mainItemLteUpcomingExpireBinding.listUpcoming.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLteUpcomingClick(wrapper, v, lteRemainDay);
                    }
                });
                mainItemLteUpcomingExpireBinding.eventView.setOnClickListener(view -> {
                    onLteUpcomingClick(wrapper, view, lteRemainDay);
                });
            } else {
                mainItemLteUpcomingExpireBinding.getRoot().setVisibility(View.GONE);
            }
        }

        private void onLteUpcomingClick(DeviceWrapper wrapper, View v, int lteRemainDay) {
            clickLtePaid(wrapper, v);
            new StatLog("Click4GRenewalRemindFloatingBar")
                    .putStatItem("DeviceID", wrapper.getUID())
                    .putStatItem("Click", "马上充值")
                    .putStatItem("remaining_days", lteRemainDay)
                    .upload();
        }

        /**
         * For each image view, loads the cached frame for its channel, or a default image chosen
         * by connection state. The path or default label is kept in a view tag so an unchanged
         * image is not reloaded, and async callbacks compare it to drop results that arrive after
         * the view was rebound.
         */
        protected void handleThumbnail(DeviceWrapper infoWrapper) {
            int defaultImageId;
            JALog.i("thumb", "handle thumb device is is " + infoWrapper.getInfo().getDevice_id());
            if (mODMStyle) {
                defaultImageId = infoWrapper.getDefaultThumbId();
            } else {
                defaultImageId = R.mipmap.video_img_default_online; //缩略图默认显示
            }
            //在线与离线默认图片还原
            String defDesc;
            // Connection state is a string resource id. Online and dormant use the online default,
            // offline and wrong password the offline one, and any other state falls back to the
            // last known state.
            if (infoWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online || infoWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy) {
                defDesc = "default_online";
            } else if (infoWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline || infoWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                if (mODMStyle) {
                    defaultImageId = infoWrapper.getDefaultThumbId();
                } else {
                    defaultImageId = R.mipmap.video_img_default_offline;
                }
                defDesc = "default_offline";
            } else if (infoWrapper.getLastConnectDescriptionId() != 0 && (infoWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_myDevice_offline || infoWrapper.getLastConnectDescriptionId() == SrcStringManager.SRC_devicelist_wrong_user_name_password)) {
                if (mODMStyle) {
                    defaultImageId = infoWrapper.getDefaultThumbId();
                } else {
                    defaultImageId = R.mipmap.video_img_default_offline;
                }
                defDesc = "default_offline";
            } else {
                defDesc = "default_online";
            }
            mHasVideoThumbnail = false;
            for (int i = 0; i < mThumbnailList.size(); i++) {
                final JAImageView imageView = mThumbnailList.get(i);
                final String oldPath = (String) imageView.getTag(R.id.device_list_img_id);
                // IP or DDNS devices are keyed by numeric device id and others by UID; dual-camera
                // devices read channel 0 for every view and crop it.
                ThumbInfo thumbInfo = ThumbManager.getInstance().getThumb(infoWrapper.isIPDDNSDev() ?
                        String.valueOf(infoWrapper.getInfo().getDevice_id()) : infoWrapper.getUID(),
                        infoWrapper.isDualCameraDevice() ? 0 : i);
                if (thumbInfo != null) {
                    mHasVideoThumbnail = true;
                    // A multi-channel device that is offline but has a frame switches its default
                    // to the multi-channel image, which becomes the placeholder for cropped
                    // frames.
                    if (infoWrapper.getChannelCount() > 1 && "default_offline".equals(defDesc)) {
                        if (mODMStyle) {
                            defaultImageId = infoWrapper.getDefaultThumbId();
                        } else {
                            defaultImageId = R.mipmap.video_img_default_multiple;
                        }
                        defDesc = "default_offline_multiple";
                    }
                    final int finalDefaultImageId = defaultImageId;
                    // Dual-camera views share one file, so the view index is appended to give each
                    // its own tag; a frame at path p gives tags p0 and p1.
                    final String path = infoWrapper.isDualCameraDevice() ? (thumbInfo.getPath() + i) : thumbInfo.getPath();
                    // The same tag as before means this image is already loaded, so nothing is
                    // requested.
                    if (!path.equals(oldPath)) {
                        imageView.setTag(R.id.device_list_img_id, infoWrapper.isDualCameraDevice() ? thumbInfo.getPath() + i : thumbInfo.getPath());
                        if (infoWrapper.isDualCameraDevice()) {
                            JALog.i("thumb", "isDualCameraDevice");
                            // Decodes only the bounds to read the file size, so Glide loads the
                            // frame at full size before cropping.
                            BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
                            sizeOptions.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(thumbInfo.getPath(), sizeOptions);
                            RequestOptions requestOptions = new RequestOptions();
                            if(sizeOptions.outWidth > 0 && sizeOptions.outHeight > 0){
                                requestOptions = requestOptions.override(sizeOptions.outWidth, sizeOptions.outHeight);
                                JALog.i("thumb", thumbInfo.getPath() + " -> bitmap size: " + sizeOptions.outWidth + " x " + sizeOptions.outHeight);
                            }

                            final int finalI = i;
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(thumbInfo.getPath())
                                    .apply(requestOptions)
                                    .addListener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean isFirstResource) {
                                            final String tag = (String) imageView.getTag(R.id.device_list_img_id);
                                            // Clears the tag on failure so the next bind retries,
                                            // but only when the view still waits for this path.
                                            if (path.equals(tag)) {
                                                imageView.setTag(R.id.device_list_img_id, null);
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(@NonNull Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            final String tag = (String) imageView.getTag(R.id.device_list_img_id);
                                            // A view rebound to another path, or a bitmap of
                                            // height 1 or less, is dropped and its tag cleared.
                                            if (!path.equals(tag) || bitmap.getHeight() <= 1) {
                                                imageView.setTag(R.id.device_list_img_id, null);
                                            } else {
                                                // Cropping runs in the Glide callback; the result is
                                                // applied on the main thread through post, after the
                                                // tag is checked again.
                                                final Bitmap bitmapRegion = cropBitmap(bitmap, finalI, infoWrapper);
                                                final String tag1 = (String) imageView.getTag(R.id.device_list_img_id);
                                                if (path.equals(tag1)) {
                                                    if (bitmapRegion == null) {
                                                        imageView.setTag(R.id.device_list_img_id, null);
                                                    } else {
                                                        imageView.post(() -> {
                                                            String tag2 = (String) imageView.getTag(R.id.device_list_img_id);
                                                            if (path.equals(tag2)) {
                                                                // Glide refuses to start a load for a destroyed
                                                                // activity, so a finishing or destroyed activity
                                                                // skips the load.
                                                                if(mContext instanceof Activity){
                                                                    Activity act = (Activity) mContext;
                                                                    if(act.isFinishing() || act.isDestroyed()){
                                                                        return;
                                                                    }
                                                                }
                                                                if(imageView != null && imageView.getTag() != null){
                                                                    JALog.i("thumb", "isDualCameraDevice load the tag is " + imageView.getTag());
                                                                }
                                                                Glide.with(mContext).load(bitmapRegion).apply(getImageShowOption(finalI, finalDefaultImageId))
                                                                        .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                                                        .into(imageView);
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                            return false;
                                        }
                                    }).submit();

                                } else {
                            // Multi-channel devices load the whole frame at original size through
                            // SplicingTransformation without animation; single-channel devices
                            // load it directly with a fade.
                            if (infoWrapper.getChannelCount() > 1) {
                                Glide.with(mContext)
                                        .asBitmap()
                                        .override(Target.SIZE_ORIGINAL)
                                        .dontAnimate()
                                        .load(thumbInfo.getPath())
                                        .transform(new SplicingTransformation())
                                        .into(imageView);
                            } else {
                                JALog.i("thumb", "Glide load the path is " + thumbInfo.getPath() + " position is " + getBindingAdapterPosition() + " deviceID is " + infoWrapper.getInfo().getDevice_id());
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(thumbInfo.getPath())
                                        .transition(GenericTransitionOptions.with(R.anim.alpha_anim))
                                        .into(imageView);
                            }
                        }


                    }
                } else {
                    JALog.i("thumb", "Glide load default image id  position is " + getBindingAdapterPosition() + " deviceID is " + infoWrapper.getInfo().getDevice_id());
                    // Defaults are tagged with the state label, so moving between online and
                    // offline defaults reloads, while repeated binds in one state do not.
                    if (!defDesc.equals(oldPath)) {
                        imageView.setTag(R.id.device_list_img_id, defDesc);
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop()
                                .placeholder(defaultImageId);
                        Glide.with(mContext).load(defaultImageId)
                                .apply(requestOptions)
                                .into(imageView);

                    }
                }
            }

        }

        /**
         * Base options for cropped frames: no animation, the default image as placeholder.
         * Subclasses add rounded corners.
         */
        protected RequestOptions getImageShowOption(int position, int showDefaultRes) {
            RequestOptions requestOptions = new RequestOptions().dontAnimate().placeholder(showDefaultRes);
            return requestOptions;
        }

        /**
         * Chooses the crop for a view position. Real triple cameras use indexes 1, 2 and 3; other
         * triple cameras use the virtual-splicing cut for 0 and dual index 1 for 1; linkage lenses
         * use 1 then 2; other dual cameras use 2 then 1. Positions without a case get the whole
         * bitmap.
         */
        private Bitmap cropBitmap(Bitmap bitmap, int position, DeviceWrapper deviceWrapper) {

            if(deviceWrapper.isTripleCameraDevice()){
                if(deviceWrapper.isRealTripleCameraDevice()){
                    switch (position) {
                        case 0:
                            return BitmapUtil.getRealTripleBitmap(bitmap,1);
                        case 1:
                            return BitmapUtil.getRealTripleBitmap(bitmap, 2);
                        case 2:
                            return BitmapUtil.getRealTripleBitmap(bitmap, 3);
                        default:
                            return bitmap;
                    }
                }else{
                    switch (position) {
                        case 0:
                            return BitmapUtil.getFakeTripleThumbBitmap(bitmap, VirtualSplicingUtil.getVirtualSplicingParams(deviceWrapper));
                        case 1:
                            return BitmapUtil.getDualCameraBitmap(bitmap, 1);
                        default:
                            return bitmap;
                    }
                }
            }else{
                if(deviceWrapper.isLensSupportLinkageDevice()){
                    return BitmapUtil.getDualCameraBitmap(bitmap, position == 0? 1 : 2);
                }else{
                    return BitmapUtil.getDualCameraBitmap(bitmap, position == 0? 2 : 1);
                }
            }
        }

        private void uploadAiClickLog(DeviceWrapper infoWrapper, String afterAlgAuth) {
            new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_SHOW_AICLICK, "FrameLayout")
                    .putStatItem("TagType", afterAlgAuth).upload();
        }

        /**
         * Sends code 6 for the message entry, enabled or not per handleMenu.
         */
        public void clickMessage(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 6);
            }
        }

        /**
         * Logs and labels the tag like clickCloud but sends code 38 for the merged playback entry.
         */
        public void clickCloudPlayback(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                String tagType = getTagType();
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
                String param = null;
                if(!TextUtils.isEmpty(tagType)){
                    uploadCloudClickLog(wrapper, tagType);
                    param = "设备列表_设备卡片_云存储_" + tagType;
                }
                mListener.onItemClicked(view, mItemInfos.get(position), position, 38, param);
            }
        }

        /**
         * Saves the click time, which hides the share tip that day and for 48 hours after, and
         * sends the tip state that was showing before it is reset.
         */
        public void clickShare(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                DeviceWrapper wrapper = (DeviceWrapper) mItemInfos.get(position);
                HabitCache.saveShareTipLastClickTime(wrapper.getUID(), System.currentTimeMillis());
                String afterAlgAuth = shareTipStatus;
                resetShareTipState();
                mListener.onItemClicked(view, mItemInfos.get(position), position, 5, afterAlgAuth);
            }
        }

        /**
         * Playback sends code 7, settings code 8 and the preview area code 1, each read at click
         * time.
         */
        public void clickPlayback(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 7);
            }
        }

        public void clickSetting(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 8);
            }
        }
        public void clickMajor(View view) {
            int position;
            if ((position = getAdapterPosition()) >=0 && mListener != null) {
                mListener.onItemClicked(view, mItemInfos.get(position), position, 1);
            }
        }

        /**
         * Draws the name row and picks at most one top banner, in priority order: LTE trial,
         * cloud, AI upgrade, then the call banner. The first that qualifies sets topBannerType and
         * the later ones are skipped.
         */
        protected void handleTitle(DeviceWrapper cosWrapper) {
            // Shared devices carry this prefix on their name; when the share marker is shown the
            // prefix is stripped, so a nickname of the prefix followed by "Cam" shows "Cam" beside
            // the marker.
            String shareText = "(" + mContext.getResources().getString(SrcStringManager.SRC_share) + ")";
            if (cosWrapper.isFromShare()) {
                cosWrapper.getInfo().setShareNickNamePre(shareText);
            }
            String nickName = cosWrapper.getNickname();
            if (!cosWrapper.isFromShare() || !isIconShare) {
                mShareIconTv.setVisibility(View.GONE);
                mNameTv.setText(nickName);
            } else {
                mShareIconTv.setVisibility(View.VISIBLE);
                if (nickName.startsWith(shareText)) {
                    // Pattern.quote makes the parentheses match literally, and replaceFirst
                    // removes only the leading copy.
                    mNameTv.setText(nickName.replaceFirst(Pattern.quote(shareText), ""));
                } else {
                    mNameTv.setText(nickName);
                }
            }
            mNameTv.setTextColor(mContext.getResources().getColor(cosWrapper.isTemporaryDev() ? R.color.src_text_c5 : R.color.src_text_c46));

            // The support-service icon follows the device config unless the ODM hides it on the
            // list.
            int image = cosWrapper.getCustomConfig().supportService() ? View.VISIBLE : View.GONE;
            if (JAODMManager.mJAODMManager.getJaMe().isHideOnlineServiceDeviceList()) {
                image = View.GONE;
            }
            if (mServiceIv.getVisibility() != image) {
                mServiceIv.setVisibility(image);
            }
            int view = View.GONE;
            if (cosWrapper.getAp().isEnable()) {
                view = View.VISIBLE;
            }
            if (mApIv.getVisibility() != view) {
                mApIv.setVisibility(view);
            }

            // Set when any banner takes the slot; each later candidate checks it first.
            boolean showBanner = false;

            if (mCloudVideoTv != null) {
                if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                    // Shown only in LieJu style, for owned devices or shares allowed to buy cloud,
                    // with cloud support; text and frame colors depend on whether any channel has
                    // bought cloud.
                    if ((!cosWrapper.isFromShare() || cosWrapper.shareDeviceSupportBuyCloudService()) && cosWrapper.getCloud().isSupport()) {
                        mCloudVideoTv.setVisibility(View.VISIBLE);
                        mCloudVideoTv.setText(SrcStringManager.SRC_devicelist_cloud_video);
                        mCloudVideoTv.setTextColor(mContext.getResources().getColor(cosWrapper.getCloud().findFirstBoughtChannel() >= 0 ? R.color.device_title_cloud_video_2 : R.color.device_title_cloud_video_1));
                        GradientDrawable mainNameBg = (GradientDrawable) mCloudVideoTv.getBackground();
                        mainNameBg.setStroke(1, mContext.getResources().getColor(cosWrapper.getCloud().findFirstBoughtChannel() >= 0 ? R.color.device_title_cloud_video_frame_2 : R.color.device_title_cloud_video_frame_1));
                    } else {
                        mCloudVideoTv.setVisibility(View.GONE);
                    }
                } else {
                    mCloudVideoTv.setVisibility(View.GONE);
                }
            }

            //列表样式区分
            if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                mMoreTv.setText(SrcStringManager.SRC_more);
                mMenuIv.setVisibility(View.GONE);
                mMoreTv.setVisibility(View.VISIBLE);
            } else {
                mMenuIv.setVisibility(View.VISIBLE);
                mMoreTv.setVisibility(View.GONE);
            }

            boolean isChines = Locale.getDefault().getLanguage().contains("zh");

            LTEAPI lte = cosWrapper.getLTE();
            // The trial banner needs a non-group LTE device with no usable package after the trial
            // and the ODM flag enabled.
            if (!cosWrapper.isGroup() && lte.isSupport() && !lte.hasCanUsePackAfterOnTrial() && JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {//是否支持试用期套餐展示
                showBanner = true;
                long stopTime;
                long startTime;
                int totalCnt;
                int canUseCnt;
                long totalTime;

                IOTOnTrialTipsTool.OnTrialCacheBean cacheBean = IOTOnTrialBeanHelper.getCacheBean(cosWrapper);
                stopTime = cacheBean.getStopTime();//试用到期时间(时间戳：s)
                startTime = cacheBean.getStartTime();//试用开始时间(时间戳：s)

                // SIM-card counts take precedence over package counts when the card reports a
                // total.
                if (cacheBean.getIotCardTotalTimes() > 0) {
                    totalCnt = cacheBean.getIotCardTotalTimes();
                    canUseCnt = cacheBean.getIotCardCanUseCnt();
                    totalTime = cacheBean.getIotCardEndTimes();//到期时间(时间戳：s)
                } else {
                    totalCnt = cacheBean.getPackageTotalTimes();//试用总次数
                    canUseCnt = cacheBean.getPackageCanUseCnt();//剩余可用次数
                    totalTime = cacheBean.getPackageEndTimes();//试用到期时间(时间戳：s)
                }
                JALog.i("X35DeviceListAdapter", "handleTitle: " + cosWrapper.getUID() + ", " + lte.getPackageType() + ", " + lte.hasCanUsePackAfterOnTrial() + ", \n" + JsonUtils.toJson(cacheBean));
                if (isChines) {
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.fg_package_times_title);
                } else {
                    mIot4GUseInfoTitleTv.setTextColor(mContext.getResources().getColor(R.color.src_c8));
                    mIot4GUseInfoTitleTv.setText(SrcStringManager.SRC_devicelist_Traffic);
                    mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                }
                mIot4GUseInfoActionIv.setImageResource(R.mipmap.fg_package_times_arrow);

                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    mIot4GUseInfoActionIv.setRotation(180);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.fg_package_times_bg_rtl);
                } else {
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.fg_package_times_bg);
                }

                mIot4GUseInfoActionTv.setVisibility(View.VISIBLE);
                mIot4GUseInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.src_c8));
                mIot4GUseInfoDeView.setBackgroundColor(mContext.getResources().getColor(R.color.src_c8));

                // Count-based trial: remaining uses are shown; with none left the exhausted text
                // shows only within 7 days of the end time, otherwise the slot passes to later
                // banners.
                if (totalCnt > 0) {//展示剩余次数
                    if (canUseCnt > 0) {
                        mIot4GUseInfoContentTv.setText(mContext.getString(SrcStringManager.SRC_devicelist_Trial_remain_times, canUseCnt + ""));
                        mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                        topBannerType = 1;
                    } else {//用完了全部次数
                        // The end time is in seconds, hence the multiplication by 1000 before
                        // comparing days.
                        if (totalTime > 0 && Math.abs(DateUtil.getDayBetweenToDay(totalTime * 1000L)) <= 7) {//到期7天内显示
                            mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_number_trial_been_exhausted);
                            mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                            topBannerType = 1;
                        } else {//超过7天，不显示提示
                            showBanner = false;
                        }
                    }
                } else {//展示剩余天数
                    // Day-based trial, times in seconds: after the stop time the exhausted text
                    // shows for 7 days; during the trial the days left show only when 1 to 3
                    // remain; before the start nothing shows.
                    if (stopTime > 0 && startTime > 0) {
                        long currentSecond = System.currentTimeMillis() / 1000;
                        if (currentSecond > stopTime) {
                            if (Math.abs(DateUtil.getDayBetweenToDay(stopTime * 1000)) <= 7) {//过期7天内显示
                                mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_Trial_days_exhausted);
                                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                                topBannerType = 1;
                            } else {
                                showBanner = false;
                            }
                        } else if (startTime < currentSecond) {//离试用期结束只有三天时提醒
                            int amountTime = Math.abs(DateUtil.getDayBetweenToDay(stopTime * 1000));
                            // Two days before stopTime shows "2"; five days before shows nothing
                            // and frees the slot.
                            if (amountTime > 0 && amountTime <= 3) {//剩余时间不超过3天
                                mIot4GUseInfoContentTv.setText(mContext.getString(SrcStringManager.SRC_devicelist_Trial_experience_days, amountTime + ""));
                                mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                                topBannerType = 1;
                            } else {
                                showBanner = false;
                            }
                        } else {//试用期未开始
                            showBanner = false;
                        }
                    } else {
                        showBanner = false;
                    }
                }
            }

            boolean realShowCloudBanner = false;

            //试用banner未展示时才展示云服务banner
            if (!showBanner) {
                CloudAPI cloudAPI = cosWrapper.getCloud();
                realShowCloudBanner = cloudAPI.shouldShowCloudBanner();
                if (realShowCloudBanner) {
                    showBanner = true;
                    if (isChines) {
                        mIot4GUseInfoTitleTv.setText("");
                        mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                        mIot4GUseInfoTitleIv.setImageResource(R.mipmap.cloud_package_times_title);
                    } else {
                        mIot4GUseInfoTitleTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c64));
                        mIot4GUseInfoTitleTv.setText(SrcStringManager.SRC_cloud_storage);
                        mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                    }

                    mIot4GUseInfoActionIv.setImageResource(R.mipmap.cloud_package_times_arrow);
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        mIot4GUseInfoActionIv.setRotation(180);
                        mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.cloud_package_times_bg_rtl);
                    } else {
                        mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.cloud_package_times_bg);
                    }
                    mIot4GUseInfoActionTv.setVisibility(View.GONE);
                    mIot4GUseInfoContentTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c64));
                    mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#4D8E5019"));

                    if (cloudAPI.getCloudBannerType() == 1) {
                        mIot4GUseInfoContentTv.setText(SrcStringManager.SRC_devicelist_cloud_banner_free_plan);
                    } else {
                        // Math.max keeps the index non-negative; an index of 12 gives 12 % 5 = 2,
                        // the third text.
                        int index = (int) Math.max(0L, CLOUD_TIPS_INDEX % CLOUD_TIPS_ARR.length);
                        mIot4GUseInfoContentTv.setText(CLOUD_TIPS_ARR[index]);
                    }
                    mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                    topBannerType = 2;
                    // Sent at bind, at most once per attach because of the one-shot flag.
                    uploadCloudBannerExposeLog();
                }
            }

            //一个设备只显示一个banner（有试用banner和云banner了，就不显示AI升级banner了）
            boolean realShowAIBanner = false;
            if (!showBanner) {
                realShowAIBanner = cosWrapper.getCloud().shouldShowAIProBanner();
                if (realShowAIBanner) {
                    showBanner = true;
                    // Chinese locales get an image title and others a bold text title.
                    if (LanguageUtil.isZh(mContext)) {
                        mIot4GUseInfoTitleTv.setText("");
                        mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                        mIot4GUseInfoTitleIv.setImageResource(R.mipmap.list_ai_title);
                    } else {
                        mIot4GUseInfoTitleTv.setTextColor(Color.parseColor("#465DD2"));
                        mIot4GUseInfoTitleTv.setText(mContext.getString(R.string.devicelist_AI_banner_4));
                        mIot4GUseInfoTitleTv.setTypeface(null, Typeface.BOLD);
                        mIot4GUseInfoTitleIv.setVisibility(View.GONE);
                    }

                    mIot4GUseInfoActionIv.setImageResource(R.mipmap.list_ai_arrow);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.list_ai_bg);
                    mIot4GUseInfoActionTv.setVisibility(View.GONE);
                    mIot4GUseInfoContentTv.setTextColor(Color.parseColor("#465DD2"));
                    mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#4D465DD2"));
                    int index = Math.max(0, AI_TIPS_INDEX % AI_TIPS_ARR.length);
                    mIot4GUseInfoContentTv.setText(AI_TIPS_ARR[index]);
                    mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                    topBannerType = 3;
                    uploadAiExposeLog();
                }
            }

            //优先级最低，一个设备只显示一个banner（被其它低优展示banner了，就不显示微信呼叫banner了）
            if (!showBanner) {
                CloudAPI cloudAPI = cosWrapper.getCloud();
                realShowCloudBanner = cloudAPI.shouldShowWechatCallBanner(mContext);
                // Lowest priority; its content text is a fixed literal rather than a resource.
                if (realShowCloudBanner) {
                    showBanner = true;
                    mIot4GUseInfoTitleTv.setText("");
                    mIot4GUseInfoTitleIv.setVisibility(View.VISIBLE);
                    mIot4GUseInfoTitleIv.setImageResource(R.mipmap.list_wechat_title);

                    mIot4GUseInfoActionIv.setImageResource(R.mipmap.list_wechat_arrow);
                    mIot4GUseInfoLayout.setBackgroundResource(R.mipmap.list_wechat_bg);
                    mIot4GUseInfoActionTv.setVisibility(View.GONE);
                    mIot4GUseInfoContentTv.setTextColor(Color.parseColor("#049288"));
                    mIot4GUseInfoDeView.setBackgroundColor(Color.parseColor("#049288"));
                    mIot4GUseInfoContentTv.setText("重要消息不要错过");
                    mIot4GUseInfoLayout.setVisibility(View.VISIBLE);
                    topBannerType = 4;//用于区分是哪个banner
                    uploadWechatCallExposeLog();
                }
            }
            //未展示任何banner时隐藏
            if (!showBanner) {
                mIot4GUseInfoLayout.setVisibility(View.GONE);
                topBannerType = 0;//未展示任何banner
            }
        }

        /**
         * Sends once and clears its flag; attach or lifecycle start re-arms it.
         */
        private void uploadWechatCallExposeLog() {
            if (shouldUploadWechatCallExposeLog) {
                int deviceTypeId = currentItemBindDeviceWrapper.getWechatCall().getSupportWechatCallDeviceType();
                NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.WECHAT_CALL_BANNER_SHOW, "FrameLayout");
                statLog.putStatItem("button_name", 1);
                statLog.putStatItem("DeviceType", deviceTypeId);
                statLog.upload();
                shouldUploadWechatCallExposeLog = false;
            }
        }

        private void uploadClickWechatCall() {
            int deviceTypeId = currentItemBindDeviceWrapper.getWechatCall().getSupportWechatCallDeviceType();
            NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.WECHAT_LOAD_BANNER, "FrameLayout");
            statLog.putStatItem("button_name", 1);
            statLog.putStatItem("DeviceType", deviceTypeId);
            statLog.upload();
        }

        private void uploadAiExposeLog() {
            if (shouldUploadAIExposeLog) {
                NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.AI_ALERTS_BANNER_EXPOSURE, "FrameLayout");
                statLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(currentItemBindDeviceWrapper));
                statLog.upload();
                shouldUploadAIExposeLog = false;
            }
        }

        /**
         * Reads the banner text from the view, so it must run after the text is set, as
         * handleTitle does.
         */
        private void uploadCloudBannerExposeLog() {
            if (shouldUploadCloudBannerExposeLog) {
                Map<String, Object> map = new HashMap<>();
                map.put("module", "FrameLayout");
                map.put("load_time", DateUtil.getCurrentTimeInSec());
                map.put("banner_type", currentItemBindDeviceWrapper.getCloud().getCloudBannerType() != 1 ? 2 : 1);//1:免费套餐，2：付费套餐
                map.put("Msg", mIot4GUseInfoContentTv.getText());
                currentItemBindDeviceWrapper.getCloud().uploadBannerExposeLog(map);
                shouldUploadCloudBannerExposeLog = false;
            }
        }

        /**
         * A UID containing a dot is shown with the IP prefix, any other with the ID prefix; the
         * text is set only when it changed.
         */
        protected void handleIdState(DeviceWrapper deviceWrapper) {
            String idText;

            //ID/IP处理
            if (deviceWrapper.getUID().contains(".")) {
                idText = "IP:" + deviceWrapper.getUID();
            } else {
                idText = "ID:" + deviceWrapper.getUID();
            }
            if (!idText.equals(mIdTv.getText().toString())) {
                mIdTv.setText(idText);
            }

            //设备状态处理
            int descriptionRes = deviceWrapper.getConnectDescription();
            // A state of 0 shows nothing new, and the text and the branches below run only when
            // the text changes.
            if (descriptionRes != 0 && !mContext.getString(descriptionRes).equals(mStateTv.getText().toString())) {
                mStateTv.setText(descriptionRes);
                if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online) {
                    //在线
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection) {
                    //连接中,隐藏流量信息
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                    // Connecting also hides the flow-out tip.
                    initFlowOutTips("", View.GONE);
                } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_dormancy) {
                    //休眠状态
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                    //错误的用户名/密码
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                } else {
                    //离线,显示红点
                    Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.circle_state_red_dot, null);
                    mStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                }
            }
        }

		/**
		 * Builds the menu row: cloud button and badge, AI entry, merged LTE-cloud playback entry,
		 * message icon with unread dot, share icon with tip, playback and settings, then sizes the
		 * badges by how many entries show.
		 */
		protected void handleMenu(DeviceWrapper deviceWrapper) {
			LTEAPI lteAPI = deviceWrapper.getLTE();
			boolean mLteSupported = lteAPI.isSupport();
			boolean cloudSupported = deviceWrapper.getCloud().isSupport();

			int showCloudBtn = View.GONE;
			// The cloud button needs cloud or LTE support with cloud store or the 4G flag on; it
			// is hidden for shares that may not buy either, and for isTutkDev, temporary and IP or
			// DDNS devices.
			if ((cloudSupported || mLteSupported) && (HabitCache.enableCloudStore() || HabitCache.getIOT4G() != 0)
					&& !(deviceWrapper.isFromShare() && !mLteSupported && !deviceWrapper.shareDeviceSupportBuyCloudService())
					&& !deviceWrapper.isTutkDev() && !deviceWrapper.isTemporaryDev() && !deviceWrapper.isIPDDNSDev()) {
				showCloudBtn = View.VISIBLE;
			}

			// Starts at 2 and each optional entry shown adds one; the total picks the badge width
			// at the end.
			int supportCount = 2;
			if (showCloudBtn == View.VISIBLE) {
				int cloudViewText = SrcStringManager.SRC_preset_storage_simplify;
				int cloudViewIcon = R.mipmap.card_icon_cloud_storage;

				boolean cloudDeviceSupport = deviceWrapper.getCloud().isSupport() && HabitCache.enableCloudStore();
				boolean allowBuyCloud = cloudDeviceSupport && LteDevCloudHelper.getInstance().isAllowBuyCloud(deviceWrapper);
				JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": lteSupportCloud: " + allowBuyCloud);
				boolean supportCharge = false;
				// With LTE support and the 4G flag at 1, the cloud button becomes a recharge
				// button.
				if (lteAPI.isSupport() && HabitCache.getIOT4G() == 1) {
					cloudViewText = SrcStringManager.SRC_devicelist_recharge;
					cloudViewIcon = R.mipmap.list_ic_4g;
					supportCharge = true;
				}

				AIPackageServiceStatus aiServiceStatus = deviceWrapper.getAIHelper().getAISimpleState(0);
				boolean supportBuyAI = aiServiceStatus != null && aiServiceStatus != AIPackageServiceStatus.NOT_SUPPORTED;
				boolean finalSupportCharge = supportCharge;
				JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": supportBuyAI=" + supportBuyAI + " supportCharge=" + finalSupportCharge);
				// The AI entry shows when AI can be bought, except when recharge and cloud buying
				// are both possible.
				if (supportBuyAI && !(supportCharge && allowBuyCloud)) {
					mAiLayout.setVisibility(View.VISIBLE);
					supportCount++;
				} else {
					mAiLayout.setVisibility(View.GONE);
				}
				//AI
				mAiTag.setTag(null);
				// 604800000 ms is 7 days after the stored update time.
				boolean is7DaysBefore = System.currentTimeMillis() - HabitCache.get450UpdateTime() < 604800000L;

				String tagType = "未开通";
				if (mAiLayout.getVisibility() == View.VISIBLE) {
					int aiExpiredDay = deviceWrapper.getAIHelper().getPackageExpiredDay(0);
					JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": aiExpiredDay:" + aiExpiredDay);
					// An AI package expired 1 to 15 days ago shows the expired badge; otherwise
					// the not-activated badge shows only within those 7 days.
					if (aiExpiredDay > 0 && aiExpiredDay <= 15) {
						tagType = "已过期";
						mAiTag.setText(R.string.expired);
						mAiTag.setVisibility(View.VISIBLE);
						mAiTag.setTag(tagType);
					} else {
						JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": aiServiceStatus=" + aiServiceStatus + ", in7Days=" +is7DaysBefore);
						if (aiServiceStatus == AIPackageServiceStatus.NOT_ACTIVATED && is7DaysBefore) {
							tagType = "未开通";
							mAiTag.setText(R.string.Nonactivated);
							mAiTag.setVisibility(View.VISIBLE);
							mAiTag.setTag(tagType);
						} else {
							tagType = "无标签";
							mAiTag.setVisibility(View.GONE);
						}
					}
					uploadAiShowLog(deviceWrapper, tagType);
				}

				if (allowBuyCloud) {
					uploadCloudLogger(deviceWrapper);
				}
				//菜单云相关
				Integer cloudIcon = (Integer) mCloudTv.getTag();
				// The icon is reset only when it changed; the tag keeps its id for getTagType.
				if (cloudIcon == null || cloudIcon != cloudViewIcon) {
					mCloudTv.setTag(cloudViewIcon);
					Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), cloudViewIcon, null);
					mCloudTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
				}
				if (!mContext.getString(cloudViewText).equals(mCloudTv.getText().toString())) {
					mCloudTv.setText(cloudViewText);
				}


				boolean lieJuStyle = JAODMManager.mJAODMManager.getJaMe().isLieJuStyle();
				//云服务
				if (lieJuStyle && !supportCharge) {
					showCloudBtn = View.GONE;
				}
				tagType = "未开通";
				int cloudExpireDays = deviceWrapper.getCloud().getExpireDay(0);
				JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": cloudExpireDays:" + cloudExpireDays);
				//回放合并部分
				if (allowBuyCloud && supportCharge) {
					mLteCloudPlaybackFl.setVisibility(View.VISIBLE);
					supportCount++;

					// NEW lasts 7 days from the stored show time and ends early once clicked for
					// this UID.
					boolean isNewTip = System.currentTimeMillis() - HabitCache.getLteCloudNewTipShowTime() < 604800000L && !HabitCache.isLteCloudNewTipClicked(deviceWrapper.getUID());
					mLteCloudTagTv.setTag(null);
					if (isNewTip) {
						tagType = "NEW";
						mLteCloudTagTv.setText("NEW");
						mLteCloudTagTv.setVisibility(View.VISIBLE);
						mLteCloudTagTv.setTag(tagType);
					} else if (cloudExpireDays > 0 && cloudExpireDays <= 15) {
						tagType = "已过期";
						mLteCloudTagTv.setText(R.string.expired);
						mLteCloudTagTv.setVisibility(View.VISIBLE);
						mLteCloudTagTv.setTag(tagType);
					}
					else if (!deviceWrapper.getCloud().hasBought(0) && is7DaysBefore) {
						tagType = "未开通";
						mLteCloudTagTv.setText(R.string.Nonactivated);
						mLteCloudTagTv.setVisibility(View.VISIBLE);
						mLteCloudTagTv.setTag(tagType);
					} else {
						tagType = "无标签";
						mLteCloudTagTv.setVisibility(View.GONE);
					}
					String finalTagType = tagType;
					JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": cloudTagType:" + finalTagType);
					uploadCloudShowLog(deviceWrapper, finalTagType);
				} else {
					mLteCloudPlaybackFl.setVisibility(View.GONE);
				}

				// Badge for a plain cloud button, with the same rules minus NEW.
				if (showCloudBtn == View.VISIBLE && !supportCharge) {
					if (cloudExpireDays > 0 && cloudExpireDays <= 15) {
						tagType = "已过期";
						mCloudTipTv.setText(R.string.expired);
						mCloudTipTv.setVisibility(View.VISIBLE);
						mCloudTipTv.setTag(tagType);
					}
					else if (!deviceWrapper.getCloud().hasBought(0) && is7DaysBefore) {
						tagType = "未开通";
						mCloudTipTv.setText(R.string.Nonactivated);
						mCloudTipTv.setVisibility(View.VISIBLE);
						mCloudTipTv.setTag(tagType);
					} else {
						tagType = "无标签";
						mCloudTipTv.setVisibility(View.GONE);
					}
					String finalTagType1 = tagType;
					JALog.d("X35DeviceListAdapter", () -> deviceWrapper.getUID() + ": tagType:" + finalTagType1);
					uploadCloudShowLog(deviceWrapper, finalTagType1);
				} else {
					mCloudTipTv.setVisibility(View.GONE);
				}
			}

			if (showCloudBtn == View.VISIBLE) {
				supportCount++;
			}

			// Without a cloud button the AI entry is hidden too.
			if (showCloudBtn == View.GONE) {
				mAiLayout.setVisibility(View.GONE);
			}

			if (mCloudLayout.getVisibility() != showCloudBtn) {
				mCloudLayout.setVisibility(showCloudBtn);
			}

			float mAlpha;
			boolean enable = true;
			mAlpha = 1f;
			if (showCloudBtn == View.VISIBLE) {
				if (!mCloudLayout.isEnabled()) {
					mCloudLayout.setEnabled(true);
				}
				if (mCloudLayout.getAlpha() != 1f) {
					mCloudLayout.setAlpha(1f);
				}

			}

			if (mMessageTv.getVisibility() != View.VISIBLE) {
				mMessageTv.setVisibility(View.VISIBLE);
			}

			// Messages are dimmed and disabled for temporary, IP or DDNS and isTutkDev devices,
			// unless pre-speed-limited LTE turns them back on.
			if (deviceWrapper.isTemporaryDev() || deviceWrapper.isIPDDNSDev() || deviceWrapper.isTutkDev()) {
				enable = false;
				mAlpha = 0.5f;
			}
			if(lteAPI.isPreSpeedLimited()){
				enable = true;
				mAlpha = 1f;
			}

			if (mMessageTv.isEnabled() != enable) {
				mMessageTv.setEnabled(enable);
			}
			if (mMessageTv.getAlpha() != mAlpha) {
				mMessageTv.setAlpha(mAlpha);
			}

			boolean mPushOpen = true;
			// Push state is read only for single-channel devices with loaded options; others count
			// as open. Battery devices take it from smart detection or motion, overriding the push
			// flag.
			if (deviceWrapper.getChannelCount() == 1) {
				Options mOptions = deviceWrapper.getDevice().getOptions();
				if(mOptions.isGot()){
					boolean isDetectOpen = false;
					if (mOptions.getAlarmEnableV2() != null) {
						isDetectOpen = Opt.ofNullable(mOptions.getAlarmEnableV2()).orElse(false);
					} else {
						isDetectOpen = Opt.ofNullable(mOptions.isMotionEnabled(false)).orElse(false);
					}

					if (isDetectOpen) {
						mPushOpen = Opt.ofNullable(mOptions.isPushEnabled(false)).orElse(false);
					} else {
						mPushOpen = false;
					}

					if (deviceWrapper.isBatteryDev()) {
						if (mOptions.isSmartDetectEnable() != null) {
							mPushOpen = Opt.ofNullable(mOptions.isSmartDetectEnable()).orElse(false);
						} else {
							mPushOpen = Opt.ofNullable(mOptions.isMotionEnabled(false)).orElse(false);
						}
					}
				}

			}
			Integer oldUnread = (Integer) mMessageTv.getTag();
			Boolean oldPushStatus = (Boolean) mMessageTv.getTag(R.id.alarm_toggle_status);
			// Tags cache the unread count and push state, so the icon is rebuilt only when either
			// changes.
			if (oldUnread == null
					|| oldPushStatus == null
					|| deviceWrapper.getAlarm().getUnreadCount() != oldUnread
					|| oldPushStatus != mPushOpen) {
				mMessageTv.setTag(deviceWrapper.getAlarm().getUnreadCount());
				mMessageTv.setTag(R.id.alarm_toggle_status, mPushOpen);

				Drawable msgDrawable;
				// Unread messages add a dot; closed push uses the other icon.
				if (deviceWrapper.getAlarm().getUnreadCount() > 0) {
					UnreadDrawable unreadDrawable = new UnreadDrawable(mContext, mPushOpen ? R.mipmap.card_icon_alarm : R.mipmap.bottom_icon_news);
					unreadDrawable.setCircleColor(mContext.getResources().getColor(R.color.src_text_c56));
					unreadDrawable.setCircleMarginLeft(DisplayUtil.dp2px(mContext, 10));
					unreadDrawable.setCircleMarginBottom(DisplayUtil.dp2px(mContext, 10));
					msgDrawable = unreadDrawable;
				} else {
					msgDrawable = ResourcesCompat.getDrawable(mContext.getResources(), mPushOpen ? R.mipmap.card_icon_alarm : R.mipmap.bottom_icon_news, null);
				}
				mMessageTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, msgDrawable, null, null);
			}

			int bubbleVisible = View.GONE;
			// The share icon shows only for owned, non-temporary devices whose title row shows
			// none of the battery, service, cloud-video or AP icons.
			if (!deviceWrapper.isFromShare() && !deviceWrapper.isTemporaryDev()
					&& mBatteryView.getVisibility() != View.VISIBLE
					&& mServiceIv.getVisibility() != View.VISIBLE
					&& mCloudVideoTv.getVisibility() != View.VISIBLE
					&& mApIv.getVisibility() != View.VISIBLE) {
				bubbleVisible = View.VISIBLE;
			}
			if (mShareIv.getVisibility() != bubbleVisible) {
				mShareIv.setVisibility(bubbleVisible);
				// Hiding the icon also hides its bubble and resets the tip status.
				if (bubbleVisible != View.VISIBLE && shareTipBubbleTv != null) {
					shareTipBubbleTv.setVisibility(View.GONE);
					shareTipStatus = "无";
				}
			}
			if (bubbleVisible == View.VISIBLE) {
				float shareAlpha;
				boolean shareEnabled;
				// Local mode, a set port, shares, isTutkDev and temporary devices show the icon
				// disabled at half alpha.
				if (OpenAPIManager.getInstance().isLocalMode() ||
						deviceWrapper.getPort() >= 0 ||
						deviceWrapper.isFromShare() ||
						deviceWrapper.isTutkDev() ||
						deviceWrapper.isTemporaryDev()) {
					shareEnabled = false;
					shareAlpha = 0.5f;
				} else {
					shareEnabled = true;
					shareAlpha = 1f;
				}
				if (mShareIv.isEnabled() != shareEnabled) {
					mShareIv.setEnabled(shareEnabled);
				}
				if (mShareIv.getAlpha() != shareAlpha) {
					mShareIv.setAlpha(shareAlpha);
				}


				showShareTipIfNeed(deviceWrapper);
			}

			boolean playbackEnable = true;
			float playbackAlpha = 1f;

			// Without cloud support, playback is disabled while offline or connecting.
			if (!deviceWrapper.getCloud().isSupport() && (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline || deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_connection)) {
				playbackEnable = false;
				playbackAlpha = 0.5f;
			}

			if (mPlaybackTv.isEnabled() != playbackEnable) {
				mPlaybackTv.setEnabled(playbackEnable);
			}
			if (mPlaybackTv.getAlpha() != playbackAlpha) {
				mPlaybackTv.setAlpha(playbackAlpha);
			}

			if (mSettingTv != null) {
				if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
					mSettingTv.setVisibility(View.VISIBLE);
					supportCount++;
				} else {
					mSettingTv.setVisibility(View.GONE);
				}
			}
			// Offline with another card in use or a card exception also disables playback.
			if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline) {
				if (lteAPI.isLimitByUsingOtherCard() || lteAPI.isCardStateException()) {
					mPlaybackTv.setAlpha(0.5f);
					mPlaybackTv.setEnabled(false);
				}
			}
			int finalSupportCount = supportCount;
			JALog.d("X35DeviceListAdapter", () ->deviceWrapper.getUID() + ": menuCount:" + finalSupportCount);

			// Badge width by entry count: 4 gives 82dp, 3 or fewer 100dp, more than 4 65dp.
			int maxWidth = (int) DisplayUtil.dp2px(mContext, 65f);
			if (supportCount == 4) {
				maxWidth = (int) DisplayUtil.dp2px(mContext, 82f);
			} else if (supportCount <= 3) {
				maxWidth = (int) DisplayUtil.dp2px(mContext, 100f);
			}
			mAiTag.setMaxWidth(maxWidth);
			mCloudTipTv.setMaxWidth(maxWidth);
			mLteCloudTagTv.setMaxWidth(maxWidth);
		}

		private void uploadAiShowLog(DeviceWrapper deviceWrapper, String tagType) {
			new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_SHOW_AIALARM, FrameLayout.class.getSimpleName())
					.putStatItem("TagType", tagType)
					.upload();
		}

		private void uploadCloudShowLog(DeviceWrapper wrapper, String finalTagType) {
			new NewAliStatLog(EventSourceDefine.EQUIPMENTCARD_SHOW_CLOUDSTORAGE, FrameLayout.class.getSimpleName())
					.putStatItem("TagType", finalTagType)
					.upload();
		}

		/**
		 * 判断是否需要显示云分享小红点
		 *
		 * @param deviceWrapper
		 */
		private void showShareTipIfNeed(DeviceWrapper deviceWrapper) {
			// 设备未云分享成功
			if (!deviceNotShareSucceed(deviceWrapper)) {
				// 设备已云分享成功, 不需要显示 tip
				return;
			}

			// Reset before the checks, so an early return logs the no-tip state.
			this.shareTipStatus = "无";

			String UID = deviceWrapper.getUID();
			long currentTimeMillis = System.currentTimeMillis();
			// 云分享 tip 上次是否被点击过
			long shareTipLastClickTime = HabitCache.getShareTipLastClickTime(UID);
			// A click hides the tip for the rest of that GMT day and for 48 hours after it; a
			// click at 23:00 GMT keeps it hidden until 23:00 two days later.
			if (shareTipLastClickTime > 0) {
				// a. 点击当天不展示
				if (DateUtil.isTheSameDay(currentTimeMillis, shareTipLastClickTime, "GMT")) {
					uploadShareTipLoadLog();
					return;
				}
				// b. 点击次日不展示，第二天的逻辑跟设备添加当天一样
				if (currentTimeMillis - shareTipLastClickTime < 2 * 24 * 60 * 60 * 1000L) {
					uploadShareTipLoadLog();
					return;
				}
			}

			// 可展示 tip
			long shareTipAnchorTime = HabitCache.getShareTipAnchorTime(UID);
			// The anchor is saved once: the device add time, or now if unknown; later binds count
			// days from it.
			if (shareTipAnchorTime == 0) {
				shareTipAnchorTime = HabitCache.getDeviceAddTime(UID, 0);
				if (shareTipAnchorTime <= 0) {
					shareTipAnchorTime = currentTimeMillis;
				}
				HabitCache.saveShareTipAnchorTime(UID, shareTipAnchorTime);
			}

			// Whole days since the anchor: day 0 shows the bubble, days 1 to 13 the red dot, day
			// 14 and later nothing. 36 hours gives 1 and a red dot.
			int days = (int) ((currentTimeMillis - shareTipAnchorTime) / (24 * 60 * 60 * 1000));
			if (days == 0) {
				// 云分享tip展示气泡
				this.shareTipStatus = "气泡";
				showShareTipBubble();
			} else if (days >= 1 && days < 14) {
				// 云分享tip展示小红点
				this.shareTipStatus = "红点";
				showShareTipRedDot();
			}
			uploadShareTipLoadLog();
		}

		private void uploadShareTipLoadLog() {
			new NewAliStatLog(EventSourceDefine.DEVICE_LIST_CARD_SHOW_SHARE, FrameLayout.class.getSimpleName())
					.putStatItem("type", this.shareTipStatus)
					.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(this.currentItemBindDeviceWrapper))
					.upload();
		}

        /**
         * True only when share records exist and none has confirm status 1; the result is also
         * stored per UID. Missing records count as shared, so no tip shows.
         */
        private boolean deviceNotShareSucceed(DeviceWrapper deviceWrapper) {
            MineDeviceAllShareInfo mineDeviceAllShareInfo = deviceShareViewModelViewModel.getMineDeviceInfoByDev_id(deviceWrapper.getInfo().getDevice_id());
            if (mineDeviceAllShareInfo == null || mineDeviceAllShareInfo.getDeviceShareInfoList() == null) {
                return false;
            }
            for (MineDeviceShareInfo mineDeviceShareInfo : mineDeviceAllShareInfo.getDeviceShareInfoList()) {
                if (mineDeviceShareInfo.getConfirmStatus() == 1) {
                    HabitCache.setDeviceSuccessfullyShared(deviceWrapper.getUID(), true);
                    return false;
                }
            }
            HabitCache.setDeviceSuccessfullyShared(deviceWrapper.getUID(), false);
            return true;
        }

        /**
         * RTL picks the other bubble background.
         */
        private void showShareTipBubble() {
            if (mShareIv != null && shareTipBubbleTv != null && mShareIv.getVisibility() == View.VISIBLE) {
                shareTipBubbleTv.setVisibility(View.VISIBLE);
                int directionality = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
                if (LayoutDirection.RTL == directionality) {
                    shareTipBubbleTv.setBackgroundResource(R.drawable.share_img_prompt_text_bg_en);
                } else {
                    shareTipBubbleTv.setBackgroundResource(R.drawable.share_img_prompt_text_bg);
                }
            }
        }

        /**
         * Hides the bubble and draws a dot on the share icon, only while the icon is visible.
         */
        private void showShareTipRedDot() {
            shareTipBubbleTv.setVisibility(View.GONE);
            if (mShareIv != null && mShareIv.getVisibility() == View.VISIBLE) {
                final UnreadDrawable drawable = new UnreadDrawable(mContext, R.mipmap.devicelist_ic_share);
                drawable.setCircleColor(mContext.getResources().getColor(R.color.src_text_c56));
                drawable.setCircleMarginLeft(DisplayUtil.dp2px(mContext, 10f));
                drawable.setCircleMarginBottom(DisplayUtil.dp2px(mContext, 10f));
                mShareIv.setImageDrawable(drawable);
            }
        }

        /**
         * Sends the cloud-icon logs once per wrapper, guarded by the wrapper's own flag.
         */
        private void uploadCloudLogger(DeviceWrapper deviceWrapper) {
            if (deviceWrapper.hasUpLoadListCaredLteCloudLogger()) return;

            DeviceListShowCloudLogger cloudLogger = new DeviceListShowCloudLogger();
            cloudLogger.deviceId(deviceWrapper.getUID());
            cloudLogger.channelCnt(deviceWrapper.getChannelCount());
            cloudLogger.deviceNetType(deviceWrapper.getLTE().isSupport() ? "4G" : "Wi-Fi");
            cloudLogger.model(deviceWrapper.getModel());
            cloudLogger.deviceType(deviceWrapper.getDeviceTypeName());
            cloudLogger.upload();

            NewAliStatLog aliLog = new NewAliStatLog(EventSourceDefine.LOG_SOURCE_LIST_CLOUD_ICON, "ImageView", "appActivation");
            aliLog.putStatItem("DeviceID", deviceWrapper.getUID())
                    .putStatItem("ChannelCnt", deviceWrapper.getChannelCount())
                    .putStatItem("DeviceNetType", !deviceWrapper.getLTE().isSupport() ? "Wi-Fi" : "4G")
                    .putStatItem("Model", deviceWrapper.getModel())
                    .putStatItem("DeviceType", deviceWrapper.getDeviceTypeName())
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(deviceWrapper));
            aliLog.upload();
            deviceWrapper.setHasUpLoadListCaredLteCloudLogger(true);
        }

        /**
         * Sets the play icon, overlay layers and event layout from connection and LTE state.
         * Helpers add the ids they show to mShowLayout; at the end every other overlay child is
         * removed and the play icon, overlay background and overlay alpha animate to their
         * targets.
         */
        protected void handlePlayOrOtherStatus(DeviceWrapper deviceWrapper) {
            int playIvVisibility;
            float dynamicFlAlpha = 0f;
            int dynamicBackgroundAlpha = 0;

            int resId = R.mipmap.card_icon_dev_offline;
            int connectDescription = deviceWrapper.getConnectDescription();

            LTEAPI lte = deviceWrapper.getLTE();

            // Reset here; helpers set them true when they show their layout.
            shouldShowLTETopRightLayout = false;
            shouldShowLTELayout = false;

            if (!lte.isSupport()) {
                //不支持4G
                hideLTEFlowLayout();
                hide4GTopRightLayout();
            }

            int canBindOnTrialStatus = IOTOnTrialBeanHelper.overOnTrialStatus(deviceWrapper);
            // Any nonzero trial status counts as on trial; 1 and 2 also choose the tip type below.
            boolean isOnTrial = canBindOnTrialStatus != 0;

            if (!deviceWrapper.isGroup()) {
                boolean support = lte.isSupport();
                if (support) {
                    IOTOnTrialTipsTool.OnTrialCacheBean cacheBean = IOTOnTrialBeanHelper.getCacheBean(deviceWrapper);
                    String netWork = deviceWrapper.tryGetDeviceCurNetWorkV2();
                    JALog.i("X35DeviceListAdapter", "handlePlayOrOtherStatus: " + deviceWrapper.getUID() + ", " + support + ", " + lte.getPackageType() + ", " + isOnTrial + ", " + netWork + ", " + '\n' + JsonUtils.toJson(cacheBean));
                }
            }

            if (connectDescription == SrcStringManager.SRC_myDevice_online
                    || connectDescription == SrcStringManager.SRC_devicelist_dormancy
                    || connectDescription == SrcStringManager.SRC_myDevice_connection) {
                // Binocular and battery doorbell devices never show the play icon.
                if (deviceWrapper.isBinocularDevice() || deviceWrapper.isBatteryDualDoorBellDev() || deviceWrapper.isBatterySingleDoorBellDev()) {//双目
                    playIvVisibility = View.GONE;
                } else {
                    playIvVisibility = View.VISIBLE;
                }
            } else {
                playIvVisibility = View.GONE;
            }

            handleCloudStatusLayout(deviceWrapper, connectDescription);

            handleUnKnowLteCardLayout(deviceWrapper, connectDescription);

            handleTfCardLayout(deviceWrapper, connectDescription);

            // A device with both live and playback off forces the play icon hidden and drops
            // overlay ids added earlier in this bind.
            Integer videoServiceVisibility = handleVideoServiceLayout(deviceWrapper, connectDescription);
            if (videoServiceVisibility != null) {
                playIvVisibility = videoServiceVisibility;
            }

            // Offline: the first matching LTE reason picks text, icon and button; with none, the
            // generic offline text and help button are shown.
            if (connectDescription == SrcStringManager.SRC_myDevice_offline) {
                //设备离线状态
                int desc = SrcStringManager.SRC_devicelist_Device_offline_1;
                int descOther = -1;
                int btn = SrcStringManager.SRC_devicesetting_see_details;
                int stat = 4;
                int tipType = -1;
                int tipOther = -1;
                int tipOtherStat = -1;
                int tipRes = -1;

                if (lte.isLimitByUsingOtherCard()) {
                    desc = SrcStringManager.SRC_devicelist_not_supported;
                    resId = R.mipmap.card_icon_lock_card;
                } else if (isOnTrial) {
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                    if (lte.canRecharge()) {
                        desc = SrcStringManager.SRC_devicelist_4G_trial_package_exhaust;
                        btn = SrcStringManager.SRC_devicelist_recharge_now;
                        resId = -1;
                        playIvVisibility = View.GONE;
                        stat = 43;
                        if (canBindOnTrialStatus == 1) {
                            tipType = 4;
                        } else if (canBindOnTrialStatus == 2) {
                            tipType = 3;
                        }
                    } else {
                        desc = SrcStringManager.SRC_devicelist_Trial_package_exhausted;
                        resId = R.mipmap.card_icon_lock_card;
                        btn = SrcStringManager.SRC_devicesetting_see_details;
                        playIvVisibility = View.GONE;
                        stat = 44;
                    }
                } else if (lte.isLockCard()) {
                    desc = SrcStringManager.SRC_devicesetting_lock_card;
                    resId = R.mipmap.card_icon_lock_card;

                    controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                } else if (lte.isCardStateException()) {
                    desc = SrcStringManager.SRC_devicelist_Card_status_abnormal_4G;
                    resId = R.mipmap.card_icon_lock_card;

                    controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                } else if (lte.getSpChannel() == 8 && lte.hasValidPackageBoughtByTime()) {
                    // recharged package on channel 8: the device has to be rebooted
                    desc = SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_1;
                    // The second button shows the refresh text and icon and sends code 42; the
                    // main button sends 35 for BLE reboot when supported, otherwise 36.
                    descOther = SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_2;
                    tipOther = SrcStringManager.SRC_devicesetting_refresh;
                    tipRes = R.mipmap.devicelist_ic_card_refre;
                    if (deviceWrapper.isSupportBLEConfig()) {
                        btn = SrcStringManager.SRC_devicesetting_reboot_device;
                        stat = 35;
                    } else {
                        btn = SrcStringManager.SRC_devicelist_4G_recharge_successful_how_reboot;
                        stat = 36;
                    }
                    resId = -1;
                    tipOtherStat = 42;
                } else if (lte.isLimitTraffic() != null && lte.isLimitTraffic()) {
                    desc = R.string.device_data_exhausted_recharge_active;
                    btn = R.string.devicelist_keep_life_go_recharge;
                    resId = -1;
                    stat = 15;
                } else if (lte.getFlowStopTime() > 0 && lte.isExpired() && !(lte.isNoFlow() && !TextUtils.isEmpty(obtainPhoneNumber(deviceWrapper)))) {
                    desc = SrcStringManager.SRC_devicesetting_4G_card_package_expired;
                    resId = R.mipmap.card_icon_lock_card;
                    controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                    stat = 24;
                    tipType = 1;
                } else if (lte.isNoFlow()) {
                    desc = SrcStringManager.SRC_devicesetting_no_traffic;
                    resId = TextUtils.isEmpty(obtainPhoneNumber(deviceWrapper)) ? R.mipmap.card_icon_lock_card : resId;
                    controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                    tipType = 2;
                }

                // The generic offline text gets the help button text instead of btn.
                handleCommonEventLayout(deviceWrapper, resId, desc, descOther,
                        desc == SrcStringManager.SRC_devicelist_Device_offline_1
                                ? SrcStringManager.SRC_devicelist_Offline_help_view : btn,
                        stat, tipType, tipOther, tipOtherStat, tipRes, true);

                dynamicBackgroundAlpha = 255;
            } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                // isMonopolyDevice devices get the lock icon and no button; others get a retry
                // button that sends code 1.
                resId = !deviceWrapper.isMonopolyDevice() ? -1 : R.mipmap.card_icon_lock;
                int desc = deviceWrapper.isMonopolyDevice() ? SrcStringManager.SRC_devicelist_wrong_user_name_password : SrcStringManager.SRC_preview_password_wrong_enter_correct;
                int btn = deviceWrapper.isMonopolyDevice() ? SrcStringManager.SRC_devicesetting_see_details : SrcStringManager.SRC_login_wrong_password_enter_again;

                dynamicBackgroundAlpha = 255;
                boolean shouldShowTopRightLayout = !deviceWrapper.isMonopolyDevice();

                handleCommonEventLayout(deviceWrapper, resId, desc, -1, btn, 1, -1, -1, -1, -1, shouldShowTopRightLayout);

            } else if (connectDescription == SrcStringManager.SRC_myDevice_online) {
                // Online with flow data: empty or low data shows the flow tip, then the
                // card-exception and expiry warnings.
                if (lte.getUsedFlow() >= 0f && lte.getAllFlow() > 0f) {
                    //在线 并且有流量数据
                    float mLeftFluxNum = lte.getLeftFlow();
                    // A reading of exactly 0.01 for both left and total, with zero used and
                    // unused, is treated as empty.
                    if (mLeftFluxNum == 0.01f && lte.getUsedFlow() == 0f && lte.getUnUsedFlow() == 0f && lte.getAllFlow() == 0.01f) {
                        mLeftFluxNum = 0f;
                    }
                    if (!(lte.lifeTimePackage() || lte.isUnlimited() || JAODMManager.mJAODMManager.getJaMe().isLYSStyle() || lte.isFlowPackageException())) {
                        if (mLeftFluxNum <= 0) {
                            mShowLayout.add(R.id.flow_tv);
                            //流量不足
                            handleLTEFlowLayout(SrcStringManager.SRC_devicelist_Insufficient_traffic_out, 4, 0);

                            if (!lte.isExpired()) {
                                handleLteFlowLayoutWaring(deviceWrapper, connectDescription);
                            }

                        } else {
                            // 120 left with a known total shows the low-data tip; 400 left does
                            // not.
                            if (mLeftFluxNum <= 300f && lte.hasKnowPackageTotalFlow()) {
                                mShowLayout.add(R.id.flow_tv);
                                handleLTEFlowLayout(SrcStringManager.SRC_devicelist_Insufficient_traffic_less_100, 4, 0);
                            }
                        }
                    }

                    handlerCardStateExceptionWaring(deviceWrapper, connectDescription);

                    if (!lte.lifeTimePackage()) {
                        handlerPackageExpiredWaring(deviceWrapper, connectDescription);
                    }
                }

            }


            // Hides the LTE layouts that no helper requested in this bind.
            if (lte.isSupport() && !shouldShowLTELayout) {
                hideLTEFlowLayout();
            }

            if (lte.isSupport() && !shouldShowLTETopRightLayout) {
                hide4GTopRightLayout();
            }

            // The play icon fades to its new alpha; a running fade is cancelled first, and the new
            // one is stored and started next frame only if still current.
            if (mPlayIv.getVisibility() != playIvVisibility) {
                Object playAnimatorTag = mPlayIv.getTag(R.id.play_alpha_animator);
                if (playAnimatorTag instanceof ObjectAnimator) {
                    ((ObjectAnimator) playAnimatorTag).cancel();
                }
                float playToAlpha = playIvVisibility == View.GONE ? 0f : 1f;
                if (mPlayIv.getAlpha() != playToAlpha) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mPlayIv, "alpha", mPlayIv.getAlpha(), playToAlpha);
                    animator.setDuration(ANIMATOR_DURATION);

                    mPlayIv.setTag(R.id.play_alpha_animator, animator);

                    mPlayIv.post(() -> {
                        Object tag = mPlayIv.getTag(R.id.play_alpha_animator);
                        if (tag instanceof ObjectAnimator) {
                            ((ObjectAnimator) tag).start();
                        }
                    });

                }

                mPlayIv.setVisibility(playIvVisibility);
            }

            // Removes overlay children not requested in this bind; i steps back so the shifted
            // child is checked.
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View child = mDynamicFl.getChildAt(i);
                if (!mShowLayout.contains(child.getId())) {
                    mDynamicFl.removeView(child);
                    i--;
                }
            }

            // The background is a ColorDrawable whose alpha is animated; it is created once at
            // alpha 0.
            ColorDrawable dynamicColorDrawable = (ColorDrawable) mDynamicFl.getBackground();
            if (dynamicColorDrawable == null) {
                dynamicColorDrawable = new ColorDrawable(mContext.getResources().getColor(R.color.trans_black_80));
                dynamicColorDrawable.setAlpha(0);
                mDynamicFl.setBackground(dynamicColorDrawable);
            }

            if (mDynamicFl.getChildCount() != 0) {
                if (mShowLayout.contains(R.id.list_common_event_layout)) {
                    // The event layout gets a full background over a real thumbnail or in ODM
                    // style, and for wrong password or a locked card.
                    if (mHasVideoThumbnail || mODMStyle) {
                        dynamicBackgroundAlpha = 255;
                    }
                    if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password || deviceWrapper.getLTE().isLimitByUsingOtherCard()) {
                        dynamicBackgroundAlpha = 255;
                    }
                }
                dynamicFlAlpha = 1f;

            }

            Object tag = mDynamicFl.getTag(R.id.dynamic_background_animator);
            if (tag instanceof ObjectAnimator) {
                ((ObjectAnimator) tag).cancel();
            }

            // Dividing by 0.8 rescales the reported alpha; a reported 204 rounds to 255 and
            // matches a target of 255, so no animation starts.
            int tempAlpha = (int) Math.round(dynamicColorDrawable.getAlpha() / 0.8);
            if (tempAlpha != dynamicBackgroundAlpha) {
                ObjectAnimator animator = ObjectAnimator.ofInt(dynamicColorDrawable, "alpha",
                        tempAlpha, dynamicBackgroundAlpha);
                animator.setDuration(ANIMATOR_DURATION);

                mDynamicFl.setTag(R.id.dynamic_background_animator, animator);

                mDynamicFl.post(() -> {
                    Object tag1 = mDynamicFl.getTag(R.id.dynamic_background_animator);
                    if (tag1 instanceof ObjectAnimator) {
                        ((ObjectAnimator) tag1).start();
                    }
                });

            }

            Object alphaAnimatorTag = mDynamicFl.getTag(R.id.dynamic_alpha_animator);
            if (alphaAnimatorTag instanceof ObjectAnimator) {
                ((ObjectAnimator) alphaAnimatorTag).cancel();
            }
            // The overlay fades in when it has children and out when empty.
            if (mDynamicFl.getAlpha() != dynamicFlAlpha) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mDynamicFl, "alpha",
                        mDynamicFl.getAlpha(), dynamicFlAlpha);
                animator.setDuration(ANIMATOR_DURATION);

                mDynamicFl.setTag(R.id.dynamic_alpha_animator, animator);

                mDynamicFl.post(() -> {
                    Object tag1 = mDynamicFl.getTag(R.id.dynamic_alpha_animator);
                    if (tag1 instanceof ObjectAnimator) {
                        ((ObjectAnimator) tag1).start();
                    }
                });
            }
        }  //是否要显示4gdialog布局

        /**
         * Shows a tip in the shared top-right layout, inflating it once, and sends the given code
         * on click.
         */
        private void handlerTopRightLayout(int contentText, int ImgRes, int label) {
            if (!mShowLayout.contains(R.id.ll_4g_and_clound)) {
                mShowLayout.add(R.id.ll_4g_and_clound);
            }
            View view = null;
            for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.ll_4g_and_clound) {
                    view = child;
                    break;
                }
            }

            if (null == view) {
                view = View.inflate(mContext, R.layout.main_item_device_top_right, mDynamicFl);
                view = view.findViewById(R.id.ll_4g_and_clound);
            }

            shouldShowLTETopRightLayout = true;
            TextView using4gTv = view.findViewById(R.id.using_other_card_tv);
            using4gTv.setVisibility(View.VISIBLE);
            using4gTv.setText(contentText);
            using4gTv.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.getResources(), ImgRes, null), null, null, null);

            using4gTv.setOnClickListener(v -> {
                int index = getAdapterPosition();
                if (index >= 0 && null != mListener) {
                    mListener.onItemClicked(v, mItemInfos.get(index), index, label);
                }
            });
        }

        /**
         * Hides only the LTE tip text; the cloud part of the same layout is left.
         */
        private void hide4GTopRightLayout() {
            if (mDynamicFl == null || mShowLayout == null) {
                return;
            }
            TextView using3GTv = mDynamicFl.findViewById(R.id.using_other_card_tv);
            if (using3GTv != null) {
                using3GTv.setVisibility(View.GONE);
            }
        }

        /**
         * 判断设备的该类警告是否需要显示
         */
        private boolean checkTopRightLayout(X35LteCardWaringDialog.WaringType waringType, DeviceWrapper wrapper) {
            // No stored setting or no UID means the warning is allowed; a stored false turns it
            // off. Settings are a JSON map from warning tag to flag.
            boolean link = true;
            if (null != wrapper && !TextUtils.isEmpty(wrapper.getUID())) {
                String waringInfo = HabitCache.getDeviceOnLineWaringInfo(wrapper.getUID());
                Map<String, Boolean> waring;
                if (TextUtils.isEmpty(waringInfo)) {
                    waring = new HashMap<>(X35LteCardWaringDialog.WaringType.values().length + 1);
                } else {
                    waring = JsonUtils.fromJsonToMap(waringInfo, String.class, Boolean.class);
                }
                if (waring.containsKey(waringType.tag)) {
                    link = Boolean.TRUE.equals(waring.get(waringType.tag));
                }
            }

            return link;
        }

        /**
         * 处理4g卡不识别问题
         * @param wrapper DeviceWrapper
         */
        private void handleUnKnowLteCardLayout(DeviceWrapper wrapper, int connectStatus) {
            // Online LTE device with no ICCID, after LTE options have been fetched.
            if (connectStatus == SrcStringManager.SRC_myDevice_online && null != wrapper
                    && wrapper.getLTE() != null && wrapper.getLTE().isSupport()
                    && TextUtils.isEmpty(wrapper.getLTE().getICCID())
                    && wrapper.getDisplay().getCache().alreadyObtainOptionLte()
                    && checkTopRightLayout(X35LteCardWaringDialog.WaringType.LTE_UN_KNOW_CARD, wrapper)) {
                handlerTopRightLayout(SrcStringManager.SRC_devicelist_not_recognized_4G, R.mipmap.card_unidentified, 28);
            }
        }

        /**
         * 无流量的提示
         */
        private void handleLteFlowLayoutWaring(DeviceWrapper wrapper, int connectStatus) {
            if (connectStatus == SrcStringManager.SRC_myDevice_online && null != wrapper
                    && wrapper.getLTE() != null && wrapper.getLTE().isSupport()
                    && checkTopRightLayout(X35LteCardWaringDialog.WaringType.NO_FLOW, wrapper)) {

                handlerTopRightLayout(SrcStringManager.SRC_Devicesetting_No_flow, R.mipmap.card_null, 29);
            }
        }

        /**
         * 提示4G卡状态异常
         * @param wrapper DeviceWrapper
         * @param connectStatus connectStatus
         */
        private void handlerCardStateExceptionWaring(DeviceWrapper wrapper, int connectStatus) {
            // Only for ONLY_TIPS cards that report status 100.
            if (connectStatus == SrcStringManager.SRC_myDevice_online && null != wrapper
                    && wrapper.getLTE() != null
                    && wrapper.getLTE().isSupport()
                    && SimCardInfo.TipsType.ONLY_TIPS.equals(wrapper.getLTE().getTipsType())
                    && 100 == wrapper.getLTE().getCardStatus()
                    && checkTopRightLayout(X35LteCardWaringDialog.WaringType.LTE_CARD_EXCEPTION, wrapper)) {
                handlerTopRightLayout(SrcStringManager.SRC_devicelist_Card_status_abnormal_4G, R.mipmap.card_exceptions, 31);
            }
        }

        /**
         * 流量卡套餐已过期
         * @param wrapper DeviceWrapper
         * @param connectStatus connectStatus
         */
        private void handlerPackageExpiredWaring(DeviceWrapper wrapper, int connectStatus) {
            if (connectStatus == SrcStringManager.SRC_myDevice_online && null != wrapper
                    && wrapper.getLTE() != null
                    && wrapper.getLTE().isSupport()
                    && wrapper.getLTE().getFlowStopTime() > 0
                    && wrapper.getLTE().isExpired()
                    && checkTopRightLayout(X35LteCardWaringDialog.WaringType.PACKAGE_EXPIRED, wrapper)) {
                handlerTopRightLayout(SrcStringManager.SRC_devicesetting_4G_card_package_expired, R.mipmap.card_null, 30);
            }
        }

        /**
         * 处理tf坏卡
         */
        private void handleTfCardLayout(DeviceWrapper wrapper, int connectStatus) {
            if (connectStatus != SrcStringManager.SRC_myDevice_online
                    && connectStatus != SrcStringManager.SRC_devicelist_dormancy) {
                return;
            }
            Options options = wrapper.getDevice().getOptions();
            String tfCardTipStr = mContext.getResources().getString(SrcStringManager.SRC_alarm_tf_exception);
            // Compares display text, so both sides come from the same resources.
            if (!wrapper.isNoTFCardDev() && options.isGot() && options.getTFCardStatus() != null
                    && SettingUtil.getTFStateValue(mContext, options.getTFCardStatus()).equals(tfCardTipStr)) {
                mShowLayout.add(R.id.tfcard_tv);

                View view = null;
                for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                    View child = mDynamicFl.getChildAt(index);
                    if (child.getId() == R.id.tfcard_tv) {
                        view = child;
                        break;
                    }
                }

                if (null == view) {
                    view = View.inflate(mContext, R.layout.main_item_x35_device_tfcard, mDynamicFl);
                    view = view.findViewById(R.id.tfcard_tv);
                }

                TextView tfCardTipsTv = (TextView) view;
                tfCardTipsTv.setOnClickListener(v -> {
                    int index = getAdapterPosition();
                    if (index >= 0 && null != mListener) {
                        mListener.onItemClicked(v, mItemInfos.get(index), index, 14);
                    }
                });
                // 按布局方向选择背景
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    // The tag caches the direction so the background is set once.
                    if (!"rtl".equals((String) tfCardTipsTv.getTag())) {
                        tfCardTipsTv.setBackgroundResource(R.drawable.main_item_x35_cloud_rtl_shape);
                        tfCardTipsTv.setTag("rtl");
                    }
                } else {
                    if (!"ltr".equals((String) tfCardTipsTv.getTag())) {
                        tfCardTipsTv.setBackgroundResource(R.drawable.main_item_x35_cloud_ltr_shape);
                        tfCardTipsTv.setTag("ltr");
                    }
                }
            }
        }

        /**
         * 回放以及直播均不支持时显示开通布局并返回View.GONE，否则返回null
         */
        private Integer handleVideoServiceLayout(DeviceWrapper wrapper, int connectStatus) {
            if (connectStatus == SrcStringManager.SRC_myDevice_online) {
                    Boolean isEnablePB = wrapper.getDevice().getOptions().isPlaybackFeatureEnabled(false);
                    Boolean powerLive = wrapper.getDevice().getOptions().isLiveFeatureEnabled(false);
                    // Both flags must be known and false; null keeps the normal layout.
                    if(null != isEnablePB && null != powerLive && !isEnablePB && !powerLive) {
                            mShowLayout.clear();  //中断其他提示信息图层的出现
                            mShowLayout.add(R.id.video_service_layout);
                            if(mPlayIv.getVisibility() != View.GONE) {
                                mPlayIv.setVisibility(View.GONE);
                            }

                            View view = null;
                            for(int index = 0; index < mDynamicFl.getChildCount(); index++) {
                                View child = mDynamicFl.getChildAt(index);
                                if(child.getId() == R.id.video_service_layout) {
                                    view = child;
                                    break;
                                }
                            }

                            if(null == view) {
                                view = View.inflate(mContext, R.layout.main_item_x35_device_video_service, mDynamicFl);
                                view = view.findViewById(R.id.video_service_layout);
                            }

                            view.findViewById(R.id.open_tv).setOnClickListener(v -> {
                                int index = getAdapterPosition();
                                if(index >= 0 && null != mListener) {
                                    mListener.onItemClicked(v, mItemInfos.get(index), index, 9);
                                }
                            });

                            return View.GONE;
                    }
            }

            return null;
        }

        /**
         * Single-channel cloud devices, online or dormant: shows days left near expiry, the in-use
         * text with a contract or many days left, and the expired text up to 7 days after expiry.
         */
        private void handleCloudStatusLayout(DeviceWrapper wrapper, int connectStatus) {
            if (wrapper.getCloud().isSupport() && wrapper.getChannelCount() == 1 &&
                    (connectStatus == SrcStringManager.SRC_myDevice_online || connectStatus == SrcStringManager.SRC_devicelist_dormancy)) {
                if (wrapper.isFromShare() && !wrapper.shareDeviceSupportBuyCloudService()) {
                    // 共享设备，没有权限时不允许显示售卖页面
                    hideCloudLayout();
                    return;
                }

                if (!mShowLayout.contains(R.id.ll_4g_and_clound)) {
                    mShowLayout.add(R.id.ll_4g_and_clound);
                }
                View view = null;
                for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                    View child = mDynamicFl.getChildAt(index);
                    if (child.getId() == R.id.ll_4g_and_clound) {
                        view = child;
                        break;
                    }
                }

                if (null == view) {
                    view = View.inflate(mContext, R.layout.main_item_device_top_right, mDynamicFl);
                    view = view.findViewById(R.id.ll_4g_and_clound);
                }

                LinearLayout cloudStatusLl = view.findViewById(R.id.cloud_status_ll);
                cloudStatusLl.setVisibility(View.VISIBLE);
                cloudStatusLl.setBackground(wrapper.isDualCameraDevice() ? null : mContext.getResources().getDrawable(R.drawable.main_shape_dialog_black_50_bg));

                cloudStatusLl.setOnClickListener(v -> {
                    int index = getAdapterPosition();
                    if (index >= 0 && null != mListener) {
                        mListener.onItemClicked(v, mItemInfos.get(index), index, 27);
                    }
                });

                AutoVerticalTextSwitcher cloudStatusAvts = view.findViewById(R.id.cloud_status_avts);
                cloudStatusAvts.setNeedFocusCallBack(X35DeviceListAdapter.this);
                TextView cloudStatusTV = view.findViewById(R.id.cloud_status_tv);
                ImageView cloudStatusIV = view.findViewById(R.id.cloud_status_iv);
                if (wrapper.getCloud().findFirstBoughtChannel() >= 0) {
                    // 以第一个购买了云存的通道的到期时间为依据
                    CameraInfo cameraInfo = (CameraInfo) wrapper.getInfo().getCameralist().get(wrapper.getCloud().findFirstBoughtChannel());
                    // The end time is in seconds.
                    long scheduleEndtime = cameraInfo.getEndtime() * 1000L - System.currentTimeMillis();
                    if (scheduleEndtime > 0) {
                        int showEndTime = wrapper.getCloud().getShowEndTime(0);
                        String showEndDayStr = String.format(mContext.getString(SrcStringManager.SRC_devicelist_days_left), "" + showEndTime);
                        boolean devHasCloudContract = devHasCloudContract(wrapper, 0);
                        LocalCloudServiceInfo localCloudServiceInfo = wrapper.getCloud().getUsingPackageInfo(0);
                        int totalDay = localCloudServiceInfo != null ? localCloudServiceInfo.getUsingPackageTotalDay() : 0;
                        int cloudBoundaryByUsingPackageTotalDay = ServicePromptHelper.getCloudBoundaryByUsingPackageTotalDay(totalDay);
                        // Five days left with a threshold of 7 and no contract switches between
                        // days left and the renew text.
                        if (!devHasCloudContract && showEndTime > 0 && showEndTime <= cloudBoundaryByUsingPackageTotalDay) {
                            // Already showing the same text, so the switcher is not restarted.
                            if (cloudStatusAvts.getVisibility() == View.VISIBLE && showEndDayStr.equals(cloudStatusAvts.getTextSourceFirst())) {
                                return;
                            }

                            cloudStatusAvts.setVisibility(View.VISIBLE);
                            cloudStatusTV.setVisibility(View.GONE);
                            cloudStatusIV.setImageResource(R.mipmap.devicelist_cloud_ic_expired);
                            cloudStatusAvts.setTextSource(new String[]{showEndDayStr,
                                    mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                            if (!cloudStatusAvts.isSwitching()) {
                                cloudStatusAvts.startSwitch();
                            }
                        } else if (devHasCloudContract || showEndTime > cloudBoundaryByUsingPackageTotalDay) {
                            if (cloudStatusTV.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_devicesetting_4G_card_package_using).equals(cloudStatusTV.getText().toString())) {
                                return;
                            }

                            cloudStatusTV.setVisibility(View.VISIBLE);
                            cloudStatusAvts.setVisibility(View.GONE);
                            cloudStatusIV.setImageResource(R.mipmap.devicelist_cloud_ic_open);
                            cloudStatusTV.setText(SrcStringManager.SRC_devicesetting_4G_card_package_using);
                        } else {
                            hideCloudLayout();
                        }
                    } else {
                        // Expired more than 7 days ago hides the cloud status.
                        if (wrapper.getCloud().getExpireDay(0) > 7) {
                            hideCloudLayout();
                            return;
                        }
                        if (cloudStatusAvts.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_expired).equals(cloudStatusAvts.getTextSourceFirst())) {
                            return;
                        }
                        cloudStatusAvts.setVisibility(View.VISIBLE);
                        cloudStatusTV.setVisibility(View.GONE);
                        cloudStatusIV.setImageResource(R.mipmap.devicelist_cloud_ic_close);
                        cloudStatusAvts.setTextSource(new String[]{mContext.getString(SrcStringManager.SRC_expired),
                                mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                        if (!cloudStatusAvts.isSwitching()) {
                            cloudStatusAvts.startSwitch();
                        }
                    }
                } else {
                    if (wrapper.getCloud().getExpireDay(0) > 7) {
                        hideCloudLayout();
                        return;
                    }
                    if (cloudStatusAvts.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_expired).equals(cloudStatusAvts.getTextSourceFirst())) {
                        return;
                    }
                    cloudStatusAvts.setVisibility(View.VISIBLE);
                    cloudStatusTV.setVisibility(View.GONE);
                    cloudStatusIV.setImageResource(R.mipmap.devicelist_cloud_ic_close);
                    cloudStatusAvts.setTextSource(new String[]{mContext.getString(SrcStringManager.SRC_expired),
                            mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                    if (!cloudStatusAvts.isSwitching()) {
                        cloudStatusAvts.startSwitch();
                    }
                }
            } else {
                hideCloudLayout();
            }
        }

        private void hideCloudLayout() {
            JALog.i("X35DeviceListAdapter", "hideCloudLayout");

            View llLTEAndClould = mDynamicFl.findViewById(R.id.ll_4g_and_clound);
            if(null != llLTEAndClould) {
                View llCloud = llLTEAndClould.findViewById(R.id.cloud_status_ll);
                if(null != llCloud) {
                    llCloud.setVisibility(View.GONE);
                }
            }
        }

        /**
         * True when at least one cloud contract exists for this UID and channel.
         */
        private boolean devHasCloudContract(DeviceWrapper wrapper, int channel) {
            List<GetUserContractInfo.UserContractItem> contractItems = UserContractHelper.findCloudContractByEseeId(wrapper.getUID(), channel);
            return contractItems != null && !contractItems.isEmpty();
        }

        /**
         * @param clickType 点击 "立即续费" 或 "立即充值" 的跳转事件类型
         */
        private void handleLTEFlowLayout(@StringRes int resId, int clickType, int marginEnd) {
            int index;
            View flowView = null;
            for (index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.flow_tv) {
                    flowView = child;
                    break;
                }
            }
            if (flowView == null) {
                View view = View.inflate(mContext, R.layout.main_item_x35_device_flow, mDynamicFl);
                flowView = view.findViewById(R.id.flow_tv);
            }
            shouldShowLTELayout = true;
            flowView.setVisibility(View.VISIBLE);
            TextView flowTV = (TextView) flowView;
            if (!mContext.getString(resId).equals(flowTV.getText().toString())) {
                flowTV.setText(resId);
            }
            // A margin of 0 or less means the 15dp default.
            if (marginEnd <= 0) {
                marginEnd = (int) DisplayUtil.dp2px(flowTV.getContext(), 15.0F);
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) flowTV.getLayoutParams();
            //复用注意判断
            if (params != null && params.getMarginEnd() != marginEnd) {
                params.setMarginEnd(marginEnd);
                flowTV.setLayoutParams(params);
            }

            if (View.LAYOUT_DIRECTION_RTL == TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
                if (!"rtl".equals((String) flowTV.getTag())) {
                    flowTV.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_selector);
                    flowTV.setTag("rtl");
                }
            } else {
                if (!"ltr".equals((String) flowTV.getTag())) {
                    flowTV.setBackgroundResource(R.drawable.main_item_x35_flow_ltr_selector);
                    flowTV.setTag("ltr");
                }
            }

            flowTV.setOnClickListener(v -> {
                int currentPosition = getAdapterPosition();
                if (currentPosition >= 0 && mListener != null) {
                    mListener.onItemClicked(v, mItemInfos.get(currentPosition), currentPosition, clickType);
                }
            });
        }

        /**
         * Hides the flow tip when present.
         */
        private void hideLTEFlowLayout() {
            if (mDynamicFl == null || mShowLayout == null) {
                return;
            }
            View flowView = null;
            for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.flow_tv) {
                    flowView = child;
                    break;
                }
            }
            if (flowView != null) {
                shouldShowLTELayout = false;
                flowView.setVisibility(View.GONE);
            }
        }

        /**
         * Minimal constructor: only the overlay frame, state text and expired binding are looked
         * up, and no lifecycle observer is added.
         */
        protected CommonDevViewHolder(@NonNull View itemView) {
            super(itemView);
            mDynamicFl = itemView.findViewById(R.id.dynamic_fl);
            mStateTv = itemView.findViewById(R.id.main_item_dev_x35_state);
            mShowLayout = new ArrayList<>();
            mThumbnailList = new ArrayList<>();
            mainItemLtePackageExpiredBinding = MainItemLtePackageExpiredBinding.bind(itemView);
        }


        /**
         * Disarms the one-shot logs; attach or lifecycle start re-arms them.
         */
        public void onViewDetachedFromWindow() {
            shouldUploadCloudBannerExposeLog = false;
            shouldUploadWechatCallExposeLog = false;
            shouldUploadAIExposeLog = false;
        }

        /**
         * @param messageId     主要提示语
         * @param anotherMessageId  次级提示语，不为 -1 时换行追加在主要提示语之后
         * @param eventId       事件按钮描述语id
         * @param clickType     按钮点击类型
         * @param clickStatus   按钮点击/跳转类型
         * @param anotherEventBtnDescId     其他事件类型按钮描述语id
         * @param anotherEventBtnClickType  其他事件按钮点击跳转类型
         * @param anotherEventBtnIconId     其他事件类型按钮图片id
         * @param showEvent     是否显示事件按钮描述语
         */
        private void handleCommonEventLayout(DeviceWrapper deviceWrapper, @DrawableRes int tipsIvResId, @StringRes int messageId, int anotherMessageId, @StringRes int eventId, int clickType, int clickStatus,
                                             final int anotherEventBtnDescId, final int anotherEventBtnClickType, final int anotherEventBtnIconId, boolean showEvent) {
            // Finds or inflates the event layout and registers its id so the prune keeps it.
            View commonView = null;
            for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.list_common_event_layout) {
                    commonView = child;
                    break;
                }
            }
            if (commonView == null) {
                View view = View.inflate(mContext, R.layout.main_item_x35_device_event_common, mDynamicFl);
                commonView = view.findViewById(R.id.list_common_event_layout);
            }
            if (commonView != null) {
                commonView.setVisibility(View.VISIBLE);
            }
            mShowLayout.add(R.id.list_common_event_layout);
            TextView messageTv = commonView.findViewById(R.id.message_tv);
            ImageView tipsIv = commonView.findViewById(R.id.tips_iv);
            if (tipsIvResId != -1) {
                tipsIv.setVisibility(View.VISIBLE);
                tipsIv.setImageResource(tipsIvResId);
            } else {
                tipsIv.setVisibility(View.GONE);
            }
            // These messages wrap to 4 lines; the rest stay on one line.
            if (SrcStringManager.SRC_devicelist_lte_recharge_remind == messageId ||
                    SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_1 == messageId
                    || SrcStringManager.SRC_devicelist_4G_trial_package_exhaust == messageId) {
                messageTv.setMaxLines(4);
                messageTv.setSingleLine(false);
               messageTv.setTextSize(14f);
                messageTv.setLineSpacing(0, 1f);
            } else {
                messageTv.setMaxLines(1);
                messageTv.setSingleLine(true);
                messageTv.setTextSize(14f);
                messageTv.setLineSpacing(0, 1f);
            }
            String message;
            // Without a customer number and with recharge possible, the event layout is hidden and
            // the recharge bar shown instead.
            if (SrcStringManager.SRC_devicesetting_no_traffic == messageId ||
                    SrcStringManager.SRC_devicesetting_4G_card_package_expired == messageId) {
                boolean outOfflineLTETips = handleLTEOutOfflineSpecialLayout(deviceWrapper, messageTv, messageId, tipsIv);
                if (!outOfflineLTETips && (currentItemBindDeviceWrapper != null
                        && currentItemBindDeviceWrapper.getLTE() != null && currentItemBindDeviceWrapper.getLTE().canRecharge())) {
                    if (commonView != null) {
                        commonView.setVisibility(View.GONE);
                    }
                    handleLTERemindLayout(true, SrcStringManager.SRC_devicesetting_no_traffic == messageId ?
                            SrcStringManager.SRC_devicelist_4G_package_exhaust2 : SrcStringManager.SRC_devicelist_4G_subscription_exhaust, clickStatus);
                    return;
                }
            } else {
                if (anotherMessageId != -1) {
                    message = mContext.getString(messageId) + "\n" + mContext.getString(anotherMessageId);
                } else {
                    message = mContext.getString(messageId);
                }
                if (!message.equals(messageTv.getText().toString())) {
                    messageTv.setText(message);
                }
            }
            // Every other path hides the recharge bar.
            handleLTERemindLayout(false, -1, -1);

            TextView eventBottomTv = commonView.findViewById(R.id.event_bottom_tv);
            // The data-exhausted text gets a bottom button with code 48 and extra top padding.
            if (messageId == R.string.device_data_exhausted_recharge_active) {
                messageTv.setPaddingRelative(0, (int) DisplayUtil.dp2px(mContext, 15f), 0, 0);
                eventBottomTv.setVisibility(View.VISIBLE);
                eventBottomTv.setOnClickListener(v -> {
                    int currentPosition = getAdapterPosition();
                    if (currentPosition >= 0 && mListener != null) {
                        mListener.onItemClicked(v, mItemInfos.get(currentPosition), currentPosition, 48);
                    }
                });
            } else {
                messageTv.setPaddingRelative(0, 0, 0, 0);
                eventBottomTv.setVisibility(View.GONE);
            }
            TextView eventTv = commonView.findViewById(R.id.event_tv);
            TextView eventOtherTv = commonView.findViewById(R.id.event_other_tv);
            ImageView eventOtherImage = commonView.findViewById(R.id.event_other_image);
            ConstraintLayout eventOtherLayout = commonView.findViewById(R.id.event_other_layout);
            if (showEvent) {
                if (!mContext.getString(eventId).equals(eventTv.getText().toString())) {
                    eventTv.setText(eventId);
                }
                // The main button sends clickType with clickStatus.
                eventTv.setOnClickListener(v -> {
                    int currentPosition = getAdapterPosition();
                    if (currentPosition >= 0 && mListener != null) {
                        mListener.onItemClicked(v, mItemInfos.get(currentPosition), currentPosition, clickType, clickStatus);
                    }
                });
                eventTv.setVisibility(View.VISIBLE);
                if (eventOtherTv != null && eventOtherImage != null && eventOtherLayout != null) {
                    if (anotherEventBtnDescId != -1) {
                        eventOtherTv.setText(anotherEventBtnDescId);
                        if (anotherEventBtnIconId != -1) {
                            eventOtherImage.setImageResource(anotherEventBtnIconId);
                        }
                        if (anotherEventBtnClickType != -1) {
                            eventOtherTv.setOnClickListener(v -> handleEventOtherClick(v, anotherEventBtnClickType));
                            eventOtherImage.setOnClickListener(v -> handleEventOtherClick(v, anotherEventBtnClickType));
                        }
                        eventOtherLayout.setVisibility(View.VISIBLE);
                    } else {
                        eventOtherLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                eventTv.setVisibility(View.GONE);
                if (eventOtherLayout != null) {
                    eventOtherLayout.setVisibility(View.GONE);
                }
            }
        }

        private void handleEventOtherClick(View v, int anotherEventBtnClickType) {
            int currentPosition = getBindingAdapterPosition();
            if (currentPosition >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(currentPosition), currentPosition, anotherEventBtnClickType);
            }
        }

        /**
         * Shows or hides the expired bar; its button logs a stat, then sends code 43 with
         * statusType.
         */
        private void handleLTERemindLayout(boolean shouldShow, @StringRes int textID, int statusType) {
            JALog.i("X35DeviceListAdapter","handleLTERemindLayout "+shouldShow);
            if (shouldShow) {
                mainItemLtePackageExpiredBinding.messageLteTip.setText(textID);
                mainItemLtePackageExpiredBinding.rechargeNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currentItemBindDeviceWrapper != null && currentItemBindDeviceWrapper.getLTE() != null) {
                            new StatLog("Click4GExpiredRemind")
                                    .putStatItem("DeviceID", currentItemBindDeviceWrapper.getUID())
                                    .putStatItem("expiration_days", currentItemBindDeviceWrapper.getLTE().getLteExpiredDay())
                                    .upload();
                        }
                        int currentPosition = getBindingAdapterPosition();
                        if (currentPosition >= 0 && mListener != null) {
                            mListener.onItemClicked(view, mItemInfos.get(currentPosition), currentPosition, 43, statusType);
                        }
                    }
                });
                mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.GONE);
            }
        }

        /**
         * Without a phone number, sets the message and returns whether it is the abnormal-plan
         * text. With one, hides state, shows the flow-out tip, makes the number clickable with
         * code 23 and returns true.
         */
        private boolean handleLTEOutOfflineSpecialLayout(DeviceWrapper deviceWrapper, TextView messageTv, @StringRes int messageId, ImageView tipsIv) {
            if (messageTv == null) return false;

            final String hintTips = mContext.getString(messageId);
            final String subdivideTips = subdivideFlowOutTips(deviceWrapper);
            boolean isFlowPackageException = !TextUtils.isEmpty(subdivideTips);
            final String message = isFlowPackageException ? subdivideTips : hintTips;

            String telephoneCustomer = obtainPhoneNumber(deviceWrapper);
            if (TextUtils.isEmpty(telephoneCustomer)) {
                messageTv.setText(message);
                tipsIv.setVisibility(View.VISIBLE);
                return isFlowPackageException;
            } else {
                if (tipsIv != null) {
                    tipsIv.setVisibility(View.GONE);
                }
            }

            controlStateTv(View.GONE, deviceWrapper.getUID());
            mShowLayout.add(R.id.flow_out_tv);
            initFlowOutTips(message, View.VISIBLE);

            String telCustomerInfo = mContext.getString(SrcStringManager.SRC_devicelist_Recharge_customer_service) + " " + telephoneCustomer;
            if (!telCustomerInfo.equals(messageTv.getText().toString())) {
                SpannableString spannableString = new SpannableString(telCustomerInfo);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        int index = getAdapterPosition();
                        if (index >= 0 && mListener != null) {
                            mListener.onItemClicked(widget, mItemInfos.get(index), index, 23);
                        }
                    }
                };
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ConvertUtils.sp2px(17f));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
                // 末尾 11 位为电话号码
                spannableString.setSpan(clickableSpan, telCustomerInfo.length() - 11, telCustomerInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(foregroundColorSpan, telCustomerInfo.length() - 11, telCustomerInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                // The whole text is 17sp; only the last 11 characters are white and clickable.
                spannableString.setSpan(sizeSpan, 0, telCustomerInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                messageTv.setText(spannableString);
                messageTv.setMovementMethod(MyMovementMethod.getInstance());
            }
            return true;
        }

        /**
         * 细分流量欠费提示语句
         * @return 流量套餐异常时返回细分提示语句，否则返回空字符串
         */
        private String subdivideFlowOutTips(DeviceWrapper deviceWrapper) {
            if (deviceWrapper == null) return "";

            if (deviceWrapper.getLTE().isFlowPackageException()) {
                return mContext.getString(SrcStringManager.SRC_devicelist_abnormal_data_plan);
            }
            return "";
        }

        /**
         * First customer number, or null.
         */
        private String obtainPhoneNumber(DeviceWrapper deviceWrapper) {
            if (deviceWrapper == null || deviceWrapper.getInfo() == null) return null;

            List<String> tels = deviceWrapper.getLTE().getTelephoneCustomer();
            if (tels == null) return null;

            if (tels.size() > 0) {
                return tels.get(0);
            }
            return null;
        }

        /**
         * @param message 需要显示的语句
         * @param mode 需要显示模式
         */
        private void initFlowOutTips(String message, int mode) {
            View flowOutView = null;
            for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.flow_out_tv) {
                    flowOutView = child;
                    break;
                }
            }
            if (flowOutView == null) {
                View view = View.inflate(mContext, R.layout.main_item_x35_device_flow_out, mDynamicFl);
                flowOutView = view.findViewById(R.id.flow_out_tv);
            }
            TextView flowOutTv = (TextView) flowOutView;
            LinearLayout parent = (LinearLayout) mStateTv.getParent();
            //判断为去除操作
            if (mode == View.GONE) {
                flowOutTv.setVisibility(mode);
                parent.setPaddingRelative(parent.getPaddingStart(), parent.getPaddingTop(), ConvertUtils.dp2px(13f), parent.getPaddingBottom());
            } else {
                controllerTopRightTips(View.VISIBLE, flowOutTv);
                if (!message.equals(flowOutTv.getText().toString())) {
                    flowOutTv.setText(message);
                    flowOutTv.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.list_icon_no_flow,null), null, null, null);
                    flowOutTv.setHeight(ConvertUtils.dp2px(28f));
                    flowOutTv.setGravity(Gravity.CENTER_VERTICAL);
                    flowOutTv.setPaddingRelative(ConvertUtils.dp2px(10f), flowOutTv.getPaddingTop(), ConvertUtils.dp2px(6f), flowOutTv.getPaddingBottom());
                    flowOutTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c48));
                    //去除状态文字后，没有边框，右侧距离为 0
                    parent.setPaddingRelative(parent.getPaddingStart(), parent.getPaddingTop(), 0, parent.getPaddingBottom());
                }
            }
        }

        private void controllerTopRightTips(int mode, TextView stateTv) {
            if (stateTv != null && stateTv.getVisibility() != mode) {
                stateTv.setVisibility(mode);
            }
        }

        private void controlStateTv(int mode, String uid){
            if (mStateTv.getVisibility() != mode) {
                this.mStateTv.setVisibility(mode);
            }
        }
    }


    /**
     * 数据对比工具类
     */
    private static class ListDataDiffCallback extends DiffUtil.Callback {
        private final List<ListItemInfo> mOlds;
        private final List<ListItemInfo> mNews;
        private OnItemChangedListener mListener;

        /**
         * Holds both lists by reference, and the old list is cleared right after calculateDiff.
         */
        public ListDataDiffCallback(List<ListItemInfo> mOlds, List<ListItemInfo> mNews) {
            this.mOlds = mOlds;
            this.mNews = mNews;
        }

        public void setOnItemChangedListener(OnItemChangedListener listener) {
            this.mListener = listener;
        }

        @Override
        public int getOldListSize() {
            return mOlds == null ? 0 : mOlds.size();
        }

        @Override
        public int getNewListSize() {
            return mNews == null ? 0 : mNews.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListItemInfo oldItem = mOlds.get(oldItemPosition);
            ListItemInfo newItem = mNews.get(newItemPosition);
            if (oldItem.getViewType() == 14
                    || oldItem.getViewType() == 13
                    || oldItem.getViewType() == 10
                    || oldItem.getViewType() == 17
                    || oldItem.getViewType() == 16) {
                return oldItem.getViewType() == newItem.getViewType();
            }
            return newItem.equals(oldItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListItemInfo oldItem = mOlds.get(oldItemPosition);
            ListItemInfo newItem = mNews.get(newItemPosition);
            if (oldItem.getViewType() == 14
                    || oldItem.getViewType() == 13
                    || oldItem.getViewType() == 10
                    || oldItem.getViewType() == 17
                    || oldItem.getViewType() == 16) {
                return oldItem.getViewType() == newItem.getViewType();
            }
            // Non-preconnect devices raise onItemAttach during diffing.
            if (newItem instanceof DeviceWrapper && !((DeviceWrapper) newItem).isPreConnect()) {
                if (mListener != null) {
                    mListener.onItemAttach(newItem, newItemPosition);
                }
            }
            // Returning false rebinds every matched device.
            return false;
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // An empty payload rebinds in place without a cross-fade.
            return "";
        }
    }
}
