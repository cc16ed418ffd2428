/*
 * Lists the FotografPath of every row of table galeri in a ListView built in code, one line per
 * photo, ordered by AktuelId.
 */
package com.pelranex.flyers;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.pelranex.flyers.db.GaleriVeritabani;

/**
 * Downloads: the flyer photos of table galeri, one row per photo, in flyer order.
 */
public class Indirilenler extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView liste = new ListView(this);
        // AktuelId is stored as TEXT, so the order compares strings: "10" sorts before "3".
        Cursor fotograflar = new GaleriVeritabani(this).getReadableDatabase().query("galeri", null,
                null, null, null, null, GaleriVeritabani.AKTUEL_ID);
        liste.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, fotograflar,
                new String[]{GaleriVeritabani.FOTOGRAF_PATH}, new int[]{android.R.id.text1}, 0));
        setContentView(liste);
    }
}
