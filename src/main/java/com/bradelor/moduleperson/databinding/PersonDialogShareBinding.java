/*
 * Gives typed access to the views of the person_dialog_share layout: a root LinearLayout with a
 * cancel FrameLayout, a cancel TextView and a RecyclerView. Both inflate overloads end in bind,
 * which finds the three children by id in order and builds the binding only when all of them are
 * present.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradelor.moduleperson.R;

public final class PersonDialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cancelFl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView shareRecyclerview;

  private PersonDialogShareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cancelFl, @NonNull TextView cancelTv, @NonNull RecyclerView shareRecyclerview) {
    this.rootView = rootView;
    this.cancelFl = cancelFl;
    this.cancelTv = cancelTv;
    this.shareRecyclerview = shareRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root gets parent's layout parameters. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.person_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonDialogShareBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves id on the failing view and jumps to the throw after the block. For
    // example, a layout lacking share_recyclerview fails only after cancel_fl and cancel_tv were
    // found.
    missingId: {
      id = R.id.cancel_fl;
      FrameLayout cancelFl = ViewBindings.findChildViewById(rootView, id);
      if (cancelFl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.share_recyclerview;
      RecyclerView shareRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (shareRecyclerview == null) {
        break missingId;
      }

      return new PersonDialogShareBinding((LinearLayout) rootView, cancelFl, cancelTv, shareRecyclerview);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
