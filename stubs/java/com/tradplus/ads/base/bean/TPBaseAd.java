// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): a loaded ad object.
package com.tradplus.ads.base.bean;

public abstract class TPBaseAd {
}
