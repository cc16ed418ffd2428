/*
 * Checks AnaSayfa's left menu dialog and the screens it opens, plus the back-key exit prompt, with
 * the network off so no list download gets in the way. Menu entries are clicked on the dialog, and
 * the intent each click started is read from the activity's shadow. Indirilenler,
 * GizlilikHakkimizda and BizeYazin are also opened directly to check what they show.
 */
package com.pelranex.flyers.AnaSayfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelranex.flyers.BizeYazin;
import com.pelranex.flyers.GizlilikHakkimizda;
import com.pelranex.flyers.Indirilenler;
import com.pelranex.flyers.R;
import com.pelranex.flyers.db.GaleriVeritabani;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SolMenuTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agYok() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private Dialog menuyuAc(AnaSayfa anaSayfa) {
        anaSayfa.findViewById(R.id.solMenu).performClick();
        // The menu is taken as the latest dialog shown after the solMenu click.
        return ShadowDialog.getLatestDialog();
    }

    private Intent tikla(Dialog menu, int giris, ShadowActivity ekran) {
        menu.findViewById(giris).performClick();
        // getNextStartedActivity pops the oldest unread started intent, or gives null when the
        // click started nothing.
        return ekran.getNextStartedActivity();
    }

    @Test
    public void menuGirisleriKendiIsleriniYapar() {
        AnaSayfa anaSayfa = Robolectric.buildActivity(AnaSayfa.class).setup().get();
        ShadowActivity ekran = shadowOf(anaSayfa);
        Dialog menu = menuyuAc(anaSayfa);
        assertTrue(menu.isShowing());
        assertEquals(R.style.dialog_soldan__gir_sagdan_cik_animation, menu.getWindow().getAttributes().windowAnimations);

        // Tavsiye Et wraps an ACTION_SEND in a chooser, and the store link ends its text.
        Intent secici = tikla(menu, R.id.tavsiyeEt, ekran);
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        Intent paylas = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        assertTrue(paylas.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.pelranex.flyers"));
        assertEquals("https://play.google.com/store/apps/details?id=com.pelranex.flyers",
                tikla(menu, R.id.puanVer, ekran).getDataString());
        assertEquals(BizeYazin.class.getName(), tikla(menu, R.id.bizeYazin, ekran).getComponent().getClassName());
        Intent gizlilik = tikla(menu, R.id.gizlilik, ekran);
        assertEquals(GizlilikHakkimizda.class.getName(), gizlilik.getComponent().getClassName());
        assertEquals("gizlilik", gizlilik.getStringExtra("dosya"));
        assertEquals("hakkimizda", tikla(menu, R.id.hakkkimizda, ekran).getStringExtra("dosya"));
        // The share, rate, write and info entries leave the menu open.
        assertTrue(menu.isShowing());

        // Bildirimler starts no activity but closes the menu.
        assertNull(tikla(menu, R.id.bildirimler, ekran));
        assertFalse(menu.isShowing());

        // The menu has to be reopened because bildirimler closed it; the Indirilenler entry opens
        // its screen and also closes the menu.
        menu = menuyuAc(anaSayfa);
        assertEquals(Indirilenler.class.getName(), tikla(menu, R.id.indirilenler, ekran).getComponent().getClassName());
        assertFalse(menu.isShowing());
    }

    @Test
    public void indirilenlerFotograflariFlyerSirasiylaGosterir() {
        SQLiteDatabase db = new GaleriVeritabani(app).getWritableDatabase();
        // The rows go in with ids 7 and then 3, so the screen has to reorder them by AktuelId.
        for (String[] satir : new String[][]{{"7", "b.jpg"}, {"3", "a.jpg"}}) {
            ContentValues values = new ContentValues();
            values.put(GaleriVeritabani.AKTUEL_ID, satir[0]);
            values.put(GaleriVeritabani.FOTOGRAF_PATH, satir[1]);
            db.insert("galeri", null, values);
        }
        db.close();
        Indirilenler ekran = Robolectric.buildActivity(Indirilenler.class).setup().get();
        // The ListView is the only child of the content frame, because setContentView was given it
        // directly.
        ListView liste = (ListView) ((ViewGroup) ekran.findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter satirlar = liste.getAdapter();
        assertEquals(2, satirlar.getCount());
        // The root of simple_list_item_1 is the TextView itself, so the row view can be cast
        // directly.
        assertEquals("a.jpg", ((TextView) satirlar.getView(0, null, liste)).getText().toString());
        assertEquals("b.jpg", ((TextView) satirlar.getView(1, null, liste)).getText().toString());
    }

    @Test
    public void gizlilikVeHakkimizdaKendiMetniniGosterir() {
        for (String dosya : new String[]{"gizlilik", "hakkimizda"}) {
            Intent intent = new Intent(app, GizlilikHakkimizda.class).putExtra("dosya", dosya);
            GizlilikHakkimizda ekran = Robolectric.buildActivity(GizlilikHakkimizda.class, intent).setup().get();
            ScrollView kaydirma = (ScrollView) ((ViewGroup) ekran.findViewById(android.R.id.content)).getChildAt(0);
            String metin = ((TextView) kaydirma.getChildAt(0)).getText().toString();
            // Each asset text must start with its title; the message argument shows the text when
            // it does not.
            assertTrue(metin, metin.startsWith(dosya.equals("gizlilik") ? "Gizlilik" : "Hakkımızda"));
        }
    }

    @Test
    public void bizeYazinBosMesajGondermez() {
        BizeYazin ekran = Robolectric.buildActivity(BizeYazin.class).setup().get();
        // An empty field starts no intent and shows only the mesaj_bos toast.
        ekran.findViewById(R.id.gonder).performClick();
        assertNull(shadowOf(ekran).getNextStartedActivity());
        assertEquals(ekran.getString(R.string.mesaj_bos), ShadowToast.getTextOfLatestToast());

        ((EditText) ekran.findViewById(R.id.mesaj)).setText("Merhaba");
        ekran.findViewById(R.id.gonder).performClick();
        Intent eposta = shadowOf(ekran).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, eposta.getAction());
        // The address comes from Config.iletisimAdresi.
        assertEquals("mailto:iletisim@example.com", eposta.getDataString());
        assertEquals("Merhaba", eposta.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void geriTusuSorarEvetKapatirHayirKalir() {
        AnaSayfa anaSayfa = Robolectric.buildActivity(AnaSayfa.class).setup().get();
        KeyEvent geri = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Hayır comes first and then Evet, so the activity must survive the first prompt and
        // finish only after the second.
        for (int dugme : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(anaSayfa.isFinishing());
            // true means the back key was consumed: it shows the prompt instead of finishing at
            // once.
            assertTrue(anaSayfa.onKeyDown(KeyEvent.KEYCODE_BACK, geri));
            AlertDialog soru = (AlertDialog) ShadowDialog.getLatestDialog();
            soru.getButton(dugme).performClick();
            // Idling runs any posted dismissal or finish before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(soru.isShowing());
        }
        assertTrue(anaSayfa.isFinishing());
    }
}
