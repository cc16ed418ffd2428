/*
 * Opens the app's launcher activity from its launch intent under Robolectric and waits for the
 * market list. It then prints the app name, the tab titles, each row of the first page with its
 * end date, and the banner's text. It has no assertions, so it fails only on an exception.
 */
package com.pelranex.flyers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does and prints its main screen once the market list is in.
 * Not a test: start.sh runs it (README), with the market-list stand-in serving on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    @Test
    public void ac() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent rather than being named, so this follows
        // whichever activity the manifest marks as the launcher.
        Class<? extends Activity> ekran = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(ekran, launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // This polls up to 300 times at 100 ms each, about 30 seconds, for the pager adapter that
        // appears once the list is loaded. Idling the main looper lets posted results run.
        for (int i = 0; i < 300 && pager.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getString(R.string.app_name) + " (" + ekran.getSimpleName() + ")");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("[" + tabs.getTabAt(i).getText() + "]");
        }
        ListView liste = (ListView) pager.getChildAt(0);
        // With no list, the pager has no child, so no rows print and only the headings do.
        ListAdapter satirlar = liste == null ? null : liste.getAdapter();
        for (int i = 0; satirlar != null && i < satirlar.getCount(); i++) {
            View satir = satirlar.getView(i, null, liste);
            System.out.println("  " + ((TextView) satir.findViewById(android.R.id.text1)).getText()
                    + "  (son gün " + ((TextView) satir.findViewById(android.R.id.text2)).getText() + ")");
        }
        // AdView extends TextView here, which is why its text can be read; the text is "Reklam"
        // once loadAd has run.
        System.out.println("[" + ((TextView) activity.findViewById(R.id.adView)).getText() + "]");
    }
}
