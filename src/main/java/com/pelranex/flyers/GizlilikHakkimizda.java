/*
 * Builds a padded TextView inside a ScrollView in code and fills it with the whole asset named by
 * the "dosya" extra plus ".txt", read as UTF-8.
 */
package com.pelranex.flyers;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Shows the asset text that the "dosya" extra names: "gizlilik" (privacy) or "hakkimizda" (about).
 */
public class GizlilikHakkimizda extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView metin = new TextView(this);
        metin.setPadding(32, 32, 32, 32);
        try (InputStream dosya = getAssets().open(getIntent().getStringExtra("dosya") + ".txt")) {
            // The \\A delimiter (start of input) makes next() return the whole stream as one
            // token.
            metin.setText(new Scanner(dosya, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            // A missing asset leaves the text empty, and the screen still opens.
            e.printStackTrace();
        }
        ScrollView kaydirma = new ScrollView(this);
        kaydirma.addView(metin);
        setContentView(kaydirma);
    }
}
