/*
 * Builds the tab's view in code: a ListView whose rows come straight from a cursor over every row
 * of table aktuel, sorted by EklenmeTarihi descending, with BASLIK on a row's first text line and
 * BITIS_TARIHI on its second.
 */
package com.pelranex.flyers.AnaSayfa;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import androidx.fragment.app.Fragment;

import com.pelranex.flyers.db.AktuelVeritabani;

/**
 * The "Son Eklenenler" tab: the flyers of table aktuel, newest first, each with its title and end date.
 */
public class SonEklenenlerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView liste = new ListView(getContext());
        // Selecting every column includes the _id key that SimpleCursorAdapter requires. The dates
        // are TEXT, so the sort compares strings.
        Cursor aktueller = new AktuelVeritabani(getContext()).getReadableDatabase().query("aktuel", null,
                null, null, null, null, AktuelVeritabani.EKLENME_TARIHI + " DESC");
        liste.setAdapter(new SimpleCursorAdapter(getContext(), android.R.layout.simple_list_item_2, aktueller,
                new String[]{AktuelVeritabani.BASLIK, AktuelVeritabani.BITIS_TARIHI},
                new int[]{android.R.id.text1, android.R.id.text2}, 0));
        return liste;
    }
}
