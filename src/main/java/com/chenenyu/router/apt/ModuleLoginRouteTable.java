/*
 * Registers the login module's screens in the same way, by putting string keys paired with
 * Activity classes into the caller's map and never reading it back. All but one key equal the
 * class's fully qualified name. The splash screen is keyed under a different class name, so only
 * that key string reaches it.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.dalvafen.modulelogin.activity.SplashActivity;
import com.dalvafen.modulelogin.activity.ThirdLoginActivity;
import com.dalvafen.modulelogin.business.MainLoginActivity;
import com.dalvafen.modulelogin.business.bind.BindPhoneActivity;
import com.dalvafen.modulelogin.business.bind.BindPhoneSecurityAuthActivity;
import com.dalvafen.modulelogin.business.protocol.ProtocolActivity;
import com.dalvafen.modulelogin.business.register.RegisterSecurityAuthActivity;
import com.dalvafen.modulelogin.business.security.forgot.ForgotPswSecurityAuthActivity;
import com.dalvafen.modulelogin.business.security.setting.PswSettingsActivity;
import com.dalvafen.modulelogin.business.tip.LoginTipActivity;
import com.dalvafen.modulelogin.business.tip.VerifyCodeTipActivity;

import java.util.Map;

/**
 * Has no state, and no key repeats within its handle method, so the puts may run in any order.
 */
public class ModuleLoginRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> collector) {
        collector.put("com.dalvafen.modulelogin.business.tip.LoginTipActivity", LoginTipActivity.class);
        collector.put("com.dalvafen.modulelogin.business.MainLoginActivity", MainLoginActivity.class);
        collector.put("com.dalvafen.modulelogin.activity.ThirdLoginActivity", ThirdLoginActivity.class);
        collector.put("com.dalvafen.modulelogin.business.register.RegisterSecurityAuthActivity", RegisterSecurityAuthActivity.class);
        collector.put("com.dalvafen.modulelogin.business.security.setting.PswSettingsActivity", PswSettingsActivity.class);
        // The key names MySplashActivity, but the value is the SplashActivity imported from
        // modulelogin.activity. A lookup of SplashActivity.class.getName() finds nothing, and only
        // the "MySplashActivity" string opens this screen.
        collector.put("com.dalvafen.modulelogin.activity.MySplashActivity", SplashActivity.class);
        collector.put("com.dalvafen.modulelogin.business.bind.BindPhoneActivity", BindPhoneActivity.class);
        collector.put("com.dalvafen.modulelogin.business.bind.BindPhoneSecurityAuthActivity", BindPhoneSecurityAuthActivity.class);
        collector.put("com.dalvafen.modulelogin.business.protocol.ProtocolActivity", ProtocolActivity.class);
        collector.put("com.dalvafen.modulelogin.business.tip.VerifyCodeTipActivity", VerifyCodeTipActivity.class);
        collector.put("com.dalvafen.modulelogin.business.security.forgot.ForgotPswSecurityAuthActivity", ForgotPswSecurityAuthActivity.class);
    }
}
