/*
 * Implements c.a.a.a.e for the Settings screen. On a result whose a field is 0, it closes the
 * screen's progress dialog, shows a support dialog with an amount picker, and calls
 * settings.restorePurchases() right after showing it. Other codes, and the no-argument a(), only
 * show a toast. Pressing Pay checks the network, requests details for ten product ids through
 * billingClient, picks the entry matching the picker and hands it to billingClient with the
 * Settings screen. Picker, flags and the built parameter object are stored as fields on settings,
 * which the click handlers read later.
 */
package app.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvodex.androidapp.com.qurankareem.R;
import zenvodex.androidapp.com.qurankareem.Settings;
import zenvodex.androidapp.com.qurankareem.informationContent;

public class SettingsPaymentListener implements c.a.a.a.e {

    /**
     * The screen supplies the UI context, billing client, helper and every field this listener
     * reads or writes.
     */
    public final Settings settings;

    public SettingsPaymentListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void a(c.a.a.a.g billingResult) {
        if(billingResult.a==0) {
            // The dismiss happens only while paymentInProgress is set, and the flag is cleared, so
            // a second call with code 0 skips it.
            if (settings.progressDialog != null && settings.paymentInProgress) {
                settings.progressDialog.dismiss();
                settings.paymentInProgress = false;
            }
            // Label k matches index k of the id list built when Pay is pressed.
            String[] paymentOptions = {"2$", "3$", "5$", "10$", "25$", "50$", "100$", "200$", "300$", "400$"};
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(settings, R.style.Theme_AppCompat_DayNight_DarkActionBar));
            builder.setTitle("Financial Support");
            builder.setMessage("Note:\n1.This option being added on users requests if they may support the app and the developers.\n2.Ad serving will be removed automatically if any of the support amount is given.\n3.Zakah amount not applicable here, click Zakah Guide for more understanding.");
            // Each call assigns a fresh picker to settings.numberPicker, and Pay reads that field
            // at click time, so it uses the picker assigned last.
            settings.numberPicker = new NumberPicker(new ContextThemeWrapper(settings, R.style.Theme_AppCompat_DayNight_DarkActionBar));
            settings.numberPicker.setMaxValue(10);
            settings.numberPicker.setMinValue(1);
            // Range 1 to 10 maps onto paymentOptions at value minus 1, so the initial value 3
            // displays "5$".
            settings.numberPicker.setValue(3);
            settings.numberPicker.setDisplayedValues(paymentOptions);
            // With wrapping off, the wheel stops at "2$" and "400$".
            settings.numberPicker.setWrapSelectorWheel(false);
            settings.numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            settings.numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });
            builder.setView(settings.numberPicker);
            builder.setNeutralButton("Zakah Guide", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(settings.getApplicationContext(), informationContent.class);
                    i.putExtra("zenvodex.androidapp.com.qurankareem.message_zakah", "ZAKAH");
                    settings.startActivity(i);
                }
            });
            builder.setPositiveButton("Pay", new DialogInterface.OnClickListener() {
                @Override//payment function to be fired from here on pay-dialog
                public void onClick(DialogInterface dialog, int which) {
                    // The network check is stored in settings.pendingFlag. The purchase path needs
                    // it and billingClient.a() both true; otherwise the failure dialog in the else
                    // branch appears.
                    settings.pendingFlag = settings.prefsHelper.isNetworkAvailable(settings.getApplicationContext());
                    if (settings.pendingFlag && settings.billingClient.a()) {
                        //call the purchase flow
                        ArrayList<String> skuList = new ArrayList<>(Arrays.asList("zenvodex.androidapp.com.qurankareem.2dollar",
                                "zenvodex.androidapp.com.qurankareem.3dollar",
                                "zenvodex.androidapp.com.qurankareem.5dollar",
                                "zenvodex.androidapp.com.qurankareem.10dollar",
                                "zenvodex.androidapp.com.qurankareem.25dollar",
                                "zenvodex.androidapp.com.qurankareem.50dollar",
                                "zenvodex.androidapp.com.qurankareem.100dollar",
                                "zenvodex.androidapp.com.qurankareem.200dollar",
                                "zenvodex.androidapp.com.qurankareem.300dollar",
                                "zenvodex.androidapp.com.qurankareem.400dollar"));
                        // Field a holds the type "inapp" and field c the ten ids.
                        c.a.a.a.k skuDetailsParams = new c.a.a.a.k();
                        skuDetailsParams.a = "inapp";
                        skuDetailsParams.c = skuList;
                        skuDetailsParams.b = null;
                        // For example, picker value 1 gives index 0, the "2dollar" id. The id is
                        // fixed here and captured by the reply callback.
                        final String productId = skuList.get(settings.numberPicker.getValue() - 1);
                        settings.billingClient.a(skuDetailsParams, new c.a.a.a.l() {
                            @Override
                            public void a(c.a.a.a.g billingResult, List<c.a.a.a.j> skuDetailsList) {
                                // Process the result.
                                if (skuDetailsList != null) {
                                    // Entries are matched by comparing each a() with productId
                                    // instead of relying on their order. The last match wins, and
                                    // with no match, index 2 is taken.
                                    int pos=2;
                                    for (int i = 0; i < skuDetailsList.size(); i++) {
                                        if(productId.equals(skuDetailsList.get(i).a()))pos=i;
                                    }
                                    c.a.a.a.j skuDetails = skuDetailsList.get(pos);
                                    // All fields are null, 0 or false except g, which holds the
                                    // chosen entry.
                                    c.a.a.a.f billingParam = new c.a.a.a.f();
                                    billingParam.a = null;
                                    billingParam.b = null;
                                    billingParam.e = null;
                                    billingParam.c = null;
                                    billingParam.d = null;
                                    billingParam.f = 0;
                                    billingParam.g = skuDetails;
                                    billingParam.h = false;
                                    // Kept on settings before being passed to billingClient with
                                    // the screen as first argument.
                                    settings.purchaseListener = billingParam;
                                    settings.billingClient.a(settings, settings.purchaseListener);
                                } else {
                                    // A null list means no details came back; this non-cancelable
                                    // alert closes only via Ok.
                                    AlertDialog.Builder failed = new AlertDialog.Builder(new ContextThemeWrapper(settings, R.style.Widget_AppCompat_Light_ActionBar_Solid));
                                    failed.setMessage("Unable to connect Google Payments, kindly try again.");
                                    failed.setPositiveButton("Ok", null);
                                    failed.setCancelable(false);
                                    AlertDialog done = failed.create();
                                    done.show();
                                    // The positive button exists only after show(), so it is
                                    // recoloured afterwards.
                                    done.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(settings.getResources().getColor(R.color.green));
                                }
                            }
                        });
                    }
                    else{
                        AlertDialog.Builder failed = new AlertDialog.Builder(new ContextThemeWrapper(settings, R.style.Widget_AppCompat_Light_ActionBar_Solid));
                        failed.setTitle("Payment Failure");
                        failed.setMessage("Failed to connect payments, please try again later.");
                        failed.setPositiveButton("Ok", null);
                        failed.setCancelable(false);
                        AlertDialog done = failed.create();
                        done.show();
                        done.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(settings.getResources().getColor(R.color.green));
                    }
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
                });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // Called right after the dialog appears, independent of what the user picks.
            settings.restorePurchases();
        }
        else
        {
            Toast.makeText(settings, "Payment system failed. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void a() {
        // The no-argument a() only tells the user the session dropped; nothing reconnects here.
        Toast.makeText(settings, "You are disconnected from payment session. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
