/*
 * Holds typed references to the views of the main_item_x35_search layout, so callers avoid
 * repeated findViewById calls. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up the edit box, clear icon and cancel label in a fixed order and fails fast if
 * any is absent. The root also serves as searchRootLl, so that field and getRoot return the same
 * LinearLayout.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_x35_search: the search row of the device list.
 */
public final class MainItemX35SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchRootLl;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final TextView cancelTv;

  private MainItemX35SearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchRootLl, @NonNull EditText contentEdt, @NonNull ImageView clearIv, @NonNull TextView cancelTv) {
    this.rootView = rootView;
    this.searchRootLl = searchRootLl;
    this.contentEdt = contentEdt;
    this.clearIv = clearIv;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false even when a parent is given, so the inflater returns this layout's root
    // rather than the parent, which is what bind expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.main_item_x35_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35SearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so after a break the exception below names the first
    // view that was missing.
    missingId: {
      id = R.id.content_edt;
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the outer LinearLayout
      // is taken by casting rootView; any other root type throws ClassCastException.
      LinearLayout searchRootLl = (LinearLayout) rootView;
      return new MainItemX35SearchBinding((LinearLayout) rootView, searchRootLl, contentEdt, clearIv, cancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
