/*
 * Connects NativeResourcesActivity02's resource list screen to its layout. The constructor fetches
 * the recycler view, prompt and resource rows, empty label and several title-bar frames, icons and
 * texts into the activity's fields. Only two views get debounced click handlers, the edit frame
 * and the cancel frame, which call onClickMode and OnClickCancel. Those two views are also kept
 * here so unbind can detach them. unbind nulls every field and both listeners and throws on a
 * repeat call.
 */
package com.bradelor.moduleperson.activity.resource;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class NativeResourcesActivity02_ViewBinding implements Unbinder {
  private NativeResourcesActivity02 target;

  /**
   * Holds the common_title_right_fl view so unbind can remove its listener.
   */
  private View view1284;

  /**
   * Holds the common_title_left_cancle_fl view so unbind can remove its listener.
   */
  private View view1288;

  /**
   * Binds from the decor view, so the content view must already be inflated.
   */
  public NativeResourcesActivity02_ViewBinding(NativeResourcesActivity02 target) {
    this(target, target.getWindow().getDecorView());
  }

  public NativeResourcesActivity02_ViewBinding(final NativeResourcesActivity02 target, View source) {
    this.target = target;

    View view;
    target.mResourceRecyclerView = Utils.findRequiredViewAsType(source, R.id.resource_recycler_view, "field 'mResourceRecyclerView'", JARecyclerView.class);
    target.mPromptLl = Utils.findRequiredViewAsType(source, R.id.prompt_ll, "field 'mPromptLl'", LinearLayout.class);
    target.mResourceLl = Utils.findRequiredViewAsType(source, R.id.resource_ll, "field 'mResourceLl'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    // The back frame and the left cancel frame are bound as fields only. Any click behaviour for
    // them has to be set up by the activity.
    target.mTitleBarBackFl = Utils.findRequiredViewAsType(source, R.id.common_title_back_fl, "field 'mTitleBarBackFl'", FrameLayout.class);
    target.mTitleBarBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mTitleBarBackIv'", ImageView.class);
    target.mCancelFl = Utils.findRequiredViewAsType(source, R.id.common_title_left_fl, "field 'mCancelFl'", FrameLayout.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'mCancelTv'", TextView.class);
    // Fetched once for both uses: as the mEditFl field and as the view whose debounced taps call
    // onClickMode.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mEditFl' and method 'onClickMode'");
    target.mEditFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mEditFl'", FrameLayout.class);
    view1284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
    // Same pattern for the title's cancel frame. A missing view throws with this description
    // naming both the field and OnClickCancel.
    view = Utils.findRequiredView(source, R.id.common_title_left_cancle_fl, "field 'mTitleCancleFl' and method 'OnClickCancel'");
    target.mTitleCancleFl = Utils.castView(view, R.id.common_title_left_cancle_fl, "field 'mTitleCancleFl'", FrameLayout.class);
    view1288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCancel(p0);
      }
    });
    target.mTitleCancelIv = Utils.findRequiredViewAsType(source, R.id.common_title_cancel_iv, "field 'mTitleCancelIv'", ImageView.class);
    target.mEditTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mEditTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NativeResourcesActivity02 target = this.target;
    // Fails on a second unbind, because this.target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResourceRecyclerView = null;
    target.mPromptLl = null;
    target.mResourceLl = null;
    target.mEmptyTv = null;
    target.mTitleBarBackFl = null;
    target.mTitleBarBackIv = null;
    target.mCancelFl = null;
    target.mCancelTv = null;
    target.mEditFl = null;
    target.mTitleCancleFl = null;
    target.mTitleCancelIv = null;
    target.mEditTv = null;

    // Detaching the listeners lets these views stop referencing the activity through the anonymous
    // handlers.
    view1284.setOnClickListener(null);
    view1284 = null;
    view1288.setOnClickListener(null);
    view1288 = null;
  }
}
