/*
 * Shows a splash screen with a Bismillah glyph and a random short hadith, then moves on to
 * MainActivity after a delay, passing through an interstitial ad when one has loaded. A single
 * Handler and proceedRunnable drive the timing: onCreate and onResume post it at 8 seconds, the
 * Hold button toggles between a 30-second hold and a 3-second resume, and onPause cancels it. Ads
 * are requested only when the shared show_ads preference is true; otherwise no ad loads and the
 * runnable goes straight to MainActivity.
 */
package zenvodex.androidapp.com.qurankareem;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.quran.FavouritesStore;

import java.util.Random;

public class SplashScreen extends AppCompatActivity{

    /**
     * Replaced in onCreate by the real size of short_ahadith; hadithOffset is added to the random
     * index.
     */
    public int hadithCount = 100;
    public int hadithOffset = 0;

    public InterstitialAd interstitialAd;
    public String interstitialAdId;

    public FavouritesStore prefsHelper;

    public Handler handler;
    public Runnable proceedRunnable;
    public Button holdButton;

    /**
     * True while the countdown is held; the Hold button flips it, and onPause and onResume reset
     * it.
     */
    public boolean holdActive = false;

    /**
     * Left empty so Back can't leave the splash; only the timer or a closed ad moves on.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return; // Exit because the Facebook SDK was launched from a notification taskbar
        }

        prefsHelper = FavouritesStore.getInstance(this.getApplicationContext());

        // Hide activity title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Set the app as fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        interstitialAdId = getResources().getString(R.string.interstitial_ad_id);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialAdId);

        // Same show_ads key and default as the settings screen; when it is false no request is
        // made, so the ad never loads.
        boolean showAdsCond = prefsHelper.prefs.getBoolean("zenvodex.androidapp.com.qurankareem.show_ads", true);

        if(showAdsCond) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

        // Once an ad is displayed, closing it is the way on to MainActivity; finish removes the
        // splash from the back stack.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(SplashScreen.this, MainActivity.class);
                SplashScreen.this.startActivity(mainIntent);
                SplashScreen.this.finish();
            }
        });

        handler = new Handler();

        //Proceed Runnable
        proceedRunnable = new Runnable() {

            // isLoaded is checked when the runnable fires, so an ad that finished loading during
            // the wait is shown; otherwise navigation is immediate.
            @Override
            public void run() {
                //Interstitial ad

                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent mainIntent = new Intent(SplashScreen.this, MainActivity.class);
                    SplashScreen.this.startActivity(mainIntent);
                    SplashScreen.this.finish();
                }
            }
        };

        Random rand = new Random();

        hadithCount = getResources().getStringArray(R.array.short_ahadith).length;
        // nextInt gives 0 to hadithCount-1, for example 0 to 99 for 100 entries, and an offset of
        // 0 leaves the index unchanged; the array must be non-empty because nextInt rejects a
        // bound of 0.
        int randomNumber  = rand.nextInt(hadithCount)+hadithOffset;

        final TextView hadithText = findViewById(R.id.splashText);
        final TextView bismillahText = findViewById(R.id.splashBism);
        bismillahText.setTypeface(Typeface.createFromAsset(getAssets(), "converted.ttf"));
        holdButton = findViewById(R.id.holdButton);

        // Set Bismillah Text
        bismillahText.setText("\uFDFD");
        // Set hadith text

        hadithText.setText(getResources().getStringArray(R.array.short_ahadith)[randomNumber]);
        // Scrolling lets a long hadith be read inside the fixed text view.
        hadithText.setMovementMethod(new ScrollingMovementMethod());

        // Default 8-second countdown before proceedRunnable fires.
        handler.postDelayed(proceedRunnable, 8000);

        holdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap cancels the pending run first, so only one is ever queued. For example,
                // the first tap sets holdActive to true, reschedules for 30 s from now and shows
                // the resume label; a second tap sets it back to false and proceeds 3 s later.
                if(holdActive){
                    holdActive = false;
                    handler.removeCallbacks(proceedRunnable);
                    handler.postDelayed(proceedRunnable, 3000);
                    holdButton.setText(getResources().getString(R.string.holdtxt));
                } else {
                    holdActive = true;
                    handler.removeCallbacks(proceedRunnable);
                    handler.postDelayed(proceedRunnable, 30000);
                    holdButton.setText(getResources().getString(R.string.resumetxt));
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler == null) return; // onCreate returned early in the ad network's process
        // Remove the Runnable with Handler
        holdActive = true;
        // Marks the countdown as held and cancels it, so the splash never navigates while in the
        // background.
        handler.removeCallbacks(proceedRunnable);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler == null) return; // onCreate returned early in the ad network's process
        // Returning always restarts the full 8-second wait and resets the label, even if Hold was
        // pressed before leaving.
        holdActive = false;
        handler.removeCallbacks(proceedRunnable);
        handler.postDelayed(proceedRunnable, 8000);
        holdButton.setText("Hold");

    }

}
