/*
 * Binds main_item_x35_include_device_menu by looking up thirteen views under its LinearLayout root
 * and keeping each in a final field. The views are four FrameLayouts or LinearLayouts that group
 * items, six ScrollTextViews and three TextViews. Both inflate overloads pass the inflated root to
 * bind. bind checks every id in a fixed order and throws on the first one missing, so a returned
 * instance has all fourteen fields set.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_x35_include_device_menu: the function row of a device card (cloud, AI, message, playback, setting).
 */
public final class MainItemX35IncludeDeviceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, unlike rootView, which is the root itself.
   */
  @NonNull
  public final LinearLayout menuRootLl;

  /**
   * Container found by id; cloudTv and cloudTipTv below are looked up separately.
   */
  @NonNull
  public final FrameLayout cloudLayout;

  @NonNull
  public final ScrollTextView cloudTv;

  @NonNull
  public final TextView cloudTipTv;

  /**
   * Container found by id; aiTv and aiTag are looked up separately.
   */
  @NonNull
  public final FrameLayout aiLayout;

  @NonNull
  public final ScrollTextView aiTv;

  @NonNull
  public final TextView aiTag;

  @NonNull
  public final ScrollTextView messageTv;

  @NonNull
  public final ScrollTextView playbackTv;

  /**
   * A ScrollTextView with its own id; lteCloudPlaybackFl and lteCloudPlaybackNewTipTv below are
   * separate lookups.
   */
  @NonNull
  public final ScrollTextView lteCloudPlaybackTv;

  @NonNull
  public final FrameLayout lteCloudPlaybackFl;

  @NonNull
  public final TextView lteCloudPlaybackNewTipTv;

  @NonNull
  public final ScrollTextView settingTv;

  /**
   * Private; only bind calls it, passing views already checked to be non-null.
   */
  private MainItemX35IncludeDeviceMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuRootLl, @NonNull FrameLayout cloudLayout, @NonNull ScrollTextView cloudTv, @NonNull TextView cloudTipTv, @NonNull FrameLayout aiLayout, @NonNull ScrollTextView aiTv, @NonNull TextView aiTag, @NonNull ScrollTextView messageTv, @NonNull ScrollTextView playbackTv, @NonNull ScrollTextView lteCloudPlaybackTv, @NonNull FrameLayout lteCloudPlaybackFl, @NonNull TextView lteCloudPlaybackNewTipTv, @NonNull ScrollTextView settingTv) {
    this.rootView = rootView;
    this.menuRootLl = menuRootLl;
    this.cloudLayout = cloudLayout;
    this.cloudTv = cloudTv;
    this.cloudTipTv = cloudTipTv;
    this.aiLayout = aiLayout;
    this.aiTv = aiTv;
    this.aiTag = aiTag;
    this.messageTv = messageTv;
    this.playbackTv = playbackTv;
    this.lteCloudPlaybackTv = lteCloudPlaybackTv;
    this.lteCloudPlaybackFl = lteCloudPlaybackFl;
    this.lteCloudPlaybackNewTipTv = lteCloudPlaybackNewTipTv;
    this.settingTv = settingTv;
  }

  /**
   * Returns the LinearLayout given to bind, not menuRootLl.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35IncludeDeviceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root goes into parent only when attachToParent is true, and a
   * null parent then throws NullPointerException.
   */
  @NonNull
  public static MainItemX35IncludeDeviceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_include_device_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35IncludeDeviceMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Thirteen lookups follow in the order of the fields; each one sets id first, so the first
      // lookup that returns null breaks out with id naming that view.
      id = R.id.menu_root_ll;
      LinearLayout menuRootLl = ViewBindings.findChildViewById(rootView, id);
      if (menuRootLl == null) {
        break missingId;
      }

      // For cloud and AI, the group is looked up before its texts, so a missing group is reported
      // ahead of a missing child text.
      id = R.id.cloud_layout;
      FrameLayout cloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudLayout == null) {
        break missingId;
      }

      id = R.id.cloud_tv;
      ScrollTextView cloudTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTv == null) {
        break missingId;
      }

      id = R.id.cloud_tip_tv;
      TextView cloudTipTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudTipTv == null) {
        break missingId;
      }

      id = R.id.ai_layout;
      FrameLayout aiLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiLayout == null) {
        break missingId;
      }

      id = R.id.ai_tv;
      ScrollTextView aiTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTv == null) {
        break missingId;
      }

      id = R.id.ai_tag;
      TextView aiTag = ViewBindings.findChildViewById(rootView, id);
      if (aiTag == null) {
        break missingId;
      }

      // The id message_tv is looked up here as a ScrollTextView; the view with that id must be of
      // that class.
      id = R.id.message_tv;
      ScrollTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.playback_tv;
      ScrollTextView playbackTv = ViewBindings.findChildViewById(rootView, id);
      if (playbackTv == null) {
        break missingId;
      }

      // The three LTE cloud playback views are checked in this order: text, then the FrameLayout,
      // then the tip text.
      id = R.id.lte_cloud_playback_tv;
      ScrollTextView lteCloudPlaybackTv = ViewBindings.findChildViewById(rootView, id);
      if (lteCloudPlaybackTv == null) {
        break missingId;
      }

      id = R.id.lte_cloud_playback_fl;
      FrameLayout lteCloudPlaybackFl = ViewBindings.findChildViewById(rootView, id);
      if (lteCloudPlaybackFl == null) {
        break missingId;
      }

      id = R.id.lte_cloud_playback_new_tip_tv;
      TextView lteCloudPlaybackNewTipTv = ViewBindings.findChildViewById(rootView, id);
      if (lteCloudPlaybackNewTipTv == null) {
        break missingId;
      }

      // Last lookup; only if setting_tv is found does control reach the constructor.
      id = R.id.setting_tv;
      ScrollTextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, and throws ClassCastException if it is not a LinearLayout
      // even when all thirteen children were found.
      return new MainItemX35IncludeDeviceMenuBinding((LinearLayout) rootView, menuRootLl, cloudLayout, cloudTv, cloudTipTv, aiLayout, aiTv, aiTag, messageTv, playbackTv, lteCloudPlaybackTv, lteCloudPlaybackFl, lteCloudPlaybackNewTipTv, settingTv);
    }
    // Example: if every view through ai_tv resolves but ai_tag does not, id holds ai_tag and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
