/*
 * Gives typed access to the person_item_x35_cloud_rebind_multi layout, which exposes only a root
 * LinearLayout and one inner LinearLayout, multi_content_layout. inflate builds the layout and
 * passes it to bind, which returns the binding or throws when the inner layout is absent.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;

/**
 * Holds the views of person_item_x35_cloud_rebind_multi.
 */
public final class PersonItemX35CloudRebindMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multiContentLayout;

  private PersonItemX35CloudRebindMultiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout multiContentLayout) {
    this.rootView = rootView;
    this.multiContentLayout = multiContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemX35CloudRebindMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemX35CloudRebindMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.person_item_x35_cloud_rebind_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemX35CloudRebindMultiBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.multi_content_layout;
    // The lookup searches the root's descendants, so multiContentLayout is never the root itself.
    LinearLayout multiContentLayout = ViewBindings.findChildViewById(rootView, id);
    if (multiContentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new PersonItemX35CloudRebindMultiBinding((LinearLayout) rootView, multiContentLayout);
  }
}
