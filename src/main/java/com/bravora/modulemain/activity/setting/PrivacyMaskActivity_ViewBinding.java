/*
 * Binds the views of a PrivacyMaskActivity layout into that activity's fields and sends clicks on
 * some of them to its methods, using ButterKnife's Utils lookups. The constructor finds each
 * required view in the source tree and casts it into the matching target field. For each clickable
 * view it keeps a private reference and attaches a DebouncingOnClickListener that calls add,
 * clear, onChangeColor or onClickBack on the activity. unbind undoes this by nulling the target's
 * fields and detaching every listener, and it may run only once per binding.
 */
package com.bravora.modulemain.activity.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class PrivacyMaskActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here is how unbind detects that the bindings were already
   * cleared.
   */
  private PrivacyMaskActivity target;

  /**
   * The private View fields keep each clicked view so unbind can remove its listener, including
   * the back view, which has no field on the activity.
   */
  private View view7f0b0771;

  private View view7f0b0779;

  private View view7f0b0c67;

  private View view7f0b0c86;

  private View view7f0b0c88;

  private View view7f0b0c89;

  private View view7f0b0341;

  public PrivacyMaskActivity_ViewBinding(PrivacyMaskActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window; the layout must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyMaskActivity_ViewBinding(final PrivacyMaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.mDisplayFl = Utils.findRequiredViewAsType(source, R.id.display_container_fl, "field 'mDisplayFl'", FrameLayout.class);
    target.mPrivacyMaskRv = Utils.findRequiredViewAsType(source, R.id.privacy_mask_rv, "field 'mPrivacyMaskRv'", JARecyclerView.class);
    target.mMaskBottomAddLl = Utils.findRequiredViewAsType(source, R.id.privacy_mask_bottom_add_ll, "field 'mMaskBottomAddLl'", LinearLayout.class);
    target.mPrivacyMaskAddLl = Utils.findRequiredViewAsType(source, R.id.privacy_mask_add_ll, "field 'mPrivacyMaskAddLl'", LinearLayout.class);
    // A view that both fills a field and takes a click is looked up once, cast into the field,
    // then kept for unbind; its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.add_privacy_mask_tv, "field 'mAddPrivacyMask' and method 'add'");
    target.mAddPrivacyMask = Utils.castView(view, R.id.add_privacy_mask_tv, "field 'mAddPrivacyMask'", TextView.class);
    view7f0b0771 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not run
    // add twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_privacy_mask_tv, "field 'mClearPrivacyMask' and method 'clear'");
    target.mClearPrivacyMask = Utils.castView(view, R.id.clear_privacy_mask_tv, "field 'mClearPrivacyMask'", TextView.class);
    view7f0b0779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clear();
      }
    });
    target.mPrivacyDescriptionTv = Utils.findRequiredViewAsType(source, R.id.privacy_description_tv, "field 'mPrivacyDescriptionTv'", TextView.class);
    // privacy_add_tv calls the same add method as add_privacy_mask_tv, so either of these two
    // views starts the same action.
    view = Utils.findRequiredView(source, R.id.privacy_add_tv, "field 'mPrivacyAddTv' and method 'add'");
    target.mPrivacyAddTv = Utils.castView(view, R.id.privacy_add_tv, "field 'mPrivacyAddTv'", TextView.class);
    view7f0b0c67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.add();
      }
    });
    target.mPrivacyMaskLl = Utils.findRequiredViewAsType(source, R.id.privacy_mask_ll, "field 'mPrivacyMaskLl'", LinearLayout.class);
    target.mPrivacyMaskColorOneBgIv = Utils.findRequiredViewAsType(source, R.id.privacy_mask_color_one_bg_iv, "field 'mPrivacyMaskColorOneBgIv'", ImageView.class);
    // All three colour views share onChangeColor and pass the clicked view, so the activity must
    // tell the chosen colour apart by that argument; the matching background ImageViews get no
    // listener.
    view = Utils.findRequiredView(source, R.id.privacy_mask_color_one_iv, "field 'mPrivacyMaskColorOneIv' and method 'onChangeColor'");
    target.mPrivacyMaskColorOneIv = Utils.castView(view, R.id.privacy_mask_color_one_iv, "field 'mPrivacyMaskColorOneIv'", ImageView.class);
    view7f0b0c86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeColor(clicked);
      }
    });
    target.mPrivacyMaskColorTwoBgIv = Utils.findRequiredViewAsType(source, R.id.privacy_mask_color_two_bg_iv, "field 'mPrivacyMaskColorTwoBgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.privacy_mask_color_two_iv, "field 'mPrivacyMaskColorTwoIv' and method 'onChangeColor'");
    target.mPrivacyMaskColorTwoIv = Utils.castView(view, R.id.privacy_mask_color_two_iv, "field 'mPrivacyMaskColorTwoIv'", ImageView.class);
    view7f0b0c88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeColor(clicked);
      }
    });
    target.mPrivacyMaskColorThreeBgIv = Utils.findRequiredViewAsType(source, R.id.privacy_mask_color_three_bg_iv, "field 'mPrivacyMaskColorThreeBgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.privacy_mask_color_three_iv, "field 'mPrivacyMaskColorThreeIv' and method 'onChangeColor'");
    target.mPrivacyMaskColorThreeIv = Utils.castView(view, R.id.privacy_mask_color_three_iv, "field 'mPrivacyMaskColorThreeIv'", ImageView.class);
    view7f0b0c89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeColor(clicked);
      }
    });
    target.mDisplayGlv = Utils.findRequiredViewAsType(source, R.id.display_glv, "field 'mDisplayGlv'", JAGLSurfaceView.class);
    // The back view is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view7f0b0341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyMaskActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // must expect null.
    target.mDisplayFl = null;
    target.mPrivacyMaskRv = null;
    target.mMaskBottomAddLl = null;
    target.mPrivacyMaskAddLl = null;
    target.mAddPrivacyMask = null;
    target.mClearPrivacyMask = null;
    target.mPrivacyDescriptionTv = null;
    target.mPrivacyAddTv = null;
    target.mPrivacyMaskLl = null;
    target.mPrivacyMaskColorOneBgIv = null;
    target.mPrivacyMaskColorOneIv = null;
    target.mPrivacyMaskColorTwoBgIv = null;
    target.mPrivacyMaskColorTwoIv = null;
    target.mPrivacyMaskColorThreeBgIv = null;
    target.mPrivacyMaskColorThreeIv = null;
    target.mDisplayGlv = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the cleared activity.
    view7f0b0771.setOnClickListener(null);
    view7f0b0771 = null;
    view7f0b0779.setOnClickListener(null);
    view7f0b0779 = null;
    view7f0b0c67.setOnClickListener(null);
    view7f0b0c67 = null;
    view7f0b0c86.setOnClickListener(null);
    view7f0b0c86 = null;
    view7f0b0c88.setOnClickListener(null);
    view7f0b0c88 = null;
    view7f0b0c89.setOnClickListener(null);
    view7f0b0c89 = null;
    view7f0b0341.setOnClickListener(null);
    view7f0b0341 = null;
  }
}
