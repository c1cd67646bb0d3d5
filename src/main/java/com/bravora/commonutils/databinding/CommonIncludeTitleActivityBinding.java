/*
 * Holds the six parts of the shared title bar: background frame, back button frame and icon, title
 * text, right-side text and bottom line. There is no inflate; callers pass a view already on
 * screen, and bind looks up each id and throws NullPointerException on the first one missing. The
 * root is kept as a plain View and not cast, so it can be the whole screen's layout.
 */
package com.bravora.commonutils.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.R;

/**
 * The common title bar inside a screen; bind() finds it anywhere under the given view.
 */
public final class CommonIncludeTitleActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout commonTitleBgFl;

  @NonNull
  public final FrameLayout commonTitleBackFl;

  @NonNull
  public final ImageView commonTitleBackIv;

  @NonNull
  public final TextView commonTitleTv;

  @NonNull
  public final TextView commonTitleRightTv;

  @NonNull
  public final View commonTitleBottomLine;

  private CommonIncludeTitleActivityBinding(@NonNull View rootView, @NonNull FrameLayout commonTitleBgFl, @NonNull FrameLayout commonTitleBackFl, @NonNull ImageView commonTitleBackIv, @NonNull TextView commonTitleTv, @NonNull TextView commonTitleRightTv, @NonNull View commonTitleBottomLine) {
    this.rootView = rootView;
    this.commonTitleBgFl = commonTitleBgFl;
    this.commonTitleBackFl = commonTitleBackFl;
    this.commonTitleBackIv = commonTitleBackIv;
    this.commonTitleTv = commonTitleTv;
    this.commonTitleRightTv = commonTitleRightTv;
    this.commonTitleBottomLine = commonTitleBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns exactly the view given to bind, which may be a larger container than the title bar
    // itself.
    return rootView;
  }

  @NonNull
  public static CommonIncludeTitleActivityBinding bind(@NonNull View rootView) {
    // Lookup order decides which missing id is reported; nothing is bound unless all six exist.
    FrameLayout commonTitleBgFl = find(rootView, R.id.common_title_bg_fl);
    FrameLayout commonTitleBackFl = find(rootView, R.id.common_title_back_fl);
    ImageView commonTitleBackIv = find(rootView, R.id.common_title_back_iv);
    TextView commonTitleTv = find(rootView, R.id.common_title_tv);
    TextView commonTitleRightTv = find(rootView, R.id.common_title_right_tv);
    // Typed as plain View, so any widget type with this id satisfies the lookup.
    View commonTitleBottomLine = find(rootView, R.id.common_title_bottom_line);
    return new CommonIncludeTitleActivityBinding(rootView, commonTitleBgFl, commonTitleBackFl, commonTitleBackIv, commonTitleTv, commonTitleRightTv, commonTitleBottomLine);
  }

  /**
   * Each found view is cast to the caller's declared type. A mismatched widget class throws
   * ClassCastException at the assignment.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
