/*
 * Registers thirty-one activity classes into a caller-supplied map from route string to Class.
 * Most keys are the fully qualified name of the class they map to, but five use a different last
 * segment, in case or in wording, so lookups must use the key strings exactly as written here.
 * handle keeps no state of its own and only mutates the given map, replacing any value already
 * stored under the same key.
 */
package com.chenenyu.router;

import com.bradelor.moduleperson.activity.about.AboutActivity;
import com.bradelor.moduleperson.activity.alarm.MessageAlertActivity;
import com.bradelor.moduleperson.activity.cloud.CloudDetailActivity;
import com.bradelor.moduleperson.activity.cloud.CloudRecordActivity;
import com.bradelor.moduleperson.activity.cloud.CloudRecordActivity02;
import com.bradelor.moduleperson.activity.cloud.CloudServiceListActivity;
import com.bradelor.moduleperson.activity.cloud.CloudStoreActivity;
import com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02;
import com.bradelor.moduleperson.activity.cloud.OrderPayActivity;
import com.bradelor.moduleperson.activity.help.AddDeviceHelpActivity;
import com.bradelor.moduleperson.activity.help.CloudFunctionHelp;
import com.bradelor.moduleperson.activity.help.CommonPreviewActivity;
import com.bradelor.moduleperson.activity.help.CommonProblemActivity;
import com.bradelor.moduleperson.activity.help.HelpPageActivity;
import com.bradelor.moduleperson.activity.help.MoreHelpActivity;
import com.bradelor.moduleperson.activity.help.OfflineHelpActivity;
import com.bradelor.moduleperson.activity.help.UsingHelpActivity;
import com.bradelor.moduleperson.activity.help.UsingHelpActivity02;
import com.bradelor.moduleperson.activity.information.BindAccountActivity;
import com.bradelor.moduleperson.activity.information.BindMailActivity;
import com.bradelor.moduleperson.activity.information.BindMobileActivity;
import com.bradelor.moduleperson.activity.information.InputNewPasswordActivity;
import com.bradelor.moduleperson.activity.information.ModifyPasswordActivity;
import com.bradelor.moduleperson.activity.information.PersonalInformationActivity;
import com.bradelor.moduleperson.activity.resource.NativeGalleryActivity;
import com.bradelor.moduleperson.activity.resource.NativePlayActivity;
import com.bradelor.moduleperson.activity.resource.NativeResourcesActivity02;
import com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity;
import com.bradelor.moduleperson.activity.setting.SettingActivity;
import com.bradelor.moduleperson.activity.share.DeviceShareManageActivity;
import com.bradelor.moduleperson.activity.terms.TermsServiceActivity;

import java.util.Map;

public class ModulePersonRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        routeTable.put("com.bradelor.moduleperson.activity.information.BindMailActivity", BindMailActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudRecordActivity", CloudRecordActivity.class);
        // The key ends in bindAccount rather than the class name, so a route built from
        // BindAccountActivity's own name would miss this entry.
        routeTable.put("com.bradelor.moduleperson.activity.information.bindAccount", BindAccountActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.share.DeviceShareManageActivity", DeviceShareManageActivity.class);
        // CloudRecordActivity and CloudRecordActivity02 are separate classes under separate keys,
        // so the suffix in the route string alone decides which one is returned.
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudRecordActivity02", CloudRecordActivity02.class);
        // The last segment starts in lower case; String keys compare case-sensitively, so
        // inputNewPasswordActivity matches while InputNewPasswordActivity would not.
        routeTable.put("com.bradelor.moduleperson.activity.information.inputNewPasswordActivity", InputNewPasswordActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.about.AboutActivity", AboutActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.UsingHelpActivity", UsingHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.OrderPayActivity", OrderPayActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.information.BindMobileActivity", BindMobileActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.HelpPageActivity", HelpPageActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudServiceListActivity", CloudServiceListActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.CloudFunctionHelp", CloudFunctionHelp.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.CommonProblemActivity", CommonProblemActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.alarm.MessageAlertActivity", MessageAlertActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudDetailActivity", CloudDetailActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity", CloudStoreActivity.class);
        // As with the cloud record pair, UsingHelpActivity and UsingHelpActivity02 each get their
        // own key, and the two routes differ only by the 02 suffix.
        routeTable.put("com.bradelor.moduleperson.activity.help.UsingHelpActivity02", UsingHelpActivity02.class);
        routeTable.put("com.bradelor.moduleperson.activity.terms.TermsServiceActivity", TermsServiceActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.resource.NativePlayActivity", NativePlayActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.OfflineHelpActivity", OfflineHelpActivity.class);
        // The key says personInformationActivity while the class is PersonalInformationActivity,
        // so callers need this exact spelling to reach it.
        routeTable.put("com.bradelor.moduleperson.activity.information.personInformationActivity", PersonalInformationActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.resource.NativeGalleryActivity", NativeGalleryActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.AddDeviceHelpActivity", AddDeviceHelpActivity.class);
        // CloudStoreActivity02 is keyed apart from CloudStoreActivity, so both stay reachable and
        // neither replaces the other in the map.
        routeTable.put("com.bradelor.moduleperson.activity.cloud.CloudStoreActivity02", CloudStoreActivity02.class);
        routeTable.put("com.bradelor.moduleperson.activity.setting.SettingActivity", SettingActivity.class);
        // Lower-case modifyPasswordActivity is the only key for ModifyPasswordActivity; the
        // capitalised class name would find nothing.
        routeTable.put("com.bradelor.moduleperson.activity.information.modifyPasswordActivity", ModifyPasswordActivity.class);
        // The key has no 02 suffix although the value is NativeResourcesActivity02, so the route
        // nativeResourcesActivity is how this class is reached.
        routeTable.put("com.bradelor.moduleperson.activity.resource.nativeResourcesActivity", NativeResourcesActivity02.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.CommonPreviewActivity", CommonPreviewActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.help.MoreHelpActivity", MoreHelpActivity.class);
        routeTable.put("com.bradelor.moduleperson.activity.setting.MobileDataStatisticsActivity", MobileDataStatisticsActivity.class);
    }
}
