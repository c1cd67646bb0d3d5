// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): information on a filled ad.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    public String adSourceName;
    public String adSourceId;
    public String adNetworkId;
    public String ecpm;
    public String segmentId;
    public String tpAdUnitId;
}
