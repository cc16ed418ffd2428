/*
 * Tests the rating prompt of AnaSayfa through the puanVer launch counter kept by AppHelper, with
 * the network off so no list download runs. Each ac stores a counter value and opens a fresh
 * AnaSayfa, whose start either adds one to the counter or shows the prompt.
 */
package com.pelranex.flyers.AnaSayfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

import com.pelranex.flyers.AppHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PuanVerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agYok() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private AnaSayfa ac(String puanVer) {
        // The key is the name of Keys.puanVer, written as a literal.
        AppHelper.saveValue(app, "puanVer", puanVer);
        return Robolectric.buildActivity(AnaSayfa.class).setup().get();
    }

    @Test
    public void onAcilisaKadarYalnizcaSayar() {
        // 9 becomes 10 with no dialog, so the prompt waits until the stored count is already 10.
        ac("9");
        assertEquals("10", AppHelper.readValue(app, "puanVer"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onbirinciAcilistaSorarEvetSoruyuBitirir() {
        AnaSayfa anaSayfa = ac("10");
        AlertDialog soru = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(soru.isShowing());
        // The dialog is not cancelable, so back cannot close it without an answer.
        assertFalse(shadowOf(soru).isCancelable());

        soru.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(soru.isShowing());
        Intent magaza = shadowOf(anaSayfa).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, magaza.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.pelranex.flyers", magaza.getDataString());

        // After Evet, puanVerildi is "1", so a count of 10 is neither raised nor asked about
        // again: the latest dialog is still the old one.
        ac("10");
        assertEquals("10", AppHelper.readValue(app, "puanVer"));
        assertEquals(soru, ShadowDialog.getLatestDialog());
    }

    @Test
    public void hayirSayaciSifirlar() {
        ac("10");
        AlertDialog soru = (AlertDialog) ShadowDialog.getLatestDialog();
        soru.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(soru.isShowing());
        // Hayır sets the counter to "0", and puanVerildi keeps its default "0".
        assertEquals("0", AppHelper.readValue(app, "puanVer"));
        assertEquals("0", AppHelper.readValue(app, "puanVerildi"));
    }
}
