// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by the registry): download-confirm information.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
