/*
 * Holds direct references to the views of the person_activity_personal_information layout, so
 * callers can reach each one without searching the view tree again. Both inflate overloads create
 * the layout and hand its root to bind. bind looks up every required view by id and stops at the
 * first one it cannot find, throwing an exception; otherwise it builds an instance through the
 * private constructor. Callers then read the public final fields and call getRoot for the layout's
 * root. Instances share no state; each binding keeps only the views it was given, so every
 * inflated or supplied root needs its own binding.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.SwitchButton;

/**
 * Implements the ViewBinding contract, whose one method is getRoot. Instances can only come from
 * inflate or bind, because the constructor is private.
 */
public final class PersonActivityPersonalInformationBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to LinearLayout there. It is kept private and
   * exposed only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor. The NonNull marks hold
   * because bind constructs an instance only after every lookup has returned a view. Some entries,
   * such as this one, are typed as plain View, so only the View API is available on them without a
   * cast.
   */
  @NonNull
  public final View accountLine;

  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final View accountSettingLine;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final View aiVoiceLine;

  @NonNull
  public final ImageView aiVoiceNextIv;

  @NonNull
  public final LinearLayout layoutAiVoice;

  @NonNull
  public final View lineLine;

  @NonNull
  public final LinearLayout lineLl;

  @NonNull
  public final LinearLayout lineLoginLl;

  @NonNull
  public final TextView lineLoginTv;

  @NonNull
  public final ImageView lineNextIv;

  @NonNull
  public final TextView lineSwitchTx;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final View linealarmLine;

  @NonNull
  public final LinearLayout linealarmLl;

  @NonNull
  public final TextView linealarmTv;

  @NonNull
  public final ImageView loginLogNextIv;

  @NonNull
  public final LinearLayout loginRecordLl;

  @NonNull
  public final View mailLine;

  @NonNull
  public final LinearLayout mailLl;

  @NonNull
  public final ImageView mailNextIv;

  @NonNull
  public final TextView mailTv;

  @NonNull
  public final View mailView;

  @NonNull
  public final LinearLayout mobileLl;

  @NonNull
  public final ImageView mobileNextIv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final LinearLayout modifyPasswordLl;

  @NonNull
  public final ImageView passwordNextIv;

  @NonNull
  public final LinearLayout personOtherSettingLl;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final View qrcodeLine;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields around it, so bind only succeeds if
   * the view found for qrcode_ll is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout qrcodeLl;

  @NonNull
  public final ImageView qrcodeNextIv;

  @NonNull
  public final View regionLine;

  @NonNull
  public final LinearLayout regionLl;

  @NonNull
  public final ImageView regionNextIv;

  @NonNull
  public final TextView regionTv;

  /**
   * The type comes from a separate common-utils package; bind requires the view with id
   * setting_item_cb to be an instance of that class or a subclass.
   */
  @NonNull
  public final SwitchButton settingItemCb;

  @NonNull
  public final View splitCommonLog;

  @NonNull
  public final View splitLog;

  @NonNull
  public final TextView titleAccountTv;

  @NonNull
  public final TextView titleBaseInfoTv;

  @NonNull
  public final TextView titleEditAiVoiceTv;

  @NonNull
  public final TextView titleEditPwdTv;

  @NonNull
  public final TextView titleEmailTv;

  @NonNull
  public final TextView titleLineLoginTv;

  @NonNull
  public final TextView titleLineTv;

  @NonNull
  public final TextView titleLinealarmTv;

  @NonNull
  public final TextView titleLoginLogTv;

  @NonNull
  public final TextView titleMobileTv;

  @NonNull
  public final TextView titleOtherTv;

  @NonNull
  public final TextView titleQrcodeTv;

  @NonNull
  public final TextView titleRegionTv;

  @NonNull
  public final TextView titleSupportAiVoiceTv;

  @NonNull
  public final TextView titleWechatTv;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under tv_record_number must be
   * that class or a subclass. A plain TextView in the layout would make bind throw a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvRecordNumber;

  @NonNull
  public final ImageView uploadLogIv;

  @NonNull
  public final LinearLayout uploadLogLl;

  @NonNull
  public final TextView uploadLogTv;

  @NonNull
  public final View wechatLine;

  @NonNull
  public final LinearLayout wechatLl;

  @NonNull
  public final ImageView wechatNextIv;

  @NonNull
  public final TextView wechatTv;

  /**
   * Takes every view in the same order as the fields are declared. Many neighbouring parameters
   * share a type, so swapping two of them in the call from bind would still compile but wire the
   * wrong view to a field.
   */
  private PersonActivityPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull View accountLine, @NonNull LinearLayout accountLl, @NonNull View accountSettingLine,
      @NonNull TextView accountTv, @NonNull View aiVoiceLine, @NonNull ImageView aiVoiceNextIv,
      @NonNull LinearLayout layoutAiVoice, @NonNull View lineLine, @NonNull LinearLayout lineLl,
      @NonNull LinearLayout lineLoginLl, @NonNull TextView lineLoginTv,
      @NonNull ImageView lineNextIv, @NonNull TextView lineSwitchTx, @NonNull TextView lineTv,
      @NonNull View linealarmLine, @NonNull LinearLayout linealarmLl,
      @NonNull TextView linealarmTv, @NonNull ImageView loginLogNextIv,
      @NonNull LinearLayout loginRecordLl, @NonNull View mailLine, @NonNull LinearLayout mailLl,
      @NonNull ImageView mailNextIv, @NonNull TextView mailTv, @NonNull View mailView,
      @NonNull LinearLayout mobileLl, @NonNull ImageView mobileNextIv, @NonNull TextView mobileTv,
      @NonNull LinearLayout modifyPasswordLl, @NonNull ImageView passwordNextIv,
      @NonNull LinearLayout personOtherSettingLl, @NonNull ImageView qrcodeIv,
      @NonNull View qrcodeLine, @NonNull RelativeLayout qrcodeLl, @NonNull ImageView qrcodeNextIv,
      @NonNull View regionLine, @NonNull LinearLayout regionLl, @NonNull ImageView regionNextIv,
      @NonNull TextView regionTv, @NonNull SwitchButton settingItemCb,
      @NonNull View splitCommonLog, @NonNull View splitLog, @NonNull TextView titleAccountTv,
      @NonNull TextView titleBaseInfoTv, @NonNull TextView titleEditAiVoiceTv,
      @NonNull TextView titleEditPwdTv, @NonNull TextView titleEmailTv,
      @NonNull TextView titleLineLoginTv, @NonNull TextView titleLineTv,
      @NonNull TextView titleLinealarmTv, @NonNull TextView titleLoginLogTv,
      @NonNull TextView titleMobileTv, @NonNull TextView titleOtherTv,
      @NonNull TextView titleQrcodeTv, @NonNull TextView titleRegionTv,
      @NonNull TextView titleSupportAiVoiceTv, @NonNull TextView titleWechatTv,
      @NonNull AppCompatTextView tvRecordNumber, @NonNull ImageView uploadLogIv,
      @NonNull LinearLayout uploadLogLl, @NonNull TextView uploadLogTv, @NonNull View wechatLine,
      @NonNull LinearLayout wechatLl, @NonNull ImageView wechatNextIv, @NonNull TextView wechatTv) {
    // Plain assignments with no null checks, since bind has already verified that each argument
    // exists before calling this constructor.
    this.rootView = rootView;
    this.accountLine = accountLine;
    this.accountLl = accountLl;
    this.accountSettingLine = accountSettingLine;
    this.accountTv = accountTv;
    this.aiVoiceLine = aiVoiceLine;
    this.aiVoiceNextIv = aiVoiceNextIv;
    this.layoutAiVoice = layoutAiVoice;
    this.lineLine = lineLine;
    this.lineLl = lineLl;
    this.lineLoginLl = lineLoginLl;
    this.lineLoginTv = lineLoginTv;
    this.lineNextIv = lineNextIv;
    this.lineSwitchTx = lineSwitchTx;
    this.lineTv = lineTv;
    this.linealarmLine = linealarmLine;
    this.linealarmLl = linealarmLl;
    this.linealarmTv = linealarmTv;
    this.loginLogNextIv = loginLogNextIv;
    this.loginRecordLl = loginRecordLl;
    this.mailLine = mailLine;
    this.mailLl = mailLl;
    this.mailNextIv = mailNextIv;
    this.mailTv = mailTv;
    this.mailView = mailView;
    this.mobileLl = mobileLl;
    this.mobileNextIv = mobileNextIv;
    this.mobileTv = mobileTv;
    this.modifyPasswordLl = modifyPasswordLl;
    this.passwordNextIv = passwordNextIv;
    this.personOtherSettingLl = personOtherSettingLl;
    this.qrcodeIv = qrcodeIv;
    this.qrcodeLine = qrcodeLine;
    this.qrcodeLl = qrcodeLl;
    this.qrcodeNextIv = qrcodeNextIv;
    this.regionLine = regionLine;
    this.regionLl = regionLl;
    this.regionNextIv = regionNextIv;
    this.regionTv = regionTv;
    this.settingItemCb = settingItemCb;
    this.splitCommonLog = splitCommonLog;
    this.splitLog = splitLog;
    this.titleAccountTv = titleAccountTv;
    this.titleBaseInfoTv = titleBaseInfoTv;
    this.titleEditAiVoiceTv = titleEditAiVoiceTv;
    this.titleEditPwdTv = titleEditPwdTv;
    this.titleEmailTv = titleEmailTv;
    this.titleLineLoginTv = titleLineLoginTv;
    this.titleLineTv = titleLineTv;
    this.titleLinealarmTv = titleLinealarmTv;
    this.titleLoginLogTv = titleLoginLogTv;
    this.titleMobileTv = titleMobileTv;
    this.titleOtherTv = titleOtherTv;
    this.titleQrcodeTv = titleQrcodeTv;
    this.titleRegionTv = titleRegionTv;
    this.titleSupportAiVoiceTv = titleSupportAiVoiceTv;
    this.titleWechatTv = titleWechatTv;
    this.tvRecordNumber = tvRecordNumber;
    this.uploadLogIv = uploadLogIv;
    this.uploadLogLl = uploadLogLl;
    this.uploadLogTv = uploadLogTv;
    this.wechatLine = wechatLine;
    this.wechatLl = wechatLl;
    this.wechatNextIv = wechatNextIv;
    this.wechatTv = wechatTv;
  }

  /**
   * For a binding made by inflate, this is the inflated layout root, never the parent passed in;
   * for bind it is the exact view the caller supplied.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout_ attributes get no parent to produce
   * LayoutParams from, and the caller is left to attach the root.
   */
  @NonNull
  public static PersonActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null with attachToParent false is the combination that needs no parent, because the
    // three-argument form touches parent only when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static PersonActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // parent. A non-null parent still supplies LayoutParams for that root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.person_activity_personal_information, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the LayoutParams generated during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds the layout's ids, not only one made by inflate. The root
   * itself must be a LinearLayout, because it is cast when the binding is constructed.
   */
  @NonNull
  public static PersonActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search
    // and its id is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after the block;
    // its only normal exit is the return at its end. The lookups follow the alphabetical order of
    // the ids, which only decides which view gets reported when several are absent.
    missingId: {
      // id is updated before each lookup, so that when a lookup fails and the block is left it
      // still names the missing view. For example, if account_tv is absent, id holds
      // R.id.account_tv at the break, and the message reports that resource's name.
      id = R.id.account_line;
      // findChildViewById searches the views under rootView; null means no view with this id was
      // found there.
      View accountLine = ViewBindings.findChildViewById(rootView, id);
      if (accountLine == null) {
        break missingId;
      }

      id = R.id.account_ll;
      // findChildViewById is generic, so its result is cast to LinearLayout on this assignment. A
      // view with this id but of another class therefore ends bind with a ClassCastException
      // instead of the missing-view message.
      LinearLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.account_setting_line;
      View accountSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingLine == null) {
        break missingId;
      }

      id = R.id.account_tv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.ai_voice_line;
      View aiVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceLine == null) {
        break missingId;
      }

      id = R.id.ai_voice_next_iv;
      ImageView aiVoiceNextIv = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceNextIv == null) {
        break missingId;
      }

      id = R.id.layout_ai_voice;
      LinearLayout layoutAiVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiVoice == null) {
        break missingId;
      }

      id = R.id.line_line;
      View lineLine = ViewBindings.findChildViewById(rootView, id);
      if (lineLine == null) {
        break missingId;
      }

      id = R.id.line_ll;
      LinearLayout lineLl = ViewBindings.findChildViewById(rootView, id);
      if (lineLl == null) {
        break missingId;
      }

      id = R.id.line_login_ll;
      LinearLayout lineLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (lineLoginLl == null) {
        break missingId;
      }

      id = R.id.line_login_tv;
      TextView lineLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (lineLoginTv == null) {
        break missingId;
      }

      id = R.id.line_next_iv;
      ImageView lineNextIv = ViewBindings.findChildViewById(rootView, id);
      if (lineNextIv == null) {
        break missingId;
      }

      id = R.id.line_switch_tx;
      TextView lineSwitchTx = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchTx == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.linealarm_line;
      View linealarmLine = ViewBindings.findChildViewById(rootView, id);
      if (linealarmLine == null) {
        break missingId;
      }

      id = R.id.linealarm_ll;
      LinearLayout linealarmLl = ViewBindings.findChildViewById(rootView, id);
      if (linealarmLl == null) {
        break missingId;
      }

      id = R.id.linealarm_tv;
      TextView linealarmTv = ViewBindings.findChildViewById(rootView, id);
      if (linealarmTv == null) {
        break missingId;
      }

      id = R.id.login_log_next_iv;
      ImageView loginLogNextIv = ViewBindings.findChildViewById(rootView, id);
      if (loginLogNextIv == null) {
        break missingId;
      }

      id = R.id.login_record_ll;
      LinearLayout loginRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (loginRecordLl == null) {
        break missingId;
      }

      id = R.id.mail_line;
      View mailLine = ViewBindings.findChildViewById(rootView, id);
      if (mailLine == null) {
        break missingId;
      }

      id = R.id.mail_ll;
      LinearLayout mailLl = ViewBindings.findChildViewById(rootView, id);
      if (mailLl == null) {
        break missingId;
      }

      id = R.id.mail_next_iv;
      ImageView mailNextIv = ViewBindings.findChildViewById(rootView, id);
      if (mailNextIv == null) {
        break missingId;
      }

      id = R.id.mail_tv;
      TextView mailTv = ViewBindings.findChildViewById(rootView, id);
      if (mailTv == null) {
        break missingId;
      }

      id = R.id.mail_view;
      View mailView = ViewBindings.findChildViewById(rootView, id);
      if (mailView == null) {
        break missingId;
      }

      id = R.id.mobile_ll;
      LinearLayout mobileLl = ViewBindings.findChildViewById(rootView, id);
      if (mobileLl == null) {
        break missingId;
      }

      id = R.id.mobile_next_iv;
      ImageView mobileNextIv = ViewBindings.findChildViewById(rootView, id);
      if (mobileNextIv == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.modify_password_ll;
      LinearLayout modifyPasswordLl = ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordLl == null) {
        break missingId;
      }

      id = R.id.password_next_iv;
      ImageView passwordNextIv = ViewBindings.findChildViewById(rootView, id);
      if (passwordNextIv == null) {
        break missingId;
      }

      id = R.id.person_other_setting_ll;
      LinearLayout personOtherSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (personOtherSettingLl == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.qrcode_line;
      View qrcodeLine = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLine == null) {
        break missingId;
      }

      id = R.id.qrcode_ll;
      // The local is typed RelativeLayout to match the field, so this assignment casts to
      // RelativeLayout rather than LinearLayout.
      RelativeLayout qrcodeLl = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLl == null) {
        break missingId;
      }

      id = R.id.qrcode_next_iv;
      ImageView qrcodeNextIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeNextIv == null) {
        break missingId;
      }

      id = R.id.region_line;
      View regionLine = ViewBindings.findChildViewById(rootView, id);
      if (regionLine == null) {
        break missingId;
      }

      id = R.id.region_ll;
      LinearLayout regionLl = ViewBindings.findChildViewById(rootView, id);
      if (regionLl == null) {
        break missingId;
      }

      id = R.id.region_next_iv;
      ImageView regionNextIv = ViewBindings.findChildViewById(rootView, id);
      if (regionNextIv == null) {
        break missingId;
      }

      id = R.id.region_tv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.setting_item_cb;
      // The assignment casts to the SwitchButton type from the imported package, so a view of
      // another class under this id fails here.
      SwitchButton settingItemCb = ViewBindings.findChildViewById(rootView, id);
      if (settingItemCb == null) {
        break missingId;
      }

      id = R.id.split_common_log;
      View splitCommonLog = ViewBindings.findChildViewById(rootView, id);
      if (splitCommonLog == null) {
        break missingId;
      }

      id = R.id.split_log;
      View splitLog = ViewBindings.findChildViewById(rootView, id);
      if (splitLog == null) {
        break missingId;
      }

      id = R.id.title_account_tv;
      TextView titleAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (titleAccountTv == null) {
        break missingId;
      }

      id = R.id.title_base_info_tv;
      TextView titleBaseInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseInfoTv == null) {
        break missingId;
      }

      id = R.id.title_edit_ai_voice_tv;
      TextView titleEditAiVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (titleEditAiVoiceTv == null) {
        break missingId;
      }

      id = R.id.title_edit_pwd_tv;
      TextView titleEditPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (titleEditPwdTv == null) {
        break missingId;
      }

      id = R.id.title_email_tv;
      TextView titleEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (titleEmailTv == null) {
        break missingId;
      }

      id = R.id.title_line_login_tv;
      TextView titleLineLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLineLoginTv == null) {
        break missingId;
      }

      // The lookup uses this mixed-case id exactly; it is the only id in this method with an
      // uppercase letter, and the generated field name still reads titleLineTv.
      id = R.id.title_Line_tv;
      TextView titleLineTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLineTv == null) {
        break missingId;
      }

      id = R.id.title_linealarm_tv;
      TextView titleLinealarmTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLinealarmTv == null) {
        break missingId;
      }

      id = R.id.title_login_log_tv;
      TextView titleLoginLogTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLoginLogTv == null) {
        break missingId;
      }

      id = R.id.title_mobile_tv;
      TextView titleMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (titleMobileTv == null) {
        break missingId;
      }

      id = R.id.title_other_tv;
      TextView titleOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherTv == null) {
        break missingId;
      }

      id = R.id.title_qrcode_tv;
      TextView titleQrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (titleQrcodeTv == null) {
        break missingId;
      }

      id = R.id.title_region_tv;
      TextView titleRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRegionTv == null) {
        break missingId;
      }

      id = R.id.title_support_ai_voice_tv;
      TextView titleSupportAiVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSupportAiVoiceTv == null) {
        break missingId;
      }

      id = R.id.title_wechat_tv;
      TextView titleWechatTv = ViewBindings.findChildViewById(rootView, id);
      if (titleWechatTv == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      // The cast here is to AppCompatTextView, the one lookup in this method narrower than
      // TextView for a text view.
      AppCompatTextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.upload_log_iv;
      ImageView uploadLogIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogIv == null) {
        break missingId;
      }

      id = R.id.upload_log_ll;
      LinearLayout uploadLogLl = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogLl == null) {
        break missingId;
      }

      id = R.id.upload_log_tv;
      TextView uploadLogTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogTv == null) {
        break missingId;
      }

      id = R.id.wechat_line;
      View wechatLine = ViewBindings.findChildViewById(rootView, id);
      if (wechatLine == null) {
        break missingId;
      }

      id = R.id.wechat_ll;
      LinearLayout wechatLl = ViewBindings.findChildViewById(rootView, id);
      if (wechatLl == null) {
        break missingId;
      }

      id = R.id.wechat_next_iv;
      ImageView wechatNextIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatNextIv == null) {
        break missingId;
      }

      // This is the last required view; past this check the block falls through to the return.
      // Binding a further view therefore needs a lookup here, a constructor parameter and a field,
      // in matching positions.
      id = R.id.wechat_tv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout throws a
      // ClassCastException if bind was given a root of another type, and in that case no binding
      // is created.
      return new PersonActivityPersonalInformationBinding((LinearLayout) rootView, accountLine,
          accountLl, accountSettingLine, accountTv, aiVoiceLine, aiVoiceNextIv, layoutAiVoice,
          lineLine, lineLl, lineLoginLl, lineLoginTv, lineNextIv, lineSwitchTx, lineTv,
          linealarmLine, linealarmLl, linealarmTv, loginLogNextIv, loginRecordLl, mailLine, mailLl,
          mailNextIv, mailTv, mailView, mobileLl, mobileNextIv, mobileTv, modifyPasswordLl,
          passwordNextIv, personOtherSettingLl, qrcodeIv, qrcodeLine, qrcodeLl, qrcodeNextIv,
          regionLine, regionLl, regionNextIv, regionTv, settingItemCb, splitCommonLog, splitLog,
          titleAccountTv, titleBaseInfoTv, titleEditAiVoiceTv, titleEditPwdTv, titleEmailTv,
          titleLineLoginTv, titleLineTv, titleLinealarmTv, titleLoginLogTv, titleMobileTv,
          titleOtherTv, titleQrcodeTv, titleRegionTv, titleSupportAiVoiceTv, titleWechatTv,
          tvRecordNumber, uploadLogIv, uploadLogLl, uploadLogTv, wechatLine, wechatLl, wechatNextIv,
          wechatTv);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view rather than showing a bare number. For example, a missing mail_tv is
    // reported with an entry name of mail_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with null fields, keeps the NonNull contract
    // on every field. The exception type is NullPointerException, even though the cause is a view
    // missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
