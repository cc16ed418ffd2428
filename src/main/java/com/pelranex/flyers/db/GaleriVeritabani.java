/*
 * Declares table galeri in galeri.db, with TEXT columns AktuelId and FotografPath after _id,
 * through TekTabloVeritabani.
 */
package com.pelranex.flyers.db;

import android.content.Context;

/** Table galeri: one row per photo of a flyer, linked to it by AKTUEL_ID. */
public class GaleriVeritabani extends TekTabloVeritabani {

    public static final String AKTUEL_ID = "AktuelId";
    public static final String FOTOGRAF_PATH = "FotografPath";

    public GaleriVeritabani(Context context) {
        super(context, "galeri", AKTUEL_ID, FOTOGRAF_PATH);
    }
}
