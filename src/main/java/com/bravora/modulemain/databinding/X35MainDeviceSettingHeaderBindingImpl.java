/*
 * Binds a device-setting header layout to one observable header info object. setData or
 * setVariable stores that object, listens for its property changes and marks every view for
 * refresh; each later property change sets one bit in the mDirtyFlags word. executeBindings takes
 * a snapshot of that word, reads only the properties whose bits are set, turns them into text,
 * visibility, drawables, checked states and tags, and writes them to the views. The dirty words
 * are the only state that the setters, the change callback and the binding pass share, and every
 * access to them holds the instance lock. A null object is allowed: no getter runs, and the views
 * get null text, GONE, unchecked buttons, null tags, no end drawables, and the rectangle header
 * background.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

/**
 * Concrete binding: the parent constructor receives the typed view references, and this class adds
 * the three containers that have no field in the parent, plus all of the update logic.
 */
public class X35MainDeviceSettingHeaderBindingImpl extends X35MainDeviceSettingHeaderBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no bound expression to their slot in the bindings
     * array. They take slots 23 to 31, after slots 0 to 22 used by bound views, so the array needs
     * 32 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Static, so the map is built once and every instance shares it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_info_layout, 23);
        sViewsWithIds.put(R.id.header_name_layout, 24);
        sViewsWithIds.put(R.id.header_id_layout, 25);
        sViewsWithIds.put(R.id.iv_dev_id_copy, 26);
        sViewsWithIds.put(R.id.header_fw_layout, 27);
        sViewsWithIds.put(R.id.iv_dev_firmware_version_copy, 28);
        sViewsWithIds.put(R.id.header_signal_weak_tv, 29);
        sViewsWithIds.put(R.id.header_signal_weak_iv, 30);
        sViewsWithIds.put(R.id.rg_network_type, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header top container whose background switches between two drawables according to
     * showStatus.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Container that is visible only while showStatus is true; it uses the same dirty bit as
     * mboundView1's background.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView20;

    /**
     * mapBindings walks the inflated tree under root into a 32-slot array. Views with bound
     * expressions are found by their layout tags, and the other listed views by the ids in
     * sViewsWithIds; the private constructor then unpacks the array.
     */
    public X35MainDeviceSettingHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into typed references. The 1 passed to the parent is the number of
     * observed-object slots; local field id 0 in setData and onFieldChange is that one slot, the
     * header info.
     */
    private X35MainDeviceSettingHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order exactly, because each slot index is
        // fixed by the layout; a wrong index gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 1
            , (com.bravora.commonutils.weight.SwitchButton) bindings[5]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the layout tags that mapBindings used to locate these views, so the tags are free
        // again. The three radio buttons later receive a tag from the data in executeBindings.
        this.cbHeaderDev.setTag(null);
        this.headerSignalWeakTipsLayout.setTag(null);
        this.ivCameraAvatar.setTag(null);
        this.ivDevBatteryLoading.setTag(null);
        this.ivDevSignalLoading.setTag(null);
        this.llDeviceOffline.setTag(null);
        this.llNetworkType.setTag(null);
        // Slot 0 is the root LinearLayout; it and slots 1 and 20 are kept here because the parent
        // declares no field for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 20 is the container whose visibility follows showStatus.
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.rbNetwork4g.setTag(null);
        this.rbNetworkAuto.setTag(null);
        this.rbNetworkWifi.setTag(null);
        this.tvDevConnectStatus.setTag(null);
        this.tvDevFirmwareVersion.setTag(null);
        this.tvDevId.setTag(null);
        this.tvDevInfoAccent.setTag(null);
        this.tvDevInfoCapacity.setTag(null);
        this.tvDevInfoSignal.setTag(null);
        this.tvDevModel.setTag(null);
        this.tvDevName.setTag(null);
        this.tvDevType.setTag(null);
        this.tvNetworkRemind.setTag(null);
        // Tags the root with this binding so that the binding can later be found from the view.
        setRootTag(root);
        // Comes last so that all fields exist first. It sets the full-refresh bit and requests a
        // rebind, so the first pass writes every view even before setData is called.
        invalidateAll();
    }

    /**
     * Sets only bit 32, the full-refresh entry in the flag mapping. Every mask tested in
     * executeBindings includes that bit, so the next pass recomputes and writes every view
     * whatever else has changed.
     */
    @Override
    public void invalidateAll() {
        // Locked, because executeBindings reads and clears these words under the same monitor and
        // might run on another thread.
        synchronized(this) {
                // Plain assignment rather than OR: it also drops the all-ones start values and any
                // single-property bits, since the full-refresh bit covers them.
                mDirtyFlags = 0x100000000l;
                mDirtyFlags_1 = 0x0l;
        }
        // Schedules a binding pass instead of running one now, so several changes in a row are
        // merged into one pass.
        requestRebind();
    }

    /**
     * True while either flag word is non-zero, that is, from a change or invalidateAll until the
     * next executeBindings clears both words.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Both words read zero, so every flagged change has been applied.
        return false;
    }

    /**
     * Only BR.data is accepted and is passed on to setData; any other id returns false and changes
     * nothing. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo) variable);
        }
        else {
            // Reports to the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound object. updateRegistration(0, ...) moves the property listener from the old
     * object to the new one, or drops it for null, so later changes arrive through onFieldChange
     * with local id 0. Bit 0 is then set, and every mask includes bit 0, so every view is
     * refreshed from the new object.
     */
    @Override
    public void setData(@Nullable com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo Data) {
        // Registration comes before the assignment, so changes fired by the new object from this
        // point on are already seen.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Locked for the same reason as in invalidateAll: executeBindings snapshots and clears
            // this word.
            mDirtyFlags |= 0x1l;
        }
        // Tells observers of this binding's data property that the object has been replaced.
        notifyPropertyChanged(BR.data);
        // Schedules the pass that reads the new object.
        super.requestRebind();
    }

    /**
     * Local id 0 is the only registered slot, the header info. Any other id returns false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the observed object into one dirty bit, following the flag mapping
     * below; returning true tells the caller to schedule a rebind. Example: the object fires a
     * change for BR.deviceName, 0x80 is set, and the next pass calls only getDeviceName and resets
     * tvDevName's text, because 0x80 appears only in the masks 0x100000081.
     */
    private boolean onChangeData(com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo Data, int fieldId) {
        // BR._all, a change of the whole object, sets bit 0. Every mask includes bit 0, so this
        // refreshes all views just as setData does.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == BR.showStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == BR.errorDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == BR.deviceImgUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == BR.placeDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        else if (fieldId == BR.showOfflineBg) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == BR.canEdit) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == BR.deviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == BR.showCheckBox) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == BR.deviceBaseInfoText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        else if (fieldId == BR.signalWeak) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        else if (fieldId == BR.deviceSignalDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        else if (fieldId == BR.showDeviceSignal) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        else if (fieldId == BR.deviceBaseCapacityText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        else if (fieldId == BR.showBatteryLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        else if (fieldId == BR.showSignalLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        else if (fieldId == BR.deviceIDText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        else if (fieldId == BR.devModelText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        else if (fieldId == BR.showDevModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        else if (fieldId == BR.hasNewVersion) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        else if (fieldId == BR.deviceVersionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        else if (fieldId == BR.showSignalWeakTips) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        else if (fieldId == BR.supportSwitchNetworkType) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        else if (fieldId == BR.networkTypeAuto) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        else if (fieldId == BR.networkTypeAutoTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        else if (fieldId == BR.networkType4G) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        else if (fieldId == BR.networkType4GTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        else if (fieldId == BR.networkTypeWiFi) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000l;
            }
            return true;
        }
        else if (fieldId == BR.networkTypeWifiTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000l;
            }
            return true;
        }
        else if (fieldId == BR.networkRemind) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000l;
            }
            return true;
        }
        else if (fieldId == BR.deviceStatusTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000l;
            }
            return true;
        }
        else if (fieldId == BR.deviceStatusText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000l;
            }
            return true;
        }
        // A property id that no view uses ends up here: no bit is set and no rebind is requested.
        return false;
    }

    /**
     * Applies pending changes in three steps. It copies and zeroes the flag words under the lock,
     * computes values from the object for each group whose mask matches, and then writes to each
     * view only when the mask for that view matches. Each mask is bit 0 (whole object) plus bit 32
     * (full refresh) plus the bits of the properties that feed the value.
     */
    @Override
    protected void executeBindings() {
        // Changes that arrive after the snapshot set new bits in mDirtyFlags and start another
        // pass, so they are never lost or half-applied.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local, so the whole pass uses one object even if setData runs
        // meanwhile.
        com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo data = mData;
        // These defaults reach the views when data is null: false, null or 0. The 0 visibility
        // values never reach a view, because each one is computed under the same mask that guards
        // its write.
        boolean dataIsNetworkTypeAuto = false;
        java.lang.String dataNetworkTypeWifiTag = null;
        java.lang.String dataDeviceStatusText = null;
        boolean dataIsShowSignalWeakTips = false;
        int dataShowSignalWeakTipsIntVisibility = 0;
        java.lang.String dataDeviceSignalDesc = null;
        boolean dataIsSignalWeak = false;
        android.graphics.drawable.Drawable dataIsSignalWeakRedDot = null;
        android.graphics.drawable.Drawable dataPlaceDrawable = null;
        java.lang.String dataDeviceImgUrl = null;
        android.graphics.drawable.Drawable dataErrorDrawable = null;
        java.lang.String dataNetworkTypeAutoTag = null;
        boolean dataIsShowDevModel = false;
        int dataShowDevModelIntVisibility = 0;
        java.lang.String dataDevModelText = null;
        boolean dataIsShowCheckBox = false;
        int dataShowCheckBoxIntVisibility = 0;
        boolean dataIsShowDeviceSignal = false;
        int dataShowDeviceSignalIntVisibility = 0;
        boolean dataIsNetworkType4G = false;
        boolean dataIsCanEdit = false;
        android.graphics.drawable.Drawable dataIsCanEditRenameIcon = null;
        boolean dataIsHasNewVersion = false;
        android.graphics.drawable.Drawable dataIsHasNewVersionRedDot = null;
        java.lang.String dataDeviceName = null;
        java.lang.String dataNetworkType4GTag = null;
        java.lang.String dataDeviceIDText = null;
        boolean dataIsNetworkTypeWiFi = false;
        int dataSupportSwitchNetworkTypeIntVisibility = 0;
        java.lang.String dataDeviceStatusTitle = null;
        java.lang.String dataDeviceBaseInfoText = null;
        boolean dataIsShowStatus = false;
        android.graphics.drawable.Drawable dataIsShowStatusHeaderBackground = null;
        int dataShowStatusIntVisibility = 0;
        int dataShowSignalLoadingIntVisibility = 0;
        boolean dataIsShowOfflineBg = false;
        int dataShowOfflineBgIntVisibility = 0;
        java.lang.String dataDeviceVersionText = null;
        java.lang.String dataDeviceBaseCapacityText = null;
        boolean textUtilsIsEmptyDataDeviceBaseCapacityText = false;
        int dataDeviceBaseCapacityTextIntVisibility = 0;
        boolean dataIsShowBatteryLoading = false;
        int dataShowBatteryLoadingIntVisibility = 0;
        java.lang.CharSequence dataNetworkRemind = null;
        boolean dataNetworkRemindIsNull = false;
        int dataNetworkRemindIntVisibility = 0;

        // 0x1ffffffff covers bits 0 to 32, every flag in the mapping. When none is set, no getter
        // runs, and every write below is skipped as well, since each write mask is a subset of
        // this one.
        if ((dirtyFlags & 0x1ffffffffl) != 0) {


            // Bit 0x800000 is networkTypeAuto. Example: if only that bit is set, only
            // isNetworkTypeAuto is read, and only rbNetworkAuto's checked state is written later.
            if ((dirtyFlags & 0x100800001l) != 0) {

                    if (data != null) {
                        // read data.isNetworkTypeAuto()
                        dataIsNetworkTypeAuto = data.isNetworkTypeAuto();
                    }
                // The branch bits ORed in here go only into the local snapshot and never back into
                // mDirtyFlags, so they cannot start another pass.
                if((dirtyFlags & 0x100800001l) != 0) {
                    if(dataIsNetworkTypeAuto) {
                            dirtyFlags |= 0x4000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000l;
                    }
                }
            }
            // Tag string for the Wi-Fi radio button; it has its own bit, 0x10000000, apart from
            // the button's checked state.
            if ((dirtyFlags & 0x110000001l) != 0) {

                    if (data != null) {
                        // read data.getNetworkTypeWifiTag()
                        dataNetworkTypeWifiTag = data.getNetworkTypeWifiTag();
                    }
            }
            // The status text has bit 0x80000000, the highest single-property flag.
            if ((dirtyFlags & 0x180000001l) != 0) {

                    if (data != null) {
                        // read data.getDeviceStatusText()
                        dataDeviceStatusText = data.getDeviceStatusText();
                    }
            }
            // showSignalWeakTips becomes VISIBLE or GONE; with null data the value stays false, so
            // the tips layout is GONE.
            if ((dirtyFlags & 0x100200001l) != 0) {

                    if (data != null) {
                        // read data.isShowSignalWeakTips()
                        dataIsShowSignalWeakTips = data.isShowSignalWeakTips();
                    }
                // As above, the branch bits stay in the local snapshot.
                if((dirtyFlags & 0x100200001l) != 0) {
                    if(dataIsShowSignalWeakTips) {
                            dirtyFlags |= 0x10000000000l;
                    }
                    else {
                            dirtyFlags |= 0x8000000000l;
                    }
                }


                    // read data.isShowSignalWeakTips() ? View.VISIBLE : View.GONE
                    dataShowSignalWeakTipsIntVisibility = ((dataIsShowSignalWeakTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The signal description text has its own bit, 0x800, apart from the red dot (0x400)
            // and the visibility (0x1000) of the same view.
            if ((dirtyFlags & 0x100000801l) != 0) {

                    if (data != null) {
                        // read data.getDeviceSignalDesc()
                        dataDeviceSignalDesc = data.getDeviceSignalDesc();
                    }
            }
            // The red dot drawable is created only when the signal is weak; otherwise it stays
            // null, so no end drawable is shown on tvDevInfoSignal.
            if ((dirtyFlags & 0x100000401l) != 0) {

                    if (data != null) {
                        // read data.isSignalWeak()
                        dataIsSignalWeak = data.isSignalWeak();
                    }
                if((dirtyFlags & 0x100000401l) != 0) {
                    // Only the false branch records a bit here; the value used by the writes is
                    // the drawable computed just below.
                    if(!dataIsSignalWeak) {
                            dirtyFlags |= 0x8000000000000000l;
                    }
                }


                    // read data.isSignalWeak() ? AppCompatResources.getDrawable(tvDevInfoSignal.getContext(), R.drawable.x35_dev_setting_red_dot) : null
                    dataIsSignalWeakRedDot = ((dataIsSignalWeak) ? (AppCompatResources.getDrawable(tvDevInfoSignal.getContext(), R.drawable.x35_dev_setting_red_dot)) : (null));
            }
            // 0x1d combines bit 0 with bits 2, 3 and 4 (errorDrawable, deviceImgUrl,
            // placeDrawable), because all three feed one loadImage call. Example: a change to
            // deviceImgUrl sets 0x8, and 0x8 & 0x1d is non-zero, so all three getters are read
            // again.
            if ((dirtyFlags & 0x10000001dl) != 0) {

                    if (data != null) {
                        // read data.getPlaceDrawable()
                        dataPlaceDrawable = data.getPlaceDrawable();
                        // read data.getDeviceImgUrl()
                        dataDeviceImgUrl = data.getDeviceImgUrl();
                        // read data.getErrorDrawable()
                        dataErrorDrawable = data.getErrorDrawable();
                    }
            }
            // Tag for the Auto radio button, with its own bit 0x1000000.
            if ((dirtyFlags & 0x101000001l) != 0) {

                    if (data != null) {
                        // read data.getNetworkTypeAutoTag()
                        dataNetworkTypeAutoTag = data.getNetworkTypeAutoTag();
                    }
            }
            // The model line's visibility comes from showDevModel (bit 0x40000); its text comes
            // from devModelText (bit 0x20000), so each can change without touching the other.
            if ((dirtyFlags & 0x100040001l) != 0) {

                    if (data != null) {
                        // read data.isShowDevModel()
                        dataIsShowDevModel = data.isShowDevModel();
                    }
                if((dirtyFlags & 0x100040001l) != 0) {
                    if(dataIsShowDevModel) {
                            dirtyFlags |= 0x100000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000l;
                    }
                }


                    // read data.isShowDevModel() ? View.VISIBLE : View.GONE
                    dataShowDevModelIntVisibility = ((dataIsShowDevModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Model text is read only when bit 0x20000 or a full refresh is flagged.
            if ((dirtyFlags & 0x100020001l) != 0) {

                    if (data != null) {
                        // read data.getDevModelText()
                        dataDevModelText = data.getDevModelText();
                    }
            }
            // showCheckBox drives only cbHeaderDev's visibility; null data hides the checkbox.
            if ((dirtyFlags & 0x100000101l) != 0) {

                    if (data != null) {
                        // read data.isShowCheckBox()
                        dataIsShowCheckBox = data.isShowCheckBox();
                    }
                if((dirtyFlags & 0x100000101l) != 0) {
                    if(dataIsShowCheckBox) {
                            dirtyFlags |= 0x400000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000000000l;
                    }
                }


                    // read data.isShowCheckBox() ? View.VISIBLE : View.GONE
                    dataShowCheckBoxIntVisibility = ((dataIsShowCheckBox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showDeviceSignal drives tvDevInfoSignal's visibility, separately from its text and
            // red dot.
            if ((dirtyFlags & 0x100001001l) != 0) {

                    if (data != null) {
                        // read data.isShowDeviceSignal()
                        dataIsShowDeviceSignal = data.isShowDeviceSignal();
                    }
                if((dirtyFlags & 0x100001001l) != 0) {
                    if(dataIsShowDeviceSignal) {
                            dirtyFlags |= 0x400000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000l;
                    }
                }


                    // read data.isShowDeviceSignal() ? View.VISIBLE : View.GONE
                    dataShowDeviceSignalIntVisibility = ((dataIsShowDeviceSignal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Checked state of the 4G radio button; with null data it is false, so the button is
            // unchecked.
            if ((dirtyFlags & 0x102000001l) != 0) {

                    if (data != null) {
                        // read data.isNetworkType4G()
                        dataIsNetworkType4G = data.isNetworkType4G();
                    }
                if((dirtyFlags & 0x102000001l) != 0) {
                    if(dataIsNetworkType4G) {
                            dirtyFlags |= 0x1000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000l;
                    }
                }
            }
            // The rename icon is loaded only when editing is allowed, through tvDevName's context.
            // Otherwise it is null and tvDevName shows no end drawable.
            if ((dirtyFlags & 0x100000041l) != 0) {

                    if (data != null) {
                        // read data.isCanEdit()
                        dataIsCanEdit = data.isCanEdit();
                    }
                if((dirtyFlags & 0x100000041l) != 0) {
                    if(dataIsCanEdit) {
                            dirtyFlags |= 0x40000000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000000l;
                    }
                }


                    // read data.isCanEdit() ? AppCompatResources.getDrawable(tvDevName.getContext(), R.drawable.x35_setting_ic_rename) : null
                    dataIsCanEditRenameIcon = ((dataIsCanEdit) ? (AppCompatResources.getDrawable(tvDevName.getContext(), R.drawable.x35_setting_ic_rename)) : (null));
            }
            // The firmware version text gets the same red-dot drawable used for a weak signal, but
            // only when hasNewVersion is true.
            if ((dirtyFlags & 0x100080001l) != 0) {

                    if (data != null) {
                        // read data.isHasNewVersion()
                        dataIsHasNewVersion = data.isHasNewVersion();
                    }
                if((dirtyFlags & 0x100080001l) != 0) {
                    if(dataIsHasNewVersion) {
                            dirtyFlags |= 0x400000000000l;
                    }
                    else {
                            dirtyFlags |= 0x200000000000l;
                    }
                }


                    // read data.isHasNewVersion() ? AppCompatResources.getDrawable(tvDevFirmwareVersion.getContext(), R.drawable.x35_dev_setting_red_dot) : null
                    dataIsHasNewVersionRedDot = ((dataIsHasNewVersion) ? (AppCompatResources.getDrawable(tvDevFirmwareVersion.getContext(), R.drawable.x35_dev_setting_red_dot)) : (null));
            }
            // The device name is read only for bit 0x80 or a full refresh.
            if ((dirtyFlags & 0x100000081l) != 0) {

                    if (data != null) {
                        // read data.getDeviceName()
                        dataDeviceName = data.getDeviceName();
                    }
            }
            // Tag for the 4G radio button, with its own bit 0x4000000.
            if ((dirtyFlags & 0x104000001l) != 0) {

                    if (data != null) {
                        // read data.getNetworkType4GTag()
                        dataNetworkType4GTag = data.getNetworkType4GTag();
                    }
            }
            // The device ID text has bit 0x10000.
            if ((dirtyFlags & 0x100010001l) != 0) {

                    if (data != null) {
                        // read data.getDeviceIDText()
                        dataDeviceIDText = data.getDeviceIDText();
                    }
            }
            // Checked state of the Wi-Fi radio button; null data leaves it unchecked.
            if ((dirtyFlags & 0x108000001l) != 0) {

                    if (data != null) {
                        // read data.isNetworkTypeWiFi()
                        dataIsNetworkTypeWiFi = data.isNetworkTypeWiFi();
                    }
                if((dirtyFlags & 0x108000001l) != 0) {
                    if(dataIsNetworkTypeWiFi) {
                            dirtyFlags |= 0x1000000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000l;
                    }
                }
            }
            // Here the null check is part of the expression and no local boolean is kept. Null
            // data or false gives GONE, so the network-type row appears only when the object
            // exists and reports support.
            if ((dirtyFlags & 0x100400001l) != 0) {

                    // read data.isSupportSwitchNetworkType() ? View.VISIBLE : View.GONE, gone without data
                    dataSupportSwitchNetworkTypeIntVisibility = ((data == null || !data.isSupportSwitchNetworkType()) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The status title is shown in tvDevType, under bit 0x40000000.
            if ((dirtyFlags & 0x140000001l) != 0) {

                    if (data != null) {
                        // read data.getDeviceStatusTitle()
                        dataDeviceStatusTitle = data.getDeviceStatusTitle();
                    }
            }
            // Base info text for tvDevInfoAccent, bit 0x200.
            if ((dirtyFlags & 0x100000201l) != 0) {

                    if (data != null) {
                        // read data.getDeviceBaseInfoText()
                        dataDeviceBaseInfoText = data.getDeviceBaseInfoText();
                    }
            }
            // Mask 0x100000003 adds bit 1, showStatus, which drives two outputs written together.
            // Example: showStatus false, or null data, selects the rectangle background for
            // mboundView1 and makes mboundView20 GONE; true selects the other top background and
            // VISIBLE.
            if ((dirtyFlags & 0x100000003l) != 0) {

                    if (data != null) {
                        // read data.isShowStatus()
                        dataIsShowStatus = data.isShowStatus();
                    }
                // Both branch bits go into the local snapshot only.
                if((dirtyFlags & 0x100000003l) != 0) {
                    if(dataIsShowStatus) {
                            dirtyFlags |= 0x10004000000000l;
                    }
                    else {
                            dirtyFlags |= 0x8002000000000l;
                    }
                }


                    // read data.isShowStatus() ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.x35_dev_setting_header_top_bg) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.x35_dev_setting_header_top_bg_rectangle)
                    dataIsShowStatusHeaderBackground = ((dataIsShowStatus) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.x35_dev_setting_header_top_bg)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.x35_dev_setting_header_top_bg_rectangle)));
                    // read data.isShowStatus() ? View.VISIBLE : View.GONE
                    dataShowStatusIntVisibility = ((dataIsShowStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The signal loading indicator is visible only when data exists and
            // isShowSignalLoading is true; null data gives GONE.
            if ((dirtyFlags & 0x100008001l) != 0) {

                    // read data.isShowSignalLoading() ? View.VISIBLE : View.GONE, gone without data
                    dataShowSignalLoadingIntVisibility = ((data == null || !data.isShowSignalLoading()) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // showOfflineBg drives llDeviceOffline's visibility; null data hides it.
            if ((dirtyFlags & 0x100000021l) != 0) {

                    if (data != null) {
                        // read data.isShowOfflineBg()
                        dataIsShowOfflineBg = data.isShowOfflineBg();
                    }
                if((dirtyFlags & 0x100000021l) != 0) {
                    if(dataIsShowOfflineBg) {
                            dirtyFlags |= 0x40000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000l;
                    }
                }


                    // read data.isShowOfflineBg() ? View.VISIBLE : View.GONE
                    dataShowOfflineBgIntVisibility = ((dataIsShowOfflineBg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Firmware version text, bit 0x100000; the red dot next to it has its own bit,
            // 0x80000.
            if ((dirtyFlags & 0x100100001l) != 0) {

                    if (data != null) {
                        // read data.getDeviceVersionText()
                        dataDeviceVersionText = data.getDeviceVersionText();
                    }
            }
            // Visibility depends on the capacity text itself, not on a boolean. TextUtils.isEmpty
            // treats null and "" the same, so either value hides tvDevInfoCapacity, while "80%"
            // makes it VISIBLE.
            if ((dirtyFlags & 0x100002001l) != 0) {

                    if (data != null) {
                        // read data.getDeviceBaseCapacityText()
                        dataDeviceBaseCapacityText = data.getDeviceBaseCapacityText();
                    }


                    // read TextUtils.isEmpty(data.getDeviceBaseCapacityText())
                    textUtilsIsEmptyDataDeviceBaseCapacityText = android.text.TextUtils.isEmpty(dataDeviceBaseCapacityText);
                // The branch bits go into the local snapshot only; the visibility value is
                // computed below.
                if((dirtyFlags & 0x100002001l) != 0) {
                    if(textUtilsIsEmptyDataDeviceBaseCapacityText) {
                            dirtyFlags |= 0x4000000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000000l;
                    }
                }


                    // read TextUtils.isEmpty(data.getDeviceBaseCapacityText()) ? View.GONE : View.VISIBLE
                    dataDeviceBaseCapacityTextIntVisibility = ((textUtilsIsEmptyDataDeviceBaseCapacityText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // showBatteryLoading drives ivDevBatteryLoading; null data hides it.
            if ((dirtyFlags & 0x100004001l) != 0) {

                    if (data != null) {
                        // read data.isShowBatteryLoading()
                        dataIsShowBatteryLoading = data.isShowBatteryLoading();
                    }
                if((dirtyFlags & 0x100004001l) != 0) {
                    if(dataIsShowBatteryLoading) {
                            dirtyFlags |= 0x100000000000l;
                    }
                    else {
                            dirtyFlags |= 0x80000000000l;
                    }
                }


                    // read data.isShowBatteryLoading() ? View.VISIBLE : View.GONE
                    dataShowBatteryLoadingIntVisibility = ((dataIsShowBatteryLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only null hides the remind line. An empty but non-null CharSequence keeps
            // tvNetworkRemind VISIBLE with empty text.
            if ((dirtyFlags & 0x120000001l) != 0) {

                    if (data != null) {
                        // read data.getNetworkRemind()
                        dataNetworkRemind = data.getNetworkRemind();
                    }


                    // read data.getNetworkRemind() == null
                    dataNetworkRemindIsNull = (dataNetworkRemind) == (null);
                // The branch bits go into the local snapshot only.
                if((dirtyFlags & 0x120000001l) != 0) {
                    if(dataNetworkRemindIsNull) {
                            dirtyFlags |= 0x1000000000000l;
                    }
                    else {
                            dirtyFlags |= 0x800000000000l;
                    }
                }


                    // read data.getNetworkRemind() == null ? View.GONE : View.VISIBLE
                    dataNetworkRemindIntVisibility = ((dataNetworkRemindIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100000101l) != 0) {

            // Writes start here. Each write uses the same mask as the value it writes, so a view
            // is changed only when one of its inputs, the whole object, or a full refresh is
            // flagged.
            this.cbHeaderDev.setVisibility(dataShowCheckBoxIntVisibility);
        }
        // The weak-signal tips layout visibility, bit 0x200000.
        if ((dirtyFlags & 0x100200001l) != 0) {

            this.headerSignalWeakTipsLayout.setVisibility(dataShowSignalWeakTipsIntVisibility);
        }
        // One mask for the three image inputs, matching the group that read them.
        if ((dirtyFlags & 0x10000001dl) != 0) {

            // URL, placeholder and error drawable are passed together in one adapter call, which
            // is why their three bits share one mask.
            com.bravora.commonutils.mvvmbase.MyViewBindingAdapter.loadImage(this.ivCameraAvatar, dataDeviceImgUrl, dataPlaceDrawable, dataErrorDrawable);
        }
        if ((dirtyFlags & 0x100004001l) != 0) {

            this.ivDevBatteryLoading.setVisibility(dataShowBatteryLoadingIntVisibility);
        }
        if ((dirtyFlags & 0x100008001l) != 0) {

            this.ivDevSignalLoading.setVisibility(dataShowSignalLoadingIntVisibility);
        }
        if ((dirtyFlags & 0x100000021l) != 0) {

            this.llDeviceOffline.setVisibility(dataShowOfflineBgIntVisibility);
        }
        if ((dirtyFlags & 0x100400001l) != 0) {

            this.llNetworkType.setVisibility(dataSupportSwitchNetworkTypeIntVisibility);
        }
        // Bit 1 guards two writes, so the header background and the status container always change
        // together.
        if ((dirtyFlags & 0x100000003l) != 0) {

            // Goes through the binding adapter instead of calling setBackground directly.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, dataIsShowStatusHeaderBackground);
            // Hides or shows the status container using the same showStatus value.
            this.mboundView20.setVisibility(dataShowStatusIntVisibility);
        }
        // Checked state and tag of each radio button have separate bits, so changing a tag never
        // resets which button is checked.
        if ((dirtyFlags & 0x102000001l) != 0) {

            // Each radio button's checked state is set separately from the data's boolean; nothing
            // here checks that only one of the three is true.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNetwork4g, dataIsNetworkType4G);
        }
        if ((dirtyFlags & 0x104000001l) != 0) {

            // Stores the data's tag string on the button, replacing the null set in the
            // constructor.
            this.rbNetwork4g.setTag(dataNetworkType4GTag);
        }
        if ((dirtyFlags & 0x100800001l) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNetworkAuto, dataIsNetworkTypeAuto);
        }
        if ((dirtyFlags & 0x101000001l) != 0) {

            this.rbNetworkAuto.setTag(dataNetworkTypeAutoTag);
        }
        if ((dirtyFlags & 0x108000001l) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNetworkWifi, dataIsNetworkTypeWiFi);
        }
        if ((dirtyFlags & 0x110000001l) != 0) {

            this.rbNetworkWifi.setTag(dataNetworkTypeWifiTag);
        }
        // Connection status text, bit 0x80000000.
        if ((dirtyFlags & 0x180000001l) != 0) {

            // With null data this sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevConnectStatus, dataDeviceStatusText);
        }
        // The firmware version view gets its end drawable and its text under different bits, so a
        // version change does not reload the red dot.
        if ((dirtyFlags & 0x100080001l) != 0) {

            // A null drawable leaves the firmware version without a red dot.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvDevFirmwareVersion, dataIsHasNewVersionRedDot);
        }
        if ((dirtyFlags & 0x100100001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevFirmwareVersion, dataDeviceVersionText);
        }
        if ((dirtyFlags & 0x100010001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevId, dataDeviceIDText);
        }
        if ((dirtyFlags & 0x100000201l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevInfoAccent, dataDeviceBaseInfoText);
        }
        // Text and visibility share bit 0x2000 because the visibility is derived from the text.
        if ((dirtyFlags & 0x100002001l) != 0) {

            // The text is set even when it is empty and the view is hidden, so the view always
            // holds the current value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevInfoCapacity, dataDeviceBaseCapacityText);
            this.tvDevInfoCapacity.setVisibility(dataDeviceBaseCapacityTextIntVisibility);
        }
        // tvDevInfoSignal takes three independent writes: end drawable (0x400), text (0x800) and
        // visibility (0x1000).
        if ((dirtyFlags & 0x100000401l) != 0) {

            // The red dot appears only when the signal is weak.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvDevInfoSignal, dataIsSignalWeakRedDot);
        }
        // Signal description text for the same view.
        if ((dirtyFlags & 0x100000801l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevInfoSignal, dataDeviceSignalDesc);
        }
        // Visibility of the signal line; hiding it does not clear its text or drawable.
        if ((dirtyFlags & 0x100001001l) != 0) {

            // Uses showDeviceSignal only, not the signal text.
            this.tvDevInfoSignal.setVisibility(dataShowDeviceSignalIntVisibility);
        }
        if ((dirtyFlags & 0x100020001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevModel, dataDevModelText);
        }
        if ((dirtyFlags & 0x100040001l) != 0) {

            this.tvDevModel.setVisibility(dataShowDevModelIntVisibility);
        }
        // tvDevName takes its rename icon under bit 0x40 and its text under bit 0x80.
        if ((dirtyFlags & 0x100000041l) != 0) {

            // The rename icon is shown only while editing is allowed.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvDevName, dataIsCanEditRenameIcon);
        }
        if ((dirtyFlags & 0x100000081l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevName, dataDeviceName);
        }
        // tvDevType shows the status title from the object.
        if ((dirtyFlags & 0x140000001l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevType, dataDeviceStatusTitle);
        }
        // Remind text and visibility share bit 0x20000000 because the visibility comes from
        // whether the text is null.
        if ((dirtyFlags & 0x120000001l) != 0) {

            // CharSequence text, so styled text from the object is kept when set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetworkRemind, dataNetworkRemind);
            this.tvNetworkRemind.setVisibility(dataNetworkRemindIntVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /**
     * Second flag word; it starts as all ones, but invalidateAll in the constructor zeroes it.
     * executeBindings clears it in each pass, and hasPendingBindings checks it along with
     * mDirtyFlags.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): data
        flag 1 (0x2l): data.showStatus
        flag 2 (0x4l): data.errorDrawable
        flag 3 (0x8l): data.deviceImgUrl
        flag 4 (0x10l): data.placeDrawable
        flag 5 (0x20l): data.showOfflineBg
        flag 6 (0x40l): data.canEdit
        flag 7 (0x80l): data.deviceName
        flag 8 (0x100l): data.showCheckBox
        flag 9 (0x200l): data.deviceBaseInfoText
        flag 10 (0x400l): data.signalWeak
        flag 11 (0x800l): data.deviceSignalDesc
        flag 12 (0x1000l): data.showDeviceSignal
        flag 13 (0x2000l): data.deviceBaseCapacityText
        flag 14 (0x4000l): data.showBatteryLoading
        flag 15 (0x8000l): data.showSignalLoading
        flag 16 (0x10000l): data.deviceIDText
        flag 17 (0x20000l): data.devModelText
        flag 18 (0x40000l): data.showDevModel
        flag 19 (0x80000l): data.hasNewVersion
        flag 20 (0x100000l): data.deviceVersionText
        flag 21 (0x200000l): data.showSignalWeakTips
        flag 22 (0x400000l): data.supportSwitchNetworkType
        flag 23 (0x800000l): data.networkTypeAuto
        flag 24 (0x1000000l): data.networkTypeAutoTag
        flag 25 (0x2000000l): data.networkType4G
        flag 26 (0x4000000l): data.networkType4GTag
        flag 27 (0x8000000l): data.networkTypeWiFi
        flag 28 (0x10000000l): data.networkTypeWifiTag
        flag 29 (0x20000000l): data.networkRemind
        flag 30 (0x40000000l): data.deviceStatusTitle
        flag 31 (0x80000000l): data.deviceStatusText
        flag 32 (0x100000000l): null
    flag mapping end*/
}
