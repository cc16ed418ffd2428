/*
 * Shows the bize_yazin layout. When gonder is tapped, it trims the mesaj text and either warns
 * with a toast if the text is empty or hands it to a mail app in a mailto intent, with the app
 * name as subject.
 */
package com.pelranex.flyers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Write to us: the message goes to Config.iletisimAdresi through the user's mail app.
 */
public class BizeYazin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bize_yazin);
        final EditText mesaj = findViewById(R.id.mesaj);
        findViewById(R.id.gonder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String metin = mesaj.getText().toString().trim();
                // Because of the trim, input of only whitespace counts as empty, and no intent
                // starts.
                if (metin.isEmpty()) {
                    Toast.makeText(BizeYazin.this, R.string.mesaj_bos, Toast.LENGTH_SHORT).show();
                    return;
                }
                // ACTION_SENDTO with a mailto URI offers only email apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Config.iletisimAdresi));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, metin);
                startActivity(intent);
            }
        });
    }
}
