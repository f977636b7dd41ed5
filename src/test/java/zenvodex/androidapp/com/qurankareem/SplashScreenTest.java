/*
 * Robolectric tests of the splash screen's timed hand-off to MainActivity. Each test builds
 * SplashScreen after clearing the cached FavouritesStore. It then advances the main looper's clock
 * and checks that MainActivity starts, and the splash finishes, exactly at the deadline: 8 seconds
 * after setup, or 3 seconds after a hold is resumed. Whether the ad loads depends on the show_ads
 * preference and on whether the code runs in the ad network's process.
 */
package zenvodex.androidapp.com.qurankareem;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.quran.FavouritesStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void reset() {
        FavouritesStore.mInstance = null;
    }

    /**
     * Counts from the current looper time: with 8 it first advances 7 seconds and expects no
     * start, then 1 more second and expects MainActivity. A start one second early, or one missing
     * at the deadline, both fail.
     */
    void goesOnToMainAfter(SplashScreen splash, int seconds) {
        ShadowLooper.idleMainLooper(seconds - 1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void showsBismillahAndAHadithThenGoesOnThroughTheAdAfterEightSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("\uFDFD", ((TextView) splash.findViewById(R.id.splashBism)).getText().toString());
        String hadith = ((TextView) splash.findViewById(R.id.splashText)).getText().toString();
        assertTrue(Arrays.asList(splash.getResources().getStringArray(R.array.short_ahadith)).contains(hadith));
        // In free mode setup loads the interstitial; showing it closes it at once on this
        // classpath, so the hand-off still lands at 8 seconds.
        assertTrue(splash.interstitialAd.isLoaded());
        goesOnToMainAfter(splash, 8);
    }

    @Test
    public void holdWaitsThirtySecondsAndResumeGoesOnAfterThree() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Button hold = splash.findViewById(R.id.holdButton);
        hold.performClick();
        assertEquals("Resume", hold.getText().toString());
        // One second short of the 30-second hold, so nothing may have started yet.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        hold.performClick();
        assertEquals("Hold", hold.getText().toString());
        // The 3 seconds count from the resume click, not from setup.
        goesOnToMainAfter(splash, 3);
    }

    @Test
    public void premiumGoesOnWithoutTheAd() {
        // Turning show_ads off before the activity is built makes the splash skip loading the ad.
        FavouritesStore.getInstance(RuntimeEnvironment.getApplication()).prefs.edit()
                .putBoolean("zenvodex.androidapp.com.qurankareem.show_ads", false).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertFalse(splash.interstitialAd.isLoaded());
        goesOnToMainAfter(splash, 8);
    }

    @Test
    public void inTheAdNetworksProcessItSetsNothingUpAndPausesAndResumesWithoutCrashing() {
        // A process name other than the main one makes AudienceNetworkAds.isInAdsProcess return
        // true, so the splash sets nothing up; pausing and resuming must not crash, and nothing
        // starts even after 8 seconds.
        ShadowApplication.setProcessName("zenvodex.androidapp.com.qurankareem:ads");
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.pause().resume();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
