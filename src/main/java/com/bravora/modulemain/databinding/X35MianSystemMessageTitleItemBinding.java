/*
 * Finds and holds the single date text view of a system message title row under a LinearLayout
 * root. inflate adds the view to the parent only when asked and then calls bind. bind throws when
 * the date view cannot be found.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for x35_mian_system_message_title_item: the date title row of the system message list.
 */
public final class X35MianSystemMessageTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageDate;

  private X35MianSystemMessageTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageDate) {
    this.rootView = rootView;
    this.messageDate = messageDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X35MianSystemMessageTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X35MianSystemMessageTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.x35_mian_system_message_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X35MianSystemMessageTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means the lookup failed, and execution falls through to the throw.
    missingId: {
      id = R.id.message_date;
      // Only the root's descendants are searched, and null means absent.
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new X35MianSystemMessageTitleItemBinding((LinearLayout) rootView, messageDate);
    }
    // id still holds the id of the missing view, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
