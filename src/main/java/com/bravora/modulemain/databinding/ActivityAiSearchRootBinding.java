/*
 * Data-binding class for the activity_ai_search_root layout. It holds a final reference to each
 * view with an id, a nested binding for the included list holder layout, and the bound
 * AISearchViewModel. All static inflate and bind methods funnel into ViewDataBinding with this
 * layout's resource id, and the overloads without a component use DataBindingUtil's default
 * component. setViewModel is left to a concrete subclass, and getViewModel returns whatever
 * mViewModel holds.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.alertmessage.AISearchViewModel;

public abstract class ActivityAiSearchRootBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatImageView calendarIv;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final LinearLayoutCompat editHistoryLl;

  @NonNull
  public final AppCompatImageView editIv;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayoutCompat headerLl;

  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final ConstraintLayout historyRootCl;

  @NonNull
  public final JARecyclerView historyRv;

  @NonNull
  public final LinearLayoutCompat historyTitleLl;

  @NonNull
  public final MainMessageListHolderAisearchLayoutBinding listHolderLayout;

  @NonNull
  public final AppCompatTextView messageBtn;

  @NonNull
  public final JARecyclerView messageListRv;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final AppCompatTextView noHistoryTv;

  @NonNull
  public final AppCompatImageView picIv;

  @NonNull
  public final ConstraintLayout searchResultContainer;

  @NonNull
  public final AppCompatTextView tvDeleteAll;

  @NonNull
  public final AppCompatTextView tvDone;

  @Bindable
  protected AISearchViewModel mViewModel;

  /**
   * The base constructor takes the binding component, the root view and the count of observed
   * local fields; each view argument is stored in the field of the same name.
   */
  protected ActivityAiSearchRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIv, AppCompatImageView calendarIv, AppCompatImageView clearIv,
      EditText contentEdt, LinearLayoutCompat editHistoryLl, AppCompatImageView editIv,
      LinearLayout errorLayout, LinearLayoutCompat headerLl, ConstraintLayout historyContainer,
      ConstraintLayout historyRootCl, JARecyclerView historyRv, LinearLayoutCompat historyTitleLl,
      MainMessageListHolderAisearchLayoutBinding listHolderLayout, AppCompatTextView messageBtn,
      JARecyclerView messageListRv, AppCompatTextView messageTv, AppCompatTextView noHistoryTv,
      AppCompatImageView picIv, ConstraintLayout searchResultContainer,
      AppCompatTextView tvDeleteAll, AppCompatTextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.calendarIv = calendarIv;
    this.clearIv = clearIv;
    this.contentEdt = contentEdt;
    this.editHistoryLl = editHistoryLl;
    this.editIv = editIv;
    this.errorLayout = errorLayout;
    this.headerLl = headerLl;
    this.historyContainer = historyContainer;
    this.historyRootCl = historyRootCl;
    this.historyRv = historyRv;
    this.historyTitleLl = historyTitleLl;
    this.listHolderLayout = listHolderLayout;
    this.messageBtn = messageBtn;
    this.messageListRv = messageListRv;
    this.messageTv = messageTv;
    this.noHistoryTv = noHistoryTv;
    this.picIv = picIv;
    this.searchResultContainer = searchResultContainer;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDone = tvDone;
  }

  public abstract void setViewModel(@Nullable AISearchViewModel viewModel);

  @Nullable
  public AISearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAiSearchRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached anywhere and its XML layout params
    // are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiSearchRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the XML root's layout params are resolved against it, and attachToRoot
    // true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiSearchRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityAiSearchRootBinding>inflateInternal(inflater, R.layout.activity_ai_search_root, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAiSearchRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiSearchRootBinding>inflateInternal(inflater, R.layout.activity_ai_search_root, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAiSearchRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiSearchRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the matching binding is produced, and the cast expects the view
    // to come from activity_ai_search_root.
    return (ActivityAiSearchRootBinding)bind(component, view, R.layout.activity_ai_search_root);
  }
}
