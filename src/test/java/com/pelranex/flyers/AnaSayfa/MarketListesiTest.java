/*
 * Runs AnaSayfa under Robolectric against a MockWebServer that serves the list read from
 * stubs/marketlistesi.json. It then checks the market, aktuel and galeri tables, the saved
 * OlusturmaTarihi and the Son Eklenenler tab. Each ac call queues one response, opens a fresh
 * AnaSayfa and drains the paused AsyncTask executor and then the main looper, so the download and
 * its result are done before the asserts. The database files last for the whole test, which lets a
 * test compare a later download with the first.
 */
package com.pelranex.flyers.AnaSayfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelranex.flyers.AppHelper;
import com.pelranex.flyers.Config;
import com.pelranex.flyers.R;
import com.pelranex.flyers.db.AktuelVeritabani;
import com.pelranex.flyers.db.GaleriVeritabani;
import com.pelranex.flyers.db.MarketVeritabani;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MarketListesiTest {

    /**
     * These are the titles in _id order, as the list gives them; Son Eklenenler orders them by
     * EklenmeTarihi instead.
     */
    private static final List<String> BASLIKLAR =
            Arrays.asList("Mavi Market Kış Fırsatları", "Mavi Market Yılbaşı Kataloğu", "Yeşil Market Haftanın İndirimleri");

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer sunucu = new MockWebServer();
    private String liste;

    @Before
    public void basla() throws Exception {
        liste = new String(Files.readAllBytes(Paths.get("stubs/marketlistesi.json")), StandardCharsets.UTF_8);
        sunucu.start();
        // marketListUrl is a static field, so pointing it at the server's port sends every
        // download in the test to this server.
        Config.marketListUrl = sunucu.url("/marketlistesi.json").toString();
    }

    @After
    public void bitir() throws Exception {
        sunucu.shutdown();
    }

    private AnaSayfa ac(MockResponse cevap) {
        sunucu.enqueue(cevap);
        PausedExecutorService arkaPlan = new PausedExecutorService();
        // AsyncTasks queue on this paused executor instead of running, so their work happens only
        // at runAll; results posted to the main thread then wait for the idle below.
        ShadowPausedAsyncTask.overrideExecutor(arkaPlan);
        AnaSayfa anaSayfa = Robolectric.buildActivity(AnaSayfa.class).setup().get();
        arkaPlan.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return anaSayfa;
    }

    private List<String> sutun(SQLiteOpenHelper veritabani, String tablo, String kolon) {
        List<String> degerler = new ArrayList<>();
        // Ordering by _id returns the rows in insertion order.
        try (Cursor c = veritabani.getReadableDatabase().query(tablo, new String[]{kolon}, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                degerler.add(c.getString(0));
            }
        }
        veritabani.close();
        return degerler;
    }

    private List<String> baslikler() {
        return sutun(new AktuelVeritabani(app), "aktuel", AktuelVeritabani.BASLIK);
    }

    @Test
    public void ikiMarketinListesiTablolariDoldururSonEklenenlerdeGosterir() {
        AnaSayfa anaSayfa = ac(new MockResponse().setBody(liste));

        assertEquals(Arrays.asList("Mavi Market", "Yeşil Market"), sutun(new MarketVeritabani(app), "market", MarketVeritabani.KATEGORI_AD));
        assertEquals(BASLIKLAR, baslikler());
        // End dates are kept as the list gives them, in day-month-year form.
        assertEquals(Arrays.asList("20-12-2026", "31-12-2026", "18-12-2026"),
                sutun(new AktuelVeritabani(app), "aktuel", AktuelVeritabani.BITIS_TARIHI));
        // There are four photos: two for flyer 101, and one each for 102 and 201.
        assertEquals(Arrays.asList("101", "101", "102", "201"), sutun(new GaleriVeritabani(app), "galeri", GaleriVeritabani.AKTUEL_ID));
        // The list's "2026-12-14 - 09:30:00" is saved without its " - ", in the form that
        // compareDates parses.
        assertEquals("2026-12-14 09:30:00", AppHelper.readValue(app, "OlusturmaTarihi"));

        TabLayout sekmeler = anaSayfa.findViewById(R.id.tabs);
        assertEquals(1, sekmeler.getTabCount());
        assertEquals("Son Eklenenler", sekmeler.getTabAt(0).getText());
        ListView sonEklenenler = (ListView) ((ViewPager) anaSayfa.findViewById(R.id.pager)).getChildAt(0);
        ListAdapter satirlar = sonEklenenler.getAdapter();
        List<String> gorunen = new ArrayList<>();
        for (int i = 0; i < satirlar.getCount(); i++) {
            gorunen.add(((TextView) satirlar.getView(i, null, sonEklenenler).findViewById(android.R.id.text1)).getText().toString());
        }
        // Newest EklenmeTarihi comes first: the second title, then the third, then the first.
        assertEquals(Arrays.asList(BASLIKLAR.get(1), BASLIKLAR.get(2), BASLIKLAR.get(0)), gorunen);
    }

    @Test
    public void yalnizcaDahaYeniTarihliListeTablolariYeniler() {
        ac(new MockResponse().setBody(liste));
        // The date is the same but a title has changed, and the tables must not change, because
        // only a strictly later date replaces them.
        String degisik = liste.replace("Kış", "Bahar");
        ac(new MockResponse().setBody(degisik));
        assertEquals(BASLIKLAR, baslikler());
        // A date one second earlier also leaves the tables as they are.
        ac(new MockResponse().setBody(degisik.replace("2026-12-14 - 09:30:00", "2026-12-14 - 09:29:59")));
        assertEquals(BASLIKLAR, baslikler());

        // A later date refreshes the tables. The new first title appears and there are still three
        // rows, so the old rows were replaced, not added to.
        ac(new MockResponse().setBody(degisik.replace("2026-12-14 - 09:30:00", "2026-12-15 - 08:00:00")));
        assertEquals("Mavi Market Bahar Fırsatları", baslikler().get(0));
        assertEquals(3, baslikler().size());
    }

    @Test
    public void basarisizIndirmeTablolariKorur() throws Exception {
        ac(new MockResponse().setBody(liste));
        // A 500 response leaves the tables and the saved date unchanged.
        ac(new MockResponse().setResponseCode(500).setBody("Sunucu hatası"));
        assertEquals(BASLIKLAR, baslikler());
        // With the server shut down, the request cannot connect, so this case covers a network
        // failure rather than an HTTP error.
        sunucu.shutdown();
        ac(new MockResponse());
        assertEquals(BASLIKLAR, baslikler());
        assertEquals("2026-12-14 09:30:00", AppHelper.readValue(app, "OlusturmaTarihi"));
    }

    @Test
    public void agYokkenListeIndirilmez() {
        // With no active network, isNetworkAvailable is false, so no request is made and the pager
        // never gets an adapter.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AnaSayfa anaSayfa = ac(new MockResponse().setBody(liste));
        assertEquals(0, sunucu.getRequestCount());
        assertNull(((ViewPager) anaSayfa.findViewById(R.id.pager)).getAdapter());
    }
}
