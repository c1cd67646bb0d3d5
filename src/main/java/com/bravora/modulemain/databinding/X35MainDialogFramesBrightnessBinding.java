/*
 * Declares the typed handle for the brightness dialog layout. It holds five view references fixed
 * at construction and four bindable values: progress, progress text and two seek-bar listeners. A
 * subclass implements the setters for those values, and the getters only return the protected
 * fields that subclass writes. Callers get an instance through inflate or bind and then push
 * values through the setters; overloads without a component fall through to the default component
 * from DataBindingUtil.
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

/**
 * Abstract so that dirty tracking and the actual view updates live in the concrete subclass; this
 * layer only holds state and the entry points that create it.
 */
public abstract class X35MainDialogFramesBrightnessBinding extends ViewDataBinding {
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
   * Last value given to setProgress; getProgress returns it unchanged, without reading the seek
   * bar.
   */
  @Bindable
  protected int mProgress;

  /**
   * Listener for seek-bar progress events; it may be null, in which case the subclass drops each
   * event.
   */
  @Bindable
  protected SeekBarBindingAdapter.OnProgressChanged mOnProgressChanged;

  /**
   * Listener for the moment a finger lifts from the seek bar; a null value means the event reaches
   * nothing.
   */
  @Bindable
  protected SeekBarBindingAdapter.OnStopTrackingTouch mOnStopTrackingTouch;

  /**
   * Number text for the value label; the subclass appends a percent sign before display, so
   * callers pass only the number.
   */
  @Bindable
  protected String mProgressStr;

  protected X35MainDialogFramesBrightnessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSeekBar seekBar, AppCompatTextView titleTv,
      AppCompatTextView tvCancel, AppCompatTextView tvConfirm, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.valueTv = valueTv;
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

  public abstract void setOnStopTrackingTouch(
      @Nullable SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch);

  @Nullable
  public SeekBarBindingAdapter.OnStopTrackingTouch getOnStopTrackingTouch() {
    return mOnStopTrackingTouch;
  }

  public abstract void setProgressStr(@Nullable String progressStr);

  @Nullable
  public String getProgressStr() {
    return mProgressStr;
  }

  @NonNull
  public static X35MainDialogFramesBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both three-argument and four-argument forms end in inflateInternal with the same layout id;
    // this one only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDialogFramesBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainDialogFramesBrightnessBinding>inflateInternal(inflater, R.layout.x35_main_dialog_frames_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainDialogFramesBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDialogFramesBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root has no parent, and the caller
    // must add it to a container.
    return ViewDataBinding.<X35MainDialogFramesBrightnessBinding>inflateInternal(inflater, R.layout.x35_main_dialog_frames_brightness, null, false, component);
  }

  public static X35MainDialogFramesBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainDialogFramesBrightnessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view; the cast assumes the view was
    // inflated from the brightness layout.
    return (X35MainDialogFramesBrightnessBinding)bind(component, view, R.layout.x35_main_dialog_frames_brightness);
  }
}
