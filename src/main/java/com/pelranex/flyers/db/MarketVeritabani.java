/*
 * Declares table market in market.db, with TEXT columns KategoriId, KategoriAd, MarketLogo and
 * Durum after _id, through TekTabloVeritabani.
 */
package com.pelranex.flyers.db;

import android.content.Context;

/** Table market: one row per market of the list. */
public class MarketVeritabani extends TekTabloVeritabani {

    public static final String KATEGORI_ID = "KategoriId";
    public static final String KATEGORI_AD = "KategoriAd";
    public static final String MARKET_LOGO = "MarketLogo";
    public static final String DURUM = "Durum";

    public MarketVeritabani(Context context) {
        super(context, "market", KATEGORI_ID, KATEGORI_AD, MARKET_LOGO, DURUM);
    }
}
