/*
 * Binds the system-message layout, a LinearLayout holding one FragmentContainerView, to a typed
 * field. The inflate methods and bind work as in the other bindings: bind either finds the
 * container and builds the binding, or throws with the missing id's resource name.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class ActivityX35SystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentSystemMsg;

  /**
   * Private; bind calls it only once the container is found, so fragmentSystemMsg is never null.
   */
  private ActivityX35SystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentSystemMsg) {
    this.rootView = rootView;
    this.fragmentSystemMsg = fragmentSystemMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX35SystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX35SystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and then attached by hand below.
    View root = inflater.inflate(R.layout.activity_x35_system_message, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX35SystemMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, any break means fragment_system_msg was missing.
    missingId: {
      id = R.id.fragment_system_msg;
      FragmentContainerView fragmentSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSystemMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new ActivityX35SystemMessageBinding((LinearLayout) rootView, fragmentSystemMsg);
    }
    // getResourceName turns the int id back into the package name followed by
    // :id/fragment_system_msg for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
