/*
 * Binds QuestHelpV2Activity's start-mode button, four help text views and three help images into
 * its fields. Debounced clicks on the button are forwarded to onStartMode. Only the button gets a
 * listener, so only its view is kept beyond the constructor. unbind nulls all eight fields and
 * detaches that listener, and it can be called once.
 */
package com.bradelor.moduleperson.activity.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class QuestHelpV2Activity_ViewBinding implements Unbinder {
  private QuestHelpV2Activity target;

  /**
   * Start-mode button view, held so unbind can remove its click listener.
   */
  private View view2131493941;

  @UiThread
  public QuestHelpV2Activity_ViewBinding(QuestHelpV2Activity target) {
    // Looks views up from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestHelpV2Activity_ViewBinding(final QuestHelpV2Activity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.start_mode_btn, "field 'mStartModeBtn' and method 'onStartMode'");
    target.mStartModeBtn = Utils.castView(view, R.id.start_mode_btn, "field 'mStartModeBtn'", Button.class);
    view2131493941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartMode(clickedView);
      }
    });
    // The help texts and images get no listeners, but each required lookup still throws on a
    // missing id or a wrong type.
    target.mHelpTxt1 = Utils.findRequiredViewAsType(source, R.id.add_help_text_1, "field 'mHelpTxt1'", TextView.class);
    target.mHelpTxt2 = Utils.findRequiredViewAsType(source, R.id.add_help_text_2, "field 'mHelpTxt2'", TextView.class);
    target.mHelpTxt3 = Utils.findRequiredViewAsType(source, R.id.add_help_text_3, "field 'mHelpTxt3'", TextView.class);
    target.mHelpTxt4 = Utils.findRequiredViewAsType(source, R.id.add_help_text_4, "field 'mHelpTxt4'", TextView.class);
    target.mHelpImg1 = Utils.findRequiredViewAsType(source, R.id.help_img_1, "field 'mHelpImg1'", ImageView.class);
    target.mHelpImg2 = Utils.findRequiredViewAsType(source, R.id.help_img_2, "field 'mHelpImg2'", ImageView.class);
    target.mHelpImg3 = Utils.findRequiredViewAsType(source, R.id.help_img_3, "field 'mHelpImg3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestHelpV2Activity target = this.target;
    // A repeat unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartModeBtn = null;
    target.mHelpTxt1 = null;
    target.mHelpTxt2 = null;
    target.mHelpTxt3 = null;
    target.mHelpTxt4 = null;
    target.mHelpImg1 = null;
    target.mHelpImg2 = null;
    target.mHelpImg3 = null;

    // Clearing the listener removes the anonymous listener's captured reference to the activity.
    view2131493941.setOnClickListener(null);
    view2131493941 = null;
  }
}
