/*
 * Robolectric tests for the Settings preference screen and the informationContent screen it opens.
 * Before each test a fresh Settings activity is built. Tests fire preference click listeners
 * directly, then check the next started intent or the latest alert dialog. After each dialog
 * button click they idle the main looper, so posted toasts, dialogs and activity starts happen
 * before the asserts. A show_ads flag written through settings.prefsHelper decides whether the
 * screen reports the free or the premium mode.
 */
package zenvodex.androidapp.com.qurankareem;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.Preference;
import android.widget.TextView;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.quran.FavouritesStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    Settings settings;

    @Before
    public void start() {
        // Clearing the cached store before building the activity makes it create a new instance
        // instead of reusing one left over from an earlier test.
        FavouritesStore.mInstance = null;
        settings = Robolectric.buildActivity(Settings.class).setup().get();
    }

    /**
     * Calls the preference's click listener directly rather than tapping, then reads the class of
     * the next activity the shadow recorded; a wrong key or a click that starts nothing ends in a
     * NullPointerException here.
     */
    String clickOpens(String key) {
        Preference preference = settings.getPreferenceScreen().findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Takes the same click route for the check-and-update entry; the returned dialog is the one
     * that click opened only if the click showed it synchronously, otherwise it is whatever dialog
     * was shown last.
     */
    AlertDialog checkAndUpdate() {
        Preference preference = settings.getPreferenceScreen().findPreference("check_n_update");
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void showsItsEntriesUnderItsTitleAndOpensThem() {
        ActionBar bar = settings.getActionBar();
        assertEquals("Settings", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // With fresh preferences the summary reads the free mode; the premium test below turns
        // show_ads off to change it.
        assertEquals("Free Version", settings.appVersionPreference.getSummary().toString());

        assertEquals(informationContent.class.getName(), clickOpens("about_app"));
        assertEquals(informationContent.class.getName(), clickOpens("disclaimer"));
        assertEquals(OssLicensesMenuActivity.class.getName(), clickOpens("open_src_licn"));
    }

    @Test
    public void checkAndUpdateWithoutNetworkSaysSo() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the check-and-update click show the no-network dialog
        // instead of the App Mode one.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("Mobile Network Not Available", title(checkAndUpdate()));
    }

    @Test
    public void checkCurrentVersionReportsTheAppMode() {
        checkAndUpdate().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted to the main looper, so the toast exists before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("App Mode Updated : Free Version", ShadowToast.getTextOfLatestToast());

        // commit() writes synchronously, so the next check already sees show_ads as false and
        // switches the summary to premium.
        settings.prefsHelper.prefs.edit().putBoolean("zenvodex.androidapp.com.qurankareem.show_ads", false).commit();
        checkAndUpdate().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Premium - Financial Supported", settings.appVersionPreference.getSummary().toString());
    }

    @Test
    public void giveFinancialSupportOffersTheZakahGuideAndPayComesBackUnpaid() {
        AlertDialog mode = checkAndUpdate();
        assertEquals("App Mode", title(mode));
        mode.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog support = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Financial Support", title(support));

        // The neutral button starts informationContent with the zakah extra, the same extra the
        // last test feeds it directly.
        support.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent guide = shadowOf(settings).getNextStartedActivity();
        assertEquals("ZAKAH", guide.getStringExtra("zenvodex.androidapp.com.qurankareem.message_zakah"));

        // The billing client on the test classpath answers every purchase flow with response code
        // 3 and no purchases, so the app's error dialog reports that code.
        support.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Payment failed with error: 3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void informationShowsTheVersionOrTheZakahGuidance() {
        informationContent about = Robolectric.buildActivity(informationContent.class).setup().get();
        // Without extras the screen shows the about text, the version line followed by the
        // developer line.
        assertTrue(((TextView) about.findViewById(R.id.informationID)).getText().toString().startsWith("Version: 1.0\nDeveloper:"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), informationContent.class);
        intent.putExtra("zenvodex.androidapp.com.qurankareem.message_zakah", "ZAKAH");
        informationContent zakah = Robolectric.buildActivity(informationContent.class, intent).setup().get();
        assertEquals("Zakah Guidance", zakah.getActionBar().getTitle().toString());
        assertTrue(((TextView) zakah.findViewById(R.id.informationID)).getText().toString().startsWith("Who is entitled to receive Zakat?"));
    }
}
