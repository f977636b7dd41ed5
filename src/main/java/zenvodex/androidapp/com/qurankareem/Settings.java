/*
 * Hosts the app's settings screen as a PreferenceActivity that borrows an AppCompat action bar
 * through an AppCompatDelegate, forwarding lifecycle and content-view calls to it. onCreate
 * installs the delegate. onPostCreate then loads the preference XML, wires click handlers for the
 * about, disclaimer, licences and app-mode entries, and shows the current mode from the shared
 * show_ads preference. The app-mode entry opens a dialog whose buttons build a new billingClient
 * with this activity set in its builder, then start it with a SettingsPaymentListener or a
 * SettingsPaymentCallback. Purchases reaching handlePurchase, from restorePurchases or from a(g,
 * List<h>), are passed on to FavouritesStore.
 */
package zenvodex.androidapp.com.qurankareem;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;

import c.a.a.a.c_2;
import c.a.a.a.f;
import c.a.a.a.g;
import c.a.a.a.h;
import c.a.a.a.i;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import app.quran.FavouritesStore;
import app.quran.SettingsPaymentCallback;
import app.quran.SettingsPaymentListener;

import java.util.List;

/**
 * Extends the framework PreferenceActivity rather than an AppCompat activity, so every AppCompat
 * feature here comes from the delegate field and the overrides that forward to it.
 */
public class Settings extends PreferenceActivity implements i {

    /**
     * Starts null and is created lazily by getDelegate, so code should always go through that
     * method rather than reading this field.
     */
    public AppCompatDelegate delegate;

    /**
     * Shared FavouritesStore singleton, set in onPostCreate; it holds the stored preferences read
     * by updateAppModeSummary and does the purchase and error handling.
     */
    public FavouritesStore prefsHelper;
    public Boolean showAdsDefault = true;
    /**
     * Mirrors the stored show_ads flag; refreshed on each updateAppModeSummary call and true when
     * the key is missing.
     */
    public Boolean showAds = true;

    public Preference aboutAppPreference;
    public Preference disclaimerPreference;
    public Preference appVersionPreference;
    public Preference openSourceLicensesPreference;

    public Preference checkUpdatePreference;

    public NumberPicker numberPicker;

    public f purchaseListener;
    /**
     * Rebuilt on each App Mode button press, replacing any earlier instance; handlePurchase and
     * restorePurchases use whichever instance was built last, so it must be set before either
     * runs.
     */
    public c_2 billingClient;
    public Boolean paymentInProgress = false;
    /**
     * Indeterminate dialog shown when the support button is pressed; stays null until then.
     */
    public ProgressDialog progressDialog = null;
    public Boolean pendingFlag = false;

    /**
     * Passes this activity and the current billingClient along with the purchase, so
     * FavouritesStore does all of the purchase processing.
     */
    public final void handlePurchase(final h purchase){
        prefsHelper.handlePurchase(this, billingClient, purchase);
    }

    /**
     * Queries billingClient with the "inapp" type and hands every entry of the result's list a to
     * handlePurchase in order; when that list is null a toast points the user to the App Mode
     * entry instead. billingClient must already be built, since it is dereferenced directly.
     */
    public void restorePurchases(){

        h.a_2 inventoryResult = billingClient.a("inapp");

        if(inventoryResult.a != null) {
            for (int i = 0; i < inventoryResult.a.size(); i++)
                handlePurchase(inventoryResult.a.get(i));
        } else {
            Toast.makeText(this, "Couldn't check payment history, please Check & Update App Mode from Settings.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // Only the toolbar home arrow is handled: it acts like Back, and the item is still passed
        // on to the superclass afterwards.
        switch (item.getItemId()) {

            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

        /**
         * ensureSubDecor runs first so the AppCompat decor is in place before the preference XML
         * is inflated into the list and the action bar is configured.
         */
        @Override
    public void onPostCreate(Bundle savedInstanceState) {

        super.onPostCreate(savedInstanceState);
        ((AppCompatDelegateImpl) getDelegate()).ensureSubDecor();
        addPreferencesFromResource(R.xml.preferences);

        // Set the Preference Page Colour to White

        getListView().setBackgroundColor(getResources().getColor(android.R.color.white));

        // Fullscreen hides the status bar, while the action bar supplied by the delegate stays
        // visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // initWindowDecorActionBar makes the delegate create its action bar so mActionBar can be
        // read directly and given the custom title.
        AppCompatDelegateImpl delegateImpl = (AppCompatDelegateImpl) getDelegate();
        delegateImpl.initWindowDecorActionBar();
        ActionBar ab = delegateImpl.mActionBar;

            // Set the Custom Title of the Preference Activity

            ab.setTitle("Settings");

        // Must be set before updateAppModeSummary below, which reads prefsHelper.prefs.
        prefsHelper = FavouritesStore.getInstance(this.getApplicationContext());
        aboutAppPreference = getPreferenceScreen().findPreference("about_app");

        // Each click listener returns true to mark the click as consumed.
        aboutAppPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                Intent informationIntent = new Intent(getApplicationContext(), informationContent.class);

                startActivity(informationIntent);

                return true;
            }
        });

        disclaimerPreference = getPreferenceScreen().findPreference("disclaimer");

        disclaimerPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                // Same target activity as the about entry, with a boolean disclaimer extra added.
                Intent informationIntent = new Intent(getApplicationContext(), informationContent.class);
                informationIntent.putExtra("disclaimer", true);
                startActivity(informationIntent);

                return true;
            }
        });

        openSourceLicensesPreference = getPreferenceScreen().findPreference("open_src_licn");

        openSourceLicensesPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Opens the Play services screen that lists the bundled open-source licences.
                Intent licensesIntent = new Intent(Settings.this, OssLicensesMenuActivity.class);
                startActivity(licensesIntent);
                return true;
            }
        });


        // Disabled so it only displays the mode summary; passing false fills that summary in
        // without a toast.
        appVersionPreference = getPreferenceScreen().findPreference("appversion");
        appVersionPreference.setEnabled(false);
        updateAppModeSummary(false);

        checkUpdatePreference = getPreferenceScreen().findPreference("check_n_update");

        checkUpdatePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Online, the user gets a two-button App Mode dialog; offline, a notice that only
                // its Okay button can close.
                if(prefsHelper.isNetworkAvailable(getApplicationContext())){
                    final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(Settings.this, R.style.Theme_AppCompat_DayNight_DarkActionBar)).create();
                    dialog.setTitle("App Mode");
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Give Financial Support",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Marks a payment flow as started and shows the "Connecting.."
                                    // dialog before the new billingClient is built and started.
                                    paymentInProgress = true;
                                    progressDialog = ProgressDialog.show(new ContextThemeWrapper(Settings.this, R.style.Theme_AppCompat_DayNight_DarkActionBar), "Connecting..", null, true);

                                    // The builder gets this activity, which implements i, as d and
                                    // has a set to true; the built instance replaces any earlier
                                    // billingClient.
                                    c_2.a_2 _builder = c_2.a(Settings.this);
                                    _builder.d = Settings.this;
                                    _builder.a = true;
                                    billingClient = _builder.a();

                                    // Started with a SettingsPaymentListener bound to this
                                    // activity; the choice dialog is closed right after.
                                    billingClient.a(new SettingsPaymentListener(Settings.this));
                                    dialog.dismiss();
                                }
                            });
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Check Current Version",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Same builder setup as the support button but created from
                                    // the application context, and started with
                                    // SettingsPaymentCallback instead.
                                    c_2.a_2 _builder = c_2.a(getApplicationContext());
                                    _builder.d = Settings.this;//Object that receives purchase updates
                                    _builder.a = true;
                                    billingClient = _builder.a();

                                    billingClient.a(new SettingsPaymentCallback(Settings.this));
                                    // Refreshes the summary from the currently stored show_ads
                                    // flag and toasts the resulting mode.
                                    updateAppModeSummary(true);
                                }
                            });

                    dialog.setCancelable(true);
                    dialog.show();
                } else {
                    final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(Settings.this, R.style.Theme_AppCompat_DayNight_DarkActionBar)).create();
                    dialog.setTitle("Mobile Network Not Available");
                    dialog.setMessage("Please check your internet settings and try again.");
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Okay",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // Not cancelable, so tapping outside or pressing Back won't close it; only
                    // Okay does.
                    dialog.setCancelable(false);
                    dialog.show();
                    // getButton returns the button only once the dialog is shown, so the green
                    // colour is applied after show().
                    Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    okButton.setTextColor(getResources().getColor(R.color.green));
                }
                return true;
            }
        });
    }
    
    /**
     * Runs after every resume: it re-reads the delegate's action bar and enables the up arrow that
     * onOptionsItemSelected handles, skipping this when no bar was created.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        AppCompatDelegateImpl delegateImpl = (AppCompatDelegateImpl) getDelegate();
        delegateImpl.initWindowDecorActionBar();
        ActionBar ab = delegateImpl.mActionBar;

        if(ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Constructor
    public Settings() {

    }

    /**
     * Lazily creates one delegate bound to this activity with no callback; every forwarding
     * override calls through here, so all of them share the same instance.
     */
    public final AppCompatDelegate getDelegate() {
        if(delegate == null) {
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }
    // ActionBarActivity Methods
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Content views go into the delegate's decor instead of straight into the framework
        // window; the setContentView overrides below do the same.
        getDelegate().addContentView(view, params);
    }
    @Override
    public MenuInflater getMenuInflater() {
        return this.getDelegate().getMenuInflater();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both the framework and the delegate see configuration changes, the framework first.
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // installViewFactory must run before super.onCreate so AppCompat can take over view
        // inflation; the delegate's own onCreate also runs before the framework's.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate is torn down after the framework's onDestroy.
        getDelegate().onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Keeps the delegate's action bar title in step with activity title changes.
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    /**
     * Reads the show_ads key that SplashScreen also reads, defaulting to true. A stored false
     * gives the Premium summary; true or a missing key gives Free Version. A toast appears only
     * when isButtonPressed is true: onPostCreate passes false and the Check Current Version button
     * passes true.
     */
    public final void updateAppModeSummary(Boolean isButtonPressed){

        showAds = prefsHelper.prefs.getBoolean("zenvodex.androidapp.com.qurankareem.show_ads", true);

        if(showAds == false){
            appVersionPreference.setSummary("Premium - Financial Supported");
            if(isButtonPressed)
                Toast.makeText(this, "App Mode Updated : Premium - Financial Supported", Toast.LENGTH_SHORT).show();
        } else {
            appVersionPreference.setSummary("Free Version");
            if(isButtonPressed)
                Toast.makeText(this, "App Mode Updated : Free Version", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Method of interface i. When the result's a field is 0 and purchases is not null, each
     * purchase goes to handlePurchase in list order; any other a value, or a null list, sends a to
     * showPaymentError. An empty list with a of 0 does nothing.
     */
    @Override
    public void a(g billingResult, List<h> purchases) {
        if(billingResult.a == 0 && purchases != null) {

            for (int i = 0; i < purchases.size(); ++i) {
                handlePurchase(purchases.get(i));
            }
        } else {
            prefsHelper.showPaymentError(this, billingResult.a);
        }
    }

}
