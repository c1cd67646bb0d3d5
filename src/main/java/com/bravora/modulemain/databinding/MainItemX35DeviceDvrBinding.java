/*
 * Holds typed references to the views of the main_item_x35_device_dvr layout, whose root is a
 * CardView. inflate creates the layout and passes it to bind. bind finds the five required
 * children by id, in the order card manager, content, name, setting, state. It either returns an
 * instance or throws an exception naming the first missing id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

public final class MainItemX35DeviceDvrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cardManagerIv;

  /**
   * Found by lookup under the root, unlike the common device item, where contentFl is the root
   * itself.
   */
  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView settingIv;

  /**
   * The view under state_tv must be a ScrollTextView, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ScrollTextView stateTv;

  private MainItemX35DeviceDvrBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView cardManagerIv, @NonNull FrameLayout contentFl,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView settingIv,
      @NonNull ScrollTextView stateTv) {
    this.rootView = rootView;
    this.cardManagerIv = cardManagerIv;
    this.contentFl = contentFl;
    this.nameTv = nameTv;
    this.settingIv = settingIv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceDvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent only when attachToParent is true,
   * which requires a non-null parent. The inflater still uses parent to build the root's layout
   * params.
   */
  @NonNull
  public static MainItemX35DeviceDvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_device_dvr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labeled block with id set to that view's id. The root is
   * cast to CardView only after all five lookups succeed.
   */
  @NonNull
  public static MainItemX35DeviceDvrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_manager_iv;
      AppCompatImageView cardManagerIv = ViewBindings.findChildViewById(rootView, id);
      if (cardManagerIv == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      AppCompatImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      ScrollTextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      return new MainItemX35DeviceDvrBinding((CardView) rootView, cardManagerIv, contentFl, nameTv,
          settingIv, stateTv);
    }
    // Converts the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
