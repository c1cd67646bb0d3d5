/*
 * A collector contract for an ad's lifecycle, from load start, load, show and error through to
 * click, plus its media and skip URLs, IDs, source, area, position, pricing, cache, tiering and
 * bidding values.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ADLogCollector extends IStsLogCollector {
    void type(int type);

    /**
     * The isSelf flag passed to show, load, startLoad and error separates one kind of ad from
     * another in these events.
     */
    void show(boolean isSelf);

    void load(boolean isSelf);

    void startLoad(boolean isSelf);

    void error(boolean isSelf, String err);

    void mediaUrl(String url);

    void skipUrl(String url);

    void adId(String id);

    void ExDur(int dur);

    void AdSource(int source);

    void Area(int area);

    void IDS(String ids);

    void setPosition(int position);

    void adType(int type);

    void Play(int play);

    void Ecpm(double ecpm);

    void Cache(boolean cache);

    void userTiered(String userTiered);

    /**
     * Takes no argument, so the implementation must gather the label data itself.
     */
    void labelCollection();

    void labelTiered(String labelsTiered);

    void segmentId(String id);

    void headerBidding(int headerBidding);

    void apiInterception(String code);

    /**
     * Takes no argument, unlike the other event methods.
     */
    void click();
}
