/*
 * Wraps one inflated layout in an object whose final fields point at its required child views, so
 * callers reach each child without looking it up again. inflate builds the view tree from the
 * layout resource, adds it to a parent only when asked, and hands the root to bind. bind can also
 * be called directly on a root that is already inflated. bind resolves every child id in a fixed
 * order and builds the object only when all of them are found; otherwise it throws a
 * NullPointerException naming the first id it could not find. Two children, playbackAiAbstractView
 * and titleLayout, are stored as nested binding objects rather than as plain views.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.google.android.material.card.MaterialCardView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.LensLinkageLoadingView;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.widget.OrderFrameLayout;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.ZoomBar;

/**
 * Instances come only from bind through the private constructor, so every field is set once,
 * before use, and is never null.
 */
public final class MainActivityTriplecameraDeviceDisplayX35Binding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to FrameLayout; it is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView ballCameraTag;

  @NonNull
  public final FrameLayout displayAreaDownFl;

  @NonNull
  public final FrameLayout displayAreaDownTripleFl;

  @NonNull
  public final FrameLayout displayAreaUpFl;

  @NonNull
  public final FrameLayout displayFloatFl;

  @NonNull
  public final LinearLayout displayFloatRecordStatusLl;

  @NonNull
  public final AppCompatTextView displayFloatRecordStatusTv;

  @NonNull
  public final View displayFloatRecordStatusV;

  @NonNull
  public final X35LensLinkageSensor displayLinkageSensor;

  @NonNull
  public final FrameLayout displayScreenshotFl;

  @NonNull
  public final LensLinkageScreenshotNotifyView displayScreenshotSnv;

  /**
   * displayViewDown and displayViewDownTriple are GLTextureView while displayViewUp is a
   * JAGLSurfaceView, so code that treats the three display views alike must allow for the
   * different types.
   */
  @NonNull
  public final GLTextureView displayViewDown;

  @NonNull
  public final GLTextureView displayViewDownTriple;

  @NonNull
  public final JAGLSurfaceView displayViewUp;

  @NonNull
  public final View diverView;

  @NonNull
  public final View diverView1;

  @NonNull
  public final View diverView2;

  @NonNull
  public final LensLinkageLoadingView loadingDownClv;

  @NonNull
  public final LensLinkageLoadingView loadingDownTripleClv;

  @NonNull
  public final LensLinkageLoadingView loadingUpClv;

  @NonNull
  public final FrameLayout playControlFl;

  @NonNull
  public final FrameLayout playEventControlFl;

  @NonNull
  public final FrameLayout playEventControlFloatFl;

  @NonNull
  public final FrameLayout playLiveControlFl;

  @NonNull
  public final FrameLayout playLiveControlFloatFl;

  /**
   * Holds a nested binding object, not a View; the children of that included layout are reached
   * through its own fields.
   */
  @NonNull
  public final IncludePlaybackAiAbstractViewBinding playbackAiAbstractView;

  @NonNull
  public final AppCompatImageView playbackDownloadBtn;

  /**
   * This is a child found by the root_fl id, below the root, and is a different object from the
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final OrderFrameLayout rootFl;

  @NonNull
  public final AppCompatImageView smallScreenHideIv;

  @NonNull
  public final AppCompatImageView smallScreenShowIv;

  @NonNull
  public final MaterialCardView smallViewDownMcv;

  @NonNull
  public final MaterialCardView smallViewDownTripleMcv;

  @NonNull
  public final MaterialCardView smallViewUpMcv;

  /**
   * Like playbackAiAbstractView, this is a nested binding object built from the view found under
   * title_layout.
   */
  @NonNull
  public final IncludeDisplayTitleLayoutBinding titleLayout;

  @NonNull
  public final ZoomBar zoomBar;

  /**
   * The parameter order must match the argument order in bind's final return, because most
   * neighbouring parameters share a type and a swap would still compile.
   */
  private MainActivityTriplecameraDeviceDisplayX35Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView ballCameraTag, @NonNull FrameLayout displayAreaDownFl,
      @NonNull FrameLayout displayAreaDownTripleFl, @NonNull FrameLayout displayAreaUpFl,
      @NonNull FrameLayout displayFloatFl, @NonNull LinearLayout displayFloatRecordStatusLl,
      @NonNull AppCompatTextView displayFloatRecordStatusTv,
      @NonNull View displayFloatRecordStatusV, @NonNull X35LensLinkageSensor displayLinkageSensor,
      @NonNull FrameLayout displayScreenshotFl,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnv,
      @NonNull GLTextureView displayViewDown, @NonNull GLTextureView displayViewDownTriple,
      @NonNull JAGLSurfaceView displayViewUp, @NonNull View diverView, @NonNull View diverView1,
      @NonNull View diverView2, @NonNull LensLinkageLoadingView loadingDownClv,
      @NonNull LensLinkageLoadingView loadingDownTripleClv,
      @NonNull LensLinkageLoadingView loadingUpClv, @NonNull FrameLayout playControlFl,
      @NonNull FrameLayout playEventControlFl, @NonNull FrameLayout playEventControlFloatFl,
      @NonNull FrameLayout playLiveControlFl, @NonNull FrameLayout playLiveControlFloatFl,
      @NonNull IncludePlaybackAiAbstractViewBinding playbackAiAbstractView,
      @NonNull AppCompatImageView playbackDownloadBtn, @NonNull OrderFrameLayout rootFl,
      @NonNull AppCompatImageView smallScreenHideIv,
      @NonNull AppCompatImageView smallScreenShowIv, @NonNull MaterialCardView smallViewDownMcv,
      @NonNull MaterialCardView smallViewDownTripleMcv, @NonNull MaterialCardView smallViewUpMcv,
      @NonNull IncludeDisplayTitleLayoutBinding titleLayout, @NonNull ZoomBar zoomBar) {
    this.rootView = rootView;
    this.ballCameraTag = ballCameraTag;
    this.displayAreaDownFl = displayAreaDownFl;
    this.displayAreaDownTripleFl = displayAreaDownTripleFl;
    this.displayAreaUpFl = displayAreaUpFl;
    this.displayFloatFl = displayFloatFl;
    this.displayFloatRecordStatusLl = displayFloatRecordStatusLl;
    this.displayFloatRecordStatusTv = displayFloatRecordStatusTv;
    this.displayFloatRecordStatusV = displayFloatRecordStatusV;
    this.displayLinkageSensor = displayLinkageSensor;
    this.displayScreenshotFl = displayScreenshotFl;
    this.displayScreenshotSnv = displayScreenshotSnv;
    this.displayViewDown = displayViewDown;
    this.displayViewDownTriple = displayViewDownTriple;
    this.displayViewUp = displayViewUp;
    this.diverView = diverView;
    this.diverView1 = diverView1;
    this.diverView2 = diverView2;
    this.loadingDownClv = loadingDownClv;
    this.loadingDownTripleClv = loadingDownTripleClv;
    this.loadingUpClv = loadingUpClv;
    this.playControlFl = playControlFl;
    this.playEventControlFl = playEventControlFl;
    this.playEventControlFloatFl = playEventControlFloatFl;
    this.playLiveControlFl = playLiveControlFl;
    this.playLiveControlFloatFl = playLiveControlFloatFl;
    this.playbackAiAbstractView = playbackAiAbstractView;
    this.playbackDownloadBtn = playbackDownloadBtn;
    this.rootFl = rootFl;
    this.smallScreenHideIv = smallScreenHideIv;
    this.smallScreenShowIv = smallScreenShowIv;
    this.smallViewDownMcv = smallViewDownMcv;
    this.smallViewDownTripleMcv = smallViewDownTripleMcv;
    this.smallViewUpMcv = smallViewUpMcv;
    this.titleLayout = titleLayout;
    this.zoomBar = zoomBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind was given, so its own id and layout params are those of the
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static MainActivityTriplecameraDeviceDisplayX35Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTriplecameraDeviceDisplayX35Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than the parent. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.main_activity_triplecamera_device_display_x35, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static MainActivityTriplecameraDeviceDisplayX35Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labelled block turns each failed lookup into a jump to the code after it. Success
    // returns from inside the block, so the lines after the block run only on failure. For
    // example, if display_area_up_fl is absent, the first three lookups succeed, id is left
    // holding R.id.display_area_up_fl when the break runs, and the message names that resource.
    missingId: {
      id = R.id.ball_camera_tag;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // cast to the variable's type, so a view with this id but of another class would throw
      // ClassCastException instead of reaching the null check.
      AppCompatTextView ballCameraTag = ViewBindings.findChildViewById(rootView, id);
      if (ballCameraTag == null) {
        // The checks run strictly in this order, so when several views are missing only the first
        // one in this order is reported.
        break missingId;
      }

      id = R.id.display_area_down_fl;
      FrameLayout displayAreaDownFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownFl == null) {
        break missingId;
      }

      id = R.id.display_area_down_triple_fl;
      FrameLayout displayAreaDownTripleFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownTripleFl == null) {
        break missingId;
      }

      id = R.id.display_area_up_fl;
      FrameLayout displayAreaUpFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaUpFl == null) {
        break missingId;
      }

      id = R.id.display_float_fl;
      FrameLayout displayFloatFl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatFl == null) {
        break missingId;
      }

      id = R.id.display_float_record_status_ll;
      LinearLayout displayFloatRecordStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatRecordStatusLl == null) {
        break missingId;
      }

      id = R.id.display_float_record_status_tv;
      AppCompatTextView displayFloatRecordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatRecordStatusTv == null) {
        break missingId;
      }

      id = R.id.display_float_record_status_v;
      // Typed as plain View, so any view class with this id is accepted; the same applies to the
      // three diver_view lookups.
      View displayFloatRecordStatusV = ViewBindings.findChildViewById(rootView, id);
      if (displayFloatRecordStatusV == null) {
        break missingId;
      }

      id = R.id.display_linkage_sensor;
      X35LensLinkageSensor displayLinkageSensor = ViewBindings.findChildViewById(rootView, id);
      if (displayLinkageSensor == null) {
        break missingId;
      }

      id = R.id.display_screenshot_fl;
      FrameLayout displayScreenshotFl = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotFl == null) {
        break missingId;
      }

      id = R.id.display_screenshot_snv;
      LensLinkageScreenshotNotifyView displayScreenshotSnv = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotSnv == null) {
        break missingId;
      }

      id = R.id.display_view_down;
      GLTextureView displayViewDown = ViewBindings.findChildViewById(rootView, id);
      if (displayViewDown == null) {
        break missingId;
      }

      id = R.id.display_view_down_triple;
      GLTextureView displayViewDownTriple = ViewBindings.findChildViewById(rootView, id);
      if (displayViewDownTriple == null) {
        break missingId;
      }

      id = R.id.display_view_up;
      JAGLSurfaceView displayViewUp = ViewBindings.findChildViewById(rootView, id);
      if (displayViewUp == null) {
        break missingId;
      }

      id = R.id.diver_view;
      View diverView = ViewBindings.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = R.id.diver_view1;
      View diverView1 = ViewBindings.findChildViewById(rootView, id);
      if (diverView1 == null) {
        break missingId;
      }

      id = R.id.diver_view2;
      View diverView2 = ViewBindings.findChildViewById(rootView, id);
      if (diverView2 == null) {
        break missingId;
      }

      id = R.id.loading_down_clv;
      LensLinkageLoadingView loadingDownClv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDownClv == null) {
        break missingId;
      }

      id = R.id.loading_down_triple_clv;
      LensLinkageLoadingView loadingDownTripleClv = ViewBindings.findChildViewById(rootView, id);
      if (loadingDownTripleClv == null) {
        break missingId;
      }

      id = R.id.loading_up_clv;
      LensLinkageLoadingView loadingUpClv = ViewBindings.findChildViewById(rootView, id);
      if (loadingUpClv == null) {
        break missingId;
      }

      id = R.id.play_control_fl;
      FrameLayout playControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playControlFl == null) {
        break missingId;
      }

      id = R.id.play_event_control_fl;
      FrameLayout playEventControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playEventControlFl == null) {
        break missingId;
      }

      id = R.id.play_event_control_float_fl;
      FrameLayout playEventControlFloatFl = ViewBindings.findChildViewById(rootView, id);
      if (playEventControlFloatFl == null) {
        break missingId;
      }

      id = R.id.play_live_control_fl;
      FrameLayout playLiveControlFl = ViewBindings.findChildViewById(rootView, id);
      if (playLiveControlFl == null) {
        break missingId;
      }

      id = R.id.play_live_control_float_fl;
      FrameLayout playLiveControlFloatFl = ViewBindings.findChildViewById(rootView, id);
      if (playLiveControlFloatFl == null) {
        break missingId;
      }

      id = R.id.playback_ai_abstract_view;
      // The included layout is first found as a plain View by the id of its include. It is then
      // turned into its nested binding on the next line, and only that binding is kept.
      View playbackAiAbstractView = ViewBindings.findChildViewById(rootView, id);
      if (playbackAiAbstractView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a failure inside the nested bind happens before
      // playback_download_btn and the views after it are checked.
      IncludePlaybackAiAbstractViewBinding binding_playbackAiAbstractView = IncludePlaybackAiAbstractViewBinding.bind(playbackAiAbstractView);

      id = R.id.playback_download_btn;
      AppCompatImageView playbackDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (playbackDownloadBtn == null) {
        break missingId;
      }

      id = R.id.root_fl;
      OrderFrameLayout rootFl = ViewBindings.findChildViewById(rootView, id);
      if (rootFl == null) {
        break missingId;
      }

      id = R.id.small_screen_hide_iv;
      AppCompatImageView smallScreenHideIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenHideIv == null) {
        break missingId;
      }

      id = R.id.small_screen_show_iv;
      AppCompatImageView smallScreenShowIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenShowIv == null) {
        break missingId;
      }

      id = R.id.small_view_down_mcv;
      MaterialCardView smallViewDownMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewDownMcv == null) {
        break missingId;
      }

      id = R.id.small_view_down_triple_mcv;
      MaterialCardView smallViewDownTripleMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewDownTripleMcv == null) {
        break missingId;
      }

      id = R.id.small_view_up_mcv;
      MaterialCardView smallViewUpMcv = ViewBindings.findChildViewById(rootView, id);
      if (smallViewUpMcv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title layout is converted into its nested binding here, after all the earlier lookups
      // have succeeded.
      IncludeDisplayTitleLayoutBinding binding_titleLayout = IncludeDisplayTitleLayoutBinding.bind(titleLayout);

      id = R.id.zoom_bar;
      ZoomBar zoomBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomBar == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Because it runs only after every lookup
      // has succeeded, a root of another class fails here with ClassCastException rather than in
      // one of the checks above.
      return new MainActivityTriplecameraDeviceDisplayX35Binding((FrameLayout) rootView, ballCameraTag,
          displayAreaDownFl, displayAreaDownTripleFl, displayAreaUpFl, displayFloatFl,
          displayFloatRecordStatusLl, displayFloatRecordStatusTv, displayFloatRecordStatusV,
          displayLinkageSensor, displayScreenshotFl, displayScreenshotSnv, displayViewDown,
          displayViewDownTriple, displayViewUp, diverView, diverView1, diverView2, loadingDownClv,
          loadingDownTripleClv, loadingUpClv, playControlFl, playEventControlFl,
          playEventControlFloatFl, playLiveControlFl, playLiveControlFloatFl,
          binding_playbackAiAbstractView, playbackDownloadBtn, rootFl, smallScreenHideIv,
          smallScreenShowIv, smallViewDownMcv, smallViewDownTripleMcv, smallViewUpMcv,
          binding_titleLayout, zoomBar);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into a
    // readable name of the form package:id/entry, for example ending in id/zoom_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives an object with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
