/*
 * Holds the views of common_layout_load: a LinearLayout root with a back icon, a load area, a
 * progress bar, a RelativeLayout container and a title text. inflate builds the layout with its
 * parent's LayoutParams and optionally attaches it; bind resolves each id and only then constructs
 * the binding. A missing id throws NullPointerException naming the resource.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.R;

public final class CommonLayoutLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View layoutLoad;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout layoutLoadRl;

  @NonNull
  public final TextView commonTitleTv;

  private CommonLayoutLoadBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull View layoutLoad, @NonNull ProgressBar progress, @NonNull RelativeLayout layoutLoadRl, @NonNull TextView commonTitleTv) {
    this.rootView = rootView;
    this.back = back;
    this.layoutLoad = layoutLoad;
    this.progress = progress;
    this.layoutLoadRl = layoutLoadRl;
    this.commonTitleTv = commonTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done below so that the returned
    // binding's root is this layout, not the parent.
    View root = inflater.inflate(R.layout.common_layout_load, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutLoadBinding bind(@NonNull View rootView) {
    ImageView back = find(rootView, R.id.back);
    // Declared as View, so whatever widget carries layout_load is accepted.
    View layoutLoad = find(rootView, R.id.layout_load);
    ProgressBar progress = find(rootView, R.id.progress);
    RelativeLayout layoutLoadRl = find(rootView, R.id.layout_load_rl);
    // Uses the same id name, common_title_tv, as the title bar binding.
    TextView commonTitleTv = find(rootView, R.id.common_title_tv);
    // The root must be a LinearLayout, or this cast throws.
    return new CommonLayoutLoadBinding((LinearLayout) rootView, back, layoutLoad, progress, layoutLoadRl, commonTitleTv);
  }

  /**
   * Throws before construction, so a partially bound instance is never returned.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
