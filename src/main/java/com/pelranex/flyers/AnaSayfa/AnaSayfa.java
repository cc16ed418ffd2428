/*
 * Main screen activity. On creation it loads a banner ad, requests a Firebase instance token, and
 * advances a stored launch counter that decides whether to ask for a rating. When a network is
 * available, it starts MarketLoader. MarketLoader downloads a JSON market list on a background
 * thread. If the server's creation date compares as newer than the stored one, it wipes and
 * refills the market, aktuel and galeri SQLite tables. Afterwards it builds a one-tab ViewPager on
 * the main thread. A left-side dialog menu opens other screens, and the back key asks for
 * confirmation before closing.
 */
package com.pelranex.flyers.AnaSayfa;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelranex.flyers.AppHelper;
import com.pelranex.flyers.BizeYazin;
import com.pelranex.flyers.Config;
import com.pelranex.flyers.GizlilikHakkimizda;
import com.pelranex.flyers.Indirilenler;
import com.pelranex.flyers.Keys;
import com.pelranex.flyers.R;
import com.pelranex.flyers.db.AktuelVeritabani;
import com.pelranex.flyers.db.GaleriVeritabani;
import com.pelranex.flyers.db.MarketVeritabani;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher-style home activity. The pager and tabs are only given an adapter in
 * MarketLoader.onPostExecute, so when no network is detected in onCreate they are left without
 * one.
 */
public class AnaSayfa extends AppCompatActivity {

    /**
     * Replaced by a freshly built Dialog each time the left-menu button is pressed. The inner
     * click listeners dismiss whichever instance is current.
     */
    Dialog sideMenuDialog;
    /**
     * Only cleared in MarketLoader.onPreExecute; nothing in this class adds entries to it.
     */
    ArrayList<HashMap<String, String>> marketList = new ArrayList<>();
    /**
     * Starts as an empty string and is overwritten asynchronously by the Firebase completion
     * callback, only when the instance-ID task succeeds.
     */
    String token="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Admob başlatılıyor....
        MobileAds.initialize(this, getResources().getString(R.string.admobID_kullanici));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //Admob bitti....

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // The listener fires later on task completion, so onCreate continues without waiting for
        // the token.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure the warning is logged and the field keeps its previous value.
                        if (!task.isSuccessful()) {
                            Log.w("ContentValues", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        token = task.getResult().getToken();
                    }
                });

        // PUAN VER - PUAN VERDİM MESELESİ BURADAN YÖNETİLİYOR...
        String puanverdim = AppHelper.readValue(this, String.valueOf(Keys.puanVerildi));
        // The rating logic runs only while the stored "rated" flag reads exactly "0"; any other
        // stored value skips the counter entirely.
        if (puanverdim.equals("0")) {// puan verilmemiş
            // Keys.puanVer ın değeri arttırılacak eğer 10 dan büyük ise soruşturmaca yapılacak
            String puan = AppHelper.readValue(this, String.valueOf(Keys.puanVer));
            // The counter is read as text, converted, incremented in memory and turned back into
            // text before any decision. For example, a stored "4" becomes 5, which is then written
            // back.
            int puanD = AppHelper.toInt(puan);
            puanD++;
            puan = String.valueOf(puanD);
            // 10 dan büyük mü kontrol ediliyor
            if (puanD > 10) {// 10 dan büyük ise kullanıcıya sor...
                AlertDialog.Builder builder = new AlertDialog.Builder(AnaSayfa.this);
                builder.setTitle(getResources().getString(R.string.puan_ver_basligi));
                builder.setIcon(R.drawable.ic_star);
                builder.setMessage(getResources().getString(R.string.puan_ver_mesaji));
                builder.setPositiveButton(getResources().getString(R.string.evet),  new AppHelper.RateDialogYesListener());
                builder.setNegativeButton(getResources().getString(R.string.hayir),  new AppHelper.RateDialogNoListener());
                final AlertDialog dialog = builder.create();
                // show() must come before getButton(), because AlertDialog buttons exist only
                // after the dialog is shown. Rebinding their click listeners afterwards replaces
                // the default handler that would auto-dismiss the dialog.
                dialog.show();
                dialog.setCancelable(false);

                Button yesButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                yesButton.setOnClickListener(new AppHelper.RateButtonYesListener(this, dialog));//evet
                Button noButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                noButton.setOnClickListener(new AppHelper.RateButtonNoListener(this, dialog));//hayır

            } else {// 10 ve 10 dan küçük ise burası işletilecek sadece ...
                // Launches 1 through 10 only store the counter, so the prompt first appears on the
                // launch whose incremented value reaches 11.
                AppHelper.saveValue(this, String.valueOf(Keys.puanVer), puan);
            }
            Log.d("puan", puan);
        } else {
            // The flag is replaced only locally for the log line; nothing is saved here.
            puanverdim = "puanverildi";
            Log.d("puan", puanverdim);
        }

        // Resets this stored value to "0" on every creation of the activity, including
        // recreations.
        AppHelper.saveValue(AnaSayfa.this, "reklamGosterimiToplam", "0");
        // Without connectivity, no download or table refresh happens and no pager adapter is
        // created.
        if(AppHelper.isNetworkAvailable(AnaSayfa.this)){
            new MarketLoader().execute();
        }

        findViewById(R.id.solMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A panel-style dialog is used as a sliding side menu rather than a navigation
                // drawer.
                sideMenuDialog = new Dialog(AnaSayfa.this,android.R.style.Theme_DeviceDefault_Light_Panel);
                sideMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                sideMenuDialog.setContentView(R.layout.sol_menu);

                Window window = sideMenuDialog.getWindow();
                WindowManager.LayoutParams wlp = sideMenuDialog.getWindow().getAttributes();
                wlp.gravity = Gravity.LEFT | Gravity.TOP;
                // The menu width is 70% of the activity's decor view width: a 1080-pixel-wide
                // window gives (int)(0.7 * 1080) = 756. The height matches the decor view. It
                // relies on the activity already being laid out when the button is tapped.
                window.setLayout((int) (0.7 * getWindow().peekDecorView().getWidth()), getWindow().peekDecorView().getHeight());
                wlp.x=0;
                wlp.y=0;
                sideMenuDialog.setCancelable(true);
                sideMenuDialog.setCanceledOnTouchOutside(true);

                // The animation style is set on the same attributes object as gravity and x/y,
                // anchoring the panel to the top-left corner.
                wlp.windowAnimations = R.style.dialog_soldan__gir_sagdan_cik_animation;
                sideMenuDialog.findViewById(R.id.indirilenler).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent myIntentIndirilenler = new Intent(getApplicationContext(), Indirilenler.class);
                        startActivity(myIntentIndirilenler);
                        sideMenuDialog.dismiss();
                    }
                });

                // This entry only closes the menu; it opens no screen.
                sideMenuDialog.findViewById(R.id.bildirimler).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sideMenuDialog.dismiss();
                    }
                });

                // Shares a plain-text message with a store link built from this app's package name
                // via the system chooser. The menu stays open afterwards.
                sideMenuDialog.findViewById(R.id.tavsiyeEt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String linki="https://play.google.com/store/apps/details?id="+getPackageName();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.app_name) +"uygulaması ücretsiz, hemen indir \n"+linki );
                        sendIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sendIntent,getResources().getText(R.string.app_name)));
                    }
                });

                // Opens the same store link with ACTION_VIEW so any app that handles the URL can
                // show it.
                sideMenuDialog.findViewById(R.id.puanVer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String linki="https://play.google.com/store/apps/details?id="+getPackageName();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(linki));
                        startActivity(i);
                    }
                });
                sideMenuDialog.findViewById(R.id.bizeYazin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent myIntenBizeYazin = new Intent(AnaSayfa.this, BizeYazin.class);
                        startActivity(myIntenBizeYazin);
                    }
                });
                // The gizlilik and hakkimizda entries start the same activity and differ only in
                // the "dosya" extra, which tells it which content to show.
                sideMenuDialog.findViewById(R.id.gizlilik).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        intent.putExtra("dosya","gizlilik");//dosya ve gizlilik kapisini belirliyoruz
                        intent.setClass(getApplicationContext(),GizlilikHakkimizda.class);
                        startActivity(intent);
                    }
                });
                sideMenuDialog.findViewById(R.id.hakkkimizda).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentH=new Intent();
                        intentH.putExtra("dosya","hakkimizda");//dosya ve hakkimizda kapisini belirliyoruz
                        intentH.setClass(getApplicationContext(),GizlilikHakkimizda.class);
                        startActivity(intentH);
                    }
                });
                // Shown only after all item listeners are attached, so each tap builds a complete
                // new menu.
                sideMenuDialog.show();
            }
        });
    }

    /**
     * Runs the download and database refresh in doInBackground and the UI setup in onPostExecute.
     * Its result is always null, so onPostExecute does the same work whether or not the download
     * succeeded.
     */
    final class MarketLoader extends AsyncTask<Object, Object, Object> {

        /**
         * A non-cancellable spinner created in onPreExecute and dismissed in onPostExecute, which
         * blocks interaction during the whole download and insert phase.
         */
        ProgressDialog progressDialog;

        /**
         * Hold the most recently parsed JSON arrays. aktueller and galeri are reassigned for every
         * category and every item in the nested loops.
         */
        JSONArray kategoriler = null;
        JSONArray aktueller = null;
        JSONArray galeri = null;

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the spinner is visible before any
            // network work starts.
            marketList.clear();
            progressDialog = new ProgressDialog(AnaSayfa.this);
            progressDialog.setTitle(getResources().getString(R.string.market_listesi));
            progressDialog.setMessage(getResources().getString(R.string.lutfen_bekleyin));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Returns null on every path. Its real output is the side effect on the three SQLite
         * tables and the stored "OlusturmaTarihi" value.
         */
        private String marketlistesiGetir() {
            String httpAdres = Config.marketListUrl ;
            String htmlIcerik= "";
            OkHttpClient client = null;
            try {
                // Starts from OkHttp's MODERN_TLS suites and adds two ECDHE-ECDSA AES-CBC suites.
                // This lets the client negotiate with servers that only offer those.
                List<CipherSuite> specs = new ArrayList<>();
                specs.addAll(ConnectionSpec.MODERN_TLS.cipherSuites());
                specs.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA);
                specs.add(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA);

                // The spec copies MODERN_TLS settings but uses the extended cipher list. Listing
                // CLEARTEXT as well lets plain http URLs be fetched too.
                ConnectionSpec legacyTLS = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .cipherSuites(specs.toArray(new CipherSuite[0]))
                        .build();
                // Connect and write time out after 10 seconds, read after 30. A timeout surfaces
                // as an IOException and takes the early-return path.
                client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .connectionSpecs(Arrays.asList(legacyTLS, ConnectionSpec.CLEARTEXT))
                        .build();
                // The response body is read fully into memory as one string before parsing.
                htmlIcerik = client.newCall(new Request.Builder().url(httpAdres).build()).execute().body().string();
            } catch (IOException e) {
                e.printStackTrace();
                // On any network or read failure, the tables and stored date are left untouched.
                return  null;
            }

            String OlusturmaTarihi="";
            // After a successful read the string is non-null, so this block always runs and
            // parsing decides what happens next.
            if (htmlIcerik != null) {

                try {
                    // The root object must contain "OlusturmaTarihi" and "Kategoriler". A
                    // JSONException is only logged, and execution continues with whatever was
                    // parsed before it.
                    JSONObject ana = new JSONObject(htmlIcerik);
                    OlusturmaTarihi+= ana.getString("OlusturmaTarihi");// tarih geldi...
                    // Removes every occurrence of "- " from the received date text before it is
                    // compared and stored.
                    OlusturmaTarihi= OlusturmaTarihi.replace("- ","");
                    kategoriler = ana.getJSONArray("Kategoriler");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // TARİH KONTROL EDİLECEK ,BURAS!
                String getTarih= AppHelper.readValue(AnaSayfa.this,"OlusturmaTarihi");
                // The tables are rebuilt only when AppHelper.compareDates returns -1 for the
                // stored date against the received one. Any other result keeps the existing local
                // data.
                if(AppHelper.compareDates(getTarih,OlusturmaTarihi)==-1){//yeni varmış

                    // All three tables are emptied before any insert, so the refresh replaces
                    // rather than merges data. Each helper and database is closed right after its
                    // delete.
                    MarketVeritabani MarketDbHelper= new MarketVeritabani(AnaSayfa.this);
                    SQLiteDatabase db1 = MarketDbHelper.getWritableDatabase();
                    db1.delete("market", null, null);
                    db1.close();
                    MarketDbHelper.close();

                    AktuelVeritabani aktuelDBHelper= new AktuelVeritabani(AnaSayfa.this);
                    SQLiteDatabase db2 = aktuelDBHelper.getWritableDatabase();
                    db2.delete("aktuel", null, null);
                    db2.close();
                    aktuelDBHelper.close();

                    GaleriVeritabani GaleriDbHelper= new GaleriVeritabani(AnaSayfa.this);
                    SQLiteDatabase db3 = GaleriDbHelper.getWritableDatabase();
                    db3.delete("galeri", null, null);
                    db3.close();
                    GaleriDbHelper.close();

                    // The new date is saved before the inserts. A failure partway through still
                    // leaves this date stored, so a later run with the same server date will not
                    // rebuild again.
                    AppHelper.saveValue(AnaSayfa.this,"OlusturmaTarihi",OlusturmaTarihi);
                    // For each category, one market row is inserted, then its Aktueller items,
                    // then each item's Galeri photos. Children are linked by KategoriId and
                    // AktuelId.
                    for(int i= 0; i< kategoriler.length();i++){
                        // A JSONException anywhere in one category stops that category's remaining
                        // inserts, but the outer loop continues with the next category. Rows
                        // already inserted for it stay.
                        try {
                            JSONObject obje= kategoriler.getJSONObject(i);
                            MarketVeritabani MarketDbHelper_1= new MarketVeritabani(AnaSayfa.this);
                            String KategoriId=obje.getString("KategoriId");
                            String KategoriAd= obje.getString("KategoriAd");
                            String MarketLogo= obje.getString("MarketLogo");
                            SQLiteDatabase db = MarketDbHelper_1.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put(MarketVeritabani.KATEGORI_ID, KategoriId);
                            values.put(MarketVeritabani.KATEGORI_AD, KategoriAd);
                            values.put(MarketVeritabani.MARKET_LOGO,MarketLogo);
                            values.put(MarketVeritabani.DURUM,"hayir");
                            // Every market row starts with DURUM set to "hayir". A new helper and
                            // database connection is opened and closed for each row.
                            db.insert("market", null,values);
                            db.close();
                            MarketDbHelper_1.close();
                            // Parsed only after the market row is written, so a category missing
                            // "Aktueller" still keeps its market row.
                            aktueller= obje.getJSONArray("Aktueller");//ikinci List geldi
                            for(int j = 0; j< aktueller.length();j++){
                                JSONObject obje1 = aktueller.getJSONObject(j);
                                //AktuelVeritabani....
                                AktuelVeritabani aktuelDBHelper_1= new AktuelVeritabani(AnaSayfa.this);
                                String AktuelId=obje1.getString("AktuelId");
                                // The aktuel row's category id comes from the parent category
                                // object, not from the item, which ties each item to its enclosing
                                // category.
                                String KategoriId1=obje.getString("KategoriId");
                                String Baslik=obje1.getString("Baslik");
                                String KapakResmi=obje1.getString("KapakResmi");
                                String bitis_Tarih = obje1.getString("BitisTarihi");
                                // An 8-character end date is read as YYYYMMDD and rewritten as
                                // DD-MM-YYYY. Values of any other length are stored as received.
                                if(bitis_Tarih.length()==8) {
                                    String yil = bitis_Tarih.substring(0, 4);
                                    Log.d("yill",yil);
                                    String ay = bitis_Tarih.substring(4, 6);
                                    Log.d("ay",ay);
                                    String gun = bitis_Tarih.substring(6,8);
                                    Log.d("gun",gun);
                                    bitis_Tarih=gun+"-"+ay+"-"+yil;
                                }
                                String olusturma_Tarihi=obje1.getString("EklenmeTarihi");
                                SQLiteDatabase db4 = aktuelDBHelper_1.getWritableDatabase();
                                ContentValues values1 = new ContentValues();
                                values1.put(AktuelVeritabani.AKTUEL_ID, AktuelId);
                                values1.put(AktuelVeritabani.KATEGORI_ID, KategoriId1);
                                values1.put(AktuelVeritabani.BASLIK,Baslik);
                                values1.put(AktuelVeritabani.KAPAK_RESMI,KapakResmi);
                                values1.put(AktuelVeritabani.BITIS_TARIHI,bitis_Tarih);
                                values1.put(AktuelVeritabani.EKLENME_TARIHI,olusturma_Tarihi);
                                // The item row is inserted before its gallery is parsed, so a
                                // missing "Galeri" array still leaves the item stored.
                                db4.insert("aktuel", null,values1);
                                db4.close();
                                aktuelDBHelper_1.close();

                                //galeri_DBHelper
                                galeri = obje1.getJSONArray("Galeri");
                                // Each photo path becomes its own galeri row keyed by the parent
                                // item's AktuelId. An empty array inserts nothing.
                                for (int k=0;k<galeri.length();k++){
                                    JSONObject bit1 = galeri.getJSONObject(k);
                                    GaleriVeritabani galeri_DBHelper =new GaleriVeritabani(AnaSayfa.this);
                                    // Re-reads the same AktuelId as the item row above, so both
                                    // tables use identical key text.
                                    String aktuelId_1= obje1.getString("AktuelId");
                                    String fotoğrafpath= bit1.getString("FotografPath");
                                    SQLiteDatabase db5 = galeri_DBHelper.getWritableDatabase();
                                    ContentValues values2 = new ContentValues();
                                    values2.put(GaleriVeritabani.AKTUEL_ID, aktuelId_1);
                                    values2.put(GaleriVeritabani.FOTOGRAF_PATH, fotoğrafpath);
                                    db5.insert("galeri", null,values2);
                                    db5.close();
                                    galeri_DBHelper.close();
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The caller ignores this value; success or failure is visible only through the
            // database contents.
            return null;
        }

        @Override
        protected Object doInBackground(Object... params) {

            // Runs on AsyncTask's background thread, which is why the network call and database
            // writes can be done synchronously here.
            return marketlistesiGetir();
        }

        @Override
        protected void onPostExecute(Object result) {

            // Runs on the main thread after the background work, whatever the outcome.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // A new adapter holding one fragment and its title is set on every completed load. The
            // tabs are then bound to the pager so the title appears as a tab.
            ViewPager viewPager = findViewById(R.id.pager);
            SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
            SonEklenenlerFragment sonEklenenFragment = new SonEklenenlerFragment();
            String SayfaAdi1= getResources().getString(R.string.son_eklenenler);
            adapter.fragments.add(sonEklenenFragment);
            adapter.titles.add(SayfaAdi1);
            viewPager.setAdapter(adapter);
            TabLayout tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Serves pages from two parallel lists that callers fill directly. The fragments and titles
     * must be added in pairs so that index i in both refers to the same page.
     */
    final class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Its size alone decides the page count; titles are looked up by the same index.
         */
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Positions come from the pager and range from 0 to getCount() - 1.
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // If fewer titles than fragments were added, this index lookup throws for the extra
            // pages.
            return titles.get(position);
        }
    }
    /**
     * Intercepts only the back key. All other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Instead of closing directly, a cancelable yes/no dialog is shown. Each back press builds
        // a new one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AnaSayfa.this);
            builder.setTitle(getResources().getString(R.string.uyari));
            builder.setMessage(getResources().getString(R.string.kapatmak_istiyor_musun));
            builder.setCancelable(true);
            builder.setPositiveButton(getResources().getString(R.string.evet), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Finishing the activity is what actually closes the screen; the cancel call
                    // afterwards only dismisses the dialog.
                    AnaSayfa.this.finish();
                    dialog.cancel();
                }
            });

            builder.setNegativeButton(getResources().getString(R.string.hayir), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            // Returning true consumes the back event, so the system does not also finish the
            // activity.
            return true;
        }
        // Non-back keys keep the standard AppCompatActivity behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
