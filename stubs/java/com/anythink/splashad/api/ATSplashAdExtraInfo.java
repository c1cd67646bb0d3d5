// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by the registry): dismiss information of a splash.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
