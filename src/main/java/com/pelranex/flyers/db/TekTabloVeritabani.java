/*
 * Gives each subclass a SQLiteOpenHelper whose file is the table name plus ".db" and whose
 * onCreate builds that one table from the given columns. Since the version is always 1, onCreate
 * runs only when the file is first made.
 */
package com.pelranex.flyers.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One table of text columns, with an _id key, in a database file of its own named after the table.
 */
abstract class TekTabloVeritabani extends SQLiteOpenHelper {

    private final String tablo;
    private final String[] kolonlar;

    TekTabloVeritabani(Context context, String tablo, String... kolonlar) {
        super(context, tablo + ".db", null, 1);
        this.tablo = tablo;
        this.kolonlar = kolonlar;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // For example, galeri with AktuelId and FotografPath builds CREATE TABLE galeri (_id
        // INTEGER PRIMARY KEY AUTOINCREMENT, AktuelId TEXT, FotografPath TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE " + tablo + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String kolon : kolonlar) {
            sql.append(", ").append(kolon).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one.
    }
}
