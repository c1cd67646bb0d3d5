/*
 * Holds the views of a layout with a seek bar and two text views, plus three bindable values: a
 * setting item and two seek-bar listeners. Instances come from inflate or bind, which defer to the
 * ViewDataBinding base. The setters are abstract and are implemented in
 * X35MainItemDevSettingSeekBarBindingImpl, which pushes the item's values into the views and
 * forwards seek-bar events to the listeners held here.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;

public abstract class X35MainItemDevSettingSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView valueTv;

  /**
   * Last item passed to setItem. The implementation reads the title, title colour, clickable flag
   * and progress from it, and a null item binds progress 0, null texts and clickable false.
   */
  @Bindable
  protected X35SettingItem mItem;

  /**
   * The listeners are not set on seekBar directly. Fixed callbacks installed once forward each
   * event to whichever listener is stored here at that moment, so replacing or clearing one needs
   * no re-registration.
   */
  @Bindable
  protected SeekBarBindingAdapter.OnProgressChanged mOnProgressChanged;

  @Bindable
  protected SeekBarBindingAdapter.OnStopTrackingTouch mOnStopTrackingTouch;

  protected X35MainItemDevSettingSeekBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSeekBar seekBar, TextView tvTitle, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.tvTitle = tvTitle;
    this.valueTv = valueTv;
  }

  public abstract void setItem(@Nullable X35SettingItem item);

  @Nullable
  public X35SettingItem getItem() {
    return mItem;
  }

  public abstract void setOnProgressChanged(@Nullable SeekBarBindingAdapter.OnProgressChanged onProgressChanged);

  @Nullable
  public SeekBarBindingAdapter.OnProgressChanged getOnProgressChanged() {
    return mOnProgressChanged;
  }

  public abstract void setOnStopTrackingTouch(@Nullable SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch);

  @Nullable
  public SeekBarBindingAdapter.OnStopTrackingTouch getOnStopTrackingTouch() {
    return mOnStopTrackingTouch;
  }

  @NonNull
  public static X35MainItemDevSettingSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainItemDevSettingSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainItemDevSettingSeekBarBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_seek_bar, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainItemDevSettingSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainItemDevSettingSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<X35MainItemDevSettingSeekBarBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_seek_bar, null, false, component);
  }

  public static X35MainItemDevSettingSeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingSeekBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of the seek-bar layout resource named here.
    return (X35MainItemDevSettingSeekBarBinding)bind(component, view, R.layout.x35_main_item_dev_setting_seek_bar);
  }
}
