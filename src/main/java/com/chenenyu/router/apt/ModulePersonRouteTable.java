/*
 * Registers the person module's screens with the router. handle fills the map the caller passes
 * in, adding one entry per route name and mapping each name to the Activity class that opens for
 * it. A caller must pass the key string, not the class. Most keys are the class's fully qualified
 * name, but several differ from their class in case, spelling or wording. Entries are only added
 * here and never read or removed. Map.put replaces any value a key already holds, so if another
 * table puts the same key, whichever runs later wins.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.bradelor.moduleperson.activity.about.AboutActivity;
import com.bradelor.moduleperson.activity.alarm.DateSelectedActivity;
import com.bradelor.moduleperson.activity.alarm.MessageAlertActivity;
import com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity;
import com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity;
import com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity;
import com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivityV2;
import com.bradelor.moduleperson.activity.cloud.CloudRebindActivity;
import com.bradelor.moduleperson.activity.cloud.CloudRebindActivityV2;
import com.bradelor.moduleperson.activity.cloud.CloudServiceNotBuyActivity;
import com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02;
import com.bradelor.moduleperson.activity.help.AddDeviceHelpActivity;
import com.bradelor.moduleperson.activity.help.AddHelpActivity;
import com.bradelor.moduleperson.activity.help.CloudFunctionHelp;
import com.bradelor.moduleperson.activity.help.CommonPreviewActivity;
import com.bradelor.moduleperson.activity.help.CommonProblemActivity;
import com.bradelor.moduleperson.activity.help.CustomKnowledgeActivity;
import com.bradelor.moduleperson.activity.help.DianJiangStoreActivity;
import com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity;
import com.bradelor.moduleperson.activity.help.HelpPageActivity;
import com.bradelor.moduleperson.activity.help.JivoChatActivity;
import com.bradelor.moduleperson.activity.help.MoreHelpActivity;
import com.bradelor.moduleperson.activity.help.OfflineHelpActivity;
import com.bradelor.moduleperson.activity.help.QuestHelpV2Activity;
import com.bradelor.moduleperson.activity.help.ReasonsHelpV2Activity;
import com.bradelor.moduleperson.activity.help.UsingHelpActivity;
import com.bradelor.moduleperson.activity.help.UsingHelpActivity02;
import com.bradelor.moduleperson.activity.help.X35OfflineHelpActivity;
import com.bradelor.moduleperson.activity.information.BindAccountActivity;
import com.bradelor.moduleperson.activity.information.BindMailActivity;
import com.bradelor.moduleperson.activity.information.BindMobileActivity;
import com.bradelor.moduleperson.activity.information.InputNewPasswordActivity;
import com.bradelor.moduleperson.activity.information.InputVerifyCodeActivity;
import com.bradelor.moduleperson.activity.information.LoginRecordActivity;
import com.bradelor.moduleperson.activity.information.PersonalInformationActivity;
import com.bradelor.moduleperson.activity.order.MyOrderActivity;
import com.bradelor.moduleperson.activity.privacy.PrivacySettingActivity;
import com.bradelor.moduleperson.activity.resource.NativeGalleryActivity;
import com.bradelor.moduleperson.activity.resource.NativePlayActivity;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity02;
import com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity;
import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bradelor.moduleperson.activity.share.DeviceShareManageActivity;
import com.bradelor.moduleperson.activity.supportcenter.SupportCenterActivity;
import com.bradelor.moduleperson.activity.systemmessage.SystemMessageActivity;
import com.bradelor.moduleperson.activity.systemmessage.SystemMessageDetailActivity;
import com.bradelor.moduleperson.activity.systemmessage.SystemMessageTypeActivity;
import com.bradelor.moduleperson.activity.terms.TermsServiceActivity;
import com.bradelor.moduleperson.business.cancellation.CancellationActivity;
import com.bradelor.moduleperson.business.cancellation.PswCancellationActivity;
import com.bradelor.moduleperson.business.cancellation.VerifyCancellationActivity;
import com.bradelor.moduleperson.business.password.ModifyPasswordActivity;
import com.bradelor.moduleperson.business.password.VerifyModifyPswActivity;

import java.util.Map;

/**
 * Implements the router's RouteTable contract, whose handle method receives the map to fill.
 */
public class ModulePersonRouteTable implements RouteTable {
  /**
   * Puts 53 entries, all with distinct keys, so none of these puts overwrites another and their
   * order does not affect what a lookup returns.
   */
  @Override
  public void handle(Map<String, Class<?>> collector) {
    // The key equals the class's qualified name, so AboutActivity.class.getName() produces exactly
    // this string.
    collector.put("com.bradelor.moduleperson.activity.about.AboutActivity", AboutActivity.class);
    collector.put("com.bradelor.moduleperson.activity.information.LoginRecordActivity", LoginRecordActivity.class);
    collector.put("com.bradelor.moduleperson.activity.supportcenter.SupportCenterActivity", SupportCenterActivity.class);
    collector.put("com.bradelor.moduleperson.activity.order.MyOrderActivity", MyOrderActivity.class);
    collector.put("com.bradelor.moduleperson.activity.cloud.CloudExchangeActivity", CloudExchangeActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.OfflineHelpActivity", OfflineHelpActivity.class);
    collector.put("com.bradelor.moduleperson.activity.information.InputVerifyCodeActivity", InputVerifyCodeActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.X35OfflineHelpActivity", X35OfflineHelpActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.CommonProblemActivity", CommonProblemActivity.class);
    // Routed under the short name bindAccount rather than the class name, so only this exact
    // string reaches BindAccountActivity.
    collector.put("com.bradelor.moduleperson.activity.information.bindAccount", BindAccountActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.AddDeviceHelpActivity", AddDeviceHelpActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.CustomKnowledgeActivity", CustomKnowledgeActivity.class);
    collector.put("com.bradelor.moduleperson.activity.cloud.CloudServiceNotBuyActivity", CloudServiceNotBuyActivity.class);
    collector.put("com.bradelor.moduleperson.activity.alarm.MessageAlertActivity", MessageAlertActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.QuestHelpV2Activity", QuestHelpV2Activity.class);
    collector.put("com.bradelor.moduleperson.activity.systemmessage.SystemMessageActivity", SystemMessageActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.MoreHelpActivity", MoreHelpActivity.class);
    collector.put("com.bradelor.moduleperson.activity.cloud.CloudRebindActivity", CloudRebindActivity.class);
    collector.put("com.bradelor.moduleperson.activity.alarm.DateSelectedActivity", DateSelectedActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.JivoChatActivity", JivoChatActivity.class);
    // The key path reads bussiness while the class's package is business, so a key built from
    // PswCancellationActivity.class.getName() differs from this one; callers must use the string
    // as written here.
    collector.put("com.bradelor.moduleperson.bussiness.cancellation.PswCancellationActivity", PswCancellationActivity.class);
    // Same bussiness spelling as the entry above, so this key also differs from
    // VerifyCancellationActivity's qualified name.
    collector.put("com.bradelor.moduleperson.bussiness.cancellation.VerifyCancellationActivity", VerifyCancellationActivity.class);
    // The key spells inputNewPasswordActivity with a lower-case i, unlike the class
    // InputNewPasswordActivity it opens.
    collector.put("com.bradelor.moduleperson.activity.information.inputNewPasswordActivity", InputNewPasswordActivity.class);
    collector.put("com.bradelor.moduleperson.activity.resource.NativeGalleryActivity", NativeGalleryActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.UsingHelpActivity", UsingHelpActivity.class);
    collector.put("com.bradelor.moduleperson.activity.systemmessage.SystemMessageTypeActivity", SystemMessageTypeActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.CommonPreviewActivity", CommonPreviewActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.UsingHelpActivity02", UsingHelpActivity02.class);
    collector.put("com.bradelor.moduleperson.activity.information.BindMailActivity", BindMailActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity", HelpAndFeedBackActivity.class);
    collector.put("com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity", MobileDataStatisticsActivity.class);
    collector.put("com.bradelor.moduleperson.activity.share.DeviceShareManageActivity", DeviceShareManageActivity.class);
    // The key names nativeResourcesActivity while the target is NativeResourcesActivity02, so this
    // route name opens the 02 screen.
    collector.put("com.bradelor.moduleperson.activity.resource.nativeResourcesActivity", NativeResourcesActivity02.class);
    collector.put("com.bradelor.moduleperson.activity.help.ReasonsHelpV2Activity", ReasonsHelpV2Activity.class);
    collector.put("com.bradelor.moduleperson.activity.help.AddHelpActivity", AddHelpActivity.class);
    // CloudStoreActivity02 is routed under its own qualified name, with the 02 suffix included.
    collector.put("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02", CloudStoreActivity02.class);
    collector.put("com.bradelor.moduleperson.activity.resource.NativePlayActivity", NativePlayActivity.class);
    // The password screens keep the business spelling in their keys, matching their package,
    // unlike the two cancellation entries above.
    collector.put("com.bradelor.moduleperson.business.password.ModifyPasswordActivity", ModifyPasswordActivity.class);
    collector.put("com.bradelor.moduleperson.activity.setting.SettingActivity", SettingActivity.class);
    collector.put("com.bradelor.moduleperson.business.password.VerifyModifyPswActivity", VerifyModifyPswActivity.class);
    // personInformationActivity in the key opens PersonalInformationActivity, so the route name
    // and the class name differ in both case and wording.
    collector.put("com.bradelor.moduleperson.activity.information.personInformationActivity", PersonalInformationActivity.class);
    collector.put("com.bradelor.moduleperson.activity.information.BindMobileActivity", BindMobileActivity.class);
    collector.put("com.bradelor.moduleperson.activity.privacy.PrivacySettingActivity", PrivacySettingActivity.class);
    collector.put("com.bradelor.moduleperson.activity.terms.TermsServiceActivity", TermsServiceActivity.class);
    // CloudFunctionHelp has no Activity suffix, and its key matches the class name as it stands.
    collector.put("com.bradelor.moduleperson.activity.help.CloudFunctionHelp", CloudFunctionHelp.class);
    // The V2 and non-V2 rebind screens are separate routes with separate keys, and the caller
    // decides which one it opens by the string it passes.
    collector.put("com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivityV2", CloudOfflineRebindActivityV2.class);
    collector.put("com.bradelor.moduleperson.activity.cloud.CloudRebindActivityV2", CloudRebindActivityV2.class);
    collector.put("com.bradelor.moduleperson.activity.alarm.MessageScreenInfoActivity", MessageScreenInfoActivity.class);
    collector.put("com.bradelor.moduleperson.activity.cloud.CloudOfflineRebindActivity", CloudOfflineRebindActivity.class);
    collector.put("com.bradelor.moduleperson.activity.systemmessage.SystemMessageDetailActivity", SystemMessageDetailActivity.class);
    collector.put("com.bradelor.moduleperson.activity.help.HelpPageActivity", HelpPageActivity.class);
    // The key names TestWebViewCookiekActivity, but the class it opens is DianJiangStoreActivity,
    // and no entry here is keyed by DianJiangStoreActivity's own qualified name.
    collector.put("com.bradelor.moduleperson.activity.help.TestWebViewCookiekActivity", DianJiangStoreActivity.class);
    // CancellationActivity's key uses the business spelling, which matches its package, while
    // PswCancellationActivity and VerifyCancellationActivity are keyed under bussiness.
    collector.put("com.bradelor.moduleperson.business.cancellation.CancellationActivity", CancellationActivity.class);
  }
}
