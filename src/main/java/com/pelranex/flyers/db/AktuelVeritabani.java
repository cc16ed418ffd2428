/*
 * Names the columns of table aktuel and passes them to TekTabloVeritabani, which creates each of
 * them as TEXT after _id in aktuel.db.
 */
package com.pelranex.flyers.db;

import android.content.Context;

/** Table aktuel: one row per flyer, linked to its market by KATEGORI_ID. */
public class AktuelVeritabani extends TekTabloVeritabani {

    public static final String AKTUEL_ID = "AktuelId";
    public static final String KATEGORI_ID = "KategoriId";
    public static final String BASLIK = "Baslik";
    public static final String KAPAK_RESMI = "KapakResmi";
    public static final String BITIS_TARIHI = "BitisTarihi";
    public static final String EKLENME_TARIHI = "EklenmeTarihi";

    public AktuelVeritabani(Context context) {
        // This order is the column order in CREATE TABLE. Because the version stays 1, a changed
        // column list only reaches a new database file.
        super(context, "aktuel", AKTUEL_ID, KATEGORI_ID, BASLIK, KAPAK_RESMI, BITIS_TARIHI, EKLENME_TARIHI);
    }
}
