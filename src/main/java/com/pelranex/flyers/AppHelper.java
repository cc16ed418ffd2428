/*
 * Holds static helpers over one private SharedPreferences file named by AYARLAR. saveValue and
 * readValue store strings there, and the rating listeners write Keys entries through them.
 * compareDates decides whether a downloaded date is newer than a stored one. toInt turns stored
 * text into numbers, falling back to 0, and isNetworkAvailable checks the active connection. The
 * two DialogInterface listeners only close the prompt, while the View listeners set on its buttons
 * record the user's answer.
 */
package com.pelranex.flyers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Settings, network and date helpers, and the listeners of the rating prompt.
 */
public class AppHelper {

    /**
     * The name of the one preferences file that every read and write here shares; changing it
     * would leave the values saved under the old name unread.
     */
    private static final String AYARLAR = "ayarlar";

    /**
     * apply changes the in-memory values at once and writes to disk later, so a readValue right
     * after it already sees the new value.
     */
    public static void saveValue(Context context, String key, String value) {
        context.getSharedPreferences(AYARLAR, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The saved value, or "0" for a key that was never saved. */
    public static String readValue(Context context, String key) {
        // Because the default is "0", toInt of a counter that was never saved gives 0, and a flag
        // that was never set reads as "0".
        return context.getSharedPreferences(AYARLAR, Context.MODE_PRIVATE).getString(key, "0");
    }

    /** The number in the text, 0 when it is not a number. */
    public static int toInt(String text) {
        try {
            // For example, " 12 " gives 12, while "abc", "" and "3000000000" (beyond int range)
            // all throw NumberFormatException and give 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and the check below turns
        // that into false.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * -1, 0 or 1 as the stored date (yyyy-MM-dd HH:mm:ss) is earlier than, equal to or later than the
     * downloaded one. A stored value that is not a date is earlier; a downloaded one that is not a
     * date is never newer.
     */
    public static int compareDates(String stored, String downloaded) {
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date yeni;
        try {
            yeni = format.parse(downloaded);
        } catch (ParseException e) {
            // The downloaded text is parsed first; when it fails, 1 reports the stored date as
            // later, so the download is never taken as newer.
            return 1;
        }
        try {
            // signum reduces compareTo's result to exactly -1, 0 or 1. For example, stored
            // 2026-12-14 09:30:00 against downloaded 2026-12-15 08:00:00 gives -1.
            return Integer.signum(format.parse(stored).compareTo(yeni));
        } catch (ParseException e) {
            // This is reached when the stored text is not a date, such as the "0" that readValue
            // gives for a missing key, so any download that parses counts as newer.
            return -1;
        }
    }

    /** The builder's "Evet"; the dialog's own button listener takes its place once it shows. */
    public static class RateDialogYesListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /** The builder's "Hayır"; the dialog's own button listener takes its place once it shows. */
    public static class RateDialogNoListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /** "Evet": no more prompts, and the app's store page opens. */
    public static class RateButtonYesListener implements View.OnClickListener {
        private final Activity activity;
        private final AlertDialog dialog;

        public RateButtonYesListener(Activity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The answer is saved before the store opens, so it stays recorded even if
            // startActivity throws because no app handles the link.
            saveValue(activity, String.valueOf(Keys.puanVerildi), "1");
            // The link is built from the running package name; for example, com.pelranex.flyers
            // gives ...details?id=com.pelranex.flyers.
            String linki = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linki)));
            dialog.dismiss();
        }
    }

    /** "Hayır": the launch count starts again, so the prompt comes back ten launches later. */
    public static class RateButtonNoListener implements View.OnClickListener {
        private final Activity activity;
        private final AlertDialog dialog;

        public RateButtonNoListener(Activity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Only the launch counter is reset; puanVerildi is left as it was.
            saveValue(activity, String.valueOf(Keys.puanVer), "0");
            dialog.dismiss();
        }
    }
}
