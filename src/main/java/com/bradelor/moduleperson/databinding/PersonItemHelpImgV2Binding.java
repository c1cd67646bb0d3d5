/*
 * Binds the person_item_help_img_v2 layout, where the image view sits inside a LinearLayout root
 * instead of being the root as in PersonItemHelpImgBinding. inflate produces the hierarchy, and
 * bind finds the single image child by help_item_iv.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;

public final class PersonItemHelpImgV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView helpItemIv;

  private PersonItemHelpImgV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView helpItemIv) {
    this.rootView = rootView;
    this.helpItemIv = helpItemIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemHelpImgV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemHelpImgV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent isn't forwarded to the inflater. The view is added to parent afterwards, and
    // only when the flag is true.
    View root = inflater.inflate(R.layout.person_item_help_img_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemHelpImgV2Binding bind(@NonNull View rootView) {
    int id;
    // With one required child the block has one exit: a missing help_item_iv breaks out, so id can
    // only hold that ID when the exception is built.
    missingId: {
      id = R.id.help_item_iv;
      ImageView helpItemIv = ViewBindings.findChildViewById(rootView, id);
      if (helpItemIv == null) {
        break missingId;
      }

      return new PersonItemHelpImgV2Binding((LinearLayout) rootView, helpItemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
