/*
 * Declares the typed handle for the volume dialog layout: the same five views as the brightness
 * dialog, but only three bindable values and no stop-tracking listener. The subclass implements
 * the setters, and the getters return the protected fields that subclass writes. The static
 * inflate and bind methods tie the class to the volume layout id. Overloads without a component
 * use the default one from DataBindingUtil.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.bravora.modulemain.R;

public abstract class X35MainDialogFramesVolumeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView valueTv;

  /**
   * Shown as given in the value label; unlike the brightness dialog, no percent sign is appended.
   */
  @Bindable
  protected String mProgressStr;

  @Bindable
  protected int mProgress;

  /**
   * Sole listener this layout exposes; stop-tracking events have no bindable handler here.
   */
  @Bindable
  protected SeekBarBindingAdapter.OnProgressChanged mOnProgressChanged;

  protected X35MainDialogFramesVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSeekBar seekBar, AppCompatTextView titleTv,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.valueTv = valueTv;
  }

  public abstract void setProgressStr(@Nullable String progressStr);

  @Nullable
  public String getProgressStr() {
    return mProgressStr;
  }

  public abstract void setProgress(int progress);

  public int getProgress() {
    return mProgress;
  }

  public abstract void setOnProgressChanged(
      @Nullable SeekBarBindingAdapter.OnProgressChanged onProgressChanged);

  @Nullable
  public SeekBarBindingAdapter.OnProgressChanged getOnProgressChanged() {
    return mOnProgressChanged;
  }

  @NonNull
  public static X35MainDialogFramesVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path ends in inflateInternal with the
    // volume layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDialogFramesVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the inflated layout is added under root.
    return ViewDataBinding.<X35MainDialogFramesVolumeBinding>inflateInternal(inflater, R.layout.x35_main_dialog_frames_volume, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainDialogFramesVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDialogFramesVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back detached, and the caller must place it.
    return ViewDataBinding.<X35MainDialogFramesVolumeBinding>inflateInternal(inflater, R.layout.x35_main_dialog_frames_volume, null, false, component);
  }

  public static X35MainDialogFramesVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainDialogFramesVolumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the volume layout.
    return (X35MainDialogFramesVolumeBinding)bind(component, view, R.layout.x35_main_dialog_frames_volume);
  }
}
