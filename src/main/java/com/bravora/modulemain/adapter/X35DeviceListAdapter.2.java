package com.bravora.modulemain.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemX35DeviceAddSingleBinding;
import com.bravora.modulemain.databinding.MainItemX35DeviceCommonBinding;
import com.bravora.modulemain.databinding.MainItemX35SearchBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the device list. Each row type has its own holder, and every click or text change is
 * passed to mListener with the row's current adapter position.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack{
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    private final Context mContext;
    private boolean mObtainFocus = true;
    private OnItemChangedListener mListener;
    private final boolean mODMStyle;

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
                // Example: a 16dp start padding gives an 8dp top, and a 6dp start padding keeps
                // 6dp.
                paddingStart -= (int) DisplayUtil.dp2px(itemView.getContext(), 8);
                paddingStart = paddingStart > 0 ? paddingStart : mSearchRootLl.getPaddingStart();

                // The bottom padding takes the end padding, not the original bottom padding.
                mSearchRootLl.setPadding(mSearchRootLl.getPaddingStart(), paddingStart, mSearchRootLl.getPaddingEnd(), mSearchRootLl.getPaddingEnd());
                mSearchRootLl.setBackgroundColor(mSearchRootLl.getResources().getColor(R.color.src_c1));

                View child = mSearchRootLl.getChildAt(0);
                // The background is only replaced when the layout has at least one child.
                if (child != null) {
                    child.setBackgroundResource(R.drawable.main_item_x35_odm_search_shape);
                }
            }
        }

        public void inputFocusChange(View view, boolean gain) {
            // This flag is false while the search field holds focus and true otherwise.
            mObtainFocus = !gain;

            if (!gain) {
                hideInputMethod(view);
                // If text remains after focus is lost, the cancel view stays visible so the search
                // can still be dismissed.
                if (mContentEdt.getText().length() == 0) {
                    mCancelTv.setVisibility(View.GONE);
                }
            } else {
                mCancelTv.setVisibility(View.VISIBLE);
            }
        }

        public void inputTextChange(CharSequence content) {
            if (content.length() > 0) {
                mClearIv.setVisibility(View.VISIBLE);
            } else {
                mClearIv.setVisibility(View.GONE);
            }
            // The position is negative while the holder has no adapter position, and then the
            // listener is not called.
            int position = getAdapterPosition();
            if (position >= 0 && mListener != null) {
                mListener.onTextChange(mItemInfos.get(position), position, 20, content);
            }
        }

        public void clickCancel(View view) {
            // Focus is cleared while the text is still non-empty, so inputFocusChange leaves the
            // cancel view visible. It is hidden explicitly after the text is emptied.
            mContentEdt.clearFocus();
            mContentEdt.setText("");
            view.setVisibility(View.GONE);
        }

        public void clickClear(View view) {
            // Emptying the text goes through inputTextChange, which hides the clear icon and
            // notifies the listener with empty content. Requesting focus afterwards keeps the
            // cancel view shown.
            mContentEdt.setText("");
            mContentEdt.requestFocus();
        }

        private void hideInputMethod(View view) {
            try {
                // Without a window token the view is not attached, so there is no keyboard to
                // hide.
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

    protected class SingleDevDevViewHolder extends CommonDevViewHolder {

        JAImageView mThumbnail1Iv;

        public SingleDevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            // With a parent given, View.inflate attaches the layout to mThumbnailContentLl and
            // returns that container. The lookups below therefore search the whole container,
            // which is why old children are removed first.
            mThumbnailContentLl.removeAllViews();
            View thumbnail = View.inflate(binding.getRoot().getContext(), R.layout.main_item_x35_device_thumbnail_single, mThumbnailContentLl);
            mThumbnail1Iv = thumbnail.findViewById(R.id.thumbnail_1_iv);

            // This holder has one thumbnail, so it only ever uses position 0.
            mThumbnailList.add(mThumbnail1Iv);
        }
    }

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

        @Override
        protected RequestOptions getImageShowOption(int position, int defaultRes) {
            // Position 0, the first thumbnail, keeps the base options. Every other thumbnail gets
            // rounded corners.
            if (position == 0) {
                return super.getImageShowOption(position, defaultRes);
            } else {
                // RoundedCorners takes pixels, so this radius is 10px and does not scale with
                // density.
                return super.getImageShowOption(position, defaultRes).transform(new RoundedCorners(10));
            }
        }
    }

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
            // The image view is only used for its context when converting 8dp to pixels.
            JAImageView imageView = mThumbnailList.get(position);
            if (position == 0) {
                return super.getImageShowOption(position, defaultRes);
            } else {
                return super.getImageShowOption(position, defaultRes).transform(new RoundedCorners((int)DisplayUtil.dp2px(imageView.getContext(), 8)));
            }
        }
    }

    protected class NVR4DevDevViewHolder extends CommonDevViewHolder {

        protected final List<ImageView> mChannelMatchList = new ArrayList<>();

        public NVR4DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
            mThumbnailContentLl.removeAllViews();
            // This runs inside the superclass constructor chain, so overrides of
            // getThumbnailLayoutId and findThumbnailChildView must not read fields declared in
            // subclasses, which are still unset. mChannelMatchList is set before this call because
            // it is declared in this class.
            View thumbnail = View.inflate(binding.getRoot().getContext(), getThumbnailLayoutId(), mThumbnailContentLl);
            findThumbnailChildView(thumbnail);
        }

        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_4;
        }
        /**
         * Thumbnails are added in on-screen order, and each subclass appends after calling super.
         * The list index becomes the position passed to getImageShowOption. Match views are
         * optional, so a layout without them leaves mChannelMatchList shorter or empty.
         */
        protected void findThumbnailChildView(View parent) {
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_1_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_2_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_3_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_4_iv));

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
            // Holders whose layouts have no match views skip the overlay handling.
            if (mChannelMatchList.isEmpty()) {
                return;
            }
            // Match overlays show only for an online gateway whose channel count equals the number
            // of match views found. Example: 8 channels with 8 match views shows them, while 8
            // channels with 4 match views hides them all.
            if (!wrapper.isGateway() || wrapper.getChannelCount() != mChannelMatchList.size() || wrapper.getConnectDescription() != SrcStringManager.SRC_myDevice_online) {
                for (ImageView match: mChannelMatchList) {
                    // Visibility is only set when it changes. In this branch the listener is
                    // cleared only for views that were showing.
                    if (match.getVisibility() != View.GONE) {
                        match.setVisibility(View.GONE);
                        match.setOnClickListener(null);
                    }
                }
            } else {
                Options options = wrapper.getDevice().getOptions();
                // Until options are loaded, all overlays stay hidden.
                if (options.isGot()) {
                    int matchCount = 0;
                    for (int i = 0; i < mChannelMatchList.size(); i++) {
                        Integer status = options.getChannelStatus(i);
                        ImageView match = mChannelMatchList.get(i);
                        // A null or 0 status shows the overlay and stores the channel index as its
                        // tag, which clickMatch reads. Any other status hides it.
                        if (status == null || status == 0) {
                            if (match.getVisibility() != View.VISIBLE) {
                                match.setVisibility(View.VISIBLE);
                            }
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
                    // When every channel shows a match overlay, the play button is hidden.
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

        private void clickMatch(View view) {
            int groupAdapterPosition = getAdapterPosition();
            // The item at this position is cast to DeviceWrapper.
            DeviceWrapper wrapper = groupAdapterPosition >= 0 ? (DeviceWrapper) mItemInfos.get(groupAdapterPosition) : null;
            if (wrapper != null && wrapper.isGateway()) {
                // The tag is set to the channel index before the click listener is attached.
                int matchIndex = (int) view.getTag();
                if (matchIndex >= 0 && mListener != null) {
                    mListener.onChannelItemClicked(view, wrapper, groupAdapterPosition, matchIndex, 10);
                }
            }
        }
    }

    protected class NVR6DevDevViewHolder extends NVR4DevDevViewHolder {

        public NVR6DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_6;
        }

        @Override
        protected void findThumbnailChildView(View parent) {
            // This appends thumbnails 5 and 6 after the four from NVR4. No match views are added
            // at this level.
            super.findThumbnailChildView(parent);

            mThumbnailList.add(parent.findViewById(R.id.thumbnail_5_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_6_iv));
        }
    }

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
            // This appends thumbnails 7 and 8 and match views 5 to 8, giving up to eight overlays.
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

        /**
         * NVR9, NVR12 and NVR16 inherit this rounding rule. The radius is 10px.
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

    protected class NVR9DevDevViewHolder extends NVR8DevDevViewHolder {

        public NVR9DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_9;
        }

        @Override
        protected void findThumbnailChildView(View parent) {
            super.findThumbnailChildView(parent);

            mThumbnailList.add(parent.findViewById(R.id.thumbnail_9_iv));
        }
    }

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
            // This adds match views 9 and 10 only, so at most ten overlays exist from here on.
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

    protected class NVR16DevDevViewHolder extends NVR12DevDevViewHolder {

        public NVR16DevDevViewHolder(MainItemX35DeviceCommonBinding binding) {
            super(binding);
        }

        @Override
        protected int getThumbnailLayoutId() {
            return R.layout.main_item_x35_device_thumbnail_nvr_16;
        }

        @Override
        protected void findThumbnailChildView(View parent) {
            // No match views are added here, so the overlay count stays at the level inherited
            // from NVR12.
            super.findThumbnailChildView(parent);
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_13_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_14_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_15_iv));
            mThumbnailList.add(parent.findViewById(R.id.thumbnail_16_iv));
        }
    }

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
         * The add and add-family clicks pass different action codes to the same onItemClicked
         * callback.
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


}
