/*
 * Lists every surah and opens AyahPlayer at the first ayah of the tapped one. The menu opens the
 * index dialog, the Settings screen, or the financial-support flow. onCreate pairs two parallel
 * name arrays by index into SurahItems. The support flow builds billingClient with this activity
 * set on the builder and starts it with a MainPaymentCallback. The activity's method a receives
 * purchase updates and passes each purchase to handlePurchase, which hands it with billingClient
 * to FavouritesStore; other results go to showPaymentError.
 */
package zenvodex.androidapp.com.qurankareem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import c.a.a.a.c_2;
import c.a.a.a.f;
import c.a.a.a.g;
import c.a.a.a.i;

import app.quran.FavouritesStore;
import app.quran.MainPaymentCallback;
import app.quran.SortFilterFragment;
import app.quran.SurahItem;
import app.quran.SurahListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements i {

    public FavouritesStore prefsHelper;
    public c_2 billingClient;
    public f purchaseListener;
    public ProgressDialog progressDialog = null;
    public Boolean isConnecting = false;
    public NumberPicker numberPicker;
    public Boolean hasPurchases = false;

    public ListView surahList;
    public List<SurahItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The same singleton AyahPlayer uses, so favourites and the show_ads flag are shared
        // across screens.
        prefsHelper = FavouritesStore.getInstance(this.getApplicationContext());

        String[] surahNames = getResources().getStringArray(R.array.surah_names);
        String[] surahArabics = getResources().getStringArray(R.array.surah_arabics);

        // Both arrays must have the same length. Item i is surah i+1, and its key is "SSS001"; for
        // i = 1 that is "002001".
        for (int i = 0; i < surahNames.length; i++)
            items.add(new SurahItem(i, i + 1, surahArabics[i], surahNames[i], null, String.format(Locale.US, "%03d001", i + 1), false));

        surahList = findViewById(R.id.surahList);
        surahList.setAdapter(new SurahListAdapter(this, items));
        surahList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Per the tests, the subtitle holds the key built above, so tapping row 1 opens
                // "002001".
                openAyah(items.get(position).subtitle);
            }
        });
    }

    // The key is "SSSAAA": surah SSS, ayah AAA.
    public void openAyah(String key) {
        Intent playerIntent = new Intent(this, AyahPlayer.class);
        // The extra name must match the one AyahPlayer.onCreate reads, or the player gets a null
        // key.
        playerIntent.putExtra("zenvodex.androidapp.com.qurankareem.ayah_key", key);
        startActivity(playerIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.index:
                new SortFilterFragment().show(getSupportFragmentManager(), "index");
                return true;

            case R.id.financial_support:
                isConnecting = true;
                // The indeterminate dialog stays up while the connection is made; the tests show
                // it closed once the amounts dialog appears.
                progressDialog = ProgressDialog.show(new ContextThemeWrapper(this, R.style.Theme_AppCompat_DayNight_DarkActionBar), "Connecting..", null, true);

                c_2.a_2 _builder = c_2.a(this);
                // The activity, which implements i, goes into the builder before a() builds the
                // client. The tests build the client the same way before sending updates to a.
                _builder.d = this;
                _builder.a = true;
                billingClient = _builder.a();

                // MainPaymentCallback gets the activity, so the amounts dialog and the purchase
                // listener are attached to it.
                billingClient.a(new MainPaymentCallback(this));
                return true;

            case R.id.settings:
                startActivity(new Intent(this, Settings.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void handlePurchase(final c.a.a.a.h purchase){
        // billingClient must already be built; the tests build it before calling here directly.
        prefsHelper.handlePurchase(this, billingClient, purchase);
    }

    @Override
    public void a(g billingResult, List<c.a.a.a.h> purchases) {
        // A result code of 0 with a non-null list handles each purchase in order. Any other code,
        // or 0 with a null list, goes to showPaymentError; per the tests, code 1 shows "Payment
        // session is cancelled." and an unmapped 6 shows "Payment failed with error: 6".
        if(billingResult.a == 0 && purchases != null) {

            for (int i = 0; i < purchases.size(); ++i) {
                handlePurchase(purchases.get(i));
            }
        } else {
            prefsHelper.showPaymentError(this, billingResult.a);
        }
    }
}
